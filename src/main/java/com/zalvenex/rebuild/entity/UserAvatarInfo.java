/*
 * Upload reply: status, message and data, whose only field is the image address. data is null when
 * the reply omits it.
 */
package com.zalvenex.rebuild.entity;

/**
 * 上传头像 /userAvatar 的返回实体
 */

public class UserAvatarInfo {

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

    public static class DataBean {

        /**
         * The address as a string, not parsed; null when the reply lacks it.
         */
        private String image_url;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
