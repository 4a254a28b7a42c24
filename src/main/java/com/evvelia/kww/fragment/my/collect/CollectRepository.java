/*
 * Holds one process-wide instance that wraps the Retrofit service and runs the collect request
 * through RxJava. collectM subscribes to collectCar on the io scheduler and delivers the result on
 * the Android main thread. Each emitted value goes to callBack.onSuccess and an error goes to
 * callBack.onError, so callers can update views from the callback without switching threads.
 */
package com.evvelia.kww.fragment.my.collect;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.Collect;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 收藏/取消收藏
 */

public class CollectRepository implements CollectContract.ICollectMode {
    /**
     * volatile with the double-checked lock in getInstance ensures other threads see a fully built
     * instance.
     */
    private static volatile CollectRepository mInstance = null;
    private Context mContext;
    private WARetrofitService mRemoteService;


    private CollectRepository(Context mContext) {
        // The application context is kept, so the singleton does not hold on to an activity; only
        // the first caller's context is ever used.
        this.mContext = mContext.getApplicationContext();
        mRemoteService = HttpUtlis.getService();
    }

    public static CollectRepository getInstance(Context context) {
        if (mInstance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each building an instance.
            synchronized (CollectRepository.class) {
                if (mInstance == null) {
                    mInstance = new CollectRepository(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void collectM(final IBaseHttpResultCallBack<Collect> callBack, String loginToken, int page, int size, String orderBy, String direction) {
        // The Disposable in onSubscribe is not stored, so the request runs to its end; onComplete
        // adds nothing after onNext.
        mRemoteService.collectCar(loginToken, page, size, orderBy, direction)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Collect>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Collect collect) {
                        callBack.onSuccess(collect);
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
