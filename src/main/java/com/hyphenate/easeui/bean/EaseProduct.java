/*
 * Holds read-only data for one car and its nested groups: Parameters (brand, model, vehicle, car
 * type, coupons, parameter rows, colours) and TbBasicParameterBean. There are no constructors or
 * setters and every field is private. Values can therefore only be filled by reflection or
 * deserialization. The getters are the only way callers read them. Every nested class implements
 * Serializable because Java serialization writes the whole object graph. A nested field of a
 * non-Serializable type would throw NotSerializableException. No serialVersionUID is declared, so
 * the default one is computed from the class shape, and changing fields makes older serialized
 * forms fail with InvalidClassException.
 */
package com.hyphenate.easeui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A car as the car page shows it and as a chat car card carries it (Serializable, and as JSON
 * in a message attribute).
 */
public class EaseProduct implements Serializable {

    /**
     * Unset int fields read 0 and unset object fields read null, so a reader cannot tell a missing
     * value from zero. id here is an int, while CouponBean and VehicleBean hold their ids as
     * String.
     */
    private int id;
    private String title;
    private String number;
    private String details;
    private String configuration;
    /**
     * price is an int, but the price-like fields of Parameters such as priceVo and msrpVo are
     * Strings, and minFinalPrice and maxFinalPrice are ints again. Callers must read each type as
     * declared.
     */
    private int price;
    private int state;
    private int isConfig;
    private int isremote;
    private int shopType;
    private String shopBeginName;
    private String shopEndName;
    /**
     * Both nested groups may be null when absent, so callers must check before reaching into them,
     * for example getParameters().getBrand().getName().
     */
    private Parameters parameters;
    private TbBasicParameterBean tbBasicParameter;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }

    public String getDetails() {
        return details;
    }

    public String getConfiguration() {
        return configuration;
    }

    public int getPrice() {
        return price;
    }

    public int getState() {
        return state;
    }

    public int getIsConfig() {
        return isConfig;
    }

    public int getIsremote() {
        return isremote;
    }

    public int getShopType() {
        return shopType;
    }

    public String getShopBeginName() {
        return shopBeginName;
    }

    public String getShopEndName() {
        return shopEndName;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public TbBasicParameterBean getTbBasicParameter() {
        return tbBasicParameter;
    }

    /**
     * Groups display data for the car. Any field may be null or 0 when the source did not carry
     * it. There is no validation: min/max values are not checked against each other.
     */
    public static class Parameters implements Serializable {

        private String mainImgName;
        private String priceVo;
        private String msrpVo;
        private String spreadPrice;
        private String smallPrice;
        private String largePrice;
        /**
         * Nothing ties these two values together, so minFinalPrice may exceed maxFinalPrice if the
         * data says so.
         */
        private int minFinalPrice;
        private int maxFinalPrice;
        private String yearsName;
        private int days;
        private int isFavorite;
        private int isFinalPrice;
        private int isModelKoubei;
        private int isHavePriceTrend;
        private String carTypeHotRanking;
        private String carTypeKoubeiRanking;
        private String carTypeSaleNumRanking;
        /**
         * These sub-objects are separate Serializable classes, each with its own null-or-filled
         * state.
         */
        private BrandBean brand;
        private ModelBean model;
        private VehicleBean vehicle;
        private CarTypeBean carType;
        /**
         * Lists stay null when absent rather than empty, so iterate only after a null check.
         */
        private List<CouponBean> couponList;
        private List<ParamsListBean> paramList;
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

        public String getMsrpVo() {
            return msrpVo;
        }

        public String getSpreadPrice() {
            return spreadPrice;
        }

        public String getSmallPrice() {
            return smallPrice;
        }

        public String getLargePrice() {
            return largePrice;
        }

        public int getMinFinalPrice() {
            return minFinalPrice;
        }

        public int getMaxFinalPrice() {
            return maxFinalPrice;
        }

        public String getYearsName() {
            return yearsName;
        }

        public int getDays() {
            return days;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public int getIsFinalPrice() {
            return isFinalPrice;
        }

        public int getIsModelKoubei() {
            return isModelKoubei;
        }

        public int getIsHavePriceTrend() {
            return isHavePriceTrend;
        }

        public String getCarTypeHotRanking() {
            return carTypeHotRanking;
        }

        public String getCarTypeKoubeiRanking() {
            return carTypeKoubeiRanking;
        }

        public String getCarTypeSaleNumRanking() {
            return carTypeSaleNumRanking;
        }

        public BrandBean getBrand() {
            return brand;
        }

        public ModelBean getModel() {
            return model;
        }

        public VehicleBean getVehicle() {
            return vehicle;
        }

        public CarTypeBean getCarType() {
            return carType;
        }

        /**
         * Returns the list held in the field itself, not a copy. Changes a caller makes through it
         * are seen by every other holder of this object.
         */
        public List<CouponBean> getCouponList() {
            return couponList;
        }

        public List<ParamsListBean> getParamList() {
            return paramList;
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

        /**
         * One coupon entry. showType and useState are plain ints whose values are not interpreted
         * in this class.
         */
        public static class CouponBean implements Serializable {

            private String id;
            private String name;
            private String details;
            private int showType;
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

            public int getShowType() {
                return showType;
            }

            public int getUseState() {
                return useState;
            }
        }

        /**
         * A single name/value pair. The order of rows is the order of the list as filled.
         */
        public static class ParamsListBean implements Serializable {

            private String paramName;
            private String paramValue;

            public String getParamName() {
                return paramName;
            }

            public String getParamValue() {
                return paramValue;
            }
        }

        public static class BrandBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * name and koubeiScore are Strings. isHaveLightspot is an int flag kept separate from
         * lightspot, so the two are not checked against each other.
         */
        public static class ModelBean implements Serializable {

            private String name;
            private String koubeiScore;
            private int isHaveLightspot;
            private LightspotBean lightspot;

            public String getName() {
                return name;
            }

            public String getKoubeiScore() {
                return koubeiScore;
            }

            public int getIsHaveLightspot() {
                return isHaveLightspot;
            }

            public LightspotBean getLightspot() {
                return lightspot;
            }

            /**
             * Holds only a content String, which may be null.
             */
            public static class LightspotBean implements Serializable {

                private String content;

                public String getContent() {
                    return content;
                }
            }
        }

        /**
         * id and modelId are Strings here, unlike the int id of EaseProduct.
         */
        public static class VehicleBean implements Serializable {

            private String id;
            private String name;
            private String modelId;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getModelId() {
                return modelId;
            }
        }

        public static class CarTypeBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Five Strings with no defaults. Any may be null when absent.
     */
    public static class TbBasicParameterBean implements Serializable {

        private String bodys;
        private String engine;
        private String transmission;
        private String drivingPattern;
        private String combined;

        public String getBodys() {
            return bodys;
        }

        public String getEngine() {
            return engine;
        }

        public String getTransmission() {
            return transmission;
        }

        public String getDrivingPattern() {
            return drivingPattern;
        }

        public String getCombined() {
            return combined;
        }
    }
}
