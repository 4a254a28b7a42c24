/*
 * Holds a reply of saved articles and videos. Its data.favoNewsList carries one FavoNewsListBean
 * per item, with a picture list and counters. Fields are private with getters only, so a missing
 * value reads as 0 or null.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * The news items and videos the user has saved. thumType tells one picture from three.
 */
public class CollectInformationBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<FavoNewsListBean> favoNewsList;

        public List<FavoNewsListBean> getFavoNewsList() {
            return favoNewsList;
        }

        public static class FavoNewsListBean {

            /**
             * id is a String here, not a number, so it is passed on as received.
             */
            private String id;
            private String title;
            private String contentProvider;
            private int thumType;
            /**
             * imgList may be null, or may hold any number of addresses; nothing in this class ties
             * its size to thumType, so check the size before reading index 2 for a three-picture
             * item.
             */
            private List<String> imgList;
            /**
             * browseCount, commentCount and videoPlayNum are primitive ints and read 0 when
             * missing.
             */
            private int browseCount;
            private int commentCount;
            private int videoPlayNum;
            /**
             * videosTime is text, so it is shown as received and not computed from a number of
             * seconds.
             */
            private String videosTime;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContentProvider() {
                return contentProvider;
            }

            public int getThumType() {
                return thumType;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public int getBrowseCount() {
                return browseCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public int getVideoPlayNum() {
                return videoPlayNum;
            }

            public String getVideosTime() {
                return videosTime;
            }
        }
    }
}
