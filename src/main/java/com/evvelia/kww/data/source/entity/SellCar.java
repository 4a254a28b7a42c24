/*
 * Maps the product list of a shop: code, msg, and data with productList. Each entry carries
 * listing fields flat on itself and again in its parameters block and nested shop. The same kind
 * of value can therefore come from two places, for example priceVo on the entry and priceVo in
 * parameters, or shopName and shop.name. Nothing links the two copies, so a reader picks one
 * source and checks it for null. Numbers left out read as 0, and references as null.
 */
package com.evvelia.kww.data.source.entity;

import java.util.List;

/**
 * The cars one shop sells, for its page and the map search.
 */
public class SellCar {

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
         * getProductList returns the stored list, so callers that edit it change this bean; it is
         * null if the key is absent.
         */
        private List<ProductListBean> productList;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class ProductListBean {

            /**
             * id is an int while shopId is a string, so matching an entry to a shop id needs a
             * conversion.
             */
            private int id;
            private String shopId;
            private String title;
            private String vehicleName;
            /**
             * The image field is spelled mianImg here, as in HomeSeekEntity, while the parameters
             * block names it mainImgName.
             */
            private String mianImg;
            private String priceVo;
            /**
             * Prices and spreadPrice are text on both levels, so comparing or adding them needs
             * parsing first.
             */
            private String spreadPrice;
            private String year;
            /**
             * days is an int, so a missing value reads as 0 and cannot be told apart from a real
             * zero.
             */
            private int days;
            private String outcolor;
            /**
             * The colour slots are separate nullable fields, not a list, so a reader checks each
             * one.
             */
            private String outcolor1;
            private String outcolor2;
            private String outcolor3;
            private String incolor;
            private String incolor1;
            private String incolor2;
            private String incolor3;
            /**
             * isConfig, isremote and specialState are plain ints with no named values in this
             * class.
             */
            private int isConfig;
            private int isremote;
            private int specialState;
            private String shopName;
            private String shopImg;
            private String shopAddress;
            /**
             * starLevel on the entry is a string, while the nested ShopBean keeps it as a float.
             * For a rating of 4.5, one reads "4.5" and the other 4.5f, so mixing them needs
             * parsing.
             */
            private String starLevel;
            /**
             * parameters and shop are nested objects, and each may be null when the reply omits
             * it.
             */
            private ParametersBean parameters;
            private ShopBean shop;

            public int getId() {
                return id;
            }

            public String getShopId() {
                return shopId;
            }

            public String getTitle() {
                return title;
            }

            public String getVehicleName() {
                return vehicleName;
            }

            public String getMianImg() {
                return mianImg;
            }

            public String getPriceVo() {
                return priceVo;
            }

            public String getSpreadPrice() {
                return spreadPrice;
            }

            public String getYear() {
                return year;
            }

            public int getDays() {
                return days;
            }

            public String getOutcolor() {
                return outcolor;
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

            public String getIncolor() {
                return incolor;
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

            public int getIsConfig() {
                return isConfig;
            }

            public int getIsremote() {
                return isremote;
            }

            public int getSpecialState() {
                return specialState;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopImg() {
                return shopImg;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public String getStarLevel() {
                return starLevel;
            }

            public ParametersBean getParameters() {
                return parameters;
            }

            public ShopBean getShop() {
                return shop;
            }

            /**
             * The parameters block has no isremote or isConfig; those exist only on the entry.
             */
            public static class ParametersBean {

                private String mainImgName;
                private String priceVo;
                private String spreadPrice;
                /**
                 * yearsName here pairs with year on the entry, and both are text.
                 */
                private String yearsName;
                private int days;
                private String outcolorName;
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

                public String getSpreadPrice() {
                    return spreadPrice;
                }

                public String getYearsName() {
                    return yearsName;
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

            /**
             * The nested shop carries bannerImg, while the entry's flat copy is shopImg; they are
             * separate fields and may differ.
             */
            public static class ShopBean {

                private String name;
                private String address;
                private String bannerImg;
                private float starLevel;

                public String getName() {
                    return name;
                }

                public String getAddress() {
                    return address;
                }

                public String getBannerImg() {
                    return bannerImg;
                }

                public float getStarLevel() {
                    return starLevel;
                }
            }
        }
    }
}
