/*
 * Fetches a vehicle's configuration from the remote Retrofit service and passes the result or the
 * error to a callback. It is the model side of AllConfigContract. One instance is created lazily
 * and shared across the process. The request runs on the RxJava io scheduler, and both callback
 * methods run on the Android main thread.
 */
package com.evvelia.kww.fragment.home.details;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.ConfigBean;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AllConfigInfoRepository implements AllConfigContract.IAllConfigModel {
    /**
     * volatile makes another thread see a fully built instance in the double-checked lock below.
     */
    private static volatile AllConfigInfoRepository mInstance = null;
    private Context mContext;
    private WARetrofitService mRemoteService;

    private AllConfigInfoRepository(Context context) {
        // The application context is stored instead of the caller's, so the long-lived singleton
        // does not keep an Activity alive.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = HttpUtlis.getService();
    }

    /**
     * The context matters only on the first call. Later calls return the existing instance
     * whatever context they pass.
     */
    public static AllConfigInfoRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AllConfigInfoRepository.class) {
                // The second check, made inside the lock, stops two threads that both passed the
                // first check from creating two instances.
                if (mInstance == null) {
                    mInstance = new AllConfigInfoRepository(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void allConfigInfo(final IBaseHttpResultCallBack<ConfigBean> baseHttpResultCallBack, String vehicleId) {
        mRemoteService.getConfigInfo(vehicleId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConfigBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ConfigBean configBean) {
                        // Each ConfigBean is forwarded as it arrives. A failure reaches the
                        // callback through onError instead.
                        baseHttpResultCallBack.onSuccess(configBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
