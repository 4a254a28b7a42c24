/*
 * Shows one dealer shop's detail screen: a banner with an optional video, badges, a coupon sheet,
 * a phone sheet, and six tabs of per-shop content. onCreate asks the presenter for shop details,
 * and shopDetailsSuccess fills the header, stores the counts, remark and files, and then calls
 * getShopPhoneList, whose successful answer is what finally builds the tabs through initTabSort.
 * The tab labels read onSaleCarNum, outSaleCarNum and salerNum, so those must be set before
 * initTabSort runs. Video lifecycle calls go through getCurPlay, so the fullscreen player is used
 * whenever one exists. Phone calls go from the phone sheet through the CALL_PHONE permission
 * check.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.ShopCouponAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.bean.ShopSalerInfoBean;
import com.evvelia.kww.chat.activity.ChatActivity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.CommentShop;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.SellCar;
import com.evvelia.kww.data.source.entity.ShopComment;
import com.evvelia.kww.data.source.entity.ShopModelListBean;
import com.evvelia.kww.data.source.event.RefreshDataBean;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.dealer.location.ShopLocationActivity;
import com.evvelia.kww.fragment.home.adapter.ViewPagerAdapter;
import com.evvelia.kww.fragment.home.details.ShopPhoneAdapter;
import com.evvelia.kww.fragment.home.details.leaveword.LeaveMessageActivity;
import com.evvelia.kww.fragment.my.comment.EventMessage;
import com.evvelia.kww.fragment.my.comment.ShowImageActivity;
import com.evvelia.kww.fragment.my.coupon.ShopCouponInfoActivity;
import com.evvelia.kww.other.AppConstact;
import com.evvelia.kww.utils.AppBarStateChangeListener;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.DensityUtil;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.ExposureLogUtil;
import com.evvelia.kww.utils.MyStatuBarUtils;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ShareUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.video.SampleCoverVideo;
import com.evvelia.kww.view.MyListView;
import com.evvelia.kww.view.tablayout.XTabLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * Acts as the presenter's view and as the click listener for banner pages, coupon rows and phone
 * rows, so every adapter callback lands back in this activity.
 */
public class ShopInfoActivity extends BaseActivity implements ShopDetailsContract.IShopDetailsView, OnBannerListener, ShopCouponAdapter.onItemClickListener, ShopPhoneAdapter.onItemClickListener {

