/*
 * Fetches one page of the user's orders, or the WeChat pay parameters for an order, each with one
 * remote call that runs on the io scheduler and reports to a callback. The single instance takes
 * its service from HttpUtlis.getService() once, at construction, and keeps no other state between
 * calls.
 */
package com.evvelia.kww.fragment.order.orderlist;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.WeChatPayEntity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.order.bean.OrderListItemBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton behind the order lists; callbacks are delivered on the main thread.
 */
public class OrderListRepository implements OrderListContract.IOrderListModel {

    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile OrderListRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static OrderListRepository getInstance(Context context) {
        // The constructor reads the context's application context, so the first call must pass a
        // non-null one.
        if (mInstance == null) {
            synchronized (OrderListRepository.class) {
                if (mInstance == null) {
                    mInstance = new OrderListRepository(context);
                }
            }
        }
        return mInstance;
    }

    private OrderListRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = HttpUtlis.getService();
    }

    /**
     * Keeps no page counter: each call asks for exactly the page and size passed in, for example
     * pageindex 2 with pageSize 10, and sends them unchecked.
     */
    @Override
    public void getOrderListModel(final IBaseHttpResultCallBack<OrderListItemBean> iBaseHttpResultCallBack, String loginId, int status, int type, int pageindex, int pageSize) {
        // Passed on by position: login id, order status, order type, page, page size.
        mRemoteService.findMyOrderInfo(loginId, status, type, pageindex, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderListItemBean>() {
                    // The Disposable is dropped, so a request can't be cancelled through this
                    // class once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderListItemBean value) {
                        iBaseHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iBaseHttpResultCallBack.onError(e);
                    }

                    // Completion is ignored, so a stream that ends with no value triggers no
                    // callback.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * price and ip are strings sent as given; nothing here formats the amount or checks the
     * address.
     */
    @Override
    public void getWXPayInfoModel(final IBaseHttpResultCallBack<WeChatPayEntity> iBaseHttpResultCallBack, int payMode, String orserNo, String price, String ip) {
        // Passed on by position: pay type, order number, price, device ip.
        mRemoteService.getWXPayInfo(payMode, orserNo, price, ip)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeChatPayEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WeChatPayEntity value) {
                        // This only delivers the fetched pay parameters; no payment is started
                        // here.
                        iBaseHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the caller as the raw Throwable, with no message built
                        // here.
                        iBaseHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
