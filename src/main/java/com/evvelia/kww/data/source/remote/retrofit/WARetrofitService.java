/*
 * Describes the client's remote API as one Retrofit interface: each abstract method names an
 * endpoint path, an HTTP verb and how its arguments are encoded, and Retrofit builds the
 * implementation at runtime from these annotations. Most methods post form fields and return an
 * RxJava Observable that parses the response into an entity class, so nothing is sent until a
 * caller subscribes; the one GET returns a Call that runs only when executed or enqueued. The
 * interface holds no state, and the signed-in user is identified only by what each caller passes,
 * either as loginid or token form fields or as four request headers.
 */
package com.evvelia.kww.data.source.remote.retrofit;

import com.hyphenate.easeui.bean.EaseSaleCarListBean;
import com.evvelia.kww.bpart.bean.AttentionBean;
import com.evvelia.kww.bpart.bean.BrandBean;
import com.evvelia.kww.bpart.bean.BrowseFootBean;
import com.evvelia.kww.bpart.bean.CityPlaceBean;
import com.evvelia.kww.bpart.bean.ExposureDataBean;
import com.evvelia.kww.bpart.bean.FavoriteCarListBean;
import com.evvelia.kww.bpart.bean.FindAllListDataBean;
import com.evvelia.kww.bpart.bean.FindCarInfoBean;
import com.evvelia.kww.bpart.bean.FindQuoteBean;
import com.evvelia.kww.bpart.bean.FindSaleInfo;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.HomeDataBean;
import com.evvelia.kww.bpart.bean.HotSearchBean;
import com.evvelia.kww.bpart.bean.KeywordConnectBean;
import com.evvelia.kww.bpart.bean.MessageNoticeEntity;
import com.evvelia.kww.bpart.bean.MessageUnreadNumEntity;
import com.evvelia.kww.bpart.bean.ProductAddressBean;
import com.evvelia.kww.bpart.bean.RefreshUiEntity;
import com.evvelia.kww.bpart.bean.SalerInfoBean;
import com.evvelia.kww.bpart.bean.ShopConditionBean;
import com.evvelia.kww.bpart.bean.ShopSalerInfoBean;
import com.evvelia.kww.bpart.bean.UserChatBean;
import com.evvelia.kww.bpart.bean.UserDetailInfoBean;
import com.evvelia.kww.bpart.bean.WholeSearchBean;
import com.evvelia.kww.bpart.bean.WxBrowseFootBean;
import com.evvelia.kww.data.source.entity.ActivityInfoBean;
import com.evvelia.kww.data.source.entity.AlwaysGetList;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.BrandVehicleCarEntity;
import com.evvelia.kww.data.source.entity.CarConditionParamEntity;
import com.evvelia.kww.data.source.entity.CarNumEntity;
import com.evvelia.kww.data.source.entity.CelerityLogin;
import com.evvelia.kww.data.source.entity.CityEntity;
import com.evvelia.kww.data.source.entity.CityListEntity;
import com.evvelia.kww.data.source.entity.Collect;
import com.evvelia.kww.data.source.entity.CollectInformationBean;
import com.evvelia.kww.data.source.entity.CommentEntity;
import com.evvelia.kww.data.source.entity.CommentShop;
import com.evvelia.kww.data.source.entity.ConfigBean;
import com.evvelia.kww.data.source.entity.CrazeEntity;
import com.evvelia.kww.data.source.entity.DeleteComment;
import com.evvelia.kww.data.source.entity.DeletePrice;
import com.evvelia.kww.data.source.entity.FinalPriceEntity;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.FindGeneralize;
import com.evvelia.kww.data.source.entity.FindWishListBean;
import com.evvelia.kww.data.source.entity.FromEaseIdFindSaleInfoBean;
import com.evvelia.kww.data.source.entity.Generalize;
import com.evvelia.kww.data.source.entity.GetBrand;
import com.evvelia.kww.data.source.entity.GetRecords;
import com.evvelia.kww.data.source.entity.HomeEntity;
import com.evvelia.kww.data.source.entity.IdeaInformationListBean;
import com.evvelia.kww.data.source.entity.InformationCommentBean;
import com.evvelia.kww.data.source.entity.JudgeLogin;
import com.evvelia.kww.data.source.entity.KouBeiDetailEntity;
import com.evvelia.kww.data.source.entity.KouBeiListEntity;
import com.evvelia.kww.data.source.entity.LeaveMessageTypeBean;
import com.evvelia.kww.data.source.entity.LoginEntity;
import com.evvelia.kww.data.source.entity.Logout;
import com.evvelia.kww.data.source.entity.ModelListEntity;
import com.evvelia.kww.data.source.entity.OneKeyCarListBean;
import com.evvelia.kww.data.source.entity.PreferenceEntity;
import com.evvelia.kww.data.source.entity.Price;
import com.evvelia.kww.data.source.entity.PublishKouBeiEntity;
import com.evvelia.kww.data.source.entity.RadiusBean;
import com.evvelia.kww.data.source.entity.Recommend;
import com.evvelia.kww.data.source.entity.RecordInformationBean;
import com.evvelia.kww.data.source.entity.RegisterEntity;
import com.evvelia.kww.data.source.entity.ResetPassword;
import com.evvelia.kww.data.source.entity.SaveComment;
import com.evvelia.kww.data.source.entity.SaveGeneralize;
import com.evvelia.kww.data.source.entity.SaveRecords;
import com.evvelia.kww.data.source.entity.SaveWishListBean;
import com.evvelia.kww.data.source.entity.SearchShopBean;
import com.evvelia.kww.data.source.entity.Seek;
import com.evvelia.kww.data.source.entity.SeekBrandSeries;
import com.evvelia.kww.data.source.entity.SeekSeriesModel;
import com.evvelia.kww.data.source.entity.SeekSeriesModelTypeColor;
import com.evvelia.kww.data.source.entity.SellCar;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.data.source.entity.ServiceBean;
import com.evvelia.kww.data.source.entity.SettingPassword;
import com.evvelia.kww.data.source.entity.ShopComment;
import com.evvelia.kww.data.source.entity.ShopModelListBean;
import com.evvelia.kww.data.source.entity.StrictEntity;
import com.evvelia.kww.data.source.entity.UndateUser;
import com.evvelia.kww.data.source.entity.UpLoadImg;
import com.evvelia.kww.data.source.entity.UserInfoBean;
import com.evvelia.kww.data.source.entity.UserStateBean;
import com.evvelia.kww.data.source.entity.VehicleListEntity;
import com.evvelia.kww.data.source.entity.Version;
import com.evvelia.kww.data.source.entity.WXBindingPhone;
import com.evvelia.kww.data.source.entity.WXLogin;
import com.evvelia.kww.data.source.entity.WeChatPayEntity;
import com.evvelia.kww.data.source.entity.WishiListBrandBean;
import com.evvelia.kww.data.source.event.AllCityListEntity;
import com.evvelia.kww.fragment.home.compare.bean.CarListBean;
import com.evvelia.kww.fragment.home.craze.CarTypeEntity;
import com.evvelia.kww.fragment.home.craze.RankingEntity;
import com.evvelia.kww.fragment.home.craze.RankingParamsEntity;
import com.evvelia.kww.fragment.home.craze.RankingTypeEntity;
import com.evvelia.kww.fragment.home.details.CarDetail;
import com.evvelia.kww.fragment.home.details.CarDetailImgEntity;
import com.evvelia.kww.fragment.home.details.MatchingColorEntity;
import com.evvelia.kww.fragment.home.information.bean.CollectBean;
import com.evvelia.kww.fragment.home.information.bean.CommentDetailBean;
import com.evvelia.kww.fragment.home.information.bean.InformationCommentListBean;
import com.evvelia.kww.fragment.home.information.bean.InformationDetailBean;
import com.evvelia.kww.fragment.home.information.bean.InformationListBean;
import com.evvelia.kww.fragment.home.information.bean.RecommendListBean;
import com.evvelia.kww.fragment.home.information.bean.VideoListBean;
import com.evvelia.kww.fragment.my.coupon.ShopCouponBean;
import com.evvelia.kww.fragment.order.bean.OrderDetailBean;
import com.evvelia.kww.fragment.order.bean.OrderListItemBean;
import com.evvelia.kww.fragment.order.bean.SaveOrderBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit instantiates this through Retrofit.create, so every method must carry exactly one HTTP
 * method annotation, and each parameter must be annotated with Field, Header, Path, Query or Body.
 * FormUrlEncoded needs at least one Field parameter, which is why the parameterless POSTs leave it
 * off, and Body parameters cannot be combined with form encoding. A path with a leading slash
 * resolves against the host root of the base URL, while one without a slash is appended to the
 * base URL's own path. Headers annotations add fixed values, and Header parameters add per-call
 * values; a null argument drops that header or field entirely.
 */
