/*
 * Status-only reply: status and message are all it holds, with defaults 0 and null.
 */
package com.zalvenex.rebuild.entity;

/**
 * 刷新 OSS 到期时间 /refresh 的返回实体
 */

public class RefreshInfo {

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
