// Stand-in for the wallet SDK's cashier (billing, not rebuilt): it takes no payment and answers every order unpaid.
package com.chrone.chpaysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chrone.chpaysdk.callback.CHCallBack;

public class CHPay {

    public static void startPay(Activity activity, int amount, String appId, String productName, String orderNo,
                                String notifyUrl, String productDesc, String appKey, final CHCallBack callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.dlPayResult("-1");
            }
        });
    }
}
