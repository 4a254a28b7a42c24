/*
 * Fetches the brand data through the network service obtained from HttpUtlis and reports it
 * through a callback. getInstance hands every caller one shared instance. Each request runs on the
 * IO scheduler and delivers its result or error on the Android main thread, so callers can update
 * views directly.
 */
package com.evvelia.kww.fragment.findcar.wishlist;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.WishiListBrandBean;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WishBrandRepository implements WishBrandContract.IWishBrandModel {

    private WARetrofitService mRemoteService;
    private Context mContext;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static WishBrandRepository mInstance;

    private WishBrandRepository(Context context){
        // Keeps the application context rather than the caller's, so the long-lived singleton
        // never holds on to an Activity.
        mContext=context.getApplicationContext();
        mRemoteService= HttpUtlis.getService();
    }

    /**
     * Only the first caller's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static WishBrandRepository getInstance(Context context){
        if (mInstance==null){
            synchronized (WishBrandRepository.class){
                if (mInstance==null){
                    mInstance=new WishBrandRepository(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void getBrandModel(final IBaseHttpResultCallBack<WishiListBrandBean> callBack) {
        mRemoteService.getWishListBrand()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WishiListBrandBean>() {
                    // The Disposable is not stored, so nothing here can cancel the request once it
                    // has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WishiListBrandBean value) {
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
