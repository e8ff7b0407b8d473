/*
 * Real-name form that takes a name, an ID number, a bank card number and a card type, and submits
 * them to the presenter's composite call. A dropdown popup lets the user switch the card type
 * between debit and credit. The choice is kept in panType and shown in the selector label. Results
 * come back through UserRealView: a poll success hands over to the presenter's realNext, while
 * failures and load errors are shown as toasts. The RNSupporter comes from the intent extra
 * "supporter", the key RealNameRemindActivity uses to pass it.
 */
package com.zalvenex.sdk.common.ui.realname;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.zalvenex.rebuild.entity.PollRealInfo;
import com.zalvenex.rebuild.entity.UserRealInfo;
import com.zalvenex.rebuild.remvp.presenter.UserRealPresenterImpl;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.UserRealView;
import com.zalvenex.sdk.loginpart.ui.activity.LoginPartBaseActivity;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

public class RealNameActivity extends LoginPartBaseActivity<UserRealPresenterImpl> implements
		UserRealView {
	private Button robustRealnameSubmit;
	/**
	 * The default DEBIT must match the label set at the end of onCreate. The popup changes the two
	 * together.
	 */
	private String panType = "DEBIT";
	private RNSupporter rns;
	private String source_page;
    private EditText realnameName;
    private EditText realnameCertno;
    private EditText realnamePan;
    private TextView realnamePanSelect;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(IdentifierUtil.getLayoutId("robust_realname_layout"));
		// If the "supporter" extra is missing, rns is null.
		rns = (RNSupporter) getIntent().getSerializableExtra("supporter");
		this.robustRealnameSubmit =(Button) findViewById(IdentifierUtil.getId("robust_realname_submit"));
		this.realnameName = (EditText)findViewById(IdentifierUtil.getId("robust_realname_name"));
		this.realnameCertno = (EditText)findViewById(IdentifierUtil.getId("robust_realname_certno"));
		this.realnamePan = (EditText)findViewById(IdentifierUtil.getId("robust_realname_pan"));
		this.realnamePanSelect = (TextView) findViewById(IdentifierUtil.getId("robust_realname_pan_select"));
		this.realnamePanSelect.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The selector is hidden while the popup covers it. The dismiss listener
						// in showPanTypeSelect shows it again.
						realnamePanSelect.setVisibility(View.INVISIBLE);
						showPanTypeSelect();
					}
		});

		this.robustRealnameSubmit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Arguments go in this order: name, card number, the fixed "01", ID
						// number, card type. Fields are only trimmed here, not checked, so an
						// empty field is sent as an empty string.
						getPresenter().userRealCompositeRx(getEditextString(realnameName), getEditextString(realnamePan), "01", getEditextString(realnameCertno), panType);
					}
		});
        this.realnamePanSelect.setText("借记卡");
	}

	private void showPanTypeSelect() {
		View contentView = LayoutInflater.from(this).inflate(
				IdentifierUtil.getLayoutId("robust_realname_pantype_window_layout"), null);
		TextView panType1 = (TextView) contentView.findViewById(IdentifierUtil.getId("robust_rname_pan_type1"));
		TextView panType2 = (TextView) contentView.findViewById(IdentifierUtil.getId("robust_rname_pan_type2"));
		final PopupWindow popWnd = new PopupWindow(this);
		popWnd.setContentView(contentView);
		popWnd.setBackgroundDrawable(getResources().getDrawable(IdentifierUtil.getDrawableId("robust_realname_card_pull_bg")));
		// The popup is 60.66 by 62 dp. At density 3.0 that is 181 by 186 px after the cast drops
		// the fraction.
		popWnd.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60.66f,getResources().getDisplayMetrics()));
		popWnd.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,62f,getResources().getDisplayMetrics()));
		popWnd.setClippingEnabled(true);
		// Outside touches close the popup, and that dismissal also goes through the listener that
		// shows the selector again.
		popWnd.setOutsideTouchable(true);
		// The y offset of -29 dp moves the popup up over the hidden selector instead of placing it
		// below.
		popWnd.showAsDropDown(realnamePanSelect, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,-29f,getResources().getDisplayMetrics()));
		panType1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Each choice sets the type value sent on submit and the visible label
						// together, then closes the popup.
						panType = "DEBIT";
						realnamePanSelect.setText("借记卡");
						popWnd.dismiss();
					}
		});
		panType2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					panType = "CREDIT";
					realnamePanSelect.setText("信用卡");
					popWnd.dismiss();
				}
		});
		popWnd.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						realnamePanSelect.setVisibility(View.VISIBLE);
					}
		});
	}


	@Override
	protected UserRealPresenterImpl entrustPresenter() {
		return new UserRealPresenterImpl(this);
	}

	/**
	 * A null EditText gives "" instead of throwing.
	 */
	private String getEditextString(EditText editText) {
		return editText != null ? editText
						.getText().toString().trim() : "";
	}

	/**
	 * Back navigation requests get no handling on this screen.
	 */
	@Override
	public void toPrePage() {
	}

	@Override
	public String[] getSence() {
		return new String[0];
	}

	@Override
	public void onSubmitUserRealSuccess(UserRealInfo info) {

	}

	@Override
	public void onPollUserRealSuccess(PollRealInfo info) {
		getPresenter().realNext();
	}

	@Override
	public void onUserRealFail(String message, String tag) {
		toast(message, tag);
	}

	@Override
	public void toast(String msg, String requestTag) {
		Toast.makeText(RealNameActivity.this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showProgress(String requestTag) {
		showProgressDialog();
	}

	@Override
	public void cancelProgress(String requestTag) {
		// The request tag is logged at error level before the dialog is closed.
		Logger.e("cancelProgress : " + requestTag);
		dismissProgressDialog();
	}

	@Override
	public void loadDataSuccess(Object obj, String tag, int code) {

	}

	@Override
	public void loadDataError(Throwable e, String tag, int code) {
		String errorMessage = ErroConvert.readErro(e, code);
		Toast.makeText(RealNameActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
	}

	@Override
	public Context getContext() {
		return this;
	}
}
