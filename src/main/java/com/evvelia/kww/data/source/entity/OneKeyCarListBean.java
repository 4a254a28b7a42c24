/*
 * Holds a one-key inquiry list result in three nested levels: the outer object carries an integer
 * code, a message and a DataBean, and DataBean carries two counts and a list of ProductListBean,
 * one per listed vehicle. Every type is a plain mutable holder: each setter stores its argument as
 * given and each getter returns the stored value, so nothing is checked, copied or computed here.
 * Of ProductListBean's fields, only the quote string and the selection flag are commented, and the
 * selection flag is a plain boolean that sits beside the listed data.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * Description:一键询价list
 */
public class OneKeyCarListBean {

    /**
     * Reads 0 until setCode is called, so a status of 0 cannot be told apart from one that was
     * never set.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, so a caller going through getData().getProductList() must
     * check both steps for null.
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
         * Neither this count nor numFound is derived from productList, so either can differ from
         * the list's size; both read 0 until set.
         */
        private int totalNum;
        private int numFound;
        /**
         * Null until set; an empty list and a missing list are different states here.
         */
        private List<ProductListBean> productList;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getNumFound() {
            return numFound;
        }

        public void setNumFound(int numFound) {
            this.numFound = numFound;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding, removing or reordering
         * items through it changes what every other holder of this bean sees.
         */
        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here too.
         */
        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * One listed vehicle, with the fields of that item. Its two commented fields, the quote
         * and the selected state, can be changed without touching the rest.
         */
        public static class ProductListBean {

            /**
             * 报价
             */
            private String spreadPrice;
            /**
             * 是否选中
             */
            private boolean isCheck;

            private String id;
            private String title;
            private String vehicleName;
            /**
             * Typed as Object, so details, price and msrp can hold a value of any type; a caller
             * must check the runtime type before casting, and the plain-string forms priceVo and
             * msrpVo sit beside the last two.
             */
            private Object details;
            private Object price;
            private String priceVo;
            private Object msrp;
            private String msrpVo;
            /**
             * An int, so a missing year reads as 0 rather than null.
             */
            private int year;
            /**
             * The exterior colour is spread over four separate String fields, and the interior
             * colour below follows the same pattern; nothing here ties the numbered ones to the
             * plain one or orders them.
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
             * The field name is used as it stands, and its getter and setter repeat the same
             * spelling, so any code matching on the name must use it exactly.
             */
            private String mianImg;
            private int days;
            /**
             * isConfig and isremote are int rather than boolean, so they can hold any integer, and
             * both read 0 when never set.
             */
            private int isConfig;
            private int isremote;
            /**
             * Unlike year and days, the creation time is an Object, so no numeric or date type is
             * fixed by this class.
             */
            private Object createTime;
            /**
             * Kept as a String, so any arithmetic or sorting by distance has to parse it first.
             */
            private String distance;
            private int shopType;
            private String shopName;
            private String signName;
            private String number;
            private int starLevel;
            private Object heat;

            public Object getMsrp() {
                return msrp;
            }


            public void setMsrp(Object msrp) {
                this.msrp = msrp;
            }


            public String getSpreadPrice() {
                return spreadPrice;
            }

            public void setSpreadPrice(String spreadPrice) {
                this.spreadPrice = spreadPrice;
            }

            /**
             * The getter for the selection flag uses the boolean is-prefix and returns false until
             * setCheck has been called.
             */
            public boolean isCheck() {
                return isCheck;
            }

            /**
             * The parameter is named check rather than isCheck, so the field is assigned without a
             * this. qualifier; renaming the parameter to isCheck would make this line assign the
             * parameter to itself.
             */
            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getVehicleName() {
                return vehicleName;
            }

            public void setVehicleName(String vehicleName) {
                this.vehicleName = vehicleName;
            }

            public Object getDetails() {
                return details;
            }

            public void setDetails(Object details) {
                this.details = details;
            }

            public Object getPrice() {
                return price;
            }

            public void setPrice(Object price) {
                this.price = price;
            }

            public String getPriceVo() {
                return priceVo;
            }

            public void setPriceVo(String priceVo) {
                this.priceVo = priceVo;
            }

            public String getMsrpVo() {
                return msrpVo;
            }

            public void setMsrpVo(String msrpVo) {
                this.msrpVo = msrpVo;
            }

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }

            public String getOutcolor() {
                return outcolor;
            }

            public void setOutcolor(String outcolor) {
                this.outcolor = outcolor;
            }

            public String getOutcolor1() {
                return outcolor1;
            }

            public void setOutcolor1(String outcolor1) {
                this.outcolor1 = outcolor1;
            }

            public String getOutcolor2() {
                return outcolor2;
            }

            public void setOutcolor2(String outcolor2) {
                this.outcolor2 = outcolor2;
            }

            public String getOutcolor3() {
                return outcolor3;
            }

            public void setOutcolor3(String outcolor3) {
                this.outcolor3 = outcolor3;
            }

            public String getIncolor() {
                return incolor;
            }

            public void setIncolor(String incolor) {
                this.incolor = incolor;
            }

            public String getIncolor1() {
                return incolor1;
            }

            public void setIncolor1(String incolor1) {
                this.incolor1 = incolor1;
            }

            public String getIncolor2() {
                return incolor2;
            }

            public void setIncolor2(String incolor2) {
                this.incolor2 = incolor2;
            }

            public String getIncolor3() {
                return incolor3;
            }

            public void setIncolor3(String incolor3) {
                this.incolor3 = incolor3;
            }

            public String getMianImg() {
                return mianImg;
            }

            public void setMianImg(String mianImg) {
                this.mianImg = mianImg;
            }

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public int getIsConfig() {
                return isConfig;
            }

            public void setIsConfig(int isConfig) {
                this.isConfig = isConfig;
            }

            public int getIsremote() {
                return isremote;
            }

            public void setIsremote(int isremote) {
                this.isremote = isremote;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public int getShopType() {
                return shopType;
            }

            public void setShopType(int shopType) {
                this.shopType = shopType;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getSignName() {
                return signName;
            }

            public void setSignName(String signName) {
                this.signName = signName;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public int getStarLevel() {
                return starLevel;
            }

            public void setStarLevel(int starLevel) {
                this.starLevel = starLevel;
            }

            public Object getHeat() {
                return heat;
            }

            public void setHeat(Object heat) {
                this.heat = heat;
            }
        }
    }
}
