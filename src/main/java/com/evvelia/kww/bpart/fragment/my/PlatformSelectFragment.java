/*
 * Shows a paged, filterable list of cars for sale, or a store result, and sends every search
 * through FindCarPresenter.findCar, which is only called from getFindCatData. The filter state
 * lives in fields: sort, brand, series, the price bounds, radius, location and the static vehicle,
 * body-type and color lists. A four-tab DropDownMenu supplies the filter panels. Most panel
 * handlers update those fields and the chip list conditionList, then call refreshFirstPage
 * followed by getFindCatData, so a new query restarts at page 1 and replaces the list. Load-more
 * instead increments page, and findCarSuccess appends the results. EventBus events, registered in
 * onResume, bring city, radius and tab-opening requests.
 */
package com.evvelia.kww.bpart.fragment.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.AllVehicleAdapter;
import com.evvelia.kww.adapter.BranAdapter;
import com.evvelia.kww.adapter.FindCarAdapter;
import com.evvelia.kww.adapter.FindCarColorAdapterItem;
import com.evvelia.kww.adapter.FindCarGridViewAdapter;
import com.evvelia.kww.adapter.FindCarRecyclerViewaAdapter2;
import com.evvelia.kww.adapter.RecommendBrandAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.bpart.fragment.optionslibrary.SaleCarDetailActivity;
import com.evvelia.kww.data.source.entity.CarConditionParamEntity;
import com.evvelia.kww.data.source.entity.CarNumEntity;
import com.evvelia.kww.data.source.entity.Condition;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.Generalize;
import com.evvelia.kww.data.source.entity.GetBrand;
import com.evvelia.kww.data.source.entity.SeekSeriesModel;
import com.evvelia.kww.data.source.entity.SeekSeriesModelTypeColor;
import com.evvelia.kww.data.source.entity.VehicleListEntity;
import com.evvelia.kww.data.source.event.UpdateRadius;
import com.evvelia.kww.event.ConditionEvent;
import com.evvelia.kww.event.LocationCity;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.dealer.location.LocationCityActivity;
import com.evvelia.kww.fragment.findcar.FindCarBrandRepository;
import com.evvelia.kww.fragment.findcar.FindCarContract;
import com.evvelia.kww.fragment.findcar.FindCarFragment;
import com.evvelia.kww.fragment.findcar.FindCarPresenter;
import com.evvelia.kww.fragment.findcar.FindCarRepository;
import com.evvelia.kww.fragment.findcar.carseries.ModelListActivity;
import com.evvelia.kww.fragment.findcar.wishlist.WishListActivity;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.fragment.my.comment.EventBean;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.MyStatuBarUtils;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.SpaceItemDecoration;
import com.evvelia.kww.utils.StatusBarUtils;
import com.evvelia.kww.view.MySlideSeekBar;
import com.evvelia.kww.view.TitleItemDecoration;
import com.yyydjk.library.DropDownMenu;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 平台选车.
 */

