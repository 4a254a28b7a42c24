/*
 * Shows the browsed-article history as a paged list and opens an article's detail screen on tap.
 * Requests go through RecordInformationPresenter with the stored login token. onResume, the reload
 * button, pull-to-refresh and reload() ask for page 1; load-more asks for the next page.
 * getRecordInformationSuccess either replaces or extends list, the ArrayList given to the adapter,
 * and fail shows the error panel. Unlike the car screen, isRefresh here is true for page 1 and
 * false for load-more.
 */
package com.evvelia.kww.fragment.my.record;

import android.content.Context;
import android.content.Intent;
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
import com.evvelia.kww.adapter.RecordInformationInPicAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.data.source.entity.RecordInformationBean;
import com.evvelia.kww.fragment.home.information.detail.InformationTextDetailActivity;
import com.evvelia.kww.fragment.my.record.information.IRecordInformationContract;
import com.evvelia.kww.fragment.my.record.information.RecordInformationPresenter;
import com.evvelia.kww.fragment.my.record.information.RecordInformationRepository;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.LinearDividerDecoration;
import com.evvelia.kww.view.LoadingPage;

import java.util.ArrayList;

public class RecordInformationFragment extends BaseFragment implements IRecordInformationContract.IRecordInformationView, OnRefreshLoadMoreListener, RecordInformationInPicAdapter.onItemClickListener,LoadingPage.OnReloadCallBack {
    Unbinder unbinder;

    @BindView(R.id.main_collect_list)
    RecyclerView mainCollectList;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    @BindView(R.id.layout_nodata_page_type_tv)
    TextView tipTypeTv;
    /**
     * Holds the value stored under "loginToken", or an empty string when none is stored, and is
     * sent as the first argument of every request.
     */
    private String loginId;
    private RecordInformationInPicAdapter mAdapter;
    private RecordInformationPresenter mPresenter;
    /**
     * The one list passed to the adapter in initView. The success callback edits it in place and
     * then calls notifyDataSetChanged.
     */
    private ArrayList<RecordInformationBean.DataBean.BrowseListBean> list = new ArrayList<>();
    /**
     * Chooses how the next response is used: true replaces list (page 1), false appends to it
     * (load-more).
     */
    private boolean isRefresh = true;
    private int page = 1, size = 10;

    @Override
    public Context getContextObject() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_record_information_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        loginId = SharePreferenceUtils.getFromGlobalSp(getContext(), "loginToken", "");
        mPresenter = new RecordInformationPresenter(RecordInformationRepository.getInstance(getContext()));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        initView();
        return view;
    }

    private void initView() {
        tipTypeTv.setText("暂无文章");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mainCollectList.setLayoutManager(manager);
        // The gap of 2 is passed as is, without the dp conversion the car screen uses.
        mainCollectList.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, 2));
        // The adapter is created once per view with the still-empty list, so later responses only
        // change the contents of list.
        mAdapter = new RecordInformationInPicAdapter(getContext(), list);
        mainCollectList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetConnected(getContext())) {
                    isRefresh = true;
                    page = 1;
                    // The loading page is shown after the request is sent, and removed again in
                    // getRecordInformationSuccess or fail.
                    mPresenter.getRecordInformationPresenter(loginId, 0, page, size);
                    noDataLayout.setVisibility(View.GONE);
                    mainCollectList.setVisibility(View.VISIBLE);
                    networtErrorLayout.setVisibility(View.GONE);
                    showLoadingPage(1);
                } else {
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
            // Every return to this screen starts again from page 1 and replaces the list.
            isRefresh = true;
            page = 1;
            if (NetUtil.isNetConnected(getContext())) {
                mPresenter.getRecordInformationPresenter(loginId, 0, page, size);
                noDataLayout.setVisibility(View.GONE);
                mainCollectList.setVisibility(View.VISIBLE);
                networtErrorLayout.setVisibility(View.GONE);
                showLoadingPage(1);
            } else {
                mainCollectList.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                networtErrorLayout.setVisibility(View.VISIBLE);
            }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are released.
        mPresenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(IRecordInformationContract.IRecordInformationPresenter presenter) {

    }

    @Override
    public void getRecordInformationSuccess(RecordInformationBean bean) {
        removeLoadingPage();
        // On a non-zero code the list keeps its rows; only the refresh indicators are stopped
        // below.
        if (bean.getCode() == 0) {
            networtErrorLayout.setVisibility(View.GONE);

            // For page 1 the old rows are cleared first, and a missing browse list shows the empty
            // panel in place of the list.
            if (isRefresh) {
                list.clear();
                if (bean.getData() != null && bean.getData().getBrowseList() != null) {
                    list.addAll(bean.getData().getBrowseList());
                    noDataLayout.setVisibility(View.GONE);
                    mainCollectList.setVisibility(View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    mainCollectList.setVisibility(View.GONE);
                }


            } else if (bean.getData() != null && bean.getData().getBrowseList() != null) {
                // Load-more appends the rows that arrived; a missing browse list adds nothing.
                list.addAll(bean.getData().getBrowseList());
            }
        }
        // Runs for every response, including error codes, so the view redraws whatever list now
        // holds.
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void fail(String message) {
        removeLoadingPage();
        // Undoes the load-more increment so the next attempt asks for the same page. For example,
        // a failed page 3 sets page back to 2, and the next load-more asks for 3 again.
        if (!isRefresh && page > 1) {
            page--;
        }
        // The message argument is not shown; the disconnect toast appears only when the device is
        // offline.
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
        // Load-more appends. A failed request steps page back in fail.
        isRefresh = false;
        page++;
        mPresenter.getRecordInformationPresenter(loginId, 0, page, size);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Sends the request without checking connectivity. The header stops in
        // getRecordInformationSuccess or fail.
        isRefresh = true;
        page = 1;
        mPresenter.getRecordInformationPresenter(loginId, 0, page, size);
    }

    @Override
    public void onItemClick(int type, int position, String id) {
        // The tapped item's id goes to the detail screen as the "newsId" extra; type and position
        // are not used.
        startActivity(new Intent(getContext(),InformationTextDetailActivity.class).putExtra("newsId",id));
    }

    @Override
    public void reload() {
        // Called by LoadingPage on retry; sends the same page-1 request as onRefresh.
        isRefresh = true;
        page = 1;
        mPresenter.getRecordInformationPresenter(loginId, 0, page, size);
    }
}
