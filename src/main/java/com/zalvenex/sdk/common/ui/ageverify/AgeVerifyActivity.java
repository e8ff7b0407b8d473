/*
 * Shows a form that takes a name and an ID card number, checks them locally and asks the presenter
 * to certify the user as an adult. onCreate loads the layout, binds the views and only then passes
 * the launching intent to the presenter. The submit button sends input to adultCert only after it
 * passes the local checks, and on success the presenter's completeNext picks the next step.
 * Request progress and errors come back through the AdultCertView callbacks and are shown as a
 * progress dialog and toasts. The notice link and back navigation are handed to the presenter,
 * with this activity as the context.
 */
package com.zalvenex.sdk.common.ui.ageverify;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvenex.rebuild.entity.AdultCertInfo;
import com.zalvenex.rebuild.remvp.presenter.AdultCertPresenterImpl;
import com.zalvenex.rebuild.remvp.util.ErroConvert;
import com.zalvenex.rebuild.remvp.view.AdultCertView;
import com.zalvenex.rebuild.utils.RegexUtils;
import com.zalvenex.sdk.common.ui.realname.RNSupporter;
import com.zalvenex.sdk.loginpart.ui.activity.LoginPartBaseActivity;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

/**
 * 实名未成年人保护规范弹窗（实名认证）
 */
public class AgeVerifyActivity extends LoginPartBaseActivity<AdultCertPresenterImpl>
		implements AdultCertView {
	
	private EditText etName;
	private EditText etCertNo;
	private TextView tvNonAgeProtol;    //未成年保护协议
	private Button btAgeVerify;       //去认证按钮
	private RNSupporter rns;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout and view ids are looked up by resource name through IdentifierUtil, so
		// renaming a resource breaks these lookups at run time rather than at compile time.
		setContentView(IdentifierUtil.getLayoutId("robust_age_verify_layout"));
		init();
	}

	
	@Override
	protected AdultCertPresenterImpl entrustPresenter() {
		return new AdultCertPresenterImpl(this);
	}

	private void init(){
		// Views are bound before the presenter gets the intent, so the fields are already set when
		// it starts work.
		initView();
		getPresenter().parseIntent(getIntent());
	}
	
	
	/**
	 * 绑定控件
	 */
	private void initView(){
		etName=(EditText)findViewById(IdentifierUtil.getId("robust_age_verify_edit_name"));
		etCertNo=(EditText)findViewById(IdentifierUtil.getId("robust_age_verify_edit_certno"));
		tvNonAgeProtol=(TextView)findViewById(IdentifierUtil.getId("robust_age_verify_nonage_protol"));
		btAgeVerify=(Button)findViewById(IdentifierUtil.getId("robust_age_verify_do"));
		tvNonAgeProtol.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The activity itself is passed so the presenter can start the notice screen from
				// it.
				getPresenter().toJuvenilesNotice(AgeVerifyActivity.this);
			}
		});
		btAgeVerify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                // Both fields are trimmed first, so a name of only spaces counts as empty.
                String name = etName.getText().toString().trim();
                String idCard = etCertNo.getText().toString().trim();
                // Checks run in order and stop at the first failure. An empty name toasts and
                // stops, and the ID is then not checked.
                if(TextUtils.isEmpty(name)) {
                    Toast.makeText(AgeVerifyActivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                } else if(TextUtils.isEmpty(idCard) || !(RegexUtils.isIDCard15(idCard) || RegexUtils.isIDCard18(idCard))) {
                    // The ID is rejected when it is empty or fails both RegexUtils checks, the
                    // 15-digit and the 18-digit one.
                    Toast.makeText(AgeVerifyActivity.this, "请输入正确的15位或18位身份证号码", Toast.LENGTH_SHORT).show();
                } else {
                    //验证身份证
                    getPresenter().adultCert(name, idCard);
                }
            }
		});
	}


	@Override
	public void toPrePage() {
		getPresenter().toPrePage(this);
	}


	@Override
	public String[] getSence() {
		// This screen reports no analytics scene, only an empty array.
		return new String[0];
	}


	@Override
	public void onAdultCertSuccess(AdultCertInfo info) {
		// Certification success moves the flow on through the presenter, not through the generic
		// loadDataSuccess.
		getPresenter().completeNext(this);
	}


	@Override
	public void toast(String msg, String requestTag) {
		// requestTag is ignored, so every request's message is shown the same way.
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
	public void loadDataSuccess(Object obj, String tag, int code) {
		
	}


	@Override
	public void loadDataError(Throwable e, String tag, int code) {
		// code is passed through to ErroConvert together with the error, and the text it
		// returns is shown as is.
		String errorMessage = ErroConvert.readErro(e, code);
		Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
	}


	@Override
	public Context getContext() {
		return this;
	}

}
