/*
 * Password change screen: three password fields feed a ModifyPasswordPresenterImpl, which reports
 * back through the ModifyPasswordView callbacks implemented here. onClick routes clicks by view
 * id. The modify button logs an analytics event and sends the old, new and repeated passwords to
 * the presenter, while the two eye buttons toggle the visibility of the old and new password
 * fields. Success goes to onModifyPasswordSuccess, which hands navigation to the presenter's
 * modifyNext. Messages and errors become short toasts, progress maps to the base class dialog, and
 * both the back key and toPrePage leave the page through the presenter.
 */
package com.zalvenex.sdk.loginpart.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvenex.rebuild.entity.ModifyPwdInfo;
import com.zalvenex.rebuild.remvp.presenter.ModifyPasswordPresenterImpl;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.ModifyPasswordView;
import com.zalvenex.sdk.RobustUtils;
import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.common.view.CursorTextWatcher;
import com.zalvenex.sdk.common.view.PasswordStrengthView;
import com.zalvenex.sdk.common.view.RichEditText;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

/**
 * @类名: ModifyPswActivity
 * @描述: 修改密码 Activity
 */
public class ModifyPswActivity extends LoginPartBaseActivity<ModifyPasswordPresenterImpl> implements View.OnClickListener, ModifyPasswordView {

    private RichEditText accountEdit;

    private RichEditText passwordEdit;

    private RichEditText againPswEdit;

    private PasswordStrengthView pswStView;

    private Button modify;

    /**
     * State for the old-password eye toggle: it is passed to switchPswHide and then inverted, so
     * successive clicks alternate the value it sees, starting from false.
     */
    private boolean isHidePswOld = false;

    /**
     * The same toggle state for the new-password field; the repeat field has no eye button of its
     * own.
     */
    private boolean isHidePswNew = false;
    private RichEditText oldPassword;
    private RichEditText newPassword;
    private RichEditText newPasswordAgin;
    /**
     * Hint/error text view that is shared by all three password watchers and returned by
     * getErroText.
     */
    private TextView erroText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IdentifierUtil.getLayoutId("robust_modify_password_layout"));
        init();
    }

    private void init() {
//申请修改的用户名
        accountEdit = (RichEditText) findViewById(IdentifierUtil.getId("robust_modify_edittext_account"));
        passwordEdit = (RichEditText) findViewById(IdentifierUtil.getId("robust_modify_edittext_password"));
        againPswEdit = (RichEditText) findViewById(IdentifierUtil.getId("robust_modify_edittext_again_password"));
        pswStView = (PasswordStrengthView) findViewById(IdentifierUtil.getId("robust_safe_grade_layout"));
        modify = (Button) findViewById(IdentifierUtil.getId("robust_button_modify"));

//老密码输入框
        oldPassword = (RichEditText) findViewById(IdentifierUtil.getId("robust_edittext_old_password"));
//新密码输入框
        newPassword = (RichEditText) findViewById(IdentifierUtil.getId("robust_edittext_new_password"));
//新密码再次输入框
        newPasswordAgin = (RichEditText) findViewById(IdentifierUtil.getId("robust_edittext_new_password_agin"));
        // Only three views are wired to onClick: the modify button and the two eye buttons.
        modify.setOnClickListener(this);
        findViewById(IdentifierUtil.getId("robust_button_eye_old_password")).setOnClickListener(this);
        findViewById(IdentifierUtil.getId("robust_button_eye_new_password")).setOnClickListener(this);
        // Must be found before the watchers below are created, because each CursorTextWatcher
        // receives getErroText() at construction and would otherwise get null.
        erroText = (TextView) findViewById(IdentifierUtil.getId("robust_password_edit_cue_text"));
        //对edittext 添加文本改变监听
        oldPassword.addTextChangedListener(new CursorTextWatcher(getErroText(), oldPassword));
        //对edittext 添加文本改变监听
        newPassword.addTextChangedListener(new CursorTextWatcher(getErroText(), newPassword));
        //对edittext 添加文本改变监听
        newPasswordAgin.addTextChangedListener(new CursorTextWatcher(getErroText(), newPasswordAgin));

    }

    @Override
    protected ModifyPasswordPresenterImpl entrustPresenter() {
        // The presenter is created with this activity as its ModifyPasswordView, which is how its
        // results reach the callbacks below.
        return new ModifyPasswordPresenterImpl(this);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == IdentifierUtil.getId("robust_button_modify")) {
            //点击修改密码 统计相关统计
            analyticsDefaltSence(AnalyticsArrays.MODIFY_PASSWORD_CLICK[0], AnalyticsArrays.MODIFY_PASSWORD_CLICK[1]);
            // The old password is sent exactly as typed, while the new password and its repeat are
            // trimmed; for example, " abc " becomes "abc" only in the two new fields.
            String oldPwd = oldPassword.getText().toString();
            String pwd = newPassword.getText().toString().trim();
            String pwdAgin = newPasswordAgin.getText().toString().trim();

            // All three strings go to the presenter as they are, including empty ones; this method
            // makes no check of its own.
            getPresenter().modifyPassword(oldPwd,
                    pwd,
                    pwdAgin);
        }
        if (v.getId() == IdentifierUtil.getId("robust_button_eye_old_password")) {
            CharSequence text = oldPassword.getText();
            // switchPswHide receives the flag before it is inverted, so the first click passes
            // false.
            RobustUtils.switchPswHide(isHidePswOld, oldPassword ,text);
            isHidePswOld = !isHidePswOld;

        }

        if (v.getId() == IdentifierUtil.getId("robust_button_eye_new_password")) {
            CharSequence text = newPassword.getText();
            RobustUtils.switchPswHide(isHidePswNew, newPassword,text);
            isHidePswNew = !isHidePswNew;

        }

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public TextView getErroText() {
        return erroText;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key leaves through the presenter, and the event is still passed to super
        // afterwards, so the base key handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toPrePage();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void toPrePage() {

        // Leaving the page is decided by the presenter and is given this activity to work with.
        getPresenter().toPrePage(this);
    }

    @Override
    public String[] getSence() {
        return new String[]{"modify_reset_psw_sence", "修改密码页面"};
    }

    @Override
    public void onModifyPasswordSuccess(ModifyPwdInfo info) {
        // After a successful change the presenter chooses the next step; the returned info is not
        // used here.
        getPresenter().modifyNext(this);

    }

    @Override
    public void toast(String msg, String tag) {
        // Every message is shown as a short toast, whatever the tag.
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(String tag) {
        showProgressDialog();

    }

    @Override
    public void cancelProgress(String tag) {
        dismissProgressDialog();

    }

    @Override
    public void loadDataSuccess(Object data, String tag, int code) {

    }

    @Override
    public void loadDataError(Throwable t, String tag, int code) {
        // ErroConvert.readErro turns the throwable and code into the message text for the toast.
        Toast.makeText(this, ErroConvert.readErro(t, code),Toast.LENGTH_SHORT).show();

    }

}
