/*
 * Holds a paged list of product records under a code and msg envelope: Recommend wraps one
 * DataBean, whose counters totalNum, pageCount and numFound sit beside a List of ProductListBean
 * entries. All three classes implement Serializable, so Java serialization walks from Recommend
 * through data into each list entry. That only succeeds if every value reached, including those
 * held in Object fields and the List implementation itself, is serializable too. Accessors store
 * and return values as given, with no checks. Recommend and ProductListBean override toString for
 * readable output, while DataBean keeps the inherited one.
 */
package com.evvelia.kww.data.source.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so Java derives one from the class's shape; adding, removing or
 * retyping a field changes it, and bytes written with the earlier shape then fail to deserialize
 * with InvalidClassException.
 */
public class Recommend implements Serializable{

    @Override
    public String toString() {
        // Builds the text by concatenation, so a null msg prints as msg='null'. DataBean does not
        // override toString, so data appears as its class name and a hash code rather than its
        // contents. For code 0, msg "ok" and no data the result is Recommend{code=0, msg='ok',
        // data=null}.
        return "Recommend{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    private int code;
    private String msg;
    /**
     * Null until setData is called, so getData().getProductList() needs a null check at each step.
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

    /**
     * Static, so serializing it needs no enclosing Recommend and pulls none in.
     */
    public static class DataBean  implements Serializable{

        /**
         * The three counters are independent ints; nothing here checks them against each other or
         * against the list, whose entry count is productList.size().
         */
        private int totalNum;
        private int pageCount;
        private int numFound;
        /**
         * Declared as the List interface; serialization succeeds only if the actual list object,
         * such as an ArrayList, is serializable, and a null list is written as null.
         */
        private List<ProductListBean> productList;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getNumFound() {
            return numFound;
        }

        public void setNumFound(int numFound) {
            this.numFound = numFound;
        }

        /**
         * Returns the stored list reference, so adding or removing entries through it changes this
         * DataBean.
         */
        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * One entry of productList with 37 plain fields, each stored and returned without
         * conversion.
         */
        public static class ProductListBean  implements Serializable{
            private String shopImg;
            private String shopAddress;
            private String shopId;
            private String configuration;
            private String shopPhone;
            private String spreadPrice;
            /**
             * isConfig, isremote and isHaveVideo are ints, not booleans, so any int can be stored
             * and each reads 0 until set.
             */
            private int isConfig;
            private String signName;
            private String number;

            private String id;
            private String title;
            private String vehicleName;
            private String shopName;
            /**
             * details, price, msrp and createTime are Objects; whatever is put in them must itself
             * be Serializable, or writing the enclosing Recommend throws NotSerializableException.
             */
            private Object details;
            private Object price;
            /**
             * priceVo and msrpVo are Strings kept beside the Object-typed price and msrp; nothing
             * here keeps each pair in step.
             */
            private String priceVo;
            private Object msrp;
            private String msrpVo;
            private String year;
            private String outcolor;
            /**
             * outcolor1 to outcolor3 and incolor1 to incolor3 are separate String fields beside
             * outcolor and incolor, not a list; nothing derives one from another.
             */
            private String outcolor1;
            private String outcolor2;
            private String outcolor3;
            private String incolor;
            private String incolor1;
            private String incolor2;
            private String incolor3;
            private String mianImg;
            private int isremote;
            /**
             * Held as a String, so any numeric comparison of distances needs parsing by the
             * caller.
             */
            private String distance;
            private Object createTime;
            /**
             * days, shopType and starLevel are ints that read 0 until set, so 0 cannot be told
             * apart from a missing value.
             */
            private int days;
            private int shopType;
            private int starLevel;
            private String shopBeginName;
            private String shopEndName;
            private int isHaveVideo;

            public String getShopImg() {
                return shopImg;
            }

            public void setShopImg(String shopImg) {
                this.shopImg = shopImg;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getConfiguration() {
                return configuration;
            }

            public void setConfiguration(String configuration) {
                this.configuration = configuration;
            }

            public String getShopPhone() {
                return shopPhone;
            }

            public void setShopPhone(String shopPhone) {
                this.shopPhone = shopPhone;
            }

            public String getSpreadPrice() {
                return spreadPrice;
            }

            public void setSpreadPrice(String spreadPrice) {
                this.spreadPrice = spreadPrice;
            }

            public int getIsConfig() {
                return isConfig;
            }

            public void setIsConfig(int isConfig) {
                this.isConfig = isConfig;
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

            public Object getMsrp() {
                return msrp;
            }

            public void setMsrp(Object msrp) {
                this.msrp = msrp;
            }

            public String getMsrpVo() {
                return msrpVo;
            }

            public void setMsrpVo(String msrpVo) {
                this.msrpVo = msrpVo;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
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

            public int getIsremote() {
                return isremote;
            }

            public void setIsremote(int isremote) {
                this.isremote = isremote;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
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

            public int getStarLevel() {
                return starLevel;
            }

            public void setStarLevel(int starLevel) {
                this.starLevel = starLevel;
            }

            public String getShopBeginName() {
                return shopBeginName;
            }

            public void setShopBeginName(String shopBeginName) {
                this.shopBeginName = shopBeginName;
            }

            public String getShopEndName() {
                return shopEndName;
            }

            public void setShopEndName(String shopEndName) {
                this.shopEndName = shopEndName;
            }

            public int getIsHaveVideo() {
                return isHaveVideo;
            }

            public void setIsHaveVideo(int isHaveVideo) {
                this.isHaveVideo = isHaveVideo;
            }

            /**
             * Lists 25 of the 37 fields. It leaves out shopImg, shopAddress, shopId,
             * configuration, shopPhone, spreadPrice, isConfig, signName, number, shopBeginName,
             * shopEndName and isHaveVideo. A newly added field appears only if it is added here
             * too.
             */
            @Override
            public String toString() {
                // String fields are wrapped in single quotes except year, and nulls print as the
                // word null. An entry with only id "7" set gives ProductListBean{id='7',
                // title='null', …, year=null, …, days=0, shopType=0, shopName='null',
                // starLevel=0}.
                return "ProductListBean{" +
                        "id='" + id + '\'' +
                        ", title='" + title + '\'' +
                        ", vehicleName='" + vehicleName + '\'' +
                        ", details=" + details +
                        ", price=" + price +
                        ", priceVo='" + priceVo + '\'' +
                        ", msrp=" + msrp +
                        ", msrpVo='" + msrpVo + '\'' +
                        ", year=" + year +
                        ", outcolor='" + outcolor + '\'' +
                        ", outcolor1='" + outcolor1 + '\'' +
                        ", outcolor2='" + outcolor2 + '\'' +
                        ", outcolor3='" + outcolor3 + '\'' +
                        ", incolor='" + incolor + '\'' +
                        ", incolor1='" + incolor1 + '\'' +
                        ", incolor2='" + incolor2 + '\'' +
                        ", incolor3='" + incolor3 + '\'' +
                        ", mianImg='" + mianImg + '\'' +
                        ", isremote=" + isremote +
                        ", distance='" + distance + '\'' +
                        ", createTime=" + createTime +
                        ", days=" + days +
                        ", shopType=" + shopType +
                        ", shopName='" + shopName + '\'' +
                        ", starLevel=" + starLevel +
                        '}';
            }
        }
    }
}
