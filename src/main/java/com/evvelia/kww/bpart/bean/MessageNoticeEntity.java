/*
 * Reply for the notice list: each MessageDataBean holds one notice, with type and thumType read by
 * the list to pick a layout, a list of picture addresses and an optional params block. All values
 * come from the reply, and nothing here checks that type, thumType and imgList agree.
 */
package com.evvelia.kww.bpart.bean;

import java.util.List;

/**
 * The notices shown in the message list: activities, news with one or three pictures, and
 * videos. type and thumType choose the row layout; params say which news item a row opens.
 */
public class MessageNoticeEntity {

    private int code;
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

        private List<MessageDataBean> list;

        public List<MessageDataBean> getList() {
            return list;
        }

        public static class MessageDataBean {

            /**
             * Primitive ints, so a missing id, type or thumType reads as 0 rather than null.
             */
            private int id;
            private int type;
            private int thumType;
            private String title;
            private String content;
            private long createTime;
            /**
             * Its length is not checked here; a row laid out for three pictures must still cope
             * with fewer, or with null.
             */
            private List<String> imgList;
            private String url;
            private String shareUrl;
            /**
             * Null when the notice carries no params, so reading newsId or videosTime needs a
             * check first.
             */
            private ParamsBean params;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getThumType() {
                return thumType;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public String getUrl() {
                return url;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public ParamsBean getParams() {
                return params;
            }

            public static class ParamsBean {

                private String newsId;
                /**
                 * Held as text, so it is shown exactly as the server sent it unless parsed.
                 */
                private String videosTime;

                public String getNewsId() {
                    return newsId;
                }

                public String getVideosTime() {
                    return videosTime;
                }
            }
        }
    }
}
