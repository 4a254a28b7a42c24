package com.evvelia.kww.bpart.bean;

/**
 * What a search was for, kept in the search history and handed to the result screens: a
 * keyword (type 0), a brand (type 1) or a series of a brand (type 2).
 */
public class SearchConditionBean {

    private String keyword;
    private String brand;
    private String model;
    private int type;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
