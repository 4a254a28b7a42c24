/*
 * Shows one dealer shop's details page. onCreate asks the presenter for the first page of the
 * shop's cars, and every onResume asks for the shop details. Both answers return through the
 * IShopDetailsView callbacks, which fill the photo banner, description, star rating, latest review
 * and car list. A three-tab bar is linked both ways with three anchor sections in the scroll view:
 * tapping a tab scrolls to its section, and a user's scrolling moves the tab indicator and fades
 * the title bar from transparent to white. The shop, phone, address and coordinates saved from the
 * details response are read later by the click handlers, so those handlers depend on a details
 * response having arrived.
 */
package com.evvelia.kww.bpart.fragment.my;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.ShopDetailsAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.CommentShop;
import com.evvelia.kww.data.source.entity.SellCar;
import com.evvelia.kww.data.source.entity.ShopComment;
import com.evvelia.kww.data.source.entity.ShopModelListBean;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.dealer.details.ShopDetailsContract;
import com.evvelia.kww.fragment.dealer.details.ShopDetailsPresenter;
import com.evvelia.kww.fragment.dealer.details.ShopDetailsRepository;
import com.evvelia.kww.fragment.dealer.location.ShopLocationActivity;
import com.evvelia.kww.fragment.dealer.publishcomment.PublishCommentActivity;
import com.evvelia.kww.fragment.dealer.shopevaluate.ShopEvaluateActivity;
import com.evvelia.kww.fragment.my.comment.EventMessage;
import com.evvelia.kww.fragment.my.comment.ShowImageActivity;
import com.evvelia.kww.other.MyApplication;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.DensityUtil;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ShareUtils;
import com.evvelia.kww.utils.SpaceItemDecoration;
import com.evvelia.kww.utils.StatusBarUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.CustomScrollView;
import com.evvelia.kww.view.MultiImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Serves as the presenter's view, as the click listener for the header and section controls
 * registered in initView, and as the click listener for the photo carousel.
 */