    @BindView(R.id.app_bar_topic)
    AppBarLayout app_bar_topic;
    @BindView(R.id.banner_shop)
    Banner bannerShop;
    @BindView(R.id.item_brand_rank_img)
    ImageView ivBrandRank;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadNetworkBtn;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    XTabLayout tabSort;
    @BindView(R.id.main_title)
    TextView titleTv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_top_view)
    RelativeLayout rlTopView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_new_shop_detail_ispay)
    TextView ispayIv;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout nodataLayout;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networkErrorLayout;
    @BindView(R.id.layout_shop_sale_out)
    RelativeLayout saleOutShopLayout;
    @BindView(R.id.item_brand_rank_layout)
    RelativeLayout brandRankLayout;
    @BindView(R.id.normal_shop_detail_layout)
    FrameLayout shopDetailLayout;
    @BindView(R.id.show_coupon_list_layout)
    RelativeLayout couponLayout;
    @BindView(R.id.layout_header_view_title_layout)
    RelativeLayout nodataTitleLayout;
    @BindView(R.id.tv_page_num)
    TextView tvPageNum;
    @BindView(R.id.rl_tv_product_video_time)
    TextView rlTvVideoTime;
    @BindView(R.id.tv_product_video_time)
    TextView tvVideoTime;
    @BindView(R.id.product_video)
    SampleCoverVideo productVideo;
    @BindView(R.id.iv_close_video)
    ImageView ivCloseVideo;
    @BindView(R.id.rl_one_pic)
    RelativeLayout rlOnePic;

    /**
     * loginToken is read again from preferences before each guarded action, so a login made on
     * another screen takes effect without recreating this one; phone holds the shop's customer
     * service number and shopName the shop's display name, both set in shopDetailsSuccess.
     */
    private String loginToken,phone,shopName;
    /**
     * Tab titles; the indexes 0 to 5 must stay in step with the branches in initTabSort and
     * getTabView, which pick a fragment and a label style by position.
     */
    private List<String> title = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private ShopDetailsPresenter shopDetailsPresenter;
    /**
     * Public and static, taken from the "shopId" intent extra; it is parsed with Long.valueOf
     * before requests, so a non-numeric value throws NumberFormatException.
     */
    public static String shopId;
    private ShopCouponAdapter shopCouponAdapter;
    /**
     * Counts shown in brackets on tabs 1, 2 and 3; a count of 0 shows no bracket at all, so for
     * example 12 cars gives "(12)" but 0 gives an empty label.
     */
    private int onSaleCarNum=0, outSaleCarNum=0, salerNum=0;
    /**
     * Banner image paths from getFilesList; null until shopDetailsSuccess reaches the banner
     * setup, and its size decides the page counter and whether the one-picture video overlay is
     * used.
     */
    private ArrayList<String> shopFilesList;
    private CommentShop.DataBean.ShopBean shop;
    /**
     * Shop coordinates handed to the location screen; they stay 0.0 until a successful detail
     * load.
     */
    private double latitude,longitude;
    private String address;
    private UMShareListener umShareListener;
    /**
     * True between onPause and onResume; onConfigurationChanged forwards rotation to the player
     * only while this is false.
     */
    private boolean isPause;
    /**
     * Whether the loaded shop has a non-empty video URL; the banner page listener uses it to
     * choose between the one-picture overlay and the video time label.
     */
    private boolean hasVideo;
    private boolean isPlaying;
    private String bannerImg;
    /**
     * Created in onCreate but kept disabled until the player reports onPrepared, so the screen
     * cannot rotate before a video is ready.
     */
    private OrientationUtils orientationUtils;
    /**
     * Timestamps in milliseconds used by setStartAppData to compute how long the page was open.
     */
    private long enterTime, leaveTime;
    /**
     * Becomes true in onPrepared; it gates player release in onDestroy, pause and reset when the
     * video is closed, and forwarding of configuration changes.
     */
    private boolean isPlay;
    private boolean flag;
    /**
     * The phone sheet that is currently shown; a new Dialog replaces it each time the sheet opens,
     * and onCallPhoneClickListener dismisses it.
     */
    private Dialog phoneListDialog;
    /**
     * Number chosen in the phone sheet, kept so onRequestPermissionsResult can place the call
     * after the user grants CALL_PHONE.
     */
    private String phoneNumber;
    /**
     * Request code that ties the CALL_PHONE permission request in checkReadPermission to its
     * result.
     */
    public static final int REQUEST_CALL_PERMISSION = 10111;
    /**
     * Rows of the phone sheet: the shop's own numbers followed by salespeople, which are marked
     * with type 1; getShopPhoneList adds to this list with addAll.
     */
    private List<ShopSalerInfoBean.DataBean.PhoneList> phoneList = new ArrayList<>();
    private List<ShopSalerInfoBean.DataBean.PhoneList> salerPhoneList = new ArrayList<>();
    /**
     * The same list instance is handed to ShopCouponAdapter, so it is cleared and refilled in
     * place on success rather than replaced.
     */
    private List<CommentShop.DataBean.ShopBean.CouponBean> couponList = new ArrayList<>();//优惠券集合
    /**
     * Subscription of the phone-list request, disposed in onDestroy so its callbacks do not run
     * against a destroyed activity.
     */
    private Disposable phoneListDisposable;
    /**
     * The coupon whose redeem request is being sent; redeemCoupon copies it into a final local so
     * the right row is rolled back on error.
     */
    private CommentShop.DataBean.ShopBean.CouponBean redeemingCoupon;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info_layout);
        // Binding must come before any use of the annotated views below, which are all null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        // Start of the browse time that setStartAppData reports when the activity is destroyed.
        enterTime = System.currentTimeMillis();
        // Banner height is three quarters of the screen width; on a 1080 px wide screen that is
        // 1080 * 3 / 4 = 810 px.
        bannerShop.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.getWidth(this) * 3 / 4));

        // May be empty when the user is not logged in; the detail request is still sent with it.
        loginToken = SharePreferenceUtils.getFromGlobaSP(this,"loginToken");
        // shopId is static, so every instance and the tab fragments see the value from the most
        // recently created or resumed instance.
        shopId = getIntent().getStringExtra("shopId");

        // The presenter calls back into shopDetailsSuccess or shopDetailsFail through the view
        // attached here.
        shopDetailsPresenter = new ShopDetailsPresenter(ShopDetailsRepository.getInstance(this));
        shopDetailsPresenter.attachView(this);
        // setPresenter in this class has an empty body; the presenter is held in
        // shopDetailsPresenter.
        setPresenter(shopDetailsPresenter);

        //分享的监听
        initUmShareListener();

        titleTv.setText("车行详情");
        // Alpha 0 makes the top bar fully transparent over the banner when the screen opens.
        rlTopView.setBackgroundColor(Color.argb(0, 255, 255, 255));
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.yy_detail_normal_back_icon));
        ivShare.setImageDrawable(getResources().getDrawable(R.mipmap.yy_detail_normal_share_icon));

        //video
        orientationUtils = new OrientationUtils(this, productVideo);
        // Rotation stays off until onPrepared turns it on.
        orientationUtils.setEnable(false);

        productVideo.getBackButton().setImageResource(R.mipmap.yy_back_icon);
        // The player's own back button is hidden; the close icon ivCloseVideo ends playback
        // instead.
        productVideo.getBackButton().setVisibility(View.GONE);

        // The start button is rewired as a toggle: a playing video pauses, a paused one resumes,
        // and any other state starts playback from the beginning.
        productVideo.getStartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(productVideo.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING){
                    productVideo.onVideoPause();
                }else if(productVideo.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE){
                    productVideo.onVideoResume(false);
                }else {
                    productVideo.startPlayLogic();
                }
            }
        });
        //设置全屏按键功能
        productVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resolveByClick turns the screen before startWindowFullscreen moves playback into
                // a fullscreen copy of the player, which getCurPlay then returns.
                orientationUtils.resolveByClick();
                productVideo.startWindowFullscreen(ShopInfoActivity.this, true, true);
            }
        });
        // Same 3:4 size as the banner, so the video covers the banner exactly when it is opened.
        productVideo.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.getWidth(this) * 3 / 4));

        // Updates the page counter on each banner page; with three images, selecting position 0
        // shows "1/3".
        bannerShop.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                if(shopFilesList != null && shopFilesList.size() > 0){
                    tvPageNum.setText(String.format("%1$d/%2$d",position + 1,shopFilesList.size()));
                    // A single image with a video shows the one-picture overlay instead of the
                    // time label; with more images the overlay is hidden and the time label is
                    // made visible again.
                    if(shopFilesList.size() == 1 && hasVideo) {
                        rlOnePic.setVisibility(View.VISIBLE);
                    }else{
                        rlOnePic.setVisibility(View.GONE);
                        if(hasVideo){
                            if(tvVideoTime.getVisibility() == View.GONE){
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

        //下拉刷新触发事件
        refreshLayout.setEnableLoadMore(false);
        // Pull to refresh posts a sticky RefreshDataBean(1, 0) for subscribers and ends the
        // spinner at once; the shop details themselves are not requested again here.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                EventBus.getDefault().postSticky(new RefreshDataBean(1, 0));
                refreshLayout.finishRefresh();
            }
        });

        // Switches the status bar colour as the app bar collapses and expands.
        initappBar();

        // Offline at start: the error page and its title bar are shown and no request is sent
        // until the reload button is pressed.
        if(NetUtil.isNetConnected(this)){
            networkErrorLayout.setVisibility(View.GONE);
            nodataTitleLayout.setVisibility(View.GONE);
            // An empty or missing shopId skips the request, so no loading page is shown and the
            // detail layout stays in its initial state.
            if(!TextUtils.isEmpty(shopId)){
                showLoadingPage(1);
                // Long.valueOf throws NumberFormatException if shopId is not a decimal number.
                shopDetailsPresenter.shopDetails(Long.valueOf(shopId), loginToken);
            }
        }else{
            ToastUtils.show("似乎已断开与互联网的连接。");
            refreshLayout.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.VISIBLE);
            nodataTitleLayout.setVisibility(View.VISIBLE);
            nodataLayout.setVisibility(View.GONE);
            shopDetailLayout.setVisibility(View.GONE);
        }
    }

    //在售车辆等TAB
    private void initTabSort() {
        // The fragments list is not given to the adapter; each fragment goes straight into
        // adapter.addItem below.
        fragments = new ArrayList<>();
        // Clearing title first keeps a repeated call from doubling the six titles.
        title.clear();
        fragments.clear();
        title.add("详情介绍");
        title.add("在售车辆");
        title.add("特价车");
        title.add("销售团队");
        title.add("店铺资讯");
        title.add("用户评价");
        // A new adapter each call replaces the previous one on the ViewPager, so a second load
        // rebuilds all pages.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Four tabs fit on screen at once; the remaining two are reached by scrolling the tab
        // strip.
        tabSort.setxTabDisplayNum(4);
        for (int i = 0; i < title.size(); i++) {
            if(i == 0){
                // The introduction tab receives shopRemark, which shopDetailsSuccess sets before
                // it calls getShopPhoneList, and that call is what leads here.
                ShopIntroductionFragment shopIntroductionFragment = new ShopIntroductionFragment();
                Bundle bundle = new Bundle();
                bundle.putString("shopRemark", shopRemark);
                shopIntroductionFragment.setArguments(bundle);
                adapter.addItem(shopIntroductionFragment, title.get(i));
            }else if(i == 1){
                // Tabs 1 to 4 receive shopId as an argument so each fragment can load its own data
                // for this shop.
                OnlineSaleCarFragment onlineSaleCarFragment = new OnlineSaleCarFragment();
                Bundle bundle = new Bundle();
                bundle.putString("shopId",shopId);
                onlineSaleCarFragment.setArguments(bundle);
                adapter.addItem(onlineSaleCarFragment, title.get(i));
            }else if(i == 2){
                SaleCarFragment saleCarFragment = new SaleCarFragment();
                Bundle bundle = new Bundle();
                bundle.putString("shopId",shopId);
                saleCarFragment.setArguments(bundle);
                adapter.addItem(saleCarFragment, title.get(i));
            }else if(i == 3){
                ShopSalerFragment shopSalerFragment = new ShopSalerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("shopId",shopId);
                shopSalerFragment.setArguments(bundle);
                adapter.addItem(shopSalerFragment, title.get(i));
            }else if(i == 4){
                ShopInfomationFragment shopInfomationFragment = new ShopInfomationFragment();
                Bundle bundle = new Bundle();
                bundle.putString("shopId",shopId);
                shopInfomationFragment.setArguments(bundle);
                adapter.addItem(shopInfomationFragment, title.get(i));
            }else if(i == 5){
                // The comment tab gets no arguments bundle.
                adapter.addItem(new ShopCommentFragment(), title.get(i));
            }
        }
        viewPager.setAdapter(adapter);
        tabSort.setupWithViewPager(viewPager);
        // A limit of six equals the page count, so every tab fragment stays alive once created and
        // is not rebuilt when the user swipes between tabs.
        viewPager.setOffscreenPageLimit(title.size());
        // Custom views can only be set after setupWithViewPager has created the tabs; getTabView
        // styles tab 0 as selected, which matches the page shown first.
        for (int i = 0; i < title.size(); i++) {
            XTabLayout.Tab tab = tabSort.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
            viewPager.setCurrentItem(0);
        }
        // Selected tabs switch to color_38 and the bold text style, unselected ones to gray and
        // the normal style; both the title and the count label are recoloured.
        tabSort.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tapping a tab moves the pager to the same position.
                int i = tab.getPosition();
                viewPager.setCurrentItem(i);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextSize(13);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextColor(ContextCompat.getColor(ShopInfoActivity.this, R.color.color_38));
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text_carnum)).setTextColor(ContextCompat.getColor(ShopInfoActivity.this, R.color.color_38));
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextAppearance(ShopInfoActivity.this, R.style.HomeTabLayoutTextStyle);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextSize(13);
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextColor(ContextCompat.getColor(ShopInfoActivity.this, R.color.color_gray));
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text_carnum)).setTextColor(ContextCompat.getColor(ShopInfoActivity.this, R.color.color_gray));
                ((TextView) tab.getCustomView().findViewById(R.id.tab_text)).setTextAppearance(ShopInfoActivity.this, R.style.HomeTabLayoutNormalTextStyle);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    //设置TAB上的颜色
    private View getTabView(int position) {
        // Inflated without a parent, so the layout's root parameters are applied by the tab when
        // it is attached.
        View v = LayoutInflater.from(this).inflate(R.layout.custom_tab_view, null);
        TextView tv = (TextView) v.findViewById(R.id.tab_text);
        TextView tv_carnum = (TextView) v.findViewById(R.id.tab_text_carnum);
        ImageView imgTitle = (ImageView) v.findViewById(R.id.tab_icon);
        // Positions 1 to 3 show a count in brackets; position 2 shows an icon in place of its
        // title text.
        if(position == 1 || position == 2 || position == 3){
            if(position == 1){
                imgTitle.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
                if(onSaleCarNum == 0){
                    tv_carnum.setText("");
                }else{
                    tv_carnum.setText("(" + onSaleCarNum + ")");
                }
            }else if(position == 2){
                // For the special-price tab the title TextView is hidden and the icon is shown,
                // but the count label still shows outSaleCarNum.
                imgTitle.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);
                imgTitle.setImageResource(R.mipmap.shop_info_sale_car_icon);
                if(outSaleCarNum == 0){
                    tv_carnum.setText("");
                }else{
                    tv_carnum.setText("(" + outSaleCarNum + ")");
                }
            }else if(position == 3){
                imgTitle.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
                imgTitle.setImageResource(R.mipmap.shop_info_sale_car_icon);
                // salerNum comes from getTotalElements in the phone-list response.
                if(salerNum == 0){
                    tv_carnum.setText("");
                }else{
                    tv_carnum.setText("(" + salerNum + ")");
                }
            }
            tv.setTextSize(13);
            tv.setTextColor(ContextCompat.getColor(this, R.color.color_gray));
            tv_carnum.setTextColor(ContextCompat.getColor(this, R.color.color_gray));
            tv.setTextAppearance(this, R.style.HomeTabLayoutNormalTextStyle);
        }else if(position == 0){
            imgTitle.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            tv_carnum.setText("");
            tv.setTextSize(13);
            tv.setTextColor(ContextCompat.getColor(this, R.color.color_38));
            tv_carnum.setTextColor(ContextCompat.getColor(this, R.color.color_38));
            tv.setTextAppearance(this, R.style.HomeTabLayoutTextStyle);
        }else{
            imgTitle.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            tv_carnum.setText("");
            tv.setTextSize(13);
            tv.setTextColor(ContextCompat.getColor(this, R.color.color_gray));
            tv_carnum.setTextColor(ContextCompat.getColor(this, R.color.color_gray));
            tv.setTextAppearance(this, R.style.HomeTabLayoutNormalTextStyle);
        }
        // The title text is set even when the TextView is hidden, as it is for position 2.
        tv.setText(title.get(position));
        return v;
    }


    private void initappBar() {
        // The status bar is transparent only while the app bar is fully expanded; collapsed and
        // every state in between use white.
        app_bar_topic.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    MyStatuBarUtils.setStatusBarColor(ShopInfoActivity.this, R.color.transparent);
                } else if (state == State.COLLAPSED) {
                    MyStatuBarUtils.setStatusBarColor(ShopInfoActivity.this, R.color.white);
                } else {
                    MyStatuBarUtils.setStatusBarColor(ShopInfoActivity.this, R.color.white);
                }
            }
        });
    }
    /**
     * Remark text of the loaded shop, passed to the introduction tab and set in
     * shopDetailsSuccess.
     */
    private String shopRemark;

    /**
     * 友盟分享的监听
     */
    private void initUmShareListener() {
        // Shows a toast for the result, error and cancel of a share; the start of a share shows
        // nothing.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(ShopInfoActivity.this, "成功了", Toast.LENGTH_LONG).show();
            }
            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(ShopInfoActivity.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
            }
            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(ShopInfoActivity.this, "取消 了", Toast.LENGTH_LONG).show();
            }
        };
    }

    @Override
    public void onResume() {
        // Resumes whichever player is current, including the fullscreen copy, when the user
        // returns to the screen.
        getCurPlay().onVideoResume(false);
        super.onResume();
        isPause = false;
        // Reading the extra again puts this instance's shop back into the static field after
        // another shop screen opened on top has overwritten it.
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the current player keeps audio from running while the screen is not visible.
        getCurPlay().onVideoPause();
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isPlay becomes true only in onPrepared. A player still preparing has left the normal
        // state and is released too.
        if (isPlay || getCurPlay().getCurrentState() != GSYVideoView.CURRENT_STATE_NORMAL) {
            getCurPlay().release();
        }
        // Drops the phone-list subscription so its onNext cannot touch views after destruction.
        if (phoneListDisposable != null) {
            phoneListDisposable.dispose();
        }
        // Records the browse time before the orientation listener is released.
        setStartAppData();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * 记录店铺页的浏览时长并更新曝光日志
     */
    private void setStartAppData() {
        leaveTime = System.currentTimeMillis();
        // Whole seconds, truncated; a visit of 95,400 ms is reported as 95.
        int browseLength = (int) ((leaveTime - enterTime) / 1000);
        FindCarEntity.DataBean.ProductListBean productListBean = new FindCarEntity.DataBean.ProductListBean();
        productListBean.setBrowseLength(browseLength);
        productListBean.setExposureType(2);
        productListBean.setEventType(1);
        // Uses the intent extra rather than the static shopId, so another screen changing the
        // static field does not alter which shop is logged.
        productListBean.setId(getIntent().getStringExtra("shopId"));
        productListBean.setEtt(System.currentTimeMillis() + "");

        // The entry is keyed by the current time in milliseconds as a string and left in the
        // shared map for the exposure log update that follows.
        AppConstact.hashMap.put(System.currentTimeMillis() + "", productListBean);
        ExposureLogUtil.updateExposureCount(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_back_out, R.id.iv_right, R.id.iv,
            R.id.iv_share, R.id.network_error_page_reload_btn, R.id.ll_back, R.id.tv_contact_shop,
            R.id.tv_shop_address, R.id.show_coupon_list_layout,R.id.tv_product_video_time,
            R.id.iv_close_video , R.id.tv_call_phone, R.id.tv_order_service})
    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped when CommonUtils reports the click as not allowed yet.
        if (CommonUtils.isClickable() == false) {
            return;
        }
        // Refreshed on every click so a login made elsewhere is seen by the guarded actions below.
        loginToken = SharePreferenceUtils.getFromGlobaSP(this,"loginToken");
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_order_service:
                // An empty token starts the one-click login instead of opening the leave-message
                // screen.
                if (loginToken.isEmpty()) {
                    OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                } else {
                    Intent intent = new Intent(this, LeaveMessageActivity.class);
                    intent.putExtra("shopId", shopId);
                    intent.putExtra("shopName",shopName);
                    intent.putExtra("shopAddress", tvShopAddress.getText().toString());
                    intent.putExtra("bannerImg", bannerImg);
                    // The value 1 for isOrderService asks the leave-message screen for its
                    // service-order variant, together with the shop name, address and banner
                    // image.
                    intent.putExtra("isOrderService", 1);
                    startActivity(intent);
                }
                break;
            case R.id.ll_back:
            case R.id.iv_back_out:
                finish();
                break;
            case R.id.tv_contact_shop:
                //单聊
                contactService();
                break;
            case R.id.show_coupon_list_layout:
                showCouponList();
                break;
            case R.id.network_error_page_reload_btn:
                // Reload repeats the same request as onCreate; when still offline the error layout
                // stays visible.
                if(NetUtil.isNetConnected(this)){
                    refreshLayout.setVisibility(View.VISIBLE);
                    networkErrorLayout.setVisibility(View.GONE);
                    if(!TextUtils.isEmpty(shopId)){
                        showLoadingPage(1);
                        shopDetailsPresenter.shopDetails(Long.valueOf(shopId), loginToken);
                    }
                }else{
                    ToastUtils.show("似乎已断开与互联网的连接。");
                    refreshLayout.setVisibility(View.GONE);
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    nodataTitleLayout.setVisibility(View.VISIBLE);
                    nodataLayout.setVisibility(View.GONE);
                    shopDetailLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_shop_address:
            case R.id.iv_right:
            case R.id.iv:
                // From Android 6.0 the coarse location permission is checked at run time, and
                // checkLocation is called while it is missing; older versions open the map
                // straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        checkLocation();
                    } else {
                        Intent intent = new Intent(ShopInfoActivity.this, ShopLocationActivity.class);
                        // Coordinates are 0.0 if no shop was loaded yet.
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        intent.putExtra("address", address);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ShopInfoActivity.this, ShopLocationActivity.class);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("address", address);
                    startActivity(intent);
                }
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.tv_product_video_time://播放视频
                // Opening the video hides the banner and its counter and shows the close icon;
                // with one image the one-picture overlay is hidden, otherwise the time label.
                isPlaying = true;
                productVideo.setVisibility(View.VISIBLE);
                ivCloseVideo.setVisibility(View.VISIBLE);
                if(shopFilesList.size() == 1) {
                    rlOnePic.setVisibility(View.GONE);
                }else{
                    tvVideoTime.setVisibility(View.GONE);
                }
                tvPageNum.setVisibility(View.GONE);
                bannerShop.setVisibility(View.GONE);
                productVideo.startPlayLogic();
                break;
            case R.id.iv_close_video://关闭播放视频
                isPlaying = false;
                productVideo.setVisibility(View.GONE);
                ivCloseVideo.setVisibility(View.GONE);
                bannerShop.setVisibility(View.VISIBLE);
                if(shopFilesList.size() == 1) {
                    rlOnePic.setVisibility(View.VISIBLE);
                }else{
                    tvVideoTime.setVisibility(View.VISIBLE);
                }
                tvPageNum.setVisibility(View.VISIBLE);
                // Pause and reset only run once the player has reached onPrepared; otherwise
                // closing just swaps the views back.
                if(isPlay){
                    getCurPlay().onVideoPause();
                    getCurPlay().onVideoReset();
                }
                break;
            case R.id.tv_call_phone:
                if (loginToken.isEmpty()) {
                    OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                } else {
                    // The phone sheet needs at least one number from getShopPhoneList, so before
                    // that request succeeds the tap does nothing.
                    if(phoneList == null || phoneList.size() == 0){
                        return;
                    }
                    showContactShopDialog();

                    Map<String, Object> map = new HashMap<>();
                    // shop is set before getShopPhoneList is called, so a non-empty phoneList
                    // means shop is already non-null here.
                    map.put("shopName",shop.getName());
                    MobclickAgent.onEventObject(this, "callShop_shopDetail", map);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 优惠券列表
     */
    private void showCouponList() {
        // Bottom sheet styled with DialogTheme and sliding in with pop_animation, full width and
        // as tall as its content.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View viewDialog = View.inflate(this, R.layout.dialog_shop_coupon_list_layout, null);
        dialog.setContentView(viewDialog);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // 设置显示动画
        window.setWindowAnimations(R.style.pop_animation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextView tvCouponNum = dialog.findViewById(R.id.tv_coupon_num);

        ListView lvCouponList = dialog.findViewById(R.id.lv_coupon_list);
        // A list of three coupons gives the header "优惠券(3)"; an empty list shows the bare word.
        if(couponList != null && couponList.size() > 0){
            tvCouponNum.setText("优惠券(" + couponList.size() + ")");
        }else{
            tvCouponNum.setText("优惠券");
        }
        // A new adapter is made on every open and stored in the field, so onItemClick and
        // redeemCoupon notify the list that is currently shown.
        shopCouponAdapter = new ShopCouponAdapter(this,couponList);
        lvCouponList.setAdapter(shopCouponAdapter);
        shopCouponAdapter.setOnItemClickListener(this);

        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Configures the player for the shop video; shopDetailsSuccess calls it with an empty cover
     * and title and with a URL that may be null or empty.
     */
    private void setVideo(String url, String coverUrl, String name) {
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");
        header.put("allowCrossProtocolRedirects", "true");
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide is not started for an activity that is already destroyed.
        if(!isDestroyed()){
            Glide.with(getApplicationContext())
                    .load(coverUrl)
                    .apply(new RequestOptions().placeholder(R.mipmap.car))
                    .into(imageView);
        }
        // Touch gestures are on, automatic rotation and full-screen-by-size are off, and playback
        // does not cache the stream while playing.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setMapHeadData(header)
                .setCacheWithPlay(false)
                .setVideoTitle(name)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // objects[0] and objects[1] are read without a length check; the player
                        // library supplies both to this callback.
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;

                        // An ExoPlayer-based player only produces a log line here; no seek
                        // settings are applied.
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
                        // Leaving fullscreen returns the screen to portrait.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player turns rotation off, and unlocking turns it back on, which
                // onConfigurationChanged relies on.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
            }
        }).build(productVideo);


    }

    /**
     * During fullscreen the library plays in a separate player, so lifecycle calls must go to that
     * one when it exists.
     */
    private GSYVideoPlayer getCurPlay() {
        if (productVideo.getFullWindowPlayer() != null) {
            return productVideo.getFullWindowPlayer();
        }
        return productVideo;
    }

    @Override
    public void onBackPressed() {
        // Portrait is restored first; backFromWindowFull then returns true and consumes the back
        // press when fullscreen was active, so the activity is not closed.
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
        super.onConfigurationChanged(newConfig);
        // Rotation is forwarded only after the video has prepared and while the activity is not
        // paused.
        if (isPlay && !isPause) {
            productVideo.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * 保存拨打的电话的商家或销售的
     */
    private void savePhoneClickNun(String mobile,int type) {
        // Sends the dialled number and its type together with the stored auth token, cid, user id
        // and device IMEI; the answer and any error are only printed.
        String loginToken = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        // Builds its own Retrofit client for this one call instead of using HttpUtlis.
        new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WARetrofitService.class)
                .savePhoneCountNum(SharePreferenceUtils.getFromGlobalSp(this, "authToken", ""),
                        SharePreferenceUtils.getFromGlobalSp(this, "cid", ""),
                        SharePreferenceUtils.getFromGlobalSp(this, "userid", ""),
                        EquipmentUtil.getIMEI(), loginToken, mobile, type)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        System.out.println();
                    }
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        System.out.println("统计：" + baseBean.getMsg());
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        System.out.println("统计失败");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                    }
                });
    }

    /**
     * 获取店铺列表和销售
     */
    private void getShopPhoneList() {
        // Requests page 1 with up to 100 entries, so only the first 100 numbers of shop and sales
        // staff are fetched.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(WARetrofitService.class)
                .findShopAndSalerPhoneList(shopId,1,100)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopSalerInfoBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so onDestroy can dispose the request.
                        phoneListDisposable = d;
                        System.out.println("开始请求");
                    }

                    @Override
                    public void onNext(@NonNull ShopSalerInfoBean bean) {
                        // A non-zero code leaves the tabs unbuilt and the phone list unchanged;
                        // only onComplete then removes the loading page.
                        if(bean.getCode() == 0){
                            if(refreshLayout != null){
                                refreshLayout.setVisibility(View.VISIBLE);
                            }

                            if(bean.getData() != null){
                                // Set before initTabSort so the sales-team tab label can show the
                                // count.
                                salerNum = bean.getData().getTotalElements();
                                phoneList.addAll(bean.getData().getPhoneList());
                                if(bean.getData().getShopSaleList() != null && bean.getData().getShopSaleList().size() > 0){

                                    for (ShopSalerInfoBean.DataBean.PhoneList salerBean:bean.getData().getShopSaleList()){
                                        // Salespeople are marked type 1 before being appended
                                        // after the shop's own numbers, which lets the phone
                                        // adapter tell the two kinds apart.
                                        salerBean.setType(1);
                                    }

                                    phoneList.addAll(bean.getData().getShopSaleList());
                                }
                                // initTabSort is called only from here, so the tabs appear only
                                // after a successful phone-list response with data.
                                initTabSort();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed phone-list request shows the same error page as a failed detail
                        // request, hiding the already loaded shop header.
                        removeLoadingPage();
                        shopDetailsFail(e.getMessage());
                        System.out.println("失败");
                    }

                    @Override
                    public void onComplete() {
                        // The loading page shown in onCreate is removed here when the request ends
                        // normally.
                        removeLoadingPage();
                        System.out.println("请求结束");
                    }
                });
    }

    private void showContactShopDialog() {
        // A fresh dialog is built on every open and replaces the field, which
        // onCallPhoneClickListener later dismisses.
        phoneListDialog = new Dialog(this, R.style.DialogTheme);
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.dialog_contact_shop_phone_list_layout,null);
        phoneListDialog.setContentView(viewDialog);
        phoneListDialog.setCancelable(true); //用户可以点击后退键关闭Dialog
        phoneListDialog.setCanceledOnTouchOutside(true); //用户可以点击外部关闭Dialog
        //获取Dialog的窗口对象
        Window window = phoneListDialog.getWindow();
        //设置Dialog从窗口底部弹出
        window.setGravity(Gravity.BOTTOM);
        //设置窗口弹出动画
        window.setWindowAnimations(R.style.pop_animation);
        //设置宽度充满屏幕
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        phoneListDialog.show();
        TextView tvShopName = phoneListDialog.findViewById(R.id.dialog_contact_shop_phone_list_layout_shopname);
        ImageView ivClose = (ImageView) phoneListDialog.findViewById(R.id.iv_close);
        MyListView shopListView = phoneListDialog.findViewById(R.id.dialog_contact_shop_phone_list_layout_lv);
        MyListView salerListView = phoneListDialog.findViewById(R.id.dialog_contact_shop_saler_phone_list_layout_lv);
        TextView tvContactSaler = phoneListDialog.findViewById(R.id.contact_saler_tv);
        tvShopName.setText(shopName);

        //车商联系方式
        ShopPhoneAdapter shopPhoneAdapter = new ShopPhoneAdapter(this,phoneList);
        shopListView.setAdapter(shopPhoneAdapter);
        shopPhoneAdapter.setOnItemClickListener(this);
        // While the list can still scroll up, the parent is told not to steal the touch; at the
        // top the parent may intercept again. Returning false lets the list handle the event as
        // usual.
        shopListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (shopListView.canScrollVertically(-1)) {
                    shopListView.requestDisallowInterceptTouchEvent(true);
                } else {
                    shopListView.requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneListDialog.dismiss();
            }
        });
    }
    private void showNormalDialog() {
        // ACTION_DIAL only fills in the number in the dialler, so this path needs no CALL_PHONE
        // permission.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("客服电话:" + phone);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent =new Intent(Intent.ACTION_DIAL, Uri //直接跳转到拨号页面
                        .parse("tel:" + phone));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    //联系客服
    private void contactService() {
        // Uses the getFromGlobalSp variant with an empty default, so a missing token counts as
        // logged out.
        loginToken = SharePreferenceUtils.getFromGlobalSp(this, "loginToken","");
        if(TextUtils.isEmpty(loginToken)){
            OneKeyLoginUtils.oneKeyLogin(this, false, 0);
            return;
        }
        String  serviceName = SharePreferenceUtils.getFromGlobalSp(this, "serviceName", "");
        String serverHeadUrl = SharePreferenceUtils.getFromGlobalSp(this, "serviceHeadUrl", "");
        String  serviceImId = SharePreferenceUtils.getFromGlobalSp(this, "serviceIMId", "");
        // Chatting is refused when the stored service IM id equals the chat account currently
        // signed in.
        if (String.valueOf(serviceImId).equals(EMClient.getInstance().getCurrentUser())){
            ToastUtils.show(getString(R.string.Cant_chat_with_yourself));
        }else {
            // The cached chat user, when found, gets the service name as nickname so the chat
            // screen shows it.
            EaseUser easeUser = EaseUserUtils.getUserInfo(String.valueOf(serviceImId));
            if(easeUser != null) {
                easeUser.setNickname(serviceName);
            }
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("userId", String.valueOf(serviceImId));//服务人员的环信id
            // String.valueOf turns a null shopId into the text "null".
            intent.putExtra("shopId",String.valueOf(shopId));
            intent.putExtra("userName", serviceName);
            intent.putExtra("addMessage", false);
            intent.putExtra("to_headportrait", serverHeadUrl);
            intent.putExtra("to_username",serviceName);
            startActivity(intent);

            Map<String, Object> map = new HashMap<>();
            map.put("sellerName",serviceName);
            map.put("shopName",shopName);
            MobclickAgent.onEventObject(this, "customService_carDetail", map);
        }
    }

    //分享
    private void share() {
        // Sharing needs a loaded shop; before shopDetailsSuccess sets it the user only sees a
        // toast.
        if (shop != null){
            // The share link carries the static shopId, while the title, description and image
            // come from the loaded shop.
            String url = "http://share.example/html/carShop.html?id=" + shopId;
            ShareUtils.umShareToWechat(shop.getName(), shop.getRemark(), shop.getBannerImg(), url, this);
        }else{
            ToastUtils.show("暂无可分享的内容");
        }
    }

    @Override
    public Context getContextObject() {
        // Returns null to the contract instead of this activity.
        return null;
    }

    @Override
    public void shopComentSuccess(ShopComment shopComment) {

    }

    @Override
    public void getShopModelListSuccess(ShopModelListBean shopModelListBean) {

    }

    @Override
    public void sellCarSuccess(SellCar sellCar) {

    }

    @Override
    public void setPresenter(ShopDetailsContract.IShopDetailsPresenter iNewCarDetailsPresenter) {

    }

    @Override
    public void OnBannerClick(int position) {
        // The whole image list goes as a sticky event so the viewer can read it after it starts;
        // the intent carries only the tapped path and its index.
        EventBus.getDefault().postSticky(new EventMessage(2, shopFilesList));
        Intent intent = new Intent(this, ShowImageActivity.class);
        intent.putExtra("data", shopFilesList.get(position));
        intent.putExtra("id", position);
        startActivity(intent);
    }

    /**
     * Banner loader that treats each item as a String URL and shows the car placeholder until the
     * image loads.
     */
    class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext()).load((String) path).apply(new RequestOptions().placeholder(R.mipmap.car)).into(imageView);
        }
    }

    /**
     * An unused coupon (useState 0) is marked as taken in the shared list and redeemed. Any other
     * state opens the coupon's detail page. The local mark is set before the server answers, and
     * redeemCoupon's onError clears it again.
     */
    @Override
    public void onItemClick(int pos, String couponId) {
        loginToken = SharePreferenceUtils.getFromGlobaSP(this,"loginToken");
        if(TextUtils.isEmpty(loginToken)){
            OneKeyLoginUtils.oneKeyLogin(this,false,0);
        }else{
            // pos indexes couponList, the same list the adapter shows.
            if(couponList != null && couponList.size() > 0){
                if(couponList.get(pos).getUseState() == 0){
                    couponList.get(pos).setUseState(1);
                    shopCouponAdapter.notifyDataSetChanged();
                    redeemingCoupon = couponList.get(pos);
                    redeemCoupon(couponId);
                }else{
                    Intent intent = new Intent(this,ShopCouponInfoActivity.class);
                    intent.putExtra("couponId",couponId);
                    startActivity(intent);
                }
            }
        }
    }
    private void redeemCoupon(String couponId){
        // Copied into a final local so a second redeem started before this one answers cannot
        // change which coupon onError resets.
        final CommentShop.DataBean.ShopBean.CouponBean coupon = redeemingCoupon;
        loginToken = SharePreferenceUtils.getFromGlobaSP(this,"loginToken");
        // Long.valueOf throws NumberFormatException for a non-numeric coupon id before any request
        // is sent.
        HttpUtlis.getService().redeemCoupon(Long.valueOf(couponId),loginToken)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentShop>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        System.out.println();
                    }
                    @Override
                    public void onNext(@NonNull CommentShop commentShop) {
                        // With a non-zero code the server message is shown and the coupon keeps
                        // the taken mark set in onItemClick; only onError resets it.
                        if(commentShop.getCode() == 0){
                            ToastUtils.show("已领取，在“我的-卡包”可查看");
                        }else{
                            ToastUtils.show(commentShop.getMsg());
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Resetting to 0 makes the row redeemable again in the shown list.
                        if (coupon != null) {
                            coupon.setUseState(0);
                            if (shopCouponAdapter != null) {
                                shopCouponAdapter.notifyDataSetChanged();
                            }
                        }
                        ToastUtils.show("领取失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                    }
                });
    }

    @Override
    public void shopDetailsSuccess(CommentShop commentShop) {
        // The loading page is removed before any branch, including the no-data and error pages.
        removeLoadingPage();
        if(commentShop.getCode() == 0){
            if(commentShop.getData() != null ) {
                // The car counts for tabs 1 and 2 are parsed even when no shop object follows;
                // parseInt throws on non-numeric text.
                if(!TextUtils.isEmpty(commentShop.getData().getProductsNum())){
                    onSaleCarNum = Integer.parseInt(commentShop.getData().getProductsNum());
                }
                if(!TextUtils.isEmpty(commentShop.getData().getSpecialProductsNum())) {
                    outSaleCarNum = Integer.parseInt(commentShop.getData().getSpecialProductsNum());
                }
            }
            // Missing data or shop shows the no-data page with the server message, and no phone
            // list or tabs are requested.
            if(commentShop.getData() == null || commentShop.getData().getShop() == null){
                nodataLayout.setVisibility(View.VISIBLE);
                nodataTitleLayout.setVisibility(View.VISIBLE);
                networkErrorLayout.setVisibility(View.GONE);
                Toast.makeText(ShopInfoActivity.this, commentShop.getMsg(), Toast.LENGTH_SHORT).show();
                return;
            }
            // A value of 1 shows the coupon entry; any other value hides it, though couponList is
            // still filled below.
            if(commentShop.getData().getShop().getIsHaveCoupon() == 1){
                couponLayout.setVisibility(View.VISIBLE);
            }else{
                couponLayout.setVisibility(View.GONE);
            }
            //优惠券集合有值拿过来
            if(commentShop.getData().getShop().getCouponList() != null){
                if(couponList != null){
                    couponList.clear();
                }
                couponList.addAll(commentShop.getData().getShop().getCouponList());
            }


            // A shop whose state is not 0 shows only the sold-out layout, and the early return
            // means the phone list and the tabs are never loaded.
            if(commentShop.getData().getShop().getState() != 0){//没有上架，不显示店铺的详细信息
                saleOutShopLayout.setVisibility(View.VISIBLE);
                shopDetailLayout.setVisibility(View.GONE);
                return;
            }

            saleOutShopLayout.setVisibility(View.GONE);
            shopDetailLayout.setVisibility(View.VISIBLE);

            // Charge types 2 and 3 show their dealer label; any other value hides it.
            if (commentShop.getData().getShop().getChargeType() == 2) {//精选
                ispayIv.setVisibility(View.VISIBLE);
                ispayIv.setText("精选经销商");
            } else if (commentShop.getData().getShop().getChargeType() == 3) {//严选
                ispayIv.setVisibility(View.VISIBLE);
                ispayIv.setText("严选经销商");
            } else {
                ispayIv.setVisibility(View.GONE);
            }

            // Type 2 shows the extra shop-type label.
            if (commentShop.getData().getShop().getType() == 2) {
                tvShopType.setVisibility(View.VISIBLE);
            } else {
                tvShopType.setVisibility(View.GONE);
            }

            this.bannerImg = commentShop.getData().getShop().getBannerImg();

            Glide.with(getApplicationContext()).load(CommonUtils.imgUrl2imgSuffix(commentShop.getData().getShop().getBrandImg())).apply(new RequestOptions().placeholder(R.mipmap.car)).into(ivBrandRank);
            //设置品牌排名
            if(commentShop.getData().getShop().getSameBrandRanking() == 1){
                brandRankLayout.setVisibility(View.VISIBLE);
                brandRankLayout.setBackgroundResource(R.mipmap.dealer_brand_rank_first_icon);
            }else if(commentShop.getData().getShop().getSameBrandRanking() == 2){
                brandRankLayout.setVisibility(View.VISIBLE);
                brandRankLayout.setBackgroundResource(R.mipmap.dealer_brand_rank_second_icon);
            }else if(commentShop.getData().getShop().getSameBrandRanking() == 3){
                brandRankLayout.setVisibility(View.VISIBLE);
                brandRankLayout.setBackgroundResource(R.mipmap.dealer_brand_rank_third_icon);
            }else{
                brandRankLayout.setVisibility(View.GONE);
            }
            // Sets hasVideo and the duration texts used by the banner page listener and the video
            // open and close clicks.
            if (commentShop.getData().getShop().getVideoUrl() == null || TextUtils.isEmpty(commentShop.getData().getShop().getVideoUrl())) {
                tvVideoTime.setVisibility(View.GONE);
                hasVideo = false;
            } else {
                hasVideo = true;
                tvVideoTime.setText(commentShop.getData().getShop().getVideosTime());
                rlTvVideoTime.setText(commentShop.getData().getShop().getVideosTime());
            }
            // The player is configured even when hasVideo is false, using the same possibly empty
            // URL.
            setVideo(commentShop.getData().getShop().getVideoUrl(),"","");

            shopDetailLayout.setVisibility(View.VISIBLE);
            nodataLayout.setVisibility(View.GONE);
            nodataTitleLayout.setVisibility(View.GONE);

            // shop, shopRemark and shopName are set here, before getShopPhoneList, because share,
            // the call button, the phone sheet and the introduction tab read them.
            shop = commentShop.getData().getShop();
            shopRemark = shop.getRemark();
            shopName = shop.getName();
            Map<String, Object> map = new HashMap<>();
            map.put("shopName",shop.getName());
            MobclickAgent.onEventObject(this, "show_shopDetail", map);

            phone = shop.getCustomService();
            // Set before the banner starts, since the page listener and the banner click read it.
            shopFilesList = commentShop.getData().getFilesList();

            // Autoplay is off, so the 4000 ms delay has no visible effect; the index indicator is
            // also hidden and tvPageNum shows the position instead.
            bannerShop.setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setImageLoader(new MyLoader())
                    .setImages(shopFilesList)
                    .setDelayTime(4000)
                    .isAutoPlay(false)
                    .setIndicatorGravity(BannerConfig.RIGHT)
                    .setOnBannerListener(this)
                    .start();

            tvShopName.setText(shop.getName());
            address = shop.getAddress();
            tvShopAddress.setText(shop.getAddress());
            latitude = shop.getLatitude();
            longitude = shop.getLongitude();
            // Called last so the counts and remark used by initTabSort are already in place when
            // the phone list arrives.
            getShopPhoneList();
            
        }else{
            // A non-zero code is shown with the network error page and the server message as a
            // toast.
            refreshLayout.setVisibility(View.GONE);
            shopDetailLayout.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.VISIBLE);
            nodataTitleLayout.setVisibility(View.VISIBLE);
            nodataLayout.setVisibility(View.GONE);
            Toast.makeText(this, commentShop.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void shopDetailsFail(String msg) {
        // Also called from getShopPhoneList's onError, so either failure shows the same error
        // page.
        removeLoadingPage();
        if(refreshLayout != null){
            refreshLayout.setVisibility(View.GONE);
        }
        shopDetailLayout.setVisibility(View.GONE);
        nodataLayout.setVisibility(View.GONE);
        nodataTitleLayout.setVisibility(View.VISIBLE);
        networkErrorLayout.setVisibility(View.VISIBLE);
        // The offline toast appears only when there is no connection; other failures just show the
        // page.
        if(!NetUtil.isNetConnected(this)){
            Toast.makeText(this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs this result to finish a share started from share().
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL_PERMISSION) {
            // grantResults is empty when the request was interrupted, which is treated as a
            // denial.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {//权限没有通过
                Toast.makeText(this, "请允许拨号权限后再试",Toast.LENGTH_SHORT).show();
            }else{
                // Places the call remembered in onCallPhoneClickListener once the permission is
                // granted.
                if(!TextUtils.isEmpty(phoneNumber)){
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:"+phoneNumber);
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        }
    }

    //拨打电话的监听
    @Override
    public void onCallPhoneClickListener(String phone) {
        // The sheet closes before the call or the permission prompt opens.
        if(phoneListDialog != null && phoneListDialog.isShowing()){
            phoneListDialog.dismiss();
        }
        // Kept for onRequestPermissionsResult, which otherwise has no way to know which number was
        // chosen.
        phoneNumber = phone;
        checkReadPermission(phone);
    }

    /**
     * check Phone Permission
     */
    public void checkReadPermission(String phone) {
        // Below Android 6.0 the permission comes from the manifest and the call starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.CALL_PHONE};
            for (String per : perms) {
                if (ShopInfoActivity.this.checkSelfPermission(per) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    ShopInfoActivity.this.requestPermissions(perms, REQUEST_CALL_PERMISSION);
                    return;
                }
            }
        }
        // ACTION_CALL dials straight away without showing the dialler, which is why CALL_PHONE is
        // required.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:"+phone);
        intent.setData(data);
        startActivity(intent);
    }
}
