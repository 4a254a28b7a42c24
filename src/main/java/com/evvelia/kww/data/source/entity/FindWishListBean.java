/*
 * Holds the user's wish list reply: data.wishList carries one WishListBean per wish. Every field
 * has only a getter, so the entries cannot be changed after they are filled.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * The user's wish list: the vehicle, colour and place of each wish.
 */
public class FindWishListBean {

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
         * wishList may be null or empty, so check it before showing the list.
         */
        private List<WishListBean> wishList;

        public List<WishListBean> getWishList() {
            return wishList;
        }

        public static class WishListBean {

            /**
             * id is a long and reads 0 when missing. It is the only numeric field in a wish; the
             * rest, createTime included, are text shown as received.
             */
            private long id;
            private String name;
            private String colorName;
            private String placeName;
            private String createTime;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getColorName() {
                return colorName;
            }

            public String getPlaceName() {
                return placeName;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
