/*
 * Models a paged response as a tree of plain serializable holders. The outer object carries an
 * integer code, a message string and one DataBean; the DataBean carries two page counters and a
 * list of ProductListBean items; each item may point to one ParametersBean. No member computes or
 * validates anything, so every value is exactly what was last stored, unset primitives read as 0
 * and unset references read as null. The toString methods chain downward through string
 * concatenation, so printing the outer object renders the whole tree as one string. All four types
 * implement Serializable, so the graph can be written with Java serialization as long as every
 * Object-typed field and the list hold serializable values.
 */
package com.evvelia.kww.data.source.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A fresh instance has code 0, msg null and data null, and nothing here requires data to be
 * present. No serialVersionUID is declared, so the JVM derives one from the class shape; adding,
 * removing or retyping a field changes it, and streams written before the change then fail to
 * deserialize with InvalidClassException.
 */
public class StrictEntity implements Serializable{

    /**
     * Any int is accepted, and an unset code reads as 0, which cannot be told apart from an
     * explicit 0.
     */
    private int code;
    /**
     * toString wraps this value in single quotes, so a null message prints as msg='null' rather
     * than msg=null.
     */
    private String msg;
    /**
     * May be null; toString then prints data=null, and a chained call such as
     * getData().getProductList() throws NullPointerException.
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

    /**
     * Returns the stored DataBean itself, so changes made through the returned object are visible
     * through this one.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being a static nested class, it can be created as new StrictEntity.DataBean() without an
     * outer instance, and it keeps no link back to the StrictEntity that holds it.
     */
    public static class DataBean implements Serializable {

        /**
         * The setter accepts any int, negatives included, and no relation to totalElements or to
         * the size of productList is checked.
         */
        private int pageCount;
        /**
         * Held as an int, so it cannot exceed Integer.MAX_VALUE; it is stored independently of how
         * many items productList actually contains.
         */
        private int totalElements;
        /**
         * The declared type List is not Serializable itself, so serializing a DataBean succeeds
         * only when the concrete list, such as an ArrayList, and each of its elements are
         * serializable.
         */
        private List<ProductListBean> productList;

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this bean; returns null when no list was set.
         */
        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * Keeps the caller's reference, so later changes the caller makes to that list show up
         * here; null is accepted.
         */
        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * Its fields mix primitives, Strings and untyped Object slots. An Object slot accepts any
         * value, so a reader has to check the runtime type before casting, and a wrong cast fails
         * with ClassCastException only where the value is used.
         */
        public static class ProductListBean implements Serializable {

            /**
             * Unset reads as 0, so 0 cannot be told apart from a missing id.
             */
            private long id;
            private String title;
            private String vehicleName;
            private String details;
            /**
             * Untyped, unlike price below which is an int; toString prints whatever object is
             * stored through that object's own toString, or null.
             */
            private Object msrp;
            /**
             * As an int it cannot hold fractional amounts, and an unset value reads as 0.
             */
            private int price;
            private Object num;
            /**
             * shopId and the four long fields below are plain numbers; nothing is looked up from
             * them, and the untyped shop field further down is not kept in step with shopId.
             */
            private long shopId;
            private long carParamterId;
            private long carDesId;
            private long carPageviewId;
            private long carFavCountId;
            /**
             * The String fields of this class are quoted by toString, so linkman='null' in the
             * output means the value was never set.
             */
            private String linkman;
            private String telphone;
            /**
             * Untyped here and also in ParametersBean; the two days fields are separate storage
             * and can hold different values.
             */
            private Object days;
            /**
             * isremote and isforward are ints here, while ParametersBean.isremote is an Object, so
             * the two isremote values are neither shared nor directly comparable without a
             * conversion.
             */
            private int isremote;
            private int isforward;
            /**
             * No constants or checks restrict this value; any int is stored as given.
             */
            private int state;
            /**
             * May be null, in which case toString prints parameters=null instead of descending
             * into the nested object.
             */
            private ParametersBean parameters;
            /**
             * Untyped slot separate from the typed parameters field above; this class never copies
             * one into the other.
             */
            private Object tbBasicParameter;
            /**
             * A long, while updateTime below is an Object, so the two fields need different
             * handling when read; createTime defaults to 0.
             */
            private long createTime;
            private Object updateTime;
            private Object safety;
            private Object comfort;
            private Object view;
            /**
             * Like safety, comfort and view, this slot is untyped, so its part of the toString
             * output is whatever the held object's own toString returns.
             */
            private Object shop;

