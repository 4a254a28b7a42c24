/*
 * Shows one comment with its replies. The header comes from intent extras, and the reply list is
 * loaded page by page through CommentDetailPresenter, which answers via getCommentDetailSuccess,
 * addCommentSuccess or fail. The fields page and isRefresh are state shared across these
 * callbacks: onRefresh and a successful reply reset to page 1 and replace the list, onLoadMore
 * advances the page and appends, and fail undoes that advance. Replies are typed in a bottom-sheet
 * dialog and sent with addCommentPresenter.
 */
package com.evvelia.kww.fragment.home.information;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.widget.EaseImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.fragment.home.adapter.CommentDetailAdapter;
import com.evvelia.kww.fragment.home.information.bean.CommentDetailBean;
import com.evvelia.kww.fragment.home.information.commentdetail.CommentDetailContract;
import com.evvelia.kww.fragment.home.information.commentdetail.CommentDetailPresenter;
import com.evvelia.kww.fragment.home.information.commentdetail.CommentDetailRepository;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.LinearDividerDecoration;

import java.util.ArrayList;

public class CommentDetailActivity extends BaseActivity implements CommentDetailContract.ICommentDetailView, CommentDetailAdapter.onItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.elv_comment_detail)
    RecyclerView elvCommentDetail;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.eiv_head)
    EaseImageView eivHead;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.btn_reply)
    TextView btnReply;
    @BindView(R.id.bottom_view)
    RelativeLayout bottomView;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The same list instance is handed to the adapter, so changes made here show up only after
     * notifyDataSetChanged.
     */
    private ArrayList<CommentDetailBean.DataBean.CommentListBean> list = new ArrayList<>();
    private CommentDetailAdapter mAdapter;
    /**
     * Page numbers are 1-based, and size items are requested per page.
     */
    private int page = 1;
    private int size = 10;
    private CommentDetailPresenter mPresenter;
    /**
     * Chooses replace (true) or append (false) when a page arrives in getCommentDetailSuccess.
     */
    private boolean isRefresh = true;
    private String id;
    private String createUserId, headUrl, name, time, content,newsId;

    /**
     * Sent as the first argument of addCommentPresenter and read from the global preferences under
     * "loginToken".
     */
    private String loginId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        // Must run before any bound field is used below.
        ButterKnife.bind(this);

        loginId = SharePreferenceUtils.getFromGlobalSp(this,"loginToken","");

        elvCommentDetail.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        elvCommentDetail.setLayoutManager(manager);
        elvCommentDetail.addItemDecoration(new LinearDividerDecoration(1, 2));
        mAdapter = new CommentDetailAdapter(this, list);
        elvCommentDetail.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mPresenter = new CommentDetailPresenter(CommentDetailRepository.getInstance(this));
        // The view is attached before the first request, so the presenter's callbacks reach this
        // activity.
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        id = getIntent().getStringExtra("id");
        newsId = getIntent().getStringExtra("newsId");
        createUserId = getIntent().getStringExtra("create_user_id");
        headUrl = getIntent().getStringExtra("headUrl");
        name = getIntent().getStringExtra("name");
        time = getIntent().getStringExtra("time");
        content = getIntent().getStringExtra("content");
        // Assumes the create_user_id extra is present, since equals is called on it. When the
        // comment's author is the current user, the reply button, bottom bar and divider are
        // hidden.
        if (createUserId.equals(SharePreferenceUtils.getFromGlobalSp(this, "userid", ""))) {
            btnReply.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        tvName.setText(name);
        tvTime.setText(CommonUtils.stampToFormatDate(time, "MM-dd HH:mm"));
        tvContent.setText(content);
        Glide.with(getApplicationContext()).load(headUrl).into(eivHead);
        // First page request; the result lands in getCommentDetailSuccess or fail.
        mPresenter.getCommentDetailPresenter(id, page, size);
    }

    /**
     * Replaced on every showReplyDialog call; the send handler dismisses whichever dialog is
     * current.
     */
    private BottomSheetDialog dialog;

    @OnClick({R.id.ll_back, R.id.btn_reply, R.id.ll_add_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_reply:
            case R.id.ll_add_comment:
                // Replying from the header targets the root comment's author, with id passed as
                // both commentId and revertId.
                showReplyDialog(name, newsId, createUserId, id, id);
        }
    }

    private void showReplyDialog(String userName, final String newsId, final String toUid, final String commentId, final String revertId) {
        dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = view.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = view.findViewById(R.id.dialog_comment_bt);
        commentText.setHint("回复 " + userName + " 的评论:");
        dialog.setContentView(view);

        // The bottom-sheet container is the content view's parent only after setContentView, so
        // the behavior must be fetched after that call.
        BottomSheetBehavior from = BottomSheetBehavior.from((View) view.getParent());
        // measure(0, 0) measures with unspecified size in both directions, giving the content's
        // natural height. Using that height as the peek height opens the sheet with the whole
        // input row showing.
        view.measure(0, 0);
        from.setPeekHeight(view.getMeasuredHeight());
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so whitespace-only text counts as empty: a toast is shown and
                // the dialog stays open.
                String content = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    dialog.dismiss();
                    // The dialog closes before the request is sent; the outcome arrives in
                    // addCommentSuccess or fail.
                    mPresenter.addCommentPresenter(loginId,newsId,toUid,commentId,revertId,content);
                } else {
                    ToastUtils.show("回复内容不能为空");
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Button color follows the raw, untrimmed text, so typing only spaces shows the
                // active color even though sending rejects them.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    bt_comment.setBackgroundColor(Color.parseColor("#4076FF"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void setPresenter(CommentDetailContract.ICommentDetailPresenter presenter) {

    }

    @Override
    public void getCommentDetailSuccess(CommentDetailBean data) {
        // With a nonzero code the list is left untouched, but both spinners are still stopped
        // below.
        if (data.getCode() == 0) {
            mainTitle.setText(data.getData().getTotalElements() + "条回复");
            // On refresh, the list is cleared and refilled only when the page has items. On load
            // more, an empty or null page marks no more data. For example, if page 3 comes back
            // empty, page stays 3 and further load-more gestures are blocked until onRefresh or a
            // new reply calls setNoMoreData(false).
            if (!isRefresh || (data.getData().getCommentList() != null && data.getData().getCommentList().size() > 0)) {
                if (isRefresh) {
                    list.clear();
                    if (data.getData().getCommentList() != null)
                        list.addAll(data.getData().getCommentList());
                } else {
                    if (data.getData().getCommentList() == null || data.getData().getCommentList().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        list.addAll(data.getData().getCommentList());
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
        // Both are finished because the request may have come from either gesture.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void addCommentSuccess(BaseBean data) {
        if (data.getCode() == 0) {
            ToastUtils.show("回复成功");
            // Resets the same state as onRefresh, so the new reply appears in a freshly loaded
            // first page with load more enabled again.
            isRefresh = true;
            page = 1;
            refreshLayout.setNoMoreData(false);
            mPresenter.getCommentDetailPresenter(id, page, size);
        }else{
            ToastUtils.show(data.getMsg());
        }
    }

    @Override
    public void fail(String error) {
        ToastUtils.show(error);
        // Only a load-more request advanced page, so it is rolled back only in the Loading state.
        // For example, a failed request for page 2 puts page back to 1, and the next load more
        // asks for page 2 again; a failed refresh leaves page at 1.
        if (refreshLayout.getState() == RefreshState.Loading) {
            page -= 1;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemClick(String name, String toUid, String commentId, String revertId) {
        // The target user and revertId come from the tapped row, while commentId stays this
        // screen's root id.
        showReplyDialog(name, newsId, toUid, id, revertId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // Incremented before the request; fail subtracts one if the load does not succeed.
        page += 1;
        mPresenter.getCommentDetailPresenter(id, page, size);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        // Clears the no-more-data flag left by an earlier empty page, so loading more works again
        // after a refresh.
        refreshLayout.setNoMoreData(false);
        mPresenter.getCommentDetailPresenter(id, page, size);
    }
}
