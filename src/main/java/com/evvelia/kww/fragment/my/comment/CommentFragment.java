/*
 * Paged list of the user's comments with pull-to-refresh, load-more and delete. onCreateView binds
 * the views, reads the login token from shared preferences and attaches a presenter, and each
 * onResume reloads page 1. The page, isRefresh and loadMoreFailed fields decide whether
 * commentSuccess replaces or appends to commentList, which the adapter displays directly. A delete
 * goes through a confirm dialog, and a successful delete clears the list and reloads from page 1.
 * The no-data and network-error layouts are switched around the list according to connectivity and
 * results.
 */
package com.evvelia.kww.fragment.my.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.CommentAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.data.source.entity.CommentEntity;
import com.evvelia.kww.data.source.entity.DeleteComment;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CommentFragment extends BaseFragment implements CommentContract.ICommentView {
    @BindView(R.id.main_collect_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private Unbinder unbinder;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    @BindView(R.id.layout_nodata_page_type_tv)
    TextView tipTypeTv;
    private CommentAdapter mCommentAdapter;
    private CommentPersenter commentPersenter;
    private String loginToken;
    /**
     * The adapter shares this list by reference. It is only changed in place, each change followed
     * by notifyDataSetChanged, and never reassigned.
     */
    private List<CommentEntity.DataBean.CommentListBean> commentList = new ArrayList<>();
    private List<CommentEntity.DataBean.CommentListBean> data=new ArrayList<>();
    /**
     * 1-based page index sent with each request; count is the page size.
     */
    private int page = 1;
    private int count = 10;
    /**
     * Set before each request. True means the next success replaces the list; false means it
     * appends.
     */
    private boolean isRefresh = true;
    /**
     * True when the last load-more failed, so the next pull-up asks for the same page again.
     */
    private boolean loadMoreFailed;
    private int pos;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_comment_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read once per view creation; every request uses this copy.
        loginToken = SharePreferenceUtils.getFromGlobaSP(getContext(), "loginToken");
        commentPersenter = new CommentPersenter(CommentRepository.getInstance(getContext()));
        commentPersenter.attachView(this);
        setPresenter(commentPersenter);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts from page 1 in replace mode, so returning to the screen drops any
        // pages loaded before.
        page = 1;
        isRefresh = true;
        if (NetUtil.isNetConnected(getContext())) {
            commentPersenter.commentP(loginToken, 0, page, count);
            noDataLayout.setVisibility(View.GONE);
            networtErrorLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            removeLoadingPage();
            noDataLayout.setVisibility(View.GONE);
            networtErrorLayout.setVisibility(View.VISIBLE);
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }

    private void initView() {
        tipTypeTv.setText("暂无评价");

        mCommentAdapter = new CommentAdapter(commentList, getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mCommentAdapter);
       // A row click passes the comment id to a confirm dialog rather than deleting at once.
       mCommentAdapter.onItemClickLisenter(new CommentAdapter.onItemClickLisenter() {
           @Override
           public void onItemClickLisenter(int position, long id) {
               showNormalDialog(id);
               pos=position;

           }
       });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                if (NetUtil.isNetConnected(getContext())) {
                    noDataLayout.setVisibility(View.GONE);
                    networtErrorLayout.setVisibility(View.GONE);
                    commentPersenter.commentP(loginToken, 0, page, count);
                } else {
                    removeLoadingPage();
                    noDataLayout.setVisibility(View.GONE);

                    networtErrorLayout.setVisibility(View.VISIBLE);
                    // No request is sent, so no callback will end the refresh; the spinner is
                    // stopped here instead.
                    refreshLayout.finishRefresh();

                    ToastUtils.show("似乎已断开与互联网的连接。");

                }

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // After a failed load-more the page stays put so the same page is asked for again.
                // For example, with pages 1 and 2 loaded and page 3 failing, the next pull-up
                // requests 3 again, not 4.
                if (!loadMoreFailed) {
                    page = page +1;
                }
                commentPersenter.commentP(loginToken, 0, page, count);
            }
        });
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetConnected(getContext())) {
                    // Reuses the current page and isRefresh, so the retry repeats whichever kind
                    // of request last ran.
                    commentPersenter.commentP(loginToken, 0, page, count);
                    noDataLayout.setVisibility(View.GONE);
                    networtErrorLayout.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    removeLoadingPage();
                    noDataLayout.setVisibility(View.GONE);

                    networtErrorLayout.setVisibility(View.VISIBLE);
                    ToastUtils.show("似乎已断开与互联网的连接。");

                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(CommentContract.ICommentPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void commentSuccess(CommentEntity commentEntity) {
        // unbind in onDestroyView nulls the bound views, so a response arriving after that is
        // ignored.
        if (refreshLayout == null) {
            return;
        }
        // Any success clears the retry flag, so the next load-more moves on to the next page.
        loadMoreFailed = false;
        if (commentEntity != null) {
            if (commentEntity.getData() !=null) {
                if (isRefresh) {
                    // Refresh clears the list first. An empty or missing list then shows the
                    // no-data layout in place of the list.
                    commentList.clear();

                    if (commentEntity.getData().getCommentList() !=null &&commentEntity.getData().getCommentList().size()>0) {

                        mRecyclerView.setVisibility(View.VISIBLE);

                        noDataLayout.setVisibility(View.GONE);

                        commentList.addAll(commentEntity.getData().getCommentList());
                    }else {

                        mRecyclerView.setVisibility(View.GONE);

                        noDataLayout.setVisibility(View.VISIBLE);


                    }
                } else {

                    // In append mode an empty page adds nothing and leaves the list visible, while
                    // page has already moved forward.
                    if (commentEntity.getData().getCommentList() != null &&commentEntity.getData().getCommentList().size() > 0) {

                        commentList.addAll(commentEntity.getData().getCommentList());
                    }

                }

             mCommentAdapter.notifyDataSetChanged();

            } else {

                // A response without data is shown the same way as a network error.
                noDataLayout.setVisibility(View.GONE);

                networtErrorLayout.setVisibility(View.VISIBLE);

            }
        }

        // Both indicators are stopped whichever mode ran, including when commentEntity is null.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void deleteCommentSuccess(DeleteComment deleteComment) {

        // Only code 0 counts as deleted. Any other code leaves the list as it is and shows
        // nothing.
        if (deleteComment.getCode()==0){
            if ( commentList!=null){
                // Clearing before the reload keeps the deleted row off screen while page 1 is
                // fetched.
                commentList.clear();
                mCommentAdapter.notifyDataSetChanged();
            }
            isRefresh = true;
            page = 1;
            commentPersenter.commentP(loginToken, 0, page, count);

        }



    }

    @Override
    public void commentFail(String s) {
        if (refreshLayout == null) {
            return;
        }

        // The error layout shows on every failure, load-more included. The toast is added only
        // when the device is offline.
        noDataLayout.setVisibility(View.GONE);

        networtErrorLayout.setVisibility(View.VISIBLE);
        if (!NetUtil.isNetConnected(getContext())){
            ToastUtils.show("似乎已断开与互联网的连接。");

        }
        // Only a failed load-more sets the retry flag. A failed refresh clears it, since page is
        // already 1.
        loadMoreFailed = !isRefresh;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void showNormalDialog(long id){
        AlertDialog.Builder normalDialog = new android.support.v7.app.AlertDialog.Builder(getContext());
        normalDialog.setTitle("提示");
        normalDialog.setMessage("是否删除？");
        normalDialog.setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                            // The list is not changed here. It is reloaded from page 1 in
                            // deleteCommentSuccess once the server returns code 0.
                            commentPersenter.deleteCommentP(id);
                            mCommentAdapter.notifyDataSetChanged();
                    }
                });
        normalDialog.setNegativeButton("否",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                    }
                });
        normalDialog.show();
    }
}
