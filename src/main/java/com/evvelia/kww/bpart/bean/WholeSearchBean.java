/*
 * Models the reply to a keyword search: a code and one data block with at most one brand match and
 * one series match, plus lists of shops and news items. The news entries reuse the item class
 * nested in the information module's InformationListBean. Any change to that class therefore also
 * changes what a search reply parses into.
 */
package com.evvelia.kww.bpart.bean;

import com.evvelia.kww.fragment.home.information.bean.InformationListBean;
import java.util.List;

/**
 * Everything a keyword found: the brand, the series, the shops and the news.
 */
public class WholeSearchBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private BrandBean brand;
        /**
         * A series match. It repeats brand and brandImg, so a series hit can be shown without the
         * separate brand object.
         */
        private ModelBean model;
        private List<ShopSearchBean> shopList;
        /**
         * Typed with the information module's nested item class rather than a local one.
         */
        private List<InformationListBean.DataBean.NewsListBean> newsList;

        public BrandBean getBrand() {
            return brand;
        }

        public ModelBean getModel() {
            return model;
        }

        public List<ShopSearchBean> getShopList() {
            return shopList;
        }

        public List<InformationListBean.DataBean.NewsListBean> getNewsList() {
            return newsList;
        }

        public static class BrandBean {

            private String brand;
            private String brandImg;

            public String getBrand() {
                return brand;
            }

            public String getBrandImg() {
                return brandImg;
            }
        }

        public static class ModelBean {

            private String brand;
            private String model;
            private String carType;
            private String brandImg;
            private String modelImg;

            public String getBrand() {
                return brand;
            }

            public String getModel() {
                return model;
            }

            public String getCarType() {
                return carType;
            }

            public String getBrandImg() {
                return brandImg;
            }

            public String getModelImg() {
                return modelImg;
            }
        }

        public static class ShopSearchBean {

            private String id;
            private String name;
            private String address;
            private String brandImg;
            /**
             * A String, not a number, so it must be parsed before shops can be sorted or compared
             * by distance.
             */
            private String distance;
            /**
             * An int, so it reads 0 if never filled.
             */
            private int sameBrandRanking;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getBrandImg() {
                return brandImg;
            }

            public String getDistance() {
                return distance;
            }

            public int getSameBrandRanking() {
                return sameBrandRanking;
            }
        }
    }
}
