/*
 * Holds a car's full configuration reply. data is a list of groups, each with a paramList of
 * parameters, and each parameter's paramValue is a list of strings. Most fields are read-only.
 * Only a group's selected flag and a parameter's groupName have setters, so these are the values
 * the client can change in place.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * The full configuration of a car, group by group; a parameter may have several values.
 */
public class ConfigBean {

    private int code;
    private String msg;
    /**
     * data is a list of groups rather than a single object, and it may be null.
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

        private String groupName;
        /**
         * selected is a primitive boolean, so it is false unless the filled data or setSelected
         * sets it; setSelected changes this shared group object in place.
         */
        private boolean selected;
        private List<ParamListBean> paramList;

        public String getGroupName() {
            return groupName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<ParamListBean> getParamList() {
            return paramList;
        }

        public static class ParamListBean {

            /**
             * ParamListBean keeps its own groupName with a setter, so a caller can copy the parent
             * group's name onto each parameter; nothing here keeps the two names in step.
             */
            private String groupName;
            private String paramName;
            /**
             * paramValue may be null or empty, and a single value is still a list of one, so read
             * it by index only after checking its size.
             */
            private List<String> paramValue;

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getParamName() {
                return paramName;
            }

            public List<String> getParamValue() {
                return paramValue;
            }
        }
    }
}
