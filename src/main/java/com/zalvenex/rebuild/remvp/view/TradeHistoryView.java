/*
 * View contract with one callback that takes the TradeHistoryInfo loaded for the trade history
 * screen.
 */
package com.zalvenex.rebuild.remvp.view;

import com.zalvenex.rebuild.entity.TradeHistoryInfo;
import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.UIBaseView;

public interface TradeHistoryView extends IBaseView,UIBaseView{

    void onObainTradeHistory( TradeHistoryInfo bean);
}
