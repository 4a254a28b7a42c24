/*
 * Shows one dealer shop's page: a banner of shop images, description, star rating, address, badge,
 * the latest user review, and a paged list of cars for sale. The page also opens the location,
 * review, comment and image screens, a call dialog and a share board. onCreate reads shopId from
 * the intent, attaches the presenter and asks for the first page of cars. onResume re-reads the
 * login token and asks for the shop details each time. The presenter answers through
 * shopDetailsSuccess, sellCarSuccess and shopDetailsFail, which fill the views and keep the page
 * counter in step. Two tabs are tied to two anchor sections inside the scroll view: tapping a tab
 * scrolls to its section, and a user-driven scroll moves the tab indicator and fades the header
 * from transparent to white.
 */
package com.evvelia.kww.fragment.dealer.details;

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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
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
import com.evvelia.kww.fragment.dealer.location.ShopLocationActivity;
import com.evvelia.kww.fragment.dealer.publishcomment.PublishCommentActivity;
import com.evvelia.kww.fragment.dealer.shopevaluate.ShopEvaluateActivity;
import com.evvelia.kww.fragment.my.comment.EventMessage;
import com.evvelia.kww.fragment.my.comment.ShowImageActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.DensityUtil;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.SpaceItemDecoration;
import com.evvelia.kww.utils.StatusBarUtils;
import com.evvelia.kww.view.CustomScrollView;
import com.evvelia.kww.view.MultiImageView;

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

/**
 * Serves as the view for the presenter's callbacks, the single click handler for every view wired
 * in initView, and the banner's click listener.
 */
public class ShopDetailsActivity extends BaseActivity implements ShopDetailsContract.IShopDetailsView, View.OnClickListener, OnBannerListener {

    /**
     * tabTxt and anchorList are parallel lists. Tab i scrolls to anchorList.get(i), and the scroll
     * callback maps anchor i back to tab i, so both lists must keep the same order and length.
     */
    private ArrayList<String> tabTxt;//存放title字符
    private List<ConstraintLayout> anchorList;//存放layout
    /**
     * Index last pushed to the tab indicator by setScrollPos, so the indicator is only moved when
     * the section changes.
     */
    private int lastPos = 0;//控制滑动
    /**
     * Kept in a field so the callback can remove itself after the first layout pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    private LinearLayout container;
    private ImageView details_flas, details_share;
    private TabLayout details_tab;
    private CustomScrollView details_scroll;
    private ShopDetailsAdapter mShopDetailsAdapter;
    private Resources res;
    /**
     * Set to true on finger down and to false on a tab tap. onScrollChanged does nothing while it
     * is false, so a scroll started by a tab tap leaves the indicator and header alone until the
     * next touch.
     */
    private boolean isScroll;//点击标签不走 滚动
    /**
     * screenH, statusBarH and tabH are 0 until the first global layout and are set only once. A
     * tab tap before that scrolls without the status bar and tab offsets.
     */
    private int screenH;//屏幕高度
    private int statusBarH;//状态栏
    private int tabH;//Tab高度
    private ConstraintLayout const_dealse_layout;
    private ConstraintLayout layout_item_distributo;
    private ConstraintLayout layout_item_evaluation;
    private ConstraintLayout layout_item_Online;
    private ConstraintLayout const_layout, constraintLayout2;
    private View storeDetailsViewOne;
    private ImageView storeDetailsImgHeadSculpture;
    private ImageView storeDetailsImgVip;
    private TextView storeDetailsTvDealer;
    private ImageView store_details_img_phone;
    private TextView store_details_tv_phone;
    private TextView store_details_Integrated_star;
    private RatingBar store_details_star_one;

    private ImageView store_details_img_address;
    private TextView store_details_tv_address;
    private ImageView store_details_img_enter;
    private View store_details_view_two;
    private View store_details_view_three;

    private TextView store_details_tv_usertime;
    private TextView store_details_tv_userinfo;
    private RatingBar store_details_userstar_one;
    private TextView store_details_tv_userbusin;
    private TextView store_details_usercontent;
    private ImageView store_details_img_evaluation;

    private RelativeLayout bt_next;

    private View view5;
    private ImageView store_details__img_head_portrait;
    private TextView store_details_tv_people;
    private TextView store_details_tv_username;
    private TextView store_details_tv_user_rating;
    private TextView store_details_tv_all_evaluation;
    private RatingBar store_details_userstar_two;
    private TextView store_details_tv_usermaintain;
    private RatingBar store_details_userstar_three;
    private TextView store_details_tv_userfacil;
    private RatingBar store_details_userstar_four;
    private TextView store_details_tv_for_fale;

