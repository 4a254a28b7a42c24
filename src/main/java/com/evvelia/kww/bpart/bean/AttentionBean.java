package com.evvelia.kww.bpart.bean;

/**
 * Reply to following or unfollowing a user. data.flag is the follow state afterwards: 1 means
 * followed.
 */
public class AttentionBean {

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

        private int flag;

        public int getFlag() {
            return flag;
        }
    }
}
