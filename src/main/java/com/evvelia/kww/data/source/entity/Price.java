/*
 * Models a nested, mutable data tree: a top-level Price holds an int code, a msg string and one
 * DataBean. The DataBean holds two paging counts and a list of DatasBean entries. Each entry wraps
 * one TbMakeOfferBean, which holds one ParametersBean. Every level keeps private fields behind
 * plain getter and setter pairs, and the three inner levels add a toString, so no value is
 * computed, converted or checked anywhere in the tree. A reader walking down from Price must check
 * for null at each reference, because reference fields start null and the list may be null or
 * empty.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * The three fields are independent: setting data does not touch code or msg, and nothing here
 * requires data to be present for any particular code.
 */
public class Price {

    /**
     * A primitive int, so a code that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int code;
    /**
     * Null until setData is called. Callers chaining getData().getDatas() must handle null at both
     * steps.
     */
    private DataBean data;
    private String msg;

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
     * Returns the stored reference rather than a copy, so changes made through the returned
     * DataBean show up in this Price.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole subtree, and null is accepted. The previous DataBean stays reachable only
     * through references the caller already holds.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be created and filled without any enclosing Price
     * instance.
     */
    public static class DataBean {
        /**
         * Defaults to 0. No relation to totalElements or to the size of datas is enforced; for
         * example, pageCount 3 with totalElements 25 and datas holding 10 entries is stored
         * exactly as given.
         */
        private int pageCount;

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
         * Declared after its accessors. Field position in the source has no effect on how the
         * getter and setter above read or write it.
         */
        private int totalElements;

        /**
         * Null until set. The list is stored and returned by reference, so entries a caller adds
         * or removes after setDatas change what this DataBean holds.
         */
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        /**
         * Keeps the caller's list object itself. Passing null or an empty list is accepted, and
         * readers must allow for both.
         */
        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        /**
         * One list entry, wrapping exactly one TbMakeOfferBean reference that may be null.
         */
        public static class DatasBean {
            private TbMakeOfferBean tbMakeOffer;

            public TbMakeOfferBean getTbMakeOffer() {
                return tbMakeOffer;
            }

            public void setTbMakeOffer(TbMakeOfferBean tbMakeOffer) {
                this.tbMakeOffer = tbMakeOffer;
            }

            /**
             * String concatenation calls TbMakeOfferBean.toString, which in turn calls
             * ParametersBean.toString, so the output nests all three levels. A null tbMakeOffer
             * prints as the text null instead of throwing.
             */
            @Override
            public String toString() {
                return "DatasBean{" +
                        "tbMakeOffer=" + tbMakeOffer +
                        '}';
            }

            /**
             * Mixes primitive fields, which default to 0, with reference fields, which default to
             * null. The Object-typed fields accept a value of any type, so a reader must check the
             * runtime type before casting.
             */
            public static class TbMakeOfferBean {

                /**
                 * Separate from the areaName field in ParametersBean. Setting one never updates
                 * the other, and the two may hold different values.
                 */
                private Object areaName;
                private long carId;
                /**
                 * A long stored exactly as given, with no unit or format applied. updateTime is
                 * declared as Object, so the two time fields need not share a type.
                 */
                private long createTime;
                private long id;
                private String mobile;
                /**
                 * Whole numbers only; any int is accepted, including negative values and 0.
                 */
                private int offers;
                private ParametersBean parameters;
                private String placeId;
                /**
                 * Any int is accepted; this class defines no set of allowed states and 0 is the
                 * default.
                 */
                private int state;
                /**
                 * Object-typed, so a caller reading it must inspect its runtime type before use,
                 * and null is the unset value.
                 */
                private Object updateTime;
                private long userId;
                private Object userMobile;
                /**
                 * Object-typed here, while ParametersBean declares its own title as String. The
                 * two are stored separately and never copied between levels.
                 */
                private Object title;
                /**
                 * Object-typed with no accessor-side conversion; whatever object is set is
                 * returned unchanged.
                 */
                private Object shop;

                public long getId() {
                    return id;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public long getCarId() {
                    return carId;
                }

                public void setCarId(long carId) {
                    this.carId = carId;
                }

                public long getUserId() {
                    return userId;
                }

                public void setUserId(long userId) {
                    this.userId = userId;
                }

                public int getOffers() {
                    return offers;
                }

                public void setOffers(int offers) {
                    this.offers = offers;
                }

                public String getPlaceId() {
                    return placeId;
                }

                public void setPlaceId(String placeId) {
                    this.placeId = placeId;
                }

                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                /**
                 * Returns Object, so callers must cast; a cast to the wrong type fails at runtime
                 * with ClassCastException.
                 */
                public Object getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }

                /**
                 * May return null when nothing was set, so check before reading any ParametersBean
                 * field.
                 */
                public ParametersBean getParameters() {
                    return parameters;
                }

                /**
                 * Stores the given ParametersBean by reference, so later edits to that object are
                 * seen through this bean.
                 */
                public void setParameters(ParametersBean parameters) {
                    this.parameters = parameters;
                }

                public Object getTitle() {
                    return title;
                }

