/*
 * Common base for the login and recovery pages. onCreate takes the login network helper and login
 * model from RobustAppState and builds the presenter through entrustPresenter, all before the
 * platform onCreate. setContentView then wires optional close and back icons to the abstract
 * toPrePage. The base also holds a single progress dialog and forwards analytics calls. onDestroy
 * dismisses the dialog and releases the presenter.
 */
package com.zalvenex.sdk.loginpart.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.sdk.NetDataManager;
import com.zalvenex.sdk.RobustAppState;
import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.common.analytics.AnalyticsInterface;
import com.zalvenex.sdk.common.analytics.SenceAnalyticsUtil;
import com.zalvenex.sdk.common.view.DialogFactory;
import com.zalvenex.sdk.loginpart.LoginModel;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

/**
 * 登录注册模块 统一父类
 */

public abstract class LoginPartBaseActivity<P> extends Activity implements AnalyticsInterface {
	private NetDataManager.LoginPartNet mLoginNet;
	private Dialog mProgressDialog;
	private LoginModel mLoginModel;
	/**
	 * The type is left open; onDestroy only notifies a presenter that is a BasePresenter.
	 */
	private P mPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mLoginNet = RobustAppState.getInstance().getNetDataManager().getLoginNet();
		mLoginModel = RobustAppState.getInstance().getRoubstModel().getLoginModel();
		// Done before super.onCreate so that subclass onCreate code can use getPresenter right
		// away.
		mPresenter = entrustPresenter();
		super.onCreate(savedInstanceState);
	}

	protected P entrustPresenter() {
		// Subclasses without a presenter keep this null default.
		return null;
	}

	public P getPresenter() {
		return mPresenter;
	}


	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Runs after inflation, because the icons can only be found once the layout is set.
		// Layouts without them are skipped by the null checks.
		setDeleteButton();
		setBackButton();
	}

	public NetDataManager.LoginPartNet getLoginNet() {
		return mLoginNet;
	}

	public LoginModel getLoginModel() {
		return mLoginModel;
	}

	private void setDeleteButton() {
		View view = findViewById(IdentifierUtil.getId("robust_img_delete"));
		if (view != null) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					toPrePage();
                    analyticsDefaltSence(AnalyticsArrays.CLOSE_BUTTON_CLICK[0], AnalyticsArrays.CLOSE_BUTTON_CLICK[1]);
				}
			});
		}
	}

	private void setBackButton() {
		View view = findViewById(IdentifierUtil.getId("robust_img_back"));
		if (view != null) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					toPrePage();
                    analyticsDefaltSence(AnalyticsArrays.BACK_BUTTON_CLICK[0], AnalyticsArrays.BACK_BUTTON_CLICK[1]);
                }
			});
		}
	}

	/**
	 * Looked up on each call by a fixed id, and null when the current layout lacks that view.
	 */
	public TextView getErroText() {
		return (TextView) findViewById(IdentifierUtil.getId("robust_new_password_cue_text"));
	}

	@Override
	public abstract String[] getSence();

	public abstract void toPrePage();


	@Override
	public void analyticsDefaltSence(String buttonKey, String buttonValue) {
		SenceAnalyticsUtil.analyticsDefaltSence(this, buttonKey, buttonValue);
	}

	@Override
	public void analytics(String senceKey, String senceValue, String buttonKey, String buttonValue) {
		SenceAnalyticsUtil.analytics(senceKey, senceValue, buttonKey, buttonValue);
	}

	public void showProgressDialog() {
		// Dismissing first keeps at most one dialog referenced, so repeated calls do not leave an
		// older dialog showing.
		dismissProgressDialog();
		try {
			mProgressDialog = DialogFactory.createProgressDialog(this);
			// Not cancelable, so the user cannot close it and it stays until dismissProgressDialog
			// runs.
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void dismissProgressDialog() {
		try {
			if (mProgressDialog != null) {
				mProgressDialog.dismiss();
			}
			// Cleared even when already null, so the next show starts from a clean field.
			mProgressDialog = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		try {
			dismissProgressDialog();
			if (mPresenter != null) {
				if (mPresenter instanceof BasePresenter) {
					((BasePresenter) mPresenter).onDestory();
				}
				// The reference is dropped whether or not the presenter is a BasePresenter, so
				// getPresenter returns null after destruction.
				mPresenter = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
}
