/*
 * Runs the two leave-a-message requests through the shared Retrofit service. One fetches the
 * message types a user can pick for an entry type; the other posts the filled-in form to a shop.
 * Each request runs on the io scheduler and switches to the main thread. The reply then goes to
 * the caller's onSuccess, or any error to onError. The instance keeps only the service and the
 * context between calls.
 */
package com.evvelia.kww.fragment.home.details.leaveword;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.LeaveMessageTypeBean;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton that loads the message types and sends a message to a shop; callbacks are
 * delivered on the main thread.
 */
public class LeaveMessageRepository implements LeaveMessageContract.ILeaveMessageModel {

    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile LeaveMessageRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static LeaveMessageRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (LeaveMessageRepository.class) {
                // The second check, inside the lock, stops two threads that both saw null from
                // each building an instance.
                if (mInstance == null) {
                    mInstance = new LeaveMessageRepository(context);
                }
            }
        }
        return mInstance;
    }

    private LeaveMessageRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        // The service is obtained once here and reused by both requests.
        this.mRemoteService = HttpUtlis.getService();
    }

    @Override
    public void findLeaveMessageTypeModel(final IBaseHttpResultCallBack<LeaveMessageTypeBean> callback, int type) {
        // The screen hands in the type of its entry (ask price, book service...).
        mRemoteService.findLeaveWordType(type)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LeaveMessageTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LeaveMessageTypeBean value) {
                        callback.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addLeaveMessageModel(final IBaseHttpResultCallBack<BaseBean> callback, String loginId, String placeId, String shopId, String productId, String name, String mobile, String email, String wechat, ArrayList<String> typeIds, String details) {
        mRemoteService.saveShopLeaveWord(loginId, placeId, shopId, productId, name, mobile, email, wechat, typeIds, details)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        callback.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
