/*
 * Groups vehicles under model-year entries: data is a list directly, each entry names its year and
 * holds vehicles, and each vehicle holds its labels. Only getters exist, so values come by
 * reflection.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * The vehicles of a series by model year, each with how many are on sale and up to two labels.
 */
public class VehicleListEntity {

    private int code;
    private String msg;
    /**
     * A list, not a single object as in the other entity classes with data; null when the reply
     * has no data.
     */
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

        private String yearName;
        private List<VehicleListBean> vehicleList;

        public String getYearName() {
            return yearName;
        }

        public List<VehicleListBean> getVehicleList() {
            return vehicleList;
        }

        public static class VehicleListBean {

            private String id;
            private String name;
            /**
             * The count on sale comes as a String, so using it as a number needs parsing, and
             * Integer.parseInt throws NumberFormatException on null or non-digit text.
             */
            private String num;
            private List<LabelListBean> labelList;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public List<LabelListBean> getLabelList() {
                return labelList;
            }

            public static class LabelListBean {

                private String name;
                private String nameCode;
                private String backCode;

                public String getName() {
                    return name;
                }

                public String getNameCode() {
                    return nameCode;
                }

                public String getBackCode() {
                    return backCode;
                }
            }
        }
    }
}
