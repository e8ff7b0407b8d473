package com.zalvenex.sdk.paypart.data.info;

import java.io.Serializable;

/**
 * 支付方式列表（payment/list/）
 */
public class PaymentListInfo {

    /**
     * One payment method; passed to PayDetailActivity as the "paymentBean" extra.
     */
    public static class PaymentListBean implements Serializable {
    }
}
