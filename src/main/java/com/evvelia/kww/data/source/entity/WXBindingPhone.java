/*
 * Holds the reply code and msg and one account record with the fields of WXLogin's record plus
 * openid. Values are set only by reflection, so any field the reply omits is null, or 0 for id and
 * userStatus.
 */
package com.evvelia.kww.data.source.entity;

/**
 * Reply to a WeChat login: the account bound to it, or, while no phone number is bound yet,
 * only the openid (token empty) to bind one with.
 */
public class WXBindingPhone {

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
         * A long, where UserStateBean uses int for the account id.
         */
        private long id;
        private String openid;
        private String username;
        private String name;
        private String mobile;
        private String userImg;
        private String remark;
        /**
         * A test for the unbound case should treat null like an empty string, since a reply that
         * omits token leaves it null.
         */
        private String token;
        private String authToken;
        private String easemobId;
        /**
         * Primitive, so 0 when the reply leaves it out.
         */
        private int userStatus;
        private String shopId;
        private String saleId;

        public long getId() {
            return id;
        }

        public String getOpenid() {
            return openid;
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
