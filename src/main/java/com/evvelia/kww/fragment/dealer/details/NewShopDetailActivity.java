/*
 * Shows one dealership's detail page. It reads a shop id from the launching Intent, asks
 * ShopDetailsPresenter for the shop, and then either fills the views in shopDetailsSuccess or
 * switches to the error page in shopDetailsFail. That success callback fills the fields that later
 * taps read: shop, phoneList, shopFilesList, the coordinates, the address and the video settings.
 * Sharing, calling and the video toggle therefore only work fully after a successful load. An
 * image banner and an optional product video share the same header area, and hasVideo and isPlay
 * track whether a video exists and whether the player has been prepared. All taps go through one
 * ButterKnife handler, and posting a comment, calling the shop and chatting with customer service
 * first check the stored login token and open one-key login when it is empty.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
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
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.bean.ShopSalerInfoBean;
import com.evvelia.kww.chat.activity.ChatActivity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.CommentShop;
import com.evvelia.kww.data.source.entity.SellCar;
import com.evvelia.kww.data.source.entity.ShopComment;
import com.evvelia.kww.data.source.entity.ShopModelListBean;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.dealer.location.ShopLocationActivity;
import com.evvelia.kww.fragment.dealer.publishcomment.PublishCommentActivity;
import com.evvelia.kww.fragment.dealer.shopevaluate.ShopEvaluateActivity;
import com.evvelia.kww.fragment.home.details.ShopPhoneAdapter;
import com.evvelia.kww.fragment.my.comment.EventMessage;
import com.evvelia.kww.fragment.my.comment.ShowImageActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.DensityUtil;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ShareUtils;
import com.evvelia.kww.utils.StatusBarUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.video.SampleCoverVideo;
import com.evvelia.kww.view.MultiImageView;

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

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * Acts as the view side of the shop details contract, so the presenter reports results through the
 * callbacks at the end of the class. It also implements OnBannerListener, so taps on banner pages
 * reach OnBannerClick.
 */
public class NewShopDetailActivity extends BaseActivity implements ShopDetailsContract.IShopDetailsView, OnBannerListener {

