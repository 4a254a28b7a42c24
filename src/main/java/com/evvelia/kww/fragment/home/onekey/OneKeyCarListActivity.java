/*
 * Shows the cars matching the criteria passed in by the screening screen and lets the user tick
 * several of them to request a lowest price. onCreate reads the extras and the stored location,
 * attaches OneKeyCarListPresenter and requests the list once. getCarListSuccess or
 * getCarListFailed then decides whether the list or the "no cars" tip is shown. Ticked product ids
 * are read from checkList and joined into one productId extra for NewInputSelfInfoActivity.
 * Tapping a row opens that car's detail page.
 */
package com.evvelia.kww.fragment.home.onekey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.OneKeyCarListBean;
import com.evvelia.kww.data.source.event.CloseActivity;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.order.inputinfo.NewInputSelfInfoActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneKeyCarListActivity extends BaseActivity implements OneKeyCarListContract.IOneKeyCarListView, OneKeyCarListAdapter.onItemClickListener {
    /**
     * Static, so the adapter can fill it. onCreate empties it: each screening starts with no car picked.
     */
    public static List<String> checkList = new ArrayList<>();
    @BindView(R.id.car_list)
    RecyclerView carListView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.btn_get_min_price)
    TextView btnGetMinPrice;

    private LinearLayoutManager linearLayoutManagerRecyclerView;
    private OneKeyCarListAdapter mAdapter;
    private ArrayList<OneKeyCarListBean.DataBean.ProductListBean> carList = new ArrayList<>();
    private OneKeyCarListPresenter mPresenter;
    private String brand, model, vehicle, color;
    /**
     * Both fall back to 0 when the extra is missing.
     */
    private int isConfig, isRemote;
    private String locationCity;//定位地市
    /**
     * These literal defaults last only until onCreate, which overwrites them with the stored
     * values, possibly null.
     */
    private String latitude = "39.04";//纬度坐标
    private String longitude = "116.0124";//经度坐标

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Clearing happens before the adapter is built, so no earlier screening's picks carry
        // over.
        checkList.clear();
        brand = getIntent().getStringExtra("brandName");
        model = getIntent().getStringExtra("modelName");
        vehicle = getIntent().getStringExtra("vehicleName");
        color = getIntent().getStringExtra("color");
        isConfig = getIntent().getIntExtra("isConfig", 0);
        isRemote = getIntent().getIntExtra("isRemote", 0);
        locationCity = SharePreferenceUtils.getFromGlobaSP(this,"locationCity");
        latitude = SharePreferenceUtils.getFromGlobaSP(this, "latitude");
        longitude = SharePreferenceUtils.getFromGlobaSP(this, "longitude");
        linearLayoutManagerRecyclerView = new LinearLayoutManager(this);
        linearLayoutManagerRecyclerView.setOrientation(LinearLayoutManager.VERTICAL);
        carListView.setLayoutManager(linearLayoutManagerRecyclerView);
        mAdapter = new OneKeyCarListAdapter(this, carList);
        carListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mPresenter = new OneKeyCarListPresenter(OneKeyCarListRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        // The list is requested only here, so it is fetched once per creation.
        mPresenter.getCarListPresenter(brand, model, vehicle, color, isConfig, isRemote, "北京市",locationCity, "", latitude, longitude, 1, 1000);
    }

    @OnClick({R.id.comment_return, R.id.btn_get_min_price})
    public void onViewClicked(View view) {
        if (!CommonUtils.isClickable()) {
            return;
        }
        switch (view.getId()) {
            case R.id.comment_return:
                finish();
                break;
            case R.id.btn_get_min_price:
                // No request is made without at least one ticked car. The user gets a toast
                // instead.
                if(checkList.size()>0){
                    Intent intent=new Intent(this, NewInputSelfInfoActivity.class);
                    intent.putExtra("flag",1);
                    intent.putExtra("type",2);
                    // Ids "11" and "12" give "[11, 12]", which becomes "11, 12" here. The
                    // separator is comma plus space.
                    intent.putExtra("productId",   checkList.toString().replace("[","").replace("]",""));
                    startActivity(intent);
                }else {
                    ToastUtils.show("请选择车辆");
                }
                break;
        }
    }

    @Override
    public Context getContextObject() {
        return null;
    }


    @Override
    public void setPresenter(OneKeyCarListContract.IOneKeyCarListPresenter iOneKeyCarListPresenter) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClose(CloseActivity activity) {
        finish();
    }

    @Override
    public void getCarListSuccess(OneKeyCarListBean bean) {
        // Only code 0 with a non-empty product list shows the list and the price button. Every
        // other case shows the tip and hides both.
        if (bean.getCode() == 0) {
            if (bean.getData() != null && bean.getData().getProductList() != null && bean.getData().getProductList().size() > 0) {
                // Refilled in place because the adapter was built with this same list.
                carList.clear();
                carList.addAll(bean.getData().getProductList());
                carListView.setVisibility(View.VISIBLE);
                btnGetMinPrice.setVisibility(View.VISIBLE);
                tips.setVisibility(View.GONE);
                tips.setText("未查到相关车辆");
                mAdapter.notifyDataSetChanged();
            } else {
                tips.setVisibility(View.VISIBLE);
                carListView.setVisibility(View.GONE);
                tips.setText("未查到相关车辆");
                btnGetMinPrice.setVisibility(View.GONE);
            }
        } else {
            tips.setVisibility(View.VISIBLE);
            carListView.setVisibility(View.GONE);
            tips.setText("未查到相关车辆");
            btnGetMinPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCarListFailed(String err) {
        // A failure hides only the price button. The tip and the list keep their previous
        // visibility.
        ToastUtils.show(err);
        btnGetMinPrice.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(int position, String productId) {
        startActivity(new Intent(this,NewVersionCarDetailActivity.class).putExtra("carId",productId));
    }

    @Override
    public void onItemSelect(int position) {
        // Selection state lives in the adapter. This class only logs how many ids checkList holds
        // afterwards.
        mAdapter.changeState(position);
        MyLog.e("checkList=",checkList.size()+"ge");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so onClose stops receiving events once the screen
        // is gone.
        EventBus.getDefault().unregister(this);
    }
}
