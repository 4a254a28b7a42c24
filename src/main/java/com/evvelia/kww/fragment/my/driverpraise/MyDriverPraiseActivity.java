/*
 * Lists the signed-in user's own KouBei entries in a paged RecyclerView with pull-to-refresh and
 * load-more. The fields page and isRefresh are shared across the calls: onRefresh and the reload
 * button reset them to page 1 in replace mode, while onLoadMore switches to append mode and
 * advances the page. getMyDriverPraiseList fetches one page, and setData merges it into the list
 * the adapter shows. A failed fetch undoes the page advance, shows the network-error layout and
 * stops both indicators. Tapping an item with flag 1 opens its detail screen.
 */
package com.evvelia.kww.fragment.my.driverpraise;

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

import com.hyphenate.util.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.KouBeiListEntity;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.koubei.adapter.KouBeiListAdapter;
import com.evvelia.kww.fragment.koubei.detail.KouBeiDetailsActivity;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.LinearDividerDecoration;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyDriverPraiseActivity extends BaseActivity implements KouBeiListAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.rv_koubei_list)
    RecyclerView myPraiseRv;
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
     * page is 1-based and is sent with every request; size is fixed at 10 items per request.
     */
    private int page = 1, size = 10;
    /**
     * Decides whether setData replaces or appends, and whether a failure rolls page back.
     */
    private boolean isRefresh = true;
    private KouBeiListAdapter mListAdapter;
    /**
     * Handed to the adapter in initViews and afterwards only cleared or appended to, never
     * reassigned, followed each time by updateAdapter(1).
     */
    private ArrayList<KouBeiListEntity.DataBean.KoubeilistBean> mKouBeiList = new ArrayList<>();
    private String loginId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_driver_praise_layout);
        ButterKnife.bind(this);
        // The stored login token serves as the user id in the request and is empty when none is
        // saved.
        loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        initViews();
    }

    private void initViews() {
        mainTitle.setText("我的口碑");
        titleLine.setVisibility(View.GONE);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        myPraiseRv.setLayoutManager(new LinearLayoutManager(this));
        myPraiseRv.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 1)));
        mListAdapter = new KouBeiListAdapter(this, mKouBeiList);
        mListAdapter.setOnKouBeiItemClickListener(this);
        myPraiseRv.setAdapter(mListAdapter);

        // With no network at start, no request is made; the error layout and its reload button are
        // the only way forward.
        if (NetUtil.isNetConnected(this)) {
            networtErrorLayout.setVisibility(View.GONE);
            showLoadingPage(1);
            getMyDriverPraiseList();
        } else {
            networtErrorLayout.setVisibility(View.VISIBLE);
            Toast.makeText(this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
        }

        llBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetConnected(MyDriverPraiseActivity.this)) {
                    // Reload resets the state the same way onRefresh does, so the first page
                    // replaces whatever the list held.
                    isRefresh = true;
                    page = 1;
                    networtErrorLayout.setVisibility(View.GONE);
                    showLoadingPage(1);
                    getMyDriverPraiseList();
                } else {
                    networtErrorLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(MyDriverPraiseActivity.this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Builds a new client on each call and reads the current loginId, page and size at call time,
     * so callers must set page and isRefresh first.
     */
    private void getMyDriverPraiseList() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://car.autoportal.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //支持RxJava
                .addConverterFactory(GsonConverterFactory.create())   //Gson解析
                .build();

        WARetrofitService api = retrofit.create(WARetrofitService.class);
        Observable<KouBeiListEntity> observable = api.getMyKouBeiList(loginId, page, size);

        //采用RxJava异步请求数据
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<KouBeiListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println("开始请求");
                    }

                    @Override
                    public void onNext(KouBeiListEntity data) {
                        // On a nonzero code, the server message is shown and load-more is undone;
                        // e.g. page 3 fails, page returns to 2, and the next load-more asks for 3
                        // again.
                        if (data.getCode() == 0) {
                            setData(data);
                        } else {
                            ToastUtils.show(data.getMsg());
                            networtErrorLayout.setVisibility(View.VISIBLE);
                            if (!isRefresh) page--;
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("失败");
                        // A transport error rolls back in the same way; it removes the loading
                        // page itself because onComplete does not follow onError.
                        if (!isRefresh) page--;
                        removeLoadingPage();
                        networtErrorLayout.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("请求结束");
                        // Reached only after a delivered reply, so the loading page started in
                        // initViews or by reload is removed here on that path.
                        removeLoadingPage();
                    }
                });
    }

    private void setData(KouBeiListEntity data) {
        if (data != null) {
            networtErrorLayout.setVisibility(View.GONE);
            // A refresh that returns an empty or null list clears the old entries and shows the
            // no-data view; otherwise the new page replaces the list and hides that view.
            if (isRefresh) {
                if (data.getData().getKoubeilist() == null || data.getData().getKoubeilist().size() <= 0) {
                    mKouBeiList.clear();
                    mListAdapter.updateAdapter(1);
                    rlNoData.setVisibility(View.VISIBLE);
                } else {
                    mKouBeiList.clear();
                    mKouBeiList.addAll(data.getData().getKoubeilist());
                    mListAdapter.updateAdapter(1);
                    rlNoData.setVisibility(View.GONE);
                }
            } else {
                // An empty load-more page appends nothing and keeps the advanced page; e.g. after
                // an empty page 3, the next load-more asks for page 4.
                if (data.getData().getKoubeilist() != null && data.getData().getKoubeilist().size() > 0) {
                    mKouBeiList.addAll(data.getData().getKoubeilist());
                    mListAdapter.updateAdapter(1);
                }
            }
            // Both indicators are stopped whichever gesture started the request, because only one
            // of them is running.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Switches to append mode before the request, since the response handlers read isRefresh
        // to decide between merging and rolling back.
        isRefresh = false;
        page++;
        getMyDriverPraiseList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to page 1 in replace mode, so setData discards the entries loaded so far.
        isRefresh = true;
        page = 1;
        getMyDriverPraiseList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onKouBeiItemClick(String id, int flag) {
        // Only flag 1 opens the detail screen, passing the id as the "id" extra; other flags are
        // ignored.
        if (flag == 1) {
            startActivity(new Intent(this, KouBeiDetailsActivity.class).putExtra("id", id));
        }
    }
}
