/*
 * District reply whose DataBean nests further DataBeans in placeList, so one type serves every
 * level of the tree. Latitude and longitude arrive as text and must be parsed before they can
 * place anything on a map.
 */
package com.evvelia.kww.bpart.bean;

import java.util.List;

/**
 * Districts of a city with their centre points, for the map search. selected is kept on the
 * client only, to mark the district the user picked.
 */
public class CityPlaceBean {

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

        private String name;
        private String latitude;
        private String longitude;
        /**
         * Starts false in each new object, so a reloaded list carries no earlier mark.
         */
        private boolean selected;
        /**
         * Null at the leaves when the reply leaves the list out, so recursion must stop on null as
         * well as on an empty list.
         */
        private List<DataBean> placeList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<DataBean> getPlaceList() {
            return placeList;
        }
    }
}
