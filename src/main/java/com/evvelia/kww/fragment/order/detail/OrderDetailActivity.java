/*
 * Displays one order's details and can start a WeChat payment. onCreate binds views, registers
 * with EventBus, and builds an OrderDetailPresenter over OrderDetailRepository. It then attaches
 * itself as the view and asks for the order whose id came in the orderId extra. The presenter
 * answers through getOrderDetailSuccess, which fills the views and the similar-product list, or
 * through fail, which shows a toast. getPayInfoSuccess turns a pay response into a WeChat PayReq,
 * and EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.evvelia.kww.fragment.order.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.OtherPriceAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.WeChatPayEntity;
import com.evvelia.kww.fragment.order.bean.OrderDetailBean;
import com.evvelia.kww.fragment.order.bean.PayStatusBean;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.IOrderDetailView {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.label_min_price)
    TextView labelMinPrice;
    @BindView(R.id.label_look_car)
    TextView labelLookCar;
    @BindView(R.id.label_drive_car)
    TextView labelDriveCar;
    @BindView(R.id.label_others)
    TextView labelOthers;
    @BindView(R.id.tv_monty)
    TextView tvMonty;
    @BindView(R.id.lv_other_shop_price)
    ListView lvOtherShopPrice;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.view_out_color)
    View viewOutColor;
    @BindView(R.id.tv_out_color)
    TextView tvOutColor;
    @BindView(R.id.view_in_color)
    View viewInColor;
    @BindView(R.id.tv_in_color)
    TextView tvInColor;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    /**
     * Backing list shared by reference with mAdapter. It is refilled in place, so the adapter sees
     * the new rows after notifyDataSetChanged.
     */
    private List<OrderDetailBean.DataBean.OrderInfoBean.SimilarProductListBean> mData = new ArrayList<>();
    private OtherPriceAdapter mAdapter;
    private String orderId;
    private String orderNumber;
    /**
     * Stays null until a successful detail response sets it, and the contact button does nothing
     * while it is empty.
     */
    private String phoneNum;
    private OrderDetailPresenter mPresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must happen after setContentView and before mainTitle is used, since the fields
        // are null until then.
        ButterKnife.bind(this);
        mainTitle.setText("订单详情");
        // EventBus rejects registering an object with no @Subscribe methods, so closeActivity is
        // what lets this call succeed.
        EventBus.getDefault().register(this);


        mPresenter = new OrderDetailPresenter(OrderDetailRepository.getInstance(this));
        // Attached before the request below, because the presenter drops any result that arrives
        // while no view is attached.
        mPresenter.attachView(this);
        this.setPresenter(mPresenter);

        mAdapter = new OtherPriceAdapter(mData, this);
        lvOtherShopPrice.setAdapter(mAdapter);

        orderId = getIntent().getStringExtra("orderId");
        mPresenter.getOrderDetailPresenter(orderId);
    }

    @OnClick({R.id.ll_back, R.id.item, R.id.btn_contact_shopping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item:
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_contact_shopping:
                if (!TextUtils.isEmpty(phoneNum)) {
                    CommonUtils.showNormalDialog(this, phoneNum);
                }
                break;
        }
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailBean bean) {
        // Only code 0 fills the screen; any other code leaves the views unchanged and shows no
        // message.
        if (bean.getCode() == 0) {
            // Using the application context ties the Glide load to the app's lifetime rather than
            // to this activity.
            Glide.with(getApplicationContext()).load(bean.getData().getOrderInfo().getProductMainImg()).into(ivCar);
            tvCarName.setText(bean.getData().getOrderInfo().getProductTitle());
            tvOutColor.setText(bean.getData().getOrderInfo().getProductOutColorName());
            tvInColor.setText(bean.getData().getOrderInfo().getProductInColorName());
            tvMonty.setText("¥" + bean.getData().getOrderInfo().getMinPrice());
            phoneNum = bean.getData().getOrderInfo().getShopPhone();
            // Each label is hidden when its type is the string null or 0 and shown otherwise. For
            // example, a priceType of 1 shows labelMinPrice, and so does an actual null value,
            // because "null".equals(null) is false.
            labelMinPrice.setVisibility(("null".equals(bean.getData().getOrderInfo().getPriceType()) || "0".equals(bean.getData().getOrderInfo().getPriceType())) ? View.GONE : View.VISIBLE);
            labelLookCar.setVisibility(("null".equals(bean.getData().getOrderInfo().getSeeType()) || "0".equals(bean.getData().getOrderInfo().getSeeType())) ? View.GONE : View.VISIBLE);
            labelDriveCar.setVisibility(("null".equals(bean.getData().getOrderInfo().getDriveType()) || "0".equals(bean.getData().getOrderInfo().getDriveType())) ? View.GONE : View.VISIBLE);
            labelOthers.setVisibility(("null".equals(bean.getData().getOrderInfo().getOtherType()) || "0".equals(bean.getData().getOrderInfo().getOtherType())) ? View.GONE : View.VISIBLE);
            tvShopName.setText(bean.getData().getOrderInfo().getProductShopName());

            List<OrderDetailBean.DataBean.OrderInfoBean.SimilarProductListBean> similarProductList = bean.getData().getOrderInfo().getSimilarProductList();
            // Clearing before adding keeps a repeat response from duplicating rows. If the server
            // list is null, addAll throws a NullPointerException.
            mData.clear();
            mData.addAll(similarProductList);
            mAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void getPayInfoSuccess(WeChatPayEntity entity) {
        if (entity.getCode() == 0) {
            // The API object is created without an app id and registered with the one from the
            // response. An empty app id skips the payment with no message.
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null); //初始化微信api
            String appid = entity.getData().getAppid();
            if (!TextUtils.isEmpty(appid)) {
                iwxapi.registerApp(appid);   //注册appid
                PayReq request = new PayReq();
                request.appId = appid;
                request.partnerId = entity.getData().getPartnerid();
                request.prepayId = entity.getData().getPrepayid();
                request.packageValue = entity.getData().getPackageX();
                request.nonceStr = entity.getData().getNoncestr();
                request.timeStamp = entity.getData().getTimestamp();
                request.sign = entity.getData().getSign();
                // The request is handed to the WeChat app, and its outcome is not reported back
                // through this method.
                iwxapi.sendReq(request);
            }
        } else {
            // A non-zero code shows the server's message instead of paying.
            ToastUtils.show(entity.getMsg());
        }


    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setPresenter(OrderDetailContract.IOrderDetailPresenter presenter) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Called on the main thread whenever a PayStatusBean is posted while this activity is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(PayStatusBean payStatus) {
    }

    @Override
    public Context getContextObject() {
        return null;
    }

}
