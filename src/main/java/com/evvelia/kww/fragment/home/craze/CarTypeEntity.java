/*
 * Holds a response code and the list of car types. Only selected can be changed through this
 * class; the other fields have no setters.
 */
package com.evvelia.kww.fragment.home.craze;

import java.util.List;

/**
 * The car types the rankings can be narrowed to; selected marks the chosen one on the client.
 */
public class CarTypeEntity {

    private int code;
    private List<CarTypeBean> data;

    public int getCode() {
        return code;
    }

    public List<CarTypeBean> getData() {
        return data;
    }

    public static class CarTypeBean {

        private String id;
        private String name;
        private String imgCarType;
        /**
         * False for every entry until a caller sets it; nothing here keeps only one entry
         * selected.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImgCarType() {
            return imgCarType;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
