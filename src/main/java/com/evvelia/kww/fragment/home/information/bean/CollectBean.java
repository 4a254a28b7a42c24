package com.evvelia.kww.fragment.home.information.bean;

/**
 * Reply to saving or unsaving a news item; data.state 0 means saved now, 1 taken back (the detail screens show
 * the saved star for 0).
 */
public class CollectBean {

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

        private int state;

        public int getState() {
            return state;
        }
    }
}
