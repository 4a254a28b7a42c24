/*
 * Maps a shop name search: code, msg, and data with a shop list in which each shop is an id and a
 * name.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * Shops whose name matches what a salesman types when he names his workplace.
 */
public class SearchShopBean {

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

        private List<ShopBean> shop;

        public List<ShopBean> getShop() {
            return shop;
        }

        public static class ShopBean {

            /**
             * id is text here, while FromEaseIdFindSaleInfoBean's shop id is an int, so matching
             * them needs a conversion.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
