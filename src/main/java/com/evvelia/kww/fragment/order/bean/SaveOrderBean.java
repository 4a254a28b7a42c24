/*
 * Holds the reply to placing an order, with a code, a msg and data giving the new order's String
 * id and int orderType.
 */
package com.evvelia.kww.fragment.order.bean;

/**
 * Reply to placing an order: the new order's id and type.
 */
public class SaveOrderBean {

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
         * Kept as a String, while OrderListItemBean's entry id is an int.
         */
        private String id;
        private int orderType;

        public String getId() {
            return id;
        }

        public int getOrderType() {
            return orderType;
        }
    }
}
