/*
 * Builds an advanced car search screen: a left list of filter groups, a right grid of rows for
 * brand/series, vehicle, price and each server-supplied parameter, and a live count of matching
 * cars. The caller's filter values arrive as intent extras in onCreate. setData uses them to
 * preselect rows when it builds childParamList from the parameter response. Each click handler
 * rewrites the string and list filter fields from the row selection and then calls getCarNums. The
 * presenter answers through the FindCarContract callbacks, mainly getConditionParametersSuccess
 * and getSelectedConditionCarNumsSuccess. Brand and vehicle pickers report back through
 * onActivityResult with request codes 1001 and 1002, and searchCarNum returns every filter field
 * to the caller with result code 10003.
 */
package com.evvelia.kww.fragment.findcar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;
import com.evvelia.kww.adapter.ChildConditionParamAdapter;
import com.evvelia.kww.adapter.ConditionParameterAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.CarConditionParamEntity;
import com.evvelia.kww.data.source.entity.CarNumEntity;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.Generalize;
import com.evvelia.kww.data.source.entity.GetBrand;
import com.evvelia.kww.data.source.entity.SeekSeriesModel;
import com.evvelia.kww.data.source.entity.SeekSeriesModelTypeColor;
import com.evvelia.kww.data.source.entity.VehicleListEntity;
import com.evvelia.kww.utils.CenterLayoutManager;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.MySlideSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 高级筛选
 */

