/*
 * Reply for one salesman: shopSale joins the salesman's own fields with his shop's id and name,
 * and commentList holds the comments, each with its author in a nested UserBean. Any object part
 * may be null when the reply omits it, while the primitives shopId, score and saleLevel read as 0
 * instead.
 */
package com.evvelia.kww.bpart.bean;

import java.util.List;

/**
 * One salesman's page: the salesman with the shop he works for, and the comments on him.
 */
public class SalerInfoBean {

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

        private ShopSaleBean shopSale;
        private List<SalerCommentBean> commentList;

        public ShopSaleBean getShopSale() {
            return shopSale;
        }

        public List<SalerCommentBean> getCommentList() {
            return commentList;
        }

        public static class ShopSaleBean {

            /**
             * A long, unlike the String ids in ProductAddressBean, so code that matches this shop
             * against those must convert one side.
             */
            private long shopId;
            private String shopName;
            private String name;
            private String positionName;
            private String mobile;
            private String userImg;
            private String remark;
            /**
             * Held as a float like saleLevel, so fractional ratings are kept; the rounding for
             * display is up to the caller.
             */
            private float score;

            public long getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getName() {
                return name;
            }

            public String getPositionName() {
                return positionName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getRemark() {
                return remark;
            }

            public float getScore() {
                return score;
            }
        }

        public static class SalerCommentBean {

            private String content;
            /**
             * Unlike the long createTime in FindQuoteBean and MessageNoticeEntity, this time is
             * text and is shown as the server sends it.
             */
            private String createTime;
            private float saleLevel;
            private UserBean user;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public float getSaleLevel() {
                return saleLevel;
            }

            public UserBean getUser() {
                return user;
            }

            /**
             * A separate type from FindSaleInfo's UserBean, with the key userName rather than
             * username as in FindSaleUserBean.
             */
            public static class UserBean {

                private String userName;
                private String userImg;

                public String getUserName() {
                    return userName;
                }

                public String getUserImg() {
                    return userImg;
                }
            }
        }
    }
}
