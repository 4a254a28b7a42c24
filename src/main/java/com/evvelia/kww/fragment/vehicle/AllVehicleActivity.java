/*
 * Screen that loads every vehicle of one brand and model for a city and shows them in an
 * always-expanded grouped list. onCreate reads the launch extras and resolves the city. It creates
 * and attaches the presenter and wires the adapter to the shared vehicleList. Then it asks the
 * presenter for data, or shows the error page when offline. Results come back through
 * getAllVehicleSuccess or fail, which switch between the list, the empty page and the error page.
 * A child click either opens CarListActivity or returns the chosen vehicle to the caller,
 * depending on flag.
 */
package com.evvelia.kww.fragment.vehicle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.adapter.AllVehicleAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.ModelListEntity;
import com.evvelia.kww.data.source.entity.VehicleListEntity;
import com.evvelia.kww.data.source.entity.WishListBrandBean;
import com.evvelia.kww.data.source.event.RefreshDataBean;
import com.evvelia.kww.fragment.carlist.CarListActivity;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllVehicleActivity extends BaseActivity implements AllVehicleContract.IAllVehicleView {

    @BindView(R.id.main_title)
    TextView mainTitle;

    @BindView(R.id.elv_all_vehicle)
    ExpandableListView elvAllVehicle;

    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout noDataLayout;

    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;

    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;

    @BindView(R.id.layout_nodata_page_type_tv)
    TextView tipTypeTv;

    private AllVehiclePresenter mPresenter;


    /**
     * These defaults are replaced in onCreate by the brandName and modelName extras, which are
     * null when the caller did not set them.
     */
    private String brand = "奥迪";
    private String model = "奥迪A4L";
    private AllVehicleAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so adding items here and calling
     * notifyDataSetChanged updates what is shown.
     */
    private ArrayList<VehicleListEntity.DataBean> vehicleList = new ArrayList<VehicleListEntity.DataBean>();
    private String locationCity;
    private String cityId = null;
    /**
     * Launch mode taken from the intent, defaulting to 0. It decides the request type (5 means 1)
     * and what a child click does (1, 3 and 4 open CarListActivity).
     */
    private int flag;
    /**
     * Set to 1 for flags 1, 3, 4 and 5 and left at 0 otherwise.
     */
    private int type;
    private int columnPosition;


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_vehicle);
        ButterKnife.bind(this);
        mainTitle.setText("全部车款");
        tipTypeTv.setText("暂无车款");
        // The isRegistered check keeps a second register() from throwing if this instance is
        // already subscribed.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        flag = getIntent().getIntExtra("flag", 0);
        columnPosition = getIntent().getIntExtra("columnPosition", 0);
        brand = getIntent().getStringExtra("brandName");
        model = getIntent().getStringExtra("modelName");
        locationCity = getIntent().getStringExtra("locationCity");
        if (flag==1||flag==3||flag==4||flag==5){
            type = 1;
        }
        mPresenter = new AllVehiclePresenter(AllVehicleRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        // An empty or null city falls back to the saved global preference. The "all cities" label
        // is turned into an empty string, so no city filter is applied.
        if (TextUtils.isEmpty(locationCity)){
            locationCity = SharePreferenceUtils.getFromGlobaSP(this,"locationCity");
        }
        else if (locationCity.equals("全部城市")) {
            locationCity = "";

        }
        // Looked up in a static map filled elsewhere. It stays null when the city has no entry.
        cityId = SplashActivity.pCityListMap.get(locationCity);

        mAdapter = new AllVehicleAdapter(this,vehicleList);
        elvAllVehicle.setAdapter(mAdapter);


        if (NetUtil.isNetConnected(this)) {
            networtErrorLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            showLoadingPage(1);
            // flag 5 requests type 1 and every other flag requests type 0. For example, flag 3
            // sends 0.
            if (flag==5) {
                mPresenter.getAllVehicleWithNumPresenter(brand, model, locationCity,1);
            }
            else {
                mPresenter.getAllVehicleWithNumPresenter(brand, model, locationCity,0);

            }
        } else {
            ToastUtils.show("似乎已断开与互联网的连接。");
            networtErrorLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }

        // Repeats the same connectivity check and request as onCreate, so reload behaves like the
        // first load.
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetUtil.isNetConnected(AllVehicleActivity.this)) {
                    networtErrorLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    showLoadingPage(1);
                    if (flag==5) {
                        mPresenter.getAllVehicleWithNumPresenter(brand, model, locationCity,1);
                    }
                    else {
                        mPresenter.getAllVehicleWithNumPresenter(brand, model, locationCity,0);

                    }
                } else {
                    ToastUtils.show("似乎已断开与互联网的连接。");
                    networtErrorLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                }
            }
        });

        elvAllVehicle.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {

                // Returning true consumes group clicks, so groups cannot be collapsed. Together
                // with expandGroup after loading, every group stays open.
                return true;
            }

        });

        elvAllVehicle.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int childPosition, long l) {
                // Indexes the group with i and the vehicle with childPosition, which assumes
                // vehicleList matches what the adapter shows.
                if (flag==1 || flag ==3 || flag == 4) {
                    startActivity(new Intent(AllVehicleActivity.this, CarListActivity.class)
                            .putExtra("brand",brand)
                            .putExtra("model",model)
                            .putExtra("vehicleName",vehicleList.get(i).getVehicleList().get(childPosition).getName())
                            .putExtra("flag",flag)
                            .putExtra("columnPosition",columnPosition));
                    return false;
                } else {

                    // The pick is returned to the calling activity and also posted as a sticky
                    // event. A subscriber that registers later still receives the most recent
                    // RefreshDataBean.
                    Intent intent = new Intent();
                    intent.putExtra("vehicleId",vehicleList.get(i).getVehicleList().get(childPosition).getId());
                    intent.putExtra("vehicleName",vehicleList.get(i).getVehicleList().get(childPosition).getName());
                    setResult(RESULT_OK, intent);
                    finish();

                    EventBus.getDefault().postSticky(new RefreshDataBean(vehicleList.get(i).getVehicleList().get(childPosition).getId(),
                            brand, model, vehicleList.get(i).getVehicleList().get(childPosition).getName()));
                }
                return false;
            }
        });

    }
    /**
     * Any WishListBrandBean posted on the bus closes this screen, and the handler runs on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(final WishListBrandBean bean) {

        finish();

    }
    @Override
    public void setPresenter(AllVehicleContract.IAllVehiclePresenter presenter) {

    }

    @Override
    public void getModelListSuccess(ModelListEntity listEntity) {

    }

    @Override
    public void getAllVehicleSuccess(VehicleListEntity vehicleListEntity) {
        removeLoadingPage();
        // A response code of 0 means success, and any other code shows the network error page even
        // though the call itself returned.
        if (vehicleListEntity.getCode()==0){
            networtErrorLayout.setVisibility(View.GONE);
            if(vehicleListEntity.getData()!=null && vehicleListEntity.getData().size()>0){

                noDataLayout.setVisibility(View.GONE);
                // New data is appended to whatever the list already holds, then every group is
                // expanded so all children show at once.
                vehicleList.addAll(vehicleListEntity.getData());
                mAdapter.notifyDataSetChanged();
                for (int i=0;i< vehicleList.size();i++){
                    elvAllVehicle.expandGroup(i);
                }

            }
            else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }
        else {
            networtErrorLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events stop arriving after the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void fail(String message) {
        removeLoadingPage();
        // The toast appears only when offline, but the error page is shown for every failure.
        if (!NetUtil.isNetConnected(AllVehicleActivity.this)) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
        networtErrorLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }


}
