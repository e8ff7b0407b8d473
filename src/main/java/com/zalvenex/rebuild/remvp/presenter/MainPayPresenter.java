/*
 * Declares the payment steps: balance payment, payment, balance lookup and starting a payment.
 */
package com.zalvenex.rebuild.remvp.presenter;

public interface MainPayPresenter {

    void balancePay();

    void pay();

    /**
     * 获取账户余额
     */
    void obainBalance();

    void startPay();
}
