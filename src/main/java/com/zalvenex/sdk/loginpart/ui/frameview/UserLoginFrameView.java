/*
 * Username and password login page backed by UsernameLoginPresenterImpl. Each time it becomes
 * visible it finds its views, wires the login, register and forgot-password buttons, asks the
 * presenter to load cached data and disables the SMS code field elsewhere in the window. Hiding
 * the page enables that field again and destroys the presenter. A successful login calls loginNext
 * and then finishes the host activity.
 */
package com.zalvenex.sdk.loginpart.ui.frameview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvenex.rebuild.entity.UNameLoginInfo;
import com.zalvenex.rebuild.remvp.presenter.UsernameLoginPresenterImpl;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.UsernameLoginView;
import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.common.view.CursorTextWatcher;
import com.zalvenex.sdk.common.view.RichEditText;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

public class UserLoginFrameView extends BaseFrameView<UsernameLoginPresenterImpl> implements View.OnClickListener,UsernameLoginView {
    private RichEditText editPassword;
    private TextView erroText;
    private RichEditText editUserNameAccout;

    public UserLoginFrameView(Context context) {
        this(context, null);
    }

    public UserLoginFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserLoginFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), IdentifierUtil.getLayoutId("robust_account_loading_layout"), this);
    }

    private void initView() {
        // erroText is null only before the first initView, which marks the first visit.
        boolean firstVisit = erroText == null;
        erroText = (TextView) findViewById(IdentifierUtil.getId("robust_passowrd_error_cue_text"));
        // Click listeners are set again on each visit; setOnClickListener replaces the old one.
        findViewById(IdentifierUtil.getId("robust_entry_button")).setOnClickListener(this);
        findViewById(IdentifierUtil.getId("robust_bottom_new_user_register_button")).setOnClickListener(this);
        findViewById(IdentifierUtil.getId("robust_bottom_forget_password_button")).setOnClickListener(this);
        editUserNameAccout = (RichEditText) findViewById(IdentifierUtil.getId("robust_username_edittext_account"));
        editPassword = (RichEditText) findViewById(IdentifierUtil.getId("robust_edittext_password"));

        // The watchers receive erroText, so it must be looked up before them. initView runs on
        // every visit; the watchers are added on the first only.
        if (firstVisit) {
            editUserNameAccout.addTextChangedListener(new CursorTextWatcher(getErroText(),editUserNameAccout));
            editPassword.addTextChangedListener(new CursorTextWatcher(getErroText(),editPassword));
        }
        // Runs on every visit. loadLastUserName fills the account box and relies on it having been
        // found above.
        getPresenter().loadCacheData();

    }

    @Override
    protected UsernameLoginPresenterImpl entrustPresenter() {
        return new UsernameLoginPresenterImpl(this);
    }

    @Override
    public void onClick(View view) {
        // Each id is checked separately; login passes the account and password exactly as typed.
        if (view.getId() == IdentifierUtil.getId("robust_entry_button")) {
            analyticsDefaltSence(AnalyticsArrays.USER_LOGIN[0], AnalyticsArrays.USER_LOGIN[1]);
            getPresenter().login(editUserNameAccout.getText().toString(),editPassword.getText().toString());
        }
        if (view.getId() == IdentifierUtil.getId("robust_bottom_new_user_register_button")) {
            analyticsDefaltSence(AnalyticsArrays.USER_REGIST[0], AnalyticsArrays.USER_REGIST[1]);
            // Registration and password recovery each receive the host activity from getmActivity.
            getPresenter().visitRegistPage(getmActivity());

        }
        if (view.getId() == IdentifierUtil.getId("robust_bottom_forget_password_button")) {
            analyticsDefaltSence(AnalyticsArrays.FORGET_PASSWORD_CLICK[0], AnalyticsArrays.FORGET_PASSWORD_CLICK[1]);
            getPresenter().visitForgetPassword(getmActivity());
        }
    }

    public TextView getErroText() {
        return erroText;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back calls toPrePage; returning super's result leaves the event unconsumed here.
            toPrePage();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 回到前一个页面操作
     */
    @Override
    public void toPrePage() {
        getPresenter().toPrePage(getmActivity());
    }

    @Override
    public String[] getSence() {
        return new String[]{"user_login_sence", "用户名登录页面"};
    }

    @Override
    public void onPageVisibleToUser() {
        initView();
        // false disables the SMS code field while this page is shown; the SMS page enables it
        // again when that page becomes visible.
        clearFocusSmsLogin(false);
    }

    @Override
    public void onPageDisappearToUser() {
        // Enables the SMS code field again before the presenter is destroyed. The presenter
        // reference is kept, because the base cleanup is not called.
        clearFocusSmsLogin(true);
        getPresenter().onDestory();
    }

    @Override
    public void onDestory() {
        getPresenter().onDestory();
    }

    /**
     * getRootView searches the whole window, so the field is found even though it belongs to the
     * SMS page. A missing field is skipped, and a cast or lookup failure is printed, not thrown.
     */
    private void clearFocusSmsLogin(boolean status) {
        try {
            EditText smsCode = (EditText) getRootView().findViewById(IdentifierUtil.getId("robust_edittext_identifying_code"));

            if (smsCode != null) {
                smsCode.setEnabled(status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toast(String msg, String requestTag) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(String requestTag) {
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
        Toast.makeText(getContext(), ErroConvert.readErro(e,resultCode), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void finish() {
        // No try/catch is used here; getmActivity already holds the context as an Activity.
        getmActivity().finish();
    }

    @Override
    public void loadLastUserName(String userName) {
        editUserNameAccout.setText(userName);

    }

    @Override
    public void loginSuccess(UNameLoginInfo info) {
        // loginNext is called before the host activity is finished.
        getPresenter().loginNext();
        finish();
    }

    @Override
    public void loginFail(int resultCode, String resultMessage) {
        //no-op
    }

}
