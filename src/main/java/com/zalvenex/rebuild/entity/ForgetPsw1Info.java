/*
 * Reply of the first recovery step. The second step receives this whole object, so changing its
 * data shape changes what that step can read.
 */
package com.zalvenex.rebuild.entity;

import java.util.List;

/**
 * 找回密码第一步 /forgetPwdForName 的返回实体，作为 tiketInfo 传给第二步
 */

public class ForgetPsw1Info {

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
     * username lists the accounts bound to the mobile; uuid is the reset ticket.
     */
    public static class DataBean {

        /**
         * Null when the key is absent and empty when no names came back, so callers have to handle
         * both cases.
         */
        private List<String> username;
        /**
         * Null when the reply omits it. The second step has no ticket without it.
         */
        private String uuid;

        public List<String> getUsername() {
            return username;
        }

        public void setUsername(List<String> username) {
            this.username = username;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
