/*
 * Maps the reply that lists the user's news comments: a code, then data with one commentList. Each
 * entry holds the news id and title, the texts, a state, a creation time and the commenting user.
 * Nothing links one entry to another in the list, so a reply and the comment it answers are joined
 * only through text fields on the same entry.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * The user's comments on news items and the replies to them. toUsername and toContent name
 * the comment replied to; myContent is the user's own text under a reply.
 */
public class InformationCommentBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CommentListBean> commentList;

        /**
         * The stored list is returned as is, so editing it changes this bean; it is null if the
         * key is missing.
         */
        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public static class CommentListBean {

            private int id;
            private int newsId;
            private String newsTitle;
            private String content;
            private String myContent;
            private String toUsername;
            private String toContent;
            /**
             * state is an int with no named values in this class, and an absent key reads as 0.
             */
            private int state;
            /**
             * createTime is a long, so values beyond the int range fit; this class does not fix
             * its unit.
             */
            private long createTime;
            private UserBean user;

            public int getId() {
                return id;
            }

            public int getNewsId() {
                return newsId;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public String getContent() {
                return content;
            }

            public String getMyContent() {
                return myContent;
            }

            public String getToUsername() {
                return toUsername;
            }

            public String getToContent() {
                return toContent;
            }

            public int getState() {
                return state;
            }

            public long getCreateTime() {
                return createTime;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {

                /**
                 * The user's id is an int, while LoginEntity keeps the logged-in id as a long.
                 */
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
