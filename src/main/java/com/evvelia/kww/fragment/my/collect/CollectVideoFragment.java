/*
 * Shows the same collected-item list as CollectInformationFragment but requests with 1 as the
 * second argument and binds rows through CollectVideoAdapter, which gets no item click handler
 * here. initView creates the presenter, sets up the list and sends the first page-1 request when
 * online. Refresh, load-more and retry share the page and isRefresh fields with the response
 * handlers, as in the information list. EventBus posts of RefreshUiEntity type 3 reload from page
 * 1 while the fragment is registered.
 */
package com.evvelia.kww.fragment.my.collect;

import android.content.Context;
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
import com.evvelia.kww.adapter.CollectVideoAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.bpart.bean.RefreshUiEntity;
import com.evvelia.kww.data.source.entity.CollectInformationBean;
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
 * 我的收藏中分类下的视频收藏类
 */

public class CollectVideoFragment extends BaseFragment implements CollectInformationContract.ICollectInformationView, OnRefreshLoadMoreListener {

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
     * Rows passed to each adapter built here; every change is followed by notifyDataSetChanged.
     */
    private ArrayList<CollectInformationBean.DataBean.FavoNewsListBean> list = new ArrayList<>();
    private CollectVideoAdapter mAdapter;
    /**
     * True for a pending full reload, false for a pending load-more; read by the handlers to
     * replace or append rows.
     */
    private boolean isRefresh = true;
    private int page = 1;
    private int size = 10;
    @BindView(R.id.layout_nodata_page_type_tv)
    TextView tipTypeTv;

    /**
     * Only type 3 acts here; the list is rebuilt over the same rows and reloaded from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshUiEntity entity) {

        if (entity.getType() == 3) {
            isRefresh = true;
            page = 1;
            loginId = SharePreferenceUtils.getFromGlobaSP(getContext(), "loginToken");
            mAdapter = new CollectVideoAdapter(getContext(), list);
            mainCollectList.setAdapter(mAdapter);
            mPresenter.getCollectInformationPresenter(loginId, 1, page, size);
        }
    }

    Unbinder unbinder;

    /**
     * initView needs the bound views and sends the first request; the empty-page text is set after
     * it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_car_layout_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        tipTypeTv.setText("暂无视频");
        return view;
    }

    private void initView() {
        // The presenter is built and attached before any request below uses it.
        loginId = SharePreferenceUtils.getFromGlobalSp(getContext(), "loginToken", "");
        mPresenter = new CollectInformationPresenter(CollectInformationRepository.getInstance(getContext()));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mainCollectList.setLayoutManager(layoutManager);
        mainCollectList.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, 2));
        mainCollectList.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CollectVideoAdapter(getContext(), list);
        mainCollectList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // First load; offline, only the error page and a toast are shown, and nothing is
        // requested.
        boolean netConnected = NetUtil.isNetConnected(getContext());
        if (netConnected) {
            networtErrorLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            mPresenter.getCollectInformationPresenter(loginId, 1, page, size);
            mainCollectList.setVisibility(View.VISIBLE);
        } else {
            networtErrorLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
        // 网络异常重新加载
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again at click time. Retry sends the request that
                // failed: after a failed load-more, the page after the current one.
                boolean netConnected = NetUtil.isNetConnected(getContext());
                if (netConnected) {
                    // Example: a load-more for page 2 fails and page drops back to 1, so this
                    // increment asks for page 2 again.
                    if (!isRefresh) {
                        page++;
                    }
                    loginId = SharePreferenceUtils.getFromGlobaSP(getContext(), "loginToken");
                    networtErrorLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    mPresenter.getCollectInformationPresenter(loginId, 1, page, size);
                    mainCollectList.setVisibility(View.VISIBLE);
                } else {
                    networtErrorLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    ToastUtils.show("似乎已断开与互联网的连接。");
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because onResume can repeat and EventBus throws on a second registration of the
        // same subscriber.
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
    public void setPresenter(CollectInformationContract.ICollectInformationPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void getCollectInformationSuccess(CollectInformationBean collectInformationBean) {
        // Views are cleared by unbind, so a reply that arrives after onDestroyView is dropped
        // here.
        if (refreshLayout == null) {
            return;
        }
        if (collectInformationBean.getCode() == 0) {
            // Code 0 is success; on a reload the old rows are replaced only when the reply carries
            // a list.
            if (isRefresh) {
                if (collectInformationBean.getData() != null && collectInformationBean.getData().getFavoNewsList() != null) {
                    list.clear();
                    list.addAll(collectInformationBean.getData().getFavoNewsList());
                    noDataLayout.setVisibility(View.GONE);
                    mainCollectList.setVisibility(View.VISIBLE);
                } else {
                    // With no list in a reload reply, the previous rows stay in list but the list
                    // view is hidden behind the empty page.
                    noDataLayout.setVisibility(View.VISIBLE);
                    mainCollectList.setVisibility(View.GONE);
                }
            } else {
                // Resetting to true after an append keeps a later retry from advancing the page.
                isRefresh = true;
                if (collectInformationBean.getData() != null && collectInformationBean.getData().getFavoNewsList() != null) {
                    list.addAll(collectInformationBean.getData().getFavoNewsList());
                }
            }
        } else {
            // Rolls back the load-more increment; here there is no lower bound on page.
            if (!isRefresh) {
                page--;
            }
            networtErrorLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
        // Both spinners are stopped whichever gesture started the request.
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void fail(String msg) {
        if (refreshLayout == null) {
            return;
        }
        // The toast appears only when offline; the error page is shown for every failure.
        boolean isConnet = NetUtil.isNetConnected(getContext());
        if (!isConnet) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
        // Same rollback as for a non-zero code, so the next load-more or retry requests the same
        // page.
        if (!isRefresh) {
            page--;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        networtErrorLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Marks the request as an append and advances the page before sending; the handlers settle
        // both fields.
        isRefresh = false;
        page++;
        loginId = SharePreferenceUtils.getFromGlobaSP(getContext(), "loginToken");
        mPresenter.getCollectInformationPresenter(loginId, 1, page, size);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down restarts from page 1, and the reply replaces the list when it carries data.
        isRefresh = true;
        page = 1;
        loginId = SharePreferenceUtils.getFromGlobaSP(getContext(), "loginToken");
        mPresenter.getCollectInformationPresenter(loginId, 1, page, size);
    }
}
