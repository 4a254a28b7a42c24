/*
 * Shows one car listing whose id arrives in the "carId" extra. onCreate reads location and login
 * values from shared preferences, wires the config strip, related-news list, similar-car list,
 * image banner and video player, then calls getCarDetail when the device is online. A successful
 * detail response goes to setData, which fills the views and stores the shop, product, share and
 * paging fields that the click handlers read later. setData then starts getShopPhoneList and
 * getSimilarCarList, and load-more pages through similar cars with page and isRefresh. The flags
 * isPlay, isPause and isPlaying coordinate the video across lifecycle callbacks, rotation, the
 * close button and the scroll-driven top bar. The compare list is kept as a JSON string in global
 * shared preferences under "compareCarList".
 */
package com.evvelia.kww.fragment.home.details;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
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
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.RefreshUiEntity;
import com.evvelia.kww.bpart.bean.ShopSalerInfoBean;
import com.evvelia.kww.bpart.bean.UserChatBean;
import com.evvelia.kww.bpart.fragment.news.NewsContract;
import com.evvelia.kww.bpart.fragment.news.NewsPresenter;
import com.evvelia.kww.bpart.fragment.news.NewsRepository;
import com.evvelia.kww.chat.activity.ChatActivity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.MyProductEntity;
import com.evvelia.kww.data.source.event.RefreshCheckListBean;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.compare.CompareListActivity;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.dealer.location.ShopLocationActivity;
import com.evvelia.kww.fragment.dealer.search.WholeSearchActivity;
import com.evvelia.kww.fragment.finalprice.FillOrderPriceActivity;
import com.evvelia.kww.fragment.finalprice.HistoryPriceActivity;
import com.evvelia.kww.fragment.home.compare.bean.CompareCarListBean;
import com.evvelia.kww.fragment.home.details.leaveword.LeaveMessageActivity;
import com.evvelia.kww.fragment.koubei.koubeilist.KouBeiListActivity;
import com.evvelia.kww.fragment.koubei.publish.PublishKouBeiActivity;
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

import io.reactivex.Observable;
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
 * The activity registers itself as the listener for banner clicks, news-view callbacks, refresh
 * and load-more events, and item clicks from both list adapters. Many of these callbacks have
 * empty bodies here. Views are bound by ButterKnife in onCreate, so no bound field may be touched
 * before ButterKnife.bind has run.
 */
public class NewCarDetailActivity extends BaseActivity implements OnBannerListener, NewsContract.INewsView, OnRefreshLoadMoreListener, FindCarAdapter.onItemClickListener, RelatedInformationAdapter.MyOnItemClickLister {

