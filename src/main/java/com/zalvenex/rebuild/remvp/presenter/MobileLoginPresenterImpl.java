/*
 * Runs a phone-number login screen: it requests an SMS code, runs a 60-second resend countdown,
 * and logs in with the code. A verified SMS response disables the send button and starts the
 * CountDownTimer held in the timer field. That timer later restores the button text and re-enables
 * sending. A verified login response is copied into a new Users record, saved through the model,
 * and then the view is told and finished. cancelCountTimer and onDestory stop any running
 * countdown.
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import com.google.gson.Gson;
import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.entity.MobileLoginInfo;
import com.zalvenex.rebuild.entity.SmsVerifyInfo;
import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.model.MobileLoginModelImpl;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.view.MobileLoginView;
import com.zalvenex.sdk.RobustUtils;
import com.zalvenex.sdk.common.SdkData;
import com.zalvenex.sdk.loginpart.ui.activity.UserProtocolActivity;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

public class MobileLoginPresenterImpl extends BasePresenter<MobileLoginModelImpl,MobileLoginView> implements MobileLoginPresenter{
    public MobileLoginPresenterImpl() {
    }

    public MobileLoginPresenterImpl(MobileLoginView mvpView) {
        super(mvpView);
    }

    /** 两次发送短信的间隔时间 */
    private static final int TOTAL_COUNT = 60*1000;
    /**
     * The tick interval in milliseconds. With the 60000 ms total, the button text updates about
     * once a second.
     */
    private static final int INTERVER_COUNT = 1000;

    /**
     * Kept so cancelCountTimer can stop the countdown. It is null when no countdown has been
     * started or after one was cancelled.
     */
    private CountDownTimer timer;

    @Override
    protected void init() {
    }

    @Override
    public void sendSmsVerify(String mobile,String type) {
        this.getModel().sendSmsVerify(mobile, type, new PModelBridge<SmsVerifyInfo>() {
            @Override
            public void onStart() {
                getView().showProgress("/smsVerify");
            }

            @Override
            public void onSuccess(SmsVerifyInfo response, int resultCode) {
                // An unverified response does nothing here: the button state and the countdown are
                // left as they were.
                boolean isCorrect = new EntityVerify(response).verify();
                if(isCorrect){
                    // The send button is disabled before the countdown starts, and onFinish turns
                    // it back on after the full 60 seconds.
                    getView().sendSmsEnable(false);
                    startCountTimer();
                    getView().loadDataSuccess(response, "/smsVerify", resultCode);
                }
            }

            @Override
            public void onFail(Throwable t, int resultCode) {
                // A failed request re-enables sending right away, so the user can retry without
                // waiting for a countdown.
                getView().sendSmsEnable(true);
                getView().loadDataError(t, "/smsVerify", resultCode);
            }

            @Override
            public void onComplete() {
                getView().cancelProgress("/smsVerify");
            }
        });
    }

    @Override
    public void mobileLogin(String mobile, String verifyCode) {
        getModel().mobileLogin(mobile, verifyCode, new PModelBridge<MobileLoginInfo>() {
            @Override
            public void onStart() {
                getView().showProgress("/mobileLogin");
            }

            @Override
            public void onSuccess(MobileLoginInfo response, int resultCode) {
                // Only a verified response creates a user. Otherwise nothing is saved and the
                // screen stays open.
                boolean isCorrect = new EntityVerify(response).verify();
                if(isCorrect){
                    Users users = new Users();
                    MobileLoginInfo.DataBean data = response.getData();
                    users.setUid(data.getUid());
                    // Only the first notice id is kept; an empty or missing notice list leaves it null.
                    users.setSubId(data.getFirstNoticeId());
                    users.setUserName(data.getUser_name());
                    users.setNickName(data.getNick_name());
                    users.setAuthToken(data.getAuth_token());
                    users.setAccessToken(data.getAccess_token());
                    // The server time is stored as text by string concatenation with "".
                    users.setServerTime(data.getServ_time()+"");
                    users.setIsRealVerify(data.getIs_real());
                    users.setIsNonageVerify(data.getIs_age());
                    users.setNecessaryRealVerify(data.isReal_switch());
                    users.setNecessaryNonageVerify(data.isNonage_switch());
                    users.setSourceData(new Gson().toJson(response));

                    // The user is saved through the model before onLoginedSuccess and finish run.
                    getModel().saveUserData(users);
                    getView().onLoginedSuccess(response);
                    getView().finish();
                }
            }

            @Override
            public void onFail(Throwable t, int resultCode) {
                getView().loadDataError(t, "/mobileLogin", resultCode);
            }

            @Override
            public void onComplete() {
                getView().cancelProgress("/mobileLogin");
            }
        });
    }

    @Override
    public void startCountTimer() {
        // The view is flagged as counting before the timer starts. onFinish and cancelCountTimer
        // are the two places that clear the flag.
        getView().setIsTimering(true);
        timer = new CountDownTimer(TOTAL_COUNT, INTERVER_COUNT){
            @Override
            public void onTick(long millisUntilFinished) {
                // Shown seconds are the remaining ms times 0.001, truncated. For example,
                // 59500 ms shows "59 s".
                getView().changeSendSmsText((int) (0.001*millisUntilFinished)+" s");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button text goes back to the
                // "obtain_identifying_code_button_text" resource, sending is re-enabled and the
                // counting flag is cleared.
                getView().changeSendSmsText(RobustUtils.getString(IdentifierUtil.getStringId("obtain_identifying_code_button_text")));
                getView().sendSmsEnable(true);
                getView().setIsTimering(false);
            }
        };
        timer.start();
    }

    /**手动取消计时*/
    @Override
    public void cancelCountTimer() {
        // The null check makes calling this before any countdown, or twice in a row, harmless. The
        // counting flag is cleared either way.
        if(timer != null){
            timer.cancel();
			timer = null;
        }
        getView().setIsTimering(false);
    }

    @Override
    public void loginNext() {
        getModel().loginNext();
    }

    @Override
    public void visitUserPort() {
        // Opens the user agreement screen, passing SdkData.USER_LICENCE_URL as the "url" extra.
        Intent intent = new Intent(getView().getContext(), UserProtocolActivity.class);
        intent.putExtra("url", SdkData.USER_LICENCE_URL);
        getView().getContext().startActivity(intent);
    }

    @Override
    public void toPrePage(Activity host) {
        host.finish();
    }

    @Override
    public void onDestory() {
        // The countdown is cancelled before the base teardown, so no tick reaches the view after
        // the presenter is destroyed.
        cancelCountTimer();
        super.onDestory();
    }
}
