/*
 * Fragment that lists chat partners with pull-to-refresh and paging. A tap opens ChatActivity, and
 * a long press asks the presenter to remove that entry. onCreateView binds the views, registers
 * with EventBus and calls initView, which builds the presenter and requests page 1. page advances
 * only when a load-more reply brings data. A failed request therefore leaves it unchanged, and the
 * next load-more retries the same page. removeId carries the long-pressed id from the request to
 * removeUserChatSuccess.
 */
package com.evvelia.kww.bpart.fragment.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.bpart.adapter.UserChatListAdapter;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.UserChatBean;
import com.evvelia.kww.chat.activity.ChatActivity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NewsFragment extends BaseFragment implements NewsContract.INewsView, OnRefreshLoadMoreListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.topView)
    RelativeLayout topView;
    @BindView(R.id.lv_news)
    ListView lvNews;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.empty_view)
    TextView emptyView;

    private NewsPresenter mPresenter;
    private UserChatListAdapter mAdapter;
    private ArrayList<FindSaleUserBean.DataBean.UserListBean> list = new ArrayList<>();

    private String userId;
    /**
     * Holds only the most recent long-pressed id. A second long press before the first reply
     * overwrites it.
     */
    private String removeId;
    /**
     * page is the last page loaded, so load-more asks for page + 1.
     */
    private int page = 1;
    private int size = 10;
    private boolean refresh = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_news_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The guard stops a second registration when onCreateView runs again on the same instance.
        // onDestroy unregisters only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // topView gets a top margin equal to the status bar height, so the title bar sits below
        // it. These LinearLayout params replace topView's existing ones.
        int statusBarHeight = Utils.getStatusBarHeight(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,statusBarHeight,0,0);
        topView.setLayoutParams(layoutParams);
    }

    private void initView() {
        llBack.setVisibility(View.GONE);
        mainTitle.setText("消息列表");
        refreshLayout.setOnRefreshLoadMoreListener(this);

        mPresenter = new NewsPresenter(NewsRepository.getInstance(getContext()));
        mPresenter.attachView(this);
        setPresenter(mPresenter);

        // The same userId is used for the list query and, in the long-click handler, as the token
        // for removal.
        userId = SharePreferenceUtils.getFromGlobaSP(getContext(), "userid");
        MyLog.e("userId", userId);
        // The first page is requested with refresh true, so its reply replaces list.
        mPresenter.findMyUserChatPresenter(userId, page, size);


        mAdapter = new UserChatListAdapter(getContext(), list);
        lvNews.setAdapter(mAdapter);

        lvNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(getContext(), ChatActivity.class);
                // position indexes list directly, which assumes no header rows are added to
                // lvNews.
                intent.putExtra("userId",String.valueOf(list.get(position).getId()));
                intent.putExtra("userName",list.get(position).getUsername());
                intent.putExtra("addMessage",false);
                startActivity(intent);
            }
        });

        lvNews.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only sends the removal request. removeUserChatSuccess takes the entry out of list.
                removeId = String.valueOf(list.get(position).getId());
                mPresenter.removeUserChatPresenter(userId, removeId);
                // Returning true consumes the long press, so the item click does not fire as well.
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before unbind nulls the views, so a late reply is not
        // delivered to this fragment.
        mPresenter.detachView();
        unbinder.unbind();
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void saveUserChatSuccess(UserChatBean userChatBean) {

    }

    @Override
    public void removeUserChatSuccess(BaseBean bean) {
        // Code 0 removes the entry and redraws the adapter. Other codes are ignored.
        if (bean.getCode()==0){
            // The loop runs backwards so that removing an element does not shift entries not yet
            // checked. Every entry whose id matches is removed, duplicates included.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (String.valueOf(list.get(i).getId()).equals(removeId)) {
                    list.remove(i);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void failed(String errorInfo) {
        // page is left alone here because it only advances on a successful load-more.
        ToastUtils.show(errorInfo);

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void setPresenter(NewsContract.INewsPresenter presenter) {

    }

    @Override
    public void findMyUserChatSuccess(FindSaleUserBean findSaleUserBean) {
        if (findSaleUserBean.getCode()==0){
            // On refresh, list is cleared even when the reply has no data. A present but empty
            // user list shows the ListView with no rows instead of emptyView.
            if (refresh) {
                list.clear();
                if (findSaleUserBean.getData() != null && findSaleUserBean.getData().getUserList() != null) {
                    lvNews.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    list.addAll(findSaleUserBean.getData().getUserList());
                } else {
                    lvNews.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                if (findSaleUserBean.getData() != null && findSaleUserBean.getData().getUserList() != null) {
                    // Only a load-more that returns a non-null user list moves page forward, even
                    // when that list is empty.
                    page++;
                    list.addAll(findSaleUserBean.getData().getUserList());
                } else {
                    // Paging stops only when data or the user list is null.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            mAdapter.notifyDataSetChanged();
        }else {
            ToastUtils.show(findSaleUserBean.getMsg());
        }

        // Both indicators are closed whichever action started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refresh = false;
        // page advances only when the next page arrives. After two successful load-mores it is 3.
        mPresenter.findMyUserChatPresenter(userId, page + 1, size);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh = true;
        // Old rows are cleared at once, before the reply arrives. If the request fails, the list
        // stays empty.
        list.clear();
        mAdapter.notifyDataSetChanged();
        page = 1;
        mPresenter.findMyUserChatPresenter(userId, page, size);
    }

}
