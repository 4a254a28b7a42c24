/*
 * Holds one shop's detail reply: code and msg, then data with the shop, its picture list, two
 * product counts and a single comment. ShopBean nests coupons and reuses the phone entry type
 * ShopSalerInfoBean.DataBean.PhoneList, so a change to that class changes the shape of this reply
 * too. Fields are read through getters. The one setter, setUseState on a coupon, lets the client
 * change a coupon's state in place after the reply has been read.
 */
package com.evvelia.kww.data.source.entity;

import com.evvelia.kww.bpart.bean.ShopSalerInfoBean;
import java.util.ArrayList;
import java.util.List;

/**
 * One shop's page: the shop, its pictures, how many cars it sells and its latest comment.
 */
public class CommentShop {

    /**
     * code and msg come straight from the reply; this class gives no code value a meaning.
     */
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

        private ShopBean shop;
        /**
         * filesList is declared as an ArrayList rather than a List, so callers get the concrete
         * type. The getter returns this same list object and not a copy, so changing the list
         * changes this reply's data.
         */
        private ArrayList<String> filesList;
        /**
         * productsNum and specialProductsNum are text; parsing them with Integer.parseInt throws
         * NumberFormatException on null or non-digit input, so guard before doing any arithmetic.
         */
        private String productsNum;
        private String specialProductsNum;
        /**
         * comment is a single CommentBean rather than a list, and it may be null.
         */
        private CommentBean comment;

        public ShopBean getShop() {
            return shop;
        }

        public ArrayList<String> getFilesList() {
            return filesList;
        }

        public String getProductsNum() {
            return productsNum;
        }

        public String getSpecialProductsNum() {
            return specialProductsNum;
        }

        public CommentBean getComment() {
            return comment;
        }

        public static class ShopBean {

            private String name;
            private String address;
            private String bannerImg;
            private String brandImg;
            private String remark;
            private String customService;
            private String generalNumber;
            private String videoUrl;
            private String videosTime;
            /**
             * latitude and longitude are primitive doubles that read 0.0 when missing. That is a
             * real point, so a missing position cannot be told apart from 0,0 by value alone.
             */
            private double latitude;
            private double longitude;
            /**
             * starLevel is a primitive float and reads 0 when missing.
             */
            private float starLevel;
            /**
             * state, type, chargeType, ispay and sameBrandRanking are int codes that this class
             * does not decode; each reads 0 when missing.
             */
            private int state;
            private int type;
            private int chargeType;
            private int ispay;
            private int sameBrandRanking;
            /**
             * isHaveCoupon and couponList are separate fields, and nothing here keeps them in
             * step; the flag may be set while the list is null or empty, so check the list itself
             * before reading entries.
             */
            private int isHaveCoupon;
            private List<CouponBean> couponList;
            /**
             * The element type comes from ShopSalerInfoBean, so this reply and that one share a
             * single phone entry shape.
             */
            private List<ShopSalerInfoBean.DataBean.PhoneList> phoneList;

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getBannerImg() {
                return bannerImg;
            }

            public String getBrandImg() {
                return brandImg;
            }

            public String getRemark() {
                return remark;
            }

            public String getCustomService() {
                return customService;
            }

            public String getGeneralNumber() {
                return generalNumber;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getVideosTime() {
                return videosTime;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public float getStarLevel() {
                return starLevel;
            }

            public int getState() {
                return state;
            }

            public int getType() {
                return type;
            }

            public int getChargeType() {
                return chargeType;
            }

            public int getIspay() {
                return ispay;
            }

            public int getSameBrandRanking() {
                return sameBrandRanking;
            }

            public int getIsHaveCoupon() {
                return isHaveCoupon;
            }

            public List<CouponBean> getCouponList() {
                return couponList;
            }

            public List<ShopSalerInfoBean.DataBean.PhoneList> getPhoneList() {
                return phoneList;
            }

            public static class CouponBean {

                private String id;
                private String name;
                private String details;
                private String expireTime;
                /**
                 * useState is the only field in this reply with a setter. setUseState writes it on
                 * this object in place, so every holder of the same CouponBean, including the
                 * couponList it sits in, sees the new value at once.
                 */
                private int useState;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getDetails() {
                    return details;
                }

                public String getExpireTime() {
                    return expireTime;
                }

                public int getUseState() {
                    return useState;
                }

                public void setUseState(int useState) {
                    this.useState = useState;
                }
            }
        }

        public static class CommentBean {

            private String content;
            /**
             * createTime is text here, unlike the long createTime in CommentEntity, so the two
             * cannot share formatting code without a conversion.
             */
            private String createTime;
            private List<String> filesList;
            /**
             * The four ratings use boxed Float, so each may be null. Unboxing a null one, for
             * example by passing it to a float parameter or doing arithmetic on it, throws
             * NullPointerException, so check it before use.
             */
            private Float infoRealityLevel;
            private Float professAbilityLevel;
            private Float repairQualityLevel;
            private Float allFacilityLevel;
            /**
             * user may be null; check it before reading username or userImg.
             */
            private UserBean user;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public List<String> getFilesList() {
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