public interface WARetrofitService {
    /**登录-----start*/
    //登录
    @FormUrlEncoded
    @POST("/front/login")
    Observable<LoginEntity> login(@Field("mobile") String mobile, @Field("token") String token, @Field("password") String password, @Field("deviceToken") String deviceToken);

    //快速解析-一键登录
    @FormUrlEncoded
    @POST("/front/v3/repidLogin")
    Observable<LoginEntity> oneKeyLogin(@Field("token") String token, @Field("deviceToken") String deviceToken);

    //快速登录
    @FormUrlEncoded
    @POST("/front/repidLogin")
    Observable<CelerityLogin> celerityLogin(@Field("mobile") String mobile, @Field("smsCode") String smsCode, @Field("token") String token, @Field("deviceToken") String deviceToken);

    //注册
    @FormUrlEncoded
    @POST("/front/register")
    Observable<RegisterEntity> register(@Field("mobile") String mobile, @Field("password") String password, @Field("smsCode") String smsCode, @Field("deviceToken") String deviceToken);

    //发送验证码
    @FormUrlEncoded
    @POST("/front/sendSMS")
    Observable<SendMsg> sendMsg(@Field("phone") String phone);

    //根据城市名获取城市信息
    @FormUrlEncoded
    @POST("/front/findPlaceListByCityName")
    Observable<CityEntity> city(@Field("cityName") String cityName);

    //登录后设置密码
    @FormUrlEncoded
    @POST("/front/loginLaterUpdateFrontPassword")
    Observable<SettingPassword> settingPassword(@Field("phone") String phone, @Field("smsCode") String smsCode, @Field("password") String password, @Field("loginId") String loginId);

    //根据用户登录id查询用户当前状态--查询用户是否被封
    @POST("/front/changeUserStatus")
    @FormUrlEncoded
    Observable<UserStateBean> changeUserState(@Field("token") String token);

    /**提交单个车源反馈*/
    @POST("/front/saveCarFeedback")
    @FormUrlEncoded
    @Headers("flag:0")
    Observable<RefreshUiEntity> saveCarFeedback(@Field("loginid") String loginid,
                                                @Field("productId") String productId,
                                                @Field("typeIds") List<String> typeIds);
    /**----end*/

    /**首页-----start*/
    //获取广播
    @FormUrlEncoded
    @POST("/front/index/findAll")
    Observable<HomeEntity> getHomeData(@Field("id") String id);

    //获取首页活动
    @FormUrlEncoded
    @POST("/front/index/v2/activities")
    Observable<ActivityInfoBean> getActivityInfo(@Field("id") String id);

    //获取首页右下角活动
    @POST("/front/indexRight/activities")
    Observable<ActivityInfoBean> getRightActivity();

    //获取首页全部列表
    @POST("/front/index/contentAllList")
    Observable<HomeEntity> getHomeList();

    //获取启动页活动
    @FormUrlEncoded
    @POST("/front/start/v2/activities")
    Observable<ActivityInfoBean> getStartPageActivityInfo(@Field("id") String id);

    //获取登录页活动
    @FormUrlEncoded
    @POST("/front/login/activities")
    Observable<ActivityInfoBean> getLoginActivityInfo(@Field("id") String id);

    /**推荐车源*/
    @FormUrlEncoded
    @POST("/front/index/v3/pushProduct")
    Observable<Recommend> recommend(@Field("regionName") String regionName,
                                    @Field("areaName") String areaName,
                                    @Field("latitude") String latitude,
                                    @Field("longitude") String longitude,
                                    @Field("page") int page,
                                    @Field("size") int size);

    /**推广车源列表*/
    @FormUrlEncoded
    @POST("front/index/v3/productList")
    Observable<Generalize> generalize(@Field("regionName") String regionName,
                                      @Field("areaName") String areaName,
                                      @Field("keyword") String keyword,
                                      @Field("brand") String brand,
                                      @Field("latitude") String latitude,
                                      @Field("longitude") String longitude,
                                      @Field("page") int page,
                                      @Field("size") int size);

    /**未读消息数*/
    @FormUrlEncoded
    @POST("/front/findUnreadMessage")
    Observable<MessageUnreadNumEntity> getUnreadMessage(@Field("time") String time);

    /**根据定位获取车辆、店铺列表（地图找车）*/
    @POST("/front/index/findProductByMap")
    @FormUrlEncoded
    Observable<ProductAddressBean> getCarByMap(@Field("regionName") String regionName,
                                               @Field("areaName") String areaName,
                                               @Field("type") int type,/*0:不传1:表示开启定位2:点击标点3:点击车源*/
                                               @Field("latitude") String latitude,
                                               @Field("longitude") String longitude,
                                               @Field("brand") String brand,
                                               @Field("model") String model,
                                               @Field("vehicles") List<String> vehicles,
                                               @Field("carTypes") List<String> carTypes,
                                               @Field("colors") List<String> colors,
                                               @Field("minPrice") String minPrice,
                                               @Field("maxPrice") String maxPrice,
                                               @Field("configs") List<String> configs,
                                               @Field("light") int light/*1*/,
                                               @Field("transmissionType") List<String> transmissionType,
                                               @Field("emissionStandard") List<String> emissionStandard,
                                               @Field("fuelType") List<String> fuelType,/*燃料类型*/
                                               @Field("airIntakeForm") List<String> airIntakeForm,
                                               @Field("drivingMode") List<String> drivingMode,
                                               @Field("minDisplacement") String minDisplacement,
                                               @Field("maxDisplacement") String maxDisplacement,
                                               @Field("seatNum") List<String> seatNum,/*0 7座以及7座以上*/
                                               @Field("cylinderNum") List<String> cylinderNum,
                                               @Field("maxLatitude") String maxLatitude,
                                               @Field("minLatitude") String minLatitude,
                                               @Field("maxLongitude") String maxLongitude,
                                               @Field("minLongitude") String minLongitude);

    /**地图找店*/
    @POST("/front/index/findShopByMap")
    @FormUrlEncoded
    Observable<ProductAddressBean> getShopByMap(@Field("regionName") String regionName,
                                                @Field("areaName") String areaName,
                                                @Field("type") int type,
                                                @Field("latitude") String latitude,
                                                @Field("longitude") String longitude,
                                                @Field("brand") String brand,
                                                @Field("maxLatitude") String maxLatitude,
                                                @Field("minLatitude") String minLatitude,
                                                @Field("maxLongitude") String maxLongitude,
                                                @Field("minLongitude") String minLongitude);

    /**车源列表*/
    @POST("/front/index/screenProductByShop")
    @FormUrlEncoded
    Observable<SellCar> getShopCarList(@Field("regionName") String regionName,
                                       @Field("areaName") String areaName,
                                       @Field("type") int type,
                                       @Field("shopName") String shopName,/*店铺名称或者id*/
                                       @Field("latitude") String latitude,
                                       @Field("longitude") String longitude,
                                       @Field("brand") String brand,
                                       @Field("model") String model,
                                       @Field("vehicles") List<String> vehicles,
                                       @Field("carTypes") List<String> carTypes, /*车型*/
                                       @Field("colors") List<String> colors,
                                       @Field("minPrice") String minPrice,
                                       @Field("maxPrice") String maxPrice,
                                       @Field("configs") List<String> configs,
                                       @Field("light") int light,
                                       @Field("transmissionType") List<String> transmissionType,
                                       @Field("emissionStandard") List<String> emissionStandard,
                                       @Field("fuelType") List<String> fuelType,
                                       @Field("airIntakeForm") List<String> airIntakeForm,
                                       @Field("drivingMode") List<String> drivingMode,
                                       @Field("minDisplacement") String minDisplacement,
                                       @Field("maxDisplacement") String maxDisplacement,
                                       @Field("seatNum") List<String> seatNum,
                                       @Field("cylinderNum") List<String> cylinderNum,
                                       @Field("maxLatitude") String maxLatitude,
                                       @Field("minLatitude") String minLatitude,
                                       @Field("maxLongitude") String maxLongitude,
                                       @Field("minLongitude") String minLongitude,
                                       @Field("page") int page,
                                       @Field("size") int size

    );

