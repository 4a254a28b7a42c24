/*
 * Fetches the one-key car list from the remote service and reports the result through a callback.
 * One instance per process is created lazily with double-checked locking on the volatile field.
 * The request is subscribed on the io scheduler and observed on Android's main thread, so the
 * callback's onSuccess and onError both run on the UI thread.
 */
package com.evvelia.kww.fragment.home.onekey;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.OneKeyCarListBean;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OneKeyCarListRepository implements OneKeyCarListContract.IOneKeyCarListModel {
    private Context mContext;
    private WARetrofitService mRemoteService;

    private static volatile OneKeyCarListRepository mInstance = null;

    private OneKeyCarListRepository(Context context) {
        // Keeps the application context, not the one passed in, so an activity used to create the
        // singleton is not held for the process lifetime.
        mContext = context.getApplicationContext();
        mRemoteService = HttpUtlis.getService();
    }

    /**
     * Only the first caller's context is used; later calls get the existing instance and their
     * argument is ignored.
     */
    public static OneKeyCarListRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (OneKeyCarListRepository.class) {
                // Checked again under the lock, since another thread may have created the instance
                // between the first check and acquiring the lock.
                if (mInstance == null) {
                    mInstance = new OneKeyCarListRepository(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void getCarListModel(final IBaseHttpResultCallBack<OneKeyCarListBean> iBaseHttpResultCallBack, String brand, String model, String vehicle, String color, int isConfig, int isRemote, String placeName, String regionName, String areaName, String latitude, String longitude, int page, int size) {
        mRemoteService.fastScreenProduct(brand, model, vehicle, color, isConfig, isRemote, placeName, regionName, areaName, latitude, longitude, page, size)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OneKeyCarListBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OneKeyCarListBean carSourceListBaseBean) {
                        iBaseHttpResultCallBack.onSuccess(carSourceListBaseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iBaseHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
