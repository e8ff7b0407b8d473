/*
 * Second step of password recovery: the user picks an account from a drop-down and enters a new
 * password twice, then the reset goes to a ForgetPsw2PresenterImpl. The presenter reads the
 * launching intent and fills the drop-down through bindAccountInfomations. On success it moves on
 * through resetNext. A TextView (displayBits) acts as the visible field and opens a WrapSpinner
 * popup, and the spinner's selection is copied back into that text. That text supplies the user
 * name on submit, and back navigation always restarts the first step.
 */
package com.zalvenex.sdk.loginpart.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvenex.rebuild.entity.ForgetPsw2Info;
import com.zalvenex.rebuild.remvp.presenter.ForgetPsw2PresenterImpl;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.ForgetPsw2View;
import com.zalvenex.sdk.RobustUtils;
import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.common.view.CursorTextWatcher;
import com.zalvenex.sdk.common.view.RichEditText;
import com.zalvenex.sdk.common.view.WrapSpinner;
import com.zalvenex.sdk.tools.kiss.utils.DrawableUtil;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

import java.util.List;

/**
 * 点击下次后，进入修改密码页面
 */

public class ForgetPswActivity2 extends LoginPartBaseActivity<ForgetPsw2PresenterImpl> implements View.OnClickListener, ForgetPsw2View {

	private TextView displayBits;
	private Spinner spinner;
	/**
	 * Built in bindAccountInfomations and stays null until the presenter supplies the names.
	 */
	private ArrayAdapter mAdapter;
	private RelativeLayout existingAccountLayout;

	private WrapSpinner mWrapSpinner;
	private List<String> names;
	private String ticket;
	/**
	 * Flag for the eye button. It starts false, so the first click applies the masking
	 * transformation to the new password field.
	 */
	private boolean isHidePsw = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(IdentifierUtil.getLayoutId("robust_reset_password_layout"));

