/*
 * Hosts the main screen: a bottom tab bar whose checked tab swaps a fragment into one container,
 * with two tab sets chosen by the stored "userStatus" preference. A value of 1 shows the options,
 * data, news and b_my tabs; any other value shows find car, compare, dealers and my. onCreate
 * builds the tabs and routes launch intent extras to detail screens. It then caches a start-page
 * ad and checks for an APK update, and only the no-update branch of a valid version response loads
 * a floating ad and a popup activity dialog. The chosen tab is saved as the "clickTabNum"
 * preference and restored in onResume and onNewIntent. EventBus runs both ways: incoming events
 * update badges, the home icon and tabs, and outgoing sticky ConditionEvent or SelectActionBean
 * objects carry search filters to the find-car fragment.
 */
package com.evvelia.kww.other;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ansen.http.net.HTTPCaller;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.umeng.socialize.UMShareAPI;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.bean.HomeRefreshBean;
import com.evvelia.kww.bpart.bean.RefreshUiEntity;
import com.evvelia.kww.bpart.bean.SearchConditionBean;
import com.evvelia.kww.bpart.bean.SelectActionBean;
import com.evvelia.kww.bpart.fragment.data.DataStatisticsFragment;
import com.evvelia.kww.bpart.fragment.my.BMyFragment;
import com.evvelia.kww.bpart.fragment.optionslibrary.OptionsLibraryFragment;
import com.evvelia.kww.callback.OnStoragePermissionListener;
import com.evvelia.kww.chat.activity.LogoutDialogActivity;
import com.evvelia.kww.chat.fragment.ConversationListFragment;
import com.evvelia.kww.data.source.entity.ActivityInfoBean;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.Version;
import com.evvelia.kww.data.source.event.MyOnWindowFocusChangedBean;
import com.evvelia.kww.data.source.event.SaleManBean;
import com.evvelia.kww.data.source.event.UpdateUnReadNum;
import com.evvelia.kww.data.source.remote.retrofit.DataService;
import com.evvelia.kww.data.source.remote.retrofit.DataServiceBrand;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.event.CheckToFindCarBean;
import com.evvelia.kww.event.ConditionEvent;
import com.evvelia.kww.event.ReCheckLocationBean;
import com.evvelia.kww.fragment.dealer.DealerFragment;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.findcar.FindCarNewFragment;
import com.evvelia.kww.fragment.home.AdActivity;
import com.evvelia.kww.fragment.home.NewHomeFragment;
import com.evvelia.kww.fragment.home.compare.bean.CompareCarListBean;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.home.information.detail.InformationTextDetailActivity;
import com.evvelia.kww.fragment.home.information.detail.VideoDetailActivity;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.fragment.my.MyFragment;
import com.evvelia.kww.fragment.my.collect.NewCollectionFragment;
import com.evvelia.kww.ui.dialog.CommonDialog;
import com.evvelia.kww.utils.AppUtils;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.Utils;
import com.evvelia.kww.view.BottomTabLayout;
import com.evvelia.kww.view.Dialog.StyledDialog;

