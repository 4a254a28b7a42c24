/*
 * Models the district reply as code and msg, with a list of entries that each carry only a name
 * and no id.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * The districts of a city, for the location picker.
 */
public class CityEntity {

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

        private String name;

        public String getName() {
            return name;
        }
    }
}
