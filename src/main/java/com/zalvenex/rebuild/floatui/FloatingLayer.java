/*
 * Manages a draggable floating button drawn in its own window over the game's activity. One shared
 * instance inflates the view, builds window params and a drag handler; show waits for the
 * activity's window token, retrying every 500 ms, before adding the view. Releasing a drag slides
 * the button to the nearer side on a Timer, with window updates posted to the main handler; a
 * quick tap goes to the listener. After 6 seconds without a tap the button fades to 30% opacity,
 * and a logout broadcast removes it.
 */
package com.zalvenex.rebuild.floatui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.zalvenex.sdk.api.LoginCallback;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

public class FloatingLayer {
    private static final String TAG = "FLOATINGLAYER";
    /**
     * Created once; the Context passed on first use is the one kept, and later contexts are
     * ignored.
     */
    private static FloatingLayer sFloatingLayer;
    private Context mContext;
    private WindowManager mWindowManager;
    private View mPopView;
    /**
     * Screen size read once at construction; drag bounds and the snap target use these values.
     */
    private int mWidth;
    private int mHeight;
    private WindowManager.LayoutParams mLayoutParams;
    private float mPrevX;
    private float mPrevY;
    /**
     * Bound to the Looper of the thread that builds the instance, so construction needs a thread
     * with a Looper such as the main thread; token retries and animation updates run there.
     */
    private Handler mHander = new Handler();
    /**
     * Delay before each window-token attempt; with up to 10 attempts the wait lasts about 5
     * seconds.
     */
    private int mGetTokenPeriodTime = 500;
    /**
     * Snap animation tick, in milliseconds.
     */
    private int mAnimatonPeriodTime = 16;
    private GetTokenRunnable mGetTokenRunnable;
    private AnimationTimerTask mAnimationTask;
    private Timer mAnimationTimer;
    /**
     * Drag flag: while true, a release takes the snap path instead of the tap path.
     */
    private boolean isMove = false;
    private FloatingLayerListener mListener;
    private BigDecimal mStartClickTime;
    private long lastActiveTime = 0;
    /**
     * Public and static, so it reflects the single window; true only between a successful addView
     * and close.
     */
    public static boolean ISSHOW = false;
    private CountDownTimer countDownTimer;

    private FloatingLayer(Context context) {
        mContext = context;
        initView();
        initWindowManager();
        initLayoutParams();
        initDrag();
        monitorLoginOut(context);
    }

    public static FloatingLayer getInstance(Context context) {
        if (sFloatingLayer == null) {
            synchronized (FloatingLayer.class) {
                if (sFloatingLayer == null) {
                    sFloatingLayer = new FloatingLayer(context);
                }
            }
        }
        return sFloatingLayer;
    }

