/*
 * Entry point of the SDK for the game. initRobustMain must run first: it fills the RobustAppState
 * singleton with the application context, init params, database, network parts, login and pay
 * models and config that startLogin and startPay read. startLogin and startPay each store the
 * game's callback on the matching model and then open an activity in a new task. Results reach the
 * game only through those callbacks.
 */
package com.zalvenex.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.sdk.api.LoginCallback;
import com.zalvenex.sdk.api.PayCallback;
import com.zalvenex.sdk.db.DBDataManager;
import com.zalvenex.sdk.loginpart.LoginModel;
import com.zalvenex.sdk.loginpart.LoginNet;
import com.zalvenex.sdk.loginpart.data.LoginedInfo;
import com.zalvenex.sdk.loginpart.ui.activity.MainLoginActivity;
import com.zalvenex.sdk.loginpart.ui.activity.UserAuthActivity;
import com.zalvenex.sdk.paypart.PayModel;
import com.zalvenex.sdk.paypart.PayNet;
import com.zalvenex.sdk.paypart.data.PayInfo;
import com.zalvenex.sdk.paypart.ui.activity.MainPayActivity;
import com.zalvenex.sdk.tools.kiss.KissTools;

/**
 * Sets the SDK up and opens its login and pay screens.
 */
public class RobustMain {

    /**
     * NetDataManager keeps the network parts only weakly, so they are held here.
     */
    private NetDataManager.LoginPartNet mLoginNet;
    private NetDataManager.PayPartNet mPayNet;

    public void initRobustMain(Activity context, Bundle initParams) {
        // Only the application context is kept, so the activity passed in is not held after this
        // call.
        Context appContext = context.getApplicationContext();
        RobustAppState appState = RobustAppState.getInstance();
        appState.setApplicationContext(appContext);
        appState.initAppState();
        appState.setInitParams(initParams);
        KissTools.setContext(appContext);
        DBDataManager.init(appContext);

        NetCoreCenter netCoreCenter = appState.getNetCoreCenter();
        // Both network parts are built on the single NetCoreCenter that RobustAppState provides.
        mLoginNet = new LoginNet(netCoreCenter);
        mPayNet = new PayNet(netCoreCenter);
        appState.initNetManger(mLoginNet, mPayNet);

        appState.initModel(new LoginModel(), new PayModel());
        appState.setConfig(new RobustConfig());
    }

    /**
     * Opens auto-login with the last saved account, or the login screen when there is none.
     */
    public void startLogin(LoginCallback callback) {
        // The callback is stored before any screen opens, so whichever login page opens can report
        // to it.
        RobustAppState.getInstance().getRoubstModel().getLoginModel().setLoginCallback(callback);
        Context context = RobustAppState.getInstance().getApplicationContext();
        LoginedInfo lastLogin = UsersData.getInstance().readDbData(context);
        Intent intent;
        if (lastLogin != null) {
            intent = new Intent(context, UserAuthActivity.class);
            // UserAuthActivity receives the page source and the saved account as extras. Passing
            // LoginedInfo through putExtra requires it to be Serializable or Parcelable.
            intent.putExtra("page_source", "from_start");
            intent.putExtra("loginUser", lastLogin);
        } else {
            intent = new Intent(context, MainLoginActivity.class);
        }
        // The application context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startPay(Bundle bundleData, PayCallback payCallback) {
        PayInfo payInfo = new PayInfo();
        payInfo.setUser_id(bundleData.getString("user_id"));
        // amount is read with getInt, so the game must put it as an int; a missing or string value
        // gives 0. user_id may be null, while the other texts default to "".
        payInfo.setAmount(bundleData.getInt("amount"));
        payInfo.setOut_trade_no(bundleData.getString("out_trade_no", ""));
        payInfo.setSubject(bundleData.getString("subject", ""));
        payInfo.setExtra(bundleData.getString("extra", ""));

        PayModel payModel = RobustAppState.getInstance().getRoubstModel().getPayModel();
        // The order and callback are stored on the shared PayModel before the screen opens. A
        // second startPay replaces both.
        payModel.setCurrentPayInfo(payInfo);
        payModel.setPayCallback(payCallback);

        Context context = RobustAppState.getInstance().getApplicationContext();
        Intent intent = new Intent(context, MainPayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
