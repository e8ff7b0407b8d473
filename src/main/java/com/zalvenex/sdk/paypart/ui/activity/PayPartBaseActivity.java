/*
 * Base for the pay screens. In onCreate it fetches the shared pay network client and pay model
 * from RobustAppState, then asks the subclass for its presenter through entrustPresenter, all
 * before super.onCreate. Overriding setContentView wires the optional close and back views each
 * time a layout is set. Those views and the hardware back key all route to the subclass's
 * toPrePage. It also forwards analytics to SenceAnalyticsUtil, owns at most one progress dialog,
 * and on destroy dismisses it and asks the presenter to clean up.
 */
package com.zalvenex.sdk.paypart.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.sdk.NetDataManager;
import com.zalvenex.sdk.RobustAppState;
import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.common.analytics.AnalyticsInterface;
import com.zalvenex.sdk.common.analytics.SenceAnalyticsUtil;
import com.zalvenex.sdk.paypart.PayModel;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

/**
 * 支付模块的，基类Activity
 */

public abstract class PayPartBaseActivity<P> extends Activity implements AnalyticsInterface {

    /**
     * Null whenever no dialog is showing; showProgressDialog and dismissProgressDialog keep it
     * that way.
     */
    private ProgressDialog mProgressDialog;
    private NetDataManager.PayPartNet mPayNet;
    private PayModel mPayModel;
    private P mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.mPayNet = RobustAppState.getInstance().getNetDataManager().getPayNet();
        this.mPayModel = RobustAppState.getInstance().getRoubstModel().getPayModel();
        // Runs before super.onCreate and before any layout exists, so a presenter must not touch
        // views in its constructor.
        this.mPresenter = entrustPresenter();
        super.onCreate(savedInstanceState);
    }

    /**
     * The default null suits screens without a presenter; getPresenter then returns null.
     */
    protected P entrustPresenter() {
        return null;
    }

    public P getPresenter() {
        return mPresenter;
    }


    @Override
    public void setContentView(int layoutResID) {
        // The helpers run after super.setContentView because findViewById only sees views once the
        // layout is inflated. Every subclass that sets a layout gets the close and back handling
        // automatically.
        super.setContentView(layoutResID);
        //设置删除按钮
        setDeleteButton();
        //设置返回按钮功能
        setBackButton();
    }


    public NetDataManager.PayPartNet getPayNet() {
        return mPayNet;
    }

    public PayModel getPayModel() {
        return mPayModel;
    }

    /**
     * 设置关闭按钮
     */
    private void setDeleteButton() {
        View view = findViewById(IdentifierUtil.getId("robust_img_delete"));
        // Layouts without this view are skipped without error.
        if (null != view) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The subclass's navigation runs first, then the close-button event is
                    // recorded.
                    toPrePage();
                    analyticsDefaltSence(AnalyticsArrays.CLOSE_BUTTON_CLICK[0], AnalyticsArrays.CLOSE_BUTTON_CLICK[1]);
                }
            });
        }
    }


    /**
     * 设置返回按钮
     */
    private void setBackButton() {
        View view = findViewById(IdentifierUtil.getId("robust_img_back"));
        // Layouts without a back view are skipped; when one exists, it behaves like the hardware
        // back key, plus an analytics event.
        if (null != view) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toPrePage();
                    analyticsDefaltSence(AnalyticsArrays.BACK_BUTTON_CLICK[0], AnalyticsArrays.BACK_BUTTON_CLICK[1]);
                }
            });
        }
    }

    public abstract void toPrePage();


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Returning true consumes the back key, so the default finish never runs and toPrePage
        // alone decides what happens. Screens with an empty toPrePage therefore cannot be left
        // with back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toPrePage();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }


    @Override
    public abstract String[] getSence();

    @Override
    public void analyticsDefaltSence(String actionId, String actionName) {
        // Passes this activity along with the action id and name, while analytics below takes the
        // scene id and name explicitly.
        SenceAnalyticsUtil.analyticsDefaltSence(this, actionId, actionName);
    }


    @Override
    public void analytics(String senceId, String senceName, String actionId, String actionName) {
        SenceAnalyticsUtil.analytics(senceId, senceName, actionId, actionName);
    }

    /**
     * 显示进度对话框
     */
    public void showProgressDialog() {
        // Any existing dialog is dismissed first, so repeated calls never stack dialogs.
        // setCancelable(false) stops the back key from closing it.
        dismissProgressDialog();
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * 隐藏加载对话框
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Cleared even when no dialog existed, so a later dismiss call does nothing.
        mProgressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away, because a dialog still showing on
        // a destroyed activity leaks its window.
        dismissProgressDialog();
        // Any exception from presenter cleanup is printed and swallowed, so super.onDestroy always
        // runs.
        try {
            if (mPresenter != null && mPresenter instanceof IBaseView) {
                ((BasePresenter) mPresenter).onDestory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