    /**根据城市名查询城市id*/
    @POST("/web/findCityIdByCityName")
    @FormUrlEncoded
    Observable<BaseBean> findCityIdByName(@Field("cityName") String cityName);

    /**通过城市获取地图显示范围*/
    @POST("/front/index/findAllCityAndPlace")
    Observable<CityPlaceBean> getMapCityPlace();

    /**----end*/

    /** 找车-----start*/
    /**找车顶部查询条件-品牌*/
    @POST("/front/findBrandList")
    Observable<GetBrand> getBrandList();

    /**精选车源*/
    @POST("/front/findSelectionProduct")
    @FormUrlEncoded
    Observable<StrictEntity> stricrt(@Field("carType") int carType, @Field("page") int page, @Field("size") int size);

    /**找车:搜索车型列表接口  1 精品车源、2 道路救援、3 无事故车、4 二手车源*/
    @POST("/getCarTypeList")
    Observable<CarTypeEntity> getCarTypeList();

    /**通过车类型取车*/
    @FormUrlEncoded
    @POST("/front/index/v3/screenProduct")
    Observable<FindCarEntity> findCar(@Field("regionName") String regionName,
                                      @Field("areaName") String areaName,
                                      @Field("sort") int sort,/*排序控制字--达标1  店铺详情2*/
                                      @Field("radius") int radius,
                                      @Field("latitude") String latitude,
                                      @Field("longitude") String longitude,
                                      @Field("keyword") String keyword,
                                      @Field("brand") String brand,
                                      @Field("model") String model,
                                      @Field("vehicles") List<String> vehicles,
                                      @Field("carTypes") List<String> carTypes, /*车型*/
                                      @Field("colors") List<String> colors,
                                      @Field("configs") List<String> configs,
                                      @Field("minPrice") String minPrice,
                                      @Field("maxPrice") String maxPrice,
                                      @Field("shopType") String shopType,/*店铺带1 */
                                      @Field("isDynamic") String isDynamic,/*分销带0*/
                                      @Field("isConfig") int isConfig,/*分销带0*/
                                      @Field("areaType") int areaType,
                                      @Field("light") int light, /*1 为亮*/
                                      @Field("transmissionType") List<String> transmissionType,/*变速箱类型*/
                                      @Field("emissionStandard") List<String> emissionStandard,/*排放标准*/
                                      @Field("fuelType") List<String> fuelType,/*燃料类型*/
                                      @Field("airIntakeForm") List<String> airIntakeForm,/*进气形式*/
                                      @Field("drivingMode") List<String> drivingMode,/*驱动方式*/
                                      @Field("seatNum") List<String> seatNum,/*0 7座以及7座以上*/
                                      @Field("cylinderNum") List<String> cylinderNum,/*6 6缸 8 8缸*/
                                      @Field("minDisplacement") String minDisplacement,
                                      @Field("maxDisplacement") String maxDisplacement,
                                      @Field("page") int page,
                                      @Field("size") int size

    );

    /**通过车源id获取车源图片列表*/
    @FormUrlEncoded
    @POST("/front/findProductImgById")
    @Headers("flag:0")
    Observable<CarDetailImgEntity> findCarImgById(@Field("id") String id);

    /**通过车型和内外饰颜色获取图片*/
    @FormUrlEncoded
    @POST("/front/findImgByVehicleId")
    @Headers("flag:0")
    Observable<CarDetailImgEntity> findCarImgByVehicleId(@Field("vehicleId") String vehicleId,
                                                         @Field("outColorId") String outColorId,
                                                         @Field("inColorId") String inColorId);

    /**通过车型id获取配色*/
    @FormUrlEncoded
    @POST("/front/findColorByVehicleId")
    @Headers("flag:0")
    Observable<MatchingColorEntity> findColorByVehicleId(@Field("vehicleId") String vehicleId);

    /**----end*/

    /**车源***********************start*/
    /**简化车源列表*/
    @FormUrlEncoded
    @POST("/front/v4/findSimpleProduct")
    @Headers("flag:0")
    Observable<FindCarEntity> findSimpleProduct(@Header("auth") String token,
                                                @Header("cid") String token2,
                                                @Header("uid") String token3,
                                                @Header("deviceId") String token4,
                                                @Field("regionName") String regionName,
                                                @Field("areaName") String areaName,
                                                @Field("carType") String carType,
                                                @Field("latitude") String latitude,
                                                @Field("longitude") String longitude,
                                                @Field("id") String id,
                                                @Field("price") String price,
                                                @Field("page") int page,
                                                @Field("size") int size);

    /**车源详情*/
    @FormUrlEncoded
    @POST("/front/v4/findProductInfo")
    @Headers("flag:0")
    Observable<CarDetail> getCarDetail(@Header("auth") String token,
                                       @Header("cid") String token2,
                                       @Header("uid") String token3,
                                       @Header("deviceId") String token4,

                                       @Field("regionName") String regionName,
                                       @Field("id") String id,
                                       @Field("latitude") String latitude,
                                       @Field("longitude") String longitude,
                                       @Field("loginid") String loginid
    );

    /**车型成交价列表*/
    @FormUrlEncoded
    @POST("/front/finalPrice/v1/list")
    @Headers("flag:0")
    Observable<FinalPriceEntity> getFrontFinalPrice(@Field("vehicleId") String vehicleId,
                                                    @Field("placeId") String placeId,
                                                    @Field("vehiclePrice") Long vehiclePrice,
                                                    @Field("page") int page,
                                                    @Field("size") int size);

    /**我的成交价*/
    @FormUrlEncoded
    @POST("/front/finalPrice/v1/myFinalPrice")
    @Headers("flag:0")
    Observable<FinalPriceEntity> getMyFinalPrice(@Field("loginid") String loginid,
                                                 @Field("page") int page,
                                                 @Field("size") int size);

    /**发布成交价*/
    @FormUrlEncoded
    @POST("/front/finalPrice/v1/save")
    @Headers("flag:0")
    Observable<FinalPriceEntity> publishFinalPrice(@Field("loginid") String loginid,
                                                   @Field("placeId") String placeId,
                                                   @Field("finalPrice") String finalPrice,
                                                   @Field("vehicleId") String vehicleId,
                                                   @Field("billImgsUrl") String billImgsUrl,
                                                   @Field("buyCarTime") String buyCarTime);

    /**口碑列表*/
    @FormUrlEncoded
    @POST("/front/koubei/v1/list")
    @Headers("flag:0")
    Observable<KouBeiListEntity> getKouBeiList(@Field("modelId") String modelId,
                                               @Field("vehicleId") String vehicleId,
                                               @Field("page") int page,
                                               @Field("size") int size);

    /**口碑详情*/
    @POST("/front/koubei/v1/info/{koubeiId}")
    @Headers("flag:0")
    Observable<KouBeiDetailEntity> getKouBeiDetail(@Path("koubeiId") String koubeiId);

    /**我的口碑*/
    @FormUrlEncoded
    @POST("/front/koubei/v1/myKoubei")
    @Headers("flag:0")
    Observable<KouBeiListEntity> getMyKouBeiList(@Field("loginid") String loginid,
                                                 @Field("page") int page,
                                                 @Field("size") int size);

    /**发布口碑*/
    @POST("/front/koubei/v1/save")
    Observable<PublishKouBeiEntity> publishKouBei(@Body RequestBody requestBody);

    /**车源**********************end*/

    /**城市信息***********************start*/
    /**获取所有城市列表信息*/
    @POST("front/index/findAllCity")
    Observable<AllCityListEntity> findAllCity();

    /**获取城市列表*/
    @POST("/front/index/findPlaceList")
    Observable<CityListEntity> getCityList();

