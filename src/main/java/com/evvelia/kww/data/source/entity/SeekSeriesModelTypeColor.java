/*
 * Maps the car search filter reply: a code, then data with car types, two colour lists and config
 * names. colorList and outcolorList share ColorListBean, so a change to that type alters both
 * lists.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * The car types, colours and configurations the car search can filter by.
 */
public class SeekSeriesModelTypeColor {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CarTypeListBean> carTypeList;
        private List<ColorListBean> colorList;
        private List<ColorListBean> outcolorList;
        /**
         * configList is a plain list of strings with no ids.
         */
        private List<String> configList;

        public List<CarTypeListBean> getCarTypeList() {
            return carTypeList;
        }

        public List<ColorListBean> getColorList() {
            return colorList;
        }

        public List<ColorListBean> getOutcolorList() {
            return outcolorList;
        }

        public List<String> getConfigList() {
            return configList;
        }

        public static class CarTypeListBean {

            private String name;
            /**
             * imgCarType is the image text for the type, read as given.
             */
            private String imgCarType;

            public String getName() {
                return name;
            }

            public String getImgCarType() {
                return imgCarType;
            }
        }

        public static class ColorListBean {

            /**
             * Each colour keeps an int id and a string code apart. name alone has a setter, so it
             * can be renamed after decoding.
             */
            private int id;
            private String name;
            private String code;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
