/*
 * Runs the combined register-and-login form, serving as the RegistView for RegistPresenterImpl. A
 * tap on the entry button logs an analytics event, trims the account, password and repeated
 * password, and hands them to registAndLogin. The presenter reports back through
 * loginAndRegistSuccess, the progress hooks or loadDataError. Each of the three fields has a
 * CursorTextWatcher tied to the one shared error TextView.
 */
package com.zalvenex.sdk.loginpart.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvenex.rebuild.entity.RegisterInfo;
import com.zalvenex.rebuild.remvp.presenter.RegistPresenterImpl;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.RegistView;
import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.common.view.CursorTextWatcher;
import com.zalvenex.sdk.common.view.RichEditText;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

public class UserRegActivity extends LoginPartBaseActivity<RegistPresenterImpl> implements View.OnClickListener,RegistView {
    private LinearLayout accountEditLayout;
    private ImageView accountImage;
    private LinearLayout passwordEditLayout;
    private TextView erroText;
    private RichEditText editAccount;
    private RichEditText editPassword;
    private RichEditText passwdAgin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IdentifierUtil.getLayoutId("robust_register_and_loading_layout"));
        accountEditLayout = (LinearLayout)findViewById(IdentifierUtil.getId("robust_account_edit_layout"));
        accountImage = (ImageView)findViewById(IdentifierUtil.getId("robust_account_image"));
        passwordEditLayout = (LinearLayout)findViewById(IdentifierUtil.getId("robust_password_edit_layout"));
        findViewById(IdentifierUtil.getId("robust_entry_button")).setOnClickListener(this);
        // erroText must be assigned before the watchers below are created, because getErroText
        // hands them this field; moving this line after them would give each watcher null.
        erroText = (TextView)findViewById(IdentifierUtil.getId("robust_password_edit_cue_text"));
        editAccount = (RichEditText)findViewById(IdentifierUtil.getId("robust_edittext_account"));
        editPassword = (RichEditText)findViewById(IdentifierUtil.getId("robust_edittext_password"));
        passwdAgin = (RichEditText)findViewById(IdentifierUtil.getId("robust_edittext_again_password"));
        editAccount.addTextChangedListener(new CursorTextWatcher(getErroText(),editAccount));
        editPassword.addTextChangedListener(new CursorTextWatcher(getErroText(),editPassword));
        passwdAgin.addTextChangedListener(new CursorTextWatcher(getErroText(),passwdAgin));
    }

    @Override
    protected RegistPresenterImpl entrustPresenter() {
        return new RegistPresenterImpl(this);
    }

    /**
     * The view is looked up again on each call instead of returning editAccount; both refer to the
     * widget with the same id.
     */
    public RichEditText getEdittextAccount() {
        return (RichEditText)findViewById(IdentifierUtil.getId("robust_edittext_account"));
    }

    public RichEditText getEdittextPassword() {
        return (RichEditText)findViewById(IdentifierUtil.getId("robust_edittext_password"));
    }

    @Override
    public TextView getErroText() {
        return erroText;
    }

    @Override
    public Context getContext() {
        return this;
    }

    public String getPswText() {
        // Trimming means leading and trailing spaces never reach the presenter: " abc " is sent as
        // "abc". The repeated password is trimmed the same way.
        return getEdittextPassword().getText().toString().trim();
    }

    public String getPswAginText() {
        return passwdAgin.getText().toString().trim();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() ==IdentifierUtil.getId("robust_entry_button")) {
            analyticsDefaltSence(AnalyticsArrays.REGIST_AND_LOGIN[0],
                    AnalyticsArrays.REGIST_AND_LOGIN[1]);
            String account = getEdittextAccount().getText().toString().trim();
            String password = getPswText();
            String passwordAgin = getPswAginText();
            // All three strings go to the presenter exactly as read here, with no check in this
            // class, even for empty input.
            getPresenter().registAndLogin(account,password,passwordAgin);
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the presenter's toPrePage and then still falls through to super.onKeyDown, so
        // the default back handling runs after it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toPrePage();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void toPrePage() {
        getPresenter().toPrePage(this);
    }

    @Override
    public String[] getSence() {
        return  new String[]{"user_regist_and_login_sence","用户注册并登录界面"};
    }

    @Override
    public void loginAndRegistSuccess(RegisterInfo info) {
        // The presenter is told to continue the login flow first, then the form closes so that
        // back does not return to it.
        getPresenter().loginNext();
        finish();
    }

    @Override
    public void toast(String msg, String requestTag) {

    }

    @Override
    public void showProgress(String requestTag) {
        // Request tags are ignored, so one dialog serves every request.
        showProgressDialog();
    }

    @Override
    public void cancelProgress(String requestTag) {
        dismissProgressDialog();
    }

    @Override
    public void loadDataSuccess(Object data, String requestTag, int resultCode) {

    }

    @Override
    public void loadDataError(Throwable e, String requestTag, int resultCode) {
        // Errors appear as short toasts whose text ErroConvert.readErro builds from the throwable
        // and the result code.
        Toast.makeText(this, ErroConvert.readErro(e, resultCode), Toast.LENGTH_SHORT).show();
    }
}
