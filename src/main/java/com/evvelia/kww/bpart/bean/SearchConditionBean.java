package com.evvelia.kww.bpart.bean;

/**
 * What a search was for (a keyword, or a brand and series) and which kind of search it was
 * (type), as the search screens hand it on.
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
