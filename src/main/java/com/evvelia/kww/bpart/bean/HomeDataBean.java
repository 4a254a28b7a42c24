/*
 * Holds one statistics response: a status code, a message, and a data object with the shop name,
 * an own count and a block of counters. Results reach the data screen typed as HomeDataBean
 * through IBaseHttpResultCallBack. The fragment reads code first, then either shows msg or walks
 * data and productNum to fill its text views. Every counter is a plain int that stays 0 when never
 * set.
 */
package com.evvelia.kww.bpart.bean;

public class HomeDataBean {

    /**
     * Status of the response; the fragment treats 0 as success and any other value as an error
     * whose msg it shows.
     */
    private int code;
    /**
     * Text shown to the user as a toast when code is not 0.
     */
    private String msg;
    /**
     * Payload; when code is 0 the fragment reads it and its productNum directly, so a successful
     * response is expected to carry both.
     */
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
         * Shown as-is in the shop name view on every successful load, whichever tab is active.
         */
        private String shopName;
        private ProductNumBean productNum;
        /**
         * Shown with the suffix 次 appended, so 12 becomes "12次"; the value is the same for all
         * tabs.
         */
        private int ownNumber;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public ProductNumBean getProductNum() {
            return productNum;
        }

        public void setProductNum(ProductNumBean productNum) {
            this.productNum = productNum;
        }

        public int getOwnNumber() {
            return ownNumber;
        }

        public void setOwnNumber(int ownNumber) {
            this.ownNumber = ownNumber;
        }

        /**
         * Counters come in pairs: a value for the requested period and a before value for the
         * period preceding it. The fragment shows the first plainly and the second through a label
         * chosen by tab. With orderType 1, shopBrowseNum 120 and beforeShopBrowseNum 95, it shows
         * 120 and the date_num text built from 上周 and 95.
         */
        public static class ProductNumBean {

            /**
             * The fragment puts browse in the page-views views, favor in the attention views and
             * share in the forward views.
             */
            private int shopBrowseNum;
            private int beforeShopBrowseNum;
            private int shopShareNum;
            private int beforeShopShareNum;
            private int shopFavorNum;
            private int beforeShopFavorNum;
            /**
             * Car counters, mapped to the car views the same way as the shop counters above.
             */
            private int carBrowseNum;
            private int beforeCarBrowseNum;
            private int carShareNum;
            private int beforeCarShareNum;
            private int carFavorNum;
            private int beforeCarFavorNum;
            private int carHeatNum;
            private int todayNum;
            private int thisWeekNum;
            private int thisMonthNum;

            public int getShopBrowseNum() {
                return shopBrowseNum;
            }

            public void setShopBrowseNum(int shopBrowseNum) {
                this.shopBrowseNum = shopBrowseNum;
            }

            public int getBeforeShopBrowseNum() {
                return beforeShopBrowseNum;
            }

            public void setBeforeShopBrowseNum(int beforeShopBrowseNum) {
                this.beforeShopBrowseNum = beforeShopBrowseNum;
            }

            public int getShopShareNum() {
                return shopShareNum;
            }

            public void setShopShareNum(int shopShareNum) {
                this.shopShareNum = shopShareNum;
            }

            public int getBeforeShopShareNum() {
                return beforeShopShareNum;
            }

            public void setBeforeShopShareNum(int beforeShopShareNum) {
                this.beforeShopShareNum = beforeShopShareNum;
            }

            public int getShopFavorNum() {
                return shopFavorNum;
            }

            public void setShopFavorNum(int shopFavorNum) {
                this.shopFavorNum = shopFavorNum;
            }

            public int getBeforeShopFavorNum() {
                return beforeShopFavorNum;
            }

            public void setBeforeShopFavorNum(int beforeShopFavorNum) {
                this.beforeShopFavorNum = beforeShopFavorNum;
            }

            public int getCarBrowseNum() {
                return carBrowseNum;
            }

            public void setCarBrowseNum(int carBrowseNum) {
                this.carBrowseNum = carBrowseNum;
            }

            public int getBeforeCarBrowseNum() {
                return beforeCarBrowseNum;
            }

            public void setBeforeCarBrowseNum(int beforeCarBrowseNum) {
                this.beforeCarBrowseNum = beforeCarBrowseNum;
            }

            public int getCarShareNum() {
                return carShareNum;
            }

            public void setCarShareNum(int carShareNum) {
                this.carShareNum = carShareNum;
            }

            public int getBeforeCarShareNum() {
                return beforeCarShareNum;
            }

            public void setBeforeCarShareNum(int beforeCarShareNum) {
                this.beforeCarShareNum = beforeCarShareNum;
            }

            public int getCarFavorNum() {
                return carFavorNum;
            }

            public void setCarFavorNum(int carFavorNum) {
                this.carFavorNum = carFavorNum;
            }

            public int getBeforeCarFavorNum() {
                return beforeCarFavorNum;
            }

            public void setBeforeCarFavorNum(int beforeCarFavorNum) {
                this.beforeCarFavorNum = beforeCarFavorNum;
            }

            public int getCarHeatNum() {
                return carHeatNum;
            }

            public void setCarHeatNum(int carHeatNum) {
                this.carHeatNum = carHeatNum;
            }

            public int getTodayNum() {
                return todayNum;
            }

            public void setTodayNum(int todayNum) {
                this.todayNum = todayNum;
            }

            public int getThisWeekNum() {
                return thisWeekNum;
            }

            public void setThisWeekNum(int thisWeekNum) {
                this.thisWeekNum = thisWeekNum;
            }

            public int getThisMonthNum() {
                return thisMonthNum;
            }

            public void setThisMonthNum(int thisMonthNum) {
                this.thisMonthNum = thisMonthNum;
            }
        }
    }
}
