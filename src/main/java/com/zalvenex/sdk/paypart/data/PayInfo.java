/*
 * Mutable holder for the order fields a game passes in to start a payment. The setters store
 * values exactly as given and check nothing.
 */
package com.zalvenex.sdk.paypart.data;

/**
 * 游戏发起支付时传入的订单信息，取自 startPay 的 Bundle（user_id、amount、out_trade_no、subject、extra）
 */
public class PayInfo {

    private String user_id;
    /**
     * Price in fen.
     */
    private int amount;
    private String out_trade_no;
    private String subject;
    /**
     * Carried through untouched, with its content opaque to this class.
     */
    private String extra;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Zero or negative amounts are stored unchanged; in fen, 600 means 6.00 yuan.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