    /**
     * Posts brand, model, type and placeId as form fields and emits the parsed VehicleListEntity
     * once the Observable is subscribed. Each new subscription sends a fresh request, so a caller
     * that subscribes twice hits the server twice. A null brand, model or placeId drops that field
     * from the body rather than sending an empty value, while type is a primitive int and is
     * therefore always sent. Unlike several of the v5 lookups, this method declares no fixed
     * header and no per-call auth headers.
     */
    @FormUrlEncoded
    @POST("/front/v4/findVehicleList")
    Observable<VehicleListEntity> findAllVehicleList(@Field("brand") String brand,
                                                     @Field("model") String model,
                                                     @Field("type") int type,
                                                     @Field("placeId") String placeId);
    /**
     * Differs from findAllVehicleList in both its field set and its order: regionName replaces
     * placeId and comes before type, so a call written for one method will not fit the other.
     * Because brand, model and regionName are all Strings, swapping two of them still compiles and
     * silently sends each value under the wrong key; for example, passing a region where model
     * belongs posts it as model. Retrofit keys each form pair by its Field name, and the pairs
     * appear in the body in declaration order.
     */
    @FormUrlEncoded
    @POST("/front/v5/findVehicleListWithNum")
    Observable<VehicleListEntity> findAllVehicleListWithNum(@Field("brand") String brand,
                                                     @Field("model") String model,
                                                     @Field("regionName") String regionName,
                                                     @Field("type") int type);

    /**
     * 根据品牌id查找对应的车系
     */
    @FormUrlEncoded
    @POST("front/v4/findModelList")
    Observable<ModelListEntity> findModelList(@Field("brand") String brand,
                                              @Field("type") int type,
                                              @Field("placeId") String placeId);

    /**找车--找车页查询条件-品牌 带数量*/
    @POST("/front/v5/findBrandListWithNum")
    @FormUrlEncoded
    Observable<GetBrand> getBrandWithCarNumList(@Field("regionName") String regionName);

    /**品牌列表*/
    @Headers("flag:0")
    @POST("/front/v5/findBrandList")
    Observable<GetBrand> getBrandVehiclesData();

    /**筛选条件的接口-V*/
    @Headers("flag:0")
    @POST("/front/v5/findParameters")
    Observable<CarConditionParamEntity> getFindCarParameters();

    /**找车-----根据选择的品牌----获取该品牌的车系 ，和车系下该城市的车辆信息 用于地图上的 品牌系列车辆 */
    @POST("/front/v4/findModelListByShop")
    @FormUrlEncoded
    Observable<ShopModelListBean> findModelListByShop(@Field("shopId") String shopId, @Field("type") int type);

    /**找车-----根据选择的品牌----获取该品牌的车系 ，和车系下该城市的车辆信息 用于地图上的 品牌系列车辆 */
    @POST("/front/v3/findSpecialModelListByShop")
    @FormUrlEncoded
    Observable<ShopModelListBean> findModelSaleCarListByShop(@Field("shopId") String shopId);

    /**根据品牌和系列找车型并带地区车型数量*/
    @FormUrlEncoded
    @POST("/front/v5/findVehicleList")
    Observable<VehicleListEntity> getSelectedBrandModelCarData(@Field("brand") String brand,
                                                               @Field("model") String model,
                                                               @Field("regionName") String regionName,
                                                               @Field("areaType") int areaType);//1选了全国2不选

    /**根据品牌获取该品牌特制和车系并带地区车型数量*/
    @FormUrlEncoded
    @POST("front/v5/findModelListWithNum")
    Observable<ModelListEntity> findModelListWithNum(@Field("brand") String brand,
                                                     @Field("regionName") String regionName,
                                                     @Field("type") int type);


    /**根据品牌选车系等选车型并带地区车型数量*/
    @FormUrlEncoded
    @POST("/front/v5/findModelList")
    @Headers("flag:0")
    Observable<BrandVehicleCarEntity> getSelectedBrandCarData(@Field("brand") String brand,
                                                              @Field("regionName") String regionName,
                                                              @Field("areaType") int areaType,
                                                              @Field("areaName") String areaName);//1选了全国2不选

    /**根据筛选条件获取符合条件的车源信息*/
    @FormUrlEncoded
    @POST("/front/index/v5/screenProductNum")
    @Headers("flag:0")
    Observable<CarNumEntity> getSelectedConditionCarNums(
            @Field("regionName") String regionName,
            @Field("areaType") int areaType,
            @Field("brand") String brand, //品牌id
            @Field("model") String model,
            @Field("minPrice") String minPrice,//最低价
            @Field("maxPrice") String maxPrice,//最高价
            @Field("vehicles") List<String> vehicles,//车辆
            @Field("carTypes") List<String> carTypes,//车型
            @Field("colors") List<String> colors, //内饰外观颜色
            @Field("configs") List<String> configs, //配置
            @Field("transmissionType") List<String> transmissionType, //变速箱类型
            @Field("emissionStandard") List<String> emissionStandard, //排放标准
            @Field("fuelType") List<String> fuelType, //燃料类型
            @Field("airIntakeForm") List<String> airIntakeForm, //进气形式
            @Field("drivingMode") List<String> drivingMode, //驱动方式
            @Field("seatNum") List<String> seatNum, //座位数
            @Field("cylinderNum") List<String> cylinderNum, //气缸数
            @Field("minDisplacement") String minDisplacement, //最小排量
            @Field("maxDisplacement") String maxDisplacement, //最大排量
            @Field("light") int light, /*1 为亮*/
            @Field("shopType") String shopType/*店铺带1 */

    );

    /**----end*/

    /**车源详情*****************************************start*/

    /**保存拨打电话次数*/
    @POST("/front/v3/savePhoneCountNum")
    @FormUrlEncoded
    @Headers("flag:0")
    Observable<BaseBean> savePhoneCountNum(@Header("auth") String token,
                                   @Header("cid") String token2,
                                   @Header("uid") String token3,
                                   @Header("deviceId") String token4,

                                   @Field("loginid") String loginid,
                                   @Field("id") String id,
                                   @Field("type") int type

    );

    /**获取所有参数*/
    @FormUrlEncoded
    @POST("/front/v4/findProductParamById")
    @Headers("flag:0")
    Observable<ConfigBean> getConfigInfo(@Field("id") String id);

    /**预约看车和询价*/
    @FormUrlEncoded
    @POST("/front/v2/saveShopLeaveWord")
    Observable<BaseBean> saveShopLeaveWord(@Field("loginid") String userId,
                                                @Field("placeId") String placeId,
                                                @Field("shopId") String shopId,
                                                @Field("productId") String productId,
                                                @Field("name") String name,
                                                @Field("mobile") String mobile,
                                                @Field("email") String email,
                                                @Field("wechat") String wechat,
                                                @Field("typeIds") ArrayList<String> typeIds,
                                                @Field("details") String details

    );

    /**----end*/


    /**登录注册-------------------------V-start*/
    /**退出*/
    @FormUrlEncoded
    @POST("/logout")
    @Headers("flag:0")
    Observable<Logout> logout(@Header("auth") String token,
                              @Header("cid") String token2,
                              @Header("uid") String token3,
                              @Header("deviceId") String token4,

                              @Field("loginid") String loginid);

    /**重置密码*/
    @FormUrlEncoded
    @POST("/front/loginUpdateFrontPassword")
    Observable<ResetPassword> resetPassword(@Field("phone") String phone, @Field("smsCode") String smsCode, @Field("password") String password);



    /**判断用户是否登录*/
    @POST("/front/getUserInfo")
    @FormUrlEncoded
    Observable<JudgeLogin> judgeLogin(@Field("loginid") String loginid);

    /**----end*/



    /**热门搜索*************************************V**start*/
    /**大搜索联想列表：*/
    @FormUrlEncoded
    @POST("/front/index/v4/suggest")
    Observable<KeywordConnectBean> keywordConnectList(@Field("keyword") String keyword);

    /**查询热门关键字列表*/
    @POST("/front/index/hotSearch")
    Observable<HotSearchBean> getHotKeywords();

    /**------end*/

    /**用户信息-------------------------start*/
    /**我的->我的收藏->收藏车辆*/
    @FormUrlEncoded
    @POST("/front/findMyfavoriteCar")
    Observable<Collect> collectCar(@Field("loginid") String loginid, @Field("page") int page, @Field("size") int size, @Field("sortStr") String sortStr, @Field("asc") String asc);

    /**搜索 begin--------------------->*/
    /**大搜索：*/
    @FormUrlEncoded
    @POST("/front/index/v4/search")
    Observable<WholeSearchBean> getWholeSearch(@Field("regionName") String regionName,
                                               @Field("keyword") String keyword,
                                               @Field("latitude") String latitude,
                                               @Field("longitude") String longitude,
                                               @Field("page") int page,
                                               @Field("size") int size);


    /**大搜索*/
    @FormUrlEncoded
    @POST("/front/index/v3/search")
    Observable<AlwaysGetList> alwaysGetList(@Field("keyword") String keyword);