public class CarSeniorFilterActivity extends BaseActivity implements ConditionParameterAdapter.onClickLisenter, ChildConditionParamAdapter.onClickLisenter, FindCarContract.IFindCarView {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.ll_back)
    LinearLayout backLayout;
    @BindView(R.id.activity_car_senior_filter_parent_params_rv)
    RecyclerView groupRecyclerView;//分组标题
    @BindView(R.id.activity_car_senior_filter_child_param_rv)
    RecyclerView childRecyclerView;//参数选择
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;//网络异常或加载失败
    @BindView(R.id.activity_car_senior_filter_price_seekbar)
    MySlideSeekBar priceSeekBar;
    @BindView(R.id.activity_car_senior_filter_price_tv)
    TextView tvPrice;
    @BindView(R.id.activity_car_senior_filter_select_layout)
    LinearLayout selectLayout;//已选品牌车型
    @BindView(R.id.activity_car_senior_filter_select_vehicles_layout)
    RelativeLayout vehicleLayout;//已选车款
    @BindView(R.id.activity_car_senior_filter_select_brandmodel_name)
    TextView tvBrandModelName;
    @BindView(R.id.activity_car_senior_filter_select_vehicles_name)
    TextView tvVehicleName;
    @BindView(R.id.reset_price_condition_btn)
    Button resetConditionBtn;
    @BindView(R.id.find_car_price_ok)
    Button searchCarNumsBtn;

    /**
     * Each adapter shows one of the two list fields below. Both lists are changed in place and
     * never replaced, so the adapters keep seeing the same objects.
     */
    private ConditionParameterAdapter groupParamAdapter;
    private ChildConditionParamAdapter childParamAdapter;
    /**
     * Left-hand groups: the two local groups 品牌车系 and 车辆价格 at indexes 0 and 1, then the server
     * groups in response order. setData clears and refills this list rather than assigning a new
     * one.
     */
    private List<CarConditionParamEntity.DataBean> groupParamList = new ArrayList<>();
    /**
     * Right-hand rows in display order, and every row carries a group name. The brand row is at 0
     * and an optional 车款选择 row at 1, then the price row, then one header row per non-empty server
     * group followed by that group's parameters. Selection state lives on these row objects, and
     * the filter fields are rebuilt from it.
     */
    private List<CarConditionParamEntity.DataBean.ParamsBean> childParamList = new ArrayList<>();
    private CenterLayoutManager linearLayoutManager;//设置居中滚动
    private FindCarPresenter findCarPresenter;
    /**
     * Six-column grid for the right list. smoothMoveToPosition and RecyclerViewListener read its
     * first and last visible positions.
     */
    private GridLayoutManager manager;

    /**
     * Price bounds stored as whole-number strings, which onCreate overwrites with the caller's
     * extras. updatePriceSeekbar parses them with Integer.parseInt, so non-empty values must be
     * integers. The slider tops out at 200, while a 亮点 click and the reset button use 9999 as the
     * upper bound.
     */
    private String min = "0";
    private String max = "200";
    /**
     * searchCarNum sends this back as an empty string when it reads 价格不限.
     */
    private String priceStr;//已选价格

    /**
     * Set only by smoothMoveToPosition when the target row lies below the visible rows.
     * RecyclerViewListener clears it the first time it acts on it, so one alignment happens per
     * jump.
     */
    private boolean move = false;
    /**
     * Adapter position that a pending jump must bring to the top of the right list. It is only
     * read while move is true.
     */
    private int mIndex = 0;
    /**
     * Holds 0 for 本区域 and 1 for any other 可选区域 choice. It is also passed to the vehicle picker.
     */
    private int areaType = 0;//本区域
    private int sort = 0;
    /**
     * Parsed from the selected 亮点 row's paramCode, and 0 when none is selected. lightStr holds
     * that row's name so setData can reselect it.
     */
    private int light;//亮点
    private String lightStr;
    /**
     * Code of the selected 经销商范围 row. shopTypeStr holds that row's name, which setData matches to
     * restore the selection.
     */
    private String shopType;
    private String shopTypeStr;
    /**
     * Name of the selected 可选区域 row, matched by name in setData.
     */
    private String area = "";
    private String brandName = "";
    /**
     * brandId, modelId and vehicleId are only set from picker results and only read when
     * searchCarNum builds the result.
     */
    private String brandId;
    private String typeName = "";
    private String modelId;
    private String vehicleId;
    private String regionName = "";//地区
    private String minDisplacement = "";//排量最小值
    private String maxDisplacement = "";//排量最大值
    /**
     * Name of the selected 排量 row. The two bounds above come from that row's paramValue and
     * paramValue2.
     */
    private String displacement = "";
    /**
     * Multi-value filters that hold parameter names. Any of them may be null after onCreate when
     * the caller omitted the extra, so every reader checks for null first.
     */
    private List<String> vehicles = new ArrayList<>();
    private List<String> carTypes = new ArrayList<>();
    private List<String> colors = new ArrayList<>();
    private List<String> configs = new ArrayList<>();
    private List<String> transmissionType = new ArrayList<>();
    private List<String> emissionStandard = new ArrayList<>();
    private List<String> fuelType = new ArrayList<>();
    private List<String> airIntakeForm = new ArrayList<>();
    private List<String> drivingMode = new ArrayList<>();
    private List<String> seatNum = new ArrayList<>();
    private List<String> cylinderNum = new ArrayList<>();
    /**
     * Read from the incoming intent and returned unchanged in the result of searchCarNum.
     */
    private int enterNum = 0;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_senior_filter);
        // Binding has to follow setContentView and come before any @BindView field is touched,
        // which setListener does next.
        ButterKnife.bind(this);
        mainTitle.setText("高级筛选");

        // The same FindCarRepository instance source fills the first and third constructor slots.
        // attachView gives the presenter this activity as the callback target for the
        // FindCarContract results below.
        findCarPresenter = new FindCarPresenter(FindCarRepository.getInstance(this), FindCarBrandRepository.getInstance(this), FindCarRepository.getInstance(this));
        findCarPresenter.attachView(this);
        setPresenter(findCarPresenter);

        // getStringArrayListExtra and getStringExtra return null for a missing key. So a caller
        // that omits an extra leaves the matching field null here, replacing the empty defaults
        // declared above.
        enterNum = getIntent().getIntExtra("enterNum", 0);
        brandName = getIntent().getStringExtra("brandName");
        typeName = getIntent().getStringExtra("modelName");
        vehicles = getIntent().getStringArrayListExtra("vehicles");
        min = getIntent().getStringExtra("min");
        max = getIntent().getStringExtra("max");
        priceStr = getIntent().getStringExtra("priceStr");
        area = getIntent().getStringExtra("areaStr");
        areaType = getIntent().getIntExtra("areaType", 0);
        light = getIntent().getIntExtra("light", 0);
        lightStr = getIntent().getStringExtra("lightStr");
        shopType = getIntent().getStringExtra("shopType");
        shopTypeStr = getIntent().getStringExtra("shopTypeStr");
        displacement = getIntent().getStringExtra("displacement");
        minDisplacement = getIntent().getStringExtra("minDisplacement");
        maxDisplacement = getIntent().getStringExtra("maxDisplacement");
        carTypes = getIntent().getStringArrayListExtra("carTypes");
        configs = getIntent().getStringArrayListExtra("configs");
        colors = getIntent().getStringArrayListExtra("colors");
        transmissionType = getIntent().getStringArrayListExtra("transmissionType");
        emissionStandard = getIntent().getStringArrayListExtra("emissionStandard");
        fuelType = getIntent().getStringArrayListExtra("fuelType");
        airIntakeForm = getIntent().getStringArrayListExtra("airIntakeForm");
        drivingMode = getIntent().getStringArrayListExtra("drivingMode");
        seatNum = getIntent().getStringArrayListExtra("seatNum");
        cylinderNum = getIntent().getStringArrayListExtra("cylinderNum");

        // This must run after the extras are read, because it fills the brand and vehicle labels
        // from brandName, typeName and vehicles.
        setListener();
        // The saved city is used for the car count and passed to the brand picker. getCarNums
        // supplies a default when it is empty.
        regionName = SharePreferenceUtils.getFromGlobaSP(this, "locationCity");

        // Vertical left list of groups. This activity receives group clicks through
        // onClickGroupLisenter.
        linearLayoutManager = new CenterLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        groupRecyclerView.setLayoutManager(linearLayoutManager);
        groupParamAdapter = new ConditionParameterAdapter(this, groupParamList);
        groupRecyclerView.setAdapter(groupParamAdapter);
        groupParamAdapter.setOnClickLisenter(this);

        // The adapter is created before the span lookup because the lookup asks it for view types
        // on every layout pass.
        childParamAdapter = new ChildConditionParamAdapter(this, childParamList);

        manager = new GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false);
        // The grid has six columns. View type 0 fills a whole row, type 1 takes two spans so three
        // fit on a row, and any other type takes five.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (childParamAdapter.getItemViewType(position)) {
                    case 0: {
                        return 6;
                    }
                    case 1: {
                        return 2;
                    }
                    default: {
                        return 5;
                    }
                }
            }
        });

        childRecyclerView.setAdapter(childParamAdapter);
        childRecyclerView.setLayoutManager(manager);
        childParamAdapter.setOnClickLisenter(this);
        childParamAdapter.notifyDataSetChanged();

        // Keeps two off-screen rows attached for reuse.
        childRecyclerView.setItemViewCacheSize(2);
        // This listener finishes the jumps that smoothMoveToPosition starts. The listener set
        // through setOnScrollListener below also runs, because RecyclerView keeps that one
        // alongside the added ones.
        childRecyclerView.addOnScrollListener(new RecyclerViewListener());

        // When online, the loading page is shown and two requests start together: the filter
        // parameters and the current car count. Their results arrive in
        // getConditionParametersSuccess and getSelectedConditionCarNumsSuccess.
        if (NetUtil.isNetConnected(this)) {
            networtErrorLayout.setVisibility(View.GONE);
            showLoadingPage(1);

            findCarPresenter.getFindCarParameters();
            getCarNums();
        } else {
            Toast.makeText(this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
            networtErrorLayout.setVisibility(View.VISIBLE);
        }

        // Once the right list stops scrolling, this highlights the left group that owns the top
        // visible row and scrolls the left list to it. The two lists stay in step whether the user
        // drags or a group click caused the scroll.
        childRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // 未找到对应分组时默认选中第一个分组
                    int groupPosition = 0;

                    // 这时的firstVisibleItemPosition就是可视item的第一条
                    for (int i = 0; i < groupParamList.size(); i++) {
                        // Matching is by group name. A top row whose group has no left entry, such
                        // as the 车款选择 row, leaves groupPosition at 0, so 品牌车系 is highlighted.
                        if (childParamList.get(firstVisibleItemPosition).getGroupName().equals(groupParamList.get(i).getGroupName())) {
                            groupPosition = i;
                            break;
                        }
                    }

                    // Exactly one group ends up selected: the one at groupPosition.
                    for (int m = 0; m < groupParamList.size(); m++) {
                        if (m == groupPosition) {
                            groupParamList.get(m).setSelected(true);
                        } else {
                            groupParamList.get(m).setSelected(false);
                        }
                    }

                    groupParamAdapter.notifyDataSetChanged();
                    // A fresh State object is passed because the layout manager's
                    // smoothScrollToPosition signature needs one, even though nothing else uses it
                    // here.
                    RecyclerView.State state = new RecyclerView.State();
                    linearLayoutManager.smoothScrollToPosition(childRecyclerView, state, groupPosition);
                }
            }
        });
    }

    private void setListener() {
        // With no series, the vehicle row is hidden and the label shows only the brand, if there
        // is one. With a series, brand "A" and series "B" read "A/B" and the vehicle row is shown.
        if (TextUtils.isEmpty(typeName)) {
            vehicleLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(brandName)) {
                tvBrandModelName.setText(brandName);
            }
        } else {
            tvBrandModelName.setText(brandName + "/" + typeName);
            vehicleLayout.setVisibility(View.VISIBLE);
        }
        // Only the first restored vehicle name is displayed.
        if (vehicles != null && vehicles.size() > 0) {
            tvVehicleName.setText(vehicles.get(0));
        } else {
            tvVehicleName.setText("");
        }

        // Opens the brand picker with request code 1001. Its answer is handled in
        // onActivityResult.
        tvBrandModelName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CarSeniorFilterActivity.this, BrankRightSlideActivity.class);
                intent.putExtra("brandName", brandName);
                intent.putExtra("regionName", regionName);
                startActivityForResult(intent, 1001);
            }
        });

        // Opens the vehicle picker for the current brand and series with request code 1002.
        tvVehicleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CarSeniorFilterActivity.this, VehicleSelectionActivity.class);
                intent.putExtra("brand", brandName);
                intent.putExtra("model", typeName);
                intent.putExtra("areaType", areaType);
                startActivityForResult(intent, 1002);
            }
        });

        // A retry repeats the same network check and the same two requests as onCreate.
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetUtil.isNetConnected(CarSeniorFilterActivity.this)) {
                    networtErrorLayout.setVisibility(View.GONE);
                    showLoadingPage(1);

                    findCarPresenter.getFindCarParameters();
                    getCarNums();
                } else {
                    Toast.makeText(CarSeniorFilterActivity.this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                    networtErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CarSeniorFilterActivity.this.finish();
            }
        });

        resetConditionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetSearchCondition();
            }
        });

        searchCarNumsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCarNum();
            }
        });

        // onRange is empty, so the filters change only when a drag ends.
        priceSeekBar.setOnRangeListener(new MySlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float start, float end) {

            }

            @Override
            public void onFinishRange(float startPercent, float endPercent) {
                // %.0f rounds half-up. For a drag ending at 20.4 and 60.6, min becomes "20", max
                // "61" and the label "20-61万".
                min = String.format("%.0f", startPercent);//小数位去除
                priceStr = String.format("%.0f", startPercent);//小数位去除

                // Both ends are tested. A start of 0 with an end of 200 or more means no limit.
                // Only one end inside the range gives a 以下 or 以上 label, and both ends inside give
                // a range label. An end at or past 200 always stores max as "200".
                if (startPercent == 0 && endPercent >= 200) {
                    priceStr = "价格不限";
                    tvPrice.setText("价格不限");
                    max = "200";
                } else if (startPercent == 0 && endPercent < 200) {
                    max = String.format("%.0f", endPercent);//小数位去除
                    priceStr = String.format("%1$.0f万以下", endPercent);//小数位去除
                    tvPrice.setText(String.format("%1$.0f万以下", endPercent));//小数位去除
                } else if (startPercent > 0 && endPercent >= 200) {
                    priceStr = String.format("%1$.0f万以上", startPercent);//小数位去除
                    tvPrice.setText(String.format("%1$.0f万以上", startPercent));//小数位去除
                    max = "200";
                } else if (startPercent > 0 && endPercent < 200) {
                    priceStr = String.format("%1$.0f-%2$.0f万", startPercent, endPercent);//小数位去除
                    tvPrice.setText(String.format("%1$.0f-%2$.0f万", startPercent, endPercent));//小数位去除
                    max = String.format("%.0f", endPercent);//小数位去除
                }

                // Each finished drag requests a fresh car count with the new bounds.
                getCarNums();
            }
        });
    }

    /**
     * 区间
     */
    public void updatePriceSeekbar() {
        // Both bounds must be present, or the slider and label are left alone. After a reset, min
        // "0" and max "9999" become a range of 0 to 200 because the upper end is clamped. An empty
        // priceStr is shown as 价格不限.
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            int s = Integer.parseInt(min);
            int t = Integer.parseInt(max);
            if (t > 200) {
                t = 200;
            }
            priceSeekBar.setRange(s, t);

            if (!TextUtils.isEmpty(priceStr)) {
                tvPrice.setText(priceStr);
            } else {
                tvPrice.setText("价格不限");
            }
        }
    }

    /**
     * 车源数量
     */
    private void getCarNums() {
        // The count request always gets a region, falling back to 北京市 when no city was saved.
        if (TextUtils.isEmpty(regionName)) {
            regionName = "北京市";
        }
        // Every current filter field goes into each count request, so any handler that changes a
        // field must call this afterwards to refresh the button.
        findCarPresenter.getSelectedConditionCarNums(regionName, areaType, brandName, typeName, min, max, vehicles, carTypes, colors, configs, transmissionType, emissionStandard, fuelType, airIntakeForm, drivingMode, seatNum, cylinderNum, minDisplacement, maxDisplacement, light, shopType);
    }

    /**
     * 筛选参数
     */
    private void setData(CarConditionParamEntity data) {
        // An empty or missing parameter list leaves both lists and both adapters untouched.
        if (data.getData() != null && data.getData().size() > 0) {
            groupParamList.clear();
            // The two local groups share one empty parameter list. In onClickGroupLisenter each
            // contributes zero parameters, so each maps to exactly one right-hand row: the brand
            // row and the price row.
            CarConditionParamEntity.DataBean carSelect = new CarConditionParamEntity.DataBean();//品牌车系
            List<CarConditionParamEntity.DataBean.ParamsBean> paramsBeanList = new ArrayList<>();
            carSelect.setGroupName("品牌车系");
            carSelect.setSelected(true);
            carSelect.setParamList(paramsBeanList);
            groupParamList.add(carSelect);

            CarConditionParamEntity.DataBean carPrice = new CarConditionParamEntity.DataBean();//车辆价格
            carPrice.setGroupName("车辆价格");
            carPrice.setParamList(paramsBeanList);

            groupParamList.add(carPrice);

            // Server groups are added as received, including any with no parameters.
            for (int i = 0; i < data.getData().size(); i++) {
                groupParamList.add(data.getData().get(i));
            }
            groupParamAdapter.notifyDataSetChanged();

            //参数
            if (childParamList != null) {
                childParamList.clear();
            }

            // Row 0 is always the brand row, labelled with the restored brand and series, the
            // brand only, or nothing. onActivityResult and resetSearchCondition depend on it being
            // at index 0.
            CarConditionParamEntity.DataBean.ParamsBean brand = new CarConditionParamEntity.DataBean.ParamsBean();//品牌
            brand.setShowType(0);
            brand.setGroupName("品牌车系");
            // A vehicle slot is added only when both brand and series are known, which places it
            // at index 1 and shifts later rows down by one.
            if (!TextUtils.isEmpty(brandName) && !TextUtils.isEmpty(typeName)) {
                brand.setParamName(brandName + "/" + typeName);
                childParamList.add(brand);
                CarConditionParamEntity.DataBean.ParamsBean vehicle = new CarConditionParamEntity.DataBean.ParamsBean();//车款
                vehicle.setShowType(0);
                vehicle.setGroupName("车款选择");
                if (vehicles != null && vehicles.size() > 0) {
                    vehicle.setParamName(vehicles.get(0));
                }
                childParamList.add(vehicle);
            } else {
                if (!TextUtils.isEmpty(brandName)) {
                    brand.setParamName(brandName);
                    childParamList.add(brand);
                } else {
                    childParamList.add(brand);
                }
            }

            CarConditionParamEntity.DataBean.ParamsBean price = new CarConditionParamEntity.DataBean.ParamsBean();//价格
            price.setShowType(0);
            price.setGroupName("车辆价格");
            // The price row is always added, but it gets bounds and a label only when both
            // restored bounds are non-empty.
            if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
                price.setMin(min);
                price.setMax(max);
                // The exact pairs below map to the preset labels. For example, min "20" and max
                // "40" give "20-40万".
                if (min.equals("0") && max.equals("200")) {
                    price.setParamName("价格不限");
                } else if (min.equals("0") && max.equals("20")) {
                    price.setParamName("20万以下");
                } else if (min.equals("20") && max.equals("40")) {
                    price.setParamName("20-40万");
                } else if (min.equals("40") && max.equals("60")) {
                    price.setParamName("40-60万");
                } else if (min.equals("60") && max.equals("80")) {
                    price.setParamName("60-80万");
                } else if (min.equals("80") && max.equals("100")) {
                    price.setParamName("80-100万");
                } else if (min.equals("100") && max.equals("200")) {
                    price.setParamName("100-200万");
                } else if (min.equals("200") && max.equals("200")) {
                    price.setParamName("200万以上");
                } else {
                    // Other pairs are labelled by which end is open. min "0" with max "50" gives
                    // "50万以下", min "30" with max "200" gives "30万以上", and "30" with "50" gives
                    // "30-50万".
                    if (min.equals("0")) {
                        price.setParamName(max + "万以下");
                    } else if (max.equals("200")) {
                        price.setParamName(min + "万以上");
                    } else {
                        price.setParamName(min + "-" + max + "万");
                    }
                }
            }
            childParamList.add(price);

            // Groups with an empty or missing parameter list get no rows on the right.
            for (int i = 0; i < data.getData().size(); i++) {
                if (data.getData().get(i).getParamList() != null && data.getData().get(i).getParamList().size() > 0) {
                    // Header row for the group, built as showType 0 and named after the group. It
                    // also carries the group's isMoreCheck value.
                    CarConditionParamEntity.DataBean.ParamsBean paramsBean = new CarConditionParamEntity.DataBean.ParamsBean();
                    paramsBean.setParamName(data.getData().get(i).getGroupName());
                    paramsBean.setIsMoreCheck(data.getData().get(i).getIsMoreCheck());
                    paramsBean.setGroupName(data.getData().get(i).getGroupName());
                    paramsBean.setShowType(0);
                    childParamList.add(paramsBean);

                    for (int m = 0; m < data.getData().get(i).getParamList().size(); m++) {
                        // Each parameter becomes a showType 1 row and gets its group's name and
                        // isMoreCheck copied in. The click handlers read the group and the single-
                        // or multi-choice rule from the row itself. These objects are the ones
                        // inside the server group, so the left and right lists share them.
                        data.getData().get(i).getParamList().get(m).setShowType(1);
                        data.getData().get(i).getParamList().get(m).setIsMoreCheck(data.getData().get(i).getIsMoreCheck());
                        data.getData().get(i).getParamList().get(m).setGroupName(data.getData().get(i).getGroupName());
                        // Restored values are matched to rows by name only.
                        if (!TextUtils.isEmpty(area) && data.getData().get(i).getParamList().get(m).getParamName() != null && data.getData().get(i).getParamList().get(m).getParamName().equals(area)) {
                            data.getData().get(i).getParamList().get(m).setSelected(true);
                        }

                        if (!TextUtils.isEmpty(displacement) && data.getData().get(i).getParamList().get(m).getParamName() != null && data.getData().get(i).getParamList().get(m).getParamName().equals(displacement)) {
                            data.getData().get(i).getParamList().get(m).setSelected(true);
                        }

                        // Each restored list is compared with every parameter name regardless of
                        // group, so a name that appears in any list selects the row.
                        if (carTypes != null && carTypes.size() > 0) {
                            for (String type : carTypes) {
                                if (data.getData().get(i).getParamList().get(m).getParamName() != null && type != null && data.getData().get(i).getParamList().get(m).getParamName().equals(type)) {
                                    data.getData().get(i).getParamList().get(m).setSelected(true);
                                }
                            }
                        }

                        if (configs != null && configs.size() > 0) {
                            for (String config : configs) {
                                if (data.getData().get(i).getParamList().get(m).getParamName() != null && config != null && data.getData().get(i).getParamList().get(m).getParamName().equals(config)) {
                                    data.getData().get(i).getParamList().get(m).setSelected(true);
                                }
                            }
                        }

                        if (colors != null && colors.size() > 0) {
                            for (String color : colors) {
                                if (data.getData().get(i).getParamList().get(m).getParamName() != null && color != null && data.getData().get(i).getParamList().get(m).getParamName().equals(color)) {
                                    data.getData().get(i).getParamList().get(m).setSelected(true);
                                }
                            }
                        }

                        if (transmissionType != null && transmissionType.size() > 0) {
                            for (String type : transmissionType) {
                                if (data.getData().get(i).getParamList().get(m).getParamName() != null && type != null && data.getData().get(i).getParamList().get(m).getParamName().equals(type)) {
                                    data.getData().get(i).getParamList().get(m).setSelected(true);
                                }
                            }
                        }

                        if (emissionStandard != null && emissionStandard.size() > 0) {
                            for (String emission : emissionStandard) {
                                if (data.getData().get(i).getParamList().get(m).getParamName() != null && emission != null && data.getData().get(i).getParamList().get(m).getParamName().equals(emission)) {
                                    data.getData().get(i).getParamList().get(m).setSelected(true);
                                }
                            }
                        }

                        if (fuelType != null && fuelType.size() > 0) {
                            for (String fuel : fuelType) {
                                if (data.getData().get(i).getParamList().get(m).getParamName() != null && fuel != null && data.getData().get(i).getParamList().get(m).getParamName().equals(fuel)) {
                                    data.getData().get(i).getParamList().get(m).setSelected(true);
                                }
                            }
                        }

                        if (airIntakeForm != null && airIntakeForm.size() > 0) {
                            for (String form : airIntakeForm) {
                                if (data.getData().get(i).getParamList().get(m).getParamName() != null && form != null && data.getData().get(i).getParamList().get(m).getParamName().equals(form)) {
                                    data.getData().get(i).getParamList().get(m).setSelected(true);
                                }
                            }
                        }

                        if (drivingMode != null && drivingMode.size() > 0) {
                            for (String mode : drivingMode) {
                                if (data.getData().get(i).getParamList().get(m).getParamName() != null && mode != null && data.getData().get(i).getParamList().get(m).getParamName().equals(mode)) {
                                    data.getData().get(i).getParamList().get(m).setSelected(true);
                                }
                            }
                        }

                        if (seatNum != null && seatNum.size() > 0) {
                            for (String num : seatNum) {
                                if (data.getData().get(i).getParamList().get(m).getParamName() != null && num != null && data.getData().get(i).getParamList().get(m).getParamName().equals(num)) {
                                    data.getData().get(i).getParamList().get(m).setSelected(true);
                                }
                            }
                        }

                        if (cylinderNum != null && cylinderNum.size() > 0) {
                            for (String num : cylinderNum) {
                                if (data.getData().get(i).getParamList().get(m).getParamName() != null && num != null && data.getData().get(i).getParamList().get(m).getParamName().equals(num)) {
                                    data.getData().get(i).getParamList().get(m).setSelected(true);
                                }
                            }
                        }

                        if (!TextUtils.isEmpty(lightStr) && data.getData().get(i).getParamList().get(m).getParamName() != null && data.getData().get(i).getParamList().get(m).getParamName().equals(lightStr)) {
                            data.getData().get(i).getParamList().get(m).setSelected(true);
                        }

                        if (!TextUtils.isEmpty(shopTypeStr) && data.getData().get(i).getParamList().get(m).getParamName() != null && data.getData().get(i).getParamList().get(m).getParamName().equals(shopTypeStr)) {
                            data.getData().get(i).getParamList().get(m).setSelected(true);
                        }
                        // The row is added whether or not it was selected, keeping the
                        // header-plus-parameters layout that onClickGroupLisenter counts on.
                        childParamList.add(data.getData().get(i).getParamList().get(m));
                    }
                }
            }
            // Runs after the rows are built so the adapter gets the restored price bounds, price
            // label and 亮点 code.
            childParamAdapter.setPrice(min, max, priceStr, light);
        }
    }

    /**
     * 一级标题选择
     */
    @Override
    public void onClickGroupLisenter(int position) {
        // Highlights only the tapped group, then jumps the right list to that group's first row.
        if (groupParamList != null && groupParamList.size() > 0) {
            for (int i = 0; i < groupParamList.size(); i++) {
                if (i == position) {
                    groupParamList.get(i).setSelected(true);
                } else {
                    groupParamList.get(i).setSelected(false);
                }
            }
            groupParamAdapter.notifyDataSetChanged();

            // Each group before the tapped one occupies one row plus its parameter count. For
            // groups [品牌车系, 车辆价格, A with 3, B with 2], tapping B (3) gives size 3 and pos 6. Rows
            // run brand 0, price 1, A header 2, A params 3 to 5, B header 6.
            int size = 0;
            for (int m = 0; m < position; m++) {
                if (groupParamList.get(m).getParamList() != null) {
                    size = size + groupParamList.get(m).getParamList().size();
                }
            }

            int pos = size + position;

            //实现点击一级标题之后二级标题计算
            smoothMoveToPosition(pos);
        }
    }

    private void smoothMoveToPosition(int n) {
        // The method picks one of three moves by where target n sits relative to the visible
        // window.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        Log.d("first--->", String.valueOf(firstItem));
        Log.d("last--->", String.valueOf(lastItem));
        // Every row after the brand row moves down one when a series is set, because of the 车款选择
        // slot. In the earlier example, B's header moves from 6 to 7.
        if (n > 0 && !TextUtils.isEmpty(typeName)) {
            n = n + 1;
        }
        // A target at or above the first visible row: scrollToPosition brings it in at the top.
        if (n <= firstItem) {
            childRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            if (childRecyclerView != null) {
                if (childRecyclerView.getChildAt(n - firstItem) != null) {
                    int top = childRecyclerView.getChildAt(n - firstItem).getTop();
                    childRecyclerView.scrollBy(0, top);
                }
            }
        } else {
            // A target below the window: scrollToPosition only brings it into view, so mIndex and
            // move let RecyclerViewListener scroll it up to the top afterwards.
            if (childRecyclerView != null) {
                childRecyclerView.scrollToPosition(n);
            }
            mIndex = n;
            move = true;
        }
    }

    /**
     * 子item
     */
    @Override
    public void onClickChildCarTypeLisenter(int position) {
        // Toggles the tapped row, then rebuilds carTypes from every selected row in group 车型.
        if (childParamList != null && childParamList.size() > 0) {
            if (childParamList.get(position).isSelected()) {
                childParamList.get(position).setSelected(false);
            } else {
                childParamList.get(position).setSelected(true);
            }

            // The current price state is handed to the adapter before the new count is requested.
            childParamAdapter.setPrice(min, max, priceStr, light);

            // The list is emptied in place, or created when the caller passed none, so the rebuild
            // always starts from empty.
            if (carTypes == null) {
                carTypes = new ArrayList<>();
            } else {
                carTypes.clear();
            }

            for (int i = 0; i < childParamList.size(); i++) {
                if (childParamList.get(i).isSelected()) {
                    if (childParamList.get(i).getGroupName() != null && childParamList.get(i).getGroupName().equals("车型")) {
                        carTypes.add(childParamList.get(i).getParamName());
                    }
                }
            }

            getCarNums();
        }
    }

    @Override
    public void onClickChildCarColorLisenter(int position) {
        // Same toggle-and-rebuild as the 车型 handler, but for group 外观颜色 and the colors list.
        if (childParamList != null && childParamList.size() > 0) {
            if (childParamList.get(position).isSelected()) {
                childParamList.get(position).setSelected(false);
            } else {
                childParamList.get(position).setSelected(true);
            }

            childParamAdapter.setPrice(min, max, priceStr, light);

            if (colors == null) {
                colors = new ArrayList<>();
            } else {
                colors.clear();
            }

            for (int i = 0; i < childParamList.size(); i++) {
                if (childParamList.get(i).isSelected()) {
                    if (childParamList.get(i).getGroupName() != null && childParamList.get(i).getGroupName().equals("外观颜色")) {
                        colors.add(childParamList.get(i).getParamName());
                    }
                }
            }

            getCarNums();
        }
    }

    /**
     * 其他参数点击之后公共刷新方法
     */
    @Override
    public void onClickChildCarConfigLisenter(int position) {
        // Handles taps in every other group. It applies the tap, then resets and rebuilds all the
        // scalar filters and most list filters from the whole selection. The 车型 and 外观颜色 lists are
        // not touched here.
        if (childParamList != null && childParamList.size() > 0) {
            // For a single-choice group (isMoreCheck 0), every row in the tapped row's group is
            // cleared except the tapped one, which flips. Tapping the already selected row
            // therefore leaves the group with nothing selected.
            if (childParamList.get(position).getIsMoreCheck() == 0) {
                for (int i = 0; i < childParamList.size(); i++) {
                    if (childParamList.get(i).getGroupName().equals(childParamList.get(position).getGroupName())) {
                        if (!childParamList.get(i).isSelected() && i == position) {
                            childParamList.get(i).setSelected(true);
                        } else {
                            childParamList.get(i).setSelected(false);
                        }
                    }
                }
            } else {
                // For a multi-choice group, only the tapped row flips.
                if (childParamList.get(position).isSelected()) {
                    childParamList.get(position).setSelected(false);
                } else {
                    childParamList.get(position).setSelected(true);
                }
            }

            // All of these are reset before the rebuild, so a group with nothing selected ends up
            // empty or 0 rather than keeping its old value.
            areaType = 0;
            area = "";
            lightStr = "";
            shopType = "";
            shopTypeStr = "";
            light = 0;
            minDisplacement = "";
            maxDisplacement = "";
            displacement = "";
            if (configs == null) {
                configs = new ArrayList<>();
            } else {
                configs.clear();
            }

            if (transmissionType == null) {
                transmissionType = new ArrayList<>();
            } else {
                transmissionType.clear();
            }

            if (emissionStandard == null) {
                emissionStandard = new ArrayList<>();
            } else {
                emissionStandard.clear();
            }

            if (fuelType == null) {
                fuelType = new ArrayList<>();
            } else {
                fuelType.clear();
            }

            if (airIntakeForm == null) {
                airIntakeForm = new ArrayList<>();
            } else {
                airIntakeForm.clear();
            }

            if (drivingMode == null) {
                drivingMode = new ArrayList<>();
            } else {
                drivingMode.clear();
            }

            if (seatNum == null) {
                seatNum = new ArrayList<>();
            } else {
                seatNum.clear();
            }

            if (cylinderNum == null) {
                cylinderNum = new ArrayList<>();
            } else {
                cylinderNum.clear();
            }

            // Rebuild pass: each selected row feeds the field for its group, and rows of other
            // groups are skipped. Single-value groups keep the last selected row they find.
            for (int i = 0; i < childParamList.size(); i++) {
                if (childParamList.get(i).isSelected()) {
                    if (childParamList.get(i).getGroupName() != null) {
                        if (childParamList.get(i).getGroupName().equals("亮点")) {
                            // The 亮点 paramCode must be an integer string for this parse.
                            light = Integer.parseInt(childParamList.get(i).getParamCode());
                            lightStr = childParamList.get(i).getParamName();
                        } else if (childParamList.get(i).getGroupName().equals("经销商范围")) {
                            shopType = childParamList.get(i).getParamCode();
                            shopTypeStr = childParamList.get(i).getParamName();
                        } else if (childParamList.get(i).getGroupName().equals("加配情况")) {
                            configs.add(childParamList.get(i).getParamName());
                        } else if (childParamList.get(i).getGroupName().equals("可选区域")) {
                            // 本区域 sets areaType 0 and any other region sets 1. Both store the
                            // row's name in area.
                            if (childParamList.get(i).getParamName() != null && childParamList.get(i).getParamName().equals("本区域")) {
                                areaType = 0;
                                area = childParamList.get(i).getParamName();
                            } else {
                                areaType = 1;
                                area = childParamList.get(i).getParamName();
                            }
                        } else if (childParamList.get(i).getGroupName().equals("变速箱类型")) {
                            transmissionType.add(childParamList.get(i).getParamName());
                        } else if (childParamList.get(i).getGroupName().equals("排放标准")) {
                            emissionStandard.add(childParamList.get(i).getParamName());
                        } else if (childParamList.get(i).getGroupName().equals("燃油类型")) {
                            fuelType.add(childParamList.get(i).getParamName());
                        } else if (childParamList.get(i).getGroupName().equals("进气方式")) {
                            airIntakeForm.add(childParamList.get(i).getParamName());
                        } else if (childParamList.get(i).getGroupName().equals("驱动方式")) {
                            drivingMode.add(childParamList.get(i).getParamName());
                        } else if (childParamList.get(i).getGroupName().equals("排量")) {
                            // One 排量 row supplies the label and both bounds.
                            displacement = childParamList.get(i).getParamName();
                            minDisplacement = childParamList.get(i).getParamValue();
                            maxDisplacement = childParamList.get(i).getParamValue2();
                        } else if (childParamList.get(i).getGroupName().equals("座位数")) {
                            seatNum.add(childParamList.get(i).getParamName());
                        } else if (childParamList.get(i).getGroupName().equals("气缸数")) {
                            cylinderNum.add(childParamList.get(i).getParamName());
                        }
                    }
                }
            }

            // Tapping any 亮点 row, whether selecting or clearing it, widens the price to 0 to 9999
            // with the 价格不限 label.
            if (childParamList.get(position).getGroupName().equals("亮点")) {
                min = "0";
                max = "9999";
                priceStr = "价格不限";
            }

            childParamAdapter.setPrice(min, max, priceStr, light);
            getCarNums();
        }
    }

    /**
     * 品牌选择
     */
    @Override
    public void onClickSelectedBrandCLisenter() {
        // Same brand picker and request code as tapping the brand label in setListener.
        Intent intent = new Intent(CarSeniorFilterActivity.this, BrankRightSlideActivity.class);
        intent.putExtra("brandName", brandName);
        intent.putExtra("regionName", regionName);
        startActivityForResult(intent, 1001);
    }

    /**
     * 车款选择
     */
    @Override
    public void onClickSelectedVehicleCLisenter() {
        // Same vehicle picker and request code as tapping the vehicle label in setListener.
        Intent intent = new Intent(CarSeniorFilterActivity.this, VehicleSelectionActivity.class);
        intent.putExtra("brand", brandName);
        intent.putExtra("model", typeName);
        intent.putExtra("areaType", areaType);
        startActivityForResult(intent, 1002);
    }

    @Override
    public void onFinishRangeLisenter(String min, String max, String priceStr) {
        // Both bounds are always taken from the adapter.
        this.min = min;
        this.max = max;

        // An empty or 价格不限 label leaves the previous priceStr in place.
        if (!TextUtils.isEmpty(priceStr) && !priceStr.equals("价格不限")) {
            this.priceStr = priceStr;
        }

        getCarNums();
    }

    @Override
    public void findCarSuccess(FindCarEntity data) {
    }

    @Override
    public void findCarFail(String err) {
        // A failed request shows the error page and removes the loading page.
        networtErrorLayout.setVisibility(View.VISIBLE);
        System.out.println("失败");
        removeLoadingPage();
        Toast.makeText(this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void brandSuccess(GetBrand data) {
    }

    @Override
    public void seekSeriesModelSuccess(SeekSeriesModel model) {
    }

    @Override
    public void seekSeriesModelTypeColorSuccess(SeekSeriesModelTypeColor color) {
    }

    @Override
    public void getConditionParametersSuccess(CarConditionParamEntity data) {
        // The loading page is removed before the response code is checked, so it disappears on
        // both outcomes.
        removeLoadingPage();
        if (data.getCode() == 0) {
            networtErrorLayout.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
            // Handler() binds to the calling thread's Looper. The slider update runs 500 ms later,
            // after setData below has already run synchronously.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    updatePriceSeekbar();
                }
            }, 500);

            setData(data);
        } else {
            networtErrorLayout.setVisibility(View.VISIBLE);
            ToastUtils.show(data.getMsg());
        }
    }

    @Override
    public void getVehicleListSuccess(VehicleListEntity data) {
    }

    @Override
    public void getSelectedConditionCarNumsSuccess(CarNumEntity data) {
        // A non-zero code shows the server message instead of updating the button.
        if (data.getCode() == 0) {
            if (data.getData() != null) {
                // The button shows the total, for example 12 matches read "查看12辆车". A total of 0
                // also shows a toast.
                searchCarNumsBtn.setText("查看" + data.getData().getNumFound() + "辆车");
                if (data.getData().getNumFound() == 0) {
                    Toast.makeText(this, "暂无符合条件的车源，更换条件实施~", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            ToastUtils.show(data.getMsg());
        }
    }

    @Override
    public void generalizeSuccess(Generalize data) {
    }

    @Override
    public Context getContextObject() {
        // Hands the presenter the application context instead of the activity.
        return this.getApplicationContext();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying data is processed without checking resultCode. A result without data
        // changes nothing.
        if (data == null)
            return;
        // Index 0 is read as the brand row and index 1 as the 车款选择 slot. Before setData has
        // filled the list, only the labels above it change.
        if (requestCode == 1001) {
            // Picking a new brand or series always discards the chosen vehicle.
            if (vehicles != null) {
                vehicles.clear();
            } else {
                vehicles = new ArrayList<>();
            }
            typeName = data.getStringExtra("typeName");
            brandName = data.getStringExtra("brandName");
            brandId = data.getStringExtra("brandId");
            modelId = data.getStringExtra("modelId");

            // Both branches below leave the vehicle label empty.
            tvVehicleName.setText("");

            if (!TextUtils.isEmpty(typeName)) {
                tvBrandModelName.setText(brandName + "/" + typeName);
                vehicleLayout.setVisibility(View.VISIBLE);

                // Puts an empty 车款选择 row at index 1, first removing an existing one so only one
                // slot remains.
                if (!childParamList.isEmpty()) {
                    childParamList.get(0).setParamName(brandName + "/" + typeName);
                    if (childParamList.get(1).getGroupName() != null && childParamList.get(1).getGroupName().equals("车款选择")) {
                        childParamList.remove(1);
                    }

                    CarConditionParamEntity.DataBean.ParamsBean parame = new CarConditionParamEntity.DataBean.ParamsBean();
                    parame.setShowType(0);
                    parame.setGroupName("车款选择");
                    parame.setParamName("");
                    childParamList.add(1, parame);
                }
                childParamAdapter.setPrice(min, max, priceStr, light);
            } else if (!TextUtils.isEmpty(brandName)) {
                tvBrandModelName.setText(brandName);
                vehicleLayout.setVisibility(View.GONE);

                // With only a brand picked, the vehicle slot is removed and row 0 shows just the
                // brand.
                for (int i = 0; i < childParamList.size(); i++) {
                    if (childParamList.get(i).getGroupName().equals("车款选择")) {
                        childParamList.remove(i);
                    }
                }

                if (!childParamList.isEmpty()) {
                    childParamList.get(0).setParamName(brandName);
                }
                childParamAdapter.setPrice(min, max, priceStr, light);
            } else {
                // When the picker returns no brand, the labels are cleared and the vehicle slot
                // removed. Row 0 then gets whatever brandName the picker returned.
                tvBrandModelName.setText("");
                vehicleLayout.setVisibility(View.GONE);

                for (int i = 0; i < childParamList.size(); i++) {
                    if (childParamList.get(i).getGroupName().equals("车款选择")) {
                        childParamList.remove(i);
                    }
                }

                if (!childParamList.isEmpty()) {
                    childParamList.get(0).setParamName(brandName);
                }
                childParamAdapter.setPrice(min, max, priceStr, light);
            }
            // Every brand-picker result triggers a recount.
            getCarNums();
        } else if (requestCode == 1002) {
            // A vehicle result replaces the list with at most one name. An empty name leaves the
            // list empty.
            if (vehicles != null) {
                vehicles.clear();
            } else {
                vehicles = new ArrayList<>();
            }

            String vehicleName = data.getStringExtra("vehicleName");
            vehicleId = data.getStringExtra("vehicleId");
            if (!TextUtils.isEmpty(vehicleName)) {
                vehicles.add(vehicleName);
                tvVehicleName.setText(vehicleName);
            } else {
                tvVehicleName.setText("");
            }

            // Index 1 is the 車款选择 slot that the brand result or setData inserted. It receives the
            // raw name, which may be null.
            if (!childParamList.isEmpty()) {
                childParamList.get(1).setParamName(vehicleName);
            }

            childParamAdapter.setPrice(min, max, priceStr, light);
            getCarNums();
        }
    }

    /**
     * 点击查看车辆，退出并传递参数
     * resultCode:10003
     */
    private void searchCarNum() {
        // Returns every current filter field to the caller under the same extra keys onCreate
        // reads. The caller can then reopen this screen with the same state.
        Intent intent = new Intent();
        intent.putExtra("enterNum", enterNum);
        intent.putExtra("brandId", brandId);
        intent.putExtra("modelId", modelId);
        intent.putExtra("vehicleId", vehicleId);
        intent.putExtra("brandName", brandName);
        intent.putExtra("modelName", typeName);
        intent.putExtra("min", min);
        intent.putExtra("max", max);
        // 价格不限 is sent as an empty label. The bounds are sent as they are.
        if (!TextUtils.isEmpty(priceStr) && priceStr.equals("价格不限")) {
            intent.putExtra("priceStr", "");
        } else {
            intent.putExtra("priceStr", priceStr);
        }
        intent.putExtra("minDisplacement", minDisplacement);
        intent.putExtra("maxDisplacement", maxDisplacement);
        intent.putExtra("displacement", displacement);

        intent.putExtra("areaStr", area);
        intent.putExtra("areaType", areaType);
        intent.putExtra("light", light);
        intent.putExtra("lightStr", lightStr);
        intent.putExtra("shopType", shopType);
        intent.putExtra("shopTypeStr", shopTypeStr);
        // The casts need the lists to be ArrayList instances. getStringArrayListExtra, new
        // ArrayList and clearList all produce ArrayList, and null fields pass through as null
        // extras.
        intent.putStringArrayListExtra("vehicles", (ArrayList<String>) vehicles);
        intent.putStringArrayListExtra("carTypes", (ArrayList<String>) carTypes);
        intent.putStringArrayListExtra("colors", (ArrayList<String>) colors);
        intent.putStringArrayListExtra("configs", (ArrayList<String>) configs);
        intent.putStringArrayListExtra("transmissionType", (ArrayList<String>) transmissionType);
        intent.putStringArrayListExtra("emissionStandard", (ArrayList<String>) emissionStandard);
        intent.putStringArrayListExtra("fuelType", (ArrayList<String>) fuelType);
        intent.putStringArrayListExtra("airIntakeForm", (ArrayList<String>) airIntakeForm);
        intent.putStringArrayListExtra("drivingMode", (ArrayList<String>) drivingMode);
        intent.putStringArrayListExtra("seatNum", (ArrayList<String>) seatNum);
        intent.putStringArrayListExtra("cylinderNum", (ArrayList<String>) cylinderNum);

        // 10003 is the result code that tells the caller to apply these filters. finish then
        // returns control to it.
        this.setResult(10003, intent);
        finish();
    }

    private void resetSearchCondition() {
        // Sets price bounds to 0 to 9999, clears every scalar filter plus brand and series, and
        // empties the list filters.
        min = "0";
        max = "9999";
        areaType = 0;
        area = "";
        priceStr = "";
        lightStr = "";
        shopType = "";
        shopTypeStr = "";
        light = 0;
        minDisplacement = "";
        maxDisplacement = "";
        displacement = "";
        brandName = "";
        typeName = "";

        // clearList empties non-null lists in place. Its return value is not stored here, so a
        // field that was null stays null and is passed to getCarNums as null.
        clearList(vehicles);
        clearList(colors);
        clearList(carTypes);
        clearList(configs);
        clearList(transmissionType);
        clearList(emissionStandard);
        clearList(fuelType);
        clearList(airIntakeForm);
        clearList(drivingMode);
        clearList(seatNum);
        clearList(cylinderNum);

        // Redraws the slider from the reset bounds. max 9999 is clamped to 200 and the empty
        // priceStr shows as 价格不限.
        updatePriceSeekbar();
        vehicleLayout.setVisibility(View.GONE);
        tvVehicleName.setText("");
        tvBrandModelName.setText("");

        // Only runs once setData has built the rows. Before that, the labels and fields are still
        // reset and a count is still requested.
        if (childParamList != null && childParamList.size() > 0) {
            for (int i = 0; i < childParamList.size(); i++) {
                if (childParamList.get(i).getGroupName() != null && childParamList.get(i).getGroupName().equals("车款选择")) {
                    childParamList.remove(i);
                }
            }

            // Clears every selection and blanks the brand and price row labels. The group header
            // rows keep their names.
            for (int position = 0; position < childParamList.size(); position++) {
                childParamList.get(position).setSelected(false);
                if (childParamList.get(position).getGroupName() != null && (childParamList.get(position).getGroupName().equals("品牌车系") || childParamList.get(position).getGroupName().equals("车辆价格"))) {
                    childParamList.get(position).setParamName("");
                }
            }

            // The adapter receives light, which is 0 at this point.
            childParamAdapter.resetPrice(light);
        }
        // The count is refreshed with all filters cleared and the region kept.
        getCarNums();
    }

    /**
     * Empties a non-null list in place and returns it, or returns a new empty list when given
     * null. Only the return value carries the new list back.
     */
    public List<String> clearList(List<String> data) {
        if (data != null) {
            data.clear();
        } else {
            data = new ArrayList<>();
        }
        return data;
    }

    /**
     * RecyclerView 监听
     */
    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Runs once after a jump started by smoothMoveToPosition. It clears move, then scrolls
            // the target row, if attached, by its top offset so it sits at the top.
            if (move) {
                move = false;
                int n = mIndex - manager.findFirstVisibleItemPosition();
                if (0 <= n && n < recyclerView.getChildCount()) {
                    int top = recyclerView.getChildAt(n).getTop();
                    recyclerView.scrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Same alignment, but done when scrolling settles and with a smooth scroll. It only
            // acts if move is still set, meaning onScrolled has not already handled it.
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                int n = mIndex - manager.findFirstVisibleItemPosition();
                Log.d("n---->", String.valueOf(n));
                if (0 <= n && n < recyclerView.getChildCount()) {
                    int top = recyclerView.getChildAt(n).getTop();
                    Log.d("top--->", String.valueOf(top));
                    recyclerView.smoothScrollBy(0, top);
                }
            }
        }
    }

    /**
     * The presenter is already held in findCarPresenter and attached in onCreate, so this callback
     * stores nothing.
     */
    @Override
    public void setPresenter(FindCarContract.IFindCarPresenter presenter) {
    }
}
