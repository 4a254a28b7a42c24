/*
 * Models the filter reply as a list of groups, each holding its list of params, and lets the
 * client keep its state in the same objects. Groups and params both carry groupName, isMoreCheck
 * and selected, so a param knows its group without a link back to it. Setters let the client
 * rename groups, replace a group's params and toggle choices.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * The groups of the advanced car filter and the values of each group. isMoreCheck tells
 * whether a group allows several values; selected marks the user's choice on the client.
 */
public class CarConditionParamEntity {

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

        private String groupName;
        private int isMoreCheck;
        /**
         * A plain client-side flag: a new instance starts at false until something sets it, so
         * choices last only as long as these objects are kept.
         */
        private boolean selected;
        private List<ParamsBean> paramList;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getIsMoreCheck() {
            return isMoreCheck;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<ParamsBean> getParamList() {
            return paramList;
        }

        /**
         * Replaces the list reference itself, so changes made through the old list no longer show
         * here.
         */
        public void setParamList(List<ParamsBean> paramList) {
            this.paramList = paramList;
        }

        public static class ParamsBean {

            private String groupName;
            private String paramName;
            private String paramCode;
            private String paramValue;
            private String paramValue2;
            private int paramType;
            private int showType;
            private int isMoreCheck;
            private boolean selected;
            private String min;
            private String max;

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getParamName() {
                return paramName;
            }

            public void setParamName(String paramName) {
                this.paramName = paramName;
            }

            public String getParamCode() {
                return paramCode;
            }

            public String getParamValue() {
                return paramValue;
            }

            public String getParamValue2() {
                return paramValue2;
            }

            public int getParamType() {
                return paramType;
            }

            public int getShowType() {
                return showType;
            }

            public void setShowType(int showType) {
                this.showType = showType;
            }

            public int getIsMoreCheck() {
                return isMoreCheck;
            }

            /**
             * A param's isMoreCheck has a setter while the group's has none, so a param's copy can
             * change apart from its group's.
             */
            public void setIsMoreCheck(int isMoreCheck) {
                this.isMoreCheck = isMoreCheck;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * min and max can be set here but have no getters in this class.
             */
            public void setMin(String min) {
                this.min = min;
            }

            public void setMax(String max) {
                this.max = max;
            }
        }
    }
}
