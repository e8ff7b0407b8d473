/*
 * Builds parameter maps for the pay server's endpoints and hands them to NetCoreCenter. Each call
 * either runs asynchronously with a NetCallBack or synchronously, returning the response as a
 * String. Every URL is SERVER_PAY_URL plus a relative path without a leading slash, so the base
 * (read from the robust.server system property, with a default) must end in a slash. The wap pay
 * and recharge skip flows send no request. They build a GET URL from their parameters and open it
 * in UserProtocolActivity, and their synchronous forms return null.
 */
package com.zalvenex.sdk.paypart;

import android.content.Context;
import android.content.Intent;

import com.zalvenex.sdk.NetCoreCenter;
import com.zalvenex.sdk.NetDataManager;
import com.zalvenex.sdk.RobustAppState;
import com.zalvenex.sdk.RobustLog;
import com.zalvenex.sdk.common.NetMethod;
import com.zalvenex.sdk.loginpart.ui.activity.UserProtocolActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付网络操作类
 */

public class PayNet implements NetDataManager.PayPartNet {
    /**
     * 支付链接
     */
    public static String SERVER_PAY_URL = System.getProperty("robust.server", "https://pay.example/");
    /**
     * The client passed to the constructor. Every method here except the page-opening helper
     * dereferences it, so it must not be null.
     */
    private NetCoreCenter mNetCoreCenter;

    public PayNet(NetCoreCenter netCoreCenter) {
        this.mNetCoreCenter = netCoreCenter;
    }


    @Override
    public void balanceInfo(String user_id, NetDataManager.NetCallBack netCallBack) {
        // A null user_id is still stored, because HashMap accepts null values; how it is then sent
        // depends on NetCoreCenter.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        mNetCoreCenter.requestEnqueueByGet(SERVER_PAY_URL + "balance/info/", params, netCallBack);
    }

    @Override
    public String balanceInfoSyn(String user_id) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        // Same endpoint and parameter as balanceInfo, but the result is the return value instead
        // of going to a callback.
        return mNetCoreCenter.requestSynString(SERVER_PAY_URL + "balance/info/", NetMethod.GET, params);
    }


    @Override
    public void paymentList(NetDataManager.NetCallBack netCallBack) {
        // Passes null rather than an empty map, as this endpoint takes no parameters.
        mNetCoreCenter.requestEnqueueByGet(SERVER_PAY_URL + "payment/list/", null, netCallBack);
    }

    @Override
    public String paymentListSyn() {
        return mNetCoreCenter.requestSynString(SERVER_PAY_URL + "payment/list/", NetMethod.GET, null);
    }

    @Override
    public void wapPay(String payment_id, String user_type, String user_id, String amount,
                       String out_trade_no, String billing_code, String subject, String extra, NetDataManager.NetCallBack netCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("payment_id", payment_id);
        params.put("user_type", user_type);
        params.put("user_id", user_id);
        params.put("amount", amount);
        params.put("out_trade_no", out_trade_no);
        params.put("billing_code", billing_code);
        params.put("subject", subject);
        params.put("extra", extra);
        // The eight values are folded into the URL by buildGetUrl instead of being sent by
        // NetCoreCenter, so this method's outcome depends on the opened page, not on a response
        // here.
        String payUrl = mNetCoreCenter.buildGetUrl(SERVER_PAY_URL + "wap/pay/", params);
        RobustLog.e("erro", "payUrl:" + payUrl);
        openByWebkit(payUrl);
    }

    @Override
    public String wapPaySyn(String payment_id, String user_type, String user_id,
                            String amount, String out_trade_no, String billing_code, String subject, String extra) {
        // Reuses the asynchronous version with a null callback, since that version only opens the
        // page; there is no response body to return.
        wapPay(payment_id, user_type, user_id, amount, out_trade_no, billing_code, subject, extra, null);
        return null;
    }


    @Override
    public void rechargeSkip(String user_type, String user_id, String payment_id,
                             NetDataManager.NetCallBack netCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("user_type", user_type);
        params.put("user_id", user_id);
        params.put("payment_id", payment_id);
        // Same approach as wapPay, with three values on the recharge/skip path.
        String payUrl = mNetCoreCenter.buildGetUrl(SERVER_PAY_URL + "recharge/skip/", params);
        openByWebkit(payUrl);
    }

    @Override
    public String rechargeSkipSyn(String user_type, String user_id, String payment_id) {
        rechargeSkip(user_type, user_id, payment_id, null);
        return null;
    }

    @Override
    public void balancePay(String user_id, String access_token, String out_trade_no,
                           String subject, String amount, String extra, NetDataManager.NetCallBack netCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("access_token", access_token);
        params.put("out_trade_no", out_trade_no);
        params.put("subject", subject);
        params.put("amount", amount);
        params.put("extra", extra);
        // The synchronous twin below builds an identical map, so a new or renamed parameter must
        // be changed in both methods.
        mNetCoreCenter.requestEnqueueByGet(SERVER_PAY_URL + "balance/pay/", params, netCallBack);
    }

    @Override
    public String balancePaySyn(String user_id, String access_token,
                                String out_trade_no, String subject, String amount, String extra) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("access_token", access_token);
        params.put("out_trade_no", out_trade_no);
        params.put("subject", subject);
        params.put("amount", amount);
        params.put("extra", extra);
        return mNetCoreCenter.requestSynString(SERVER_PAY_URL + "balance/pay/", NetMethod.GET, params);
    }


    @Override
    public String dealListSyn(String user_id, String page_no, String row) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("page_no", page_no);
        params.put("row", row);

        // page_no and row are sent unchanged as strings, so any numeric checks belong to the
        // caller.
        return mNetCoreCenter.requestSynString(SERVER_PAY_URL + "v2/deal/list/", NetMethod.GET, params);
    }


    @Override
    public String bursePaySyn(String user_id, String amount,
                              String out_trade_no, String subject, String extra, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("amount", amount);
        params.put("out_trade_no", out_trade_no);
        params.put("subject", subject);
        params.put("extra", extra);
        params.put("type", type);
        // Same shape as balancePay's map, but without access_token and with an added type value.
        return mNetCoreCenter.requestSynString(SERVER_PAY_URL + "burse/pay/", NetMethod.GET, params);
    }

    @Override
    public String pollPaySyn(String orderNo) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // The only endpoint here sent with POST. Its key is orderNo in camel case, unlike the
        // snake_case keys elsewhere, and keys are sent exactly as written.
        return mNetCoreCenter.requestSynString(SERVER_PAY_URL + "poll/pay/", NetMethod.POST, params);
    }




    /*******体验环境切换***************/
    @Override
    public String stateSwitch(String user_id) {
        // Synchronous GET to state/switch with the user id as its only parameter.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        return mNetCoreCenter.requestSynString(SERVER_PAY_URL + "state/switch/", NetMethod.GET, params);
    }



    /**
     * Opens the given URL in UserProtocolActivity, passing it under the extra key "url".
     */
    private void openByWebkit(String url) {
        // The application context is used, so no Activity reference is needed and this works from
        // any caller.
        Context context = RobustAppState.getInstance().getApplicationContext();
        Intent webKit = new Intent(context, UserProtocolActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
        // without it startActivity throws.
        webKit.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        webKit.putExtra("url", url);
        context.startActivity(webKit);
    }

}
