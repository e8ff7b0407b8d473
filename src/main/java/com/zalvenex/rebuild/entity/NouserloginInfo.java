/*
 * Reply of the code login: status, message and a data object that is a plain LoginData.
 */
package com.zalvenex.rebuild.entity;

/**
 * 授权码登录 /nouserlogin 的返回实体
 */

public class NouserloginInfo {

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
     * Adds no fields; everything is inherited from LoginData.
     */
    public static class DataBean extends LoginData {
    }
}
