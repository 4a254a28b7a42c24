/*
 * Shows a paged list of message notices fetched from the remote service. Pull-to-refresh reloads
 * page one, and load-more appends the next page. The fields page and isRefresh carry paging state
 * between the listeners and getMessageList: each request reads them, and a failed load-more steps
 * page back. setData merges each response into the list the adapter shares and toggles the no-data
 * page. On refresh it also records the first item's createTime under "lastCheckTime" in shared
 * preferences. Every request is tracked in one CompositeDisposable that onDestroy disposes.
 */
package com.evvelia.kww.chat.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.adapter.MessageNoticeAdapter;
import com.evvelia.kww.bpart.bean.MessageNoticeEntity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 消息通知列表
 */

public class MessageNoticeActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout backLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networkErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadNetworkBtn;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_line)
    View viewLine;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.main_title)
    TextView titleTv;
    Unbinder unbinder;
    private MessageNoticeAdapter messageAdapter;
    /**
     * The adapter is given this same list instance, so the list is only cleared or appended to in
     * place, never replaced.
     */
    private List<MessageNoticeEntity.DataBean.MessageDataBean> messageDataBeanList = new ArrayList<>();
    private WARetrofitService mRemoteService;
    private CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * One-based page index. A refresh always reloads page one.
     */
    private int page=1;
    private int size=10;
    /**
     * True when a load replaces the list and false when it appends. The error paths also read it
     * to decide whether to undo the page step.
     */
    private boolean isRefresh=true;
    /**
     * Read once here. setData compares against this copy, not a fresh read of preferences.
     */
    private String lastCheckTime;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice_layout);
        unbinder= ButterKnife.bind(this);
        viewLine.setVisibility(View.GONE);
        titleTv.setText("示例应用");
        lastCheckTime = SharePreferenceUtils.getFromGlobalSp(this, "lastCheckTime", "");
        messageAdapter = new MessageNoticeAdapter(this,messageDataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(messageAdapter);
        messageAdapter.notifyDataSetChanged();
        initListener();
        // With no connection at startup nothing is requested. The reload button on the error page
        // then starts the first load.
        if(NetUtil.isNetConnected(this)) {
            networkErrorLayout.setVisibility(View.GONE);
            showLoadingPage(1);
            getMessageList();
        }else{
            networkErrorLayout.setVisibility(View.VISIBLE);
            Toast.makeText(this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
        }
    }
    private void initListener() {
        reloadNetworkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetConnected(MessageNoticeActivity.this)) {
                    networkErrorLayout.setVisibility(View.GONE);
                    showLoadingPage(1);
                    // A failed load-more stepped page back, so the retry asks for that page again.
                    if (!isRefresh) {
                        // Example: load-more raises page from 1 to 2 and the request fails, so
                        // page drops back to 1 while isRefresh stays false. This increment returns
                        // page to 2 before the retry.
                        page++;
                    }
                    getMessageList();
                } else {
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(MessageNoticeActivity.this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (NetUtil.isNetConnected(MessageNoticeActivity.this)) {
                    // Resetting to page one in refresh mode makes setData replace the list instead
                    // of appending to it.
                    page = 1;
                    isRefresh = true;
                    showLoadingPage(1);
                    getMessageList();
                }else {
                    Toast.makeText(MessageNoticeActivity.this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // There is no connectivity check here. A failed request ends in onError, which
                // undoes this increment.
                page++;
                isRefresh=false;
                getMessageList();
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void getMessageList() {
        mRemoteService = HttpUtlis.getService();
        mRemoteService
                .getMessageList(page,size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageNoticeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request's disposable is kept so onDestroy can cancel loads still in
                        // flight.
                        mDisposables.add(d);

                    }

                    @Override
                    public void onNext(MessageNoticeEntity entity) {
                        // Code 0 is success. Any other code is handled like a failure: the error
                        // page is shown, the page step is undone, both indicators stop and the
                        // server's message is toasted. In both branches onComplete, which follows
                        // onNext, removes the loading page.
                        if (entity.getCode() == 0) {
                            if (networkErrorLayout != null) {
                                networkErrorLayout.setVisibility(View.GONE);
                            }
                            setData(entity);
                        } else {
                            if (networkErrorLayout != null) {
                                networkErrorLayout.setVisibility(View.VISIBLE);
                            }
                            if (!isRefresh) {
                                page--;
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            ToastUtils.show(entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The page rollback matches the non-zero-code path. The loading page is
                        // removed here because onComplete does not run after onError.
                        if (!isRefresh) {
                            page--;
                        }
                        removeLoadingPage();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (networkErrorLayout != null) {
                            networkErrorLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onComplete() {
                        removeLoadingPage();
                    }
                });
    }

    /**
     * A refresh that returns items saves the first item's createTime, hides the no-data page and
     * replaces the list. A refresh with a null or empty list shows the no-data page. A load-more
     * hides the no-data page and appends whatever came back, possibly nothing. Null data skips all
     * of this.
     */
    private void setData(MessageNoticeEntity entity) {
        if (entity.getData() != null) {
            if (isRefresh) {
                if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                    // The preference is written when nothing was stored yet or when the value
                    // differs. For example, stored "1000" and a first item with createTime 1000
                    // writes nothing.
                    if (TextUtils.isEmpty(lastCheckTime)) {
                        SharePreferenceUtils.saveToGlobalSp(this, "lastCheckTime", "" + entity.getData().getList().get(0).getCreateTime());
                    } else {
                        if (!lastCheckTime.equals("" + entity.getData().getList().get(0).getCreateTime())) {
                            SharePreferenceUtils.saveToGlobalSp(this, "lastCheckTime", "" + entity.getData().getList().get(0).getCreateTime());
                        }
                    }
                    if (noDataLayout != null) {
                        noDataLayout.setVisibility(View.GONE);
                    }
                    messageDataBeanList.clear();
                    messageDataBeanList.addAll(entity.getData().getList());
                } else {
                    if (noDataLayout != null) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (noDataLayout != null) {
                    noDataLayout.setVisibility(View.GONE);
                }
                if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                    messageDataBeanList.addAll(entity.getData().getList());
                }
            }
        }
        // Runs even when data is null, so after every code-0 response the adapter is notified and
        // both the refresh and load-more indicators stop.
        messageAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing before unbinding stops pending callbacks from reaching views that unbind is
        // about to clear.
        mDisposables.dispose();
        unbinder.unbind();
    }
}
