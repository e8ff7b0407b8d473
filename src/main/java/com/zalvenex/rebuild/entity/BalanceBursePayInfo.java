/*
 * Carries just status and message, so the object serialised back to the game holds only those two
 * values.
 */
package com.zalvenex.rebuild.entity;

/**
 * 余额支付 /burse/pay/ 的返回实体，整体序列化后回传给游戏
 */

public class BalanceBursePayInfo {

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
