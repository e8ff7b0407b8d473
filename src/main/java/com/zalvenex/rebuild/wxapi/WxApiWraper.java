/*
 * Runs a WeChat sign-in. loginByWechat stores the caller's callback and, while APP_ID is still
 * empty, first fetches the client id from the backend through Retrofit. It then registers the
 * IWXAPI once and sends a SendAuth request. The reply arrives later through onObainWxCode, which
 * passes it to the stored callback. APP_ID, the api and the registration flag are static and
 * shared.
 */
package com.zalvenex.rebuild.wxapi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zalvenex.rebuild.entity.UserThirdAppInfo;
import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.network.ServiceGenerator;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapPModelBrige;
import com.zalvenex.rebuild.remvp.component.precast.DefaultCallBack;
import com.zalvenex.rebuild.remvp.presenter.WechatPresenterImpl;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Call;

/**
 * 微信的一个包装类 提供注册微信API和登录微信功能
 */

public class WxApiWraper {

    private static WxApiWraper instance;
    private static String APP_ID = "";
    private static IWXAPI api;
    private static boolean isRegisted = false;
    /**
     * Only the latest callback is kept, because each loginByWechat call overwrites it. An earlier
     * pending login therefore has its reply delivered to the newer caller.
     */
    private WechatPresenterImpl.ObainWxCodeCall mCall;

    public static WxApiWraper getInstance() {
        if (instance == null) {
            instance = new WxApiWraper();
        }
        return instance;
    }
    
    /**
     * The callback is stored first so that the id-lookup failure paths and onObainWxCode can reach
     * it. With an empty APP_ID, registration and login run inside the lookup's success callback,
     * after the network reply; otherwise they run at once on the calling thread.
     */
    public void loginByWechat(final Context context, final WechatPresenterImpl.ObainWxCodeCall call){
        this.mCall = call;
        if(TextUtils.isEmpty(APP_ID)) {
            initWxClientId(new ClientIdCall() {
                @Override
                public void obainClientId(String clientId) {
                    registApi(context);
                    login(context);
                }
            });
        } else {
            registApi(context);
            login(context);
        }
    }

    /**
     * The api is built with the APP_ID current at first use and registered once per process. Both
     * checks stay satisfied after that, so a later change to APP_ID neither rebuilds nor
     * re-registers it.
     */
    private void registApi(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        }
        if (!isRegisted) {
            api.registerApp(APP_ID);
            isRegisted = true;
        }
    }
    
    /**
     * 登录微信
     */
    private void login(Context context) {
        checkInstall(context);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state string is returned unchanged in WeChat's auth response, so the receiver can
        // match the response to this request.
        req.state = "wechat_sdk_login_robust";
        api.sendReq(req);
    }

    /**
     * 判断微信是否安装
     * @return
     */
    private boolean checkInstall(Context context) {
        // Returns true only when the api exists and reports WeChat as installed; any exception
        // from the check is printed and yields false.
        boolean success = false;
        try {
            if (api == null) {
                Toast.makeText(context, "注册微信api失败！", Toast.LENGTH_SHORT).show();
            } else {
                if (api.isWXAppInstalled()) {
                    success = true;
                } else {
                    Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public IWXAPI getWXAPI() {
        return api;
    }

    /**
     * Receives the auth response from outside this class. Without an earlier loginByWechat there
     * is no callback, and the response is only logged.
     */
    public void onObainWxCode(BaseResp baseResp) {
        if(mCall != null) {
            mCall.onObainWxCall(baseResp);
        } else {
            Log.e(WxApiWraper.class.getSimpleName(), "Error! mCall is null");
        }
    }

    /**
     * The request is queued asynchronously. Its success path stores the client id in APP_ID before
     * calling idCall, which is how loginByWechat continues after the lookup.
     */
    public void initWxClientId(final ClientIdCall idCall){
        ApiService service = ServiceGenerator.createDefaultService(ApiService.class);
        Call<UserThirdAppInfo> call = service.userThirdPartyApp(
                ParamsGenerator.getInstance().generatorUserThirdPartyApp("1"));
        call.enqueue(new DefaultCallBack<>(new WrapPModelBrige<>(new PModelBridge<UserThirdAppInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UserThirdAppInfo userThirdAppInfo, int resultCode) {
                // Only a verified reply sets APP_ID and continues the login. Otherwise the login
                // caller gets a null response, as in onFail.
                if (new EntityVerify(userThirdAppInfo).verify()) {
                    APP_ID = userThirdAppInfo.getData().getClient_id();
                    if (idCall != null){
                        idCall.obainClientId(APP_ID);
                    }
                } else if (mCall != null) {
                    mCall.onObainWxCall(null);
                }
            }

            @Override
            public void onFail(Throwable t, int resultCode) {
                try {
                    if(mCall != null) {
                        mCall.onObainWxCall(null);
                    }
                    // The toString() here resolves to the anonymous PModelBridge's, not the
                    // wrapper's.
                    Log.e(WxApiWraper.class.getSimpleName(), toString() + ":"+resultCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onComplete() {

            }
        })));
    }

    public interface ClientIdCall{
        void obainClientId(String clientId);
    }
}
