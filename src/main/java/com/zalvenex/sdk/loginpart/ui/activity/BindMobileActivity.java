/*
 * Phone-binding screen that acts as the view for BindPhonePresenterImpl. Two text watchers keep
 * the buttons in step with the input: the send-code button follows an 11-character phone number,
 * and the bind button also needs a code of at least 6 trimmed characters. Clicks pass the trimmed
 * texts to the presenter's sendSmsVerify, using the BOUND SMS type name, or to bindMobile. On
 * success, the presenter's bindNext decides what follows. The back key and toPrePage both hand
 * navigation to the presenter, and request errors appear as toasts through ErroConvert.
 */
package com.zalvenex.sdk.loginpart.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvenex.rebuild.data.SmsType;
import com.zalvenex.rebuild.entity.BindPhoneInfo;
import com.zalvenex.rebuild.remvp.presenter.BindPhonePresenterImpl;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.BindPhoneView;
import com.zalvenex.sdk.RobustUtils;
import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.common.view.RichEditText;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

/**
 * Function : 绑定手机号页面
 */
public class BindMobileActivity extends LoginPartBaseActivity<BindPhonePresenterImpl> implements View.OnClickListener,BindPhoneView {

    private TextView titleText;
    /**
     * 手机输入布局
     */
    private RelativeLayout phoneNumberLayout;
    private TextView phoneNumberTitleText;
    // 验证码输入布局
    private RelativeLayout identifyingCodeLayout;
    private TextView identifyingCodeTitleText;
    // 获取验证码
    private Button obainCode;
    // 错误提示文本
    private TextView erroText;
    // 完成
    private Button bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and view ids are looked up by resource name through IdentifierUtil rather than
        // through R constants.
        setContentView(IdentifierUtil.getLayoutId("robust_bind_phone_nember_layout"));

        titleText = (TextView) findViewById(IdentifierUtil.getId("robust_title_text"));
        phoneNumberLayout = (RelativeLayout) findViewById(IdentifierUtil.getId("robust_phone_number_layout"));
        phoneNumberTitleText = (TextView) findViewById(IdentifierUtil.getId("robust_phone_number_title_text"));

        identifyingCodeLayout = (RelativeLayout) findViewById(IdentifierUtil.getId("robust_identifying_code_layout"));
        identifyingCodeTitleText = (TextView) findViewById(IdentifierUtil.getId("robust_identifying_code_title_text"));

        obainCode = (Button) findViewById(IdentifierUtil.getId("robust_button_obtain_identifying_code"));
        obainCode.setOnClickListener(this);
        erroText = (TextView) findViewById(IdentifierUtil.getId("robust_identifying_code_error_cue_text"));

        bind = (Button) findViewById(IdentifierUtil.getId("robust_button_complete"));
        bind.setOnClickListener(this);

