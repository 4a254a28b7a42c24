/*
 * Relays order list and payment info requests from the attached view to the model given in the
 * constructor. Each model callback becomes a call on the view: onSuccess goes to the matching
 * success method, and onError goes to fail with the throwable's message. Because the callbacks use
 * mView directly, attachView must run before a request can complete; after detachView, mView is
 * null.
 */
package com.evvelia.kww.fragment.order.orderlist;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.WeChatPayEntity;
import com.evvelia.kww.fragment.order.bean.OrderListItemBean;

public class OrderListPresenter implements OrderListContract.IOrderListPresenter {
    private OrderListContract.IOrderListModel mModel;
    private OrderListContract.IOrderListView mView;

    public OrderListPresenter(OrderListContract.IOrderListModel model) {
        this.mModel = model;
    }

    @Override
    public void getOrderListPresenter(String loginId, int status, int type, int pageindex, int pageSize) {
        mModel.getOrderListModel(new IBaseHttpResultCallBack<OrderListItemBean>(){

            @Override
            public void onSuccess(OrderListItemBean orderListItemBean) {
                mView.getOrderListSuccess(orderListItemBean);
            }

            @Override
            public void onError(Throwable e) {
                // getMessage returns null for a throwable created without a message, so fail can
                // receive null.
                mView.fail(e.getMessage());
            }
        },loginId,status,type,pageindex,pageSize);
    }

    @Override
    public void getWXPayInfoPresenter(int payMode, String orserNo, String price, String ip) {
        mModel.getWXPayInfoModel(new IBaseHttpResultCallBack<WeChatPayEntity>() {
            @Override
            public void onSuccess(WeChatPayEntity weChatPayEntity) {
                mView.getPayInfoSuccess(weChatPayEntity);
            }

            @Override
            public void onError(Throwable e) {
                mView.fail(e.getMessage());
            }
        },payMode,orserNo,price,ip);
    }


    @Override
    public void attachView(OrderListContract.IOrderListView view) {
        if (view != null) {
            this.mView = view;
        } else {
            // A null view is rejected at once rather than failing later inside a callback.
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
    }

    @Override
    public void detachView() {
        this.mView = null;

    }
}
