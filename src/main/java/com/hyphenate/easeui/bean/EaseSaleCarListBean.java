/*
 * Wraps a response envelope (code, msg, data) whose data holds the shop's list of car rows. Only
 * ProductListBean is Serializable, so single rows can be serialized. Serializing the envelope or
 * DataBean would throw NotSerializableException.
 */
package com.hyphenate.easeui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The cars of the salesman's shop, for the options library and the car cards he sends.
 */
public class EaseSaleCarListBean {

    /**
     * code and msg read 0 and null when unset, so a missing code looks the same as code 0.
     */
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

    /**
     * productList stays null, not empty, when absent.
     */
    public static class DataBean {

        private List<ProductListBean> productList;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * All text fields may be null. heat reads 0 when unset. Field names are used exactly as
         * written.
         */
        public static class ProductListBean implements Serializable {

            private String id;
            private String title;
            private String vehicleName;
            private String mianImg;
            private String priceVo;
            private String outcolor;
            private String incolor;
            private int heat;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getVehicleName() {
                return vehicleName;
            }

            public String getMianImg() {
                return mianImg;
            }

            public String getPriceVo() {
                return priceVo;
            }

            public String getOutcolor() {
                return outcolor;
            }

            public String getIncolor() {
                return incolor;
            }

            public int getHeat() {
                return heat;
            }
        }
    }
}
