package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * How many cars are on sale for each series of a brand, by series id.
 */
public class BrandVehicleCarEntity {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String num;

        public String getId() {
            return id;
        }

        public String getNum() {
            return num;
        }
    }
}
