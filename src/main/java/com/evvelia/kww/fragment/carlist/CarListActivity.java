/*
 * Shows a paged, pull-to-refresh list of cars filtered by brand, model and an optional vehicle
 * name. Taps on list items are handled according to a flag from the launching intent. onCreate
 * reads the extras and the saved location, attaches to a CarListPresenter and asks for page 1. The
 * presenter answers through carListSuccess or carListFail, which fill carLists, switch between the
 * list, no-data and error layouts, and end the refresh indicators. Reload, pull-to-refresh and
 * load-more all fetch through getFindCatData, and page and isRefresh decide whether results
 * replace or extend the list.
 */
package com.evvelia.kww.fragment.carlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.FindCarAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.WishListBrandBean;
import com.evvelia.kww.data.source.event.RefreshCheckListBean;
import com.evvelia.kww.fragment.home.compare.bean.CompareCarListBean;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.order.inputinfo.NewInputSelfInfoActivity;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.SpaceItemDecoration;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarListActivity extends BaseActivity implements CarListContract.ICarListView, FindCarAdapter.onItemClickListener {

    @BindView(R.id.car_list)
    RecyclerView carList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    @BindView(R.id.layout_nodata_page_type_tv)
    TextView tipTypeTv;


    private CarListPresenter mPresenter;
    private FindCarAdapter mCarListAdapter;
    private String brand;
    private String model;
    private String vehicleName;
    private boolean isRefresh;
    /**
     * Chooses both the fetch filter and the tap action. With 1 or 3, requests filter on
     * vehicleName. On a tap, 1 adds the car to the comparison list, 3 or 4 post the car id back,
     * and any other value opens the detail screen.
     */
    private int flag;
    /**
     * The adapter is built over this same list object, so it is changed in place and then followed
     * by notifyDataSetChanged rather than being replaced.
     */
    private ArrayList<FindCarEntity.DataBean.ProductListBean> carLists = new ArrayList<>();
    /**
     * Kept as a string and parsed with Integer.parseInt on every request, so it must stay a valid
     * int.
     */
    private String radius = "100000";
    private String locationCity;
    private String area;
    /**
     * One-based page number; each request asks for 10 items. Load-more increments it before
     * fetching, and carListFail steps it back.
     */
    private int page = 1;
    private String latitude;
    private String longitude;
    /**
     * A field rather than a local, so ids from earlier taps stay in it while the activity lives.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * Reused for every request; getFindCatData clears it and refills it with vehicleName when flag
     * is 1 or 3.
     */
    private List<String> vehicles = new ArrayList<>();
    /**
     * Passed unchanged into the event posted for flag 3 or 4.
     */
    private int columnPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_list);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        brand = intent.getStringExtra("brand");
        model = intent.getStringExtra("model");
        vehicleName = intent.getStringExtra("vehicleName");
        flag = intent.getIntExtra("flag", 0);
        columnPosition = intent.getIntExtra("columnPosition",0);
        locationCity = SharePreferenceUtils.getFromGlobaSP(this, "locationCity");
        area = SharePreferenceUtils.getFromGlobaSP(this, "area");
        latitude = SharePreferenceUtils.getFromGlobaSP(this, "latitude");
        longitude = SharePreferenceUtils.getFromGlobaSP(this, "longitude");
        // attachView must come before any fetch, because the presenter drops responses while no
        // view is attached.
        mPresenter = new CarListPresenter(CarListRepository.getInstance(getApplicationContext()));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        initView();
        // isRefresh starts false and carLists starts empty, so appending the first page gives the
        // same result as replacing.
        if (NetUtil.isNetConnected(this)) {
            carList.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            showLoadingPage(1);
            // The error layout is not hidden on this path; carListSuccess hides it when the server
            // returns code 0.
            getFindCatData();
        } else {
            removeLoadingPage();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            carList.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            networtErrorLayout.setVisibility(View.VISIBLE);
            Toast.makeText(this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
        }
    }

    private void initView() {
        carList.setLayoutManager(new LinearLayoutManager(this));
        carList.addItemDecoration(new SpaceItemDecoration(40));
        mCarListAdapter = new FindCarAdapter(this, carLists);
        carList.setAdapter(mCarListAdapter);
        mCarListAdapter.setOnItemClickListener(this);
        // Unlike onCreate, a reload resets to page 1 with isRefresh true, so earlier results are
        // replaced rather than appended.
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetConnected(CarListActivity.this)) {
                    carList.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    showLoadingPage(1);
                    refreshFirstPage();
                    getFindCatData();
                } else {
                    removeLoadingPage();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    carList.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    networtErrorLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(CarListActivity.this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (NetUtil.isNetConnected(CarListActivity.this)) {
                    refreshFirstPage();
                    getFindCatData();
                } else {
                    removeLoadingPage();
                    refreshLayout.finishRefresh();
                    Toast.makeText(CarListActivity.this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Clearing isRefresh makes carListSuccess append the next page. On failure, carListFail
        // takes page back so the same page is asked for again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (NetUtil.isNetConnected(CarListActivity.this)) {
                    isRefresh = false;
                    page += 1;
                    getFindCatData();
                } else {
                    removeLoadingPage();
                    refreshLayout.finishLoadMore();
                    Toast.makeText(CarListActivity.this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends one request for the current page with size 10, sort 0 and radius 100000. Most other
     * filter arguments are null or empty, and a fixed city name is used when no location has been
     * saved.
     */
    private void getFindCatData() {
        if (TextUtils.isEmpty(locationCity)) {
            locationCity = "北京市";
        }
        // Flags 1 and 3 narrow the request to the single vehicleName; other flags pass null for
        // vehicles.
        if (flag == 1 || flag == 3) {
            vehicles.clear();
            vehicles.add(vehicleName);
            mPresenter.carList(locationCity, area, 0,
                    Integer.parseInt(radius),
                    latitude, longitude, "", brand, model, vehicles,
                    null, null, "", "", "",
                    null, 0, 0,
                    null, null, null, null,
                    null, null, null, null, null, page, 10);
        } else {
            mPresenter.carList(locationCity, area, 0,
                    Integer.parseInt(radius),
                    latitude, longitude, "", brand, model, null,
                    null, null, "", "", "",
                    null, 0, 0,
                    null, null, null, null,
                    null, null, null, null, null, page, 10);
        }
    }

    @Override
    public void setPresenter(CarListContract.ICarListPresenter presenter) {

    }

    @Override
    public void carListSuccess(FindCarEntity carListEntity) {
        removeLoadingPage();
        // A non-zero code shows the network-error layout and the server's msg; only code 0 can
        // change the list.
        if (carListEntity.getCode() == 0) {
            networtErrorLayout.setVisibility(View.GONE);
            // resultType 1 shows the no-data page, ends both indicators and returns before the
            // shared tail, so the adapter is not touched on this path.
            if (carListEntity.getData() != null && carListEntity.getData().getResultType() == 1) {
                carList.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                return;
            }
            if (carListEntity.getData() != null && carListEntity.getData().getProductList() != null) {
                // An empty first page means no results at all, so the no-data page shows. Later
                // empty pages instead reach the no-more-data branch below.
                if (page == 1 && carListEntity.getData().getProductList().size() == 0) {
                    carList.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    carList.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    if (carListEntity.getData().getProductList().size() > 0) {
                        // isRefresh stays true after a refresh until load-more clears it, so every
                        // first-page response after a refresh replaces the list.
                        if (isRefresh) {
                            carLists.clear();
                            carLists.addAll(carListEntity.getData().getProductList());
                        } else {
                            carLists.addAll(carListEntity.getData().getProductList());
                        }
                    } else {
                        // Example: pages 1 and 2 returned 10 items each and page 3 returns none,
                        // so the list keeps its 20 rows and load-more is switched off.
                        Toast.makeText(CarListActivity.this, "已加载全部数据", Toast.LENGTH_SHORT).show();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        } else {
            networtErrorLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            ToastUtils.show(carListEntity.getMsg());
        }

        // Reached on every path except resultType 1, including a null data or product list, which
        // leaves the layouts as they were.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        mCarListAdapter.notifyDataSetChanged();
    }

    @Override
    public void carListFail(String msg) {
        // After a failed load-more, the page steps back so it is asked for again. After any other
        // failure, the next fetch starts over at page 1 and replaces the list.
        removeLoadingPage();
        if (!isRefresh && page > 1) {
            page -= 1;
        } else {
            refreshFirstPage();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        networtErrorLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        // The failure message from the presenter is not shown; only a lost connection produces a
        // toast.
        if (!NetUtil.isNetConnected(this)) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    /**
     * Callers then call getFindCatData. The next successful response replaces carLists instead of
     * being appended to it.
     */
    public void refreshFirstPage() {
        isRefresh = true;
        page = 1;
    }

    @OnClick(R.id.comment_return)
    public void onViewClicked() {
        finish();
    }

    /**
     * carId comes from the adapter and is used for the duplicate check and the detail screen. The
     * stored comparison entry takes its id and fields from carLists at position instead.
     */
    @Override
    public void onClick(int position, String carId) {
        if (flag == 1) {
            // The comparison list is kept in global shared preferences as text under
            // "compareCarList" and parsed back with Gson.
            String compareCarList = SharePreferenceUtils.getFromGlobalSp(this, "compareCarList", "");
            if (!TextUtils.isEmpty(compareCarList)) {
                Gson gson = new Gson();
                CompareCarListBean compareCarListBean = gson.fromJson(compareCarList, CompareCarListBean.class);
                List<CompareCarListBean.DataBean> dateBeanList;
                if (compareCarListBean.getData() == null) {
                    dateBeanList = new ArrayList<>();
                } else {
                    dateBeanList = compareCarListBean.getData();
                }
                // The comparison list holds at most 6 cars: with 6 stored, the tap is refused and
                // nothing is saved.
                if (dateBeanList.size() >= 6) {
                    ToastUtils.show("最多添加6辆车");
                    return;
                } else {
                    for (int i = 0; i < dateBeanList.size(); i++) {
                        ids.add(dateBeanList.get(i).getId());
                    }

                    if (ids.contains(carId)) {
                        ToastUtils.show("该车已在比对列表");
                        return;
                    }
                    CompareCarListBean.DataBean dataBean = new CompareCarListBean.DataBean();
                    dataBean.setChecked(true);
                    // The name is title followed by vehicleName with no separator, and the price
                    // is stored as the String.valueOf text of getPriceVo.
                    dataBean.setName(carLists.get(position).getTitle() + carLists.get(position).getVehicleName());
                    dataBean.setId(carLists.get(position).getId());
                    dataBean.setPrice(String.valueOf(carLists.get(position).getPriceVo()));
                    dataBean.setUrl(carLists.get(position).getMianImg());
                    dataBean.setIncolor(carLists.get(position).getIncolor());
                    dataBean.setIncolor1(carLists.get(position).getIncolor1());
                    dataBean.setIncolor2(carLists.get(position).getIncolor2());
                    dataBean.setIncolor3(carLists.get(position).getIncolor3());
                    dataBean.setOutcolor(carLists.get(position).getOutcolor());
                    dataBean.setOutcolor1(carLists.get(position).getOutcolor1());
                    dataBean.setOutcolor2(carLists.get(position).getOutcolor2());
                    dataBean.setOutcolor3(carLists.get(position).getOutcolor3());
                    dataBean.setIsConfig(carLists.get(position).getIsConfig());
                    dateBeanList.add(dataBean);
                    compareCarListBean.setData(dateBeanList);
                    // Saved with compareCarListBean.toString(), which is later read back through
                    // Gson.fromJson, so that method's output has to stay parseable as JSON.
                    SharePreferenceUtils.saveToGlobalSp(CarListActivity.this, "compareCarList", compareCarListBean.toString());
                    EventBus.getDefault().post(new WishListBrandBean(true));
                    // The refresh event is posted sticky, so a subscriber that registers after
                    // this activity closes still receives it.
                    EventBus.getDefault().postSticky(new RefreshCheckListBean());
                    finish();
                }
            } else {
                // With nothing stored yet, a new comparison list is started with just this car; no
                // limit or duplicate check is needed.
                CompareCarListBean compareCarListBean = new CompareCarListBean();
                List<CompareCarListBean.DataBean> dateBeanList = new ArrayList<>();
                CompareCarListBean.DataBean dataBean = new CompareCarListBean.DataBean();
                dataBean.setChecked(true);
                dataBean.setName(carLists.get(position).getTitle() + carLists.get(position).getVehicleName());
                dataBean.setId(carLists.get(position).getId());
                dataBean.setPrice(String.valueOf(carLists.get(position).getPriceVo()));
                dataBean.setUrl(carLists.get(position).getMianImg());
                dataBean.setIncolor(carLists.get(position).getIncolor());
                dataBean.setIncolor1(carLists.get(position).getIncolor1());
                dataBean.setIncolor2(carLists.get(position).getIncolor2());
                dataBean.setIncolor3(carLists.get(position).getIncolor3());
                dataBean.setOutcolor(carLists.get(position).getOutcolor());
                dataBean.setOutcolor1(carLists.get(position).getOutcolor1());
                dataBean.setOutcolor2(carLists.get(position).getOutcolor2());
                dataBean.setOutcolor3(carLists.get(position).getOutcolor3());
                dataBean.setIsConfig(carLists.get(position).getIsConfig());
                dateBeanList.add(dataBean);
                compareCarListBean.setData(dateBeanList);
                SharePreferenceUtils.saveToGlobalSp(CarListActivity.this, "compareCarList", compareCarListBean.toString());
                EventBus.getDefault().post(new WishListBrandBean(true));
                EventBus.getDefault().postSticky(new RefreshCheckListBean());
                finish();
            }
        } else if (flag == 3 || flag == 4) {
            // Sends back the tapped car's id together with the flag and columnPosition received in
            // the launching intent, then closes.
            EventBus.getDefault().post(new WishListBrandBean(carLists.get(position).getId(),flag,columnPosition));
            finish();
        } else {
            Intent intent = new Intent(CarListActivity.this, NewVersionCarDetailActivity.class);
            intent.putExtra("carId", carId);
            CarListActivity.this.startActivity(intent);
        }
    }

    /**
     * A non-empty login token opens the detail screen; without one, the one-key login flow starts
     * instead.
     */
    @Override
    public void onItemVagueText(String productId) {
        String loginToken = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        if (!TextUtils.isEmpty(loginToken)) {
            Intent intent = new Intent(CarListActivity.this, NewVersionCarDetailActivity.class);
            intent.putExtra("carId", productId);
            CarListActivity.this.startActivity(intent);
        } else {
            OneKeyLoginUtils.oneKeyLogin(CarListActivity.this, false, 0);
        }
    }

    /**
     * Only a logged-in user whose stored userStatus is 0 reaches the info-entry screen, with type
     * 2 and the product id. A logged-in user with any other status gets no response.
     */
    @Override
    public void getMinPrice(int position, String productId) {
        String loginToken = SharePreferenceUtils.getFromGlobaSP(CarListActivity.this, "loginToken");
        int userStatus = PreferencesUtils.getInt(CarListActivity.this, "userStatus");
        //判断是否登录
        if (!TextUtils.isEmpty(loginToken)) {
            if (userStatus == 0) {
                Intent intent = new Intent(CarListActivity.this, NewInputSelfInfoActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("productId", productId);
                startActivity(intent);
            }
        } else {
            // 调取登陆界面  呼出一键登陆
            OneKeyLoginUtils.oneKeyLogin(CarListActivity.this, false, 0);
        }
    }

    @Override
    public void addCompareClick(int position, String productId, View view ) {
    }
}
