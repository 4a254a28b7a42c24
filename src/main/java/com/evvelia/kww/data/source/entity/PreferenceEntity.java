/*
 * Holds a paged vehicle list result in four nested levels: the outer object carries an integer
 * code, a message and a DataBean; DataBean carries a page count, a total and a list of
 * ProductListBean; and each ProductListBean carries its own fields plus one ParametersBean of
 * further attributes. Every type is a plain mutable holder whose setters store their argument as
 * given and whose getters return the stored value, with no checks, copies or derived values. Many
 * fields are typed Object, so their runtime type is fixed by whatever set them, and several names
 * recur across levels with different types, for example msrp as int in ProductListBean but Object
 * in ParametersBean. Callers must null-check each level before reading the next one.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

public class PreferenceEntity {

    /**
     * Reads 0 until setCode is called, so 0 also stands for "never set".
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called; nothing at this level creates a DataBean by default.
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
     * Paging data plus the page's items. pageCount and totalElements are separate ints that
     * nothing here computes from productList, so they must be kept consistent by whoever sets
     * them.
     */
    public static class DataBean {
        /**
         * Both counts read 0 until set; for example, a bean whose list was filled but whose counts
         * were never set reports 0 pages and 0 elements even with items present.
         */
        private int pageCount;
        private int totalElements;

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
         * Declared after the count accessors, but field order has no effect on behaviour; it is
         * null until setProductList is called.
         */
        private List<ProductListBean> productList;

        /**
         * Returns the stored list itself, not a copy, so changes made through the returned list
         * affect every holder of this bean.
         */
        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * Keeps the caller's reference, so later edits to that list by the caller are visible
         * here.
         */
        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * One vehicle entry. Its primitive fields read 0 when never set, while its String and
         * Object fields read null, so a missing value looks different depending on the field's
         * type.
         */
        public static class ProductListBean {
            /**
             * carDesId and carParamterId are long and read 0 when never set; the name
             * carParamterId is used as it stands by its getter and setter.
             */
            private long carDesId;
            private long carParamterId;
            /**
             * carFavCountId and carPageviewId are Object, unlike the two long ids above, so no
             * numeric type is fixed for them here.
             */
            private Object carFavCountId;
            private Object carPageviewId;
            private String id;
            /**
             * comfort, safety and view are all Object, so whatever is stored in them must be
             * type-checked before use.
             */
            private Object comfort;
            /**
             * days is Object at this level but int in ParametersBean, so the two are not
             * interchangeable without a conversion.
             */
            private Object days;
            private Object details;
            private Object isforward;
            /**
             * isremote is an int here but an Object in ParametersBean; code copying one into the
             * other must convert between them.
             */
            private int isremote;
            private Object linkman;
            /**
             * msrp and price are ints, so they read 0 when never set and cannot represent
             * fractional amounts; the same name msrp is an Object in ParametersBean.
             */
            private int msrp;
            private Object num;
            /**
             * Null until setParameters is called, so every read of the nested attributes needs a
             * null check on this field first.
             */
            private ParametersBean parameters;
            private int price;
            private Object safety;
            private Object shopId;
            private Object state;
            private Object telphone;
            /**
             * title is a String here but an Object in ParametersBean, so the two titles have
             * different types.
             */
            private String title;
            private String vehicleName;
            private Object view;
            private Object shop;
            private Object tbBasicParameter;
            /**
             * createTime is a long that reads 0 when never set, while updateTime below is an
             * Object, so the two timestamps need different handling.
             */
            private long createTime;
            private Object updateTime;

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

            /**
             * Returns a primitive int, so a missing msrp reads as 0 rather than null; a caller
             * cannot tell an unset value from a real zero.
             */
            public int getMsrp() {
                return msrp;
            }

            public void setMsrp(int msrp) {
                this.msrp = msrp;
            }

            /**
             * Same as msrp: an unset price reads as 0.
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

            public Object getShopId() {
                return shopId;
            }

            public void setShopId(Object shopId) {
                this.shopId = shopId;
            }

            /**
             * Returns 0 when never set.
             */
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

            public Object getCarPageviewId() {
                return carPageviewId;
            }

            public void setCarPageviewId(Object carPageviewId) {
                this.carPageviewId = carPageviewId;
            }

            public Object getCarFavCountId() {
                return carFavCountId;
            }

            public void setCarFavCountId(Object carFavCountId) {
                this.carFavCountId = carFavCountId;
            }

            public Object getLinkman() {
                return linkman;
            }

            public void setLinkman(Object linkman) {
                this.linkman = linkman;
            }

            public Object getTelphone() {
                return telphone;
            }

            public void setTelphone(Object telphone) {
                this.telphone = telphone;
            }

            public Object getDays() {
                return days;
            }

            public void setDays(Object days) {
                this.days = days;
            }
            
            /**
             * Returns 0 when never set, unlike the Object-typed isremote of ParametersBean, which
             * returns null.
             */
            public int getIsremote() {
                return isremote;
            }

            public void setIsremote(int isremote) {
                this.isremote = isremote;
            }

            public Object getIsforward() {
                return isforward;
            }

            public void setIsforward(Object isforward) {
                this.isforward = isforward;
            }

            public Object getState() {
                return state;
            }

            public void setState(Object state) {
                this.state = state;
            }

            /**
             * Returns the stored ParametersBean itself, so setters called on the result change
             * this entry's attributes directly.
             */
            public ParametersBean getParameters() {
                return parameters;
            }

            /**
             * Accepts null; later reads of getParameters then return null.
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

            /**
             * Returns 0 when never set.
             */
            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            /**
             * Returns whatever object was stored, so the caller must check its runtime type.
             */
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
             * The nested attribute set of one vehicle entry. Most fields are Object; the only
             * typed ones are priceVo, msrpVo, mainImgName and yearsName as String and days as int.
             * Many attributes come as an Id field and a Name field, for example outcolorId and
             * outcolorName, and nothing here keeps the two halves of a pair in step.
             */
            public static class ParametersBean {
                private Object vehicle;
                private Object dialCount;
                private Object clickCount;
                private Object pageview;
                private Object favoritecount;
                /**
                 * priceVo and msrpVo are plain Strings kept beside the Object-typed msrp, so a
                 * price can be read as text without a cast.
                 */
                private String priceVo;
                private Object msrp;
                private String msrpVo;
                private Object makeOfferDate;
                private Object isremote;
                private Object areaName;
                private Object brand;
                private Object carType;
                private Object userMobile;
                private Object model;
                /**
                 * The only primitive field in this class; it reads 0 when never set, while every
                 * other field here reads null.
                 */
                private int days;
                private Object shopType;
                /**
                 * Its getter and setter are named getCPhoneNum and setCPhoneNum, with a capital C,
                 * while the field begins with a lowercase c.
                 */
                private Object cPhoneNum;
                private Object webPhoneNum;
                private Object title;
                /**
                 * mainImgName and yearsName are Strings, while their neighbours such as yearId are
                 * Object, so only these two can be read without a cast.
                 */
                private String mainImgName;
                private String yearsName;
                private Object yearId;
                /**
                 * This is the first of the Id and Name pairs that run through the fields below,
                 * such as sunroof, parking sensors and brake assist. The Id half and the Name half
                 * are separate fields that can be set independently.
                 */
                private Object thesunroofopenId;
                private Object parkingsensorsId;
                private Object brakeassistdeviceName;
                private Object backupcameraName;
                private Object sportspackageId;
                private Object brakeassistdeviceId;
                private Object drivetrainName;
                private Object incolorId;
                private Object seatheatingId;
                private Object backupcameraId;
                private Object theoptionalhubName;
                private Object doorsName;
                private Object incolorName;
                private Object theoptionalhubId;
                private Object sportspackageName;
                private Object parkingsensorsName;
                private Object transmissionName;
                private Object seatheatingName;
                private Object leatherseatId;
                private Object outcolorId;
                private Object webClickCount;
                private Object leatherseatName;
                private Object outcolorName;
                private Object thesunroofopenName;
                private Object advancedaudioId;
                private Object advancedaudioName;
                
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
                 * Returns the lowercase-c field through an accessor with an uppercase C.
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
                 * Returns Object, unlike the String-typed title of the enclosing ProductListBean.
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
                
                public String getMsrpVo() {
                    return msrpVo;
                }
                
                public void setMsrpVo(String msrpVo) {
                    this.msrpVo = msrpVo;
                }
                
                /**
                 * Returns Object, unlike the int msrp of the enclosing entry, so a caller has to
                 * check its type before doing arithmetic with it.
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
                 * Returns null when never set, while the int isremote of the enclosing entry
                 * returns 0 in the same case.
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
                
                /**
                 * Returns 0 when never set, while the Object days of the enclosing entry returns
                 * null in the same case.
                 */
                public int getDays() {
                    return days;
                }
                
                public void setDays(int days) {
                    this.days = days;
                }
                
                /**
                 * Returns Object, while OneKeyCarListBean's item type holds shopType as an int.
                 */
                public Object getShopType() {
                    return shopType;
                }
                
                public void setShopType(Object shopType) {
                    this.shopType = shopType;
                }
                
                public Object getAdvancedaudioName() {
                    return advancedaudioName;
                }
                
                public void setAdvancedaudioName(Object advancedaudioName) {
                    this.advancedaudioName = advancedaudioName;
                }
                
                /**
                 * Like every other Id accessor in this class, it returns Object, so any numeric
                 * use needs a type check and a conversion.
                 */
                public Object getAdvancedaudioId() {
                    return advancedaudioId;
                }
                
                public void setAdvancedaudioId(Object advancedaudioId) {
                    this.advancedaudioId = advancedaudioId;
                }
            }
        }
    }
}
