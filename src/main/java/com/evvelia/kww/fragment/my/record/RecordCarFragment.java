/*
 * Shows the signed-in user's browsing records as a paged list with pull-to-refresh, plus separate
 * no-data and network-error panels. onCreateView binds the views, attaches a RecordPersenter built
 * on RecordRepository, and reads the user id and token from global preferences. onResume, the
 * reload button, pull-to-refresh and load-more each set page and isRefresh and then call recordP.
 * The presenter answers through recordSuccess or recordFail, which choose between the list, the
 * empty panel and the error panel and stop both refresh indicators. page, isRefresh and mAdapter
 * are the state these request paths and the two callbacks share.
 */
package com.evvelia.kww.fragment.my.record;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.RecordAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.data.source.entity.Collect;
import com.evvelia.kww.data.source.entity.GetRecords;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.LinearDividerDecoration;

import java.util.List;

/**
 * Screen for the current user's car browsing records. isRefresh is true for load-more, and false
 * for page 1 (resume, reload, pull-to-refresh); recordSuccess branches on it.
 */
public class RecordCarFragment extends BaseFragment implements RecordContract.IRecordView {
    @BindView(R.id.main_collect_list)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    @BindView(R.id.layout_nodata_page_type_tv)
    TextView tipTypeTv;
    private RecordPersenter mPresenter;
    private RecordAdapter mAdapter;
    private String loginToken,useriId;
    /**
     * Page number sent to recordP, starting at 1. Load-more increments it, and recordFail steps it
     * back when a load-more fails.
     */
    private int page = 1;
    private int size = 10;
    /**
     * The first-page branch is chosen by mAdapter being null, not by this flag.
     */
    private boolean isRefresh=true;

    private List<Collect.DataBean.ProductListBean> productList;

    @Override
    public Context getContextObject() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_comment_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new RecordPersenter(RecordRepository.getInstance(getContext()));
        mPresenter.attachView(this);
        // useriId must hold a decimal number. Every request passes it through Long.valueOf, which
        // throws NumberFormatException on null or non-numeric text.
        useriId = SharePreferenceUtils.getFromGlobaSP(getContext(), "userid");
        loginToken = SharePreferenceUtils.getFromGlobaSP(getContext(), "loginToken");
        setPresenter(mPresenter);
        initView();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Requests the first page again, and the response replaces the shown list.
        isRefresh = false;
        page = 1;
        // When offline no request is sent, so the loading page is removed here and the error panel
        // with its reload button is shown instead.
        if (NetUtil.isNetConnected(getContext())) {
            if (productList != null) {
                productList.clear();
                if(mAdapter!=null)mAdapter.notifyDataSetChanged();
            }
            showLoadingPage(1);
            noDataLayout.setVisibility(View.GONE);
            networtErrorLayout.setVisibility(View.GONE);
            mPresenter.recordP(Long.valueOf(useriId), loginToken, page, size);
        } else {
            removeLoadingPage();
            noDataLayout.setVisibility(View.GONE);
            networtErrorLayout.setVisibility(View.VISIBLE);
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }
    private void initView() {
        tipTypeTv.setText("暂无车辆");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // The 8 dp row gap is converted to pixels before it reaches the divider.
        mRecyclerView.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, CommonUtil.dip2px(getContext(), 8)));
        // The reload button repeats the onResume request path, so a retry also starts from page 1
        // and replaces the list.
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetConnected(getContext())) {
                    isRefresh = false;
                    page = 1;
                    if (productList != null) {
                        productList.clear();
                        if(mAdapter!=null)mAdapter.notifyDataSetChanged();
                    }
                    showLoadingPage(1);
                    noDataLayout.setVisibility(View.GONE);
                    networtErrorLayout.setVisibility(View.GONE);
                    mPresenter.recordP(Long.valueOf(useriId), loginToken, page, size);
                } else {
                    removeLoadingPage();
                    noDataLayout.setVisibility(View.GONE);
                    networtErrorLayout.setVisibility(View.VISIBLE);
                    ToastUtils.show("似乎已断开与互联网的连接。");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1 without the loading page. The header stays until
                // recordSuccess or recordFail calls finishRefresh.
                isRefresh=false;
                page = 1;
                if (NetUtil.isNetConnected(getContext())) {
                    mPresenter.recordP(Long.valueOf(useriId), loginToken, page, size);
                } else {
                    removeLoadingPage();
                    // No response will arrive on this path, so the refresh header has to be
                    // stopped here.
                    refreshlayout.finishRefresh();
                    noDataLayout.setVisibility(View.GONE);
                    networtErrorLayout.setVisibility(View.VISIBLE);
                    ToastUtils.show("似乎已断开与互联网的连接。");
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Asks for the next page: for example page 2 becomes 3, and recordFail sets it
                // back to 2 if the request fails.
                isRefresh = true;
                page++;
                mPresenter.recordP(Long.valueOf(useriId), loginToken, page, size);
            }
        });
    }


    @Override
    public void setPresenter(RecordContract.IRecordPresenter presenter) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // With the adapter cleared, the first recordSuccess after the view is recreated builds a
        // new RecordAdapter and attaches it to the new RecyclerView, instead of updating the
        // adapter of the old view.
        mAdapter = null;
    }
    @Override
    public void recordSuccess(GetRecords records) {
        // A response that arrives after onDestroyView finds the views unbound (null) and is
        // ignored.
        if (mRecyclerView == null) return;
        removeLoadingPage();
        // Code 0 means success. Any other code shows the error panel and the server message.
        if(records.getCode()==0){//请求成功
            networtErrorLayout.setVisibility(View.GONE);

            if(records.getData()!=null && records.getData().getResult()!=null){//有数据
                List<GetRecords.DataBean.ResultBean> result = records.getData().getResult();
                // Only an empty first page counts as no data; an empty later page falls through to
                // the load-more branch below.
                if(page==1 && result.size()==0){
                    noDataLayout.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }else{
                    noDataLayout.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    if(mAdapter!=null){//非第一页
                        // When isRefresh is true (load-more), an empty page stops further
                        // load-more and any other page is appended. When it is false, page 1 was
                        // reloaded and its rows replace the adapter's rows.
                        if(isRefresh){//加载更多
                            if(result.size()<1){//没有更多
                                refreshLayout.setNoMoreData(true);
                            }else {//加载更多
                                mAdapter.loadMore(result);
                            }
                        }else{//刷新页面

                            mAdapter.refresh(result);
                        }
                    }else{//首页

                        mAdapter = new RecordAdapter(result,getContext());
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }else{//没有数据
                // A successful response without a result list is shown like an empty list, and the
                // server message appears as a toast.
                noDataLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                Toast.makeText(getContext(), records.getMsg(), Toast.LENGTH_SHORT).show();
            }

        }else{
            noDataLayout.setVisibility(View.GONE);
            networtErrorLayout.setVisibility(View.VISIBLE);
            ToastUtils.show(records.getMsg());
        }

        // Both indicators are stopped on every path because this one callback serves
        // pull-to-refresh and load-more alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void recordFail(String message) {
        if (mRecyclerView == null) return;
        // Only a failed load-more rolls back its increment, so the next load-more asks for the
        // same page again; page never drops below 1.
        if (isRefresh && page > 1) page--;

        // The message argument is not shown. The disconnect toast appears only when the device is
        // offline, and every failure shows the error panel.
        if (!NetUtil.isNetConnected(getContext())) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        noDataLayout.setVisibility(View.GONE);
        networtErrorLayout.setVisibility(View.VISIBLE);
    }





}
