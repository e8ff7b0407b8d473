/*
 * Declares a paged trade history request for the given access token, with the result delivered to
 * the bridge.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.entity.TradeHistoryInfo;
import com.zalvenex.rebuild.remvp.component.PModelBridge;


public interface TradeHistoryModel {
    void obianTradeHistory(String access_token, int pageNo,int row, PModelBridge<TradeHistoryInfo> bridge);
}
