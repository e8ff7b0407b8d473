/*
 * Declares fetching one page of trade history, given a page number and row count.
 */
package com.zalvenex.rebuild.remvp.presenter;

public interface TradeHistoryPresenter {
    void obianTradeHistory(int pageNo,int row);
}
