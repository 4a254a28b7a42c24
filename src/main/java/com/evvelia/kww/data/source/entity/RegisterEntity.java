package com.evvelia.kww.data.source.entity;

/**
 * Reply to the first step of registering: the phone number and the token to go on with.
 */
public class RegisterEntity {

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

        private String mobile;
        private String token;

        public String getMobile() {
            return mobile;
        }

        public String getToken() {
            return token;
        }
    }
}