    @BindView(R.id.store_details__img_head_portrait)
    ImageView ivHead;
    /**
     * Label made visible only when the shop's ispay value is 1 or 2.
     */
    @BindView(R.id.activity_new_shop_detail_ispay)
    TextView ispayIv;
    @BindView(R.id.store_details_tv_username)
    TextView tvUserName;
    @BindView(R.id.store_details_tv_usertime)
    TextView tvCommentTime;
    @BindView(R.id.store_details_tv_userinfo)
    TextView storeDetailsTvUserInfo;
    @BindView(R.id.store_details_userstar_one)
    RatingBar storeDetailsUserStarOne;
    @BindView(R.id.store_details_tv_userbusin)
    TextView storeDetailsTvUserBusin;
    @BindView(R.id.store_details_userstar_two)
    RatingBar storeDetailsUserStarTwo;
    @BindView(R.id.store_details_tv_usermaintain)
    TextView storeDetailsTvUserMainTain;
    @BindView(R.id.store_details_userstar_three)
    RatingBar storeDetailsUserStarThree;
    @BindView(R.id.store_details_tv_userfacil)
    TextView storeDetailsTvUserFacil;
    @BindView(R.id.store_details_userstar_four)
    RatingBar storeDetailsUserStarFour;
    /**
     * Holds the pictures attached to the single comment returned with the shop. It is hidden when
     * that comment has no pictures.
     */
    @BindView(R.id.store_details_img_layout)
    MultiImageView storeDetailsImgLayout;
    @BindView(R.id.store_details_usercontent)
    TextView tvCommentContent;
    @BindView(R.id.btn_see_all)
    TextView btnSeeAll;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_introduce_content)
    TextView tvIntroduceContent;
    @BindView(R.id.main_title)
    TextView titleTv;
    @BindView(R.id.tv_sale_car_num_tip)
    TextView tvSaleCarNumTip;
    /**
     * This layout and the three below it make up the page states that are switched between: the
     * error page with its reload button, the no-data page, the title bar used by both of those
     * pages, and the normal detail content.
     */
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networkErrorLayout;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout nodataLayout;
    @BindView(R.id.layout_header_view_title_layout)
    RelativeLayout nodataTitleLayout;
    @BindView(R.id.normal_shop_detail_layout)
    FrameLayout shopDetailLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadNetworkBtn;
    @BindView(R.id.tv_sale_car_num)
    TextView tvSaleCarNum;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_intorduce_more)
    TextView tv_intorduce_more;
    @BindView(R.id.banner_shop)
    Banner bannerShop;
    @BindView(R.id.rl_see_all_comment)
    RelativeLayout rlSeeAllComment;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_top_view)
    RelativeLayout rlTopView;
    @BindView(R.id.tv_page_num)
    TextView tvPageNum;
    /**
     * Shown instead of the detail content when the shop's state is anything other than 0.
     */
    @BindView(R.id.layout_shop_sale_out)
    RelativeLayout saleOutShopLayout;
    @BindView(R.id.product_video)
    SampleCoverVideo productVideo;
    /**
     * Overlay carrying the video duration. It is used instead of tvVideoTime when the banner has
     * exactly one image and a video exists.
     */
    @BindView(R.id.rl_one_pic)
    RelativeLayout rlOnePic;
    @BindView(R.id.tv_product_video_time)
    TextView tvVideoTime;
    /**
     * Receives the same duration text as tvVideoTime, so whichever overlay is visible shows the
     * same value.
     */
    @BindView(R.id.rl_tv_product_video_time)
    TextView rlTvVideoTime;
    @BindView(R.id.iv_close_video)
    ImageView ivCloseVideo;
    /**
     * An empty value means the user is not logged in. onCreate reads it with no default, while
     * contactService re-reads it with an empty default.
     */
    private String loginToken;
    /**
     * True while the introduction text is expanded. The tv_intorduce_more tap flips it.
     */
    private boolean flag;
    private String shopId;
    /**
     * Customer service number taken from the shop response. showNormalDialog puts it in both its
     * message and its dial URI.
     */
    private String phone;
    /**
     * Set by shopDetailsSuccess from whether the video URL is empty. onPageSelected uses it to
     * pick which duration overlay to show.
     */
    private boolean hasVideo;
    /**
     * Once true, closing the video pauses and resets the player, and onDestroy releases it.
     */
    private boolean isPlay;
    /**
     * Written by the video open and close taps to record whether the header currently shows the
     * video.
     */
    private boolean isPlaying;
    private String shopName;
    /**
     * Stays null until a successful load with shop state 0. Both share and the call-phone tap
     * check it before using it.
     */
    private CommentShop.DataBean.ShopBean shop;
    private ShopDetailsPresenter shopDetailsPresenter;
    /**
     * Filled with addAll from the response and handed directly to ShopPhoneAdapter when the phone
     * sheet opens.
     */
    private List<ShopSalerInfoBean.DataBean.PhoneList> phoneList = new ArrayList<>();
    /**
     * Banner image URLs from the response. They are null before that, which is why onPageSelected
     * checks for null.
     */
    private ArrayList<String> shopFilesList;
    /**
     * latitude, longitude and address are copied from the shop on success and passed unchanged to
     * ShopLocationActivity. Until then they hold the field defaults.
     */
    private double latitude;
    private double longitude;
    private String address;

    /**
     * Binds the views, builds the presenter and styles the header. It starts the details request
     * only when the device is online and a shop id was passed.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_shop_detail);
        ButterKnife.bind(this);
        // Makes the banner three quarters as tall as the screen is wide. The multiplication runs
        // before the integer division, so a 1080 px wide screen gives 1080 * 3 / 4 = 810 px.
        bannerShop.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getWidth(this) * 3 / 4));
        loginToken = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
        Intent intent = getIntent();
        shopId = intent.getStringExtra("shopId");
        // The presenter gets this activity as its view through attachView, which is how
        // shopDetailsSuccess and shopDetailsFail are reached later.
        shopDetailsPresenter = new ShopDetailsPresenter(ShopDetailsRepository.getInstance(this));
        shopDetailsPresenter.attachView(this);
        setPresenter(shopDetailsPresenter);

        titleTv.setText("车行详情");
        // Lets the header images draw under the status bar. rlTopView then gets a fully
        // transparent white background (alpha 0).
        StatusBarUtils.setTranslucentForImageView(this, 0, rlTopView);
        rlTopView.setBackgroundColor(Color.argb(0, 255, 255, 255));
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.button_back_nor));
        ivShare.setImageDrawable(getResources().getDrawable(R.mipmap.button_share_nor));
        productVideo.getBackButton().setImageResource(R.mipmap.button_white_back);
        // The player's own back and fullscreen buttons are hidden, so playback stays inside the
        // header area.
        productVideo.getBackButton().setVisibility(View.GONE);
        productVideo.getFullscreenButton().setVisibility(View.GONE);

        productVideo.getStartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While playing, the start button pauses; a paused video plays on, and every other
                // state goes through startPlayLogic.
                if (productVideo.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING) {
                    productVideo.onVideoPause();
                } else if (productVideo.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PAUSE) {
                    productVideo.onVideoResume(false);
                } else {
                    productVideo.startPlayLogic();
                }
            }
        });
        // Gives the video the same 3:4 height as the banner, so switching between the two does not
        // change the header's size.
        productVideo.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getWidth(this) * 3 / 4));
        bannerShop.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Runs on every page change. It updates the "current/total" counter and decides which
            // duration overlay is visible.
            @Override
            public void onPageSelected(int position) {
                if (shopFilesList != null && shopFilesList.size() > 0) {
                    // The position is zero-based, so the first of five images reads "1/5".
                    tvPageNum.setText(String.format("%1$d/%2$d", (position + 1), shopFilesList.size()));

                    // With a single image, the banner never changes page, so the one-picture
                    // overlay carries the duration. With more images, the tvVideoTime tag is
                    // brought back if it was hidden.
                    if (shopFilesList.size() == 1 && hasVideo) {
                        rlOnePic.setVisibility(View.VISIBLE);
                    } else {
                        rlOnePic.setVisibility(View.GONE);
                        if (hasVideo) {
                            if (tvVideoTime.getVisibility() == View.GONE) {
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

        // Prepares the share result listener, which shows a toast for success, error or cancel.
        initUmShareListener();

        loginToken = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
        // Checks the network before requesting. When online, the error views are hidden and the
        // loading page is shown only if a shop id exists. When offline, only the error page and
        // its title bar stay visible.
        if (NetUtil.isNetConnected(this)) {
            networkErrorLayout.setVisibility(View.GONE);
            nodataTitleLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(shopId)) {
                showLoadingPage(1);
                // shopId must be a decimal number, because Long.valueOf throws for anything else.
                shopDetailsPresenter.shopDetails(Long.valueOf(shopId), loginToken);
            }
        } else {
            ToastUtils.show("似乎已断开与互联网的连接。");
            networkErrorLayout.setVisibility(View.VISIBLE);
            nodataTitleLayout.setVisibility(View.VISIBLE);
            nodataLayout.setVisibility(View.GONE);
            shopDetailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Built once by initUmShareListener. It only reports the share outcome through toasts.
     */
    private UMShareListener umShareListener;

    private void initUmShareListener() {
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(NewShopDetailActivity.this, "成功了", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(NewShopDetailActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(NewShopDetailActivity.this, "取消 了", Toast.LENGTH_LONG).show();
            }
        };
    }

    /**
     * Resumes whichever player is current: the fullscreen window player if one exists, otherwise
     * the inline video.
     */
    @Override
    public void onResume() {
        getCurPlay().onVideoResume(false);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current player after the activity pauses, so the video does not keep playing
        // in the background.
        getCurPlay().onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isPlay is set only in onPrepared; a video still preparing has left the normal state, so
        // it is released too.
        if (isPlay || getCurPlay().getCurrentState() != GSYVideoPlayer.CURRENT_STATE_NORMAL) {
            getCurPlay().release();
        }
    }

    /**
     * Single click handler for all the listed ids. Each case either finishes the activity, opens
     * another screen, or toggles header or introduction state.
     */
    @OnClick({R.id.btn_see_all, R.id.iv_back, R.id.rl_contact_shop, R.id.rl_call_phone, R.id.iv, R.id.iv_back_out, R.id.tv_intorduce_more, R.id.network_error_page_reload_btn, R.id.rl_see_all_comment, R.id.iv_share, R.id.tv_shop_address, R.id.ll_back, R.id.btn_add_comment, R.id.iv_right, R.id.tv_product_video_time, R.id.iv_close_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // ll_back, iv_back and iv_back_out all just finish this screen.
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_see_all:
                Intent intent2 = new Intent(NewShopDetailActivity.this, SaleCarListActivity.class);
                intent2.putExtra("shopId", shopId);
                startActivity(intent2);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_add_comment:
                // Only a logged-in user can open the comment editor. It receives the shop id under
                // "shop" and the token under "token".
                if (loginToken.isEmpty()) {
                    OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                } else {
                    Intent intent = new Intent(NewShopDetailActivity.this, PublishCommentActivity.class);
                    intent.putExtra("shop", shopId);
                    intent.putExtra("token", loginToken);
                    startActivity(intent);
                }
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.rl_see_all_comment:
                // The evaluation list screen receives the shop id under the key "sId". The sale
                // car list above uses "shopId".
                Intent intent = new Intent(NewShopDetailActivity.this, ShopEvaluateActivity.class);
                intent.putExtra("sId", shopId);
                startActivity(intent);
                break;
            case R.id.rl_contact_shop:
                contactService();
                break;
            case R.id.rl_call_phone:
                // Requires both a login and a loaded shop. It records the call click on the
                // server, opens the phone list sheet, and sends an analytics event carrying the
                // shop name.
                if (loginToken.isEmpty()) {
                    OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                } else if (shop != null) {
                    savePhoneClickNun();
                    showContactShopDialog();
                    Map<String, Object> params1 = new HashMap<>();
                    params1.put("shopName", shop.getName());
                    MobclickAgent.onEventObject(this, "callShop_shopDetail", params1);
                }
                break;
            case R.id.iv_back_out:
                finish();
                break;
            case R.id.iv_right:
            case R.id.iv:
            case R.id.tv_shop_address:
                // From API 23 on, the coarse location permission is checked first. If it is
                // missing, checkLocation runs, and the map screen is not opened by this tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//SDK 23 及以上需要先检查定位权限
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        checkLocation();
                    } else {
                        Intent intent1 = new Intent(this, ShopLocationActivity.class);
                        intent1.putExtra("latitude", latitude);
                        intent1.putExtra("longitude", longitude);
                        intent1.putExtra("address", address);
                        startActivity(intent1);
                    }
                } else {//SDK 23 以下直接打开车行位置页
                    Intent intent1 = new Intent(this, ShopLocationActivity.class);
                    intent1.putExtra("latitude", latitude);
                    intent1.putExtra("longitude", longitude);
                    intent1.putExtra("address", address);
                    startActivity(intent1);
                }
                break;
            case R.id.tv_intorduce_more:
                // Expanding removes the ellipsis and the single-line limit. Collapsing restores an
                // end ellipsis with exactly three lines, and the link text changes to match.
                if (!flag) {
                    flag = true;
                    tvIntroduceContent.setEllipsize(null);                // 展开
                    tvIntroduceContent.setSingleLine(false);
                    tv_intorduce_more.setText("收起");
                } else {
                    flag = false;
                    tvIntroduceContent.setEllipsize(TextUtils.TruncateAt.END);        // 收缩
                    tvIntroduceContent.setLines(3);
                    tv_intorduce_more.setText("查看更多");
                }
                break;
            case R.id.network_error_page_reload_btn:
                // Repeats the onCreate load path, so a reload after reconnecting shows the loading
                // page and asks the presenter again.
                if (NetUtil.isNetConnected(this)) {
                    networkErrorLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(shopId)) {
                        showLoadingPage(1);
                        shopDetailsPresenter.shopDetails(Long.valueOf(shopId), loginToken);
                    }
                } else {
                    ToastUtils.show("似乎已断开与互联网的连接。");
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    nodataTitleLayout.setVisibility(View.VISIBLE);
                    nodataLayout.setVisibility(View.GONE);
                    shopDetailLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_product_video_time:
                // Replaces the banner with the video player, shows the close button, and starts
                // playback.
                isPlaying = true;
                productVideo.setVisibility(View.VISIBLE);
                ivCloseVideo.setVisibility(View.VISIBLE);
                // Hides whichever duration overlay onPageSelected chose: the one-picture overlay
                // for a single image, otherwise tvVideoTime. This relies on shopFilesList having
                // been loaded.
                if (shopFilesList.size() == 1) {
                    rlOnePic.setVisibility(View.GONE);
                } else {
                    tvVideoTime.setVisibility(View.GONE);
                }
                tvPageNum.setVisibility(View.GONE);
                bannerShop.setVisibility(View.GONE);
                productVideo.startPlayLogic();
                break;
            case R.id.iv_close_video:
                // Reverses the video tap: the banner, the matching duration overlay and the page
                // counter come back.
                isPlaying = false;
                productVideo.setVisibility(View.GONE);
                ivCloseVideo.setVisibility(View.GONE);
                bannerShop.setVisibility(View.VISIBLE);
                if (shopFilesList.size() == 1) {
                    rlOnePic.setVisibility(View.VISIBLE);
                } else {
                    tvVideoTime.setVisibility(View.VISIBLE);
                }
                tvPageNum.setVisibility(View.VISIBLE);
                // The player is paused and reset only if it was ever prepared, so the next open
                // starts from the beginning.
                if (isPlay) {
                    getCurPlay().onVideoPause();
                    getCurPlay().onVideoReset();
                }
                break;
        }
    }

    /**
     * Configures productVideo with the URL, request headers, a cover image and callbacks, then
     * applies them through build. It is called on every successful load, even when the URL is
     * empty.
     */
    private void setVideo(String url, String coverUrl, String title) {
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");
        header.put("allowCrossProtocolRedirects", "true");
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Skips the cover load once the activity is destroyed. In that case the thumbnail view
        // stays without an image.
        if (!isDestroyed()) {
            Glide.with(getApplicationContext()).load(coverUrl).apply(new RequestOptions().placeholder(R.mipmap.car)).into(imageView);

        }
        // Touch gestures are enabled, while auto-rotation, automatic fullscreen and the fullscreen
        // animation are off. Caching while playing is disabled.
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
                .setVideoTitle(title)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        // Marks the player as prepared. onDestroy and the close-video tap both
                        // depend on this flag.
                        isPlay = true;

                        // When the Exo player backend is in use, this only writes a log line.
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
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);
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
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                    }
                }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            // Logs buffered and played progress on each update and does nothing else.
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
            }
        }).build(productVideo);
    }

    /**
     * Prefers the fullscreen window player when it exists. Lifecycle calls then reach the player
     * that is actually on screen.
     */
    private GSYVideoPlayer getCurPlay() {
        if (productVideo.getFullWindowPlayer() != null) {
            return productVideo.getFullWindowPlayer();
        }
        return productVideo;
    }

    /**
     * 保存拨打电话的次数
     */
    private void savePhoneClickNun() {
        // Builds a separate Retrofit client on every call. The login token, auth token, cid, user
        // id and device IMEI all come from shared preferences, with empty strings as defaults.
        String loginToken = SharePreferenceUtils.getFromGlobalSp(NewShopDetailActivity.this, "loginToken", "");
        WARetrofitService newIXuncheWetrofitService = new Retrofit
                .Builder()
                .baseUrl("https://car.dealer.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WARetrofitService.class);
        Observable<BaseBean> baseBeanObservable = newIXuncheWetrofitService.savePhoneCountNum(SharePreferenceUtils.getFromGlobalSp(NewShopDetailActivity.this, "authToken", ""), SharePreferenceUtils.getFromGlobalSp(
                NewShopDetailActivity.this, "cid", ""), SharePreferenceUtils.getFromGlobalSp(NewShopDetailActivity.this, "userid", ""), EquipmentUtil.getIMEI(),
                loginToken, shopId, 0);
        // The request runs on the io scheduler and delivers on the main thread. Results and
        // failures are only printed, so the phone sheet opens whether or not the count was saved.
        baseBeanObservable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                System.out.println();
            }

            @Override
            public void onNext(BaseBean newResultsBean) {
                System.out.println("统计：" + newResultsBean.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("统计失败");
            }

            @Override
            public void onComplete() {
                System.out.println();
            }
        });
    }

    /**
     * Opens a bottom sheet with the shop name and the phone list. Tapping a number closes the
     * sheet and opens the dialer with that number.
     */
    private void showContactShopDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View shareView = LayoutInflater.from(this).inflate(R.layout.dialog_contact_shop_phone_list_layout, null);
        bottomSheetDialog.setContentView(shareView);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // The sheet is shown right after setContentView, and its child views are looked up from
        // the dialog afterwards.
        bottomSheetDialog.show();

        TextView shopNameTv = bottomSheetDialog.findViewById(R.id.dialog_contact_shop_phone_list_layout_shopname);
        ImageView ivClose = bottomSheetDialog.findViewById(R.id.iv_close);
       final ListView phoneLv = bottomSheetDialog.findViewById(R.id.dialog_contact_shop_phone_list_layout_lv);
        shopNameTv.setText(shopName);
        ShopPhoneAdapter shopPhoneAdapter = new ShopPhoneAdapter(this, phoneList);
        phoneLv.setAdapter(shopPhoneAdapter);
        shopPhoneAdapter.setOnItemClickListener(new ShopPhoneAdapter.onItemClickListener() {
            @Override
            public void onCallPhoneClickListener(String number) {
                bottomSheetDialog.dismiss();
                // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
            }
        });
        // When the list is scrolled to the top, the parent is allowed to intercept the gesture, so
        // dragging down moves the sheet. Otherwise the list keeps the gesture. Returning false
        // lets the list still handle the event itself.
        phoneLv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(!phoneLv.canScrollVertically(-1)){
                    phoneLv.requestDisallowInterceptTouchEvent(false);
                }else{
                    phoneLv.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * 打电话的方法
     */
    private void showNormalDialog() {
        // Asks for confirmation before dialing the customer service number stored in phone.
        final android.support.v7.app.AlertDialog.Builder normalDialog = new android.support.v7.app.AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("客服电话:" + phone);
        normalDialog.setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                });
        normalDialog.setNegativeButton("否",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * 联系客服
     */
    private void contactService() {
        // Re-reads the token with an empty default. An empty token sends the user to one-key login
        // instead of opening chat.
        loginToken = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        if (TextUtils.isEmpty(loginToken)) {
            OneKeyLoginUtils.oneKeyLogin(NewShopDetailActivity.this, false, 0);
        } else {
            String serviceName = SharePreferenceUtils.getFromGlobalSp(this, "serviceName", "");
            String serverHeadUrl = SharePreferenceUtils.getFromGlobalSp(this, "serviceHeadUrl", "");
            String serviceImId = SharePreferenceUtils.getFromGlobalSp(this, "serviceIMId", "");

            // If the stored service IM id equals the currently logged-in chat user, a toast
            // explains that you cannot chat with yourself.
            if (String.valueOf(serviceImId).equals(EMClient.getInstance().getCurrentUser())) {
                ToastUtils.show(getString(R.string.Cant_chat_with_yourself));
            } else {
                // A cached chat user for that id gets its nickname replaced with the service name.
                // The chat screen also receives the name, the avatar URL and the shop id as
                // extras.
                EaseUser easeUser = EaseUserUtils.getUserInfo(String.valueOf(serviceImId));
                if (easeUser != null) {
                    easeUser.setNickname(serviceName);
                }
                Intent intent = new Intent(NewShopDetailActivity.this, ChatActivity.class);

                intent.putExtra("userId", String.valueOf(serviceImId));
                intent.putExtra("shopId", String.valueOf(shopId));
                intent.putExtra("userName", serviceName);
                intent.putExtra("addMessage", false);
                intent.putExtra("to_headportrait", serverHeadUrl);
                intent.putExtra("to_username", serviceName);
                startActivity(intent);
                Map<String, Object> params = new HashMap<>();
                params.put("sellerName", serviceName);
                params.put("shopName", shopName);

                // Reports the customer service contact with the seller and shop names as analytics
                // parameters.
                MobclickAgent.onEventObject(this, "customService_carDetail", params);
            }
        }
    }

    /**
     * 分享车行到微信
     */
    private void share() {
        // Shares a web page for this shop id to WeChat, using the shop's name, remark and banner
        // image. Without a loaded shop, only a toast is shown.
        if (shop != null) {
            String webUrl = "http://wx.dealer.example/provider/html/carShop.html?id=" + shopId;
            ShareUtils.umShareToWechat(shop.getName(), shop.getRemark(), shop.getBannerImg(), webUrl, NewShopDetailActivity.this);
        } else {
            ToastUtils.show("暂无可分享的内容");
        }
    }

    /**
     * Posts the whole image list as a sticky event tagged 2, so ShowImageActivity can pick it up
     * after it starts. The tapped image and its index are also sent as extras.
     */
    @Override
    public void OnBannerClick(int position) {
        EventBus.getDefault().postSticky(new EventMessage(2, shopFilesList));
        Intent intent = new Intent(this, ShowImageActivity.class);
        intent.putExtra("data", shopFilesList.get(position));
        intent.putExtra("id", position);
        startActivity(intent);
    }

    /**
     * Banner image loader. It casts each path to String, so setImages must receive strings, as
     * shopFilesList provides. It shows the car placeholder until the image arrives.
     */
    class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // 图片加载器
            Glide.with(context.getApplicationContext()).load((String) path).apply(new RequestOptions().placeholder(R.mipmap.car))
                    .into(imageView);
        }

    }

    //==================presenter 回调数据================

    @Override
    public void getShopModelListSuccess(ShopModelListBean shopModelListBean) {

    }

    /**
     * This result and the two around it are part of the contract, but this screen draws nothing
     * for them.
     */
    @Override
    public void sellCarSuccess(SellCar sellCar) {

    }

    @Override
    public void shopComentSuccess(ShopComment shopComment) {

    }

    /**
     * Clears the loading page, then picks one of four outcomes. A non-zero code shows the error
     * page with the server message. Missing data or shop shows the no-data page. A shop state
     * other than 0 shows the sold-out layout. Anything else fills the whole detail page.
     */
    @Override
    public void shopDetailsSuccess(CommentShop commentShop) {
        removeLoadingPage();
        if (commentShop.getCode() != 0) {
            shopDetailLayout.setVisibility(View.GONE);
            networkErrorLayout.setVisibility(View.VISIBLE);
            nodataTitleLayout.setVisibility(View.VISIBLE);
            nodataLayout.setVisibility(View.GONE);

            Toast.makeText(this, commentShop.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            if (commentShop.getData() != null && commentShop.getData().getShop() != null) {
                // Returns early, so shop, shopFilesList, the coordinates and the video are never
                // set. Sharing then shows its empty toast, and the call tap does nothing.
                if (commentShop.getData().getShop().getState() != 0) {
                    saleOutShopLayout.setVisibility(View.VISIBLE);
                    shopDetailLayout.setVisibility(View.GONE);
                    return;
                }
                saleOutShopLayout.setVisibility(View.GONE);
                shopDetailLayout.setVisibility(View.VISIBLE);
                if (commentShop.getData().getShop().getPhoneList() != null && commentShop.getData().getShop().getPhoneList().size() > 0) {
                    phoneList.addAll(commentShop.getData().getShop().getPhoneList());
                }

                // An ispay value of 1 or 2 shows the label; every other value hides it.
                if (commentShop.getData().getShop().getIspay() == 1 || commentShop.getData().getShop().getIspay() == 2) {
                    ispayIv.setVisibility(View.VISIBLE);
                } else {
                    ispayIv.setVisibility(View.GONE);
                }

                // A null or empty video URL hides the duration tag and clears hasVideo. Otherwise
                // the duration text goes into both overlays.
                if (commentShop.getData().getShop().getVideoUrl() == null || TextUtils.isEmpty(commentShop.getData().getShop().getVideoUrl())) {
                    tvVideoTime.setVisibility(View.GONE);
                    hasVideo = false;
                } else {
                    hasVideo = true;
                    tvVideoTime.setText(commentShop.getData().getShop().getVideosTime());
                    rlTvVideoTime.setText(commentShop.getData().getShop().getVideosTime());
                }
                setVideo(commentShop.getData().getShop().getVideoUrl(), "", "");
                shopDetailLayout.setVisibility(View.VISIBLE);
                nodataLayout.setVisibility(View.GONE);
                nodataTitleLayout.setVisibility(View.GONE);

                // shop is assigned only after the video setup, and from here on the share and call
                // taps can use it.
                shop = commentShop.getData().getShop();
                shopName = this.shop.getName();
                Map<String, Object> params = new HashMap<>();
                params.put("shopName", shop.getName());
                MobclickAgent.onEventObject(this, "show_shopDetail", params);
                phone = commentShop.getData().getShop().getCustomService();
                shopFilesList = commentShop.getData().getFilesList();
                // Starts the banner with no indicator and no auto-play, using MyLoader. Page taps
                // are reported back to this activity.
                bannerShop.setBannerStyle(BannerConfig.NOT_INDICATOR).setImageLoader(new MyLoader()).setImages(shopFilesList).setDelayTime(4000).isAutoPlay(false).setIndicatorGravity(BannerConfig.RIGHT).setOnBannerListener(this).start();
                tvIntroduceContent.setText(shop.getRemark());

                tvShopName.setText(shop.getName());

                // An empty or "0" product count shows the no-cars text and disables the "see all"
                // button with a gray background. Any other count is shown and enables the button.
                if (TextUtils.isEmpty(commentShop.getData().getProductsNum()) || "0".equals(commentShop.getData().getProductsNum())) {
                    tvSaleCarNumTip.setText("暂无在售车辆 ");
                    btnSeeAll.setBackgroundResource(R.drawable.shape_comment_gray_bg);
                    btnSeeAll.setEnabled(false);
                } else {
                    tvSaleCarNum.setText(commentShop.getData().getProductsNum());
                    btnSeeAll.setEnabled(true);
                }

                address = shop.getAddress();
                tvShopAddress.setText(shop.getAddress());
                latitude = shop.getLatitude();
                longitude = shop.getLongitude();

                // One returned comment drives the whole preview block. Without a comment, every
                // part of that block, including the "see all" row, is hidden.
                if (commentShop.getData().getComment() != null) {
                    CommentShop.DataBean.CommentBean commentBean = commentShop.getData().getComment();
                    rlSeeAllComment.setVisibility(View.VISIBLE);

                    ivHead.setVisibility(View.VISIBLE);
                    tvUserName.setVisibility(View.VISIBLE);
                    tvCommentTime.setVisibility(View.VISIBLE);
                    storeDetailsTvUserInfo.setVisibility(View.VISIBLE);
                    storeDetailsUserStarOne.setVisibility(View.VISIBLE);
                    storeDetailsTvUserBusin.setVisibility(View.VISIBLE);
                    storeDetailsUserStarTwo.setVisibility(View.VISIBLE);
                    storeDetailsUserStarThree.setVisibility(View.VISIBLE);
                    storeDetailsTvUserMainTain.setVisibility(View.VISIBLE);
                    storeDetailsUserStarFour.setVisibility(View.VISIBLE);
                    storeDetailsTvUserFacil.setVisibility(View.VISIBLE);
                    tvCommentContent.setVisibility(View.VISIBLE);
                    storeDetailsImgLayout.setVisibility(View.VISIBLE);
                    rlSeeAllComment.setVisibility(View.VISIBLE);

                    // Each level goes through toString and parseFloat, so a level of 4 becomes a
                    // rating of 4.0f whatever numeric type the bean uses.
                    storeDetailsUserStarOne.setRating(Float.parseFloat(commentBean.getInfoRealityLevel().toString()));
                    storeDetailsUserStarTwo.setRating(Float.parseFloat(commentBean.getProfessAbilityLevel().toString()));
                    storeDetailsUserStarThree.setRating(Float.parseFloat(commentBean.getRepairQualityLevel().toString()));
                    storeDetailsUserStarFour.setRating(Float.parseFloat(commentBean.getAllFacilityLevel().toString()));
                    tvCommentContent.setText(commentBean.getContent());
                    if (commentBean.getFilesList() != null && commentBean.getFilesList().size() > 0) {
                        final List filesList = commentBean.getFilesList();
                        storeDetailsImgLayout.setList(filesList);
                        storeDetailsImgLayout.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Comment pictures travel as a sticky event tagged 1, while the
                                // banner images use 2. Only the index is passed as an extra.
                                EventBus.getDefault().postSticky(new EventMessage(1, filesList));
                                Intent intent = new Intent(NewShopDetailActivity.this, ShowImageActivity.class);
                                intent.putExtra("id", position);
                                startActivity(intent);
                            }
                        });
                    } else {
                        storeDetailsImgLayout.setVisibility(View.GONE);
                    }

                    if (commentBean.getUser() != null) {
                        CommentShop.DataBean.CommentBean.UserBean userBean = commentBean.getUser();
                        // The avatar URL is passed through CommonUtils.imgUrl2imgSuffix before
                        // Glide loads it, with the car placeholder shown meanwhile.
                        Glide.with(getApplicationContext()).load(CommonUtils.imgUrl2imgSuffix(userBean.getUserImg())).apply(new RequestOptions().placeholder(R.mipmap.car)).into(ivHead);
                        tvUserName.setText(userBean.getUsername());
                    }
                    // The creation timestamp is turned into display text by
                    // CommonUtils.stampToDate.
                    tvCommentTime.setText(CommonUtils.stampToDate(commentBean.getCreateTime()));
                } else {
                    ivHead.setVisibility(View.GONE);
                    tvUserName.setVisibility(View.GONE);
                    tvCommentTime.setVisibility(View.GONE);
                    storeDetailsTvUserInfo.setVisibility(View.GONE);
                    storeDetailsUserStarOne.setVisibility(View.GONE);
                    storeDetailsTvUserBusin.setVisibility(View.GONE);
                    storeDetailsUserStarTwo.setVisibility(View.GONE);
                    storeDetailsUserStarThree.setVisibility(View.GONE);
                    storeDetailsTvUserMainTain.setVisibility(View.GONE);
                    storeDetailsUserStarFour.setVisibility(View.GONE);
                    storeDetailsTvUserFacil.setVisibility(View.GONE);
                    tvCommentContent.setVisibility(View.GONE);
                    storeDetailsImgLayout.setVisibility(View.GONE);
                    rlSeeAllComment.setVisibility(View.GONE);
                }

            } else {
                // A success code without data or shop shows the no-data page and the server
                // message.
                nodataLayout.setVisibility(View.VISIBLE);

                nodataTitleLayout.setVisibility(View.VISIBLE);
                networkErrorLayout.setVisibility(View.GONE);
                Toast.makeText(this, commentShop.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the error page with its reload button. The offline toast appears only when the device
     * really has no connection.
     */
    @Override
    public void shopDetailsFail(String e) {
        removeLoadingPage();

        shopDetailLayout.setVisibility(View.GONE);
        nodataLayout.setVisibility(View.GONE);
        nodataTitleLayout.setVisibility(View.VISIBLE);
        networkErrorLayout.setVisibility(View.VISIBLE);
        if (!NetUtil.isNetConnected(this)) {
            Toast.makeText(this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK, so it receives what the sharing app returns to this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setPresenter(ShopDetailsContract.IShopDetailsPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }
}
