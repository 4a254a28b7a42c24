/*
 * Maps the brand series reply: a code, then a list of groups, each a sub-brand name with its
 * series. Each series has an id, a name, a brand name, an image, a count as text and a label list.
 * Only DataBean and the types under it implement Serializable, so a group or a series can be
 * written into an extra, but the outer reply cannot.
 */
package com.evvelia.kww.data.source.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The series of a brand, grouped by sub-brand, each with how many cars are on sale and up to
 * two labels in their own colours.
 */
public class ModelListEntity {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String smallBrandName;
        private List<ModelListBean> modelList;

        public String getSmallBrandName() {
            return smallBrandName;
        }

        public List<ModelListBean> getModelList() {
            return modelList;
        }

        public static class ModelListBean implements Serializable {

            private String id;
            private String name;
            private String brandName;
            private String imgModel;
            /**
             * num is text, not a number, so the count must be parsed before any arithmetic.
             */
            private String num;
            private List<LabelListBean> labelList;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getBrandName() {
                return brandName;
            }

            /**
             * brandName and num are the only fields with setters, so a caller can overwrite them
             * after decoding; all other fields keep the reply's values.
             */
            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getImgModel() {
                return imgModel;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public List<LabelListBean> getLabelList() {
                return labelList;
            }

            public static class LabelListBean implements Serializable {

                /**
                 * nameCode and backCode are kept exactly as given, and this class does not parse
                 * them.
                 */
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