    /**首页车源筛选点击一键查看车源*/
    @FormUrlEncoded
    @POST("/front/index/fastScreenProduct")
    Observable<OneKeyCarListBean> fastScreenProduct(
            @Field("brand") String brand,
            @Field("model") String model,
            @Field("vehicle") String vehicle,
            @Field("color") String color,
            @Field("isConfig") int isConfig,
            @Field("isremote") int isremote,
            @Field("placeName") String placeName,
            @Field("regionName") String regionName,
            @Field("areaName") String areaName,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("page") int page,
            @Field("size") int size);

    /**找车里面的搜索*/
    @FormUrlEncoded
    @POST("/front/v3/shopSearchBox")
    Observable<Seek> seekS(@Field("regionName") String regionName,
                           @Field("areaName") String areaName,
                           @Field("shopType") int shopType,
                           @Field("searchKeyWord") String searchKeyWord,
                           @Field("sortType") int sortType,
                           @Field("brand") String brand,
                           @Field("latitude") String latitude,
                           @Field("longitude") String longitude,
                           @Field("page") int page,
                           @Field("pageSize") int pageSize);

    /**获取搜索系列和车型*/
    @FormUrlEncoded
    @POST("/front/v3/findParameters")
    Observable<SeekSeriesModelTypeColor> seekSeriesModelTypeColor(@Field("brand") String brand,
                                                                  @Field("model") String model,
                                                                  @Field("vehicles") List<String> vehicles,
                                                                  @Field("keyword") String keyword,
                                                                  @Field("placeId") String placeId);


    /**获取搜索车源*/
    @FormUrlEncoded
    @POST("/front/index/v3/searchProduct")
    Observable<FindCarEntity> homeSeek(@Field("regionName") String regionName,
                                       @Field("areaName") String areaName,
                                       @Field("keyword") String keyword,
                                       @Field("sort") int sort,
                                       @Field("latitude") String latitude,
                                       @Field("longitude") String longitude,
                                       @Field("brand") String brand,
                                       @Field("model") String model,
                                       @Field("vehicles") List<String> vehicles,
                                       @Field("carTypes") List<String> carTypes, /*车型*/
                                       @Field("colors") List<String> colors,
                                       @Field("minPrice") String minPrice,
                                       @Field("maxPrice") String maxPrice,
                                       @Field("shopType") int shopType,
                                       @Field("isDynamic") String isDynamic,
                                       @Field("page") int page,
                                       @Field("size") int size
    );

    /**搜索车系*/
    @FormUrlEncoded
    @POST("/front/findModelList")
    Observable<SeekBrandSeries> seekBrandSeries(@Field("brand") String brand);

    /**搜索车系*/
    @FormUrlEncoded
    @POST("/front/v3/findModelList")
    Observable<SeekBrandSeries> findModelList(@Field("brandId") String brandId);

    /**搜索车型*/
    @FormUrlEncoded
    @POST("/front/findVehicleList")
    Observable<SeekSeriesModel> seekSeriesModel(@Field("model") String model);

    /**根据车系id查询车型*/
    @FormUrlEncoded
    @POST("/front/v3/findVehicleList")
    Observable<SeekSeriesModel> findVehicleList(@Field("modelId") String modelId);

    /**--------------------end->>**/

    /**购物车----begin*/
    /**查询购物车*/
    @POST("/front/findMemberResentCars")
    @FormUrlEncoded
    Observable<GetRecords> getRecords(@Field("userId") Long userId, @Field("token") String token, @Field("page") int page, @Field("pageSize") int pageSize);

    /**添加购物车*/
    @FormUrlEncoded
    @Headers("flag:0")
    @POST("/front/addMemberResentCars")
    Observable<SaveRecords> saveRecords(@Header("auth") String token,
                                        @Header("cid") String token2,
                                        @Header("uid") String token3,
                                        @Header("deviceId") String token4,

                                        @Field("userId") String userId,
                                        @Field("productId") String productId,
                                        @Field("token") String userToken);

    /**删除购物车*/
    @FormUrlEncoded
    @Headers("flag:0")
    @POST("/front/clearMemberResentCars")
    Observable<SaveRecords> clearRecords(@Header("auth") String token,
                                         @Header("cid") String token2,
                                         @Header("uid") String token3,
                                         @Header("deviceId") String token4,
                                         @Field("userId") Long userId, @Field("token") String userToken);

    /**车辆留言类型*/
    @POST("/front/findLeaveWordTypeList")
    @FormUrlEncoded
    Observable<LeaveMessageTypeBean> findLeaveWordType(@Field("type") int type);

    /**-----------------------end*/


    /**根据店铺介绍获取商家信息*/
    @FormUrlEncoded
    @POST("/front/v5/findShopInfo")
    Observable<CommentShop> findShopInfo(@Field("id") Long id, @Field("loginid") String loginid);

    /**提交商家评价*/
    @POST("/front/saveComment")
    @FormUrlEncoded
    Observable<SaveComment> saveComment(@Field("loginid") String loginid,
                                        @Field("shopId") Long shopId,
                                        @Field("content") String content,
                                        @Field("files") List<String> files,
                                        @Field("infoRealityLevel") int infoRealityLevel,
                                        @Field("repairQualityLevel") int repairQualityLevel,
                                        @Field("allFacilityLevel") int allFacilityLevel,
                                        @Field("professAbilityLevel") int professAbilityLevel);

    /**更新用户信息*/
    @POST("/front/updateUser")
    @FormUrlEncoded
    Observable<UndateUser> personal(@Field("filename") String fileName, @Field("nickname") String nickname, @Field("remark") String remark, @Field("loginid") String loginid);

    /**查询个人信息*/
    @POST("/front/findUserInfo")
    @FormUrlEncoded
    Observable<UserInfoBean> findUserInfo(@Field("loginid") String loginid);

    /**留言*/
    @POST("/front/saveUserLeaveWord")
    @FormUrlEncoded
    Observable<BaseBean> commitFeedBack(@Field("loginid") String loginid, @Field("info") String info);

    /**上传图片*/
    @Headers("flag:0")
    @POST("/prodvider/uploadImg")
    Observable<UpLoadImg> uploadImage(@Header("auth") String token,
                                      @Header("cid") String token2,
                                      @Header("uid") String token3,
                                      @Header("deviceId") String token4,

                                      @Body RequestBody requestBody,
                                      @Query("fileType") String fileType);


    /**商家评论列表*/
    @POST("/front/getCommentListByShop")
    @FormUrlEncoded
    Observable<ShopComment> getShopInfocomment(@Field("page") int page, @Field("size") int size, @Field("id") Long id);

    /**删除评论*/
    @FormUrlEncoded
    @POST("/front/deleteComment")
    Observable<DeleteComment> deleteComment(@Field("id") Long id);


    /**保存意向车*/
    @FormUrlEncoded
    @POST("/front/v3/saveWish")
    Observable<SaveWishListBean> saveWishList(@Field("loginid") String loginid,
                                              @Field("brandId") String brandId,
                                              @Field("modelId") String modelId,
                                              @Field("vehicleId") String vehicleId,
                                              @Field("placeId") String placeId,
                                              @Field("name") String name,
                                              @Field("colorId") String colorId,
                                              @Field("price") String price,
                                              @Field("mobile") String mobile);


    /**获取意向车型和车系*/
    @POST("/front/v3/findParameters")
    Observable<WishiListBrandBean> getWishListBrand();

    /**意向车列表*/
    @FormUrlEncoded
    @POST("/front/v3/findWishList")
    Observable<FindWishListBean> getWishList(@Field("loginid") String loginid,
                                             @Field("page") int targetPage,
                                             @Field("size") int pageSize);

    /**删除意向车*/
    @POST("/front/v3/updateWish")
    @FormUrlEncoded
    Observable<BaseBean> deleteWish(@Field("id") long id);
    /**----end*/

    /**我的点赞***********start*/
    /**点赞车源*/
    @FormUrlEncoded
    @Headers("flag:0")
    @POST("/front/updateFavorite")
    Observable<BaseBean> updateFavorite(@Header("auth") String token,
                                        @Header("cid") String token2,
                                        @Header("uid") String token3,
                                        @Header("deviceId") String token4,

                                        @Field("loginid") String loginid,
                                        @Field("id") String id);

    /**获取我收藏的车源ids*/
    @FormUrlEncoded
    @Headers("flag:0")
    @POST("/front/findMyfavoriteCarIds")
    Observable<FavoriteCarListBean> findMyFavoriteCarIds(@Field("loginid") String loginid);
    /**-------------end*/