    private XRecyclerView mRecyclerView;
    private String shopId;
    /**
     * Scroll distance, in pixels, over which the header fades from transparent to opaque. It is
     * set in initTitle.
     */
    private float mRecyclerFactor;//recyclerView 滚动距离处理监听
    private ShopDetailsPresenter shopDetailsPresenter;
    private String loginToken;
    private CommentShop.DataBean.ShopBean shop;
    private MultiImageView store_details_img_layout;
    /**
     * Customer service number taken from the shop details. It stays null until they load and is
     * shown and dialed by showNormalDialog.
     */
    private String phone;
    private Banner store_details_img_one;
    private TextView store_details_tv_name;
    private TextView tvPersonJieshaoContent;
    /**
     * latitude and longitude stay 0.0 until the details load. Both are passed unchanged to the
     * location screen.
     */
    private double latitude;
    private double longitude;
    /**
     * Banner image list. OnBannerClick reads it by index, so it must be the same list the banner
     * was started with.
     */
    private ArrayList<String> shopFilesList;
    private TextView tv_person_jieshao_more;
    /**
     * Page size for sellCarP. page starts at 1, grows through load-more, and a failed load-more
     * sets it back.
     */
    private int count = 50;
    private int page = 1;
    /**
     * Replaced by each response's list rather than added to. The adapter keeps the running list
     * through loadMore.
     */
    private List<SellCar.DataBean.ProductListBean> productList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private boolean isRefresh;
    private String generalNumber;
    /**
     * false means the description is collapsed to three ellipsized lines. The "more" link toggles
     * it.
     */
    Boolean flag = false;

