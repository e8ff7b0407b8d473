/*
 * Runs the quick-login screen that logs in again with a saved auth token. parseIntent loads the
 * saved account into the model, shows its name and last login time, and starts a countdown. When
 * the countdown ends it calls authLogin on its own. Each user action cancels the shared timer
 * first, so the automatic login cannot fire after the user has chosen another path. A successful
 * token login copies the response into a Users object, saves it through the model and tells the
 * view.
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import com.google.gson.Gson;
import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.entity.NouserloginInfo;
import com.zalvenex.rebuild.preset.UtilInterface;
import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.model.AuthTokenLoginModelImpl;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.view.AuthTokenLoginView;
import com.zalvenex.sdk.RobustUtils;
import com.zalvenex.sdk.loginpart.data.LoginedInfo;
import com.zalvenex.sdk.loginpart.ui.activity.MainLoginActivity;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

public class AuthTokenLoginPresenterImpl extends BasePresenter<AuthTokenLoginModelImpl, AuthTokenLoginView>
        implements AuthTokenLoginPresenter, UtilInterface.ProcessIntent {
    /**
     * Tick interval in milliseconds, so the label updates once a second.
     */
    private static final int INTERVER_COUNT = 1000;
    /**
     * Six seconds in total, so about six ticks come before onFinish triggers authLogin.
     */
    private static final int TOTAL_COUNT = 6000;
    /**
     * Holds the only live countdown, and is null once it has been cancelled.
     */
    private CountDownTimer timer;

    public AuthTokenLoginPresenterImpl(AuthTokenLoginView view) {
        super(view);

    }

    @Override
    public void parseIntent(Intent intent) {
        String source = intent.getStringExtra("page_source");
        LoginedInfo loginedInfo = (LoginedInfo) intent.getSerializableExtra("loginUser");
        // Turns the serialized logged-in account into the model's AuthData, which later supplies
        // the token for authLogin.
        AuthTokenLoginModelImpl.AuthData authData = new AuthTokenLoginModelImpl.AuthData().parseLoginedInfo(loginedInfo);
        getModel().setAuthData(authData);
        getModel().setSource(source);
        String time = RobustUtils.getString(com.zalvenex.sdk.tools.utils.
                IdentifierUtil.getStringId("last_login_time_text"));
        getView().setUserName(authData.getNickName());
        // The resource text is a format string that gets the formatted last login time.
        getView().setLastLoginTime(String.format(time, RobustUtils.format(authData.getLastLoginTime())));
        // The countdown starts only after the view has been filled, so it always runs on a
        // populated screen.
        startCountTimer();
    }

    @Override
    protected void init() {
    }

    @Override
    public void loginNext() {
        // Stops the timer before the view closes, so onFinish cannot start a login afterwards.
        cancelCountTimer();
        getModel().loginNext();
        getView().finish();

    }

    @Override
    public void authLogin() {
        // Reached both from a tap and from onFinish. Cancelling here keeps a tap from being
        // followed by a second, timer-driven login.
        cancelCountTimer();
        String authToken = getModel().getAuthData().getAuthToken();
        getModel().nouserLogin("1", authToken, new PModelBridge<NouserloginInfo>() {
            @Override
            public void onStart() {
                getView().showProgress("/nouserlogin");
            }

            @Override
            public void onSuccess(NouserloginInfo nouserloginInfo, int resultCode) {
                if (new EntityVerify(nouserloginInfo).verify()) {
                    try {
                        Users userInfo = new Users();
                        NouserloginInfo.DataBean data = nouserloginInfo.getData();
                        userInfo.setUid(data.getUid());
                        // An empty or missing notice list leaves the sub id null.
                        userInfo.setSubId(data.getFirstNoticeId());
                        userInfo.setUserName(data.getUser_name());
                        userInfo.setNickName(data.getNick_name());
                        userInfo.setAuthToken(data.getAuth_token());
                        userInfo.setAccessToken(data.getAccess_token());
                        // The server time is stored as a string by concatenating it with an empty
                        // string.
                        userInfo.setServerTime(data.getServ_time() + "");
                        userInfo.setIsRealVerify(data.getIs_real());
                        userInfo.setIsNonageVerify(data.getIs_age());
                        userInfo.setNecessaryRealVerify(data.isReal_switch());
                        userInfo.setNecessaryNonageVerify(data.isNonage_switch());
                        // Keeps the whole response as JSON, alongside the fields copied one by
                        // one.
                        userInfo.setSourceData(new Gson().toJson(nouserloginInfo));

                        // The user is saved before the view hears of success, so the view can
                        // already read the new user.
                        getModel().saveUserData(userInfo);
                        getView().onAuthTokenLoginSuccess(nouserloginInfo);
                        getView().loadDataSuccess(nouserloginInfo,"/fastregister",resultCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFail(e, resultCode);
                    }
                }
            }

            @Override
            public void onFail(Throwable t, int resultCode) {
                getView().loadDataError(t,"/nouserlogin",resultCode);
            }

            @Override
            public void onComplete() {
                getView().cancelProgress("/nouserlogin");
            }
        });
    }


    @Override
    public void startCountTimer() {

        timer = new CountDownTimer(TOTAL_COUNT, INTERVER_COUNT) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = RobustUtils.getString(com.zalvenex.sdk.tools.utils.
                        IdentifierUtil.getStringId("account_login_now"));
                // Whole seconds left, rounded down. For example, 5990 ms gives (int) 5.99 = 5.
                getView().onCountTimerChangeText(String.format(time, (int) (0.001 * millisUntilFinished)));

            }

            @Override
            public void onFinish() {
                String time = RobustUtils.getString(com.zalvenex.sdk.tools.utils.
                        IdentifierUtil.getStringId("account_login_now"));
                // Shows 0 at the end, because the last tick may have shown 1 or more.
                getView().onCountTimerChangeText(String.format(time, 0));
                // Calling authLogin here makes the countdown run out into an automatic login.
                authLogin();
            }
        };
        timer.start();
    }

    @Override
    public void cancelCountTimer() {
        // Safe to call more than once, because a null timer is skipped.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void whileLoginFail(Activity activity) {
        Intent mainLogin = new Intent(activity, MainLoginActivity.class);
        activity.startActivity(mainLogin);
        activity.finish();
    }


    @Override
    public void toggleLoginWay(Activity activity) {
        cancelCountTimer();
        // The stored login data is cleared first, so the main login screen starts with no account.
        UsersData.getInstance().clearLoginData();
        Intent replace = new Intent(activity, MainLoginActivity.class);
        activity.startActivity(replace);
        activity.finish();
    }

    @Override
    public void clearAuthToken() {

    }

    @Override
    public void onDestory() {
        // Stopping the timer before the base teardown keeps onFinish from calling into a destroyed
        // presenter.
        cancelCountTimer();
        super.onDestory();

    }

    @Override
    public void toPrePage(Activity activity) {
        // Only the "from_start" source just closes. Any other value, including null, opens the
        // main login screen first.
        if ("from_start".equals(getModel().getSource())) {
            activity.finish();
        } else {
            Intent mainLogin = new Intent(activity, MainLoginActivity.class);
            activity.startActivity(mainLogin);
            activity.finish();

        }
    }
}
