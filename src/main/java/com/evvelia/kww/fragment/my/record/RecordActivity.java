/*
 * Shows a paged list of the user's browsing records with pull-to-refresh and load-more, backed by
 * RecordPersenter, which reports back through recordSuccess or recordFail. The user id and login
 * token are read from global preferences in onCreate and sent with every page request, where page
 * and count (10) pick the slice to return. onRefresh and onLoadMore set page and the isRefresh
 * flag before requesting, and recordSuccess uses that flag to decide whether to replace or append
 * list items. A "clearRecord" EventBean resets to page 1 and reloads; the activity registers for
 * it in onResume and unregisters in onDestroy.
 */
package com.evvelia.kww.fragment.my.record;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.RecordAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.GetRecords;
import com.evvelia.kww.fragment.my.comment.EventBean;
import com.evvelia.kww.utils.AppUtils;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.SpaceItemDecoration;
import com.evvelia.kww.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordActivity extends BaseActivity implements RecordContract.IRecordView, View.OnClickListener {
    @BindView(R.id.record_return)
    ImageView recordReturn;
    @BindView(R.id.clear_record)
    TextView clearRecord;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_record_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private RecordPersenter mPresenter;
    private String useriId;
    private String loginToken;
    private RecordAdapter mRecordAdapter;
    /**
     * Holds only the latest response's page, not the accumulated list; each successful response
     * replaces it.
     */
    private List<GetRecords.DataBean.ResultBean> data;
    /**
     * One-based page index: load-more increments it, refresh and the clear event reset it to 1,
     * and recordFail rolls back a failed load-more.
     */
    private int page = 1;
    private int count = 10;
    // true when appending the next page, false when reloading from page 1
    private boolean isRefresh = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_my_record);
        ButterKnife.bind(this);
        // The stored userid must parse as a long, since every request passes
        // Long.valueOf(useriId), which throws NumberFormatException otherwise.
        useriId = SharePreferenceUtils.getFromGlobaSP(this, "userid");
        loginToken = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");

        mPresenter = new RecordPersenter(RecordRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        // With no network, no request is made and the empty view replaces the list; the first page
        // is then fetched only by a later pull-to-refresh.
        if (NetUtil.isNetConnected(this)) {
            mPresenter.recordP(Long.valueOf(useriId), loginToken, page, count);
        }else {
            removeLoadingPage();
            emptyView.setText("网络不可用");
            emptyView.setVisibility(View.VISIBLE);
            clearRecord.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            Toast.makeText(this, "网络异常，请检查手机网络！", Toast.LENGTH_SHORT).show();
        }
        initView();

    }

    private void initView() {
        recordReturn.setOnClickListener(this);
        clearRecord.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(40));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout1) {
                // Marks a reload, so recordSuccess replaces the adapter content instead of
                // appending to it.
                isRefresh = false;
                page = 1;

                if (NetUtil.isNetConnected(RecordActivity.this)) {
                    mPresenter.recordP(Long.valueOf(useriId), loginToken, page, count);
                }else {
                    removeLoadingPage();
                    // When offline, records already on screen stay visible; only an empty list is
                    // swapped for the no-network message.
                    if (data==null||data.size()==0) {
                        emptyView.setText("网络不可用");
                        emptyView.setVisibility(View.VISIBLE);
                        clearRecord.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                    // The refresh indicator must be stopped here because no presenter callback
                    // will arrive to stop it.
                    refreshLayout1.finishRefresh();
                    Toast.makeText(RecordActivity.this, "网络异常，请检查手机网络！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout1) {
                isRefresh = true;
                // Example: after the first page, page goes from 1 to 2; if that request fails,
                // recordFail sets it back to 1.
                page++;
                mPresenter.recordP(Long.valueOf(useriId), loginToken, page, count);
            }
        });
    }

    @Override
    public void setPresenter(RecordContract.IRecordPresenter presenter) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so this check prevents double registration;
        // registering also delivers the last sticky EventBean at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped whenever CommonUtils.isClickable returns false.
        if (!CommonUtils.isClickable()) {
            return;
        }
        switch (view.getId()) {
            case R.id.record_return:
                finish();
                break;
            case R.id.clear_record:
                // Clearing is delegated to AppUtils; the list is reloaded only when a
                // "clearRecord" EventBean reaches onChangeEvent.
                AppUtils.clearRecords(Long.valueOf(useriId), loginToken);
                mRecordAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Sticky delivery means an event posted before this activity registered still arrives, and
     * main-thread delivery lets the handler touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onChangeEvent(EventBean bean) {
        if (bean.getMsg().equals("clearRecord")) {
            data.clear();
            page = 1;
            mPresenter.recordP(Long.valueOf(useriId), loginToken, page, count);
            mRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void recordSuccess(GetRecords recordEntity) {
        // Code 0 means success; any other code only shows the server message.
        if (recordEntity.getCode() == 0) {
            if (recordEntity.getData() == null || recordEntity.getData().getResult() == null) {
                emptyView.setText("空空如也");
                emptyView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                clearRecord.setVisibility(View.GONE);
                Toast.makeText(this,recordEntity.getMsg(),Toast.LENGTH_SHORT).show();
            } else {
                data = recordEntity.getData().getResult();
                // An empty result on page 1 means there are no records at all; an empty later page
                // falls through to the no-more-data branch below.
                if (page==1&&data.size() == 0) {
                    emptyView.setText("空空如也");
                    emptyView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    clearRecord.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    clearRecord.setVisibility(View.VISIBLE);
                    if (mRecordAdapter != null) {
                        // isRefresh true means a load-more response: an empty page ends paging
                        // through setNoMoreData, otherwise its items are appended. False means a
                        // pull-to-refresh, whose page replaces the list.
                        if (isRefresh) {
                            if (data.size()<1){
                                Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                refreshLayout.setNoMoreData(true);
                            }else {
                                mRecordAdapter.loadMore(data);
                            }
                        }else {
                            mRecordAdapter.refresh(data);
                        }
                    } else {
                        // The first successful non-empty load creates the adapter, whatever
                        // isRefresh holds.
                        mRecordAdapter = new RecordAdapter(data, this);
                        mRecyclerView.setAdapter(mRecordAdapter);
                    }
                }
            }
        }else {
            ToastUtils.show(recordEntity.getMsg());
        }
        // Both indicators are finished on every response, so neither spinner stays active
        // whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void recordFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Example: a load-more from page 2 to 3 fails, so page returns to 2 and the next load-more
        // asks for page 3 again; a failed refresh leaves page at 1.
        if (isRefresh && page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public Context getContextObject() {
        // Returns the application context, which outlives this activity.
        return getApplicationContext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume.
        EventBus.getDefault().unregister(this);
    }
}
