/*
 * Shows the signed-in user's collected products in a paged list that can be pulled to reload or
 * scrolled to load more. The activity builds a CollectPersenter over CollectRepository and
 * attaches itself as the view. It calls collectP with the stored login token, the page, the page
 * size and a create_time descending order, and results arrive through collectSuccess or
 * collectFail. The page, count and isRefresh fields are shared between the listeners and these
 * callbacks, so each response is read using the values set by the last request sent.
 */
package com.evvelia.kww.fragment.my.collect;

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
import com.evvelia.kww.adapter.CollectAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.Collect;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.SpaceItemDecoration;

import java.util.List;

public class CollectActivity extends BaseActivity implements CollectContract.ICollectView{

    @BindView(R.id.collect_return)
    ImageView collectReturn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_collect_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tips)
    TextView tipsView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private CollectAdapter mCollectAdapter;
    private CollectPersenter mPresenter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Zero-based page index sent with every request; load-more raises it by one, while
     * pull-to-refresh and onResume reset it to 0.
     */
    private int page = 0;
    /**
     * Page size for every request, set back to 10 on each pull-to-refresh.
     */
    private int count = 10;
    /**
     * Holds only the page from the most recent response, not every page loaded; the first
     * successful response also hands it to the new CollectAdapter.
     */
    private List<Collect.DataBean.ProductListBean> productList;
    private String loginToken;
    /**
     * True only for a load-more request: collectSuccess then appends the page instead of replacing
     * the items, and collectFail steps page back.
     */
    boolean isRefresh = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_my_collect);
        ButterKnife.bind(this);
        // The presenter is attached here, before onResume sends the first collectP call.
        mPresenter = new CollectPersenter(CollectRepository.getInstance(this));
        mPresenter.attachView(this);
        // Read once when the activity is created; every later request in this activity reuses this
        // value.
        loginToken  = SharePreferenceUtils.getFromGlobaSP(this,"loginToken");
        setPresenter(mPresenter);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (NetUtil.isNetConnected(this)){
            // Empties the list from the last response and notifies the adapter before the reload,
            // so the old items are not shown while page 0 is fetched.
            if (productList != null){
                productList.clear();
                if (mCollectAdapter != null){
                    mCollectAdapter.notifyDataSetChanged();
                }
            }
            // Reloads from page 0 with the list sorted by create_time, newest first.
            page = 0;
            isRefresh = false;
            mPresenter.collectP(loginToken, page, count, "create_time", "desc");
        }else {
            removeLoadingPage();
            // The offline tip replaces the list only when nothing is loaded yet; otherwise the
            // earlier items stay on screen and only the toast appears.
            if (productList == null || productList.size() == 0){
                tipsView.setText("网络不可用");
                tipsView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
            Toast.makeText(this, "网络异常，请检查手机网络！", Toast.LENGTH_SHORT).show();
        }

    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(this);
        collectReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(40));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 0 in replace mode; when offline no callback
                // will arrive, so the refresh indicator is closed here.
                isRefresh = false;
                page = 0;
                count = 10;
                if (NetUtil.isNetConnected(CollectActivity.this)) {
                    mPresenter.collectP(loginToken, page, count, "create_time", "desc");
                } else {
                    removeLoadingPage();
                    Toast.makeText(CollectActivity.this, "网络异常，请检查手机网络！", Toast.LENGTH_SHORT).show();
                    refreshLayout.finishRefresh();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before the request, so page 2 becomes 3; if the request fails,
                // collectFail moves it back to 2 and the next load-more asks for 3 again.
                isRefresh = true;
                page += 1;
                mPresenter.collectP(loginToken, page, count, "create_time", "desc");
            }
        });
    }

    @Override
    public void collectSuccess(Collect collect) {
        // A null response, null data or a null product list is shown the same way as an empty
        // result.
        if (collect != null && collect.getData() != null && collect.getData().getProductList() != null){
            productList = collect.getData().getProductList();
            // The empty tip is shown only for an empty first page; an empty later page goes to the
            // load-more branch below, which shows a no-more-data toast and stops further
            // load-more.
            if (page == 0 && productList.size() == 0){
                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText("空空如也");
                mRecyclerView.setVisibility(View.GONE);
            }else {
                tipsView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // Once the adapter exists, the mode decides between appending the page (load-more)
                // and replacing the shown items (refresh or resume).
                if (mCollectAdapter != null){
                    if (isRefresh){
                        if (productList.size() < 1){
                            Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
                            refreshLayout.setNoMoreData(true);
                        }else {
                            mCollectAdapter.loadMore(productList);
                        }
                    }else {
                        mCollectAdapter.refresh(productList);
                    }
                }else {
                    // The first successful response creates the adapter from this page, whichever
                    // mode sent the request.
                    mCollectAdapter = new CollectAdapter(productList, this);
                    mRecyclerView.setAdapter(mCollectAdapter);
                    mCollectAdapter.notifyDataSetChanged();
                }
            }
            if (mCollectAdapter != null){
                mCollectAdapter.notifyDataSetChanged();
            }
        }else {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setText("空空如也");
            mRecyclerView.setVisibility(View.GONE);
        }
        // Both indicators are closed after every response, so this method does not need to know
        // whether a refresh or a load-more started it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void collectFail(String msg) {
        // Only a failed load-more moves page back; a failed reload leaves it at 0.
        if (isRefresh && page > 0){
            page -= 1;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void setPresenter(CollectContract.ICollectPresenter presenter) {
    }

    @Override
    public Context getContextObject() {
        // Returns the application context rather than the activity itself.
        return getApplicationContext();
    }
}
