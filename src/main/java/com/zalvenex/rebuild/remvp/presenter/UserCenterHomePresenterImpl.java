/*
 * Drives the user-center home screen: it loads the user's profile with the stored auth token,
 * opens the edit, history and profile-completion screens, and runs a two-step recharge. Recharge
 * first asks the model for a pay order, then hands the returned app id, order number, notify URL
 * and key to WalletPayApi, whose callback reports the outcome to the pay model held in the app
 * data. Logout shows a full-screen confirmation dialog, then logs out, finishes the activity and
 * kills the app. Most entry points catch and print exceptions rather than passing them on.
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.chrone.chpaysdk.callback.CHCallBack;
import com.google.gson.Gson;
import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.entity.BursePayInfo;
import com.zalvenex.rebuild.entity.UserEntity;
import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapType;
import com.zalvenex.rebuild.remvp.model.UserCenterHomeModelImpl;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.UserCenterHomeView;
import com.zalvenex.rebuild.utils.KillAppUtil;
import com.zalvenex.sdk.api.PayCallback;
import com.zalvenex.sdk.common.ui.realname.RealNameRemindActivity;
import com.zalvenex.sdk.common.view.LoginOutDialogView;
import com.zalvenex.sdk.loginpart.ui.activity.TransactionRecordLayoutActivity;
import com.zalvenex.sdk.loginpart.ui.activity.UserCenterEditInfoActivity;
import com.zalvenex.sdk.loginpart.ui.activity.UserCenterInfoPerfectActivity;
import com.zalvenex.sdk.paypart.wallet.WalletPayApi;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

import org.json.JSONObject;

public class UserCenterHomePresenterImpl extends BasePresenter<UserCenterHomeModelImpl, UserCenterHomeView> implements UserCenterHomePresenter {

    public UserCenterHomePresenterImpl() {
        super();
    }

    public UserCenterHomePresenterImpl(UserCenterHomeView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    @Override
    public void obainUserInfo() {
        // A missing user or an empty auth token means no request is made and the view is left
        // unchanged.
        try {
            Users users = getModel().getUsers();
            String user_authToken = "";
            if (users != null) {
                user_authToken = users.getAuthToken();
            }
            if (!TextUtils.isEmpty(user_authToken)) {
                getModel().obainUserInfo(user_authToken, new PModelBridge<UserEntity>() {
                    @Override
                    public void onStart() {
                        getView().showProgress("/userinfo");
                    }

                    @Override
                    public void onSuccess(UserEntity userEntity, int resultCode) {
                        try {
                            boolean verify = new EntityVerify(userEntity).verify();
                            // After verification the view gets the profile, then profile
                            // completion and recharge are enabled; neither is enabled here when
                            // verification fails.
                            if (verify) {//通过验证
                                getView().onObainUserInfo(userEntity);

                                getView().perfectInfoEable(true);
                                getView().reChargeEnable(true);

                                getView().loadDataSuccess(userEntity, "/userinfo", resultCode);
                                // The entity is stored on the model so toEditAvatar and reCharge
                                // can read it back through getUserEntity, and the avatar is shown
                                // last.
                                getModel().setUserEntity(userEntity);
                                getModel().updateUsers();
                                getView().displayUserAvatar(userEntity.getData().getImage_url());
                            }
                        } catch (Exception e) {
                            // Any exception while updating the view or model is only printed, so
                            // the later steps in this block are skipped.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(Throwable t, int resultCode) {
                        // Failures surface only as a toast built by ErroConvert from the throwable
                        // and result code, not through loadDataError.
                        Toast.makeText(getView().getContext(), ErroConvert.readErro(t, resultCode), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        getView().cancelProgress("/userinfo");
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void toEditAvatar() {
        try {
            Intent editUserInfo = new Intent(getView().getContext(), UserCenterEditInfoActivity.class);
            // The model's current user entity travels to the edit screen as a JSON string under
            // the "userEntity" extra.
            editUserInfo.putExtra("userEntity", new Gson().toJson(getModel().getUserEntity()));
            getView().getContext().startActivity(editUserInfo);
            // This screen is finished after the editor is launched.
            getView().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void startReCharge() {
        Users user = getModel().getUsers();
        // Real-name verification blocks recharge only when it is required and the user's flag is
        // not 1. A flag of 0 with the switch on opens the reminder screen, while a flag of 1, or
        // the switch off, goes straight to amount input.
        if (user.getIsRealVerify() != 1 && user.isNecessaryRealVerify()) {
            Intent realAuth = new Intent(getView().getContext(), RealNameRemindActivity.class);
            getView().getContext().startActivity(realAuth);
        } else {
            getView().toInputRechargeSum(2001);
        }
    }

    /**
     * Builds the pay-order request from the stored user and user entity; any exception while
     * reading them is caught and printed, and no request is sent.
     */
    @Override
    public void reCharge(final int rechargeAmount) {
        try {
            Users user = getModel().getUsers();
            UserEntity userEntity = getModel().getUserEntity();
            String accessToken = user.getAccessToken();
            String uid = user.getUid();
            // The amount travels as text: 100 becomes "100", and startWalletPay turns it back into
            // 100 with Integer.valueOf.
            final String amount = rechargeAmount + "";
            String money = userEntity.getData().getBalance() + "";
            String prodDesc = "";
            String productName = "充值";
            String appKey = "";
            String privateField = "0";
            String userField = "0";
            String channelCode = "";
            String deviceDetail = "102";
            // Apart from the token, uid and amount, every argument is either a fixed value set
            // just above or the literal "0".
            getModel().reCharge(accessToken, uid, amount, "0", prodDesc, productName, appKey
                    , privateField, userField, channelCode, deviceDetail, new PModelBridge<BursePayInfo>() {
                @Override
                public void onStart() {
                    getView().showProgress("/burse/pay/");
                }

                @Override
                public void onSuccess(BursePayInfo bursePayInfo, int resultCode) {
                    // Only a verified pay response starts the wallet payment.
                    if (!new EntityVerify(bursePayInfo).verify()) {
                        return;
                    }
                    // The app id, order number, notify URL and key from the verified order become
                    // startWalletPay's merid, orderNo, notifyURL and public_key.
                    String app_id = bursePayInfo.getData().getAppId();
                    String order_num = bursePayInfo.getData().getMchntOrderNo();
                    String notifyUrl = bursePayInfo.getData().getNotifyUrl();
                    String appKey = bursePayInfo.getData().getAppKey();
                    startWalletPay(amount, "充值", app_id, order_num, notifyUrl, appKey);
                }

                @Override
                public void onFail(Throwable t, int resultCode) {
                    // A failed order request shows a toast and never reaches the wallet.
                    Toast.makeText(getView().getContext(), ErroConvert.readErro(t, resultCode), Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onComplete() {
                    getView().cancelProgress("/burse/pay/");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void toTradeHistory() {
        Intent moreDetail = new Intent(getView().getContext(), TransactionRecordLayoutActivity.class);
        getView().getContext().startActivity(moreDetail);
    }

    @Override
    public void toPefectInfo() {
        Intent completeInfo = new Intent(getView().getContext(), UserCenterInfoPerfectActivity.class);
        getView().getContext().startActivity(completeInfo);
    }

    @Override
    public void loginOut() {
        try {
            // The view's context is unwrapped and cast to Activity; if it is not one, the cast
            // throws, the catch prints it and no dialog appears.
            loginOutPrompt((Activity) new WrapType<>(getView().getContext()).getOriginalOj());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toPrePage(Activity activity) {
        // The activity argument is ignored, and the presenter's own view is finished instead.
        getView().finish();
    }

    /**
     * Starts the wallet payment on the view's Activity and forwards the outcome to the pay model's
     * payComplete. Exceptions from the cast, the amount parsing or the launch are printed, and
     * payComplete is then not called.
     */
    private void startWalletPay(String amount, String product_describe, String merid, String orderNo,
                                String notifyURL, String public_key) {
        try {
            // product_describe fills two argument positions of startWaletPay.
            WalletPayApi.startWaletPay((Activity) new WrapType<>(getView().getContext()).getOriginalOj(),
                    Integer.valueOf(amount), merid, product_describe, orderNo,
                    notifyURL, product_describe, public_key, new CHCallBack() {
                        // 回调接口   自定义
                        @Override
                        public void payFaile(String message) {
                            // 支付失败回调
                            getModel().getAppData().getPayModel().payComplete(PayCallback.FAIL, new JSONObject());
                        }

                        @Override
                        public void dlPayResult(String result) {
                            Log.e("dlPay", "s:" + result);
                            // 处理结果  result -1 支付失败   0 支付成功
                            try {
                                // The raw result is wrapped under the "resultData" key and mapped:
                                // "0" to SUCCESS, "-1" to FAIL, "1" to CANCEL, "2" to WAIT. Any
                                // other value, including null, reports nothing to the pay model.
                                JSONObject resultData = new JSONObject();
                                resultData.put("resultData", result);
                                if ("-1".equals(result)) {
                                    getModel().getAppData().getPayModel().payComplete(PayCallback.FAIL, resultData);
                                }
                                if ("0".equals(result)) {
                                    getModel().getAppData().getPayModel().payComplete(PayCallback.SUCCESS, resultData);
                                }
                                if ("1".equals(result)) {
                                    getModel().getAppData().getPayModel().payComplete(PayCallback.CANCEL, resultData);
                                }
                                if ("2".equals(result)) {
                                    getModel().getAppData().getPayModel().payComplete(PayCallback.WAIT, resultData);
                                }
                            } catch (Exception e) {
                                // An exception here is printed, so the pay model may never hear
                                // the outcome.
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a full-screen confirmation dialog around LoginOutDialogView: cancel only dismisses
     * it, while confirm logs out and then dismisses. The dialog style is looked up by name through
     * IdentifierUtil.
     */
    public void loginOutPrompt(final Activity activity) {
        final LoginOutDialogView loginOut = new LoginOutDialogView(activity);
        final Dialog dialog = new Dialog(activity, IdentifierUtil.getStyleId("loading_dialog"));
        dialog.setContentView(loginOut, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loginOut.setCancelListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();// 隐藏对话框
            }
        });
        loginOut.setConfirmListener(new View.OnClickListener() {
            public void onClick(View v) {
                loginOut(activity);
                dialog.dismiss();// 隐藏对话框
            }
        });
        //创建宽布局参数
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        // On a 1080 by 1920 display, the dialog window becomes 1080 by 1920 pixels.
        params.width = display.getWidth();  //宽度设置为屏幕的
        params.height = display.getHeight();  //高度设置为屏幕的
        dialog.getWindow().setAttributes(params);     //设置生效
        dialog.show();
    }

    /**
     * Order matters: the login model logs out first, then the activity finishes and the app is
     * killed. An exception at any step is printed, and the later steps are skipped.
     */
    private void loginOut(Activity activity) {
        try {
            getModel().getAppData().getLoginModel().logout();
            activity.finish();
            KillAppUtil.killApp(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
