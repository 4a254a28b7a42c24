/*
 * Plain data holder for a nested result: a top-level code and message plus a DataBean that carries
 * one KoubeiScoreBean and a list of KoubeilistBean entries, each entry able to link to a UserBean.
 * No method computes anything. Every getter returns the reference it holds and every setter
 * overwrites it, so whoever fills the object and whoever reads it share the same nested lists and
 * beans. Fields can be set in any order. Any field never set keeps its Java default: null for
 * references, 0 for int. Many fields are typed Object, so their runtime type depends entirely on
 * what was assigned.
 */
package com.evvelia.kww.data.source.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Top of the tree. The payload lives in data, while code and msg sit beside it with no check
 * linking them, so a reader must inspect code itself before trusting data.
 */
public class KouBeiListEntity {

    /**
     * Stays 0 until setCode runs, so an instance that was never filled looks the same as one whose
     * code was explicitly set to 0.
     */
    private int code;
    private String msg;
    /**
     * Null until set, so getData can return null, and a chain such as getData().getKoubeilist()
     * must guard both levels.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Null until set and never compared with code, so a non-null message says nothing by itself
     * about success.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference given, so later changes made through the caller's DataBean are visible
     * here too.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so new KouBeiListEntity.DataBean() works without any enclosing
     * KouBeiListEntity instance.
     */
    public static class DataBean {

        /**
         * Independent of koubeilist below, so a DataBean with a list but no score object, or the
         * reverse, is a state readers must handle.
         */
        private KoubeiScoreBean koubeiScore;
        /**
         * The list object is held exactly as passed in and no copy is made on set or get, so
         * adding to the list returned by getKoubeilist changes this bean's contents.
         */
        private List<KoubeilistBean> koubeilist;

        public KoubeiScoreBean getKoubeiScore() {
            return koubeiScore;
        }

        public void setKoubeiScore(KoubeiScoreBean koubeiScore) {
            this.koubeiScore = koubeiScore;
        }

        public List<KoubeilistBean> getKoubeilist() {
            return koubeilist;
        }

        public void setKoubeilist(List<KoubeilistBean> koubeilist) {
            this.koubeilist = koubeilist;
        }

        /**
         * Summary values for one model plus a topScoreList of TopScoreListBean entries that reuse
         * five of the same field names. The two classes are separate, so no value flows from one
         * to the other unless calling code copies it.
         */
        public static class KoubeiScoreBean {

            private String modelId;
            /**
             * Text, not a number. Compared as strings the order is lexical, so "9.5" sorts after
             * "10.0"; parse it before ordering or arithmetic.
             */
            private String score;
            /**
             * Declared as Object, unlike the String fields beside it, so a caller must check its
             * runtime type before casting to String; a blind cast throws ClassCastException for
             * any other type.
             */
            private Object modelImgUrl;
            private String modelName;
            private String brandName;
            /**
             * Also text. Nothing here ties scoreVo to score, so the two can disagree and neither
             * is derived from the other.
             */
            private String scoreVo;
            /**
             * Null until set, so an empty list and a missing one are different states a reader
             * must check separately.
             */
            private List<TopScoreListBean> topScoreList;

            public String getScoreVo() {
                return scoreVo;
            }

