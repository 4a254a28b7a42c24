/*
 * Holds one reply listing the answers to a comment: a status code, the total count, and the
 * replies themselves. Each reply has its text, the name and text it answers, its creation time as
 * a long, and its author. Only getters exist, so missing fields read as null or 0.
 */
package com.evvelia.kww.fragment.home.information.bean;

import java.util.List;

/**
 * The replies to one comment on a news item, with their total count.
 */
public class CommentDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int totalElements;
        /**
         * Null when the reply omits the list; callers must check it before iterating.
         */
        private List<CommentListBean> commentList;

        public int getTotalElements() {
            return totalElements;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public static class CommentListBean {

            /**
             * An int id, unlike the String ids used in the other beans, so it must be converted
             * where a String is expected.
             */
            private int id;
            private String content;
            private String toUsername;
            private String toContent;
            private long createTime;
            /**
             * May be null, so read getUser() before reaching for the name or picture.
             */
            private UserBean user;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getToUsername() {
                return toUsername;
            }

            public String getToContent() {
                return toContent;
            }

            public long getCreateTime() {
                return createTime;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {

                private int id;
                private String username;
                private String userImg;

                public int getId() {
                    return id;
                }

                public String getUsername() {
                    return username;
                }

                public String getUserImg() {
                    return userImg;
                }
            }
        }
    }
}
