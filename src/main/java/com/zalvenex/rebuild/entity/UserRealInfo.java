/*
 * Status-only reply to a real-name submit; status and message are its whole content.
 */
package com.zalvenex.rebuild.entity;

/**
 * 实名认证提交 /userReal 的返回实体，只看状态
 */

public class UserRealInfo {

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