    /**查询版本*/
    @POST("findPackageIsUpdate")
    @FormUrlEncoded
    Observable<Version> getVersionCode(@Field("VersionCode") String versionCode);

    /**用户评论页面开始*/
    /**我的评论*/
    @POST("/front/getCommentListByUser")
    @FormUrlEncoded
    Observable<CommentEntity> comment(@Field("loginid") String loginid, @Field("type") int type, @Field("page") int page, @Field("size") int size);

    /**根据销售id查询评论*/
    @FormUrlEncoded
    @POST("/front/getCommentListBySale")
    Observable<ShopComment> getCommentListBySale(@Field("id") String id,
                                                 @Field("page") int page,
                                                 @Field("size") int size);

    /**销售详情及评论*/
    @FormUrlEncoded
    @POST("/front/findShopSaleById")
    Observable<SalerInfoBean> salerInfoAndComment(@Field("id") long id,
                                                  @Field("page") int page,
                                                  @Field("size") int size);

    /**发布销售评价*/
    @FormUrlEncoded
    @POST("/front/saveSaleComment")
    Observable<SalerInfoBean> publishSalerComment(@Field("loginid") String loginid,
                                                  @Field("shopId") long shopId,
                                                  @Field("shopSaleId") long shopSaleId,
                                                  @Field("content") String content,
                                                  @Field("files") List<String> files,
                                                  @Field("saleLevel") int saleLevel);

    /**保存销售评价*/
    @FormUrlEncoded
    @POST("/front/saveSaleComment")
    Observable<BaseBean> saveSaleComment(@Field("loginid") String loginid,
                                         @Field("shopId") String shopId,
                                         @Field("content") String content,
                                         @Field("saleLevel") int saleLevel);

    /**店铺在售车源*/
    @FormUrlEncoded
    @POST("/front/v3/findProductListByShop")
    Observable<SellCar> getSellCar(@Field("id") String id,
                                   @Field("brandId") String brandId,
                                   @Field("modelId") String modelId,
                                   @Field("vehicleId") String vehicleId,
                                   @Field("page") int page,
                                   @Field("size") int size,
                                   @Field("sortStr") String sortStr,
                                   @Field("asc") String asc);

    /**店铺特价车源*/
    @FormUrlEncoded
    @POST("/front/v3/findSpecialProductListByShop")
    Observable<SellCar> getSaleCarList(@Field("id") String id,
                                       @Field("brandId") String brandId,
                                       @Field("modelId") String modelId,
                                       @Field("page") int page,
                                       @Field("size") int size);

    /**店铺资讯*/
    @FormUrlEncoded
    @POST("/front/news/shopNews")
    Observable<InformationListBean> getShopNews(@Field("shopId") String shopId,
                                                @Field("newsType") int newsType,
                                                @Field("page") int page,
                                                @Field("size") int size);


    /**我的优惠券商家列表*/
    @POST("/front/coupon/v1/findMyCouponShopList")
    @FormUrlEncoded
    Observable<ShopConditionBean> findMyCouponShopList(@Field("loginid") String loginid);

    /**用户足迹个数*/
    @FormUrlEncoded
    @POST("/wx/salesman/findUserFootMark")
    Observable<BrowseFootBean> findUserFootMark(@Field("token") String token,
                                                @Field("userId") String userId,
                                                @Field("page") int page,
                                                @Field("size") int size);

    /**用户足迹列表*/
    @FormUrlEncoded
    @POST("/wx/salesman/findUserFootMarkInfo")
    Observable<FindAllListDataBean> findUserFootMarkInfo(@Field("token") String token,
                                                         @Field("flag") int flag,
                                                         @Field("userId") String userId,
                                                         @Field("page") int page,
                                                         @Field("size") int size);

    /**获取商家信息，销售电话及其前查询销售信息*/
    @FormUrlEncoded
    @Headers("flag:0")
    @POST("/front/findShopSaleList")
    Observable<ShopSalerInfoBean> findShopAndSalerPhoneList(@Field("id") String id,
                                                            @Field("page") int page,
                                                            @Field("size") int size);


    /**保存用户聊天记录*/
    @FormUrlEncoded
    @POST("/front/v3/saveUserChat")
    Observable<UserChatBean> saveUserChat(@Field("userId") String userId, @Field("userChatId") String userChatId);

    /**移除对应的用户聊天记录*/
    @FormUrlEncoded
    @POST("/front/v3/removeUserChat")
    Observable<BaseBean> removeUserChat(@Field("userId") String userId, @Field("userChatId") String userChatId);

    /**根据id查询销售信息*/
    @POST("/front/v3/findShopSale")
    @FormUrlEncoded
    Observable<FromEaseIdFindSaleInfoBean> findShopSale(@Field("id") String id);

    /**我的聊天列表*/
    @POST("/front/v3/findMyUserChat")
    @FormUrlEncoded
    Observable<FindSaleUserBean> findMyUserChat(@Field("userId") String userId, @Field("page") int page, @Field("size") int size);

    /**------------------end*/

    /**销售******start*/

    /**销售首页数据*/
    @FormUrlEncoded
    @POST("/wx/salesman/findAllData")
    Observable<HomeDataBean> getData(@Field("token") String token, @Field("flag") int flag);

    /**销售信息*/
    @FormUrlEncoded
    @POST("/wx/salesman/findSaleInfo")
    Observable<FindSaleInfo> findSaleInfo(@Field("token") String token);

    /**销售用户列表*/
    @FormUrlEncoded
    @POST("/wx/salesman/findSaleUser")
    Observable<FindSaleUserBean> findSaleUser(@Field("token") String token, @Field("page") int page, @Field("size") int size);

    /**销售关注用户*/
    @FormUrlEncoded
    @POST("/wx/salesman/findSaleConcernUser")
    Observable<FindSaleUserBean> findSaleFollowUser(@Field("token") String token, @Field("page") int page, @Field("size") int size);

    /**我的用户*/
    @FormUrlEncoded
    @POST("/wx/salesman/findFavouriteCarUser")
    Observable<FindSaleUserBean> findFavouriteCarUser(@Field("token") String token, @Field("page") int page, @Field("size") int size);

    /**搜索用户*/
    @FormUrlEncoded
    @POST("/wx/salesman/searchWxUser")
    Observable<FindSaleUserBean> searchWxUser(@Field("token") String token, @Field("keyWord") String keyWord, @Field("page") int page, @Field("size") int size);

    /**意向车用户*/
    @FormUrlEncoded
    @POST("/wx/salesman/findWishUser")
    Observable<FindSaleUserBean> findWishUser(@Field("token") String token, @Field("page") int page, @Field("size") int size);

    /**查询用户详情*/
    @FormUrlEncoded
    @POST("/wx/salesman/findUserInfo")
    Observable<UserDetailInfoBean> findUserInfo(@Field("token") String token, @Field("flag") int flag, @Field("userId") String userId, @Field("page") int page, @Field("size") int size);

    /**查询微信用户浏览足迹*/
    @FormUrlEncoded
    @POST("/wx/salesman/findWxUserInfo")
    Observable<WxBrowseFootBean> findWxUserInfo(@Field("token") String token, @Field("unionId") String unionId, @Field("page") int page, @Field("size") int size);

    /**查询询价列表*/
    @FormUrlEncoded
    @POST("/shopSale/findQuoteList")
    Observable<FindQuoteBean> findQuoteList(@Field("id") String id, @Field("page") int page, @Field("size") int size);

    /**关注用户*/
    @FormUrlEncoded
    @POST("/wx/salesman/saleConcernUser")
    Observable<AttentionBean> saveSaleFollowUser(@Field("token") String token, @Field("userId") String userId, @Field("flag") int flag);

    /**我的评论*/
    @FormUrlEncoded
    @POST("/shopSale/findMyComment")
    Observable<ShopComment> findMyComment(@Field("token") String token, @Field("page") int page, @Field("size") int size);

    /**销售车源列表*/

    @POST("/shopSale/findCarList")
    @FormUrlEncoded
    Observable<EaseSaleCarListBean> getSaleCarList(@Field("brand") String brand, @Field("model") String model,
                                                   @Field("vehicles") ArrayList<String> vehicles, @Field("colors") ArrayList<String> colors,
                                                   @Field("id") String id, @Field("page") int page, @Field("size") int size);

