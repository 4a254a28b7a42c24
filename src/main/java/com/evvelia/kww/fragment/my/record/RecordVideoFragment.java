/*
 * Shows the user's browse-list entries in a paged, pull-to-refresh list backed by
 * RecordInformationPresenter. A request starts from onResume, the reload button, pull-down
 * refresh, pull-up load more or reload, and each of these first sets isRefresh and page. The
 * presenter later calls getRecordInformationSuccess or fail on the main thread, and these read the
 * same two fields to decide whether to replace or append, and whether to step the page back. The
 * list, the no-data page and the network-error page are toggled so that one of them shows at a
 * time.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.RecordVideoAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.data.source.entity.RecordInformationBean;
import com.evvelia.kww.fragment.my.record.information.IRecordInformationContract;
import com.evvelia.kww.fragment.my.record.information.RecordInformationPresenter;
import com.evvelia.kww.fragment.my.record.information.RecordInformationRepository;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.LinearDividerDecoration;
import com.evvelia.kww.view.LoadingPage;

import java.util.ArrayList;

public class RecordVideoFragment extends BaseFragment implements IRecordInformationContract.IRecordInformationView, OnRefreshLoadMoreListener, LoadingPage.OnReloadCallBack {
    @BindView(R.id.layout_nodata_page_type_tv)
    TextView tipTypeTv;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after which the bound
     * view fields are null.
     */
    Unbinder unbinder;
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


    /**
     * page is 1-based; size is the number of entries asked for per request.
     */
    private int page = 1,size = 10;
    private RecordInformationPresenter mPresenter;
    /**
     * Shared by reference with mAdapter and changed in place, so each change must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<RecordInformationBean.DataBean.BrowseListBean> list = new ArrayList<>();
    private RecordVideoAdapter mAdapter;
    private String loginId;
    /**
     * When true, the pending response replaces the list; when false (after a load more), it is
     * appended.
     */
    private boolean isRefresh = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_record_information_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        tipTypeTv.setText("暂无视频");
        //查看的loginToken
        loginId = SharePreferenceUtils.getFromGlobalSp(getContext(),"loginToken","");

        // attachView must run before any request, because the presenter forwards results only to
        // an attached view.
        mPresenter = new RecordInformationPresenter(RecordInformationRepository.getInstance(getContext()));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mainCollectList.setLayoutManager(manager);
        mainCollectList.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, 2));
        mAdapter = new RecordVideoAdapter(getContext(), list);
        mainCollectList.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetUtil.isNetConnected(getContext())){
                    isRefresh = true;
                    page = 1;
                    mPresenter.getRecordInformationPresenter(loginId,1,page,size);
                    noDataLayout.setVisibility(View.GONE);
                    mainCollectList.setVisibility(View.VISIBLE);
                    networtErrorLayout.setVisibility(View.GONE);

                    // The loading page is taken down in getRecordInformationSuccess or fail.
                    showLoadingPage(1);
                }else {

                    mainCollectList.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    networtErrorLayout.setVisibility(View.VISIBLE);

                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        isRefresh = true;
        page = 1;
        if (NetUtil.isNetConnected(getContext())){
            mPresenter.getRecordInformationPresenter(loginId,1,page,size);
            noDataLayout.setVisibility(View.GONE);
            mainCollectList.setVisibility(View.VISIBLE);
            networtErrorLayout.setVisibility(View.GONE);

            showLoadingPage(1);
        }else {

            mainCollectList.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            networtErrorLayout.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void getRecordInformationSuccess(RecordInformationBean bean) {
        // After onDestroyView the unbinder has set the bound views to null, so a late response is
        // ignored here instead of touching views.
        if (refreshLayout == null) {
            return;
        }

        removeLoadingPage();

        // A code of 0 counts as success. Any other code shows the network-error page and leaves
        // the list's entries as they were.
        if (bean.getCode() == 0) {
            networtErrorLayout.setVisibility(View.GONE);
            if (isRefresh) {
                // Example: a refresh whose data or browse list is null shows the no-data page,
                // while a non-null list, even an empty one, replaces the entries and shows the
                // list.
                if (bean.getData() != null && bean.getData().getBrowseList() != null) {
                    list.clear();
                    list.addAll(bean.getData().getBrowseList());
                    noDataLayout.setVisibility(View.GONE);
                    mainCollectList.setVisibility(View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    mainCollectList.setVisibility(View.GONE);
                }
            } else {
                //上拉加载
                if (bean.getData() != null && bean.getData().getBrowseList() != null) {
                    list.addAll(bean.getData().getBrowseList());
                }
            }
        }else {

            noDataLayout.setVisibility(View.GONE);
            networtErrorLayout.setVisibility(View.VISIBLE);

        }

        // Both finish calls run on every path past the early return, so neither the refresh header
        // nor the load-more footer is left spinning.
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void fail(String s) {
        // Runs before the null check so the counter is restored even when the view is gone. A
        // failed load more of page 3 sets page back to 2, and the next load more asks for page 3
        // again.
        if (!isRefresh && page > 1) {
            page--;
        }
        if (refreshLayout == null) {
            return;
        }
        removeLoadingPage();
        // The toast appears only when there is no connection, but the error page is shown either
        // way.
        if (!NetUtil.isNetConnected(getContext())) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        noDataLayout.setVisibility(View.GONE);
        networtErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before the request; fail undoes this step if the request errors.
        isRefresh = false;
        page++;
        mPresenter.getRecordInformationPresenter(loginId,1,page,size);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        mPresenter.getRecordInformationPresenter(loginId,1,page,size);
    }

    @Override
    public void reload() {
        isRefresh = true;
        page = 1;
        mPresenter.getRecordInformationPresenter(loginId,1,page,size);
    }

    @Override
    public void setPresenter(IRecordInformationContract.IRecordInformationPresenter presenter) {
    }
}
