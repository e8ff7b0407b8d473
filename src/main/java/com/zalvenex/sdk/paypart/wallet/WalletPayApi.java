/*
 * Thin pass-through that hands the order details to CHPay.startPay in the same argument order; the
 * payment result comes back only through the callback.
 */
package com.zalvenex.sdk.paypart.wallet;

import android.app.Activity;

import com.chrone.chpaysdk.CHPay;
import com.chrone.chpaysdk.callback.CHCallBack;

/**
 * 钱包支付：把服务端下的订单交给钱包SDK，结果经 callback 回传
 */
public class WalletPayApi {

    /**
     * @param amount 金额（分）
     */
    public static void startWaletPay(Activity activity, int amount, String appId, String productName, String orderNo,
                                     String notifyUrl, String productDesc, String appKey, CHCallBack callback) {
        // No validation is done, and amount is passed on in fen.
        CHPay.startPay(activity, amount, appId, productName, orderNo, notifyUrl, productDesc, appKey, callback);
    }
}
