/*
 * Reply of the username-and-password login: status, message and a data object that is a plain
 * LoginData.
 */
package com.zalvenex.rebuild.entity;

/**
 * 用户名密码登录 /login 的返回实体
 */

public class UNameLoginInfo {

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
     * Adds no fields; every value comes from LoginData.
     */
    public static class DataBean extends LoginData {
    }
}
