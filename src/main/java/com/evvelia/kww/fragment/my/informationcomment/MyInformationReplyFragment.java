/*
 * Loads comment entries for the stored login token into a RecyclerView inside a
 * SmartRefreshLayout, one page at a time. It also lets the user delete an entry from a long-press
 * popup or answer one from a bottom-sheet dialog. Each request from onResume, pull-to-refresh, the
 * reload button or a successful delete starts from page 1 with isRefresh true. Load-more clears
 * isRefresh and increments page. getMyInformationCommentSuccess reads that flag to replace or
 * append rows, so page, isRefresh and list are the state every request path shares. Both fields
 * must be set before each request is sent.
 */
package com.evvelia.kww.fragment.my.informationcomment;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.MyInformationCommentAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.InformationCommentBean;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.LinearDividerDecoration;

import java.util.ArrayList;

/**
 * Acts as the view of the comment contract, the adapter's click listener and the refresh layout's
 * listener, so all three route their events into this one fragment.
 */
public class MyInformationReplyFragment extends BaseFragment implements IMyInformationCommentContract.IMyInformationCommentView,
        MyInformationCommentAdapter.onItemViewClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.main_collect_list)
    RecyclerView rvInformationComment;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    @BindView(R.id.layout_nodata_page_type_tv)
    TextView tipTypeTv;
    Unbinder unbinder;

    private MyInformationCommentPresenter mPresenter;
    private MyInformationCommentAdapter mAdapter;

    /**
     * Handed to the adapter at construction. getMyInformationCommentSuccess clears and refills it
     * on a refresh, appends to it on load-more, and then calls notifyDataSetChanged.
     */
    private ArrayList<InformationCommentBean.DataBean.CommentListBean> list = new ArrayList<>();
    private PopupWindow popWindow;
    private View parent;//触发PopupWindow显示的父View，用于提供token
    private BottomSheetDialog dialog;
    /**
     * Read once in initView from the global preference key loginToken, defaulting to an empty
     * string, and sent with each list request and each reply.
     */
    private String loginId;
    /**
     * Only onLoadMore raises it and only fail lowers it; every other request path resets it to 1.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Decides whether the next successful response replaces the list or appends to it.
     */
    private boolean isRefresh = true;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_comment_fragment, container, false);
        // The returned Unbinder is kept so onDestroyView can release the six bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        tipTypeTv.setText("暂无回复");
        loginId = SharePreferenceUtils.getFromGlobalSp(getContext(), "loginToken", "");
        rvInformationComment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvInformationComment.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, 2));

        mAdapter = new MyInformationCommentAdapter(getContext(), list, 0);
        rvInformationComment.setAdapter(mAdapter);
        mAdapter.setOnItemViewClickListener(this);

        // The presenter is built and attached here because onResume, which runs after
        // onCreateView, sends a request through mPresenter straight away.
        mPresenter = new MyInformationCommentPresenter(MyInformationCommentRepository.getInstance(getContext()));
        mPresenter.attachView(this);
        setPresenter(mPresenter);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The connection is checked before any request; when offline, the error page stays
                // up with a toast.
                if (NetUtil.isNetConnected(getContext())) {
                    noDataLayout.setVisibility(View.GONE);
                    networtErrorLayout.setVisibility(View.GONE);
                    rvInformationComment.setVisibility(View.VISIBLE);
                    // Starts again from page 1, as onResume and onRefresh do.
                    page = 1;
                    isRefresh = true;
                    mPresenter.getMyInformationCommentPresenter(loginId, 0, page, size);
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
    public void onResume() {
        super.onResume();
        // Requests the first page again, and the response replaces the shown list.
        page = 1;
        isRefresh = true;
        // Without a connection no request is made, and the error page with its reload button is
        // shown instead.
        if (NetUtil.isNetConnected(getContext())) {
            mPresenter.getMyInformationCommentPresenter(loginId, 0, page, size);
            noDataLayout.setVisibility(View.GONE);
            networtErrorLayout.setVisibility(View.GONE);
            rvInformationComment.setVisibility(View.VISIBLE);
        } else {
            removeLoadingPage();
            noDataLayout.setVisibility(View.GONE);
            networtErrorLayout.setVisibility(View.VISIBLE);
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in initView, which runs again for each new view.
        mPresenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(IMyInformationCommentContract.IMyInformationCommentPresenter presenter) {

    }

    @Override
    public void getMyInformationCommentSuccess(InformationCommentBean commentBean) {
        // A non-zero code shows the network error page in place of the list.
        if (commentBean.getCode() == 0) {
            networtErrorLayout.setVisibility(View.GONE);
            // On a refresh, a non-empty page replaces list. An empty or missing page shows the
            // no-data page and leaves list as it was, hidden behind it.
            if (isRefresh) {
                if (commentBean.getData() != null && commentBean.getData().getCommentList() != null && commentBean.getData().getCommentList().size() > 0) {
                    list.clear();
                    list.addAll(commentBean.getData().getCommentList());
                    // The bindings are nulled by unbind() in onDestroyView.
                    if (noDataLayout != null) {
                        noDataLayout.setVisibility(View.GONE);
                    }
                    if (rvInformationComment != null) {
                        rvInformationComment.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (noDataLayout != null) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    if (rvInformationComment != null) {
                        rvInformationComment.setVisibility(View.GONE);
                    }
                }
            } else {
                // On load-more, an empty page adds nothing and changes no visibility.
                if (commentBean.getData() != null && commentBean.getData().getCommentList() != null) {
                    list.addAll(commentBean.getData().getCommentList());
                }
            }
        } else {
            noDataLayout.setVisibility(View.GONE);
            networtErrorLayout.setVisibility(View.VISIBLE);
        }
        // Runs for every response code, so the refresh header and the load-more footer stop
        // spinning either way.
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void addCommentSuccess(BaseBean commentBean) {

    }

    @Override
    public void deleteCommentSuccess(BaseBean commentBean) {
        closePopupWindow();
        // list is cleared before reloading because an empty refresh response does not clear it.
        // Without this, deleting the last entry would leave that entry in list.
        if (commentBean.getCode() == 0) {
            if (list != null) {
                list.clear();
            }
            page = 1;
            isRefresh = true;
            mPresenter.getMyInformationCommentPresenter(loginId, 0, page, size);
        } else {
            ToastUtils.show(commentBean.getMsg());
        }
    }

    @Override
    public void fail(String message) {
        if (!NetUtil.isNetConnected(getContext())) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
        // The add and delete requests fail here too; only a failed load-more steps the page back.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            // Example: at page 2, onLoadMore raises it to 3; if that request fails while the
            // footer is loading, page returns to 2 so the next load-more asks for 3 again. The
            // page > 1 test stops it from going below 1.
            page--;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Any failure, including a failed load-more, switches to the error page.
        noDataLayout.setVisibility(View.GONE);
        networtErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Clearing isRefresh makes the next success append rather than replace.
        isRefresh = false;
        page++;
        mPresenter.getMyInformationCommentPresenter(loginId, 0, page, size);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        isRefresh = true;
        page = 1;
        mPresenter.getMyInformationCommentPresenter(loginId, 0, page, size);
    }

    /**
     * Tapping a row opens the reply sheet for that row's position and comment id.
     */
    @Override
    public void onItemClickListener(final int position, final String commentId) {
        //回复
        showReplyDialog(position, commentId);
    }

    /**
     * Only the comment id reaches the popup; position is not used here.
     */
    @Override
    public void onItemLongClickListener(final int position, final String commentId) {
        initPopuptWindow(commentId);
    }

    //显示底部 PopupWindow
    protected void initPopuptWindow(final String commentId) {
        // Dismisses any open popup first, so the dimming is restored once and popups never stack.
        closePopupWindow();
        // The first child of the activity's content frame is both the anchor whose window the
        // popup attaches to and the view whose touches close it.
        parent = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        View popupWindow = LayoutInflater.from(getContext()).inflate(R.layout.popu_delete_comment, null);

        popWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.showAtLocation(parent, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);

        // Dims the activity window to 0.7 alpha while the popup is open; closePopupWindow sets it
        // back to 1.
        WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
        lp.alpha = 0.7f;
        ((Activity) getContext()).getWindow().setAttributes(lp);

        // Touches reaching the content view close the popup, and returning true consumes them.
        parent.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                return true;
            }
        });

        TextView deleteBtn = (TextView) popupWindow.findViewById(R.id.btn_delete);
        TextView cancelBtn = (TextView) popupWindow.findViewById(R.id.btn_cancel);

        deleteBtn.setText("删除回复");

        // Delete only sends the request; the popup stays open until deleteCommentSuccess closes
        // it.
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                mPresenter.deleteComment(commentId);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
            }
        });
    }

    private void closePopupWindow() {
        // Nulling popWindow after dismissing it makes later calls do nothing, so the alpha is
        // restored once per popup.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            popWindow = null;

            WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
            lp.alpha = 1f;
            ((Activity) getContext()).getWindow().setAttributes(lp);
        }
    }

    /**
     * 显示回复评论的BottomSheetDialog
     *
     * @param position 评论的position
     */
    private void showReplyDialog(final int position, final String commentId) {

        dialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        final View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = (EditText) dialogView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = (Button) dialogView.findViewById(R.id.dialog_comment_bt);
        // The hint and the reply fields are taken from list at the position captured when the
        // sheet opens.
        commentText.setHint("回复 " + list.get(position).getUser().getUsername() + " 的评论:");
        dialog.setContentView(dialogView);

        // The sheet container that carries the behavior exists only after setContentView, so this
        // lookup must follow that call.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
        // measure(0, 0) passes UNSPECIFIED specs, which gives the content's natural height. Using
        // that height as the peek height opens the sheet with the whole layout visible.
        dialogView.measure(0, 0);
        mDialogBehavior.setPeekHeight(dialogView.getMeasuredHeight());

        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input trims to empty, which shows a toast and keeps the dialog
                // open.
                String content = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    //发送评论
                    dialog.dismiss();
                    // The news id and user id come from the row, and commentId fills both the
                    // fourth and the fifth arguments.
                    mPresenter.addCommentPresenter(loginId, String.valueOf(list.get(position).getNewsId()), String.valueOf(list.get(position).getUser().getId()), commentId, commentId, content);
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
                // The color only reflects whether any character is present, untrimmed; the click
                // handler still applies the trimmed check.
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


}
