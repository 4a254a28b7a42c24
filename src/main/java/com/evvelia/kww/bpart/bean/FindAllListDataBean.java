/*
 * Holds a result made of a status code, a message and one data payload. The payload carries two
 * page counters and two independent lists of nested records, and each record has its own nested
 * parameter record. Every class is a plain mutable holder: each field is reached only through a
 * getter that returns it as stored and a setter that overwrites it, with no checks, copies or
 * links between fields. Data goes in through setters from the outer class down to the innermost
 * parameter records and comes out through the matching getters, in any order. Many fields are
 * typed Object, so a reader must test and cast what it finds there.
 */
package com.evvelia.kww.bpart.bean;

import java.util.List;

/**
 * A fresh instance reads code as 0 and msg and data as null until the setters run, so a reader
 * cannot tell an unset code from an explicit 0.
 */
public class FindAllListDataBean {

    /**
     * A primitive int, so it can never be null; an absent value reads as 0, and any int from
     * -2147483648 to 2147483647 is accepted without a range check.
     */
    private int code;
    /**
     * May be null or empty; nothing in this class inspects it or ties its content to the value of
     * code.
     */
    private String msg;
    /**
     * The single payload, null until setData is called, so a caller of getData must guard against
     * null before reaching getFavouriteList or getWishList through it.
     */
    private DataBean data;

    /**
     * Returns the stored number as is; no mapping or interpretation of the code happens in this
     * class.
     */
    public int getCode() {
        return code;
    }

    /**
     * Overwrites the previous code unconditionally, so when it is called twice the later call
     * wins.
     */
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
     * Returns the very DataBean reference that was stored, not a copy, so edits made through it
     * are seen by every other holder of this result.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload reference; null is accepted and makes getData return null
     * afterwards.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created, filled and passed around without any outer
     * FindAllListDataBean instance.
     */
    public static class DataBean {

        /**
         * Stored as given: nothing derives it from totalElements or checks the two against each
         * other, so a bean with totalElements 25 and pageCount 1 keeps both numbers unchanged.
         */
        private int pageCount;
        /**
         * An int count with 0 as its unset default; it is not recomputed from the sizes of
         * favouriteList or wishList, so it can differ from either of them.
         */
        private int totalElements;
        /**
         * Held apart from wishList: both may be set, either may stay null, and nothing in this
         * class keeps the two lists in step or in the same order.
         */
        private List<FavouriteListBean> favouriteList;
        /**
         * Its elements are WishListBean records, whose parameters use ParametersBeanX rather than
         * the ParametersBean used by favourite records, so code written for one list's parameters
         * does not take the other's.
         */
        private List<WishListBean> wishList;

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
         * Returns the stored list itself; adding or removing elements through it changes the list
         * this DataBean holds. It is null if setFavouriteList was never called.
         */
        public List<FavouriteListBean> getFavouriteList() {
            return favouriteList;
        }

        /**
         * Keeps the caller's list reference, so any later change the caller makes to that list
         * also shows through getFavouriteList.
         */
        public void setFavouriteList(List<FavouriteListBean> favouriteList) {
            this.favouriteList = favouriteList;
        }

        /**
         * Shares the stored reference the same way as getFavouriteList, and returns null until
         * setWishList runs.
         */
        public List<WishListBean> getWishList() {
            return wishList;
        }

        /**
         * Stores the reference without copying; a null list is accepted and simply replaces the
         * old one.
         */
        public void setWishList(List<WishListBean> wishList) {
            this.wishList = wishList;
        }

        /**
         * One wish-list record. Some ids are held as long and others as String or Object, so
         * values of different kinds sit side by side and must be converted before they are
         * compared.
         */
        public static class WishListBean {