            public void setScoreVo(String scoreVo) {
                this.scoreVo = scoreVo;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getModelId() {
                return modelId;
            }

            public void setModelId(String modelId) {
                this.modelId = modelId;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public Object getModelImgUrl() {
                return modelImgUrl;
            }

            public void setModelImgUrl(Object modelImgUrl) {
                this.modelImgUrl = modelImgUrl;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public List<TopScoreListBean> getTopScoreList() {
                return topScoreList;
            }

            public void setTopScoreList(List<TopScoreListBean> topScoreList) {
                this.topScoreList = topScoreList;
            }

            /**
             * Has the same five String fields as its enclosing KoubeiScoreBean but no modelImgUrl
             * and no topScoreList, so entries in the list cannot nest further.
             */
            public static class TopScoreListBean {

                private String modelId;
                /**
                 * Kept as a String, so Double.parseDouble("4.5") gives 4.5, while an unset field
                 * is null and makes that same call throw NullPointerException.
                 */
                private String score;
                private String modelName;
                private String brandName;
                private String scoreVo;

                public String getScoreVo() {
                    return scoreVo;
                }

                public void setScoreVo(String scoreVo) {
                    this.scoreVo = scoreVo;
                }

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public String getModelName() {
                    return modelName;
                }

                public void setModelName(String modelName) {
                    this.modelName = modelName;
                }

                public String getModelId() {
                    return modelId;
                }

                public void setModelId(String modelId) {
                    this.modelId = modelId;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }
            }
        }

        /**
         * One entry of koubeilist. The accessors for the four int ratings come before the
         * remaining field declarations, which Java allows because declaration order inside a class
         * does not affect access from methods.
         */
        public static class KoubeilistBean {
            /**
             * The four rating fields are int, so an entry never given them reads as 0 rather than
             * null, and a real rating of 0 cannot be told apart from a missing one.
             */
            private int performance; //动力评分
            private int practicability; //实用性
            private int comfortable; //舒适性
            private int design; //设计评分

            public int getPerformance() {
                return performance;
            }

            /**
             * Accepts any int and enforces no range, so negative or oversized ratings are stored
             * and returned unchanged; the same holds for the other three rating setters.
             */
            public void setPerformance(int performance) {
                this.performance = performance;
            }

            public int getPracticability() {
                return practicability;
            }

            public void setPracticability(int practicability) {
                this.practicability = practicability;
            }

            public int getComfortable() {
                return comfortable;
            }

            public void setComfortable(int comfortable) {
                this.comfortable = comfortable;
            }

            public int getDesign() {
                return design;
            }

            public void setDesign(int design) {
                this.design = design;
            }

            /**
             * Identifiers here are Strings, so equality must use equals rather than ==; two ids
             * with the same text can be distinct objects.
             */
            private String id;
            private String vehicleId;
            private String modelId;
            private String placeId;
            /**
             * starLevel and the outer, inner, control, power, combined, comfort and space fields
             * with their Star partners are all Object. They may hold a number, text or null, so
             * arithmetic on them first needs an instanceof Number check.
             */
            private Object starLevel;
            private String title;
            /**
             * Prices are text, so adding two with + concatenates them: "12.5" + "12.5" gives
             * "12.512.5" rather than 25; parse each first.
             */
            private String finalPrice;
            private String combinedPre;
            private Object buyCarTime;
            private Object shopId;
            private String chooseCause;
            private String mostDissatisfied;
            /**
             * Accessor names follow this field's spelling exactly, so renaming the field without
             * getMostSatisfatory and setMostSatisfatory breaks the getX/setX pairing that
             * property-style access relies on.
             */
            private String mostSatisfatory;
            private Object outer;
            private Object outerStar;
            private Object inner;
            private Object innerStar;
            private Object control;
            private Object controlStar;
            private Object power;
            private Object powerStar;
            private Object combined;
            private Object combinedStar;
            private Object comfort;
            private Object comfortStar;
            private Object space;
            private Object spaceStar;
            private Object state;
            /**
             * status is an int while state above is Object. The two are stored independently and
             * nothing here keeps them consistent.
             */
            private int status;
            private Object remark;
            private Object userid;
            /**
             * Plain int with no named constants in this class, so it reads 0 when unset and its
             * values carry no meaning here beyond the number stored.
             */
            private int spiderBy;
            private Object contenturl;
            /**
             * createTime is a String while buyCarTime and updateTime are Object, so the time
             * values cannot be compared with one another without converting each first; no parsing
             * happens on set or get.
             */
            private String createTime;
            private Object buyCarTimeStr;
            private Object updateTime;
            /**
             * images and listImgs are filled separately and setting one never updates the other,
             * so code that shows pictures must pick which one it reads.
             */
            private String images;
            private Object brand;
            private Object model;
            private Object vehicle;
            /**
             * Null until set, so getUser().getUsername() on an entry without a user throws
             * NullPointerException.
             */
            private UserBean user;
            /**
             * Typed as ArrayList rather than List, so setListImgs accepts only ArrayList or its
             * subclasses. A list from Arrays.asList is a different class and must be copied into a
             * new ArrayList first.
             */
            private ArrayList<String> listImgs;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVehicleId() {
                return vehicleId;
            }

            public void setVehicleId(String vehicleId) {
                this.vehicleId = vehicleId;
            }

            public String getModelId() {
                return modelId;
            }

            public void setModelId(String modelId) {
                this.modelId = modelId;
            }

            public String getPlaceId() {
                return placeId;
            }

            public void setPlaceId(String placeId) {
                this.placeId = placeId;
            }

            public Object getStarLevel() {
                return starLevel;
            }

            public void setStarLevel(Object starLevel) {
                this.starLevel = starLevel;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getFinalPrice() {
                return finalPrice;
            }

            public void setFinalPrice(String finalPrice) {
                this.finalPrice = finalPrice;
            }

            public String getCombinedPre() {
                return combinedPre;
            }

            public void setCombinedPre(String combinedPre) {
                this.combinedPre = combinedPre;
            }

            public Object getBuyCarTime() {
                return buyCarTime;
            }

            public void setBuyCarTime(Object buyCarTime) {
                this.buyCarTime = buyCarTime;
            }

            public Object getShopId() {
                return shopId;
            }

            public void setShopId(Object shopId) {
                this.shopId = shopId;
            }

            public String getChooseCause() {
                return chooseCause;
            }

            public void setChooseCause(String chooseCause) {
                this.chooseCause = chooseCause;
            }

            public String getMostDissatisfied() {
                return mostDissatisfied;
            }

            public void setMostDissatisfied(String mostDissatisfied) {
                this.mostDissatisfied = mostDissatisfied;
            }

            public String getMostSatisfatory() {
                return mostSatisfatory;
            }

            public void setMostSatisfatory(String mostSatisfatory) {
                this.mostSatisfatory = mostSatisfatory;
            }

            public Object getOuter() {
                return outer;
            }

            public void setOuter(Object outer) {
                this.outer = outer;
            }

            public Object getOuterStar() {
                return outerStar;
            }

            public void setOuterStar(Object outerStar) {
                this.outerStar = outerStar;
            }

            public Object getInner() {
                return inner;
            }

            public void setInner(Object inner) {
                this.inner = inner;
            }

            public Object getInnerStar() {
                return innerStar;
            }

            public void setInnerStar(Object innerStar) {
                this.innerStar = innerStar;
            }

            public Object getControl() {
                return control;
            }

            public void setControl(Object control) {
                this.control = control;
            }

            public Object getControlStar() {
                return controlStar;
            }

            public void setControlStar(Object controlStar) {
                this.controlStar = controlStar;
            }

            public Object getPower() {
                return power;
            }

            public void setPower(Object power) {
                this.power = power;
            }

            public Object getPowerStar() {
                return powerStar;
            }

            public void setPowerStar(Object powerStar) {
                this.powerStar = powerStar;
            }

            public Object getCombined() {
                return combined;
            }

            public void setCombined(Object combined) {
                this.combined = combined;
            }

            public Object getCombinedStar() {
                return combinedStar;
            }

            public void setCombinedStar(Object combinedStar) {
                this.combinedStar = combinedStar;
            }

            public Object getComfort() {
                return comfort;
            }

            public void setComfort(Object comfort) {
                this.comfort = comfort;
            }

            public Object getComfortStar() {
                return comfortStar;
            }

            public void setComfortStar(Object comfortStar) {
                this.comfortStar = comfortStar;
            }

            public Object getSpace() {
                return space;
            }

            public void setSpace(Object space) {
                this.space = space;
            }

            public Object getSpaceStar() {
                return spaceStar;
            }

            public void setSpaceStar(Object spaceStar) {
                this.spaceStar = spaceStar;
            }

            public Object getState() {
                return state;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public Object getUserid() {
                return userid;
            }

            public void setUserid(Object userid) {
                this.userid = userid;
            }

            public int getSpiderBy() {
                return spiderBy;
            }

            public void setSpiderBy(int spiderBy) {
                this.spiderBy = spiderBy;
            }

            public Object getContenturl() {
                return contenturl;
            }

            public void setContenturl(Object contenturl) {
                this.contenturl = contenturl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getBuyCarTimeStr() {
                return buyCarTimeStr;
            }

            public void setBuyCarTimeStr(Object buyCarTimeStr) {
                this.buyCarTimeStr = buyCarTimeStr;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public Object getBrand() {
                return brand;
            }

            public void setBrand(Object brand) {
                this.brand = brand;
            }

            public Object getModel() {
                return model;
            }

            public void setModel(Object model) {
                this.model = model;
            }

            public Object getVehicle() {
                return vehicle;
            }

            public void setVehicle(Object vehicle) {
                this.vehicle = vehicle;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public ArrayList<String> getListImgs() {
                return listImgs;
            }

            public void setListImgs(ArrayList<String> listImgs) {
                this.listImgs = listImgs;
            }

            /**
             * User record attached to a KoubeilistBean. Only username and userImg are String and
             * the rest are Object, so reading the others as text takes String.valueOf or a checked
             * cast, and String.valueOf turns a null into the text "null".
             */
            public static class UserBean {

                /**
                 * Object, like the entry's userid, so a match must account for runtime type: an
                 * Integer 5 and a String "5" are not equal under equals, so compare after
                 * converting both to text.
                 */
                private Object id;
                private String username;
                private Object mobile;
                private Object password;
                private Object remark;
                private Object state;
                private String userImg;
                private Object userStatus;
                private Object userType;
                private Object unionId;
                private Object easemobId;
                private Object type;
                private Object createTime;
                private Object updateTime;
                private Object token;
                private Object authToken;
                /**
                 * favoriteNum, commentNum, wishNum and orderNum are Object rather than int, so a
                 * missing count stays null instead of 0 and must be checked before use as a
                 * number.
                 */
                private Object favoriteNum;
                private Object commentNum;
                private Object wishNum;
                private Object orderNum;
                /**
                 * isBingDing and flag hold whatever was assigned. A Boolean test must check
                 * instanceof Boolean first, because a String "true" is not a Boolean.
                 */
                private Object isBingDing;
                private Object flag;
                private Object wx;
                private Object pc;
                private Object phone;
                private Object shopId;
                private Object userSaveWishDate;
                private Object saleId;
                private Object name;
                private Object telPhone;
                private Object deviceToken;

                public Object getId() {
                    return id;
                }

                public void setId(Object id) {
                    this.id = id;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public Object getMobile() {
                    return mobile;
                }

                public void setMobile(Object mobile) {
                    this.mobile = mobile;
                }

                public Object getPassword() {
                    return password;
                }

                public void setPassword(Object password) {
                    this.password = password;
                }

                public Object getRemark() {
                    return remark;
                }

                public void setRemark(Object remark) {
                    this.remark = remark;
                }

                public Object getState() {
                    return state;
                }

                public void setState(Object state) {
                    this.state = state;
                }

                public String getUserImg() {
                    return userImg;
                }

                public void setUserImg(String userImg) {
                    this.userImg = userImg;
                }

                public Object getUserStatus() {
                    return userStatus;
                }

                public void setUserStatus(Object userStatus) {
                    this.userStatus = userStatus;
                }

                public Object getUserType() {
                    return userType;
                }

                public void setUserType(Object userType) {
                    this.userType = userType;
                }

                public Object getUnionId() {
                    return unionId;
                }

                public void setUnionId(Object unionId) {
                    this.unionId = unionId;
                }

                public Object getEasemobId() {
                    return easemobId;
                }

                public void setEasemobId(Object easemobId) {
                    this.easemobId = easemobId;
                }

                public Object getType() {
                    return type;
                }

                public void setType(Object type) {
                    this.type = type;
                }

                public Object getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(Object createTime) {
                    this.createTime = createTime;
                }

                public Object getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }

                public Object getToken() {
                    return token;
                }

                public void setToken(Object token) {
                    this.token = token;
                }

                public Object getAuthToken() {
                    return authToken;
                }

                public void setAuthToken(Object authToken) {
                    this.authToken = authToken;
                }

                public Object getFavoriteNum() {
                    return favoriteNum;
                }

                public void setFavoriteNum(Object favoriteNum) {
                    this.favoriteNum = favoriteNum;
                }

                public Object getCommentNum() {
                    return commentNum;
                }

                public void setCommentNum(Object commentNum) {
                    this.commentNum = commentNum;
                }

                public Object getWishNum() {
                    return wishNum;
                }

                public void setWishNum(Object wishNum) {
                    this.wishNum = wishNum;
                }

                public Object getOrderNum() {
                    return orderNum;
                }

                public void setOrderNum(Object orderNum) {
                    this.orderNum = orderNum;
                }

                public Object getIsBingDing() {
                    return isBingDing;
                }

                public void setIsBingDing(Object isBingDing) {
                    this.isBingDing = isBingDing;
                }

                public Object getFlag() {
                    return flag;
                }

                public void setFlag(Object flag) {
                    this.flag = flag;
                }

                public Object getWx() {
                    return wx;
                }

                public void setWx(Object wx) {
                    this.wx = wx;
                }

                public Object getPc() {
                    return pc;
                }

                public void setPc(Object pc) {
                    this.pc = pc;
                }

                public Object getPhone() {
                    return phone;
                }

                public void setPhone(Object phone) {
                    this.phone = phone;
                }

                public Object getShopId() {
                    return shopId;
                }

                public void setShopId(Object shopId) {
                    this.shopId = shopId;
                }

                public Object getUserSaveWishDate() {
                    return userSaveWishDate;
                }

                public void setUserSaveWishDate(Object userSaveWishDate) {
                    this.userSaveWishDate = userSaveWishDate;
                }

                public Object getSaleId() {
                    return saleId;
                }

                public void setSaleId(Object saleId) {
                    this.saleId = saleId;
                }

                public Object getName() {
                    return name;
                }

                public void setName(Object name) {
                    this.name = name;
                }

                public Object getTelPhone() {
                    return telPhone;
                }

                public void setTelPhone(Object telPhone) {
                    this.telPhone = telPhone;
                }

                /**
                 * Like every accessor in this class, it does no validation, so whatever object is
                 * passed to setDeviceToken is returned unchanged by this getter.
                 */
                public Object getDeviceToken() {
                    return deviceToken;
                }

                public void setDeviceToken(Object deviceToken) {
                    this.deviceToken = deviceToken;
                }
            }
        }
    }
}
