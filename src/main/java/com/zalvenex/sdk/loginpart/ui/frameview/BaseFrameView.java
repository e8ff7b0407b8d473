/*
 * Base view for the login pages: a transparent LinearLayout that keeps its host Activity and a
 * presenter made once, in the constructor, by the subclass's entrustPresenter hook. Subclasses
 * reach the presenter through getPresenter, send progress requests to the host activity's dialog
 * and send analytics events through SenceAnalyticsUtil. The default hide cleanup dismisses the
 * dialog, destroys a BasePresenter and drops the reference, so getPresenter returns null after it.
 */
package com.zalvenex.sdk.loginpart.ui.frameview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zalvenex.rebuild.remvp.base.impl.BasePresenter;
import com.zalvenex.sdk.common.analytics.AnalyticsInterface;
import com.zalvenex.sdk.common.analytics.SenceAnalyticsUtil;
import com.zalvenex.sdk.loginpart.ui.activity.LoginPartBaseActivity;

/**
 * 四基类的基类
 *
 * @param <P> 页面使用的presenter类型
 */
public abstract class BaseFrameView<P> extends LinearLayout implements AnalyticsInterface, CustomPagerInterface {

    private P mPresenter;
    private Activity mActivity;

    public BaseFrameView(Context context) {
        this(context, null);
    }

    public BaseFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. entrustPresenter
     * runs here in the superclass constructor, before a subclass's own field initializers run, so
     * overrides must not read subclass fields.
     */
    public BaseFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
        mActivity = (Activity) context;
        mPresenter = entrustPresenter();
    }

    public Activity getmActivity() {
        return this.mActivity;
    }

    /**
     * The default gives no presenter; the subclasses shown override it to build one bound to
     * themselves.
     */
    protected P entrustPresenter() {
        return null;
    }

    public P getPresenter() {
        return mPresenter;
    }


    /**
     * The host must be a LoginPartBaseActivity, or the cast throws.
     */
    public void showProgressDialog() {
        ((LoginPartBaseActivity) getmActivity()).showProgressDialog();
    }

    public void dismissProgressDialog() {
        ((LoginPartBaseActivity) getmActivity()).dismissProgressDialog();
    }

    @Override
    public void analyticsDefaltSence(String name_id, String name_content) {
        SenceAnalyticsUtil.analyticsDefaltSence(this, name_id, name_content);
    }

    @Override
    public void analytics(String keySenceId, String KeySenceName, String name_id, String name_content) {
        SenceAnalyticsUtil.analytics(keySenceId, KeySenceName, name_id, name_content);
    }

    public abstract void toPrePage();

    @Override
    public void onPageDisappearToUser() {
        try {
            dismissProgressDialog();
            if (mPresenter != null) {
                if (mPresenter instanceof BasePresenter)//回收presenter
                    ((BasePresenter) mPresenter).onDestory();
                mPresenter = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    abstract public String[] getSence();
}
