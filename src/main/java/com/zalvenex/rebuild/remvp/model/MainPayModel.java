/*
 * Model contract of the pay screen. obainBalance looks up the balance for an access token.
 * balancePay and pay take the same order fields but answer with different entities,
 * BalanceBursePayInfo and BursePayInfo. Every result comes back through the given PModelBridge,
 * never as a return value.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.entity.BalanceBursePayInfo;
import com.zalvenex.rebuild.entity.BalanceInfo;
import com.zalvenex.rebuild.entity.BursePayInfo;
import com.zalvenex.rebuild.remvp.component.PModelBridge;

/**
 * Balance lookup and the two ways to pay: from the balance or through the wallet.
 */
public interface MainPayModel {
    void obainBalance(String accessToken, PModelBridge<BalanceInfo> bridge);

    void balancePay(String access_token, String uid, String amount, String balance, String out_trade_no,
                    String subject, String extra, String order_type, String v_money, String v_construction,
                    String device_detailtype, PModelBridge<BalanceBursePayInfo> bridge);

    void pay(String access_token, String uid, String amount, String balance, String out_trade_no,
             String subject, String extra, String order_type, String v_money, String v_construction,
             String device_detailtype, PModelBridge<BursePayInfo> bridge);
}
