/*
 * Holds a result record made of an int code, a msg string and one nested DataBean, whose fields
 * are plain values set and read through matching accessors. No method here computes, validates or
 * converts anything: every getter returns the field as stored and every setter overwrites it, so a
 * value exists only once some caller sets it. Primitive fields start at 0 and Object or String
 * fields at null, which is what the getters return for anything never set. Nothing links related
 * fields, so pairs such as buyCarTime and buyCarTimeStr, or images and listImgs, can disagree
 * unless the code filling them keeps them in step.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * Declares no constructor, so Java supplies a public no-argument one and every field starts at its
 * default value.
 */
public class PublishKouBeiEntity {

    /**
     * Starts at 0 when never set, so a reader cannot tell a zero code from a code that was never
     * filled in.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, so a chain such as getData().getId() throws
     * NullPointerException unless the result of getData is checked first.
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
     * Holds the fields of one entry; being static, it can be created without an enclosing
     * PublishKouBeiEntity and keeps no reference to one.
     */
    public static class DataBean {

        private long id;
        private String vehicleId;
        private String modelId;
        private String placeId;
        private int starLevel;
        /**
         * Typed as Object, like several fields below, so it takes any value; callers must test
         * with instanceof or cast before use, and a wrong cast fails with ClassCastException at
         * the caller, not here.
         */
        private Object title;
        /**
         * An int, so only values up to 2147483647 can be held; setFinalPrice stores whatever int
         * it is given without checks.
         */
        private int finalPrice;
        private Object combinedPre;
        /**
         * Kept apart from buyCarTimeStr; setting one leaves the other unchanged.
         */
        private long buyCarTime;
        private Object shopId;
        private String chooseCause;
        private String mostDissatisfied;
        private String mostSatisfatory;
        private String outer;
        /**
         * Star fields typed int, such as outerStar and innerStar, have no range check, so any int,
         * negatives included, is stored as given.
         */
        private int outerStar;
        private String inner;
        private int innerStar;
        private Object control;
        /**
         * Unlike outerStar and innerStar, this star field is an Object, so it reads null rather
         * than 0 when unset and needs a cast for numeric use.
         */
        private Object controlStar;
        private Object power;
        private Object powerStar;
        private Object combined;
        private Object combinedStar;
        private Object comfort;
        private Object comfortStar;
        private Object space;
        private Object spaceStar;
        /**
         * state and status are two separate ints; nothing here relates them, and both read 0 until
         * set.
         */
        private int state;
        private int status;
        private Object remark;
        /**
         * A long, so ids beyond the int range fit; getUserid returns 0 when never set.
         */
        private long userid;
        private int spiderBy;
        private Object contenturl;
        private Object createTime;
        private String buyCarTimeStr;
        private Object updateTime;
        /**
         * images, a single String, and listImgs, a List, are independent; filling one neither
         * derives nor refreshes the other.
         */
        private String images;
        private Object brand;
        private Object model;
        private Object vehicle;
        private Object user;

        /**
         * The four int scores from here down to design default to 0 and are stored without any
         * range check.
         */
        private int performance; //动力
        private int practicability;
        private int comfortable;//舒适度
        private int design;//外观
        /**
         * Null until setListImgs is called.
         */
        private List<String> listImgs;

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

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public int getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(int finalPrice) {
            this.finalPrice = finalPrice;
        }

        public Object getCombinedPre() {
            return combinedPre;
        }

        public void setCombinedPre(Object combinedPre) {
            this.combinedPre = combinedPre;
        }

        public long getBuyCarTime() {
            return buyCarTime;
        }

        public void setBuyCarTime(long buyCarTime) {
            this.buyCarTime = buyCarTime;
        }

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

        public int getOuterStar() {
            return outerStar;
        }

        public void setOuterStar(int outerStar) {
            this.outerStar = outerStar;
        }

        public String getInner() {
            return inner;
        }

        public void setInner(String inner) {
            this.inner = inner;
        }

        public int getInnerStar() {
            return innerStar;
        }

        public void setInnerStar(int innerStar) {
            this.innerStar = innerStar;
        }

        public Object getControl() {
            return control;
        }

        public void setControl(Object control) {
            this.control = control;
        }

        public Object getControlStar() {
            return controlStar;
        }

        public void setControlStar(Object controlStar) {
            this.controlStar = controlStar;
        }

        public Object getPower() {
            return power;
        }

        public void setPower(Object power) {
            this.power = power;
        }

        public Object getPowerStar() {
            return powerStar;
        }

        public void setPowerStar(Object powerStar) {
            this.powerStar = powerStar;
        }

        public Object getCombined() {
            return combined;
        }

        public void setCombined(Object combined) {
            this.combined = combined;
        }

        public Object getCombinedStar() {
            return combinedStar;
        }

        public void setCombinedStar(Object combinedStar) {
            this.combinedStar = combinedStar;
        }

        public Object getComfort() {
            return comfort;
        }

        public void setComfort(Object comfort) {
            this.comfort = comfort;
        }

        public Object getComfortStar() {
            return comfortStar;
        }

        public void setComfortStar(Object comfortStar) {
            this.comfortStar = comfortStar;
        }

        public Object getSpace() {
            return space;
        }

        public void setSpace(Object space) {
            this.space = space;
        }

        public Object getSpaceStar() {
            return spaceStar;
        }

        public void setSpaceStar(Object spaceStar) {
            this.spaceStar = spaceStar;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public long getUserid() {
            return userid;
        }

        public void setUserid(long userid) {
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

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public String getBuyCarTimeStr() {
            return buyCarTimeStr;
        }

        public void setBuyCarTimeStr(String buyCarTimeStr) {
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

        public Object getUser() {
            return user;
        }

        public void setUser(Object user) {
            this.user = user;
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
         * Returns the stored list itself, not a copy, so changes a caller makes to it change this
         * entity; it returns null if no list was set.
         */
        public List<String> getListImgs() {
            return listImgs;
        }

        /**
         * Keeps the caller's list reference as is, so later changes the caller makes to that list
         * show through getListImgs; passing null clears the field.
         */
        public void setListImgs(List<String> listImgs) {
            this.listImgs = listImgs;
        }
    }
}
