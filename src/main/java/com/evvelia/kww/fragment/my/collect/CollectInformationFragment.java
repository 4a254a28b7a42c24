/*
 * Shows the user's collected items as a paged, pull-to-refresh list, loaded through
 * CollectInformationPresenter with 0 as the second request argument (CollectVideoFragment passes
 * 1). onCreateView binds the views, reads the login token and attaches the presenter, then
 * initView builds the list and requests page 1 if the device is online. Refresh and load-more set
 * the shared page and isRefresh fields before each request. The response handlers read those
 * fields to replace or append rows, choose between the list, empty page and error page, and stop
 * the refresh layout's spinners. While registered, from onResume to onDestroyView, an EventBus
 * RefreshUiEntity of type 2 reloads page 1.
 */
package com.evvelia.kww.fragment.my.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.CollectInformationInPicAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.bpart.bean.RefreshUiEntity;
import com.evvelia.kww.data.source.entity.CollectInformationBean;
import com.evvelia.kww.fragment.home.information.detail.InformationTextDetailActivity;
import com.evvelia.kww.fragment.my.collect.information.CollectInformationContract;
import com.evvelia.kww.fragment.my.collect.information.CollectInformationPresenter;
import com.evvelia.kww.fragment.my.collect.information.CollectInformationRepository;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.LinearDividerDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏下的资讯
 */

public class CollectInformationFragment extends BaseFragment implements CollectInformationContract.ICollectInformationView, OnRefreshLoadMoreListener, CollectInformationInPicAdapter.onItemClickListener {
    @BindView(R.id.main_collect_list)
    RecyclerView mainCollectList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    private CollectInformationPresenter mPresenter;
    private String loginId;
    /**
     * Backing rows for the adapter; each adapter built here is given this list, and every change
     * to it is followed by notifyDataSetChanged.
     */
    private ArrayList<CollectInformationBean.DataBean.FavoNewsListBean> list = new ArrayList<>();
    private CollectInformationInPicAdapter mAdapter;
    /**
     * True while the pending request is a full reload and false while a load-more is pending; the
     * response handlers use it to choose between replacing and appending rows.
     */
    private boolean isRefresh = true;
    /**
     * One-based number of the last page requested; with size 10, page 3 asks for items 21 to 30.
     */
    private int page = 1;
    private int size = 10;
    @BindView(R.id.layout_nodata_page_type_tv)
    TextView tipTypeTv;


