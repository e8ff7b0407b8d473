/*
 * Trade-history reply: data holds pageCount and a list of entries, each with a time, an amount and
 * a type name. data is null when the reply omits it, so check it before reading the count or the
 * entries.
 */
package com.zalvenex.rebuild.entity;

import java.util.List;

/**
 * 交易记录 /deal/list/ 的返回实体
 */

public class TradeHistoryInfo {

    /**
     * Declared here, not inherited: WrapPModelBrige reads status and message with getDeclaredField.
     */
    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A count of pages only. No page index is stored here, so the caller has to track which
         * page it asked for.
         */
        private int pageCount;
        /**
         * Null when the key is missing and empty when the page has no entries.
         */
        private List<FundTradeDetailBean> fundTradeDetail;

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public List<FundTradeDetailBean> getFundTradeDetail() {
            return fundTradeDetail;
        }

        public void setFundTradeDetail(List<FundTradeDetailBean> fundTradeDetail) {
            this.fundTradeDetail = fundTradeDetail;
        }

        /**
         * createTime is epoch milliseconds; allconsumer is in fen.
         */
        public static class FundTradeDetailBean {

            /**
             * Milliseconds need a long: 86400000 is one day after the epoch, and this already
             * exceeds what a short could hold.
             */
            private long createTime;
            /**
             * An int of fen: 250 is 2.50 yuan, and the largest value it holds is 2147483647 fen.
             */
            private int allconsumer;
            /**
             * The entry's type name as text, kept as received.
             */
            private String orderTypeName;

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getAllconsumer() {
                return allconsumer;
            }

            public void setAllconsumer(int allconsumer) {
                this.allconsumer = allconsumer;
            }

            public String getOrderTypeName() {
                return orderTypeName;
            }

            public void setOrderTypeName(String orderTypeName) {
                this.orderTypeName = orderTypeName;
            }
        }
    }
}
