/*
 * Holds one order-detail reply as read-only fields: a code, then data split into orderInfo and
 * order. orderInfo carries the ordered car, its shop and seller contact, the prices, the status
 * codes and two nested lists. order carries only the order number and two timestamps. Every class
 * here has getters only, with no setters or constructors, so nothing in this code fills the
 * fields. Until something else sets them, object fields read as null and int fields as 0.
 */
package com.evvelia.kww.fragment.order.bean;

import java.util.List;

/**
 * One order: what was ordered and its state (orderInfo), the payment (order), the cars offered
 * for it and similar cars at other shops.
 */
public class OrderDetailBean {

    /**
     * Returned as it is. This bean has no msg field, unlike OrderListItemBean and SaveOrderBean.
     */
    private int code;
    /**
     * Null until filled, so a chain such as getData().getOrderInfo().getName() must check each
     * level.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the reply lacks this part; it is read independently of order.
         */
        private OrderInfoBean orderInfo;
        private OrderBean order;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderInfoBean {

            /**
             * status, invalidStatus and orderType are raw ints; nothing in this class maps them to
             * meanings.
             */
            private int status;
            private int invalidStatus;
            private int orderType;
            /**
             * The same number is also held in OrderBean.orderNumber, and nothing here keeps the
             * two in step.
             */
            private String orderNumber;
            /**
             * orderPrice and minPrice are Strings here, while OrderListItemBean holds orderPrice
             * as an int, so code shared between list and detail must convert between them.
             */
            private String orderPrice;
            private String minPrice;
            private String name;
            private String remark;
            /**
             * Both arrival times are kept as unparsed Strings, with no check that the begin time
             * comes before the end time.
             */
            private String arrivalBeginTime;
            private String arrivalEndTime;
            private String priceType;
            private String seeType;
            private String driveType;
            private String otherType;
            private String productNumber;
            private String productTitle;
            private String productMainImg;
            private String productShopName;
            private String productOutColorName;
            private String productInColorName;
            private String shopAddress;
            /**
             * Shop and seller contact details are plain Strings, with no format check.
             */
            private String shopPhone;
            private String saleName;
            private String saleMobile;
            /**
             * The field name ends in Bean, unlike similarProductList, and its getter follows that
             * name.
             */
            private List<ProductListBean> productListBean;
            private List<SimilarProductListBean> similarProductList;

            public int getStatus() {
                return status;
            }

            public int getInvalidStatus() {
                return invalidStatus;
            }

            public int getOrderType() {
                return orderType;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public String getArrivalBeginTime() {
                return arrivalBeginTime;
            }

            public String getArrivalEndTime() {
                return arrivalEndTime;
            }

            public String getPriceType() {
                return priceType;
            }

            public String getSeeType() {
                return seeType;
            }

            public String getDriveType() {
                return driveType;
            }

            public String getOtherType() {
                return otherType;
            }

            public String getProductNumber() {
                return productNumber;
            }

            public String getProductTitle() {
                return productTitle;
            }

            public String getProductMainImg() {
                return productMainImg;
            }

            public String getProductShopName() {
                return productShopName;
            }

            public String getProductOutColorName() {
                return productOutColorName;
            }

            public String getProductInColorName() {
                return productInColorName;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public String getShopPhone() {
                return shopPhone;
            }

            public String getSaleName() {
                return saleName;
            }

            public String getSaleMobile() {
                return saleMobile;
            }

            /**
             * Returns the stored list itself, not a copy, so a caller that changes it changes this
             * bean. It is null when absent, which differs from an empty list.
             */
            public List<ProductListBean> getProductListBean() {
                return productListBean;
            }

            /**
             * Also returns the list itself; callers must tell null apart from empty.
             */
            public List<SimilarProductListBean> getSimilarProductList() {
                return similarProductList;
            }

            /**
             * One car offered for the order. It repeats the product fields of OrderInfoBean and
             * adds its own productId and status, so each car in the list can differ from the
             * order's main product.
             */
            public static class ProductListBean {

                private int productId;
                private String productTitle;
                private String productMainImg;
                private String productShopName;
                private String productOutColorName;
                private String productInColorName;
                /**
                 * A String here as well, so its price can be shown without parsing but not
                 * compared numerically.
                 */
                private String minPrice;
                private String priceType;
                private String seeType;
                private String driveType;
                private String otherType;
                /**
                 * Per-car status, separate from the order's status field.
                 */
                private int status;

                public int getProductId() {
                    return productId;
                }

                public String getProductTitle() {
                    return productTitle;
                }

                public String getProductMainImg() {
                    return productMainImg;
                }

                public String getProductShopName() {
                    return productShopName;
                }

                public String getProductOutColorName() {
                    return productOutColorName;
                }

                public String getProductInColorName() {
                    return productInColorName;
                }

                public String getMinPrice() {
                    return minPrice;
                }

                public String getPriceType() {
                    return priceType;
                }

                public String getSeeType() {
                    return seeType;
                }

                public String getDriveType() {
                    return driveType;
                }

                public String getOtherType() {
                    return otherType;
                }

                public int getStatus() {
                    return status;
                }
            }

            /**
             * Holds just a shop name, phone and lowest price per entry, with no product id to link
             * back to a car.
             */
            public static class SimilarProductListBean {

                private String productShopName;
                private String shopPhone;
                private String minPrice;

                public String getProductShopName() {
                    return productShopName;
                }

                public String getShopPhone() {
                    return shopPhone;
                }

                public String getMinPrice() {
                    return minPrice;
                }
            }
        }

        /**
         * Holds the times as Strings, not parsed. payTime and orderTime are read independently,
         * and either one can be null.
         */
        public static class OrderBean {

            private String orderNumber;
            private String orderTime;
            private String payTime;

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public String getPayTime() {
                return payTime;
            }
        }
    }
}
