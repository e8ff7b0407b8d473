/*
 * Runs the phone-binding screen. It requests an SMS code, locks the send button for a 60 second
 * countdown, and binds the number once the input passes local checks. A successful SMS request
 * disables the button and starts the timer. The timer's end, or a failed request, re-enables the
 * button. bindMobile sends the current user's auth token with the number and code. Progress and
 * results reach the view under "/smsVerify" and "/bindMobile".
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.entity.BindPhoneInfo;
import com.zalvenex.rebuild.entity.SmsVerifyInfo;
import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapType;
import com.zalvenex.rebuild.remvp.model.BindPhoneModelImpl;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.view.BindPhoneView;
import com.zalvenex.sdk.RobustUtils;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

public class BindPhonePresenterImpl extends BasePresenter<BindPhoneModelImpl, BindPhoneView>
        implements BindPhonePresenter {
    private static final int INTERVER_COUNT = 1000;
    /**
     * 60 seconds, updated once a second by INTERVER_COUNT.
     */
    private static final int TOTAL_COUNT = 60 * 1000;
    private CountDownTimer timer;
    /**
     * Set only in onTick, so it stays false until the first tick arrives. onFinish and
     * cancelCountTimer set it back to false.
     */
    private boolean isCountdowning=false;

    public BindPhonePresenterImpl(BindPhoneView view) {
        super(view);

    }

    @Override
    public void sendSmsVerify(String mobile,String type){

        getModel().sendSmsVerify(mobile, type,new PModelBridge<SmsVerifyInfo>() {
            @Override
            public void onStart() {
                getView().showProgress("/smsVerify");

            }

            @Override
            public void onSuccess(SmsVerifyInfo smsVerifyInfo, int resultCode) {
                // A response that fails verification leaves the button and the timer as they were.
                if (new EntityVerify(smsVerifyInfo).verify()) {
                    getView().sendSmsEnable(false);
                    startCountTimer();
                    getView().loadDataSuccess(smsVerifyInfo,"/smsVerify",resultCode);
                }
            }

            @Override
            public void onFail(Throwable t, int resultCode) {
                // Re-enabled on failure, so the user can ask for a code again at once.
                getView().sendSmsEnable(true);
                getView().loadDataError(t,"/smsVerify",resultCode);
            }

            @Override
            public void onComplete() {
                getView().cancelProgress("/smsVerify");
            }
        });
    }


    @Override
    public void startCountTimer() {

        timer = new CountDownTimer(TOTAL_COUNT, INTERVER_COUNT) {
            @Override
            public void onTick(long millisUntilFinished) {
                isCountdowning=true;
                // Shows the whole seconds left: 59990 ms left gives (int) 59.99 = 59 s.
                getView().changeSendSmsText(((int) (0.001 * millisUntilFinished))+" s");
            }

            @Override
            public void onFinish() {
                isCountdowning=false;
                getView().changeSendSmsText(RobustUtils.getString(com.zalvenex.sdk.tools.utils.
                        IdentifierUtil.getStringId("obtain_identifying_code_button_text")));
                // The original button text and the enabled state come back together when the
                // countdown ends.
                getView().sendSmsEnable(true);
            }
        };
        timer.start();
    }

    @Override
    public void cancelCountTimer() {
        // Cleared even when no timer exists, so the flag is false after any cancel.
        isCountdowning=false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public boolean isCountdowning() {
        return isCountdowning;
    }

    @Override
    public void bindMobile(String mobile, String smsVerify) {
        // Invalid input only shows a toast, and no request is sent.
        if (checkRuluer(mobile, smsVerify)) {
            Users users = getModel().getUsers();
            // The auth token comes from the model's stored user, so a user has to be stored first.
            String auth_token = users.getAuthToken();

            getModel().bindMobile(auth_token, mobile, smsVerify,new PModelBridge<BindPhoneInfo>() {
                @Override
                public void onStart() {
                    getView().showProgress("/bindMobile");
                }

                @Override
                public void onSuccess(BindPhoneInfo bindPhoneInfo, int resultCode) {
                    if (new EntityVerify(bindPhoneInfo).verify()) {

                        getView().onBindSuccess(bindPhoneInfo);
                        getView().loadDataSuccess(bindPhoneInfo,"/bindMobile",resultCode);
                    }
                }

                @Override
                public void onFail(Throwable t, int resultCode) {
                    getView().loadDataError(t,"/bindMobile",resultCode);
                }

                @Override
                public void onComplete() {
                    getView().cancelProgress("/bindMobile");
                }
            });
        }
    }

    /**
     * Needs both fields non-empty, a mobile of exactly 11 characters and a code of exactly 6
     * characters. Only length is checked, not digits. For example, a 10-character mobile fails
     * even with a valid code, and each failure shows its own toast.
     */
    private boolean checkRuluer(String mobile, String smsVerify) {
        boolean isValid = false;
        if (!TextUtils.isEmpty(mobile)&&!TextUtils.isEmpty(smsVerify)){
            if (mobile.length()!=11){
                Toast.makeText(getView().getContext(), "请输入合法的手机号", Toast.LENGTH_SHORT).show();
            }else if (smsVerify.length()!=6){
                Toast.makeText(getView().getContext(), "请输入合法的6位验证码", Toast.LENGTH_SHORT).show();
            }else{
                isValid=true;
            }

        }else {
            Toast.makeText(getView().getContext(), "手机号或验证码不能为空", Toast.LENGTH_SHORT).show();
        }
        return  isValid;
    }

    @Override
    public void bindNext() {
        // Wraps the view's context and casts the original object back to an Activity before
        // closing it.
        WrapType<Context> wrap = new WrapType<>(getView().getContext());
        toPrePage(((Activity) wrap.getOriginalOj()));
    }

    @Override
    protected void init() {

    }
    @Override
    public void toPrePage(Activity activity) {
        // A null activity is ignored, so nothing is finished.
        if (activity!=null){
            activity.finish();
        }
    }

    @Override
    public void onDestory() {
        // Errors while cancelling are printed, so the base teardown still runs.
        try {
            cancelCountTimer();
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestory();

    }
}
