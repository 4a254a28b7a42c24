/*
 * Screen listing a shop's comments, paged ten at a time through ShopCommentPresenter, with
 * pull-to-refresh and load-more from a SmartRefreshLayout. The shop id comes from the "sId" intent
 * extra as a string; without it the no-data page is shown and no request is sent. Each request
 * first sets page and isLoadMore, and the response handlers read those fields to decide whether to
 * replace or append the list, or to step the page back. Offline starts and failures show the
 * network-error page, whose reload button restarts from page one.
 */
package com.evvelia.kww.fragment.dealer.shopevaluate;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.ShopCommentAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.ShopComment;
import com.evvelia.kww.utils.NetUtil;

import java.util.List;

/**
 * 品牌店评价页面
 */
public class ShopEvaluateActivity extends BaseActivity implements ShopCommentContract.IShopDetailsView {
    @BindView(R.id.shop_comment_toolbar)
    Toolbar shopCommentToolbar;
    @BindView(R.id.shop_comment_return)
    ImageView shopCommentReturn;
    @BindView(R.id.shop_comment_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout nodataLayout;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networkErrorLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadNetworkBtn;
    private ShopCommentPresenter mPresenter;
    //是否为加载更多
    private boolean isLoadMore;
    /**
     * 1-based number of the page last requested. It is incremented before a load-more and
     * decremented when that load returns no data block or fails, so the next load-more asks for
     * the same page again.
     */
    private int page=1;
    /**
     * Page size sent with every request.
     */
    private int count=10;
    private LinearLayoutManager linearLayoutManager;
    private ShopCommentAdapter mShopCommentAdapter;
    /**
     * Comments from the latest response. They go to the adapter's constructor on the first load,
     * then to refresh or loadMore.
     */
    private List<ShopComment.DataBean.CommentListBean> commentList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_dealer_shop_comment);
        ButterKnife.bind(this);
        // The repository is the shared instance. The presenter must be attached before any request
        // because its callbacks call back into this activity.
        mPresenter = new ShopCommentPresenter(ShopCommentRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);

        // Connectivity is checked before the first request. When offline, the loading page is
        // removed and nothing is requested until the reload button is pressed.
        if (NetUtil.isNetConnected(ShopEvaluateActivity.this)) {
            networkErrorLayout.setVisibility(View.GONE);
            if (getIntent().getStringExtra("sId") == null) {
                nodataLayout.setVisibility(View.VISIBLE);
            } else {
                // Long.valueOf throws NumberFormatException for an sId that is not a decimal
                // number, which would end onCreate with an exception.
                mPresenter.shopComentP(page, count, Long.valueOf(getIntent().getStringExtra("sId")));
            }
        } else {
            removeLoadingPage();
            networkErrorLayout.setVisibility(View.VISIBLE);
            Toast.makeText(ShopEvaluateActivity.this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
        }
        // This runs after the first request is sent. The response is delivered through the main
        // thread, which is still inside onCreate, so the listeners and layout manager exist before
        // shopComentSuccess runs.
        initView();
        // Retries from page 1, replacing the list.
        reloadNetworkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetConnected(ShopEvaluateActivity.this)) {
                    networkErrorLayout.setVisibility(View.GONE);
                    if (getIntent().getStringExtra("sId") == null) {
                        nodataLayout.setVisibility(View.VISIBLE);
                    } else {
                        isLoadMore=false;
                        page=1;
                        mPresenter.shopComentP(page, count, Long.valueOf(getIntent().getStringExtra("sId")));
                    }
                } else {
                    removeLoadingPage();
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(ShopEvaluateActivity.this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    private void initView() {
        shopCommentReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The layout manager is in place before the adapter is created in shopComentSuccess.
        linearLayoutManager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        // Both listeners read sId again; an absent sId only finishes the indicator, and Long.valueOf
        // throws NumberFormatException if it is not numeric.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (getIntent().getStringExtra("sId") == null) {
                    refreshLayout.finishRefresh();
                    return;
                }
                isLoadMore=false;
                page=1;
                mPresenter.shopComentP(page, count, Long.valueOf(getIntent().getStringExtra("sId")));
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (getIntent().getStringExtra("sId") == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                isLoadMore=true;
                // Example: after page 1, a load-more requests page 2. If that fails,
                // shopDetailsFail sets page back to 1, so the next load-more asks for page 2
                // again.
                page=page+1;
                mPresenter.shopComentP(page,count, Long.valueOf(getIntent().getStringExtra("sId")));
            }
        });
    }

    @Override
    public Context getContextObject() {
        return getApplicationContext();
    }

    @Override
    public void shopComentSuccess(ShopComment shopComentSuccess) {
        // A response with no data block counts as empty: the no-data page is shown, and a pending
        // load-more is undone by stepping page back.
        if(shopComentSuccess.getData()==null){
            nodataLayout.setVisibility(View.VISIBLE);
            if (isLoadMore){
                page=page-1;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }else{
            commentList = shopComentSuccess.getData().getCommentList();
            // The adapter exists from the first data response on. Later responses replace its
            // items through refresh or append through loadMore, depending on isLoadMore.
            if(mShopCommentAdapter!=null){
                // Only an empty first page hides the list. An empty later page keeps it visible
                // and is treated below as the end of the data.
                if(page == 1 && commentList.size()==0){
                    nodataLayout.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }else{
                    nodataLayout.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    if (isLoadMore){
                        if(commentList.size()<1){
                            Toast.makeText(this,"没有更多数据",Toast.LENGTH_SHORT).show();
                            // Puts the footer into its no-more-data state.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else{
                            mShopCommentAdapter.loadMore(commentList);
                        }
                    }else{
                        mShopCommentAdapter.refresh(commentList);
                    }
                }
            }else{
                // On the first response the adapter is created even for an empty list, so later
                // refreshes can reuse it through refresh().
                if(commentList.size()==0){
                    nodataLayout.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
                mShopCommentAdapter =new ShopCommentAdapter(commentList,ShopEvaluateActivity.this);
                mRecyclerView.setAdapter(mShopCommentAdapter);
            }
            // Both finish calls run here so that whichever indicator started the request, refresh
            // or load-more, is stopped.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
    @Override
    public void shopDetailsFail(String error) {
        Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
        // A failure keeps whatever list is shown but makes the network-error page visible. The
        // reload button there restarts at page 1.
        if (isLoadMore){
            page=page-1;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        networkErrorLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Left empty: this activity uses the presenter it holds in mPresenter.
     */
    @Override
    public void setPresenter(ShopCommentContract.IShopDetailsPresenter presenter) {

    }
}
