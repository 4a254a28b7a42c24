/*
 * Reads the reply code and four counters from a nested DataBean. All are primitive ints, so a
 * counter missing from the reply reads 0, the same as a real zero.
 */
package com.evvelia.kww.data.source.entity;

/**
 * How many saved cars, comments, wishes and orders the user has.
 */
public class UserInfoBean {

    private int code;
    /**
     * Null if the reply has no data object.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int favoriteNum;
        private int commentNum;
        private int wishNum;
        private int orderNum;

        public int getFavoriteNum() {
            return favoriteNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getWishNum() {
            return wishNum;
        }

        public int getOrderNum() {
            return orderNum;
        }
    }
}
