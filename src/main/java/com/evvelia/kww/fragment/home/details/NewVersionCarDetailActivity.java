/*
 * Shows the detail page for one car listing. The car id comes from the launching Intent.
 * getCarDetail fetches the listing over Retrofit/RxJava, and setData fills the banner, video,
 * price trend, coupons, dealer block, parameters and related news from it. setData then starts
 * getShopPhoneList and the first page of getSimilarCarList; later pages come from
 * SmartRefreshLayout load-more through the shared page and isRefresh fields. The scroll position
 * fades the top bar in and picks the highlighted section tab. Location and login values come from
 * global SharedPreferences and are read again in onResume, and a RefreshUiEntity on EventBus
 * reloads the detail.
 */
package com.evvelia.kww.fragment.home.details;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.bean.EaseProduct;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.FindCarAdapter;
import com.evvelia.kww.adapter.RelatedInformationAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.bean.FavoriteCarListBean;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.RefreshUiEntity;
import com.evvelia.kww.bpart.bean.ShopSalerInfoBean;
import com.evvelia.kww.bpart.bean.UserChatBean;
import com.evvelia.kww.bpart.fragment.news.NewsContract;
import com.evvelia.kww.bpart.fragment.news.NewsPresenter;
import com.evvelia.kww.bpart.fragment.news.NewsRepository;
import com.evvelia.kww.chat.activity.ChatActivity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.CommentShop;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.MyProductEntity;
import com.evvelia.kww.data.source.event.RefreshCheckListBean;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.compare.CompareListActivity;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.dealer.location.ShopLocationActivity;
import com.evvelia.kww.fragment.dealer.search.WholeSearchActivity;
import com.evvelia.kww.fragment.finalprice.FillOrderPriceActivity;
import com.evvelia.kww.fragment.finalprice.HistoryPriceActivity;
import com.evvelia.kww.fragment.home.compare.bean.CompareCarListBean;
import com.evvelia.kww.fragment.home.craze.CrazePraiseActivity;
import com.evvelia.kww.fragment.home.details.leaveword.LeaveMessageActivity;
import com.evvelia.kww.fragment.home.information.detail.InformationTextDetailActivity;
import com.evvelia.kww.fragment.home.information.detail.VideoDetailActivity;
import com.evvelia.kww.fragment.koubei.koubeilist.KouBeiListActivity;
import com.evvelia.kww.fragment.koubei.publish.PublishKouBeiActivity;
import com.evvelia.kww.fragment.my.coupon.ShopCouponInfoActivity;
import com.evvelia.kww.fragment.order.inputinfo.NewInputSelfInfoActivity;
import com.evvelia.kww.other.AppConstact;
import com.evvelia.kww.utils.AppUtils;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.DensityUtil;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.ExposureLogUtil;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ShareUtils;
import com.evvelia.kww.utils.SpaceItemDecoration;
import com.evvelia.kww.utils.StatusBarUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.utils.ViewCompleteShowCountUtils;
import com.evvelia.kww.video.SampleCoverVideo;
import com.evvelia.kww.view.LinearDividerDecoration;
import com.evvelia.kww.view.MyListView;
import com.zzhoujay.richtext.RichText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * The activity is its own listener for banner clicks, presenter view callbacks, load-more,
 * similar-car item clicks, related-news clicks, coupon item clicks and dealer phone clicks, so
 * each adapter and view registers `this` rather than an anonymous object.
 */
