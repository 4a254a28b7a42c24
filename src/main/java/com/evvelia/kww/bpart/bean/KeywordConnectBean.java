package com.evvelia.kww.bpart.bean;

import java.util.List;

/**
 * Brands and series that match what has been typed so far. type chooses how a row shows; the
 * search screen also builds entries of its own.
 */
public class KeywordConnectBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String brand;
        private String model;
        private int type;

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
}
