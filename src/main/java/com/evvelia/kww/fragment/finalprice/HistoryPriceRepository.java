/*
 * Runs the history-price and publish requests against the Retrofit service from HttpUtlis and
 * reports each outcome through the caller's callback. Both methods build the same chain: the call
 * runs on an RxJava IO thread and results are delivered on the Android main thread, where onNext
 * becomes onSuccess and onError is passed on as onError. One shared instance is created lazily and
 * reused for every caller.
 */
package com.evvelia.kww.fragment.finalprice;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.FinalPriceEntity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HistoryPriceRepository implements HistoryPriceContract.IHistoryPriceModel {

    /**
     * Volatile so the double-checked lock in getInstance never lets another thread see a partly
     * built instance.
     */
    private static volatile HistoryPriceRepository mInstance = null;
    private WARetrofitService mRemoteService;
    private Context mContext;

    private HistoryPriceRepository(Context context) {
        // Only the application context is kept, so the long-lived singleton holds no reference to
        // the Activity or other short-lived context passed in.
        mContext = context.getApplicationContext();
        mRemoteService = HttpUtlis.getService();
    }

    /**
     * The context matters only on the first call; later calls return the existing instance and
     * ignore it. A null context on that first call throws from getApplicationContext.
     */
    public static HistoryPriceRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (HistoryPriceRepository.class) {
                if (mInstance == null) {
                    mInstance = new HistoryPriceRepository(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void getHistoryPrice(final IBaseHttpResultCallBack<FinalPriceEntity> callBack, String vehicleId, String placeId, long vehiclePrice, int pageNo, int pageSize) {
        mRemoteService.getFrontFinalPrice(vehicleId,placeId,vehiclePrice,pageNo,pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FinalPriceEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println("开始请求");

                    }

                    @Override
                    public void onNext(FinalPriceEntity s) {
                        callBack.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    // Completion needs no action because each result has already been passed on in
                    // onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void publishFinalPrice(IBaseHttpResultCallBack<FinalPriceEntity> callBack, String loginId, String placeId, String finalPrice, String vehicleId, String billImgsUrl, String buyCarTime) {
        mRemoteService.publishFinalPrice(loginId,placeId,finalPrice,vehicleId,billImgsUrl,buyCarTime)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FinalPriceEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println("开始请求");
                    }

                    @Override
                    public void onNext(FinalPriceEntity entity) {
                        callBack.onSuccess(entity);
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
