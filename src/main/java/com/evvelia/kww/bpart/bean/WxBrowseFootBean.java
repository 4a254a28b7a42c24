/*
 * Models a WeChat user's browsing record as a status code and message plus a data block. The data
 * block holds a total count and the products carried by this reply, each with a title, a price and
 * a nested parameter set. All nested types expose getters only.
 */
package com.evvelia.kww.bpart.bean;

import java.util.List;

/**
 * The cars a WeChat user looked at, with their total count.
 */
public class WxBrowseFootBean {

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
         * The total reported by the server, kept apart from productList, whose size covers only
         * what this reply carried.
         */
        private int totalElements;
        private List<ProductListBean> productList;

        public int getTotalElements() {
            return totalElements;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class ProductListBean {

            private String title;
            /**
             * This price and the avgPrice in the parameters are separate ints; neither is derived
             * from the other here.
             */
            private int price;
            private ParametersBean parameters;

            public String getTitle() {
                return title;
            }

            public int getPrice() {
                return price;
            }

            public ParametersBean getParameters() {
                return parameters;
            }

            public static class ParametersBean {

                private String mainImgName;
                private int avgPrice;
                private String outcolorName;
                private String incolorName;
                /**
                 * An int, so it reads 0 if never filled.
                 */
                private int heatNumber;

                public String getMainImgName() {
                    return mainImgName;
                }

                public int getAvgPrice() {
                    return avgPrice;
                }

                public String getOutcolorName() {
                    return outcolorName;
                }

                public String getIncolorName() {
                    return incolorName;
                }

                public int getHeatNumber() {
                    return heatNumber;
                }
            }
        }
    }
}
