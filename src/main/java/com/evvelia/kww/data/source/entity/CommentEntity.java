/*
 * Holds the list of the user's comments. Its data.commentList gives one CommentListBean per
 * comment, and each one names a shop and, where given, a salesman in nested beans. No code field
 * is kept, so a caller can only judge the reply by whether data and commentList are non-null.
 * Fields are private with getters only.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * The user's own comments on shops and salesmen, with the four shop ratings or the salesman's.
 */
public class CommentEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CommentListBean> commentList;

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public static class CommentListBean {

            /**
             * id, createTime and shopSaleId are longs, so large values fit without overflow.
             */
            private long id;
            private String content;
            /**
             * createTime is a number here, unlike the text times in other entities, so it must be
             * formatted before it is shown; this class does not fix its unit.
             */
            private long createTime;
            /**
             * filesList may be null as well as empty, so check both before showing pictures.
             */
            private List<String> filesList;
            /**
             * The five ratings are primitive floats, so a rating missing from the reply reads as 0
             * and cannot be told apart from a real 0. CommentShop's CommentBean uses Float
             * instead, and there a missing rating is null.
             */
            private float infoRealityLevel;
            private float professAbilityLevel;
            private float repairQualityLevel;
            private float allFacilityLevel;
            private float saleLevel;
            /**
             * shopSaleId reads 0 when absent, and shopSale may then be null, so check
             * getShopSale() before reading its name or picture.
             */
            private long shopSaleId;
            private ShopBean shop;
            private ShopSaleBean shopSale;

            public long getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public List<String> getFilesList() {
                return filesList;
            }

            public float getInfoRealityLevel() {
                return infoRealityLevel;
            }

            public float getProfessAbilityLevel() {
                return professAbilityLevel;
            }

            public float getRepairQualityLevel() {
                return repairQualityLevel;
            }

            public float getAllFacilityLevel() {
                return allFacilityLevel;
            }

            public float getSaleLevel() {
                return saleLevel;
            }

            public long getShopSaleId() {
                return shopSaleId;
            }

            /**
             * shop may be null as well; check it before calling getName().
             */
            public ShopBean getShop() {
                return shop;
            }

            public ShopSaleBean getShopSale() {
                return shopSale;
            }

            public static class ShopBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class ShopSaleBean {

                private String name;
                private String userImg;

                public String getName() {
                    return name;
                }

                public String getUserImg() {
                    return userImg;
                }
            }
        }
    }
}
