/*
 * Shows a remembered account's name and last login time, then lets the user either continue into
 * the game with a saved token or switch to another login method. The presenter is created by
 * entrustPresenter and is given the launching intent. Results come back through the
 * AuthTokenLoginView callbacks, which only update text views, show toasts or toggle the progress
 * dialog. Button taps and the back key are passed to the presenter. A failed "/nouserlogin"
 * request triggers the presenter's failure path.
 */
package com.zalvenex.sdk.loginpart.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvenex.rebuild.entity.NouserloginInfo;
import com.zalvenex.rebuild.remvp.presenter.AuthTokenLoginPresenterImpl;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.AuthTokenLoginView;
import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

public class UserAuthActivity extends LoginPartBaseActivity<AuthTokenLoginPresenterImpl> implements View.OnClickListener, AuthTokenLoginView {
    private TextView accountInfoTitle;
    private TextView accountText;
    private TextView lastLoginTime;
    private TextView loadingGameText;
    private TextView pageCue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view ids are resolved by resource name at run time, so these strings must
        // match the resource names packaged with the app.
        setContentView(IdentifierUtil.getLayoutId("robust_account_info_layout"));
        this.accountInfoTitle = (TextView) findViewById(IdentifierUtil.getId("robust_account_info_title"));
        this.accountText = (TextView) findViewById(IdentifierUtil.getId("robust_account_text"));
        this.lastLoginTime = (TextView) findViewById(IdentifierUtil.getId("robust_last_login_time"));
        this.pageCue = (TextView) findViewById(IdentifierUtil.getId("robust_page_cue"));
        this.loadingGameText = (TextView) findViewById(IdentifierUtil.getId("robust_loading_game_text"));
        // Both clickable views share this activity's onClick, which tells them apart by id.
        this.pageCue.setOnClickListener(this);
        findViewById(IdentifierUtil.getId("robust_button_replacement_account")).setOnClickListener(this);
        // Runs after every view is bound, so any callback the presenter fires while parsing the
        // intent finds its text views ready.
        initData();
    }

    @Override
    protected AuthTokenLoginPresenterImpl entrustPresenter() {
        return new AuthTokenLoginPresenterImpl(this);
    }

    private void initData() {
        getPresenter().parseIntent(getIntent());
    }

    public void onClick(View view) {
        // Ids come from a run-time lookup rather than constants, so a chain of if tests is used
        // instead of a switch; a view can match at most one of them.
        if (view.getId() == IdentifierUtil.getId("robust_page_cue")) {
            // Each tap first logs the analytics pair stored at index 0 and 1, then hands the
            // action to the presenter.
            analyticsDefaltSence(AnalyticsArrays.LOGIN_GAME_CLICK[0], AnalyticsArrays.LOGIN_GAME_CLICK[1]);
            getPresenter().authLogin();
        }
        if (view.getId() == IdentifierUtil.getId("robust_button_replacement_account")) {
            analyticsDefaltSence(AnalyticsArrays.REPLACE_ACCOUNT_CLICK[0], AnalyticsArrays.REPLACE_ACCOUNT_CLICK[1]);
            getPresenter().toggleLoginWay(this);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is sent to the presenter, and the event still goes on to super, so the
        // default back handling runs too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toPrePage();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void toPrePage() {
        getPresenter().toPrePage(this);
    }

    public String[] getSence() {
        return new String[]{"check_local_user_auto_login_sence", "检测帐户自动登录界面"};
    }

    @Override
    public void setUserName(String username) {
        this.accountText.setText(username);
    }

    @Override
    public void setLastLoginTime(String time) {
        this.lastLoginTime.setText(time);
    }

    @Override
    public void onCountTimerChangeText(String text) {
        this.pageCue.setText(text);
    }

    @Override
    public void onAuthTokenLoginSuccess(NouserloginInfo nouserloginInfo) {
        // The login result object is not read here; the presenter decides the next step on its
        // own.
        getPresenter().loginNext();
    }


    public void toast(String msg, String requestTag) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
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
    public void loadDataSuccess(Object data, String requestTag, int requestType) {
    }

    @Override
    public void loadDataError(Throwable throwable, String requestTag, int requestType) {
        // The message comes from ErroConvert using the request type; only the token-login request
        // tag also triggers the presenter's failure handling.
        Toast.makeText(this, ErroConvert.readErro(throwable, requestType), Toast.LENGTH_SHORT).show();
        if ("/nouserlogin".equals(requestTag)) {
            getPresenter().whileLoginFail(this);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the activity finishes its own destruction.
        getPresenter().onDestory();
        super.onDestroy();
    }
}
