/*
 * Models the reply for the current activity as three nested levels: the outer object with code,
 * DataBean wrapping ActivitiesBean, and ActivitiesBean with its display fields and the
 * ActivityParamsBean handed to the next screen. Apart from setAdId, every field is read only
 * through its getter, so the values come only from how the object is built.
 */
package com.evvelia.kww.data.source.entity;

import java.io.Serializable;

/**
 * The advertisement or activity to show now (start page, dialog, login page). jumpType says
 * where a tap leads: 1 a web page, 2 a brand and series, 3 a shop, 4 a car, 5 a news item; the
 * params carry the ids for it and travel on as a Serializable extra.
 */
public class ActivityInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ActivitiesBean activities;

        public ActivitiesBean getActivities() {
            return activities;
        }

        public static class ActivitiesBean {

            private long id;
            private String title;
            private String content;
            private String picUrl;
            private String url;
            private String shareUrl;
            /**
             * isJump is an int rather than a boolean, so any check must compare it against a
             * number.
             */
            private int isJump;
            private int jumpType;
            private ActivityParamsBean params;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getUrl() {
                return url;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public int getIsJump() {
                return isJump;
            }

            public int getJumpType() {
                return jumpType;
            }

            public ActivityParamsBean getParams() {
                return params;
            }

            /**
             * As a static nested class it can be serialized on its own, without the enclosing
             * beans; all its fields are strings and one int, which are serializable.
             */
            public static class ActivityParamsBean implements Serializable {

                private String adId;
                private String brandName;
                private String modelName;
                private String shopId;
                private String productId;
                private String newsId;
                private int newsType;

                public String getAdId() {
                    return adId;
                }

                /**
                 * The only setter in the file, so adId is the one value the client can change
                 * before the params are passed on.
                 */
                public void setAdId(String adId) {
                    this.adId = adId;
                }

                public String getBrandName() {
                    return brandName;
                }

                public String getModelName() {
                    return modelName;
                }

                public String getShopId() {
                    return shopId;
                }

                public String getProductId() {
                    return productId;
                }

                public String getNewsId() {
                    return newsId;
                }

                public int getNewsType() {
                    return newsType;
                }
            }
        }
    }
}
