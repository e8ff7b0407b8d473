/*
 * Unity activity that turns game-script calls into RobustApi SDK calls and returns the results
 * through UnityPlayer.UnitySendMessage. Initial must run first. It stores the callback target and
 * the debug flag, initializes RobustApi with the ckey, starts SecurityApi and registers a logout
 * broadcast receiver. Login and Pay overwrite the shared callback object and method fields. Their
 * SDK callbacks read those fields only when they fire, so a newer call made before an older result
 * arrives also redirects that older result. DebugShow shows toasts only when Initial was given
 * isDebug true.
 */
package com.jalvania.chimmando;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import com.calvadex.security.SecurityApi;
import com.zalvenex.sdk.api.LoginCallback;
import com.zalvenex.sdk.api.PayCallback;
import com.zalvenex.sdk.api.RobustApi;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {

    /**
     * Target GameObject name for UnitySendMessage; the logout receiver also uses it, so it must be
     * set before a logout broadcast arrives.
     */
    String CallBackObjName;
    String CallBackFunName;
    /**
     * Stays false until Initial sets it, so DebugShow does nothing before then.
     */
    boolean isDebug;
    private BroadcastReceiver logoutReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the application context, matching where monitorLoginOut registered it;
        // the field is null if Initial never ran.
        if (logoutReceiver != null) getApplicationContext().unregisterReceiver(logoutReceiver);
        super.onDestroy();
    }

    void DebugShow( String message)
    {
       if( isDebug)
       {
           Toast.makeText(MainActivity.this, message,Toast.LENGTH_LONG).show();
       }
    }


    public void Initial( String ckey,final String callbackobj, final String callbackfun,boolean isDebug) {
        CallBackObjName = callbackobj;
        CallBackFunName = callbackfun;
        this.isDebug = isDebug;

        Bundle params = new Bundle();
        params.putString("ckey", ckey);
        // The ckey reaches the SDK only inside this Bundle, under the key "ckey".
        RobustApi.init(this, params);

        DebugShow("Initial ok ");

        // A non-empty key passed here replaces Config.NATIVE_KEY before the security service
        // starts, and reporting is forced off.
        SecurityApi.getInstance().installation(this, "YOUR_NATIVE_KEY");
        DebugShow("初始化火烈鸟SDK ok");
        // Because of the guard in monitorLoginOut, calling Initial again does not register a
        // second receiver.
        monitorLoginOut();
    }

    public void Login(final String callbackobj, final String callbackfun)
    {
        CallBackObjName = callbackobj;
        CallBackFunName = callbackfun;

        RobustApi.getInstance().startLogin(new LoginCallback() {
            @Override
            public void onCompelete(int resultCode, JSONObject json) {
                // The three branches differ only in the toast text; every result, whether success,
                // failure or any other code, is forwarded to Unity below.
                if (resultCode == LoginCallback.SUCCESS) {// 登陆成功
                    DebugShow("登陆成功,"+resultCode+","+( json==null? "" : json.toString()) );
                } else if (resultCode == LoginCallback.FAIL) {// 登陆失败
                    DebugShow("登录失败,"+resultCode+","+( json==null? "" : json.toString()) );
                } else {// 登陆异常
                    DebugShow("登录异常,"+resultCode+","+( json==null? "" : json.toString()) );
                }
                // Uses the fields as they are when the callback fires and sends the JSON text, or
                // an empty string when json is null.
                UnityPlayer.UnitySendMessage(CallBackObjName, CallBackFunName, json==null? "" : json.toString());
            }
        });
    }

    /**
     * The receiver is registered once, on the application context, and removed when this activity
     * is destroyed.
     */
    private void monitorLoginOut() {
        if (logoutReceiver != null) return;
        logoutReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra comes back as null and appears as "null" in the toast.
                final String userName = intent.getStringExtra("userName");
                final String uid = intent.getStringExtra("uid");
                DebugShow(userName + "," + uid + " 登出了账户");
                // The method name is always "OnLogout", not CallBackFunName, and the message is
                // intent.toString() rather than the extras.
                UnityPlayer.UnitySendMessage( CallBackObjName,"OnLogout",intent.toString() );
            }
        };
        getApplicationContext().registerReceiver(logoutReceiver, new IntentFilter(LoginCallback.ROBUST_SDK_LOGIN_OUT_ACTION));
    }


    /**
     * Each argument goes into the Bundle under the SDK key named in the comment above it; cbi
     * becomes out_trade_no.
     */
    public void Pay(String uid,int fee,String cbi,String productname,String extra,final String callbackobj, final String callbackfun)
    {
        CallBackObjName = callbackobj;
        CallBackFunName = callbackfun;

        Bundle payInfoBundle = new Bundle();
        // 用户唯一标识
        payInfoBundle.putString("user_id", uid);
        // 支付金额
        payInfoBundle.putInt("amount", fee);
        // 传递自定义游戏订单号
        payInfoBundle.putString("out_trade_no", cbi);
        // 商品名称
        payInfoBundle.putString("subject", productname);
        // 透传回调数据
        payInfoBundle.putString("extra", extra);

        RobustApi.getInstance().startPay(payInfoBundle, new PayCallback() {
            @Override
            public void onCompelete(int resultCode, JSONObject json) {
                // Forwards only the result code as a decimal string, for example 0 becomes "0";
                // the JSON is discarded.
                UnityPlayer.UnitySendMessage( CallBackObjName,CallBackFunName,String.valueOf(resultCode) );
            }
        });
    }

    public void  Logout()
    {
        RobustApi.getInstance().loginOut();
    }

    public void  SwitchAccount()
    {
        // Passes this activity to the SDK for the account switch.
        RobustApi.getInstance().changeAccount( this);
    }

    public void ReportPing( int ping)
    {
        RobustApi.getInstance().setPing( ping);
    }
}