public class PlatformSelectFragment extends BaseFragment implements FindCarContract.IFindCarView, View.OnClickListener
        , FindCarAdapter.onItemClickListener {
    /**
     * Main result list. initView builds its adapter over productList, which is only changed in
     * place, so the adapter always holds the same list object.
     */
    @BindView(R.id.find_car_xrecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_dream)
    TextView btnDream;
    Unbinder unbinder;
    @BindView(R.id.head_search_rr)
    LinearLayout layout;
    /**
     * Horizontal strip of selected-filter chips, backed by conditionList through
     * findCarRecyclerViewaAdapter2.
     */
    @BindView(R.id.find_car_recyclerView)
    RecyclerView findCarRecyclerView;
    private RecyclerView findCarCapacitySeriesRecyclerView;
    private ConstraintLayout find_car_capacity;
    private TextView find_car_capacity_tv;
    private ImageView find_car_capacity_img;
    private RecyclerView find_car_color_gridView;
    private FindCarColorAdapterItem mFindCarColorAdapterItem;
    private RadioButton find_car_shop_s;
    private RadioButton find_car_shop_zonghe;
    private RadioButton find_car_shop_jinkou;
    private CheckBox find_car_ok;
    private Button chakan;
    private RadioButton find_car_one;
    private RadioButton find_car_two;
    private RadioButton find_car_three;
    private RadioButton find_car_four;
    private RadioButton find_car_five;
    private RadioButton find_car_six;
    private RadioButton find_car_seven;
    private RadioButton find_car_eight;
    private Button find_car_price_ok;
    private RecyclerView find_car_gridView;
    private TextView find_car_minimum_price;
    private TextView find_car_section;
    private TextView find_car_maximum_price;
    private ConstraintLayout find_car_newest;
    private TextView find_car_newest_tv;
    private ImageView find_car_newest_img;
    private ConstraintLayout find_car_price_rise;
    private TextView find_car_price_rise_tv;
    private ImageView find_car_price_rise_img;
    private ConstraintLayout find_car_price_drop;
    private TextView find_car_price_drop_tv;
    private ImageView find_car_price_drop_img;
    /**
     * Request code for ModelListActivity, which is opened from a brand row in the 品牌车系 panel;
     * onActivityResult reads the chosen brand and series back under this code.
     */
    private static final int carSeriesRequestCode = 16;
    private ConstraintLayout find_car_price_distance;
    private TextView find_car_price_distance_tv;
    private ImageView find_car_price_distance_img;
    private ConstraintLayout find_car_price_year_rise;
    private TextView find_car_price_year_rise_tv;
    private ImageView find_car_price_year_rise_img;
    private ConstraintLayout find_car_price_year_drop;
    private TextView find_car_price_year_drop_tv;
    private ImageView find_car_price_year_drop_img;
    private BranAdapter mBranAdapter;
    private TitleItemDecoration mDecoration;
    private List<SeekSeriesModelTypeColor.DataBean.CarTypeListBean> checkedList = new ArrayList<>();
    /**
     * Flattened brand list shared by BranAdapter and TitleItemDecoration in initBrandList; setData
     * clears and refills it in place so both keep reading the same object.
     */
    private List<GetBrand.DataBean.SortBean> dataBrand = new ArrayList<>();
    @BindView(R.id.ll_recommend_brand)
    LinearLayout llRecommendBrand;
    @BindView(R.id.rc_recommend_brand)
    RecyclerView rcRecommendBrand;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.textView26)
    TextView textView26;
    @BindView(R.id.ll_v)
    LinearLayout llV;
    private DecimalFormat df = new DecimalFormat("0");
    private Boolean showShadow = true;
    /**
     * Backing list of mFindCarAdapter: findCarSuccess replaces its contents on a first-page load
     * and appends to it on load-more.
     */
    private List<FindCarEntity.DataBean.ProductListBean> productList = new ArrayList<>();
    /**
     * Holds "0" while the 特惠 checkbox is checked and null otherwise, and is passed to findCar as
     * is.
     */
    String isDynamics = null; //是否特惠
    /**
     * Set by onClick(View) from the 智能排序 panel to a code from 0 (智能排序) to 6 (出厂年份降序) and sent to
     * findCar unchanged.
     */
    int sort = 0;//排序方式
    /**
     * Read from shared preferences; getFindCatData sends latitude and longitude only while the
     * stored current city equals locationCity.
     */
    private String latitude = "";//纬度
    private String longitude = "";//经度
    /**
     * Set from ModelListActivity's result; an empty series with a brand means all series of that
     * brand.
     */
    private String brand = "";//品牌
    private String series = "";//车系
    @BindView(R.id.find_car_select_dropDownMenu)
    DropDownMenu findCarSelectDropDownMenu;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.find_car_address)
    TextView findCarAddress;
    @BindView(R.id.img_dingwei)
    ImageView img_dingwei;
    /**
     * One-based page index. Load-more increments it before the request and findCarFail decrements
     * it again, so a failed page 3 leaves page at 2 and the next load-more asks for 3 again.
     */
    private int page = 1;//当前页码
    private int count = 20;//条数
    /**
     * Chips for the active filters. Condition.getType() ties each chip to the field it stands for:
     * 0 特惠, 1 brand and series, 2 price, 3 vehicle, 4 body type, 5 color. handlerDelCondition
     * relies on that mapping to undo one filter.
     */
    private List<Condition> conditionList = new ArrayList<>();
    private FindCarRecyclerViewaAdapter2 findCarRecyclerViewaAdapter2;
    private LinearLayoutManager linearLayoutManagerRecyclerView;
    private RecommendBrandAdapter mRecommendBrandAdapter;
    private View pricelView;
    private MySlideSeekBar rangeSeekBar;
    @BindView(R.id.tips)
    TextView tipsView;
    /**
     * True for a first-page query, set by refreshFirstPage and onClick(View), and false only while
     * a load-more is pending; findCarSuccess uses it to choose between replacing and appending,
     * and findCarFail uses it to decide whether to roll page back.
     */
    private boolean isRefresh;
    /**
     * Options for the body-type grid in the 更多筛选 panel, refilled in place by
     * seekSeriesModelTypeColorSuccess; colorList below works the same way for the color grid.
     */
    private List<SeekSeriesModelTypeColor.DataBean.CarTypeListBean> carTypeList = new ArrayList<>();
    private List<SeekSeriesModelTypeColor.DataBean.ColorListBean> colorList = new ArrayList<>();
    private FindCarAdapter mFindCarAdapter;
    private FindCarGridViewAdapter mFindCarGridViewAdapter;
    /**
     * These three lists are static, so their selections outlive this fragment instance and are
     * shared by every instance of the class; getFindCatData sends them as the vehicle, body-type
     * and color filters.
     */
    public static List<String> vehicles = new ArrayList<>();
    public static List<String> checkColorList = new ArrayList<>();
    public static List<String> checkCaerList = new ArrayList<>();
    private String currentCity;
    private FindCarEntity.DataBean data;
    /**
     * Group data for the vehicle popup's ExpandableListView; getVehicleListSuccess refills it and
     * expands each group.
     */
    private ArrayList<VehicleListEntity.DataBean> dsource = new ArrayList<>();
    AllVehicleAdapter adapter;
    private ExpandableListView listView;
    /**
     * Vehicle popup, built once by createPopwind during initView and reused for every showing.
     */
    private PopupWindow window;
    private TextView pop_return, pop_ok;
    private View dissmiss;
    private boolean hasPriceValue = false;
    /**
     * Store list from the last store-type result, shown in the recommend row; it may be replaced
     * by a null list from the server.
     */
    private List<FindCarEntity.DataBean.ShopListBean> shopListResult = new ArrayList<>();
    private String token;
    /**
     * Located city from shared preferences; getFindCatData compares it with the stored currentCity
     * and sends it, together with area, on every search.
     */
    private String locationCity;
    private String area;
    /**
     * 搜索车辆接口：参数最小价格
     */
    private String min;
    /**
     * 搜索车辆接口：参数最大价格
     */
    private String max;
    private String minimum;
    private String maximums;
    /**
     * Search radius sent with each findCar call; onCreateView sets it from preferences and an
     * UpdateRadius event can change it.
     */
    private int radius = 50;
    private FindCarPresenter findCarPresenter;

    /**
     * Handles a city or area change. The findCarAddress null check skips the work while no view is
     * bound. The label prefers the event's area over its city, but the location fields are re-read
     * from shared preferences rather than taken from the event, and then a first-page search is
     * sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewSuccess(LocationCity locationCity) {
        if (findCarAddress != null) {
            if (!TextUtils.isEmpty(locationCity.area)) {
                findCarAddress.setText(locationCity.area);
            } else {
                findCarAddress.setText(locationCity.city);
            }
            this.locationCity = SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity");
            this.area = SharePreferenceUtils.getFromGlobaSP(getActivity(), "area");
            latitude = SharePreferenceUtils.getFromGlobaSP(getContext(), "latitude");
            longitude = SharePreferenceUtils.getFromGlobaSP(getContext(), "longitude");
            refreshFirstPage();
            getFindCatData();
        }
    }

    /**
     * This is sticky, so a pending event is delivered on registration in onResume, once the menu
     * view is bound. msg must be a decimal integer. The tabs were added in the order 智能排序, 品牌车系,
     * 价格, 更多筛选. The event is removed only after the menu opens, so a non-numeric one, such as
     * the sticky "clearRecord" that RecordActivity waits for, throws first and stays.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showDropDownView(EventBean event) {
        findCarSelectDropDownMenu.showMenu(Integer.parseInt(event.getMsg()));
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Radius change: the label shows getCode() as text while radius takes getName() parsed as an
     * integer, so getName must hold digits or parseInt throws; a first-page search with the new
     * radius follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDropDownView(UpdateRadius rarState) {
        tvRadius.setText(rarState.getCode());
        radius = Integer.parseInt(rarState.getName());
        refreshFirstPage();
        getFindCatData();
    }

    /**
     * Binds views, reads location, token and radius from shared preferences, styles the status bar
     * and attaches a new FindCarPresenter before initView runs. This order matters because
     * initView sends the first search and needs both the presenter and the location fields.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_platform_select, container, false);
        unbinder = ButterKnife.bind(this, view);

        locationCity = SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity");
        area = SharePreferenceUtils.getFromGlobaSP(getActivity(), "area");
        token = SharePreferenceUtils.getFromGlobaSP(getActivity(), "loginToken");
        // The radius preference is written as 50 just before it is read back below, so a newly
        // created view starts its label and radius from that stored value.
        SharePreferenceUtils.saveToGlobalSp(getActivity(), "radius", "50");
        if (!TextUtils.isEmpty(SharePreferenceUtils.getFromGlobaSP(getActivity(), "radius"))) {
            radius = Integer.parseInt(SharePreferenceUtils.getFromGlobaSP(getActivity(), "radius"));
            tvRadius.setText(String.format("%1$dkm范围内", radius));
        } else {
            tvRadius.setText(String.format("%1$dkm范围内", 50));
        }
        latitude = SharePreferenceUtils.getFromGlobaSP(getActivity(), "latitude");
        longitude = SharePreferenceUtils.getFromGlobaSP(getActivity(), "longitude");
        StatusBarUtils.setStatusBarFullTransparent(getActivity());
        StatusBarUtils.setFitSystemWindow(getActivity(), false);
        MyStatuBarUtils.StatusBarLightMode(getActivity(), MyStatuBarUtils.StatusBarLightMode(getActivity()));
        // FindCarRepository fills both the first and third constructor slots and
        // FindCarBrandRepository the second; the presenter's results come back through the
        // IFindCarView callbacks below.
        findCarPresenter = new FindCarPresenter(FindCarRepository.getInstance(getContext()),
                FindCarBrandRepository.getInstance(getContext()), FindCarRepository.getInstance(getContext()));
        findCarPresenter.attachView(this);
        setPresenter(findCarPresenter);

        findCarAddress.setText(getCurrLocationCity());
        StatusBarUtils.getStatusBarHeight(getActivity());
        initView(view);

        return view;
    }

    /**
     * Adds the loading overlay once the view exists; removeLoadingPage in the success and failure
     * callbacks takes it away again.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLoadingPage((ViewGroup) view, 2);
    }

    /**
     * Wires the chip strip, result list, refresh listeners and location buttons, sends the first
     * search when online, then builds the four DropDownMenu panels and the vehicle popup. Tab
     * titles and panel views go to setDropDownMenu as two parallel lists, so their orders must
     * match.
     */
    private void initView(View view) {

        //条件数据
        linearLayoutManagerRecyclerView = new LinearLayoutManager(getContext());
        // Chips scroll horizontally in one row.
        linearLayoutManagerRecyclerView.setOrientation(LinearLayoutManager.HORIZONTAL);
        findCarRecyclerView.setLayoutManager(linearLayoutManagerRecyclerView);
        findCarRecyclerViewaAdapter2 = new FindCarRecyclerViewaAdapter2(getContext(), conditionList);
        findCarRecyclerView.setAdapter(findCarRecyclerViewaAdapter2);
        findCarRecyclerViewaAdapter2.notifyDataSetChanged();
        //清除条件
        findCarRecyclerViewaAdapter2.setOnItemClickListener(new FindCarRecyclerViewaAdapter2.onItemClickListenerDelete() {
            @Override
            public void onClickDelete(int position, Condition condition) {
                // handlerDelCondition removes the chip by position, resets the matching filter and
                // searches again; the notify here then redraws the strip.
                handlerDelCondition(position, condition);
                findCarRecyclerViewaAdapter2.notifyDataSetChanged();
            }
        });

        //品牌车系
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The recommend-store row also scrolls horizontally; its adapter is created later in
        // findCarSuccess for each store result.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcRecommendBrand.setLayoutManager(manager);

        //我的梦想按钮
        btnDream.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WishListActivity.class);
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //定义适配器
        mFindCarAdapter = new FindCarAdapter(getContext(), productList);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(20));
        mRecyclerView.setAdapter(mFindCarAdapter);
        // Card clicks come back to this fragment's onClick(int, String), which opens the car
        // detail screen.
        mFindCarAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //下拉刷新
                if (NetUtil.isNetConnected(getContext())) {
                    // Pull-to-refresh always restarts from page 1 with the filters as they stand.
                    refreshFirstPage();
                    getFindCatData();


                } else {
                    // Offline, no request is sent, so both refresh indicators are finished here.
                    // The empty tip replaces the list only when nothing has been loaded yet.
                    removeLoadingPage();
                    Toast.makeText(getContext(), "网络异常，请检查手机网络！", Toast.LENGTH_SHORT).show();
                    refreshlayout.finishRefresh();
                    refreshlayout.finishLoadMore();
                    if (productList.size() == 0) {
                        tipsView.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }

                }


            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载
                if (NetUtil.isNetConnected(getContext())) {

                    // Load-more keeps every filter and asks for the next page; findCarSuccess
                    // appends because isRefresh is false, and findCarFail undoes the increment if
                    // the request fails.
                    isRefresh = false;
                    page++;
                    getFindCatData();

                } else {
                    removeLoadingPage();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (productList.size() == 0) {
                        tipsView.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                    Toast.makeText(getContext(), "网络异常，请检查手机网络！", Toast.LENGTH_SHORT).show();

                }
            }
        });
        //初始化进来的时候请求网络
        if (NetUtil.isNetConnected(getContext())) {
            // First search when the view is created, from page 1 with the default sort 0 and no
            // other filters set.
            refreshFirstPage();
            getFindCatData();
        } else {
            removeLoadingPage();
            Toast.makeText(getContext(), "网络异常，请检查手机网络！", Toast.LENGTH_SHORT).show();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (productList.size() == 0) {
                tipsView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }

        }
        //全局切换城市
        findCarAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LocationCityActivity.class);
                intent.putExtra("tag", 1);
                // The city picker opens with tag 1; the radius label in onViewClicked opens the
                // same activity with tag 2 under the same request code.
                startActivityForResult(intent, 1);
            }
        });
        img_dingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LocationCityActivity.class);
                intent.putExtra("tag", 1);
                startActivityForResult(intent, 1);
            }
        });


        //2.初始化数据
        List<String> list = new ArrayList<>();
        // Tab order here must match the order in which panels are added to list1 below and the
        // index that showDropDownView passes to showMenu.
        list.add("智能排序");
        list.add("品牌车系");
        list.add("价格");
        list.add("更多筛选");
        //3.初始化内容视图
        List<View> list1 = new ArrayList<>();
        View capacityView = LayoutInflater.from(getContext()).inflate(R.layout.layout_fragment_find_car_capacity, null);
        initCapacityView(capacityView);
        list1.add(capacityView);
        View capacitySeriesView = LayoutInflater.from(getContext()).inflate(R.layout.layout_fragment_find_car_capacity_series, null);
        initBrandList(capacitySeriesView);
        list1.add(capacitySeriesView);

        pricelView = LayoutInflater.from(getContext()).inflate(R.layout.layout_fragment_find_car_price, null);
        initPriceView(pricelView);
        list1.add(pricelView);
        View findCarMoreView = LayoutInflater.from(getContext()).inflate(R.layout.layout_fragment_find_car_more, null);
        initMoreView(findCarMoreView);
        list1.add(findCarMoreView);
        //4.init dropDownMenu
        findCarSelectDropDownMenu.setDropDownMenu(list, list1);
        // The popup has to exist before the relative click listener below can show it.
        createPopwind();
        //车型选择跳转
        //车系点击事件
        relative.setOnClickListener(new View.OnClickListener() {
            // relative is visible only after a concrete series has been chosen in
            // onActivityResult, so the popup is reachable only with a series set.
            @Override
            public void onClick(View v) {
                showVehiclePop();
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Closes any open filter panel when the fragment is hidden, so it does not reappear over
        // the list when the fragment is shown again.
        if (hidden) {
            findCarSelectDropDownMenu.closeMenu();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration waits for onResume so the sticky EventBean arrives after the menu has been
        // built. The isRegistered check matters because EventBus throws on a second register, and
        // registration is only undone in onDestroyView and onDestroy, not on pause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 清空所有条件
     */
    public void clearAllCondition() {
        // Clears every chip and resets 特惠, brand, series, price bounds and the three static
        // selection lists; sort and radius stay as they are. It only marks the next query as page
        // 1 and sends no request itself.
        conditionList.clear();
        findCarRecyclerViewaAdapter2.notifyDataSetChanged();
        isDynamics = null;
        find_car_ok.setChecked(false);
        relative.setVisibility(View.GONE);
        brand = "";
        series = "";
        min = "";
        max = "";
        vehicles.clear();
        checkCaerList.clear();
        checkColorList.clear();
        refreshFirstPage();

    }

    /**
     * Sends three requests: the filtered search, the body-type and color options for the current
     * brand, series and vehicles, and the full brand list. The search uses page and count as they
     * stand, so callers set paging first, normally through refreshFirstPage.
     */
    private void getFindCatData() {
        currentCity = SharePreferenceUtils.getFromGlobaSP(getContext(), "currentCity");
        //非定位点时候，筛选的条件中，将lat lng置为空，故条件不能传lat
        if (!currentCity.equals(locationCity)) {
            // When the stored currentCity differs from the located city, latitude and longitude go
            // out as empty strings, so position does not enter the query; when they match, the
            // device coordinates are sent.
            findCarPresenter.findCar(locationCity, area, sort, radius, "", "", "",
                    brand, series, vehicles, checkCaerList, checkColorList, null, min, max,
                    "", isDynamics, isConfig, 0, 0, null, null,
                    null, null, null, null, null, null,
                    null, page, count);//全局搜索
        } else {
            findCarPresenter.findCar(locationCity, area, sort, radius, latitude, longitude, "",
                    brand, series, vehicles, checkCaerList, checkColorList, null, min, max,
                    "", isDynamics, isConfig, 0, 0, null, null,
                    null, null, null, null, null, null,
                    null, page, count);
        }
        // The city is read again from preferences into a local rather than taken from the field; a
        // city absent from SplashActivity.pCityListMap leaves cityCode null for the options
        // request.
        String locationCity = SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity");
        String cityCode = null;
        if (locationCity != null) {
            cityCode = SplashActivity.pCityListMap.get(locationCity);
        }
        // brandP runs on every search, so the brand panel is reloaded through brandSuccess each
        // time as well.
        findCarPresenter.seekSeriesModelTypeColorP(brand, series, vehicles, "", cityCode);
        findCarPresenter.brandP();

    }

    /**
     * Sent with every findCar call; nothing in this class changes it.
     */
    private int isConfig = 2;

    /**
     * Removes the chip at position first, then clears the filter it stood for and searches again
     * from page 1. Types 3, 4 and 5 remove only the chip's text from the matching static list, so
     * the text of each chip must equal the stored selection string.
     */
    private void handlerDelCondition(int position, Condition condition) {
        conditionList.remove(position);
        switch (condition.getType()) {
            case 0://特惠
                isDynamics = null;
                // Unchecking fires the checkbox listener, whose remove no longer finds the shared
                // 特惠 condition because it was removed by position above.
                find_car_ok.setChecked(false);
                refreshFirstPage();
                getFindCatData();
                break;
            case 1://品牌车系
                brand = "";
                series = "";
                vehicles.clear();
                MyLog.e("brand", "handlerDelCondition: " + brand);
                // Vehicles belong to the series just cleared, so every type-3 chip goes as well;
                // the iterator is used so elements can be removed during the loop.
                Iterator<Condition> it2 = conditionList.iterator();
                while (it2.hasNext()) {
                    if (it2.next().getType() == 3) {
                        it2.remove();
                    }
                }
                relative.setVisibility(View.GONE);
                refreshFirstPage();
                getFindCatData();
                break;

            case 3:
                vehicles.remove(condition.getText());
                refreshFirstPage();
                getFindCatData();
                break;
            case 2://价格

                min = "";
                max = "";
                // Runs initPriceView again on the same panel view, which looks its controls up and
                // sets their listeners anew.
                initPriceView(pricelView);
                refreshFirstPage();
                getFindCatData();
                break;
            case 4://车体型结构
                checkCaerList.remove(condition.getText());
                refreshFirstPage();
                getFindCatData();
                break;
            case 5://车颜色
                checkColorList.remove(condition.getText());
                refreshFirstPage();
                getFindCatData();
                break;
        }
    }

    /**
     * Only RESULT_OK is handled. Under carSeriesRequestCode the extras "series" and "carType"
     * become series and brand, replacing the previous selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                data.getExtras().getString("citys");
            } else if (requestCode == carSeriesRequestCode) {
                series = data.getStringExtra("series");
                brand = data.getStringExtra("carType");
                String text;
                // An empty series means the whole brand: the chip reads brand + "/所有车系", and the
                // vehicle bar stays hidden because vehicles are listed per series.
                if (series.isEmpty()) {
                    text = brand + "/所有车系";
                    relative.setVisibility(View.GONE);
                } else {
                    text = brand + "/" + series;
                    relative.setVisibility(View.VISIBLE);
                }
                //查找到品牌车系
                Condition chexing = null;
                // Reuses an existing type-1 chip, so there is at most one brand and series chip; a
                // new one is appended only when none is found.
                Iterator<Condition> chexingIt = conditionList.iterator();
                while (chexingIt.hasNext()) {
                    Condition itemCon = chexingIt.next();
                    if (itemCon.getType() == 1) {
                        chexing = itemCon;
                        break;
                    }
                }
                if (chexing == null) {
                    chexing = new Condition();
                    chexing.setType(1);
                    chexing.setText("");
                    conditionList.add(chexing);
                }
                //选中与品牌车系时候，清空车款下的车型信息。
                vehicles.clear();
                // A new series makes the old vehicle picks meaningless, so the static vehicles
                // list was emptied above and all type-3 chips are dropped here.
                Iterator<Condition> chexingItr = conditionList.iterator();
                while (chexingItr.hasNext()) {
                    Condition itemCon = chexingItr.next();
                    if (itemCon.getType() == 3) {
                        chexingItr.remove();
                    }
                }
                chexing.setText(text);
                findCarRecyclerViewaAdapter2.notifyDataSetChanged();
                refreshFirstPage();

                getFindCatData();
                //更新车系成功后，更新车款接口数据
                if (series != null && !series.isEmpty()) {
                    String locationCity = SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity");
                    String cityCode = null;
                    if (locationCity != null) {
                        cityCode = SplashActivity.pCityListMap.get(locationCity);
                    }
                    findCarPresenter.getVehicleListPresenter(brand, series, 1, cityCode);
                }

            }
        }
    }


    /**
     * Left empty because the presenter is created and attached directly in onCreateView.
     */
    @Override
    public void setPresenter(FindCarContract.IFindCarPresenter presenter) {

    }

    @Override
    public void getSelectedConditionCarNumsSuccess(CarNumEntity carNumEntity) {

    }

    @Override
    public void getConditionParametersSuccess(CarConditionParamEntity carConditionParamEntity) {

    }


    /**
     * Removes the tip and loading overlay. On a first-page result it switches the layout by result
     * type and replaces productList; on load-more it only appends products, whatever the result
     * type. The refresh indicators are finished in every case, including a null entity or null
     * data.
     */
    @Override
    public void findCarSuccess(FindCarEntity findCarEntity) {
        if (tipsView != null) {
            tipsView.setVisibility(View.GONE);
        }
        removeLoadingPage();
        if (findCarEntity != null && findCarEntity.getData() != null) {
            data = findCarEntity.getData();

            //数据返回成功
            if (isRefresh) {
                //0汽车 1=店铺
                if (data.getResultType() == 0) {
                    // A car result hides the store section, its recommend row and the dream
                    // button.
                    textView12.setVisibility(View.GONE);
                    textView26.setVisibility(View.GONE);
                    llV.setVisibility(View.GONE);
                    llRecommendBrand.setVisibility(View.GONE);
                    rcRecommendBrand.setVisibility(View.GONE);


                    rlDreamBtn.setVisibility(View.GONE);
                    List<FindCarEntity.DataBean.ProductListBean> productList = data.getProductList();
                    // A null or empty product list shows 空空如也 in place of the list; otherwise the
                    // rows are replaced wholesale.
                    if (page == 1 && (productList == null || productList.size() == 0)) {
                        mRecyclerView.setVisibility(View.GONE);
                        tipsView.setVisibility(View.VISIBLE);
                        tipsView.setText("空空如也");
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        tipsView.setVisibility(View.GONE);
                        if (productList != null) {
                            this.productList.clear();
                            this.productList.addAll(productList);
                            mFindCarAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (data.getResultType() == 1) {
                    // A store result shows the store headers and the list together, and shows the
                    // recommend row only when the server's store list is non-empty.
                    textView12.setVisibility(View.VISIBLE);
                    textView26.setVisibility(View.VISIBLE);
                    llV.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    List<FindCarEntity.DataBean.ProductListBean> productList = data.getProductList();
                    shopListResult.clear();
                    shopListResult = data.getShopList();
                    if (shopListResult != null && shopListResult.size() > 0) {
                        llRecommendBrand.setVisibility(View.VISIBLE);
                        rcRecommendBrand.setVisibility(View.VISIBLE);
                    } else {
                        llRecommendBrand.setVisibility(View.GONE);
                        rcRecommendBrand.setVisibility(View.GONE);
                    }
                    // A fresh adapter and click listener are created for each store result; a tap
                    // opens ShopInfoActivity with the store id from the row.
                    mRecommendBrandAdapter = new RecommendBrandAdapter(shopListResult, getContext());
                    rcRecommendBrand.setAdapter(mRecommendBrandAdapter);
                    mRecommendBrandAdapter.notifyDataSetChanged();
                    mRecommendBrandAdapter.setOnItemClickLisenter(new RecommendBrandAdapter.onItemClickLisenter() {
                        @Override
                        public void onItemClickLisenter(int pos, String carID) {
                            Intent intent = new Intent(getContext(), ShopInfoActivity.class);
                            intent.putExtra("shopId", carID);
                            startActivity(intent);
                        }
                    });
                    if (productList != null) {
                        this.productList.clear();
                        this.productList.addAll(productList);
                        mFindCarAdapter.notifyDataSetChanged();
                    }

                }
            } else {
                // If the page comes back without products the existing rows stay as they are, and
                // page still holds the incremented value.
                List<FindCarEntity.DataBean.ProductListBean> productList = data.getProductList();
                if (productList != null) {
                    this.productList.addAll(productList);
                }
                mFindCarAdapter.notifyDataSetChanged();
            }

        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }

    @Override
    public void brandSuccess(GetBrand brand) {
        if (tipsView != null) {
            tipsView.setVisibility(View.GONE);
        }
        // The brand list comes from getFindCatData as well as initBrandList, so this also clears
        // the loading overlay after a search.
        removeLoadingPage();
        if (brand != null && brand.getData() != null) {
            setData(brand);
        }
    }

    /**
     * Concatenates the 26 lists from getA through getZ, in that order, into dataBrand and skips
     * null ones; that order is the row order of the brand panel, and TitleItemDecoration reads the
     * same list.
     */
    private void setData(GetBrand brand) {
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
        // One notify after all 26 appends redraws the panel once instead of once per list.
        mBranAdapter.notifyDataSetChanged();

    }

    @Override
    public void generalizeSuccess(Generalize generalize) {
        if (tipsView != null) {
            tipsView.setVisibility(View.GONE);
        }

        removeLoadingPage();

    }

    /**
     * Both option lists are replaced only when both are present; if either one is null, the grids
     * keep their previous options.
     */
    @Override
    public void seekSeriesModelTypeColorSuccess(SeekSeriesModelTypeColor seekSeriesModelTypeColor) {
        if (tipsView != null) {
            tipsView.setVisibility(View.GONE);
        }
        if (seekSeriesModelTypeColor != null && seekSeriesModelTypeColor.getData() != null) {
            SeekSeriesModelTypeColor.DataBean dataBean = seekSeriesModelTypeColor.getData();
            if (dataBean.getCarTypeList() != null && dataBean.getColorList() != null) {
                List<SeekSeriesModelTypeColor.DataBean.CarTypeListBean> carTypeList = dataBean.getCarTypeList();
                List<SeekSeriesModelTypeColor.DataBean.ColorListBean> colorList = dataBean.getColorList();
                this.carTypeList.clear();
                this.carTypeList.addAll(carTypeList);
                this.colorList.clear();
                this.colorList.addAll(colorList);
                mFindCarColorAdapterItem.notifyDataSetChanged();
                mFindCarGridViewAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void seekSeriesModelSuccess(SeekSeriesModel seekSeriesModel) {
        if (tipsView != null) {
            tipsView.setVisibility(View.GONE);
        }

        removeLoadingPage();

    }

    @Override
    public void onItemVagueText(String vagueText) {

    }

    @Override
    public void getMinPrice(int position, String minPrice) {

    }


    /**
     * Builds the 更多筛选 panel: a 3-column body-type grid and a 5-column color grid over carTypeList
     * and colorList, the 特惠 checkbox, a reset button and the confirm button chakan.
     */
    private void initMoreView(View view) {
        find_car_gridView = view.findViewById(R.id.find_car_gridView);
        find_car_gridView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        mFindCarGridViewAdapter = new FindCarGridViewAdapter(getContext(), carTypeList);
        find_car_gridView.setAdapter(mFindCarGridViewAdapter);

        find_car_color_gridView = view.findViewById(R.id.find_car_color_gridView);
        find_car_color_gridView.setLayoutManager(new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false));
        mFindCarColorAdapterItem = new FindCarColorAdapterItem(getContext(), colorList);
        find_car_color_gridView.setAdapter(mFindCarColorAdapterItem);

        find_car_shop_s = view.findViewById(R.id.find_car_shop_s);
        find_car_shop_zonghe = view.findViewById(R.id.find_car_shop_zonghe);
        find_car_shop_jinkou = view.findViewById(R.id.find_car_shop_jinkou);

        find_car_ok = view.findViewById(R.id.find_car_ok);
        // Toggling only edits isDynamics and the chip; the search itself runs when chakan is
        // pressed. The same final condition object is added on check and removed on uncheck, so
        // toggling does not stack up 特惠 chips.
        find_car_ok.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isDynamics = "0";

                    condition.setType(0);
                    condition.setText("特惠");
                    conditionList.add(condition);
                    findCarRecyclerViewaAdapter2.notifyDataSetChanged();

                } else {
                    isDynamics = null;
                    if (conditionList.size() > 0) {
                        conditionList.remove(condition);
                    }
                    findCarRecyclerViewaAdapter2.notifyDataSetChanged();
                }
            }
        });
        chakan = view.findViewById(R.id.chakan);
        // Reset clears the selection lists held in FindCarFragment, unchecks 特惠 and redraws the
        // grids and chips without sending a search.
        view.findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindCarFragment.checkCaerList.clear();
                FindCarFragment.checkColorList.clear();
                mFindCarGridViewAdapter.notifyDataSetChanged();
                mFindCarColorAdapterItem.notifyDataSetChanged();
                find_car_ok.setChecked(false);
                findCarRecyclerViewaAdapter2.notifyDataSetChanged();
            }
        });
        // Rebuilds all type-4 and type-5 chips from checkCaerList and checkColorList, so the chips
        // mirror the grids' current picks, then searches from page 1 and closes the panel.
        chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //变并更新列表
                Iterator<Condition> conIt = conditionList.iterator();
                while (conIt.hasNext()) {

                    Condition cond = conIt.next();
                    // A chip has only one type, so at most one of these two removals applies to
                    // each element.
                    if (cond.getType() == 4) {
                        conIt.remove();
                    }
                    if (cond.getType() == 5) {
                        conIt.remove();
                    }
                }
                Condition tipaiCondition;
                for (String skey : checkCaerList) {
                    tipaiCondition = new Condition();
                    tipaiCondition.setType(4);
                    tipaiCondition.setText(skey);
                    conditionList.add(tipaiCondition);
                }


                for (String skey : checkColorList) {
                    tipaiCondition = new Condition();
                    tipaiCondition.setType(5);
                    tipaiCondition.setText(skey);
                    conditionList.add(tipaiCondition);
                }
                findCarRecyclerViewaAdapter2.notifyDataSetChanged();
                refreshFirstPage();
                getFindCatData();
                findCarSelectDropDownMenu.closeMenu();
            }
        });
    }

    /**
     * Wires the 价格 panel. The slider writes min and max as it moves, each preset button applies a
     * fixed range at once, and find_car_price_ok applies the slider's last range. Both paths keep
     * a single type-2 chip whose text is min + "-" + max + "万".
     */
    private void initPriceView(View view) {
        rangeSeekBar = view.findViewById(R.id.doubleslide_withoutrule);
        final TextView tvPrice = view.findViewById(R.id.tv_price);
        find_car_minimum_price = view.findViewById(R.id.find_car_minimum_price);
        find_car_section = view.findViewById(R.id.find_car_section);
        find_car_maximum_price = view.findViewById(R.id.find_car_maximum_price);

        find_car_one = view.findViewById(R.id.find_car_one);
        find_car_two = view.findViewById(R.id.find_car_two);
        find_car_three = view.findViewById(R.id.find_car_three);
        find_car_four = view.findViewById(R.id.find_car_four);
        find_car_five = view.findViewById(R.id.find_car_five);
        find_car_six = view.findViewById(R.id.find_car_six);
        find_car_seven = view.findViewById(R.id.find_car_seven);
        find_car_eight = view.findViewById(R.id.find_car_eight);

        find_car_price_ok = view.findViewById(R.id.find_car_price_ok);
        rangeSeekBar.setOnRangeListener(new MySlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float minValue, float maxValue) {
                // min is the lower value rounded to a whole number, and 200 or more at the top end
                // counts as no upper bound, which sends max "9999". For example, 30 and 250 give
                // min "30", max "9999" and the label 30万以上, while 0 and 80 give "0", "80" and
                // 80万以内.
                min = String.format("%.0f", minValue);

                if (minValue == 0 && maxValue >= 200) {
                    tvPrice.setText(String.format("价格不限"));
                    max = "9999";
                } else if (minValue == 0 && maxValue < 200) {
                    max = String.format("%.0f", maxValue);
                    tvPrice.setText(String.format("%1$.0f万以内", maxValue));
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
        //0-不限 1-20万以内 2-20-40万，3-40-60万， 4-60-80万，5-80-100万，6-100-200万 7-200万以上
        find_car_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Presets use the same "9999" upper bound as the slider where there is no limit,
                // so 不限 goes out as 0 to 9999 and 200万以上 as 200 to 9999.
                updatePriceCondition("0", "9999");
            }
        });
        find_car_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePriceCondition("0", "20");
            }
        });
        find_car_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePriceCondition("20", "40");
            }
        });
        find_car_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePriceCondition("40", "60");
            }
        });
        find_car_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePriceCondition("60", "80");
            }
        });
        find_car_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePriceCondition("80", "100");
            }
        });
        find_car_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePriceCondition("100", "200");
            }
        });
        find_car_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePriceCondition("200", "9999");
            }
        });
        find_car_price_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the panel, reuses the last type-2 chip found or appends a new one, and
                // searches from page 1 with whatever min and max the slider last wrote.
                findCarSelectDropDownMenu.closeMenu();

                Condition minimumCondition = null;
                Iterator<Condition> it = conditionList.iterator();
                while (it.hasNext()) {
                    Condition con = it.next();
                    if (con.getType() == 2) {
                        minimumCondition = con;
                    }
                }
                if (minimumCondition == null) {
                    minimumCondition = new Condition();
                    conditionList.add(minimumCondition);
                }
                minimumCondition.setType(2);
                minimumCondition.setText(min + "-" + max + "万");
                findCarRecyclerViewaAdapter2.notifyDataSetChanged();
                refreshFirstPage();
                getFindCatData();
            }
        });
    }

    /**
     * 更新最小，最大值
     */
    private void updatePriceCondition(String min, String max) {
        // Same flow as the price confirm button but with a preset range; for example, ("20", "40")
        // sets the chip text to 20-40万 and searches from page 1.
        this.min = min;
        this.max = max;
        findCarSelectDropDownMenu.closeMenu();

        Condition con = null;
        for (Condition con2 : conditionList) {
            if (con2.getType() == 2) {
                con = con2;
            }
        }
        if (con == null) {
            con = new Condition();
            conditionList.add(con);
        }
        con.setType(2);
        con.setText(min + "-" + max + "万");
        findCarRecyclerViewaAdapter2.notifyDataSetChanged();
        refreshFirstPage();
        getFindCatData();
    }

    //品牌车系视图
    private void initBrandList(View view) {
        //车系列表初始化
        findCarCapacitySeriesRecyclerView = view.findViewById(R.id.find_car_capacity_series_recyclerView);
        // The brand panel's rows and their section decoration both read dataBrand, which
        // brandSuccess fills through setData.
        findCarCapacitySeriesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBranAdapter = new BranAdapter(getContext(), dataBrand);
        mDecoration = new TitleItemDecoration(getContext(), dataBrand);
        findCarCapacitySeriesRecyclerView.addItemDecoration(mDecoration);
        findCarCapacitySeriesRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        findCarCapacitySeriesRecyclerView.setAdapter(mBranAdapter);
        //车系点击
        mBranAdapter.setOnItemClickListener(new BranAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, GetBrand.DataBean.SortBean dataBean) {
                // Choosing a brand only marks the next query as page 1 and opens
                // ModelListActivity; the search runs when its result comes back in
                // onActivityResult.
                refreshFirstPage();
                Intent intent = new Intent(getContext(), ModelListActivity.class);
                intent.putExtra("brand", dataBean.getName());
                startActivityForResult(intent, carSeriesRequestCode);
                findCarSelectDropDownMenu.closeMenu();

            }
        });

        // Requests the brand list while the panel is built; getFindCatData requests it again with
        // each search.
        findCarPresenter.brandP();

    }

    //智能排序视图
    private void initCapacityView(View view) {
        // Each sort row sends its clicks to this fragment's onClick(View), which turns the row's
        // id into a sort code.
        find_car_capacity_tv = view.findViewById(R.id.find_car_capacity_tv);
        find_car_capacity_img = view.findViewById(R.id.find_car_capacity_img);
        find_car_capacity = view.findViewById(R.id.find_car_capacity);
        find_car_capacity.setOnClickListener(this);

        find_car_newest_tv = view.findViewById(R.id.find_car_newest_tv);
        find_car_newest_img = view.findViewById(R.id.find_car_newest_img);
        find_car_newest = view.findViewById(R.id.find_car_newest);
        find_car_newest.setOnClickListener(this);

        find_car_price_rise_tv = view.findViewById(R.id.find_car_price_rise_tv);
        find_car_price_rise_img = view.findViewById(R.id.find_car_price_rise_img);
        find_car_price_rise = view.findViewById(R.id.find_car_price_rise);
        find_car_price_rise.setOnClickListener(this);

        find_car_price_drop_tv = view.findViewById(R.id.find_car_price_drop_tv);
        find_car_price_drop_img = view.findViewById(R.id.find_car_price_drop_img);
        find_car_price_drop = view.findViewById(R.id.find_car_price_drop);
        find_car_price_drop.setOnClickListener(this);

        find_car_price_distance_tv = view.findViewById(R.id.find_car_price_distance_tv);
        find_car_price_distance_img = view.findViewById(R.id.find_car_price_distance_img);
        find_car_price_distance = view.findViewById(R.id.find_car_price_distance);
        find_car_price_distance.setOnClickListener(this);

        find_car_price_year_rise_tv = view.findViewById(R.id.find_car_price_year_rise_tv);
        find_car_price_year_rise_img = view.findViewById(R.id.find_car_price_year_rise_img);
        find_car_price_year_rise = view.findViewById(R.id.find_car_price_year_rise);
        find_car_price_year_rise.setOnClickListener(this);

        find_car_price_year_drop_tv = view.findViewById(R.id.find_car_price_year_drop_tv);
        find_car_price_year_drop_img = view.findViewById(R.id.find_car_price_year_drop_img);
        find_car_price_year_drop = view.findViewById(R.id.find_car_price_year_drop);
        find_car_price_year_drop.setOnClickListener(this);

    }

    /**
     * Unregisters so that events no longer reach a fragment whose bound views unbind is about to
     * release; onResume registers again if the view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each row sets sort to its code, shows only its own check mark, renames the first tab and
     * closes the menu; the other filters stay as they are. The codes run 0 智能排序, 1 最新上架, 2 价格升序, 3
     * 价格降序, 4 距离最近, 5 出厂年份升序, 6 出厂年份降序. An id outside the switch still resets paging but sends no
     * request.
     */
    @Override
    public void onClick(View v) {
        page = 1;
        isRefresh = true;
        switch (v.getId()) {
            case R.id.find_car_capacity:
                refreshFirstPage();

                find_car_capacity_tv.setText("智能排序");
                find_car_capacity_img.setVisibility(View.VISIBLE);
                find_car_newest_img.setVisibility(View.GONE);
                find_car_price_rise_img.setVisibility(View.GONE);
                find_car_price_drop_img.setVisibility(View.GONE);
                find_car_price_distance_img.setVisibility(View.GONE);
                find_car_price_year_rise_img.setVisibility(View.GONE);
                find_car_price_year_drop_img.setVisibility(View.GONE);
                sort = 0;
                getFindCatData();
                findCarSelectDropDownMenu.setTabText("智能排序");
                findCarSelectDropDownMenu.closeMenu();
                break;
            case R.id.find_car_newest:
                refreshFirstPage();

                find_car_newest_tv.setText("最新上架");
                find_car_capacity_img.setVisibility(View.GONE);
                find_car_newest_img.setVisibility(View.VISIBLE);
                find_car_price_rise_img.setVisibility(View.GONE);
                find_car_price_drop_img.setVisibility(View.GONE);
                find_car_price_distance_img.setVisibility(View.GONE);
                find_car_price_year_rise_img.setVisibility(View.GONE);
                find_car_price_year_drop_img.setVisibility(View.GONE);
                sort = 1;
                getFindCatData();
                findCarSelectDropDownMenu.setTabText("最新上架");
                findCarSelectDropDownMenu.closeMenu();
                break;
            case R.id.find_car_price_rise:
                refreshFirstPage();
                find_car_price_rise_tv.setText("价格升序");
                find_car_capacity_img.setVisibility(View.GONE);
                find_car_newest_img.setVisibility(View.GONE);
                find_car_price_rise_img.setVisibility(View.VISIBLE);
                find_car_price_drop_img.setVisibility(View.GONE);
                find_car_price_distance_img.setVisibility(View.GONE);
                find_car_price_year_rise_img.setVisibility(View.GONE);
                find_car_price_year_drop_img.setVisibility(View.GONE);
                sort = 2;
                getFindCatData();
                findCarSelectDropDownMenu.setTabText("价格升序");
                findCarSelectDropDownMenu.closeMenu();
                break;
            case R.id.find_car_price_drop:
                refreshFirstPage();
                find_car_price_drop_tv.setText("价格降序");
                find_car_capacity_img.setVisibility(View.GONE);
                find_car_newest_img.setVisibility(View.GONE);
                find_car_price_rise_img.setVisibility(View.GONE);
                find_car_price_drop_img.setVisibility(View.VISIBLE);
                find_car_price_distance_img.setVisibility(View.GONE);
                find_car_price_year_rise_img.setVisibility(View.GONE);
                find_car_price_year_drop_img.setVisibility(View.GONE);
                sort = 3;
                getFindCatData();
                findCarSelectDropDownMenu.setTabText("价格降序");
                findCarSelectDropDownMenu.closeMenu();
                break;
            case R.id.find_car_price_distance:
                refreshFirstPage();
                find_car_price_distance_tv.setText("距离最近");
                find_car_capacity_img.setVisibility(View.GONE);
                find_car_newest_img.setVisibility(View.GONE);
                find_car_price_rise_img.setVisibility(View.GONE);
                find_car_price_drop_img.setVisibility(View.GONE);
                find_car_price_distance_img.setVisibility(View.VISIBLE);
                find_car_price_year_rise_img.setVisibility(View.GONE);
                find_car_price_year_drop_img.setVisibility(View.GONE);
                sort = 4;
                getFindCatData();
                findCarSelectDropDownMenu.setTabText("距离最近");
                findCarSelectDropDownMenu.closeMenu();
                break;
            case R.id.find_car_price_year_rise:
                refreshFirstPage();
                find_car_price_year_rise_tv.setText("出厂年份升序");
                find_car_capacity_img.setVisibility(View.GONE);
                find_car_newest_img.setVisibility(View.GONE);
                find_car_price_rise_img.setVisibility(View.GONE);
                find_car_price_drop_img.setVisibility(View.GONE);
                find_car_price_distance_img.setVisibility(View.GONE);
                find_car_price_year_rise_img.setVisibility(View.VISIBLE);
                find_car_price_year_drop_img.setVisibility(View.GONE);
                sort = 5;
                getFindCatData();
                findCarSelectDropDownMenu.setTabText("出厂年份升序");
                findCarSelectDropDownMenu.closeMenu();
                break;
            case R.id.find_car_price_year_drop:
                refreshFirstPage();
                find_car_price_year_drop_tv.setText("出厂年份降序");
                find_car_capacity_img.setVisibility(View.GONE);
                find_car_newest_img.setVisibility(View.GONE);
                find_car_price_rise_img.setVisibility(View.GONE);
                find_car_price_drop_img.setVisibility(View.GONE);
                find_car_price_distance_img.setVisibility(View.GONE);
                find_car_price_year_rise_img.setVisibility(View.GONE);
                find_car_price_year_drop_img.setVisibility(View.VISIBLE);
                sort = 6;
                getFindCatData();
                findCarSelectDropDownMenu.setTabText("出厂年份降序");
                findCarSelectDropDownMenu.closeMenu();
                break;
        }
    }

    /**
     * Only resets the paging state and sends nothing, so it must be followed by getFindCatData to
     * load a new first page.
     */
    public void refreshFirstPage() {
        isRefresh = true;
        page = 1;
    }

    /**
     * After a failed load-more, page steps back by one so the next load-more retries the same
     * page; a failed first-page query leaves page at 1. The presenter's error text is shown as a
     * toast.
     */
    @Override
    public void findCarFail(String error) {
        if (!isRefresh) {
            page--;
        }
        removeLoadingPage();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    /**
     * 车系下车款型列表接口
     */
    @Override
    public void getVehicleListSuccess(VehicleListEntity vehicleListEntity) {
        // Refills the popup list only when the code is 0 and data is present, then expands each
        // group. Groups stay open because onGroupClick in createPopwind consumes taps.
        if (vehicleListEntity.getCode() == 0 && vehicleListEntity.getData() != null) {
            dsource.clear();
            dsource.addAll(vehicleListEntity.getData());
            adapter.notifyDataSetChanged();
            for (int i = 0; i < dsource.size(); i++) {
                listView.expandGroup(i);
            }
        }
    }

    /**
     * Gives the presenter the application context rather than the hosting activity.
     */
    @Override
    public Context getContextObject() {
        return getContext().getApplicationContext();
    }


    /**
     * Drops the popup just below the relative bar, which is visible only after a concrete series
     * is chosen.
     */
    public void showVehiclePop() {
        window.showAsDropDown(relative, 0, 0, Gravity.BOTTOM);
    }

    public void dissMissVehiclePop() {
        window.dismiss();
    }

    /**
     * Builds the focusable, full-width vehicle popup once. A child tap and pop_ok both rebuild the
     * type-3 chips from the static vehicles list, show the loading overlay, search from page 1 and
     * close the popup; pop_return and the dissm view only close it.
     */
    public void createPopwind() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popuplayout, null, false);
        listView = (ExpandableListView) view.findViewById(R.id.popuRecy);
        pop_return = (TextView) view.findViewById(R.id.find_car_pop_return);
        pop_ok = (TextView) view.findViewById(R.id.find_car_pop_ok);
        adapter = new AllVehicleAdapter(getContext(), dsource);
        listView.setAdapter(adapter);
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so groups expanded by
                // getVehicleListSuccess cannot be collapsed by tapping.
                return true;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                refreshFirstPage();
                Iterator<Condition> it = conditionList.iterator();
                Condition condition;
                //清空
                while (it.hasNext()) {
                    // Old vehicle chips are dropped before one chip is added per entry of
                    // vehicles, so the chips mirror whatever vehicles holds when the tap happens.
                    if (it.next().getType() == 3) {
                        it.remove();
                    }
                }
                //填入
                for (String skey : vehicles) {
                    condition = new Condition();
                    condition.setType(3);
                    condition.setText(skey);
                    conditionList.add(condition);
                }
                findCarRecyclerViewaAdapter2.notifyDataSetChanged();

                showLoadingPage(1);

                getFindCatData();

                window.dismiss();
                return false;
            }
        });
        // The last argument, true, makes the window focusable.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setTouchable(true);
        // This replaces the white ColorDrawable set above. Older Android versions need a
        // non-null background for outside touches to dismiss the window.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);

        // With showShadow set, tapping the dissm area around the list closes the popup.
        if (showShadow) {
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
                refreshFirstPage();
                Iterator<Condition> it = conditionList.iterator();
                Condition condition;
                //清空
                while (it.hasNext()) {
                    // Same rebuild as a child tap: stale type-3 chips first, then one new chip per
                    // entry of vehicles.
                    if (it.next().getType() == 3) {
                        it.remove();
                    }
                }
                //填入
                for (String skey : vehicles) {
                    condition = new Condition();
                    condition.setType(3);
                    condition.setText(skey);
                    conditionList.add(condition);
                }
                findCarRecyclerViewaAdapter2.notifyDataSetChanged();

                showLoadingPage(1);
                getFindCatData();
                window.dismiss();
            }
        });
    }


    /**
     * btn_message finishes the host activity; tv_radius opens the location picker with tag 2 under
     * request code 1.
     */
    @OnClick({R.id.btn_message, R.id.tv_radius})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_message:
                getActivity().finish();
                break;
            case R.id.tv_radius:
                Intent intent = new Intent(getContext(), LocationCityActivity.class);
                intent.putExtra("tag", 2);
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Opens the car detail screen for the tapped card's id; the activity is started through the
     * context rather than through the fragment, so no result comes back to onActivityResult.
     */
    @Override
    public void onClick(int pos, String carID) {
        Intent intent = new Intent(getContext(), SaleCarDetailActivity.class);
        intent.putExtra("carId", carID);
        getContext().startActivity(intent);
    }

    @Override
    public void addCompareClick(int pos, String carID, View view) {

    }

    /**
     * Bound by ButterKnife.bind in onCreateView before any method uses it, so declaring it here
     * after its first use in the source is fine.
     */
    @BindView(R.id.tv_radius)
    TextView tvRadius;
    /**
     * Bar that opens the vehicle popup; onActivityResult shows it only while a concrete series is
     * selected, and a cleared brand hides it.
     */
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.rl_dream_btn)
    RelativeLayout rlDreamBtn;

    /**
     * The single 特惠 chip, added and removed by the checkbox listener in initMoreView.
     */
    final Condition condition = new Condition();

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onChangeEvent(ConditionEvent event) {

    }
}
