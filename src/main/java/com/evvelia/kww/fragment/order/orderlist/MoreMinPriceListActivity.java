/*
 * Shows the product list of a single order, chosen by the "orderId" intent extra. onCreate binds
 * the views, attaches an OrderDetailPresenter, asks it for the order detail and then builds the
 * RecyclerView around a MoreMinPriceListAdapter that reads `list`. The presenter answers through
 * getOrderDetailSuccess or fail. Row taps come back from the adapter through the
 * onClickOrderListener callbacks, and each is debounced by CommonUtils.isClickable. A tap opens a
 * car detail screen, opens a chat with the stored service account, or shows a dialog.
 */
package com.evvelia.kww.fragment.order.orderlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.chat.activity.ChatActivity;
import com.evvelia.kww.data.source.entity.WeChatPayEntity;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.order.adapter.MoreMinPriceListAdapter;
import com.evvelia.kww.fragment.order.bean.OrderDetailBean;
import com.evvelia.kww.fragment.order.detail.OrderDetailContract;
import com.evvelia.kww.fragment.order.detail.OrderDetailPresenter;
import com.evvelia.kww.fragment.order.detail.OrderDetailRepository;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Serves as the presenter's view, which receives order detail results, and as the adapter's row
 * click listener.
 */
public class MoreMinPriceListActivity extends BaseActivity implements OrderDetailContract.IOrderDetailView, MoreMinPriceListAdapter.onClickOrderListener {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tips_view)
    TextView tipsView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private OrderDetailPresenter mPresenter;
    private String orderId;
    private String loginId;
    private MoreMinPriceListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Handed to the adapter in initView; getOrderDetailSuccess refills this same instance and then
     * calls notifyDataSetChanged.
     */
    private ArrayList<OrderDetailBean.DataBean.OrderInfoBean.ProductListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_min_price_list);
        // Must run after setContentView so the bound views exist; the @BindView fields stay null
        // until it runs.
        ButterKnife.bind(this);
        mainTitle.setText("我的订单");
        mPresenter = new OrderDetailPresenter(OrderDetailRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        orderId = this.getIntent().getStringExtra("orderId");
        // The answer arrives in getOrderDetailSuccess, which uses the adapter created by initView
        // below, so that callback must not be delivered before initView has run.
        mPresenter.getOrderDetailPresenter(orderId);
        loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        initView();
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MoreMinPriceListAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickOrderListener(this);
    }

    @Override
    public void getPayInfoSuccess(WeChatPayEntity entity) {

    }

    @Override
    public void getOrderDetailSuccess(OrderDetailBean bean) {
        // Only code 0 with a non-null product list changes the screen; any other response leaves
        // the rows and the visibility as they were, while an empty non-null list shows the
        // RecyclerView with no rows.
        if (bean.getCode() == 0) {
            if (bean.getData().getOrderInfo().getProductListBean() != null) {
                // Clearing before addAll means a repeated detail response replaces the rows
                // instead of appending duplicates.
                list.clear();
                recyclerView.setVisibility(View.VISIBLE);
                tipsView.setVisibility(View.GONE);
                list.addAll(bean.getData().getOrderInfo().getProductListBean());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void fail(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void setPresenter(OrderDetailContract.IOrderDetailPresenter presenter) {

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClickPayListener(int position, String carId) {
        // When isClickable returns false the tap is dropped, which filters rapid repeated taps.
        if (!CommonUtils.isClickable()) {
            return;
        }
        // The id the adapter passes in is forwarded unchanged as the "carId" extra of the detail
        // screen.
        startActivity(new Intent(this, NewVersionCarDetailActivity.class).putExtra("carId", carId));
    }

    @Override
    public void onClickOnLineListener(int position) {
        if (!CommonUtils.isClickable()) {
            return;
        }
        String serviceHeadUrl = SharePreferenceUtils.getFromGlobalSp(this, "serviceHeadUrl", "");
        String serviceName = SharePreferenceUtils.getFromGlobalSp(this, "serviceName", "");
        String serviceImId = SharePreferenceUtils.getFromGlobalSp(this, "serviceIMId", "");
        // Compares the stored service IM id with the IM user who is logged in, so the service
        // account itself gets a toast instead of a chat with itself.
        if (String.valueOf(serviceImId).equals(EMClient.getInstance().getCurrentUser())) {
            ToastUtils.show(getString(R.string.Cant_chat_with_yourself));
        } else {
            // A user already known locally gets the stored service name as its nickname before the
            // chat opens; ids that are not found skip this step.
            EaseUser user = EaseUserUtils.getUserInfo(String.valueOf(serviceImId));
            if (user != null) {
                user.setNickname(serviceName);
            }
            Intent intent = new Intent(this, ChatActivity.class);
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
        // Shows a dialog through CommonUtils with a fixed number string; the row position is not
        // used.
        CommonUtils.showNormalDialog(this, "(000)12345678");
    }

    @Override
    public Context getContextObject() {
        return null;
    }
}
