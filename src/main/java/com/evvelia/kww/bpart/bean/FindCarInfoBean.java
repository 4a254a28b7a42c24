/*
 * Holds a nested set of plain data objects: FindCarInfoBean carries an int code, a String msg and
 * a DataBean, which in turn holds paging counts, an average price, one ProductNumBean and a list
 * of QuoteListBean entries. Every getter returns its field as stored and every setter only assigns
 * it, so the order of calls does not matter. Unset int and long fields read as 0 and unset object
 * fields read as null.
 */
package com.evvelia.kww.bpart.bean;

import java.util.List;

/**
 * Top-level holder; code, msg and data are set independently, so data must be null-checked before
 * reading productNum or quoteList through it.
 */
public class FindCarInfoBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a String rather than a number, so arithmetic on it requires parsing, and a parse
         * of null or non-numeric text fails.
         */
        private String avgPrice;
        private int pageCount;
        /**
         * Single counters object per DataBean, null until setProductNum runs.
         */
        private ProductNumBean productNum;
        private int totalElements;
        /**
         * getQuoteList returns this exact list and setQuoteList keeps the caller's reference, so
         * changes on either side are visible to both.
         */
        private List<QuoteListBean> quoteList;

        public String getAvgPrice() {
            return avgPrice;
        }

        public void setAvgPrice(String avgPrice) {
            this.avgPrice = avgPrice;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public ProductNumBean getProductNum() {
            return productNum;
        }

        public void setProductNum(ProductNumBean productNum) {
            this.productNum = productNum;
        }

        public List<QuoteListBean> getQuoteList() {
            return quoteList;
        }

        public void setQuoteList(List<QuoteListBean> quoteList) {
            this.quoteList = quoteList;
        }

        /**
         * The car counters carBrowseNum, carShareNum, carFavorNum and carHeatNum are ints, while
         * every shop counter, every "before" counter and the today, week and month values are
         * Objects; unset ints read 0 and unset Objects read null.
         */
        public static class ProductNumBean {

            private Object shopBrowseNum;
            private Object beforeShopBrowseNum;
            private Object shopShareNum;
            private Object beforeShopShareNum;
            private Object shopFavorNum;
            private Object beforeShopFavorNum;
            /**
             * carBrowseNum is an int but beforeCarBrowseNum is an Object, so computing a
             * difference between them needs a type check and conversion of the second value first.
             */
            private int carBrowseNum;
            private Object beforeCarBrowseNum;
            private int carShareNum;
            private Object beforeCarShareNum;
            private int carFavorNum;
            private Object beforeCarFavorNum;
            private int carHeatNum;
            /**
             * todayNum, thisWeekNum and thisMonthNum are Objects with no relation enforced between
             * them; each is stored and returned exactly as set.
             */
            private Object todayNum;
            private Object thisWeekNum;
            private Object thisMonthNum;

            public Object getShopBrowseNum() {
                return shopBrowseNum;
            }

            public void setShopBrowseNum(Object shopBrowseNum) {
                this.shopBrowseNum = shopBrowseNum;
            }

            public Object getBeforeShopBrowseNum() {
                return beforeShopBrowseNum;
            }

            public void setBeforeShopBrowseNum(Object beforeShopBrowseNum) {
                this.beforeShopBrowseNum = beforeShopBrowseNum;
            }

            public Object getShopShareNum() {
                return shopShareNum;
            }

            public void setShopShareNum(Object shopShareNum) {
                this.shopShareNum = shopShareNum;
            }

            public Object getBeforeShopShareNum() {
                return beforeShopShareNum;
            }

            public void setBeforeShopShareNum(Object beforeShopShareNum) {
                this.beforeShopShareNum = beforeShopShareNum;
            }

            public Object getShopFavorNum() {
                return shopFavorNum;
            }

            public void setShopFavorNum(Object shopFavorNum) {
                this.shopFavorNum = shopFavorNum;
            }

            public Object getBeforeShopFavorNum() {
                return beforeShopFavorNum;
            }

            public void setBeforeShopFavorNum(Object beforeShopFavorNum) {
                this.beforeShopFavorNum = beforeShopFavorNum;
            }

            public int getCarBrowseNum() {
                return carBrowseNum;
            }

            public void setCarBrowseNum(int carBrowseNum) {
                this.carBrowseNum = carBrowseNum;
            }

            public Object getBeforeCarBrowseNum() {
                return beforeCarBrowseNum;
            }

            public void setBeforeCarBrowseNum(Object beforeCarBrowseNum) {
                this.beforeCarBrowseNum = beforeCarBrowseNum;
            }

            public int getCarShareNum() {
                return carShareNum;
            }

            public void setCarShareNum(int carShareNum) {
                this.carShareNum = carShareNum;
            }

            public Object getBeforeCarShareNum() {
                return beforeCarShareNum;
            }

            public void setBeforeCarShareNum(Object beforeCarShareNum) {
                this.beforeCarShareNum = beforeCarShareNum;
            }

            public int getCarFavorNum() {
                return carFavorNum;
            }

            public void setCarFavorNum(int carFavorNum) {
                this.carFavorNum = carFavorNum;
            }

            public Object getBeforeCarFavorNum() {
                return beforeCarFavorNum;
            }

            public void setBeforeCarFavorNum(Object beforeCarFavorNum) {
                this.beforeCarFavorNum = beforeCarFavorNum;
            }

            public int getCarHeatNum() {
                return carHeatNum;
            }

            public void setCarHeatNum(int carHeatNum) {
                this.carHeatNum = carHeatNum;
            }

            public Object getTodayNum() {
                return todayNum;
            }

            public void setTodayNum(Object todayNum) {
                this.todayNum = todayNum;
            }

            public Object getThisWeekNum() {
                return thisWeekNum;
            }

            public void setThisWeekNum(Object thisWeekNum) {
                this.thisWeekNum = thisWeekNum;
            }

            public Object getThisMonthNum() {
                return thisMonthNum;
            }

            public void setThisMonthNum(Object thisMonthNum) {
                this.thisMonthNum = thisMonthNum;
            }
        }

        /**
         * One element of quoteList, holding a long createTime and two Strings; nothing here sorts
         * or validates the entries.
         */
        public static class QuoteListBean {

            /**
             * long, so an unset createTime reads as 0; the UserBean in BrowseFootBean stores its
             * createTime as a String instead.
             */
            private long createTime;
            private String saleName;
            /**
             * The quote is kept as text, so numeric use requires parsing by the caller.
             */
            private String quote;

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getSaleName() {
                return saleName;
            }

            public void setSaleName(String saleName) {
                this.saleName = saleName;
            }

            public String getQuote() {
                return quote;
            }

            public void setQuote(String quote) {
                this.quote = quote;
            }
        }
    }
}
