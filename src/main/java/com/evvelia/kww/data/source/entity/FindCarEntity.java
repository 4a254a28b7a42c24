/*
 * Holds one page of car search results. data gives numFound and resultType, then a productList of
 * cars or a shopList of shops. Car entries carry the listing fields from the reply plus setters
 * for id, collection state, shop type and the exposure fields, so the client updates an entry in
 * place instead of copying it. Nothing here picks which list is filled, so a caller checks
 * resultType as well as which list is non-null.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * A page of the car search: the cars (productList) or, for a shop search, the shops. The
 * exposure fields (eventType, exposureType, showType, browseLength, ett, currentTime) are set
 * on the client to report what the user saw and for how long.
 */
public class FindCarEntity {

    /**
     * code and msg come straight from the reply; no code value is given a meaning here.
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
         * numFound is text and is not derived from productList's size, so a total count needs
         * parsing; parsing fails on null or non-digit text.
         */
        private String numFound;
        /**
         * resultType is a primitive int and reads 0 when missing, so 0 may mean either a real type
         * or an absent value.
         */
        private int resultType;
        private List<ProductListBean> productList;
        private List<ShopListBean> shopList;

        public String getNumFound() {
            return numFound;
        }

        public int getResultType() {
            return resultType;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public static class ProductListBean {

            private String id;
            private String title;
            private String vehicleName;
            private String configuration;
            private String mianImg;
            /**
             * priceVo, spreadPrice, year and distance are text, shown as received; comparing or
             * sorting by them needs parsing, which fails on null.
             */
            private String priceVo;
            private String spreadPrice;
            private String year;
            private int days;
            private String distance;
            /**
             * Colours come as a name (outcolor, incolor) plus three numbered slots each; any slot
             * may be null, so code that draws swatches should skip null slots.
             */
            private String outcolor;
            private String outcolor1;
            private String outcolor2;
            private String outcolor3;
            private String incolor;
            private String incolor1;
            private String incolor2;
            private String incolor3;
            /**
             * isConfig through isHaveCollection are primitive int flags that read 0 when missing;
             * this class does not decode their values.
             */
            private int isConfig;
            private int isremote;
            private int isSpecial;
            private int specialState;
            private int isHaveCoupon;
            private int isHaveVideo;
            private int isHaveCollection;
            private String shopId;
            private String shopName;
            private String shopImg;
            private String shopAddress;
            private String shopBeginName;
            private String shopEndName;
            /**
             * starLevel is a float and reads 0 when missing.
             */
            private float starLevel;
            private int shopType;
            /**
             * From showType down to purpose_id, each setter writes to this entry itself. Values
             * stay on the object until they are overwritten, so each report built from it carries
             * whatever was last set, including values from an earlier report.
             */
            private int showType;
            private int eventType;
            private int exposureType;
            /**
             * browseLength is an int that reads 0 until set; its unit is not fixed in this class.
             */
            private int browseLength;
            /**
             * ett is a String, unlike the numeric exposure fields around it, so it is passed on as
             * given.
             */
            private String ett;
            /**
             * currentTime is a long because a millisecond clock count such as 1,700,000,000,000 is
             * far above int's limit of 2,147,483,647 and would overflow an int.
             */
            private long currentTime;
            private String purpose;
            /**
             * purpose_id keeps its underscore in the field, the getter and the setter alike.
             */
            private String purpose_id;

            public String getId() {
                return id;
            }

            /**
             * setId replaces the id on this entry itself; any list or report that holds the same
             * entry sees the new id.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public String getVehicleName() {
                return vehicleName;
            }

            public String getConfiguration() {
                return configuration;
            }

            public String getMianImg() {
                return mianImg;
            }

            public String getPriceVo() {
                return priceVo;
            }

            public String getSpreadPrice() {
                return spreadPrice;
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

            public int getIsConfig() {
                return isConfig;
            }

            public int getIsremote() {
                return isremote;
            }

            public int getIsSpecial() {
                return isSpecial;
            }

            public int getSpecialState() {
                return specialState;
            }

            public int getIsHaveCoupon() {
                return isHaveCoupon;
            }

            public int getIsHaveVideo() {
                return isHaveVideo;
            }

            public int getIsHaveCollection() {
                return isHaveCollection;
            }

            /**
             * Changing isHaveCollection here after a save or unsave updates the entry in place, so
             * a list that rebinds this same object shows the new state without a new search.
             */
            public void setIsHaveCollection(int isHaveCollection) {
                this.isHaveCollection = isHaveCollection;
            }

            public String getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopImg() {
                return shopImg;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public String getShopBeginName() {
                return shopBeginName;
            }

            public String getShopEndName() {
                return shopEndName;
            }

            public float getStarLevel() {
                return starLevel;
            }

            public int getShopType() {
                return shopType;
            }

            /**
             * shopType can be overwritten by the client, so after a call here the value no longer
             * matches the reply.
             */
            public void setShopType(int shopType) {
                this.shopType = shopType;
            }

            public int getShowType() {
                return showType;
            }

            public void setShowType(int showType) {
                this.showType = showType;
            }

            public int getEventType() {
                return eventType;
            }

            public void setEventType(int eventType) {
                this.eventType = eventType;
            }

            public int getExposureType() {
                return exposureType;
            }

            public void setExposureType(int exposureType) {
                this.exposureType = exposureType;
            }

            public int getBrowseLength() {
                return browseLength;
            }

            public void setBrowseLength(int browseLength) {
                this.browseLength = browseLength;
            }

            public String getEtt() {
                return ett;
            }

            public void setEtt(String ett) {
                this.ett = ett;
            }

            public long getCurrentTime() {
                return currentTime;
            }

            public void setCurrentTime(long currentTime) {
                this.currentTime = currentTime;
            }

            public String getPurpose() {
                return purpose;
            }

            public void setPurpose(String purpose) {
                this.purpose = purpose;
            }

            public String getPurpose_id() {
                return purpose_id;
            }

            public void setPurpose_id(String purpose_id) {
                this.purpose_id = purpose_id;
            }
        }

        /**
         * Shop entries have getters only, so unlike car entries they cannot be changed after they
         * are filled.
         */
        public static class ShopListBean {

            private String id;
            private String name;
            private String address;
            private String cityName;
            private String bannerImg;
            /**
             * ispay is a primitive int and reads 0 when missing.
             */
            private int ispay;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getCityName() {
                return cityName;
            }

            public String getBannerImg() {
                return bannerImg;
            }

            public int getIspay() {
                return ispay;
            }
        }
    }
}
