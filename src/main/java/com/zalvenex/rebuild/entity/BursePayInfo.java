/*
 * Pay-order reply: status and message give the outcome, and data holds the four strings the
 * payment needs.
 */
package com.zalvenex.rebuild.entity;

/**
 * 钱包下单 /burse/pay/ 的返回实体，data 交给钱包 SDK 拉起支付
 */

public class BursePayInfo {

    /**
     * Declared here, not inherited: WrapPModelBrige reads status and message with getDeclaredField.
     */
    private int status;
    private String message;
    /**
     * Null when the reply omits data, so a failed order has to be caught by status before getData
     * is used.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All four values are plain strings kept as received. Nothing here parses or checks them, and
     * a key missing from the reply leaves its field null.
     */
    public static class DataBean {

        private String appId;
        private String mchntOrderNo;
        private String notifyUrl;
        private String appKey;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getMchntOrderNo() {
            return mchntOrderNo;
        }

        public void setMchntOrderNo(String mchntOrderNo) {
            this.mchntOrderNo = mchntOrderNo;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }
    }
}
