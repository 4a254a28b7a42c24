/*
 * Shows a paged list of comments that CommentPresenter fetches, inside a pull-to-refresh layout.
 * onCreate binds the views, reads the login token once, attaches the presenter, sets up the
 * adapter and requests page 1. Pull-to-refresh resets page to 1 and isRefresh to true. Load-more
 * increments page before it sends the request. getCommentListSuccess or fail then replaces or
 * extends list according to isRefresh and closes both indicators. A failed load-more steps page
 * back, so the next load-more asks for the same page again.
 */
package com.evvelia.kww.bpart.fragment.my.comment;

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
import com.evvelia.kww.data.source.entity.ShopComment;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;

public class CommentActivity extends BaseActivity implements CommentContract.ICommentView, OnRefreshLoadMoreListener {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.lv_comment)
    ListView lvComment;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tips_view)
    TextView tipsView;
    private CommentPresenter mPresenter;
    /**
     * The adapter draws from this same list, so changes show only after notifyDataSetChanged.
     */
    private ArrayList<ShopComment.DataBean.CommentListBean> list = new ArrayList<>();
    private CommentAdapter adapter;

    private String token;
    /**
     * page holds the page number most recently requested, not the last one loaded.
     */
    private int page = 1;
    private int size = 10;
    /**
     * isRefresh decides whether a successful reply replaces list or is appended to it.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        mainTitle.setText("评论列表");
        // The token is read only here and is sent with every later request from this activity.
        token = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");

        mPresenter = new CommentPresenter(CommentRepository.getInstance(this));
        // The view must be attached before the first request so that replies reach this activity.
        mPresenter.attachView(this);
        setPresenter(mPresenter);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new CommentAdapter(this, list);
        lvComment.setAdapter(adapter);

        // The first load runs with page 1 and isRefresh true, so its result replaces list.
        mPresenter.getCommentListPresenter(token, page, size);

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getCommentListSuccess(ShopComment shopComment) {
        // Only code 0 counts as success. Any other code shows the reply's msg and leaves list
        // untouched.
        if (shopComment.getCode()==0){
            if (isRefresh) {
                // On refresh, a missing or empty comment list hides the ListView and shows
                // tipsView. The previous entries in list are not cleared.
                if (shopComment.getData() != null && shopComment.getData().getCommentList() != null && shopComment.getData().getCommentList().size() > 0) {
                    list.clear();
                    list.addAll(shopComment.getData().getCommentList());
                    lvComment.setVisibility(View.VISIBLE);
                    tipsView.setVisibility(View.GONE);
                } else {
                    lvComment.setVisibility(View.GONE);
                    tipsView.setVisibility(View.VISIBLE);
                }
            } else {
                if (shopComment.getData() != null && shopComment.getData().getCommentList() != null && shopComment.getData().getCommentList().size() > 0) {
                    list.addAll(shopComment.getData().getCommentList());
                } else {
                    // An empty page during load-more stops further loading. page keeps its
                    // incremented value.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            adapter.notifyDataSetChanged();
        }else {
            ToastUtils.show(shopComment.getMsg());
            // For example, if load-more for page 3 gets a non-zero code, page drops back to 2 and
            // the next load-more asks for 3 again. A refresh keeps page at 1.
            if (!isRefresh && page > 1) {
                page--;
            }
        }

        // Both indicators are closed whichever action started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void fail(String errorInfo) {
        ToastUtils.show(errorInfo);
        if (!isRefresh && page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the reply arrives. The error paths undo this.
        isRefresh = false;
        page++;
        mPresenter.getCommentListPresenter(token, page, size);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        mPresenter.getCommentListPresenter(token, page, size);
    }

    /**
     * Left empty. The presenter is held in mPresenter, which onCreate sets.
     */
    @Override
    public void setPresenter(CommentContract.ICommentPresenter presenter) {

    }

}
