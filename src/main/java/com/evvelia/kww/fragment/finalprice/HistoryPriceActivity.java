/*
 * Shows the deal-price history of one car trim for the user's saved city. Deal records are paged
 * from the presenter into a list. After each answer, the screen recomputes the lowest, highest and
 * average price, the price spread and a six-bar histogram from every record loaded so far.
 * onCreate reads the trim, brand and series from the intent, attaches the presenter and starts the
 * first load. The presenter answers through getHistoryPriceSuccess or getHistoryPriceFail, and the
 * page and isRefresh fields carry the request's intent across to that answer. Picking another trim
 * comes back through onActivityResult and reloads from page one.
 */
package com.evvelia.kww.fragment.finalprice;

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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.FinalPriceEntity;
import com.evvelia.kww.fragment.finalprice.adapter.FinalPriceAdapter;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.fragment.my.comment.EventMessage;
import com.evvelia.kww.fragment.my.comment.ShowImageActivity;
import com.evvelia.kww.fragment.vehicle.AllVehicleActivity;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.RectChartView;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 车款的历史成交价：价格分布图、最低/建议/最高成交价和成交记录列表，可换车款、去晒成交价
 */
public class HistoryPriceActivity extends BaseActivity implements HistoryPriceContract.IHistoryPriceView, OnRefreshLoadMoreListener, FinalPriceAdapter.onClickLisenter {

    /**
     * Request code for the trim picker; onActivityResult reacts only to results carrying it.
     */
    private static final int REQUEST_VEHICLE = 1002;
    /**
     * 分布图的柱数
     */
    private static final int RECT_NUM = 6;

