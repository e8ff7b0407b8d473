/*
 * Runs username/password login. login checks both fields against the same 6–18 length rule, calls
 * the model, and on a verified reply copies it into a new Users, saves that through the model and
 * notifies the view. loadCacheData prefills the last username from AccountTranslator. loginNext
 * defers to the model. The navigation methods each start another activity and finish the current
 * one.
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.entity.UNameLoginInfo;
import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.model.UsernameLoginModelImpl;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.UsernameLoginView;
import com.zalvenex.sdk.db.AccountTranslator;
import com.zalvenex.sdk.loginpart.ui.activity.ForgetPswActivity1;
import com.zalvenex.sdk.loginpart.ui.activity.MainLoginActivity;
import com.zalvenex.sdk.loginpart.ui.activity.UserRegActivity;

public class UsernameLoginPresenterImpl extends BasePresenter<UsernameLoginModelImpl, UsernameLoginView> implements UsernameLoginPresenter {

    public UsernameLoginPresenterImpl() {
    }

    public UsernameLoginPresenterImpl(UsernameLoginView realView) {
        super(realView);

    }

    @Override
    protected void init() {

    }

    @Override
    public void loadCacheData() {
        // The last username is read under the key "last_username_key" and passed to the view as
        // returned.
        String lastUserName = AccountTranslator.getLastLoginUserName("last_username_key");

        getView().loadLastUserName(lastUserName);
    }

    @Override
    public void login(String userName, String passWord) {
        //校验用户名和密码长度
        if (!checkLegthRuler(userName)) {
            // The username is checked first, so when both fields are invalid only the username
            // toast appears and no request is sent.
            Toast.makeText(getView().getContext(), "请输入6-18位用户名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!checkLegthRuler(passWord)) {
            Toast.makeText(getView().getContext(), "请输入6-18位密码", Toast.LENGTH_SHORT).show();
            return;
        }

        getModel().login(userName, passWord, new PModelBridge<UNameLoginInfo>() {

            @Override
            public void onStart() {
                getView().showProgress("/login");
            }

            @Override
            public void onSuccess(UNameLoginInfo uNameLoginInfo, int code) {
                try {
                    if (new EntityVerify(uNameLoginInfo).verify()) {
                        // Builds Users from the response. subId comes from the first notice entry,
                        // null when the notice list is empty or missing.
                        Users user = new Users();
                        UNameLoginInfo.DataBean data = uNameLoginInfo.getData();
                        user.setUid(data.getUid());
                        user.setSubId(data.getFirstNoticeId());
                        user.setUserName(data.getUser_name());
                        user.setNickName(data.getNick_name());
                        user.setAuthToken(data.getAuth_token());
                        user.setAccessToken(data.getAccess_token());
                        // The server time is converted to a string by concatenation before it is
                        // stored.
                        user.setServerTime(data.getServ_time() + "");
                        user.setIsRealVerify(data.getIs_real());
                        user.setIsNonageVerify(data.getIs_age());

                        // The two switch flags go to the Necessary* setters and are kept separate
                        // from the is_real/is_age status values set above.
                        user.setNecessaryRealVerify(data.isReal_switch());
                        user.setNecessaryNonageVerify(data.isNonage_switch());
                        // The whole reply is re-serialized with Gson and kept on the user as its
                        // source data.
                        user.setSourceData(new Gson().toJson(uNameLoginInfo));
                        //用户信息保存逻辑
                        getModel().saveUserData(user);

                        // The user is saved before loginSuccess, so the view callback runs after
                        // the model has received the new user.
                        getView().loginSuccess(uNameLoginInfo);
                        //数据回传和更新
                        getView().loadDataSuccess(uNameLoginInfo, "/login", code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception while copying or saving is routed through this callback's own
                    // onFail. The view then gets loginFail and loadDataError just as it would for
                    // a failed request.
                    onFail(e, code);
                }
            }

            @Override
            public void onFail(Throwable e, int code) {
                getView().loginFail(code, ErroConvert.readErro(e, code));
                getView().loadDataError(e, "/login", code);
            }

            @Override
            public void onComplete() {
                getView().cancelProgress("/login");

            }
        });

    }

    //用户名和密码合法的长度范围

    private boolean checkLegthRuler(String passWord) {
        // Used for both the username and the password. Null or empty fails before any length call.
        // Otherwise 6 to 18 characters inclusive pass: "abc12" (5) fails, "abc123" (6) passes, and
        // a 19-character value fails.
        return !TextUtils.isEmpty(passWord) && passWord.length() >= 6
                && passWord.length() <= 18;
    }

    @Override
    public void loginNext() {

        getModel().loginNext();
    }

    @Override
    public void visitForgetPassword(Activity activity) {
        // Finishes the login screen after launching, so back does not return to it;
        // visitRegistPage and toPrePage do the same.
        Intent forgetPsw = new Intent(activity, ForgetPswActivity1.class);
        activity.startActivity(forgetPsw);
        activity.finish();
    }

    @Override
    public void visitRegistPage(Activity activity) {
        //跳转注册用户页面
        Intent registUser = new Intent(activity, UserRegActivity.class);
        activity.startActivity(registUser);
        activity.finish();
    }



    /**
     * 跳转回预处理页面
     * @param activity
     */
    @Override
    public void toPrePage(Activity activity) {

        Intent mainLogin = new Intent(activity, MainLoginActivity.class);
        activity.startActivity(mainLogin);
        activity.finish();
    }
}
