/*
 * Holds the decoded reply that maps a chat account to its owner: code and msg at the top, then
 * data with the user, the shop and the salesman record. No field is written anywhere in these
 * classes, so each keeps what the deserializer set, or 0 and null when a key is absent.
 */
package com.evvelia.kww.data.source.entity;

import java.io.Serializable;

/**
 * Who is behind a chat account: the user, and for a salesman his shop and record. It is handed
 * to the chat setting and comment screens as a Serializable extra.
 */
public class FromEaseIdFindSaleInfoBean implements Serializable {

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

    /**
     * Every nested type implements Serializable as well, because putting the outer bean in an
     * extra writes the whole object graph, and a nested type without it would make that write
     * throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private UserBean user;
        private ShopBean shop;
        private ShopSaleBean shopSale;

        public UserBean getUser() {
            return user;
        }

        public ShopBean getShop() {
            return shop;
        }

        public ShopSaleBean getShopSale() {
            return shopSale;
        }

        public static class UserBean implements Serializable {

            private String username;
            private String userImg;

            public String getUsername() {
                return username;
            }

            public String getUserImg() {
                return userImg;
            }
        }

        public static class ShopBean implements Serializable {

            private int id;
            private String address;
            private float starLevel;

            public int getId() {
                return id;
            }

            public String getAddress() {
                return address;
            }

            public float getStarLevel() {
                return starLevel;
            }
        }

        public static class ShopSaleBean implements Serializable {

            /**
             * Ids here are ints, while the shop searches in SearchShopBean and Seek carry string
             * ids, so matching them needs a conversion.
             */
            private int id;
            private int type;
            private float score;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public float getScore() {
                return score;
            }
        }
    }
}