    @BindView(R.id.main_title)
    TextView mainTitle;
    /**
     * The title bar's right-hand view, reused here as the trim picker button.
     */
    @BindView(R.id.sure)
    TextView tvAllBrand;
    @BindView(R.id.tv_selected_vehicle_name)
    TextView tvVehicleName;
    @BindView(R.id.tv_fill_order_price)
    TextView tvfillPrice;
    @BindView(R.id.tv_all_cities)
    TextView tvCityName;
    @BindView(R.id.tv_history_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_min_order_price)
    TextView tvMinPrice;
    @BindView(R.id.tv_suggest_order_price)
    TextView tvSuggestPrice;
    @BindView(R.id.tv_max_order_price)
    TextView tvMaxPrice;
    /**
     * Shows the spread of the parsed prices, maximum minus minimum.
     */
    @BindView(R.id.tv_lost_order_price_scope)
    TextView tvLostPriceScope;
    /**
     * Y-axis labels; showPriceChart writes the axis top into tvAxis1 and 0 into tvAxis6, in equal
     * steps between them.
     */
    @BindView(R.id.yaxis_tv1)
    TextView tvAxis1;
    @BindView(R.id.yaxis_tv2)
    TextView tvAxis2;
    @BindView(R.id.yaxis_tv3)
    TextView tvAxis3;
    @BindView(R.id.yaxis_tv4)
    TextView tvAxis4;
    @BindView(R.id.yaxis_tv5)
    TextView tvAxis5;
    @BindView(R.id.yaxis_tv6)
    TextView tvAxis6;
    /**
     * The two tips show the lowest and highest parsed price.
     */
    @BindView(R.id.tv_price_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_price_tip2)
    TextView tvTip2;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.rv_history_price)
    RecyclerView historyPirceRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_back)
    LinearLayout backLayout;
    @BindView(R.id.has_price_chart_layout)
    LinearLayout hasPriceLayout;
    @BindView(R.id.fl_has_data_show)
    FrameLayout flHasData;
    @BindView(R.id.rl_nodata_show)
    RelativeLayout rlNoData;
    @BindView(R.id.chartview_price_and_personnum)
    RectChartView chartView;
    /**
     * Error overlay shown when offline or when a request fails; the reload button on it calls
     * refreshData.
     */
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;

    private HistoryPricePresenter mPresenter;
    /**
     * Trim id sent with every request and to the fill-price screen; replaced when another trim is
     * picked.
     */
    private String vehicleId;
    private String carTypeName;
    /**
     * Brand and series are only passed on to the trim picker, and both must be non-empty for the
     * picker button to show.
     */
    private String brandName;
    private String modelName;
    /**
     * City id that filters every request; looked up once in onCreate.
     */
    private String placeId;
    /**
     * 1-based page of the pending or last successful request, with size records per page.
     */
    private int page = 1;
    private int size = 10;
    /**
     * True when the pending answer should replace the list, false when it should be appended.
     */
    private boolean isRefresh = true;
    private FinalPriceAdapter finalPriceAdapter;
    /**
     * Records from every page loaded so far; the callbacks clear and fill it in place, then notify
     * the adapter.
     */
    private ArrayList<FinalPriceEntity.DataBean.CarFinalPriceBean> finalPriceBeanList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_price);
        ButterKnife.bind(this);
        vehicleId = getIntent().getStringExtra("vehicleId");
        carTypeName = getIntent().getStringExtra("carTypeName");
        brandName = getIntent().getStringExtra("brandName");
        modelName = getIntent().getStringExtra("modelName");
        String vehicleName = getIntent().getStringExtra("vehicleName");
        // The saved city name is mapped to its id through the splash screen's city map.
        String locationCity = SharePreferenceUtils.getFromGlobaSP(this, "locationCity");
        placeId = SplashActivity.pCityListMap.get(locationCity);
        mPresenter = new HistoryPricePresenter(HistoryPriceRepository.getInstance(this));
        // The view is attached before the first load so the presenter can deliver results to this
        // screen.
        mPresenter.attachView(this);
        setPresenter(mPresenter);

        mainTitle.setText("历史成交价");
        titleLine.setVisibility(View.GONE);
        // Falls back to carTypeName when no vehicleName was passed.
        tvVehicleName.setText(!TextUtils.isEmpty(vehicleName) ? vehicleName : carTypeName);
        tvCityName.setText(TextUtils.isEmpty(locationCity) ? "全部城市" : locationCity);
        // 车款选择需要品牌和车系
        if (!TextUtils.isEmpty(brandName) && !TextUtils.isEmpty(modelName)) {
            tvAllBrand.setVisibility(View.VISIBLE);
            tvAllBrand.setText("选择车款");
        } else {
            tvAllBrand.setVisibility(View.GONE);
        }

        historyPirceRv.setLayoutManager(new LinearLayoutManager(this));
        finalPriceAdapter = new FinalPriceAdapter(this, finalPriceBeanList, 1);
        // The adapter gets the name currently shown; onActivityResult hands it the new name when
        // the trim changes.
        finalPriceAdapter.updateAdapter(tvVehicleName.getText().toString());
        finalPriceAdapter.setOnClickLisenter(this);
        historyPirceRv.setAdapter(finalPriceAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // One listener serves the back, trim picker, fill-price and reload views, dispatching on
        // the clicked view's id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_back:
                        finish();
                        break;
                    case R.id.sure:  //选择车款
                        // The picker gets the current brand and series, and its result returns
                        // under REQUEST_VEHICLE.
                        startActivityForResult(new Intent(HistoryPriceActivity.this, AllVehicleActivity.class)
                                .putExtra("brandName", brandName).putExtra("modelName", modelName), REQUEST_VEHICLE);
                        break;
                    case R.id.tv_fill_order_price:  //晒成交价
                        // Passes the name currently shown, which may be a trim picked after the
                        // screen opened.
                        startActivity(new Intent(HistoryPriceActivity.this, FillOrderPriceActivity.class)
                                .putExtra("vehicleId", vehicleId)
                                .putExtra("carTypeName", tvVehicleName.getText().toString()));
                        break;
                    case R.id.network_error_page_reload_btn:
                        refreshData();
                        break;
                }
            }
        };
        backLayout.setOnClickListener(listener);
        tvAllBrand.setOnClickListener(listener);
        tvfillPrice.setOnClickListener(listener);
        reloadBtn.setOnClickListener(listener);
        refreshData();
    }

    /**
     * Starts a fresh load from page 1. Online, it hides the error page, shows the loading page and
     * sends the request; offline, it shows the error page and a toast and sends nothing.
     */
    private void refreshData() {
        isRefresh = true;
        page = 1;
        if (NetUtil.isNetConnected(this)) {
            networtErrorLayout.setVisibility(View.GONE);
            showLoadingPage(1);
            getData();
        } else {
            networtErrorLayout.setVisibility(View.VISIBLE);
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }

    /**
     * Reads page at call time, so callers must set page and isRefresh first; the price argument is
     * the literal 0.
     */
    private void getData() {
        // 参数依次为接口的 vehicleId、placeId、vehiclePrice、page、size
        mPresenter.getHistoryPriceList(vehicleId, placeId, 0, page, size);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; only the trim id changes, brand, series and city stay, and
        // the list reloads from page 1.
        if (requestCode == REQUEST_VEHICLE && resultCode == RESULT_OK && data != null) {
            vehicleId = data.getStringExtra("vehicleId");
            String vehicleName = data.getStringExtra("vehicleName");
            tvVehicleName.setText(vehicleName);
            finalPriceAdapter.updateAdapter(vehicleName);
            refreshData();
        }
    }

    @Override
    public void getHistoryPriceSuccess(FinalPriceEntity entity) {
        removeLoadingPage();
        // Both indicators are finished because the same callback answers a pull-to-refresh and a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A non-zero code or missing data counts as a failed answer and the server message is
        // toasted. A refresh then empties the list and shows the no-data state. A load-more steps
        // page back, e.g. 3 to 2, so the next pull asks for page 3 again.
        if (entity.getCode() != 0 || entity.getData() == null) {
            ToastUtils.show(entity.getMsg());
            if (isRefresh) {
                finalPriceBeanList.clear();
                finalPriceAdapter.notifyDataSetChanged();
                showPriceChart();
            } else {
                --page;
            }
            return;
        }
        networtErrorLayout.setVisibility(View.GONE);
        // A refresh replaces the records and a load-more appends them, so the chart below covers
        // all loaded pages.
        if (isRefresh) {
            finalPriceBeanList.clear();
        }
        if (entity.getData().getFinalPriceList() != null) {
            finalPriceBeanList.addAll(entity.getData().getFinalPriceList());
        }
        finalPriceAdapter.notifyDataSetChanged();
        showPriceChart();
    }

    /**
     * 由已加载的成交记录算出价格区间、均价和分布
     */
    private void showPriceChart() {
        ArrayList<Double> prices = new ArrayList<>();
        for (FinalPriceEntity.DataBean.CarFinalPriceBean bean : finalPriceBeanList) {
            // Keeps only digits and dots, e.g. "15.8万" becomes "15.8". A null price gives "",
            // which like "1.2.3" throws NumberFormatException and is skipped.
            String price = bean.getFinalPrice() == null ? "" : bean.getFinalPrice().replaceAll("[^0-9.]", "");
            try {
                prices.add(Double.parseDouble(price));
            } catch (NumberFormatException ignored) {
            }
        }
        // Counts every loaded record, including those whose price was skipped.
        tvOrderNumber.setText(finalPriceBeanList.size() + "");
        // With no parsed price, the chart and list area are hidden and the no-data view is shown.
        if (prices.isEmpty()) {
            hasPriceLayout.setVisibility(View.GONE);
            flHasData.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
            return;
        }
        hasPriceLayout.setVisibility(View.VISIBLE);
        flHasData.setVisibility(View.VISIBLE);
        rlNoData.setVisibility(View.GONE);
        // Seeds min and max with the first price so the loop only has to narrow them.
        double min = prices.get(0);
        double max = prices.get(0);
        double sum = 0;
        for (double p : prices) {
            min = Math.min(min, p);
            max = Math.max(max, p);
            sum += p;
        }
        // The average doubles as the suggested price and marks the chart bar it falls in.
        double average = sum / prices.size();
        tvMinPrice.setText(format(min));
        tvMaxPrice.setText(format(max));
        tvSuggestPrice.setText(format(average));
        tvLostPriceScope.setText(format(max - min));
        tvTip1.setText(format(min));
        tvTip2.setText(format(max));

        // 把价格区间等分为 RECT_NUM 段，统计每段的人数
        int[] counts = new int[RECT_NUM];
        // Bar width, e.g. min 10 and max 16 give step 1.0 and bars starting at 10, 11 … 15. Equal
        // prices give step 0, which bucket handles.
        double step = (max - min) / RECT_NUM;
        for (double p : prices) {
            counts[bucket(p, min, step)]++;
        }
        int maxCount = 0;
        for (int count : counts) {
            maxCount = Math.max(maxCount, count);
        }
        // 纵轴取5的倍数，分5格
        int maxY = ((maxCount + 4) / 5) * 5;
        TextView[] axis = new TextView[]{tvAxis1, tvAxis2, tvAxis3, tvAxis4, tvAxis5, tvAxis6};
        for (int i = 0; i < axis.length; i++) {
            // Because maxY is a multiple of 5, the integer division is exact, e.g. maxY 10 gives
            // the labels 10, 8, 6, 4, 2, 0 from top to bottom.
            axis[i].setText(String.valueOf(maxY * (axis.length - 1 - i) / (axis.length - 1)));
        }
        // Passes the bar counts, the index of the bar holding the average, the axis top and the
        // formatted average.
        chartView.updateData(counts, bucket(average, min, step), maxY, format(average));
    }

    /**
     * Maps a price to a bar index in 0..RECT_NUM-1. The top price lands one past the end and is
     * clamped into the last bar, e.g. 16 with min 10 and step 1 gives 6, clamped to 5. A step of 0
     * or less sends every price to bar 0.
     */
    private int bucket(double price, double min, double step) {
        if (step <= 0) {
            return 0;
        }
        return Math.min(RECT_NUM - 1, (int) ((price - min) / step));
    }

    private String format(double price) {
        // Rounds half-up to two decimals and appends the 万 suffix, e.g. 12.3 becomes "12.30万". new
        // BigDecimal(double) uses the exact binary value, so a decimal that looks half-way may
        // round down.
        return new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "万";
    }

    @Override
    public void getHistoryPriceFail(String msg) {
        if (!isRefresh) {
            --page;
        }
        removeLoadingPage();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        networtErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void publishFinalPriceSuccess(FinalPriceEntity entity) {

    }

    @Override
    public void publishFinalPriceFail(String msg) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // Advances page before the request; a failed answer steps it back.
        ++page;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 without the network check or loading page that
        // refreshData adds.
        isRefresh = true;
        page = 1;
        getData();
    }

    /**
     * 查看购车凭证
     */
    @Override
    public void onClickLisenter(String pos) {
        // The clicked string goes out as a one-item list in a sticky EventMessage, so the image
        // screen can still receive it after it registers. It is also passed as the "data" extra
        // with id 0.
        ArrayList<String> mDatas = new ArrayList<>();
        mDatas.add(pos);
        EventBus.getDefault().postSticky(new EventMessage(2, mDatas));
        startActivity(new Intent(this, ShowImageActivity.class).putExtra("data", pos).putExtra("id", 0));
    }

    /**
     * The presenter is already kept in mPresenter by onCreate, so this callback stores nothing.
     */
    @Override
    public void setPresenter(HistoryPriceContract.IHistoryPricePresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        // Returns the application context rather than the activity.
        return getApplicationContext();
    }
}
