/*
 * Shows a short screen after login that hands the login result to the game. The result code and
 * JSON come from the starting intent; a countdown of about 2.2 seconds then calls the game back
 * and finishes. Tapping the page opens the user center and stops the countdown, so the callback
 * runs when this screen resumes. A logout broadcast closes it with no callback.
 */
package com.zalvenex.rebuild.floatui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.zalvenex.rebuild.data.AppStateModel;
import com.zalvenex.sdk.api.LoginCallback;
import com.zalvenex.sdk.loginpart.ui.activity.UserCenterHomeActivity;
import com.zalvenex.sdk.tools.utils.IdentifierUtil;

import org.json.JSONObject;

/**
 * 登录后短暂显示的页面，点击进入用户中心，倒计时结束后回调给游戏
 */

public class FloatingActivity extends Activity {
    private JSONObject data;
    /**
     * Stays -2 only with no intent; a present intent without the extra gives -1.
     */
    private int code = -2;
    private CountDownTimer timer;
    /**
     * Set when the user center is opened, so the next onResume delivers the callback once.
     */
    private boolean floatingToUserCenter = false;
    private BroadcastReceiver logoutReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(IdentifierUtil.getLayoutId("robust_floating_activity"));
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // code is read first, so it survives a failure to parse the data string.
                code = intent.getIntExtra("code", -1);
                data = new JSONObject(intent.getStringExtra("data"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        findViewById(IdentifierUtil.getId("robust_float_page")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                performClick();
            }
        });
        startCountDown();
        monitorLoginOut();
    }

    private void performClick(){
        Intent intent = new Intent(this, UserCenterHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        floatingToUserCenter = true;
        cancelCountDown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(floatingToUserCenter) {
            loginCallback();
            floatingToUserCenter = false;
        }
    }

    private void startCountDown(){
        cancelCountDown();
        // 2200 ms total with 1000 ms ticks, so onFinish runs the callback after about 2.2 seconds.
        timer = new CountDownTimer(2200, 1000) {
            int count = 6;
            @Override
            public void onTick(long millisUntilFinished) {
                count();
            }

            @Override
            public void onFinish() {
                count();
                loginCallback();
            }

            private void count(){
                count--;
            }

        };
        timer.start();
    }

    private void cancelCountDown(){
        if (timer != null) {
           timer.cancel();
           timer = null ;
        }
    }

    private void loginCallback(){
        try {
            AppStateModel dataModel = new AppStateModel();
            dataModel.getLoginModel().callbackToGame(code, data);
            Log.e("Loging", data.toString());
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }finally {
            try {
                finish();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * 监听退出登录 广播
     */
    private void monitorLoginOut() {
        logoutReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                // The countdown is cancelled first so it cannot call the game after logout.
                cancelCountDown();
                finish();
            }
        };

        IntentFilter filter = new IntentFilter(LoginCallback.ROBUST_SDK_LOGIN_OUT_ACTION);
        // Registered on the application context, so onDestroy must unregister it or the receiver
        // outlives the activity.
        getApplicationContext().registerReceiver(logoutReceiver, filter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed so the screen can't be left before the callback runs.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            return true ;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        cancelCountDown();
        getApplicationContext().unregisterReceiver(logoutReceiver);
        super.onDestroy();
    }
}
