/*
 * Declares the three roles of the order detail screen. The model fetches order detail and WeChat
 * pay info and reports through IBaseHttpResultCallBack, the presenter exposes the same two
 * requests, and the view receives each success or a failure message. OrderDetailPresenter and
 * OrderDetailActivity implement the presenter and view roles.
 */
package com.evvelia.kww.fragment.order.detail;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.WeChatPayEntity;
import com.evvelia.kww.fragment.order.bean.OrderDetailBean;

public interface OrderDetailContract {
    interface IOrderDetailModel {
        void getOrderDetailModel(IBaseHttpResultCallBack<OrderDetailBean> callBack, String orderId);


        //获取微信支付信息
        void getWXPayInfoModel(IBaseHttpResultCallBack<WeChatPayEntity> callBack, int type, String orderNo, String price, String ip);
    }

    interface IOrderDetailView extends BaseView<IOrderDetailPresenter> {
        void getOrderDetailSuccess(OrderDetailBean bean);

        void getPayInfoSuccess(WeChatPayEntity entity);

        void fail(String msg);

    }

    interface IOrderDetailPresenter extends BasePresenter<IOrderDetailView> {
        void getOrderDetailPresenter(String orderId);

        void getWXPayInfoPresenter(int type, String orderNo, String price, String ip);
    }
}
