/*
 * Maps a reply whose data is a plain list of subjects, each an id and a display name.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * The subjects a message to a shop can be about.
 */
public class LeaveMessageTypeBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id is kept as a string, so compare it with equals, not ==.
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
