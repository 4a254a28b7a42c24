/*
 * Fetches the brand list from a remote service and hands the result to a callback on the Android
 * main thread. getInstance lazily creates one shared instance. That instance keeps the application
 * context and a service obtained from DataServiceBrand. brandM subscribes to getBrandList, runs
 * the request on an IO thread and passes each GetBrand or the error to the caller's callback.
 */
package com.evvelia.kww.fragment.dealer;

import android.content.Context;
import android.support.annotation.NonNull;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.GetBrand;
import com.evvelia.kww.data.source.remote.retrofit.DataServiceBrand;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BrandRepository implements DealerContract.IBrandMode {
    private Context mContext;
    private WARetrofitService mRemoteService;
    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built instance to other threads.
     */
    private volatile static BrandRepository mInstance = null;

    private BrandRepository(@NonNull Context context){
        // Keeping the application context, not the one passed in, means the long-lived singleton
        // does not hold on to an Activity or Fragment.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = DataServiceBrand.getService();
    }
    /**
     * Only the first call's context is used; contexts passed to later calls are ignored.
     */
    public static BrandRepository getInstance(@NonNull Context context) {
        if (mInstance == null) {
            synchronized (BrandRepository.class) {
                if (mInstance == null) {
                    mInstance = new BrandRepository(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void brandM(@NonNull final IBaseHttpResultCallBack<GetBrand> callBack) {
        mRemoteService.getBrandList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetBrand>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetBrand getBrand) {
                        MyLog.i("查询所有品牌 M","成功");
                        // observeOn puts this on the main thread, so the callback can touch views
                        // directly.
                        callBack.onSuccess(getBrand);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyLog.i("查询所有品牌 M","失败");
                        callBack.onError(e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
