/*
 * Runs a car search screen: every filter the user sets is held both in fields (brand, series, min,
 * max, keyword, sort, radius, isDynamics) and in the static lists vehicles, checkCaerList,
 * checkColorList and checkConfigList, and is mirrored as typed Condition tags in conditionList.
 * Filters arrive from the four drop-down panels, the vehicle popup, EventBus events and activity
 * results; most of these paths call refreshFirstPage and then getFindCatData, which sends
 * everything to FindCarPresenter.findCar. The reply comes back in findCarSuccess, which fills
 * either productList or recommendCarList according to resultType and isRefresh, and the two
 * RecyclerView adapters hold those same list objects. Many paths first check locationCity: when it
 * is empty, the results area is hidden and a go-to-settings view is shown in its place. Tag types
 * used throughout are 0 discount, 1 brand/series, 2 price, 3 vehicle model, 4 car type, 5 colour,
 * 6 config and 7 keyword.
 */
package com.evvelia.kww.fragment.findcar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.util.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.AllVehicleAdapter;
import com.evvelia.kww.adapter.BranAdapter;
import com.evvelia.kww.adapter.CarPriceConditionAdapter;
import com.evvelia.kww.adapter.FindCarAdapter;
import com.evvelia.kww.adapter.FindCarColorAdapterItem;
import com.evvelia.kww.adapter.FindCarConfigAdapterItem;
import com.evvelia.kww.adapter.FindCarGridViewAdapter;
import com.evvelia.kww.adapter.FindCarRecyclerViewaAdapter2;
import com.evvelia.kww.adapter.NewFindCarAdapter;
import com.evvelia.kww.adapter.RecommendBrandAdapter;
import com.evvelia.kww.adapter.SearchRecommendCarAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.chat.activity.ConversationListActivity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.CarConditionParamEntity;
import com.evvelia.kww.data.source.entity.CarNumEntity;
import com.evvelia.kww.data.source.entity.Condition;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.Generalize;
import com.evvelia.kww.data.source.entity.GetBrand;
import com.evvelia.kww.data.source.entity.MyProductEntity;
import com.evvelia.kww.data.source.entity.SeekSeriesModel;
import com.evvelia.kww.data.source.entity.SeekSeriesModelTypeColor;
import com.evvelia.kww.data.source.entity.VehicleListEntity;
import com.evvelia.kww.data.source.event.KeyWordSearchBean;
import com.evvelia.kww.data.source.event.RefreshCheckListBean;
import com.evvelia.kww.data.source.event.UpdateRadius;
import com.evvelia.kww.data.source.event.UpdateUnReadNum;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.event.ConditionEvent;
import com.evvelia.kww.event.LocationCity;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.dealer.location.LocationCityActivity;
import com.evvelia.kww.fragment.dealer.search.WholeSearchActivity;
import com.evvelia.kww.fragment.findcar.carseries.ModelListActivity;
import com.evvelia.kww.fragment.findcar.wishlist.WishListActivity;
import com.evvelia.kww.fragment.home.compare.CompareListActivity;
import com.evvelia.kww.fragment.home.compare.bean.CompareCarListBean;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.home.details.leaveword.LeaveMessageActivity;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.fragment.my.comment.EventBean;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.AnimationUtil;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.MyStatuBarUtils;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.StatusBarUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.utils.Utils;
import com.evvelia.kww.view.LinearDividerDecoration;
import com.evvelia.kww.view.LoadingPage;
import com.evvelia.kww.view.MyGridView;
import com.evvelia.kww.view.MySlideSeekBar;
import com.evvelia.kww.view.TagContainerLayout;
import com.evvelia.kww.view.TitleItemDecoration;
import com.yyydjk.library.DropDownMenu;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 寻找汽车
 */
