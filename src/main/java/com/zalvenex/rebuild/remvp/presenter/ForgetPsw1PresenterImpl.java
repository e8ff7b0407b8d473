/*
 * Runs the first step of password recovery by mobile number. sendSmsVerify requests a code and, on
 * a verified reply, disables the send button and starts a 60-second countdown that restores it.
 * obainNextTicket checks the inputs locally, then asks for a ticket that the model keeps. next()
 * reads that stored ticket, passes it as JSON to the second recovery page and closes this one.
 * Other methods open customer service or go back to login.
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalvenex.rebuild.entity.ForgetPsw1Info;
import com.zalvenex.rebuild.entity.SmsVerifyInfo;
import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapType;
import com.zalvenex.rebuild.remvp.model.ForgetPsw1ModelImpl;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.view.ForgetPsw1View;
import com.zalvenex.sdk.RobustUtils;
import com.zalvenex.sdk.loginpart.ui.activity.CustomServiceActivity;
import com.zalvenex.sdk.loginpart.ui.activity.ForgetPswActivity2;
import com.zalvenex.sdk.loginpart.ui.activity.MainLoginActivity;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

public class ForgetPsw1PresenterImpl extends BasePresenter<ForgetPsw1ModelImpl, ForgetPsw1View> implements ForgetPsw1Presenter {
    /**
     * Resend countdown: 60000 ms in total, ticking every 1000 ms, so about 60 visible seconds.
     */
    private static final int TOTAL_COUNT = 60000, INTERVER_COUNT = 1000;
    private CountDownTimer timer;

    public ForgetPsw1PresenterImpl(ForgetPsw1View view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    @Override
    public void sendSmsVerify(String mobile, String type) {
        getModel().sendSmsVerify(mobile, type, new PModelBridge<SmsVerifyInfo>() {
            @Override
            public void onStart() {
                getView().showProgress("/smsVerify");
            }

            @Override
            public void onSuccess(SmsVerifyInfo smsVerifyInfo, int resultCode) {
                EntityVerify verify = new EntityVerify(smsVerifyInfo);
                if (!verify.verify()) {
                    return;
                }
                // The send button is disabled only after a verified reply; onFail re-enables it at
                // once, and the countdown's onFinish re-enables it after a success.
                getView().sendSmsEnable(false);
                startCountTimer();
                getView().loadDataSuccess(smsVerifyInfo, "/smsVerify", resultCode);
            }

            @Override
            public void onFail(Throwable t, int resultCode) {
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
    public void startCountTimer() {
        timer = new CountDownTimer(TOTAL_COUNT, INTERVER_COUNT) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label shows whole seconds, e.g. 59400 ms is shown as "59 s".
                getView().changeSendSmsText((int) (millisUntilFinished * 0.001) + " s");
            }

            @Override
            public void onFinish() {
                // The button label is restored from the string resource looked up by name.
                getView().changeSendSmsText(RobustUtils.getString(IdentifierUtil.getStringId("obtain_identifying_code_button_text")));
                getView().sendSmsEnable(true);
            }
        };
        timer.start();
    }

    @Override
    public void cancelCountTimer() {
        //释放资源
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void obainNextTicket(String mobile, String verifyCode) {
        // Invalid input shows a toast and sends no request.
        if (!checkRuluer(mobile, verifyCode)) {
            return;
        }
        getModel().next(mobile, verifyCode, new PModelBridge<ForgetPsw1Info>() {
            @Override
            public void onStart() {
                getView().showProgress("/forgetPwdForName");
            }

            @Override
            public void onSuccess(ForgetPsw1Info forgetPsw1Info, int resultCode) {
                EntityVerify verify = new EntityVerify(forgetPsw1Info);
                if (!verify.verify()) {
                    return;
                }
                // The model keeps the ticket so that next() can read it later; next() should
                // follow a verified reply here.
                getModel().setTiketInfo(forgetPsw1Info);
                getView().obianNextTicketSuccess(forgetPsw1Info);
                getView().loadDataSuccess(forgetPsw1Info, "/forgetPwdForName", resultCode);
            }

            @Override
            public void onFail(Throwable t, int resultCode) {
                getView().loadDataError(t, "/forgetPwdForName", resultCode);
            }

            @Override
            public void onComplete() {
                getView().cancelProgress("/forgetPwdForName");
            }
        });
    }

    /**
     * The checks run in order and the first failure decides the toast: empty fields, then a mobile
     * length other than 11, then a code length other than 6. For example, a 10-character mobile
     * fails the second check. Only lengths are checked, not whether the characters are digits.
     */
    private boolean checkRuluer(String mobile, String verifyCode) {
        boolean ok = true;
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(verifyCode)) {
            ok = false;
            Toast.makeText(getView().getContext(), "手机号或验证码不能为空", Toast.LENGTH_SHORT).show();

        } else if (mobile.length() != 11) {
            ok = false;
            Toast.makeText(getView().getContext(), "请输入合法的手机号", Toast.LENGTH_SHORT).show();
        } else if (verifyCode.length() != 6) {
            ok = false;
            Toast.makeText(getView().getContext(), "请输入合法的6位验证码", Toast.LENGTH_SHORT).show();
        }
        return ok;
    }

    @Override
    public void next() {
        // Any exception, such as a context that cannot be cast to an Activity, is only printed,
        // and the current page stays open.
        try {
            ForgetPsw1Info info = getModel().getTiketInfo();
            Intent resetIntent = new Intent(getView().getContext(), ForgetPswActivity2.class);
            // The extra key "tiketInfo" is the one ForgetPsw2PresenterImpl.parseIntent reads; a
            // null ticket is serialized by Gson as the text "null".
            resetIntent.putExtra("tiketInfo", new Gson().toJson(info));
            getView().getContext().startActivity(resetIntent);
            ((Activity) new WrapType<>(getView().getContext()).getOriginalOj()).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toUnAdultService() {
        Intent service = new Intent(getView().getContext(), CustomServiceActivity.class);
        getView().getContext().startActivity(service);
    }

    @Override
    public void toPrePage(Activity activity) {
        Intent resetPswSuccess = new Intent(getView().getContext(), MainLoginActivity.class);
        // The login activity receives "userLogin" as its "targetTo" extra.
        resetPswSuccess.putExtra("targetTo", "userLogin");
        activity.startActivity(resetPswSuccess);
        activity.finish();
    }

    @Override
    public void onDestory() {
        // The resend countdown is stopped before base teardown so that it cannot touch a destroyed
        // view.
        cancelCountTimer();
        super.onDestory();
    }


}
