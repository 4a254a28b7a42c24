/*
 * Declares the model, presenter and view roles for the order list. The presenter passes requests
 * for an order page or for payment info to the model with a callback, and reports results back
 * through the view's success methods or its shared fail method. The view and the presenter refer
 * to each other through BaseView and BasePresenter.
 */
package com.evvelia.kww.fragment.order.orderlist;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.WeChatPayEntity;
import com.evvelia.kww.fragment.order.bean.OrderListItemBean;

public interface OrderListContract {
    interface IOrderListModel{
        /**
         * The status, type and paging values are handed through unchanged by the presenter.
         */
        void getOrderListModel(IBaseHttpResultCallBack<OrderListItemBean> iBaseHttpResultCallBack, String loginId, int status, int type, int pageindex, int pageSize);

        //微信支付获取订单信息
        void getWXPayInfoModel(IBaseHttpResultCallBack<WeChatPayEntity> iBaseHttpResultCallBack, int payMode, String orserNo, String price, String ip);
    }
    interface IOrderListPresenter extends BasePresenter<IOrderListView>{
        void getOrderListPresenter(String loginId, int status, int type, int pageindex, int pageSize);
        void getWXPayInfoPresenter(int payMode, String orserNo, String price, String ip);
    }
    interface IOrderListView extends BaseView<IOrderListPresenter>{
        void getOrderListSuccess(OrderListItemBean orderListItemBean);
        void fail(String message);
        //获取支付信息成功
        void getPayInfoSuccess(WeChatPayEntity weChatPayEntity);
    }
}
