/*
 * Status and message decide whether polling goes on; data.type gives the verdict. data is null
 * when the reply omits it.
 */
package com.zalvenex.rebuild.entity;

/**
 * 实名认证轮询 /pollReal 的返回实体；message 为 "wait" 时继续轮询
 */

public class PollRealInfo {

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
     * type SUCCESS (any case) ends the poll as verified.
     */
    public static class DataBean {

        /**
         * SUCCESS is compared without regard to case, so "success" and "SUCCESS" both end the
         * poll.
         */
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
