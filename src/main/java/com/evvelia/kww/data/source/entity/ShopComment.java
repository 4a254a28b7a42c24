/*
 * Wraps one page of comments: the outer code and msg, and a DataBean with the overall count and
 * this page's entries. Each entry holds its text, time, attached file names, four ratings and the
 * commenting user. Fields have no setters, so they are filled only by reflection.
 */
package com.evvelia.kww.data.source.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the comments on a shop or a salesman, with their total count.
 */
public class ShopComment {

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

        /**
         * Counts comments across all pages, so it can exceed commentList.size(); for example, 25
         * in total with 10 per page means three pages.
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

            private String content;
            private String createTime;
            /**
             * Declared as ArrayList rather than List; null when the reply omits the files.
             */
            private ArrayList<String> filesList;
            /**
             * The four ratings are boxed Float, so a rating missing from the reply is null rather
             * than 0, and unboxing it into a float throws a NullPointerException.
             */
            private Float infoRealityLevel;
            private Float professAbilityLevel;
            private Float repairQualityLevel;
            private Float allFacilityLevel;
            private UserBean user;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public ArrayList<String> getFilesList() {
                return filesList;
            }

            public Float getInfoRealityLevel() {
                return infoRealityLevel;
            }

            public Float getProfessAbilityLevel() {
                return professAbilityLevel;
            }

            public Float getRepairQualityLevel() {
                return repairQualityLevel;
            }

            public Float getAllFacilityLevel() {
                return allFacilityLevel;
            }

            public UserBean getUser() {
                return user;
            }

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
        }
    }
}