		existingAccountLayout = (RelativeLayout) findViewById(IdentifierUtil.getId("robust_edittext_already_existing_account_layout"));
		displayBits = (TextView) findViewById(IdentifierUtil.getId("drop_down_display_bits"));
		spinner = (Spinner) findViewById(IdentifierUtil.getId("robust_spinner"));
		mWrapSpinner = new WrapSpinner(spinner);
		mWrapSpinner.setListSelector(DrawableUtil.fromColor(Color.TRANSPARENT));
		// Converts 197 dp to pixels for the popup height, so the height scales with screen
		// density.
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 197, this.getResources().getDisplayMetrics());
		mWrapSpinner.setHeight(height);

		displayBits.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the popup only while the spinner is shown and otherwise dismisses it. The
				// selected state set here is cleared again by the dismiss listener.
				if (!spinner.isShown()) {
					mWrapSpinner.dismiss();
				} else {
					mWrapSpinner.show();
					mWrapSpinner.setDivider(DrawableUtil.fromColor(Color.TRANSPARENT));
					displayBits.setSelected(true);
				}
			}
		});
		displayBits.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets the touch go on to the click listener after the keyboard is
				// hidden and focus is dropped.
				RobustUtils.hideInputKeyboard(ForgetPswActivity2.this, getEdittextNewPassword());
				getEdittextNewPassword().clearFocus();
				return false;
			}
		});

		mWrapSpinner.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				displayBits.setSelected(false);
			}
		});
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Casts the selected row view to TextView, so the adapter's item layout must be a
				// TextView, as android.R.layout.simple_spinner_item is.
				TextView textView = (TextView) view;
				String selected = textView.getText().toString().trim();
				displayBits.setText(selected);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		findViewById(IdentifierUtil.getId("robust_button_modify")).setOnClickListener(this);
		findViewById(IdentifierUtil.getId("robust_button_eye_new_password")).setOnClickListener(this);
		initData();
		// Both watchers use the base getErroText view, which is found by the
		// robust_new_password_cue_text id.
		getEdittextNewPassword().addTextChangedListener(new CursorTextWatcher(getErroText(), getEdittextNewPassword()));
		getEdittextRestPassword().addTextChangedListener(new CursorTextWatcher(getErroText(), getEdittextRestPassword()));
		// Runs after all listeners are set, so whatever the presenter binds lands on a ready
		// spinner.
		getPresenter().parseIntent(getIntent());
	}

	@Override
	protected ForgetPsw2PresenterImpl entrustPresenter() {
		return new ForgetPsw2PresenterImpl(this);
	}

	/**
	 * Stores the ticket and names extras in fields. A null intent only shows a toast and leaves
	 * both unset.
	 */
	private void initData() {
		Intent intent = getIntent();
		if (intent == null) {
			Toast.makeText(this, "未发现凭证！", Toast.LENGTH_SHORT).show();
		} else {
			ticket = intent.getStringExtra("ticket");
			names = intent.getStringArrayListExtra("names");
			initializAccountAdapter();
		}
	}

	private void initializAccountAdapter() {
	}

	public RichEditText getEdittextNewPassword() {
		return (RichEditText) findViewById(IdentifierUtil.getId("robust_edittext_new_password"));
	}

	public RichEditText getEdittextRestPassword() {
		return (RichEditText) findViewById(IdentifierUtil.getId("robust_reset_password_title_edittext"));
	}


	@Override
	public TextView getErroText() {
		return super.getErroText();
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == IdentifierUtil.getId("robust_button_modify")) {
            analyticsDefaltSence(AnalyticsArrays.MODIFY_PASSWORD_CLICK[0], AnalyticsArrays.MODIFY_PASSWORD_CLICK[1]);
			// The user name is whatever text displayBits shows, which the spinner selection
			// listener sets.
			String userName = displayBits.getText().toString().trim();
			// The password sent is read from the reset field. The new password field serves as the
			// repeat that it is compared against.
			String newPassword = getEdittextRestPassword().getText().toString().trim();
			String newPasswordAgin = getEdittextNewPassword().getText().toString().trim();
			if (checkRule(newPassword, newPasswordAgin)) {
				getPresenter().resetPassword(userName, newPassword);
			}
		}
		if (view.getId() == IdentifierUtil.getId("robust_button_eye_new_password")) {
			CharSequence charSequence = getEdittextNewPassword().getText();
			// Does nothing on an empty field, so the flag only flips when there is text to reveal
			// or mask.
			if (!TextUtils.isEmpty(charSequence)) {
				if (isHidePsw) {
					getEdittextNewPassword().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				} else {
					getEdittextNewPassword().setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
				isHidePsw = !isHidePsw;
			}
		}
	}

	private boolean checkRule(String newPassword, String newPasswordAgin) {
		boolean result = false;
		// Example: "12345" fails on length; "123456" against "123457" passes the length check but
		// fails the match; two equal strings of 6 or more characters pass.
		if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(newPasswordAgin) || newPassword.length() < 6 || newPasswordAgin.length() < 6) {
			Toast.makeText(this, "密码不能为空且必须大于6位！", Toast.LENGTH_SHORT).show();
		} else if (!newPassword.equals(newPasswordAgin)) {
			Toast.makeText(getContext(), "两次输入密码必须一致！", Toast.LENGTH_SHORT).show();
		} else {
			result = true;
		}
		return result;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			toPrePage();
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void toPrePage() {
		// Starts the first step as a new activity and finishes this one, instead of returning to
		// an existing page on the back stack.
		Intent toPrePage = new Intent(getBaseContext(), ForgetPswActivity1.class);
		startActivity(toPrePage);
		finish();
	}

	@Override
	public String[] getSence() {
		return new String[]{"forget_psw_page2_reset_psw_sence", "找回密码重置密码页面"};
	}

	@Override
	public void bindAccountInfomations( List<String> names) {
		// Copies the list into an array for ArrayAdapter. Rows use the platform item layout and
		// the SDK drop-down layout.
		String[] array = names.toArray(new String[0]);
		mAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, array);
		mAdapter.setDropDownViewResource(IdentifierUtil.getLayoutId("robust_spinner_down_view"));
		spinner.setAdapter(mAdapter);
	}

	@Override
	public void onResetPasswordSuccess(ForgetPsw2Info info) {
		// The info is not read here; the presenter decides the next page.
		getPresenter().resetNext();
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
		Toast.makeText(this, ErroConvert.readErro(err, code), Toast.LENGTH_SHORT).show();
	}
}
