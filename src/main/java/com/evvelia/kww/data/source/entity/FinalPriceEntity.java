/*
 * Holds a list of reported purchase prices. Its data.finalPriceList carries one CarFinalPriceBean
 * per report, and the buyer sits in a nested UserBean. Every field has only a getter, so nothing
 * in these classes can change a value after it has been filled.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * Prices that buyers paid for a vehicle, with where and when they bought it and the bill.
 */
public class FinalPriceEntity {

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
         * finalPriceList may be null or empty; a loop over it needs a null check first.
         */
        private List<CarFinalPriceBean> finalPriceList;

        public List<CarFinalPriceBean> getFinalPriceList() {
            return finalPriceList;
        }

        public static class CarFinalPriceBean {

            private String vehicleName;
            /**
             * finalPrice is text, so sorting or averaging prices needs parsing first; parsing
             * fails on null or on text that is not a number.
             */
            private String finalPrice;
            private String placeName;
            /**
             * buyCarTime and createTime are both text and shown as received; nothing here checks
             * their format.
             */
            private String buyCarTime;
            private String createTime;
            /**
             * billImgsUrl is a single String rather than a list, and it may be null.
             */
            private String billImgsUrl;
            private UserBean user;

            public String getVehicleName() {
                return vehicleName;
            }

            public String getFinalPrice() {
                return finalPrice;
            }

            public String getPlaceName() {
                return placeName;
            }

            public String getBuyCarTime() {
                return buyCarTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getBillImgsUrl() {
                return billImgsUrl;
            }

            public UserBean getUser() {
                return user;
            }

            /**
             * user may be null. Its field is userName with a capital N, unlike username in
             * CommentShop's UserBean, so the two beans cannot be swapped for one another.
             */
            public static class UserBean {

                private String userName;
                private String userImg;

                public String getUserName() {
                    return userName;
                }

                public String getUserImg() {
                    return userImg;
                }
            }
        }
    }
}
