/*
 * Holds a shop's contact reply: a status code and a data block with a total count and two lists
 * that share the PhoneList element type, one of phone lines and one of shop salesmen. Every field
 * is filled from the reply and only read back, except PhoneList.type, which is the one field with
 * a setter.
 */
package com.evvelia.kww.bpart.bean;

import java.util.List;

/**
 * The salesmen of a shop and the phone numbers to call it. type is set on the client (1 for a
 * salesman) to tell the two kinds apart in one list.
 */
public class ShopSalerInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A count reported next to the lists; nothing here ties it to the size of either list.
         */
        private int totalElements;
        /**
         * phoneList and shopSaleList share one element type, so entries from both can be put into
         * a single List<PhoneList>.
         */
        private List<PhoneList> phoneList;
        private List<PhoneList> shopSaleList;

        public int getTotalElements() {
            return totalElements;
        }

        public List<PhoneList> getPhoneList() {
            return phoneList;
        }

        public List<PhoneList> getShopSaleList() {
            return shopSaleList;
        }

        public static class PhoneList {

            private long id;
            private String shopId;
            private String name;
            private String positionName;
            private String mobile;
            private String userImg;
            /**
             * setType overwrites any value that came with the reply.
             */
            private int type;

            public long getId() {
                return id;
            }

            public String getShopId() {
                return shopId;
            }

            public String getName() {
                return name;
            }

            public String getPositionName() {
                return positionName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getUserImg() {
                return userImg;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
