/*
 * Holds the values for one submission in a mutable bean: ids and the final price as strings, the
 * purchase time as text, free-text reasons, seven text fields each paired with a float score named
 * ...Star, and a list of image strings. Nothing is validated or converted, so each getter returns
 * exactly what its setter last stored. Reference fields stay null until set, and the float scores
 * default to 0.0f.
 */
package com.evvelia.kww.data.source.entity;

import java.util.ArrayList;

/**
 * Description : javabean的存储(发布溜车上传的相关参数)
 */
public class PublishContentBean {

    /**
     * Kept as a String with no parsing, so any format is accepted and ordering by date needs
     * conversion first.
     */
    private String buyCarTimeStr;//我的爱车时间
    private String vehicleId;
    private String modelId;
    private String placeId;
    /**
     * Held as text, so no numeric check happens here; both "12.5" and "abc" are stored unchanged.
     */
    private String finalPrice;  //最终落地价格
    /**
     * Its accessors sit at the end of the class. The value is independent of vehicleId, modelId
     * and placeId.
     */
    private String loginid;  //登录的id值
    private String chooseCause;
    private String mostSatisfatory;
    private String mostDissatisfied;

    /**
     * Each text field pairs with the float after it. Nothing enforces that both are set, so a
     * score can exist with null text or the reverse.
     */
    private String outer;
    /**
     * The float is not clamped, so a value such as 7.5f or -1f is stored as given.
     */
    private float outerStar;
    private String inner;
    private float innerStar;
    private String control;
    private float controlStar;
    private String power;
    private float powerStar;
    private String combined;
    private float combinedStar;
    private String comfort;
    private float comfortStar;
    private String space;
    private float spaceStar;


    /**
     * Declared as ArrayList rather than List, so callers must supply that concrete type. The list
     * is kept by reference.
     */
    private ArrayList<String> listImgs;

    public String getBuyCarTimeStr() {
        return buyCarTimeStr;
    }

    public void setBuyCarTimeStr(String buyCarTimeStr) {
        this.buyCarTimeStr = buyCarTimeStr;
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

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getChooseCause() {
        return chooseCause;
    }

    public void setChooseCause(String chooseCause) {
        this.chooseCause = chooseCause;
    }

    public String getMostSatisfatory() {
        return mostSatisfatory;
    }

    public void setMostSatisfatory(String mostSatisfatory) {
        this.mostSatisfatory = mostSatisfatory;
    }

    public String getMostDissatisfied() {
        return mostDissatisfied;
    }

    public void setMostDissatisfied(String mostDissatisfied) {
        this.mostDissatisfied = mostDissatisfied;
    }

    public String getOuter() {
        return outer;
    }

    public void setOuter(String outer) {
        this.outer = outer;
    }

    public float getOuterStar() {
        return outerStar;
    }

    public void setOuterStar(float outerStar) {
        this.outerStar = outerStar;
    }

    public String getInner() {
        return inner;
    }

    public void setInner(String inner) {
        this.inner = inner;
    }

    public float getInnerStar() {
        return innerStar;
    }

    public void setInnerStar(float innerStar) {
        this.innerStar = innerStar;
    }

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public float getControlStar() {
        return controlStar;
    }

    public void setControlStar(float controlStar) {
        this.controlStar = controlStar;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public float getPowerStar() {
        return powerStar;
    }

    public void setPowerStar(float powerStar) {
        this.powerStar = powerStar;
    }

    public String getCombined() {
        return combined;
    }

    public void setCombined(String combined) {
        this.combined = combined;
    }

    public float getCombinedStar() {
        return combinedStar;
    }

    public void setCombinedStar(float combinedStar) {
        this.combinedStar = combinedStar;
    }

    public String getComfort() {
        return comfort;
    }

    public void setComfort(String comfort) {
        this.comfort = comfort;
    }

    public float getComfortStar() {
        return comfortStar;
    }

    public void setComfortStar(float comfortStar) {
        this.comfortStar = comfortStar;
    }

    public String getSpace() {
        return space;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public float getSpaceStar() {
        return spaceStar;
    }

    public void setSpaceStar(float spaceStar) {
        this.spaceStar = spaceStar;
    }

    public ArrayList<String> getListImgs() {
        return listImgs;
    }

    /**
     * Keeps the caller's list object, so images added to it afterwards appear in this bean; null
     * is accepted.
     */
    public void setListImgs(ArrayList<String> listImgs) {
        this.listImgs = listImgs;
    }

    public String getLoginid() {
        return loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }
}