    /**销售询价保存*/

    @FormUrlEncoded
    @POST("/wx/salesman/saveSaleShare")
    Observable<BaseBean> saveSaleShare(
            @Field("productId") String productId,
            @Field("token") String token,
            @Field("quote") String quote);

    /**查询参数*/

    @FormUrlEncoded
    @POST("/shopSale/findParameters")
    Observable<BrandBean> getBrandData(@Field("id") String id);

    /**----安全验证----*/
    /**验证手机号是否正确*/

    @FormUrlEncoded
    @POST("/shop/salesman/authIsCorrect")
    Observable<BaseBean> checkSaleManPhoneNum(
            @Field("mobile") String mobile,
            @Field("smsCode") String smsCode
    );

    /**搜索店铺名称*/
    @FormUrlEncoded
    @POST("/shop/salesman/searchShopName")
    Observable<SearchShopBean> searchShop(@Field("keyWord") String keyWord);

    /**认证销售*/

    @FormUrlEncoded
    @POST("/shop/salesman/saveAuth")
    Observable<BaseBean> saveAuth(
            @Field("token") String token,
            @Field("shopId") String shopId,
            @Field("handSellCardImg") String handSellCardImg,
            @Field("sellCardImg") String sellCardImg,
            @Field("mobile") String mobile,
            @Field("userName") String userName);

    /**客户端统计广告的点 toutiao*/
    @POST("/toutiao/dataupload")
    @FormUrlEncoded
    Observable<BaseBean> upLoadTouTiao(@Field("os") int os,
                                       @Field("imei") String imei,
                                       @Field("oaid") String oaid,
                                       @Field("mac") String mac,
                                       @Field("ua") String ua,
                                       @Field("ip") String ip,
                                       @Field("openudid") String openudid);

    /**查询销售认证状态*/

    @FormUrlEncoded
    @POST("/shop/salesman/findAuthState")
    Observable<AuthStateBean> findAuthState(@Field("token") String token);


    /**根据询价id查询车辆详情*/

    @POST("/shopSale/findCarInfo")
    @FormUrlEncoded
    Observable<FindCarInfoBean> findCarInfo(@Field("id") String id);

    /**-----用来控制用户为普通用户还是销售用户----*/
    /**取消授权*/
    @POST("/front/saleUnbind")
    @FormUrlEncoded
    Observable<AuthStateBean> saleUnbind(@Field("token") String token);
    /**销售*****end*/

    /**获取店铺入驻url*/
    @POST("/front/getShopEnterUrl")
    @Headers("flag:0")
    Observable<FindGeneralize> findShopEnterUrl();


    /**我的优惠券列表*/
    @POST("/front/coupon/v1/findMyCoupons")
    @FormUrlEncoded
    Observable<ShopCouponBean> findMyCouponList(@Field("type") int way, @Field("loginid") String loginid
            , @Field("page") int page
            , @Field("size") int size, @Field("shopId") String shopId
    );


    /**查询未领取的优惠券信息*/
    @POST("/front/coupon/v1/findUnGetCouponInfo")
    @FormUrlEncoded
    Observable<ShopCouponBean> findUnGetCouponInfo(@Field("id") Long id, @Field("loginid") String loginid
    );

    /**使用券码领取优惠券*/

    @POST("/front/coupon/v1/redeemCoupon")
    @FormUrlEncoded
    Observable<CommentShop> redeemCoupon(@Field("couponId") Long id, @Field("loginid") String loginid);

    /**领取优惠券时查询用户自己的优惠券信息为券码添加使用*/
    @POST("/front/coupon/v1/findCouponInfo")
    @FormUrlEncoded
    Observable<ShopCouponBean> findCouponInfo(@Field("id") Long id
            , @Field("loginid") String loginid
    );

    /**领取优惠券时查询兑换码信息根据返回值来使用对应的兑换码*/
    @POST("/front/coupon/v1/findCouponByRedeemCode")
    @FormUrlEncoded
    Observable<ShopCouponBean> findCouponByRedeemCode(@Field("redeemCode") String redeemCode
            , @Field("loginid") String loginid
    );


    /**相关视频列表*/
    @POST("/front/news/v2/findSimpleNewsVideoById")
    @FormUrlEncoded
    Observable<VideoListBean> findSimpleNewsVideoById(@Field("placeId") String placeId
            , @Field("id") String id, @Field("page") int page
            , @Field("size") int size);

    /**我的资讯评论*/

    @POST("/front/news/comment/findMyComment")
    @FormUrlEncoded
    Observable<InformationCommentBean> findMyInformationComment(
            @Field("loginid") String loginId
            , @Field("type") int type
            , @Field("page") int page
            , @Field("size") int size
    );

    /**推荐资讯*/
    @POST("/front/news/v2/findSimpleNewsById")
    @FormUrlEncoded
    Observable<RecommendListBean> findSimpleNewsById(@Field("id") String id
            , @Field("placeId") String placeId
            , @Field("page") int page
            , @Field("size") int size
    );


    /**保存添加评论*/
    @FormUrlEncoded
    @POST("/front/news/comment/saveComment")
    Observable<BaseBean> addInformationComment(@Field("loginid") String loginid
            , @Field("newsId") String newsId
            , @Field("toUid") String toUid
            , @Field("parentId") String parentId
            , @Field("revertId") String revertId
            , @Field("content") String content
    );


    /**查询子评论列表*/
    @POST("/front/news/findChildCommentsById")
    @FormUrlEncoded
    Observable<CommentDetailBean> findChildCommentsById(@Field("id") String id
            , @Field("page") int page
            , @Field("size") int size
    );


    /**查询资讯详情*/
    @POST("/front/news/v2/findNewsById")
    Observable<InformationDetailBean> findNewsByIdBody(@Body RequestBody requestBody
    );


    /**查询评论列表*/
    @POST("/front/news/findCommentsByNewsId")
    @FormUrlEncoded
    Observable<InformationCommentListBean> findCommentsByNewsId(@Field("id") String id
            ,@Field("page") int page
            ,@Field("size") int size
            );

    /**我的收藏*/
    @POST("/front/news/findMyFavoriteNews")
    @FormUrlEncoded
    Observable<CollectInformationBean> findMyFavoriteNews(
            @Field("loginid") String loginid
            , @Field("type") int type
            , @Field("page") int page
            , @Field("size") int size
    );



    /**我的浏览记录*/
    @POST("/front/news/findMyBrowseNews")
    @FormUrlEncoded
    Observable<RecordInformationBean> findMyBrowseNews(
            @Field("loginid") String loginid
            ,@Field("type") int type
            ,@Field("page") int page
            ,@Field("size") int size
    );

    /**
     * 收藏或取消收藏资讯
     * */
    @POST("/front/news/updateMyFavoriteNews")
    @FormUrlEncoded
    Observable<CollectBean> updateMyFavoriteNews(@Field("id") String id
            ,@Field("loginid") String loginid
    );


    /**
     * 增加浏览量
     * **/
    @POST("/front/news/addNewsBrowse")
    @FormUrlEncoded
    Observable<BaseBean> addNewsBrowse(
            @Field("newsId") String newsId
    );

    /**
     * 增加播放量
     * **/
    @POST("/front/news/addNewsVideoPlay")
    @FormUrlEncoded
    Observable<BaseBean> addNewsVideoPlay(
            @Field("newsId") String newsId
    );

    /**
     * 删除评论
     * */
    @POST("/front/news/comment/removeComment")
    @FormUrlEncoded
    Observable<BaseBean> deleteComment(
            @Field("id") String id
    );

     /**
      * 视频列表
      * **/
    @POST("/front/news/findNewsVideo")
    @FormUrlEncoded
    Observable<VideoListBean> findNewsVideo(
            @Field("id") String id
            ,@Field("page") int page
            , @Field("size") int size
    );



    /**
     * 用户上传-日志
     * **/
    @POST("/log/collector")
    Observable<ExposureDataBean> updateLog(@Body RequestBody requestBody);

    /**
     * 搜索资讯
     * ***/
    @POST("/front/news/searchNews")
    @FormUrlEncoded
    Observable<InformationListBean> searchInformationNews(@Field("keyword") String keyword
            ,@Field("page") int page
            , @Field("size") int size
    );


    /**搜索联想*/
    @POST("/front/news/search")
    @FormUrlEncoded
    Observable<IdeaInformationListBean> searchInformation(@Field("keyword") String keyword);