public class SaleShopDetailsActivity extends BaseActivity implements ShopDetailsContract.IShopDetailsView,
        View.OnClickListener, OnBannerListener {

    /**
     * Comes from the "shopId" intent extra. onResume parses it with Long.valueOf, so it must be
     * numeric when present, and an empty or missing value skips the details request.
     */
    private String shopId;
    /**
     * Read once in onCreate and reused for the details request and the publish-comment screen;
     * savePhoneClickNun reads its own copy from preferences instead.
     */
    private String loginToken;


    private ShopDetailsPresenter shopDetailsPresenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新布局
    /**
     * Scroll distance in pixels over which the title bar fades in: 217dp minus the status bar
     * height. For example, at density 3 with a 72px status bar it is 651 - 72 = 579.
     */
    private float mRecyclerFactor;

    private XRecyclerView mRecyclerView;
    private ShopDetailsAdapter mShopDetailsAdapter;

    private ConstraintLayout const_dealse_layout;

    private TabLayout details_tab;

    private CustomScrollView details_scroll;
    private ConstraintLayout layout_item_distributo;
    private ConstraintLayout layout_item_evaluation;
    private ConstraintLayout layout_item_Online;
    private TextView store_details_Integrated_star;
    private TextView store_details_tv_dyf;
    private TextView store_details_tv_user_rating;
    /*
    * 刷新相关的
    * */
    private int lastPos = 0;
    private boolean isRefresh;
    /**
     * Number of the last car page shown. It starts at 1 because onCreate requests page 1, and
     * load-more always asks for page + 1.
     */
    private int page = 1;
    /**
     * Page size sent with every car-list request.
     */
    private int count = 50;
    private ImageView details_share;
    /**
     * Holds only the most recent response's list; pages are accumulated inside the adapter, not
     * here.
     */
    private List<SellCar.DataBean.ProductListBean> productList = new ArrayList<>();
    /**
     * True while the description is expanded; it starts collapsed, so the first tap on "more"
     * expands it.
     */
    Boolean flag = false;
    /**
     * Kept in a field so the global-layout callback can unregister itself after its first run.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    private int screenH;
    /**
     * Zero until the first layout pass fills it. The tab-click scroll offset subtracts it, so a
     * tap before layout would land without the offset.
     */
    private int statusBarH;
    /**
     * Measured on the first layout pass while the tab bar is INVISIBLE, which keeps its height,
     * unlike GONE.
     */
    private int tabH;
    /**
     * Set true by any finger-down on the scroll view and false by a tab selection. While false,
     * onScrollChanged returns early, so the smooth scroll a tab tap starts moves neither the
     * indicator nor the header colours.
     */
    private boolean isScroll;
    private ConstraintLayout constraintLayout2;
    private View view5;
    private TextView store_details_tv_for_fale;
    private ImageView details_flas;
    private LinearLayout container;
    /**
     * Section views in the same order as tabTxt, so tab index i always scrolls to, and is
     * highlighted by, anchor i.
     */
    private List<ConstraintLayout> anchorList;
    private TextView tvPersonJieshaoContent;
    private ArrayList<String> tabTxt;
    private View store_details_view_two;
    private View store_details_view_three;
    private Banner store_details_img_one;
    private TextView store_details_tv_name;
    private ImageView store_details_img_phone;
    private TextView store_details_tv_phone;
    private TextView store_details_tv_all_evaluation;
    private RelativeLayout bt_next;
    private RatingBar store_details_star_one;
    private ImageView store_details_img_address;
    private TextView store_details_tv_address;
    private ImageView store_details_img_enter;
    private ImageView store_details__img_head_portrait;
    private TextView store_details_tv_username;
    private TextView store_details_tv_usertime;
    private TextView store_details_tv_people;
    private TextView store_details_tv_userinfo;
    private RatingBar store_details_userstar_one;
    private TextView store_details_tv_userbusin;
    private RatingBar store_details_userstar_two;
    private TextView store_details_tv_usermaintain;
    private RatingBar store_details_userstar_three;
    private TextView store_details_tv_userfacil;
    private RatingBar store_details_userstar_four;
    private TextView store_details_usercontent;
    private MultiImageView store_details_img_layout;
    private ImageView store_details_img_evaluation;
    private TextView tv_person_jieshao_more;
    private ConstraintLayout const_layout;
    private ImageView storeDetailsImgVip;
    private View storeDetailsViewOne;
    private TextView storeDetailsTvDealer;
    private ImageView storeDetailsImgHeadSculpture;
    /**
     * Starts empty so the location screen gets an empty string rather than null if opened before
     * details arrive.
     */
    private String address="";
    private double latitude;
    private double longitude;
    private Resources res;
    /**
     * Banner image URLs from the details response; OnBannerClick indexes into it by banner
     * position.
     */
    private ArrayList<String> shopFilesList;
    /**
     * Customer-service number from the details response, shown and dialed by showNormalDialog;
     * null before details arrive.
     */
    private String phone;
    /**
     * Null until a successful details response; the share click checks it before sharing.
     */
    private CommentShop.DataBean.ShopBean shop;
    private String generalNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_dealer_shop_details);
        // An empty VmPolicy builder enables no checks, so on API 24 and above this replaces any VM
        // policy with one that detects nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // Must follow setContentView so the bound refreshLayout exists before the listener setup
        // below uses it.
        ButterKnife.bind(this);

        loginToken = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
        shopId = getIntent().getStringExtra("shopId");
        // attachView routes the presenter's success and failure callbacks back to this activity.
        shopDetailsPresenter = new ShopDetailsPresenter(ShopDetailsRepository.getInstance(this));
        shopDetailsPresenter.attachView(this);
        setPresenter(shopDetailsPresenter);
        // Every success and failure callback calls removeLoadingPage, so this indicator is cleared
        // however the request ends.
        showLoadingPage(2);
        // First car page, newest first by create_time, with the three string filters left empty.
        shopDetailsPresenter.sellCarP(shopId, "", "", "", page, count, "create_time", "desc");
        // initView must run before initTitle and the lines below, because both use views it looks
        // up, and it also builds the tabs through tab().
        initView();
        initTitle();

        // Matches the scroll-position-zero state of the fade in onScrollChanged: tab bar hidden,
        // transparent white bar, and the "_nor" icons.
        details_tab.setVisibility(View.INVISIBLE);
        ///设置shape不透明度
        const_dealse_layout.setBackgroundColor(Color.argb(0, 255, 255, 255));
        details_flas.setImageDrawable(getResources().getDrawable(R.mipmap.button_back_nor));
        details_share.setImageDrawable(getResources().getDrawable(R.mipmap.button_share_nor));

        //关闭下拉刷新
        refreshLayout.setEnableRefresh(false);
        // Pull-down refresh is disabled just above, so this bottom load-more is the only paging
        // trigger; the recycler's own paging is turned off in initView.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is requested here and page only advances when sellCarSuccess
                // appends it, so a failed load-more asks for the same page again.
                showLoadingPage(2);
                shopDetailsPresenter.sellCarP(shopId, "", "", "", page + 1, count, "create_time", "desc");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so coming back from
        // another screen refetches the details and latest review and restarts the banner.
        if (!TextUtils.isEmpty(shopId)) {
            shopDetailsPresenter.shopDetails(Long.valueOf(shopId), loginToken);
        }
    }

    private void initView() {
        // Views other than refreshLayout are looked up by id by hand; refreshLayout alone comes
        // from ButterKnife.
        details_flas = (ImageView) findViewById(R.id.details_flas);
        details_tab = (TabLayout) findViewById(R.id.details_tab);
        details_share = (ImageView) findViewById(R.id.details_share);
        const_dealse_layout = (ConstraintLayout) findViewById(R.id.const_dealse_layout);
        details_scroll = (CustomScrollView) findViewById(R.id.details_scroll);
        layout_item_distributo = (ConstraintLayout) findViewById(R.id.layout_item_distributo);
        layout_item_evaluation = (ConstraintLayout) findViewById(R.id.layout_item_evaluation);
        layout_item_Online = (ConstraintLayout) findViewById(R.id.layout_item_Online);
        container = (LinearLayout) findViewById(R.id.container);


        store_details_img_one = (Banner) findViewById(R.id.store_details_img_one);
        store_details_tv_name = (TextView) findViewById(R.id.store_details_tv_name);
        store_details_img_phone = (ImageView) findViewById(R.id.store_details_img_phone);
        store_details_Integrated_star = (TextView) findViewById(R.id.store_details_Integrated_star);
        store_details_star_one = (RatingBar) findViewById(R.id.store_details_star);
        store_details_tv_phone = (TextView) findViewById(R.id.store_details_tv_phone);
        storeDetailsImgVip = (ImageView) findViewById(R.id.store_details_img_vip);
        storeDetailsViewOne = findViewById(R.id.store_details_view_one);
        storeDetailsTvDealer = (TextView) findViewById(R.id.store_details_tv_dealer);
        storeDetailsImgHeadSculpture = (ImageView) findViewById(R.id.store_details_img_head_sculpture);
        store_details_tv_people = (TextView) findViewById(R.id.store_details_tv_people);
        store_details_img_address = (ImageView) findViewById(R.id.store_details_img_address);
        store_details_tv_address = (TextView) findViewById(R.id.store_details_tv_address);
        store_details_img_enter = (ImageView) findViewById(R.id.store_details_img_enter);
        store_details_view_two = findViewById(R.id.store_details_view_two);
        store_details_tv_dyf = (TextView) findViewById(R.id.store_details_tv_dyf);
        tvPersonJieshaoContent = (TextView) findViewById(R.id.tv_person_jieshao_content);
        tv_person_jieshao_more = (TextView) findViewById(R.id.tv_person_jieshao_more);
        const_layout = (ConstraintLayout) findViewById(R.id.const_layout);



        store_details_view_three = findViewById(R.id.store_details_view_three);
        store_details_tv_user_rating = (TextView) findViewById(R.id.store_details_tv_user_rating);
        store_details_img_evaluation = (ImageView) findViewById(R.id.store_details_img_evaluation);
        store_details_tv_all_evaluation = (TextView) findViewById(R.id.store_details_tv_all_evaluation);
        store_details__img_head_portrait = (ImageView) findViewById(R.id.store_details__img_head_portrait);
        store_details_tv_username = (TextView) findViewById(R.id.store_details_tv_username);
        store_details_tv_usertime = (TextView) findViewById(R.id.store_details_tv_usertime);
        store_details_tv_userinfo = (TextView) findViewById(R.id.store_details_tv_userinfo);
        store_details_userstar_one = (RatingBar) findViewById(R.id.store_details_userstar_one);
        store_details_tv_userbusin = (TextView) findViewById(R.id.store_details_tv_userbusin);
        store_details_userstar_two = (RatingBar) findViewById(R.id.store_details_userstar_two);
        store_details_tv_usermaintain = (TextView) findViewById(R.id.store_details_tv_usermaintain);
        store_details_userstar_three = (RatingBar) findViewById(R.id.store_details_userstar_three);
        store_details_tv_userfacil = (TextView) findViewById(R.id.store_details_tv_userfacil);
        store_details_userstar_four = (RatingBar) findViewById(R.id.store_details_userstar_four);
        store_details_usercontent = (TextView) findViewById(R.id.store_details_usercontent);
        store_details_img_layout = (MultiImageView) findViewById(R.id.store_details_img_layout);

        bt_next = (RelativeLayout) findViewById(R.id.bt_next);
        constraintLayout2 = (ConstraintLayout) findViewById(R.id.constraintLayout2);
        view5 = findViewById(R.id.view5);
        store_details_tv_for_fale = (TextView) findViewById(R.id.store_details_tv_for_fale);

        mRecyclerView = (XRecyclerView) findViewById(R.id.store_details_recy);
        details_flas.setOnClickListener(this);
        details_share.setOnClickListener(this);
        tv_person_jieshao_more.setOnClickListener(this);
        store_details_img_phone.setOnClickListener(this);
        store_details_tv_all_evaluation.setOnClickListener(this);
        store_details_tv_address.setOnClickListener(this);
        bt_next.setVisibility(View.GONE);
        bt_next.setOnClickListener(this);
        store_details_img_enter.setOnClickListener(this);
        storeDetailsImgHeadSculpture.setVisibility(View.GONE);
        store_details_tv_people.setVisibility(View.GONE);


        // The XRecyclerView's own refresh and load-more are switched off because paging goes
        // through SmartRefreshLayout.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        // A layout manager that refuses vertical scrolling, together with nested scrolling off,
        // lays the list out at full height inside the outer CustomScrollView, which does all the
        // scrolling; anchor tops therefore include the whole list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusable(false);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(20));

        // Has to run last, since the tab wiring uses details_tab, the three anchors, container and
        // details_scroll found above.
        tab();
    }

    /**
     * 标题栏
     */
    private void initTitle() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarTextColorIsDark(this, true);
        // Starts the status bar translucent at alpha 0, matching the fully transparent title bar
        // set in onCreate.
        StatusBarUtils.setTranslucentForImageView(this, 0, const_dealse_layout);
        mRecyclerFactor = DensityUtil.dp2px(this, 217.0F) - DensityUtil.getStatusBarHeight(this);

    }

    public void tab() {
        // Labels and anchors are added in matching order; the tab and scroll handlers rely on
        // index i meaning the same section in both lists.
        tabTxt = new ArrayList<>();
        tabTxt.add("详情介绍");
        tabTxt.add("用户评价");
        tabTxt.add("在线售车");
        anchorList = new ArrayList<>();
        anchorList.add(layout_item_distributo);
        anchorList.add(layout_item_evaluation);
        anchorList.add(layout_item_Online);
        for (int i = 0; i < tabTxt.size(); i++) {
            details_tab.addTab(details_tab.newTab().setText(tabTxt.get(i)));
        }

        // View heights are zero before layout, so the heights are read on the first global layout
        // and the listener then removes itself, making this a one-time measurement.
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                screenH = getScreenHeight();
                statusBarH = getStatusBarHeight(SaleShopDetailsActivity.this);
                tabH = details_tab.getHeight();
                int bottomAloneH = screenH - statusBarH - tabH;
                ConstraintLayout anchorB = anchorList.get(anchorList.size() - 1);
                container.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }
        };
        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);


        //监听tab布局的点击

        details_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Scrolls so the chosen section's top lands just below the status bar and the tab bar,
            // which sit over the content.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Turns off scroll tracking so the smooth scroll started below does not move the
                // tab indicator back through intermediate sections.
                isScroll = false;
                int position = tab.getPosition();
                ConstraintLayout anchor = anchorList.get(position);
                int scrollHeight = anchor.getTop();
                // For example, with an anchor top of 1800, statusBarH 72 and tabH 144, the view
                // scrolls to 1800 - 72 - 144 = 1584.
                details_scroll.smoothScrollTo(0, scrollHeight - statusBarH - tabH);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A finger touch marks later scroll changes as user-driven; returning false leaves the
        // touch to the scroll view so scrolling still works.
        details_scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isScroll = true;
                        break;
                }
                return false;
            }
        });
        details_scroll.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int x, int scrollY, int oldX, int oldY) {
                // Ignores scrolls that no finger started, such as the smooth scroll from a tab
                // tap, until the next touch.
                if (!isScroll) {
                    return;
                }
                // Walks the anchors from last to first and takes the first one whose top, minus
                // 10px of slack, is above scrollY, which is the deepest section already reached.
                // With tops 600, 1500 and 2400 and scrollY 1495: 1495 > 2390 fails, 1495 > 1490
                // holds, so tab 1 is chosen. At scrollY 590 or less none match and the indicator
                // stays where it was.
                for (int i = tabTxt.size() - 1; i >= 0; i--) {
                    if (scrollY > anchorList.get(i).getTop() - 10) {
                        setScrollPos(i);
                        break;
                    }

                }

                // Within the fade distance, alpha grows in proportion to scrollY. With a factor of
                // 579: scrollY 300 gives scale 0.518 and alpha 132, below 160, so the tab bar is
                // GONE and the status bar stays translucent at 132. scrollY 400 gives alpha 176,
                // so the tab bar shows and the status bar gets white at alpha 176.
                if (scrollY <= mRecyclerFactor) { //变色界限
                    float scale = (float) scrollY / mRecyclerFactor;
                    float alpha = (255 * scale);
                    if (alpha < 160) {
                        details_tab.setVisibility(View.GONE);
                        StatusBarUtils.setTranslucentForImageView(SaleShopDetailsActivity.this, (int) alpha, const_dealse_layout);
                    } else {
                        details_tab.setVisibility(View.VISIBLE);
                        StatusBarUtils.setColor(SaleShopDetailsActivity.this, Color.argb((int) alpha, 255, 255, 255));
                    }
                    //设置shape不透明度
                    const_dealse_layout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    // Below the limit the "_nor" icons are kept; past it the other set is used, so
                    // crossing the limit in either direction swaps them.
                    details_flas.setImageDrawable(getResources().getDrawable(R.mipmap.button_back_nor));
                    details_share.setImageDrawable(getResources().getDrawable(R.mipmap.button_share_nor));
                } else {
                    // Past the fade distance the bar is fully opaque white, with the tab bar
                    // always shown.
                    const_dealse_layout.setBackgroundColor(Color.parseColor("#ffffff"));
                    details_tab.setVisibility(View.VISIBLE);
                    details_flas.setImageDrawable(getResources().getDrawable(R.mipmap.button_back));
                    details_share.setImageDrawable(getResources().getDrawable(R.mipmap.button_share));
                }

            }


        });
    }


    private void setScrollPos(int i) {
        // Only moves the indicator when the section changes, so repeated scroll events for the
        // same section do nothing. setScrollPosition moves the indicator without selecting the
        // tab, so onTabSelected and its smooth scroll are not triggered.
        if (lastPos != i) {
            details_tab.setScrollPosition(i, 0, true);
        }
        lastPos = i;

    }

    /**
     * 获取屏幕高度
     */
    private int getScreenHeight() {
        // Full display height in pixels, taken from the current resources' display metrics.
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks the framework's status_bar_height dimension up by name; if no such resource exists
        // the id is 0 and the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            int lineCount = tvPersonJieshaoContent.getLineCount();
        }

    }

    /**
     * Fills the header, description, badges and latest review from the details response, and saves
     * the values the click handlers need later.
     */
    @Override
    public void shopDetailsSuccess(CommentShop shop) {
        // Cleared first so the loading indicator goes away on the error return paths as well.
        removeLoadingPage();
        // A non-zero code shows the server message and keeps whatever the page was showing before.
        if (shop.getCode() != 0) {
            Toast.makeText(this, shop.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (shop == null || shop.getData() == null || shop.getData().getShop() == null) {
            Toast.makeText(this, shop.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Saved for the share handler, which shares nothing while this is null.
        this.shop = shop.getData().getShop();
        // The dialog and the dial intent both read this number later.
        phone = shop.getData().getShop().getCustomService();
        shopFilesList =  shop.getData().getFilesList();
        // Rebuilt on every details response. MyLoader draws each URL, slides auto-advance every
        // 2000 ms, and clicks come back through OnBannerClick.
        store_details_img_one
                .setBannerStyle(1)
                .setImageLoader(new MyLoader())
                .setImages(shopFilesList)
                .isAutoPlay(true)
                .setDelayTime(2000)
                .isAutoPlay(true)
                .setIndicatorGravity(6)
                .setIndicatorGravity(6)
                .setOnBannerListener(this)
                .start();
        // The description starts collapsed; the "more" toggle in onClick expands and collapses it.
        tvPersonJieshaoContent.setText((shop.getData().getShop().getRemark()));
        store_details_tv_name.setText(shop.getData().getShop().getName());
        store_details_star_one.setRating(shop.getData().getShop().getStarLevel());
        generalNumber = shop.getData().getShop().getGeneralNumber();
        address = shop.getData().getShop().getAddress();
        store_details_tv_address.setText((shop.getData().getShop().getAddress()));
        latitude = shop.getData().getShop().getLatitude();
        longitude = shop.getData().getShop().getLongitude();
        // A value of 2 and a value of 1 each pick their own badge image; any other value hides the
        // badge.
        int ispay = shop.getData().getShop().getIspay();
        if (ispay == 2) {
            storeDetailsImgVip.setImageResource(R.mipmap.icon_vip_icon_strict_selection);//推荐店铺
        } else if (ispay == 1) {
            storeDetailsImgVip.setImageResource(R.mipmap.icon_strict_selection);//严选店铺

        } else {
            storeDetailsImgVip.setVisibility(View.GONE);
        }
        // A present comment shows every review view again, since an earlier response may have
        // hidden them in the else branch below.
        if (shop.getData().getComment() != null) {
            CommentShop.DataBean.CommentBean comment = shop.getData().getComment();
            store_details_tv_all_evaluation.setVisibility(View.VISIBLE);
            store_details_img_evaluation.setVisibility(View.VISIBLE);
            store_details__img_head_portrait.setVisibility(View.VISIBLE);
            store_details_tv_username.setVisibility(View.VISIBLE);
            store_details_tv_usertime.setVisibility(View.VISIBLE);
            store_details_tv_userinfo.setVisibility(View.VISIBLE);
            store_details_userstar_one.setVisibility(View.VISIBLE);
            store_details_tv_userbusin.setVisibility(View.VISIBLE);
            store_details_userstar_two.setVisibility(View.VISIBLE);
            store_details_userstar_three.setVisibility(View.VISIBLE);
            store_details_tv_usermaintain.setVisibility(View.VISIBLE);
            store_details_userstar_four.setVisibility(View.VISIBLE);
            store_details_tv_userfacil.setVisibility(View.VISIBLE);
            store_details_usercontent.setVisibility(View.VISIBLE);
            store_details_img_layout.setVisibility(View.VISIBLE);
            layout_item_evaluation.setVisibility(View.VISIBLE);
            // Each level object is printed with toString and parsed, so it must print as a decimal
            // number or parseFloat throws NumberFormatException.
            store_details_userstar_one.setRating(Float.parseFloat(comment.getInfoRealityLevel().toString()));
            store_details_userstar_two.setRating(Float.parseFloat(comment.getProfessAbilityLevel().toString()));
            store_details_userstar_three.setRating(Float.parseFloat(comment.getRepairQualityLevel().toString()));
            store_details_userstar_four.setRating(Float.parseFloat(comment.getAllFacilityLevel().toString()));
            store_details_usercontent.setText(comment.getContent());
            // Images are shown only for a non-empty list; otherwise the image grid is hidden.
            if (comment.getFilesList() != null && comment.getFilesList().size() > 0) {
                final List<String> filesList = comment.getFilesList();
                store_details_img_layout.setList(filesList);
                store_details_img_layout.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The full list goes out as a sticky EventBus event before the viewer
                        // starts, so ShowImageActivity can still receive it after it registers,
                        // with the tapped index passed as "id".
                        EventBus.getDefault().postSticky(new EventMessage(1, filesList));
                        Intent intent = new Intent(SaleShopDetailsActivity.this, ShowImageActivity.class);
                        intent.putExtra("id", position);
                        startActivity(intent);
                    }
                });
            } else {
                store_details_img_layout.setVisibility(View.GONE);
            }
            // The avatar URL goes through imgUrl2imgSuffix, and the car placeholder shows while it
            // loads; the application context keeps Glide's request from being tied to this
            // activity.
            if (comment.getUser() != null) {
                CommentShop.DataBean.CommentBean.UserBean user = comment.getUser();
                Glide.with(getApplicationContext())
                        .load(CommonUtils.imgUrl2imgSuffix(user.getUserImg())).apply(new RequestOptions().placeholder(R.mipmap.car))
                        .into(store_details__img_head_portrait);
                store_details_tv_username.setText(user.getUsername());
            }
            // The creation timestamp is formatted by CommonUtils.stampToDate.
            store_details_tv_usertime.setText(CommonUtils.stampToDate(comment.getCreateTime()));
        } else {
            // With no comment, every review view is hidden, including the "all evaluations" link.
            store_details_tv_all_evaluation.setVisibility(View.GONE);
            store_details_img_evaluation.setVisibility(View.GONE);
            store_details__img_head_portrait.setVisibility(View.GONE);
            store_details_tv_username.setVisibility(View.GONE);
            store_details_tv_usertime.setVisibility(View.GONE);
            store_details_tv_userinfo.setVisibility(View.GONE);
            store_details_userstar_one.setVisibility(View.GONE);
            store_details_tv_userbusin.setVisibility(View.GONE);
            store_details_userstar_two.setVisibility(View.GONE);
            store_details_userstar_three.setVisibility(View.GONE);
            store_details_tv_usermaintain.setVisibility(View.GONE);
            store_details_userstar_four.setVisibility(View.GONE);
            store_details_tv_userfacil.setVisibility(View.GONE);
            store_details_usercontent.setVisibility(View.GONE);
            store_details_img_layout.setVisibility(View.GONE);

        }


    }

    @Override
    public void shopComentSuccess(ShopComment shopComment) {
        // Only clears the loading indicator; review data on this page comes from the details
        // response instead.
        removeLoadingPage();
    }

    @Override
    public void sellCarSuccess(SellCar sellCar) {
        // Used for both the first page and load-more pages; which one it is depends on whether the
        // adapter exists yet.
        removeLoadingPage();
        // On a non-zero code the load-more spinner ends as failed and page is not advanced, so the
        // next load-more asks for the same page again.
        if (sellCar.getCode() != 0) {
            Toast.makeText(this, sellCar.getMsg(), Toast.LENGTH_SHORT).show();
            refreshLayout.finishLoadMore(false);
            return;
        }
        if (sellCar.getData() == null) {
            return;
        }
        // Replaced with just this page; earlier pages live in the adapter.
        productList = sellCar.getData().getProductList();

        if (productList != null) {
            // An existing adapter means this answers a load-more. page advances even when the page
            // is empty, and an empty page only shows a "no more data" toast.
            if (mShopDetailsAdapter != null) {
                page++;
                if (productList.size() < 1) {
                    Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
                } else {
                    mShopDetailsAdapter.loadMore(productList);
                }
                // Ends the load-more animation after a 2000 ms delay.
                refreshLayout.finishLoadMore(2000);
            } else {
                // The first response creates the adapter and leaves page at 1. Traced: page 1
                // creates the adapter, the next load-more asks for page 2, and its success sets
                // page to 2 and appends, after which page 3 is requested.
                mShopDetailsAdapter = new ShopDetailsAdapter(productList, this);
                mRecyclerView.setAdapter(mShopDetailsAdapter);
            }


        } else {
            // A null list hides the car list entirely.
            mRecyclerView.setVisibility(View.GONE);
        }


    }

    @Override
    public void shopDetailsFail(String msg) {
        // Shared failure path for the presenter's requests. It also ends any load-more as failed
        // so the spinner stops, and page is left unchanged.
        removeLoadingPage();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void getShopModelListSuccess(ShopModelListBean bean) {

    }

    @Override
    public Context getContextObject() {
        // The application context is handed out, so holders of it do not keep this activity alive.
        return getApplicationContext();
    }

    @Override
    public void setPresenter(ShopDetailsContract.IShopDetailsPresenter presenter) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back icon closes the page.
            case R.id.details_flas:
                finish();
                break;
            case R.id.details_share :
                // Sharing waits for the details response. The link carries shopId as its id query
                // parameter and uses the shop's name, remark and banner image; the share SDK's
                // result comes back through onActivityResult.
                if(shop != null){
                    String  urlShare = "http://share-site.example/provider/html/carShopDetailsShare.html?" + "id="
                            + shopId;
                    ShareUtils.umShareToWechat(shop.getName(), shop.getRemark() , shop.getBannerImg(), urlShare, this);
                }else{
                    ToastUtils.show("暂无可分享的内容");
                }
                break;
            case R.id.tv_person_jieshao_more:
                // The first tap expands to the full remark; the next one restores a 3-line
                // end-ellipsized view and the "view more" label.
                if (!flag) {
                    flag = true;
                    tvPersonJieshaoContent.setEllipsize(null);
                    tvPersonJieshaoContent.setSingleLine(false);
                    tv_person_jieshao_more.setText("收起");
                } else {
                    flag = false;
                    tvPersonJieshaoContent.setEllipsize(TextUtils.TruncateAt.END);
                    tvPersonJieshaoContent.setLines(3);
                    tv_person_jieshao_more.setText("查看更多");
                }
                break;

            case R.id.bt_next:
                // Without a stored token only a toast is shown. Otherwise the publish screen gets
                // the shop id under "shop" and the token under "token".
                if(loginToken.isEmpty()) {
                    Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, PublishCommentActivity.class);
                    intent.putExtra("shop", shopId);
                    intent.putExtra("token", loginToken);
                    this.startActivity(intent);
                }
                break;
            case R.id.store_details_img_phone:      //打电话
                // The click is reported in the background and the dialog opens straight away; the
                // result of the report is not used.
                savePhoneClickNun();
                showNormalDialog();
                break;
            case R.id.store_details_tv_address:
            case R.id.store_details_img_enter:
                // The address text and the arrow both open the map screen. Before details arrive
                // it receives coordinates 0.0 and an empty address.
                Intent intent = new Intent(this, ShopLocationActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("address", address);
                startActivity(intent);
                break;
            case R.id.store_details_tv_all_evaluation:
                // The full review list is keyed by the shop id under "sId".
                Intent intentEvaluate = new Intent(this, ShopEvaluateActivity.class);
                intentEvaluate.putExtra("sId", shopId);
                startActivity(intentEvaluate);
                break;
        }
    }

    private void savePhoneClickNun() {
        // Reads a fresh token from preferences, defaulting to an empty string.
        String token=SharePreferenceUtils.getFromGlobalSp(this,"loginToken","");
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE, so this interceptor logs nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Builds a dedicated client on each phone tap. Its interceptor stamps every request with
        // the identity headers, and when a response carries a non-empty cid header it saves it to
        // global preferences so later requests send the new cid. Connect, write and read timeouts
        // are 20 seconds each.
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.addHeader("loginId","");
                requestBuilder.addHeader("flag","0");
                requestBuilder.addHeader("deviceId", EquipmentUtil.getIMEI());
                requestBuilder.addHeader("cid", SharePreferenceUtils.getFromGlobalSp(MyApplication.mContext, "cid",""));
                requestBuilder.addHeader("uid", SharePreferenceUtils.getFromGlobalSp(MyApplication.mContext, "userid",""));
                okhttp3.Response response = chain.proceed(requestBuilder.build());
                if (! TextUtils.isEmpty(response.header("cid"))){
                    SharePreferenceUtils.saveToGlobalSp(MyApplication.mContext,"cid",response.header("cid"));
                }
                return response;
            }
        }).connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        // Gson parses the response bodies and the RxJava2 adapter lets the service method return
        // an Observable.
        Retrofit retrofit = new Retrofit.Builder().client(httpClient)
                .baseUrl("https://shop-api.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        WARetrofitService warService = retrofit.create(WARetrofitService.class);

        // Sends the auth token, cid, user id, device id, login token, shop id and 0. The work runs
        // on the io scheduler and is observed on the main thread, and the BaseBean result is not
        // used.
        warService.savePhoneCountNum(SharePreferenceUtils.getFromGlobalSp(this, "authToken", ""), SharePreferenceUtils.getFromGlobalSp(this, "cid", ""),
                SharePreferenceUtils.getFromGlobalSp(this, "userid", ""), EquipmentUtil.getIMEI(),token,shopId,0).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                    }

                    @Override
                    public void onNext(BaseBean value) {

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
     * Opens the full-screen viewer at the tapped photo. The whole list goes as a sticky event
     * tagged 2, the tapped URL as "data" and its index as "id".
     */
    @Override
    public void OnBannerClick(int position) {
        EventBus.getDefault().postSticky(new EventMessage(2,shopFilesList));
        Intent intent = new Intent(SaleShopDetailsActivity.this, ShowImageActivity.class);
        intent.putExtra("data", shopFilesList.get(position));
        intent.putExtra("id", position);
        startActivity(intent);
    }

    /**
     * Banner image loader. setImages is given a List of String, so each path is cast to String,
     * and the car placeholder shows while it loads.
     */
    class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext()).load((String) path).apply(new RequestOptions().placeholder(R.mipmap.car)).into(imageView);
        }
    }

    private void showNormalDialog() {
        // Asks before dialing, showing the customer-service number saved from the details
        // response.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("客服电话:" + phone);
        normalDialog.setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        startActivity(intent1);

                    }
                });
        // The negative button only closes the dialog.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish the share flow started from the share
        // icon.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }
}
