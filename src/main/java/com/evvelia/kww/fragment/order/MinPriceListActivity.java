/*
 * Lists the user's orders in a pull-to-refresh list loaded page by page. onResume, onRefresh and
 * reload restart at page 1 with isRefresh true. onLoadMore sets isRefresh false and advances page.
 * The presenter answers through getOrderListSuccess or fail, which use isRefresh to replace or
 * append to list (shared with the adapter) and step page back after a failed load-more. Row
 * buttons open a car detail screen, start a chat with the stored service account, or show the
 * service hotline dialog.
 */
package com.evvelia.kww.fragment.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.chat.activity.ChatActivity;
import com.evvelia.kww.data.source.entity.WeChatPayEntity;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.order.adapter.MinPriceListAdapter;
import com.evvelia.kww.fragment.order.bean.OrderListItemBean;
import com.evvelia.kww.fragment.order.orderlist.OrderListContract;
import com.evvelia.kww.fragment.order.orderlist.OrderListPresenter;
import com.evvelia.kww.fragment.order.orderlist.OrderListRepository;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.LoadingPage;

import java.util.ArrayList;

public class MinPriceListActivity extends BaseActivity implements OrderListContract.IOrderListView,
        MinPriceListAdapter.onClickOrderListener, OnRefreshLoadMoreListener, LoadingPage.OnReloadCallBack {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.layout_nodata_page_type_tv)
    TextView tipTypeTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;

    /**
     * page is 1-based and names the page most recently requested. size asks for 10 rows per
     * request.
     */
    private int page = 1;
    private int size = 10;

    private LinearLayoutManager linearLayoutManager;
    private MinPriceListAdapter adapter;
    /**
     * The adapter is built on this same object, so clearing or adding here and then calling
     * notifyDataSetChanged updates the rows.
     */
    private ArrayList<OrderListItemBean.DataBean.OrderListBean> list = new ArrayList<>();
    private OrderListPresenter mPresenter;
    private String loginId;
    /**
     * true when the pending result should replace list, false when it should be appended after a
     * load-more. Every request path sets it before calling the presenter.
     */
    private boolean isRefresh = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_min_price_list);
        ButterKnife.bind(this);

        mainTitle.setText("我的订单");
        mPresenter = new OrderListPresenter(OrderListRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        // Read once here and reused by every order-list request, so a token change while this
        // screen is alive is not picked up.
        loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");


        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen starts over at page 1, so rows from earlier load-mores are
        // replaced by the first page once the result arrives.
        isRefresh = true;
        page = 1;
        if (NetUtil.isNetConnected(getApplicationContext())) {
            showLoadingPage(1);
            mPresenter.getOrderListPresenter(loginId, 0, 1, page, size);
            noDataLayout.setVisibility(View.GONE);
            networtErrorLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // No request is made while offline. The error layout shows, and its reload button can
            // retry later.
            removeLoadingPage();
            noDataLayout.setVisibility(View.GONE);
            networtErrorLayout.setVisibility(View.VISIBLE);
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }

    private void initView() {
        tipTypeTv.setText("暂无底价单");
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MinPriceListAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickOrderListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(this);


        // Repeats the failed request and keeps isRefresh, unlike reload(), which resets to page 1. A
        // failed load-more moved page back, so it asks for the next page again.
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetUtil.isNetConnected(getApplicationContext())) {
                    showLoadingPage(1);
                    if (!isRefresh) {
                        page = page + 1;
                    }
                    mPresenter.getOrderListPresenter(loginId, 0, 1, page, size);
                    noDataLayout.setVisibility(View.GONE);
                    networtErrorLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    removeLoadingPage();
                    noDataLayout.setVisibility(View.GONE);
                    networtErrorLayout.setVisibility(View.VISIBLE);
                    ToastUtils.show("似乎已断开与互联网的连接。");
                }

            }
        });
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
    public void setPresenter(OrderListContract.IOrderListPresenter iDeliveryTimePresenter) {

    }

    @Override
    public void getPayInfoSuccess(WeChatPayEntity bean) {

    }

    @Override
    public void getOrderListSuccess(OrderListItemBean bean) {
        removeLoadingPage();
        // Only code 0 is treated as data. Any other code gets the same handling as fail(), minus
        // the toast.
        if (bean.getCode() == 0) {
            networtErrorLayout.setVisibility(View.GONE);
            if (isRefresh) {
                // An empty or missing order list on refresh shows the no-data page and hides the
                // list, but leaves list's old rows in place.
                if (bean.getData() != null && bean.getData().getOrderList() != null && bean.getData().getOrderList().size() > 0) {
                    list.clear();
                    list.addAll(bean.getData().getOrderList());
                    adapter.notifyDataSetChanged();
                    noDataLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                if (bean.getData() != null && bean.getData().getOrderList() != null && bean.getData().getOrderList().size() > 0) {
                    list.addAll(bean.getData().getOrderList());
                    adapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    // An empty page during load-more marks the end of the data: further load-more
                    // is stopped and page stays at the empty page's number.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            if (!isRefresh) {
                // Example: a load-more for page 3 that returns a non-zero code sets page back to
                // 2, so the next load-more asks for page 3 again.
                page = page - 1;
            }
            networtErrorLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        // Both finish calls run on every path, so the spinner stops whichever gesture started the
        // request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * The list is hidden whether a refresh or a load-more failed. After a failed load-more, page
     * goes back so the same page is requested again.
     */
    @Override
    public void fail(String errorMessage) {
        if (!isRefresh) {
            page = page - 1;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        networtErrorLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ToastUtils.show("似乎已断开与互联网的连接。");
    }

    /**
     * 立即支付
     *
     * @param position
     * @param carId
     */
    @Override
    public void onClickPayListener(int position, String carId) {
        // Taps are ignored whenever CommonUtils.isClickable returns false. The same guard opens
        // the other two row handlers.
        if (!CommonUtils.isClickable()) {
            return;
        }
        // Pay does not pay here. It opens the car detail screen for the row's carId.
        startActivity(new Intent(this, NewVersionCarDetailActivity.class).putExtra("carId", carId));
    }

    /**
     * 在线沟通
     *
     * @param position
     */
    @Override
    public void onClickOnLineListener(int position) {
        if (!CommonUtils.isClickable()) {
            return;
        }
        String headUrl = SharePreferenceUtils.getFromGlobalSp(this, "serviceHeadUrl", "");
        String nickName = SharePreferenceUtils.getFromGlobalSp(this, "serviceName", "");
        String toChatUsername = SharePreferenceUtils.getFromGlobalSp(this, "serviceIMId", "");


        // The service IM id, name and avatar come from global preferences. Chat is refused when
        // that id equals the user currently logged in to EMClient.
        if (String.valueOf(toChatUsername).equals(EMClient.getInstance().getCurrentUser())) {
            ToastUtils.show(getString(R.string.Cant_chat_with_yourself));
        } else {
            // When a cached user record exists for the service id, its nickname is overwritten
            // with the stored service name before the chat opens.
            EaseUser easeUser = EaseUserUtils.getUserInfo(String.valueOf(toChatUsername));
            if (easeUser != null) {
                easeUser.setNickname(nickName);
            }

            Intent intent = new Intent(this, ChatActivity.class);

            // The chat screen gets the service id as userId, the stored name as both userName and
            // to_username, and the stored avatar URL as to_headportrait.
            intent.putExtra("userId", String.valueOf(toChatUsername));
            intent.putExtra("userName", nickName);

            intent.putExtra("to_headportrait", headUrl);
            intent.putExtra("to_username", nickName);
            startActivity(intent);
        }
    }

    /**
     * 客服热线
     *
     * @param position
     */
    @Override
    public void onClickServiceListener(int position) {
        if (!CommonUtils.isClickable()) {
            return;
        }
        // The number shown is a fixed string and does not depend on position.
        CommonUtils.showNormalDialog(this, "(000)00000000");
    }


    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page moves forward before the request. fail() moves it back if this one fails.
        isRefresh = false;
        // Example: after two successful load-mores, page is 3. If this request fails, fail() sets
        // it back to 2.
        page = page + 1;
        mPresenter.getOrderListPresenter(loginId, 0, 1, page, size);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh discards any load-more offset and asks for page 1, so the result
        // replaces list.
        isRefresh = true;
        page = 1;
        mPresenter.getOrderListPresenter(loginId, 0, 1, page, size);
    }

    /**
     * 加载页重试回调，重新加载第一页
     */
    @Override
    public void reload() {
        // Unlike the error-page reload button, this neither shows the loading page nor changes
        // layout visibility. getOrderListSuccess or fail sets those when the result arrives.
        isRefresh = true;
        page = 1;
        mPresenter.getOrderListPresenter(loginId, 0, 1, page, size);
    }
}