    @BindView(R.id.banner_car)
    Banner bannerCar;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_reduce_price)
    TextView tvReducePrice;
    @BindView(R.id.tv_msrp_price)
    TextView tvMsrpPrice;
    @BindView(R.id.product_video)
    SampleCoverVideo productVideo;

    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_sale_scope)
    TextView tvSaleScope;
    @BindView(R.id.tv_sale_year)
    TextView tvSaleYear;
    @BindView(R.id.tv_sale_way)
    TextView tvSaleWay;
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
    @BindView(R.id.tv_config_description)
    TextView tvConfigDescription;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_shop_name_vague)
    TextView tvShopNameVague;
    @BindView(R.id.tv_shop_name_end)
    TextView tvShopNameEnd;
    @BindView(R.id.tv_see_shop)
    TextView tvSeeShop;
    @BindView(R.id.tv_to_login)
    TextView tvToLogin;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.rl_top_view)
    RelativeLayout rlTopView;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rv_config)
    RecyclerView rvConfig;
    @BindView(R.id.rv_line)
    View rvLine;
    @BindView(R.id.rv_similar_car)
    RecyclerView rvSimilarCar;
    @BindView(R.id.rl_fail_view)
    LinearLayout rnFailView;
    @BindView(R.id.rl_parent)
    RelativeLayout rnParent;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout loadFailedView;
    @BindView(R.id.tv_sale_days)
    TextView tvSaleDays;
    @BindView(R.id.tv_page_num)
    TextView tvPageNum;
    @BindView(R.id.tv_product_video_time)
    TextView tvVideoTime;
    @BindView(R.id.rl_one_pic)
    RelativeLayout rlOnePic;
    @BindView(R.id.rl_tv_product_video_time)
    TextView rlTvVideoTime;
    @BindView(R.id.iv_look_more_pic)
    TextView ivLookMorePic;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.iv_close_video)
    ImageView ivCloseVideo;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_related)
    LinearLayout llRelated;
    @BindView(R.id.rv_related_information)
    RecyclerView rvRelatedInformation;
    @BindView(R.id.item_brand_rank_img)
    ImageView ivBrandRank;
    @BindView(R.id.item_brand_rank_layout)
    RelativeLayout brandRankLayout;
    @BindView(R.id.iv_leave_message)
    ImageView ivLeaveMessage;
    @BindView(R.id.network_error_page_reload_btn)
    Button tvRefreshData;
    @BindView(R.id.iv_back_out)
    ImageView ivBackOut;
    @BindView(R.id.btn_like)
    TextView btnLike;
    @BindView(R.id.btn_add_compare)
    TextView btnAddCompare;
    @BindView(R.id.label_height_version)
    TextView labelHeightVersion;
    @BindView(R.id.layout_car_sale_out)
    RelativeLayout saleOutCarLayout;
    @BindView(R.id.iv_show_shop_has_coupon)
    ImageView ivHasCoupon;

    /**
     * Listing id from the launching intent. It keys the detail, phone-count, like and similar-car
     * requests, the share link, the feedback and config screens, and the compare-list entry.
     */
    private String carId;
    private String userid;
    /**
     * Scroll distance in pixels over which the top bar fades from transparent to opaque. onCreate
     * sets it to the banner height minus the status bar height minus 40dp.
     */
    private float mRecyclerFactor;
    private DetailConfigAdapter mAdapter;
    /**
     * Backing list that mAdapter was constructed with. setData clears and refills this same
     * instance rather than replacing it, so the adapter keeps seeing its data.
     */
    private ArrayList<EaseProduct.Parameters.ParamsListBean> mList = new ArrayList<>();

    /**
     * Set by setData: true when the response carries a non-empty video URL. The banner page
     * listener reads it to decide whether the video-time labels appear.
     */
    private boolean hasVideo;
    /**
     * Banner image URLs taken from the detail response. The field stays null until setData runs,
     * so the page listener checks for null and the video buttons rely on a load having finished.
     */
    private ArrayList<String> shopFilesList;
    /**
     * Created in onCreate and kept disabled until the player reports onPrepared. After that, the
     * lock listener switches it on and off, and back and quit-fullscreen use it to return to
     * portrait.
     */
    private OrientationUtils orientationUtils;
    /**
     * Only ever set, to true, in onPrepared. It marks that the player has been prepared at least
     * once, which onDestroy, the close-video branch and onConfigurationChanged check.
     */
    private boolean isPlay;
    /**
     * True from onPause until the next onResume. It keeps rotation changes from being forwarded to
     * a player that is in the background.
     */
    private boolean isPause;
    /**
     * Shop customer-service value from the detail response. The contact-shop click does nothing
     * while this value is empty.
     */
    private String shopPhone;
    private String shopName;
    private String shareTitle;
    private String shareDescription;
    private String shareCarUrl;
    /**
     * Shop id from the detail response. A non-empty value triggers getShopPhoneList and enables
     * the leave-message branch. It is also passed to ShopInfoActivity.
     */
    private String shopId;
    /**
     * An empty token counts as logged out, and several clicks then open the one-key login instead
     * of their target. The value is re-read in onResume so a login finished on another screen is
     * picked up.
     */
    private String loginToken;
    private NewsPresenter mPresenter;
    private String vehicleId;
    private String modelId;
    /**
     * Re-read from preferences, with an empty default, on every final-price or koubei click,
     * independently of loginToken.
     */
    private String loginId;
    /**
     * Taken from the product parameters. A value of 0 sends a logged-in user to
     * FillOrderPriceActivity; any other value sends them to HistoryPriceActivity.
     */
    private int isFinalPrice;
    /**
     * A value of 0 opens the publish screen, which needs a login. Any other value opens the list
     * screen for vehicleId and modelId without a login check.
     */
    private int isModelKoubei;
    /**
     * True while the video is shown in place of the banner. The scroll listener shows the
     * close-video button only while this is true and the banner area is still in view.
     */
    private boolean isPlaying;
    /**
     * enterTime is taken in onCreate and leaveTime in onDestroy. Their difference, in whole
     * seconds, is reported as browse length by setStartAppData.
     */
    private long enterTime;
    private long leaveTime;
    /**
     * Product snapshot built in setData. It is attached as the "productBean" extra when the
     * leave-message and input-info screens are opened, and stays null until a detail load
     * succeeds.
     */
    private MyProductEntity entity;
    /**
     * Location values re-read from preferences in onCreate and onResume. They are sent with the
     * detail and similar-car queries.
     */
    private String locationCity;
    private String areaName;
    private String latitude;
    private String longitude;
    /**
     * Raw product from the last detail response. addCompare returns early while it is null, and
     * its price is the reference price for the similar-car query.
     */
    private EaseProduct productBean;
    private String shopAddress;
    /**
     * Shop coordinates and address handed to ShopLocationActivity. The coordinates stay 0.0 until
     * a response includes a shop.
     */
    private double shopLatitude;
    private double shopLongitude;
    /**
     * One-based page number and page size for similar cars. isRefresh chooses whether a response
     * replaces carLists or is appended to it.
     */
    private int page = 1;
    private int size = 10;
    private boolean isRefresh = true;
    /**
     * Shared with similarCarAdapter and with the view-count recorder set up in onCreate.
     * getSimilarCarList mutates it in place and then notifies the adapter.
     */
    private ArrayList<FindCarEntity.DataBean.ProductListBean> carLists = new ArrayList<>();
    private ArrayList<CarDetail.DataBean.NewsListBean> relatedInformationList = new ArrayList<>();
    /**
     * Car-type name from the product parameters. It is sent with the similar-car query, and an
     * empty value skips that query.
     */
    private String carType;
    private FindCarAdapter similarCarAdapter;
    private RelatedInformationAdapter mRelatedInformationAdapter;
    /**
     * Favourite flag: 0 means not a favourite, any other value means a favourite. setData sets it
     * from the server, and updateLike flips it after a successful toggle.
     */
    private int isLike;
    private Drawable drawable;

    /**
     * Runs on the main thread for every RefreshUiEntity posted on the default bus, including the
     * one updateLike posts. A successful like therefore reloads the whole detail. The subscription
     * is registered in onResume and removed in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUI(RefreshUiEntity entity) {
        if (NetUtil.isNetConnected(this)) {
            rnParent.setVisibility(View.VISIBLE);
            rnFailView.setVisibility(View.GONE);
            showLoadingPage(1);
            getCarDetail();
        } else {
            rnParent.setVisibility(View.GONE);
            rnFailView.setVisibility(View.VISIBLE);
            loadFailedView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * View.setOnScrollChangeListener, used further down, exists only from API 23, which is why
     * this method carries the API-level annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_car_detail);
        ButterKnife.bind(this);
        // Recorded before anything else so that the dwell time computed in onDestroy covers the
        // whole visit.
        enterTime = System.currentTimeMillis();

        // getStringExtra returns null when the extra is missing, and carId is then sent as null in
        // every request.
        carId = getIntent().getStringExtra("carId");
        locationCity = SharePreferenceUtils.getFromGlobaSP(this, "locationCity");
        areaName = SharePreferenceUtils.getFromGlobaSP(this, "area");
        latitude = SharePreferenceUtils.getFromGlobaSP(this, "latitude");
        longitude = SharePreferenceUtils.getFromGlobaSP(this, "longitude");
        userid = SharePreferenceUtils.getFromGlobaSP(getApplicationContext(), "userid");
        loginToken = SharePreferenceUtils.getFromGlobaSP(getApplicationContext(), "loginToken");

        mainTitle.setText("车辆详情");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvConfig.setLayoutManager(manager);
        // The config strip scrolls horizontally, and its adapter is bound once here to the mList
        // instance.
        mAdapter = new DetailConfigAdapter(mList, this);
        rvConfig.setAdapter(mAdapter);

        // Orientation handling starts disabled. It is turned on in onPrepared, so rotating the
        // device before playback starts does nothing.
        orientationUtils = new OrientationUtils(this, productVideo);
        orientationUtils.setEnable(false);
        productVideo.getBackButton().setImageResource(R.mipmap.button_white_back);
        // The start button works as a toggle: a playing video pauses, a paused video resumes, and
        // any other state, including the first press, starts playback through startPlayLogic.
        productVideo.getStartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productVideo.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                    productVideo.onVideoPause();
                } else if (productVideo.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE) {
                    productVideo.onVideoResume(false);
                } else {
                    productVideo.startPlayLogic();
                }
            }
        });
        // Rotates the screen and opens the full-window player. While that player exists,
        // getCurPlay returns it, so pause, resume and release act on it instead of the inline
        // view.
        productVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                productVideo.startWindowFullscreen(NewCarDetailActivity.this, true, true);
            }
        });

        // The adapter holds relatedInformationList, which setData later clears and refills in
        // place.
        mRelatedInformationAdapter = new RelatedInformationAdapter(this, relatedInformationList);
        rvRelatedInformation.setAdapter(mRelatedInformationAdapter);
        rvRelatedInformation.setLayoutManager(new LinearLayoutManager(this));
        rvRelatedInformation.addItemDecoration(new LinearDividerDecoration(1, 2));
        mRelatedInformationAdapter.setOnItemClickListener(this);

        // The similar-car list reports item clicks, blurred-text clicks and label clicks back to
        // this activity through the adapter listener.
        rvSimilarCar.addItemDecoration(new SpaceItemDecoration(30));
        rvSimilarCar.setLayoutManager(new LinearLayoutManager(this));
        similarCarAdapter = new FindCarAdapter(this, carLists);
        similarCarAdapter.setOnItemClickListener(this);
        rvSimilarCar.setAdapter(similarCarAdapter);
        // The recorder receives the live carLists list, the same instance the adapter renders.
        ViewCompleteShowCountUtils carListUtils = new ViewCompleteShowCountUtils(this, 2);
        carListUtils.recordViewShowCount(rvSimilarCar, carLists);

        // The video and the banner are both sized to a 4:3 box: on a 1080px-wide screen each is
        // 810px tall. mRecyclerFactor is derived from the same height.
        productVideo.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.getWidth(this) * 3 / 4));
        bannerCar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.getWidth(this) * 3 / 4));
        bannerCar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page changes can arrive before setData has supplied the images, so the handler
                // does nothing while the list is null or empty.
                if (shopFilesList == null || shopFilesList.size() <= 0) {
                    return;
                }
                // Shows a one-based counter; for example, position 0 of five images reads "1/5".
                tvPageNum.setText(String.format("%1$d/%2$d", position + 1, shopFilesList.size()));
                // With a single image and a video, the rlOnePic overlay, whose label carries the
                // video time, is shown. With several images, the last page shows the look-more
                // link and hides the video-time label, and any other page restores it. For
                // example, with five images, position 4 shows look-more.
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

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The presenter is only used by contactService to save a chat record. setPresenter is a
        // no-op in this class.
        mPresenter = new NewsPresenter(NewsRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        showLoadingPage(1);
        AppUtils.getSaveRecords(userid,carId,loginToken);
        // Online: the content is shown and the detail is requested. Offline: the loading page is
        // removed and the error layout is shown, with the status bar made translucent over it
        // instead of over the top bar.
        if(NetUtil.isNetConnected(this)){
            rnParent.setVisibility(View.VISIBLE);
            ivLeaveMessage.setVisibility(View.VISIBLE);
            rnFailView.setVisibility(View.GONE);
            showLoadingPage(1);
            getCarDetail();
        } else {
            StatusBarUtils.setTranslucentForImageView(this,0,rnFailView);
            removeLoadingPage();
            rnParent.setVisibility(View.GONE);
            ivLeaveMessage.setVisibility(View.GONE);
            rnFailView.setVisibility(View.VISIBLE);
            loadFailedView.setVisibility(View.VISIBLE);
        }
        // A View holds a single OnClickListener, so setting this one after ButterKnife.bind
        // replaces any click listener bound earlier to the same button. Unlike the reload branch
        // in onViewClicked, this listener checks connectivity first.
        tvRefreshData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingPage(1);
                if (NetUtil.isNetConnected(NewCarDetailActivity.this)) {
                    rnParent.setVisibility(View.VISIBLE);
                    rnFailView.setVisibility(View.GONE);
                    getCarDetail();
                } else {
                    ToastUtils.show("似乎已断开与互联网的连接。");
                    removeLoadingPage();
                    rnParent.setVisibility(View.GONE);
                    rnFailView.setVisibility(View.VISIBLE);
                    loadFailedView.setVisibility(View.VISIBLE);
                }
            }
        });

        // The top bar starts fully transparent with the light-style icons over the banner. The
        // scroll listener below changes both as the page scrolls.
        StatusBarUtils.setTranslucentForImageView(this, 0, rlTopView);
        rlTopView.setBackgroundColor(Color.argb(0, 255, 255, 255));
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.yy_detail_normal_back_icon));
        ivShare.setImageDrawable(getResources().getDrawable(R.mipmap.yy_detail_normal_share_icon));
        ivFeedback.setImageDrawable(getResources().getDrawable(R.mipmap.yy_detail_normal_feedback_icon));

        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Computed in integer arithmetic and then widened to float. For example, width 1080,
        // status bar 72 and 40dp equal to 120px give 810 - 72 - 120 = 618.
        mRecyclerFactor = DensityUtil.getWidth(this) * 3 / 4 - DensityUtil.getStatusBarHeight(this)
                - DensityUtil.dp2px(this, 40);
        MyLog.e("yyy", "bannerHeight========" + DensityUtil.getWidth(this) * 3 / 4);
        MyLog.e("yyy", "statusBarHeight========" + DensityUtil.getStatusBarHeight(this));

        // Fade the top bar in as the banner scrolls out of view
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int scrollY, int i2, int i3) {
                // Within the fade range, alpha grows linearly: scrollY 309 with a factor of 618
                // gives 0.5 × 255 = 127.5, cast to 127. Below 160 the status bar stays translucent
                // at that alpha; from 160 it becomes white at that alpha.
                if (scrollY <= mRecyclerFactor) {
                    float alpha = scrollY / mRecyclerFactor * 255;

                    if (alpha < 160) {
                        StatusBarUtils.setTranslucentForImageView(NewCarDetailActivity.this, (int) alpha, rlTopView);
                    } else {
                        StatusBarUtils.setColor(NewCarDetailActivity.this, Color.argb((int) alpha, 255, 255, 255));
                    }
                    rlTopView.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.yy_detail_normal_back_icon));
                    ivShare.setImageDrawable(getResources().getDrawable(R.mipmap.yy_detail_normal_share_icon));
                    ivFeedback.setImageDrawable(getResources().getDrawable(R.mipmap.yy_detail_normal_feedback_icon));
                    tvTitle.setVisibility(View.GONE);
                    if (isPlaying) {
                        ivCloseVideo.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Past the fade range, the bar is opaque white, the title is visible, the
                    // icons switch to the dark variants and the close-video button is hidden, even
                    // while the video is playing.
                    tvTitle.setVisibility(View.VISIBLE);
                    ivCloseVideo.setVisibility(View.GONE);
                    rlTopView.setBackgroundColor(Color.parseColor("#ffffff"));
                    ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.yy_detail_push_back_icon));
                    ivShare.setImageDrawable(getResources().getDrawable(R.mipmap.yy_detail_push_share_icon));
                    ivFeedback.setImageDrawable(getResources().getDrawable(R.mipmap.yy_detail_push_feedback_icon));
                }
            }
        });
    }

    /**
     * Configures productVideo for the given URL, using a cover ImageView loaded with Glide.
     * setData calls this on every successful load with the response's video URL.
     */
    private void setVideo(String videoUrl, String imgUrl, String title) {
        //增加封面
        Map<String, String> headers = new HashMap<>();
        headers.put("ee", "33");
        headers.put("allowCrossProtocolRedirects", "true");

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // setData runs from a network callback that can arrive after the activity has been
        // destroyed, so the cover load is skipped in that case.
        if (!isDestroyed()) {
            Glide.with(this.getApplicationContext())
                    .load(imgUrl)
                    .apply(new RequestOptions().placeholder(R.mipmap.car))
                    .into(imageView);
        }

        // Auto-rotation and landscape locking are off, and the lock button is shown in fullscreen.
        // The callbacks below enable orientation handling only after the player has prepared.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                .setMapHeadData(headers)
                .setCacheWithPlay(false)
                .setVideoTitle(title)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // Marks the player as prepared. onDestroy, the close-video branch and
                        // onConfigurationChanged all read this flag.
                        isPlay = true;
                        if (productVideo.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
                            Debuger.printfError("***** setSeekParameter **** ");
                        }
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                        super.onClickStartIcon(url, objects);

                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player

                        // In fullscreen, the back button is made visible and given a different
                        // icon from the white one set in onCreate.
                        productVideo.getBackButton().setVisibility(View.VISIBLE);
                        productVideo.getBackButton().setImageResource(R.mipmap.yy_back_icon);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);

                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);

                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                        // Leaving fullscreen through the player returns the screen to portrait,
                        // matching what onBackPressed does.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {

                        // Locking the player freezes rotation handling, and unlocking re-enables
                        // it, so a locked fullscreen video does not rotate.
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
     * The visible player is resumed before super.onResume. Registration is checked first because
     * onResume runs on every return to the screen and EventBus rejects registering the same
     * subscriber twice.
     */
    @Override
    public void onResume() {
        getCurPlay().onVideoResume(false);
        super.onResume();
        if (!EventBus.getDefault().isRegistered(NewCarDetailActivity.this)) {
            EventBus.getDefault().register(NewCarDetailActivity.this);
        }
        isPause = false;

        // Preferences are re-read on every resume, so a change of location or a login made on
        // another screen takes effect in later requests.
        locationCity = SharePreferenceUtils.getFromGlobaSP(this, "locationCity");
        areaName = SharePreferenceUtils.getFromGlobaSP(this, "area");
        latitude = SharePreferenceUtils.getFromGlobaSP(this, "latitude");
        longitude = SharePreferenceUtils.getFromGlobaSP(this, "longitude");
        userid = SharePreferenceUtils.getFromGlobaSP(getApplicationContext(), "userid");
        loginToken = SharePreferenceUtils.getFromGlobaSP(getApplicationContext(), "loginToken");
    }

    /**
     * Returns the full-window player while one exists, otherwise the inline player, so lifecycle
     * calls always reach the player on screen.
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
        // The player on screen is paused, and isPause is set so that rotation changes are ignored
        // until onResume.
        getCurPlay().onVideoPause();
        isPause = true;
    }

    /**
     * Reports the dwell time as an exposure record. For example, entering at 1,000,000 ms and
     * leaving at 1,045,500 ms gives 45 seconds, since the integer division truncates. The record
     * is stored in the shared AppConstact.hashMap under the current time in milliseconds before
     * ExposureLogUtil is called.
     */
    private void setStartAppData() {
        leaveTime = System.currentTimeMillis();
        int time = (int) ((leaveTime - enterTime) / 1000);
        FindCarEntity.DataBean.ProductListBean bean = new FindCarEntity.DataBean.ProductListBean();
        bean.setBrowseLength(time);
        bean.setExposureType(1);
        bean.setEventType(1);
        bean.setId(carId);
        bean.setEtt(System.currentTimeMillis() + "");
        AppConstact.hashMap.put(System.currentTimeMillis() + "", bean);
        ExposureLogUtil.updateExposureCount(this);
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy() runs first. The player is released if it was prepared or has left its
        // normal state, and then the dwell-time record is queued.
        super.onDestroy();
        if (isPlay || getCurPlay().getCurrentState() != GSYVideoView.CURRENT_STATE_NORMAL) {
            getCurPlay().release();
        }
        setStartAppData();
        // Pairs with the registration made in onResume.
        EventBus.getDefault().unregister(NewCarDetailActivity.this);
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * ButterKnife routes clicks from the listed resource ids here, and the switch picks a branch
     * by view id. Several branches open the one-key login when the cached loginToken is empty
     * instead of opening their target.
     */
    @OnClick({2131298435, 2131296546, 2131298429, 2131298471, 2131296535, 2131296544, 2131297221, 2131297843,
            2131297844, 2131297202, 2131298400, 2131297874, 2131297181, 2131297837, 2131297475, 2131297166, 2131297167,
            2131297250, 2131297193, 2131296543, 2131296511, 2131296547, 2131296509, 2131296531, 2131296532, 2131296536,
            2131297645})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This case has no statements and no break, so it runs the leave-message branch below.
            case R.id.btn_get_min_price:

            case R.id.iv_look_more_pic:
            case R.id.rl_iv_look_more_pic:
            case R.id.rl_leave_message:
                // Both ids must be present. shopId is set only after a detail response that
                // included a shop, so before that this branch does nothing.
                if (!TextUtils.isEmpty(shopId) && !TextUtils.isEmpty(carId)) {
                    startActivity(new Intent(this, LeaveMessageActivity.class)
                            .putExtra("shopId", shopId).putExtra("productId", carId)
                            .putExtra("productBean", entity));
                }
                break;
            // Opens the self-info form in type 2 with the product snapshot and logs an analytics
            // event with a fixed click map. No login check is made here.
            case R.id.iv_leave_message:
                Intent inputInfoIntent = new Intent(this, NewInputSelfInfoActivity.class);
                inputInfoIntent.putExtra("type", 2);
                inputInfoIntent.putExtra("productId", carId);
                inputInfoIntent.putExtra("productBean", entity);
                startActivity(inputInfoIntent);
                Map<String, Object> clickMap = new HashMap<>();
                clickMap.put("click", "click");
                MobclickAgent.onEventObject(this, "getMinPirce_carDetail", clickMap);
                break;
            case R.id.btn_contact_shopping:
                // Needs a login and a non-empty shop service value. It then records the call click
                // on the server, opens the phone-list dialog filled by getShopPhoneList and logs
                // the shop name. The dialog opens without waiting for the count request.
                if (TextUtils.isEmpty(loginToken)) {
                    OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                } else {
                    if (!TextUtils.isEmpty(shopPhone)) {
                        savePhoneClickNun();
                        showContactShopDialog();
                        Map<String, Object> map = new HashMap<>();
                        map.put("shopName", shopName);
                        MobclickAgent.onEventObject(this, "callShop_carDetail", map);
                    }
                }
                break;
            case R.id.ll_back:
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_back_out:
                finish();
                break;
            // Swaps the banner for the player and starts playback. shopFilesList must already be
            // set by setData. With one image, the rlOnePic overlay is hidden; otherwise the
            // banner's own video-time label is hidden.
            case R.id.tv_product_video_time:
            case R.id.rl_tv_product_video_time:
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
            // Reverses the play branch. The player is paused and reset only if it was ever
            // prepared, so closing before playback began leaves it untouched.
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
            case R.id.iv_share:
                share();
                break;
            case R.id.iv_feedback:
                Intent feedbackIntent = new Intent(this, CarFeedbackActivity.class);
                feedbackIntent.putExtra("carId", carId);
                startActivity(feedbackIntent);
                break;
            // A fresh login value is read here. isFinalPrice then chooses between the order-price
            // form and the price history, and both need a login.
            case R.id.btn_final_price:
                loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
                if (isFinalPrice == 0) {
                    if (!TextUtils.isEmpty(loginId)) {
                        startActivity(new Intent(this, FillOrderPriceActivity.class)
                                .putExtra("vehicleId", vehicleId)
                                .putExtra("carTypeName", shareTitle));
                    } else {
                        OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                    }
                } else {
                    if (!TextUtils.isEmpty(loginId)) {
                        startActivity(new Intent(this, HistoryPriceActivity.class)
                                .putExtra("vehicleId", vehicleId)
                                .putExtra("carTypeName", shareTitle));
                    } else {
                        OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                    }
                }
                break;
            // With no koubei for the model, a logged-in user is sent to publish one. Otherwise the
            // list opens directly with vehicleId and modelId.
            case R.id.btn_koubei:
                loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
                if (isModelKoubei == 0) {
                    if (!TextUtils.isEmpty(loginId)) {
                        startActivity(new Intent(this, PublishKouBeiActivity.class));
                    } else {
                        OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                    }
                } else {
                    startActivity(new Intent(this, KouBeiListActivity.class).putExtra("vehicleId", vehicleId).putExtra("modelId", modelId));
                }
                break;
            // Reloads without a connectivity check, unlike the listener set on this button in
            // onCreate.
            case R.id.network_error_page_reload_btn:
                getCarDetail();
                break;
            case R.id.btn_all_config:
                Intent intent1 = new Intent(this, AllConfigActivity.class);
                intent1.putExtra("carId", carId);
                startActivity(intent1);
                break;
            // The shop page needs a login and receives the shopId from the last detail response.
            case R.id.btn_go_shop:
                if (TextUtils.isEmpty(loginToken)) {
                    OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                } else {
                    Intent intent2 = new Intent(this, ShopInfoActivity.class);
                    intent2.putExtra("shopId", shopId);
                    startActivity(intent2);
                }
                break;
            // setData shows these texts only to logged-out users, so a click on them always opens
            // the login.
            case R.id.tv_see_shop:
            case R.id.tv_shop_name_vague:
                OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                break;
            case R.id.tv_to_login:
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
            // Passes the current flag. updateLike flips isLike only after the server accepts the
            // change.
            case R.id.btn_like:
                if (TextUtils.isEmpty(loginToken)) {
                    OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                } else {
                    updateLike(isLike);
                }
                break;
            case R.id.btn_add_compare:
                addCompare();
                break;
            default:
                break;
        }
    }

    /**
     * Filled by getShopPhoneList and shown by the contact dialog's adapters. They are cleared and
     * refilled in place, so a dialog opened later sees the latest contents.
     */
    private List<ShopSalerInfoBean.DataBean.PhoneList> phoneList = new ArrayList<>();
    private List<ShopSalerInfoBean.DataBean.PhoneList> salerPhoneList = new ArrayList<>();

    /**
     * Builds a bottom-anchored, full-width dialog listing the shop phones and the salesperson
     * phones. If getShopPhoneList has not completed, the lists are empty and only the shop name
     * shows.
     */
    private void showContactShopDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_contact_shop_phone_list_layout, null);
        dialog.setContentView(rootView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pop_animation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        TextView shopNameTv = (TextView) dialog.findViewById(R.id.dialog_contact_shop_phone_list_layout_shopname);
        ImageView close = (ImageView) dialog.findViewById(R.id.iv_close);
        final MyListView shopPhoneLv = (MyListView) dialog.findViewById(R.id.dialog_contact_shop_phone_list_layout_lv);
        final MyListView salerPhoneLv = (MyListView) dialog.findViewById(R.id.dialog_contact_shop_saler_phone_list_layout_lv);
        final TextView contactSalerTv = (TextView) dialog.findViewById(R.id.contact_saler_tv);
        shopNameTv.setText(shopName);
        shopPhoneLv.setAdapter(new ShopPhoneAdapter(this, phoneList));
        salerPhoneLv.setAdapter(new ShopPhoneAdapter(this, salerPhoneList));

        // The salesperson header is shown only when at least one salesperson phone was returned.
        if(salerPhoneList!=null&&salerPhoneList.size()>0){
            contactSalerTv.setVisibility(View.VISIBLE);
        } else {
            contactSalerTv.setVisibility(View.GONE);
        }
        // When the shop list is already at its top, the parent may take the drag; otherwise the
        // list keeps the gesture. Returning false leaves the list's normal touch handling in
        // place.
        shopPhoneLv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!shopPhoneLv.canScrollVertically(-1)) {
                    shopPhoneLv.requestDisallowInterceptTouchEvent(false);//父view可以进行拦截
                } else {
                    shopPhoneLv.requestDisallowInterceptTouchEvent(true);//子view可滑动
                }
                return false;
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends a phone-click count for this car, with a fixed flag of 1, authenticated with values
     * from preferences. The response message is only printed, and errors are swallowed.
     */
    private void savePhoneClickNun() {
        final String loginUserId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        // A new Retrofit instance is built on each call, as every request method in this class
        // does, all with the same base URL and converters.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://car.autodealer.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        WARetrofitService service = retrofit.create(WARetrofitService.class);
        Observable<BaseBean> observable = service.savePhoneCountNum(SharePreferenceUtils.getFromGlobalSp(this, "authToken", ""),
                SharePreferenceUtils.getFromGlobalSp(this, "cid", ""),
                SharePreferenceUtils.getFromGlobalSp(this, "userid", ""),
                EquipmentUtil.getIMEI(), loginUserId, carId, 1);
        observable.subscribeOn(Schedulers.io())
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
     * Opens the IM chat with the configured service account after a login check. It refuses to
     * chat when that account matches the current IM user, patches the cached user's nickname, logs
     * an analytics event and asks the presenter to save the chat record. The presenter's success
     * callbacks are empty here.
     */
    private void contactService() {
        loginToken = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        if (TextUtils.isEmpty(loginToken)) {
            OneKeyLoginUtils.oneKeyLogin(this, false, 0);
        } else {
            String name = SharePreferenceUtils.getFromGlobalSp(this, "serviceName", "");
            String serverHeadUrl = SharePreferenceUtils.getFromGlobalSp(this, "serviceHeadUrl", "");
            String serviceIMId = SharePreferenceUtils.getFromGlobalSp(this, "serviceIMId", "");
            String userName = SharePreferenceUtils.getFromGlobalSp(this, "userName", "");
            String userImg = SharePreferenceUtils.getFromGlobalSp(this, "userImg", "");
            // String.valueOf on a String returns the same text, so this compares the stored
            // service id directly with the logged-in IM user id.
            if (String.valueOf(serviceIMId).equals(EMClient.getInstance().getCurrentUser())) {
                ToastUtils.show(getString(R.string.Cant_chat_with_yourself));
            } else {
                EaseUser user = EaseUserUtils.getUserInfo(String.valueOf(serviceIMId));
                if (user != null) {
                    user.setNickname(name);
                }
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("userId", String.valueOf(serviceIMId));
                intent.putExtra("shopId", String.valueOf(shopId));
                intent.putExtra("userName", userName);
                intent.putExtra("userAvatar", userImg);
                intent.putExtra("addMessage", true);
                intent.putExtra("productBean", productBean);
                intent.putExtra("to_headportrait", serverHeadUrl);
                intent.putExtra("to_username", name);
                startActivity(intent);

                HashMap<String, Object> map = new HashMap<>();
                map.put("sellerName", name);
                map.put("shopName", shopName);
                MobclickAgent.onEventObject(this, "customService_carDetail", map);
                mPresenter.saveUserChatPresenter(String.valueOf(serviceIMId), String.valueOf(userid));
            }
        }
    }

    /**
     * The presenter is created and attached in onCreate, so this interface setter is left empty.
     */
    @Override
    public void setPresenter(NewsContract.INewsPresenter presenter) {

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

    /**
     * The only presenter callback that acts: a failed presenter call just removes the loading
     * page.
     */
    @Override
    public void failed(String error) {
        removeLoadingPage();
    }

    @Override
    public Context getContextObject() {
        // Returns null rather than this activity.
        return null;
    }

    /**
     * The position indexes shopFilesList, the same list handed to the banner in setData. The
     * viewer receives the clicked URL, the index, the car title and both ids.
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
     * The share link is a fixed page address with carId as its id query parameter. The title,
     * description and cover come from setData and stay null if no detail load has succeeded.
     */
    private void share() {
        String url = "http://wx.autodealer.example/carProvider/html/appCardetailsShare.html?id=" + carId;
        ShareUtils.umShareToWechat(shareTitle, shareDescription, shareCarUrl, url, NewCarDetailActivity.this);
    }

    private void getCarDetail() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://car.autodealer.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The request runs on the IO scheduler and is delivered on the main thread, so the
        // callbacks below may touch views directly.
        showLoadingPage(1);
        WARetrofitService service = retrofit.create(WARetrofitService.class);
        Observable<CarDetail> observable = service.getCarDetail(SharePreferenceUtils.getFromGlobalSp(this, "authToken", ""),
                SharePreferenceUtils.getFromGlobalSp(this, "cid", ""),
                SharePreferenceUtils.getFromGlobalSp(this, "userid", ""),
                EquipmentUtil.getIMEI(), locationCity, carId, latitude, longitude, loginToken);

        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println("开始请求");
                    }

                    @Override
                    public void onNext(CarDetail carDetail) {
                        // Only code 0 counts as success. Any other code shows the server message
                        // and the error layout; onComplete still removes the loading page
                        // afterwards.
                        if (carDetail.getCode() == 0) {
                            loadFailedView.setVisibility(View.GONE);
                            rnParent.setVisibility(View.VISIBLE);
                            rnFailView.setVisibility(View.GONE);
                            setData(carDetail);
                        } else {
                            ToastUtils.show(carDetail.getMsg());
                            rnParent.setVisibility(View.GONE);
                            rnFailView.setVisibility(View.VISIBLE);
                            loadFailedView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("失败");
                        // A transport or parse failure shows the error layout. removeLoadingPage
                        // is called here because onComplete does not run after onError.
                        rnParent.setVisibility(View.GONE);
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

    /**
     * Requests one page of similar cars priced around the given value, using the current page,
     * size, carType and location. With isRefresh the response replaces carLists; without it, the
     * response is appended.
     */
    private void getSimilarCarList(String price) {
        // When no location city is saved, a fixed default city name is sent instead.
        if(TextUtils.isEmpty(locationCity)){
            locationCity = "北京市";
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://car.autodealer.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        WARetrofitService service = retrofit.create(WARetrofitService.class);
        service.findSimpleProduct(SharePreferenceUtils.getFromGlobalSp(this, "authToken", ""),
                SharePreferenceUtils.getFromGlobalSp(this, "cid", ""),
                SharePreferenceUtils.getFromGlobalSp(this, "userid", ""),
                EquipmentUtil.getIMEI(), locationCity, areaName,
                carType, latitude, longitude, carId, price, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindCarEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                    }

                    @Override
                    public void onNext(FindCarEntity entity) {
                        if (entity.getCode() == 0) {
                            if (entity.getData() != null) {
                                // A refresh always clears the list first, so an empty or null page
                                // leaves it empty and shows a "no similar cars" toast.
                                if (isRefresh) {
                                    carLists.clear();
                                    if (entity.getData().getProductList() == null) {
                                        ToastUtils.show("暂无相似车辆");
                                    } else if (entity.getData().getProductList().size() == 0) {
                                        ToastUtils.show("暂无相似车辆");
                                    } else {
                                        carLists.addAll(entity.getData().getProductList());
                                    }
                                } else {
                                    // On load-more, an empty or null page marks the footer as
                                    // having no more data, which stops further load-more calls.
                                    if (entity.getData().getProductList() == null) {
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else if (entity.getData().getProductList().size() == 0) {
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        carLists.addAll(entity.getData().getProductList());
                                    }
                                }
                            }
                            similarCarAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(entity.getMsg());
                        }
                        // Both finish calls run for every successful response, whatever the code,
                        // so the footer or header never stays spinning. After an error the
                        // loading page is removed, the footer stopped and the page restored.
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println();
                        // onLoadMore increments page before requesting, so a failed load-more
                        // steps it back. For example, page 3 fails, page returns to 2, and the
                        // next load-more asks for 3 again.
                        if (!isRefresh && page > 1) {
                            page--;
                        }
                        mRefreshLayout.finishLoadMore();
                        NewCarDetailActivity.this.removeLoadingPage();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                        NewCarDetailActivity.this.removeLoadingPage();
                    }
                });
    }

    /**
     * Fetches up to 100 shop and salesperson phone entries, as page 1 with size 100, for the
     * current shopId. It is called from setData only when shopId is non-empty.
     */
    private void getShopPhoneList() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://car.autodealer.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        showLoadingPage(1);
        WARetrofitService service = retrofit.create(WARetrofitService.class);
        Observable<ShopSalerInfoBean> observable = service.findShopAndSalerPhoneList(shopId, 1, 100);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopSalerInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println("开始请求");
                    }

                    @Override
                    public void onNext(ShopSalerInfoBean bean) {
                        // The lists are replaced only on code 0 with data present. A failed call
                        // leaves the previous contents in place.
                        if (bean.getCode() == 0 && bean.getData() != null) {
                            phoneList.clear();
                            salerPhoneList.clear();
                            phoneList.addAll(bean.getData().getPhoneList());
                            salerPhoneList.addAll(bean.getData().getShopSaleList());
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
     * Toggles the favourite state on the server. isFavorite is the flag at click time: 0 switches
     * to the liked icon and sets isLike to 1, and anything else switches back to 0. The label text
     * stays the same; only the icon changes.
     */
    private void updateLike(final int isFavorite) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://car.autodealer.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        WARetrofitService service = retrofit.create(WARetrofitService.class);
        service.updateFavorite(SharePreferenceUtils.getFromGlobalSp(this, "authToken", ""),
                SharePreferenceUtils.getFromGlobalSp(this, "cid", ""),
                SharePreferenceUtils.getFromGlobalSp(this, "userid", ""),
                EquipmentUtil.getIMEI(), loginToken, carId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 0) {
                            // refreshUI receives this event, so a successful toggle also triggers
                            // a full getCarDetail reload.
                            EventBus.getDefault().post(new RefreshUiEntity(1));
                            if (isFavorite == 0) {
                                //点击收藏
                                Drawable drawable = ContextCompat.getDrawable(NewCarDetailActivity.this, R.mipmap.icon_car_detail_like);
                                btnLike.setCompoundDrawablePadding(DensityUtil.dp2px(NewCarDetailActivity.this, 5));
                                btnLike.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                isLike = 1;
                                btnLike.setText("收藏");
                            } else {
                                //取消收藏
                                Drawable drawable = ContextCompat.getDrawable(NewCarDetailActivity.this, R.mipmap.icon_car_detail_unlike);
                                btnLike.setCompoundDrawablePadding(DensityUtil.dp2px(NewCarDetailActivity.this, 5));
                                btnLike.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                isLike = 0;
                                btnLike.setText("收藏");
                            }
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println();
                        NewCarDetailActivity.this.removeLoadingPage();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                        NewCarDetailActivity.this.removeLoadingPage();
                    }
                });
    }

    /**
     * Applies one detail response to the screen and the shared fields. It returns early when the
     * data is null, or when a present product has a non-zero state, in which case only the
     * sold-out layout is shown. It ends by starting getShopPhoneList and getSimilarCarList.
     */
    private void setData(CarDetail carDetail) {
        if (carDetail.getData() == null) {
            return;
        }
        if (carDetail.getData().getProduct() != null) {
            // Any non-zero product state is treated as unavailable: the sold-out layout appears,
            // the leave-message button hides and the rest of the page keeps its previous contents.
            if (carDetail.getData().getProduct().getState() != 0) {
                saleOutCarLayout.setVisibility(View.VISIBLE);
                ivLeaveMessage.setVisibility(View.GONE);
                return;
            } else {
                ivLeaveMessage.setVisibility(View.VISIBLE);
                saleOutCarLayout.setVisibility(View.GONE);
                // The share fields are overwritten only with non-empty values, so blanks in a
                // later response keep the earlier text.
                if (!TextUtils.isEmpty(carDetail.getData().getProduct().getTitle())) {
                    shareTitle = carDetail.getData().getProduct().getTitle();
                }
                if (!TextUtils.isEmpty(carDetail.getData().getProduct().getDetails())) {
                    shareDescription = carDetail.getData().getProduct().getDetails();
                }
                if (carDetail.getData().getProduct().getParameters() != null) {
                    if (!TextUtils.isEmpty(carDetail.getData().getProduct().getParameters().getMainImgName())) {
                        shareCarUrl = carDetail.getData().getProduct().getParameters().getMainImgName();
                    }

                    if (carDetail.getData().getProduct().getParameters().getVehicle() != null) {
                        vehicleId = carDetail.getData().getProduct().getParameters().getVehicle().getId();
                        modelId = carDetail.getData().getProduct().getParameters().getVehicle().getModelId();
                    }
                    // These two flags are set from the parameters on every load and decide which
                    // screen the final-price and koubei buttons open.
                    isFinalPrice = carDetail.getData().getProduct().getParameters().getIsFinalPrice();
                    isModelKoubei = carDetail.getData().getProduct().getParameters().getIsModelKoubei();

                }

            }
        }
        // hasVideo is decided here. The banner listener and the two video-time labels depend on
        // it.
        if (carDetail.getData().getVideo() == null || TextUtils.isEmpty(carDetail.getData().getVideo())) {
            tvVideoTime.setVisibility(View.GONE);
            hasVideo = false;
        } else {
            hasVideo = true;
            tvVideoTime.setText(carDetail.getData().getVideosTime());
            rlTvVideoTime.setText(carDetail.getData().getVideosTime());
        }

        if (carDetail.getData().getShop() != null) {
            // The coupon badge appears only when isHaveCoupon equals 1. A missing shop hides it.
            if (carDetail.getData().getShop().getIsHaveCoupon() == 1) {
                ivHasCoupon.setVisibility(View.VISIBLE);
            } else {
                ivHasCoupon.setVisibility(View.GONE);
            }
        } else {
            ivHasCoupon.setVisibility(View.GONE);
        }

        // The player is configured on every load, even when the response has no video.
        setVideo(carDetail.getData().getVideo(), "", "");
        if (carDetail.getData().getShop() != null) {
            shopLatitude = carDetail.getData().getShop().getLatitude();
            shopLongitude = carDetail.getData().getShop().getLongitude();
            shopAddress = carDetail.getData().getShop().getAddress();
        }
        // A new snapshot is built on each load. The shop fields are copied only when a shop is
        // present.
        entity = new MyProductEntity();
        entity.setProductImg(carDetail.getData().getProduct().getParameters().getMainImgName());
        entity.setProductName(carDetail.getData().getProduct().getTitle());
        entity.setProductOutColor(carDetail.getData().getProduct().getParameters().getOutcolorName());
        entity.setProductOutColor1(carDetail.getData().getProduct().getParameters().getOutcolor1());
        entity.setProductOutColor2(carDetail.getData().getProduct().getParameters().getOutcolor2());
        entity.setProductOutColor3(carDetail.getData().getProduct().getParameters().getOutcolor3());
        entity.setProductInColor(carDetail.getData().getProduct().getParameters().getIncolorName());
        entity.setProductInColor1(carDetail.getData().getProduct().getParameters().getIncolor1());
        entity.setProductInColor2(carDetail.getData().getProduct().getParameters().getIncolor2());
        entity.setProductInColor3(carDetail.getData().getProduct().getParameters().getIncolor3());
        entity.setProductPrice(carDetail.getData().getProduct().getParameters().getPriceVo());
        if (carDetail.getData().getShop() != null) {
            entity.setShopImg(carDetail.getData().getShop().getBannerImg());
            entity.setShopName(carDetail.getData().getShop().getName());
            entity.setShopAddress(carDetail.getData().getShop().getAddress());
        }
        entity.setIsConfig(carDetail.getData().getProduct().getIsConfig());
        entity.setSpreadPrice(carDetail.getData().getProduct().getParameters().getSpreadPrice());
        entity.setShopBeginName(carDetail.getData().getProduct().getShopBeginName());
        entity.setShopEndName(carDetail.getData().getProduct().getShopEndName());
        productBean = carDetail.getData().getProduct();
        if (carDetail.getData().getShop() != null) {
            shopId = carDetail.getData().getShop().getId();
            shopPhone = carDetail.getData().getShop().getCustomService();
            shopName = carDetail.getData().getShop().getName();
        }
        tvCarName.setText(carDetail.getData().getProduct().getTitle());
        // The label is shown only when isConfig is 0.
        labelHeightVersion.setVisibility(carDetail.getData().getProduct().getIsConfig() == 0 ? View.VISIBLE : View.GONE);
        tvProductPrice.setText(carDetail.getData().getProduct().getParameters().getPriceVo());
        // A non-empty spread price is shown with a down arrow, for example "3000" becomes "↓3000".
        // An empty spread price clears the view.
        tvReducePrice.setText(TextUtils.isEmpty(carDetail.getData().getProduct().getParameters().getSpreadPrice()) ? ""
                : ("↓" + carDetail.getData().getProduct().getParameters().getSpreadPrice()));
        if (TextUtils.isEmpty(carDetail.getData().getProduct().getParameters().getMsrpVo())) {
            tvMsrpPrice.setVisibility(View.GONE);
        } else {
            tvMsrpPrice.setVisibility(View.VISIBLE);
            tvMsrpPrice.setText("厂商指导价：" + carDetail.getData().getProduct().getParameters().getMsrpVo());
        }
        // OR-ing the flag adds a strike-through and keeps the paint's other flags. It is applied
        // even while the view is hidden.
        tvMsrpPrice.getPaint().setFlags(tvMsrpPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The phone lists are fetched ahead of time so the contact dialog can show them straight
        // away.
        if (!TextUtils.isEmpty(shopId)) {
            getShopPhoneList();
        }
        //从后台传个收藏的标记
        isLike = carDetail.getData().getProduct().getParameters().getIsFavorite();
        // A value of 0 gives the unliked icon and any other value the liked icon. The label text
        // is the same in both cases.
        if (isLike == 0) {
            drawable = ContextCompat.getDrawable(this, R.mipmap.icon_car_detail_unlike);
            btnLike.setText("收藏");
        } else {
            drawable = ContextCompat.getDrawable(this, R.mipmap.icon_car_detail_like);
            btnLike.setText("收藏");
        }
        btnLike.setCompoundDrawablePadding(DensityUtil.dp2px(this, 5));
        btnLike.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        // The day count is formatted into the label, for example 12 days on sale gives "上架12天".
        tvSaleDays.setText(String.format("上架%1$d天", carDetail.getData().getProduct().getParameters().getDays()));
        tvCarType.setText("新车");
        // Sale-range codes 1 to 4 each map to a fixed label. Any other value leaves the label as
        // it was.
        int saleRange = carDetail.getData().getProduct().getIsremote();
        if (saleRange == 1) {
            tvSaleScope.setText("可售多地");
        } else if (saleRange == 2) {
            tvSaleScope.setText("可售本省");
        } else if (saleRange == 3) {
            tvSaleScope.setText("可售本市");
        } else if (saleRange == 4) {
            tvSaleScope.setText("可售全国");
        }
        tvSaleYear.setText(carDetail.getData().getProduct().getParameters().getYearsName());
        // Shop type 0 and 1 have their own labels, and every other value falls into the
        // parallel-import label.
        if (carDetail.getData().getProduct().getShopType() == 0) {
            tvSaleWay.setText("4S店");
        } else if (carDetail.getData().getProduct().getShopType() == 1) {
            tvSaleWay.setText("综合店");
        } else {
            tvSaleWay.setText("平行进口店");
        }
        if (carDetail.getData().getShop() != null) {
            Glide.with(this.getApplicationContext())
                    .load(carDetail.getData().getShop().getBannerImg())
                    .into(ivShopImg);
        }
        // Logged-out users see the login prompts in place of the shop name and address. Logged-in
        // users see the shop details and, for a brand ranking of 1, 2 or 3, a matching rank badge.
        if (TextUtils.isEmpty(SharePreferenceUtils.getFromGlobalSp(this, "loginToken", ""))) {
            tvSeeShop.setText("查看所在经销商？");
            tvToLogin.setText("立即登录>");
            ivAddress.setVisibility(View.GONE);
            tvShopName.setText("");
            tvShopAddress.setText("");
            tvShopNameVague.setText("");
            tvShopNameEnd.setText("");
        } else {
            tvSeeShop.setText("");
            tvToLogin.setText("");
            ivAddress.setVisibility(View.VISIBLE);
            if (carDetail.getData().getShop() != null) {
                tvShopName.setText(carDetail.getData().getShop().getName());
                tvShopAddress.setText(carDetail.getData().getShop().getAddress());
                tvShopNameVague.setText("");
                tvShopNameEnd.setText("");

                Glide.with(getApplicationContext())
                        .load(CommonUtils.imgUrl2imgSuffix(carDetail.getData().getShop().getBrandImg()))
                        .apply(new RequestOptions().placeholder(R.mipmap.car)).into(ivBrandRank);
                if (carDetail.getData().getShop().getSameBrandRanking() == 1) {
                    brandRankLayout.setVisibility(View.VISIBLE);
                    brandRankLayout.setBackgroundResource(R.mipmap.dealer_brand_rank_first_icon);
                } else if (carDetail.getData().getShop().getSameBrandRanking() == 2) {
                    brandRankLayout.setVisibility(View.VISIBLE);
                    brandRankLayout.setBackgroundResource(R.mipmap.dealer_brand_rank_second_icon);
                } else if (carDetail.getData().getShop().getSameBrandRanking() == 3) {
                    brandRankLayout.setVisibility(View.VISIBLE);
                    brandRankLayout.setBackgroundResource(R.mipmap.dealer_brand_rank_third_icon);
                } else {
                    brandRankLayout.setVisibility(View.GONE);
                }

            }

        }
        tvCarNum.setText("车辆编号：" + carDetail.getData().getProduct().getNumber());
        // carType is stored for the similar-car query as well as shown in the config summary.
        carType = carDetail.getData().getProduct().getParameters().getCarType().getName();
        tvConfigCarType.setText(carType);
        tvConfigCarConstruction.setText(carDetail.getData().getProduct().getTbBasicParameter().getBodys());
        tvConfigCarDriveMode.setText(carDetail.getData().getProduct().getTbBasicParameter().getDrivingPattern());
        tvConfigCarEngine.setText(carDetail.getData().getProduct().getTbBasicParameter().getEngine());
        tvConfigCarTransmission.setText(carDetail.getData().getProduct().getTbBasicParameter().getTransmission());
        tvConfigCarOilWear.setText(carDetail.getData().getProduct().getTbBasicParameter().getCombined());

        // The config strip and its divider are hidden when the list is null or empty. Otherwise
        // mList is refilled in place and the adapter notified.
        if (carDetail.getData().getProduct().getParameters().getParamList() == null) {
            rvConfig.setVisibility(View.GONE);
            rvLine.setVisibility(View.GONE);
        } else if (carDetail.getData().getProduct().getParameters().getParamList().size() == 0) {
            rvConfig.setVisibility(View.GONE);
            rvLine.setVisibility(View.GONE);
        } else {
            rvConfig.setVisibility(View.VISIBLE);
            rvLine.setVisibility(View.VISIBLE);
            mList.clear();
            mList.addAll(carDetail.getData().getProduct().getParameters().getParamList());
            mAdapter.notifyDataSetChanged();
        }

        // Shows a fixed "no extra configuration" text when the configuration is empty.
        tvConfigDescription.setText(TextUtils.isEmpty(carDetail.getData().getProduct().getConfiguration())
                ? "此车无额外配置" : carDetail.getData().getProduct().getConfiguration());
        // Autoplay is off, so the delay has no effect. There is no indicator, and clicks go to
        // OnBannerClick. The banner reads the same list object stored in shopFilesList.
        shopFilesList = carDetail.getData().getDetailsImg();
        bannerCar.setBannerStyle(BannerConfig.NOT_INDICATOR)
                .setImageLoader(new MyLoader())
                .setImages(shopFilesList)
                .isAutoPlay(false)
                .setDelayTime(4000)
                .setIndicatorGravity(BannerConfig.RIGHT)
                .setOnBannerListener(this)
                .start();

        // Reads the stored compare list and shows the gray icon when this carId is already in it,
        // and the normal icon otherwise, including when nothing is stored.
        List<String> list = new ArrayList<>();
        String carListStr = SharePreferenceUtils.getFromGlobalSp(this, "compareCarList", "");
        if (!TextUtils.isEmpty(carListStr)) {
            CompareCarListBean bean = new Gson().fromJson(carListStr, CompareCarListBean.class);
            List<CompareCarListBean.DataBean> listBeans;
            if (bean.getData() == null) {
                listBeans = new ArrayList<>();
            } else {
                listBeans = bean.getData();
            }
            for (int i = 0; i < listBeans.size(); i++) {
                list.add(listBeans.get(i).getId());
            }
            if (list.contains(carId)) {
                Drawable drawable = ContextCompat.getDrawable(NewCarDetailActivity.this, R.mipmap.icon_pk_gray);
                btnAddCompare.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                btnAddCompare.setCompoundDrawablePadding(DensityUtil.dp2px(NewCarDetailActivity.this, 5));
            } else {
                Drawable drawable = ContextCompat.getDrawable(NewCarDetailActivity.this, R.mipmap.btn_car_detail_pk);
                btnAddCompare.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                btnAddCompare.setCompoundDrawablePadding(DensityUtil.dp2px(NewCarDetailActivity.this, 5));
            }
        } else {
            Drawable drawable = ContextCompat.getDrawable(NewCarDetailActivity.this, R.mipmap.btn_car_detail_pk);
            btnAddCompare.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
            btnAddCompare.setCompoundDrawablePadding(DensityUtil.dp2px(NewCarDetailActivity.this, 5));
        }

        //相关资讯
        if (carDetail.getData().getNewsList() != null) {
            llRelated.setVisibility(View.VISIBLE);
            relatedInformationList.clear();
            relatedInformationList.addAll(carDetail.getData().getNewsList());
            mRelatedInformationAdapter.notifyDataSetChanged();
        } else {
            llRelated.setVisibility(View.GONE);
        }

        // Every successful detail load restarts the similar-car list from page 1 as a refresh.
        if (!TextUtils.isEmpty(carType) && productBean != null) {
            page = 1;
            isRefresh = true;
            getSimilarCarList(String.valueOf(productBean.getPrice()));
        }


    }

    /**
     * First returns to portrait. If a full-window player was open, backFromWindowFull closes it
     * and the press is consumed; otherwise the activity goes back as usual.
     */
    @Override
    public void onBackPressed() {

        if (orientationUtils != null) {
            //对横竖屏做处理
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Rotation is forwarded to the player only after it has been prepared and while the activity
     * is not paused.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isPlay && !isPause) {
            productVideo.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * Banner image loader. The path is cast to String because setData gives the banner a list of
     * URL strings, and each URL goes through CommonUtils.imgAddWaterMark before Glide loads it
     * with the car placeholder.
     */
    class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            String url = (String) path;
            Glide.with(NewCarDetailActivity.this.getApplicationContext())
                    .load(CommonUtils.imgAddWaterMark(url))
                    .apply(new RequestOptions().placeholder(R.mipmap.car)).into(imageView);
        }
    }

    /**
     * Advances to the next page and switches to append mode. The request is sent only when
     * productBean exists, since its price is the query's reference price.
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
     * Refresh is disabled in onCreate. When it does run, it reloads the detail, and setData in
     * turn resets the similar-car paging.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        getCarDetail();
    }

    /**
     * The carId parameter hides the field, so the tapped similar car, not the current one, is
     * opened in the detail screen.
     */
    @Override
    public void onClick(int position, String carId) {
        Intent intent = new Intent(this, NewVersionCarDetailActivity.class);
        intent.putExtra("carId", carId);
        startActivity(intent);
    }

    /**
     * Blurred list text requires a login, re-read here, before the tapped car is opened.
     */
    @Override
    public void onItemVagueText(String carId) {
        loginToken = SharePreferenceUtils.getFromGlobalSp(NewCarDetailActivity.this, "loginToken", "");
        if (!TextUtils.isEmpty(loginToken)) {
            Intent intent = new Intent(this, NewVersionCarDetailActivity.class);
            intent.putExtra("carId", carId);
            startActivity(intent);
        } else {
            OneKeyLoginUtils.oneKeyLogin(NewCarDetailActivity.this, false, 0);
        }
    }

    /**
     * Opens the search screen with the tapped label, as request code 2. A result code of 1 from
     * that screen is handled in onActivityResult.
     */
    @Override
    public void onLabelClickListener(String label) {
        Intent intent = new Intent(this, WholeSearchActivity.class);
        intent.putExtra("currSelect", 2);
        intent.putExtra("searchLabel", label);
        startActivityForResult(intent, 2);
    }

    @Override
    public void addCompareClick(int position, String carId, View view) {

    }

    @Override
    public void onNewsItemClickListener(int type, String id) {

    }

    @Override
    public void getMinPrice(int position, String carId) {

    }

    /**
     * Adds the current car to the stored compare list and opens the compare screen. Nothing
     * happens while productBean is null, a duplicate only shows a toast, and a list of 6 refuses a
     * seventh. Otherwise the new entry is added with checked set to true, the gray icon is shown
     * and the list is written back under the same key.
     */
    private void addCompare() {
        CompareCarListBean bean;
        List<String> list = new ArrayList();
        String carListStr = SharePreferenceUtils.getFromGlobalSp(NewCarDetailActivity.this, "compareCarList", "");
        if (productBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(carListStr)) {
            bean = new Gson().fromJson(carListStr, CompareCarListBean.class);
            List<CompareCarListBean.DataBean> listBeans;
            if (bean.getData() == null) {
                listBeans = new ArrayList<>();
            } else {
                listBeans = bean.getData();
            }
            for (int i = 0; i < listBeans.size(); i++) {
                list.add(listBeans.get(i).getId());
            }
            if (list.contains(carId)) {
                ToastUtils.show("该车已在比对列表");
                return;
            } else {
                // The limit is six stored cars: a list already holding 6 is refused, and a list of
                // 5 takes the new car as its sixth.
                if (listBeans.size() >= 6) {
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
                    listBeans.add(dataBean);
                    bean.setData(listBeans);
                    Drawable drawable = ContextCompat.getDrawable(NewCarDetailActivity.this, R.mipmap.icon_pk_gray);
                    btnAddCompare.setCompoundDrawablePadding(DensityUtil.dp2px(NewCarDetailActivity.this, 5));
                    btnAddCompare.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                    SharePreferenceUtils.saveToGlobalSp(NewCarDetailActivity.this, "compareCarList", bean.toString());
                }
            }
        } else {
            // When nothing is stored yet, a new one-element list is built from the same product
            // fields.
            bean = new CompareCarListBean();
            List<CompareCarListBean.DataBean> listBeans = new ArrayList<>();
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
            listBeans.add(dataBean);
            bean.setData(listBeans);
            Drawable drawable = ContextCompat.getDrawable(NewCarDetailActivity.this, R.mipmap.icon_pk_gray);
            btnAddCompare.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
            btnAddCompare.setCompoundDrawablePadding(DensityUtil.dp2px(NewCarDetailActivity.this, 5));
            SharePreferenceUtils.saveToGlobalSp(NewCarDetailActivity.this, "compareCarList", bean.toString());
        }
        // Reached only when a car was actually added. The sticky post lets the compare screen pick
        // up the change even though it registers after this call.
        EventBus.getDefault().postSticky(new RefreshCheckListBean());
        startActivity(new Intent(NewCarDetailActivity.this, CompareListActivity.class));
    }

    /**
     * Results are passed to the share SDK first. A result code of 1, as returned by the label
     * search, copies the keyword, brand, model and type into this activity's own intent, returns
     * it with result 1 and closes the screen, forwarding the search result to this activity's
     * caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if(resultCode==1){
            Intent intent = getIntent();
            intent.putExtra("keyword", data.getStringExtra("keyword"));
            intent.putExtra("brand", data.getStringExtra("brand"));
            intent.putExtra("model", data.getStringExtra("model"));
            intent.putExtra("type", data.getIntExtra("type", 0));
            setResult(1, intent);
            finish();
        }
    }
}
