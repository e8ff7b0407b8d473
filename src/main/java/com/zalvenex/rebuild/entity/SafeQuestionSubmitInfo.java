/*
 * Status-only reply to setting the security questions; status and message are its whole content.
 */
package com.zalvenex.rebuild.entity;

/**
 * 设置密保问题 /safeQuestion 的返回实体，只看状态
 */

public class SafeQuestionSubmitInfo {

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
