/*
 * Runs the WeChat login flow. loginByWechat asks WxApiWraper to start authorization and receives
 * the result through ObainWxCodeCall. It then exchanges the authorization code for a user through
 * the model's third-party login and saves that user the same way username login does. A null
 * result is reported to the view as an error under OBIAN_WXCODE_API, posted to the main thread if
 * the callback arrives elsewhere. loginNext hands off to the model and then closes the view.
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.entity.UserThirdLoginInfo;
import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.model.WechatModelImpl;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.view.WechatView;
import com.zalvenex.rebuild.wxapi.WxApiWraper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WechatPresenterImpl extends BasePresenter<WechatModelImpl, WechatView> implements WechatPresenter {



    /**
     * Callback that WxApiWraper invokes with the authorization response. The handler below treats
     * a null response as a failed login.
     */
    public interface ObainWxCodeCall {

        void onObainWxCall(BaseResp baseResp);
    }

    /**
     * Request key used when reporting failures that happen before any server call is made.
     */
    public static final String OBIAN_WXCODE_API = "obian_wxcode_api";

    public WechatPresenterImpl() {
    }

    public WechatPresenterImpl(WechatView realView) {
        super(realView);
    }

    @Override
    protected void init() {

    }

    @Override
    public void toPrePage(Activity activity) {
        // Null-checked, so calling it without an activity does nothing.
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 调用微信api获取code后进行第三方登录
     *
     * @param context
     */
    @Override
    public void loginByWechat(Context context) {

        WxApiWraper.getInstance().loginByWechat(context, new ObainWxCodeCall() {
            @Override
            public void onObainWxCall(BaseResp baseResp) {
                try {

                    // On a null response, a callback already on the main thread updates the view
                    // directly. From any other thread, a Handler bound to the main Looper posts
                    // the same loadDataError call, so the view is always touched on the main
                    // thread.
                    if (baseResp == null) {
                        //失败回调需要在主线程中更新UI
                        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                            getView().loadDataError(new IllegalStateException("登录微信失败"), OBIAN_WXCODE_API, -1);
                        } else {
                            Handler mHandler = new Handler(Looper.getMainLooper());
                            //可以更新UI
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {

                                    getView().loadDataError(new IllegalStateException("登录微信失败"), OBIAN_WXCODE_API, -1);

                                }
                            });
                        }
                    } else {

                        //取出code在这里
                        SendAuth.Resp authBaseResp = (SendAuth.Resp) baseResp;


                        //第三方登陆
                        int errCode = authBaseResp.errCode;// 授权状态
                        //授权code
                        String thirdPartyId = authBaseResp.code;
                        // The cast above assumes a SendAuth.Resp. A non-null response of another
                        // type throws there; the outer catch prints the exception, and the view
                        // receives no error callback.
                        String state = authBaseResp.state;
                        String lang = authBaseResp.lang;
                        String country = authBaseResp.country;

                        // These four fixed values are sent unchanged with every WeChat login
                        // request.
                        String resource = "1";
                        String platform_type = "1";
                        String device_detailType = "102";
                        String service_id = "1";


                        // The authorization code from the response is what the model receives as
                        // thirdPartyId.
                        getModel().userThirdPartyLogin(thirdPartyId, resource, platform_type, device_detailType, service_id, new PModelBridge<UserThirdLoginInfo>() {
                            @Override
                            public void onStart() {
                                getView().showProgress("/userThirdPartyLogin");
                            }

                            @Override
                            public void onSuccess(UserThirdLoginInfo userThirdLoginInfo, int code) {
                                // A reply that fails EntityVerify saves nothing and reaches no
                                // view callback.
                                if (new EntityVerify(userThirdLoginInfo).verify()) {
                                    //用户信息保存
                                    try {
                                        // The Users fields are copied exactly as in username
                                        // login, including the Gson copy of the full reply as
                                        // source data.
                                        Users user = new Users();
                                        UserThirdLoginInfo.DataBean data = userThirdLoginInfo.getData();
                                        user.setUid(data.getUid());
                                        // As in username login, an empty or missing notice list
                                        // leaves the sub id null.
                                        user.setSubId(data.getFirstNoticeId());
                                        user.setUserName(data.getUser_name());
                                        user.setNickName(data.getNick_name());
                                        user.setAuthToken(data.getAuth_token());
                                        user.setAccessToken(data.getAccess_token());
                                        user.setServerTime(data.getServ_time() + "");
                                        user.setIsRealVerify(data.getIs_real());
                                        user.setIsNonageVerify(data.getIs_age());

                                        user.setNecessaryRealVerify(data.isReal_switch());
                                        user.setNecessaryNonageVerify(data.isNonage_switch());
                                        user.setSourceData(new Gson().toJson(userThirdLoginInfo));
                                        getModel().saveUserData(user);

                                        //第三方登陆视图更新回调
                                        getView().onWxLoginSuccess(userThirdLoginInfo);
                                        //第三方登陆数据回传更新回调
                                        getView().loadDataSuccess(userThirdLoginInfo, "/userThirdPartyLogin", code);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // An exception while copying or saving is routed through
                                        // this callback's onFail, so the view sees it as a
                                        // loadDataError under "/userThirdPartyLogin".
                                        onFail(e, code);
                                    }
                                }
                            }

                            @Override
                            public void onFail(Throwable e, int code) {
                                getView().loadDataError(e, "/userThirdPartyLogin", code);
                            }

                            @Override
                            public void onComplete() {
                                getView().cancelProgress("/userThirdPartyLogin");
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception raised while handling the WeChat response, before the request
                    // is made, is only printed.
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void loginNext() {

        // The model's step runs before the view closes.
        getModel().loginNext();

        getView().finish();

    }
}
