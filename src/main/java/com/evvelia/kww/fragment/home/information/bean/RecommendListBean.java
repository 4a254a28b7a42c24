/*
 * Holds the entries recommended under one news item: a status code and a DataBean with a list of
 * NewsListBean entries, each with its own params. No constructor or setter assigns any field, so
 * an unwritten value keeps its Java default: 0 for ints, null for strings, lists and params. The
 * nested types share names with those in InformationListBean and VideoListBean but are separate
 * classes with fewer fields. Each list type therefore needs its own handling or mapping.
 */
package com.evvelia.kww.fragment.home.information.bean;

import java.util.List;

/**
 * News items recommended under a news item ("guess you like"), advertisements among them.
 */
public class RecommendListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<NewsListBean> newsList;

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        /**
         * Lacks thumType, userImg, videoUrl, videosTime and commentCount. A layout chosen by
         * showType here can draw only on title, content, username, pic and imgList.
         */
        public static class NewsListBean {

            private String id;
            private int type;
            private int showType;
            private int contentType;
            private String title;
            private String content;
            private String username;
            private String pic;
            private String url;
            private String shareUrl;
            /**
             * The only counter this entry carries; there is no comment count or play count.
             */
            private int browseCount;
            private List<String> imgList;
            private List<String> labelList;
            /**
             * Null when not filled, so reading an identifier through it needs a null check first.
             */
            private ParamsBean params;

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getShowType() {
                return showType;
            }

            public int getContentType() {
                return contentType;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getUsername() {
                return username;
            }

            public String getPic() {
                return pic;
            }

            public String getUrl() {
                return url;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public int getBrowseCount() {
                return browseCount;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public List<String> getLabelList() {
                return labelList;
            }

            public ParamsBean getParams() {
                return params;
            }

            /**
             * Same fields as the ParamsBean in VideoListBean; the feed's ParamsBean has
             * vehicleName as well.
             */
            public static class ParamsBean {

                private String brandName;
                private String modelName;
                private String shopId;
                private String productId;
                private String newsId;
                /**
                 * An int that stays 0 when absent, so 0 cannot be told apart from a missing value.
                 */
                private int newsType;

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
