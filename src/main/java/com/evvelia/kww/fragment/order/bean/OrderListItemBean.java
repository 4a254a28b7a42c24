/*
 * Holds one reply listing the user's orders: a code and msg, then data with an orderList of flat
 * entries. Each entry copies the car, shop, price and arrival fields in one object. Only getters
 * exist, so fields stay null or 0 until something outside this code sets them.
 */
package com.evvelia.kww.fragment.order.bean;

import java.util.List;

/**
 * A page of the user's orders.
 */
public class OrderListItemBean {

    /**
     * The code and msg are returned unchecked; callers decide whether a reply counts as a success.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when absent and returned directly, not copied, so edits by a caller change this
         * bean.
         */
        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class OrderListBean {

            /**
             * id is an int here, but SaveOrderBean returns an order id as a String, so code that
             * matches the two must convert.
             */
            private int id;
            /**
             * Named type here, while the detail and save beans name the same kind of value
             * orderType.
             */
            private int type;
            private int status;
            private int productId;
            private String productNumber;
            private String productTitle;
            private String productMainImg;
            private String productShopName;
            private String productOutColorName;
            private String productInColorName;
            /**
             * An int here, while OrderDetailBean keeps orderPrice as a String; minPrice stays a
             * String in both.
             */
            private int orderPrice;
            private String minPrice;
            private String priceType;
            private String seeType;
            private String driveType;
            private String otherType;
            /**
             * Arrival times are unparsed Strings, the same as in OrderDetailBean.
             */
            private String arrivalBeginTime;
            private String arrivalEndTime;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductNumber() {
                return productNumber;
            }

            public String getProductTitle() {
                return productTitle;
            }

            public String getProductMainImg() {
                return productMainImg;
            }

            public String getProductShopName() {
                return productShopName;
            }

            public String getProductOutColorName() {
                return productOutColorName;
            }

            public String getProductInColorName() {
                return productInColorName;
            }

            public int getOrderPrice() {
                return orderPrice;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public String getPriceType() {
                return priceType;
            }

            public String getSeeType() {
                return seeType;
            }

            public String getDriveType() {
                return driveType;
            }

            public String getOtherType() {
                return otherType;
            }

            public String getArrivalBeginTime() {
                return arrivalBeginTime;
            }

            public String getArrivalEndTime() {
                return arrivalEndTime;
            }
        }
    }
}
