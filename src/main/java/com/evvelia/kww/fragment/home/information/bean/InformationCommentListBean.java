/*
 * Holds one page of a news item's comments as nested read-only objects. The outer object carries a
 * status code and a DataBean. The DataBean carries a total and the list of CommentListBean
 * entries, each with its author and its NewsEvaluateListBean replies. No constructor or setter
 * assigns any field, so every value is what was written into the private fields when the object
 * was built. A field never written keeps its Java default: 0 for numbers, null for strings, lists
 * and nested objects. Check data, commentList, user and newsEvaluateList for null before walking
 * down.
 */
package com.evvelia.kww.fragment.home.information.bean;

import java.util.List;

/**
 * A page of the comments on a news item, each with its first replies and reply count.
 */
public class InformationCommentListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept apart from commentList and never computed from it, so it is not tied to that list's
         * size.
         */
        private int totalElements;
        private List<CommentListBean> commentList;

        public int getTotalElements() {
            return totalElements;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public static class CommentListBean {

            private int id;
            private int newsId;
            private String content;
            private long createTime;
            private int createUser;
            /**
             * Stored as received and not counted from newsEvaluateList. Only the first replies are
             * listed, so this can exceed the size of that list.
             */
            private int commentCount;
            private UserBean user;
            /**
             * May be null as well as empty, so a size check alone is not enough.
             */
            private List<NewsEvaluateListBean> newsEvaluateList;

            public int getId() {
                return id;
            }

            public int getNewsId() {
                return newsId;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getCreateUser() {
                return createUser;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public UserBean getUser() {
                return user;
            }

            public List<NewsEvaluateListBean> getNewsEvaluateList() {
                return newsEvaluateList;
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

            public static class NewsEvaluateListBean {

                private String content;
                private String toUsername;
                /**
                 * Inside NewsEvaluateListBean this type name resolves to the nested UserBean
                 * declared below, not to CommentListBean.UserBean, because the inner declaration
                 * shadows the outer one.
                 */
                private UserBean user;

                public String getContent() {
                    return content;
                }

                public String getToUsername() {
                    return toUsername;
                }

                public UserBean getUser() {
                    return user;
                }

                /**
                 * Keeps only a username, so a reply's author offers no id or userImg, unlike a
                 * comment's author.
                 */
                public static class UserBean {

                    private String username;

                    public String getUsername() {
                        return username;
                    }
                }
            }
        }
    }
}
