/*
 * Shows a paged list of comments for one sale, whose id comes from the "saleId" intent extra.
 * onCreate builds a presenter over the repository, attaches itself as the view and requests page
 * 1. Pull-to-refresh and load-more send the same presenter request. Replies come back through
 * getCommentListBySaleSuccess or fail. Both read the shared page and isRefresh fields to decide
 * whether to replace or append rows and how to end the refresh layout's animations.
 */
package com.evvelia.kww.chat.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.adapter.CommentAdapter;
import com.evvelia.kww.chat.activity.commentsale.CommentSaleContract;
import com.evvelia.kww.chat.activity.commentsale.CommentSalePresenter;
import com.evvelia.kww.chat.activity.commentsale.CommentSaleRespository;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.ShopComment;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;

public class SaleCommentListActivity extends BaseActivity implements CommentSaleContract.ICommentSaleView,
        OnRefreshLoadMoreListener {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.lv_comment)
    ListView lvComment;
    @BindView(R.id.tips_view)
    TextView tipsView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter shares this list by reference, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private ArrayList<ShopComment.DataBean.CommentListBean> list = new ArrayList<>();
    private CommentAdapter adapter;
    private CommentSalePresenter mPresenter;
    private String saleId;
    /**
     * Page numbers start at one. size is the page length sent with every request.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Tells the callbacks which gesture started the pending request. It is true for the first load
     * and for refresh, and false for load-more.
     */
    private boolean isRefresh = true;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        mainTitle.setText("评论列表");
        // The view must be attached before the first request, because the presenter drops results
        // while no view is attached.
        mPresenter  = new CommentSalePresenter(CommentSaleRespository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        saleId = getIntent().getStringExtra("saleId");
        refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new CommentAdapter(this, list);
        lvComment.setAdapter(adapter);
        // The first load runs with isRefresh true, so its result is handled like a refresh,
        // including showing tipsView when the page is empty.
        mPresenter.getCommentListBySalePresenter(saleId, page, size);
    }
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void setPresenter(CommentSaleContract.ICommentSalePresenter presenter) {

    }

    @Override
    public void getCommentListBySaleSuccess(ShopComment shopComment) {
        // A nonzero code leaves the rows alone and only toasts the server message. Either branch
        // still ends both animations below.
        if (shopComment.getCode() == 0){
            if (isRefresh){
                // Only a non-empty page replaces the rows. Null data, a null list or a zero-size
                // list hides the ListView and shows tipsView instead.
                if (shopComment.getData() != null && shopComment.getData().getCommentList() != null && shopComment.getData().getCommentList().size() > 0){
                    //刷新产生的新数据
                    list.clear();
                    list.addAll(shopComment.getData().getCommentList());
                    lvComment.setVisibility(View.VISIBLE);
                    tipsView.setVisibility(View.GONE);
                }else{
                    lvComment.setVisibility(View.GONE);
                    tipsView.setVisibility(View.VISIBLE);
                }
            }else{
                if (shopComment.getData() != null && shopComment.getData().getCommentList() != null && shopComment.getData().getCommentList().size() > 0){
                    list.addAll(shopComment.getData().getCommentList());
                }else{
                    // An empty load-more page is taken as the end of the data, and the layout
                    // stops offering further load-more.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            adapter.notifyDataSetChanged();
        }else{
            ToastUtils.show(shopComment.getMsg());
        }
        refreshLayout.finishRefresh();//结束刷新
        refreshLayout.finishLoadMore();
    }

    @Override
    public void saveSaleCommentSuccess(BaseBean bean) {

    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
        // Example: load-more raised page from 2 to 3 and the request failed. page drops back to 2,
        // so the next load-more asks for page 3 again. After a failed refresh page stays at 1.
        if (!isRefresh && page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // page moves forward before the request is sent, and fail undoes the step if the request
        // fails.
        page++;
        mPresenter.getCommentListBySalePresenter(saleId, page, size);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // Resetting page to 1 restarts paging, and the success handler then replaces the rows
        // instead of appending to them.
        page = 1;
        mPresenter.getCommentListBySalePresenter(saleId, page, size);
    }
}
