/*
 * Shows one order's details and lets the user pay for it with WeChat Pay, ask customer service, or
 * turn on push reminders. onCreate reads the order id from the launching Intent and asks
 * OrderDetailPresenter for the details. The presenter answers through getOrderDetailSuccess, which
 * picks which panels to show from the order's status and type and then fills them. Tapping pay
 * asks the presenter for signed WeChat payment parameters; getPayInfoSuccess turns them into a
 * PayReq for the WeChat app. A PayStatusBean posted on the EventBus reloads the same order, so the
 * screen can move from unpaid to paid without reopening it.
 */
package com.evvelia.kww.fragment.order.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.chat.activity.ChatActivity;
import com.evvelia.kww.data.source.entity.WeChatPayEntity;
import com.evvelia.kww.fragment.order.bean.OrderDetailBean;
import com.evvelia.kww.fragment.order.bean.PayStatusBean;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the order-detail view contract. The presenter reports results back through
 * getOrderDetailSuccess, getPayInfoSuccess and fail, and the activity forwards clicks and reload
 * events to the presenter.
 */
public class OrderListDetailActivity extends BaseActivity implements OrderDetailContract.IOrderDetailView {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_online_ask)
    RelativeLayout rlOnlineAsk;
    @BindView(R.id.rl_service_phone)
    RelativeLayout rlServicePhone;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_top_status)
    TextView tvTopStatus;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_min_price)
    TextView tvMinPrice;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_in_color)
    TextView tvInColor;
    @BindView(R.id.tv_out_color)
    TextView tvOutColor;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * This remark line is filled only in the unpaid state (status 1), while tvRemark is filled in
     * statuses 4 and 5 and hidden on one branch of status 3.
     */
    @BindView(R.id.tv_remark_)
    TextView tvRemark_;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    /**
     * This is the payment panel holding btnPay, and only status 1 makes it visible. That is why
     * orderNumber, which the pay request needs, is assigned only in that case.
     */
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.ll_trade_success)
    LinearLayout llTradeSuccess;
    @BindView(R.id.ll_info_list)
    LinearLayout llInfoList;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.cl_order_status)
    ConstraintLayout clOrderStatus;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_sale_info)
    TextView tvSaleInfo;
    @BindView(R.id.btn_wake_me)
    TextView btnWakeMe;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_reserve_money)
    TextView tvReserveMoney;
    @BindView(R.id.tv_go_shop_time)
    TextView tvGoShopTime;
    @BindView(R.id.tv_take_car_time)
    TextView tvTakeCarTime;
    @BindView(R.id.shop_address)
    TextView shopAddress;
    @BindView(R.id.tv_car_min_price)
    TextView tvCarMinPrice;
    @BindView(R.id.tv_pay_tips)
    TextView tvPayTips;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.line_money)
    View lineMoney;
    @BindView(R.id.line_name)
    View lineName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_take_car_time)
    RelativeLayout rlTakeCarTime;
    @BindView(R.id.line_take_car)
    View lineTakeCar;
    @BindView(R.id.rl_go_shop_time)
    RelativeLayout rlGoShopTime;
    @BindView(R.id.line_go_shop_time)
    View lineGoShopTime;
    @BindView(R.id.tv_sale_info_tip)
    TextView tvSaleInfoTip;
    /**
     * This panel is made visible only by status 3. No other case hides it again, so it keeps
     * whatever visibility it last had or the layout gave it.
     */
    @BindView(R.id.ll_failure_reason)
    LinearLayout llFailureReason;
    @BindView(R.id.tv_failure_reason)
    TextView tvFailureReason;
    @BindView(R.id.ll_contact_view)
    LinearLayout llContactView;




    /**
     * Created and attached in onCreate, and used again for pay requests and for EventBus reloads.
     */
    private OrderDetailPresenter mPresenter;
    /**
     * Taken from the "orderId" Intent extra and reused by refreshData, so every reload asks for
     * the same order.
     */
    private String orderId;
    /**
     * Stays null until a detail response with status 1 arrives, because only that case copies the
     * order number that btn_pay sends.
     */
    private String orderNumber;
    private PushAgent pushAgent;
    /**
     * Mirrors the "isAllowNotification" global preference. It is read once in onCreate and set to
     * true only after PushAgent.enable succeeds.
     */
    private Boolean isOpen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_detail);
        // Must follow setContentView, because binding looks up the ids in the inflated layout.
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy. The pairing keeps refreshData from being
        // delivered to a destroyed activity.
        EventBus.getDefault().register(this);
        mainTitle.setText("订单详情");

        // attachView hands the presenter this view, so its results come back to
        // getOrderDetailSuccess and getPayInfoSuccess.
        mPresenter = new OrderDetailPresenter(OrderDetailRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);

        orderId = getIntent().getStringExtra("orderId");
        // The first load starts right away. Until the response arrives the panels keep their
        // layout-defined visibility.
        mPresenter.getOrderDetailPresenter(orderId);

        pushAgent = PushAgent.getInstance(this);
        // Tells the Umeng push agent to show notifications even while the app is in the
        // foreground.
        pushAgent.setNotificaitonOnForeground(true);
        isOpen = SharePreferenceUtils.getFromGlobaBooleanSP(this, "isAllowNotification");
        // Restores the "reminder on" look of btnWakeMe when an earlier session already enabled
        // push. It uses the same styling that the enable success callback applies.
        if (isOpen) {
            btnWakeMe.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_comment_gray_bg));
            btnWakeMe.setText("已开启提醒");
            btnWakeMe.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    @Override
    public void setPresenter(OrderDetailContract.IOrderDetailPresenter presenter) {
    }

    /**
     * Runs for the first load and for each reload from refreshData. The first switch sets
     * visibility and text by status, the second hides rows by order type, and the common product
     * fields are filled last. Views that a case does not touch keep their previous state, so a
     * reload does not reset the screen.
     */
    @Override
    public void getOrderDetailSuccess(OrderDetailBean bean) {
        // Only a response code of 0 changes the screen; any other code leaves it as it was without
        // a message.
        if (bean.getCode() == 0) {
            // Statuses 0 to 5 are handled. Any other value skips this switch, but the order-type
            // switch and the product fields below still run.
            switch (bean.getData().getOrderInfo().getStatus()) {
                // Status 0, labelled 待审核, shows only the top card, the tips and the status bar.
                // The payment, remark, success and info panels are hidden.
                case 0:
                    llTop.setVisibility(View.VISIBLE);
                    llTips.setVisibility(View.VISIBLE);
                    clOrderStatus.setVisibility(View.VISIBLE);
                    llPay.setVisibility(View.GONE);
                    tvStatus.setText("待审核");
                    llRemark.setVisibility(View.GONE);
                    tvTopStatus.setText("待审核");
                    tvStatus.setText("待审核");
                    llTradeSuccess.setVisibility(View.GONE);
                    llInfoList.setVisibility(View.GONE);
                    llOrderInfo.setVisibility(View.GONE);
                    break;

                // Status 1, labelled 待支付, is the only case that shows the payment panel. It
                // colours the first progress line and icons with the blue resources to mark how
                // far the order has got.
                case 1:
                    llTop.setVisibility(View.VISIBLE);
                    tvTopStatus.setText("待支付");
                    tvStatus.setText("待支付");
                    llTips.setVisibility(View.GONE);
                    llPay.setVisibility(View.VISIBLE);
                    llRemark.setVisibility(View.VISIBLE);
                    clOrderStatus.setVisibility(View.VISIBLE);
                    llTradeSuccess.setVisibility(View.GONE);
                    llInfoList.setVisibility(View.GONE);
                    llOrderInfo.setVisibility(View.GONE);
                    line1.setBackgroundColor(ContextCompat.getColor(OrderListDetailActivity.this, R.color.order_blue));
                    iv1.setBackgroundResource(R.mipmap.icon_order_blue);
                    ivPay.setBackgroundResource(R.mipmap.icon_pay_blue);
                    // This is the only place orderNumber is set, and btn_pay passes it on to the
                    // pay request.
                    orderNumber = bean.getData().getOrderInfo().getOrderNumber();

                    // Shows the arrival window as the begin and end stamps, each formatted by
                    // CommonUtils.stampToDate and joined by 至.
                    tvTime.setText("到店时间：" + CommonUtils.stampToDate(bean.getData().getOrderInfo().getArrivalBeginTime()) + "至" + CommonUtils.stampToDate(bean.getData().getOrderInfo().getArrivalEndTime()));
                    tvMoney.setText("车辆底价 ¥ " + bean.getData().getOrderInfo().getOrderPrice());
                    // The min-price line is shown only when a value exists. An empty value leaves
                    // the view at whatever visibility it already had.
                    if (!TextUtils.isEmpty(bean.getData().getOrderInfo().getMinPrice())) {
                        tvMinPrice.setVisibility(View.VISIBLE);
                        tvMinPrice.setText("车辆底价 ¥ " + bean.getData().getOrderInfo().getMinPrice());
                    }
                    // An empty remark hides the line, so a stale remark from an earlier load
                    // cannot stay on screen.
                    if (!TextUtils.isEmpty(bean.getData().getOrderInfo().getRemark())) {
                        tvRemark_.setVisibility(View.VISIBLE);
                        tvRemark_.setText("备注信息： " + bean.getData().getOrderInfo().getRemark());
                    } else tvRemark_.setVisibility(View.GONE);
                    break;

                // Status 2, labelled 已支付, swaps the top card for the trade-success and order-info
                // panels. Unlike statuses 3 to 5, it does not set per-type visibility for
                // individual rows and relies on the order-type switch below to hide them.
                case 2:
                    tvTopStatus.setText("已支付");
                    tvStatus.setText("已支付");
                    llTips.setVisibility(View.GONE);
                    llPay.setVisibility(View.GONE);
                    llRemark.setVisibility(View.GONE);
                    llTop.setVisibility(View.GONE);
                    llTradeSuccess.setVisibility(View.VISIBLE);
                    llInfoList.setVisibility(View.VISIBLE);
                    llOrderInfo.setVisibility(View.VISIBLE);
                    tvReserveMoney.setText("¥ " + bean.getData().getOrderInfo().getOrderPrice());
                    // Only the end stamp is checked. When it is empty, the go-to-shop time keeps
                    // its previous text.
                    if (!TextUtils.isEmpty(bean.getData().getOrderInfo().getArrivalEndTime()))
                        tvGoShopTime.setText(CommonUtils.stampToDate(bean.getData().getOrderInfo().getArrivalBeginTime()) + "至" + CommonUtils.stampToDate(bean.getData().getOrderInfo().getArrivalEndTime()));
                    tvCarMinPrice.setText("¥" + bean.getData().getOrderInfo().getMinPrice());
                    tvName.setText(bean.getData().getOrderInfo().getName());
                    tvTakeCarTime.setText(CommonUtils.stampToDate(bean.getData().getOrderInfo().getArrivalEndTime()));
                    tvShopAddress.setText(bean.getData().getOrderInfo().getShopAddress());
                    tvSaleInfo.setText(bean.getData().getOrderInfo().getSaleMobile()+"\n"+bean.getData().getOrderInfo().getSaleName());
                    tvOrderNumber.setText("订单编号：" + bean.getData().getOrder().getOrderNumber());
                    // Creation and payment times are written only when present, so an order with
                    // no payment time keeps the old or layout text.
                    if( !TextUtils.isEmpty(bean.getData().getOrder().getOrderTime()))
                    tvCreateTime.setText("创建时间：" + CommonUtils.stampToLongDate(bean.getData().getOrder().getOrderTime()));
                    if(!TextUtils.isEmpty(bean.getData().getOrder().getPayTime()))
                    tvPayTime.setText("付款时间：" + CommonUtils.stampToLongDate(bean.getData().getOrder().getPayTime()));
                    break;

                // Status 3, labelled 已失效, always shows the failure-reason panel. What else appears
                // depends on invalidStatus.
                case 3:
                    tvTopStatus.setText("已失效");
                    tvStatus.setText("已失效");
                    llTips.setVisibility(View.GONE);
                    llPay.setVisibility(View.GONE);
                    llRemark.setVisibility(View.GONE);
                    llFailureReason.setVisibility(View.VISIBLE);
                    llContactView.setVisibility(View.VISIBLE);
                    llTop.setVisibility(View.GONE);
                    llTradeSuccess.setVisibility(View.GONE);

                    // When invalidStatus is 0, only the contact view is shown and the detailed
                    // info panels stay hidden. Any other value hides the contact view and fills
                    // the info panels.
                    if(bean.getData().getOrderInfo().getInvalidStatus() == 0){
                        llContactView.setVisibility(View.VISIBLE);
                        llInfoList.setVisibility(View.GONE);
                        llOrderInfo.setVisibility(View.GONE);
                    }else{
                        llContactView.setVisibility(View.GONE);
                        llInfoList.setVisibility(View.VISIBLE);
                        llOrderInfo.setVisibility(View.VISIBLE);
                        // Type 0 shows the name, reserve money and pick-up time. Type 1 shows only
                        // the go-to-shop window. Any other type leaves these views unchanged.
                        if (bean.getData().getOrderInfo().getOrderType() == 0) {
                            tvName.setVisibility(View.VISIBLE);
                            tvReserveMoney.setVisibility(View.VISIBLE);
                            tvTakeCarTime.setVisibility(View.VISIBLE);
                            tvGoShopTime.setVisibility(View.GONE);
                            tvName.setText(bean.getData().getOrderInfo().getName());
                            tvReserveMoney.setText("¥ " + bean.getData().getOrderInfo().getOrderPrice());
                            tvTakeCarTime.setText(CommonUtils.stampToDate(bean.getData().getOrderInfo().getArrivalEndTime()));
                        } else if (bean.getData().getOrderInfo().getOrderType() == 1) {
                            tvName.setVisibility(View.GONE);
                            tvReserveMoney.setVisibility(View.GONE);
                            tvTakeCarTime.setVisibility(View.GONE);
                            tvGoShopTime.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(bean.getData().getOrderInfo().getArrivalEndTime())) {
                                tvGoShopTime.setText(CommonUtils.stampToDate(bean.getData().getOrderInfo().getArrivalBeginTime()) + "至" + CommonUtils.stampToDate(bean.getData().getOrderInfo().getArrivalEndTime()));
                            }
                        }
                        //到店底价、地址。。。
                        tvCarMinPrice.setText("¥" + bean.getData().getOrderInfo().getMinPrice());
                        tvShopAddress.setText(bean.getData().getOrderInfo().getShopAddress());
                        tvSaleInfo.setText(bean.getData().getOrderInfo().getSaleMobile()+"\n"+bean.getData().getOrderInfo().getSaleName());
                        tvOrderNumber.setText("订单编号：" + bean.getData().getOrder().getOrderNumber());
                        tvCreateTime.setText("创建时间：" + CommonUtils.stampToLongDate(bean.getData().getOrder().getOrderTime()));
                        tvPayTime.setText("付款时间：" + CommonUtils.stampToLongDate(bean.getData().getOrder().getPayTime()));
                        tvRemark.setVisibility(View.GONE);
                    }
                    // The failure reason reuses the order's remark field.
                    tvFailureReason.setText("失效原因："+bean.getData().getOrderInfo().getRemark());
                    break;

                // Status 4, labelled 已退款, and status 5 fill the same panels the same way, apart
                // from their labels. Unlike status 3, both also write the remark into tvRemark.
                case 4:
                    tvTopStatus.setText("已退款");
                    tvStatus.setText("已退款");
                    llTips.setVisibility(View.GONE);
                    llPay.setVisibility(View.GONE);
                    llRemark.setVisibility(View.GONE);
                    llTop.setVisibility(View.GONE);
                    llTradeSuccess.setVisibility(View.VISIBLE);
                    llInfoList.setVisibility(View.VISIBLE);
                    llOrderInfo.setVisibility(View.VISIBLE);
                    // Example: for status 4 with orderType 1, the name, money and pick-up views
                    // are hidden and tvGoShopTime shows the arrival window. The type switch below
                    // then hides their surrounding rows and divider lines too.
                    if (bean.getData().getOrderInfo().getOrderType() == 0) {
                        tvName.setVisibility(View.VISIBLE);
                        tvReserveMoney.setVisibility(View.VISIBLE);
                        tvTakeCarTime.setVisibility(View.VISIBLE);
                        tvGoShopTime.setVisibility(View.GONE);
                        tvName.setText(bean.getData().getOrderInfo().getName());
                        tvReserveMoney.setText("¥ " + bean.getData().getOrderInfo().getOrderPrice());
                        tvTakeCarTime.setText(CommonUtils.stampToDate(bean.getData().getOrderInfo().getArrivalEndTime()));
                    } else if (bean.getData().getOrderInfo().getOrderType() == 1) {
                        tvName.setVisibility(View.GONE);
                        tvReserveMoney.setVisibility(View.GONE);
                        tvTakeCarTime.setVisibility(View.GONE);
                        tvGoShopTime.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(bean.getData().getOrderInfo().getArrivalEndTime())) {
                            tvGoShopTime.setText(CommonUtils.stampToDate(bean.getData().getOrderInfo().getArrivalBeginTime()) + "至" + CommonUtils.stampToDate(bean.getData().getOrderInfo().getArrivalEndTime()));
                        }
                    }
                    //到店底价、地址。。。
                    tvCarMinPrice.setText("¥" + bean.getData().getOrderInfo().getMinPrice());
                    tvShopAddress.setText(bean.getData().getOrderInfo().getShopAddress());
                    tvSaleInfo.setText(bean.getData().getOrderInfo().getSaleMobile()+"\n"+bean.getData().getOrderInfo().getSaleName());
                    tvOrderNumber.setText("订单编号：" + bean.getData().getOrder().getOrderNumber());
                    tvCreateTime.setText("创建时间：" + CommonUtils.stampToLongDate(bean.getData().getOrder().getOrderTime()));
                    tvPayTime.setText("付款时间：" + CommonUtils.stampToLongDate(bean.getData().getOrder().getPayTime()));
                    tvRemark.setText("备注信息： " + bean.getData().getOrderInfo().getRemark());
                    break;

                // Status 5, labelled 已完成, repeats the status 4 layout with its own label.
                case 5:
                    tvTopStatus.setText("已完成");
                    tvStatus.setText("已完成");
                    llTips.setVisibility(View.GONE);
                    llPay.setVisibility(View.GONE);
                    llRemark.setVisibility(View.GONE);
                    llTop.setVisibility(View.GONE);
                    llTradeSuccess.setVisibility(View.VISIBLE);
                    llInfoList.setVisibility(View.VISIBLE);
                    llOrderInfo.setVisibility(View.VISIBLE);
                    if (bean.getData().getOrderInfo().getOrderType() == 0) {
                        tvName.setVisibility(View.VISIBLE);
                        tvReserveMoney.setVisibility(View.VISIBLE);
                        tvTakeCarTime.setVisibility(View.VISIBLE);
                        tvGoShopTime.setVisibility(View.GONE);
                        tvName.setText(bean.getData().getOrderInfo().getName());
                        tvReserveMoney.setText("¥ " + bean.getData().getOrderInfo().getOrderPrice());
                        tvTakeCarTime.setText(CommonUtils.stampToDate(bean.getData().getOrderInfo().getArrivalEndTime()));
                    } else if (bean.getData().getOrderInfo().getOrderType() == 1) {
                        tvName.setVisibility(View.GONE);
                        tvReserveMoney.setVisibility(View.GONE);
                        tvTakeCarTime.setVisibility(View.GONE);
                        tvGoShopTime.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(bean.getData().getOrderInfo().getArrivalEndTime())) {
                            tvGoShopTime.setText(CommonUtils.stampToDate(bean.getData().getOrderInfo().getArrivalBeginTime()) + "至" + CommonUtils.stampToDate(bean.getData().getOrderInfo().getArrivalEndTime()));
                        }
                    }
                    //到店底价、地址。。。
                    tvCarMinPrice.setText("¥" + bean.getData().getOrderInfo().getMinPrice());
                    tvShopAddress.setText(bean.getData().getOrderInfo().getShopAddress());
                    tvSaleInfo.setText(bean.getData().getOrderInfo().getSaleMobile()+"\n"+bean.getData().getOrderInfo().getSaleName());
                    tvOrderNumber.setText("订单编号：" + bean.getData().getOrder().getOrderNumber());
                    tvCreateTime.setText("创建时间：" + CommonUtils.stampToLongDate(bean.getData().getOrder().getOrderTime()));
                    tvPayTime.setText("付款时间：" + CommonUtils.stampToLongDate(bean.getData().getOrder().getPayTime()));
                    tvRemark.setText("备注信息： " + bean.getData().getOrderInfo().getRemark());
                    break;
            }

            // Runs after the status switch, so its hiding wins for the rows it touches. Example:
            // orderType 1 sets the pay tip to 支付意向金 and hides the name, money and pick-up rows
            // with their divider lines. orderType 0 sets the tip to 支付订金 and hides only the
            // go-to-shop row and its line.
            switch (bean.getData().getOrderInfo().getOrderType()) {
                case 0:
                    rlGoShopTime.setVisibility(View.GONE);
                    lineGoShopTime.setVisibility(View.GONE);
                    tvPayTips.setText("支付订金");
                    break;

                case 1:
                    tvPayTips.setText("支付意向金");
                    rlName.setVisibility(View.GONE);
                    lineName.setVisibility(View.GONE);
                    rlMoney.setVisibility(View.GONE);
                    lineMoney.setVisibility(View.GONE);
                    rlTakeCarTime.setVisibility(View.GONE);
                    lineTakeCar.setVisibility(View.GONE);
                    break;
            }

            // These product fields are filled for every successful response, including statuses
            // the first switch does not handle.
            tvShopName.setText(bean.getData().getOrderInfo().getProductShopName());
            // Glide loads the main product image asynchronously, tied to this activity's
            // lifecycle.
            Glide.with(OrderListDetailActivity.this).load(bean.getData().getOrderInfo().getProductMainImg()).into(ivCar);
            tvCarName.setText(bean.getData().getOrderInfo().getProductTitle());
            tvInColor.setText(bean.getData().getOrderInfo().getProductInColorName());
            tvOutColor.setText(bean.getData().getOrderInfo().getProductOutColorName());
            tvProductNum.setText("车辆编号:" + bean.getData().getOrderInfo().getProductNumber());
        }
    }

    @Override
    public void fail(String msg) {
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    /**
     * Handles clicks for each bound button. The two online-ask ids share one handler, and so do
     * the two service-phone ids.
     */
    @OnClick({R.id.rl_online_ask, R.id.rl_service_phone, R.id.rl_online_ask1, R.id.rl_service_phone1, R.id.btn_wake_me, R.id.ll_back, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_online_ask:
            case R.id.rl_online_ask1:
                // The customer-service chat identity comes from global preferences, with "" as the
                // default for each key.
                String headUrl = SharePreferenceUtils.getFromGlobalSp(this,"serviceHeadUrl","");
                String sereviceName = SharePreferenceUtils.getFromGlobalSp(this,"serviceName","");
                String serviceIMId = SharePreferenceUtils.getFromGlobalSp(this,"serviceIMId","");

                // Compares the stored service IM id with the user logged in to the Hyphenate
                // client. If they match, a toast is shown and no chat opens.
                if (String.valueOf(serviceIMId).equals(EMClient.getInstance().getCurrentUser())) {
                    ToastUtils.show(getString(R.string.Cant_chat_with_yourself));
                } else {
                    // Sets the service name as the nickname on the cached EaseUser when one is
                    // found. A missing user is skipped, and the chat still opens with the name
                    // passed as extras.
                    EaseUser user = EaseUserUtils.getUserInfo(String.valueOf(serviceIMId));
                    if (user != null) {
                        user.setNickname(sereviceName);
                    }
                    // 进入聊天页面
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("userId", String.valueOf(serviceIMId));
                    intent.putExtra("userName", sereviceName);
                    intent.putExtra("to_headportrait", headUrl);
                    intent.putExtra("to_username", sereviceName);
                    startActivity(intent);
                }
                break;
            // Both phone buttons open the shared confirmation dialog from CommonUtils with a fixed
            // number.
            case R.id.rl_service_phone:
            case R.id.rl_service_phone1:
                CommonUtils.showNormalDialog(this, "(010)55500000");
                break;

            case R.id.btn_wake_me:
                // Asks Umeng to enable push only while the flag is off; otherwise a toast says the
                // reminder is already on.
                if (!isOpen) {
                    pushAgent.enable(new IUmengCallback() {
                        @Override
                        public void onSuccess() {
                            btnWakeMe.setBackgroundDrawable(ContextCompat.getDrawable(OrderListDetailActivity.this, R.drawable.shape_comment_gray_bg));
                            btnWakeMe.setText("已开启提醒");
                            btnWakeMe.setTextColor(ContextCompat.getColor(OrderListDetailActivity.this, R.color.white));
                            // Saving the flag lets later launches restore the enabled look in
                            // onCreate without calling enable again.
                            SharePreferenceUtils.saveToGlobalSp(OrderListDetailActivity.this, "isAllowNotification", true);
                            isOpen = true;
                        }

                        // On failure nothing changes, so isOpen stays false and the user can tap
                        // again.
                        @Override
                        public void onFailure(String s, String s1) {
                        }
                    });
                } else ToastUtils.show("提醒已打开");
                break;

            case R.id.ll_back:
                finish();
                break;

            case R.id.btn_pay:
                // Requests WeChat pay parameters for the order number kept from the status 1
                // response, with the device IP address from EquipmentUtil. The answer arrives in
                // getPayInfoSuccess.
                mPresenter.getWXPayInfoPresenter(1, orderNumber, "1", EquipmentUtil.getIPAddress(OrderListDetailActivity.this));
                break;
        }

    }

    /**
     * Builds a WeChat PayReq from the server's signed fields and hands it to the WeChat app. A
     * non-zero code shows the server message instead.
     */
    @Override
    public void getPayInfoSuccess(WeChatPayEntity tokenEntity) {
        if (tokenEntity.getCode() == 0) {
            /**
             * 向微信发送支付请求
             */
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            // The API is created without an app id and registered with the one the server returns,
            // so an empty appid makes the method do nothing, with no message.
            String appId = tokenEntity.getData().getAppid();
            if (!TextUtils.isEmpty(appId)) {
                api.registerApp(appId);
                PayReq req = new PayReq();

                // Each PayReq field is copied unchanged from the response, because the server's
                // signature covers these exact values.
                req.appId = appId;
                req.partnerId = tokenEntity.getData().getPartnerid();
                req.prepayId = tokenEntity.getData().getPrepayid();
                req.packageValue = tokenEntity.getData().getPackageX();
                req.nonceStr = tokenEntity.getData().getNoncestr();
                req.timeStamp = tokenEntity.getData().getTimestamp();
                req.sign = tokenEntity.getData().getSign();
                // sendReq only reports whether the request reached the WeChat app, not whether
                // payment succeeded. The result is only logged.
                boolean sent = api.sendReq(req);
                MyLog.d("wechatPay", "payWechat: result:" + sent);
            }
        } else ToastUtils.show(tokenEntity.getMsg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; without it the EventBus would keep a reference to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the reload and the view updates it triggers run where the
     * UI may be changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(PayStatusBean bean) {
        // Reloads the order with the same orderId, and the result goes back through
        // getOrderDetailSuccess.
        mPresenter.getOrderDetailPresenter(orderId);
    }
}