                public void setTitle(Object title) {
                    this.title = title;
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

                public Object getShop() {
                    return shop;
                }

                public void setShop(Object shop) {
                    this.shop = shop;
                }

                /**
                 * Prints each field in an order different from the declaration order. String
                 * fields are wrapped in single quotes but Object fields are not, so a String held
                 * in an Object field prints without quotes. Nulls print as null.
                 */
                @Override
                public String toString() {
                    return "TbMakeOfferBean{" +
                            "id=" + id +
                            ", carId=" + carId +
                            ", userId=" + userId +
                            ", offers=" + offers +
                            ", placeId='" + placeId + '\'' +
                            ", state=" + state +
                            ", mobile='" + mobile + '\'' +
                            ", createTime=" + createTime +
                            ", updateTime=" + updateTime +
                            ", parameters=" + parameters +
                            ", title=" + title +
                            ", areaName=" + areaName +
                            ", userMobile=" + userMobile +
                            ", shop=" + shop +
                            '}';
                }

                /**
                 * Only isremote and msrp are int, and only mainImgName, makeOfferDate, title and
                 * yearsName are String; every other field is Object. Several fields come in ...Id
                 * and ...Name pairs, and their setters are unlinked, so setting an Id leaves the
                 * matching Name unchanged.
                 */
                public static class ParametersBean {

                    private Object advancedaudioId;
                    private Object advancedaudioName;
                    private Object areaName;
                    private Object backupcameraId;
                    private Object backupcameraName;
                    private Object brakeassistdeviceId;
                    private Object brakeassistdeviceName;
                    private Object brand;
                    /**
                     * Under JavaBeans introspection the accessor pair getCPhoneNum and
                     * setCPhoneNum yields the property name CPhoneNum, while the field is named
                     * cPhoneNum. Tools that match by property name and tools that match by field
                     * name therefore see different keys.
                     */
                    private Object cPhoneNum;
                    private Object carType;
                    private Object clickCount;
                    private Object dialCount;
                    private Object doorsName;
                    private Object drivetrainName;
                    private Object favoritecount;
                    private Object incolorId;
                    private Object incolorName;
                    /**
                     * Defaults to 0 when never set. No other value is rejected, so treating it as
                     * a flag is up to the caller.
                     */
                    private int isremote;
                    private Object leatherseatId;
                    private Object leatherseatName;
                    /**
                     * Held as a String with no format check, so an empty string and null are both
                     * possible values.
                     */
                    private String mainImgName;
                    /**
                     * Kept as unparsed text, unlike TbMakeOfferBean.createTime, which is a long.
                     * Comparing or sorting the two requires converting one of them first.
                     */
                    private String makeOfferDate;
                    private Object model;
                    /**
                     * An int, so fractional amounts cannot be stored and the largest value is
                     * Integer.MAX_VALUE; 0 is the unset default.
                     */
                    private int msrp;
                    private Object outcolorId;
                    private Object outcolorName;
                    private Object pageview;
                    private Object parkingsensorsId;
                    private Object parkingsensorsName;
                    private Object seatheatingId;
                    private Object seatheatingName;
                    private Object sportspackageId;
                    private Object sportspackageName;
                    private Object theoptionalhubId;
                    private Object theoptionalhubName;
                    private Object thesunroofopenId;
                    private Object thesunroofopenName;
                    /**
                     * Declared as String here, while the enclosing TbMakeOfferBean has an Object
                     * title; each level keeps its own value.
                     */
                    private String title;
                    private Object transmissionName;
                    private Object userMobile;
                    private Object vehicle;
                    private Object webClickCount;
                    private Object webPhoneNum;
                    private Object yearId;
                    /**
                     * String-typed, while the related yearId is Object. No check ties the two
                     * together.
                     */
                    private String yearsName;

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
                     * The capital C in the accessor name is what determines the JavaBeans property
                     * name, not the field name.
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

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public int getMsrp() {
                        return msrp;
                    }

                    /**
                     * Stores the int as given with no range check, so negative values are kept.
                     */
                    public void setMsrp(int msrp) {
                        this.msrp = msrp;
                    }

                    public String getMakeOfferDate() {
                        return makeOfferDate;
                    }

                    public void setMakeOfferDate(String makeOfferDate) {
                        this.makeOfferDate = makeOfferDate;
                    }

                    public int getIsremote() {
                        return isremote;
                    }

                    public void setIsremote(int isremote) {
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
                     * Lists each of the fields, ending with advancedaudioName and advancedaudioId,
                     * in an order unrelated to declaration. Because the output is long, logging it
                     * from TbMakeOfferBean.toString produces a very large line.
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
                                ", title='" + title + '\'' +
                                ", msrp=" + msrp +
                                ", makeOfferDate='" + makeOfferDate + '\'' +
                                ", isremote=" + isremote +
                                ", areaName=" + areaName +
                                ", userMobile=" + userMobile +
                                ", advancedaudioName=" + advancedaudioName +
                                ", advancedaudioId=" + advancedaudioId +
                                '}';
                    }
                }
            }
        }
    }
}
