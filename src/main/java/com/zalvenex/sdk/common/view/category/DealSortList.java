/*
 * Flattens a list of trade records into entries for a sectioned adapter, adding a month title
 * entry before the records of each month. sort walks the input in order and wraps each record as a
 * child entry. It compares each record with the year and month kept from the one before. Only a
 * step to an earlier month starts a new section, so every month gets a title only when the input
 * is ordered newest first.
 */
package com.zalvenex.sdk.common.view.category;

import com.zalvenex.rebuild.entity.TradeHistoryInfo;
import com.zalvenex.sdk.common.view.CategoryBaseAdapter;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

/**
 * 交易数据处理
 */

public class DealSortList {
    private List<TradeHistoryInfo.DataBean.FundTradeDetailBean> dealList;
    private List<DecorateDealData> finalList;

    public DealSortList(List<TradeHistoryInfo.DataBean.FundTradeDetailBean> dealList) {
        this.dealList = dealList;
        // Results build up in this list, so a second call to sort appends every entry again after
        // the first run's entries.
        finalList = new LinkedList<>();
    }

    /**
     * Year and month of the previous record; both start at 0 and are only compared after the first
     * pass.
     */
    private int lastMoth;
    private int lastYear;

    public List<DecorateDealData> sort() {

        for (int i = 0; i < dealList.size(); i++) {
            TradeHistoryInfo.DataBean.FundTradeDetailBean orignal = dealList.get(i);
            DecorateDealData dealData = new DecorateDealData(orignal.getCreateTime(), orignal.getAllconsumer(), orignal.getOrderTypeName());
            dealData.setCategoryType(CategoryBaseAdapter.TYPE_CHILD);
            // i == 0 forces a title for the first record. For month indices 5, 5, 4 in the same
            // year, titles go before the first and third records; a later month such as 5 after 4
            // gets none.
            if (i == 0 || dealData.getDealYear() < lastYear
                    || (dealData.getDealYear() == lastYear && dealData.getDealMonth() < lastMoth)) {
                //加入一个Title
                DecorateDealData addMonthTitle = new DecorateDealData(orignal.getCreateTime(), orignal.getAllconsumer(), orignal.getOrderTypeName());
                // The title copies the record but moves its timestamp to the first day of the
                // record's month. The time of day stays at the current clock time.
                addMonthTitle.setTimestamp(createTitleTimestamp(dealData));
                addMonthTitle.setCategoryType(CategoryBaseAdapter.TYPE_CATEGORY);
                finalList.add(addMonthTitle);
            }
            finalList.add(dealData);
            lastYear = dealData.getDealYear();
            lastMoth = dealData.getDealMonth();

        }
        return finalList;
    }

    /**
     * Builds the title timestamp from Calendar fields; the order of the set calls is explained
     * below.
     */
    private long createTitleTimestamp(DecorateDealData dealData) {
        int year = dealData.getDealYear();

        int month = dealData.getDealMonth();

        Calendar calendar = Calendar.getInstance();
        // 先定到月初，避免当前日期超出目标月份天数时跳到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);

        return calendar.getTimeInMillis();
    }

}
