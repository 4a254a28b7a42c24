/*
 * Response envelope: code and msg describe the reply, and data holds the payload. No constructor
 * or setter assigns any field, so values appear only when something writes the private fields
 * directly, as a reflective JSON mapper does. Otherwise strings stay null and numbers stay 0.
 */
package com.evvelia.kww.fragment.my.coupon;

import java.io.Serializable;
import java.util.List;

/**
 * A coupon or a list of coupons (couponList), with the shop that gives it and whether it has
 * been used (useState).
 */
public class ShopCouponBean {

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

    /**
     * Serializable, unlike the envelope, so one coupon can be put in an Intent or Bundle. Its
     * couponList reuses the same type, which lets one entry hold further coupons of the same
     * shape.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String couponId;
        private String name;
        private String couponName;
        private String shopName;
        private String details;
        private String remark;
        /**
         * Price and both times are kept as text, so callers parse or format them themselves.
         */
        private String price;
        private String expireTime;
        private int state;
        /**
         * useState is a separate int from state, and neither value's meaning is fixed in this
         * class.
         */
        private int useState;
        private String couponCode;
        private String updateTime;
        private CouponUserBean couponUser;
        private List<DataBean> couponList;

        public String getId() {
            return id;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getName() {
            return name;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getShopName() {
            return shopName;
        }

        public String getDetails() {
            return details;
        }

        public String getRemark() {
            return remark;
        }

        public String getPrice() {
            return price;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public int getState() {
            return state;
        }

        public int getUseState() {
            return useState;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public CouponUserBean getCouponUser() {
            return couponUser;
        }

        public List<DataBean> getCouponList() {
            return couponList;
        }

        /**
         * Carries its own couponCode and state, separate from the outer coupon's fields of the
         * same names.
         */
        public static class CouponUserBean implements Serializable {

            private String couponCode;
            private int state;

            public String getCouponCode() {
                return couponCode;
            }

            public int getState() {
                return state;
            }
        }
    }
}