public class FindCarFragment extends BaseFragment
        implements FindCarContract.IFindCarView, View.OnClickListener
        , SearchRecommendCarAdapter.onItemClickListener,
        NewFindCarAdapter.onItemClickListener,
        FindCarConfigAdapterItem.onItemClickListener, LoadingPage.OnReloadCallBack
        , CarPriceConditionAdapter.OnPriceCheckedListener, TagContainerLayout.OnConditionClickListener {
    /**
     * Request code for ModelListActivity, started from the brand list in initBrandList;
     * onActivityResult matches on it to read the "series" and "carType" extras.
     */
    private static final int carSeriesRequestCode = 16;
    /**
     * Static flag that onCreateView sets to true; because it is static, it is shared by every
     * instance and outlives this fragment.
     */
    public static boolean init;
    Unbinder unbinder;
    /**
     * Horizontal strip of the active condition tags, drawn by FindCarRecyclerViewaAdapter2 over
     * the same conditionList object.
     */
    @BindView(R.id.find_car_recyclerView)
    RecyclerView findCarRecyclerView;
    @BindView(R.id.img_dingwei)
    ImageView img_dingwei;
    /**
     * Shows recommendCarList, the fallback list used when a response has resultType 1.
     */
    @BindView(R.id.find_car_xrecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Shows productList, the direct result list used when a response has resultType 0.
     */
    @BindView(R.id.search_car_xrecyclerView)
    RecyclerView searchCarRecyclerView;
    /**
     * Shows the stored city, or 定位失败 when none is stored; tapping it opens LocationCityActivity
     * with request code 1.
     */
    @BindView(R.id.find_car_address)
    TextView findCarAddress;
    @BindView(R.id.btn_dream)
    TextView btnDream;
    @BindView(R.id.find_car_seek)
    Button findCarSeek;
    @BindView(R.id.find_car_s_head_ll)
    ConstraintLayout findCarHeadView;
    /**
     * Hosts the four panels (sort, brand, price, more) built in initView, in the same order as the
     * tab titles.
     */
    @BindView(R.id.find_car_select_dropDownMenu)
    DropDownMenu findCarSelectDropDownMenu;
    @BindView(R.id.head_search_rr)
    LinearLayout layout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Shown in place of llContent and the drop-down whenever locationCity is empty.
     */
    @BindView(R.id.ll_go_setting_view)
    LinearLayout llGoSettingView;
    @BindView(R.id.ll_v)
    LinearLayout llV;
    /**
     * Pull-to-refresh resets page to 1, and load-more increments it; findCarSuccess and
     * findCarFail finish both indicators.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.relative)
    RelativeLayout relative;
    /**
     * Shows either the server message, the empty-list text or the offline state, depending on
     * which path hid llContent.
     */
    @BindView(R.id.tips)
    TextView tipsView;
    //特惠筛选按钮
    private CheckBox find_car_ok;
    private Button chakan;
    private RadioButton rbNotAgreePlus;
    private RadioButton rbNoCare;
    private RadioButton rbAgreePlus;
    private RadioButton find_car_shop_s;
    private RadioButton find_car_shop_zonghe;
    private RadioButton find_car_shop_jinkou;
    @BindView(R.id.imageView14)
    ImageView imageView14;
    @BindView(R.id.textView26)
    TextView textView26;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.ll_recommend_brand)
    LinearLayout llRecommendBrand;
    @BindView(R.id.rc_recommend_brand)
    RecyclerView rcRecommendBrand;
    @BindView(R.id.rl_dream_btn)
    RelativeLayout rlDreamBtn;
    @BindView(R.id.rl_dream_btn_bottom)
    RelativeLayout rlDreamBtnBottom;
    /**
     * Banner that shows the match count on a first-page direct result; onHiddenChanged hides it.
     */
    @BindView(R.id.tv_find_num)
    TextView tvFindNum;
    /**
     * Empty means no city is stored; UI paths check it before searching, and getFindCatData
     * assigns 北京市 to this field when it is empty.
     */
    private String locationCity;
    /**
     * Re-read from preferences on every search; when it differs from locationCity, the search is
     * sent without coordinates.
     */
    private String currentCity;
    private String area;
    private String token;
    private String loginToken;
    private LinearLayoutManager linearLayoutManagerRecyclerView;
    /**
     * 车辆类型适配器
     */
    private FindCarGridViewAdapter mFindCarGridViewAdapter;
    /**
     * 车身颜色
     */
    private FindCarColorAdapterItem mFindCarColorAdapterItem;
    /**
     * 车型级别
     */
    private RecyclerView find_car_gridView;
    /**
     * 车身颜色
     */
    private RecyclerView find_car_color_gridView;
    /**
     * 数据
     */
    private List<SeekSeriesModelTypeColor.DataBean.CarTypeListBean> checkedList = new ArrayList<>();
    /**
     * Flattened A-to-Z brand list; BranAdapter and TitleItemDecoration both receive this same
     * object, so setData refills it in place instead of replacing it.
     */
    private List<GetBrand.DataBean.SortBean> dataBrand = new ArrayList<>();
    /**
     * Static list of the selected vehicle model names that back the type-3 tags; being static, it
     * keeps its contents across fragment instances.
     */
    public static List<String> vehicles = new ArrayList<>();

    /**
     * Static list of selected colours; the "more" panel's confirm button turns each entry into a
     * type-5 tag.
     */
    public static List<String> checkColorList = new ArrayList<>();

    /**
     * Static list of selected car types; each entry becomes a type-4 tag on confirm, and
     * ConditionEvent type 4 adds to it directly.
     */
    public static List<String> checkCaerList = new ArrayList<>();

    /**
     * Static list of selected config options; however many entries it has, confirm shows them as a
     * single type-6 tag.
     */
    public static List<String> checkConfigList = new ArrayList<>();

    private DecimalFormat df = new DecimalFormat("0");
    private Boolean showShadow = true;
    private View dissmiss;
    /**
     * Payload of the most recent successful findCar response.
     */
    private FindCarEntity.DataBean data;
    /**
     * Direct results; after a refresh, only one of productList and recommendCarList holds items,
     * because each resultType branch clears both lists.
     */
    private List<FindCarEntity.DataBean.ProductListBean> productList = new ArrayList<>();
    /**
     * Fallback results shown with the recommended-shop strip; the adapter built in initView keeps
     * this reference, so the field is only cleared and refilled, never reassigned.
     */
    private List<FindCarEntity.DataBean.ProductListBean> recommendCarList = new ArrayList<>();
    /**
     * "0" while the discount checkbox is checked and null otherwise; it is passed unchanged to
     * findCar.
     */
    String isDynamics = null;
    int sort = 0;//0：智能排序；1：最新上架；2：价格最低；3：价格最高；4：距离优先；5：出厂年份升序；6：出厂年份降序
    /**
     * Coordinates read as strings from preferences; they are sent only when currentCity equals
     * locationCity.
     */
    private String latitude = "";
    private String longitude = "";
    private String brand = "";
    private String series = "";
    /**
     * Price bounds in the 万 unit that the labels use; "0" and "9999" are the defaults that every
     * reset path restores, and 9999 stands in for "no upper limit".
     */
    private String min = "0";
    private String max = "9999";

    /**
     * One-based page index; refreshFirstPage sets it to 1, and load-more increments it before
     * fetching.
     */
    private int page = 1;
    /**
     * Page size sent with every findCar call.
     */
    private int count = 10;
    @BindView(R.id.find_car_condition_taglayout)
    TagContainerLayout conditionTagLayout;
    /**
     * Active filter tags; the strip adapter holds this object and conditionTagLayout receives it
     * through setTags, so both views are refreshed after each change.
     */
    private List<Condition> conditionList = new ArrayList<>();
    private List<SeekSeriesModelTypeColor.DataBean.CarTypeListBean> carTypeList = new ArrayList<>();
    private List<SeekSeriesModelTypeColor.DataBean.ColorListBean> colorList = new ArrayList<>();
    private CarPriceConditionAdapter carPriceAdapter;
    private List<Condition> carPriceList = new ArrayList<>();
    /**
     * Eight preset labels; setCarPriceData creates one carPriceList entry per label at the same
     * index, and the price confirm button maps indexes 0 to 7 to fixed bounds.
     */
    private String[] priceValue = new String[]{"价格不限", "20万以下", "20-40万", "40-60万", "60-80万",
            "80-100万", "100-200万", "200万以上"};
    /**
     * Config options from the last seekSeriesModelTypeColor response, shown in the four-column
     * grid of the "more" panel.
     */
    private List<String> configList = new ArrayList<>();
    private RecyclerView configRv;
    private FindCarConfigAdapterItem findCarConfigAdapterItem;
    /**
     * Vehicle groups for the popup list; createPopwind hands this same list to a new
     * AllVehicleAdapter each time it runs.
     */
    private ArrayList<VehicleListEntity.DataBean> dsource = new ArrayList<>();
    private ExpandableListView listView;
    private AllVehicleAdapter adapter;
    private PopupWindow window;
    /**
     * True makes the next findCarSuccess replace both lists, false makes it append the page to
     * whichever list is already filled.
     */
    private boolean isRefresh = true;
    private TextView pop_ok;
    private TextView pop_return;
    private View pricelView;
    private TextView tvPrice;
    private String maximums;
    private String minimum;
    private boolean hasPriceValue = false;
    private List<FindCarEntity.DataBean.ShopListBean> shopListResult = new ArrayList<>();
    //推荐品牌
    private RecommendBrandAdapter mRecommendBrandAdapter;
    /**
     * Search radius in km, 50 by default; it is replaced from preferences in onCreateView and by
     * UpdateRadius events.
     */
    private int radius = 50;
    @BindView(R.id.tv_radius)
    TextView tvRadius;
    /**
     * Current keyword; a non-empty value always has a matching type-7 tag, added by the event or
     * result that sets it.
     */
    private String keyword = "";
    private boolean hasSelectedPriceConfirm = false;

    /**
     * One Condition object reused for the discount tag; because the checkbox listener adds and
     * removes this exact object, remove(condition) finds it by reference.
     */
    final Condition condition = new Condition();
    /**
     * Sent unchanged as the isConfig argument of findCar.
     */
    private int isConfig = 2;

    @BindView(R.id.iv_red_dot)
    ImageView ivRedDot;
    @BindView(R.id.iv_unread)
    EaseImageView ivUnread;

    @BindView(R.id.btn_go_compare)
    ImageView btnGoCompare;

    /**
     * 定位成功
     *
     * @param locationCity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewSuccess(LocationCity locationCity) {
        // Receives LocationCity on the main thread; the null check guards against delivery after
        // onDestroyView, where ButterKnife's unbind clears the bound view fields.
        if (findCarAddress != null) {
            // The area-or-city label set here is replaced a few lines below, either by the stored
            // locationCity or by 定位失败.
            if (!TextUtils.isEmpty(locationCity.area)) {
                findCarAddress.setText(locationCity.area);
            } else {
                findCarAddress.setText(locationCity.city);
            }
            // State is reloaded from preferences rather than from the event fields, so the event
            // only acts as a trigger to re-read the stored location.
            this.locationCity = SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity");
            area = SharePreferenceUtils.getFromGlobaSP(getActivity(), "area");
            latitude = SharePreferenceUtils.getFromGlobaSP(getContext(), "latitude");
            longitude = SharePreferenceUtils.getFromGlobaSP(getContext(), "longitude");
            // Paging is reset before the location check, so the fetch below starts again from page
            // 1.
            refreshFirstPage();
            if (TextUtils.isEmpty(this.locationCity)) {
                llContent.setVisibility(View.GONE);
                tipsView.setVisibility(View.GONE);
                findCarAddress.setText("定位失败");
                findCarSelectDropDownMenu.setVisibility(View.GONE);
                llGoSettingView.setVisibility(View.VISIBLE);
            } else {
                llContent.setVisibility(View.VISIBLE);
                findCarAddress.setText(this.locationCity);
                findCarSelectDropDownMenu.setVisibility(View.VISIBLE);
                llGoSettingView.setVisibility(View.GONE);
                getFindCatData();
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshCheckListBean event) {
        // Redraws both car lists and the compare red dot from MainActivity.checkIds;
        // addCompareClick and addCompareClickRecommend post this event.
        if (mFindCarAdapter != null) {
            mFindCarAdapter.notifyDataSetChanged();
        }
        if (mRecommendCarAdapter != null) {
            mRecommendCarAdapter.notifyDataSetChanged();
        }
        if (MainActivity.checkIds.size() > 0) {
            ivRedDot.setVisibility(View.VISIBLE);
        } else {
            ivRedDot.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateKeyWord(KeyWordSearchBean event) {
        // A keyword search replaces the brand context: brand, series, vehicles and any type 1, 3
        // or 7 tags are dropped, while price, type, colour, config and discount filters stay; for
        // example, tags [brand(1), model(3), price(2)] become [price(2), keyword(7)].
        brand = "";
        series = "";
        vehicles.clear();
        Iterator<Condition> iterator0 = conditionList.iterator();
        while (iterator0.hasNext()) {
            Condition cdt = iterator0.next();
            if (cdt.getType() == 3 || cdt.getType() == 1 || cdt.getType() == 7) {
                iterator0.remove();
            }
        }
        // Hides the series bar, since after the brand is cleared there are no models to pick from.
        relative.setVisibility(View.GONE);
        refreshFirstPage();
        keyword = event.getKeyword();
        Condition condition1 = new Condition();
        condition1.setType(7);
        condition1.setText(keyword);
        conditionList.add(condition1);
        conditionTagLayout.setTags(conditionList);
        // Both tag views are refreshed: conditionTagLayout through setTags, and the strip through
        // notifyDataSetChanged.
        findCarRecyclerViewaAdapter2.notifyDataSetChanged();
        getFindCatData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showDropDownView(EventBean event) {
        // The sticky message is parsed as a tab index in the order built in initView (0 sort, 1
        // brand, 2 price, 3 more); a non-numeric message throws NumberFormatException.
        findCarSelectDropDownMenu.showMenu(Integer.parseInt(event.getMsg()));
    }

    /**
     * 修改半径
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(UpdateRadius event) {
        // The event's code is shown as the label text, and its name is parsed as the new radius in
        // km.
        tvRadius.setText(event.getCode());
        radius = Integer.parseInt(event.getName());
        refreshFirstPage();
        // Searches only when a city is stored; otherwise the location prompt is shown and no
        // request is made.
        if (TextUtils.isEmpty(locationCity)) {
            llContent.setVisibility(View.GONE);
            tipsView.setVisibility(View.GONE);
            findCarAddress.setText("定位失败");
            findCarSelectDropDownMenu.setVisibility(View.GONE);
            llGoSettingView.setVisibility(View.VISIBLE);
        } else {
            llContent.setVisibility(View.VISIBLE);
            findCarAddress.setText(locationCity);
            findCarSelectDropDownMenu.setVisibility(View.VISIBLE);
            llGoSettingView.setVisibility(View.GONE);
            showLoadingPage(1);
            getFindCatData();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeEvent(ConditionEvent event) {
        // Sticky event, so one posted before registration is delivered when onResume registers the
        // fragment; old results are cleared at once so they do not stay visible while the new
        // search loads.
        productList.clear();
        recommendCarList.clear();
        mRecommendCarAdapter.notifyDataSetChanged();
        mFindCarAdapter.notifyDataSetChanged();
        try {
            // Each case starts with clearAllCondition, so the event replaces the whole filter set
            // instead of adding to it.
            switch (event.getType()) {
                case 0:
                    clearAllCondition();
                    // clearAllCondition unchecks the box first, so checking it here always fires
                    // the listener, which sets isDynamics to "0" and adds the shared type-0 tag.
                    find_car_ok.setChecked(true);
                    break;
                case 2:
                    clearAllCondition();
                    // Price bounds come straight from the event, and the tag text is the event's
                    // own label, not the "min-max万" form that updatePriceCondition builds.
                    min = event.getMinPrice();
                    max = event.getMaxPrice();
                    Condition condition = new Condition();
                    condition.setType(2);
                    condition.setText(event.getText());
                    conditionList.add(condition);
                    conditionTagLayout.setTags(conditionList);
                    findCarRecyclerViewaAdapter2.notifyDataSetChanged();
                    break;
                case 3:
                    clearAllCondition();
                    vehicles.clear();
                    brand = event.getBrand();
                    series = event.getModel();
                    String text;

                    Condition bandCondition = new Condition();
                    bandCondition.setType(1);
                    // A series that is empty or the literal text "null" counts as no series; for
                    // example, brand A with series "null" gives the tag "A/所有车系".
                    if (TextUtils.isEmpty(series) || "null".equals(series)) {
                        text = brand + "/所有车系";
                    } else {
                        text = brand + "/" + series;
                    }
                    bandCondition.setText(text);
                    conditionList.add(bandCondition);


                    // An optional model name becomes a type-3 tag and is added to vehicles, so the
                    // search is narrowed to that model.
                    if (!TextUtils.isEmpty(event.getText()) && !"null".equals(event.getText())) {
                        Condition condition1 = new Condition();
                        condition1.setType(3);
                        condition1.setText(event.getText());
                        conditionList.add(condition1);
                        vehicles.add(event.getText());
                    }
                    findCarRecyclerViewaAdapter2.notifyDataSetChanged();
                    break;
                case 7:
                    clearAllCondition();
                    keyword = event.getText();
                    Condition condition1 = new Condition();
                    condition1.setType(7);
                    condition1.setText(event.getText());
                    conditionList.add(condition1);
                    findCarRecyclerViewaAdapter2.notifyDataSetChanged();
                    break;
                case 4:
                    clearAllCondition();
                    checkCaerList.add(event.getText());
                    condition = new Condition();
                    condition.setType(4);
                    condition.setText(event.getText());
                    conditionList.add(condition);
                    findCarRecyclerViewaAdapter2.notifyDataSetChanged();
                    break;
            }
            // Shared gate: results load only with a stored city; otherwise the location prompt
            // replaces the content.
            if (TextUtils.isEmpty(locationCity)) {
                llContent.setVisibility(View.GONE);
                tipsView.setVisibility(View.GONE);
                findCarAddress.setText("定位失败");
                findCarSelectDropDownMenu.setVisibility(View.GONE);
                llGoSettingView.setVisibility(View.VISIBLE);
            } else {
                llContent.setVisibility(View.VISIBLE);
                findCarAddress.setText(locationCity);
                findCarSelectDropDownMenu.setVisibility(View.VISIBLE);
                llGoSettingView.setVisibility(View.GONE);
                showLoadingPage(1);

                getFindCatData();
            }

        } catch (Exception e) {
            // Any exception thrown in the switch or the UI updates is printed, and the fetch that
            // follows the failing statement is skipped.
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before any @BindView field is used, and setCarPriceData must fill
        // carPriceList before initPriceView builds its adapter.
        init = true;
        View view = inflater.inflate(R.layout.layout_fragment_findcar, container, false);
        unbinder = ButterKnife.bind(this, view);
        setCarPriceData();
        textView12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the city picker with request code 1 and no "tag" extra, unlike the address
                // and location-icon clicks, which pass tag 1.
                Intent intent = new Intent(getContext(), LocationCityActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        // Location and token are read from global preferences; an empty locationCity switches the
        // screen into the location-prompt state below.
        locationCity = SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity");
        area = SharePreferenceUtils.getFromGlobaSP(getActivity(), "area");
        token = SharePreferenceUtils.getFromGlobaSP(getActivity(), "loginToken");
        // The radius preference is written as "50" on every view creation, so the read at the next
        // check always finds 50 here, and the label reads "50km范围内".
        SharePreferenceUtils.saveToGlobalSp(getActivity(), "radius", "50");
        mRecyclerView.setNestedScrollingEnabled(false);
        if (TextUtils.isEmpty(locationCity)) {
            llContent.setVisibility(View.GONE);
            tipsView.setVisibility(View.GONE);
            findCarAddress.setText("定位失败");
            findCarSelectDropDownMenu.setVisibility(View.GONE);
            llGoSettingView.setVisibility(View.VISIBLE);
        } else {
            llContent.setVisibility(View.VISIBLE);
            findCarAddress.setText(locationCity);
            findCarSelectDropDownMenu.setVisibility(View.VISIBLE);
            llGoSettingView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(SharePreferenceUtils.getFromGlobaSP(getActivity(), "radius"))) {
            radius = Integer.parseInt(SharePreferenceUtils.getFromGlobaSP(getActivity(), "radius"));
            tvRadius.setText(String.format("%1$dkm范围内", radius));
        } else {
            tvRadius.setText(String.format("%1$dkm范围内", 50));
        }
        latitude = SharePreferenceUtils.getFromGlobaSP(getActivity(), "latitude");
        longitude = SharePreferenceUtils.getFromGlobaSP(getActivity(), "longitude");
        StatusBarUtils.setStatusBarFullTransparent(getActivity());
        // The status bar is made transparent here; onViewCreated then pushes the header down by
        // the status-bar height.
        MyStatuBarUtils.StatusBarLightMode(getActivity(), MyStatuBarUtils.StatusBarLightMode(getActivity()));
        // The presenter must exist before initView, because initBrandList calls brandP and the
        // first getFindCatData call uses it; the same repository instance is passed as the first
        // and third arguments.
        findCarPresenter = new FindCarPresenter(FindCarRepository.getInstance(getContext()), FindCarBrandRepository.getInstance(getContext()), FindCarRepository.getInstance(getContext()));
        findCarPresenter.attachView(this);
        setPresenter(findCarPresenter);
        findCarAddress.setText(getCurrLocationCity());
        StatusBarUtils.getStatusBarHeight(getActivity());
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds a top margin equal to the status-bar height, because the status bar was made fully
        // transparent in onCreateView.
        int statusBarHeight = Utils.getStatusBarHeight(getContextObject());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, statusBarHeight, 0, 0);
        layout.setLayoutParams(params);
    }

    /**
     * 设置价格区间数据
     */
    public void setCarPriceData() {
        // Creates one Condition per preset label, in the same order as priceValue, so a chip's
        // position is also its index in the price confirm mapping.
        for (int i = 0; i < priceValue.length; i++) {
            Condition condition = new Condition();
            condition.setText(priceValue[i]);
            carPriceList.add(condition);
        }
    }

    private FindCarRecyclerViewaAdapter2 findCarRecyclerViewaAdapter2;

    private void initView(View view) {
        // The compare red dot is visible when MainActivity.checkIds has at least one entry.
        if (MainActivity.checkIds.size() > 0) {
            ivRedDot.setVisibility(View.VISIBLE);
        } else {
            ivRedDot.setVisibility(View.GONE);
        }
        linearLayoutManagerRecyclerView = new LinearLayoutManager(getContext());
        linearLayoutManagerRecyclerView.setOrientation(LinearLayoutManager.HORIZONTAL);
        findCarRecyclerView.setLayoutManager(linearLayoutManagerRecyclerView);
        findCarRecyclerViewaAdapter2 = new FindCarRecyclerViewaAdapter2(getContext(), conditionList);
        findCarRecyclerView.setAdapter(findCarRecyclerViewaAdapter2);
        findCarRecyclerViewaAdapter2.notifyDataSetChanged();
        conditionTagLayout.setOnItemClickListener(this);
        // Deleting from the strip removes the tag by position through handlerDelCondition, then
        // refreshes the strip and the vehicle popup adapter.
        findCarRecyclerViewaAdapter2.setOnItemClickListener(new FindCarRecyclerViewaAdapter2.onItemClickListenerDelete() {
            @Override
            public void onClickDelete(int position, Condition condition) {
                showLoadingPage(1);
                handlerDelCondition(position, condition);
                findCarRecyclerViewaAdapter2.notifyDataSetChanged();
                // The popup adapter is created by createPopwind near the end of initView, before
                // any tag can be tapped.
                adapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcRecommendBrand.setLayoutManager(manager);
        //跳转心愿单
        btnDream.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when CommonUtils.isClickable() reports false, which makes repeated
                // taps do nothing.
                if (!CommonUtils.isClickable()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), WishListActivity.class);
                startActivity(intent);
            }
        });
        //推荐车辆列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both list adapters keep references to productList and recommendCarList, so
        // findCarSuccess changes those lists in place and then notifies.
        mRecommendCarAdapter = new SearchRecommendCarAdapter(getContext(), recommendCarList);
        mRecyclerView.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getContext(), 10.0F)));
        mRecyclerView.setAdapter(mRecommendCarAdapter);
        mRecommendCarAdapter.setOnItemClickListener(this);

        searchCarRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mFindCarAdapter = new NewFindCarAdapter(getContext(), productList);
        searchCarRecyclerView.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getContext(), 10.0F)));
        searchCarRecyclerView.setAdapter(mFindCarAdapter);
        mFindCarAdapter.setOnItemClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh resets to page 1 and replaces the results; with no stored city, no
                // request is made, so the indicator is closed after 100 ms.
                if (NetUtil.isNetConnected(getContext())) {
                    isRefresh = true;
                    page = 1;
                    if (TextUtils.isEmpty(locationCity)) {
                        llContent.setVisibility(View.GONE);
                        tipsView.setVisibility(View.GONE);
                        llGoSettingView.setVisibility(View.VISIBLE);
                        refreshlayout.finishRefresh(100);
                    } else {
                        llContent.setVisibility(View.VISIBLE);
                        llGoSettingView.setVisibility(View.GONE);
                        findCarAddress.setText(locationCity);
                        getFindCatData();
                    }
                } else {
                    // Offline: the spinner and indicators are stopped, and the tips view replaces
                    // the content only when nothing has been loaded yet.
                    removeLoadingPage();
                    Toast.makeText(getContext(), "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                    if (productList.size() == 0) {
                        tipsView.setVisibility(View.VISIBLE);
                        llContent.setVisibility(View.GONE);
                    }
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more sets isRefresh to false and advances the page before fetching, so
                // findCarSuccess appends the new page.
                if (NetUtil.isNetConnected(getContext())) {
                    if (TextUtils.isEmpty(locationCity)) {
                        llContent.setVisibility(View.GONE);
                        tipsView.setVisibility(View.GONE);
                        llGoSettingView.setVisibility(View.VISIBLE);
                        refreshlayout.finishLoadMore(100);
                    } else {
                        llContent.setVisibility(View.VISIBLE);
                        llGoSettingView.setVisibility(View.GONE);
                        findCarAddress.setText(locationCity);
                        isRefresh = false;
                        page++;
                        getFindCatData();
                    }
                } else {
                    removeLoadingPage();
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                    Toast.makeText(getContext(), "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // First load when the view is built: it searches only when online and a city is stored;
        // otherwise it shows the prompt or the offline tips.
        if (NetUtil.isNetConnected(getContext())) {
            if (TextUtils.isEmpty(locationCity)) {
                llContent.setVisibility(View.GONE);
                tipsView.setVisibility(View.GONE);
                findCarAddress.setText("定位失败");
                findCarSelectDropDownMenu.setVisibility(View.GONE);
                llGoSettingView.setVisibility(View.VISIBLE);
            } else {
                llContent.setVisibility(View.VISIBLE);
                findCarSelectDropDownMenu.setVisibility(View.VISIBLE);
                llGoSettingView.setVisibility(View.GONE);
                findCarAddress.setText(locationCity);
                showLoadingPage(1);
                getFindCatData();
            }

        } else {
            removeLoadingPage();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (productList.size() == 0) {
                tipsView.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
            }
        }

        findCarAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtils.isClickable()) {
                    return;
                }
                Intent intent = new Intent(getContext(), LocationCityActivity.class);
                // Tag 1 is passed to the city picker from both the address text and the location
                // icon; the radius label passes tag 2 instead.
                intent.putExtra("tag", 1);
                startActivityForResult(intent, 1);
            }
        });

        img_dingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtils.isClickable()) {
                    return;
                }
                Intent intent = new Intent(getContext(), LocationCityActivity.class);
                intent.putExtra("tag", 1);
                startActivityForResult(intent, 1);
            }
        });
        findCarSeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtils.isClickable()) {
                    return;
                }
                Intent intent = new Intent(getContext(), WholeSearchActivity.class);
                // Passes the address label text to the search screen, using request code 1002.
                intent.putExtra("address", findCarAddress.getText().toString());
                startActivityForResult(intent, 1002);
            }
        });

        // Tab titles must stay in the same order as the panel views added to list1: sort, brand,
        // price, more.
        List<String> list = new ArrayList<>();
        list.add("智能排序");
        list.add("品牌车系");
        list.add("价格区间");
        list.add("更多筛选");
        List<View> list1 = new ArrayList<>();
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_fragment_find_car_capacity, null);
        initCapacityView(view1);
        list1.add(view1);
        View view2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_fragment_find_car_capacity_series, null);
        initBrandList(view2);
        list1.add(view2);
        // The price panel view is kept in a field, because deleting a price tag calls
        // initPriceView on it again.
        pricelView = LayoutInflater.from(getContext()).inflate(R.layout.layout_fragment_find_car_price, null);
        initPriceView(pricelView);
        list1.add(pricelView);
        View view3 = LayoutInflater.from(getContext()).inflate(R.layout.layout_fragment_find_car_more, null);
        initMoreView(view3);
        list1.add(view3);
        findCarSelectDropDownMenu.setDropDownMenu(list, list1);
        // Builds the vehicle popup once with the current dsource, which is still empty at this
        // point; getVehicleListSuccess builds it again after data arrives.
        createPopwind();

        // The series bar becomes visible only after a specific series is picked, and tapping it
        // opens the model popup.
        relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVehiclePop();
            }
        });
    }

    /**
     * 页面隐藏
     * 关闭下拉菜单
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Closes any open panel when the fragment is hidden; the count banner is hidden on every
        // hidden-state change, whether the fragment is being hidden or shown.
        if (hidden) {
            findCarSelectDropDownMenu.closeMenu();
        }
        if (tvFindNum.getVisibility() == View.VISIBLE) {
            tvFindNum.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(UpdateUnReadNum event) {
        // The unread chat count comes from the Hyphenate chat manager; any positive count shows
        // the unread badge.
        int unread = EMClient.getInstance().chatManager().getUnreadMessageCount();
        if (unread > 0) {
            ivUnread.setVisibility(View.VISIBLE);
        } else {
            ivUnread.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread badge is recomputed on every resume, as in the UpdateUnReadNum handler.
        int unread = EMClient.getInstance().chatManager().getUnreadMessageCount();
        if (unread > 0) {
            ivUnread.setVisibility(View.VISIBLE);
        } else {
            ivUnread.setVisibility(View.GONE);
        }
        // onResume runs many times, so registration is guarded; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 清空所有筛选条件
     */
    public void clearAllCondition() {
        // Resets brand, series, keyword, price bounds, discount, vehicles, car types and colours
        // to their defaults; sort, radius and checkConfigList keep their values.
        conditionList.clear();
        findCarRecyclerViewaAdapter2.notifyDataSetChanged();
        isDynamics = null;
        // Unchecking fires the checkbox listener, which sets isDynamics to null again and tries to
        // remove the discount tag from the already cleared list.
        find_car_ok.setChecked(false);
        relative.setVisibility(View.GONE);
        keyword = "";
        brand = "";
        series = "";
        min = "0";
        max = "9999";
        vehicles.clear();
        checkCaerList.clear();
        checkColorList.clear();
        // Only the paging flags are reset here; callers start the fetch themselves.
        refreshFirstPage();
    }

    /**
     * 查询全部搜索
     */
    private void getFindCatData() {
        // Called after every filter change; it sends the search and then also requests the panel
        // options and the brand list, so each call issues three presenter requests.
        currentCity = SharePreferenceUtils.getFromGlobaSP(getContext(), "currentCity");
        // The default is stored in the field itself, so any later emptiness check in this fragment
        // sees 北京市.
        if (TextUtils.isEmpty(locationCity)) {
            locationCity = "北京市";
        }
        // One empty list is passed for all seven list arguments that follow isConfig.
        ArrayList<String> priceList = new ArrayList<>();
        // When the browsed city differs from currentCity, latitude and longitude are sent as empty
        // strings; otherwise the stored coordinates are sent.
        if (!currentCity.equals(locationCity)) {
            findCarPresenter.findCar(locationCity, area, sort, radius, "",
                    "", keyword, brand, series, vehicles, checkCaerList,
                    checkColorList, checkConfigList, min, max, "", isDynamics,
                    isConfig, 0, 0, priceList, priceList, priceList, priceList,
                    priceList, priceList, priceList, "", "", page, count);
        } else {
            findCarPresenter.findCar(locationCity, area, sort, radius, latitude,
                    longitude, keyword, brand, series, vehicles, checkCaerList,
                    checkColorList, checkConfigList, min, max, "", isDynamics,
                    isConfig, 0, 0, priceList, priceList, priceList, priceList,
                    priceList, priceList, priceList, "", "", page, count);
        }

        //用户搜索车辆的条件
        Map<String, String> map = new HashMap<>();
        // Analytics map: for example, brand A, series B, car types [X, Y] and bounds 0/20 give
        // brand_model "A_B", cartype "[X, Y]" and price_between "0-20".
        if (!TextUtils.isEmpty(brand)) {
            map.put("brand_model", brand + "_" + series);
        } else {
            map.put("brand_model", "");
        }
        map.put("cartype", checkCaerList.toString());
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            map.put("price_between", min + "-" + max);
        } else {
            map.put("price_between", "");
        }
        map.put("color", checkColorList.toString());
        map.put("config_between", checkConfigList.toString());
        MobclickAgent.onEventObject(getActivity(), "car_search", map);

        // This local variable hides the field and re-reads preferences, so it can still be empty
        // or null when the field was just defaulted; cid is null when the city is not a key in
        // SplashActivity.pCityListMap.
        String locationCity = SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity");
        String cid = null;
        if (locationCity != null) {
            cid = SplashActivity.pCityListMap.get(locationCity);
        }
        // Refreshes the car type, colour and config options of the "more" panel for the current
        // brand, series, models and keyword.
        findCarPresenter.seekSeriesModelTypeColorP(brand, series, vehicles, keyword, cid);
        findCarPresenter.brandP();
    }


    /*** 处理删除事件*/
    private void handlerDelCondition(int position, Condition condition) {

        // The tag is removed by position before its type is handled; by contrast,
        // onItemDeleteClick handles the type first and removes the tag afterwards.
        conditionList.remove(position);
        refreshFirstPage();

        switch (condition.getType()) {
            case 0:
                isDynamics = null;
                find_car_ok.setChecked(false);
                break;
            // Removing the brand tag also removes every model tag, because model names belong to
            // the cleared series.
            case 1:
                brand = "";
                series = "";
                vehicles.clear();
                Iterator<Condition> iterator0 = conditionList.iterator();
                while (iterator0.hasNext()) {
                    Condition cdt = iterator0.next();
                    if (cdt.getType() == 3) {
                        iterator0.remove();
                    }
                }
                relative.setVisibility(View.GONE);
                break;
            // A price reset clears every chip, widens the slider to 0 to 200 and rebuilds the
            // price panel on the same view.
            case 2:
                min = "0";
                max = "9999";
                if (carPriceList != null && carPriceList.size() > 0) {
                    for (int i = 0; i < carPriceList.size(); i++) {
                        carPriceList.get(i).setSelected(false);
                    }
                    carPriceAdapter.notifyDataSetChanged();
                    rangeSeekBar.setRange(0, 200);
                }
                initPriceView(pricelView);
                break;
            // Model, car type and colour tags are removed from their backing list by matching
            // text.
            case 3:
                vehicles.remove(condition.getText());
                break;
            case 4:
                checkCaerList.remove(condition.getText());
                break;
            case 5:
                checkColorList.remove(condition.getText());
                break;
            // A single config tag stands for the whole config list, so removing it clears every
            // selection and any remaining type-6 tags.
            case 6:
                checkConfigList.clear();
                Iterator<Condition> iterator1 = conditionList.iterator();
                while (iterator1.hasNext()) {
                    Condition cdt = iterator1.next();
                    if (cdt.getType() == 6) {
                        iterator1.remove();
                    }
                }
                break;
            case 7:
                keyword = "";
                Iterator<Condition> iterator2 = conditionList.iterator();
                while (iterator2.hasNext()) {
                    Condition cdt = iterator2.next();
                    if (cdt.getType() == 7) {
                        iterator2.remove();
                    }
                }
                break;
        }
        // Every deletion path ends with a first-page search, because refreshFirstPage already ran
        // above.
        getFindCatData();
    }

    /**
     * 重新加载
     */

    @Override
    public void reload() {
        // Retry callback from LoadingPage: it fetches page 1 again with the current filters.
        page = 1;
        isRefresh = true;
        getFindCatData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the city picker is cancelled with no city stored yet, 北京市 is saved, broadcast
        // and searched.
        if (resultCode == Activity.RESULT_CANCELED) {
            // Picker cancelled: with no stored city, 北京市 is saved, shown, broadcast and searched;
            // posting on the main thread runs onReviewSuccess inside the post, before
            // getFindCatData is called.
            if (requestCode == 1) {
                if (TextUtils.isEmpty(locationCity)) {
                    SharePreferenceUtils.saveToGlobalSp(getContext(), "locationCity", "北京市");
                    findCarAddress.setText("北京市");
                    EventBus.getDefault().post(new LocationCity("北京市"));
                    getFindCatData();
                }
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                String citys = data.getExtras().getString("citys");
            } else if (requestCode == carSeriesRequestCode) {//车系回传
                showLoadingPage(1);
                String currentSeries = "";
                keyword = "";
                series = data.getStringExtra("series");
                brand = data.getStringExtra("carType");
                // Example: brand A with an empty series gives "A/所有车系" and hides the series bar;
                // series B gives "A/B" and shows the bar so a model can be picked.
                if (series.isEmpty()) {
                    currentSeries = brand + "/所有车系";
                    relative.setVisibility(View.GONE);
                } else {
                    currentSeries = brand + "/" + series;
                    relative.setVisibility(View.VISIBLE);
                }
                // Reuses the first type-1 tag, so at most one brand tag exists; if there is none,
                // an empty one is added and filled below.
                Condition bandCondition = null;
                Iterator<Condition> iterator3 = conditionList.iterator();
                while (iterator3.hasNext()) {
                    Condition cdt = iterator3.next();
                    if (cdt.getType() == 1) {
                        bandCondition = cdt;
                        break;
                    }
                }
                if (bandCondition == null) {
                    bandCondition = new Condition();
                    bandCondition.setType(1);
                    bandCondition.setText("");
                    conditionList.add(bandCondition);
                }
                // A new series makes earlier model and keyword tags invalid, so vehicles is
                // cleared and the type-3 and type-7 tags are removed.
                vehicles.clear();
                Iterator<Condition> iterator2 = conditionList.iterator();
                while (iterator2.hasNext()) {
                    Condition cdt = iterator2.next();
                    if (cdt.getType() == 3) {
                        iterator2.remove();
                    }
                }
                Iterator<Condition> iterator = conditionList.iterator();
                while (iterator.hasNext()) {
                    Condition cdt = iterator.next();
                    if (cdt.getType() == 7) {
                        iterator.remove();
                    }
                }
                bandCondition.setText(currentSeries);
                findCarRecyclerViewaAdapter2.notifyDataSetChanged();
                conditionTagLayout.setTags(conditionList);
                refreshFirstPage();
                getFindCatData();
                // The model list for the popup is requested only for a specific series, with the
                // city id looked up from the stored city name.
                if (series != null && !series.isEmpty()) {
                    String locationCity = SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity");
                    String cid = null;
                    if (locationCity != null) {
                        cid = SplashActivity.pCityListMap.get(locationCity);
                    }
                    findCarPresenter.getVehicleListPresenter(brand, series, 1, cid);
                }
            }
        } else if (resultCode == 30) {
            String currCity = data.getStringExtra("citys");
            findCarAddress.setText(currCity);
            EventBus.getDefault().post(new LocationCity(currCity));
            getFindCatData();
            String cid = null;
            if (currCity != null) {
                cid = SplashActivity.pCityListMap.get(currCity);
            }
            // The popup's model list is reloaded for the new city, using the current brand and
            // series even when they are empty.
            findCarPresenter.getVehicleListPresenter(brand, series, 1, cid);
        }
    }

    private NewFindCarAdapter mFindCarAdapter;
    private SearchRecommendCarAdapter mRecommendCarAdapter;
    private FindCarAdapter recommendAdapter;

    /**
     * 查找车辆
     *
     * @param findCarEntity
     */
    @Override
    public void findCarSuccess(FindCarEntity findCarEntity) {
        // A non-zero code clears both lists, shows the server message in place of the content and
        // stops every indicator.
        if (findCarEntity.getCode() != 0) {
            productList.clear();
            recommendCarList.clear();
            mRecommendCarAdapter.notifyDataSetChanged();
            mFindCarAdapter.notifyDataSetChanged();
            removeLoadingPage();
            tipsView.setText(findCarEntity.getMsg());
            llContent.setVisibility(View.GONE);
            tipsView.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }

        if (findCarEntity != null) {
            if (findCarEntity.getData() != null) {
                data = findCarEntity.getData();

                // On a refresh, resultType decides the layout: 0 hides the recommendation header
                // views and fills productList, while 1 shows them, shows the shop strip and fills
                // recommendCarList.
                if (isRefresh) {
                    if (data.getResultType() == 0) {
                        textView12.setVisibility(View.GONE);
                        textView26.setVisibility(View.GONE);
                        imageView14.setVisibility(View.GONE);
                        llV.setVisibility(View.GONE);
                        llRecommendBrand.setVisibility(View.GONE);
                        rcRecommendBrand.setVisibility(View.GONE);
                        rlDreamBtn.setVisibility(View.GONE);
                        rlDreamBtnBottom.setVisibility(View.GONE);
                        List<FindCarEntity.DataBean.ProductListBean> productListBeans = data.getProductList();
                        // A direct result with no products shows the empty text; the content area
                        // stays hidden.
                        if (productListBeans == null || productListBeans.size() == 0) {
                            mRecyclerView.setVisibility(View.GONE);
                            llContent.setVisibility(View.GONE);
                            tipsView.setVisibility(View.VISIBLE);
                            tipsView.setText("空空如也");
                        } else {
                            // The count text is set while the banner is hidden, and AnimationUtil
                            // then runs its top-move animation on it for 1500 ms.
                            tvFindNum.setVisibility(View.GONE);
                            tvFindNum.setText("查询到 " + data.getNumFound() + " 辆车");
                            AnimationUtil.with().topMoveToViewLocation(tvFindNum, 1500L);
                            llContent.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            tipsView.setVisibility(View.GONE);
                            // Both lists are cleared so that only productList holds items after
                            // this branch.
                            if (productListBeans != null) {
                                productList.clear();
                                recommendCarList.clear();
                                this.productList.addAll(productListBeans);
                            }
                        }
                    } else if (data.getResultType() == 1) {
                        textView12.setVisibility(View.VISIBLE);
                        textView26.setVisibility(View.VISIBLE);
                        imageView14.setVisibility(View.VISIBLE);
                        llV.setVisibility(View.VISIBLE);
                        List<FindCarEntity.DataBean.ProductListBean> productListBeans = data.getProductList();
                        rlDreamBtn.setVisibility(View.VISIBLE);
                        // The cleared list is then replaced by the server's list, which may be
                        // null; the new RecommendBrandAdapter receives whatever the server
                        // returned.
                        shopListResult.clear();
                        shopListResult = data.getShopList();
                        // The shop strip is turned on only when there are shops; this branch never
                        // turns it off, and the resultType 0 branch is what hides it.
                        if (shopListResult != null && shopListResult.size() > 0) {
                            llRecommendBrand.setVisibility(View.VISIBLE);
                            rcRecommendBrand.setVisibility(View.VISIBLE);
                        }
                        mRecommendBrandAdapter = new RecommendBrandAdapter(shopListResult, getContext());
                        rcRecommendBrand.setAdapter(mRecommendBrandAdapter);
                        mRecommendBrandAdapter.notifyDataSetChanged();
                        mRecommendBrandAdapter.setOnItemClickLisenter(new RecommendBrandAdapter.onItemClickLisenter() {
                            @Override
                            public void onItemClickLisenter(int position, String shopId) {
                                //跳转店铺页面
                                Intent intent = new Intent(getContext(), ShopInfoActivity.class);
                                intent.putExtra("shopId", shopId);
                                startActivity(intent);
                            }
                        });
                        if (productListBeans != null) {
                            recommendCarList.clear();
                            productList.clear();
                            recommendCarList.addAll(productListBeans);
                        }
                    }
                } else {
                    // Appending: an empty page on a direct search shows the bottom wish-list
                    // button, which acts as the end of the list.
                    if (data.getProductList() == null || data.getProductList().size() == 0) {
                        if (data.getResultType() == 0) {
                            rlDreamBtnBottom.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Each page is appended to whichever list the refresh filled; for example,
                        // after a resultType 1 refresh productList is empty, so later pages go to
                        // recommendCarList.
                        if (productList != null && productList.size() > 0) {
                            this.productList.addAll(data.getProductList());
                        } else {
                            recommendCarList.addAll(data.getProductList());
                        }
                        rlDreamBtnBottom.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Every successful response ends by redrawing both lists, removing the loading page and
        // finishing both indicators.
        mRecommendCarAdapter.notifyDataSetChanged();
        mFindCarAdapter.notifyDataSetChanged();
        removeLoadingPage();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void findCarFail(String failMsg) {
        // On failure the current lists are left as they are; a toast is shown only when the device
        // is offline.
        removeLoadingPage();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (!NetUtil.isNetConnected(getActivity())) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }


    /**
     * 车辆列表
     *
     * @param
     */
    @Override
    public void getVehicleListSuccess(VehicleListEntity vehicleListEntity) {
        // Replaces the popup's model groups and then rebuilds the whole popup through
        // createPopwind, which expands every group on its new list.
        if (vehicleListEntity.getCode() == 0) {
            dsource.clear();
            if (vehicleListEntity.getData() != null) {
                dsource.clear();
                dsource.addAll(vehicleListEntity.getData());
                for (int i = 0; i < dsource.size(); i++) {
                    listView.expandGroup(i);
                }
            }
            createPopwind();
        }

    }

    /**
     * Left empty: this response is not used on this screen.
     */
    @Override
    public void getConditionParametersSuccess(CarConditionParamEntity conditionParamEntity) {

    }

    /**
     * 获取品牌成功
     *
     * @param brand
     */
    @Override
    public void brandSuccess(GetBrand brand) {
        // Only a response with a data block rebuilds the brand list.
        if (brand != null) {
            if (brand.getData() != null) {
                setData(brand);

            }
        }
    }

    /**
     * 按字母顺序合并品牌列表
     *
     * @param brand
     */
    private void setData(GetBrand brand) {
        // Concatenates the letter buckets A to Z in order and skips any bucket that is null; the
        // list is refilled in place, because the adapter and the title decoration share it.
        dataBrand.clear();
        if (brand.getData() != null && brand.getData().getA() != null) {
            dataBrand.addAll(brand.getData().getA());
        }
        if (brand.getData() != null && brand.getData().getB() != null) {
            dataBrand.addAll(brand.getData().getB());
        }
        if (brand.getData() != null && brand.getData().getC() != null) {
            dataBrand.addAll(brand.getData().getC());
        }
        if (brand.getData() != null && brand.getData().getD() != null) {
            dataBrand.addAll(brand.getData().getD());
        }
        if (brand.getData() != null && brand.getData().getE() != null) {
            dataBrand.addAll(brand.getData().getE());
        }
        if (brand.getData() != null && brand.getData().getF() != null) {
            dataBrand.addAll(brand.getData().getF());
        }
        if (brand.getData() != null && brand.getData().getG() != null) {
            dataBrand.addAll(brand.getData().getG());
        }
        if (brand.getData() != null && brand.getData().getH() != null) {
            dataBrand.addAll(brand.getData().getH());
        }
        if (brand.getData() != null && brand.getData().getI() != null) {
            dataBrand.addAll(brand.getData().getI());
        }
        if (brand.getData() != null && brand.getData().getJ() != null) {
            dataBrand.addAll(brand.getData().getJ());
        }
        if (brand.getData() != null && brand.getData().getK() != null) {
            dataBrand.addAll(brand.getData().getK());
        }
        if (brand.getData() != null && brand.getData().getL() != null) {
            dataBrand.addAll(brand.getData().getL());
        }
        if (brand.getData() != null && brand.getData().getM() != null) {
            dataBrand.addAll(brand.getData().getM());
        }
        if (brand.getData() != null && brand.getData().getN() != null) {
            dataBrand.addAll(brand.getData().getN());
        }
        if (brand.getData() != null && brand.getData().getO() != null) {
            dataBrand.addAll(brand.getData().getO());
        }
        if (brand.getData() != null && brand.getData().getP() != null) {
            dataBrand.addAll(brand.getData().getP());
        }
        if (brand.getData() != null && brand.getData().getQ() != null) {
            dataBrand.addAll(brand.getData().getQ());
        }
        if (brand.getData() != null && brand.getData().getR() != null) {
            dataBrand.addAll(brand.getData().getR());
        }
        if (brand.getData() != null && brand.getData().getS() != null) {
            dataBrand.addAll(brand.getData().getS());
        }
        if (brand.getData() != null && brand.getData().getT() != null) {
            dataBrand.addAll(brand.getData().getT());
        }
        if (brand.getData() != null && brand.getData().getU() != null) {
            dataBrand.addAll(brand.getData().getU());
        }
        if (brand.getData() != null && brand.getData().getV() != null) {
            dataBrand.addAll(brand.getData().getV());
        }
        if (brand.getData() != null && brand.getData().getW() != null) {
            dataBrand.addAll(brand.getData().getW());
        }
        if (brand.getData() != null && brand.getData().getX() != null) {
            dataBrand.addAll(brand.getData().getX());
        }
        if (brand.getData() != null && brand.getData().getY() != null) {
            dataBrand.addAll(brand.getData().getY());
        }
        if (brand.getData() != null && brand.getData().getZ() != null) {
            dataBrand.addAll(brand.getData().getZ());
        }
        // Only the adapter is notified; TitleItemDecoration reads the same list object.
        mBranAdapter.notifyDataSetChanged();
    }


    /**
     * 云推广成功返回
     *
     * @param generalize
     */
    @Override
    public void generalizeSuccess(Generalize generalize) {
        // Successful promotion response: hides the tips view.
        tipsView.setVisibility(View.GONE);
    }

    /**
     * 获取搜索 车系 车型  颜色
     *
     * @param seekSeriesModelTypeColor
     */
    @Override
    public void seekSeriesModelTypeColorSuccess(SeekSeriesModelTypeColor seekSeriesModelTypeColor) {
        // The options are replaced only when both the car type list and the colour list are
        // present; otherwise the previous options stay.
        if (seekSeriesModelTypeColor != null) {
            if (seekSeriesModelTypeColor.getData() != null) {
                SeekSeriesModelTypeColor.DataBean dataBean = seekSeriesModelTypeColor.getData();
                if (dataBean.getCarTypeList() != null && dataBean.getColorList() != null) {
                    List<SeekSeriesModelTypeColor.DataBean.CarTypeListBean> carTypeList = dataBean.getCarTypeList();
                    List<SeekSeriesModelTypeColor.DataBean.ColorListBean> colorList = dataBean.getColorList();
                    // The field lists are refilled in place, because the three grid adapters of
                    // the "more" panel hold these exact objects.
                    this.carTypeList.clear();
                    this.carTypeList.addAll(carTypeList);
                    this.colorList.clear();
                    this.colorList.addAll(colorList);

                    configList.clear();
                    configList.addAll(seekSeriesModelTypeColor.getData().getConfigList());
                    mFindCarColorAdapterItem.notifyDataSetChanged();
                    findCarConfigAdapterItem.notifyDataSetChanged();
                    mFindCarGridViewAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * 获取车系实体类
     *
     * @param seekSeriesModel
     */
    @Override
    public void seekSeriesModelSuccess(SeekSeriesModel seekSeriesModel) {

    }

    /**
     * 获取所选条件汽车数量
     *
     * @param carNumEntity
     */
    @Override
    public void getSelectedConditionCarNumsSuccess(CarNumEntity carNumEntity) {

    }

    @Override
    public void onItemVagueText(String vagueText) {

    }


    @Override
    public void onItemSelectModelClick(int activity) {

    }

    @Override
    public void onItemValueText(String valueText) {

    }

    /**
     * Left empty: the presenter is kept in findCarPresenter, created in onCreateView.
     */
    @Override
    public void setPresenter(FindCarContract.IFindCarPresenter presenter) {
    }


    /**
     * 排序方式
     */
    private TextView find_car_capacity_tv;
    /**
     * Views of the sort panel; onClick shows only the check image of the chosen row and hides the
     * other six.
     */
    private ImageView find_car_capacity_img;
    private ConstraintLayout find_car_capacity;
    private TextView find_car_newest_tv;
    private ImageView find_car_newest_img;
    private ConstraintLayout find_car_newest;
    private TextView find_car_price_rise_tv;
    private ImageView find_car_price_rise_img;
    private ConstraintLayout find_car_price_rise;
    private TextView find_car_price_drop_tv;
    private ImageView find_car_price_drop_img;
    private ConstraintLayout find_car_price_drop;
    private TextView find_car_price_distance_tv;
    private ImageView find_car_price_distance_img;
    private ConstraintLayout find_car_price_distance;
    private TextView find_car_price_year_rise_tv;
    private ImageView find_car_price_year_rise_img;
    private ConstraintLayout find_car_price_year_rise;
    private TextView find_car_price_year_drop_tv;
    private ImageView find_car_price_year_drop_img;
    private ConstraintLayout find_car_price_year_drop;

    /**
     * Builds the "more" panel: car types in three columns, colours in five and config options in
     * four, each adapter over the field list that seekSeriesModelTypeColorSuccess refills.
     */
    private void initMoreView(View view) {
        find_car_gridView = (RecyclerView) view.findViewById(R.id.find_car_gridView);
        find_car_gridView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        mFindCarGridViewAdapter = new FindCarGridViewAdapter(getContext(), carTypeList);
        find_car_gridView.setAdapter(mFindCarGridViewAdapter);
        find_car_color_gridView = (RecyclerView) view.findViewById(R.id.find_car_color_gridView);
        find_car_color_gridView.setLayoutManager(new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false));
        mFindCarColorAdapterItem = new FindCarColorAdapterItem(getContext(), colorList);
        find_car_color_gridView.setAdapter(mFindCarColorAdapterItem);
        find_car_shop_s = (RadioButton) view.findViewById(R.id.find_car_shop_s);
        find_car_shop_zonghe = (RadioButton) view.findViewById(R.id.find_car_shop_zonghe);
        find_car_shop_jinkou = (RadioButton) view.findViewById(R.id.find_car_shop_jinkou);
        configRv = (RecyclerView) view.findViewById(R.id.rv_config);
        configRv.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        findCarConfigAdapterItem = new FindCarConfigAdapterItem(getContext(), configList);
        configRv.setAdapter(findCarConfigAdapterItem);
        RadioGroup mRadioGroup = (RadioGroup) view.findViewById(R.id.rg_plus);
        rbAgreePlus = (RadioButton) view.findViewById(R.id.rb_agree_plus);
        rbNotAgreePlus = (RadioButton) view.findViewById(R.id.rb_not_agree_plus);
        rbNoCare = (RadioButton) view.findViewById(R.id.rb_no_care);
        //特惠筛选按钮
        find_car_ok = (CheckBox) view.findViewById(R.id.find_car_ok);
        // CompoundButton calls this only when the state really changes, so the shared discount tag
        // is never added twice by repeated checks.
        find_car_ok.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isDynamics = "0";
                    condition.setType(0);
                    condition.setText("特惠");
                    conditionList.add(condition);
                    findCarRecyclerViewaAdapter2.notifyDataSetChanged();
                } else {
                    isDynamics = null;
                    // Removal uses the object's identity: only the shared condition instance added
                    // in the checked branch is removed.
                    if (conditionList.size() > 0) {
                        conditionList.remove(condition);
                    }
                    findCarRecyclerViewaAdapter2.notifyDataSetChanged();
                }
            }
        });
        chakan = (Button) view.findViewById(R.id.chakan);
        // Reset clears the three selection lists and unchecks the discount box, but leaves tags
        // and results unchanged until confirm is pressed.
        view.findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCaerList.clear();
                checkColorList.clear();
                checkConfigList.clear();
                mFindCarGridViewAdapter.notifyDataSetChanged();
                mFindCarColorAdapterItem.notifyDataSetChanged();
                findCarConfigAdapterItem.notifyDataSetChanged();
                find_car_ok.setChecked(false);
                findCarRecyclerViewaAdapter2.notifyDataSetChanged();
            }
        });
//滤镜的确认按钮
        chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm rebuilds tags from the selection lists: for example, car types [X],
                // colours [A, B] and two config entries give tags (4 X), (5 A), (5 B) and a single
                // (6 加配), after all earlier type 4, 5 and 6 tags have been removed.
                Iterator<Condition> iterator = conditionList.iterator();
                while (iterator.hasNext()) {
                    Condition cdt = iterator.next();
                    if (cdt.getType() == 4) {
                        iterator.remove();
                    }
                    if (cdt.getType() == 5) {
                        iterator.remove();
                    }
                    if (cdt.getType() == 6) {
                        iterator.remove();
                    }
                }
                for (String data : checkCaerList) {
                    Condition condition = new Condition();
                    condition.setType(4);
                    condition.setText(data);
                    conditionList.add(condition);
                }
                for (String data : checkColorList) {
                    Condition condition = new Condition();
                    condition.setType(5);
                    condition.setText(data);
                    conditionList.add(condition);
                }
                if (checkConfigList.size() > 0) {
                    Condition condition = new Condition();
                    condition.setType(6);
                    condition.setText("加配");
                    conditionList.add(condition);
                }
                // After the tags are rebuilt, paging is reset, the loading page is shown, a search
                // is sent and the panel is closed.
                conditionTagLayout.setTags(conditionList);
                findCarRecyclerViewaAdapter2.notifyDataSetChanged();
                refreshFirstPage();
                showLoadingPage(1);
                getFindCatData();
                findCarSelectDropDownMenu.closeMenu();
            }
        });

    }

    /**
     * 价格
     */
    private MySlideSeekBar rangeSeekBar;
    private Button find_car_price_reset;
    private TextView find_car_minimum_price;
    private TextView find_car_section;
    private TextView find_car_maximum_price;
    private TextView find_car_one;
    private TextView find_car_two;
    private TextView find_car_three;
    private TextView find_car_four;
    private TextView find_car_five;
    private TextView find_car_six;
    private TextView find_car_seven;
    private TextView find_car_eight;
    private Button find_car_price_ok;

    /**
     * Builds the price panel: preset chips in a four-column grid over carPriceList, a range slider
     * and eight fixed preset labels; a deleted price tag runs this again on the same view.
     */
    private void initPriceView(View view) {
        rangeSeekBar = (MySlideSeekBar) view.findViewById(R.id.doubleslide_withoutrule);
        RecyclerView carPriceRv = (RecyclerView) view.findViewById(R.id.find_car_price_selector_recyclerView);
        carPriceRv.setLayoutManager(new StaggeredGridLayoutManager
                (4, StaggeredGridLayoutManager.VERTICAL));
        carPriceRv.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getContext(), 10.0F), Color.parseColor("#FFFFFF")));
        carPriceAdapter = new CarPriceConditionAdapter(getContext(), carPriceList);
        carPriceAdapter.setOnItemClickListener(this);
        carPriceRv.setAdapter(carPriceAdapter);
        carPriceAdapter.notifyDataSetChanged();

        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        find_car_minimum_price = (TextView) view.findViewById(R.id.find_car_minimum_price);
        find_car_section = (TextView) view.findViewById(R.id.find_car_section);
        find_car_maximum_price = (TextView) view.findViewById(R.id.find_car_maximum_price);
        find_car_one = (TextView) view.findViewById(R.id.find_car_one);
        find_car_two = (TextView) view.findViewById(R.id.find_car_two);
        find_car_three = (TextView) view.findViewById(R.id.find_car_three);
        find_car_four = (TextView) view.findViewById(R.id.find_car_four);
        find_car_five = (TextView) view.findViewById(R.id.find_car_five);
        find_car_six = (TextView) view.findViewById(R.id.find_car_six);
        find_car_seven = (TextView) view.findViewById(R.id.find_car_seven);
        find_car_eight = (TextView) view.findViewById(R.id.find_car_eight);
        find_car_price_ok = (Button) view.findViewById(R.id.find_car_price_ok);
        find_car_price_reset = (Button) view.findViewById(R.id.reset_price_condition_btn);

        // Moving the slider deselects every preset chip and sets min and max from its values; a
        // top value of 200 or more counts as no upper limit.
        rangeSeekBar.setOnRangeListener(new MySlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float minValue, float maxValue) {
                if (carPriceList != null && carPriceList.size() > 0) {
                    for (int i = 0; i < carPriceList.size(); i++) {
                        carPriceList.get(i).setSelected(false);
                    }
                    carPriceAdapter.notifyDataSetChanged();
                }
                // Traced cases: (0, 250) gives 价格不限 and max 9999, (0, 35) gives "35万以下" and max
                // 35, (30, 200) gives "30万以上" and max 9999, and (30, 80) gives "30-80万" and max
                // 80.
                min = String.format("%.0f", minValue);
                if (minValue == 0 && maxValue >= 200) {
                    tvPrice.setText(String.format("价格不限"));
                    max = "9999";
                } else if (minValue == 0 && maxValue < 200) {
                    max = String.format("%.0f", maxValue);
                    tvPrice.setText(String.format("%1$.0f万以下", maxValue));
                } else if (minValue > 0 && maxValue >= 200) {
                    tvPrice.setText(String.format("%1$.0f万以上", minValue));
                    max = "9999";
                } else if (minValue > 0 && maxValue < 200) {
                    tvPrice.setText(String.format("%1$.0f-%2$.0f万", minValue, maxValue));
                    max = String.format("%.0f", maxValue);
                }
            }

            @Override
            public void onFinishRange(float minValue, float maxValue) {

            }
        });
        // The eight labels map to the same bounds as priceValue indexes 0 to 7, and each one
        // applies its bounds and searches at once through updatePriceCondition.
        find_car_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePriceCondition("0", "9999");
            }
        });
        find_car_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePriceCondition("0", "20");
            }
        });
        find_car_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePriceCondition("20", "40");
            }
        });
        find_car_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePriceCondition("40", "60");
            }
        });
        find_car_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePriceCondition("60", "80");
            }
        });
        find_car_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePriceCondition("80", "100");
            }
        });
        find_car_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePriceCondition("100", "200");
            }
        });
        find_car_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePriceCondition("200", "9999");
            }
        });
        find_car_price_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reserCarPriceCondition();
            }
        });
        // Confirm applies the selected chip's bounds and moves the slider to match;
        // onPriceCheckClick keeps at most one chip selected.
        find_car_price_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                findCarSelectDropDownMenu.closeMenu();
                boolean isUnLimit = true;
                if (carPriceList != null && carPriceList.size() > 0) {
                    for (int i = 0; i < carPriceList.size(); i++) {
                        if (carPriceList.get(i).isSelected()) {
                            hasSelectedPriceConfirm = true;
                            // Index mapping: 0 is 0-9999, 1 is 0-20, 2 is 20-40, and so on up to
                            // 7, which is 200-9999 with the slider pinned at (200, 200).
                            if (i == 0) {
                                updatePriceCondition("0", "9999");
                                rangeSeekBar.setRange(0, 200);
                            } else if (i == 1) {
                                updatePriceCondition("0", "20");
                                rangeSeekBar.setRange(0, 20);
                            } else if (i == 2) {
                                updatePriceCondition("20", "40");
                                rangeSeekBar.setRange(20, 40);
                            } else if (i == 3) {
                                updatePriceCondition("40", "60");
                                rangeSeekBar.setRange(40, 60);
                            } else if (i == 4) {
                                updatePriceCondition("60", "80");
                                rangeSeekBar.setRange(60, 80);
                            } else if (i == 5) {
                                updatePriceCondition("80", "100");
                                rangeSeekBar.setRange(80, 100);
                            } else if (i == 6) {
                                updatePriceCondition("100", "200");
                                rangeSeekBar.setRange(100, 200);
                            } else if (i == 7) {
                                updatePriceCondition("200", "9999");
                                rangeSeekBar.setRange(200, 200);
                            }
                            isUnLimit = false;
                        }
                    }
                }
                // A preset has already searched through updatePriceCondition, so the method
                // returns here.
                if (!isUnLimit) {
                    return;
                }
                // With no chip selected, the bounds are set to 0 and 9999 and the label to 价格不限
                // before a first-page search.
                min = "0";
                max = "9999";
                tvPrice.setText("价格不限");
                findCarSelectDropDownMenu.closeMenu();
                showLoadingPage(1);
                refreshFirstPage();
                getFindCatData();
            }
        });

    }

    public void resumeData() {

        // Syncs the price label and the slider from a type-2 tag; the slider moves only when the
        // tag text equals one of the priceValue labels.
        if (conditionList != null && conditionList.size() > 0) {
            Iterator<Condition> iterator = conditionList.iterator();
            while (iterator.hasNext()) {
                Condition condition = iterator.next();
                if (condition.getType() == 2 && condition.getText() != null) {
                    tvPrice.setText(condition.getText());

                    // Tags built by updatePriceCondition use the "min-max万" form, so "20-40万"
                    // matches here but "0-20万" does not match "20万以下" and leaves the slider as it
                    // is.
                    if (condition.getText().equals("价格不限")) {
                        rangeSeekBar.setRange(0, 200);
                    } else if (condition.getText().equals("20万以下")) {
                        rangeSeekBar.setRange(0, 20);
                    } else if (condition.getText().equals("20-40万")) {
                        rangeSeekBar.setRange(20, 40);
                    } else if (condition.getText().equals("40-60万")) {
                        rangeSeekBar.setRange(40, 60);
                    } else if (condition.getText().equals("60-80万")) {
                        rangeSeekBar.setRange(60, 80);
                    } else if (condition.getText().equals("80-100万")) {
                        rangeSeekBar.setRange(80, 100);
                    } else if (condition.getText().equals("100-200万")) {
                        rangeSeekBar.setRange(100, 200);
                    } else if (condition.getText().equals("200万以上")) {
                        rangeSeekBar.setRange(200, 200);
                    }
                }
            }
        }
    }

    /**
     * Sets the bounds, updates the last type-2 tag or adds a new one, and then searches from page
     * 1.
     */
    private void updatePriceCondition(String min, String max) {
        this.min = min;
        this.max = max;
        findCarSelectDropDownMenu.closeMenu();
        Condition condition = null;
        Iterator<Condition> iterator = conditionList.iterator();
        while (iterator.hasNext()) {
            Condition cdt = iterator.next();
            if (cdt.getType() == 2) {
                condition = cdt;
            }
        }
        if (condition == null) {
            condition = new Condition();
            conditionList.add(condition);
        }
        condition.setType(2);
        // The tag text is built from the raw bounds: ("0", "20") gives "0-20万", and ("200",
        // "9999") gives "200-9999万".
        condition.setText(min + "-" + max + "万");
        conditionTagLayout.setTags(conditionList);
        findCarRecyclerViewaAdapter2.notifyDataSetChanged();
        refreshFirstPage();
        showLoadingPage(1);
        getFindCatData();
    }


    /**
     * 品牌车系
     */
    private RecyclerView findCarCapacitySeriesRecyclerView;
    private BranAdapter mBranAdapter;
    private TitleItemDecoration mDecoration;
    private MyGridView myGridView;

    /**
     * Builds the brand panel: choosing a brand opens ModelListActivity with the brand name, and
     * the chosen series comes back under carSeriesRequestCode.
     */
    private void initBrandList(View view) {
        findCarCapacitySeriesRecyclerView = (RecyclerView) view.findViewById(R.id.find_car_capacity_series_recyclerView);
        myGridView = (MyGridView) view.findViewById(R.id.mgv_hot_brand);
        findCarCapacitySeriesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBranAdapter = new BranAdapter(getContext(), dataBrand);
        mDecoration = new TitleItemDecoration(getContext(), dataBrand);
        findCarCapacitySeriesRecyclerView.addItemDecoration(mDecoration);
        findCarCapacitySeriesRecyclerView.setAdapter(mBranAdapter);
        mBranAdapter.setOnItemClickListener(new BranAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, GetBrand.DataBean.SortBean carType) {
                Intent intent = new Intent(getContext(), ModelListActivity.class);
                intent.putExtra("brand", carType.getName());
                startActivityForResult(intent, carSeriesRequestCode);
                findCarSelectDropDownMenu.closeMenu();
            }
        });

        // Calls the presenter, which onCreateView creates before initView runs this method.
        findCarPresenter.brandP();
    }

    /**
     * 排序方式
     */
    private void initCapacityView(View view) {

        // Each of the seven sort rows sends its click to this fragment's onClick, which tells the
        // rows apart by view id.
        find_car_capacity_tv = (TextView) view.findViewById(R.id.find_car_capacity_tv);
        find_car_capacity_img = (ImageView) view.findViewById(R.id.find_car_capacity_img);
        find_car_capacity = (ConstraintLayout) view.findViewById(R.id.find_car_capacity);
        find_car_capacity.setOnClickListener(this);

        find_car_newest_tv = (TextView) view.findViewById(R.id.find_car_newest_tv);
        find_car_newest_img = (ImageView) view.findViewById(R.id.find_car_newest_img);
        find_car_newest = (ConstraintLayout) view.findViewById(R.id.find_car_newest);
        find_car_newest.setOnClickListener(this);

        find_car_price_rise_tv = (TextView) view.findViewById(R.id.find_car_price_rise_tv);
        find_car_price_rise_img = (ImageView) view.findViewById(R.id.find_car_price_rise_img);
        find_car_price_rise = (ConstraintLayout) view.findViewById(R.id.find_car_price_rise);
        find_car_price_rise.setOnClickListener(this);

        find_car_price_drop_tv = (TextView) view.findViewById(R.id.find_car_price_drop_tv);
        find_car_price_drop_img = (ImageView) view.findViewById(R.id.find_car_price_drop_img);
        find_car_price_drop = (ConstraintLayout) view.findViewById(R.id.find_car_price_drop);
        find_car_price_drop.setOnClickListener(this);

        find_car_price_distance_tv = (TextView) view.findViewById(R.id.find_car_price_distance_tv);
        find_car_price_distance_img = (ImageView) view.findViewById(R.id.find_car_price_distance_img);
        find_car_price_distance = (ConstraintLayout) view.findViewById(R.id.find_car_price_distance);
        find_car_price_distance.setOnClickListener(this);

        find_car_price_year_rise_tv = (TextView) view.findViewById(R.id.find_car_price_year_rise_tv);
        find_car_price_year_rise_img = (ImageView) view.findViewById(R.id.find_car_price_year_rise_img);
        find_car_price_year_rise = (ConstraintLayout) view.findViewById(R.id.find_car_price_year_rise);
        find_car_price_year_rise.setOnClickListener(this);

        find_car_price_year_drop_tv = (TextView) view.findViewById(R.id.find_car_price_year_drop_tv);
        find_car_price_year_drop_img = (ImageView) view.findViewById(R.id.find_car_price_year_drop_img);
        find_car_price_year_drop = (ConstraintLayout) view.findViewById(R.id.find_car_price_year_drop);
        find_car_price_year_drop.setOnClickListener(this);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from EventBus and unbinds the views; onResume registers again if the view is
        // recreated.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        // Any click on the sort panel, including an unknown id, ends in a page-1 search with both
        // lists cleared first.
        refreshFirstPage();
        switch (view.getId()) {
            case R.id.find_car_capacity:
                // Each case shows only the chosen row's check image, sets the sort code and tab
                // text, and closes the panel.
                find_car_capacity_tv.setText("智能排序");
                find_car_capacity_img.setVisibility(View.VISIBLE);
                find_car_newest_img.setVisibility(View.GONE);
                find_car_price_rise_img.setVisibility(View.GONE);
                find_car_price_drop_img.setVisibility(View.GONE);
                find_car_price_distance_img.setVisibility(View.GONE);
                find_car_price_year_rise_img.setVisibility(View.GONE);
                find_car_price_year_drop_img.setVisibility(View.GONE);
                sort = 0;
                findCarSelectDropDownMenu.setTabText("智能排序");
                findCarSelectDropDownMenu.closeMenu();
                break;
            case R.id.find_car_newest:
                find_car_newest_tv.setText("最新上架");
                find_car_capacity_img.setVisibility(View.GONE);
                find_car_newest_img.setVisibility(View.VISIBLE);
                find_car_price_rise_img.setVisibility(View.GONE);
                find_car_price_drop_img.setVisibility(View.GONE);
                find_car_price_distance_img.setVisibility(View.GONE);
                find_car_price_year_rise_img.setVisibility(View.GONE);
                find_car_price_year_drop_img.setVisibility(View.GONE);
                sort = 1;
                findCarSelectDropDownMenu.setTabText("最新上架");
                findCarSelectDropDownMenu.closeMenu();
                break;
            case R.id.find_car_price_rise:
                find_car_price_rise_tv.setText("价格最低");
                find_car_capacity_img.setVisibility(View.GONE);
                find_car_newest_img.setVisibility(View.GONE);
                find_car_price_rise_img.setVisibility(View.VISIBLE);
                find_car_price_drop_img.setVisibility(View.GONE);
                find_car_price_distance_img.setVisibility(View.GONE);
                find_car_price_year_rise_img.setVisibility(View.GONE);
                find_car_price_year_drop_img.setVisibility(View.GONE);
                sort = 2;
                findCarSelectDropDownMenu.setTabText("价格最低");
                findCarSelectDropDownMenu.closeMenu();
                break;
            case R.id.find_car_price_drop:
                find_car_price_drop_tv.setText("价格最高");
                find_car_capacity_img.setVisibility(View.GONE);
                find_car_newest_img.setVisibility(View.GONE);
                find_car_price_rise_img.setVisibility(View.GONE);
                find_car_price_drop_img.setVisibility(View.VISIBLE);
                find_car_price_distance_img.setVisibility(View.GONE);
                find_car_price_year_rise_img.setVisibility(View.GONE);
                find_car_price_year_drop_img.setVisibility(View.GONE);
                sort = 3;
                findCarSelectDropDownMenu.setTabText("价格最高");
                findCarSelectDropDownMenu.closeMenu();
                break;
            case R.id.find_car_price_distance:
                find_car_price_distance_tv.setText("距离优先");
                find_car_capacity_img.setVisibility(View.GONE);
                find_car_newest_img.setVisibility(View.GONE);
                find_car_price_rise_img.setVisibility(View.GONE);
                find_car_price_drop_img.setVisibility(View.GONE);
                find_car_price_distance_img.setVisibility(View.VISIBLE);
                find_car_price_year_rise_img.setVisibility(View.GONE);
                find_car_price_year_drop_img.setVisibility(View.GONE);
                sort = 4;
                findCarSelectDropDownMenu.setTabText("距离优先");
                findCarSelectDropDownMenu.closeMenu();
                break;
            case R.id.find_car_price_year_rise:
                find_car_price_year_rise_tv.setText("出厂年份升序");
                find_car_capacity_img.setVisibility(View.GONE);
                find_car_newest_img.setVisibility(View.GONE);
                find_car_price_rise_img.setVisibility(View.GONE);
                find_car_price_drop_img.setVisibility(View.GONE);
                find_car_price_distance_img.setVisibility(View.GONE);
                find_car_price_year_rise_img.setVisibility(View.VISIBLE);
                find_car_price_year_drop_img.setVisibility(View.GONE);
                sort = 5;
                findCarSelectDropDownMenu.setTabText("出厂年份升序");
                findCarSelectDropDownMenu.closeMenu();
                break;
            case R.id.find_car_price_year_drop:
                find_car_price_year_drop_tv.setText("出厂年份降序");
                find_car_capacity_img.setVisibility(View.GONE);
                find_car_newest_img.setVisibility(View.GONE);
                find_car_price_rise_img.setVisibility(View.GONE);
                find_car_price_drop_img.setVisibility(View.GONE);
                find_car_price_distance_img.setVisibility(View.GONE);
                find_car_price_year_rise_img.setVisibility(View.GONE);
                find_car_price_year_drop_img.setVisibility(View.VISIBLE);
                sort = 6;
                findCarSelectDropDownMenu.setTabText("出厂年份降序");
                findCarSelectDropDownMenu.closeMenu();
                break;
            default:
                break;
        }
        showLoadingPage(1);
        isRefresh = true;
        page = 1;
        productList.clear();
        recommendCarList.clear();
        mRecommendCarAdapter.notifyDataSetChanged();
        mFindCarAdapter.notifyDataSetChanged();
        getFindCatData();
    }

    public void refreshFirstPage() {
        // Marks the next response as a replacement of page 1; it does not fetch anything itself.
        isRefresh = true;
        page = 1;
    }

    private FindCarPresenter findCarPresenter;

    @Override
    public Context getContextObject() {
        // Returns the application context, not the activity.
        return getContext().getApplicationContext();
    }

    public void showVehiclePop() {
        // Drops the model popup down below the series bar.
        window.showAsDropDown(relative, 0, 0, Gravity.BOTTOM);
    }

    public void dissMissVehiclePop() {
        window.dismiss();
    }

    public void createPopwind() {
        // Builds a new popup, list and adapter on every call, all over the shared dsource, and
        // expands every group up front.
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view = layoutInflater.inflate(R.layout.popuplayout, null, false);
        listView = (ExpandableListView) view.findViewById(R.id.popuRecy);
        pop_return = (TextView) view.findViewById(R.id.find_car_pop_return);
        pop_ok = (TextView) view.findViewById(R.id.find_car_pop_ok);
        adapter = new AllVehicleAdapter(getContext(), dsource);
        listView.setAdapter(adapter);
        if (dsource != null && dsource.size() > 0) {
            for (int i = 0; i < dsource.size(); i++) {
                listView.expandGroup(i);
            }
            adapter.notifyDataSetChanged();
        }

        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returns true to consume group clicks, so the groups cannot be collapsed.
                return true;
            }
        });

        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // vehicles is cleared first, so picking a model replaces any earlier one and only
                // one model is selected at a time.
                vehicles.clear();
                if (!vehicles.contains(dsource.get(groupPosition).getVehicleList().get(childPosition).getName())) {
                    vehicles.add(dsource.get(groupPosition).getVehicleList().get(childPosition).getName());
                } else {
                    window.dismiss();
                    return false;
                }
                refreshFirstPage();
                // Any old model tags are replaced with one type-3 tag per entry of vehicles, and
                // then a first-page search is sent.
                Iterator<Condition> iterator = conditionList.iterator();
                while (iterator.hasNext()) {
                    Condition cdt = iterator.next();
                    if (cdt.getType() == 3) {
                        iterator.remove();
                    }
                }

                for (String vehicleName : vehicles) {
                    Condition condition = new Condition();
                    condition.setType(3);
                    condition.setText(vehicleName);
                    conditionList.add(condition);
                }
                findCarRecyclerViewaAdapter2.notifyDataSetChanged();
                showLoadingPage(1);
                getFindCatData();
                window.dismiss();
                return false;
            }
        });

        // Focusable, outside-touchable popup that fills the width and wraps its content height.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setTouchable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        if (showShadow) {
            // The dismiss area, when present in the layout, closes the popup when tapped.
            dissmiss = view.findViewById(R.id.dissm);
            if (dissmiss != null) {
                dissmiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                    }
                });
            }
        } else {
            dissmiss = view.findViewById(R.id.dissm);
            dissmiss.setVisibility(View.GONE);
        }
        pop_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });


        pop_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds the model tags from the current vehicles without changing that list,
                // then searches and closes.
                refreshFirstPage();
                Iterator<Condition> iterator = conditionList.iterator();
                while (iterator.hasNext()) {
                    Condition cdt = iterator.next();
                    if (cdt.getType() == 3) {
                        iterator.remove();
                    }
                }

                for (String vehicleName : vehicles) {
                    Condition condition = new Condition();
                    condition.setType(3);
                    condition.setText(vehicleName);
                    conditionList.add(condition);
                }
                findCarRecyclerViewaAdapter2.notifyDataSetChanged();
                showLoadingPage(1);
                getFindCatData();
                window.dismiss();
            }
        });

    }


    @OnClick({R.id.btn_message, R.id.rl_dream_btn_bottom, R.id.btn_go_setting, R.id.tv_radius, R.id.btn_go_compare})
    public void onViewClicked(View view) {
        // ButterKnife routes the five bound ids here; chat messages need a stored login token, and
        // without one the one-key login flow starts.
        switch (view.getId()) {
            case R.id.btn_message://消息界面
                token = SharePreferenceUtils.getFromGlobalSp(getActivity(), "loginToken", "");
                if (!TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), ConversationListActivity.class));
                } else {
                    OneKeyLoginUtils.oneKeyLogin(getContext(), false, 0);
                }
                break;
            case R.id.rl_dream_btn_bottom://求车按钮
                Intent intent = new Intent(getActivity(), WishListActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_go_setting://前往设置
                // Both paths open the city picker with request code 1; the radius label adds tag
                // 2, and the settings button passes no tag.
                Intent intent1 = new Intent(getContext(), LocationCityActivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.tv_radius://点击范围
                Intent intent2 = new Intent(getContext(), LocationCityActivity.class);
                intent2.putExtra("tag", 2);
                startActivityForResult(intent2, 1);
                break;
            case R.id.btn_go_compare://对比
                Intent intent3 = new Intent(getContext(), CompareListActivity.class);
                startActivity(intent3);
                break;
        }
    }

    @Override
    public void onItemClick(int position, String ids, int type, View view) {
        // Both list click callbacks open the car detail screen with the product id as "carId",
        // started from the context, so no result comes back.
        Intent intent = new Intent(getContext(), NewVersionCarDetailActivity.class);
        intent.putExtra("carId", ids);
        getContext().startActivity(intent);
    }

    @Override
    public void onItemClickRecommend(int position, String ids) {
        Intent intent = new Intent(getContext(), NewVersionCarDetailActivity.class);
        intent.putExtra("carId", ids);
        getContext().startActivity(intent);
    }

    /**
     * 联系商家，未登录时先登录
     *
     * @param ids
     * @param phone
     */
    @Override
    public void onContactShoppingClick(String ids, String phone) {
        // Without a login token, the one-key login flow starts; with a token and a phone number,
        // the click is recorded and the phone dialog is shown.
        loginToken = SharePreferenceUtils.getFromGlobaSP(getActivity(), "loginToken");
        if (loginToken.isEmpty()) {
            OneKeyLoginUtils.oneKeyLogin(getContext(), false, 0);
        } else if (!TextUtils.isEmpty(phone)) {
            savePhoneClickNun(ids);
            CommonUtils.showNormalDialog(getContext(), phone);
        }
    }

    /**
     * 统计电话点击次数
     *
     * @param ids
     */
    private void savePhoneClickNun(String ids) {
        // Builds a one-off Retrofit client for each call and reports the tap with the stored auth
        // token, cid, user id, device IMEI, login token, product id and a literal 1.
        String loginToken = SharePreferenceUtils.getFromGlobalSp(getContext(), "loginToken", "");
        new Retrofit.Builder().baseUrl("https://car.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(WARetrofitService.class)
                .savePhoneCountNum(SharePreferenceUtils.getFromGlobalSp(getContext(), "authToken", ""),
                        SharePreferenceUtils.getFromGlobalSp(getContext(), "cid", ""),
                        SharePreferenceUtils.getFromGlobalSp(getContext(), "userid", ""), EquipmentUtil.getIMEI(), loginToken,
                        ids, 1).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseBean>() {
            // Subscribed on the IO scheduler and observed on the main thread; the result is only
            // printed to standard output.
            @Override
            public void onSubscribe(Disposable disposable) {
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

    @Override
    public void onContactServiceClick(int position, String ids) {

        //联系客服
        if (PreferencesUtils.getInt(getContext(), "userStatus") == 0) {
            // Runs only when the stored userStatus is 0; the product at this position of
            // productList is copied into a MyProductEntity passed as "productBean".
            Intent intent = new Intent(getContext(), LeaveMessageActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("productId", ids);
            intent.putExtra("shopId", productList.get(position).getShopId());
            MyLog.e("shopId","-----------"+productList.get(position).getShopId());
            MyProductEntity productEntity = new MyProductEntity();
            productEntity.setProductImg(productList.get(position).getMianImg());
            productEntity.setProductName(productList.get(position).getTitle() + productList.get(position).getVehicleName());
            productEntity.setProductOutColor(productList.get(position).getOutcolor());
            productEntity.setProductOutColor1(productList.get(position).getOutcolor1());
            productEntity.setProductOutColor2(productList.get(position).getOutcolor2());
            productEntity.setProductOutColor3(productList.get(position).getOutcolor3());
            productEntity.setProductInColor(productList.get(position).getIncolor());
            productEntity.setProductInColor1(productList.get(position).getIncolor1());
            productEntity.setProductInColor2(productList.get(position).getIncolor2());
            productEntity.setProductInColor3(productList.get(position).getIncolor3());
            productEntity.setProductPrice(productList.get(position).getPriceVo());
            productEntity.setShopImg(productList.get(position).getShopImg());
            productEntity.setShopName(productList.get(position).getShopName());
            productEntity.setShopAddress(productList.get(position).getShopAddress());
            productEntity.setIsConfig(productList.get(position).getIsConfig());
            productEntity.setSpreadPrice(productList.get(position).getSpreadPrice());
            intent.putExtra("productBean", productEntity);
            getContext().startActivity(intent);
        }

    }

    @Override
    public void onContactServiceClickRecommend(int position, String ids) {
        //联系客服
        if (PreferencesUtils.getInt(getContext(), "userStatus") == 0) {
            // Same as onContactServiceClick, but reads from recommendCarList, so the adapter
            // position must index that list.
            Intent intent = new Intent(getContext(), LeaveMessageActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("productId", ids);
            intent.putExtra("shopId", recommendCarList.get(position).getShopId());
            MyLog.e("shopId","-----------"+recommendCarList.get(position).getShopId());
            MyProductEntity productEntity = new MyProductEntity();
            productEntity.setProductImg(recommendCarList.get(position).getMianImg());
            productEntity.setProductName(recommendCarList.get(position).getTitle() + recommendCarList.get(position).getVehicleName());
            productEntity.setProductOutColor(recommendCarList.get(position).getOutcolor());
            productEntity.setProductOutColor1(recommendCarList.get(position).getOutcolor1());
            productEntity.setProductOutColor2(recommendCarList.get(position).getOutcolor2());
            productEntity.setProductOutColor3(recommendCarList.get(position).getOutcolor3());
            productEntity.setProductInColor(recommendCarList.get(position).getIncolor());
            productEntity.setProductInColor1(recommendCarList.get(position).getIncolor1());
            productEntity.setProductInColor2(recommendCarList.get(position).getIncolor2());
            productEntity.setProductInColor3(recommendCarList.get(position).getIncolor3());
            productEntity.setProductPrice(recommendCarList.get(position).getPriceVo());
            productEntity.setShopImg(recommendCarList.get(position).getShopImg());
            productEntity.setShopName(recommendCarList.get(position).getShopName());
            productEntity.setShopAddress(recommendCarList.get(position).getShopAddress());
            productEntity.setIsConfig(recommendCarList.get(position).getIsConfig());
            productEntity.setSpreadPrice(recommendCarList.get(position).getSpreadPrice());
            intent.putExtra("productBean", productEntity);
            getContext().startActivity(intent);
        }
    }


    /**
     * 加入对比
     *
     * @param position
     * @param ids
     * @param image
     */
    @Override
    public void addCompareClick(int position, String ids, View image) {
        // isGuess 1 makes addCompare read from productList; a refresh event is posted even when
        // addCompare returns early because the car is already present or the list is full.
        addCompare(position, ids, image, 1);
        //通知刷新对比列表
        EventBus.getDefault().postSticky(new RefreshCheckListBean());
    }

    /**
     * 加入对比
     *
     * @param position
     * @param ids
     * @param image
     */
    @Override
    public void addCompareClickRecommend(int position, String ids, View image) {
        // isGuess 2 makes addCompare read from recommendCarList.
        addCompare(position, ids, image, 2);
        //通知刷新对比列表
        EventBus.getDefault().postSticky(new RefreshCheckListBean());
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void startAnim(View v) {
        // Starts the flying-dot animation from the tapped view's window position toward
        // MainActivity.redDot.
        int[] location = new int[2];
        v.getLocationInWindow(location);
        ImageView image = new ImageView(getContext());
        image.setImageResource(R.drawable.red_dot_bg);
        setAnim(image, location, v);
    }

    private void setAnim(final View v, int[] startPosition, View cVBrake) {
        // A new overlay layer is added to the activity's decor view on every call, and the dot
        // view is placed in it at the start position.
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);
        final View view = addViewToAnimLayout(anim_mask_layout, v, startPosition);
        int[] stopPosition = new int[2];
        MainActivity.redDot.getLocationInWindow(stopPosition);
        int brakeWidth = MainActivity.redDot.getWidth();
        // Offsets run from start to target: for example, a start of (100, 800), a target of (900,
        // 1700) and a dot width of 20 give xOffset 820 and yOffset 900.
        int xOffset = stopPosition[0] - startPosition[0] + brakeWidth;
        int yOffset = stopPosition[1] - startPosition[1];

        TranslateAnimation translateAnimationX = new TranslateAnimation(0, xOffset, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, yOffset);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);

        // Scales from 0.6 down to 0.1 around the default pivot at the view's top-left corner.
        ScaleAnimation scaleAnimationBig = new ScaleAnimation(0.6f, 0.1f, 0.6f, 0.1f);
        scaleAnimationBig.setInterpolator(new AccelerateInterpolator());
        scaleAnimationBig.setRepeatCount(0);
        scaleAnimationBig.setFillAfter(true);


        // shareInterpolator is false, so x moves linearly while y and the scale accelerate; the
        // set duration of 900 ms applies to all three animations.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(scaleAnimationBig);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(900);//设置动画持续时间

        view.startAnimation(set);

        //动画的监听
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The dot is shown when the animation starts and hidden when it ends.
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    private ViewGroup anim_mask_layout;

    /**
     * 创建动画层
     *
     * @return
     */
    private ViewGroup createAnimLayout() {
        // Casts the fragment's context to Activity; the transparent full-screen layer gets id
        // Integer.MAX_VALUE.
        ViewGroup rootView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
        // Places the view by margins at the start position plus the view's width, which for a
        // newly created ImageView is still 0 before layout.
        int x = location[0] + view.getWidth();
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void addCompare(int position, String ids, View image, int isGuess) {
        List<String> vehicleIds = new ArrayList<>();

        String compareCarStr = SharePreferenceUtils.getFromGlobalSp(getContext(), "compareCarList", "");
        if (!TextUtils.isEmpty(compareCarStr)) {
            Gson gson = new Gson();
            CompareCarListBean compareCarListBean = gson.fromJson(compareCarStr, CompareCarListBean.class);
            List<CompareCarListBean.DataBean> carList = compareCarListBean.getData() == null ? new ArrayList<>() : compareCarListBean.getData();

            for (int i = 0; i < carList.size(); i++) {
                vehicleIds.add(carList.get(i).getId());
            }
            if (vehicleIds.contains(ids)) {
                ToastUtils.show("该车已在比对列表");
                return;
            }
            if (carList.size() >= 6) {
                ToastUtils.show("最多添加6辆车");
                return;
            }
            // Copies name, price, image, colours and config from the chosen list's item at this
            // position, and marks the entry as checked.
            CompareCarListBean.DataBean data = new CompareCarListBean.DataBean();
            data.setId(ids);
            if (isGuess == 1) {
                data.setName(productList.get(position).getTitle() + productList.get(position).getVehicleName());
                data.setPrice(String.valueOf(productList.get(position).getPriceVo()));
                data.setUrl(productList.get(position).getMianImg());
                data.setIncolor(productList.get(position).getIncolor());
                data.setIncolor1(productList.get(position).getIncolor1());
                data.setIncolor2(productList.get(position).getIncolor2());
                data.setIncolor3(productList.get(position).getIncolor3());
                data.setOutcolor(productList.get(position).getOutcolor());
                data.setOutcolor1(productList.get(position).getOutcolor1());
                data.setOutcolor2(productList.get(position).getOutcolor2());
                data.setOutcolor3(productList.get(position).getOutcolor3());
                data.setIsConfig(productList.get(position).getIsConfig());
            } else {
                data.setName(recommendCarList.get(position).getTitle() + recommendCarList.get(position).getVehicleName());
                data.setPrice(String.valueOf(recommendCarList.get(position).getPriceVo()));
                data.setUrl(recommendCarList.get(position).getMianImg());
                data.setIncolor(recommendCarList.get(position).getIncolor());
                data.setIncolor1(recommendCarList.get(position).getIncolor1());
                data.setIncolor2(recommendCarList.get(position).getIncolor2());
                data.setIncolor3(recommendCarList.get(position).getIncolor3());
                data.setOutcolor(recommendCarList.get(position).getOutcolor());
                data.setOutcolor1(recommendCarList.get(position).getOutcolor1());
                data.setOutcolor2(recommendCarList.get(position).getOutcolor2());
                data.setOutcolor3(recommendCarList.get(position).getOutcolor3());
                data.setIsConfig(recommendCarList.get(position).getIsConfig());
            }
            data.setChecked(true);
            carList.add(data);
            compareCarListBean.setData(carList);
            // Saved as compareCarListBean.toString(), which the next call parses back with Gson.
            SharePreferenceUtils.saveToGlobalSp(getContext(), "compareCarList", compareCarListBean.toString());
            startAnim(image);
        } else {
            // Nothing is stored yet, so a new list with this single entry is created.
            CompareCarListBean compareCarListBean = new CompareCarListBean();
            List<CompareCarListBean.DataBean> carList = new ArrayList<CompareCarListBean.DataBean>();
            CompareCarListBean.DataBean data = new CompareCarListBean.DataBean();
            data.setId(ids);
            if (isGuess == 1) {
                data.setName(productList.get(position).getTitle() + productList.get(position).getVehicleName());
                data.setPrice(String.valueOf(productList.get(position).getPriceVo()));
                data.setUrl(productList.get(position).getMianImg());
                data.setIncolor(productList.get(position).getIncolor());
                data.setIncolor1(productList.get(position).getIncolor1());
                data.setIncolor2(productList.get(position).getIncolor2());
                data.setIncolor3(productList.get(position).getIncolor3());
                data.setOutcolor(productList.get(position).getOutcolor());
                data.setOutcolor1(productList.get(position).getOutcolor1());
                data.setOutcolor2(productList.get(position).getOutcolor2());
                data.setOutcolor3(productList.get(position).getOutcolor3());
                data.setIsConfig(productList.get(position).getIsConfig());
            } else {
                data.setName(recommendCarList.get(position).getTitle() + recommendCarList.get(position).getVehicleName());
                data.setPrice(String.valueOf(recommendCarList.get(position).getPriceVo()));
                data.setUrl(recommendCarList.get(position).getMianImg());
                data.setIncolor(recommendCarList.get(position).getIncolor());
                data.setIncolor1(recommendCarList.get(position).getIncolor1());
                data.setIncolor2(recommendCarList.get(position).getIncolor2());
                data.setIncolor3(recommendCarList.get(position).getIncolor3());
                data.setOutcolor(recommendCarList.get(position).getOutcolor());
                data.setOutcolor1(recommendCarList.get(position).getOutcolor1());
                data.setOutcolor2(recommendCarList.get(position).getOutcolor2());
                data.setOutcolor3(recommendCarList.get(position).getOutcolor3());
                data.setIsConfig(recommendCarList.get(position).getIsConfig());
            }
            data.setChecked(true);
            carList.add(data);
            compareCarListBean.setData(carList);
            SharePreferenceUtils.saveToGlobalSp(getContext(), "compareCarList", compareCarListBean.toString());
            startAnim(image);
        }
    }

    @Override
    public void onConfigItemClick(int position, String actionClick) {
    }

    @Override
    public void onPriceCheckClick(int position, String valueText) {
        // Tapping the selected chip deselects it and the label falls back to 价格不限; tapping another
        // chip selects only that one. Nothing is searched until confirm is pressed.
        if (carPriceList != null && carPriceList.size() > 0) {
            if (carPriceList.get(position).isSelected()) {
                carPriceList.get(position).setSelected(false);
                tvPrice.setText("价格不限");
            } else {
                tvPrice.setText(valueText);
                for (int i = 0; i < carPriceList.size(); i++) {
                    if (i == position) {
                        carPriceList.get(position).setSelected(true);
                    } else {
                        carPriceList.get(i).setSelected(false);
                    }
                }
            }
            carPriceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemDeleteClick(int position) {

        // Handles a tag deleted from conditionTagLayout: the tag's type is undone first, then the
        // tag is removed by object equality, and a first-page search is sent.
        if (conditionList != null && conditionList.size() > 0) {
            Condition deleted = conditionList.get(position);
            switch (deleted.getType()) {
                case 0:
                    isDynamics = null;
                    find_car_ok.setChecked(false);
                    break;
                case 1:
                    brand = "";
                    series = "";
                    vehicles.clear();
                    Iterator<Condition> iterator0 = conditionList.iterator();
                    while (iterator0.hasNext()) {
                        Condition cdt = iterator0.next();
                        if (cdt.getType() == 3) {
                            iterator0.remove();
                        }
                    }
                    relative.setVisibility(View.GONE);
                    break;
                case 2:
                    // Resets the price fields, label, slider and chips, but the search itself runs
                    // after the switch.
                    reserCarPriceCondition();
                    break;
                case 3:
                    // Model, car type and colour tags remove their own text from the matching
                    // selection list.
                    vehicles.remove(conditionList.get(position).getText());
                    break;
                case 4:
                    checkCaerList.remove(conditionList.get(position).getText());
                    break;
                case 5:
                    checkColorList.remove(conditionList.get(position).getText());
                    break;
                case 6:
                    // Types 6 and 7 also remove every tag of their type, so the later
                    // remove(deleted) can find nothing left to remove.
                    checkConfigList.clear();
                    Iterator<Condition> iterator1 = conditionList.iterator();
                    while (iterator1.hasNext()) {
                        Condition cdt = iterator1.next();
                        if (cdt.getType() == 6) {
                            iterator1.remove();
                        }
                    }
                    break;
                case 7:
                    keyword = "";
                    Iterator<Condition> iterator2 = conditionList.iterator();
                    while (iterator2.hasNext()) {
                        Condition cdt = iterator2.next();
                        if (cdt.getType() == 7) {
                            iterator2.remove();
                        }
                    }
                    break;
            }

            conditionList.remove(deleted);
            // An empty list is cleared from the tag view explicitly; otherwise the remaining tags
            // are set again.
            if (conditionList.isEmpty()) {
                conditionTagLayout.removeAllTags();
            } else {
                conditionTagLayout.setTags(conditionList);
            }
            refreshFirstPage();
            showLoadingPage(1);
            getFindCatData();
        }

    }

    @Override
    public void onItemResetClick() {
        // Acts only when at least one tag exists: it clears every filter, the tags and the price
        // panel, then reloads if a city is stored.
        if (conditionList != null && conditionList.size() > 0) {
            clearAllCondition();
            conditionTagLayout.removeAllTags();
            reserCarPriceCondition();
            if (TextUtils.isEmpty(locationCity)) {
                llContent.setVisibility(View.GONE);
                tipsView.setVisibility(View.GONE);
                findCarAddress.setText("定位失败");
                findCarSelectDropDownMenu.setVisibility(View.GONE);
                llGoSettingView.setVisibility(View.VISIBLE);
            } else {
                llContent.setVisibility(View.VISIBLE);
                findCarAddress.setText(locationCity);
                findCarSelectDropDownMenu.setVisibility(View.VISIBLE);
                llGoSettingView.setVisibility(View.GONE);
                showLoadingPage(1);
                getFindCatData();
            }
        }
    }

    public void reserCarPriceCondition() {
        // Resets the price bounds, label, slider (0 to 200) and chips; tags and results are left
        // unchanged.
        min = "0";
        max = "9999";
        tvPrice.setText("价格不限");
        rangeSeekBar.setRange(0, 200);
        if (carPriceList != null && carPriceList.size() > 0) {
            for (int i = 0; i < carPriceList.size(); i++) {
                carPriceList.get(i).setSelected(false);
            }
            carPriceAdapter.notifyDataSetChanged();
        }
    }

}
