/*
 * Holds the reply code and msg and one account record: ids, names, phone, picture, remark, both
 * tokens, chat account, status and salesman ids, with no openid. Fields are set only by
 * reflection.
 */
package com.evvelia.kww.data.source.entity;

/**
 * The account after a WeChat login is bound to a phone number; the same fields as LoginEntity.
 */
public class WXLogin {

    private int code;
    private String msg;
    /**
     * Null when the reply has no data object.
     */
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
         * A long; 0 when the reply omits it.
         */
        private long id;
        private String username;
        private String name;
        private String mobile;
        private String userImg;
        private String remark;
        /**
         * token and authToken are distinct values; nothing here derives one from the other.
         */
        private String token;
        private String authToken;
        private String easemobId;
        /**
         * Primitive, so a missing status reads 0, not 1.
         */
        private int userStatus;
        private String shopId;
        private String saleId;

        public long getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getRemark() {
            return remark;
        }

        public String getToken() {
            return token;
        }

        public String getAuthToken() {
            return authToken;
        }

        public String getEasemobId() {
            return easemobId;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public String getShopId() {
            return shopId;
        }

        public String getSaleId() {
            return saleId;
        }
    }
}
