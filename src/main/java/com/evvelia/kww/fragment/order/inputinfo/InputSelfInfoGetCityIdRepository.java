/*
 * Looks up a city's id by its name with one remote call and hands the answer to the caller's
 * IBaseHttpResultCallBack. One instance is built on the first getInstance call and keeps a single
 * service object from DataServiceBrand for the rest of the process. getCityId runs the request on
 * the io scheduler and forwards its result or error, storing nothing between calls.
 */
package com.evvelia.kww.fragment.order.inputinfo;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.remote.retrofit.DataServiceBrand;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton that looks up a city's id by its name; callbacks are delivered on the main
 * thread.
 */
public class InputSelfInfoGetCityIdRepository implements InputSelfInfoContract.IInPutSelfGetCityIdModel {

    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile InputSelfInfoGetCityIdRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static InputSelfInfoGetCityIdRepository getInstance(Context context) {
        // The constructor reads the context's application context, so the first call must not pass
        // null.
        if (mInstance == null) {
            synchronized (InputSelfInfoGetCityIdRepository.class) {
                if (mInstance == null) {
                    mInstance = new InputSelfInfoGetCityIdRepository(context);
                }
            }
        }
        return mInstance;
    }

    private InputSelfInfoGetCityIdRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        // Fetched once here, so every later getCityId uses this same service object.
        this.mRemoteService = DataServiceBrand.getService();
    }

    @Override
    public void getCityId(final IBaseHttpResultCallBack<BaseBean> callBack, String cityName) {
        // The name is sent as given, with no trimming and no empty check, so an empty name still
        // goes out.
        mRemoteService.findCityIdByName(cityName)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    // The Disposable is not stored, so this class has no handle to cancel a
                    // request once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    // Nothing is reported on completion, so a stream that ends without a value
                    // gives the callback neither success nor error.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
