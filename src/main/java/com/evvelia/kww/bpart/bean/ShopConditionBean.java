package com.evvelia.kww.bpart.bean;

import java.util.List;

/**
 * Shops that coupons can be filtered by. The coupon screen adds an "all shops" entry of its own.
 */
public class ShopConditionBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
