/*
 * Holds the reply for the most wanted series. Its data.modelList carries one ModelListBean per
 * series, with brand, picture and price range. Fields have getters only, so a missing value reads
 * as 0 or null.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * The most wanted series, with their price range.
 */
public class CrazeEntity {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * modelList may be null or empty; check it before showing the list.
         */
        private List<ModelListBean> modelList;

        public List<ModelListBean> getModelList() {
            return modelList;
        }

        public static class ModelListBean {

            private String name;
            private String brandName;
            private String imgModel;
            /**
             * minPriceVo and maxPriceVo are kept as text and shown as received; ordering series by
             * price needs parsing first, and either value may be null.
             */
            private String minPriceVo;
            private String maxPriceVo;

            public String getName() {
                return name;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getImgModel() {
                return imgModel;
            }

            public String getMinPriceVo() {
                return minPriceVo;
            }

            public String getMaxPriceVo() {
                return maxPriceVo;
            }
        }
    }
}