    /**
     * 资讯首页
     * */
    @POST("/front/news/v2/findNewsList/{placeId}/{newsTypeId}/{page}/{size}")
    Observable<InformationListBean> findNewsList(@Path("placeId") String placeId
            ,@Path("newsTypeId") String newsTypeId
            ,@Path("page") int page
            ,@Path("size") int size
    );

    /**
     * 资讯详情
     * */
    @POST("/front/news/v2/findNewsById")
    @FormUrlEncoded
    Observable<InformationDetailBean> findNewsById(@Field("id") String id
            ,@Field("loginid") String loginid
            ,@Field("regionName") String regionName
            ,@Field("areaName") String areaName
            ,@Field("latitude") String latitude
            ,@Field("longitude") String longitude
    );


    /**
     * 特价车源列表
     * */
    @FormUrlEncoded
    @POST("/front/getSpecialPriceProductList")
    Observable<PreferenceEntity> preference(@Field("page") int page, @Field("size") int size);


    /*我的出价*/
    @FormUrlEncoded
    @POST("/front/findAllMakeOfferByUserId")
    Observable<Price> price(@Field("loginid") String loginid, @Field("page") int page, @Field("size") int size);

    /**删除价格----数组id*/

    @POST("/front/deleteMakeOfferById")
    @FormUrlEncoded
    Observable<DeletePrice> price(@Field("ids") List<Long> ids);

    /**注册推广后台信息*/
    @FormUrlEncoded
    @POST("/front/saveGeneralize")
    Observable<SaveGeneralize> saveGeneralize(@Field("placeName") String placeName,
                                              @Field("ip") String ip,
                                              @Field("type") int type,
                                              @Field("placeType") int placeType);

    /**曝光请求接口*/
    @FormUrlEncoded
    @POST("/front/saveGeneralize")
    Observable<FindGeneralize> findGeneralize(@Field("type") int type,
                                              @Field("placeType") int placeType);

    /**保存订单*/

    @FormUrlEncoded
    @POST("/front/order/saveOrderInfo")
    Observable<SaveOrderBean> saveOrderInfo(@Field("loginid") String loginid,
                                            @Field("placeId") String placeId,
                                            @Field("name") String name,
                                            @Field("sex") Object sex,
                                            @Field("mobile") String mobile,
                                            @Field("type") int type,
                                            @Field("productId") String productId,
                                            @Field("smsCode") String smsCode,
                                            @Field("priceType") int priceType,
                                            @Field("seeType") int seeType,
                                            @Field("driveType") int driveType,
                                            @Field("otherType") int otherType,
                                            @Field("isRelated") int isRelated,
                                            @Field("cycleType") Object cycleType
    );

    /**保存多个车源的订单**/
    @FormUrlEncoded
    @POST("/front/order/saveOrderInfos")
    Observable<SaveOrderBean> saveOrdersInfo(@Field("loginid") String loginid,
                                             @Field("placeId") String placeId,
                                             @Field("name") String name,
                                             @Field("sex") Object sex,
                                             @Field("mobile") String mobile,
                                             @Field("type") int type,
                                             @Field("productIds") String productIds,
                                             @Field("smsCode") String smsCode,
                                             @Field("priceType") int priceType,
                                             @Field("seeType") int seeType,
                                             @Field("driveType") int driveType,
                                             @Field("otherType") int otherType,
                                             @Field("isRelated") int isRelated,
                                             @Field("cycleType") Object cycleType
    );

    /**我的订单列表*/
    @FormUrlEncoded
    @POST("/front/order/findMyOrderInfo")
    Observable<OrderListItemBean> findMyOrderInfo(@Field("loginid") String loginid,
                                                  @Field("status") int status,
                                                  @Field("type") int type,
                                                  @Field("page") int page,
                                                  @Field("size") int size);

    /**订单详情*/
    @FormUrlEncoded
    @POST("/front/order/findOrderInfoById")
    Observable<OrderDetailBean> findOrderInfoById(@Field("orderId") String orderId);

    /**
     * 微信支付统一下单
     **/
    @FormUrlEncoded
    @POST("/front/wxpay/unifiedorder")
    Observable<WeChatPayEntity> getWXPayInfo(
            @Field("type") int type,
            @Field("orderNo") String orderNo,
            @Field("price") String price,
            @Field("ip") String ip

    );

    /**后台初始化配置 */
    @POST("/front/findParameters")
    Observable<RadiusBean> getRadius();

    /**
     * Requests one page of notices, sending page and size as form fields. Both are primitive ints,
     * so they are always present in the body, and a zero is sent as the literal 0. The result
     * arrives as a MessageNoticeEntity on subscription. Unlike getUnreadMessage, this method
     * passes no time value, and it declares no user identifier and no auth header, so only the
     * page window is set per call.
     */
    @FormUrlEncoded
    @POST("/front/findMessages")
    Observable<MessageNoticeEntity> getMessageList(@Field("page") int page,@Field("size") int size);

    /**
     * 排行榜参数
     * **/
    @POST("/front/rankList/findRankingParams")
    Observable<RankingParamsEntity> getRankingParams();

    /**
     * Page and size sit between carTypeId and minPrice rather than at the end, so arguments must
     * be passed in exactly this order. The String parameters brandId, brandName and carTypeId form
     * one adjacent run of the same type, and minPrice, maxPrice and dateType form another, so a
     * swapped pair within either run compiles and posts each value under the other's key. A null
     * String leaves its field out of the form body. The ints type, page and size are always sent;
     * for example, type 2, page 1 and size 20 produce type=2, page=1 and size=20 in the body.
     */
    @FormUrlEncoded
    @POST("/front/rankList/getRankList")
    Observable<RankingEntity> getRankList(@Field("type") int type,
                                          @Field("brandId") String brandId,
                                          @Field("brandName") String brandName,
                                          @Field("carTypeId") String carTypeId,
                                          @Field("page") int page, @Field("size") int size,
                                          @Field("minPrice") String minPrice,
                                          @Field("maxPrice") String maxPrice,
                                          @Field("dateType") String dateType);


    /**
     * Takes no arguments and so carries no FormUrlEncoded annotation, because Retrofit rejects
     * form encoding on a method without any Field parameter. That check runs when the method is
     * first parsed, which is at its first call, or at create time if eager validation is on. The
     * POST goes out with an empty body, and the response is parsed into RankingTypeEntity. Nothing
     * in this interface orders this call relative to getRankingParams or getRankList; any
     * sequencing among the three is up to the caller.
     */
    @POST("/front/rankList/index")
    Observable<RankingTypeEntity> getRankingType();

    /**验证是否绑定微信*/
    @POST("/wx/wxIsBinDing")
    @Headers("flag:0")
    @FormUrlEncoded
    Observable<WXBindingPhone> WXBindingPhone(@Header("auth") String token,
                                              @Header("cid") String token2,
                                              @Header("uid") String token3,
                                              @Header("deviceId") String token4,

                                              @Field("unique") String unique,
                                              @Field("deviceToken") String deviceToken
    );

    /**手机号绑定微信*/
    @POST("/wx/phoneBindingWx")
    @Headers("flag:0")
    @FormUrlEncoded
    Observable<BaseBean> phoneBindingWx(
            @Header("auth") String token,
            @Header("cid") String token2,
            @Header("uid") String token3,
            @Header("deviceId") String token4,

            @Field("unique") String unique,
            @Field("token") String userToken);
    /**
     * 微信登录*/
    @POST("/front/wx/v3/repidLogin")
    @FormUrlEncoded
    Observable<WXLogin> WXLogin(@Field("mobile") String mobile,
                                @Field("smsCode") String smsCode,
                                @Field("unique") String unique,
                                @Field("deviceToken") String deviceToken);


    /**
     * 汽车对比
     */
    @POST("/front/v2/carComparison")
    @FormUrlEncoded
    Observable<CarListBean> carComparison(@Field("loginid") String loginId, @Field("ids") String ids);

    /**爆款车源*/

    @POST("/front/findIndexHotProductByCarType")
    @FormUrlEncoded
    Observable<CrazeEntity> craze(@Field("carType") int carType, @Field("page") int page, @Field("size") int size);

    /**客服信息*/
    @POST("/front/v3/findServiceInfo")
    Observable<ServiceBean> findServiceInfo();

    /**按设备imei查询客户端*/
    @GET("/tt/client")
    Call<BaseBean> getClient(@Query("imei") String imei);
}
