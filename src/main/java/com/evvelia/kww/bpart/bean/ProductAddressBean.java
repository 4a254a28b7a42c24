/*
 * Reply for the map markers: result lists one AddressInfoBean per shop, with its position and
 * counts all held as Strings. Each shop is Serializable so it can travel with its marker; the
 * outer reply and DataBean are not.
 */
package com.evvelia.kww.bpart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Shops shown as markers on the map search, with how many of their cars match (count) and
 * how many they sell in all (productsNum). A marker keeps its shop as a Serializable extra.
 */
public class ProductAddressBean {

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

        private List<AddressInfoBean> result;

        public List<AddressInfoBean> getResult() {
            return result;
        }

        public static class AddressInfoBean implements Serializable {

            private String id;
            private String name;
            private String address;
            /**
             * Latitude and longitude are text and must be parsed to numbers before they can place
             * a marker; a null or malformed value fails at that point, not here.
             */
            private String latitude;
            private String longitude;
            /**
             * count and productsNum are text too; comparing them as strings orders "10" before
             * "9", so parse them first.
             */
            private String count;
            private String productsNum;
            private String customService;
            private String ispay;
            /**
             * Serialising the shop also writes this list, which works only if the List the field
             * holds is itself serialisable.
             */
            private List<String> imgList;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getCount() {
                return count;
            }

            public String getProductsNum() {
                return productsNum;
            }

            public String getCustomService() {
                return customService;
            }

            public String getIspay() {
                return ispay;
            }

            public List<String> getImgList() {
                return imgList;
            }
        }
    }
}
