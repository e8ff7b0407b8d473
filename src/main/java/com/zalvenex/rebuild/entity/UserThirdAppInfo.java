/*
 * App-info reply: status, message and data, whose only field is the app id. data stays null when
 * the reply omits it, so check for null before reading the id.
 */
package com.zalvenex.rebuild.entity;

/**
 * 第三方应用信息 /userThirdPartyApp 的返回实体
 */

public class UserThirdAppInfo {

    /**
     * Declared here, not inherited: WrapPModelBrige reads status and message with getDeclaredField.
     */
    private int status;
    private String message;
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
     * client_id is the WeChat app id.
     */
    public static class DataBean {

        /**
         * Kept as received. Nothing here checks that it is non-empty.
         */
        private String client_id;

        public String getClient_id() {
            return client_id;
        }

        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }
    }
}