public class NewVersionCarDetailActivity extends BaseActivity implements
        OnBannerListener,
        NewsContract.INewsView,
        OnRefreshLoadMoreListener,
        FindCarAdapter.onItemClickListener,
        RelatedInformationAdapter.MyOnItemClickLister,
        CarCouponAdapter.onItemClickListener, ShopPhoneAdapter.onItemClickListener {

    @BindView(R.id.banner_car)
    Banner bannerCar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.rl_top_view)
    RelativeLayout rlTopView;
    @BindView(R.id.product_video)
    SampleCoverVideo productVideo;
    @BindView(R.id.tv_product_video_time)
    TextView tvVideoTime;
    @BindView(R.id.iv_close_video)
    ImageView ivCloseVideo;
    @BindView(R.id.tv_page_num)
    TextView tvPageNum;
    @BindView(R.id.rv_config)
    RecyclerView rvConfig;
    @BindView(R.id.tv_driver_praise_score)
    TextView tvDriverPraiseScore;
    @BindView(R.id.tv_cartype_hot_ranking)
    TextView tvCartypeHot;
    @BindView(R.id.tv_cartype_praise_ranking)
    TextView tvCartypePraise;
    @BindView(R.id.tv_cartype_salenum_ranking)
    TextView tvCartypeSalenum;
    @BindView(R.id.rv_line)
    View rvLine;
    @BindView(R.id.btn_add_compare)
    TextView btnAddCompare;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.current_price_tv)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_reduce_price)
    TextView tvReducePrice;
    @BindView(R.id.tv_msrp_price)
    TextView tvMsrpPrice;
    @BindView(R.id.btn_like)
    TextView btnLike;
    @BindView(R.id.tv_sale_days)
    TextView tvSaleDays;
    @BindView(R.id.tv_sale_way)
    TextView tvSaleWay;
    @BindView(R.id.tv_sale_scope)
    TextView tvSaleScope;
    @BindView(R.id.tv_sale_year)
    TextView tvSaleYear;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.iv_look_more_pic)
    TextView ivLookMorePic;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.shop_name_layout)
    LinearLayout shopNameLayout;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.car_title_layout)
    LinearLayout carTitleLayout;
    /**
     * Inline coupon list that shows normalCouponList, which setData limits to the first two
     * coupons; the full set goes to the bottom dialog.
     */
    @BindView(R.id.car_coupon_lv)
    MyListView coupntLv;

    @BindView(R.id.current_price_iv)
    ImageView ivCurrentPrice;
    @BindView(R.id.item_brand_rank_layout)
    RelativeLayout brandRankLayout;
    @BindView(R.id.item_brand_rank_img)
    ImageView ivBrandRank;
    @BindView(R.id.layout_car_sale_out)
    RelativeLayout saleOutCarLayout;
    /**
     * Its scroll events drive the top bar fade and the section tabs, using the Y positions of
     * carConfigLayout, carLightLayout, llRelated and llSimilarCar as section boundaries.
     */
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.iv_back_out)
    ImageView ivBackOut;
    @BindView(R.id.tv_out_login_text)
    TextView tvOutLoginText;
    @BindView(R.id.ll_related)
    LinearLayout llRelated;
    @BindView(R.id.rv_related_information)
    RecyclerView rvRelatedInformation;
    @BindView(R.id.ll_similar_car)
    LinearLayout llSimilarCar;
    @BindView(R.id.rv_similar_car)
    RecyclerView rvSimilarCar;
    /**
     * loadFailedView and rnFailView together form the offline or error page; each load path
     * switches them against llParent so that only one of content and error page is visible.
     */
    @BindView(R.id.network_error_page_layout)
    RelativeLayout loadFailedView;
    @BindView(R.id.network_error_page_reload_btn)
    Button tvRefreshData;
    @BindView(R.id.parent_layout)
    LinearLayout llParent;
    @BindView(R.id.rl_fail_view)
    LinearLayout rnFailView;
    /**
     * Pull-to-refresh is switched off in onCreate, so this layout only supplies load-more for the
     * similar-car list.
     */
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_show_shop_has_coupon)
    ImageView ivHasCoupon;
    @BindView(R.id.tv_show_more_coupon)
    TextView tvMoreCoupon;
    @BindView(R.id.rl_tv_product_video_time)
    TextView rlTvVideoTime;
    @BindView(R.id.rl_one_pic)
    RelativeLayout rlOnePic;
    @BindView(R.id.iv_leave_message)
    ImageView ivLeaveMessage;
    @BindView(R.id.view_similar_car_rv)
    View similarCarRvView;
    @BindView(R.id.car_config_layout)
    LinearLayout carConfigLayout;
    @BindView(R.id.tv_title_car_describe)
    TextView tvTitleDesc;
    @BindView(R.id.tv_title_car_recommond)
    TextView tvTitleRecommond;
    @BindView(R.id.tv_title_car_samecar)
    TextView tvTitleSimilar;
    @BindView(R.id.title_car_describe_view)
    View descView;
    @BindView(R.id.title_car_recommond_view)
    View recommondView;
    @BindView(R.id.title_car_samecar_view)
    View similarView;
    @BindView(R.id.tv_config_description)
    TextView tvConfigDescription;

    @BindView(R.id.tv_config_car_type)
    TextView tvConfigCarType;

    @BindView(R.id.tv_config_car_construction)
    TextView tvConfigCarConstruction;

    @BindView(R.id.tv_config_car_drive_mode)
    TextView tvConfigCarDriveMode;

    @BindView(R.id.tv_config_car_engine)
    TextView tvConfigCarEngine;

    @BindView(R.id.tv_config_car_transmission)
    TextView tvConfigCarTransmission;

    @BindView(R.id.tv_config_car_oil_wear)
    TextView tvConfigCarOilWear;
    @BindView(R.id.tv_title_car_light)
    TextView tvTitleLight;
    @BindView(R.id.car_light_content_layout)
    LinearLayout carLightLayout;

    @BindView(R.id.title_car_light_layout)
    RelativeLayout carLightTitleLayout;
    @BindView(R.id.title_car_light_view)
    View lightView;
    @BindView(R.id.title_car_samecar_layout)
    RelativeLayout sameCarTitleLayout;
    @BindView(R.id.tv_car_light_content)
    TextView tvCarLightSpot;
    @BindView(R.id.tv_brand_model_type)
    TextView tvPraiseBrandModel;
    @BindView(R.id.tv_config_car_out_color)
    TextView tvOutColor;
    @BindView(R.id.tv_config_car_incolor)
    TextView tvInColor;
    @BindView(R.id.tv_small_final_price)
    TextView tvSmallFinalPrice;
    @BindView(R.id.tv_large_final_price)
    TextView tvLargeFinalPrice;
    @BindView(R.id.iv_price_tip)
    ImageView ivPriceTip;
    @BindView(R.id.price_trend_layout)
    LinearLayout priceTrendLayout;

    @BindView(R.id.price_trend_rl_layout)
    RelativeLayout priceTrendRlLayout;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Request code passed to requestPermissions for CALL_PHONE and matched in
     * onRequestPermissionsResult before dialling phoneNumber.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;
    @BindView(R.id.label_height_version)
    TextView labelHeightVersion;

    /**
     * Created and attached in onCreate; apart from the loading page it is used only by
     * contactService to save the chat pair, and its view callbacks below are empty.
     */
    private NewsPresenter mPresenter;

    /**
     * Starts disabled so the screen does not rotate before the video is ready; onPrepared enables
     * it and the lock listener turns it off while the player is locked.
     */
    private OrientationUtils orientationUtils;

    /**
     * Listing id from the "carId" extra; it keys the detail, similar-car, favourite, feedback and
     * phone-count requests, the share link and the compare list.
     */
    private String carId;
    private String loginToken;
    private String userid;
    /**
     * Scroll distance over which the top bar fades from transparent to white: banner height minus
     * status bar minus 40dp. With width 1080, status bar 72 and 40dp = 120px it is 810 - 72 - 120
     * = 618.
     */
    private float mRecyclerFactor;

    /**
     * Snapshot built in setData and sent as the "productBean" extra to the leave-message and input
     * screens; it stays null until a detail load reaches that point.
     */
    private MyProductEntity entity;

    /**
     * Product object from the last detail load; addCompare, onLoadMore, contactService and the
     * similar-car request in setData read it, and addCompare and onLoadMore do nothing with it
     * still null.
     */
    private EaseProduct productBean;
    /**
     * 0 when the car is not in the user's favourites, 1 when it is; set from getIsFavorite in
     * setData and flipped after a successful updateLike.
     */
    private int isLike;
    private Drawable drawable;
    /**
     * mList is handed to the adapter and then only cleared and refilled, so notifyDataSetChanged
     * is enough to show new parameter items.
     */
    private DetailConfigAdapter mAdapter;
    private ArrayList<EaseProduct.Parameters.ParamsListBean> mList = new ArrayList<>();
    /**
     * isPause follows onPause/onResume; isPlay becomes true once the player has prepared a video
     * and gates release in onDestroy, reset on closing the video and rotation handling.
     */
    private boolean isPause;
    private boolean isPlay;

    /**
     * One-based page of the similar-car list with a page size of 10; onLoadMore raises page before
     * the request and onError lowers it again for a failed load-more.
     */
    private int page = 1;
    private int size = 10;
    private long enterTime;
    private long leaveTime;
    private FindCarAdapter similarCarAdapter;
    /**
     * true means the next similar-car response replaces carLists, false means it is appended; set
     * together with page before every request.
     */
    private boolean isRefresh = true;
    private ArrayList<FindCarEntity.DataBean.ProductListBean> carLists = new ArrayList<>();
    private String latitude;
    private String longitude;
    private String locationCity;
    private String areaName;
    private CarCouponAdapter couponAdapter;
    private String phoneNumber;
    /**
     * Whether the detail carried a non-empty video URL; the banner page listener uses it to decide
     * whether the video length badge may show.
     */
    private boolean hasVideo;
    /**
     * Both come from the product parameters; 0 sends rl_driver_praise to the publish screen and
     * rl_history_price to the fill-order-price screen, any other value to the list or history
     * screens.
     */
    private int isModelKoubei;
    private int isFinalPrice;
    private String modelId;
    private String vehicleId;
    private String vehicleName;
    private String carType;
    private RelatedInformationAdapter mRelatedInformationAdapter;
    private ArrayList<CarDetail.DataBean.NewsListBean> relatedInformationList = new ArrayList<>();
    /**
     * Chooses between the two tab sets in the scroll listener: with a highlight section the tabs
     * are describe, highlight and recommend, without it they are describe, news and similar cars.
     */
    private boolean hasLightSpot;

    /**
     * The three share fields stay null until a detail load fills them, so sharing before then
     * sends null title, description and image.
     */
    private String shareTitle; // 分享的标题
    private String shareDescription; // 分享的描述
    private String shareCarUrl; // 分享的图片url
    private String shopId;
    private String shopPhone; // 店铺电话
    /**
     * Dealer coordinates and address from the shop block, passed to ShopLocationActivity when the
     * address is tapped.
     */
    private double shopLatitude;
    private double shopLongitude;
    private String shopAddress;
    /**
     * Start as empty strings so the praise label brandName + modelName never shows "null" when the
     * response lacks brand or model.
     */
    private String brandName = "";
    private String modelName = "";

    /**
     * Dealer numbers followed by salesperson numbers tagged with type 1, loaded by
     * getShopPhoneList and shown by showContactShopDialog.
     */
    private List<ShopSalerInfoBean.DataBean.PhoneList> phoneList = new ArrayList<>();
    private List<ShopSalerInfoBean.DataBean.PhoneList> salerPhoneList = new ArrayList<>();
    /**
     * normalCouponList holds what the inline list shows, at most two; moreCouponList holds every
     * coupon only when there are more than two, for the dialog.
     */
    private List<EaseProduct.Parameters.CouponBean> normalCouponList = new ArrayList<>();
    private List<EaseProduct.Parameters.CouponBean> moreCouponList = new ArrayList<>();
    private Dialog couponDialog;
    private CarCouponAdapter moreCouponAdapter;
    /**
     * Banner image URLs from the last detail load; it is null until then, and the close-video and
     * play-video clicks read its size.
     */
    private ArrayList<String> shopFilesList;
    /**
     * True while the inline video panel replaces the banner; the scroll listener shows the close
     * button only in that state.
     */
    private boolean isPlaying;
    private PopupWindow priceTipPopupWindow;
    /**
     * Natural height of the price tip content, measured once in showPriceTipe and used to place
     * the popup above the tip icon.
     */
    private int popupHeight;
    private Dialog phoneListDialog;
    private String shopName;
    /**
     * Feedback type ids gathered by the feedback dialog's submit button and sent by
     * updateFeedback, which clears the list when the request answers or fails.
     */
    private List<String> typeIds = new ArrayList<>();

    /**
     * Runs on the main thread for every RefreshUiEntity posted while this activity is registered,
     * including the one updateFavoriteCars posts itself, so a favourite change reloads the detail.
     * The login token is read again first so a fresh login takes effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUI(RefreshUiEntity entity) {
        if (NetUtil.isNetConnected(this)) {
            llParent.setVisibility(View.VISIBLE);
            rnFailView.setVisibility(View.GONE);
            showLoadingPage(1);
            loginToken = SharePreferenceUtils.getFromGlobaSP(getApplicationContext(), "loginToken");
            getCarDetail();
        } else {
            llParent.setVisibility(View.GONE);
            rnFailView.setVisibility(View.VISIBLE);
            loadFailedView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * View.setOnScrollChangeListener, used below on the scroll view, exists only from API 23,
     * which is why the method carries this requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_new_car_deatil_modify_version);
        ButterKnife.bind(this);

        // Start time of the visit; setStartAppData subtracts it from the leave time in onDestroy
        // to get the browse length.
        enterTime = System.currentTimeMillis();
        Intent intent = getIntent();
        carId = intent.getStringExtra("carId");
        //   从缓存中获取城市名称
        locationCity = SharePreferenceUtils.getFromGlobaSP(this, "locationCity");
        // These four values feed the detail and similar-car requests; onResume reads them again so
        // a location change made on another screen is picked up.
        areaName = SharePreferenceUtils.getFromGlobaSP(this, "area");
        latitude = SharePreferenceUtils.getFromGlobaSP(this, "latitude");
        longitude = SharePreferenceUtils.getFromGlobaSP(this, "longitude");

        userid = SharePreferenceUtils.getFromGlobaSP(getApplicationContext(), "userid");

        loginToken = SharePreferenceUtils.getFromGlobaSP(getApplicationContext(), "loginToken");
        mainTitle.setText("车辆详情");

        // Parameter highlights scroll sideways in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvConfig.setLayoutManager(layoutManager);
        mAdapter = new DetailConfigAdapter(mList, this);
        rvConfig.setAdapter(mAdapter);

        // Ties rotation handling to the inline player; resolveByClick and backToProtVideo below go
        // through this object.
        orientationUtils = new OrientationUtils(this, productVideo);
        //初始化不打开外部的横屏
        orientationUtils.setEnable(false);

        productVideo.getBackButton().setImageResource(R.mipmap.button_white_back);
        productVideo.getBackButton().setVisibility(View.GONE);
        productVideo.getStartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start button toggles between pause and play based on the current player
                // state; a paused video plays on from where it stopped.
                if (productVideo.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING) {
                    productVideo.onVideoPause();
                } else if (productVideo.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PAUSE) {
                    productVideo.onVideoResume(false);
                } else {
                    productVideo.startPlayLogic();
                }
            }
        });

        // The fullscreen button first rotates to landscape through orientationUtils and then moves
        // playback into the full-window player, which getCurPlay returns from then on.
        productVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 直接横屏
                orientationUtils.resolveByClick();
                productVideo.startWindowFullscreen(NewVersionCarDetailActivity.this, true, true);
            }
        });

        // The related-news list is bound to relatedInformationList, which setData clears and
        // refills in place.
        mRelatedInformationAdapter = new RelatedInformationAdapter(this, relatedInformationList);
        rvRelatedInformation.setAdapter(mRelatedInformationAdapter);
        rvRelatedInformation.setLayoutManager(new LinearLayoutManager(this));
        rvRelatedInformation.addItemDecoration(new LinearDividerDecoration(1, 2));
        mRelatedInformationAdapter.setOnItemClickListener(this);

        // Similar cars appear in a vertical list with 30px spacing; carLists is cleared and
        // refilled but never replaced, so the adapter keeps seeing the current rows.
        rvSimilarCar.addItemDecoration(new SpaceItemDecoration(30));
        rvSimilarCar.setLayoutManager(new LinearLayoutManager(this));
        similarCarAdapter = new FindCarAdapter(this, carLists);
        similarCarAdapter.setOnItemClickListener(this);
        rvSimilarCar.setAdapter(similarCarAdapter);
        // 车辆完全浏览埋点
        new ViewCompleteShowCountUtils(this, 2).recordViewShowCount(rvSimilarCar, carLists);

        // Both the video and the banner get a 4:3 box across the full width; on a 1080px-wide
        // screen that is 810px high, the same banner height used for mRecyclerFactor.
        productVideo.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.getWidth(this) * 3 / 4));
        bannerCar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.getWidth(this) * 3 / 4));
        bannerCar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is one-based: position 2 of 5 images shows "3/5". With one image and
                // a video the single-image badge is used; otherwise the last page shows the
                // look-more button and hides the video badge, and other pages restore it.
                if (shopFilesList != null && shopFilesList.size() > 0) {
                    tvPageNum.setText(String.format("%1$d/%2$d", position + 1, shopFilesList.size()));
                    if (shopFilesList.size() == 1 && hasVideo) {
                        rlOnePic.setVisibility(View.VISIBLE);
                    } else {
                        rlOnePic.setVisibility(View.GONE);
                        if (position == shopFilesList.size() - 1) {
                            ivLookMorePic.setVisibility(View.VISIBLE);
                            if (hasVideo && tvVideoTime.getVisibility() == View.VISIBLE) {
                                tvVideoTime.setVisibility(View.GONE);
                            }
                        } else {
                            ivLookMorePic.setVisibility(View.GONE);
                            if (hasVideo && tvVideoTime.getVisibility() == View.GONE) {
                                tvVideoTime.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The presenter must be attached before contactService can call saveUserChatPresenter on
        // it.
        mPresenter = new NewsPresenter(NewsRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        // The loading page goes up before the network check; the offline branch removes it again,
        // and the online branch leaves it to getCarDetail to remove.
        showLoadingPage(1);
        AppUtils.getSaveRecords(userid, carId, loginToken);

        // The price tip popup is prepared only on the online path, so after an offline start the
        // tip icon does nothing until the activity is recreated.
        if (NetUtil.isNetConnected(this)) {
            llParent.setVisibility(View.VISIBLE);
            ivLeaveMessage.setVisibility(View.VISIBLE);
            rnFailView.setVisibility(View.GONE);
            showLoadingPage(1);
            showPriceTipe();
            getCarDetail();
        } else {
            //沉浸式状态栏  请注意第三个参数的位置必须是与状态栏同一个topView
            StatusBarUtils.setTranslucentForImageView(this, 0, rnFailView);
            removeLoadingPage();
            ivLeaveMessage.setVisibility(View.GONE);
            llParent.setVisibility(View.GONE);
            rnFailView.setVisibility(View.VISIBLE);
            loadFailedView.setVisibility(View.VISIBLE);
        }
        // This listener replaces the one ButterKnife set for the same button at bind time. It
        // repeats the network check, so a retry while still offline shows a toast and keeps the
        // error page.
        tvRefreshData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingPage(1);
                if (NetUtil.isNetConnected(NewVersionCarDetailActivity.this)) {
                    llParent.setVisibility(View.VISIBLE);
                    rnFailView.setVisibility(View.GONE);
                    getCarDetail();
                } else {
                    ToastUtils.show("似乎已断开与互联网的连接。");
                    removeLoadingPage();
                    llParent.setVisibility(View.GONE);
                    rnFailView.setVisibility(View.VISIBLE);
                    loadFailedView.setVisibility(View.VISIBLE);
                }
            }
        });

        // 对状态栏修改
        StatusBarUtils.setTranslucentForImageView(NewVersionCarDetailActivity.this, 0, rlTopView);
        // The top bar starts fully transparent over the banner, with the light icon set; the
        // scroll listener later fades it to white and swaps in the dark icons.
        rlTopView.setBackgroundColor(Color.argb(0, 255, 255, 255));
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.yy_detail_normal_back_icon));
        ivShare.setImageDrawable(getResources().getDrawable(R.mipmap.yy_detail_normal_share_icon));
        ivFeedback.setImageDrawable(getResources().getDrawable(R.mipmap.yy_detail_normal_feedback_icon));


        // Only load-more is enabled, and onLoadMore pages the similar-car list rather than the
        // detail.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Kept as a float so scrollY / mRecyclerFactor gives a fractional scale in the listener
        // below.
        mRecyclerFactor = DensityUtil.getWidth(this) * 3 / 4
                - DensityUtil.getStatusBarHeight(this)
                - DensityUtil.dp2px(this, 40.0f);
        MyLog.e("yyy", "bannerHeight========" + DensityUtil.getWidth(this) * 3 / 4);
        MyLog.e("yyy", "statusBarHeight========" + DensityUtil.getStatusBarHeight(this));

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Inside the fade distance the bar alpha follows the scroll: with a factor of 618,
                // scrollY 309 gives scale 0.5 and alpha 127, so the status bar stays translucent;
                // scrollY 500 gives alpha 206, at which point the status bar is painted white with
                // that alpha instead.
                if (scrollY <= mRecyclerFactor) {
                    float scale = (float) scrollY / mRecyclerFactor;
                    float alpha = (255 * scale);
                    // 只是layout背景透明
                    if (alpha < 160) {
                        StatusBarUtils.setTranslucentForImageView(NewVersionCarDetailActivity.this, (int) alpha, rlTopView);
                    } else {
                        StatusBarUtils.setColor(NewVersionCarDetailActivity.this, Color.argb((int) alpha, 255, 255, 255));
                    }
                    carTitleLayout.setVisibility(View.GONE);
                    rlTopView.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.yy_detail_normal_back_icon));
                    ivShare.setImageDrawable(getResources().getDrawable(R.mipmap.yy_detail_normal_share_icon));
                    ivFeedback.setImageDrawable(getResources().getDrawable(R.mipmap.yy_detail_normal_feedback_icon));
                    tvTitle.setVisibility(View.GONE);
                    // The close-video button shows only while the video panel is open; past the
                    // fade distance it is hidden again.
                    if (isPlaying) {
                        ivCloseVideo.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Past the fade distance the bar is solid white with the dark icons and the
                    // title, and the tab strip tracks which section is under the bar.
                    tvTitle.setVisibility(View.VISIBLE);
                    ivCloseVideo.setVisibility(View.GONE);
                    rlTopView.setBackgroundColor(Color.parseColor("#ffffff"));
                    ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.yy_detail_push_back_icon));
                    ivShare.setImageDrawable(getResources().getDrawable(R.mipmap.yy_detail_push_share_icon));
                    ivFeedback.setImageDrawable(getResources().getDrawable(R.mipmap.yy_detail_push_feedback_icon));
                    // Each section counts as reached a little before its top meets the screen top,
                    // 220px early for the parameters section and 210px early for the others. With
                    // carConfigLayout at Y 1500 the describe tab lights from scrollY 1280 until
                    // the next boundary; above 1280 the strip hides.
                    if (hasLightSpot) {
                        carLightTitleLayout.setVisibility(View.VISIBLE);
                        sameCarTitleLayout.setVisibility(View.GONE);
                        tvTitleRecommond.setText("相关推荐");
                        if (scrollY >= carConfigLayout.getY() - 220.0f && scrollY < (carLightLayout.getY() - 210.0f)) {
                            carTitleLayout.setVisibility(View.VISIBLE);
                            tvTitleDesc.setTextSize(14.0f);
                            tvTitleLight.setTextSize(13.0f);
                            tvTitleRecommond.setTextSize(13.0f);
                            tvTitleDesc.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutTextStyle);
                            tvTitleLight.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                            tvTitleRecommond.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                            descView.setVisibility(View.VISIBLE);
                            lightView.setVisibility(View.GONE);
                            recommondView.setVisibility(View.GONE);
                        } else if (scrollY >= (carLightLayout.getY() - 210.0f) && scrollY < (llRelated.getY() - 210.0f)) {
                            carTitleLayout.setVisibility(View.VISIBLE);
                            tvTitleDesc.setTextSize(13.0f);
                            tvTitleLight.setTextSize(14.0f);
                            tvTitleRecommond.setTextSize(13.0f);
                            descView.setVisibility(View.GONE);
                            recommondView.setVisibility(View.GONE);
                            similarView.setVisibility(View.GONE);
                            lightView.setVisibility(View.VISIBLE);
                            tvTitleDesc.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                            tvTitleLight.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutTextStyle);
                            tvTitleRecommond.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                        } else if (scrollY >= (llRelated.getY() - 210.0f)) {
                            carTitleLayout.setVisibility(View.VISIBLE);
                            tvTitleDesc.setTextSize(13.0f);
                            tvTitleLight.setTextSize(13.0f);
                            tvTitleRecommond.setTextSize(14.0f);
                            descView.setVisibility(View.GONE);
                            lightView.setVisibility(View.GONE);
                            recommondView.setVisibility(View.VISIBLE);
                            tvTitleDesc.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                            tvTitleRecommond.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutTextStyle);
                            tvTitleLight.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                        } else {
                            carTitleLayout.setVisibility(View.GONE);
                        }
                    } else {
                        carLightTitleLayout.setVisibility(View.GONE);
                        sameCarTitleLayout.setVisibility(View.VISIBLE);
                        tvTitleRecommond.setText("相关资讯");
                        if (scrollY >= carConfigLayout.getY() - 220.0f && scrollY < (llRelated.getY() - 210.0f)) {
                            carTitleLayout.setVisibility(View.VISIBLE);
                            tvTitleDesc.setTextSize(14.0f);
                            tvTitleRecommond.setTextSize(13.0f);
                            tvTitleSimilar.setTextSize(13.0f);
                            tvTitleDesc.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutTextStyle);
                            tvTitleRecommond.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                            tvTitleSimilar.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                            descView.setVisibility(View.VISIBLE);
                            recommondView.setVisibility(View.GONE);
                            similarView.setVisibility(View.GONE);
                        } else if (scrollY >= (llRelated.getY() - 210.0f) && scrollY < (llSimilarCar.getY() - 210.0f)) {
                            carTitleLayout.setVisibility(View.VISIBLE);
                            tvTitleDesc.setTextSize(13.0f);
                            tvTitleRecommond.setTextSize(14.0f);
                            tvTitleSimilar.setTextSize(13.0f);
                            descView.setVisibility(View.GONE);
                            recommondView.setVisibility(View.VISIBLE);
                            similarView.setVisibility(View.GONE);
                            tvTitleDesc.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                            tvTitleRecommond.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutTextStyle);
                            tvTitleSimilar.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                        } else if (scrollY >= (llSimilarCar.getY() - 210.0f)) {
                            carTitleLayout.setVisibility(View.VISIBLE);
                            tvTitleDesc.setTextSize(13.0f);
                            tvTitleRecommond.setTextSize(13.0f);
                            tvTitleSimilar.setTextSize(14.0f);
                            descView.setVisibility(View.GONE);
                            recommondView.setVisibility(View.GONE);
                            similarView.setVisibility(View.VISIBLE);
                            tvTitleDesc.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                            tvTitleRecommond.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                            tvTitleSimilar.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutTextStyle);
                        } else {
                            carTitleLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Configures the inline player for videoUrl: a fresh ImageView loaded by Glide serves as the
     * cover, the header map goes with each request, and callbacks enable rotation once the video
     * is prepared. setData calls it after every detail load, with an empty cover and title.
     */
    private void setVideo(String videoUrl, String vidPic, String videoTitle) {
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");
        //增加封面
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        header.put("allowCrossProtocolRedirects", "true");
        // Skips the cover load when the activity is already destroyed, since a detail response can
        // arrive after the user has left.
        if (!isDestroyed()) {
            Glide.with(getApplicationContext()).load(vidPic).apply(new RequestOptions().placeholder(R.mipmap.car)).into(imageView);
        }

        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                .setMapHeadData(header)
                .setCacheWithPlay(false)
                .setVideoTitle(videoTitle)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public  void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);//title
                        Debuger.printfError("***** onPrepared **** " + objects[1]);//当前非全屏player
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                        if (productVideo.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
                            Debuger.printfError("***** setSeekParameter **** ");
                        }
                    }
                    @Override
                    public  void onClickStartIcon(String url, Object... objects) {
                        super.onClickStartIcon(url, objects);
                    }

                    @Override
                    public  void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player
                    }

                    @Override
                    public  void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public  void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public  void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                        // Leaving fullscreen returns the screen to portrait so the page layout is
                        // usable again.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // While the player is locked, automatic rotation is off; unlocking turns it back
                // on.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        })
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
                    }
                })
                .build(productVideo);
    }

    /**
     * The current player, inline or full-window, resumes before super.onResume. EventBus
     * registration happens here and not in onCreate, so refreshUI gets nothing before the first
     * resume; the guard stops double registration on later resumes.
     */
    @Override
    public void onResume() {
        getCurPlay().onVideoResume(false);
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isPause = false;
        locationCity = SharePreferenceUtils.getFromGlobaSP(this, "locationCity");
        areaName = SharePreferenceUtils.getFromGlobaSP(this, "area");
        latitude = SharePreferenceUtils.getFromGlobaSP(this, "latitude");
        longitude = SharePreferenceUtils.getFromGlobaSP(this, "longitude");
        userid = SharePreferenceUtils.getFromGlobaSP(getApplicationContext(), "userid");
        loginToken = SharePreferenceUtils.getFromGlobaSP(getApplicationContext(), "loginToken");
    }

    /**
     * Returns the full-window player while fullscreen is active, otherwise the inline one, so
     * pause, resume and release reach whichever one is on screen.
     */
    private GSYVideoPlayer getCurPlay() {
        if (productVideo.getFullWindowPlayer() != null) {
            return productVideo.getFullWindowPlayer();
        }
        return productVideo;
    }


    @Override
    public void onPause() {
        super.onPause();
        getCurPlay().onVideoPause();
        isPause = true;
    }

    /**
     * Records one browse event for this car. Example: enterTime 1,000 ms and leaveTime 46,500 ms
     * give (46,500 - 1,000) / 1000 = 45 seconds; the record goes into AppConstact.hashMap under
     * the current time in milliseconds before ExposureLogUtil.updateExposureCount is told of the
     * change.
     */
    private void setStartAppData() {
        leaveTime = System.currentTimeMillis();
        int time = (int) ((leaveTime - enterTime) / 1000);

        FindCarEntity.DataBean.ProductListBean data = new FindCarEntity.DataBean.ProductListBean();
        data.setBrowseLength(time);
        data.setExposureType(1);
        data.setEventType(1);
        data.setId(carId);
        data.setEtt(System.currentTimeMillis() + "");

        AppConstact.hashMap.put("" + System.currentTimeMillis(), data);
        ExposureLogUtil.updateExposureCount(NewVersionCarDetailActivity.this);
    }

    /**
     * Releases the player only if a video was prepared or the player left its normal state, then
     * logs the visit and unregisters from EventBus, which onResume registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isPlay || getCurPlay().getCurrentState() != GSYVideoPlayer.CURRENT_STATE_NORMAL) {
            getCurPlay().release();
        }
        setStartAppData();
        EventBus.getDefault().unregister(this);
        if (orientationUtils != null) {
            orientationUtils.releaseListener();

        }
    }


    /**
     * Builds the price tip popup once, focusable so outside touches reach it. measure(0, 0) passes
     * UNSPECIFIED specs, so the measured height is the content's natural height, which the tip
     * click needs before the popup has been shown.
     */
    private void showPriceTipe() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vDialog = inflater.inflate(R.layout.layout_car_detail_price_tip, null);
        priceTipPopupWindow = new PopupWindow(vDialog,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        vDialog.measure(0, 0);
        priceTipPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupHeight = vDialog.getMeasuredHeight();
    }

    /**
     * One handler for every clickable view listed above; CommonUtils.isClickable decides whether
     * this click is handled at all, and a false result drops it.
     */
    @OnClick({R.id.iv_share, R.id.iv_feedback, R.id.iv_back, R.id.tv_cartype_hot_ranking,
            R.id.tv_cartype_praise_ranking, R.id.tv_cartype_salenum_ranking, R.id.btn_all_config,
            R.id.btn_contact_shopping, R.id.tv_show_more_coupon, R.id.rl_iv_look_more_pic,
            R.id.btn_add_compare, R.id.iv_back_out, R.id.iv_leave_message, R.id.iv_look_more_pic,
            R.id.btn_get_min_price, R.id.iv_shop_img, R.id.tv_out_login_text, R.id.btn_like, R.id.btn_go_shop,
            R.id.tv_shop_address, R.id.tv_title_car_describe, R.id.tv_title_car_light,
            R.id.tv_title_car_recommond, R.id.tv_title_car_samecar, R.id.iv_close_video,
            R.id.tv_product_video_time, R.id.rl_tv_product_video_time, R.id.rl_history_price,
            R.id.iv_price_tip, R.id.tv_price_tip, R.id.rl_driver_praise, R.id.ll_back,
            R.id.network_error_page_reload_btn
    })
    public void onViewClicked(View view) {
        if (!CommonUtils.isClickable()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_back_out:
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.iv_feedback:
                Intent carFeedbackIntent = new Intent(this, CarFeedbackActivity.class);
                carFeedbackIntent.putExtra("carId", carId);
                startActivity(carFeedbackIntent);
                break;
            case R.id.tv_cartype_hot_ranking:
            case R.id.tv_cartype_praise_ranking:
            case R.id.tv_cartype_salenum_ranking:
                // All three ranking labels open the same screen with request code 2; a result code
                // of 1 from it is passed on to this activity's caller in onActivityResult.
                Intent intent1 = new Intent(this, CrazePraiseActivity.class);
                startActivityForResult(intent1, 2);
                break;
            case R.id.btn_all_config:
                Intent allConfigIntent = new Intent(this, AllConfigActivity.class);
                allConfigIntent.putExtra("carId", carId);
                startActivity(allConfigIntent);
                break;
            case R.id.btn_add_compare:
                addCompare();
                break;
            case R.id.network_error_page_reload_btn:
                getCarDetail();
                break;
            case R.id.tv_show_more_coupon:
                showMoreCouponList();
                break;
            case R.id.rl_iv_look_more_pic:
            case R.id.btn_get_min_price:
            case R.id.iv_look_more_pic:
                // Opens the leave-message screen only once a detail load has supplied shopId and
                // the Intent supplied carId; with either one empty the click does nothing.
                if (TextUtils.isEmpty(shopId) || TextUtils.isEmpty(carId)) {
                } else {
                    startActivity(new Intent(this, LeaveMessageActivity.class)
                            .putExtra("shopId", shopId)
                            .putExtra("productId", carId)
                            .putExtra("productBean", entity)
                    );
                }
                break;
            case R.id.iv_leave_message:
                Intent i = new Intent(this, NewInputSelfInfoActivity.class);
                i.putExtra("type", 2);
                i.putExtra("productId", carId);
                i.putExtra("productBean", entity);
                startActivity(i);
                // 点击统计
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("click", "click");
                MobclickAgent.onEventObject(this, "getMinPirce_carDetail", map1);
                break;
            case R.id.iv_shop_img:
            case R.id.btn_go_shop:
                // The shop screen, the shop address, calling the dealer and favourites each send a
                // logged-out user to one-key login instead.
                if (TextUtils.isEmpty(loginToken)) {
                    OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                } else {
                    Intent shopIntent = new Intent(this, ShopInfoActivity.class);
                    shopIntent.putExtra("shopId", shopId);
                    startActivity(shopIntent);
                }
                break;
            case R.id.btn_contact_shopping:
                if (TextUtils.isEmpty(loginToken)) {
                    OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                } else {
                    // The call dialog lists phoneList from getShopPhoneList, but it opens only
                    // when the shop's customer service number is present; the analytics event goes
                    // out with the shop name.
                    if (!TextUtils.isEmpty(shopPhone)) {
                        showContactShopDialog();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("shopName", shopName);
                        MobclickAgent.onEventObject(this, "callShop_carDetail", map);
                    }
                }
                break;
            case R.id.iv_price_tip:
            case R.id.tv_price_tip:
                // Places the tip above its icon: with the icon's top at screen Y 900 and a popup
                // height of 240 the popup's top is at 660, x fixed at -2. A second tap while it is
                // showing does nothing.
                if (priceTipPopupWindow != null) {
                    if (!priceTipPopupWindow.isShowing()) {
                        int[] location = new int[2];
                        ivPriceTip.getLocationOnScreen(location);
                        priceTipPopupWindow.showAtLocation(ivPriceTip, Gravity.NO_GRAVITY, -2, location[1] - popupHeight);  // 显示在按钮上方
                    }
                }
                break;
            case R.id.btn_like:
                if (!TextUtils.isEmpty(loginToken)) {
                    // Sends the current favourite state; updateLike uses it to decide which icon
                    // to show after the server answers.
                    updateLike(isLike);
                } else {
                    OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                }
                break;
            case R.id.tv_out_login_text:
                OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                break;
            case R.id.tv_shop_address:
                if (TextUtils.isEmpty(loginToken)) {
                    OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                } else {
                    Intent intent = new Intent(this, ShopLocationActivity.class);
                    intent.putExtra("latitude", shopLatitude);
                    intent.putExtra("longitude", shopLongitude);
                    intent.putExtra("address", shopAddress);
                    startActivity(intent);
                }
                break;
            case R.id.tv_title_car_light:
                // 车型亮点
                scrollView.scrollTo(0, (int) carLightLayout.getY() - 210);
                tvTitleDesc.setTextSize(13.0f);
                tvTitleLight.setTextSize(14.0f);
                tvTitleRecommond.setTextSize(13.0f);
                descView.setVisibility(View.GONE);
                recommondView.setVisibility(View.GONE);
                similarView.setVisibility(View.GONE);
                lightView.setVisibility(View.VISIBLE);
                tvTitleDesc.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                tvTitleLight.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutTextStyle);
                tvTitleRecommond.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                break;
            case R.id.tv_title_car_describe:
                // 基本参数
                scrollView.scrollTo(0, (int) carConfigLayout.getY() - 210);
                tvTitleDesc.setTextSize(14.0f);
                tvTitleRecommond.setTextSize(13.0f);
                tvTitleSimilar.setTextSize(13.0f);
                tvTitleDesc.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutTextStyle);
                tvTitleRecommond.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                tvTitleSimilar.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                descView.setVisibility(View.VISIBLE);
                recommondView.setVisibility(View.GONE);
                similarView.setVisibility(View.GONE);
                break;
            case R.id.tv_title_car_recommond:
                // 相关推荐
                scrollView.scrollTo(0, (int) llRelated.getY() - 210);
                tvTitleDesc.setTextSize(13.0f);
                tvTitleRecommond.setTextSize(14.0f);
                tvTitleSimilar.setTextSize(13.0f);
                descView.setVisibility(View.GONE);
                recommondView.setVisibility(View.VISIBLE);
                similarView.setVisibility(View.GONE);
                tvTitleDesc.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                tvTitleRecommond.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutTextStyle);
                tvTitleSimilar.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                break;
            case R.id.tv_title_car_samecar:
                // 相似车型
                scrollView.scrollTo(0, (int) llSimilarCar.getY() - 210);
                tvTitleDesc.setTextSize(13.0f);
                tvTitleRecommond.setTextSize(13.0f);
                tvTitleSimilar.setTextSize(14.0f);
                descView.setVisibility(View.GONE);
                recommondView.setVisibility(View.GONE);
                similarView.setVisibility(View.VISIBLE);
                tvTitleDesc.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                tvTitleRecommond.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutNormalTextStyle);
                tvTitleSimilar.setTextAppearance(NewVersionCarDetailActivity.this, R.style.HomeTabLayoutTextStyle);
                break;

            // Puts the banner back in place of the video. shopFilesList is read here, so this path
            // expects a detail load to have filled it; one image restores the single-image badge,
            // more images the video badge. A prepared video is paused and reset.
            case R.id.iv_close_video:
                isPlaying = false;
                productVideo.setVisibility(View.GONE);
                ivCloseVideo.setVisibility(View.GONE);
                bannerCar.setVisibility(View.VISIBLE);
                if (shopFilesList.size() == 1) {
                    rlOnePic.setVisibility(View.VISIBLE);
                } else {
                    tvVideoTime.setVisibility(View.VISIBLE);
                }
                tvPageNum.setVisibility(View.VISIBLE);
                if (isPlay) {
                    getCurPlay().onVideoPause();
                    getCurPlay().onVideoReset();
                }
                break;
            case R.id.rl_tv_product_video_time:
            case R.id.tv_product_video_time:
                // Swaps the banner for the inline player and starts playback; the same
                // single-image versus multi-image split decides which badge hides.
                isPlaying = true;
                productVideo.setVisibility(View.VISIBLE);
                ivCloseVideo.setVisibility(View.VISIBLE);
                if (shopFilesList.size() == 1) {
                    rlOnePic.setVisibility(View.GONE);
                } else {
                    tvVideoTime.setVisibility(View.GONE);
                }
                tvPageNum.setVisibility(View.GONE);
                bannerCar.setVisibility(View.GONE);
                productVideo.startPlayLogic();
                break;
            case R.id.rl_history_price:
                // loginId is read fresh from preferences because the user may have logged in since
                // the last onResume. isFinalPrice 0 leads to the fill-order-price screen, any
                // other value to the history screen; both need a login.
                loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
                if (isFinalPrice == 0) {
                    if (!TextUtils.isEmpty(loginId)) {
                        Intent fillOrderPriceIntent = new Intent(this, FillOrderPriceActivity.class);
                        fillOrderPriceIntent.putExtra("vehicleId", vehicleId);
                        fillOrderPriceIntent.putExtra("carTypeName", shareTitle);
                        startActivity(fillOrderPriceIntent);
                    } else {
                        OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                    }
                } else {
                    if (!TextUtils.isEmpty(loginId)) {
                        startActivity(new Intent(this, HistoryPriceActivity.class)
                                .putExtra("vehicleId", vehicleId)
                                .putExtra("carTypeName", shareTitle)
                                .putExtra("brandName", brandName)
                                .putExtra("modelName", modelName)
                                .putExtra("vehicleName", vehicleName)
                        );
                    } else {
                        OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                    }
                }
                break;
            case R.id.rl_driver_praise:
                loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
                // isModelKoubei 0 means nothing is published yet, so a logged-in user goes to the
                // publish screen; otherwise the list opens without a login check.
                if (isModelKoubei == 0) {
                    if (!TextUtils.isEmpty(loginId)) {
                        Intent publishKouBeiIntent = new Intent(this, PublishKouBeiActivity.class);
                        startActivity(publishKouBeiIntent);
                    } else {
                        OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                    }
                } else {
                    startActivity(new Intent(this, KouBeiListActivity.class)
                            .putExtra("vehicleId", vehicleId)
                            .putExtra("modelId", modelId)
                    );
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示更多优惠券弹框
     */
    private void showMoreCouponList() {
        couponDialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.dialog_shop_coupon_list_layout, null);
        couponDialog.setContentView(inflate);
        Window window = couponDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pop_animation);
        window.setLayout(-1, -2);
        couponDialog.show();
        TextView couponNumTv = (TextView) couponDialog.findViewById(R.id.tv_coupon_num);
        LinearLayout dialogLayout = (LinearLayout) couponDialog.findViewById(R.id.dialog_show_coupon_layout);
        ListView couponListLv = (ListView) couponDialog.findViewById(R.id.lv_coupon_list);

        dialogLayout.setBackgroundResource(R.drawable.shape_top_circle_bg);
        //垂直方向间距
        couponListLv.setDivider(new ColorDrawable(Color.WHITE));
        couponListLv.setDividerHeight(16);
        couponListLv.setBackgroundColor(getResources().getColor(R.color.white));
        couponListLv.setSelector(R.color.white);

        // The title shows the count, for example "优惠券(5)" for five coupons, and drops it when the
        // list is empty.
        if (moreCouponList != null && moreCouponList.size() > 0) {
            couponNumTv.setText("优惠券" + "(" + moreCouponList.size() + ")");
        } else {
            couponNumTv.setText("优惠券");
        }
        moreCouponAdapter = new CarCouponAdapter(this, moreCouponList, 2);

        couponListLv.setAdapter(moreCouponAdapter);
        moreCouponAdapter.setOnItemClickListener(this);
        View viewById = couponDialog.findViewById(R.id.iv_close);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                couponDialog.dismiss();
            }
        });
    }

    /**
     * 领取优惠券
     */
    private void redeemCoupon(String couponId) {
        String loginToken = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
        HttpUtlis.getService()
                .redeemCoupon(Long.valueOf(couponId), loginToken)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentShop>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                    }

                    @Override
                    public void onNext(CommentShop commentShop) {
                        if (commentShop.getCode() == 0) {
                            page = 1;
                            isRefresh = true;
                            getCarDetail();
                            ToastUtils.show("已领取，在“我的-卡包”可查看");
                        } else {
                            ToastUtils.show(commentShop.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("领取失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                    }
                });
    }

    /**
     * A new bottom dialog is built on each call, showing the shop name and phoneList; a tapped
     * number goes to onCallPhoneClickListener on this activity.
     */
    private void showContactShopDialog() {
        phoneListDialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, R.layout.dialog_contact_shop_phone_list_layout, null);
        phoneListDialog.setContentView(inflate);
        phoneListDialog.setCancelable(true);
        phoneListDialog.setCanceledOnTouchOutside(true);
        Window window = phoneListDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pop_animation);
        window.setLayout(-1, -2);
        phoneListDialog.show();
        TextView shopNameTv = (TextView) phoneListDialog.findViewById(R.id.dialog_contact_shop_phone_list_layout_shopname);
        ImageView ivClose = (ImageView) phoneListDialog.findViewById(R.id.iv_close);
        MyListView shopPhoneLv = (MyListView) phoneListDialog.findViewById(R.id.dialog_contact_shop_phone_list_layout_lv);
        MyListView salerPhoneLv = (MyListView) phoneListDialog.findViewById(R.id.dialog_contact_shop_saler_phone_list_layout_lv);
        TextView tvPhone = (TextView) phoneListDialog.findViewById(R.id.contact_saler_tv);

        shopNameTv.setText(shopName);

        ShopPhoneAdapter mShopPhoneAdapter = new ShopPhoneAdapter(this, phoneList);

        shopPhoneLv.setAdapter(mShopPhoneAdapter);
        mShopPhoneAdapter.setOnItemClickListener(this);

        shopPhoneLv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //listview可灵活上下滑动
                if (!shopPhoneLv.canScrollVertically(-1)) {
                    // 已到顶部，交还父布局处理滑动
                    shopPhoneLv.requestDisallowInterceptTouchEvent(false);
                } else {
                    shopPhoneLv.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneListDialog.dismiss();
            }
        });
    }

    /**
     * Posts one phone-click count for this car with the stored auth values, device id and login
     * token; the reply is only printed.
     */
    private void savePhoneClickNun() {
        String langintoken = SharePreferenceUtils.getFromGlobalSp(NewVersionCarDetailActivity.this, "loginToken", "");
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.cardealer.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        WARetrofitService service = retrofit.create(WARetrofitService.class);
        service.savePhoneCountNum(
                SharePreferenceUtils.getFromGlobalSp(NewVersionCarDetailActivity.this, "authToken", ""),
                SharePreferenceUtils.getFromGlobalSp(NewVersionCarDetailActivity.this, "cid", ""),
                SharePreferenceUtils.getFromGlobalSp(NewVersionCarDetailActivity.this, "userid", ""),
                EquipmentUtil.getIMEI(),
                langintoken,
                carId, 1
        )
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        System.out.println("统计：" + baseBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                    }
                });
    }

    /**
     * A logged-out user goes to one-key login and nothing else happens. When the stored service IM
     * id equals the current chat user a toast refuses the chat; otherwise the chat opens with the
     * product attached, an analytics event is sent and the user/service pair is saved through the
     * presenter.
     */
    private void contactService() {
        loginToken = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");

        if (TextUtils.isEmpty(loginToken)) {
            OneKeyLoginUtils.oneKeyLogin(this, false, 0);
            return;
        }
        String serviceName = SharePreferenceUtils.getFromGlobalSp(this, "serviceName", "");
        String serviceHeadUrl = SharePreferenceUtils.getFromGlobalSp(this, "serviceHeadUrl", "");
        String serviceIMId = SharePreferenceUtils.getFromGlobalSp(this, "serviceIMId", "");
        String userName = SharePreferenceUtils.getFromGlobalSp(this, "userName", "");
        String userImg = SharePreferenceUtils.getFromGlobalSp(this, "userImg", "");
        if (String.valueOf(serviceIMId).equals(EMClient.getInstance().getCurrentUser())) {
            ToastUtils.show(getString(R.string.Cant_chat_with_yourself));
        } else {
            EaseUser easeUser = EaseUserUtils.getUserInfo(String.valueOf(serviceIMId));
            if (easeUser != null) {
                easeUser.setNickname(serviceName);
            }
            // 进入到chatActivity
            Intent intent1 = new Intent(this, ChatActivity.class);
            intent1.putExtra("userId", String.valueOf(serviceIMId));
            intent1.putExtra("shopId", String.valueOf(shopId));
            intent1.putExtra("userName", userName);
            intent1.putExtra("userAvatar", userImg);
            intent1.putExtra("addMessage", true);
            intent1.putExtra("productBean", productBean);
            intent1.putExtra("to_headportrait", serviceHeadUrl);
            intent1.putExtra("to_username", serviceName);
            startActivity(intent1);
            HashMap<String, Object> map = new HashMap<>();
            map.put("sellerName", serviceName);
            map.put("shopName", shopName);
            MobclickAgent.onEventObject(this, "customService_carDetail", map);
            // 保存聊天用户
            mPresenter.saveUserChatPresenter(String.valueOf(serviceIMId), String.valueOf(userid));
        }
    }

    /**
     * 分享
     */
    private void share() {
        String targetUrl = "http://share.cardealer.example/html/appCardetailsShare.html?id=" + carId;
        ShareUtils.umShareToWechat(shareTitle, shareDescription, shareCarUrl, targetUrl, this);
    }

    /**
     * 获取车辆详情
     */
    private void getCarDetail() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.cardealer.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        WARetrofitService service = retrofit.create(WARetrofitService.class);
        showLoadingPage(1);
        service.getCarDetail(
                SharePreferenceUtils.getFromGlobalSp(NewVersionCarDetailActivity.this, "authToken", ""),
                SharePreferenceUtils.getFromGlobalSp(NewVersionCarDetailActivity.this, "cid", ""),
                SharePreferenceUtils.getFromGlobalSp(NewVersionCarDetailActivity.this, "userid", ""),
                EquipmentUtil.getIMEI(),
                locationCity,
                carId,
                latitude,
                longitude,
                loginToken
        )
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println("开始请求");
                    }

                    @Override
                    public void onNext(CarDetail detail) {
                        if (detail.getCode() == 0) {
                            llParent.setVisibility(View.VISIBLE);
                            loadFailedView.setVisibility(View.GONE);
                            rnFailView.setVisibility(View.GONE);
                            setData(detail);
                        } else {
                            ToastUtils.show(detail.getMsg());
                            llParent.setVisibility(View.GONE);
                            rnFailView.setVisibility(View.VISIBLE);
                            loadFailedView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("失败");
                        llParent.setVisibility(View.GONE);
                        rnFailView.setVisibility(View.VISIBLE);
                        loadFailedView.setVisibility(View.VISIBLE);
                        removeLoadingPage();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("请求结束");
                        removeLoadingPage();
                    }
                });
    }

    // 相似车型
    private void getSimilarCarList(String maxPrice) {
        if (TextUtils.isEmpty(locationCity)) {
            // 没有定位城市时默认北京市
            locationCity = "北京市";
        }
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.cardealer.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        WARetrofitService service = retrofit.create(WARetrofitService.class);
        service.findSimpleProduct(
                SharePreferenceUtils.getFromGlobalSp(NewVersionCarDetailActivity.this, "authToken", ""),
                SharePreferenceUtils.getFromGlobalSp(NewVersionCarDetailActivity.this, "cid", ""),
                SharePreferenceUtils.getFromGlobalSp(NewVersionCarDetailActivity.this, "userid", ""),
                EquipmentUtil.getIMEI(),
                locationCity,
                areaName,
                carType,
                latitude,
                longitude,
                carId,
                maxPrice,
                page,
                size
        )
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindCarEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                    }

                    @Override
                    public void onNext(FindCarEntity findCarEntity) {
                        if (findCarEntity.getCode() == 0) {
                            if (findCarEntity.getData() != null) {
                                // A refresh replaces the list and shows a toast when the page is
                                // empty; a load-more appends, and an empty page tells the layout
                                // that no more data exists. The adapter is updated whenever the
                                // code is 0.
                                if (isRefresh) {
                                    carLists.clear();
                                    if (findCarEntity.getData().getProductList() == null || findCarEntity.getData().getProductList().size() == 0) {
                                        ToastUtils.show("暂无相似车辆");
                                    } else {
                                        carLists.addAll(findCarEntity.getData().getProductList());
                                    }
                                } else {
                                    // 如果是上拉加载更多，则数据直接在原基础上增加
                                    if (findCarEntity.getData().getProductList() == null || findCarEntity.getData().getProductList().size() == 0) {
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        carLists.addAll(findCarEntity.getData().getProductList());
                                    }
                                }
                            }
                            similarCarAdapter.updateAdapter(1);
                        } else {
                            ToastUtils.show(findCarEntity.getMsg());
                        }
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println();
                        // Rolls back the page raised by onLoadMore: a failed request for page 3
                        // leaves page at 2, so the next load-more asks for page 3 again.
                        if (!isRefresh) {
                            page--;
                        }
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                        removeLoadingPage();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                        removeLoadingPage();
                    }
                });
    }

    // 经销电话
    private void getShopPhoneList() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.cardealer.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        WARetrofitService service = retrofit.create(WARetrofitService.class);
        showLoadingPage(1);
        service.findShopAndSalerPhoneList(
                shopId, 1, 100
        )
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopSalerInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println("开始请求");
                    }

                    @Override
                    public void onNext(ShopSalerInfoBean bean) {
                        if (bean.getCode() == 0 && bean.getData() != null) {
                            // 重新加载详情时先清空，避免号码重复
                            phoneList.clear();
                            // 获取门店信息
                            phoneList.addAll(bean.getData().getPhoneList());
                            // 获取销售信息
                            if (bean.getData().getShopSaleList() != null && bean.getData().getShopSaleList().size() > 0) {
                                // Salesperson entries are tagged with type 1 before they are
                                // appended after the dealer numbers.
                                for (ShopSalerInfoBean.DataBean.PhoneList phonesList : bean.getData().getShopSaleList()) {
                                    phonesList.setType(1);
                                }
                                phoneList.addAll(bean.getData().getShopSaleList());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("失败");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("请求结束");
                    }
                });
    }


    /**
     * Sends the favourite toggle for carId. On code 0 the cached favourites are refreshed and the
     * icon is set from the state passed in: 0 becomes liked, sets the "hsaNewCollectionCar" flag
     * to "1" and sets isLike to 1; any other value becomes unliked and sets isLike to 0. The label
     * text stays the same.
     */
    private void updateLike(int givenIsLike) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.cardealer.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        WARetrofitService service = retrofit.create(WARetrofitService.class);
        String authToken = SharePreferenceUtils.getFromGlobalSp(this, "authToken", "");
        String cid = SharePreferenceUtils.getFromGlobalSp(this, "cid", "");
        String userid = SharePreferenceUtils.getFromGlobalSp(this, "userid", "");
        service.updateFavorite(
                authToken,
                cid,
                userid,
                EquipmentUtil.getIMEI(),
                loginToken,
                carId
        )
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                    }

                    @Override
                    public void onNext(BaseBean freeBean) {
                        if (freeBean.getCode() == 0) {
                            updateFavoriteCars(loginToken);
                            if (givenIsLike == 0) {
                                SharePreferenceUtils.saveToGlobalSp(NewVersionCarDetailActivity.this, "hsaNewCollectionCar", "1");
                                Drawable drawable = ContextCompat.getDrawable(NewVersionCarDetailActivity.this, R.mipmap.icon_car_detail_like);
                                btnLike.setCompoundDrawablePadding(DensityUtil.dp2px(NewVersionCarDetailActivity.this, 5));
                                btnLike.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                isLike = 1;
                                btnLike.setText("收藏");
                            } else {
                                Drawable drawable = ContextCompat.getDrawable(NewVersionCarDetailActivity.this, R.mipmap.icon_car_detail_unlike);
                                btnLike.setCompoundDrawablePadding(DensityUtil.dp2px(NewVersionCarDetailActivity.this, 5));
                                btnLike.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                isLike = 0;
                                btnLike.setText("收藏");
                            }
                        } else {
                            ToastUtils.show(freeBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                    }
                });
    }

    /**
     * 车辆收藏列表
     *
     * @param token 登录token
     */
    private void updateFavoriteCars(String token) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.cardealer.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        WARetrofitService service = retrofit.create(WARetrofitService.class);

        service.findMyFavoriteCarIds(token)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoriteCarListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                    }

                    @Override
                    public void onNext(FavoriteCarListBean resultListBean) {
                        if (resultListBean.getCode() == 0) {
                            SharePreferenceUtils.saveToGlobalSp(NewVersionCarDetailActivity.this,
                                    "favoriteCarList", resultListBean.toString());
                            EventBus.getDefault().post(new RefreshUiEntity(1));

                        } else {
                            ToastUtils.show(resultListBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                    }
                });
    }


    /**
     * A response without data changes nothing. A product whose state is not 0 shows the sold-out
     * layout and returns before the rest of the page is filled. Past the product block the code
     * reads the product and its parameters without checks, so a response with data must carry
     * both.
     */
    private void setData(CarDetail detail) {
        if (detail.getData() == null) {
            return;
        }
        if (detail.getData().getProduct() != null) {
            if (detail.getData().getProduct().getState() != 0) {
                saleOutCarLayout.setVisibility(View.VISIBLE);
                ivLeaveMessage.setVisibility(View.GONE);
                return;
            } else {
                ivLeaveMessage.setVisibility(View.VISIBLE);
                saleOutCarLayout.setVisibility(View.GONE);
            }
            // Share values are overwritten only by non-empty strings, so a later response missing
            // a title keeps the previous share title.
            if (!TextUtils.isEmpty(detail.getData().getProduct().getTitle())) {
                shareTitle = detail.getData().getProduct().getTitle();
            }
            if (!TextUtils.isEmpty(detail.getData().getProduct().getDetails())) {
                shareDescription = detail.getData().getProduct().getDetails();
            }
            if (detail.getData().getProduct().getParameters() != null) {
                if (!TextUtils.isEmpty(detail.getData().getProduct().getParameters().getMainImgName())) {
                    shareCarUrl = detail.getData().getProduct().getParameters().getMainImgName();
                }
                if (detail.getData().getProduct().getParameters().getVehicle() != null) {
                    vehicleId = detail.getData().getProduct().getParameters().getVehicle().getId();
                    vehicleName = detail.getData().getProduct().getParameters().getVehicle().getName();
                    modelId = detail.getData().getProduct().getParameters().getVehicle().getModelId();
                }
                if (detail.getData().getProduct().getParameters().getBrand() != null) {
                    brandName = detail.getData().getProduct().getParameters().getBrand().getName();
                }
                if (detail.getData().getProduct().getParameters().getModel() != null) {
                    modelName = detail.getData().getProduct().getParameters().getModel().getName();
                    if (!TextUtils.isEmpty(detail.getData().getProduct().getParameters().getModel().getKoubeiScore())) {
                        tvDriverPraiseScore.setText(detail.getData().getProduct().getParameters().getModel().getKoubeiScore() + "分");
                    } else {
                        tvDriverPraiseScore.setText("");
                    }
                    // 车型亮点
                    if (detail.getData().getProduct().getParameters().getModel().getIsHaveLightspot() == 1) {
                        hasLightSpot = true;
                        carLightLayout.setVisibility(View.VISIBLE);
                        if (detail.getData().getProduct().getParameters().getModel().getLightspot() != null) {
                            RichText.fromHtml(detail.getData().getProduct().getParameters().getModel().getLightspot().getContent())
                                    .bind(this)
                                    .placeHolder(R.mipmap.car)
                                    .into(tvCarLightSpot);
                        }
                    } else {
                        hasLightSpot = false;
                        carLightLayout.setVisibility(View.GONE);
                    }
                }
                tvPraiseBrandModel.setText(brandName + modelName);
                isFinalPrice = detail.getData().getProduct().getParameters().getIsFinalPrice();
                isModelKoubei = detail.getData().getProduct().getParameters().getIsModelKoubei();
                tvOutColor.setText(detail.getData().getProduct().getParameters().getOutcolorName());
                tvInColor.setText(detail.getData().getProduct().getParameters().getIncolorName());
                tvCartypeHot.setText(detail.getData().getProduct().getParameters().getCarTypeHotRanking());
                tvCartypePraise.setText(detail.getData().getProduct().getParameters().getCarTypeKoubeiRanking());
                tvCartypeSalenum.setText(detail.getData().getProduct().getParameters().getCarTypeSaleNumRanking());
                // 价格走势
                if (detail.getData().getProduct().getParameters().getIsHavePriceTrend() == 1) {
                    priceTrendLayout.setVisibility(View.VISIBLE);
                    long vehiclePrice = detail.getData().getProduct().getPrice() - detail.getData().getProduct().getParameters().getMinFinalPrice();
                    long priceRange = detail.getData().getProduct().getParameters().getMaxFinalPrice() - detail.getData().getProduct().getParameters().getMinFinalPrice();
                    // getWidth returns 0 while the layout has not been laid out yet, in which case
                    // every computed position becomes 0.
                    int priceLayoutWidth = priceTrendRlLayout.getWidth();
                    float left;
                    if (vehiclePrice >= priceRange) {
                        left = priceLayoutWidth;
                    } else {
                        left = (int) ((int) (priceLayoutWidth * vehiclePrice) / priceRange);
                    }
                    RelativeLayout.LayoutParams ivPriceLp = new RelativeLayout.LayoutParams(ivCurrentPrice.getLayoutParams());
                    // At or above the maximum the marker's right edge and the label's centre sit
                    // at the layout's right end; at or below the minimum both start at left
                    // unshifted; in between both are shifted 8px left.
                    if (vehiclePrice >= priceRange) {
                        ivPriceLp.leftMargin = (int) (left - ivCurrentPrice.getWidth());
                    } else if (vehiclePrice <= 0) {
                        ivPriceLp.leftMargin = (int) left;
                    } else {
                        ivPriceLp.leftMargin = (int) (left - 8);
                    }
                    ivPriceLp.topMargin = 1;
                    ivCurrentPrice.setLayoutParams(ivPriceLp);
                    tvCurrentPrice.setText("当前价格" + "\n" + detail.getData().getProduct().getParameters().getPriceVo());
                    tvSmallFinalPrice.setText(detail.getData().getProduct().getParameters().getSmallPrice());
                    tvLargeFinalPrice.setText(detail.getData().getProduct().getParameters().getLargePrice());
                    LinearLayout.LayoutParams tvCurrentPriceLp = new LinearLayout.LayoutParams(tvCurrentPrice.getLayoutParams());
                    if (vehiclePrice >= priceRange) {
                        tvCurrentPriceLp.leftMargin = (int) (left - tvCurrentPrice.getWidth() / 2);
                    } else if (vehiclePrice <= 0) {
                        tvCurrentPriceLp.leftMargin = (int) left;
                    } else {
                        tvCurrentPriceLp.leftMargin = (int) (left - 8);
                    }
                    tvCurrentPrice.setLayoutParams(tvCurrentPriceLp);
                } else {
                    priceTrendLayout.setVisibility(View.GONE);
                }


                //优惠券
                if (detail.getData().getProduct().getParameters().getCouponList() != null && detail.getData().getProduct().getParameters().getCouponList().size() > 0) {
                    coupntLv.setVisibility(View.VISIBLE);
                    if (detail.getData().getProduct().getParameters().getCouponList().size() > 2) {
                        if (normalCouponList != null) {
                            normalCouponList.clear();
                        }
                        if (moreCouponList != null) {
                            moreCouponList.clear();
                        }
                        moreCouponList.addAll(detail.getData().getProduct().getParameters().getCouponList());
                        tvMoreCoupon.setVisibility(View.VISIBLE);
                        normalCouponList.add(detail.getData().getProduct().getParameters().getCouponList().get(0));
                        normalCouponList.add(detail.getData().getProduct().getParameters().getCouponList().get(1));
                    } else {
                        if (normalCouponList != null) {
                            normalCouponList.clear();
                        }
                        tvMoreCoupon.setVisibility(View.GONE);
                        normalCouponList.addAll(detail.getData().getProduct().getParameters().getCouponList());
                    }
                    couponAdapter = new CarCouponAdapter(this, normalCouponList, 1);
                    coupntLv.setAdapter(couponAdapter);
                    couponAdapter.setOnItemClickListener(this);
                } else {
                    tvMoreCoupon.setVisibility(View.GONE);
                }
            }
        }
        // A non-empty video string turns on hasVideo and fills both duration badges; without one
        // the badge hides.
        if (detail.getData().getVideo() != null && !TextUtils.isEmpty(detail.getData().getVideo())) {
            hasVideo = true;
            tvVideoTime.setText(detail.getData().getVideosTime());
            rlTvVideoTime.setText(detail.getData().getVideosTime());
        } else {
            tvVideoTime.setVisibility(View.GONE);
            hasVideo = false;
        }
        if (detail.getData().getShop() != null) {
            if (detail.getData().getShop().getIsHaveCoupon() == 1) {
                ivHasCoupon.setVisibility(View.VISIBLE);
            } else {
                ivHasCoupon.setVisibility(View.GONE);
            }
        } else {
            ivHasCoupon.setVisibility(View.GONE);
        }

        // setVideo runs for every detail response, even when the video string is empty.
        setVideo(detail.getData().getVideo(), "", "");

        if (detail.getData().getShop() != null) {
            shopLatitude = detail.getData().getShop().getLatitude();
            shopLongitude = detail.getData().getShop().getLongitude();
            shopAddress = detail.getData().getShop().getAddress();
        }
        // This snapshot feeds the product extras of the leave-message and input screens; shop
        // fields are set only when a shop block exists.
        entity = new MyProductEntity();
        entity.setProductImg(detail.getData().getProduct().getParameters().getMainImgName());
        entity.setProductName(detail.getData().getProduct().getTitle());
        entity.setProductOutColor(detail.getData().getProduct().getParameters().getOutcolorName());
        entity.setProductOutColor1(detail.getData().getProduct().getParameters().getOutcolor1());
        entity.setProductOutColor2(detail.getData().getProduct().getParameters().getOutcolor2());
        entity.setProductOutColor3(detail.getData().getProduct().getParameters().getOutcolor3());
        entity.setProductInColor(detail.getData().getProduct().getParameters().getIncolorName());
        entity.setProductInColor1(detail.getData().getProduct().getParameters().getIncolor1());
        entity.setProductInColor2(detail.getData().getProduct().getParameters().getIncolor2());
        entity.setProductInColor3(detail.getData().getProduct().getParameters().getIncolor3());
        entity.setProductPrice(detail.getData().getProduct().getParameters().getPriceVo());
        if (detail.getData().getShop() != null) {
            entity.setShopImg(detail.getData().getShop().getBannerImg());
            entity.setShopName(detail.getData().getShop().getName());
            entity.setShopAddress(detail.getData().getShop().getAddress());
        }
        entity.setIsConfig(detail.getData().getProduct().getIsConfig());
        entity.setSpreadPrice(detail.getData().getProduct().getParameters().getSpreadPrice());
        entity.setShopBeginName(detail.getData().getProduct().getShopBeginName());
        entity.setShopEndName(detail.getData().getProduct().getShopEndName());
        productBean = detail.getData().getProduct();

        if (detail.getData().getShop() != null) {
            shopId = detail.getData().getShop().getId();
            shopPhone = detail.getData().getShop().getCustomService();
            shopName = detail.getData().getShop().getName();
        }
        tvCarName.setText(detail.getData().getProduct().getTitle());
        // The label shows only for isConfig 0.
        labelHeightVersion.setVisibility(detail.getData().getProduct().getIsConfig() == 0 ? (View.VISIBLE) : View.GONE);
        tvProductPrice.setText(detail.getData().getProduct().getParameters().getPriceVo());
        // A non-empty spread price gets a down arrow, for example "↓2万"; an empty one clears the
        // text.
        tvReducePrice.setText(TextUtils.isEmpty(detail.getData().getProduct().getParameters().getSpreadPrice()) ? "" : "↓" + detail.getData().getProduct().getParameters().getSpreadPrice());
        if (TextUtils.isEmpty(detail.getData().getProduct().getParameters().getMsrpVo())) {
            tvMsrpPrice.setVisibility(View.GONE);
        } else {
            tvMsrpPrice.setVisibility(View.VISIBLE);
            tvMsrpPrice.setText("厂商指导价：" + detail.getData().getProduct().getParameters().getMsrpVo());
        }
        // OR-ing the flag keeps the paint's other flags, and repeated loads leave it set only
        // once.
        tvMsrpPrice.getPaint().setFlags(tvMsrpPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Phone numbers are fetched only when a shop id came with this or an earlier load.
        if (!TextUtils.isEmpty(shopId)) {
            getShopPhoneList();
        }

        isLike = detail.getData().getProduct().getParameters().getIsFavorite();
        if (isLike == 0) {
            drawable = ContextCompat.getDrawable(this, R.mipmap.icon_car_detail_unlike);
            btnLike.setText("收藏");
        } else {
            drawable = ContextCompat.getDrawable(this, R.mipmap.icon_car_detail_like);
            btnLike.setText("收藏");

        }
        btnLike.setCompoundDrawablePadding(DensityUtil.dp2px(this, 5));
        btnLike.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

        tvSaleDays.setText(String.format("上架%1$d天", detail.getData().getProduct().getParameters().getDays()));
        tvCarType.setText("新车");
        // isremote 1 to 4 map to many places, this province, this city and nationwide; any other
        // value leaves the previous text.
        int isremote = detail.getData().getProduct().getIsremote();
        if (isremote == 1) {
            tvSaleScope.setText("可售多地");
        } else if (isremote == 2) {
            tvSaleScope.setText("可售本省");
        } else if (isremote == 3) {
            tvSaleScope.setText("可售本市");
        } else if (isremote == 4) {
            tvSaleScope.setText("可售全国");
        }
        tvSaleYear.setText(detail.getData().getProduct().getParameters().getYearsName());
        // 店铺 banner
        if (detail.getData().getShop() != null) {
            Glide.with(getApplicationContext()).load(detail.getData().getShop().getBannerImg()).into(ivShopImg);
        }
        // 店铺名称
        if (TextUtils.isEmpty(SharePreferenceUtils.getFromGlobalSp(this, "loginToken", ""))) {
            shopNameLayout.setVisibility(View.GONE);
            ivAddress.setVisibility(View.GONE);
            tvOutLoginText.setText("查看所在经销商？\n立即登录>");
        } else {
            shopNameLayout.setVisibility(View.VISIBLE);
            ivAddress.setVisibility(View.VISIBLE);
            tvOutLoginText.setText("");
            if (detail.getData().getShop() != null) {
                tvShopName.setText(detail.getData().getShop().getName());
                tvShopAddress.setText(detail.getData().getShop().getAddress());
                Glide.with(getApplicationContext())
                        .load(CommonUtils.imgUrl2imgSuffix(detail.getData().getShop().getBrandImg()))
                        .apply(new RequestOptions().placeholder(R.mipmap.car))
                        .into(ivBrandRank);
                // Brand ranks 1, 2 and 3 get their own badge backgrounds; any other rank hides the
                // badge.
                if (detail.getData().getShop().getSameBrandRanking() == 1) {
                    brandRankLayout.setVisibility(View.VISIBLE);
                    brandRankLayout.setBackgroundResource(R.mipmap.dealer_brand_rank_first_icon);
                } else if (detail.getData().getShop().getSameBrandRanking() == 2) {
                    brandRankLayout.setVisibility(View.VISIBLE);
                    brandRankLayout.setBackgroundResource(R.mipmap.dealer_brand_rank_second_icon);
                } else if (detail.getData().getShop().getSameBrandRanking() == 3) {
                    brandRankLayout.setVisibility(View.VISIBLE);
                    brandRankLayout.setBackgroundResource(R.mipmap.dealer_brand_rank_third_icon);
                } else {
                    brandRankLayout.setVisibility(View.GONE);
                }
            }
        }
        //       0：4S店，1：综合店
        if (detail.getData().getShop() != null) {
            // Type 2 shows tvShopType and hides the sale-way label; types 1 and 0 show the label
            // as the comprehensive store and the 4S store. Other types leave both as they were.
            if (detail.getData().getShop().getType() == 2) {
                tvShopType.setVisibility(View.VISIBLE);
                tvSaleWay.setVisibility(View.GONE);
            } else {
                if (detail.getData().getShop().getType() == 1) {
                    tvShopType.setVisibility(View.GONE);
                    tvSaleWay.setVisibility(View.VISIBLE);
                    tvSaleWay.setText("综合店");
                } else if (detail.getData().getShop().getType() == 0) {
                    tvShopType.setVisibility(View.GONE);
                    tvSaleWay.setVisibility(View.VISIBLE);
                    tvSaleWay.setText("4S店");
                }
            }
        }
        tvCarNum.setText("车辆编号：" + detail.getData().getProduct().getNumber());
        // 在此处获取车型和价格，给相似车型赋值
        carType = detail.getData().getProduct().getParameters().getCarType().getName();
        tvConfigCarType.setText(carType);
        tvConfigCarConstruction.setText(detail.getData().getProduct().getTbBasicParameter().getBodys());
        tvConfigCarDriveMode.setText(detail.getData().getProduct().getTbBasicParameter().getDrivingPattern());
        tvConfigCarEngine.setText(detail.getData().getProduct().getTbBasicParameter().getEngine());
        tvConfigCarTransmission.setText(detail.getData().getProduct().getTbBasicParameter().getTransmission());
        tvConfigCarOilWear.setText(detail.getData().getProduct().getTbBasicParameter().getCombined());
        // An empty or missing parameter list hides the row and its divider; otherwise mList is
        // refilled in place for the adapter.
        if (detail.getData().getProduct().getParameters().getParamList() == null || detail.getData().getProduct().getParameters().getParamList().size() == 0) {
            rvConfig.setVisibility(View.GONE);
            rvLine.setVisibility(View.GONE);
        } else {
            rvConfig.setVisibility(View.VISIBLE);
            rvLine.setVisibility(View.VISIBLE);
            mList.clear();
            mList.addAll(detail.getData().getProduct().getParameters().getParamList());
            mAdapter.notifyDataSetChanged();
        }
        //详情
        tvConfigDescription.setText(TextUtils.isEmpty(detail.getData().getProduct().getConfiguration()) ? "此车无额外配置" : detail.getData().getProduct().getConfiguration());

        // The banner shows the detail images without indicator or autoplay, each loaded through
        // MyLoader; a tap goes to OnBannerClick.
        shopFilesList = detail.getData().getDetailsImg();
        bannerCar.setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setImageLoader(new MyLoader())
                .setImages(shopFilesList)
                .isAutoPlay(false)
                .setDelayTime(4000)
                .setIndicatorGravity(BannerConfig.RIGHT)
                .setOnBannerListener(this)
                .start();

        // The compare list is stored as JSON under "compareCarList"; the grey icon means this car
        // is already in it, the normal icon that it can be added.
        List<String> idList = new ArrayList<>();
        String compareString = SharePreferenceUtils.getFromGlobalSp(this, "compareCarList", "");
        if (!TextUtils.isEmpty(compareString)) {
            CompareCarListBean compareCarListBean = (new Gson()).fromJson(compareString, CompareCarListBean.class);
            List<CompareCarListBean.DataBean> save;
            if (compareCarListBean.getData() == null) {
                save = new ArrayList<>();
            } else {
                save = compareCarListBean.getData();
            }
            for (int i = 0; i < save.size(); i++) {
                idList.add(save.get(i).getId());
            }
            if (idList.contains(carId)) {
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_pk_gray);
                btnAddCompare.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                btnAddCompare.setCompoundDrawablePadding(DensityUtil.dp2px(this, 5));
            } else {
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.btn_car_detail_pk);
                btnAddCompare.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                btnAddCompare.setCompoundDrawablePadding(DensityUtil.dp2px(this, 5));
            }
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.btn_car_detail_pk);
            btnAddCompare.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
            btnAddCompare.setCompoundDrawablePadding(DensityUtil.dp2px(this, 5));
        }

        // Only a null news list hides the section; an empty list keeps it visible with no rows.
        if (detail.getData().getNewsList() == null) {
            llRelated.setVisibility(View.GONE);
        } else {
            llRelated.setVisibility(View.VISIBLE);
            relatedInformationList.clear();
            relatedInformationList.addAll(detail.getData().getNewsList());
            mRelatedInformationAdapter.notifyDataSetChanged();
        }
        // Similar cars need a car type name and the product. The product price is sent as the
        // maximum price. Each detail load starts the list again from page 1, replacing it.
        if (!TextUtils.isEmpty(carType) && productBean != null) {
            page = 1;
            isRefresh = true;
            getSimilarCarList(String.valueOf(productBean.getPrice()));
        }
    }

    /**
     * 跳转到图片详情
     *
     * @param position 点击的图片位置
     */
    @Override
    public void OnBannerClick(int position) {
        Intent intent = new Intent(this, AppearanceTrimImageActivity.class);
        intent.putExtra("data", shopFilesList.get(position));
        intent.putExtra("id", position);
        intent.putExtra("shopName", shareTitle);
        intent.putExtra("carId", carId);
        intent.putExtra("vehicleId", vehicleId);
        startActivity(intent);
    }

    /**
     * Back first returns the screen to portrait; if a full-window player was showing, closing it
     * consumes the press, and only otherwise does the activity finish.
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotation is handed to the player only after a video has been prepared and while the
        // activity is not paused.
        super.onConfigurationChanged(newConfig);
        if (isPlay && !isPause) {
            productVideo.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void failed(String message) {
        removeLoadingPage();
    }

    @Override
    public void findMyUserChatSuccess(FindSaleUserBean bean) {

    }

    @Override
    public void removeUserChatSuccess(BaseBean bean) {

    }

    @Override
    public void saveUserChatSuccess(UserChatBean bean) {

    }

    @Override
    public void setPresenter(NewsContract.INewsPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }

    /**
     * page is raised before the productBean check, so a load-more without a product moves page
     * without sending a request.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        isRefresh = false;
        if (productBean != null) {
            getSimilarCarList(String.valueOf(productBean.getPrice()));
        }
    }

    /**
     * Resets paging and reloads the detail; setData then restarts the similar-car list from page
     * 1.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        getCarDetail();
    }

    @Override
    public void onClick(int position, String id) {
        Intent in = new Intent(this, NewVersionCarDetailActivity.class);
        in.putExtra("carId", id);
        startActivity(in);
    }

    @Override
    public void onItemVagueText(String id) {
        loginToken = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        if (!TextUtils.isEmpty(loginToken)) {
            Intent in = new Intent(this, NewVersionCarDetailActivity.class);
            in.putExtra("carId", id);
            startActivity(in);
        } else {
            OneKeyLoginUtils.oneKeyLogin(this, false, 0);
        }
    }

    @Override
    public void addCompareClick(int position, String id, View view) {

    }

    @Override
    public void onLabelClickListener(String searchLabel) {
        // Label clicks open whole search on its third tab with request code 2, so a result code of
        // 1 is passed on in onActivityResult.
        Intent intent = new Intent(this, WholeSearchActivity.class);
        intent.putExtra("currSelect", 2);
        intent.putExtra("searchLabel", searchLabel);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onNewsItemClickListener(int newsType, String newsId) {
        if (newsType == 1) {
            // 图文
            Intent intent = new Intent(this, InformationTextDetailActivity.class);
            intent.putExtra("newsId", newsId);
            startActivityForResult(intent, 4);
        } else if (newsType == 2) {
            Intent intent = new Intent(this, VideoDetailActivity.class);
            intent.putExtra("newsId", newsId);
            startActivityForResult(intent, 4);
        }
    }

    @Override
    public void onRedeemItemClick(int position, int type) {
        loginToken = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        if (!TextUtils.isEmpty(loginToken)) {
            if (couponDialog != null && couponDialog.isShowing()) {
                couponDialog.dismiss();
            }
            if (type == 1) {
                if (normalCouponList.get(position).getUseState() == 0) {
                    redeemCoupon(normalCouponList.get(position).getId());
                } else {
                    Intent intent1 = new Intent(this, ShopCouponInfoActivity.class);
                    intent1.putExtra("couponId", normalCouponList.get(position).getId());
                    intent1.putExtra("type", 1);
                    startActivity(intent1);
                }
            } else {
                if (moreCouponList.get(position).getUseState() == 0) {
                    redeemCoupon(moreCouponList.get(position).getId());
                } else {
                    Intent intent1 = new Intent(this, ShopCouponInfoActivity.class);
                    intent1.putExtra("couponId", moreCouponList.get(position).getId());
                    intent1.putExtra("type", 1);
                    startActivity(intent1);
                }
            }
        } else {
            if (couponDialog != null && couponDialog.isShowing()) {
                couponDialog.dismiss();
            }
            OneKeyLoginUtils.oneKeyLogin(this, false, 0);
        }
    }

    @Override
    public void getMinPrice(int position, String productId) {

    }


    /**
     * 自定义图片方式
     */
    class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView view) {
            String image = (String) path;
            Glide.with(getApplicationContext()).load(CommonUtils.imgAddWaterMark(image)).apply(new RequestOptions().placeholder(R.mipmap.car)).into(view);
        }
    }

    /**
     * Adds this car to the stored compare list and opens the compare screen. A car already
     * present, or a list with 6 or more entries, only shows a toast and returns. New entries are
     * marked checked and saved as the bean's toString, which setData reads back with Gson, so that
     * string has to be JSON.
     */
    private void addCompare() {
        List<String> idList = new ArrayList<>();
        String compareCarString = SharePreferenceUtils.getFromGlobalSp(this, "compareCarList", "");
        if (productBean == null)
            return;
        if (!TextUtils.isEmpty(compareCarString)) {
            CompareCarListBean carListBean = (new Gson()).fromJson(compareCarString, CompareCarListBean.class);
            List<CompareCarListBean.DataBean> compareList = new ArrayList<>();
            if (carListBean.getData() == null) {
                compareList = new ArrayList<>();
            } else {
                compareList = carListBean.getData();
            }
            for (int i = 0; i < compareList.size(); i++) {
                idList.add(compareList.get(i).getId());
            }
            if (idList.contains(carId)) {
                ToastUtils.show("该车已在比对列表");
                return;
            } else {
                if (compareList.size() >= 6) {
                    ToastUtils.show("最多添加6辆车");
                    return;
                } else {
                    CompareCarListBean.DataBean dataBean = new CompareCarListBean.DataBean();
                    dataBean.setId(carId);
                    dataBean.setName(productBean.getTitle());
                    dataBean.setPrice(String.valueOf(productBean.getParameters().getPriceVo()));
                    dataBean.setUrl(productBean.getParameters().getMainImgName());
                    dataBean.setIncolor(productBean.getParameters().getIncolorName());
                    dataBean.setIncolor1(productBean.getParameters().getIncolor1());
                    dataBean.setIncolor2(productBean.getParameters().getIncolor2());
                    dataBean.setIncolor3(productBean.getParameters().getIncolor3());

                    dataBean.setOutcolor(productBean.getParameters().getOutcolorName());
                    dataBean.setOutcolor1(productBean.getParameters().getOutcolor1());
                    dataBean.setOutcolor2(productBean.getParameters().getOutcolor2());
                    dataBean.setOutcolor3(productBean.getParameters().getOutcolor3());
                    dataBean.setIsConfig(productBean.getIsConfig());
                    dataBean.setChecked(true);
                    compareList.add(dataBean);
                    carListBean.setData(compareList);
                    Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_pk_gray);
                    btnAddCompare.setCompoundDrawablePadding(DensityUtil.dp2px(this, 5));
                    btnAddCompare.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                    SharePreferenceUtils.saveToGlobalSp(this, "compareCarList", carListBean.toString());
                }
            }
        } else {
            CompareCarListBean carListBean = new CompareCarListBean();
            List<CompareCarListBean.DataBean> dataList = new ArrayList<>();
            CompareCarListBean.DataBean dataBean = new CompareCarListBean.DataBean();
            dataBean.setId(carId);
            dataBean.setName(productBean.getTitle());
            dataBean.setPrice(String.valueOf(productBean.getParameters().getPriceVo()));
            dataBean.setUrl(productBean.getParameters().getMainImgName());
            dataBean.setIncolor(productBean.getParameters().getIncolorName());
            dataBean.setIncolor1(productBean.getParameters().getIncolor1());
            dataBean.setIncolor2(productBean.getParameters().getIncolor2());
            dataBean.setIncolor3(productBean.getParameters().getIncolor3());

            dataBean.setOutcolor(productBean.getParameters().getOutcolorName());
            dataBean.setOutcolor1(productBean.getParameters().getOutcolor1());
            dataBean.setOutcolor2(productBean.getParameters().getOutcolor2());
            dataBean.setOutcolor3(productBean.getParameters().getOutcolor3());
            dataBean.setIsConfig(productBean.getIsConfig());
            dataBean.setChecked(true);
            dataList.add(dataBean);
            carListBean.setData(dataList);
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_pk_gray);
            btnAddCompare.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
            btnAddCompare.setCompoundDrawablePadding(DensityUtil.dp2px(this, 5));
            SharePreferenceUtils.saveToGlobalSp(this, "compareCarList", carListBean.toString());
        }

        // The sticky event stays with EventBus, so the compare screen receives it even if it
        // registers after this post.
        EventBus.getDefault().postSticky(new RefreshCheckListBean());
        Intent intent = new Intent(this, CompareListActivity.class);
        startActivity(intent);
    }

    /**
     * Login token read fresh in the history-price and praise clicks.
     */
    private String loginId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK sees every result first, for its share callbacks. A result code of 1 from
        // any child screen passes keyword, brand, model and type back to this activity's caller
        // and finishes; otherwise request code 102, the phone call, opens the feedback dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            Intent intent1 = getIntent();
            intent1.putExtra("keyword", data.getStringExtra("keyword"));
            intent1.putExtra("brand", data.getStringExtra("brand"));
            intent1.putExtra("model", data.getStringExtra("model"));
            intent1.putExtra("type", data.getIntExtra("type", 0));
            setResult(1, intent1);
            finish();
        } else if (requestCode == 102) {
            showCarFeedbackDialog();
        }
    }

    @Override
    public void onCallPhoneClickListener(String phone) {
        if (phoneListDialog != null && phoneListDialog.isShowing()) {
            phoneListDialog.dismiss();
        }
        phoneNumber = phone;
        checkReadPermission(phone);
    }

    /**
     * On Android 6 and above a missing CALL_PHONE permission triggers a request and returns; the
     * call then happens in onRequestPermissionsResult. ACTION_CALL dials directly, and request
     * code 102 makes its return open the feedback dialog.
     */
    public void checkReadPermission(String phone) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{
                    Manifest.permission.CALL_PHONE};
            //验证是否许可权限
            for (String str : permissions) {
                if (this.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    this.requestPermissions(permissions, REQUEST_CALL_PERMISSION);
                    return;
                }
            }

        }
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivityForResult(intent, 102);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL_PERMISSION) {
            // A denied permission, or an interrupted request with empty results, shows a toast.
            // Otherwise the number saved in onCallPhoneClickListener is dialled.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
            } else {
                if (!TextUtils.isEmpty(phoneNumber)) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + phoneNumber);
                    intent.setData(data);
                    startActivityForResult(intent, 102);
                }
            }
        }
    }

    /**
     * A new bottom dialog with three mutually exclusive check boxes; submit is enabled only while
     * one of them is checked.
     */
    private void showCarFeedbackDialog() {
        Dialog callPhoneFeedBackDialog = new Dialog(this, R.style.DialogTheme);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_call_phone_shop_feedback_dialog_view, null);
        callPhoneFeedBackDialog.setContentView(inflate);
        callPhoneFeedBackDialog.setCancelable(true);
        callPhoneFeedBackDialog.setCanceledOnTouchOutside(true);
        Window window = callPhoneFeedBackDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pop_animation);
        window.setLayout(-1, -2);
        callPhoneFeedBackDialog.show();
        ImageView ivClose = (ImageView) callPhoneFeedBackDialog.findViewById(R.id.iv_close);
        TextView tvSubmit = (TextView) callPhoneFeedBackDialog.findViewById(R.id.layout_call_phone_shop_feedback_submit_tv);
        CheckBox cbCarSource = (CheckBox) callPhoneFeedBackDialog.findViewById(R.id.tv_car_source_realize);
        CheckBox cbCarPrice = (CheckBox) callPhoneFeedBackDialog.findViewById(R.id.tv_car_price_realize);
        CheckBox cbNoProblem = (CheckBox) callPhoneFeedBackDialog.findViewById(R.id.tv_no_problem);

        cbCarSource.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking one box unchecks the other two; their listeners then run with false,
                // see that this box is checked, keep submit enabled and only reset their own text
                // colour.
                if (isChecked) {
                    tvSubmit.setEnabled(true);
                    tvSubmit.setBackgroundResource(R.drawable.shape_blue_bg);
                    cbCarSource.setTextColor(getResources().getColor(R.color.color_car_feedback));

                    cbCarPrice.setChecked(false);
                    cbNoProblem.setChecked(false);
                } else {
                    if (!cbCarPrice.isChecked() && !cbNoProblem.isChecked()) {
                        tvSubmit.setEnabled(false);
                        tvSubmit.setBackgroundResource(R.drawable.shape_deep_gray_bg);
                    }
                    cbCarSource.setTextColor(getResources().getColor(R.color.text_color));
                }
            }
        });

        cbCarPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvSubmit.setEnabled(true);
                    tvSubmit.setBackgroundResource(R.drawable.shape_blue_bg);
                    cbCarPrice.setTextColor(getResources().getColor(R.color.color_car_feedback));

                    cbCarSource.setChecked(false);
                    cbNoProblem.setChecked(false);
                } else {
                    if (!cbCarSource.isChecked() && !cbNoProblem.isChecked()) {
                        tvSubmit.setEnabled(false);
                        tvSubmit.setBackgroundResource(R.drawable.shape_deep_gray_bg);
                    }
                    cbCarPrice.setTextColor(getResources().getColor(R.color.text_color));
                }
            }
        });

        cbNoProblem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvSubmit.setEnabled(true);
                    tvSubmit.setBackgroundResource(R.drawable.shape_blue_bg);
                    cbNoProblem.setTextColor(getResources().getColor(R.color.color_car_feedback));

                    cbCarSource.setChecked(false);
                    cbCarPrice.setChecked(false);
                } else {
                    if (!cbCarSource.isChecked() && !cbCarPrice.isChecked()) {
                        tvSubmit.setEnabled(false);
                        tvSubmit.setBackgroundResource(R.drawable.shape_deep_gray_bg);
                    }
                    cbNoProblem.setTextColor(getResources().getColor(R.color.text_color));
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhoneFeedBackDialog.dismiss();
            }
        });

        // Maps the checked box to id "1", "2" or "3"; since the boxes exclude each other, at most
        // one id is added per submit, for example ["2"] for the price box.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhoneFeedBackDialog.dismiss();
                if (cbCarSource.isChecked()) {
                    typeIds.add("1");
                }
                if (cbCarPrice.isChecked()) {
                    typeIds.add("2");
                }
                if (cbNoProblem.isChecked()) {
                    typeIds.add("3");
                }
                if (typeIds != null && typeIds.size() > 0) {
                    updateFeedback();
                }
            }
        });
    }

    /**
     * Sends the chosen ids with the login token and car id. typeIds is cleared in onNext and
     * onError, so the next submit starts from an empty list; a success toast shows only for code
     * 0.
     */
    private void updateFeedback() {
        HttpUtlis.getService()
                .saveCarFeedback(loginToken, carId, typeIds)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RefreshUiEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RefreshUiEntity entity) {
                        typeIds.clear();
                        if (entity.getCode() == 0) {
                            ToastUtils.show("反馈成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        typeIds.clear();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
