/*
 * Shows a pull-to-refresh list of price records fetched with the stored login token, ten per page.
 * Each refresh or load-more first sets page and isRefresh, then getMyFinalPrice requests that page
 * through Retrofit and RxJava. setData then either replaces or appends to the list the adapter
 * holds, depending on isRefresh. A failure or a nonzero result code shows the network error layout
 * and turns load-more off, and the reload button retries. Pending requests are held in a
 * CompositeDisposable that is cleared on destroy.
 */
package com.evvelia.kww.fragment.my.historyprice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.FinalPriceEntity;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.finalprice.adapter.FinalPriceAdapter;
import com.evvelia.kww.fragment.my.comment.EventMessage;
import com.evvelia.kww.fragment.my.comment.ShowImageActivity;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 我的历史成交价
 */

public class MyHistoryPriceActivity extends BaseActivity implements FinalPriceAdapter.onClickLisenter
        , OnRefreshLoadMoreListener {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.rv_koubei_list)
    RecyclerView historyPirceRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_nodata_show)
    RelativeLayout rlNoData;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    @BindView(R.id.ll_back)
    LinearLayout llBackLayout;
    /**
     * page is 1-based: onRefresh resets it to 1 and onLoadMore increments it before the request,
     * so after the first load the second load-more asks for page 3 with size 10.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Read once in onCreate from the global shared preferences, empty when no token was saved; it
     * is the first argument of every list request.
     */
    private String loginId;
    /**
     * Set by onRefresh and onLoadMore before the request and read by setData when the response
     * arrives, where it chooses replace over append; it starts true so the first load replaces.
     */
    private boolean isRefresh = true;
    private FinalPriceAdapter finalPriceAdapter;
    /**
     * The adapter holds this same list instance, so setData changes it in place and then notifies
     * the adapter instead of handing over a new list.
     */
    private ArrayList<FinalPriceEntity.DataBean.CarFinalPriceBean> finalPriceBeanList = new ArrayList<>();
    /**
     * Receives each request's Disposable in onSubscribe; clearing it in onDestroy disposes any
     * request still running, so its callbacks do not reach views after the activity is gone.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_history_price_layout);
        ButterKnife.bind(this);
        loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        initViews();
    }

    private void initViews() {
        mainTitle.setText("我的成交价");
        titleLine.setVisibility(View.GONE);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        historyPirceRv.setLayoutManager(new LinearLayoutManager(this));
        finalPriceAdapter = new FinalPriceAdapter(this, finalPriceBeanList, 0);
        finalPriceAdapter.setOnClickLisenter(this);
        historyPirceRv.setAdapter(finalPriceAdapter);
        // The first page is requested only when a connection is present; otherwise the error
        // layout is shown and nothing loads until the reload button finds a connection.
        if (NetUtil.isNetConnected(this)) {
            networtErrorLayout.setVisibility(View.GONE);
            showLoadingPage(1);
            getMyFinalPrice();
        } else {
            networtErrorLayout.setVisibility(View.VISIBLE);
            Toast.makeText(this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
        }
        llBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyHistoryPriceActivity.this.finish();
            }
        });
        // Reload reuses the current page and isRefresh values. After a failed load-more it asks
        // for that same page again, so load-more stays off until a page arrives.
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetConnected(MyHistoryPriceActivity.this)) {
                    networtErrorLayout.setVisibility(View.GONE);
                    showLoadingPage(1);
                    getMyFinalPrice();
                } else {
                    networtErrorLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(MyHistoryPriceActivity.this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getMyFinalPrice() {
        // A new Retrofit client and service are built for every request, with Gson parsing the
        // body and the result returned as an RxJava Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        WARetrofitService rs = retrofit.create(WARetrofitService.class);
        Observable<FinalPriceEntity> httpResultObservable = rs.getMyFinalPrice(loginId, page, size);
        //新建观察者 Observer
        Observer<FinalPriceEntity> finalPriceObserver = new Observer<FinalPriceEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                System.out.println("开始请求");
            }

            @Override
            public void onNext(FinalPriceEntity value) {
                // Result code 0 counts as success. Any other code is handled like a failure: the
                // error layout is shown, the server message appears as a toast, both indicators
                // stop, and load-more is disabled.
                if (value.getCode() == 0) {
                    setData(value);
                } else {
                    networtErrorLayout.setVisibility(View.VISIBLE);
                    ToastUtils.show(value.getMsg());
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    refreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("失败");
                removeLoadingPage();
                networtErrorLayout.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(false);

            }

            @Override
            public void onComplete() {
                System.out.println("请求结束");
                removeLoadingPage();

            }
        };
        // The request runs on the IO scheduler and the callbacks run on the main thread, which the
        // view updates in the observer require.
        httpResultObservable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(finalPriceObserver);


    }

    private void setData(FinalPriceEntity dataEntity) {
        if (dataEntity != null && dataEntity.getCode() == 0) {
            networtErrorLayout.setVisibility(View.GONE);
            // On a refresh, a non-empty page replaces the whole list and hides the no-data view,
            // while an empty or null page shows the no-data view instead.
            if (isRefresh) {
                if (dataEntity.getData().getFinalPriceList() != null && dataEntity.getData().getFinalPriceList().size() > 0) {
                    finalPriceBeanList.clear();
                    finalPriceBeanList.addAll(dataEntity.getData().getFinalPriceList());
                    finalPriceAdapter.notifyDataSetChanged();
                    rlNoData.setVisibility(View.GONE);
                } else {
                    rlNoData.setVisibility(View.VISIBLE);
                }
            } else {
                // On load-more, a non-empty page is appended and an empty page leaves the list
                // unchanged.
                if (dataEntity.getData().getFinalPriceList() != null && dataEntity.getData().getFinalPriceList().size() > 0) {
                    finalPriceBeanList.addAll(dataEntity.getData().getFinalPriceList());
                    finalPriceAdapter.notifyDataSetChanged();
                }
            }
            // Both indicators are stopped whichever one started the request, and load-more is
            // switched back on after any successful response, including an empty page.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(true);

        } else {
            networtErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickLisenter(String pos) {
        // Wraps the clicked value in a one-item list and posts it as a sticky event, so it stays
        // available to a subscriber that registers after ShowImageActivity starts; the same value
        // also goes into the intent under data.
        ArrayList mDatas = new ArrayList();
        mDatas.add(pos);
        EventBus.getDefault().postSticky(new EventMessage(2, mDatas));
        Intent intent = new Intent(this, ShowImageActivity.class);
        intent.putExtra("data", pos);
        intent.putExtra("id", 0);
        startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        ++page;
        getMyFinalPrice();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 with isRefresh true makes setData replace the list, dropping any
        // pages that load-more appended.
        isRefresh = true;
        page = 1;
        getMyFinalPrice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        EventBus.getDefault().unregister(this);
    }
}
