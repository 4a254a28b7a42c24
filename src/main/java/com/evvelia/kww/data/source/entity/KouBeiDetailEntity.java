/*
 * Holds one record as plain mutable state: an int code, a String msg and a single DataBean
 * payload. DataBean in turn owns one BrandBean, one ModelBean, one VehicleBean, one UserBean and a
 * list of image strings. Every class is filled and read only through its own getters and setters,
 * which store and return references as given, with no validation, conversion or cross-field
 * checks. Nothing is computed, and no call order is required. Fields keep Java defaults (0 for
 * numbers, null for references) until a setter runs.
 */
package com.evvelia.kww.data.source.entity;

import java.util.ArrayList;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one and every field
 * starts at its default. Neither equals nor hashCode is overridden, so two instances holding
 * identical values compare unequal and usually hash differently; use field-by-field comparison if
 * contents matter.
 */
public class KouBeiDetailEntity {

    /**
     * Defaults to 0 until setCode runs, so a reader cannot tell an unset code from one set to 0
     * without tracking that separately.
     */
    private int code;
    /**
     * Null until setMsg is called; callers that invoke methods on it, such as msg.length(), must
     * handle null first.
     */
    private String msg;
    /**
     * The only payload reference. It is null until setData runs, so a chained call like
     * getData().getTitle() throws NullPointerException before then. getData returns this same
     * object, so changes made through the returned bean are visible through this instance.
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
     * Declared static, so it keeps no link back to a KouBeiDetailEntity and can be created with
     * new KouBeiDetailEntity.DataBean(). One DataBean may be set into several outer objects, and
     * they then share the same mutable state. It mixes typed fields with many fields typed Object,
     * which accept a value of any class.
     */
    public static class DataBean {

        /**
         * A long rather than an int, so values above Integer.MAX_VALUE (2147483647) fit without
         * overflow; it defaults to 0L.
         */
        private long id;
        /**
         * vehicleId, modelId and placeId are plain Strings. No code here checks that vehicleId or
         * modelId match the id inside the vehicle or model beans below, which are separate fields
         * set independently.
         */
        private String vehicleId;
        private String modelId;
        private String placeId;
        /**
         * An int with default 0, and no range is enforced: setStarLevel(-3) and setStarLevel(99)
         * are both stored as given.
         */
        private int starLevel;
        private String title;
        /**
         * Kept as text, so arithmetic needs the caller to parse it. For example,
         * Double.parseDouble("12.5") gives 12.5, while a non-numeric string makes parseDouble
         * throw NumberFormatException.
         */
        private String finalPrice;
        private String combinedPre;
        private String buyCarTime;
        /**
         * Typed Object, so the runtime class is whatever the setter received. Check it with
         * instanceof before casting, or a wrong cast throws ClassCastException.
         */
        private Object shopId;
        private String chooseCause;
        private String mostDissatisfied;
        private String mostSatisfatory;
        private String outer;
        /**
         * The star fields from outerStar to spaceStar are Object while starLevel is int, so their
         * runtime type must be checked before comparing. For example,
         * Integer.valueOf(4).equals(Long.valueOf(4)) is false even though both hold 4.
         */
        private Object outerStar;
        private String inner;
        private Object innerStar;
        private String control;
        private Object controlStar;
        private String power;
        private Object powerStar;
        private String combined;
        private Object combinedStar;
        private String comfort;
        private Object comfortStar;
        private String space;
        private Object spaceStar;
        /**
         * state and status are two independent Object fields; setting one never changes the other.
         */
        private Object state;
        private Object status;
        private Object remark;
        private Object userid;
        /**
         * An int defaulting to 0; as with the other int fields, an unset value reads the same as
         * an explicit 0.
         */
        private int spiderBy;
        private Object contenturl;
        /**
         * createTime is a String while buyCarTimeStr and updateTime are Object. None of them is
         * parsed or format-checked here, so any date handling belongs to the caller.
         */
        private String createTime;
        private Object buyCarTimeStr;
        private Object updateTime;
        /**
         * images is one String and listImgs is a separate list; setImages does not touch listImgs,
         * and setListImgs does not touch images.
         */
        private String images;
        /**
         * The four nested beans are null until their setters run, so a call such as
         * getBrand().getName() throws NullPointerException on a freshly constructed DataBean.
         */
        private BrandBean brand;
        private ModelBean model;
        private VehicleBean vehicle;
        private UserBean user;
        /**
         * performance, practicability, comfortable and design are independent ints defaulting to
         * 0. No sum, average or link to starLevel is computed anywhere in these classes.
         */
        private int performance;
        private int practicability;
        private int comfortable;
        private int design;
        /**
         * The list reference is stored and returned directly. A caller that keeps the list passed
         * to setListImgs and later adds to it changes what this bean holds, and edits to the list
         * returned by getListImgs also show up here.
         */
        private ArrayList<String> listImgs;


        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getPlaceId() {
            return placeId;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
        }

