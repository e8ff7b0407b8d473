/*
 * Contact reply: status and message at the top, three contact strings under data. data stays null
 * when the reply omits it, so check for null before reading the strings.
 */
package com.zalvenex.rebuild.entity;

/**
 * 客服信息 /customService 的返回实体
 */

public class ContactServerInfo {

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
     * customer_service is the service QQ number.
     */
    public static class DataBean {

        /**
         * Field and getter names keep the underscores of the reply keys, for example
         * getCustomer_service for customer_service.
         */
        private String customer_service;
        /**
         * customer_email and service_time are held as plain text; service_time is not parsed into
         * a time value.
         */
        private String customer_email;
        private String service_time;

        public String getCustomer_service() {
            return customer_service;
        }

        public void setCustomer_service(String customer_service) {
            this.customer_service = customer_service;
        }

        public String getCustomer_email() {
            return customer_email;
        }

        public void setCustomer_email(String customer_email) {
            this.customer_email = customer_email;
        }

        public String getService_time() {
            return service_time;
        }

        public void setService_time(String service_time) {
            this.service_time = service_time;
        }
    }
}
