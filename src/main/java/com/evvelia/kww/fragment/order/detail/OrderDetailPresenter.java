/*
 * Relays order detail and WeChat pay requests from the view to the model and sends the answers
 * back. Each request passes the model a fresh anonymous callback. Success goes to the matching
 * view method, and an error goes to fail with the throwable's message. attachView must run before
 * results can reach the view, and detachView clears it so later results are dropped.
 */
package com.evvelia.kww.fragment.order.detail;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.WeChatPayEntity;
import com.evvelia.kww.fragment.order.bean.OrderDetailBean;

public class OrderDetailPresenter implements OrderDetailContract.IOrderDetailPresenter {
    private OrderDetailContract.IOrderDetailModel mModel;
    private OrderDetailContract.IOrderDetailView mView;

    public OrderDetailPresenter(OrderDetailContract.IOrderDetailModel model) {
        this.mModel = model;
    }


    @Override
    public void getOrderDetailPresenter(String orderId) {
        mModel.getOrderDetailModel(new IBaseHttpResultCallBack<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean result) {
                // detachView sets mView to null; a result arriving after that is dropped.
                if (mView != null) {
                    mView.getOrderDetailSuccess(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // getMessage can return null, in which case fail receives null.
                    mView.fail(e.getMessage());
                }
            }
        }, orderId);
    }

    @Override
    public void getWXPayInfoPresenter(int type, String orderNo, String price, String ip) {
        mModel.getWXPayInfoModel(new IBaseHttpResultCallBack<WeChatPayEntity>() {
            @Override
            public void onSuccess(WeChatPayEntity result) {
                if (mView != null) {
                    mView.getPayInfoSuccess(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.fail(e.getMessage());
                }
            }
        }, type, orderNo, price, ip);
    }

    @Override
    public void attachView(OrderDetailContract.IOrderDetailView view) {
        // A null view is rejected here, so clearing the view must go through detachView.
        if (view == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
