/*
 * A process-wide singleton that fetches a brand's series list through the service from
 * DataServiceBrand and reports it through a callback. getInstance creates it lazily with
 * double-checked locking on a volatile field and keeps only the application context. carSeriesM
 * runs the request on the io scheduler and delivers onNext and onError on the main thread, so
 * callbacks can update views.
 */
package com.evvelia.kww.fragment.findcar.carseries;

import android.content.Context;
import android.util.Log;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SeekBrandSeries;
import com.evvelia.kww.data.source.remote.retrofit.DataServiceBrand;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CarSeriesRepository implements CarSeriesContract.ICarSeriesMode {

    private static volatile CarSeriesRepository mInstance;

    private Context mContext;
    private WARetrofitService mRemoteService;//网络请求

    private CarSeriesRepository(Context context) {
        // Keeping the application context means the singleton does not hold on to the activity
        // that first created it.
        mContext = context.getApplicationContext();
        //获取网络请求接口
        mRemoteService = DataServiceBrand.getService();
    }

    public static CarSeriesRepository getInstance(Context context) {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance. volatile makes the fully
        // built object visible to other threads.
        if (mInstance == null) {
            synchronized (CarSeriesRepository.class) {
                if (mInstance == null) {
                    mInstance = new CarSeriesRepository(context);
                }
            }
        }
        // Calls after the first ignore their context argument and return the existing instance.
        return mInstance;
    }

    @Override
    public void carSeriesM(final IBaseHttpResultCallBack<SeekBrandSeries> callBack, String carType) {
        mRemoteService.seekBrandSeries(carType)//网络请求
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SeekBrandSeries>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SeekBrandSeries dataBean) {
                        Log.i("车系成功  M", dataBean.toString() + "成功！");
                        // Each emitted response is passed once to onSuccess; onComplete adds
                        // nothing after it.
                        callBack.onSuccess(dataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("车系失败 M", e.getMessage() + "失败！");
                        // Errors go to the callback unchanged, and the presenter reads their
                        // message.
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
