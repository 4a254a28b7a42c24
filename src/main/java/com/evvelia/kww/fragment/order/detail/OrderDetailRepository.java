/*
 * Loads one order's detail by its order id and requests payment info for an order, passing each
 * reply or failure to an IBaseHttpResultCallBack. Callers take the single instance from
 * getInstance. Both methods run the same chain: the request runs on an IO thread, then its value
 * goes to onSuccess and any error to onError. No state is shared between calls beyond the service
 * and context set once.
 */
package com.evvelia.kww.fragment.order.detail;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.WeChatPayEntity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.order.bean.OrderDetailBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton behind the order detail screens; callbacks are delivered on the main
 * thread.
 */
public class OrderDetailRepository implements OrderDetailContract.IOrderDetailModel {

    private WARetrofitService mRemoteService;
    private Context mContext;
    /**
     * Volatile so the unlocked first check never returns an object whose constructor writes are
     * not yet visible.
     */
    private static volatile OrderDetailRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static OrderDetailRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (OrderDetailRepository.class) {
                // Checked again under the lock so that two threads passing the outer check
                // together still create only one instance.
                if (mInstance == null) {
                    mInstance = new OrderDetailRepository(context);
                }
            }
        }
        return mInstance;
    }

    private OrderDetailRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = HttpUtlis.getService();
    }

    @Override
    public void getOrderDetailModel(final IBaseHttpResultCallBack<OrderDetailBean> callBack, String orderId) {
        // The order id goes to the service unchecked. observeOn comes after subscribeOn, so only
        // the observer below runs on the main thread.
        mRemoteService.findOrderInfoById(orderId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetailBean>() {
                    // The Disposable is not kept; results reach the caller only through onNext and
                    // onError.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderDetailBean value) {
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    // A stream that completes without a value calls neither callback method.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The price stays a String and the type an int, exactly as the caller gives them; nothing here
     * checks them before the request.
     */
    @Override
    public void getWXPayInfoModel(final IBaseHttpResultCallBack<WeChatPayEntity> callBack, int type, String orderNo, String price, String ip) {
        // Passed on by position: pay type, order number, price, device ip.
        mRemoteService.getWXPayInfo(type, orderNo, price, ip)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeChatPayEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WeChatPayEntity value) {
                        // The WeChatPayEntity is handed over untouched; reading its payment fields
                        // is left to the callback.
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
