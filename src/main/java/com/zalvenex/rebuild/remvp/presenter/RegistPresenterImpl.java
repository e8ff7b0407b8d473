/*
 * Validates registration input, sends it through the model, and on a verified response copies the
 * returned account data into a Users record that the model saves before the view hears of success.
 * Progress, success and error reports to the view all carry the same "/register" tag, so the view
 * can match them up. The follow-up login goes to the model, and going back just finishes the
 * activity.
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.entity.RegisterInfo;
import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.model.RegistModelImpl;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.view.RegistView;

public class RegistPresenterImpl extends BasePresenter<RegistModelImpl, RegistView> implements RegistPresenter {

    public RegistPresenterImpl() {
        super();
    }

    @Override
    protected void init() {

    }

    public RegistPresenterImpl(RegistView view) {
        super(view);
    }

    /**
     * Nothing is sent when checkRule fails, because checkRule has already shown a toast naming the
     * broken rule.
     */
    public void registAndLogin(String userName, String password, String aginPassword) {
        if (checkRule(userName, password, aginPassword)) {
            getModel().registAndLogin(userName, password, aginPassword, new PModelBridge<RegisterInfo>() {
                @Override
                public void onStart() {
                    // Progress opened here is closed in onComplete under the same tag.
                    getView().showProgress("/register");
                }

                @Override
                public void onSuccess(RegisterInfo registerInfo, int resultCode) {
                    // If verification fails, nothing is saved and the view gets neither success
                    // call, so only onComplete reaches the view.
                    boolean verify = new EntityVerify(registerInfo).verify();

                    if (verify) {//实体验证通过，解析数据保存
                        Users user = new Users();
                        RegisterInfo.DataBean data = registerInfo.getData();
                        user.setUid(data.getUid());
                        // Takes the id of the first notice entry, null when the notice list is
                        // empty or missing.
                        user.setSubId(data.getFirstNoticeId());
                        user.setUserName(data.getUser_name());
                        user.setNickName(data.getNick_name());
                        user.setAuthToken(data.getAuth_token());
                        user.setAccessToken(data.getAccess_token());
                        // The server time is stored as text: concatenating with "" turns a value
                        // such as 42 into "42".
                        user.setServerTime("" + data.getServ_time());
                        user.setIsRealVerify(data.getIs_real());
                        user.setIsNonageVerify(data.getIs_age());
                        user.setNecessaryRealVerify(data.isReal_switch());
                        user.setNecessaryNonageVerify(data.isNonage_switch());
                        // The whole response is also kept as JSON, so fields not copied above
                        // remain available from the saved record.
                        user.setSourceData(new Gson().toJson(registerInfo));
                        // The record is handed to the model before the view is told of success.
                        getModel().saveUserData(user);
                        getView().loginAndRegistSuccess(registerInfo);
                        getView().loadDataSuccess(registerInfo, "/register", resultCode);
                    }
                }

                @Override
                public void onFail(Throwable t, int resultCode) {
                    getView().loadDataError(t, "/register", resultCode);
                }

                @Override
                public void onComplete() {
                    getView().cancelProgress("/register");
                }
            });
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast appears. The user name
     * must be 6 to 18 characters inclusive ("abc" fails, "player01" passes), and both passwords
     * must be non-empty and equal.
     */
    private boolean checkRule(String userName, String password, String aginPassword) {
        boolean check = true;
        if (TextUtils.isEmpty(userName) || userName.length() < 6 || userName.length() > 18) {
            check = false;
            Toast.makeText(getView().getContext(), "用户名必须大于6位！", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password) || TextUtils.isEmpty(aginPassword)) {
            check = false;
            Toast.makeText(getView().getContext(), "密码不能为空！", Toast.LENGTH_SHORT).show();
        } else if (!password.equals(aginPassword)) {
            check = false;
            Toast.makeText(getView().getContext(), "两次输入密码必须一致！", Toast.LENGTH_SHORT).show();
        }
        return check;
    }

    @Override
    public void loginNext() {
        getModel().loginNext();
    }

    @Override
    public void toPrePage(Activity activity) {
        activity.finish();
    }
}
