/*
 * Lists the car series of one brand, given as brandId and brandName extras, and forwards a chosen
 * series to VehicleActivity. onCreate builds a CarSeriesPresenter over the SeriesRepository
 * singleton, requests the series for brandId and sets up the RecyclerView adapter over the data
 * list. carSeriesSuccess replaces that list's contents and refreshes the adapter. The screen stays
 * registered on the default EventBus for its whole lifetime and closes itself when a
 * WishListBrandBean event arrives.
 */
package com.evvelia.kww.fragment.findcar.wishlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.adapter.WishListSeriesAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.SeekBrandSeries;
import com.evvelia.kww.data.source.entity.WishListBrandBean;
import com.evvelia.kww.fragment.findcar.carseries.CarSeriesContract;
import com.evvelia.kww.fragment.findcar.carseries.CarSeriesPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeriesActivity extends BaseActivity implements CarSeriesContract.ICarSeriesView, WishListSeriesAdapter.onItemClick {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.series_list)
    RecyclerView seriesList;
    private String brandId;
    private String brandName;

    private WishListSeriesAdapter mCarSeriesAdapter;
    /**
     * Shared with mCarSeriesAdapter; carSeriesSuccess clears and refills this same list instead of
     * replacing it, so the adapter keeps seeing it.
     */
    private List<SeekBrandSeries.DataBean> data = new ArrayList<>();
    private CarSeriesPresenter carSeriesPresenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series);
        ButterKnife.bind(this);
        mainTitle.setText("车系选择");
        // Registered here and unregistered in onDestroy; onChangeEvent depends on this
        // registration to run.
        EventBus.getDefault().register(this);
        carSeriesPresenter = new CarSeriesPresenter(SeriesRepository.getInstance(this));
        carSeriesPresenter.attachView(this);
        setPresenter(carSeriesPresenter);
        brandId = getIntent().getStringExtra("brandId");
        brandName = getIntent().getStringExtra("brandName");

        // carSeriesSuccess uses mCarSeriesAdapter, so a result must not reach it before initView
        // below has run.
        carSeriesPresenter.carSeriesP(brandId);


        initView();
    }

    /**
     * Because the subscription is sticky, a WishListBrandBean still held as a sticky event on the
     * default bus is delivered right at registration, which finishes this screen at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onChangeEvent(WishListBrandBean event) {
        finish();
    }

    private void initView() {
        seriesList.setLayoutManager(new LinearLayoutManager(this));
        mCarSeriesAdapter = new WishListSeriesAdapter(data, this);
        seriesList.setAdapter(mCarSeriesAdapter);
        mCarSeriesAdapter.setmOnItemClick(this);
    }

    @Override
    public void carSeriesSuccess(SeekBrandSeries seekBrandSeries) {
        // A null response or null data leaves the current list and adapter unchanged; otherwise
        // the list is replaced in full.
        if (seekBrandSeries != null && seekBrandSeries.getData() != null) {
            data.clear();
            data.addAll(seekBrandSeries.getData());
            mCarSeriesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void carSeriesFail(String error) {

    }

    @Override
    public void setPresenter(CarSeriesContract.ICarSeriesPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Opens VehicleActivity with the brand carried over from this screen's extras plus the chosen
     * series id and name; this screen stays open underneath.
     */
    @Override
    public void LinsterDianji(int position, SeekBrandSeries.DataBean dataBean) {
        Intent intent = new Intent(this,VehicleActivity.class);
        intent.putExtra("brandId",brandId);
        intent.putExtra("brandName",brandName);
        intent.putExtra("seriesId",dataBean.getId());
        intent.putExtra("seriesName",dataBean.getName());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
