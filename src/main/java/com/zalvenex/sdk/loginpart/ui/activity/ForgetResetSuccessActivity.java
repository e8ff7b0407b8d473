/*
 * Final page of password recovery, shown after a reset succeeds. Both the login button and the
 * back key start MainLoginActivity with targetTo set to userLogin and finish this page. The login
 * button first logs out any signed-in user. It uses the raw base type and keeps the base null
 * presenter, so getPresenter returns null here.
 */
package com.zalvenex.sdk.loginpart.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

/**
 * 重置密码成功页面
 */

public class ForgetResetSuccessActivity extends LoginPartBaseActivity implements View.OnClickListener {
	private LinearLayout titleLayout;
	private ImageView accountImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(IdentifierUtil.getLayoutId("robust_reset_password_success_layout"));

		titleLayout = (LinearLayout) findViewById(IdentifierUtil.getId("robust_title_layout"));
		accountImage = (ImageView) findViewById(IdentifierUtil.getId("robust_account_image"));
		findViewById(IdentifierUtil.getId("robust_button_please_login_again")).setOnClickListener(this);
	}


	@Override
	public void onClick(View view) {
		if (view.getId() == IdentifierUtil.getId("robust_button_please_login_again")) {
			// Logs out a signed-in user before leaving. The analytics call after toNextPage still
			// runs, because finish() does not stop this method.
			if (getLoginModel().isLogin()) getLoginModel().logout();
			toNextPage();
            analyticsDefaltSence(AnalyticsArrays.REPEAT_TO_LOGIN[0], AnalyticsArrays.REPEAT_TO_LOGIN[1]);
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// After the new activity starts, the key still passes to super.onKeyDown.
			toNextPage();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void toNextPage() {
		toPrePage();
	}

	@Override
	public void toPrePage() {
		Intent toPrePage = new Intent(getBaseContext(), MainLoginActivity.class);
		// MainLoginActivity receives the extra key targetTo with the value userLogin.
		toPrePage.putExtra("targetTo", "userLogin");
		startActivity(toPrePage);
		finish();
	}


	@Override
	public String[] getSence() {
		return new String[]{"forget_psw_page3_reset_success_sence", "找回密码重置密码成功页面"};
	}
}
