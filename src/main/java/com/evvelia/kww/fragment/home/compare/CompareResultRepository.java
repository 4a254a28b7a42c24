/*
 * Fetches car comparison data from the remote service and hands the result or error to a callback
 * on the Android main thread. getInstance lazily creates one shared instance using double-checked
 * locking, and it ignores the Context passed on later calls.
 */
package com.evvelia.kww.fragment.home.compare;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.home.compare.bean.CarListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CompareResultRepository implements CompareResultContract.ICompareResultModel {
    /**
     * Volatile, so the unlocked first check in getInstance never sees a reference to a half-built
     * object.
     */
    private static volatile CompareResultRepository mInstance = null;
    private Context mContext;
    private WARetrofitService mRemoteService;

    private CompareResultRepository(Context context) {
        // Holds the application context rather than the caller's, so the long-lived singleton does
        // not keep the caller's context reachable.
        mContext = context.getApplicationContext();
        mRemoteService = HttpUtlis.getService();
    }

    public static CompareResultRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CompareResultRepository.class) {
                // This second check, made under the lock, stops two threads that both passed the
                // first check from each creating an instance.
                if (mInstance == null) {
                    mInstance = new CompareResultRepository(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void compareCarModel(final IBaseHttpResultCallBack<CarListBean> callBack, String loginId, String ids) {
        mRemoteService.carComparison(loginId, ids)
                //请求在io线程中执行
                .subscribeOn(Schedulers.io())
                //取消订阅在io线程中执行
                .unsubscribeOn(Schedulers.io())
                //请求完成后在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CarListBean data) {
                        // This runs once for each emitted item. onComplete does nothing, so a
                        // stream that ends without an item reaches neither callback method.
                        callBack.onSuccess(data);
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