    /**
     * 监听退出登录 广播
     */
    private void monitorLoginOut(Context context) {
        // Registered on the application context, which outlives any single activity the button is
        // shown over.
        BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                try {
                    close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        IntentFilter filter = new IntentFilter(LoginCallback.ROBUST_SDK_LOGIN_OUT_ACTION);
        context.getApplicationContext().registerReceiver(logoutReceiver, filter);
    }

    /**
     * 初始化View
     */
    private void initView() {
        /**用LayoutInflater 填充自定义的xml布局*/
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mPopView = layoutInflater.inflate(IdentifierUtil.getLayoutId("robust_game_float"), null);
    }

    /**
     * 初始化WindowManager
     */
    private void initWindowManager() {
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    private void initLayoutParams() {
        mWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        mHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        // TYPE_APPLICATION_ATTACHED_DIALOG needs the host activity's window token, which
        // GetTokenRunnable fills in; not focusable, so key input stays with the game.
        mLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                              WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                              WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                              PixelFormat.TRANSLUCENT);
        mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        mLayoutParams.x = 0;
        // Integer division: a 1920 px tall screen gives 192 * 2 = 384 px from the top.
        mLayoutParams.y = mContext.getResources().getDisplayMetrics().heightPixels / 10 * 2;    }

    /**
     * 初始化拖拽效果
     */
    private void initDrag() {
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        //获取相对屏幕的坐标，即以屏幕左上角为原点
                        mPrevX = event.getRawX();
                        mPrevY = event.getRawY();
                        // Press start time, used on release to tell a tap under 200 ms from a
                        // hold.
                        mStartClickTime = BigDecimal.valueOf(System.currentTimeMillis());
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // isMove is cleared 600 ms later, so the check below and any release
                        // within that window still see a drag.
                        mPopView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isMove = false;
                            }
                        }, 600);
                        BigDecimal mEndClickTime = BigDecimal.valueOf(System.currentTimeMillis());
                        // A tap needs no drag and a press under 200 ms, e.g. down at 1000 ms and
                        // up at 1150 ms without moving; anything else snaps to a side.
                        if (!isMove && Math.abs(mEndClickTime.subtract(mStartClickTime).floatValue()) < 200
                                && mListener != null) {
                            //判断为点击事件
                            mListener.onClick();
                        } else {
                            //吸边效果
                            if (mAnimationTimer != null) mAnimationTimer.cancel();
                            // Any running snap is cancelled first so two timers never move the
                            // window at once.
                            mAnimationTimer = new Timer();
                            mAnimationTask = new AnimationTimerTask();
                            mAnimationTimer.schedule(mAnimationTask, 0, mAnimatonPeriodTime);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Deltas use raw screen coordinates, which stay steady while the window
                        // itself moves. A single step over 10 px in any direction marks a drag.
                        float deltaX = event.getRawX() - mPrevX;
                        float deltaY = event.getRawY() - mPrevY;
                        mLayoutParams.x += deltaX;
                        mLayoutParams.y += deltaY;
                        mPrevX = event.getRawX();
                        mPrevY = event.getRawY();
                        // 屏幕边缘判断
                        if (mLayoutParams.x < 0) {
                            mLayoutParams.x = 0;
                        }
                        // Right bound keeps the whole view on screen, e.g. width 1080 and a 150 px
                        // view allow x up to 930.
                        if (mLayoutParams.x > mWidth - mPopView.getWidth()) {
                            mLayoutParams.x = mWidth - mPopView.getWidth();
                        }
                        if (mLayoutParams.y < 0) {
                            mLayoutParams.y = 0;
                        }
                        // The bottom bound leaves twice the view height free, e.g. height 1920 and
                        // a 150 px view cap y at 1620.
                        if (mLayoutParams.y > mHeight - mPopView.getHeight() * 2) {
                            mLayoutParams.y = mHeight - mPopView.getHeight() * 2;
                        }

                        try {
                            // Failures are logged and the drag continues with the next event.
                            mWindowManager.updateViewLayout(mPopView, mLayoutParams);
                        } catch (Exception e) {
                            Log.d(TAG, e.toString());
                        }
                        //防止滑动过程中不小心点击效果
                        if (Math.abs(deltaY) > 10 | Math.abs(deltaX) > 10) isMove = true;
                        break;
                }
                // Returning false leaves the event to the view's own touch handling.
                return false;
            }
        });
    }

    /**
     * 延时获取Token，防止view还未绘制完成获取Token值为null的情况
     */
    public void show(Activity activity) {
        // ISSHOW turns true only after addView succeeds, so a call made during the token wait
        // replaces the pending attempt. The fade countdown starts before the view is added.
        if (!ISSHOW) {
            // Drops a retry loop still pending from an earlier call before posting a fresh one
            // with its own 10-attempt count.
            mHander.removeCallbacks(mGetTokenRunnable);
            mGetTokenRunnable = new GetTokenRunnable(activity);
            mHander.postDelayed(mGetTokenRunnable, mGetTokenPeriodTime);
            startCountDownTimer();
        }
    }

    /**
     * 关闭悬浮球
     */
    public void close() {
        try {
            if (ISSHOW) {
                // Removed synchronously; if removal throws, ISSHOW stays true and onClose is not
                // called.
                mWindowManager.removeViewImmediate(mPopView);
                ISSHOW = false;
                if (mListener != null) mListener.onClose();
            }
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }

    /**
     * 设置监听器
     */
    public FloatingLayer setListener(final FloatingLayerListener listener) {
        if (sFloatingLayer != null) {
            // After the caller's onClick, a tap restores full opacity and restarts the 6 second
            // fade.
            mListener = new FloatingLayerListener() {
                @Override
                public void onClick() {
                    if (listener != null) listener.onClick();
                    try {
                        if (mPopView != null) {
                            mPopView.setAlpha(1f);
                            mWindowManager.updateViewLayout(mPopView, mLayoutParams);
                        }
                        startCountDownTimer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onShow() {
                    if (listener != null) listener.onShow();
                }

                @Override
                public void onClose() {
                    if (listener != null) listener.onClose();
                }
            };
        }
        // Returns the shared instance so calls can be chained, such as
        // getInstance(context).setListener(l).show(activity).
        return sFloatingLayer;
    }

    /**
     * 回调接口
     */
    public interface FloatingLayerListener {
        void onClick();

        void onShow();

        void onClose();
    }

    /**
     * 获取页面Token，WindowManager添加View需要
     */
    class GetTokenRunnable implements Runnable {
        private Activity mActivity;
        /**
         * Per-runnable attempt counter, so each show call gets its own budget of 10 tries.
         */
        int count = 0;

        public GetTokenRunnable(Activity activity) {
            mActivity = activity;
        }

        @Override
        public void run() {
            if (mActivity != null) {
                IBinder windowToken = null;
                try {
                    // The decor view's token stays null until the activity window is attached,
                    // hence the retry loop.
                    windowToken = mActivity.getWindow().getDecorView().getWindowToken();
                } catch (Exception e) {
                }

                if (windowToken != null) {
                    try {
                        mLayoutParams.token = windowToken;
                        mWindowManager.addView(mPopView, mLayoutParams);
                        // Clearing the activity reference once added means the runnable holds no
                        // activity after success.
                        mActivity = null;
                        ISSHOW = true;
                        return;
                    } catch (Exception e) {
                    }
                }
                count++;
                // A failed attempt leaves no stale token in the shared params.
                mLayoutParams.token = null;
                // count reaches 10 on the tenth failure, so there are at most 10 attempts and then
                // it stops silently.
                if (count < 10 && mLayoutParams != null) {
                    // Reposts the field, which is this runnable unless a newer show call replaced
                    // it.
                    mHander.postDelayed(mGetTokenRunnable, mGetTokenPeriodTime);
                }
            }
        }
    }

    /**
     * 吸边效果
     */
    class AnimationTimerTask extends TimerTask {
        /**每次移动的X距离*/
        int mStepX;
        /**每次移动x的到达的终点*/
        int mDestX;

        public AnimationTimerTask() {
            // Picks the nearer side by position: an x past half the width goes right. The step is
            // a tenth of the distance, at least 1 px, e.g. width 1080 and x 800 give a step of 28,
            // about ten 16 ms ticks.
            if (mLayoutParams.x > mWidth / 2) {
                //靠右吸附
                mDestX = mWidth - mPopView.getWidth();
                mStepX = (mWidth - mLayoutParams.x) / 10;
            } else {
                mDestX = 0;
                // Negative so x shrinks each tick toward 0.
                mStepX = -Math.max(mLayoutParams.x / 10, 1);
            }
        }

        @Override
        public void run() {
            // The last step lands exactly on the target, e.g. dest 930 from x 800 with step 28
            // goes 828, 856, 884, 912, then 930.
            if (Math.abs(mDestX - mLayoutParams.x) <= Math.abs(mStepX)) {
                mLayoutParams.x = mDestX;
            } else {
                mLayoutParams.x += mStepX;
            }

            try {
                // run executes on the Timer thread, so the window update is posted to the
                // handler's thread.
                mHander.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mWindowManager.updateViewLayout(mPopView, mLayoutParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                Log.d(TAG, e.toString());
            }

            if (mLayoutParams.x == mDestX) {
                // Both task and timer are cancelled so the Timer thread ends once the button
                // reaches the side.
                mAnimationTask.cancel();
                mAnimationTimer.cancel();
            }
        }
    }

    private void startCountDownTimer() {
        cancelCountDownTimer();
        // One CountDownTimer is built lazily and reused; cancel then start restarts the full 6
        // seconds.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(6000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }
                @Override
                public void onFinish() {
                    try {
                        if (mPopView != null) {
                            // Fades to 30% opacity; the alpha stays until a tap through the
                            // listener wrapper restores it.
                            mPopView.setAlpha(0.3f);
                            mWindowManager.updateViewLayout(mPopView, mLayoutParams);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        countDownTimer.start();
    }

    private void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