            /**
             * A long, unlike the int counters in DataBean, so it holds values above 2147483647;
             * when unset it reads as 0, not null.
             */
            private long id;
            private long userId;
            /**
             * brandId, modelId, vehicleId and placeId are Strings while userId and colorId are
             * longs, so matching an id from one group against the other needs an explicit
             * conversion.
             */
            private String brandId;
            private String modelId;
            private String vehicleId;
            /**
             * Typed Object, so a value of any kind is accepted; a reader must check its runtime
             * type before casting, or the cast fails with a ClassCastException.
             */
            private Object carTypeId;
            private String placeId;
            private long colorId;
            private String mobile;
            /**
             * Typed Object here but int in FavouriteListBean, so the two record kinds cannot share
             * state-handling code without a type test, and here it can be null.
             */
            private Object state;
            /**
             * A primitive long that defaults to 0, while updateTime below is an Object that
             * defaults to null, so the two show absence in different ways.
             */
            private long createTime;
            private Object updateTime;
            /**
             * The nested parameter record; null until setParameters is called, so readers must
             * check it before calling its getters.
             */
            private ParametersBeanX parameters;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public String getBrandId() {
                return brandId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public String getModelId() {
                return modelId;
            }

            public void setModelId(String modelId) {
                this.modelId = modelId;
            }

            public String getVehicleId() {
                return vehicleId;
            }

            public void setVehicleId(String vehicleId) {
                this.vehicleId = vehicleId;
            }

            /**
             * Returns whatever was stored, unconverted; the caller decides how to treat its
             * runtime type.
             */
            public Object getCarTypeId() {
                return carTypeId;
            }

            public void setCarTypeId(Object carTypeId) {
                this.carTypeId = carTypeId;
            }

            public String getPlaceId() {
                return placeId;
            }

            public void setPlaceId(String placeId) {
                this.placeId = placeId;
            }

            public long getColorId() {
                return colorId;
            }

            public void setColorId(long colorId) {
                this.colorId = colorId;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            /**
             * Returns the raw Object, which may be null; FavouriteListBean.getState instead
             * returns a primitive int that never is.
             */
            public Object getState() {
                return state;
            }

            public void setState(Object state) {
                this.state = state;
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

            /**
             * Returns the stored ParametersBeanX reference, so changes made through it alter this
             * record's own parameters.
             */
            public ParametersBeanX getParameters() {
                return parameters;
            }

            /**
             * Replaces the nested record wholesale: no field of the old record is merged into or
             * kept in the new one.
             */
            public void setParameters(ParametersBeanX parameters) {
                this.parameters = parameters;
            }

            /**
             * Parameter record for wish-list entries. Only outcolorName, title and areaName are
             * typed String; every other field is Object, so most values arrive untyped and default
             * to null.
             */
            public static class ParametersBeanX {

                /**
                 * Many fields here come in Id and Name pairs for the same feature, all typed
                 * Object; nothing keeps a pair consistent, so an Id may be set while its Name
                 * stays null, or the reverse.
                 */
                private Object advancedaudioId;
                private Object advancedaudioName;
                private Object parkingsensorsId;
                private Object backupcameraName;
                private Object parkingsensorsName;
                private Object brakeassistdeviceId;
                private Object brakeassistdeviceName;
                private Object leatherseatName;
                private Object leatherseatId;
                private Object seatheatingName;
                private Object seatheatingId;
                private Object backupcameraId;
                private Object doorsName;
                private Object transmissionName;
                private Object drivetrainName;
                /**
                 * A String, whereas incolorName below is Object; in ParametersBean both colour
                 * names are typed String.
                 */
                private String outcolorName;
                private Object outcolorId;
                /**
                 * outcolor1 to outcolor3, and likewise incolor1 to incolor3, are separate Object
                 * slots rather than a list, so each one has to be checked for null on its own.
                 */
                private Object outcolor1;
                private Object outcolor2;
                private Object outcolor3;
                private Object incolorName;
                private Object incolorId;
                private Object incolor1;
                private Object incolor2;
                private Object incolor3;
                /**
                 * An Object here, whereas ParametersBean declares mainImgName and yearsName as
                 * String.
                 */
                private Object mainImgName;
                private Object yearsName;
                private Object theoptionalhubName;
                private Object theoptionalhubId;
                private Object thesunroofopenName;
                private Object thesunroofopenId;
                private Object sportspackageName;
                private Object sportspackageId;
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
                 * Its accessors capitalise the first letter of the field name, giving getCPhoneNum
                 * and setCPhoneNum; any lookup of this property by accessor name has to use that
                 * spelling.
                 */
                private Object cPhoneNum;
                private Object webPhoneNum;
                /**
                 * Declared String here but Object in ParametersBean, so moving a title from one
                 * parameter class to the other needs a type check.
                 */
                private String title;
                private Object priceVo;
                private Object msrpVo;
                private Object msrp;
                private Object makeOfferDate;
                private Object isremote;
                /**
                 * A String here but an Object in ParametersBean; it is one of several same-named
                 * fields whose declared type differs between the two parameter classes.
                 */
                private String areaName;
                private Object userMobile;
                private Object days;
                /**
                 * avgPrice and heatNumber are Object here and may be null, while ParametersBean
                 * declares both as int, which defaults to 0 and can never hold null.
                 */
                private Object avgPrice;
                private Object heatNumber;

                public Object getAdvancedaudioId() {
                    return advancedaudioId;
                }

                public void setAdvancedaudioId(Object advancedaudioId) {
                    this.advancedaudioId = advancedaudioId;
                }

                public Object getAdvancedaudioName() {
                    return advancedaudioName;
                }

                public void setAdvancedaudioName(Object advancedaudioName) {
                    this.advancedaudioName = advancedaudioName;
                }

                public Object getParkingsensorsId() {
                    return parkingsensorsId;
                }

                public void setParkingsensorsId(Object parkingsensorsId) {
                    this.parkingsensorsId = parkingsensorsId;
                }

                public Object getBackupcameraName() {
                    return backupcameraName;
                }

                public void setBackupcameraName(Object backupcameraName) {
                    this.backupcameraName = backupcameraName;
                }

                public Object getParkingsensorsName() {
                    return parkingsensorsName;
                }

                public void setParkingsensorsName(Object parkingsensorsName) {
                    this.parkingsensorsName = parkingsensorsName;
                }

                public Object getBrakeassistdeviceId() {
                    return brakeassistdeviceId;
                }

                public void setBrakeassistdeviceId(Object brakeassistdeviceId) {
                    this.brakeassistdeviceId = brakeassistdeviceId;
                }

                public Object getBrakeassistdeviceName() {
                    return brakeassistdeviceName;
                }

                public void setBrakeassistdeviceName(Object brakeassistdeviceName) {
                    this.brakeassistdeviceName = brakeassistdeviceName;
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

                public Object getBackupcameraId() {
                    return backupcameraId;
                }

                public void setBackupcameraId(Object backupcameraId) {
                    this.backupcameraId = backupcameraId;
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

                public String getOutcolorName() {
                    return outcolorName;
                }

                public void setOutcolorName(String outcolorName) {
                    this.outcolorName = outcolorName;
                }

                public Object getOutcolorId() {
                    return outcolorId;
                }

                public void setOutcolorId(Object outcolorId) {
                    this.outcolorId = outcolorId;
                }

                public Object getOutcolor1() {
                    return outcolor1;
                }

                public void setOutcolor1(Object outcolor1) {
                    this.outcolor1 = outcolor1;
                }

                public Object getOutcolor2() {
                    return outcolor2;
                }

                public void setOutcolor2(Object outcolor2) {
                    this.outcolor2 = outcolor2;
                }

                public Object getOutcolor3() {
                    return outcolor3;
                }

                public void setOutcolor3(Object outcolor3) {
                    this.outcolor3 = outcolor3;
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

                public Object getIncolor1() {
                    return incolor1;
                }

                public void setIncolor1(Object incolor1) {
                    this.incolor1 = incolor1;
                }

                public Object getIncolor2() {
                    return incolor2;
                }

                public void setIncolor2(Object incolor2) {
                    this.incolor2 = incolor2;
                }

                public Object getIncolor3() {
                    return incolor3;
                }

                public void setIncolor3(Object incolor3) {
                    this.incolor3 = incolor3;
                }

                public Object getMainImgName() {
                    return mainImgName;
                }

                public void setMainImgName(Object mainImgName) {
                    this.mainImgName = mainImgName;
                }

                public Object getYearsName() {
                    return yearsName;
                }

                public void setYearsName(Object yearsName) {
                    this.yearsName = yearsName;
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

                /**
                 * Returns a String, while the getter of the same name in ParametersBean returns an
                 * Object.
                 */
                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public Object getPriceVo() {
                    return priceVo;
                }

                public void setPriceVo(Object priceVo) {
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

                public Object getIsremote() {
                    return isremote;
                }

                public void setIsremote(Object isremote) {
                    this.isremote = isremote;
                }

                /**
                 * Returns null when unset; nothing in this class fills it in from the record's
                 * other fields.
                 */
                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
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
                 * Returns null when unset; casting the result to Integer and unboxing it straight
                 * to an int would then throw a NullPointerException, which cannot happen with the
                 * int version in ParametersBean.
                 */
                public Object getAvgPrice() {
                    return avgPrice;
                }

                public void setAvgPrice(Object avgPrice) {
                    this.avgPrice = avgPrice;
                }

                /**
                 * May return null or a value of any kind, so a caller that needs a number must
                 * test its type first, as with getAvgPrice.
                 */
                public Object getHeatNumber() {
                    return heatNumber;
                }

                public void setHeatNumber(Object heatNumber) {
                    this.heatNumber = heatNumber;
                }
            }
        }

        /**
         * One favourite-list record. Its prices, flags and most ids are primitives, so unlike
         * wish-list records they read as 0 when unset rather than null.
         */
        public static class FavouriteListBean {

            /**
             * The id and the shopId, carParamterId, carDesId, carPageviewId and carFavCountId
             * fields are all long primitives, so 0 is the only sign that a value was never set.
             */
            private long id;
            private String title;
            /**
             * Typed Object, unlike title and details beside it, which are Strings, so only this
             * one needs a runtime type check.
             */
            private Object vehicleName;
            private String details;
            /**
             * msrp and price are ints, so they hold at most 2147483647; the nested parameters
             * record also has an msrp field, typed Object, and nothing links the two.
             */
            private int msrp;
            private int price;
            private Object num;
            private long shopId;
            private long carParamterId;
            private long carDesId;
            private long carPageviewId;
            private long carFavCountId;
            private String linkman;
            private String telphone;
            /**
             * Typed Object, and the nested parameters record has its own days field as well; the
             * two are stored separately and can disagree.
             */
            private Object days;
            /**
             * isremote and state are ints here, while the nested parameters record keeps isremote
             * as an Object; nothing copies one value to the other, so they may differ.
             */
            private int isremote;
            private int state;
            /**
             * Uses ParametersBean rather than ParametersBeanX. The two classes share many field
             * names, but areaName, avgPrice, heatNumber, incolorName, mainImgName, yearsName and
             * title differ in declared type between them.
             */
            private ParametersBean parameters;
            /**
             * Typed Object next to the typed parameters field; the two are set independently and
             * neither is derived from the other.
             */
            private Object tbBasicParameter;
            /**
             * A long defaulting to 0, while updateTime is an Object defaulting to null; their
             * unset states differ in the same way as in WishListBean.
             */
            private long createTime;
            private Object updateTime;
            /**
             * safety, comfort, view and shop are all Object; each must be type-checked before use
             * and stays null until its setter runs.
             */
            private Object safety;
            private Object comfort;
            private Object view;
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

            public Object getVehicleName() {
                return vehicleName;
            }

            public void setVehicleName(Object vehicleName) {
                this.vehicleName = vehicleName;
            }

            public String getDetails() {
                return details;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            /**
             * Never null: 0 means either that the value was never set or that it was explicitly
             * set to 0, and the two cases cannot be told apart.
             */
            public int getMsrp() {
                return msrp;
            }

            public void setMsrp(int msrp) {
                this.msrp = msrp;
            }

            /**
             * Returns the int as stored; any scaling or currency handling is left entirely to the
             * caller.
             */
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

            /**
             * A primitive, so it can be compared directly without a null check, unlike
             * ParametersBean.getIsremote, which returns an Object.
             */
            public int getIsremote() {
                return isremote;
            }

            public void setIsremote(int isremote) {
                this.isremote = isremote;
            }

            /**
             * Returns an int that defaults to 0, so an unset state and an explicit state of 0 look
             * the same to callers.
             */
            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            /**
             * Returns the stored ParametersBean reference, null until setParameters runs; edits
             * made through it change this record.
             */
            public ParametersBean getParameters() {
                return parameters;
            }

            /**
             * Replaces the nested record wholesale; the old record's fields are not carried over.
             */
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
             * Parameter record for favourite entries. It mixes a few typed fields (int avgPrice
             * and heatNumber, String outcolorName, incolorName, mainImgName and yearsName) with
             * many Object fields that default to null.
             */
            public static class ParametersBean {

                private Object advancedaudioId;
                private Object advancedaudioName;
                private Object parkingsensorsId;
                private Object parkingsensorsName;
                private Object brakeassistdeviceId;
                private Object brakeassistdeviceName;
                /**
                 * An Object here, whereas ParametersBeanX holds areaName as a String.
                 */
                private Object areaName;
                /**
                 * avgPrice and heatNumber are primitive ints, so they can be read without a null
                 * check and default to 0 when never set.
                 */
                private int avgPrice;
                private int heatNumber;
                private Object theoptionalhubName;
                private Object theoptionalhubId;
                private Object thesunroofopenName;
                private Object thesunroofopenId;
                private Object sportspackageName;
                private Object sportspackageId;
                private Object leatherseatName;
                private Object leatherseatId;
                private Object seatheatingName;
                private Object seatheatingId;
                private Object backupcameraName;
                private Object backupcameraId;
                private Object doorsName;
                private Object transmissionName;
                private Object drivetrainName;
                /**
                 * outcolorName and incolorName are both Strings here, unlike ParametersBeanX,
                 * where incolorName is an Object.
                 */
                private String outcolorName;
                private Object outcolorId;
                private Object outcolor1;
                private Object outcolor2;
                private Object outcolor3;
                private String incolorName;
                private Object incolorId;
                private Object incolor1;
                private Object incolor2;
                private Object incolor3;
                /**
                 * A String here, so it can be used directly as text without the cast that the
                 * Object field of the same name in ParametersBeanX needs.
                 */
                private String mainImgName;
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
                private Object cPhoneNum;
                private Object webPhoneNum;
                /**
                 * An Object, whereas FavouriteListBean's own title is a String; the two titles are
                 * stored separately and nothing keeps them the same.
                 */
                private Object title;
                private Object priceVo;
                private Object msrpVo;
                /**
                 * An Object here, separate from the int msrp held by the enclosing
                 * FavouriteListBean; setting one never updates the other.
                 */
                private Object msrp;
                private Object makeOfferDate;
                /**
                 * An Object, while the enclosing FavouriteListBean keeps isremote as an int; the
                 * two can hold different values.
                 */
                private Object isremote;
                private Object userMobile;
                private Object days;

                public Object getAdvancedaudioId() {
                    return advancedaudioId;
                }

                public void setAdvancedaudioId(Object advancedaudioId) {
                    this.advancedaudioId = advancedaudioId;
                }

                public Object getAdvancedaudioName() {
                    return advancedaudioName;
                }

                public void setAdvancedaudioName(Object advancedaudioName) {
                    this.advancedaudioName = advancedaudioName;
                }

                public Object getParkingsensorsId() {
                    return parkingsensorsId;
                }

                public void setParkingsensorsId(Object parkingsensorsId) {
                    this.parkingsensorsId = parkingsensorsId;
                }

                public Object getParkingsensorsName() {
                    return parkingsensorsName;
                }

                public void setParkingsensorsName(Object parkingsensorsName) {
                    this.parkingsensorsName = parkingsensorsName;
                }

                public Object getBrakeassistdeviceId() {
                    return brakeassistdeviceId;
                }

                public void setBrakeassistdeviceId(Object brakeassistdeviceId) {
                    this.brakeassistdeviceId = brakeassistdeviceId;
                }

                public Object getBrakeassistdeviceName() {
                    return brakeassistdeviceName;
                }

                public void setBrakeassistdeviceName(Object brakeassistdeviceName) {
                    this.brakeassistdeviceName = brakeassistdeviceName;
                }

                /**
                 * Returns an Object, so a caller that wants text must test for a String first,
                 * unlike ParametersBeanX.getAreaName.
                 */
                public Object getAreaName() {
                    return areaName;
                }

                public void setAreaName(Object areaName) {
                    this.areaName = areaName;
                }

                /**
                 * Returns 0 when the value was never set, never null.
                 */
                public int getAvgPrice() {
                    return avgPrice;
                }

                public void setAvgPrice(int avgPrice) {
                    this.avgPrice = avgPrice;
                }

                /**
                 * A primitive int like avgPrice: never null, and 0 when unset.
                 */
                public int getHeatNumber() {
                    return heatNumber;
                }

                public void setHeatNumber(int heatNumber) {
                    this.heatNumber = heatNumber;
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

                public String getOutcolorName() {
                    return outcolorName;
                }

                public void setOutcolorName(String outcolorName) {
                    this.outcolorName = outcolorName;
                }

                public Object getOutcolorId() {
                    return outcolorId;
                }

                public void setOutcolorId(Object outcolorId) {
                    this.outcolorId = outcolorId;
                }

                public Object getOutcolor1() {
                    return outcolor1;
                }

                public void setOutcolor1(Object outcolor1) {
                    this.outcolor1 = outcolor1;
                }

                public Object getOutcolor2() {
                    return outcolor2;
                }

                public void setOutcolor2(Object outcolor2) {
                    this.outcolor2 = outcolor2;
                }

                public Object getOutcolor3() {
                    return outcolor3;
                }

                public void setOutcolor3(Object outcolor3) {
                    this.outcolor3 = outcolor3;
                }

                public String getIncolorName() {
                    return incolorName;
                }

                public void setIncolorName(String incolorName) {
                    this.incolorName = incolorName;
                }

                public Object getIncolorId() {
                    return incolorId;
                }

                public void setIncolorId(Object incolorId) {
                    this.incolorId = incolorId;
                }

                public Object getIncolor1() {
                    return incolor1;
                }

                public void setIncolor1(Object incolor1) {
                    this.incolor1 = incolor1;
                }

                public Object getIncolor2() {
                    return incolor2;
                }

                public void setIncolor2(Object incolor2) {
                    this.incolor2 = incolor2;
                }

                public Object getIncolor3() {
                    return incolor3;
                }

                public void setIncolor3(Object incolor3) {
                    this.incolor3 = incolor3;
                }

                /**
                 * Returns a String, or null when unset; nothing in this class checks its content.
                 */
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

                /**
                 * Returns an Object that may be null; a caller needing text must test for a String
                 * before casting.
                 */
                public Object getTitle() {
                    return title;
                }

                public void setTitle(Object title) {
                    this.title = title;
                }

                public Object getPriceVo() {
                    return priceVo;
                }

                public void setPriceVo(Object priceVo) {
                    this.priceVo = priceVo;
                }

                public Object getMsrpVo() {
                    return msrpVo;
                }

                public void setMsrpVo(Object msrpVo) {
                    this.msrpVo = msrpVo;
                }

                /**
                 * Returns the raw Object, which is independent of FavouriteListBean.getMsrp and
                 * may hold a value of another kind or null.
                 */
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
                 * Returns an Object, not the int that FavouriteListBean.getIsremote returns, so
                 * any comparison between the two needs a conversion first.
                 */
                public Object getIsremote() {
                    return isremote;
                }

                public void setIsremote(Object isremote) {
                    this.isremote = isremote;
                }

                public Object getUserMobile() {
                    return userMobile;
                }

                public void setUserMobile(Object userMobile) {
                    this.userMobile = userMobile;
                }

                /**
                 * Returns this record's own days value; it is independent of the days field on the
                 * enclosing FavouriteListBean and may be null while that one is set.
                 */
                public Object getDays() {
                    return days;
                }

                public void setDays(Object days) {
                    this.days = days;
                }
            }
        }
    }
}
