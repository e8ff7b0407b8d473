/*
 * Runs quick registration: it calls the model, and on a verified response it builds a Users record
 * from the returned data and saves it. It then shows the formatted account and password and starts
 * a short countdown. When the countdown ends it calls loginNext, which stops the timer, lets the
 * model continue, and closes the view. Any exception inside the success handling goes to the same
 * onFail, which shows an error title with the result code. The timer field is shared by the start,
 * cancel and destroy paths.
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;
import android.os.CountDownTimer;

import com.google.gson.Gson;
import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.entity.FastRegisterInfo;
import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.model.FastModelImpl;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.view.FastView;
import com.zalvenex.sdk.RobustUtils;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;
import com.zalvenex.sdk.tools.utils.fileutil.WriteLog;

public class FastPresenterImpl extends BasePresenter<FastModelImpl, FastView> implements FastPresenter {
    /**
     * 倒计时的间隔（毫秒）
     */
    private static final int INTERVER_COUNT = 1000;
    /**
     * Total countdown time in milliseconds; with the 1000 ms interval it counts down about six
     * seconds.
     */
    private static final int TOTAL_COUNT = 6000;
    /**
     * Holds the running countdown so cancelCountTimer and onDestory can stop it; it is null after
     * a cancel.
     */
    private CountDownTimer timer;

    public FastPresenterImpl(FastView view) {
        super(view);
    }

    @Override
    protected void init() {

    }


    @Override
    public void startFastLogin() {
        // Fixed argument values are passed to the model; the callback below handles each phase of
        // the request under the "/fastregister" tag.
        getModel().startFastLogin("1", "1", "102", "", "", new PModelBridge<FastRegisterInfo>() {
            @Override
            public void onStart() {
                getView().showProgress("/fastregister");
            }

            @Override
            public void onSuccess(FastRegisterInfo fastRegInfo, int resultCode) {
                WriteLog.writeLog("startFastLogin  --8 startFastLogin onSuccess");
                EntityVerify verify = new EntityVerify(fastRegInfo);
                // An unverified response returns with no user saved and no error title shown.
                if (!verify.verify()) {
                    return;
                }
                try {
                    Users user = new Users();
                    FastRegisterInfo.DataBean data = fastRegInfo.getData();
                    user.setUid(data.getUid());
                    // An empty or missing notice list leaves the sub id null.
                    user.setSubId(data.getFirstNoticeId());
                    user.setUserName(data.getUser_name());
                    user.setNickName(data.getNick_name());
                    user.setAuthToken(data.getAuth_token());
                    user.setAccessToken(data.getAccess_token());
                    // The server time is stored as text by concatenating it with an empty string.
                    user.setServerTime("" + data.getServ_time());
                    user.setIsRealVerify(data.getIs_real());
                    user.setIsNonageVerify(data.getIs_age());
                    user.setNecessaryRealVerify(data.isReal_switch());
                    user.setNecessaryNonageVerify(data.isNonage_switch());
                    user.setExtraPassword(data.getPassword());
                    // The whole response is also kept, serialized to JSON with Gson, as the user's
                    // source data.
                    user.setSourceData(new Gson().toJson(fastRegInfo));

                    // The user is saved before any view update, so a later exception in this block
                    // still leaves the record saved.
                    getModel().saveUserData(user);
                    String uName = fastRegInfo.getData().getUser_name();
                    // The resource string is looked up by name and used as a format pattern, with
                    // the user name filling its placeholder.
                    String account = RobustUtils.getString(IdentifierUtil.getStringId("account_text"));
                    String finalAccount = String.format(account, uName);

                    String psw = fastRegInfo.getData().getPassword();
                    String password = RobustUtils.getString(IdentifierUtil.getStringId("password_text"));
                    String finalPassword = String.format(password, psw);
                    getView().setAccount(finalAccount);
                    getView().setPassword(finalPassword);
                    getView().onFastLoginTitles(true, "恭喜您，注册成功了!");
                    // The countdown starts before success is reported; its onFinish moves on to
                    // loginNext without user action.
                    startCountTimer();
                    getView().loadDataSuccess(fastRegInfo, "/fastregister", resultCode);
                    getModel().saveCapture(getView().getCaptrueView());
                    getModel().saveInfoCache(fastRegInfo);


                } catch (Exception e) {
                    e.printStackTrace();
                    // The result code passed on here comes from the response that was accepted,
                    // not from a failed request.
                    onFail(e, resultCode);
                }

            }

            @Override
            public void onFail(Throwable t, int resultCode) {
                // View calls are wrapped so that an exception from the view, for example after it
                // has closed, is only printed.
                try {
                    getView().onFastLoginTitles(false, "发生错误：code-" + resultCode);
                    getView().loadDataError(t, "/fastregister", resultCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onComplete() {
                getView().cancelProgress("/fastregister");
            }
        });
    }

    @Override
    public void saveCapture() {
        getModel().saveCapture(getView().getCaptrueView());
    }

    @Override
    public void startCountTimer() {
        timer = new CountDownTimer(TOTAL_COUNT, INTERVER_COUNT) {
            @Override
            public void onTick(long millisUntilFinished) {
                String text = RobustUtils.getString(IdentifierUtil.getStringId("register_success_page_cue_text"));
                // The remaining time is truncated to whole seconds, e.g. 4999 ms becomes 4, and
                // filled into the cue text.
                getView().onCountTimerChangeText(String.format(text, (int) (millisUntilFinished * 0.001)));
            }

            @Override
            public void onFinish() {
                // loginNext runs first and closes the view; the cue text is then set to 0 seconds.
                loginNext();
                String text = RobustUtils.getString(IdentifierUtil.getStringId("register_success_page_cue_text"));
                getView().onCountTimerChangeText(String.format(text, 0));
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
    public void loginNext() {
        // Cancelling first stops a pending countdown, so a manual call here is not followed by a
        // second loginNext from onFinish.
        cancelCountTimer();
        getModel().loginNext();
        getView().finish();
    }

    @Override
    public void toPrePage(Activity activity) {
        // Back navigation does nothing on this page.
        return;
    }

    @Override
    public void onDestory() {
        // The countdown is stopped before base teardown so that it cannot call into a destroyed
        // view.
        cancelCountTimer();
        super.onDestory();
    }


}