    /**
     * Rebuilt at the end of every onClick call, after the switch.
     */
    private UMShareListener umShareListener;
    /**
     * Starts empty and is replaced by the shop's address once the details load.
     */
    private String address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_dealer_shop_details);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // Must run before refreshLayout is used below, because the refresh layout is the only view
        // injected by ButterKnife.
        ButterKnife.bind(this);
        loginToken = SharePreferenceUtils.getFromGlobaSP(ShopDetailsActivity.this, "loginToken");
        shopId = getIntent().getStringExtra("shopId");
        // The presenter is attached before any request, so its callbacks can reach this view.
        // setPresenter is empty here, and the shopDetailsPresenter field is the one used.
        shopDetailsPresenter = new ShopDetailsPresenter(ShopDetailsRepository.getInstance(this));
        shopDetailsPresenter.attachView(this);//绑定视图
        setPresenter(shopDetailsPresenter);//绑定Presenter
        // The loading page stays up until a callback calls removeLoadingPage.
        showLoadingPage(2);
        // Requests page 1 with count rows and empty filter strings. sellCarSuccess builds the
        // adapter from this first response.
        shopDetailsPresenter.sellCarP(shopId, "", "", "", page, count, "", "");
        initView();
        initTitle();//初始化变量
        // Sets the same starting state the scroll callback gives at alpha 0: tab strip hidden,
        // header fully transparent, light icons. INVISIBLE rather than GONE keeps the tab strip
        // measured, so the layout listener can read its height.
        details_tab.setVisibility(View.INVISIBLE);
        const_dealse_layout.setBackgroundColor(Color.argb(0, 255, 255, 255));
        details_flas.setImageDrawable(getResources().getDrawable(R.mipmap.button_back_nor));
        details_share.setImageDrawable(getResources().getDrawable(R.mipmap.button_share_nor));
        // Pull-to-refresh is off and only load-more is on, so this layout only ever fetches
        // further pages.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request. The failure paths in sellCarSuccess and
                // shopDetailsFail lower it again, so the same page is asked for on the next
                // load-more.
                page++;
                shopDetailsPresenter.sellCarP(shopId, "", "", "", page, count, "", "");
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so returning from the login flow updates the empty-token checks
        // in the bt_next and phone handlers.
        loginToken = SharePreferenceUtils.getFromGlobaSP(ShopDetailsActivity.this, "loginToken");
        if (!TextUtils.isEmpty(shopId)) {
            // Runs on the first resume too, so the details load after onCreate. shopId must be
            // decimal text, or Long.valueOf throws NumberFormatException.
            shopDetailsPresenter.shopDetails(Long.valueOf(shopId), loginToken);
        }
    }

    /**
     * Finds the views, wires this activity as the click listener for eight of them, and sets up
     * the car list. It must run before tab(), which uses the tab strip, container, scroll view and
     * anchor layouts found here.
     */
    private void initView() {
        details_flas = findViewById(R.id.details_flas);
        details_tab = findViewById(R.id.details_tab);
        details_share = findViewById(R.id.details_share);
        const_dealse_layout = findViewById(R.id.const_dealse_layout);
        details_scroll = findViewById(R.id.details_scroll);
        layout_item_distributo = findViewById(R.id.layout_item_distributo);
        layout_item_evaluation = findViewById(R.id.layout_item_evaluation);
        layout_item_Online = findViewById(R.id.layout_item_Online);
        container = findViewById(R.id.container);
        store_details_img_one = findViewById(R.id.store_details_img_one);
        store_details_tv_name = findViewById(R.id.store_details_tv_name);
        store_details_img_phone = findViewById(R.id.store_details_img_phone);
        store_details_Integrated_star = findViewById(R.id.store_details_Integrated_star);
        store_details_star_one = findViewById(R.id.store_details_star);
        store_details_tv_phone = findViewById(R.id.store_details_tv_phone);

        storeDetailsImgVip = findViewById(R.id.store_details_img_vip);
        storeDetailsViewOne = findViewById(R.id.store_details_view_one);
        storeDetailsTvDealer = findViewById(R.id.store_details_tv_dealer);
        storeDetailsImgHeadSculpture = findViewById(R.id.store_details_img_head_sculpture);
        store_details_tv_people = findViewById(R.id.store_details_tv_people);
        store_details_img_address = findViewById(R.id.store_details_img_address);
        store_details_tv_address = findViewById(R.id.store_details_tv_address);
        store_details_img_enter = findViewById(R.id.store_details_img_enter);
        store_details_view_two = findViewById(R.id.store_details_view_two);
        store_details_tv_dyf = findViewById(R.id.store_details_tv_dyf);
        tvPersonJieshaoContent = findViewById(R.id.tv_person_jieshao_content);
        tv_person_jieshao_more = findViewById(R.id.tv_person_jieshao_more);


        const_layout = findViewById(R.id.const_layout);
        store_details_view_three = findViewById(R.id.store_details_view_three);
        store_details_tv_user_rating = findViewById(R.id.store_details_tv_user_rating);
        store_details_img_evaluation = findViewById(R.id.store_details_img_evaluation);
        store_details_tv_all_evaluation = findViewById(R.id.store_details_tv_all_evaluation);
        store_details__img_head_portrait = findViewById(R.id.store_details__img_head_portrait);
        store_details_tv_username = findViewById(R.id.store_details_tv_username);
        store_details_tv_usertime = findViewById(R.id.store_details_tv_usertime);
        store_details_tv_userinfo = findViewById(R.id.store_details_tv_userinfo);
        store_details_userstar_one = findViewById(R.id.store_details_userstar_one);
        store_details_tv_userbusin = findViewById(R.id.store_details_tv_userbusin);
        store_details_userstar_two = findViewById(R.id.store_details_userstar_two);
        store_details_tv_usermaintain = findViewById(R.id.store_details_tv_usermaintain);
        store_details_userstar_three = findViewById(R.id.store_details_userstar_three);
        store_details_tv_userfacil = findViewById(R.id.store_details_tv_userfacil);
        store_details_userstar_four = findViewById(R.id.store_details_userstar_four);
        store_details_usercontent = findViewById(R.id.store_details_usercontent);

        store_details_img_layout = findViewById(R.id.store_details_img_layout);

        bt_next = findViewById(R.id.bt_next);

        constraintLayout2 = findViewById(R.id.constraintLayout2);

        view5 = findViewById(R.id.view5);

        store_details_tv_for_fale = findViewById(R.id.store_details_tv_for_fale);

        mRecyclerView = findViewById(R.id.store_details_recy);

        details_flas.setOnClickListener(this);
        details_share.setOnClickListener(this);
        tv_person_jieshao_more.setOnClickListener(this);
        store_details_img_phone.setOnClickListener(this);
        store_details_tv_all_evaluation.setOnClickListener(this);
        store_details_tv_address.setOnClickListener(this);
        bt_next.setOnClickListener(this);
        store_details_img_enter.setOnClickListener(this);

        // The reviewer head image and people count are hidden here, and no other code in this
        // class shows them.
        storeDetailsImgHeadSculpture.setVisibility(View.GONE);
        store_details_tv_people.setVisibility(View.GONE);

        // The list sits inside the custom scroll view. With its own refresh and load-more off,
        // vertical scrolling refused and nested scrolling disabled, the outer scroll view does all
        // the scrolling, and paging comes only from SmartRefreshLayout's load-more.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusable(false);
        // Adds 20 units of spacing between car items through SpaceItemDecoration.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(20));
        tab();
    }

    private void initTitle() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarTextColorIsDark(this, true);
        StatusBarUtils.setTranslucentForImageView(this, 0, const_dealse_layout);
        // Example: 217 dp at density 3 is 651 px; with a 72 px status bar the factor is 579 px.
        // Header alpha then reaches 255 after 579 px of scrolling.
        mRecyclerFactor = DensityUtil.dp2px(this, 217.0F) - DensityUtil.getStatusBarHeight(this);

    }

    /**
     * Creates the two tabs and their anchors, then wires four listeners: one-time measuring, tab
     * tap to scroll, touch to mark a user scroll, and scroll to sync the tab and header.
     */
    public void tab() {
        tabTxt = new ArrayList<>();
        tabTxt.add("详情介绍");
        tabTxt.add("用户评价");


        anchorList = new ArrayList<>();
        anchorList.add(layout_item_distributo);
        anchorList.add(layout_item_evaluation);

        //循环到添加进details_tab
        for (int i = 0; i < tabTxt.size(); i++) {
            details_tab.addTab(details_tab.newTab().setText(tabTxt.get(i)));
        }
        // Reads the screen height, status bar height and tab height once the container has been
        // laid out, then unregisters itself so this happens only once.
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                screenH = getScreenHeight();
                statusBarH = getStatusBarHeight(ShopDetailsActivity.this);
                tabH = details_tab.getHeight();
                int i1 = screenH - statusBarH - tabH;
                ConstraintLayout lastChild = anchorList.get(anchorList.size() - 1);
                container.getViewTreeObserver().removeOnGlobalLayoutListener(listener);//解开绑定
            }
        };
        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        details_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears the user-scroll flag first, so the smooth scroll below does not move the
                // indicator or header through onScrollChanged.
                isScroll = false;
                int position = tab.getPosition();
                int top = anchorList.get(position).getTop();
                // Puts the anchor's top just under the status bar and tab strip. Example: anchor
                // top 1500, statusBarH 72, tabH 120 gives a scroll target of 1308.
                int scrollPosition = top - statusBarH - tabH;
                details_scroll.smoothScrollTo(0, scrollPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        details_scroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isScroll = true;
                }
                // Returning false lets the scroll view still handle the touch and scroll.
                return false;
            }
        });
        details_scroll.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int l, int t, int oldL, int oldT) {
                if (isScroll) {
                    // Walks the anchors from last to first and picks the first one whose top is
                    // less than 10 px below t. Example: anchors at 0 and 1500; t = 1495 gives tab
                    // 1, and t = 1400 gives tab 0. If no anchor matches, the indicator is not
                    // moved.
                    for (int i = tabTxt.size() - 1; i >= 0; i--) {
                        int top = anchorList.get(i).getTop();
                        //滑动到指定位置
                        if (t > top - 10) {
                            setScrollPos(i);//调用setScrollPos方法
                            break;
                        }
                    }
                    float scrollY = t;
                    if (scrollY <= mRecyclerFactor) {
                        // Example with factor 579: t = 290 gives alpha 290 / 579 × 255 ≈ 127.7,
                        // cast to 127. That is below 160, so the tab strip is hidden and the
                        // status bar is made translucent with alpha 127.
                        float alpha = (scrollY / mRecyclerFactor) * 255;
                        // Below alpha 160 the tab strip is hidden and the status bar goes
                        // translucent. From 160 up, the tab strip shows and the status bar takes
                        // white at that alpha.
                        if (alpha < 160) {
                            details_tab.setVisibility(View.GONE);
                            StatusBarUtils.setTranslucentForImageView(ShopDetailsActivity.this, (int) alpha,
                                    const_dealse_layout);
                        } else {
                            details_tab.setVisibility(View.VISIBLE);
                            StatusBarUtils.setColor(ShopDetailsActivity.this, Color.argb((int) alpha, 255, 255, 255));
                        }
                        const_dealse_layout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                        details_flas.setImageDrawable(getResources().getDrawable(R.mipmap.button_back_nor));
                        details_share.setImageDrawable(getResources().getDrawable(R.mipmap.button_share_nor));
                    } else {
                        const_dealse_layout.setBackgroundColor(Color.parseColor("#ffffff"));
                        details_tab.setVisibility(View.VISIBLE);
                        details_flas.setImageDrawable(getResources().getDrawable(R.mipmap.button_back));
                        details_share.setImageDrawable(getResources().getDrawable(R.mipmap.button_share));
                    }
                }
            }
        });

    }

    /**
     * setScrollPosition moves only the indicator and does not select the tab, so onTabSelected is
     * not fired and no programmatic scroll starts from here.
     */
    private void setScrollPos(int pos) {
        if (lastPos != pos) {
            details_tab.setScrollPosition(pos, 0, true);
        }
        lastPos = pos;
    }

    // 获取屏幕高度
    private int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Looks up the system's status_bar_height dimension and returns its pixel size, or 0 if the
     * resource is not found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    private TextView store_details_tv_dyf;


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            int lineCount = tvPersonJieshaoContent.getLineCount();
        }
    }

    /**
     * Left empty; the presenter is set up and stored in onCreate.
     */
    @Override
    public void setPresenter(ShopDetailsContract.IShopDetailsPresenter presenter) {
    }

    /**
     * Runs after every onResume request. A non-zero code, or missing data or shop, only shows the
     * server message. Otherwise it fills the banner, text fields, rating, badge and the
     * latest-review block.
     */
    @Override
    public void shopDetailsSuccess(CommentShop commentShop) {
        removeLoadingPage();
        if (commentShop.getCode() != 0) {
            Toast.makeText(this, commentShop.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            if (commentShop.getData() == null || commentShop.getData().getShop() == null) {
                Toast.makeText(this, commentShop.getMsg(), Toast.LENGTH_SHORT).show();

            } else {
                // shop is only set here. The share and phone handlers in onClick read it, so they
                // do nothing until this has succeeded.
                shop = commentShop.getData().getShop();
                // Sends an analytics event carrying the shop name on each successful load.
                Map<String, Object> param = new HashMap<>();
                param.put("shopName", shop.getName());
                MobclickAgent.onEventObject(this, "show_shopDetail", param);
                phone = shop.getCustomService();
                shopFilesList = commentShop.getData().getFilesList();
                // Starts the banner with the shop's image list, loaded by MyLoader, turning every
                // 4000 ms. Clicks go to OnBannerClick.
                store_details_img_one.setBannerStyle(1).setImageLoader(new MyLoader()).setImages(shopFilesList).setDelayTime(4000).isAutoPlay(true).setIndicatorGravity(6).setOnBannerListener(this).start();

                tvPersonJieshaoContent.setText(shop.getRemark());
                store_details_tv_name.setText(shop.getName());
                store_details_star_one.setRating(shop.getStarLevel());
                generalNumber = shop.getGeneralNumber();
                address = shop.getAddress();
                store_details_tv_address.setText(shop.getAddress());
                latitude = shop.getLatitude();
                longitude = shop.getLongitude();
                int ispay = shop.getIspay();
                // ispay 2 selects one badge image, 1 selects another, and any other value hides
                // the badge view.
                if (ispay == 2) {
                    storeDetailsImgVip.setImageResource(R.mipmap.icon_vip_icon_strict_selection);
                } else if (ispay == 1) {
                    storeDetailsImgVip.setImageResource(R.mipmap.icon_strict_selection);
                } else {
                    storeDetailsImgVip.setVisibility(View.GONE);
                }

                // A review present shows the whole review block and fills it. No review hides the
                // same widgets in the else branch.
                if (commentShop.getData().getComment() != null) {
                    CommentShop.DataBean.CommentBean comment = commentShop.getData().getComment();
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

                    // Each level is turned into text and parsed as a float. A null level throws
                    // NullPointerException, and text that is not a number throws
                    // NumberFormatException.
                    store_details_userstar_one.setRating(Float.parseFloat(comment.getInfoRealityLevel().toString()));
                    store_details_userstar_two.setRating(Float.parseFloat(comment.getProfessAbilityLevel().toString()));
                    store_details_userstar_three.setRating(Float.parseFloat(comment.getRepairQualityLevel().toString()));
                    store_details_userstar_four.setRating(Float.parseFloat(comment.getAllFacilityLevel().toString()));
                    store_details_usercontent.setText(comment.getContent());
                    // With at least one image, the grid shows them and opens the viewer on tap.
                    // With a null or empty list, the grid is hidden.
                    if (comment.getFilesList() != null && comment.getFilesList().size() > 0) {
                        final List<String> list = comment.getFilesList();
                        store_details_img_layout.setList(list);
                        store_details_img_layout.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                //通过eventBus更新数据集合
                                EventBus.getDefault().postSticky(new EventMessage(1, list));
                                Intent intent = new Intent(ShopDetailsActivity.this, ShowImageActivity.class);
                                intent.putExtra("id", position);
                                startActivity(intent);
                            }
                        });
                    } else {
                        store_details_img_layout.setVisibility(View.GONE);
                    }
                    if (comment.getUser() != null) {
                        CommentShop.DataBean.CommentBean.UserBean user = comment.getUser();
                        // Loads the reviewer's image through CommonUtils' suffix mapping, with the
                        // car image as placeholder. It uses the application context, so the load
                        // is not tied to this activity's lifecycle.
                        Glide.with(getApplicationContext()).load(CommonUtils.imgUrl2imgSuffix(user.getUserImg())).apply(new RequestOptions().placeholder(R.mipmap.car)).into(store_details__img_head_portrait);//图片加载
                        store_details_tv_username.setText(user.getUsername());
                    }

                    // createTime is turned into display text by CommonUtils.stampToDate.
                    store_details_tv_usertime.setText(CommonUtils.stampToDate(comment.getCreateTime()));


                } else {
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
        }
    }

    /**
     * Only clears the loading page. No review list is shown from this callback.
     */
    @Override
    public void shopComentSuccess(ShopComment shopComment) {
        removeLoadingPage();

    }

    @Override
    public void sellCarSuccess(SellCar sellCar) {
        removeLoadingPage();
        if (sellCar.getCode() != 0) {
            Toast.makeText(this, sellCar.getMsg(), Toast.LENGTH_SHORT).show();
            // On a server error, the page counter steps back, never below 1, and the load-more
            // footer is closed as failed.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore(false);
        } else {
            if (sellCar.getData() == null) {
                return;
            }
            // The first non-null list builds the adapter. Later lists are added with loadMore, and
            // an empty later list only shows a "no more data" toast. A null list hides the car
            // list.
            productList = sellCar.getData().getProductList();
            if (productList != null) {
                if (mShopDetailsAdapter != null) {
                    if (productList.size() < 1) {
                        Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
                    } else {
                        mShopDetailsAdapter.loadMore(productList);
                    }
                    // Closes the load-more footer after a 2000 ms delay.
                    refreshLayout.finishLoadMore(2000);
                } else {
                    mShopDetailsAdapter = new ShopDetailsAdapter(productList, this);
                    mRecyclerView.setAdapter(mShopDetailsAdapter);
                }
            } else {
                mRecyclerView.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void getShopModelListSuccess(ShopModelListBean shopModelListBean) {

    }

    @Override
    public void shopDetailsFail(String error) {
        removeLoadingPage();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public Context getContextObject() {
        return getApplicationContext();
    }

    /**
     * Reports a phone-button click for this shop. It builds its own Retrofit client and sends the
     * stored auth token, cid, user id, the IMEI, the login token, shopId and 0. The request runs
     * on an io thread and the result is only printed, so the call dialog does not wait for it.
     */
    private void savePhoneClickNun() {
        String loginToken = SharePreferenceUtils.getFromGlobalSp(ShopDetailsActivity.this, "loginToken", "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://car.carshop.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        WARetrofitService remoteService = retrofit.create(WARetrofitService.class);
        remoteService.savePhoneCountNum(SharePreferenceUtils.getFromGlobalSp(ShopDetailsActivity.this, "authToken", ""),
                SharePreferenceUtils.getFromGlobalSp(ShopDetailsActivity.this, "cid", ""),
                SharePreferenceUtils.getFromGlobalSp(ShopDetailsActivity.this, "userid", ""),
                EquipmentUtil.getIMEI(), loginToken, shopId, 0)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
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
                System.out.println("统计失败");
            }

            @Override
            public void onComplete() {
                System.out.println();
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.details_flas:
                finish();
                break;
            case R.id.details_share:
                // The share board opens with three platforms. Each branch shares the same web
                // page, built from shopId, the shop's name, banner image and remark, to the
                // platform that was tapped.
                if (shop == null) {
                    break;
                }
                UMWeb web = new UMWeb("http://www.carshop.example/newixuncarProvider/html/carShopDetailsShare.html?id=" + shopId);
                web.setTitle(shop.getName());
                web.setThumb(new UMImage(ShopDetailsActivity.this, shop.getBannerImg()));
                web.setDescription(shop.getRemark());
                new ShareAction(ShopDetailsActivity.this).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                ).setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (share_media == SHARE_MEDIA.QQ) {
                            // umShareListener is read when a platform is tapped. That is after
                            // this onClick has assigned the field at its end.
                            new ShareAction(ShopDetailsActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                                    .setCallback(umShareListener).share();
                        } else if (share_media == SHARE_MEDIA.WEIXIN) {
                            new ShareAction(ShopDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                                    .setCallback(umShareListener).share();
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            new ShareAction(ShopDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                                    .setCallback(umShareListener).share();
                        } else if (share_media == SHARE_MEDIA.SINA) {
                            new ShareAction(ShopDetailsActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(web)
                                    .setCallback(umShareListener).share();
                        }
                    }
                }).open();
                break;
            case R.id.bt_next:
                // An empty token starts the one-key login. Otherwise the comment screen opens with
                // the shop id and token.
                if (loginToken.isEmpty()) {
                    OneKeyLoginUtils.oneKeyLogin(ShopDetailsActivity.this, false, 0);
                } else {
                    Intent intent = new Intent(ShopDetailsActivity.this, PublishCommentActivity.class);
                    intent.putExtra("shop", shopId);
                    intent.putExtra("token", loginToken);
                    startActivity(intent);
                }
                break;
            case R.id.store_details_img_enter:
            // Both the address text and the arrow next to it open the location screen with the
            // stored coordinates and address.
            case R.id.store_details_tv_address:
                Intent intent = new Intent(ShopDetailsActivity.this, ShopLocationActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("address", address);
                startActivity(intent);
                break;
            case R.id.store_details_img_phone:
                // The click is counted before the login check, so it is recorded whether or not
                // the user is logged in.
                savePhoneClickNun();
                if (loginToken.isEmpty()) {
                    OneKeyLoginUtils.oneKeyLogin(ShopDetailsActivity.this, false, 0);
                } else if (shop != null) {
                    showNormalDialog();
                    Map<String, Object> param2 = new HashMap<>();
                    param2.put("shopName", shop.getName());
                    MobclickAgent.onEventObject(this, "callShop_shopDetail", param2);
                }
                break;
            case R.id.store_details_tv_all_evaluation:
                Intent intentDetails = new Intent(ShopDetailsActivity.this, ShopEvaluateActivity.class);
                intentDetails.putExtra("sId", shopId);
                startActivity(intentDetails);
                break;
            case R.id.tv_person_jieshao_more:
                // Expanding removes the ellipsis and the single-line limit. Collapsing restores
                // three lines ending in an ellipsis and changes the link text back.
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
            default:
                break;
        }
        // Built after the switch on every click. The share callbacks only show toasts for success,
        // error and cancel.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(ShopDetailsActivity.this, "成功了", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(ShopDetailsActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(ShopDetailsActivity.this, "取消 了", Toast.LENGTH_LONG).show();
            }
        };
    }

    @Override
    public void OnBannerClick(int position) {
        // Posts the banner list as a sticky event tagged 2, then opens the viewer with the clicked
        // URL and its index.
        EventBus.getDefault().postSticky(new EventMessage(2, shopFilesList));
        Intent intent = new Intent(ShopDetailsActivity.this, ShowImageActivity.class);
        intent.putExtra("data", shopFilesList.get(position));
        intent.putExtra("id", position);
        startActivity(intent);
    }

    class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The banner passes each entry of shopFilesList as path, so it is cast to String and
            // loaded with the car placeholder.
            Glide.with(context).load((String) path).apply(new RequestOptions().placeholder(R.mipmap.car)).into(imageView);
        }
    }

    //调用系统拨打电话的功能的方法
    private void showNormalDialog() {
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(ShopDetailsActivity.this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("客服电话:" + phone);
        normalDialog.setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK, so the share callbacks fire after returning from
        // the target app.
        UMShareAPI.get(ShopDetailsActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}
