/*
 * Fetches a brand's series list through the Retrofit service and reports it through an
 * IBaseHttpResultCallBack. getInstance shares one instance across the process, holding the
 * application context and the service from HttpUtlis. carSeriesM runs the request on an io thread
 * and delivers each value or error on the Android main thread.
 */
package com.evvelia.kww.fragment.findcar.wishlist;

import android.content.Context;
import android.util.Log;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SeekBrandSeries;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.findcar.carseries.CarSeriesContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SeriesRepository implements CarSeriesContract.ICarSeriesMode {
    private static volatile SeriesRepository mInstance = null;
    private WARetrofitService mRemoteService;
    private Context mContext;

    /**
     * Keeps the application context rather than the one passed in, so the shared instance does not
     * hold on to whichever activity created it.
     */
    private SeriesRepository(Context context){
        this.mContext = context.getApplicationContext();
        mRemoteService = HttpUtlis.getService();

    }
    /**
     * Double-checked locking over the volatile field means only the first call creates the
     * instance, so the context passed on any later call is ignored.
     */
    public static SeriesRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (SeriesRepository.class) {
                if (mInstance == null) {
                    mInstance = new SeriesRepository(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void carSeriesM(final IBaseHttpResultCallBack<SeekBrandSeries> callBack,String id) {
        mRemoteService.findModelList(id)
                .subscribeOn(Schedulers.io())               /*在io线程进行网络请求  */
                .unsubscribeOn(Schedulers.io())            /*切断线程  */
                .observeOn(AndroidSchedulers.mainThread())  /*在主线程显示结果 */
                .subscribe(new Observer<SeekBrandSeries>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SeekBrandSeries value) {

                        Log.i("车系成功  M", value.toString() + "成功！");
                        // onSuccess runs once per emitted value on the main thread, so callers may
                        // update views directly.
                        callBack.onSuccess(value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("车系失败 M", e.getMessage() + "失败！");
                        // Errors reach onError with the original Throwable, and nothing is retried
                        // here.
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
