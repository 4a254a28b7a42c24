/*
 * Holds a nested set of plain data objects: BrowseFootBean carries an int code, a String msg and a
 * DataBean; DataBean carries paging counts, one UserBean and a list of BrowseListBean entries;
 * each BrowseListBean carries one ParametersBean. Every getter returns its field as stored and
 * every setter only assigns it, so calls may come in any order and no state is shared between
 * instances. Each class has only the implicit no-argument constructor, so a fresh object holds 0
 * in its int and long fields and null in its object fields until a setter runs.
 */
package com.evvelia.kww.bpart.bean;

import java.util.List;

/**
 * Top-level holder whose three fields are independent of each other; nothing here checks that msg
 * or data match the value in code, so a caller reading data must test it for null on its own.
 */
public class BrowseFootBean {

    /**
     * Primitive int, so an unset code reads as 0 and cannot be told apart from a code explicitly
     * set to 0.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData is called; everything below DataBean is reached only through this
     * one reference.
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
     * Returns the stored reference itself, so a chain such as getData().getBrowseList() throws
     * NullPointerException when data was never set.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference without copying, so later changes made through the caller's
     * DataBean show up here, and passing null clears the link.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created on its own without a BrowseFootBean instance and
     * can be shared by several holders if the same reference is passed to their setData.
     */
    public static class DataBean {

        /**
         * pageCount and totalElements are stored separately from browseList; nothing here keeps
         * them consistent with the list, so setting totalElements to 40 leaves a browseList of 10
         * entries untouched and both values are read back exactly as set.
         */
        private int pageCount;
        private int totalElements;
        /**
         * Single UserBean per DataBean, null until setUser runs.
         */
        private UserBean user;
        /**
         * Typed as List only, so any List implementation can be stored, including an unmodifiable
         * one or null.
         */
        private List<BrowseListBean> browseList;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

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
         * Hands back the same list object, not a copy, so adding or removing entries through the
         * returned list changes what this DataBean holds.
         */
        public List<BrowseListBean> getBrowseList() {
            return browseList;
        }

        /**
         * Keeps the caller's list reference; modifying that list afterwards also changes this
         * bean's contents.
         */
        public void setBrowseList(List<BrowseListBean> browseList) {
            this.browseList = browseList;
        }

        /**
         * All five fields are Strings, so values such as id and createTime are kept as text with
         * no parsing or format check.
         */
        public static class UserBean {

            /**
             * Here id is a String, while BrowseListBean.id is a long; code moving ids between the
             * two types has to convert them itself.
             */
            private String id;
            private String username;
            private String mobile;
            private String userImg;
            /**
             * A String here, unlike BrowseListBean.createTime, which is a long; the two cannot be
             * compared without conversion.
             */
            private String createTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * One element of DataBean's browseList, mixing typed fields (long, int, String) with
         * fields typed as Object whose runtime class is whatever the setter received.
         */
        public static class BrowseListBean {

            /**
             * long rather than int, so values above 2147483647 fit; an unset id reads as 0.
             */
            private long id;
            private String title;
            /**
             * Declared as Object, so a caller must check the runtime type with instanceof before
             * casting; a wrong cast throws ClassCastException.
             */
            private Object vehicleName;
            private String details;
            /**
             * msrp is an Object while price is an int, so the two cannot be compared directly
             * without first finding out what msrp holds.
             */
            private Object msrp;
            /**
             * Primitive int: an unset price reads as 0, and setPrice accepts any int, including
             * negatives, without a check.
             */
            private int price;
            private Object num;
            /**
             * The id fields from shopId to carFavCountId are plain longs; none is linked to the
             * shop Object field or to any other field, so setting shopId does not change shop and
             * the reverse.
             */
            private long shopId;
            private long carParamterId;
            private long carDesId;
            private long carPageviewId;
            private long carFavCountId;
            private String linkman;
            private String telphone;
            /**
             * Object-typed, so its content is not limited to numbers; ParametersBean has its own
             * separate days field that is not kept in step with this one.
             */
            private Object days;
            /**
             * An int here but an Object in ParametersBean.isremote; the two are stored
             * independently and an unset value here reads as 0 rather than null.
             */
            private int isremote;
            /**
             * Primitive int with no range check; an unset state reads as 0.
             */
            private int state;
            /**
             * The only typed child of this entry; null until setParameters runs, so getParameters
             * must be null-checked before use.
             */
            private ParametersBean parameters;
            private Object tbBasicParameter;
            /**
             * createTime is a long that defaults to 0, while updateTime is an Object that defaults
             * to null, so the two fields signal "unset" differently.
             */
            private long createTime;
            private Object updateTime;
            private Object safety;
            private Object comfort;
            private Object view;
            /**
             * The seven Object fields here accept any value, and nothing in this class reads or
             * converts them.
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

            /**
             * Returns the raw Object as stored; a String, a number or null may come back depending
             * on what was set.
             */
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

