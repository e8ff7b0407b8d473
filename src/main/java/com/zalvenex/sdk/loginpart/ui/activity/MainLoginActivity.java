/*
 * Builds the login home screen by adding four login pages to a CustomPager and four matching tab
 * labels to a TabIndictor, in the same order, then linking the indicator to the pager. onCreate
 * first lays out the views. It then records an analytics event and starts UpdateMonitor with a
 * do-nothing view and callback. Last, it may jump to the username tab, depending on the launching
 * intent. The activity owns no presenter of its own, and onDestroy notifies the pager before the
 * base class is destroyed.
 */
package com.zalvenex.sdk.loginpart.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.presenter.FastPresenterImpl;
import com.zalvenex.rebuild.remvp.presenter.MobileLoginPresenterImpl;
import com.zalvenex.rebuild.remvp.presenter.UsernameLoginPresenterImpl;
import com.zalvenex.rebuild.remvp.presenter.WechatPresenterImpl;
import com.zalvenex.rebuild.utils.specially.CommonCallback;
import com.zalvenex.rebuild.utils.update.UpdateMonitor;
import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.common.view.CustomPager;
import com.zalvenex.sdk.common.view.TabIndictor;
import com.zalvenex.sdk.loginpart.ui.frameview.BaseFrameView;
import com.zalvenex.sdk.loginpart.ui.frameview.FastLoginFrameView;
import com.zalvenex.sdk.loginpart.ui.frameview.SmsLoginFrameView;
import com.zalvenex.sdk.loginpart.ui.frameview.UserLoginFrameView;
import com.zalvenex.sdk.loginpart.ui.frameview.WechatLoginFrameView;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

/**
 * @类名: MainLoginActivity
 * @描述: 登录主页
 */
public class MainLoginActivity extends LoginPartBaseActivity {

    private static final String TAG = MainLoginActivity.class.getSimpleName();


    private CustomPager pagerContainer;
    private TabIndictor pagerIndictor;
    /**
     * Tab labels, filled in initView in the same order as the pages are added to pagerContainer.
     */
    private String[] tabs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IdentifierUtil.getLayoutId("robust_activity_login"));
        init();
        // Either extra may be absent, which makes getStringExtra return null; the equals calls are
        // written with the constant first, so a null simply fails the check.
        if (getIntent()!=null){
            String extra = getIntent().getStringExtra("targetTo");
            String intent_source = getIntent().getStringExtra("intent_key_source");
            // Either a "userLogin" target or arrival from ModifyPswActivity opens on tab index 3,
            // the username page added in initView.
            if ("userLogin".equals(extra)||ModifyPswActivity.class.getSimpleName().equals(intent_source)){
                // Tab 3 is selected twice: once right away and once from the indicator's message
                // queue at least 100 ms later, after onCreate has returned and the first layout
                // has had a chance to run.
                pagerIndictor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pagerIndictor.setTabSelected(3);
                    }
                },100);
                pagerIndictor.setTabSelected(3);
            }
        }
    }

    @Override
    protected Object entrustPresenter() {
        // No presenter here; each login page in initView is built with its own presenter type, and
        // this screen only hosts them.
        return null;
    }


    private void init() {
        // initView must run first because it assigns pagerIndictor, which onCreate uses right
        // after init returns.
        initView();
        //初始化分析
        initData();

    }


    private void initView() {

        pagerContainer= (CustomPager)findViewById(IdentifierUtil.getId("robust_pager_container"));
        pagerIndictor=(TabIndictor)findViewById(IdentifierUtil.getId("robust_pager_indictor"));


        // Only the username page is given a copy of these match-parent params; the other three
        // pages are added without explicit params.
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        //快速登录
        BaseFrameView<FastPresenterImpl> fastLogin = new FastLoginFrameView(this);
        //短信登录
        BaseFrameView<MobileLoginPresenterImpl> smsLogin = new SmsLoginFrameView(this);
        //微信登录
        BaseFrameView<WechatPresenterImpl> wechartLogin = new WechatLoginFrameView(this);
        //用户名登录
        BaseFrameView<UsernameLoginPresenterImpl> userNameLogin = new UserLoginFrameView(this);

        userNameLogin.setLayoutParams(new  ViewGroup.LayoutParams(layoutParams));
        //控件容器
        pagerContainer.addView(fastLogin);
        // The add order fixes the page indexes: 0 quick, 1 WeChat, 2 SMS, 3 username, matching
        // tabs[0..3] below and the index 3 used in onCreate.
        pagerContainer.addView(wechartLogin);
        pagerContainer.addView(smsLogin);
        pagerContainer.addView(userNameLogin);
        //tabs数组
        tabs=new String[4];
        tabs[0]="快速登录";
        tabs[1]="微信登录";
        tabs[2]="手机登录";
        tabs[3]="用户登录";

        // Tabs are added in the same order as the pages, so tab index and page index refer to the
        // same login method.
        pagerIndictor.addTab(tabs[0]);
        pagerIndictor.addTab(tabs[1]);
        pagerIndictor.addTab(tabs[2]);
        pagerIndictor.addTab(tabs[3]);


        // Index 1 is the WeChat page, given the add order above; it is set before setPager links
        // the indicator to the pager.
        pagerContainer.setDefaultIndex(1);
        pagerIndictor.setPager(pagerContainer);
        // A listener with an empty body, so a tab click triggers nothing beyond what TabIndictor
        // does itself.
        pagerIndictor.setTabIndictorListener(new TabIndictor.TabIndictorListener() {
            @Override
            public void onClick(int tabIndex, String tab, View clickView) {

            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    private void initData() {
        // 统计 -- app启动登录入口
        analyticsDefaltSence(AnalyticsArrays.DEVICE_INIT[0], AnalyticsArrays.DEVICE_INIT[1]);

        /**
         * update_monitor
         */
        try {
            // No-op view: any toast, progress or result that the update check reports is dropped,
            // so the check shows no feedback through this screen.
            IBaseView view = new IBaseView() {
                @Override
                public void toast(String msg, String tag) {

                }

                @Override
                public void showProgress(String tag) {

                }

                @Override
                public void cancelProgress(String tag) {

                }

                @Override
                public void loadDataSuccess(Object data, String tag, int code) {

                }

                @Override
                public void loadDataError(Throwable t, String tag, int code) {

                }
            };
            CommonCallback callBack = new CommonCallback() {
                @Override
                public void callBack(Object... params) {

                }
            };

            // An exception thrown while starting the update check is printed and swallowed, so the
            // login screen still finishes opening.
            UpdateMonitor.update(this, view, callBack,true);
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    @Override
    public void toPrePage() {

        // Going back from the login home simply closes this activity.
        finish();
    }

    @Override
    public String[] getSence() {
        // Scene key and its display label, returned as a two-element array.
        return new String[]{"login_main_sence", "登录主页"};
    }

    @Override
    protected void onDestroy() {
        // pagerContainer is only assigned in initView, hence the null check before notifying it.
        if (pagerContainer!=null){
            pagerContainer.onActivityDestory();
        }


        super.onDestroy();
    }
}
