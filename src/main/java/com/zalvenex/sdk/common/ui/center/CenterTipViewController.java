/*
 * Shows a small floating window at the top centre of the screen, above other windows, and opens
 * the user centre home screen when it is tapped. show() inflates the layout, sizes it to 123 by 56
 * dp, adds it through the WindowManager and sends key events to the handler set by
 * setKeyEventHandler. removePoppedViewAndClear takes the window down and then tells the
 * ViewDismissHandler. The isShow flag links the two, so repeated shows or removals do nothing. A
 * tap logs an analytics action under this class's scene, then starts the activity in a new task
 * and removes the window.
 */
package com.zalvenex.sdk.common.ui.center;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;

import com.zalvenex.sdk.common.analytics.AnalyticsArrays;
import com.zalvenex.sdk.common.analytics.AnalyticsInterface;
import com.zalvenex.sdk.common.analytics.SenceAnalyticsUtil;
import com.zalvenex.sdk.loginpart.ui.activity.UserCenterHomeActivity;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

/**
 * 用户中心入口的悬浮窗实现
 */
final class CenterTipViewController implements View.OnClickListener, AnalyticsInterface {
    private Context mContext;
    private WindowManager mWindowManager;
    private LinearLayout mWholeView;
    private ViewDismissHandler mViewDismissHandler; //view dismiss后的回调
    private boolean isShow = false;                 //是否正在显示
    private TipViewPresident.KeyEventHandler eventHandler;

    /**
     * The context is kept for inflating the view and starting activities. TipViewPresident passes
     * an application context here.
     */
    public CenterTipViewController(Context application) {
        mContext = application;
        mWindowManager = (WindowManager) application
                .getSystemService(Context.WINDOW_SERVICE);
    }


    /**
     * 设置keyevent处理器
     *
     * @param eventHandler
     */
    public void setKeyEventHandler(TipViewPresident.KeyEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * 设置view 被关闭后的回调
     *
     * @param viewDismissHandler
     */
    public void setViewDismissHandler(ViewDismissHandler viewDismissHandler) {
        this.mViewDismissHandler = viewDismissHandler;
    }


    /**
     * 弹框
     */
    public void show() {
        try {
            // isShow turns repeated show() calls into no-ops. It is set before the window is
            // added; a failed add and removePoppedViewAndClear reset it.
            if (!isShow) {
                isShow = true;
                mWholeView = (LinearLayout) View.inflate(mContext,
                        IdentifierUtil.getLayoutId("robust_suspension_window"), null);
                mWholeView.setOnClickListener(this);
                //宽高
                int aimW = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        123, mContext.getResources()
                                .getDisplayMetrics());
                int aimH = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        56, mContext.getResources()
                                .getDisplayMetrics());

                // 创建一个布局描写
                LayoutParams layoutParams = new LayoutParams(
                        aimW,
                        aimH,
                        LayoutParams.TYPE_SYSTEM_ALERT,
                        0,
                        PixelFormat.TRANSLUCENT);
                layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

                /** 设置flag **/
                layoutParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | LayoutParams.FLAG_NOT_FOCUSABLE;

                mWindowManager.addView(mWholeView, layoutParams);
                mWholeView.setOnKeyListener(new View.OnKeyListener() {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (eventHandler != null) {
                            eventHandler.onKeyEvent(event);
                        }
                        // Every key event is consumed, whether or not a handler is set.
                        return true;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            isShow = false;
        }

    }

    @Override
    public void onClick(View v) {
        try {
            // The analytics action is logged before the activity starts, so it is recorded even if
            // starting the activity throws.
            analyticsDefaltSence(AnalyticsArrays.USER_CENTER_TIPS[0],
                    AnalyticsArrays.USER_CENTER_TIPS[1]);
            Intent userCenter = new Intent(mContext, UserCenterHomeActivity.class);
            // mContext is not an Activity, so startActivity needs FLAG_ACTIVITY_NEW_TASK.
            userCenter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(userCenter);
            // 弹出用户中心，消除视图
            removePoppedViewAndClear();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void removePoppedViewAndClear() {
        try {
            // When the window is not showing this does nothing. A second call, for example from
            // the timer after a tap already closed the window, has no effect.
            if (isShow) {
                if (mWindowManager != null && mWholeView != null) {
                    mWindowManager.removeView(mWholeView);
                }
                // The dismiss handler runs only after the view has been removed. In
                // TipViewPresident it cancels the auto-close timer.
                if (mViewDismissHandler != null) {
                    mViewDismissHandler.onViewDismiss();
                }
                mWholeView.setOnClickListener(null);
                isShow = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**************** 统计相关 ************/

    @Override
    public String[] getSence() {
        // This pair of scene id and scene name is used by analyticsDefaltSence for the tap event.
        return new String[]{"center_usercenter_tips_sence", "用户中心悬浮窗场景"};
    }

    @Override
    public void analyticsDefaltSence(String actionId, String actionName) {
        SenceAnalyticsUtil.analyticsDefaltSence(this, actionId, actionName);
    }

    @Override
    public void analytics(String senceId, String senceName, String actionId, String actionName) {
        SenceAnalyticsUtil.analytics(senceId, senceName, actionId, actionName);
    }

    //view dismiss 回调
    public interface ViewDismissHandler {
        /**
         * Called from removePoppedViewAndClear each time a showing window is taken down.
         */
        public void onViewDismiss();
    }
}
