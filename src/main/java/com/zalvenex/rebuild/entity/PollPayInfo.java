/*
 * Status-only reply for one poll round; status and message are its whole content.
 */
package com.zalvenex.rebuild.entity;

/**
 * 支付结果轮询 /poll/pay/ 的返回实体
 */

public class PollPayInfo {

    /**
     * Declared here, not inherited: WrapPModelBrige reads status and message with getDeclaredField.
     */
    private int status;
    private String message;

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
}
