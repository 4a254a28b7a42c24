/*
 * Reply whose UserListBean carries both app-account fields (username, userImg) and WeChat fields
 * (nickName, headimgurl). The user adapter reads the first pair and the WeChat adapter the second,
 * so a field the reply leaves null shows as an empty name.
 */
package com.evvelia.kww.bpart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of users (customers, followers or WeChat friends) as the dealer part lists them.
 */
public class FindSaleUserBean {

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

        private List<UserListBean> userList;

        public List<UserListBean> getUserList() {
            return userList;
        }

        /**
         * Only this inner type is Serializable, so a single user can be passed on in an Intent or
         * Bundle, but the reply and its DataBean cannot.
         */
        public static class UserListBean implements Serializable {

            private int id;
            private String username;
            private String nickName;
            private String mobile;
            private String userImg;
            private String headimgurl;
            private String unionId;
            /**
             * A primitive int, so a missing flag reads as 0.
             */
            private int flag;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getNickName() {
                return nickName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getUnionId() {
                return unionId;
            }

            public int getFlag() {
                return flag;
            }
        }
    }
}
