/*
 * Shows the user's own comments in a paged list with pull-to-refresh and load-more, and lets a
 * long press open a bottom popup that deletes one comment. Each request goes through
 * MyInformationCommentPresenter, whose callbacks land in getMyInformationCommentSuccess,
 * deleteCommentSuccess or fail. The page and isRefresh fields are set before every request, and
 * they decide whether a reply replaces the list the adapter draws or adds to it. Those callbacks
 * and the connectivity checks switch between the list, the empty page and the error page. The
 * fragment must be bound before initView runs, and onDestroyView detaches the presenter and
 * unbinds the views.
 */
package com.evvelia.kww.fragment.my.informationcomment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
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

public class MyInformationCommentFragment extends BaseFragment implements IMyInformationCommentContract.IMyInformationCommentView,
        MyInformationCommentAdapter.onItemViewClickListener, OnRefreshLoadMoreListener{
    /**
     * Created in initView and detached in onDestroyView, after which the presenter drops any
     * replies that arrive late.
     */
    private MyInformationCommentPresenter mPresenter;

    @BindView(R.id.main_collect_list)
    RecyclerView rvInformationComment;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    @BindView(R.id.layout_nodata_page_type_tv)
    TextView tipTypeTv;
    Unbinder unbinder;

    /**
     * Passed to the adapter in initView; replies edit it in place and then call
     * notifyDataSetChanged.
     */
    private ArrayList<InformationCommentBean.DataBean.CommentListBean> list = new ArrayList<>();
    private MyInformationCommentAdapter mAdapter;
    /**
     * One-based page number. Refresh, reload, resume and a successful delete reset it to 1,
     * load-more raises it, and a failed load-more lowers it again in fail.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int size = 10;
    private boolean isRefresh = true;   // 当前是否是刷新操作 true刷新 false加载更多
    /**
     * Read once in initView from the global preference "loginToken", defaulting to an empty
     * string, and sent as the userId of every list request.
     */
    private String loginId;
    private String commentId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_comment_fragment, container, false);
        // Binding must come before initView, which reads the bound views straight away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Null whenever no popup is showing; closePopupWindow clears it after dismissing.
     */
    private PopupWindow popWindow;
    /**
     * First child of the activity's content view; it anchors the popup and receives the
     * outside-touch listener.
     */
    private View parent;

    protected void initPopuptWindow(final String id) {
        // Dismisses any popup already open, so a second long press replaces it rather than
        // stacking another.
        closePopupWindow();
        // 获取自定义布局文件的视图
         parent = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.popu_delete_comment, null);
        popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // 调暗背景
        WindowManager.LayoutParams params = ((Activity) getContext()).getWindow().getAttributes();
        // Dims the whole activity window behind the popup; closePopupWindow puts alpha back to 1.
        params.alpha = 0.7f;
        ((Activity) getContext()).getWindow().setAttributes(params);

        // 点击空白处时，隐藏掉pop窗口
        parent.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                // Returning true consumes the touch, so the view underneath does not also react to
                // the tap that closes the popup.
                return true;
            }
        });
         TextView btn_delete = (TextView)popView.findViewById(R.id.btn_delete);
         TextView btn_cancel = (TextView)popView.findViewById(R.id.btn_cancel);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is the one captured from the long-pressed item; the result comes back
                // through deleteCommentSuccess or fail.
                mPresenter.deleteComment(id);
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopupWindow();
            }
        });
    }

    /**
     * 关闭pop弹窗
     */
    private void closePopupWindow() {
        // The guard makes repeated calls harmless, and the window alpha is restored only when a
        // popup was actually dismissed.
        if (null != popWindow && popWindow.isShowing()) {
            popWindow.dismiss();
            popWindow = null;
            WindowManager.LayoutParams params = ((Activity) getContext()).getWindow().getAttributes();
            params.alpha = 1f;
            ((Activity) getContext()).getWindow().setAttributes(params);
        }
    }

    private void initView() {
        tipTypeTv.setText("暂无评论");
        loginId = SharePreferenceUtils.getFromGlobalSp(getContext(), "loginToken","");
        rvInformationComment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvInformationComment.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, 2));
        mAdapter = new MyInformationCommentAdapter(getContext(), list, 1);
        rvInformationComment.setAdapter(mAdapter);
        // Long presses on items reach onItemLongClickListener, which opens the delete popup.
        mAdapter.setOnItemViewClickListener(this);

        mPresenter = new MyInformationCommentPresenter(MyInformationCommentRepository.getInstance(getContext()));
        mPresenter.attachView(this);
        setPresenter(mPresenter);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload starts again from the first page as a refresh, so a successful reply
                // replaces the list.
                page = 1;
                isRefresh = true;
                if (NetUtil.isNetConnected(getContext())) {
                    mPresenter.getMyInformationCommentPresenter(loginId, 1, page, size);
                    noDataLayout.setVisibility(View.GONE);
                    rvInformationComment.setVisibility(View.VISIBLE);
                }else {
                    // When offline, no request is sent; the error page and a toast take the place
                    // of the list.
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
        // Reloads the first page on every resume, so the list is current when the user comes back
        // to this screen.
        page = 1;
        isRefresh = true;
        if (NetUtil.isNetConnected(getContext())) {
            mPresenter.getMyInformationCommentPresenter(loginId, 1, page, size);
            noDataLayout.setVisibility(View.GONE);
            rvInformationComment.setVisibility(View.VISIBLE);
        }else {
            removeLoadingPage();
            noDataLayout.setVisibility(View.GONE);
            networtErrorLayout.setVisibility(View.VISIBLE);
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(IMyInformationCommentContract.IMyInformationCommentPresenter presenter) {

    }

    @Override
    public void getMyInformationCommentSuccess(InformationCommentBean bean) {

        // A code of 0 is success; any other code shows the error page, whatever the data holds.
        if (bean.getCode() == 0) {
            networtErrorLayout.setVisibility(View.GONE);
            // On a refresh the list is replaced only when the reply has items; an empty reply
            // shows the no-data page and leaves the old items in the hidden list.
            if (isRefresh) {
                if (bean.getData() != null
                        && bean.getData().getCommentList() != null
                        && bean.getData().getCommentList().size() > 0) {
                    // For example, after a refresh of 10 and one load-more of 10 the list holds
                    // 20; the next refresh clears it to page 1's 10.
                    list.clear();
                    list.addAll(bean.getData().getCommentList());
                    if (noDataLayout != null) {
                        noDataLayout.setVisibility(View.GONE);
                    }
                    if (rvInformationComment != null) {
                        rvInformationComment.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (noDataLayout != null) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    if (rvInformationComment != null) {
                        rvInformationComment.setVisibility(View.GONE);
                    }
                }
            }else {
                // Load-more only appends, so an empty page adds nothing while page stays advanced.
                if(bean.getData() != null && bean.getData().getCommentList() != null){
                    list.addAll(bean.getData().getCommentList());
                }
            }
        }else {
            networtErrorLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }

        // Runs after every branch, and both indicators are finished because this method does not
        // track which gesture started the request.
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void addCommentSuccess(BaseBean bean) {

    }

    @Override
    public void deleteCommentSuccess(BaseBean bean) {
        // The popup closes first, whatever the result.
        closePopupWindow();
        if(bean.getCode() == 0) {
            // On success, page 1 is reloaded as a refresh so the deleted comment drops out of the
            // list.
            page = 1;
            isRefresh = true;
            mPresenter.getMyInformationCommentPresenter(loginId, 1, page, size);
        }else {
            // On failure, the server's message is shown and the list is left as it is.
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void fail(String message) {
       // The toast appears only when the device is offline; other failures show just the error
       // page.
       if(!NetUtil.isNetConnected(getContext())) {
           ToastUtils.show("似乎已断开与互联网的连接。");
       }
       // The delete request fails here too; only a failed load-more steps the page back.
       if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
           // For example, a failed load-more of page 3 sets page back to 2, so the next load-more
           // asks for page 3 again.
           page--;
       }
       // Any failure, including a failed delete, hides the empty page and shows the error page.
       networtErrorLayout.setVisibility(View.VISIBLE);
       noDataLayout.setVisibility(View.GONE);
       refreshLayout.finishLoadMore();
       refreshLayout.finishRefresh();
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raises page before the request, so from page 1 this asks for page 2 and the reply is
        // appended.
        isRefresh = false;
        ++page;
        mPresenter.getMyInformationCommentPresenter(loginId, 1, page, size);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // Resets to page 1 so the reply replaces the whole list.
        page = 1;
        mPresenter.getMyInformationCommentPresenter(loginId, 1, page, size);
    }

    @Override
    public void onItemClickListener(int position, String id) {

    }

    @Override
    public void onItemLongClickListener(int position, String id) {
        // Each long press builds a new popup bound to that comment's id.
        initPopuptWindow(id);
    }
}
