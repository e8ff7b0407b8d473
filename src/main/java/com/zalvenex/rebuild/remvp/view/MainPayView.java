package com.zalvenex.rebuild.remvp.view;

import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.UIBaseView;

/**
 * Payment screen contract; the sum is passed as text, not as a number.
 */
public interface MainPayView  extends IBaseView, UIBaseView {

    void cancel();

    /**
     *
     * @param isNeedToRecharg 是否需要充值
     * @param sum 所需要充值的金额
     */
    void payEnable(boolean isNeedToRecharg,String sum);

    void setBalanceText(String text);

    void setProductText(String name);

    void setPriceText(String text);
}