            public long getId() {
                return id;
            }

            public void setId(long id) {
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

            public String getDetails() {
                return details;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public Object getMsrp() {
                return msrp;
            }

            public void setMsrp(Object msrp) {
                this.msrp = msrp;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public Object getNum() {
                return num;
            }

            public void setNum(Object num) {
                this.num = num;
            }

            public long getShopId() {
                return shopId;
            }

            public void setShopId(long shopId) {
                this.shopId = shopId;
            }

            public long getCarParamterId() {
                return carParamterId;
            }

            public void setCarParamterId(long carParamterId) {
                this.carParamterId = carParamterId;
            }

            public long getCarDesId() {
                return carDesId;
            }

            public void setCarDesId(long carDesId) {
                this.carDesId = carDesId;
            }

            public long getCarPageviewId() {
                return carPageviewId;
            }

            public void setCarPageviewId(long carPageviewId) {
                this.carPageviewId = carPageviewId;
            }

            public long getCarFavCountId() {
                return carFavCountId;
            }

            public void setCarFavCountId(long carFavCountId) {
                this.carFavCountId = carFavCountId;
            }

            public String getLinkman() {
                return linkman;
            }

            public void setLinkman(String linkman) {
                this.linkman = linkman;
            }

            public String getTelphone() {
                return telphone;
            }

            public void setTelphone(String telphone) {
                this.telphone = telphone;
            }

            public Object getDays() {
                return days;
            }

            public void setDays(Object days) {
                this.days = days;
            }

            public int getIsremote() {
                return isremote;
            }

            public void setIsremote(int isremote) {
                this.isremote = isremote;
            }

            public int getIsforward() {
                return isforward;
            }

            public void setIsforward(int isforward) {
                this.isforward = isforward;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public ParametersBean getParameters() {
                return parameters;
            }

            public void setParameters(ParametersBean parameters) {
                this.parameters = parameters;
            }

            public Object getTbBasicParameter() {
                return tbBasicParameter;
            }

            public void setTbBasicParameter(Object tbBasicParameter) {
                this.tbBasicParameter = tbBasicParameter;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getSafety() {
                return safety;
            }

            public void setSafety(Object safety) {
                this.safety = safety;
            }

            public Object getComfort() {
                return comfort;
            }

            public void setComfort(Object comfort) {
                this.comfort = comfort;
            }

            public Object getView() {
                return view;
            }

            public void setView(Object view) {
                this.view = view;
            }

            public Object getShop() {
                return shop;
            }

            public void setShop(Object shop) {
                this.shop = shop;
            }

            /**
             * Concatenates every field in declaration order; String fields are wrapped in single
             * quotes, others are not, and parameters is expanded through ParametersBean.toString.
             * With id 5, title "A" and nothing else set, the result begins ProductListBean{id=5,
             * title='A', vehicleName='null', details='null', msrp=null, price=0, num=null,
             * shopId=0 and continues the same way.
             */
            @Override
            public String toString() {
                return "ProductListBean{" +
                        "id=" + id +
                        ", title='" + title + '\'' +
                        ", vehicleName='" + vehicleName + '\'' +
                        ", details='" + details + '\'' +
                        ", msrp=" + msrp +
                        ", price=" + price +
                        ", num=" + num +
                        ", shopId=" + shopId +
                        ", carParamterId=" + carParamterId +
                        ", carDesId=" + carDesId +
                        ", carPageviewId=" + carPageviewId +
                        ", carFavCountId=" + carFavCountId +
                        ", linkman='" + linkman + '\'' +
                        ", telphone='" + telphone + '\'' +
                        ", days=" + days +
                        ", isremote=" + isremote +
                        ", isforward=" + isforward +
                        ", state=" + state +
                        ", parameters=" + parameters +
                        ", tbBasicParameter=" + tbBasicParameter +
                        ", createTime=" + createTime +
                        ", updateTime=" + updateTime +
                        ", safety=" + safety +
                        ", comfort=" + comfort +
                        ", view=" + view +
                        ", shop=" + shop +
                        '}';
            }

            /**
             * Almost every field is an untyped Object; only mainImgName, yearsName and priceVo are
             * Strings and shopType is an int, so a fresh instance holds null everywhere except
             * shopType, which is 0.
             */
            public static class ParametersBean implements Serializable {

                /**
                 * Name and Id fields come in pairs for most features, but doorsName,
                 * transmissionName and drivetrainName have no Id partner, and nothing keeps a Name
                 * consistent with its Id.
                 */
                private Object backupcameraName;
                private Object backupcameraId;
                private Object parkingsensorsName;
                private Object parkingsensorsId;
                private Object brakeassistdeviceName;
                private Object brakeassistdeviceId;
                private Object leatherseatName;
                private Object leatherseatId;
                private Object seatheatingName;
                private Object seatheatingId;
                private Object theoptionalhubName;
                private Object theoptionalhubId;
                private Object thesunroofopenName;
                private Object thesunroofopenId;
                private Object sportspackageName;
                private Object sportspackageId;
                private Object doorsName;
                private Object transmissionName;
                private Object drivetrainName;
                private Object outcolorName;
                private Object outcolorId;
                private Object incolorName;
                private Object incolorId;
                /**
                 * One of the three String fields; toString quotes it, so an unset value prints as
                 * mainImgName='null'.
                 */
                private String mainImgName;
                /**
                 * Paired with yearId below, whose name is singular; the String and the untyped
                 * Object are stored independently.
                 */
                private String yearsName;
                private Object yearId;
                private Object brand;
                private Object model;
                private Object vehicle;
                private Object carType;
                private Object dialCount;
                private Object clickCount;
                private Object webClickCount;
                private Object pageview;
                private Object favoritecount;
                /**
                 * The name starts with one lowercase letter followed by a capital, which shapes
                 * the accessor names getCPhoneNum and setCPhoneNum.
                 */
                private Object cPhoneNum;
                private Object webPhoneNum;
                /**
                 * Untyped here, while ProductListBean.title is a String; the two are separate
                 * values.
                 */
                private Object title;
                /**
                 * Held as text, while ProductListBean holds price as an int; nothing in this file
                 * converts between them.
                 */
                private String priceVo;
                private Object msrpVo;
                /**
                 * msrp and msrpVo are independent fields, and both are separate from
                 * ProductListBean.msrp.
                 */
                private Object msrp;
                private Object makeOfferDate;
                private Object isremote;
                private Object areaName;
                private Object userMobile;
                private Object days;
                /**
                 * The only primitive field of this class, so it reads 0 when never set while every
                 * other field reads null.
                 */
                private int shopType;
                private Object advancedaudioName;
                private Object advancedaudioId;

                public Object getBackupcameraName() {
                    return backupcameraName;
                }

                public void setBackupcameraName(Object backupcameraName) {
                    this.backupcameraName = backupcameraName;
                }

                public Object getBackupcameraId() {
                    return backupcameraId;
                }

                public void setBackupcameraId(Object backupcameraId) {
                    this.backupcameraId = backupcameraId;
                }

                public Object getParkingsensorsName() {
                    return parkingsensorsName;
                }

                public void setParkingsensorsName(Object parkingsensorsName) {
                    this.parkingsensorsName = parkingsensorsName;
                }

                public Object getParkingsensorsId() {
                    return parkingsensorsId;
                }

                public void setParkingsensorsId(Object parkingsensorsId) {
                    this.parkingsensorsId = parkingsensorsId;
                }

                public Object getBrakeassistdeviceName() {
                    return brakeassistdeviceName;
                }

                public void setBrakeassistdeviceName(Object brakeassistdeviceName) {
                    this.brakeassistdeviceName = brakeassistdeviceName;
                }

                public Object getBrakeassistdeviceId() {
                    return brakeassistdeviceId;
                }

                public void setBrakeassistdeviceId(Object brakeassistdeviceId) {
                    this.brakeassistdeviceId = brakeassistdeviceId;
                }

                public Object getLeatherseatName() {
                    return leatherseatName;
                }

                public void setLeatherseatName(Object leatherseatName) {
                    this.leatherseatName = leatherseatName;
                }

                public Object getLeatherseatId() {
                    return leatherseatId;
                }

                public void setLeatherseatId(Object leatherseatId) {
                    this.leatherseatId = leatherseatId;
                }

                public Object getSeatheatingName() {
                    return seatheatingName;
                }

                public void setSeatheatingName(Object seatheatingName) {
                    this.seatheatingName = seatheatingName;
                }

                public Object getSeatheatingId() {
                    return seatheatingId;
                }

                public void setSeatheatingId(Object seatheatingId) {
                    this.seatheatingId = seatheatingId;
                }

                public Object getTheoptionalhubName() {
                    return theoptionalhubName;
                }

                public void setTheoptionalhubName(Object theoptionalhubName) {
                    this.theoptionalhubName = theoptionalhubName;
                }

                public Object getTheoptionalhubId() {
                    return theoptionalhubId;
                }

                public void setTheoptionalhubId(Object theoptionalhubId) {
                    this.theoptionalhubId = theoptionalhubId;
                }

                public Object getThesunroofopenName() {
                    return thesunroofopenName;
                }

                public void setThesunroofopenName(Object thesunroofopenName) {
                    this.thesunroofopenName = thesunroofopenName;
                }

                public Object getThesunroofopenId() {
                    return thesunroofopenId;
                }

                public void setThesunroofopenId(Object thesunroofopenId) {
                    this.thesunroofopenId = thesunroofopenId;
                }

                public Object getSportspackageName() {
                    return sportspackageName;
                }

                public void setSportspackageName(Object sportspackageName) {
                    this.sportspackageName = sportspackageName;
                }

                public Object getSportspackageId() {
                    return sportspackageId;
                }

                public void setSportspackageId(Object sportspackageId) {
                    this.sportspackageId = sportspackageId;
                }

                public Object getDoorsName() {
                    return doorsName;
                }

                public void setDoorsName(Object doorsName) {
                    this.doorsName = doorsName;
                }

                public Object getTransmissionName() {
                    return transmissionName;
                }

                public void setTransmissionName(Object transmissionName) {
                    this.transmissionName = transmissionName;
                }

                public Object getDrivetrainName() {
                    return drivetrainName;
                }

                public void setDrivetrainName(Object drivetrainName) {
                    this.drivetrainName = drivetrainName;
                }

                public Object getOutcolorName() {
                    return outcolorName;
                }

                public void setOutcolorName(Object outcolorName) {
                    this.outcolorName = outcolorName;
                }

                public Object getOutcolorId() {
                    return outcolorId;
                }

                public void setOutcolorId(Object outcolorId) {
                    this.outcolorId = outcolorId;
                }

                public Object getIncolorName() {
                    return incolorName;
                }

                public void setIncolorName(Object incolorName) {
                    this.incolorName = incolorName;
                }

                public Object getIncolorId() {
                    return incolorId;
                }

                public void setIncolorId(Object incolorId) {
                    this.incolorId = incolorId;
                }

                public String getMainImgName() {
                    return mainImgName;
                }

                public void setMainImgName(String mainImgName) {
                    this.mainImgName = mainImgName;
                }

                public String getYearsName() {
                    return yearsName;
                }

                public void setYearsName(String yearsName) {
                    this.yearsName = yearsName;
                }

                public Object getYearId() {
                    return yearId;
                }

                public void setYearId(Object yearId) {
                    this.yearId = yearId;
                }

                public Object getBrand() {
                    return brand;
                }

                public void setBrand(Object brand) {
                    this.brand = brand;
                }

                public Object getModel() {
                    return model;
                }

                public void setModel(Object model) {
                    this.model = model;
                }

                public Object getVehicle() {
                    return vehicle;
                }

                public void setVehicle(Object vehicle) {
                    this.vehicle = vehicle;
                }

                public Object getCarType() {
                    return carType;
                }

                public void setCarType(Object carType) {
                    this.carType = carType;
                }

                public Object getDialCount() {
                    return dialCount;
                }

                public void setDialCount(Object dialCount) {
                    this.dialCount = dialCount;
                }

                public Object getClickCount() {
                    return clickCount;
                }

                public void setClickCount(Object clickCount) {
                    this.clickCount = clickCount;
                }

                public Object getWebClickCount() {
                    return webClickCount;
                }

                public void setWebClickCount(Object webClickCount) {
                    this.webClickCount = webClickCount;
                }

                public Object getPageview() {
                    return pageview;
                }

                public void setPageview(Object pageview) {
                    this.pageview = pageview;
                }

                public Object getFavoritecount() {
                    return favoritecount;
                }

                public void setFavoritecount(Object favoritecount) {
                    this.favoritecount = favoritecount;
                }

                /**
                 * Under the JavaBeans naming rule, a property name whose first two letters are
                 * capitals keeps its case, so tools that read properties through this getter see
                 * CPhoneNum rather than the field name cPhoneNum.
                 */
                public Object getCPhoneNum() {
                    return cPhoneNum;
                }

                public void setCPhoneNum(Object cPhoneNum) {
                    this.cPhoneNum = cPhoneNum;
                }

                public Object getWebPhoneNum() {
                    return webPhoneNum;
                }

                public void setWebPhoneNum(Object webPhoneNum) {
                    this.webPhoneNum = webPhoneNum;
                }

                public Object getTitle() {
                    return title;
                }

                /**
                 * Takes an Object, so any type is accepted here even though
                 * ProductListBean.setTitle takes only a String.
                 */
                public void setTitle(Object title) {
                    this.title = title;
                }

                public String getPriceVo() {
                    return priceVo;
                }

                public void setPriceVo(String priceVo) {
                    this.priceVo = priceVo;
                }

                public Object getMsrpVo() {
                    return msrpVo;
                }

                public void setMsrpVo(Object msrpVo) {
                    this.msrpVo = msrpVo;
                }

                public Object getMsrp() {
                    return msrp;
                }

                public void setMsrp(Object msrp) {
                    this.msrp = msrp;
                }

                public Object getMakeOfferDate() {
                    return makeOfferDate;
                }

                public void setMakeOfferDate(Object makeOfferDate) {
                    this.makeOfferDate = makeOfferDate;
                }

                /**
                 * Returns an Object, whereas ProductListBean.getIsremote returns an int, so
                 * callers reading both must convert one side.
                 */
                public Object getIsremote() {
                    return isremote;
                }

                public void setIsremote(Object isremote) {
                    this.isremote = isremote;
                }

                public Object getAreaName() {
                    return areaName;
                }

                public void setAreaName(Object areaName) {
                    this.areaName = areaName;
                }

                public Object getUserMobile() {
                    return userMobile;
                }

                public void setUserMobile(Object userMobile) {
                    this.userMobile = userMobile;
                }

                public Object getDays() {
                    return days;
                }

                public void setDays(Object days) {
                    this.days = days;
                }

                /**
                 * Returns 0 when shopType was never set, since it is a primitive.
                 */
                public int getShopType() {
                    return shopType;
                }

                public void setShopType(int shopType) {
                    this.shopType = shopType;
                }

                public Object getAdvancedaudioName() {
                    return advancedaudioName;
                }

                public void setAdvancedaudioName(Object advancedaudioName) {
                    this.advancedaudioName = advancedaudioName;
                }

                public Object getAdvancedaudioId() {
                    return advancedaudioId;
                }

                public void setAdvancedaudioId(Object advancedaudioId) {
                    this.advancedaudioId = advancedaudioId;
                }

                /**
                 * Lists all fields in declaration order and quotes only mainImgName, yearsName and
                 * priceVo. Each Object field is rendered by its own toString, so a held map or
                 * list appears in its own format and null appears as null.
                 */
                @Override
                public String toString() {
                    return "ParametersBean{" +
                            "backupcameraName=" + backupcameraName +
                            ", backupcameraId=" + backupcameraId +
                            ", parkingsensorsName=" + parkingsensorsName +
                            ", parkingsensorsId=" + parkingsensorsId +
                            ", brakeassistdeviceName=" + brakeassistdeviceName +
                            ", brakeassistdeviceId=" + brakeassistdeviceId +
                            ", leatherseatName=" + leatherseatName +
                            ", leatherseatId=" + leatherseatId +
                            ", seatheatingName=" + seatheatingName +
                            ", seatheatingId=" + seatheatingId +
                            ", theoptionalhubName=" + theoptionalhubName +
                            ", theoptionalhubId=" + theoptionalhubId +
                            ", thesunroofopenName=" + thesunroofopenName +
                            ", thesunroofopenId=" + thesunroofopenId +
                            ", sportspackageName=" + sportspackageName +
                            ", sportspackageId=" + sportspackageId +
                            ", doorsName=" + doorsName +
                            ", transmissionName=" + transmissionName +
                            ", drivetrainName=" + drivetrainName +
                            ", outcolorName=" + outcolorName +
                            ", outcolorId=" + outcolorId +
                            ", incolorName=" + incolorName +
                            ", incolorId=" + incolorId +
                            ", mainImgName='" + mainImgName + '\'' +
                            ", yearsName='" + yearsName + '\'' +
                            ", yearId=" + yearId +
                            ", brand=" + brand +
                            ", model=" + model +
                            ", vehicle=" + vehicle +
                            ", carType=" + carType +
                            ", dialCount=" + dialCount +
                            ", clickCount=" + clickCount +
                            ", webClickCount=" + webClickCount +
                            ", pageview=" + pageview +
                            ", favoritecount=" + favoritecount +
                            ", cPhoneNum=" + cPhoneNum +
                            ", webPhoneNum=" + webPhoneNum +
                            ", title=" + title +
                            ", priceVo='" + priceVo + '\'' +
                            ", msrpVo=" + msrpVo +
                            ", msrp=" + msrp +
                            ", makeOfferDate=" + makeOfferDate +
                            ", isremote=" + isremote +
                            ", areaName=" + areaName +
                            ", userMobile=" + userMobile +
                            ", days=" + days +
                            ", shopType=" + shopType +
                            ", advancedaudioName=" + advancedaudioName +
                            ", advancedaudioId=" + advancedaudioId +
                            '}';
                }
            }
        }

        /**
         * productList is rendered by the list's own toString; for a standard list such as
         * ArrayList that gives square brackets around each ProductListBean.toString separated by a
         * comma and space. With pageCount 3, totalElements 25 and an empty list the result is
         * DataBean{pageCount=3, totalElements=25, productList=[]}, and an unset list gives
         * productList=null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "pageCount=" + pageCount +
                    ", totalElements=" + totalElements +
                    ", productList=" + productList +
                    '}';
        }
    }

    /**
     * Top of the chain: data is expanded through DataBean.toString, which expands every item and
     * its parameters, so the string grows with the number of items. With code 200, msg "ok" and no
     * data set the result is StrictEntity{code=200, msg='ok', data=null}.
     */
    @Override
    public String toString() {
        return "StrictEntity{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
