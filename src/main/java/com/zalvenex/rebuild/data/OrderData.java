package com.zalvenex.rebuild.data;

/**
 * Order 模型
 */
public class OrderData {
    // 0 代表充值
    public static final  int ORDER_TYPE_RECHARGE = 0 ;
    // 1 代表支付
    public static final  int ORDER_TYPE_PAY = 1 ;
}
