/*
 * Shows one page-by-page list of orders for the status given in the fragment's "type" argument,
 * ten orders per request. Pull-to-refresh reloads page 1 and load-more requests the next page. The
 * `page` and `isRefresh` fields tell getOrderListSuccess whether to replace the rows or append to
 * them, and tell fail whether to step `page` back. A pay tap asks the presenter for WeChat pay
 * data, and getPayInfoSuccess hands that data to the WeChat SDK. A PayStatusBean event posted on
 * EventBus reloads the list from page 1.
 */
package com.evvelia.kww.fragment.order.orderlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.chat.activity.ChatActivity;
import com.evvelia.kww.data.source.entity.WeChatPayEntity;
import com.evvelia.kww.fragment.order.adapter.OrderListAdapter;
import com.evvelia.kww.fragment.order.bean.OrderListItemBean;
import com.evvelia.kww.fragment.order.bean.PayStatusBean;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment implements OrderListContract.IOrderListView, OnRefreshLoadMoreListener, OrderListAdapter.onClickOrderListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tips_view)
    TextView tipsView;
    Unbinder unbinder;
    /**
     * Order status filter read from the "type" argument and sent with every list request.
     */
    private int status;
    /**
     * Next page to request, starting at 1; onLoadMore raises it, while onRefresh and closeActivity
     * reset it.
     */
    private int page = 1;//页数
    private int size = 10;

    public OrderFragment() {
        // Required empty public constructor
    }

    private OrderListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<OrderListItemBean.DataBean.OrderListBean> list = new ArrayList<>();
    private OrderListPresenter mPresenter;
    private String loginId;
    /**
     * True when the pending response should replace the rows and false when it should be appended;
     * each caller sets it just before sending its request.
     */
    private boolean isRefresh=true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "type" argument must be present and hold an Integer, otherwise unboxing throws a
        // NullPointerException or the cast throws a ClassCastException.
        status = (int) getArguments().get("type");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // on this instance after onDestroyView, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPresenter = new OrderListPresenter(OrderListRepository.getInstance(getContext()));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        loginId = SharePreferenceUtils.getFromGlobalSp(getContext(), "loginToken", "");
        // page and isRefresh are fields, so a recreated view sends the values they last held, not
        // necessarily page 1.
        mPresenter.getOrderListPresenter(loginId, status, 0, page, size);
        initView();
        return view;
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OrderListAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickOrderListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void setPresenter(OrderListContract.IOrderListPresenter presenter) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void getOrderListSuccess(OrderListItemBean bean) {
        if (bean.getCode() == 0) {
            // In refresh mode a non-empty result replaces the rows, while an empty one shows the
            // tips view and hides the RecyclerView. The old rows stay in `list` but are not shown.
            if (isRefresh) {
                if (bean.getData() != null && bean.getData().getOrderList() != null && bean.getData().getOrderList().size() > 0) {
                    list.clear();
                    list.addAll(bean.getData().getOrderList());
                    adapter.notifyDataSetChanged();
                    tipsView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    tipsView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                // In load-more mode rows are appended. For example, page 1 returns 10 orders, then
                // page 2 returns 3, giving 13 rows, and an empty page 3 marks the footer as having
                // no more data.
                if (bean.getData() != null && bean.getData().getOrderList() != null && bean.getData().getOrderList().size() > 0) {
                    list.addAll(bean.getData().getOrderList());
                    adapter.notifyDataSetChanged();
                    tipsView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            ToastUtils.show(bean.getMsg());
        }
        // Both calls run on every response, so whichever indicator (refresh or load-more) started
        // the request is stopped.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void getPayInfoSuccess(WeChatPayEntity entity) {
        //调用微信支付
        if (entity.getCode() == 0) {
            // The API is created without an app id and is registered below with the id returned by
            // the server.
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
            String appId = entity.getData().getAppid();
            // An empty app id ends the payment silently, with no request and no toast.
            if (!TextUtils.isEmpty(appId)) {
                api.registerApp(appId);
                PayReq request = new PayReq();
                request.appId = appId;
                request.partnerId = entity.getData().getPartnerid();
                request.prepayId = entity.getData().getPrepayid();
                request.packageValue = entity.getData().getPackageX();
                request.nonceStr = entity.getData().getNoncestr();
                request.timeStamp = entity.getData().getTimestamp();
                request.sign = entity.getData().getSign();
                // sendReq reports only whether the request was handed to WeChat, not whether
                // payment succeeded; the value is logged and not used further.
                boolean result = api.sendReq(request);
                Log.d("wechatPay", "payWechat: result:" + result);
            }
        } else {
            ToastUtils.show(entity.getMsg());
        }
    }

    @Override
    public void fail(String message) {
        ToastUtils.show(message);
        // refreshLayout is null after unbind, so a late failure after onDestroyView only shows the
        // toast.
        if (refreshLayout != null) {
            // A failed load-more steps page back, so the next load-more asks for the same page
            // again. For example, page 2 fails, page becomes 1, and the next onLoadMore requests 2
            // again.
            if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
                page--;
            }
            // Passing false ends both indicators in their failed state.
            refreshLayout.finishLoadMore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Set before the request so getOrderListSuccess appends the result.
        isRefresh=false;
        page++;
        mPresenter.getOrderListPresenter(loginId, status, 0, page, size);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        isRefresh=true;
        page = 1;
        mPresenter.getOrderListPresenter(loginId, status, 0, page, size);
        MyLog.e("status","--------------"+status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(PayStatusBean bean) {
        isRefresh=true;
        page = 1;
        mPresenter.getOrderListPresenter(loginId, status, 0, page, size);
    }

    @Override
    public void onClickPayListener(int position, String orderId) {
        if (!CommonUtils.isClickable()) {
            return;
        }
        // Only the order id and the device IP address vary here; the answer arrives in
        // getPayInfoSuccess or fail.
        mPresenter.getWXPayInfoPresenter(1, orderId, "1", EquipmentUtil.getIPAddress(getContext()));
    }

    @Override
    public void onClickOnLineListener(int position) {
        if (!CommonUtils.isClickable()) {
            return;
        }
        String serviceHeadUrl = SharePreferenceUtils.getFromGlobalSp(getActivity(), "serviceHeadUrl", "");
        String serviceName = SharePreferenceUtils.getFromGlobalSp(getActivity(), "serviceName", "");
        String serviceImId = SharePreferenceUtils.getFromGlobalSp(getActivity(), "serviceIMId", "");
        // The stored service IM id is compared with the logged-in IM user, so the service account
        // cannot open a chat with itself.
        if (String.valueOf(serviceImId).equals(EMClient.getInstance().getCurrentUser())) {
            ToastUtils.show(getString(R.string.Cant_chat_with_yourself));
        } else {
            // If a local user exists for the id, its nickname is set to the stored service name
            // before ChatActivity opens.
            EaseUser user = EaseUserUtils.getUserInfo(String.valueOf(serviceImId));
            if (user != null) {
                user.setNickname(serviceName);
            }
            Intent intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra("userId", String.valueOf(serviceImId));
            intent.putExtra("userName", serviceName);
            intent.putExtra("to_headportrait", serviceHeadUrl);
            intent.putExtra("to_username", serviceName);
            startActivity(intent);
        }
    }

    @Override
    public void onClickServiceListener(int position) {
        if (!CommonUtils.isClickable()) {
            return;
        }
        // Shows a dialog through CommonUtils with a fixed number string; the row position is
        // ignored.
        CommonUtils.showNormalDialog(getContext(), "(000)12345678");
    }
}
