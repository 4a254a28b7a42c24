/*
 * Only the innermost ProductListBean carries data. The outer class and DataBean hold no fields and
 * only group it by name, so code refers to it as HomeSeekEntity.DataBean.ProductListBean. Each
 * entry is flat: listing text, image name, prices, year and days, distance, colour slots, and the
 * shop's name, type and rating. All of these sit on the entry itself, not in nested objects as in
 * SellCar or GetRecords.
 */
package com.evvelia.kww.data.source.entity;

/**
 * The entry type of the car list on the home search page.
 */
public class HomeSeekEntity {


    public static class DataBean {


        public static class ProductListBean {

            private String title;
            private String vehicleName;
            private String mianImg;
            /**
             * priceVo, msrpVo and distance are strings, so any sorting or arithmetic on them
             * requires parsing.
             */
            private String priceVo;
            private String msrpVo;
            private String year;
            /**
             * days and isremote are ints that read as 0 when absent, so 0 cannot tell a missing
             * value from a real zero.
             */
            private int days;
            private String distance;
            private String outcolor;
            /**
             * outcolor sits beside three numbered slots, and each slot is a separate nullable
             * field.
             */
            private String outcolor1;
            private String outcolor2;
            private String outcolor3;
            private String incolor;
            private String incolor1;
            private String incolor2;
            private String incolor3;
            private int isremote;
            private String shopName;
            private int shopType;
            /**
             * starLevel is a float here, unlike SellCar's entry, which keeps it as a string.
             */
            private float starLevel;

            public String getTitle() {
                return title;
            }

            public String getVehicleName() {
                return vehicleName;
            }

            public String getMianImg() {
                return mianImg;
            }

            public String getPriceVo() {
                return priceVo;
            }

            public String getMsrpVo() {
                return msrpVo;
            }

            public String getYear() {
                return year;
            }

            public int getDays() {
                return days;
            }

            public String getDistance() {
                return distance;
            }

            public String getOutcolor() {
                return outcolor;
            }

            public String getOutcolor1() {
                return outcolor1;
            }

            public String getOutcolor2() {
                return outcolor2;
            }

            public String getOutcolor3() {
                return outcolor3;
            }

            public String getIncolor() {
                return incolor;
            }

            public String getIncolor1() {
                return incolor1;
            }

            public String getIncolor2() {
                return incolor2;
            }

            public String getIncolor3() {
                return incolor3;
            }

            public int getIsremote() {
                return isremote;
            }

            public String getShopName() {
                return shopName;
            }

            public int getShopType() {
                return shopType;
            }

            public float getStarLevel() {
                return starLevel;
            }
        }
    }
}
