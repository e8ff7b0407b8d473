/*
 * Wraps one trade record for a sectioned list. It holds a millisecond timestamp, an amount and an
 * order type, plus the row kind the adapter reads through getCategoryType. Display strings are
 * worked out on every call. The Calendar getters read fields of the timestamp in the default time
 * zone. getTitleMoth builds a year-month label, getDealTime builds a day plus a zero-padded hour
 * and minute, and getConsumeAmount passes the amount through RobustUtils.fen2Yuan with a 元 suffix.
 */
package com.zalvenex.sdk.common.view.category;

import com.zalvenex.sdk.RobustUtils;
import com.zalvenex.sdk.common.view.CategoryBean;

import java.util.Calendar;

/**
 * 交易数据包装
 */

public class DecorateDealData extends CategoryBean {
    private long timestamp;
    private int amount;
    private String orderType;
    private int categoryType;

    public DecorateDealData(long timestamp, int amount, String orderType) {
        this.timestamp = timestamp;
        this.amount = amount;
        this.orderType = orderType;
    }

    /**
     * Each getter builds a fresh Calendar from timestamp, so a later setTimestamp is reflected at
     * once.
     */
    public int getDealYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.YEAR);
    }

    public int getDealMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.MONTH);
    }

    public String getTitleMoth() {
        // Calendar.MONTH is zero-based, hence the +1: month index 0 of year Y gives Y年1月.
        return getDealYear() + "年" + (getDealMonth() + 1) + "月";
    }


    private int getDealDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    private int getDealHour() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    private int getDealMinute() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.MINUTE);
    }

    public String getDealTime() {


        // Hour and minute are padded to two digits. For 9:05 on day 7 the result is 7日09:05, and
        // the day itself is not padded.
        String hour = getDealHour() < 10 ? ("0" + getDealHour()) : ("" + getDealHour());
        String dealMinite = getDealMinute() < 10 ? ("0" + getDealMinute()) : ("" + getDealMinute());
        return getDealDay() + "日" + hour + ":" + dealMinite;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getConsumeAmount() {
        return RobustUtils.fen2Yuan("" + amount) + "元";
    }

    @Override
    public int getCategoryType() {
        return categoryType;
    }

    @Override
    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    /**
     * Used to move a title entry to the start of its month; every derived string follows the new
     * value.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
