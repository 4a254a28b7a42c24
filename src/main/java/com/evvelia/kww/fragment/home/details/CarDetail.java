/*
 * Holds one car detail reply: a status code and message, plus a payload with the product, the
 * video link and its length, the detail picture URLs, the selling shop and related news items.
 * Every class here has getters only, so callers can read the parsed values but not change them. A
 * field the reply leaves out reads as null for objects and 0 for numbers. ShopBean sits directly
 * under CarDetail, beside DataBean, even though DataBean's shop field uses it.
 */
package com.evvelia.kww.fragment.home.details;

import com.hyphenate.easeui.bean.EaseProduct;
import java.util.ArrayList;
import java.util.List;

/**
 * One car's page: the car, its video and detail pictures, the shop that sells it and related
 * news.
 */
public class CarDetail {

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

        private EaseProduct product;
        private String video;
        /**
         * Kept as text, so any length shown to the user is passed through exactly as the reply
         * gives it.
         */
        private String videosTime;
        /**
         * Declared as ArrayList rather than List, so callers can hand it on where an ArrayList is
         * specifically required without copying it.
         */
        private ArrayList<String> detailsImg;
        private ShopBean shop;
        /**
         * Null when the reply has no news; callers must check it before iterating.
         */
        private List<NewsListBean> newsList;

        public EaseProduct getProduct() {
            return product;
        }

        public String getVideo() {
            return video;
        }

        public String getVideosTime() {
            return videosTime;
        }

        public ArrayList<String> getDetailsImg() {
            return detailsImg;
        }

        public ShopBean getShop() {
            return shop;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        /**
         * One related news item; type, showType and contentType are plain ints whose meanings are
         * not defined in this class.
         */
        public static class NewsListBean {

            private String id;
            private int type;
            private int showType;
            private int contentType;
            private String title;
            private String content;
            private String username;
            private String pic;
            private String url;
            private String shareUrl;
            private int browseCount;
            private String videosTime;
            /**
             * Either list may be null or empty, independently of pic and url.
             */
            private List<String> imgList;
            private List<String> labelList;
            /**
             * Nested ids the item carries; null when the reply sends no params object.
             */
            private ParamsBean params;

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getShowType() {
                return showType;
            }

            public int getContentType() {
                return contentType;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getUsername() {
                return username;
            }

            public String getPic() {
                return pic;
            }

            public String getUrl() {
                return url;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public int getBrowseCount() {
                return browseCount;
            }

            public String getVideosTime() {
                return videosTime;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public List<String> getLabelList() {
                return labelList;
            }

            public ParamsBean getParams() {
                return params;
            }

            /**
             * All ids here are Strings, while newsType is an int.
             */
            public static class ParamsBean {

                private String brandName;
                private String modelName;
                private String shopId;
                private String productId;
                private String newsId;
                private int newsType;

                public String getBrandName() {
                    return brandName;
                }

                public String getModelName() {
                    return modelName;
                }

                public String getShopId() {
                    return shopId;
                }

                public String getProductId() {
                    return productId;
                }

                public String getNewsId() {
                    return newsId;
                }

                public int getNewsType() {
                    return newsType;
                }
            }
        }
    }

    /**
     * A static nested class of CarDetail, so other code refers to it as CarDetail.ShopBean, not
     * through DataBean.
     */
    public static class ShopBean {

        private String id;
        private String name;
        private String address;
        private String bannerImg;
        private String brandImg;
        private String customService;
        /**
         * Both coordinates default to 0.0 when missing, so an absent location cannot be told apart
         * from a real 0,0 point.
         */
        private double latitude;
        private double longitude;
        private int type;
        private int sameBrandRanking;
        /**
         * An int rather than a boolean, so callers compare it with a number; this class gives its
         * values no meaning.
         */
        private int isHaveCoupon;

        public String getId() {
            return id;
        }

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

        public String getCustomService() {
            return customService;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getType() {
            return type;
        }

        public int getSameBrandRanking() {
            return sameBrandRanking;
        }

        public int getIsHaveCoupon() {
            return isHaveCoupon;
        }

        public static class PhoneBean {
        }
    }
}
