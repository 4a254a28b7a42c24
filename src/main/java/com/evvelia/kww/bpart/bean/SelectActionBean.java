/*
 * Mutable holder that collects the chosen filters on one screen and carries them to another. Every
 * field has a plain getter and setter, and no method checks or links the values. Numbers such as
 * the price and displacement bounds are stored as text, and every list starts null until its
 * setter is called.
 */
package com.evvelia.kww.bpart.bean;

import java.util.List;

/**
 * The filters of the car search as the main screen hands them to the car list: price range,
 * area, brand, car types, colours, configurations and the engine and body choices.
 */
public class SelectActionBean {

    /**
     * min and max are separate strings; nothing enforces min ≤ max or that either is numeric, so
     * code building a request must parse and check them.
     */
    private String min;
    private String max;
    /**
     * Stored beside min and max but not derived from them; a caller that changes the bounds must
     * also update this text, or the two disagree.
     */
    private String priceStr;
    private String area;
    /**
     * A primitive int, so an unset area type reads as 0.
     */
    private int areaType;
    private String brandName;
    private String typeName;
    /**
     * light and lightStr are set independently, like the price pair, so changing one does not
     * change the other.
     */
    private int light;
    private String lightStr;
    /**
     * displacement sits beside minDisplacement and maxDisplacement; nothing here decides which one
     * wins when both are set.
     */
    private String displacement;
    private String minDisplacement;
    private String maxDisplacement;
    /**
     * Each setter stores the caller's list itself, so later changes to that list show through this
     * object, and getters return null for any list never set.
     */
    private List<String> carTypes;
    private List<String> colors;
    private List<String> configs;
    private List<String> vehicles;
    private List<String> airIntakeForm;
    private List<String> cylinderNum;
    private List<String> drivingMode;
    private List<String> emissionStandard;
    private List<String> fuelType;
    private List<String> seatNum;
    private List<String> transmissionType;

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public String getLightStr() {
        return lightStr;
    }

    public void setLightStr(String lightStr) {
        this.lightStr = lightStr;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getMinDisplacement() {
        return minDisplacement;
    }

    public void setMinDisplacement(String minDisplacement) {
        this.minDisplacement = minDisplacement;
    }

    public String getMaxDisplacement() {
        return maxDisplacement;
    }

    public void setMaxDisplacement(String maxDisplacement) {
        this.maxDisplacement = maxDisplacement;
    }

    public List<String> getCarTypes() {
        return carTypes;
    }

    /**
     * An empty list differs from null here: the getter then returns the empty list, and a caller
     * that tests only for null will treat the filter as set.
     */
    public void setCarTypes(List<String> carTypes) {
        this.carTypes = carTypes;
    }

    public List<String> getColors() {
        return colors;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public List<String> getConfigs() {
        return configs;
    }

    public void setConfigs(List<String> configs) {
        this.configs = configs;
    }

    public List<String> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<String> vehicles) {
        this.vehicles = vehicles;
    }

    public List<String> getAirIntakeForm() {
        return airIntakeForm;
    }

    public void setAirIntakeForm(List<String> airIntakeForm) {
        this.airIntakeForm = airIntakeForm;
    }

    public List<String> getCylinderNum() {
        return cylinderNum;
    }

    public void setCylinderNum(List<String> cylinderNum) {
        this.cylinderNum = cylinderNum;
    }

    public List<String> getDrivingMode() {
        return drivingMode;
    }

    public void setDrivingMode(List<String> drivingMode) {
        this.drivingMode = drivingMode;
    }

    public List<String> getEmissionStandard() {
        return emissionStandard;
    }

    public void setEmissionStandard(List<String> emissionStandard) {
        this.emissionStandard = emissionStandard;
    }

    public List<String> getFuelType() {
        return fuelType;
    }

    public void setFuelType(List<String> fuelType) {
        this.fuelType = fuelType;
    }

    public List<String> getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(List<String> seatNum) {
        this.seatNum = seatNum;
    }

    public List<String> getTransmissionType() {
        return transmissionType;
    }

    public void setTransmissionType(List<String> transmissionType) {
        this.transmissionType = transmissionType;
    }
}
