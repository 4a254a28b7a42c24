/*
 * Shows a paged list of cars for one title type. It asks StrictCarPresenter for a page, and the
 * presenter calls back strictCarSuccess or strictCarFail, which fill or extend the list through
 * StrictCarAdapter. The fields page, count and isRefresh are shared between the request sites
 * (onCreateView, onResume, pull-to-refresh and load-more) and the callbacks, which read isRefresh
 * to decide whether to append or replace. ButterKnife binds the two views in onCreateView and
 * clears them in onDestroyView, so the callbacks check refreshLayout for null to drop results that
 * arrive after the view is gone.
 */
package com.evvelia.kww.fragment.home.strict;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.StrictCarAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.data.source.entity.SaveRecords;
import com.evvelia.kww.data.source.entity.StrictEntity;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.utils.SharePreferenceUtils;

import java.util.List;

public class StrictCarFragment extends BaseFragment implements StrictCarContract.IStrictCarView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private StrictCarPresenter strictCarPresenter;
    private int titleType;
    /**
     * One-based page index sent with each request. Load-more raises it, a failed load-more lowers
     * it back, and every other request resets it to 1.
     */
    private int page = 1;
    /**
     * Page size sent with each request; pull-to-refresh sets it back to 10.
     */
    private int count = 10;
    private String loginToken;
    private String userid;
    private LinearLayoutManager linearLayoutManager;
    private StrictCarAdapter mStrictCarAdapter;
    /**
     * Holds only the most recent page received, since appending and replacing happen inside the
     * adapter.
     */
    private List<StrictEntity.DataBean.ProductListBean> productList;
    /**
     * True means the next successful result is appended as a further page (set by load-more).
     * False means it replaces the list (set by pull-to-refresh and onResume). It starts false, so
     * results before any gesture replace.
     */
    private boolean isRefresh;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_activity_home_strict_car_fragment, container, false);
        // The returned Unbinder is released in onDestroyView, which sets the bound views back to
        // null.
        unbinder = ButterKnife.bind(this, view);
        strictCarPresenter = new StrictCarPresenter(StrictCarRepository.getInstance(getContext()));
        Bundle bundle = getArguments();
        loginToken = SharePreferenceUtils.getFromGlobaSP(getContext(), "loginToken");
        userid = SharePreferenceUtils.getFromGlobaSP(getContext(), "userid");
        // Requires arguments holding an Integer under "titleType"; the cast unboxes it, so a null
        // bundle or a missing key throws here.
        titleType = (int) bundle.get("titleType");
        // attachView must come before the first strictCar call, because the presenter's callbacks
        // deliver results to the attached view.
        strictCarPresenter.attachView(this);
        setPresenter(strictCarPresenter);
        // First request asks for page 1 with 10 rows, and its result replaces the list because
        // isRefresh starts false.
        strictCarPresenter.strictCar(titleType, page, count);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests from page 1 with the current count, and the result replaces the list.
        isRefresh = false;
        page = 1;
        strictCarPresenter.strictCar(titleType, page, count);
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over from page 1 with the default size of 10, and its
                // result replaces the list.
                isRefresh = false;
                page = 1;
                count = 10;
                strictCarPresenter.strictCar(titleType, page, count);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page and marks the result for appending; for
                // example, after page 2 the request is for page 3.
                isRefresh = true;
                page++;
                strictCarPresenter.strictCar(titleType, page, count);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(StrictCarContract.IStrictCarPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        // Hands out the application context rather than the fragment's own context.
        return getContext().getApplicationContext();
    }

    @Override
    public void strictCarSuccess(StrictEntity strictEntity) {
        // refreshLayout is null once onDestroyView has unbound the views, so a result arriving
        // after that is ignored.
        if (refreshLayout == null) {
            return;
        }
        // Both indicators are stopped whichever gesture started the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // A response without data or without a product list changes nothing beyond stopping the
        // indicators.
        if (strictEntity != null && strictEntity.getData() != null && strictEntity.getData().getProductList() != null) {
            productList = strictEntity.getData().getProductList();
            if (mStrictCarAdapter != null) {
                if (isRefresh) {
                    // An empty further page shows a "no more data" toast and leaves the list as it
                    // is.
                    if (productList.size() < 1) {
                        Toast.makeText(getContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
                    } else {
                        mStrictCarAdapter.loadMore(productList);
                    }
                } else {
                    mStrictCarAdapter.refresh(productList);
                }
            } else {
                // The first usable result creates the adapter, whatever isRefresh says.
                mStrictCarAdapter = new StrictCarAdapter(productList, getContext());
                mRecyclerView.setAdapter(mStrictCarAdapter);
            }
            // The long-click listener is set again after every successful result. It opens the
            // detail screen with the pressed car's id under "carId".
            mStrictCarAdapter.setOnLongClickLisenter(new StrictCarAdapter.onLongClickLisenter() {
                @Override
                public void onLongClickLisenter(int position, String carId) {
                    Intent intent = new Intent(getContext(), NewVersionCarDetailActivity.class);
                    intent.putExtra("carId", carId);
                    getContext().startActivity(intent);
                }
            });
        }

    }

    @Override
    public void strictCarFail(String message) {
        // The message is not shown; a failed load-more gives back its page, and the indicators
        // are stopped.
        if (isRefresh) {
            page--;
        }
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void saveRecordsSuccess(SaveRecords saveRecords) {
    }
}
