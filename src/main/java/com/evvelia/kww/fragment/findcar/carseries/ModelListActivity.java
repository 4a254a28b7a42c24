/*
 * Shows the car series (models) of one brand and either forwards the chosen series to
 * AllVehicleActivity or hands it back to the calling screen as an activity result. onCreate reads
 * the brand, city and flag extras, asks AllVehiclePresenter for the series list, and
 * getModelListSuccess later fills the two series lists and refreshes the RecyclerView adapter.
 * Item picks reach onItemClick through CarModelTypeAdapter, while the "all series" row returns an
 * empty series instead. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy, and a WishListBrandBean event closes it.
 */
package com.evvelia.kww.fragment.findcar.carseries;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.AllModelAdapter;
import com.evvelia.kww.adapter.CarModelTypeAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.ModelListEntity;
import com.evvelia.kww.data.source.entity.VehicleListEntity;
import com.evvelia.kww.data.source.entity.WishListBrandBean;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.fragment.vehicle.AllVehicleActivity;
import com.evvelia.kww.fragment.vehicle.AllVehicleContract;
import com.evvelia.kww.fragment.vehicle.AllVehiclePresenter;
import com.evvelia.kww.fragment.vehicle.AllVehicleRepository;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.CarModelItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModelListActivity extends BaseActivity implements AllVehicleContract.IAllVehicleView, CarModelTypeAdapter.OnItemClickListener {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.elv_model_list)
    ExpandableListView elvModelList;
    @BindView(R.id.elv_model_type_list)
    RecyclerView elvModelRecyclerView;
    @BindView(R.id.all_car)
    LinearLayout allCar;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    @BindView(R.id.layout_nodata_page_type_tv)
    TextView tipTypeTv;
    private AllModelAdapter mAdapter;
    private AllVehiclePresenter mPresenter;
    /**
     * Series groups as returned by the server; the expandable list's child click handler indexes
     * into this by group and child position.
     */
    private ArrayList<ModelListEntity.DataBean> modelList = new ArrayList<>();
    /**
     * Flat list of every group's series, passed at creation to both CarModelTypeAdapter and
     * CarModelItemDecoration; getModelListSuccess appends to it and then notifies the adapter.
     */
    private ArrayList<ModelListEntity.DataBean.ModelListBean> modeTypelList = new ArrayList<>();
    /**
     * Set to 1 when flag is 1, 3, 4 or 5; picks between hiding the "all series" row (1) and
     * showing it (0) when loading.
     */
    private int type = 0;
    /**
     * Caller-supplied mode from the "flag" extra, default 0; values 1, 3, 4 and 5 make a pick open
     * AllVehicleActivity, any other value returns the pick as a result.
     */
    private int flag;
    /**
     * Carried through unchanged from the incoming intent to AllVehicleActivity.
     */
    private int columnPosition;
    private String brand;
    private String locationCity;
    private CarModelTypeAdapter carModelTypeAdapter;
    private CarModelItemDecoration carModelItemDecoration;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_list);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mainTitle.setText("全部车系");
        tipTypeTv.setText("暂无车系");
        mPresenter = new AllVehiclePresenter(AllVehicleRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);

        // Both extras default to 0 when absent, so a caller that sets no flag gets the
        // return-a-result behaviour.
        columnPosition = getIntent().getIntExtra("columnPosition", 0);
        flag = getIntent().getIntExtra("flag", 0);
        if (flag == 1 || flag == 3 || flag == 4 || flag == 5) {
            type = 1;
        }
        brand = getIntent().getStringExtra("brand");
        locationCity = getIntent().getStringExtra("locationCity");

        // An empty or missing city extra falls back to the city stored in global shared
        // preferences under "locationCity".
        if (TextUtils.isEmpty(locationCity)) {
            locationCity = SharePreferenceUtils.getFromGlobaSP(ModelListActivity.this, "locationCity");
        }
        // With no connection nothing is requested; the error page with its reload button is shown
        // instead.
        if (NetUtil.isNetConnected(ModelListActivity.this)) {
            networtErrorLayout.setVisibility(View.GONE);
            if (type == 1) {
                allCar.setVisibility(View.GONE);
                // The city and last argument depend on flag, for example flag 5 with "全部城市" sends
                // (brand, "", 1), flag 3 with "全部城市" sends (brand, "", 0), and flag 3 with any
                // other city sends (brand, city, 1).
                if (flag == 5) {
                    if (locationCity.equals("全部城市")) {
                        mPresenter.getModelListWithNumPresenter(brand, "", 1);
                    } else {
                        mPresenter.getModelListWithNumPresenter(brand, locationCity, 1);
                    }
                } else {
                    if (locationCity.equals("全部城市")) {
                        mPresenter.getModelListWithNumPresenter(brand, "", 0);
                    } else {
                        mPresenter.getModelListWithNumPresenter(brand, locationCity, 1);
                    }
                }

            } else {
                // In result mode the "all series" row is shown and the city is passed as is, with
                // 0 as the last argument.
                allCar.setVisibility(View.VISIBLE);
                String cityCode = "";
                if (locationCity != null) {
                    cityCode = SplashActivity.pCityListMap.get(locationCity);
                }
                mPresenter.getModelListWithNumPresenter(brand, locationCity, 0);
            }
        } else {
            networtErrorLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
        // The RecyclerView is wired after the request is started; its adapter and decoration share
        // modeTypelList, which the response fills.
        elvModelRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        carModelTypeAdapter = new CarModelTypeAdapter(this, modeTypelList);
        carModelTypeAdapter.setType(1);
        carModelItemDecoration = new CarModelItemDecoration(this, modeTypelList);
        elvModelRecyclerView.addItemDecoration(carModelItemDecoration);
        elvModelRecyclerView.setAdapter(carModelTypeAdapter);
        carModelTypeAdapter.setOnItemClickListener(this);

        elvModelList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true; // consume group clicks so groups never collapse
            }
        });


        elvModelList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {


            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // A click is ignored when CommonUtils.isClickable() reports false.
                if (!CommonUtils.isClickable()) {
                    return false;
                }
                // Same flag test as onCreate; in forward mode the picked series name and the
                // context extras go to AllVehicleActivity and this screen closes.
                if (flag == 1 || flag == 3 || flag == 4 || flag == 5) {
                    startActivity(new Intent(ModelListActivity.this, AllVehicleActivity.class)
                            .putExtra("brandName", brand)
                            .putExtra("modelName", modelList.get(groupPosition).getModelList().get(childPosition).getName())
                            .putExtra("flag", flag)
                            .putExtra("columnPosition", columnPosition)
                            .putExtra("locationCity", locationCity));
                    finish();

                } else {
                    // The incoming intent is reused as the result, so the caller gets its own
                    // extras back plus "series" and "carType".
                    Intent intent = getIntent();
                    intent.putExtra("series", modelList.get(groupPosition).getModelList().get(childPosition).getName());
                    intent.putExtra("carType", brand);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                return false;
            }
        });
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reload follows the same branches as onCreate, including sending "全部城市" as
                // an empty city and the same last argument per flag.
                if (NetUtil.isNetConnected(ModelListActivity.this)) {
                    networtErrorLayout.setVisibility(View.GONE);
                    if (type == 1) {
                        allCar.setVisibility(View.GONE);
                        if (flag == 5) {
                            mPresenter.getModelListWithNumPresenter(brand, locationCity.equals("全部城市") ? "" : locationCity, 1);

                        } else {
                            mPresenter.getModelListWithNumPresenter(brand, locationCity.equals("全部城市") ? "" : locationCity, locationCity.equals("全部城市") ? 0 : 1);
                        }

                    } else {
                        allCar.setVisibility(View.VISIBLE);
                        String cityCode = "";
                        if (locationCity != null) {
                            cityCode = SplashActivity.pCityListMap.get(locationCity);
                        }
                        mPresenter.getModelListWithNumPresenter(brand, locationCity, 0);
                    }
                } else {
                    networtErrorLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    ToastUtils.show("似乎已断开与互联网的连接。");
                }
            }
        });
    }

    @OnClick(R.id.all_car)
    public void onViewClicked(View view) {

        // Only all_car is bound to this overload, so the switch has a single case.
        switch (view.getId()) {
            case R.id.all_car:
                // An empty "series" marks the whole brand rather than one series.
                Intent intent = getIntent();
                intent.putExtra("series", "");
                intent.putExtra("carType", brand);
                Map map = new HashMap();
                // Reports a "brand_search" analytics event with the brand and an "all series"
                // label before returning.
                map.put("orderType", "品牌搜索");
                map.put("brand_model", brand + "所有车系");
                MobclickAgent.onEventObject(ModelListActivity.this, "brand_search", map);
                // Result code 100 instead of RESULT_OK lets the caller tell a whole-brand pick
                // from a single-series pick.
                setResult(100, intent);
                finish();
                break;

        }
    }

    /**
     * Any WishListBrandBean posted on the EventBus closes this screen, delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(WishListBrandBean wishListEntity) {
        finish();
    }


    /**
     * Bound to ll_back; closes the screen without setting a result.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void getAllVehicleSuccess(VehicleListEntity vehicleListEntity) {

    }

    @Override
    public void getModelListSuccess(ModelListEntity modelListEntity) {
        // A code of 0 with data fills the lists, a code of 0 with null data shows the no-data
        // page, and any other code shows the network error page.
        if (modelListEntity.getCode() == 0) {
            if (modelListEntity.getData() != null) {
                noDataLayout.setVisibility(View.GONE);
                // Lists are appended to and never cleared here, so each successful response adds
                // its groups after those already held.
                modelList.addAll(modelListEntity.getData());

                for (int i = 0; i < modelList.size(); i++) {
                    // Each series is stamped with its group's smallBrandName, e.g. a group with
                    // smallBrandName X and two series gives both series brand name X.
                    if (modelListEntity.getData().get(i).getModelList() != null && modelListEntity.getData().get(i).getModelList().size() > 0) {
                        for (int j = 0; j < modelListEntity.getData().get(i).getModelList().size(); j++) {
                            modelListEntity.getData().get(i).getModelList().get(j).setBrandName( modelListEntity.getData().get(i).getSmallBrandName());
                        }
                    }
                    if (modelListEntity.getData().get(i).getModelList() != null) {
                        // Flattens groups into one list in server order; groups with a null model
                        // list add nothing.
                        modeTypelList.addAll(modelListEntity.getData().get(i).getModelList());
                    }

                }
                // Notifies only the RecyclerView adapter; the item decoration reads the same
                // modeTypelList it was given.
                carModelTypeAdapter.notifyDataSetChanged();


            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                networtErrorLayout.setVisibility(View.GONE);
            }
        } else {
            networtErrorLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void fail(String message) {
        // Any presenter failure shows the network error page with its reload button and a
        // disconnection toast, whatever the message.
        networtErrorLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        ToastUtils.show("似乎已断开与互联网的连接。");
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void setPresenter(AllVehicleContract.IAllVehiclePresenter iCommonView) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by CarModelTypeAdapter with the picked series; smallName is not used, and the outcome
     * matches the expandable list's child click for the same flag.
     */
    @Override
    public void onItemClick(String smallName, String series) {
        if (!CommonUtils.isClickable()) {
            return;
        }
        // Forward mode opens AllVehicleActivity with brand, series, flag, column position and
        // city, then closes this screen.
        if (flag == 1 || flag == 3 || flag == 4 || flag == 5) {
            startActivity(new Intent(ModelListActivity.this, AllVehicleActivity.class)
                    .putExtra("brandName", brand)
                    .putExtra("modelName",series)
                    .putExtra("flag", flag)
                    .putExtra("columnPosition", columnPosition)
                    .putExtra("locationCity", locationCity));
            finish();

        } else {
            // Result mode returns RESULT_OK with "series" and "carType" added to the incoming
            // intent.
            Intent intent = getIntent();
            intent.putExtra("series", series);
            intent.putExtra("carType", brand);
            setResult(RESULT_OK, intent);
            finish();
        }

    }
}
