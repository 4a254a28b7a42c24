/*
 * Holds the detail of one news item as read-only nested objects. There is a status code and a
 * DataBean. The DataBean groups the header fields in NewsBean, the body or link and labels in
 * NewsInfoBean, the author in UserBean, and lists of VideoListBean and ProductListBean entries. No
 * constructor or setter assigns any field, so each value is whatever was written into the private
 * fields when the object was built. Unwritten fields keep Java defaults: 0 for int and long, null
 * for strings, lists and nested objects. news, newsInfo, user, videoList and productList can each
 * be null and need a check before use.
 */
package com.evvelia.kww.fragment.home.information.bean;

import java.util.List;

/**
 * One news item or video: the item, its text or video, its author, related videos and the cars
 * it mentions.
 */
public class InformationDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private NewsBean news;
        private NewsInfoBean newsInfo;
        private UserBean user;
        private List<VideoListBean> videoList;
        private List<ProductListBean> productList;

        public NewsBean getNews() {
            return news;
        }

        public NewsInfoBean getNewsInfo() {
            return newsInfo;
        }

        public UserBean getUser() {
            return user;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class NewsBean {

            private String title;
            private String thumUrl;
            /**
             * A String here, while InformationCommentListBean stores its createUser as an int, so
             * comparing the two needs a conversion.
             */
            private String createUser;
            /**
             * A raw long; this class fixes no unit or time zone for it.
             */
            private long createTime;
            private int browseCount;
            private int videoPlayNum;
            /**
             * An int rather than a boolean; this class gives no meaning to particular values.
             */
            private int isFavorite;

            public String getTitle() {
                return title;
            }

            public String getThumUrl() {
                return thumUrl;
            }

            public String getCreateUser() {
                return createUser;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getBrowseCount() {
                return browseCount;
            }

            public int getVideoPlayNum() {
                return videoPlayNum;
            }

            public int getIsFavorite() {
                return isFavorite;
            }
        }

        public static class NewsInfoBean {

            private String content;
            /**
             * Held beside content with nothing here making one or the other required, so both can
             * be null at the same time.
             */
            private String url;
            /**
             * Null and empty are both possible; labels are read through LabelBean.getName one by
             * one.
             */
            private List<LabelBean> labelList;

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public List<LabelBean> getLabelList() {
                return labelList;
            }

            public static class LabelBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * A separate class from the UserBean types in InformationCommentListBean despite the
         * shared name, so an object of one cannot be assigned to the other.
         */
        public static class UserBean {

            private String username;
            private String userImg;

            public String getUsername() {
                return username;
            }

            public String getUserImg() {
                return userImg;
            }
        }

        /**
         * Not the top-level bean VideoListBean; code that imports that class reaches this one as
         * InformationDetailBean.DataBean.VideoListBean.
         */
        public static class VideoListBean {

            /**
             * A String id, while InformationCommentListBean stores newsId as an int, so matching
             * these ids across beans needs a conversion.
             */
            private String id;
            private String title;
            /**
             * Text rather than a number, so sorting or adding durations needs parsing first.
             */
            private String videosTime;
            /**
             * May be null or empty, so taking a cover image from it needs a size check first.
             */
            private List<String> imgList;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getVideosTime() {
                return videosTime;
            }

            public List<String> getImgList() {
                return imgList;
            }
        }

        public static class ProductListBean {

            private String id;
            /**
             * type and shopChargeType are ints whose values this class does not define; an absent
             * value reads as 0.
             */
            private int type;
            private String title;
            private String brand;
            private String model;
            private String mianImg;
            /**
             * A String, so the price is shown as given; numeric sorting or sums need parsing
             * first.
             */
            private String priceVo;
            private String shopName;
            private String shopImg;
            private int shopChargeType;

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getBrand() {
                return brand;
            }

            public String getModel() {
                return model;
            }

            public String getMianImg() {
                return mianImg;
            }

            public String getPriceVo() {
                return priceVo;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopImg() {
                return shopImg;
            }

            public int getShopChargeType() {
                return shopChargeType;
            }
        }
    }
}
