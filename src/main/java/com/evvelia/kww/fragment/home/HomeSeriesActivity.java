/*
 * Shows the car series for the car type given in the launching intent and returns the user's
 * choice to the caller. onCreate reads the "carType" extra, asks a CarSeriesPresenter for that
 * type's series, and attaches an adapter to the shared data list. carSeriesSuccess refills that
 * list in place and refreshes the adapter. Tapping a series row or the all-series view logs an
 * analytics event, writes "series" and "carType" into the launching intent, and finishes with
 * result code 100. The all-series choice sends an empty series.
 */
package com.evvelia.kww.fragment.home;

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

import com.umeng.analytics.MobclickAgent;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.HomeCarSeriesAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.SeekBrandSeries;
import com.evvelia.kww.fragment.findcar.carseries.CarSeriesContract;
import com.evvelia.kww.fragment.findcar.carseries.CarSeriesPresenter;
import com.evvelia.kww.fragment.findcar.carseries.CarSeriesRepository;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSeriesActivity extends BaseActivity implements CarSeriesContract.ICarSeriesView, HomeCarSeriesAdapter.onItemClick {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.series_list)
    RecyclerView seriesList;
    /**
     * The adapter is given this list, and the class only changes its contents and never reassigns
     * it, so the adapter keeps seeing the current data.
     */
    private List<SeekBrandSeries.DataBean> data = new ArrayList<>();
    private HomeCarSeriesAdapter adapter;
    private CarSeriesPresenter carSeriesPresenter;
    /**
     * Kept from the launching intent so both selection paths can send it back; it is null if the
     * caller passed no "carType" extra.
     */
    private String carType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_series);
        ButterKnife.bind(this);

        mainTitle.setText("选择车系");
        carSeriesPresenter = new CarSeriesPresenter(CarSeriesRepository.getInstance(this));
        carSeriesPresenter.attachView(this);
        setPresenter(carSeriesPresenter);
         carType = getIntent().getStringExtra("carType");
        // The raw carType string, possibly null, is what the presenter uses to pick the series to
        // load.
        carSeriesPresenter.carSeriesP(carType);
        seriesList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeCarSeriesAdapter(data, HomeSeriesActivity.this);
        seriesList.setAdapter(adapter);
        adapter.setMyOnItemClick(this);
    }


    @OnClick({R.id.ll_back, R.id.all_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.all_car:
                // Reuses the launching intent as the result, so any extras the caller put in it
                // are returned along with "series" and "carType".
                Intent data = getIntent();
                // An empty series means the whole car type was chosen, and the analytics label
                // becomes carType followed by the all-series text.
                data.putExtra("series", "");
                data.putExtra("carType", carType);
                Map<String,Object> map = new HashMap<>();
                map.put("orderType","品牌搜索");
                map.put("brand_model",carType + "所有车系");
                MobclickAgent.onEventObject(HomeSeriesActivity.this, "brand_search",map);
                // Both selection paths return code 100; the back path sets no result, so finishing
                // there gives the caller the default canceled result.
                HomeSeriesActivity.this.setResult(100, data);
                finish();
                break;
        }
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void setPresenter(CarSeriesContract.ICarSeriesPresenter presenter) {

    }

    @Override
    public void carSeriesSuccess(SeekBrandSeries series) {
        // Only code 0 counts as success. A success with null data leaves the current list as it
        // is, and any other code shows the server's message instead.
        if (series.getCode() == (0)) {
            if (series.getData() != null) {
                data.clear();
                data.addAll(series.getData());
                adapter.notifyDataSetChanged();

            }
        } else {
            ToastUtils.show(series.getMsg());
        }
    }

    @Override
    public void carSeriesFail(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onMyItemClick(int position,String series) {
        Map<String,Object> map = new HashMap<>();
        map.put("orderType","品牌搜索");
        map.put("brand_model",carType + series);
        MobclickAgent.onEventObject(HomeSeriesActivity.this, "brand_search",map);
        Intent data = getIntent();
        data.putExtra("series", series);
        data.putExtra("carType", carType);
        HomeSeriesActivity.this.setResult(100, data);
        finish();
    }
}
