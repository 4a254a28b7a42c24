/*
 * Nests brands, each with its id, name and list of series. Every level has only getters, so values
 * come by reflection, and lists absent from the reply are null.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * The brands a shop sells and the series of each, for the shop's car filter.
 */
public class ShopModelListBean {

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
         * Null when data carries no brandList; the order is the reply's.
         */
        private List<BrandListBean> brandList;

        public List<BrandListBean> getBrandList() {
            return brandList;
        }

        public static class BrandListBean {

            private String id;
            private String name;
            /**
             * Series of this brand; a brand without a modelList in the reply yields null here, not
             * an empty list.
             */
            private List<ModelListBean> modelList;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ModelListBean> getModelList() {
                return modelList;
            }

            public static class ModelListBean {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
