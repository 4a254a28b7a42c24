/*
 * Shows the series list for a brand, and either returns the chosen series to the caller or opens
 * the next selection step. onCreate registers with EventBus, connects a CarSeriesPresenter to the
 * repository singleton, reads carType, brandId and flag, and requests series by brand name before
 * building the views. The presenter later calls carSeriesSuccess or carSeriesFail. With flag 0 the
 * page acts as a picker: the "all" row and each item set RESULT_OK on the launching Intent and
 * finish. Any other flag hides the "all" row and makes an item open OneKeyVehicleActivity. Any
 * WishListBrandBean event closes the page.
 */
package com.evvelia.kww.fragment.findcar.carseries;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evvelia.kww.R;
import com.evvelia.kww.adapter.CarSeriesAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.SeekBrandSeries;
import com.evvelia.kww.data.source.entity.WishListBrandBean;
import com.evvelia.kww.fragment.home.onekey.OneKeyVehicleActivity;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车系界面
 */
public class CarSeriesActivity extends BaseActivity implements CarSeriesContract.ICarSeriesView,CarSeriesAdapter.onItemClick{
    private ImageView serice_return;//返回
    private Toolbar serice_toolbar;//Toolbar
    private RecyclerView mRecyclerView;//recycleView
    private List<SeekBrandSeries.DataBean> data;
    private CarSeriesPresenter carSeriesPresenter;//P
    private String carType;//车品牌
    private CarSeriesAdapter mCarSeriesAdapter;//适配器
    public static final int findcar_resquestcode = 0x0011;//车系的请求码
    public static final String isChangeFindCarFragment = "isChangeFindCarFragment";
    private LinearLayout all_car;

    /**
     * Read from the Intent with a default of 0, and it decides between picker mode (0) and forward
     * mode (anything else).
     */
    private int flag;
    private String brandId;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment_find_car_activity_series);
        //注册eventBus
        EventBus.getDefault().register(this);
        // attachView must come before carSeriesP, because both result callbacks in the presenter
        // call into this view.
        carSeriesPresenter = new CarSeriesPresenter(CarSeriesRepository.getInstance(this));
        carSeriesPresenter.attachView(this);
        setPresenter(carSeriesPresenter);
        carType=getIntent().getStringExtra("carType");
        brandId=getIntent().getStringExtra("brandId");
        flag=getIntent().getIntExtra("flag",0);
        //网络请求，获取返回的数据
        carSeriesPresenter.carSeriesP(carType);
        initView();
    }

    private void initView() {
        serice_return = (ImageView) findViewById(R.id.serice_return);
        serice_toolbar = (Toolbar) findViewById(R.id.serice_toolbar);
        mRecyclerView = (RecyclerView) findViewById(R.id.serice_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        serice_return.setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        all_car=(LinearLayout) findViewById(R.id.all_car);
        if (flag==0){
            all_car.setVisibility(View.VISIBLE);
        }else {
            all_car.setVisibility(View.GONE);
        }
       all_car.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // When CommonUtils.isClickable() returns false, the tap is ignored.
               if (!CommonUtils.isClickable()){
                   return;
               }

               // Reuses the launching Intent as the result, so its original extras go back along
               // with an empty series, which stands for "all series".
               Intent intent=getIntent();
               intent.putExtra("series","");
               intent.putExtra("carType",carType);
               setResult(RESULT_OK,intent);
               finish();
           }
       });
    }

    @Override
    public void setPresenter(CarSeriesContract.ICarSeriesPresenter presenter) {

    }



    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 收到品牌事件时关闭页面
     * @param event 订阅内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(WishListBrandBean event ) {
        finish();
    }



    /**
     * 请求成功
     * @param dataBean 车系数据
     */
    @Override
    public void carSeriesSuccess(SeekBrandSeries dataBean) {
        // A null response is ignored silently; a response whose data is null shows the server
        // message instead.
        if (dataBean != null) {
            if (dataBean.getData() != null) {
                this.data = dataBean.getData();
                // The adapter is created on the first success and only notified on later ones.
                if (mCarSeriesAdapter != null) {
                    mCarSeriesAdapter.notifyDataSetChanged();
                } else {
                    mCarSeriesAdapter = new CarSeriesAdapter(data, this);
                    mRecyclerView.setAdapter(mCarSeriesAdapter);

                }
                // The activity is the item listener, and clicks arrive in LinsterDianji.
                mCarSeriesAdapter.setmOnItemClick(this);
            } else {
                Toast.makeText(this, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * 请求失败
     * @param msg 错误信息
     */
    @Override
    public void carSeriesFail(String msg) {
        // The toast uses the application context returned by getContextObject.
        Toast.makeText(getContextObject(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContextObject() {
        return getApplicationContext();
    }

    /**
     * 点击传递
     *
     */
    @Override
    public void LinsterDianji(int position, SeekBrandSeries.DataBean dataBean) {
        if (!CommonUtils.isClickable()){
            return;
        }
        // Flag 0 returns the series name and carType to the caller and closes the page. Otherwise
        // OneKeyVehicleActivity is started with both ids and the flag, and this page stays open.
        if (flag==0) {



            Intent intent = getIntent();
            intent.putExtra("series", dataBean.getName());
            intent.putExtra("carType", carType);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            Intent intent=new Intent(this,OneKeyVehicleActivity.class);
            intent.putExtra("brandId",brandId);
            intent.putExtra("brandName",carType);
            intent.putExtra("seriesId",dataBean.getId());
            intent.putExtra("seriesName",dataBean.getName());
            intent.putExtra("flag",flag);
            startActivity(intent);
        }

    }
}
