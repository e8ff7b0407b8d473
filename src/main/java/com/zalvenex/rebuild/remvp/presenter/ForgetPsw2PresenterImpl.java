/*
 * Runs the second password-recovery step. parseIntent restores the ticket from the "tiketInfo"
 * JSON extra into the model and shows its username. resetPassword then sends the user name, the
 * new password and the ticket's uuid. resetNext opens the success page and closes this one.
 * parseIntent must run before resetPassword, or the request goes out with an empty uuid.
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.zalvenex.rebuild.entity.ForgetPsw1Info;
import com.zalvenex.rebuild.entity.ForgetPsw2Info;
import com.zalvenex.rebuild.preset.UtilInterface;
import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.model.ForgetPsw2ModelImpl;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.view.ForgetPsw2View;
import com.zalvenex.sdk.loginpart.ui.activity.ForgetResetSuccessActivity;

public class ForgetPsw2PresenterImpl extends BasePresenter<ForgetPsw2ModelImpl, ForgetPsw2View> implements ForgetPsw2Presenter, UtilInterface.ProcessIntent {


    public ForgetPsw2PresenterImpl(ForgetPsw2View view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    @Override
    public void parseIntent(Intent intent) {
        try {
            String tiketJson = intent.getStringExtra("tiketInfo");
            // If the extra is missing or unparsable, or the ticket has no data, the exception is
            // caught and the view gets an error tagged with this class's simple name plus "1" and
            // code -1.
            getModel().setTiketInfo(new Gson().fromJson(tiketJson, ForgetPsw1Info.class));
            ForgetPsw1Info tiketInfo = getModel().getTiketInfo();
            getView().bindAccountInfomations(tiketInfo.getData().getUsername());
        } catch (Exception e) {
            e.printStackTrace();
            getView().loadDataError(new IllegalAccessException("获取用户名失败"), ForgetPsw2PresenterImpl.class.getSimpleName() + "1", -1);
        }
    }

    @Override
    public void resetPassword(String userName, String newPassword) {
        ForgetPsw1Info tiketInfo = getModel().getTiketInfo();
        // The uuid stays an empty string when no ticket or ticket data is stored.
        String uuid = "";
        if (tiketInfo != null && tiketInfo.getData() != null) {
            uuid = tiketInfo.getData().getUuid();
        }
        getModel().resetPassword(userName, newPassword, uuid, new PModelBridge<ForgetPsw2Info>() {
            @Override
            public void onStart() {
                getView().showProgress("/resetPwd");
            }

            @Override
            public void onSuccess(ForgetPsw2Info forgetPsw2Info, int resultCode) {
                EntityVerify verify = new EntityVerify(forgetPsw2Info);
                // An unverified reply returns without a success callback or toast.
                if (!verify.verify()) {
                    return;
                }
                getView().onResetPasswordSuccess(forgetPsw2Info);
                getView().loadDataSuccess(forgetPsw2Info, "/resetPwd", resultCode);
                getView().toast("密码重置成功", "/resetPwd");
            }

            @Override
            public void onFail(Throwable t, int resultCode) {
                getView().loadDataError(t, "/resetPwd", resultCode);
            }

            @Override
            public void onComplete() {
                getView().cancelProgress("/resetPwd");
            }
        });


    }

    @Override
    public void resetNext() {
        // After a successful reset, the success page opens; it returns to login on the user-login target.
        Intent resetPswSuccess = new Intent(getView().getContext(), ForgetResetSuccessActivity.class);
        resetPswSuccess.putExtra("targetTo", "userLogin");
        getView().getContext().startActivity(resetPswSuccess);
        // The success page is started before this view is closed.
        getView().finish();

    }

    @Override
    public void toPrePage(Activity activity) {
        // Going back simply closes the given activity.
        activity.finish();
    }


}
