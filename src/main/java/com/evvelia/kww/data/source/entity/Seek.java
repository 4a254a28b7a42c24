/*
 * Maps one page of the shop search: msg, then data with the shop list. Each entry has a name,
 * address, images, distance, rating, type, charge type, two rankings and ett. Only ett has a
 * setter, so it is the one field the client can change after decoding. All other fields keep the
 * reply's values, or 0 and null when absent.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * A page of the shop search. ett is set on the client, when the shop was seen.
 */
public class Seek {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShopListBean> shopList;

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public static class ShopListBean {

            private String id;
            private String name;
            private String address;
            private String bannerImg;
            private String brandImg;
            /**
             * distance is text, so ordering shops by it needs parsing first.
             */
            private String distance;
            private float starLevel;
            /**
             * type and chargeType are plain ints with no named values in this class.
             */
            private int type;
            private int chargeType;
            /**
             * Both rankings are ints that read as 0 when missing, which cannot be told apart from
             * a real 0.
             */
            private int sameBrandRanking;
            private int allBrandRanking;
            private String ett;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getBannerImg() {
                return bannerImg;
            }

            public String getBrandImg() {
                return brandImg;
            }

            public String getDistance() {
                return distance;
            }

            public float getStarLevel() {
                return starLevel;
            }

            public int getType() {
                return type;
            }

            public int getChargeType() {
                return chargeType;
            }

            public int getSameBrandRanking() {
                return sameBrandRanking;
            }

            public int getAllBrandRanking() {
                return allBrandRanking;
            }

            public String getEtt() {
                return ett;
            }

            public void setEtt(String ett) {
                this.ett = ett;
            }
        }
    }
}
