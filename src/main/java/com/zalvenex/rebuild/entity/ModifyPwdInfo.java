/*
 * Password-change reply. Besides status and message it carries data, whose only field is the new
 * token.
 */
package com.zalvenex.rebuild.entity;

/**
 * 修改密码 /modifyPwd 的返回实体
 */

public class ModifyPwdInfo {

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
     * auth_token is the new token issued after the change.
     */
    public static class DataBean {

        /**
         * Null when data or this key is missing from the reply.
         */
        private String auth_token;

        public String getAuth_token() {
            return auth_token;
        }

        public void setAuth_token(String auth_token) {
            this.auth_token = auth_token;
        }
    }
}
