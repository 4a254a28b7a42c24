/*
 * Holds a response code and a DataBean with the total count and one page of RankingListBean
 * entries. Every field is read-only here, with getters and no setters.
 */
package com.evvelia.kww.fragment.home.craze;

import java.util.List;

/**
 * A page of a ranking: of series (by sales, heat or reviews) or of shops, with the total count.
 */
public class RankingEntity {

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
         * Counts across all pages, so it is not the size of rankingList. It is an int, so it is 0
         * when never set.
         */
        private int totalElements;
        private List<RankingListBean> rankingList;

        public int getTotalElements() {
            return totalElements;
        }

        public List<RankingListBean> getRankingList() {
            return rankingList;
        }

        public static class RankingListBean {

            private String id;
            private String name;
            private String modelName;
            private String brandName;
            private String smallBrandName;
            private String carTypeName;
            private String imgModel;
            /**
             * Price, sales and both scores are kept as strings, so sorting or arithmetic on them
             * needs parsing first, and a missing value is null, not 0.
             */
            private String price;
            private String sales;
            private String hotScore;
            private String koubeiScoreVo;
            private String address;
            private String bannerImg;
            /**
             * The only int in the entry, so it is 0 when never set.
             */
            private int ispay;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getModelName() {
                return modelName;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getSmallBrandName() {
                return smallBrandName;
            }

            public String getCarTypeName() {
                return carTypeName;
            }

            public String getImgModel() {
                return imgModel;
            }

            public String getPrice() {
                return price;
            }

            public String getSales() {
                return sales;
            }

            public String getHotScore() {
                return hotScore;
            }

            public String getKoubeiScoreVo() {
                return koubeiScoreVo;
            }

            public String getAddress() {
                return address;
            }

            public String getBannerImg() {
                return bannerImg;
            }

            public int getIspay() {
                return ispay;
            }
        }
    }
}
