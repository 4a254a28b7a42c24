/*
 * Models the count reply as code and msg, with a data object holding the single numFound value.
 */
package com.evvelia.kww.data.source.entity;

/**
 * How many cars match the filter chosen so far.
 */
public class CarNumEntity {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int numFound;

        public int getNumFound() {
            return numFound;
        }
    }
}
