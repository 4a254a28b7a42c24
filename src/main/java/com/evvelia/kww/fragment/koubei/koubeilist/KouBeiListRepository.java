/*
 * Fetches one page of reviews through the shared Retrofit service. The call runs on an io thread
 * and the result is delivered on the main thread to the caller's callback. One instance serves the
 * whole process and is created lazily under a class lock.
 */
package com.evvelia.kww.fragment.koubei.koubeilist;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.KouBeiListEntity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class KouBeiListRepository implements KouBeiListContract.IKouBeiListModel{
    /**
     * volatile lets the double-checked creation in getInstance hand a fully built instance to
     * other threads.
     */
    private static volatile KouBeiListRepository mInstance;
    private WARetrofitService mRemoteService;
    private Context mContext;

    public static KouBeiListRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (KouBeiListRepository.class) {
                if (mInstance == null) {
                    mInstance = new KouBeiListRepository(context);
                }
            }
        }
        return mInstance;
    }
    private KouBeiListRepository(Context context) {
        // Only the application context is kept, so the shared instance holds no activity; the
        // first caller's context is used and later context arguments are ignored.
        mContext = context.getApplicationContext();
        mRemoteService = HttpUtlis.getService();

    }
    @Override
    public void getKouBeiListModel(final IBaseHttpResultCallBack<KouBeiListEntity> callback, String modelId, String vehicleId, int page, int size ) {
        // Each call makes a new subscription. The Disposable is not kept, so a request runs to its
        // end even if the screen closes, and the presenter's null-view check is what drops a late
        // result.
        mRemoteService.getKouBeiList(modelId,vehicleId,page,size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<KouBeiListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(KouBeiListEntity data) {
                        // A Retrofit call emits one result, so for each request either onSuccess
                        // or onError is called, never both.
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