import io.github.lizhangqu.coreprogress.ProgressUIListener;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    private AppUtils mUtils;
    private String mDownloadPath = null;
    private String mInstallPath = null;
    /**
     * Static fields such as mainContext, mBottomTabLayout and redDot are assigned in onCreate.
     * They therefore refer to the most recently created instance and stay null until the first
     * onCreate runs.
     */
    public static Context mainContext;
    public static BottomTabLayout mBottomTabLayout;
    /**
     * Set to true by the first back press and reset to false 1000 ms later. A second back press
     * while it is still true exits the app through clickTwoExit.
     */
    private boolean mFlag;
    public static boolean isAllowNetWork;
    /**
     * True from the first progress callback of startUpload until the download finishes. While it
     * is true, a version response shows no update dialog and loads no ads.
     */
    private boolean mIsDowloading = false;
    /**
     * Ids of the cars in the stored "compareCarList" JSON, rebuilt by initCheckIds. The list is
     * static, so every reader of MainActivity.checkIds sees the same list.
     */
    public static List<String> checkIds = new ArrayList<>();
    private static final int PERMISSION_REQUEST_CODE_DOWNLOAD = 2;
    /**
     * forceDialog and mDialog are created from the first response that needs them and then reused.
     * A later response reshows the first dialog, with its first message and its first download URL
     * captured in the button listener.
     */
    private AlertDialog forceDialog = null;
    private AlertDialog mDialog = null;
    private AlertDialog activityDialog = null;
    private ProgressDialog mProgressDialog = null;
    public static TextView redDot;
    private String token;
    private int userStatus;
    private TextView dotText;
    private WARetrofitService mRemoteService;
    public ImageView ivHome, ivCloseAd;
    private TextView tvHome;
    /**
     * isCheckHome, clickNum and isSartEnter decide whether a home-tab tap posts a refresh event;
     * see the home layout click listener for a trace. Leaving home for another tab resets clickNum
     * to 0 and isSartEnter to false.
     */
    private boolean isCheckHome = true;
    private int clickNum = 0;
    private boolean isSartEnter = true;
    public static int homePageIndex;

    public RadioButton rbHome;
    public RadioButton rbCompare;
    private WARetrofitService mRemoteServiceRedPackage;

    /**
     * Becomes true once the floating ad has been loaded, so a later tap on the home tab shows
     * mainAdLayout again. The close button sets it back to false.
     */
    private boolean showDialogAd = false;
    /**
     * Read from the launch intent. 0 makes onCreate check the home tab; any other value makes
     * onCreate route on jumpType and paramsBean instead.
     */
    private int enterType = 0;
    private ActivityInfoBean.DataBean.ActivitiesBean.ActivityParamsBean paramsBean = null;
    private WARetrofitService mRemoteService1;
    private String ipAddress;
    private String location;
    private LinearLayout mainAdLayout;
    public ImageView ivAdMain;
    /**
     * Looked up in SplashActivity.pCityListMap with the saved "locationCity" name. It is null when
     * the name is not a key of that map. It is sent with the popup-activity and start-page ad
     * requests.
     */
    private String cityId;

    /**
     * Only refresh types 2 and 3 change the home icon: type 2 sets the static icon with blue text,
     * and type 3 starts the frame animation. The HomeRefreshBean(1) this class posts also reaches
     * this handler, because postSticky delivers to registered subscribers too, but it matches
     * neither branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(final HomeRefreshBean homeRefreshBean) {
        if (homeRefreshBean.getRefreshType() == 2) {//普通图片
            ivHome.setImageResource(R.drawable.home);
            tvHome.setTextColor(getResources().getColor(R.color.order_blue));
        } else if (homeRefreshBean.getRefreshType() == 3) {//动画图片
            AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.home_bottom_icon_animlist);
            ivHome.setImageDrawable(animationDrawable);
            animationDrawable.start();
        }
    }

    /**
     * The order of steps matters. Views are bound before initCheckIds, which needs redDot. The
     * tabs and their listener are set up before any check call, and cityId is resolved before the
     * ad and version requests that send it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StyledDialog.init(this);
        setContentView(R.layout.activity_main);
        // Registration must come before any event is expected. It is paired with unregister in
        // onDestroy so a destroyed instance stops receiving events.
        EventBus.getDefault().register(this);
        MyLog.i("Address", "oaid=" + EquipmentUtil.getIdfa(this));
        MyLog.e("Address", "imei=" + EquipmentUtil.getIMEI());
        mainContext = this;

        mBottomTabLayout = findViewById(R.id.include);
        ivAdMain = findViewById(R.id.main_ad_iv);
        mainAdLayout = findViewById(R.id.main_ad_layout);
        ivCloseAd = findViewById(R.id.main_ad_close_iv);
        dotText = mBottomTabLayout.findViewById(R.id.num);
        redDot = mBottomTabLayout.findViewById(R.id.red_dot);
        rbCompare = mBottomTabLayout.findViewById(R.id.main_bottom_add_compare);
        rbHome = mBottomTabLayout.findViewById(R.id.main_bottom_tab_home);
        ivHome = mBottomTabLayout.findViewById(R.id.home_icon_iv);
        tvHome = mBottomTabLayout.findViewById(R.id.home_icon_tv);
        // enterType, jumpType and paramsBean are launch extras. paramsBean can be null, and every
        // jumpType branch below checks it first.
        enterType = getIntent().getIntExtra("enterType", 0);
        int jumpType = getIntent().getIntExtra("jumpType", 0);
        paramsBean = (ActivityInfoBean.DataBean.ActivitiesBean.ActivityParamsBean) getIntent().getSerializableExtra("paramsBean");
        // A missing "userStatus" preference reads as 0, which selects the consumer tab set and the
        // clickTabNum-based tab restore.
        userStatus = PreferencesUtils.getInt(this, "userStatus", 0);
        token = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        // Must run after redDot is bound. Otherwise the visibility calls inside would throw, and
        // the broad catch there would only log the error.
        initCheckIds();
        if (userStatus == 1) {
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_options).setVisibility(View.VISIBLE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_data).setVisibility(View.VISIBLE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_news).setVisibility(View.VISIBLE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_b_my).setVisibility(View.VISIBLE);

            // The badge shows the chat unread count and caps it at "99+". For example, 5 unread
            // shows "5", 150 shows "99+", and 0 hides the num view.
            if (EMClient.getInstance().chatManager().getUnreadMessageCount() > 0) {
                mBottomTabLayout.findViewById(R.id.num).setVisibility(View.VISIBLE);
                String unReadCount = String.valueOf(EMClient.getInstance().chatManager().getUnreadMessageCount());
                if (EMClient.getInstance().chatManager().getUnreadMessageCount() > 99) {
                    dotText.setText("99+");
                } else {
                    dotText.setText(String.valueOf(unReadCount));
                }
            } else {
                mBottomTabLayout.findViewById(R.id.num).setVisibility(View.GONE);
            }
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_home).setVisibility(View.GONE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_find_car).setVisibility(View.GONE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_dealers).setVisibility(View.GONE);
            mBottomTabLayout.findViewById(R.id.main_bottom_add_compare).setVisibility(View.GONE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_my).setVisibility(View.GONE);
        } else {
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_options).setVisibility(View.GONE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_data).setVisibility(View.GONE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_news).setVisibility(View.GONE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_b_my).setVisibility(View.GONE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_home).setVisibility(View.GONE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_find_car).setVisibility(View.VISIBLE);
            mBottomTabLayout.findViewById(R.id.main_bottom_add_compare).setVisibility(View.VISIBLE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_dealers).setVisibility(View.VISIBLE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_my).setVisibility(View.VISIBLE);
        }

        // Each checked tab replaces the container fragment through addFragment. The consumer tabs
        // also persist their index in "clickTabNum" (1 home, 2 find car, 3 compare, 4 dealers, 5
        // my), which onResume and onNewIntent read back. The four other tabs persist nothing.
        mBottomTabLayout.setOnCheckedChangeListener(new BottomTabLayout.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(BottomTabLayout group, RadioButton button) {
                // The token is re-read on every tab change because a login flow started from this
                // screen may have stored a new one since onCreate.
                token = SharePreferenceUtils.getFromGlobalSp(MainActivity.this, "loginToken", "");
                switch (button.getId()) {
                    case R.id.main_bottom_tab_home:
                        isCheckHome = true;
                        PreferencesUtils.putInt(MainActivity.this, "clickTabNum", 1);
                        addFragment(NewHomeFragment.class, R.id.fragment_container);
                        break;
                    case R.id.main_bottom_add_compare:
                        // Compare and dealers need a login token. Without one, the one-key login
                        // flow is started and no fragment is swapped in.
                        if (!TextUtils.isEmpty(token)) {
                            // Clearing the new-collection flag to "0" before initCheckIds makes
                            // that call hide the red dot and reload checkIds from storage.
                            SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "hsaNewCollectionCar", "0");
                            initCheckIds();
                            mainAdLayout.setVisibility(View.GONE);
                            clickNum = 0;
                            isCheckHome = false;
                            isSartEnter = false;
                            ivHome.setImageResource(R.drawable.home_bottom);
                            tvHome.setTextColor(MainActivity.this.getResources().getColor(R.color.color_d));
                            PreferencesUtils.putInt(MainActivity.this, "clickTabNum", 3);
                            addFragment(NewCollectionFragment.class, R.id.fragment_container);
                        } else {
                            OneKeyLoginUtils.oneKeyLogin(MainActivity.this, false, 1);
                        }
                        break;
                    case R.id.main_bottom_tab_dealers:
                        if (!TextUtils.isEmpty(token)) {
                            mainAdLayout.setVisibility(View.GONE);
                            clickNum = 0;
                            isCheckHome = false;
                            isSartEnter = false;
                            ivHome.setImageResource(R.drawable.home_bottom);
                            tvHome.setTextColor(MainActivity.this.getResources().getColor(R.color.color_d));
                            PreferencesUtils.putInt(MainActivity.this, "clickTabNum", 4);
                            addFragment(DealerFragment.class, R.id.fragment_container);
                        } else {
                            OneKeyLoginUtils.oneKeyLogin(MainActivity.this, false, 1);
                        }
                        break;
                    case R.id.main_bottom_tab_find_car:
                        mainAdLayout.setVisibility(View.GONE);
                        clickNum = 0;
                        isCheckHome = false;
                        isSartEnter = false;
                        ivHome.setImageResource(R.drawable.home_bottom);
                        tvHome.setTextColor(MainActivity.this.getResources().getColor(R.color.color_d));
                        PreferencesUtils.putInt(MainActivity.this, "clickTabNum", 2);
                        addFragment(FindCarNewFragment.class, R.id.fragment_container);
                        break;
                    case R.id.main_bottom_tab_my:
                        mainAdLayout.setVisibility(View.GONE);
                        clickNum = 0;
                        isCheckHome = false;
                        isSartEnter = false;
                        ivHome.setImageResource(R.drawable.home_bottom);
                        tvHome.setTextColor(MainActivity.this.getResources().getColor(R.color.color_d));
                        PreferencesUtils.putInt(MainActivity.this, "clickTabNum", 5);
                        addFragment(MyFragment.class, R.id.fragment_container);
                        break;
                    case R.id.main_bottom_tab_options:
                        addFragment(OptionsLibraryFragment.class, R.id.fragment_container);
                        break;
                    case R.id.main_bottom_tab_data:
                        addFragment(DataStatisticsFragment.class, R.id.fragment_container);
                        break;
                    case R.id.main_bottom_tab_news:
                        addFragment(ConversationListFragment.class, R.id.fragment_container);
                        break;
                    case R.id.main_bottom_tab_b_my:
                        addFragment(BMyFragment.class, R.id.fragment_container);
                        break;
                }
            }
        });

        // The home tab uses this layout click instead of the tab listener alone, so that repeat
        // taps on an already checked home tab still reach this code. CommonUtils.isClickable() can
        // reject a tap before any state changes.
        mBottomTabLayout.findViewById(R.id.main_bottom_tab_home_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!CommonUtils.isClickable()) {
                            return;
                        }
                        if (showDialogAd == true) {
                            mainAdLayout.setVisibility(View.VISIBLE);
                        }
                        mBottomTabLayout.check(R.id.main_bottom_tab_home);
                        isCheckHome = true;
                        ivHome.setImageResource(R.drawable.home);
                        tvHome.setTextColor(MainActivity.this.getResources().getColor(R.color.order_blue));
                        PreferencesUtils.putInt(MainActivity.this, "clickTabNum", 1);
                        addFragment(NewHomeFragment.class, R.id.fragment_container);
                        // Trace: at launch isSartEnter is true, so a home tap posts
                        // HomeRefreshBean(1). After a tap on find car, clickNum is 0 and
                        // isSartEnter is false, so the next home tap only raises clickNum to 1.
                        // Every home tap after that posts the refresh until another tab resets
                        // clickNum.
                        if (isCheckHome) {
                            if (isSartEnter) {
                                EventBus.getDefault().postSticky(new HomeRefreshBean(1));
                            } else {
                                if (clickNum != 0) {
                                    EventBus.getDefault().postSticky(new HomeRefreshBean(1));
                                } else {
                                    clickNum++;
                                }
                            }
                        }
                    }
                });
        // Ad-driven launch routing applies only to userStatus 0 with a non-zero enterType.
        // jumpType 2 opens the find-car tab with a brand and model filter, 3 a shop, 4 a car
        // detail, and 5 a text or video news detail chosen by newsType. A jumpType outside 2 to 5
        // checks no tab here, and onResume later checks the one stored in clickTabNum.
        if (userStatus == 0) {
            if (enterType == 0) {
                mBottomTabLayout.check(R.id.main_bottom_tab_home);
            } else {
                if (jumpType == 2) {
                    if (paramsBean != null) {
                        mainAdLayout.setVisibility(View.GONE);
                        Utils.setAdClickData(paramsBean.getAdId(), "car_list", "", 1, this);
                        mBottomTabLayout.check(R.id.main_bottom_tab_find_car);
                        ConditionEvent conditionEvent = new ConditionEvent();
                        conditionEvent.setBrand(paramsBean.getBrandName());
                        conditionEvent.setModel(paramsBean.getModelName());
                        conditionEvent.setType(1);//车品牌车型
                        // The event is posted sticky so the find-car fragment still receives the
                        // brand and model filter if it subscribes after this post.
                        EventBus.getDefault().postSticky(conditionEvent);
                    }
                } else if (jumpType == 3) {//展厅
                    if (paramsBean != null) {
                        Utils.setAdClickData(paramsBean.getAdId(), "shop_detail", paramsBean.getShopId(), 1, this);
                        Intent intent = new Intent(this, ShopInfoActivity.class);
                        intent.putExtra("shopId", paramsBean.getShopId());
                        startActivity(intent);
                    }
                } else if (jumpType == 4) {//车详情
                    if (paramsBean != null) {
                        Utils.setAdClickData(paramsBean.getAdId(), "car_detail", paramsBean.getProductId(), 1, this);
                        Intent intent = new Intent(this, NewVersionCarDetailActivity.class);
                        intent.putExtra("carId", paramsBean.getProductId());
                        startActivity(intent);
                    }
                } else if (jumpType == 5) {//资讯详情
                    if (paramsBean != null) {
                        Utils.setAdClickData(paramsBean.getAdId(), "info_detail", paramsBean.getNewsId(), 1, this);
                        if (paramsBean.getNewsType() == 1) {
                            startActivity(new Intent(MainActivity.this, InformationTextDetailActivity.class).putExtra("newsId", paramsBean.getNewsId()));
                        } else if (paramsBean.getNewsType() == 2) {
                            startActivity(new Intent(MainActivity.this, VideoDetailActivity.class).putExtra("newsId", paramsBean.getNewsId()));
                        }
                    }
                }
            }
        } else {
            mBottomTabLayout.check(R.id.main_bottom_tab_options);
        }

        // A "conflict" extra clears the stored user info before LogoutDialogActivity is shown.
        if (getIntent().getBooleanExtra("conflict", false)) {
            SharePreferenceUtils.clearUserInfo(MainActivity.this);
            startActivity(new Intent(this, LogoutDialogActivity.class));
        }

        // The default is an empty string, so the null check passes in practice. An empty or
        // unknown city name yields a null cityId from the map lookup.
        location = SharePreferenceUtils.getFromGlobalSp(this, "locationCity", "");
        if (location != null) {
            cityId = SplashActivity.pCityListMap.get(location);
        }


        // The results of this request are only written to preferences, so nothing on this screen
        // waits for it.
        updateStartPageAd();

        checkVersionUpdate();

        // The device info upload is retried on every onCreate until one upload gets response code
        // 0 and sets this flag.
        boolean isUpLoadDeviceInfo = SharePreferenceUtils.getFromGlobaBooleanSP(this, "uploadDeviceInfo");
        if (!isUpLoadDeviceInfo) {
            getClient();
        }

        // The "type" extra picks the detail screen: "1" text news, "2" video news, "3" car detail,
        // "4" shop. The "id" extra is forwarded as newsId, carId or shopId. Any other non-empty
        // type, or an empty one, opens nothing.
        if (getIntent() != null) {
            String type = getIntent().getStringExtra("type");
            String newsId = getIntent().getStringExtra("id");
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("1")) {
                    startActivity(new Intent(MainActivity.this, InformationTextDetailActivity.class).putExtra("newsId", newsId));
                } else if (type.equals("2")) {
                    startActivity(new Intent(MainActivity.this, VideoDetailActivity.class).putExtra("newsId", newsId));
                } else if (type.equals("3")) {
                    startActivity(new Intent(this, NewVersionCarDetailActivity.class).putExtra("carId", newsId));
                } else if (type.equals("4")) {
                    startActivity(new Intent(this, ShopInfoActivity.class).putExtra("shopId", newsId));
                }
            }
        }

        // The floating ad is clickable only after the right-activity response has stored
        // activityInfoBean with non-null data. adImgClick also reads getActivities(), which this
        // guard does not check.
        ivAdMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityInfoBean == null || activityInfoBean.getData() == null) {
                    return;
                }
                adImgClick(activityInfoBean);
            }
        });
        ivCloseAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainAdLayout != null) {
                    showDialogAd = false;
                    mainAdLayout.setVisibility(View.GONE);
                }
            }
        });

        // Three seconds after creation, a logged-out user gets the one-key login prompt, at most
        // twice across launches. Trace: closeNum 0 prompts and saves 1; the next launch prompts
        // and saves 2; from then on nothing is shown. The token field is read at the time this
        // runs, so a tab change before then may have refreshed it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int num = SharePreferenceUtils.getintFromGlobaSP(MainActivity.this, "closeNum");
                if (TextUtils.isEmpty(token) && num < 2) {
                    num++;
                    SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "closeNum", num);
                    OneKeyLoginUtils.oneKeyLogin(MainActivity.this, false, 0);
                }
            }
        }, 3 * 1000);
    }

    @Override
    protected boolean translucentStatusBar() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each focus change is forwarded as a MyOnWindowFocusChangedBean so subscribers can react
        // without overriding this callback.
        EventBus.getDefault().post(new MyOnWindowFocusChangedBean(hasFocus));

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * 检查Apk版本更新
     */
    private void checkVersionUpdate() {
        // The version request runs on an io thread and its result is handled on the main thread.
        // The response decides between an update dialog and the ad requests; the two never both
        // happen for one response.
        AppUtils.config();
        mRemoteService = DataServiceBrand.getService();
        mRemoteService.getVersionCode(AppUtils.getVersionName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Version>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final Version entity) {
                        // A non-zero code, missing data, or a null or empty download URL ends
                        // handling here, which also skips both ad requests.
                        if (entity == null || entity.code != 0) {
                            return;
                        }
                        if (entity.data == null) {
                            return;
                        }
                        if (entity.data.downloadUrl == null) {
                            return;
                        }
                        final Version.DataBean tbApkVersion = entity.data;
                        boolean forceUpdate = entity.data.forceUpdate;
                        boolean update = entity.data.update;
                        if (TextUtils.isEmpty(tbApkVersion.downloadUrl)) {
                            return;
                        }
                        Log.e("update ", "是否有更新：" + update);
                        // Returning while a download is running prevents a second dialog, and a
                        // second download, from starting on top of the first.
                        if (mIsDowloading) {
                            return;
                        }
                        if (update) {
                            // A forced update dialog cannot be cancelled by back or an outside tap
                            // and has no negative button, so downloading is the only exit it
                            // offers.
                            if (forceUpdate) {
                                AlertDialog.Builder forceBuilder = new AlertDialog.Builder(MainActivity.this);
                                forceBuilder.setCancelable(false);
                                forceBuilder.setTitle("发现新版本");
                                forceBuilder.setMessage(tbApkVersion.updateDescription)
                                        .setPositiveButton("马上下载", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                startSTORAGEWithCheck(new OnStoragePermissionListener() {
                                                    @Override
                                                    public void onSuccess() {
                                                        startUpload(tbApkVersion.downloadUrl);
                                                    }
                                                });
                                            }
                                        });
                                // The dialog is created once; isShowing prevents show being called
                                // again on a dialog that is already on screen.
                                if (forceDialog == null) {
                                    forceDialog = forceBuilder.create();
                                }
                                if (!forceDialog.isShowing()) {
                                    forceDialog.show();
                                }
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                builder.setCancelable(false);
                                builder.setTitle("发现新版本")
                                        .setMessage(tbApkVersion.updateDescription)
                                        .setPositiveButton("马上升级", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                startSTORAGEWithCheck(new OnStoragePermissionListener() {
                                                    @Override
                                                    public void onSuccess() {
                                                        startUpload(tbApkVersion.downloadUrl);
                                                    }
                                                });
                                            }
                                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                if (mDialog == null) {
                                    mDialog = builder.create();
                                }
                                if (!mDialog.isShowing()) {
                                    mDialog.show();
                                }
                            }
                        } else {
                            // Two independent requests run in the no-update branch: the right-side
                            // floating ad and the popup activity. Their responses may arrive in
                            // either order.
                            rightActivityShowing(new Observer<ActivityInfoBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(final ActivityInfoBean activityInfoBean) {
                                    if (activityInfoBean == null) {
                                        return;
                                    }
                                    if (activityInfoBean.getCode() == 0) {
                                        // The bean is stored whenever the code is 0, even when its
                                        // data is null. This is why the floating-ad click listener
                                        // checks getData() again.
                                        MainActivity.this.activityInfoBean = activityInfoBean;
                                        if (activityInfoBean.getData() == null || activityInfoBean.getData().getActivities() == null) {
                                            return;
                                        }
                                        showDialogAd = true;
                                        mainAdLayout.setVisibility(View.VISIBLE);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Glide.with(getApplicationContext())
                                                        .load(activityInfoBean.getData().getActivities().getPicUrl())
                                                        .into(MainActivity.this.ivAdMain);
                                            }
                                        });

                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                            // Holds the activity id that was last tapped in the popup, as a
                            // string. The popup is suppressed only when the current activity id
                            // matches it.
                            final String advertisementId = SharePreferenceUtils.getFromGlobalSp(MainActivity.this, "AdvertisementId", "");
                            if (advertisementId != null) {
                                activityShowing(new Observer<ActivityInfoBean>() {

                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(final ActivityInfoBean activityInfoBean) {
                                        if (activityInfoBean.getCode() == 0) {
                                            if (activityInfoBean.getData() == null || activityInfoBean.getData().getActivities() == null) {
                                                return;
                                            }
                                            // Example: the saved value is "12" and the server
                                            // returns activity id 12, so no dialog is shown. If
                                            // the server returns id 13, the popup appears again.
                                            if (advertisementId.equals(String.valueOf(activityInfoBean.getData().getActivities().getId()))) {
                                                return;
                                            }
                                            AlertDialog.Builder activityBuilder = new AlertDialog.Builder(MainActivity.this, R.style.TransparentDialog);
                                            activityBuilder.setCancelable(false);
                                            final View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.red_package, null, false);
                                            activityBuilder.setView(view);
                                            // A new dialog is built for every response, replacing
                                            // the reference held in activityDialog. The image and
                                            // close listeners dismiss whichever dialog that field
                                            // holds when they run.
                                            activityDialog = activityBuilder.create();
                                            if (activityDialog != null && !activityDialog.isShowing()) {
                                                activityDialog.show();
                                            }
                                            final ImageView img = view.findViewById(R.id.iv_activity);
                                            final ImageView closeButton = view.findViewById(R.id.iv_close);
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Glide.with(getApplicationContext())
                                                            .load(activityInfoBean.getData().getActivities().getPicUrl())
                                                            .into(img);
                                                }
                                            });
                                            // Only a tap on the image records the activity id.
                                            // Closing with the close button records nothing, so
                                            // the same popup returns on the next response.
                                            img.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    adImgClick(activityInfoBean);
                                                    SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "AdvertisementId", String.valueOf(activityInfoBean.getData().getActivities().getId()));
                                                    activityDialog.dismiss();
                                                }
                                            });
                                            closeButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    activityDialog.dismiss();
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The right-activity response with code 0 that was last received. It is read by the
     * floating-ad click listener.
     */
    private ActivityInfoBean activityInfoBean;

    /**
     * Expects getData() and getActivities() to be non-null. jumpType selects the target: 1 opens
     * AdActivity with the web URL and share fields, 2 the find-car tab filtered by brand and
     * model, 3 a shop, 4 a car detail, 5 a text or video news detail. Types 2 to 5 do nothing when
     * getParams() is null, and any other jumpType does nothing at all.
     */
    private void adImgClick(ActivityInfoBean entity) {
        final long id = entity.getData().getActivities().getId();
        final String url = entity.getData().getActivities().getUrl();
        final String shareUrl = entity.getData().getActivities().getShareUrl();
        final String title = entity.getData().getActivities().getTitle();
        final String description = entity.getData().getActivities().getContent();
        if (entity.getData().getActivities().getJumpType() == 1) {//跳h5
            Utils.setAdClickData("" + id, "ad_detail", id + "", 2, MainActivity.this);
            MainActivity.this.startActivity(new Intent(MainActivity.this, AdActivity.class)
                    .putExtra("adId", id + "")
                    .putExtra("adType", "dialog_ad")
                    .putExtra("ad_url", url)
                    .putExtra("shareUrl", shareUrl)
                    .putExtra("title", title)
                    .putExtra("description", description)
            );

        } else if (entity.getData().getActivities().getJumpType() == 2) {//车品牌车型
            // This branch swaps in FindCarNewFragment and resets the home-icon state like a manual
            // tab switch. It then posts the sticky filter so the fragment receives it after it
            // subscribes, and only then checks the find-car tab.
            if (entity.getData().getActivities().getParams() != null) {
                Utils.setAdClickData("" + id, "car_list", "", 2, this);
                clickNum = 0;
                isCheckHome = false;
                isSartEnter = false;
                ivHome.setImageResource(R.drawable.home_bottom);
                tvHome.setTextColor(MainActivity.this.getResources().getColor(R.color.color_d));
                PreferencesUtils.putInt(this, "clickTabNum", 2);
                addFragment(FindCarNewFragment.class, R.id.fragment_container);
                ConditionEvent conditionEvent = new ConditionEvent();
                conditionEvent.setBrand(entity.getData().getActivities().getParams().getBrandName());
                conditionEvent.setModel(entity.getData().getActivities().getParams().getModelName());
                conditionEvent.setType(1);
                EventBus.getDefault().postSticky(conditionEvent);
                mBottomTabLayout.check(R.id.main_bottom_tab_find_car);
            }
        } else if (entity.getData().getActivities().getJumpType() == 3) {//展厅
            if (entity.getData().getActivities().getParams() != null) {
                String shopId = entity.getData().getActivities().getParams().getShopId();
                Utils.setAdClickData("" + id, "shop_detail", shopId, 2, this);
                Intent intent = new Intent(this, ShopInfoActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
            }
        } else if (entity.getData().getActivities().getJumpType() == 4) {//车详情
            if (entity.getData().getActivities().getParams() != null) {
                String productId = entity.getData().getActivities().getParams().getProductId();
                Utils.setAdClickData("" + id, "car_detail", productId, 2, this);
                Intent intent = new Intent(this, NewVersionCarDetailActivity.class);
                intent.putExtra("carId", productId);
                startActivity(intent);
            }
        } else if (entity.getData().getActivities().getJumpType() == 5) {//资讯详情
            if (entity.getData().getActivities().getParams() != null) {
                String newsId = entity.getData().getActivities().getParams().getNewsId();
                Utils.setAdClickData("" + id, "info_detail", newsId, 2, this);
                if (entity.getData().getActivities().getParams().getNewsType() == 1) {
                    startActivity(new Intent(MainActivity.this, InformationTextDetailActivity.class).putExtra("newsId", newsId));
                } else if (entity.getData().getActivities().getParams().getNewsType() == 2) {
                    startActivity(new Intent(MainActivity.this, VideoDetailActivity.class).putExtra("newsId", newsId));
                }

            }
        }
    }

    /**
     * 发送设备信息
     */
    private void getClient() {
        // The outbound IP is fetched on a plain background thread. The request is then built on
        // the main thread, where ipAddress has already been assigned by that thread before it
        // posted back.
        mRemoteService1 = DataService.getService();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ipAddress = EquipmentUtil.getOutNetIP(MainActivity.this, 0);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRemoteService1.upLoadTouTiao(0, EquipmentUtil.getIMEI(), EquipmentUtil.getIdfa(MainActivity.this), EquipmentUtil.getMacAddress(), "", ipAddress, EquipmentUtil.getOpenUDID())
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(BaseBean baseBean) {
                                        Log.i("carListFail", "---msg：" + baseBean.getMsg());
                                        MyLog.i("Address", baseBean.getMsg());
                                        if (baseBean.getCode() == 0) {
                                            // Only code 0 marks the upload as done. Errors or
                                            // other codes leave the flag false, so the next
                                            // onCreate uploads again.
                                            SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "uploadDeviceInfo", true);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                });
            }
        }).start();
    }

    /**
     * Rebuilds checkIds from the stored compare-list JSON and sets the red dot from the
     * "hsaNewCollectionCar" flag. Any exception, such as malformed JSON, is logged, and the rest
     * of the method is skipped, including the red-dot update.
     */
    private void initCheckIds() {
        try {
            boolean isFirstInit = SharePreferenceUtils.getFromGlobaBooleanSP(this, "firstInit");
            // On the very first run the stored compare list is reset to empty and "firstInit" is
            // set. checkIds is left as it is on that run.
            if (!isFirstInit) {
                SharePreferenceUtils.saveToGlobalSp(this, "compareCarList", "");
                SharePreferenceUtils.saveToGlobalSp(this, "firstInit", true);
            } else {
                String jsonVerifyCodeBean = SharePreferenceUtils.getFromGlobalSp(this, "compareCarList", "");
                // An empty stored string leaves checkIds unchanged, because the clear below runs
                // only when there is JSON to parse.
                if (!TextUtils.isEmpty(jsonVerifyCodeBean)) {
                    CompareCarListBean mCompareCarListBean = new Gson().fromJson(jsonVerifyCodeBean, CompareCarListBean.class);
                    List<CompareCarListBean.DataBean> compareCarListBeans;
                    // A parsed list with null data is treated as empty, so checkIds ends up
                    // cleared rather than holding stale ids.
                    if (mCompareCarListBean.getData() == null) {
                        compareCarListBeans = new ArrayList<>();
                    } else {
                        compareCarListBeans = mCompareCarListBean.getData();
                    }
                    checkIds.clear();
                    for (int i = 0; i < compareCarListBeans.size(); i++) {
                        checkIds.add(compareCarListBeans.get(i).getId());
                    }
                }
            }
            String isHasNewCollectionCarJson = SharePreferenceUtils.getFromGlobalSp(this, "hsaNewCollectionCar", "");
            // The red dot is visible only when the flag is exactly "1" and a login token exists.
            // Any other flag value, or a missing token, makes it INVISIBLE, so the bar layout
            // keeps its space.
            if (!TextUtils.isEmpty(isHasNewCollectionCarJson) && isHasNewCollectionCarJson.equals("1")) {
                token = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
                if (!TextUtils.isEmpty(token)) {
                    redDot.setVisibility(View.VISIBLE);
                } else {
                    redDot.setVisibility(View.INVISIBLE);
                }
            } else {
                redDot.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            Log.e("exception", "数据有误");
        }
    }

    /**
     * Caches the start-page ad in global preferences under the start_page_* keys. Code 0 with
     * activities saves every field. Code 0 with null data resets every key to empty or 0. Code 0
     * with data but null activities, a non-zero code, or an error changes nothing.
     */
    private void updateStartPageAd() {
        startPageActivityShowing(new Observer<ActivityInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ActivityInfoBean activityInfoBean) {
                if (activityInfoBean.getCode() == 0) {
                    if (activityInfoBean.getData() != null) {
                        if (activityInfoBean.getData().getActivities() != null) {
                            long id = activityInfoBean.getData().getActivities().getId();
                            String url = activityInfoBean.getData().getActivities().getUrl();
                            String picUrl = activityInfoBean.getData().getActivities().getPicUrl();
                            String shareUrl = activityInfoBean.getData().getActivities().getShareUrl();
                            String title = activityInfoBean.getData().getActivities().getTitle();
                            String content = activityInfoBean.getData().getActivities().getContent();
                            int isJump = activityInfoBean.getData().getActivities().getIsJump();
                            int jumpType = activityInfoBean.getData().getActivities().getJumpType();
                            ActivityInfoBean.DataBean.ActivitiesBean.ActivityParamsBean params = activityInfoBean.getData().getActivities().getParams();
                            Gson gson = new Gson();
                            // The params object is stored as a Gson JSON string, because a
                            // preference can hold only simple values.
                            String s = gson.toJson(params);
                            SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "start_page_ad_id", id + "");
                            SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "start_page_ad_url", url);
                            SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "start_page_pic_url", picUrl);
                            SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "start_page_share_url", shareUrl);
                            SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "start_page_title", title);
                            SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "start_page_des", content);
                            SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "start_page_isjump", isJump);
                            SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "start_page_jump_type", jumpType);
                            SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "start_page_params_str", s);
                        }
                    } else {
                        SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "start_page_ad_id", "");
                        SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "start_page_ad_url", "");
                        SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "start_page_pic_url", "");
                        SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "start_page_share_url", "");
                        SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "start_page_title", "");
                        SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "start_page_des", "");
                        SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "start_page_isjump", 0);
                        SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "start_page_jump_type", 0);
                        SharePreferenceUtils.saveToGlobalSp(MainActivity.this, "start_page_params_str", "");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Refreshes the unread badge for userStatus 1, then, for userStatus 0 only, re-checks the tab
     * saved in clickTabNum. Since this runs after onCreate, it also decides the visible tab for
     * launches that checked none.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The badge uses the same 99+ cap as onCreate. It is hidden for any userStatus other than
        // 1.
        if (userStatus == 1 && EMClient.getInstance().chatManager().getUnreadMessageCount() > 0) {
            mBottomTabLayout.findViewById(R.id.num).setVisibility(View.VISIBLE);
            String unReadCount = String.valueOf(EMClient.getInstance().chatManager().getUnreadMessageCount());
            dotText.setText(EMClient.getInstance().chatManager().getUnreadMessageCount() > 99 ? "99+" : unReadCount);
        } else {
            mBottomTabLayout.findViewById(R.id.num).setVisibility(View.GONE);
        }

        EMClient.getInstance().chatManager().getUnreadMessageCount();

        token = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        // Users with any userStatus other than 0 keep whatever tab is already checked, because
        // clickTabNum is written only by the consumer tabs.
        if (userStatus != 0) {
            return;
        }
        // 0 (never saved) and 1 both mean home. An unknown stored value checks no tab.
        int ClickNum = PreferencesUtils.getInt(this, "clickTabNum", 0);
        if (ClickNum == 0 || ClickNum == 1) {
            mBottomTabLayout.check(R.id.main_bottom_tab_home);
        } else if (ClickNum == 2) {
            mBottomTabLayout.check(R.id.main_bottom_tab_find_car);
        } else if (ClickNum == 3) {
            mBottomTabLayout.check(R.id.main_bottom_add_compare);
        } else if (ClickNum == 4) {
            mBottomTabLayout.check(R.id.main_bottom_tab_dealers);
        } else if (ClickNum == 5) {
            mBottomTabLayout.check(R.id.main_bottom_tab_my);
        }
    }

    /**
     * Downloads the APK to the path from AppUtils.getSaveFilePath and shows a horizontal progress
     * dialog in whole megabytes, then starts installation when the download finishes. The progress
     * dialog is created once and reused for later downloads.
     */
    public void startUpload(final String downloadUrl) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }

        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMessage("正在下载新版本");
        mProgressDialog.setCancelable(false);
        // The two placeholders are filled with the current progress and the max, both in megabytes
        // as set below.
        mProgressDialog.setProgressNumberFormat("%1d MB/%2d MB");

        final String fileSavePath = AppUtils.getSaveFilePath(downloadUrl);
        try {
            HTTPCaller.getInstance().downloadFile(downloadUrl, fileSavePath, null, new ProgressUIListener() {
                @Override
                public void onUIProgressStart(long totalBytes) {
                    // Integer division by 1048576 (bytes per MB) truncates. For example,
                    // 25,000,000 bytes gives a max of 23, and a file under 1 MB gives a max of 0.
                    mProgressDialog.setMax((int) (totalBytes / 1048576));
                    mProgressDialog.show();
                    mIsDowloading = true;
                }

                @Override
                public void onUIProgressChanged(long numBytes, long totalBytes, float percent, float speed) {
                    mProgressDialog.setProgress((int) (numBytes / 1048576));
                }

                @Override
                public void onUIProgressFinish() {
                    mProgressDialog.dismiss();
                    // Installation starts before the flag is cleared, so no new version dialog can
                    // begin another download in between.
                    installProcess(fileSavePath);
                    mIsDowloading = false;
                }
            });
        } catch (Exception e) {
            Log.e("error", "下载安装包错误");
            Toast.makeText(this, "下载安装包错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On Android 8.0 (API 26) and above, installing needs the unknown-sources permission. When it
     * is missing, a dialog explains this, and its confirm button calls openAPK anyway. Below API
     * 26, the APK is opened directly.
     */
    private void installProcess(final String fileSavePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                AppUtils.openAPK(this, fileSavePath);
            } else {
                final CommonDialog dialog = new CommonDialog(this, "提示", "安装应用需要打开未知来源权限，请去设置中开启权限", "确定");
                dialog.setConfirmListener(new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        AppUtils.openAPK(MainActivity.this, fileSavePath);
                    }
                });
                dialog.show();
            }
        } else {
            AppUtils.openAPK(this, fileSavePath);
        }
    }


    /**
     * Handles a new intent delivered to the existing instance. It re-reads userStatus, refreshes
     * the badge and the tab set, restores the tab, then routes a conflict logout, a find-car
     * filter, or a type/id detail link.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls see these extras instead of
        // the launch intent's.
        setIntent(intent);
        userStatus = PreferencesUtils.getInt(this, "userStatus", 0);
        if (userStatus == 1) {
            if (EMClient.getInstance().chatManager().getUnreadMessageCount() > 0) {
                mBottomTabLayout.findViewById(R.id.num).setVisibility(View.VISIBLE);
                String unReadCount = String.valueOf(EMClient.getInstance().chatManager().getUnreadMessageCount());
                if (EMClient.getInstance().chatManager().getUnreadMessageCount() > 99) {
                    dotText.setText("99+");
                } else {
                    dotText.setText(String.valueOf(unReadCount));
                }
            } else {
                mBottomTabLayout.findViewById(R.id.num).setVisibility(View.GONE);
            }
            // Posted only for userStatus 1, after the badge is refreshed.
            EventBus.getDefault().post(new SaleManBean());
        }

        if (userStatus == 1) {
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_options).setVisibility(View.VISIBLE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_data).setVisibility(View.VISIBLE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_news).setVisibility(View.VISIBLE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_b_my).setVisibility(View.VISIBLE);

            mBottomTabLayout.findViewById(R.id.main_bottom_tab_home).setVisibility(View.GONE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_find_car).setVisibility(View.GONE);
            mBottomTabLayout.findViewById(R.id.main_bottom_add_compare).setVisibility(View.GONE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_dealers).setVisibility(View.GONE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_my).setVisibility(View.GONE);
        } else {
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_options).setVisibility(View.GONE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_data).setVisibility(View.GONE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_news).setVisibility(View.GONE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_b_my).setVisibility(View.GONE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_home).setVisibility(View.GONE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_find_car).setVisibility(View.VISIBLE);
            mBottomTabLayout.findViewById(R.id.main_bottom_add_compare).setVisibility(View.VISIBLE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_dealers).setVisibility(View.VISIBLE);
            mBottomTabLayout.findViewById(R.id.main_bottom_tab_my).setVisibility(View.VISIBLE);
        }

        // This is the same clickTabNum mapping as onResume. Users with any other userStatus are
        // sent to the options tab.
        if (userStatus == 0) {
            int ClickNum = PreferencesUtils.getInt(this, "clickTabNum", 0);
            if (ClickNum == 0 || ClickNum == 1) {
                mBottomTabLayout.check(R.id.main_bottom_tab_home);
            } else if (ClickNum == 2) {
                mBottomTabLayout.check(R.id.main_bottom_tab_find_car);
            } else if (ClickNum == 3) {
                mBottomTabLayout.check(R.id.main_bottom_add_compare);
            } else if (ClickNum == 4) {
                mBottomTabLayout.check(R.id.main_bottom_tab_dealers);
            } else if (ClickNum == 5) {
                mBottomTabLayout.check(R.id.main_bottom_tab_my);
            }
        } else {
            mBottomTabLayout.check(R.id.main_bottom_tab_options);
        }

        if (intent.getBooleanExtra("conflict", false)) {
            startActivity(new Intent(this, LogoutDialogActivity.class));
        }

        // A find-car request ends handling here. Any type/id detail extras in the same intent are
        // ignored, and "locationCity" is not re-read.
        if (intent.getBooleanExtra("isSelectFindCar", false)) {
            String brand = intent.getStringExtra("brand");
            String model = intent.getStringExtra("model");
            mBottomTabLayout.check(R.id.main_bottom_tab_find_car);
            ConditionEvent conditionEvent = new ConditionEvent();
            conditionEvent.setType(1);//车品牌车型
            conditionEvent.setBrand(brand);
            conditionEvent.setModel(model);
            EventBus.getDefault().postSticky(conditionEvent);
            return;
        }

        if (intent != null) {
            String type = intent.getStringExtra("type");
            String newsId = intent.getStringExtra("id");
            MyLog.e("webInfo", "onNewIntent   type=  " + type + "   newsId = " + newsId);
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("1")) {
                    startActivity(new Intent(MainActivity.this, InformationTextDetailActivity.class).putExtra("newsId", newsId));
                } else if (type.equals("2")) {
                    startActivity(new Intent(MainActivity.this, VideoDetailActivity.class).putExtra("newsId", newsId));
                } else if (type.equals("3")) {
                    startActivity(new Intent(this, NewVersionCarDetailActivity.class).putExtra("carId", newsId));
                } else if (type.equals("4")) {
                    startActivity(new Intent(this, ShopInfoActivity.class).putExtra("shopId", newsId));
                }
            }
        }

        location = SharePreferenceUtils.getFromGlobalSp(this, "locationCity", "");
    }

    /**
     * Fired when the unread count may have changed. It uses the same rule as onResume: visible
     * with a 99+ cap only for userStatus 1 and a count above 0, hidden otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(UpdateUnReadNum event) {
        if (userStatus == 1 && EMClient.getInstance().chatManager().getUnreadMessageCount() > 0) {
            mBottomTabLayout.findViewById(R.id.num).setVisibility(View.VISIBLE);
            String unReadCount = String.valueOf(EMClient.getInstance().chatManager().getUnreadMessageCount());
            if (EMClient.getInstance().chatManager().getUnreadMessageCount() > 99) {
                dotText.setText("99+");
            } else {
                dotText.setText(String.valueOf(unReadCount));
            }
        } else {
            mBottomTabLayout.findViewById(R.id.num).setVisibility(View.GONE);
        }
    }

    /**
     * Type 1 reloads checkIds and the red dot from preferences; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCollectionList(RefreshUiEntity entity) {
        if (entity.getType() == 1) {
            initCheckIds();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkToFind(CheckToFindCarBean bean) {
        MyLog.e("checkIds=", "checkToFind=========");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reCheckLocation(ReCheckLocationBean bean) {//重新定位
        Log.e("sssss", "----首页重新定位----");
    }

    /**
     * 处理首页搜索栏输入跳转事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reCheckLocation(SearchConditionBean bean) {
        // Type 2 only switches to the dealers tab. Every other type switches to find car and
        // forwards the keyword, brand, model and the type itself as a sticky ConditionEvent.
        if (bean != null) {
            //2：经销商
            if (bean.getType() == 2) {
                mBottomTabLayout.check(R.id.main_bottom_tab_dealers);
            } else {
                mBottomTabLayout.check(R.id.main_bottom_tab_find_car);
                ConditionEvent conditionEvent = new ConditionEvent();
                conditionEvent.setText(bean.getKeyword());
                conditionEvent.setBrand(bean.getBrand());
                conditionEvent.setModel(bean.getModel());
                conditionEvent.setType(bean.getType());
                EventBus.getDefault().postSticky(conditionEvent);
            }
        }
    }

    /**
     * Branches on resultCode, not requestCode. Each code is a contract with the screen that
     * returned it, so any new result code a child returns needs a case here. Unknown codes only
     * log.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets every result first, whatever the code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 1:
                mBottomTabLayout.check(R.id.main_bottom_tab_find_car);
                if (data != null) {
                    ConditionEvent conditionEvent = new ConditionEvent();
                    conditionEvent.setText(data.getStringExtra("keyword"));
                    conditionEvent.setBrand(data.getStringExtra("brand"));
                    conditionEvent.setModel(data.getStringExtra("model"));
                    // When the caller omits "type", 7 is used as the condition type.
                    conditionEvent.setType(data.getIntExtra("type", 7));
                    EventBus.getDefault().postSticky(conditionEvent);
                }
                break;
            // 100 and RESULT_OK (-1) share one branch: carType and series become the brand and
            // model of a type-1 filter. Nothing happens when data is null.
            case 100:
            case RESULT_OK:
                if (data != null) {
                    ConditionEvent conditionEvent = new ConditionEvent();
                    conditionEvent.setType(1);//车品牌车型
                    conditionEvent.setBrand(data.getStringExtra("carType"));
                    conditionEvent.setModel(data.getStringExtra("series"));
                    mBottomTabLayout.check(R.id.main_bottom_tab_find_car);
                    EventBus.getDefault().postSticky(conditionEvent);
                }

                break;
            // Result 2 posts a filter that carries only type 2, with no brand, model or text.
            case 2:
                mBottomTabLayout.check(R.id.main_bottom_tab_find_car);
                ConditionEvent conditionEvent = new ConditionEvent();
                conditionEvent.setType(2);//经销商
                EventBus.getDefault().postSticky(conditionEvent);
                break;
            case 3:
                mBottomTabLayout.check(R.id.main_bottom_tab_dealers);
                break;
            case 8:
                addFragment(MyFragment.class, R.id.fragment_container);
                mBottomTabLayout.check(R.id.main_bottom_tab_my);
                break;
            // When enterNum is 1, FindCarNewFragment is added and the full filter set is posted as
            // a sticky SelectActionBean without checking the find-car tab. Otherwise only the tab
            // is checked. A null data does nothing.
            case 10003:
                if (data != null) {
                    if (data.getIntExtra("enterNum", 0) == 1) {
                        PreferencesUtils.putInt(this, "clickTabNum", 2);
                        addFragment(FindCarNewFragment.class, R.id.fragment_container);

                        SelectActionBean selectActionBean = new SelectActionBean();
                        selectActionBean.setBrandName(data.getStringExtra("brandName"));
                        selectActionBean.setTypeName(data.getStringExtra("modelName"));
                        selectActionBean.setMin(data.getStringExtra("min"));
                        selectActionBean.setMax(data.getStringExtra("max"));
                        selectActionBean.setPriceStr(data.getStringExtra("priceStr"));
                        selectActionBean.setMinDisplacement(data.getStringExtra("minDisplacement"));
                        selectActionBean.setMaxDisplacement(data.getStringExtra("maxDisplacement"));
                        selectActionBean.setDisplacement(data.getStringExtra("displacement"));
                        selectActionBean.setArea(data.getStringExtra("areaStr"));
                        selectActionBean.setAreaType(data.getIntExtra("areaType", 0));
                        selectActionBean.setLight(data.getIntExtra("light", 0));
                        selectActionBean.setLightStr(data.getStringExtra("lightStr"));

                        selectActionBean.setVehicles(data.getStringArrayListExtra("vehicles"));
                        selectActionBean.setCarTypes(data.getStringArrayListExtra("carTypes"));
                        selectActionBean.setColors(data.getStringArrayListExtra("colors"));
                        selectActionBean.setConfigs(data.getStringArrayListExtra("configs"));
                        selectActionBean.setTransmissionType(data.getStringArrayListExtra("transmissionType"));
                        selectActionBean.setEmissionStandard(data.getStringArrayListExtra("emissionStandard"));
                        selectActionBean.setFuelType(data.getStringArrayListExtra("fuelType"));
                        selectActionBean.setAirIntakeForm(data.getStringArrayListExtra("airIntakeForm"));
                        selectActionBean.setDrivingMode(data.getStringArrayListExtra("drivingMode"));
                        selectActionBean.setSeatNum(data.getStringArrayListExtra("seatNum"));
                        selectActionBean.setCylinderNum(data.getStringArrayListExtra("cylinderNum"));
                        EventBus.getDefault().postSticky(selectActionBean);
                    } else {
                        mBottomTabLayout.check(R.id.main_bottom_tab_find_car);
                    }
                }
                break;
            default:
                MyLog.e("onActivityResult", "default");
                break;
        }
    }

    /**
     * Unregistering here matches the register in onCreate, so events stop reaching a destroyed
     * instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back is always consumed and handled by clickTwoExit. Every other key returns false and is
     * left to default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            clickTwoExit();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 退出应用程序，两次点击。
     */
    private void clickTwoExit() {
        // Trace: the first back press shows the exit hint and opens a 1000 ms window. A second
        // press inside that window calls the application's exit. After the window closes, the next
        // press starts over.
        if (!mFlag) {
            mFlag = true;
            Toast.makeText(this, R.string.text_main_exit, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFlag = false;
                }
            }, 1000);
        } else {
            MyApplication.getInstance().exit();
        }
    }

    /**
     * activityShowing, rightActivityShowing and startPageActivityShowing each fetch a fresh
     * service from HttpUtlis and run the request on an io thread. The caller's observer receives
     * the result on the main thread.
     */
    private void activityShowing(Observer<ActivityInfoBean> observer) {
        mRemoteServiceRedPackage = HttpUtlis.getService();
        mRemoteServiceRedPackage.getActivityInfo(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void rightActivityShowing(Observer<ActivityInfoBean> observer) {
        mRemoteServiceRedPackage = HttpUtlis.getService();
        mRemoteServiceRedPackage.getRightActivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void startPageActivityShowing(Observer<ActivityInfoBean> observer) {
        mRemoteServiceRedPackage = HttpUtlis.getService();
        mRemoteServiceRedPackage.getStartPageActivityInfo(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * An alternative update path built on an AppUtils instance. Both install callbacks record the
     * saved APK path in mInstallPath and open it, and the permission callback records the download
     * path in mDownloadPath before starting the download.
     */
    public void updateVersion() {
        if (mUtils == null) {
            mUtils = new AppUtils();
        }

        mUtils.checkVersionc(this,
                false,
                new AppUtils.Install4ApiO() {
                    @Override
                    public void onApiO(String savePath) {
                        mInstallPath = savePath;
                        AppUtils.openAPK(MainActivity.this, mInstallPath);
                    }
                },
                new AppUtils.CheckPermission() {
                    @Override
                    public void onCheckListener(final String path, final AppUtils.Install4ApiO onApiOListener) {
                        mDownloadPath = path;
                        mUtils.startUpload(
                                MainActivity.this,
                                path,
                                new AppUtils.Install4ApiO() {
                                    @Override
                                    public void onApiO(String savePath) {
                                        mInstallPath = savePath;
                                        AppUtils.openAPK(MainActivity.this, mInstallPath);
                                    }
                                });
                    }
                }
        );
    }

}
