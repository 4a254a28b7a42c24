/*
 * Maps a reply that lists a brand's series, each an id, a name and an image name, with a code and
 * msg.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * The series of a brand.
 */
public class SeekBrandSeries {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id is a string, so a missing key leaves it null, not 0.
         */
        private String id;
        private String name;
        private String imgModel;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgModel() {
            return imgModel;
        }
    }
}
