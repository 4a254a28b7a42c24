/*
 * Shows a user's sale comments in a pull-to-refresh, paged list and lets the user delete one after
 * confirming a dialog. onCreateView builds the presenter and attaches this fragment as its view.
 * Requests go out through commentP, and answers come back through commentSuccess or commentFail.
 * Those two use isRefresh to decide whether a page replaces commentList, the list the adapter
 * holds, or is appended to it. Refresh, onResume, reload and a delete answer restart at page 1.
 * Load-more moves forward one page at a time. page and loadMoreFailed carry that position between
 * calls. The no-data and network-error layouts are shown or hidden in place of the list according
 * to each answer.
 */
package com.evvelia.kww.fragment.my.comment;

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
import com.evvelia.kww.adapter.SaleCommentAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.data.source.entity.CommentEntity;
import com.evvelia.kww.data.source.entity.DeleteComment;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.LoadingPage;

import java.util.ArrayList;
import java.util.List;

public class SaleCommentListFragment extends BaseFragment implements CommentContract.ICommentView
        ,LoadingPage.OnReloadCallBack {


    private Unbinder unbinder;

   private SaleCommentAdapter mCommentAdapter;
    private CommentPersenter commentPersenter;


    /**
     * page is 1-based. Refresh, reload and onResume reset it to 1; load-more increments it before
     * requesting, unless the last load-more failed.
     */
    private int page = 1;
    /**
     * Number of items asked for per page, sent with each list request.
     */
    private int count = 10;
    /**
     * Tells commentSuccess and commentFail whether the pending answer belongs to a refresh, which
     * replaces the list, or a load-more, which appends to it.
     */
    private boolean isRefresh = true;
    /**
     * True when the last load-more failed, so the next pull-up asks for the same page again.
     */
    private boolean loadMoreFailed;
    private String loginToken;
    /**
     * Adapter position of the item the user last tapped; deleteCommentSuccess removes this index
     * from commentList.
     */
    private int pos;

    /**
     * The same list instance the adapter is built with, so changes made here show after
     * notifyDataSetChanged.
     */
    private List<CommentEntity.DataBean.CommentListBean> commentList = new ArrayList<>();
    private List<CommentEntity.DataBean.CommentListBean> data = new ArrayList<>();
    @BindView(R.id.main_collect_list)
    RecyclerView mRecyclerView;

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


    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void setPresenter(CommentContract.ICommentPresenter iBasePresenter) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.layout_comment_fragment, container, false);
        // Binding must come before initView, which uses the bound views; the Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        // The token is read once per view creation and reused for every request this fragment
        // sends.
        loginToken = SharePreferenceUtils.getFromGlobaSP(getContext(), "loginToken");
       // The presenter is rebuilt with each new view and attached at once, so its callbacks have a
       // view to call.
       commentPersenter = new CommentPersenter(CommentRepository.getInstance(getContext()));
       commentPersenter.attachView(this);
        setPresenter(commentPersenter);

        initView();

        return view;
    }

    private void initView() {

        tipTypeTv.setText("暂无评价");
        mCommentAdapter = new SaleCommentAdapter(commentList,getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mCommentAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-down restarts at page 1 and marks the answer as a replacement for the
                // whole list.
                isRefresh = true;
                page = 1;
                if(NetUtil.isNetConnected(getContext())) {

                    commentPersenter.commentP(loginToken,1,page,count);
                } else{
                    // Offline, no request is sent, so the refresh indicator is finished here
                    // because no answer will arrive to finish it.
                    noDataLayout.setVisibility(View.GONE);
                    refreshlayout.finishRefresh();
                    ToastUtils.show("似乎已断开与互联网的连接。");
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // After a failed load-more the page was already advanced, so it is reused: if page
                // 2 succeeded and page 3 failed, the next pull-up asks for 3 again rather than 4.
                if (!loadMoreFailed) {
                    page += 1;
                }
                commentPersenter.commentP(loginToken,1,page,count);
            }
        });

        // The adapter reports the tapped position and the comment id. The id goes to the
        // confirmation dialog, and the position is kept for removal once the delete succeeds.
        mCommentAdapter.onItemClickLisenter(new SaleCommentAdapter.onItemClickLisenter() {
            @Override
            public void onItemClickLisenter(int i,long id) {
                showNormalDialog(id);
                pos = i;
            }
        });
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reload asks again for the current page without resetting page or isRefresh, so
                // the answer is handled in whatever mode the last request set.
                if(NetUtil.isNetConnected(getContext())) {
                    showLoadingPage(1);
                    commentPersenter.commentP(loginToken,1,page,count);
                    noDataLayout.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }else{
                    networtErrorLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    ToastUtils.show("似乎已断开与互联网的连接。");
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to the foreground rebuilds the list from the first page as a refresh,
        // dropping the position reached by load-more.
        isRefresh = true;
        page = 1;
        if(NetUtil.isNetConnected(getContext())) {
            showLoadingPage(1);

            commentPersenter.commentP(loginToken,1,page,count);
            noDataLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

        }else{
            noDataLayout.setVisibility(View.GONE);
            networtErrorLayout.setVisibility(View.VISIBLE);
            ToastUtils.show("似乎已断开与互联网的连接。");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; callbacks that arrive later see refreshLayout as null and return
        // early.
        unbinder.unbind();
    }

    @Override
    public void commentSuccess(CommentEntity commentEntity) {
        removeLoadingPage();
        // An answer that arrives after onDestroyView finds refreshLayout null and stops before
        // touching any other view.
        if (refreshLayout == null) {
            return;
        }
        // Any successful answer clears the failure flag, so the next pull-up moves on to a new
        // page.
        loadMoreFailed = false;

        if(commentEntity!=null) {
            if (commentEntity.getData() != null) {
                networtErrorLayout.setVisibility(View.GONE);
                if (isRefresh) {

                    // On refresh, a non-empty page replaces the list. An empty one hides the list
                    // and shows the no-data layout but leaves commentList untouched.
                    if (commentEntity.getData().getCommentList() != null && commentEntity.getData().getCommentList().size() > 0) {
                        commentList.clear();
                        commentList.addAll(commentEntity.getData().getCommentList());
                        noDataLayout.setVisibility(View.GONE);
                        if (mRecyclerView != null)
                            mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        if (mRecyclerView != null)
                            mRecyclerView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {

                    if (commentEntity.getData().getCommentList() != null && commentEntity.getData().getCommentList().size() > 0) {
                        commentList.addAll(commentEntity.getData().getCommentList());
                    } else if (page > 1) {
                        page -= 1;
                    }
                }
                mCommentAdapter.notifyDataSetChanged();
            }else {
                noDataLayout.setVisibility(View.GONE);
                networtErrorLayout.setVisibility(View.VISIBLE);
            }
        }else {
            noDataLayout.setVisibility(View.GONE);
            networtErrorLayout.setVisibility(View.VISIBLE);
        }

        // Both indicators are finished regardless of mode, so this code need not know whether a
        // refresh or a load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }

    @Override
    public void deleteCommentSuccess(DeleteComment deleteComment) {
       // Code 0 marks success, and only then is the item at pos removed. Afterwards the list is
       // requested again from the first page, and the answer replaces the list.
       if(deleteComment.getCode()==0){
           commentList.remove(pos);
           mCommentAdapter.notifyDataSetChanged();
       }
        mCommentAdapter.setmCommentList(commentList);
        mCommentAdapter.notifyDataSetChanged();

        isRefresh = true;
        page = 1;
        commentPersenter.commentP(loginToken,1,page,count);
    }

    @Override
    public void commentFail(String msg) {
        if (refreshLayout == null) {
            return;
        }
        // The toast appears only when offline, while the error layout is shown for any failure.
        if(!NetUtil.isNetConnected(getContext())) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
        // Only a failed load-more sets the flag; a failed refresh clears it, since the refresh
        // already put page back to 1.
        loadMoreFailed = !isRefresh;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        noDataLayout.setVisibility(View.GONE);
        networtErrorLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Builds a two-button confirmation dialog. Only the positive button sends the delete, and
     * removal from the list waits for deleteCommentSuccess.
     */
    private void showNormalDialog(long id){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示");
        builder.setMessage("是否删除？");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The id goes to the server, and commentList changes only when the answer arrives.
                commentPersenter.deleteCommentP(id);

                mCommentAdapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void reload() {
        isRefresh = true;
        page = 1;
        commentPersenter.commentP(loginToken,1,page,count);
    }
}
