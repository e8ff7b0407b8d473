/*
 * View contract for the payment screen: cancel, text setters for balance, product and price, and
 * payEnable, which sets the pay button's state and its label in one call.
 */
package com.zalvenex.rebuild.remvp.view;

import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.UIBaseView;

public interface MainPayView  extends IBaseView, UIBaseView {

    void cancel();

    /**
     *
     * @param isEnable 支付按钮是否可用
     * @param text 支付按钮的文字
     */
    void payEnable(boolean isEnable,String text);

    void setBalanceText(String text);

    void setProductText(String name);

    void setPriceText(String text);
}
