/*
 * Maps the browsing history reply: a code and a message, then data wrapping one result list. Each
 * entry is a car with its listing fields, a parameters block for display and the shop it belongs
 * to. A caller walks getData(), then getResult(), then each entry's getParameters() and getShop().
 * Each step must be checked for null, since an absent key leaves the reference null. Numeric
 * fields left out of the reply read as 0.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * The cars the user looked at, with the shop that sells each.
 */
public class GetRecords {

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
         * getResult hands back the stored list itself, so a caller that adds or removes entries
         * changes this bean.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private int id;
            /**
             * shopId is text while id above is an int, so code comparing them must convert one
             * side.
             */
            private String shopId;
            private int shopType;
            private String title;
            private String vehicleName;
            /**
             * spreadPrice here and priceVo in parameters are both strings, so any arithmetic on
             * them needs parsing first.
             */
            private String spreadPrice;
            private int state;
            /**
             * state and isConfig are plain ints with no named constants in this class, and an
             * absent key reads as 0.
             */
            private int isConfig;
            private ParametersBean parameters;
            private ShopBean shop;

            public int getId() {
                return id;
            }

            public String getShopId() {
                return shopId;
            }

            public int getShopType() {
                return shopType;
            }

            public String getTitle() {
                return title;
            }

            public String getVehicleName() {
                return vehicleName;
            }

            public String getSpreadPrice() {
                return spreadPrice;
            }

            public int getState() {
                return state;
            }

            public int getIsConfig() {
                return isConfig;
            }

            public ParametersBean getParameters() {
                return parameters;
            }

            public ShopBean getShop() {
                return shop;
            }

            /**
             * Display details of the car: image name, price text, year label, and the outcolor and
             * incolor groups, each a name plus three numbered slots.
             */
            public static class ParametersBean {

                private String mainImgName;
                private String priceVo;
                private String yearsName;
                /**
                 * isremote and days are ints that default to 0 when the reply omits them.
                 */
                private int isremote;
                private int days;
                private String outcolorName;
                /**
                 * The three numbered slots are separate fields, not a list, so a reader must check
                 * each one for null on its own.
                 */
                private String outcolor1;
                private String outcolor2;
                private String outcolor3;
                private String incolorName;
                private String incolor1;
                private String incolor2;
                private String incolor3;

                public String getMainImgName() {
                    return mainImgName;
                }

                public String getPriceVo() {
                    return priceVo;
                }

                public String getYearsName() {
                    return yearsName;
                }

                public int getIsremote() {
                    return isremote;
                }

                public int getDays() {
                    return days;
                }

                public String getOutcolorName() {
                    return outcolorName;
                }

                public String getOutcolor1() {
                    return outcolor1;
                }

                public String getOutcolor2() {
                    return outcolor2;
                }

                public String getOutcolor3() {
                    return outcolor3;
                }

                public String getIncolorName() {
                    return incolorName;
                }

                public String getIncolor1() {
                    return incolor1;
                }

                public String getIncolor2() {
                    return incolor2;
                }

                public String getIncolor3() {
                    return incolor3;
                }
            }

            public static class ShopBean {

                private String name;
                private String address;
                private String detailsImg;
                /**
                 * starLevel is a float here, so a missing value reads as 0.0, not null.
                 */
                private float starLevel;

                public String getName() {
                    return name;
                }

                public String getAddress() {
                    return address;
                }

                public String getDetailsImg() {
                    return detailsImg;
                }

                public float getStarLevel() {
                    return starLevel;
                }
            }
        }
    }
}
