/*
 * Shows a vertical list of recommended cars loaded page by page through HomePresenter.recommend,
 * with separate layouts for an empty result and for a network error. onCreateView binds the views,
 * attaches this fragment as the presenter's view, registers with EventBus and sends the first
 * request if the network is connected. Loads start from four places: the load-more gesture, the
 * reload button, and the sticky LoadMoreDataBean and RefreshDataBean events. Each one sets
 * isRefresh and page before it calls getRecommendData. Results arrive in recommendSuccess or
 * homeFail, which replace or append to recommendList and carLists according to isRefresh, then
 * close the refresh layout's indicators.
 */
package com.evvelia.kww.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hyphenate.util.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.RecommendListAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.HomeEntity;
import com.evvelia.kww.data.source.entity.JudgeLogin;
import com.evvelia.kww.data.source.entity.Recommend;
import com.evvelia.kww.data.source.entity.StrictEntity;
import com.evvelia.kww.data.source.event.LoadMoreDataBean;
import com.evvelia.kww.data.source.event.RefreshDataBean;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.utils.ViewCompleteShowCountUtils;
import com.evvelia.kww.view.LinearDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendListFragment extends BaseFragment implements HomeContract.IHomeView, RecommendListAdapter.onItemClickListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    //车源列表
    @BindView(R.id.home_strictly_recyclerView)
    RecyclerView recommendListView;
    //无车源
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout noDataLayout;
    //网络异常
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    //网络异常重试
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    @BindView(R.id.layout_nodata_page_type_tv)
    TextView tipTypeTv;


    private RecommendListAdapter mAdapter;
    /**
     * Backing list of mAdapter. It is only cleared and refilled in place, never reassigned, so the
     * adapter always sees the same instance.
     */
    private List<Recommend.DataBean.ProductListBean> recommendList = new ArrayList<>();
    /**
     * Holds one entry per recommendList item, in the same order, carrying only that item's id.
     */
    private ArrayList<FindCarEntity.DataBean.ProductListBean> carLists = new ArrayList<>();
    private View rootView;
    private Unbinder mUnbinder;
    /**
     * 1-based number of the next page to request. Refreshes reset it to 1, load-more increments
     * it, and homeFail undoes an increment whose request failed.
     */
    private int page = 1;
    private int size = 10;
    /**
     * True when the next response should replace the list, false when it should be appended.
     * homeFail also reads it to decide whether to roll page back.
     */
    private boolean isRefresh = true;
    private HomePresenter homePresenter;
    /**
     * These location values are read again from global shared preferences on every
     * getRecommendData call.
     */
    private String area;
    private String currentCity;
    private String locationCity;
    private String latitude;
    private String longitude;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.strict_car_recycler_item, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        // The presenter is built here rather than in onCreate, so each new view gets a new
        // presenter.
        homePresenter = new HomePresenter(HomeRepository.getInstance(getContext()));
        // 将View和Model绑定在一起
        homePresenter.attachView(this);
        setPresenter(homePresenter);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Pull-to-refresh is turned off. After the first load, page 1 is reloaded only by the
        // reload button or by a RefreshDataBean event.
        refreshLayout.setEnableRefresh(false);
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A retry reloads from page 1. With no connection, the error layout stays visible
                // and a toast is shown.
                if (NetUtil.isNetConnected(getContext())) {
                    if (null != networtErrorLayout) {
                        networtErrorLayout.setVisibility(View.GONE);
                    }
                    isRefresh = true;
                    page = 1;
                    getRecommendData();
                } else {
                    ToastUtils.show("似乎已断开与互联网的连接。");
                    networtErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 2 has loaded, this requests page 3 in append mode. If that
                // request fails, homeFail moves page back to 2.
                isRefresh = false;
                page++;
                getRecommendData();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recommendListView.setLayoutManager(linearLayoutManager);
        // The 12dp gap between rows is converted to pixels for the divider.
        recommendListView.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getContext(), 12)));
        mAdapter = new RecommendListAdapter(getContext(), recommendList);
        recommendListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(this);
        // Receives the carLists instance while it is still empty. recommendSuccess later fills it
        // in place rather than replacing it.
        new ViewCompleteShowCountUtils(getContext(), 1).recordViewShowCount(recommendListView, carLists);
        // First load: fetch page 1 when online, otherwise hide the list and show only the error
        // layout.
        if (NetUtil.isNetConnected(getContext())) {
            if (networtErrorLayout != null) {
                networtErrorLayout.setVisibility(View.GONE);
            }
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
            isRefresh = true;
            page = 1;
            getRecommendData();
        } else {
            if (networtErrorLayout != null) {
                networtErrorLayout.setVisibility(View.VISIBLE);
            }
            if (null != refreshLayout) {
                refreshLayout.setVisibility(View.GONE);
            }
        }
        return rootView;
    }

    /**
     * Because the subscription is sticky, the last posted LoadMoreDataBean is delivered again when
     * this fragment registers. Only position 0 is handled; any other position is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoadMoreData(LoadMoreDataBean loadMoreDataBean) {
        if (loadMoreDataBean.getPosition() == 0) {
            page++;
            isRefresh = false;
            getRecommendData();
        }
    }

    /**
     * Reloads page 1 for position 0 and scrolls back to the top, but only when items are already
     * shown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshData(RefreshDataBean refreshDataBean) {
        if (refreshDataBean.getPosition() == 0) {
            isRefresh = true;
            page = 1;
            getRecommendData();
            if (null != recommendList && recommendList.size() > 0) {
                recommendListView.scrollToPosition(0);
            }
        }
    }

    /**
     * Sends no request when locationCity is empty. Coordinates are sent only when currentCity
     * equals locationCity. Example: currentCity X and locationCity Y produce a request for Y with
     * empty latitude and longitude.
     */
    public void getRecommendData() {
        // Resets the empty-state label before each request.
        tipTypeTv.setText("暂无车源");
        area = SharePreferenceUtils.getFromGlobaSP(getActivity(), "area");
        currentCity = SharePreferenceUtils.getFromGlobaSP(getContext(), "currentCity");
        locationCity = SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity");
        latitude = SharePreferenceUtils.getFromGlobaSP(getContext(), "latitude");
        longitude = SharePreferenceUtils.getFromGlobaSP(getContext(), "longitude");
        if (TextUtils.isEmpty(locationCity)) {
            return;
        }
        if (!currentCity.equals(locationCity)) {
            homePresenter.recommend(locationCity, area, "", "", page, size);
        } else {
            homePresenter.recommend(locationCity, area, latitude, longitude, page, size);
        }
    }

    /**
     * Left empty because the presenter is already held in homePresenter.
     */
    @Override
    public void setPresenter(HomeContract.IHomePresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return getContext();
    }

    @Override
    public void strictCarSuccess(StrictEntity strictEntity) {
    }

    @Override
    public void recommendSuccess(Recommend recommend) {
        // A null response or a non-zero code falls through to the else branch and shows the
        // network error layout.
        if (recommend != null && recommend.getCode() == 0) {//请求成功
            if (null != networtErrorLayout) {
                networtErrorLayout.setVisibility(View.GONE);
            }
            Recommend.DataBean data = recommend.getData();
            if (data != null) {
                List<Recommend.DataBean.ProductListBean> productList = data.getProductList();
                // A refresh replaces both lists only when the page has items. An empty first page
                // shows the no-data layout instead.
                if (isRefresh) {
                    if (productList != null && productList.size() > 0) {
                        // carLists is rebuilt alongside recommendList so both keep the same length
                        // and order.
                        carLists.clear();
                        for (int i = 0; i < productList.size(); i++) {
                            FindCarEntity.DataBean.ProductListBean productListBean1 = new FindCarEntity.DataBean.ProductListBean();
                            productListBean1.setId(productList.get(i).getId());
                            carLists.add(productListBean1);
                        }
                        recommendList.clear();
                        recommendList.addAll(productList);
                        if (null != noDataLayout) {
                            noDataLayout.setVisibility(View.GONE);
                        }
                    } else {
                        if (null != noDataLayout) {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Append mode: an empty page leaves both lists unchanged.
                    if (data.getProductList() != null && data.getProductList().size() > 0) {

                        for (int i = 0; i < productList.size(); i++) {
                            FindCarEntity.DataBean.ProductListBean productListBean1 = new FindCarEntity.DataBean.ProductListBean();
                            productListBean1.setId(productList.get(i).getId());
                            carLists.add(productListBean1);
                        }
                        recommendList.addAll(productList);
                    }
                }
            }

        } else {
            if (null != networtErrorLayout) {
                networtErrorLayout.setVisibility(View.VISIBLE);
            }
        }
        // Both indicators are closed, since either a refresh or a load-more may be pending.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void homeFail(String msg) {
        removeLoadingPage();
        // Only a failed load-more moves page back. Example: page 3 fails, page returns to 2, and
        // the next load-more asks for 3 again. A failed refresh leaves page at 1.
        if (!isRefresh && page > 1) {
            page--;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (null != networtErrorLayout) {
            networtErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void homeSuccess(HomeEntity homeEntity) {

    }

    @Override
    public void loginStatusSuccess(JudgeLogin judgeLogin) {

    }


    @Override
    public void loginStatusFail(String e) {
        removeLoadingPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached root view from its parent container.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // Unregisters before the views are unbound, so no event handler runs on cleared view
        // fields afterwards.
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
    }

    @Override
    public void onClick(int position, String id) {
        // Opens the detail screen for the tapped item, passing its id as the carId extra.
        startActivityForResult(new Intent(getContext(), NewVersionCarDetailActivity.class).putExtra("carId", id), 1001);
    }

    @Override
    public void onItemValueText(String carId) {
        // Opens the detail screen only when a login token is stored. An empty token starts one-key
        // login instead, and the detail screen does not open.
        String token = SharePreferenceUtils.getFromGlobalSp(getActivity(), "loginToken", "");
        if (!TextUtils.isEmpty(token)) {
            startActivityForResult(new Intent(getContext(), NewVersionCarDetailActivity.class).putExtra("carId", carId), 1001);
        } else {
            OneKeyLoginUtils.oneKeyLogin(getActivity(), false, 0);
        }
    }
}
