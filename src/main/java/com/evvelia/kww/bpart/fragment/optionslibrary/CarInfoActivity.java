/*
 * Shows one vehicle's details and a paged list of quotes for it. The vehicle arrives as a
 * serialized intent extra, and its basic fields are drawn at once. The presenter separately
 * fetches the summary counts and average price, and the quote pages; these come back through
 * findCarInfoSuccess, findQuoteSuccess and fail. The page and isRefresh fields decide whether a
 * quote response replaces or extends mList, which the adapter displays. Clicks open the
 * price-change screen with the vehicle and its average price, or the vehicle detail screen by id.
 */
package com.evvelia.kww.bpart.fragment.optionslibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.bean.EaseSaleCarListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.adapter.CarOfferAdapter;
import com.evvelia.kww.bpart.bean.BrandBean;
import com.evvelia.kww.bpart.bean.FindCarInfoBean;
import com.evvelia.kww.bpart.bean.FindQuoteBean;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.SeekSeriesModelTypeColor;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.SpaceItemDecoration;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;

public class CarInfoActivity extends BaseActivity implements OnRefreshLoadMoreListener, OptionsLibraryContract.IOptionsLibraryView {

    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_average_price)
    TextView tvAveragePrice;
    @BindView(R.id.tv_out_color)
    TextView tvOutColor;
    @BindView(R.id.tv_in_color)
    TextView tvInColor;
    @BindView(R.id.tv_hot_degree)
    TextView tvHotDegree;
    @BindView(R.id.tv_hot_degree_num)
    TextView tvHotDegreeNum;
    @BindView(R.id.tv_browse_num)
    TextView tvBrowseNum;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_offer_num)
    TextView tvOfferNum;
    @BindView(R.id.rcv_offer)
    RecyclerView rcvOffer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.main_title)
    TextView mainTitle;

    /**
     * Backing list shared with CarOfferAdapter; it is cleared and refilled in place, so the
     * adapter keeps the same reference.
     */
    private ArrayList<FindQuoteBean.DataBean.QuoteListBean> mList = new ArrayList<>();
    private CarOfferAdapter mAdapter;
    private OptionsLibraryPresenter mPresenter;
    private String carId;
    /**
     * Stays null until findCarInfoSuccess gets a code 0 response; it is forwarded as is to
     * ChangePriceActivity.
     */
    private String avgPrice;
    /**
     * Page of the last quote request, starting at 1; load-more increments it before asking, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    private int size = 10;
    /**
     * True for the first load and for pull-to-refresh, false for load-more; findQuoteSuccess reads
     * it to choose between replacing and appending.
     */
    private boolean isRefresh = true;
    private EaseSaleCarListBean.DataBean.ProductListBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info);
        ButterKnife.bind(this);
        mainTitle.setText("车辆信息");
        mPresenter = new OptionsLibraryPresenter(OptionsLibraryRepository.getInstance(this));
        mPresenter.attachView(this);
        this.setPresenter(mPresenter);
        // The launching intent must carry a "bean" extra of this type, since its id is read on the
        // next line.
        bean = (EaseSaleCarListBean.DataBean.ProductListBean) getIntent().getSerializableExtra("bean");
        carId = bean.getId();
        mPresenter.findCarInfoPresenter(carId);
        // The initial quote request goes out with page 1 and isRefresh still true, so its response
        // is handled as a fresh first page.
        mPresenter.findQuotePresenter(carId, page, size);
        setData(bean);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new CarOfferAdapter(this, mList);
        rcvOffer.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //重写该方法，设置不能滚动
                return false;
            }
        };
        rcvOffer.setLayoutManager(layoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(10);
        rcvOffer.addItemDecoration(spaceItemDecoration);
    }

    private void setData(EaseSaleCarListBean.DataBean.ProductListBean carBean) {
        Glide.with(getApplicationContext())
                .load(carBean.getMianImg())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.default_car))
                .into(ivCar);
        tvCarName.setText(carBean.getTitle() + " " +carBean.getVehicleName());
        tvCarPrice.setText(carBean.getPriceVo());
        tvOutColor.setText("外观 - "+ carBean.getOutcolor());
        tvInColor.setText("内饰 - "+ carBean.getIncolor());
        tvHotDegree.setText("热度 "+ carBean.getHeat());
    }

    @OnClick({R.id.ll_back, R.id.btn_share_car, R.id.ll_car_info})
    public void onViewClicked(View view) {
        // Returns without acting when CommonUtils.isClickable() reports false, which gates all
        // three buttons together.
        if (!CommonUtils.isClickable())return;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_share_car:
                Intent intent = new Intent(this, ChangePriceActivity.class);
                intent.putExtra("bean",bean);
                intent.putExtra("avgPrice",avgPrice);
                startActivity(intent);
                break;
            case R.id.ll_car_info:
                Intent intent1 = new Intent(this, SaleCarDetailActivity.class);
                intent1.putExtra("carId",carId);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        isRefresh = false;
        // Example: after the first page, page goes from 1 to 2 and page 2 is requested; if that
        // fails, fail or findQuoteSuccess returns page to 1, so the next load-more asks for page 2
        // again.
        page = page + 1;
        mPresenter.findQuotePresenter(carId, page, size);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        isRefresh = true;
        // Resetting to page 1 with isRefresh true makes the response clear mList before adding,
        // dropping every previously appended page.
        page = 1;
        mPresenter.findQuotePresenter(carId, page, size);
    }

    @Override
    public void findCarInfoSuccess(FindCarInfoBean mBean) {
        // A code of 0 marks success; any other code shows the server message and leaves the counts
        // and avgPrice unchanged.
        if (mBean.getCode() == 0) {
            avgPrice= mBean.getData().getAvgPrice();
            FindCarInfoBean.DataBean.ProductNumBean productNumBean = mBean.getData().getProductNum();
            tvAveragePrice.setText("平台均价:" + mBean.getData().getAvgPrice());
            tvHotDegreeNum.setText(productNumBean.getCarHeatNum()+"");
            tvBrowseNum.setText(productNumBean.getCarBrowseNum()+"");
            tvShareNum.setText(productNumBean.getCarShareNum()+"");
            tvCollectNum.setText(productNumBean.getCarFavorNum()+"");
        } else {
            ToastUtils.show(mBean.getMsg());
        }
    }

    @Override
    public void findQuoteSuccess(FindQuoteBean mBean) {
        if (mBean.getCode() == 0) {
            if (isRefresh) {
                // On refresh the list is cleared as soon as the server reports code 0, even when
                // the response has no data or an empty quote list, which leaves the list empty.
                mList.clear();
                if (mBean.getData() != null) {
                    tvOfferNum.setText(CommonUtils.setColorText(this, R.string.offer_num, mBean.getData().getTotalElements() + ""));
                    if (mBean.getData().getQuoteList() != null && mBean.getData().getQuoteList().size() > 0) {
                        mList.addAll(mBean.getData().getQuoteList());
                    }
                }
            } else {
                if (mBean.getData() != null) {
                    tvOfferNum.setText(CommonUtils.setColorText(this, R.string.offer_num, mBean.getData().getTotalElements() + ""));
                }
                // A missing or empty page while loading more marks the refresh layout as having no
                // more data.
                if (mBean.getData() != null && mBean.getData().getQuoteList() != null && mBean.getData().getQuoteList().size() > 0) {
                    mList.addAll(mBean.getData().getQuoteList());
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            // A rejected load-more keeps page from advancing; the page > 1 check keeps it at least
            // 1.
            if (!isRefresh && page > 1) {
                page = page - 1;
            }
            ToastUtils.show(mBean.getMsg());
        }
        // These run for every outcome, so the adapter redraws and both the refresh and load-more
        // indicators stop.
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void fail(String msg) {
        // Same rollback as for a rejected response, so a failed load-more can be retried for the
        // same page.
        if (!isRefresh && page > 1) {
            page = page - 1;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.show(msg);
    }
    /**
     * Left empty: this screen calls only findCarInfoPresenter and findQuotePresenter, so the other
     * callbacks of the shared contract have nothing to handle here.
     */
    @Override
    public void getSaleCarListSuccess(EaseSaleCarListBean bean) {

    }

    @Override
    public void getBrandSuccess(BrandBean mBean) {

    }

    @Override
    public void getCarColorSuccess(SeekSeriesModelTypeColor mBean) {

    }

    @Override
    public void saveShareSuccess(BaseBean mBean) {

    }

    @Override
    public void setPresenter(OptionsLibraryContract.IOptionsLibraryPresenter presenter) {

    }
    @Override
    public Context getContextObject() {
        return null;
    }
}