        public String getCombinedPre() {
            return combinedPre;
        }

        public void setCombinedPre(String combinedPre) {
            this.combinedPre = combinedPre;
        }

        public String getBuyCarTime() {
            return buyCarTime;
        }

        public void setBuyCarTime(String buyCarTime) {
            this.buyCarTime = buyCarTime;
        }

        /**
         * Returns the Object as stored, with no conversion; a caller expecting a number or a
         * String must test the type first.
         */
        public Object getShopId() {
            return shopId;
        }

        public void setShopId(Object shopId) {
            this.shopId = shopId;
        }

        public String getChooseCause() {
            return chooseCause;
        }

        public void setChooseCause(String chooseCause) {
            this.chooseCause = chooseCause;
        }

        public String getMostDissatisfied() {
            return mostDissatisfied;
        }

        public void setMostDissatisfied(String mostDissatisfied) {
            this.mostDissatisfied = mostDissatisfied;
        }

        public String getMostSatisfatory() {
            return mostSatisfatory;
        }

        public void setMostSatisfatory(String mostSatisfatory) {
            this.mostSatisfatory = mostSatisfatory;
        }

        public String getOuter() {
            return outer;
        }

        public void setOuter(String outer) {
            this.outer = outer;
        }

        public Object getOuterStar() {
            return outerStar;
        }

        public void setOuterStar(Object outerStar) {
            this.outerStar = outerStar;
        }

        public String getInner() {
            return inner;
        }

        public void setInner(String inner) {
            this.inner = inner;
        }

        public Object getInnerStar() {
            return innerStar;
        }

        public void setInnerStar(Object innerStar) {
            this.innerStar = innerStar;
        }

        public String getControl() {
            return control;
        }

        public void setControl(String control) {
            this.control = control;
        }

        public Object getControlStar() {
            return controlStar;
        }

