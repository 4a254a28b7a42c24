/*
 * Models the keyword search reply as code and msg, then data holding numFound and the list of
 * brand and model pairs.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * Brand and series pairs that match the typed keyword, with how many there are.
 */
public class AlwaysGetList {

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

        /**
         * numFound is a separate field from result, so nothing here makes it equal to result's
         * size; result itself can be null when it was never set.
         */
        private int numFound;
        private List<ResultBean> result;

        public int getNumFound() {
            return numFound;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private String brand;
            private String model;

            public String getBrand() {
                return brand;
            }

            public String getModel() {
                return model;
            }
        }
    }
}
