/*
 * Shows a fast account registration result with the generated account and password, driven by
 * FastPresenterImpl through the FastView callbacks. The layout is inflated at construction, but
 * its child views are looked up only when the page becomes visible. Becoming visible then logs an
 * analytics event and starts the fast-login request. The presenter reports back through
 * onFastLoginTitles, setAccount, setPassword and onCountTimerChangeText, and tapping the
 * loading-game text hands control back to the presenter through loginNext.
 */
package com.zalvenex.sdk.loginpart.ui.frameview;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvenex.rebuild.remvp.presenter.FastPresenterImpl;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.FastView;
import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

public class FastLoginFrameView extends BaseFrameView<FastPresenterImpl> implements FastView{
    private TextView registerSuccessTitle, registerSuccessTitle2, loadingGameText;
    private TextView accountText, passwordText;
    private TextView pageCue;
    private RelativeLayout captureView;
    /**
     * Text colors of the title as first found in the layout, kept so that a red failure title can
     * be set back later.
     */
    private ColorStateList titleColors;

    public FastLoginFrameView(Context context) {
        this(context, null);
    }

    public FastLoginFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastLoginFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), IdentifierUtil.getLayoutId("robust_register_success_layout"), this);
    }


    /**
     * Runs on every visibility. The setters below use these fields, so presenter callbacks that
     * arrive before the first visit would hit null views.
     */
    private void initView() {
        registerSuccessTitle = (TextView) findViewById(IdentifierUtil.getId("robust_register_success_title"));
        // Captured only while still null, so a title left red by an earlier failure is not taken
        // as the layout's own color on a later visit.
        if (titleColors == null)
            titleColors = registerSuccessTitle.getTextColors();
        registerSuccessTitle2 = (TextView) findViewById(IdentifierUtil.getId("robust_register_success_title2"));
        accountText = (TextView) findViewById(IdentifierUtil.getId("robust_fast_account_text"));
        passwordText = (TextView) findViewById(IdentifierUtil.getId("robust_fast_password_text"));
        pageCue = (TextView) findViewById(IdentifierUtil.getId("robust_page_cue"));

        loadingGameText = (TextView) findViewById(IdentifierUtil.getId("robust_loading_game_text"));

        captureView = (RelativeLayout) findViewById(IdentifierUtil.getId("robust_capture_view"));

        // setOnClickListener replaces any earlier listener, so repeated visits keep a single
        // handler.
        loadingGameText.setOnClickListener(new LoginRightNow());

    }

    @Override
    protected FastPresenterImpl entrustPresenter() {
        return new FastPresenterImpl(this);
    }

    @Override
    public void onPageVisibleToUser() {
        initView();
        startFastLogin();
    }

    /**
     * Replaces the base cleanup: only the presenter is destroyed, the dialog is not dismissed and
     * the presenter reference is kept.
     */
    @Override
    public void onPageDisappearToUser() {
        getPresenter().onDestory();
    }

    @Override
    public void onDestory() {
        getPresenter().onDestory();
    }

    private void startFastLogin() {
        analyticsDefaltSence(AnalyticsArrays.FAST_LOGIN[0], AnalyticsArrays.FAST_LOGIN[1]);
        getPresenter().startFastLogin();
    }

    public void onFastLoginTitles(boolean isSuccess, String title) {
        // Failure shows the title in red; success in the layout's own color.
        if (!isSuccess)
            registerSuccessTitle.setTextColor(Color.RED);
        else
            registerSuccessTitle.setTextColor(titleColors);
        registerSuccessTitle.setText(title);
        registerSuccessTitle2.setText("");
    }

    public void setAccount(String account) {
        accountText.setText(account);
    }

    public void setPassword(String password) {
        passwordText.setText(password);

    }

    public void onCountTimerChangeText(String text) {
        pageCue.setText(text);
    }

    @Override
    public View getCaptrueView() {
        return captureView;
    }

    /**
     * Messages from the presenter are ignored on this page; errors still show through
     * loadDataError.
     */
    @Override
    public void toast(String msg, String requestTag) {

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
        // The cast relies on the view's context being an Activity; a failure is printed rather
        // than thrown.
        try {
            ((Activity) getContext()).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loginNext() {
        getPresenter().loginNext();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page, but the event is still passed to the superclass, so it
        // is not consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
        // Scene id followed by its display name.
        return new String[]{"fast_regist_success_sence", "快速注册成功页面"};
    }

    private class LoginRightNow implements OnClickListener {

        @Override
        public void onClick(View v) {
           // The login is advanced first, then the click event is recorded.
           loginNext();
            analyticsDefaltSence(AnalyticsArrays.LOGIN_GAME_CLICK[0], AnalyticsArrays.LOGIN_GAME_CLICK[1]);
        }
    }

}
