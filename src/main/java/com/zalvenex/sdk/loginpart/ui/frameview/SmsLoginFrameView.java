/*
 * Phone-number login page: the user enters an 11-character number, asks for a verification code
 * and logs in with it through MobileLoginPresenterImpl. Text watchers enable the code and login
 * buttons only while the inputs pass their length checks. The presenter can also switch both
 * buttons on or off, change the code button's text and set isTimering, which stops typing from
 * enabling the code button again. A successful login calls the presenter's loginNext.
 */
package com.zalvenex.sdk.loginpart.ui.frameview;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvenex.rebuild.data.SmsType;
import com.zalvenex.rebuild.entity.MobileLoginInfo;
import com.zalvenex.rebuild.remvp.presenter.MobileLoginPresenterImpl;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.MobileLoginView;
import com.zalvenex.sdk.RobustUtils;
import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.common.view.RichEditText;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

public class SmsLoginFrameView extends BaseFrameView<MobileLoginPresenterImpl> implements View.OnClickListener, MobileLoginView {

    private Button login, obainCode;

    private TextView erroText;
    private TextView userProtol;
    private RichEditText editPhoneNumber, editIdentifyingCode;

    /**
     * Looked up by the same id as obainCode, so both fields point to one button.
     */
    private Button btObainIdentifyingCode;

    /**
     * Set by the presenter through setIsTimering. While it is true, typing a valid number leaves
     * the code button as the presenter set it.
     */
    private boolean isTimering = false;

    public SmsLoginFrameView(Context context) {
        this(context, null);
    }

    public SmsLoginFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmsLoginFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(),
                IdentifierUtil.getLayoutId("robust_phone_number_login_layout"),
                this);
    }

    /**
     * Runs on every visibility. The views are found only here, so presenter callbacks need at
     * least one earlier visit.
     */
    private void initView() {
        erroText = (TextView) findViewById(IdentifierUtil
                .getId("robust_identifying_code_error_cue_text"));
        obainCode = (Button) findViewById(IdentifierUtil
                .getId("robust_button_obtain_identifying_code"));
        obainCode.setOnClickListener(this);
        login = (Button) findViewById(IdentifierUtil.getId("robust_button_login"));
        login.setOnClickListener(this);
        userProtol = (TextView) findViewById(IdentifierUtil.getId("robust_mainlogin_tips"));
        editPhoneNumber = (RichEditText) findViewById(IdentifierUtil.getId("robust_edittext_phone_number"));
        editIdentifyingCode = (RichEditText) findViewById(IdentifierUtil.getId("robust_edittext_identifying_code"));
        btObainIdentifyingCode = (Button) findViewById(IdentifierUtil.getId("robust_button_obtain_identifying_code"));
        editPhoneNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters, not trimmed. For example, 12345678901 with code 123456
                // enables both buttons, while a 10-digit number disables both whatever the code
                // holds.
                if (s.toString().length() == 11) {
                    if (!isTimering)
                        obainCode.setEnabled(true);
                    // Login also needs at least six trimmed characters of code; with fewer, the
                    // login button is left as it was.
                    if (editIdentifyingCode.getText().toString().trim().length() >= 6)// 验证码是6位
                        login.setEnabled(true);
                } else {
                    obainCode.setEnabled(false);
                    login.setEnabled(false);

                }
                // Every edit calls the field's setFocusStatus and passes the current error text to
                // RobustUtils.dismissView; getErroText is read at edit time.
                editPhoneNumber.setFocusStatus();
                RobustUtils.dismissView(getErroText());
            }
        });
        editIdentifyingCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone rule: login is enabled only when the trimmed code has six or
                // more characters and the phone text is exactly 11. For example, code 12345
                // disables it.
                if (s.toString().trim().length() >= 6
                        && editPhoneNumber.getText().toString().length() == 11)// 验证码是6位
                    login.setEnabled(true);
                else
                    login.setEnabled(false);
                editIdentifyingCode.setFocusStatus();
                RobustUtils.dismissView(getErroText());
            }
        });
        userProtol.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().visitUserPort();
            }
        });

    }

    @Override
    protected MobileLoginPresenterImpl entrustPresenter() {
        return new MobileLoginPresenterImpl(this);
    }

    public TextView getErroText() {
        return erroText;
    }

    @Override
    public void onClick(View view) {
        // Ids are looked up by name at click time and checked separately; the phone text is sent
        // as typed, without trimming.
        if (view.getId() == IdentifierUtil
                .getId("robust_button_obtain_identifying_code")) {
            analyticsDefaltSence(AnalyticsArrays.MOBILE_LOGIN_VERIFYCODE[0], AnalyticsArrays.MOBILE_LOGIN_VERIFYCODE[1]);
            getPresenter().sendSmsVerify(editPhoneNumber.getText().toString(), SmsType.MOBILELOGIN.getName());
        }
        if (view.getId() == IdentifierUtil.getId("robust_button_login")) {
            analyticsDefaltSence(AnalyticsArrays.MOBILE_LOGIN[0], AnalyticsArrays.MOBILE_LOGIN[1]);

            // The code is sent untrimmed even though the watcher checked its trimmed length, so "
            // 123456" passes the check and is sent with its leading space.
            getPresenter().mobileLogin(editPhoneNumber.getText().toString(), editIdentifyingCode.getText().toString());

        }
    }


    /**
     * 按下返回键的操作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back calls toPrePage, and the event still goes on to the superclass.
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

    public String[] getSence() {
        return new String[]{"mobile_sms_login_sence", "使用手机号验证码登录页面"};
    }

    @Override
    public void onPageVisibleToUser() {
        initView();

        editIdentifyingCode.setEnabled(true);
        editIdentifyingCode.setFocusable(true);
        editPhoneNumber.setEnabled(true);
        editIdentifyingCode.requestFocus();
        // Focus is asked for on the code field and then the phone field, so the phone field ends
        // up focused. The code field is enabled again here because the username page disables it
        // while that page is shown.
        editPhoneNumber.requestFocus();
    }

    /**
     * The empty body skips the base cleanup, so the presenter and dialog are left alone when the
     * page hides; the presenter is released only in onDestory.
     */
    @Override
    public void onPageDisappearToUser() {

    }

    @Override
    public void onDestory() {
        getPresenter().onDestory();
    }

    @Override
    public void sendSmsEnable(boolean isClickEnable) {
        obainCode.setEnabled(isClickEnable);
    }

    @Override
    public void mobileLoginEnable(boolean booleanEnable) {
        login.setEnabled(booleanEnable);
    }

    @Override
    public void changeSendSmsText(String text) {
        obainCode.setText(text);
    }

    /**
     * Success hands control to the presenter's loginNext. The activity is not finished here,
     * unlike on the username page.
     */
    @Override
    public void onLoginedSuccess(MobileLoginInfo info) {
        getPresenter().loginNext();
    }

    @Override
    public void onLoginedFail(int resultCode, String resultMessage) {
        // no op
    }

    @Override
    public void setIsTimering(boolean isTimering) {
        this.isTimering = isTimering;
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
        // Needs an Activity context; a failure is printed, not thrown.
        try {
            ((Activity) getContext()).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
