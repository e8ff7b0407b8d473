/*
 * Status and message sit at the top while the amount sits under data. data stays null when the
 * reply has no data object, so getData needs a null check before getBalance.
 */
package com.zalvenex.rebuild.entity;

/**
 * 余额查询 /balance/info/ 的返回实体
 */

public class BalanceInfo {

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
     * balance is in fen.
     */
    public static class DataBean {

        /**
         * An int of fen: 1234 here is 12.34 yuan, and no rounding happens here.
         */
        private int balance;

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }
    }
}
