/*
 * Reply for the signed-in salesman, split into user, sale and shop parts plus serviceNum. The
 * parts are separate objects read only through getters. Each is null if the reply leaves it out,
 * so every access must check before reading a field, for example getData().getShop() before
 * getName().
 */
package com.evvelia.kww.bpart.bean;

/**
 * The signed-in salesman's own card: the user account, the salesman record with its score,
 * the shop and the number of customers served.
 */
public class FindSaleInfo {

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

        private UserBean user;
        private SaleBean sale;
        private ShopBean shop;
        /**
         * A primitive, so a missing value reads as 0 rather than null.
         */
        private int serviceNum;

        public UserBean getUser() {
            return user;
        }

        public SaleBean getSale() {
            return sale;
        }

        public ShopBean getShop() {
            return shop;
        }

        public int getServiceNum() {
            return serviceNum;
        }

        public static class UserBean {

            private String userImg;
            private String mobile;

            public String getUserImg() {
                return userImg;
            }

            public String getMobile() {
                return mobile;
            }
        }

        public static class SaleBean {

            private String name;
            /**
             * Held as a float, so a score such as 4.5 keeps its fraction; the rounding for display
             * is up to the caller.
             */
            private float score;

            public String getName() {
                return name;
            }

            public float getScore() {
                return score;
            }
        }

        public static class ShopBean {

            private String name;
            private String address;

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
