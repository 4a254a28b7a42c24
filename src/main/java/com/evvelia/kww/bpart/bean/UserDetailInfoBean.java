/*
 * Models the reply for one customer's profile: code and msg give the outcome, and data groups the
 * account, one favourite car and one wish, with a count for each. Every nested type has getters
 * only, so its values come from whatever fills the fields when the reply is parsed.
 * FavouriteCarBean and UserWishBean each nest their own ParametersBean. These are two distinct
 * classes with different fields, so code that refers to one must name the right outer class.
 */
package com.evvelia.kww.bpart.bean;

/**
 * A customer's profile as a salesman sees it: the account, the latest saved car and wish,
 * and how many of each there are.
 */
public class UserDetailInfoBean {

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

        private UserInfoBean userInfo;
        /**
         * This is a single car, not a list; favouriteCarNum carries the total, so a page can show
         * this car with the full count beside it.
         */
        private FavouriteCarBean favouriteCar;
        private int favouriteCarNum;
        /**
         * Likewise a single wish, with userWishNum as the total.
         */
        private UserWishBean userWish;
        private int userWishNum;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public FavouriteCarBean getFavouriteCar() {
            return favouriteCar;
        }

        public int getFavouriteCarNum() {
            return favouriteCarNum;
        }

        public UserWishBean getUserWish() {
            return userWish;
        }

        public int getUserWishNum() {
            return userWishNum;
        }

        public static class UserInfoBean {

            private String username;
            private String mobile;
            private String userImg;

            public String getUsername() {
                return username;
            }

            public String getMobile() {
                return mobile;
            }

            public String getUserImg() {
                return userImg;
            }
        }

        public static class FavouriteCarBean {

            private String title;
            /**
             * An int whose unit or scaling is left to whoever displays it.
             */
            private int price;
            private ParametersBean parameters;

            public String getTitle() {
                return title;
            }

            public int getPrice() {
                return price;
            }

            public ParametersBean getParameters() {
                return parameters;
            }

            public static class ParametersBean {

                private String mainImgName;
                private String outcolorName;
                private String incolorName;
                /**
                 * An int, so it reads 0 if never filled.
                 */
                private int heatNumber;

                public String getMainImgName() {
                    return mainImgName;
                }

                public String getOutcolorName() {
                    return outcolorName;
                }

                public String getIncolorName() {
                    return incolorName;
                }

                public int getHeatNumber() {
                    return heatNumber;
                }
            }
        }

        public static class UserWishBean {

            /**
             * The wish carries its own mobile, separate from the account's mobile in UserInfoBean.
             */
            private String mobile;
            private ParametersBean parameters;

            public String getMobile() {
                return mobile;
            }

            public ParametersBean getParameters() {
                return parameters;
            }

            /**
             * This is a different class from FavouriteCarBean's ParametersBean: it holds a title,
             * a colour and an area instead of image and heat fields.
             */
            public static class ParametersBean {

                private String title;
                private String outcolorName;
                private String areaName;

                public String getTitle() {
                    return title;
                }

                public String getOutcolorName() {
                    return outcolorName;
                }

                public String getAreaName() {
                    return areaName;
                }
            }
        }
    }
}
