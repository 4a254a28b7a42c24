/*
 * Holds the colour reply as a three-level tree: groups keyed by typeName, then main colours, then
 * their shades, which carry an id. Only BigColorBean and SmallColorBean have setters, so the
 * tree's shape and names stay as parsed while the flags can be changed in place. The booleans read
 * false when the reply omits them.
 */
package com.evvelia.kww.fragment.home.details;

import java.util.List;

/**
 * The colours a series comes in, outside and inside (typeName), each main colour with its
 * shades. typeName is copied onto every colour and showSmall and selected are kept on the
 * client while the user picks.
 */
public class MatchingColorEntity {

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

        private String typeName;
        private List<BigColorBean> colorList;

        public String getTypeName() {
            return typeName;
        }

        public List<BigColorBean> getColorList() {
            return colorList;
        }

        public static class BigColorBean {

            private String name;
            /**
             * Null until setTypeName copies the group's value in, so reading it before that copy
             * gets nothing.
             */
            private String typeName;
            private boolean showSmall;
            /**
             * Null when the reply sends no shades for this colour.
             */
            private List<SmallColorBean> smallColorList;

            public String getName() {
                return name;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public boolean isShowSmall() {
                return showSmall;
            }

            public void setShowSmall(boolean showSmall) {
                this.showSmall = showSmall;
            }

            public List<SmallColorBean> getSmallColorList() {
                return smallColorList;
            }

            public static class SmallColorBean {

                private String id;
                private String name;
                /**
                 * Nothing here stops several shades from being selected at once, so keeping a
                 * single choice is up to the code that calls setSelected.
                 */
                private boolean selected;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }
            }
        }
    }
}