        // Each edit reruns the button rules, so clearing or shortening the number disables both
        // buttons at once.
        getEdittextPhoneNumber().addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This counts untrimmed length, so spaces count. For example, ten digits plus a
                // trailing space pass this check, yet getPhoneNumText then sends only the ten
                // digits.
                if (s.toString().length() == 11) {
                    sendSmsEnable(true);
                    // Bind is only switched on here when the code field already holds 6 or more
                    // trimmed characters. A shorter code leaves bind as it was.
                    if (getEdittextIdentifyingCode().getText().toString().trim().length() >= 6) {
                        bind.setEnabled(true);
                    }
                } else {
                    sendSmsEnable(false);
                    bind.setEnabled(false);
                }
                getEdittextPhoneNumber().setFocusStatus();
                // Any edit to the number hides the error text left from an earlier attempt.
                RobustUtils.dismissView(getErroText());
            }
        });


        getEdittextIdentifyingCode().addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Binding needs a code of 6 or more characters and an 11-character phone number.
                if (s.toString().trim().length() >= 6 && getEdittextPhoneNumber().getText().toString().length() == 11) {
                    bind.setEnabled(true);
                } else {
                    bind.setEnabled(false);
                }
                getEdittextIdentifyingCode().setFocusStatus();
                // Typing in the code field also hides the error text.
                RobustUtils.dismissView(getErroText());
            }
        });
    }

    @Override
    protected BindPhonePresenterImpl entrustPresenter() {
        return new BindPhonePresenterImpl(this);
    }
    /**
     * Finds the view again on every call instead of caching it, so each watcher call does several
     * lookups.
     */
    public RichEditText getEdittextPhoneNumber() {
        return (RichEditText) findViewById(IdentifierUtil.getId("robust_edittext_phone_number"));
    }

    public RichEditText getEdittextIdentifyingCode() {
        return (RichEditText) findViewById(IdentifierUtil.getId("robust_edittext_identifying_code"));
    }

    public Button getObainCode() {
        return obainCode;
    }

    public String getPhoneNumText(){
        return getEdittextPhoneNumber().getText().toString().trim();
    }

    public String getVerifySmsCodeText(){
        return getEdittextIdentifyingCode().getText().toString().trim();
    }

    @Override
    public TextView getErroText() {
        return erroText;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Ids are resolved at runtime, so both ifs compare against freshly looked-up ids instead
        // of a switch on constants.
        if (v.getId() == IdentifierUtil.getId("robust_button_obtain_identifying_code")) {
            //发送短信点击
            analyticsDefaltSence(AnalyticsArrays.OBTAIN_VERIFYCODE_CLICK[0], AnalyticsArrays.OBTAIN_VERIFYCODE_CLICK[1]);
            String mobile = getPhoneNumText();
            // The trimmed phone text and the BOUND type name go to the presenter. Countdown and
            // button text changes come back through sendSmsEnable and changeSendSmsText.
            getPresenter().sendSmsVerify(mobile, SmsType.BOUND.getName());
        }

        if (v.getId() == IdentifierUtil.getId("robust_button_complete")) {
            //完成首次绑定
            analyticsDefaltSence(AnalyticsArrays.FINISH_BIND_TELNUMBER[0], AnalyticsArrays.FINISH_BIND_TELNUMBER[1]);
            String mobile = getPhoneNumText();
            String verifyCode = getVerifySmsCodeText();
            // Both values are trimmed, so a code typed with surrounding spaces is sent without
            // them.
            getPresenter().bindMobile(mobile, verifyCode);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After the presenter's navigation, super still runs, so the platform's default back
        // handling follows.
        if(keyCode == KeyEvent.KEYCODE_BACK){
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
        // Supplies the scene id and display name for this page's analytics events.
        return new String[]{"bind_mobile_sence", "绑定手机号页面"};
    }

    @Override
    public void sendSmsEnable(boolean Enable) {
        // Has an effect only when a presenter exists. Enabling also needs the untrimmed phone text to
        // be exactly 11 characters and no countdown running; otherwise the button is left as it is.
        if (getPresenter() != null && (!Enable || getEdittextPhoneNumber().getText().toString().length() == 11 && !getPresenter().isCountdowning())) {
            obainCode.setEnabled(Enable);
        }
    }

    @Override
    public void mobileLoginEnable(boolean enable) {

    }

    @Override
    public void changeSendSmsText(String changeText) {
        obainCode.setText(changeText);
    }

    @Override
    public void onBindSuccess(BindPhoneInfo bindPhoneInfo) {
        // The returned BindPhoneInfo is not read here; the presenter decides the next step.
        getPresenter().bindNext();
    }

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
    public void loadDataSuccess(Object entity, String requestTag, int code) {

    }

    @Override
    public void loadDataError(Throwable error, String requestTag, int code) {
        // ErroConvert turns the error and code into the text shown.
        Toast.makeText(this, ErroConvert.readErro(error,code),Toast.LENGTH_SHORT).show();
    }
}
