/*
 * Lists the user's collected vehicles in a paged, pull-to-refresh list inside a fragment, with
 * separate no-data and network-error panels. Requests go through CollectPersenter.collectP with a
 * freshly read login token, the shared page and size, and a create_time descending order.
 * Responses come back through collectSuccess or collectFail, which clear, extend or keep the
 * single productList and then notify the adapter. From its first onResume until onDestroyView, the
 * fragment also listens on EventBus for a RefreshUiEntity of type 1, which reloads from page 0.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.CollectAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.bpart.bean.RefreshUiEntity;
import com.evvelia.kww.data.source.entity.Collect;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.LinearDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectCarFragment extends BaseFragment implements CollectContract.ICollectView {
    @BindView(R.id.main_collect_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_nodata_page_type_tv)
    TextView tipTypeTv;
    Unbinder unbinder;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    private CollectAdapter mCollectAdapter;
    private CollectPersenter mPresenter;
    private int page = 0;
    private int size = 10;
    /**
     * The one list given to each CollectAdapter this fragment builds; responses clear or extend
     * this same list and then notify the adapter.
     */
    private List<Collect.DataBean.ProductListBean> productList = new ArrayList<>();
    /**
     * True for a page-0 reload and false for a load-more, the reverse of CollectActivity's flag;
     * collectSuccess uses it to choose between clear-then-fill and append, and failures step page
     * back only when it is false.
     */
    private boolean isRefresh = true;

    private String loginToken;

    /**
     * Runs on the main thread because it touches the RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshUiEntity entity) {
        // Only type 1 causes a reload; other types are ignored. An existing adapter is replaced by
        // a new one over the same productList before page 0 is requested.
        if (entity.getType() == 1){
            isRefresh = true;
            page = 0;
            if (mCollectAdapter != null)
            {
                mCollectAdapter = new CollectAdapter(productList, getContext());
                mRecyclerView.setAdapter(mCollectAdapter);
            }
            // The token is read again before each request, so a login change saved elsewhere is
            // used by the next request.
            loginToken = SharePreferenceUtils.getFromGlobaSP(getContext(),"loginToken");
            mPresenter.collectP(loginToken, page, size, "create_time", "desc");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_car_layout_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        tipTypeTv.setText("暂无车辆");

        // The presenter must be attached before initView, because initView sends the first
        // request.
        mPresenter = new CollectPersenter(CollectRepository.getInstance(getContext()));
        mPresenter.attachView(this);
        loginToken  = SharePreferenceUtils.getFromGlobaSP(getContext(),"loginToken");
        setPresenter(mPresenter);
        initView();

        //重新加载按钮监听器
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry sends the request that failed: after a failed load-more, the page after
                // the current one.
                if (NetUtil.isNetConnected(getContext())){
                    if (!isRefresh) {
                        // For example, a failed load-more of page 2 leaves page at 1 after the
                        // failure handler, and this step makes the retry ask for 2 again; a reload
                        // retry stays at page 0.
                        page++;
                    }
                    networtErrorLayout.setVisibility(View.GONE);
                    loginToken  = SharePreferenceUtils.getFromGlobaSP(getContext(),"loginToken");
                    mPresenter.collectP(loginToken, page, size, "create_time", "desc");
                }else{
                    networtErrorLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    removeLoadingPage();
                    ToastUtils.show("似乎已断开与互联网的连接。");
                }
            }
        });
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps repeated resumes from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, 8));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached over the empty list before any data arrives, so later responses
        // only need to change productList and notify it.
        mCollectAdapter = new CollectAdapter(productList, getContext());
        mRecyclerView.setAdapter(mCollectAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loginToken  = SharePreferenceUtils.getFromGlobaSP(getContext(),"loginToken");
                //请求刷新
                isRefresh = true;
                page = 0;
                if (NetUtil.isNetConnected(getContext())) {
                    mPresenter.collectP(loginToken, page, size, "create_time", "desc");
                }else {
                    removeLoadingPage();
                    Toast.makeText(getContext(), "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                    // No request is sent while offline, so no callback will close the refresh
                    // indicator; it is closed here.
                    refreshLayout.finishRefresh();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loginToken  = SharePreferenceUtils.getFromGlobaSP(getContext(),"loginToken");
                //请求加载更多
                isRefresh = false;
                // Advances before the request; a failed response moves it back by one.
                page++;
                mPresenter.collectP(loginToken, page, size, "create_time", "desc");
            }
        });
        // The first load starts as soon as the view is built; when offline, the network-error
        // panel is shown instead of the no-data panel.
        if (NetUtil.isNetConnected(getContext())){
            networtErrorLayout.setVisibility(View.GONE);
            mPresenter.collectP(loginToken, page, size, "create_time", "desc");
        }else{
            removeLoadingPage();
            networtErrorLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }
    @Override
    public void setPresenter(CollectContract.ICollectPresenter presenter) {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which is why the response handlers check them
        // before use; unregistering ends refreshList deliveries.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void collectSuccess(Collect collect) {
        // Only code 0 takes the data path; any other code is handled like a failure, stepping page
        // back after a load-more and showing the network-error panel.
        if ((1*collect.getCode()) == 0){
            if (isRefresh) {
                if (productList != null){
                    productList.clear();
                }
                // A non-empty first page shows the list, and an empty or missing one shows the
                // no-data panel; the view null checks cover a response that arrives after
                // onDestroyView.
                if (collect.getData() != null && collect.getData().getProductList() != null && collect.getData().getProductList().size() > 0){
                    productList.addAll(collect.getData().getProductList());
                    if (noDataLayout != null){
                        noDataLayout.setVisibility(View.GONE);
                    }
                    if (mRecyclerView != null){
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (noDataLayout != null){
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    if (mRecyclerView != null){
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
            }else {
                // Returns the flag to refresh mode after a load-more result, so a later failure
                // that no new load-more started does not step page back.
                isRefresh = true;
                if (collect.getData() != null && collect.getData().getProductList() != null) {
                    // The page is appended as returned, even when it is empty.
                    productList.addAll(collect.getData().getProductList());
                }
            }
        }else {
            if (!isRefresh) {
                page--;
            }
            if (networtErrorLayout != null && noDataLayout != null) {
                networtErrorLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            }
        }
        if (mCollectAdapter != null) {
            mCollectAdapter.notifyDataSetChanged();
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }
    @Override
    public void collectFail(String msg) {
        // A null refreshLayout means the views were already unbound, so a late failure is dropped
        // without changing page.
        if (refreshLayout == null) {
            return;
        }
        if (!NetUtil.isNetConnected(getActivity())){
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
        // A failed load-more of page 3 sets page back to 2, so the next load-more or the reload
        // button asks for 3 again.
        if (!isRefresh) {
            page--;
        }

        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        noDataLayout.setVisibility(View.GONE);
        networtErrorLayout.setVisibility(View.VISIBLE);
    }
    @Override
    public Context getContextObject() {
        return null;
    }
}
