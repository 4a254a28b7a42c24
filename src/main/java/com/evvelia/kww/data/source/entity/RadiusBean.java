/*
 * Maps a reply whose data holds one list of radius choices, each a code and a display name.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * The search radii a user can pick around his location.
 */
public class RadiusBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RadiusListBean> radiusList;

        public List<RadiusListBean> getRadiusList() {
            return radiusList;
        }

        public static class RadiusListBean {

            /**
             * This code is a string and is separate from the int status code of the outer reply.
             */
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
