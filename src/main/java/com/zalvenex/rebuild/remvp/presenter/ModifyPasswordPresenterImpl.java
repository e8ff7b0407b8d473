/*
 * Changes the logged-in user's password. First the three inputs are checked locally. Then the
 * model is called with the auth token, and a verified result is applied. Applying it updates the
 * auth token in the shared UsersData user and clears every cached login. It also rewrites the new
 * password into the cached quick-registration record, but only if that record belongs to the same
 * uid. toPrePage and modifyNext go to the user-centre edit screen and close the current one.
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.entity.FastRegisterInfo;
import com.zalvenex.rebuild.entity.ModifyPwdInfo;
import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.model.ModifyPasswordModelImpl;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.view.ModifyPasswordView;
import com.zalvenex.sdk.db.AccountTranslator;
import com.zalvenex.sdk.loginpart.ui.activity.MainLoginActivity;
import com.zalvenex.sdk.loginpart.ui.activity.ModifyPswActivity;
import com.zalvenex.sdk.loginpart.ui.activity.UserCenterEditInfoActivity;

public class ModifyPasswordPresenterImpl extends BasePresenter<ModifyPasswordModelImpl, ModifyPasswordView> implements ModifyPasswordPresenter{
    public ModifyPasswordPresenterImpl(ModifyPasswordView mvpView) {
        super(mvpView);
    }

    @Override
    protected void init() {
    }

    @Override
    public void modifyPassword(String olePassword, String newPassword, String aginPassword) {
        // If checkRule fails, a toast has already been shown and no request is made.
        boolean pwConfirm = checkRule(olePassword, newPassword, aginPassword);
        if (pwConfirm) {
            Users mUsers = getModel().getUsers();
            // The uid is read before the request, so the quick-registration cache is compared
            // against the account that started the change.
            final String uid = mUsers.getUid();
            getModel().modifyPassword(mUsers.getAuthToken(), olePassword, newPassword, new PModelBridge<ModifyPwdInfo>() {
                @Override
                public void onStart() {
                    getView().showProgress("/modifyPwd");
                }

                @Override
                public void onSuccess(ModifyPwdInfo response, int resultCode) {
                    EntityVerify entityVerify = new EntityVerify(response);
                    boolean isCorrect = entityVerify.verify();
                    // Order on success: the view is notified, the new auth token replaces the old
                    // one and login caches are cleared, a success toast is shown, and then the
                    // quick-registration cache is rewritten with the new password.
                    if (isCorrect) {
                        getView().onModifyPasswordSuccess(response);
                        getView().loadDataSuccess(response, "/modifyPwd", resultCode);
                        String auth_token = response.getData().getAuth_token();
                        updateAuthToken(auth_token);
                        getView().toast("修改密码成功！", "/modifyPwd");
                        modifyReSave(uid, newPassword);
                    }
                }

                @Override
                public void onFail(Throwable t, int resultCode) {
                    getView().loadDataError(t, "/modifyPwd", resultCode);
                }

                @Override
                public void onComplete() {
                    getView().cancelProgress("/modifyPwd");
                }
            });
        }

    }

    /**
     * Writes the token into the user object held by the UsersData singleton, then clears every
     * stored login through AccountTranslator. Any exception is only printed.
     */
    private void updateAuthToken(String newAuthToken){
        try {
            //保存至UserData
            Users users = UsersData.getInstance().getUsers();
            users.setAuthToken(newAuthToken);

            //清空所有登录缓存数据
            new AccountTranslator().clearAllLoginedData();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the JSON stored under "fast_reg_lasting_key" and parses it as FastRegisterInfo. The
     * password is replaced only when the cached uid equals the changed account's uid. Either way,
     * the record is saved back.
     */
    private void modifyReSave(String uid, String newPassword){
        String jsonData_fast = "";
        try {
            /*
             * 首先判断此次修改密码是否修改是fast用户的
             * 1、是，需要将整体缓存信息一并修改
             * 2、不是，什么也不做。
             */
            jsonData_fast = obainInfoCache();
            FastRegisterInfo fastRegisterInfo = new Gson().fromJson(jsonData_fast, FastRegisterInfo.class);
            // A missing record skips the uid comparison. A record for a different uid is saved
            // back unchanged.
            if (fastRegisterInfo != null) {
                String perFastUid = fastRegisterInfo.getData().getUid();
                if (uid.equals(perFastUid)) {
                    fastRegisterInfo.getData().setPassword(newPassword);
                }
            }
            saveInfoCache(fastRegisterInfo);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 获取登陆信息
     *
     * @return
     */
    private String obainInfoCache() {
        return AccountTranslator.getFastRegUserData("fast_reg_lasting_key");
    }

    /**
     * 保存登陆信息
     *
     * @param fastRegisterInfo
     * @return
     */
    public boolean saveInfoCache(FastRegisterInfo fastRegisterInfo) {
        boolean result = false;
        try {
            String jsonString = new Gson().toJson(fastRegisterInfo);
            result = AccountTranslator.setFastRegUserData("fast_reg_lasting_key", jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 下一步
     */
    @Override
    public void modifyNext(Activity host) {
        // Uses the same navigation as the back action: open the edit-info screen, then finish the
        // host.
        toPrePage(host);
    }

    /**
     * Checks run in order, and only the first failure is toasted. The old password must be
     * non-empty. Both new entries must be non-empty and at least 6 characters long. The two new
     * entries must match. For example, "abc123" and "abc124" pass the length check but fail the
     * match.
     */
    private boolean checkRule(String olePassword, String password, String aginPassword) {
        if (TextUtils.isEmpty(olePassword)) {
            Toast.makeText(getView().getContext(), "旧密码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(aginPassword) || password.length() < 6 || aginPassword.length() < 6) {
            Toast.makeText(getView().getContext(), "密码不能为空且必须大于6位！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!password.equals(aginPassword)) {
            Toast.makeText(getView().getContext(), "两次输入密码必须一致！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void toPrePage(Activity host) {
        // A null host does nothing. Otherwise the edit-info screen is started before the host is
        // finished.
        if (host != null) {
            Intent intent = new Intent(host, UserCenterEditInfoActivity.class);
            host.startActivity(intent);
            host.finish();
        }
    }

    /**
     * Opens the main login screen with "intent_key_source" set to the simple class name of
     * ModifyPswActivity, then finishes the host.
     */
    private void toRelogin(Activity host){
        Intent intent = new Intent(host, MainLoginActivity.class);
        intent.putExtra("intent_key_source", ModifyPswActivity.class.getSimpleName());
        host.startActivity(intent);
        host.finish();
    }
}