    /**
     * Called on the main thread for each posted RefreshUiEntity; only type 2 acts here, rebuilding
     * the adapter over the same list and reloading from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshUiEntity entity) {

        if (entity.getType() == 2) {
            isRefresh = true;
            page = 1;
            loginId = SharePreferenceUtils.getFromGlobaSP(getContext(), "loginToken");
            mAdapter = new CollectInformationInPicAdapter(getContext(), list);
            mainCollectList.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
            // Rows already in list stay visible until the reply arrives, because only the success
            // handler clears the list.
            mPresenter.getCollectInformationPresenter(loginId, 0, page, size);
        }
    }

    Unbinder unbinder;

    /**
     * Views must be bound before initView touches them, and the presenter must be attached before
     * initView sends the first request.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_car_layout_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        loginId = SharePreferenceUtils.getFromGlobalSp(getContext(), "loginToken", "");
        mPresenter = new CollectInformationPresenter(CollectInformationRepository.getInstance(getContext()));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        initView();
        return view;
    }

    private void initView() {
        // Text for the empty page shown when a reload returns no list.
        tipTypeTv.setText("暂无文章");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mainCollectList.setLayoutManager(layoutManager);
        mainCollectList.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, 2));
        mainCollectList.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CollectInformationInPicAdapter(getContext(), list);
        mainCollectList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // This fragment handles both gestures: onRefresh for pull-down and onLoadMore for pull-up.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        //网络异常重新加载
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again at click time. When online, the error page is
                // hidden before the request goes out. Retry sends the request that failed: after
                // a failed load-more, the page after the current one.
                boolean netConnected = NetUtil.isNetConnected(getContext());
                if (netConnected) {
                    // Example: a load-more for page 3 fails and the failure handler drops page
                    // back to 2, so this increment asks for page 3 again.
                    if (!isRefresh) {
                        page++;
                    }
                    loginId = SharePreferenceUtils.getFromGlobaSP(getContext(), "loginToken");
                    networtErrorLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    mainCollectList.setVisibility(View.VISIBLE);
                    mPresenter.getCollectInformationPresenter(loginId, 0, page, size);
                } else {
                    networtErrorLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    ToastUtils.show("似乎已断开与互联网的连接。");
                }
            }
        });
        // First load when the view is created; offline, only the error page and a toast are shown,
        // and nothing is requested.
        boolean netConnected = NetUtil.isNetConnected(getContext());
        if (netConnected) {
            networtErrorLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            mainCollectList.setVisibility(View.VISIBLE);
            mPresenter.getCollectInformationPresenter(loginId, 0, page, size);
        } else {
            networtErrorLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run many times for one view, and EventBus throws if the same subscriber
        // registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the registration in onResume, so events stop once the views are unbound.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    /**
     * 收藏的资讯返回信息
     *
     * @param collectInformationBean
     */
    @Override
    public void getCollectInformationSuccess(CollectInformationBean collectInformationBean) {
        // unbind clears the bound views, so a reply that arrives after onDestroyView is dropped
        // here.
        if (refreshLayout == null) {
            return;
        }
        // Only code 0 is treated as success; any other code shows the error page, as a failed
        // request does.
        if (collectInformationBean.getCode() == 0) {
            networtErrorLayout.setVisibility(View.GONE);
            if (isRefresh) {
                // On a reload the list is cleared before the data check, so a reply without a list
                // leaves no rows and shows the empty page.
                list.clear();
                if (collectInformationBean.getData() != null && collectInformationBean.getData().getFavoNewsList() != null) {
                    list.addAll(collectInformationBean.getData().getFavoNewsList());
                    if (null != noDataLayout)
                        noDataLayout.setVisibility(View.GONE);
                    if (null != mainCollectList)
                        mainCollectList.setVisibility(View.VISIBLE);
                } else {
                    if (null != noDataLayout)
                        noDataLayout.setVisibility(View.VISIBLE);
                    if (null != mainCollectList)
                        mainCollectList.setVisibility(View.GONE);
                }
            } else {
                // After an appended page the flag returns to true, so a retry after a later
                // failure does not advance the page.
                isRefresh = true;
                if (collectInformationBean.getData() != null && collectInformationBean.getData().getFavoNewsList() != null) {
                    list.addAll(collectInformationBean.getData().getFavoNewsList());
                }
            }
        } else {
            // A rejected load-more rolls back the page increment, but never below 1: page 3
            // becomes 2.
            if (!isRefresh && page > 1) {
                page--;
            }
            networtErrorLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
        // Both spinners are stopped whichever gesture started the request.
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void fail(String msg) {
        if (refreshLayout == null) {
            return;
        }
        // Same rollback as for a non-zero code, so the next load-more or retry asks for the same
        // page again.
        if (!isRefresh && page > 1) {
            page--;
        }
        // The toast appears only when the device is offline; the error page is shown for every
        // failure.
        boolean isConnet = NetUtil.isNetConnected(getActivity());
        if (!isConnet) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        noDataLayout.setVisibility(View.GONE);
        networtErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Marks the request as an append and moves to the next page before sending it; the success
        // or failure handler settles both fields.
        isRefresh = false;
        page++;
        loginId = SharePreferenceUtils.getFromGlobaSP(getContext(), "loginToken");
        mPresenter.getCollectInformationPresenter(loginId, 0, page, size);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down always restarts from page 1 and replaces the list when the reply arrives.
        isRefresh = true;
        page = 1;
        loginId = SharePreferenceUtils.getFromGlobaSP(getContext(), "loginToken");
        mPresenter.getCollectInformationPresenter(loginId, 0, page, size);
    }

    /**
     * 收藏资讯item的点击事件
     */
    @Override
    public void onItemClick(int viewType, int position, String newsId) {
        // Only newsId is passed on; position and viewType are not used here.
        startActivity(new Intent(getContext(), InformationTextDetailActivity.class).putExtra("newsId", newsId));

    }

    /**
     * The presenter is kept in mPresenter by onCreateView; this override stores nothing.
     */
    @Override
    public void setPresenter(CollectInformationContract.ICollectInformationPresenter presenter) {

    }
}