            public Object getMsrp() {
                return msrp;
            }

            public void setMsrp(Object msrp) {
                this.msrp = msrp;
            }

            public int getPrice() {
                return price;
            }

            /**
             * Stores the int as given; no bounds or sign check is made.
             */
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

            /**
             * Accessor names follow the field names exactly, so renaming carParamterId changes the
             * getter and setter names every caller uses.
             */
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

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            /**
             * Returns the stored ParametersBean reference itself, so edits through it change this
             * entry's parameters.
             */
            public ParametersBean getParameters() {
                return parameters;
            }

            /**
             * Stores the reference as passed; one ParametersBean shared by several entries would
             * reflect changes in all of them.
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
             * Almost every field is an Object; only outcolorName, incolorName, mainImgName and
             * priceVo are Strings and avgPrice and heatNumber are ints, so most getters need an
             * instanceof check before casting.
             */
            public static class ParametersBean {

                /**
                 * Fields from backupcamera to sportspackage come in Name and Id pairs; each half
                 * has its own setter, and nothing keeps a Name consistent with its Id.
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
                /**
                 * doorsName, transmissionName and drivetrainName have no matching Id field, unlike
                 * the paired entries above.
                 */
                private Object doorsName;
                private Object transmissionName;
                private Object drivetrainName;
                /**
                 * outcolorName is typed as String while outcolorId and outcolor1 to outcolor3 are
                 * Objects; the incolor group below repeats the same split.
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
                 * One of the few String-typed fields in this class, so it can be read without a
                 * cast.
                 */
                private String mainImgName;
                private Object yearsName;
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
                private Object title;
                /**
                 * priceVo is a String while msrpVo and msrp are Objects, so the three cannot be
                 * compared without converting them first.
                 */
                private String priceVo;
                private Object msrpVo;
                /**
                 * Independent of BrowseListBean.msrp; setting one does not change the other.
                 */
                private Object msrp;
                private Object makeOfferDate;
                /**
                 * Object here, while the enclosing BrowseListBean stores isremote as an int; both
                 * may be set and they are not synchronised.
                 */
                private Object isremote;
                private Object areaName;
                private Object userMobile;
                private Object days;
                /**
                 * avgPrice and heatNumber are primitive ints, so an unset value reads as 0, while
                 * every other numeric-sounding field here reads null when unset.
                 */
                private int avgPrice;
                private int heatNumber;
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

                public String getMainImgName() {
                    return mainImgName;
                }

                public void setMainImgName(String mainImgName) {
                    this.mainImgName = mainImgName;
                }

                public Object getYearsName() {
                    return yearsName;
                }

                public void setYearsName(Object yearsName) {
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
                 * The accessor pair for cPhoneNum is named getCPhoneNum and setCPhoneNum, with a
                 * capital C, and callers must use these exact names.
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

                /**
                 * Returns an Object, while BrowseListBean.getTitle returns a String; the two
                 * titles are stored separately.
                 */
                public Object getTitle() {
                    return title;
                }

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
                 * Returns an int here, whereas FindCarInfoBean.DataBean.getAvgPrice returns a
                 * String, so code reading both must convert one of them.
                 */
                public int getAvgPrice() {
                    return avgPrice;
                }

                public void setAvgPrice(int avgPrice) {
                    this.avgPrice = avgPrice;
                }

                public int getHeatNumber() {
                    return heatNumber;
                }

                public void setHeatNumber(int heatNumber) {
                    this.heatNumber = heatNumber;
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

                /**
                 * Like every setter in this file, it only assigns the field, so any value,
                 * including null, is accepted.
                 */
                public void setAdvancedaudioId(Object advancedaudioId) {
                    this.advancedaudioId = advancedaudioId;
                }
            }
        }
    }
}
