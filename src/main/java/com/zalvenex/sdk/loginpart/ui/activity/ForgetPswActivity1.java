/*
 * Drives the first step of password recovery: the user enters a phone number, requests an SMS code
 * of the FORGET type, and submits both to obtain a ticket. Clicks go to a ForgetPsw1PresenterImpl
 * that the base class creates. The presenter calls back through the ForgetPsw1View methods to
 * enable or relabel the send button, show progress and toast messages. On success it moves on
 * through next(). Both input fields share one error text view through CursorTextWatcher.
 */
package com.zalvenex.sdk.loginpart.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvenex.rebuild.data.SmsType;
import com.zalvenex.rebuild.entity.ForgetPsw1Info;
import com.zalvenex.rebuild.remvp.presenter.ForgetPsw1PresenterImpl;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.ForgetPsw1View;
import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.common.view.CursorTextWatcher;
import com.zalvenex.sdk.common.view.RichEditText;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

/**
 * 忘记密码1
 */

public class ForgetPswActivity1 extends LoginPartBaseActivity<ForgetPsw1PresenterImpl> implements View.OnClickListener, ForgetPsw1View {

	private TextView title;
	private Button buttonObtainIdentifyingCode;
	private ImageView accountImage;
	private TextView qqCustomServiceText;
	/**
	 * Error cue view for this page. getErroText returns it instead of the base class lookup, so
	 * the watchers on this page use this view.
	 */
	private TextView erroText;
	private TextView contactService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(IdentifierUtil.getLayoutId("robust_retrieve_password_layout"));

		title = (TextView) findViewById(IdentifierUtil.getId("robust_title"));
		buttonObtainIdentifyingCode = (Button) findViewById(IdentifierUtil.getId("robust_button_obtain_identifying_code"));
		buttonObtainIdentifyingCode.setOnClickListener(this);
		findViewById(IdentifierUtil.getId("robust_button_next_step")).setOnClickListener(this);
		accountImage = (ImageView) findViewById(IdentifierUtil.getId("robust_account_image"));
		qqCustomServiceText = (TextView) findViewById(IdentifierUtil.getId("robust_qq_custom_service_text"));
		contactService = (TextView) findViewById(IdentifierUtil.getId("contact_service"));
		contactService.setOnClickListener(this);
		erroText = (TextView) findViewById(IdentifierUtil.getId("robust_phone_number_error_cue_text"));
		initData();

		// The watchers read getErroText(), which here returns the erroText field set above. That
		// assignment must stay above this line. Both watchers share one error view.
		getEdittextPhoneNumber().addTextChangedListener(new CursorTextWatcher(getErroText(), getEdittextPhoneNumber()));
		getEdittextIdentifyingCode().addTextChangedListener(new CursorTextWatcher(getErroText(), getEdittextIdentifyingCode()));
	}

	@Override
	protected ForgetPsw1PresenterImpl entrustPresenter() {
		// Called from the base onCreate before this class's onCreate body runs, so the presenter
		// exists before any click listener is attached.
		return new ForgetPsw1PresenterImpl(this);
	}

	private void initData() {
	}

	/**
	 * Looks the view up on every call instead of caching it, so it only works after
	 * setContentView.
	 */
	public RichEditText getEdittextPhoneNumber() {
		return (RichEditText) findViewById(IdentifierUtil.getId("robust_edittext_phone_number"));
	}

	public RichEditText getEdittextIdentifyingCode() {
		return (RichEditText) findViewById(IdentifierUtil.getId("robust_edittext_identifying_code"));
	}

	@Override
	public void onClick(View view) {
		// The three checks are independent ifs on the clicked id. Each logs its analytics event
		// before handing off to the presenter.
		if (view.getId() == IdentifierUtil.getId("robust_button_obtain_identifying_code")) {
            analyticsDefaltSence(AnalyticsArrays.OBTAIN_VERIFYCODE_CLICK[0], AnalyticsArrays.OBTAIN_VERIFYCODE_CLICK[1]);
			String mobile = getPhoneNumText();
			// The number is trimmed but not validated here, so an empty string still reaches the
			// presenter.
			getPresenter().sendSmsVerify(mobile, SmsType.FORGET.getName());
		}
		if (view.getId() == IdentifierUtil.getId("robust_button_next_step")) {
            analyticsDefaltSence(AnalyticsArrays.NEXT_STEP_CLICK[0], AnalyticsArrays.NEXT_STEP_CLICK[1]);
			String mobile = getPhoneNumText();
			String verifyCode = getVerfiyCodeText();
			// Passes the trimmed phone number and code. Success comes back through
			// obianNextTicketSuccess.
			getPresenter().obainNextTicket(mobile, verifyCode);
		}
		if (view.getId() == contactService.getId()) {
            analyticsDefaltSence(AnalyticsArrays.TO_CONTACT_SERVICE[0], AnalyticsArrays.TO_CONTACT_SERVICE[1]);
			getPresenter().toUnAdultService();
		}
	}


	public String getPhoneNumText() {
		return getEdittextPhoneNumber().getText().toString().trim();
	}

	public String getVerfiyCodeText() {
		return getEdittextIdentifyingCode().getText().toString().trim();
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
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Runs the presenter's back navigation and then still returns the default key
			// handling, so the normal back behaviour also takes place.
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
		// Scene key and readable label that identify this page for AnalyticsInterface.
		return new String[]{"forget_psw_page1_verify_mobile_sence", "找回密码验证手机号页面"};
	}

	@Override
	public void sendSmsEnable(boolean enable) {
		buttonObtainIdentifyingCode.setEnabled(enable);
	}

	@Override
	public void changeSendSmsText( String text ) {
		buttonObtainIdentifyingCode.setText(text);
	}

	@Override
	public void obianNextTicketSuccess(ForgetPsw1Info info) {
		// The returned info is not read here; what happens next is left to the presenter.
		getPresenter().next();
	}

	@Override
	public void toast(String msg, String tag) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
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
	public void loadDataError( Throwable err, String tag, int code ) {
		// ErroConvert turns the throwable and code into the message that is shown.
		Toast.makeText(this, ErroConvert.readErro(err, code), Toast.LENGTH_SHORT).show();
	}
}
