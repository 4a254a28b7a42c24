/*
 * Shows every vehicle version of the brand and model passed in the intent extras as an expandable
 * list, and hands the chosen one back by posting a WishListBrandBean on EventBus. onCreate reads
 * the extras, attaches an AllVehiclePresenter, registers on EventBus, checks connectivity and then
 * either requests the list or shows the network error page; the reload button repeats that same
 * check. Results come back through getAllVehicleSuccess or fail, which remove the loading page and
 * fill the list or show the error page. Tapping a child posts the pick and closes the screen.
 */
package com.evvelia.kww.fragment.findcar.wishlist;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.evvelia.kww.fragment.vehicle.AllVehicleContract;
import com.evvelia.kww.fragment.vehicle.AllVehiclePresenter;
import com.evvelia.kww.fragment.vehicle.AllVehicleRepository;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WishListVehicleActivity extends BaseActivity implements AllVehicleContract.IAllVehicleView{
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    @BindView(R.id.elv_all_vehicle)
    ExpandableListView elvAllVehicle;
    private AllVehiclePresenter mPresenter;
    private String brand;
    private String model;
    /**
     * Backing list for the adapter, passed to it as the same instance, so addAll followed by
     * notifyDataSetChanged is enough to refresh the list; each entry is a group and its
     * getVehicleList() entries are that group's children.
     */
    private ArrayList<VehicleListEntity.DataBean> vehicleList = new ArrayList<>();
    private AllVehicleAdapter mAdapter;
    private String brandId;
    private String modelId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_vehicle);
        ButterKnife.bind(this);
        mainTitle.setText("全部车款");
        brand = getIntent().getStringExtra("brandName");
        model = getIntent().getStringExtra("modelName");
        brandId = getIntent().getStringExtra("brandId");
        modelId = getIntent().getStringExtra("modelId");
        mPresenter = new AllVehiclePresenter(AllVehicleRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mAdapter = new AllVehicleAdapter(this, vehicleList);
        elvAllVehicle.setAdapter(mAdapter);
        // Returning true consumes the group click, so the user cannot collapse a group; together
        // with the expandGroup loop after loading, every group stays open.
        elvAllVehicle.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        elvAllVehicle.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The event combines the brand and model names and ids from the intent extras with
                // the id and name of the tapped vehicle, found by indexing vehicleList with
                // groupPosition and then that group's list with childPosition.
                EventBus.getDefault().post(new WishListBrandBean(brandId, brand, modelId, model,
                        vehicleList.get(groupPosition).getVehicleList().get(childPosition).getId(),
                        vehicleList.get(groupPosition).getVehicleList().get(childPosition).getName()));
                finish();
                return  false;
            }
        });
        // Online: hide the error page, show the loading page and request by brand and model name.
        // Offline: show the disconnected toast and the error page, and send no request.
        if (NetUtil.isNetConnected(this)) {
            networtErrorLayout.setVisibility(View.GONE);
            showLoadingPage(1);
            mPresenter.getAllVehiclePresenter(brand, model, 0, null);
        } else {
            ToastUtils.show("似乎已断开与互联网的连接。");
            networtErrorLayout.setVisibility(View.VISIBLE);
        }
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetConnected(WishListVehicleActivity.this)) {
                    networtErrorLayout.setVisibility(View.GONE);
                    showLoadingPage(1);
                    mPresenter.getAllVehiclePresenter(brand, model, 0, null);
                } else {
                    ToastUtils.show("似乎已断开与互联网的连接。");
                    networtErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Closes this screen whenever a WishListBrandBean is posted, including the one posted by the
     * child click above; because the subscription is sticky, registering in onCreate also delivers
     * any sticky WishListBrandBean the bus already holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onChangeEvent(WishListBrandBean event) {
        finish();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void setPresenter(AllVehicleContract.IAllVehiclePresenter pesenter) {

    }

    @Override
    public void getAllVehicleSuccess(VehicleListEntity entity) {
        removeLoadingPage();
        // A response code of 0 counts as success; any other code shows the error page, while a
        // null data list with code 0 leaves the list unchanged.
        if (entity.getCode() == 0) {
            networtErrorLayout.setVisibility(View.GONE);
            if (entity.getData() != null) {
                vehicleList.addAll(entity.getData());
                mAdapter.notifyDataSetChanged();
                // Runs after notifyDataSetChanged so that each group exists in the adapter when it
                // is expanded.
                for (int i = 0; i < vehicleList.size(); i++) {
                    elvAllVehicle.expandGroup(i);
                }
            }
        } else {
            networtErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getModelListSuccess(ModelListEntity entity) {

    }

    /**
     * Removes the loading page and shows the error page on any failure; the toast is added only
     * when the device is offline at that moment.
     */
    @Override
    public void fail(String msg) {
        removeLoadingPage();
        networtErrorLayout.setVisibility(View.VISIBLE);
        if (!NetUtil.isNetConnected(this)) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
