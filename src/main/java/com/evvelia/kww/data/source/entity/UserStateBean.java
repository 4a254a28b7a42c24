/*
 * Holds the reply code and msg and a nested record of the current account: numeric id, user name,
 * display name, picture, status and the salesman ids. Fields are set only by reflection.
 */
package com.evvelia.kww.data.source.entity;

/**
 * The account as it stands now. userStatus 1 marks a salesman, whose shop, salesman id and
 * chat account come with it.
 */
public class UserStateBean {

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

        private int id;
        private String username;
        private String name;
        private String userImg;
        /**
         * Primitive, so a reply without userStatus reads 0.
         */
        private int userStatus;
        private String easemobId;
        /**
         * shopId, saleId and easemobId are strings and stay null when the reply leaves them out.
         */
        private String shopId;
        private String saleId;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public String getUserImg() {
            return userImg;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public String getEasemobId() {
            return easemobId;
        }

        public String getShopId() {
            return shopId;
        }

        public String getSaleId() {
            return saleId;
        }
    }
}
