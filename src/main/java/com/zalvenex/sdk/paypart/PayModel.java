/*
 * Holds the pay info for the current transaction and the callback to notify when a payment ends,
 * and is shared through the pay-part model interface. The setters store values without checks. The
 * getters throw IllegalStateException while their value is still unset, so setCurrentPayInfo and
 * setPayCallback must run before the matching getter.
 */
package com.zalvenex.sdk.paypart;

import android.util.Log;

import com.zalvenex.sdk.RobustModel;
import com.zalvenex.sdk.api.PayCallback;
import com.zalvenex.sdk.paypart.data.PayInfo;

import org.json.JSONObject;

/**
 * 支付数据model
 */

public class PayModel implements RobustModel.PayPartModel {
    private PayInfo mCurrentPayInfo;

    private PayCallback mPayCallback;

    public void setCurrentPayInfo(PayInfo currentPayInfo) {
        this.mCurrentPayInfo = currentPayInfo;
    }

    public PayInfo getCurrentPayInfo() {
        if (this.mCurrentPayInfo == null) {
            throw new IllegalStateException("未发现支付交易信息！");
        }
        return mCurrentPayInfo;
    }


    public void setPayCallback(PayCallback payCallback) {
        this.mPayCallback = payCallback;
    }


    /**
     * Forwards the command code and JSON data to the callback. With no callback set it only logs
     * an error and returns, so a completion that arrives before a payment started is dropped
     * instead of thrown.
     */
    public void payComplete(int cmd, JSONObject data) {
        if (mPayCallback == null) {
            Log.e("erro", "mPayCallback is null, 请检查是否有发起支付，并设置监听");
            return;
        }
        if (mPayCallback == null) {
            throw new IllegalStateException("mPayCallback is null, 请检查是否有发起支付，并设置监听");
        }
        mPayCallback.onCompelete(cmd, data);
    }


    public PayCallback getPayCallback() {
        if (mPayCallback == null) {
            throw new IllegalStateException("mPayCallback is null, 请检查是否有发起支付，并设置监听");
        }
        return this.mPayCallback;
    }

}
