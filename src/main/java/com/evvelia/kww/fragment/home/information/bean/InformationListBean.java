/*
 * Holds one page of feed entries as read-only nested objects: a status code and message, and a
 * DataBean whose only content is newsList. No constructor or setter assigns any field, so a value
 * never written keeps its Java default: 0 for every int, null for every String, list and params
 * object. Code that switches on the int selectors therefore meets 0 for an absent value and needs
 * a case or default for it. newsList itself can be null rather than empty.
 */
package com.evvelia.kww.fragment.home.information.bean;

import java.util.List;

/**
 * A page of news items. type tells news from an advertisement; showType, thumType and
 * contentType choose the layout; params say what an advertisement opens.
 */
public class InformationListBean {

    private int code;
    /**
     * Only this list bean carries msg; the other beans in this package keep just code and data.
     */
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

        private List<NewsListBean> newsList;

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        /**
         * Compared with RecommendListBean.NewsListBean, this entry adds thumType, userImg,
         * videoUrl, videosTime and commentCount. VideoListBean.NewsListBean lacks showType,
         * username and labelList. The three are unrelated classes, so an entry of one cannot be
         * passed where another is expected.
         */
        public static class NewsListBean {

            private String id;
            private int type;
            private int showType;
            private int thumType;
            private int contentType;
            private String title;
            private String content;
            private String username;
            private String userImg;
            private String pic;
            /**
             * url, shareUrl and videoUrl are three separate strings. None is derived from another
             * here, so each may be null on its own.
             */
            private String url;
            private String shareUrl;
            private String videoUrl;
            private String videosTime;
            private int browseCount;
            private int commentCount;
            /**
             * imgList and labelList hold plain strings; null and empty are both possible and need
             * separate handling.
             */
            private List<String> imgList;
            private List<String> labelList;
            /**
             * A nested object rather than a map: its strings stay null and newsType stays 0 when
             * not filled.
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

            public int getThumType() {
                return thumType;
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

            public String getUserImg() {
                return userImg;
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

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getVideosTime() {
                return videosTime;
            }

            public int getBrowseCount() {
                return browseCount;
            }

            public int getCommentCount() {
                return commentCount;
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

            public static class ParamsBean {

                private String brandName;
                private String modelName;
                /**
                 * Only this ParamsBean has vehicleName; the recommend and video ParamsBean classes
                 * lack it.
                 */
                private String vehicleName;
                /**
                 * shopId, productId and newsId are Strings here, unlike the int ids in
                 * InformationCommentListBean.
                 */
                private String shopId;
                private String productId;
                private String newsId;
                private int newsType;

                public String getBrandName() {
                    return brandName;
                }

                public String getModelName() {
                    return modelName;
                }

                public String getVehicleName() {
                    return vehicleName;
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
