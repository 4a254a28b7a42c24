/*
 * Maps the home page reply: a code, then data with the brand entries and the hot series list.
 * brandList reuses the entry type declared inside GetBrand, so a change to that type changes the
 * shape of this reply as well. ProductTrendsListBean is a nested type with its own parameters
 * block for the image and price text.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * Reply of the home page request: the brand entries, the most wanted series (HotListBean) and
 * the cars whose price moved (ProductTrendsListBean).
 */
public class HomeEntity {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Entries in this list have the same type as the entries in GetBrand's reply, not a copy
         * of it.
         */
        private List<GetBrand.DataBean.SortBean> brandList;
        private List<HotListBean> hotList;

        public List<GetBrand.DataBean.SortBean> getBrandList() {
            return brandList;
        }

        public List<HotListBean> getHotList() {
            return hotList;
        }

        public static class HotListBean {

            private String name;
            private String brandName;
            private String imgModel;

            public String getName() {
                return name;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getImgModel() {
                return imgModel;
            }
        }

        /**
         * id is a string here, unlike the int ids of the GetRecords and SellCar entries.
         */
        public static class ProductTrendsListBean {

            private String id;
            private String title;
            private String vehicleName;
            private ParametersBean parameters;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getVehicleName() {
                return vehicleName;
            }

            public ParametersBean getParameters() {
                return parameters;
            }

            public static class ParametersBean {

                /**
                 * Prices are kept as text in priceVo and msrpVo, so comparing them needs parsing
                 * first.
                 */
                private String mainImgName;
                private String priceVo;
                private String msrpVo;

                public String getMainImgName() {
                    return mainImgName;
                }

                public String getPriceVo() {
                    return priceVo;
                }

                public String getMsrpVo() {
                    return msrpVo;
                }
            }
        }
    }
}
