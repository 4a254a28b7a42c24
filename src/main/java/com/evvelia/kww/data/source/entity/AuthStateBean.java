package com.evvelia.kww.data.source.entity;

/**
 * Where the salesman's certification stands: code 0 means certified, and data then names the
 * shop, the salesman and his chat account; other codes are the other states of the request.
 */
public class AuthStateBean {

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

        private String shopId;
        private String saleId;
        private String name;
        private String easemobId;

        public String getShopId() {
            return shopId;
        }

        public String getSaleId() {
            return saleId;
        }

        public String getName() {
            return name;
        }

        public String getEasemobId() {
            return easemobId;
        }
    }
}