        public void setControlStar(Object controlStar) {
            this.controlStar = controlStar;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public Object getPowerStar() {
            return powerStar;
        }

        public void setPowerStar(Object powerStar) {
            this.powerStar = powerStar;
        }

        public String getCombined() {
            return combined;
        }

        public void setCombined(String combined) {
            this.combined = combined;
        }

        public Object getCombinedStar() {
            return combinedStar;
        }

        public void setCombinedStar(Object combinedStar) {
            this.combinedStar = combinedStar;
        }

        public String getComfort() {
            return comfort;
        }

        public void setComfort(String comfort) {
            this.comfort = comfort;
        }

        public Object getComfortStar() {
            return comfortStar;
        }

        public void setComfortStar(Object comfortStar) {
            this.comfortStar = comfortStar;
        }

        public String getSpace() {
            return space;
        }

        public void setSpace(String space) {
            this.space = space;
        }

        public Object getSpaceStar() {
            return spaceStar;
        }

        public void setSpaceStar(Object spaceStar) {
            this.spaceStar = spaceStar;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getUserid() {
            return userid;
        }

        public void setUserid(Object userid) {
            this.userid = userid;
        }

        public int getSpiderBy() {
            return spiderBy;
        }

        public void setSpiderBy(int spiderBy) {
            this.spiderBy = spiderBy;
        }

        public Object getContenturl() {
            return contenturl;
        }

        public void setContenturl(Object contenturl) {
            this.contenturl = contenturl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getBuyCarTimeStr() {
            return buyCarTimeStr;
        }

        public void setBuyCarTimeStr(Object buyCarTimeStr) {
            this.buyCarTimeStr = buyCarTimeStr;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        /**
         * Returns the shared BrandBean itself, not a fresh object, so setting fields on the result
         * alters this DataBean's brand.
         */
        public BrandBean getBrand() {
            return brand;
        }

        public void setBrand(BrandBean brand) {
            this.brand = brand;
        }

        public ModelBean getModel() {
            return model;
        }

        public void setModel(ModelBean model) {
            this.model = model;
        }

        public VehicleBean getVehicle() {
            return vehicle;
        }

        public void setVehicle(VehicleBean vehicle) {
            this.vehicle = vehicle;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }


        /**
         * Returns null until setListImgs runs, so iterating the result without a null check throws
         * NullPointerException.
         */
        public ArrayList<String> getListImgs() {
            return listImgs;
        }

        /**
         * Stores the reference as given, including null. It replaces any earlier list without
         * merging, so an old list of 3 images is dropped entirely when a list of 1 is set.
         */
        public void setListImgs(ArrayList<String> listImgs) {
            this.listImgs = listImgs;
        }

        public int getPerformance() {
            return performance;
        }

        public void setPerformance(int performance) {
            this.performance = performance;
        }

        public int getPracticability() {
            return practicability;
        }

        public void setPracticability(int practicability) {
            this.practicability = practicability;
        }

        public int getComfortable() {
            return comfortable;
        }

        public void setComfortable(int comfortable) {
            this.comfortable = comfortable;
        }

        public int getDesign() {
            return design;
        }

        public void setDesign(int design) {
            this.design = design;
        }

        /**
         * Only id and name are typed String; the rest are Object. Its state, createTime and
         * updateTime are separate from DataBean's fields of the same names. It is also static, so
         * it can be built without a DataBean.
         */
        public static class BrandBean {

            private String id;
            private Object initial;
            private String name;
            private Object state;
            private Object imgBrand;
            private Object level;
            private Object parentId;
            private Object weight;
            private Object createTime;
            private Object updateTime;
            /**
             * Typed Object, so a list stored here comes back as Object and must be checked and
             * cast before iterating. Nothing here ties its contents to the ModelBean held by
             * DataBean.
             */
            private Object modelList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getInitial() {
                return initial;
            }

            public void setInitial(Object initial) {
                this.initial = initial;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getState() {
                return state;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public Object getImgBrand() {
                return imgBrand;
            }

            public void setImgBrand(Object imgBrand) {
                this.imgBrand = imgBrand;
            }

            public Object getLevel() {
                return level;
            }

            public void setLevel(Object level) {
                this.level = level;
            }

            public Object getParentId() {
                return parentId;
            }

            public void setParentId(Object parentId) {
                this.parentId = parentId;
            }

            public Object getWeight() {
                return weight;
            }

            public void setWeight(Object weight) {
                this.weight = weight;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getModelList() {
                return modelList;
            }

            public void setModelList(Object modelList) {
                this.modelList = modelList;
            }
        }

        /**
         * The id is a String while brandId is Object, and no code checks that brandId matches the
         * id of the BrandBean held alongside it in DataBean.
         */
        public static class ModelBean {

            private String id;
            private Object initial;
            private String name;
            private Object state;
            private Object brandId;
            private Object smallBrandId;
            private Object isSale;
            private Object imgModel;
            private Object createTime;
            private Object updateTime;
            private Object binitial;
            /**
             * brandName is Object here, while BrandBean.name is a String. Reading it as text needs
             * an instanceof String check or String.valueOf, which turns null into the four letters
             * "null".
             */
            private Object brandName;
            /**
             * minPriceVo and maxPriceVo are independent Object fields with no check that the
             * minimum does not exceed the maximum, and no conversion to a number.
             */
            private Object minPriceVo;
            private Object maxPriceVo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getInitial() {
                return initial;
            }

            public void setInitial(Object initial) {
                this.initial = initial;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getState() {
                return state;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public Object getBrandId() {
                return brandId;
            }

            public void setBrandId(Object brandId) {
                this.brandId = brandId;
            }

            public Object getSmallBrandId() {
                return smallBrandId;
            }

            public void setSmallBrandId(Object smallBrandId) {
                this.smallBrandId = smallBrandId;
            }

            public Object getIsSale() {
                return isSale;
            }

            public void setIsSale(Object isSale) {
                this.isSale = isSale;
            }

            public Object getImgModel() {
                return imgModel;
            }

            public void setImgModel(Object imgModel) {
                this.imgModel = imgModel;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getBinitial() {
                return binitial;
            }

            public void setBinitial(Object binitial) {
                this.binitial = binitial;
            }

            public Object getBrandName() {
                return brandName;
            }

            public void setBrandName(Object brandName) {
                this.brandName = brandName;
            }

            public Object getMinPriceVo() {
                return minPriceVo;
            }

            public void setMinPriceVo(Object minPriceVo) {
                this.minPriceVo = minPriceVo;
            }

            public Object getMaxPriceVo() {
                return maxPriceVo;
            }

            public void setMaxPriceVo(Object maxPriceVo) {
                this.maxPriceVo = maxPriceVo;
            }
        }

        /**
         * Like the other nested beans, only id and name are Strings, and every other field accepts
         * any Object.
         */
        public static class VehicleBean {

            private String id;
            private Object initial;
            private String name;
            private Object state;
            /**
             * This modelId is Object, while DataBean.modelId is a String. Comparing them with
             * equals gives false when one holds the String "12" and the other an Integer 12, so
             * convert to a common type first.
             */
            private Object modelId;
            private Object carTypeId;
            private Object typeId;
            private Object isSale;
            /**
             * yearId, carType and selectionParameter are stored untouched; no parsing, lookup or
             * validation happens in this class.
             */
            private Object yearId;
            private Object createTime;
            private Object updateTime;
            private Object carType;
            private Object selectionParameter;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getInitial() {
                return initial;
            }

            public void setInitial(Object initial) {
                this.initial = initial;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getState() {
                return state;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public Object getModelId() {
                return modelId;
            }

            public void setModelId(Object modelId) {
                this.modelId = modelId;
            }

            public Object getCarTypeId() {
                return carTypeId;
            }

            public void setCarTypeId(Object carTypeId) {
                this.carTypeId = carTypeId;
            }

            public Object getTypeId() {
                return typeId;
            }

            public void setTypeId(Object typeId) {
                this.typeId = typeId;
            }

            public Object getIsSale() {
                return isSale;
            }

            public void setIsSale(Object isSale) {
                this.isSale = isSale;
            }

            public Object getYearId() {
                return yearId;
            }

            public void setYearId(Object yearId) {
                this.yearId = yearId;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getCarType() {
                return carType;
            }

            public void setCarType(Object carType) {
                this.carType = carType;
            }

            public Object getSelectionParameter() {
                return selectionParameter;
            }

            public void setSelectionParameter(Object selectionParameter) {
                this.selectionParameter = selectionParameter;
            }
        }

        /**
         * Unlike the other three beans, its id is typed Object; only username and userImg are
         * Strings.
         */
        public static class UserBean {

            private Object id;
            private String username;
            private Object mobile;
            private Object password;
            private Object remark;
            private Object state;
            private String userImg;
            private Object userStatus;
            private Object userType;
            private Object unionId;
            private Object easemobId;
            private Object type;
            private Object createTime;
            private Object updateTime;
            private Object token;
            private Object authToken;
            /**
             * favoriteNum, commentNum, wishNum and orderNum are Object, so arithmetic needs a
             * check and cast. For example, after instanceof Number, ((Number) value).intValue()
             * turns an Integer 3 into 3.
             */
            private Object favoriteNum;
            private Object commentNum;
            private Object wishNum;
            private Object orderNum;
            private Object isBingDing;
            private Object flag;
            private Object wx;
            private Object pc;
            private Object phone;
            /**
             * A separate field from DataBean.shopId, so the two may hold different values, and
             * setting one does not update the other.
             */
            private Object shopId;
            private Object userSaveWishDate;
            private Object saleId;
            /**
             * name is Object while username is a String; they are independent, and neither is
             * derived from the other.
             */
            private Object name;
            private Object telPhone;
            private Object deviceToken;

            /**
             * Returns the id as the Object it was given, so callers comparing ids across beans
             * must match runtime types, since String ids elsewhere never equal a numeric id under
             * equals.
             */
            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public Object getMobile() {
                return mobile;
            }

            public void setMobile(Object mobile) {
                this.mobile = mobile;
            }

            public Object getPassword() {
                return password;
            }

            public void setPassword(Object password) {
                this.password = password;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public Object getState() {
                return state;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public String getUserImg() {
                return userImg;
            }

            public void setUserImg(String userImg) {
                this.userImg = userImg;
            }

            public Object getUserStatus() {
                return userStatus;
            }

            public void setUserStatus(Object userStatus) {
                this.userStatus = userStatus;
            }

            public Object getUserType() {
                return userType;
            }

            public void setUserType(Object userType) {
                this.userType = userType;
            }

            public Object getUnionId() {
                return unionId;
            }

            public void setUnionId(Object unionId) {
                this.unionId = unionId;
            }

            public Object getEasemobId() {
                return easemobId;
            }

            public void setEasemobId(Object easemobId) {
                this.easemobId = easemobId;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getToken() {
                return token;
            }

            public void setToken(Object token) {
                this.token = token;
            }

            public Object getAuthToken() {
                return authToken;
            }

            public void setAuthToken(Object authToken) {
                this.authToken = authToken;
            }

            public Object getFavoriteNum() {
                return favoriteNum;
            }

            public void setFavoriteNum(Object favoriteNum) {
                this.favoriteNum = favoriteNum;
            }

            public Object getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(Object commentNum) {
                this.commentNum = commentNum;
            }

            public Object getWishNum() {
                return wishNum;
            }

            public void setWishNum(Object wishNum) {
                this.wishNum = wishNum;
            }

            public Object getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(Object orderNum) {
                this.orderNum = orderNum;
            }

            public Object getIsBingDing() {
                return isBingDing;
            }

            public void setIsBingDing(Object isBingDing) {
                this.isBingDing = isBingDing;
            }

            public Object getFlag() {
                return flag;
            }

            public void setFlag(Object flag) {
                this.flag = flag;
            }

            public Object getWx() {
                return wx;
            }

            public void setWx(Object wx) {
                this.wx = wx;
            }

            public Object getPc() {
                return pc;
            }

            public void setPc(Object pc) {
                this.pc = pc;
            }

            public Object getPhone() {
                return phone;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }

            public Object getShopId() {
                return shopId;
            }

            public void setShopId(Object shopId) {
                this.shopId = shopId;
            }

            public Object getUserSaveWishDate() {
                return userSaveWishDate;
            }

            public void setUserSaveWishDate(Object userSaveWishDate) {
                this.userSaveWishDate = userSaveWishDate;
            }

            public Object getSaleId() {
                return saleId;
            }

            public void setSaleId(Object saleId) {
                this.saleId = saleId;
            }

            public Object getName() {
                return name;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public Object getTelPhone() {
                return telPhone;
            }

            public void setTelPhone(Object telPhone) {
                this.telPhone = telPhone;
            }

            public Object getDeviceToken() {
                return deviceToken;
            }

            /**
             * Overwrites any earlier value, including with null; no other field in UserBean
             * changes as a result.
             */
            public void setDeviceToken(Object deviceToken) {
                this.deviceToken = deviceToken;
            }
        }
    }
}
