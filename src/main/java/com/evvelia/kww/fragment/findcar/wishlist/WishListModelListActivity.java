/*
 * Shows the series of one brand as expanded groups, with the brand name and id taken from the
 * launching Intent. The list is loaded through AllVehiclePresenter.getModelListPresenter, and
 * success or failure comes back through getModelListSuccess and fail. Tapping a child opens
 * WishListVehicleActivity with the brand and the chosen model. Any WishListBrandBean posted on the
 * EventBus closes this screen. Without a connection, or after a failed load, an error layout is
 * shown whose reload button repeats the same request.
 */
package com.evvelia.kww.fragment.findcar.wishlist;

import android.content.Context;
import android.content.Intent;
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
import com.evvelia.kww.adapter.AllModelAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.ModelListEntity;
import com.evvelia.kww.data.source.entity.VehicleListEntity;
import com.evvelia.kww.data.source.entity.WishListBrandBean;
import com.evvelia.kww.fragment.vehicle.AllVehicleContract;
import com.evvelia.kww.fragment.vehicle.AllVehiclePresenter;
import com.evvelia.kww.fragment.vehicle.AllVehicleRepository;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车型列表
 */

public class WishListModelListActivity extends BaseActivity implements AllVehicleContract.IAllVehicleView {

    @BindView(R.id.elv_model_list)
    ExpandableListView elvModelList;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;

    /**
     * Shared with the adapter, which only shows new rows after notifyDataSetChanged.
     */
    private ArrayList<ModelListEntity.DataBean> modelList = new ArrayList<>();
    private AllModelAdapter mAdapter;
    private AllVehiclePresenter mPresenter;
    /**
     * Always 0 here; it is passed unchanged to each load request.
     */
    private int type = 0;

    private String brand; //品牌名称
    private String brandId; //品牌ID


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_list);
        ButterKnife.bind(this);
        mainTitle.setText("全部车系");
        // Checked first so a second register call is never made for this instance.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        mPresenter = new AllVehiclePresenter(AllVehicleRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);

        elvModelList.setVisibility(View.VISIBLE);

        // The brand name is what the load request uses; brandId is only forwarded to the next
        // screen.
        brand = getIntent().getStringExtra("brand");
        brandId = getIntent().getStringExtra("brandId");

        mAdapter = new AllModelAdapter(this, modelList);
        elvModelList.setAdapter(mAdapter);

        elvModelList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so groups stay expanded and cannot be
                // collapsed by a tap.
                return true;
            }
        });

        elvModelList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // When CommonUtils.isClickable reports false the tap is dropped without opening
                // anything.
                if (!CommonUtils.isClickable()) {
                    return false;
                }
                Intent intent = new Intent(WishListModelListActivity.this, WishListVehicleActivity.class);
                intent.putExtra("brandId", brandId);
                intent.putExtra("brandName", brand);
                // groupPosition indexes modelList and childPosition indexes that group's model
                // list. For example group 1, child 2 reads modelList.get(1).getModelList().get(2).
                intent.putExtra("modelId", modelList.get(groupPosition).getModelList().get(childPosition).getId());
                intent.putExtra("modelName", modelList.get(groupPosition).getModelList().get(childPosition).getName());
                startActivity(intent);
                return false;
            }
        });

        // Offline, no request is made. A toast and the error page are shown, and the reload button
        // is the only way to retry.
        if (NetUtil.isNetConnected(this)) {
            networtErrorLayout.setVisibility(View.GONE);
            showLoadingPage(1);
            mPresenter.getModelListPresenter(brand, type, null);
        } else {
            ToastUtils.show("似乎已断开与互联网的连接。");
            networtErrorLayout.setVisibility(View.VISIBLE);
        }

        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetUtil.isNetConnected(WishListModelListActivity.this)) {
                    networtErrorLayout.setVisibility(View.GONE);
                    showLoadingPage(1);
                    // Same request as the first load, with the same brand and type.
                    mPresenter.getModelListPresenter(brand, type, null);
                } else {
                    ToastUtils.show("似乎已断开与互联网的连接。");
                    networtErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(WishListBrandBean wishListBrandBean) {
        // The event's content is ignored; receiving it is enough to close this screen.
        finish();
    }

    @Override
    public void getAllVehicleSuccess(VehicleListEntity vehicleListEntity) {
    }

    @Override
    public void getModelListSuccess(ModelListEntity modelListEntity) {
        // Removed before the code is checked so the loading page goes away on every response.
        removeLoadingPage();
        if (modelListEntity.getCode() == 0) {
            networtErrorLayout.setVisibility(View.GONE);
            // When data is null with code 0, the error page stays hidden and the list is left as
            // it was.
            if (modelListEntity.getData() != null) {
                // Appends to whatever is already in the list rather than replacing it.
                modelList.addAll(modelListEntity.getData());
                mAdapter.notifyDataSetChanged();
                // Runs after notifyDataSetChanged so the adapter knows the groups. With 3 groups
                // it expands 0, 1 and 2.
                for (int i = 0; i < modelList.size(); i++) {
                    elvModelList.expandGroup(i);
                }
            }
        } else {
            networtErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fail(String errorMessage) {
        // On failure the error page is shown. The connectivity toast appears only when the device
        // is offline at that moment.
        removeLoadingPage();
        networtErrorLayout.setVisibility(View.VISIBLE);
        if (!NetUtil.isNetConnected(this)) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setPresenter(AllVehicleContract.IAllVehiclePresenter presenter) {
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
