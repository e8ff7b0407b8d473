/*
 * The data object reuses every LoginData field and adds password, so a fast-register reply fills a
 * Users object the same way a login reply does.
 */
package com.zalvenex.rebuild.entity;

/**
 * 快速注册 /fastregister 的返回实体，其 JSON 也作为快速登录缓存保存
 */

public class FastRegisterInfo {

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
     * password is the generated account password.
     */
    public static class DataBean extends LoginData {

        /**
         * Only this DataBean adds a field; the other login DataBeans extend LoginData with nothing
         * added.
         */
        private String password;

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
