/*
 * Loads a page of the user's records from the remote service on an IO thread and hands the result
 * to a callback on the Android main thread. One process-wide instance is created lazily through
 * getInstance. recordM may then be called any number of times, and each call starts its own
 * request.
 */
package com.evvelia.kww.fragment.my.record;

import android.content.Context;
import android.util.Log;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.GetRecords;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RecordRepository implements RecordContract.IRecordMode {

    /**
     * Volatile so that, with the double check in getInstance, a thread that sees a non-null value
     * also sees a fully constructed repository.
     */
    private static volatile RecordRepository mInstance;
    private Context mContext;
    private WARetrofitService mRemoteService;

    private RecordRepository(Context context) {
        // Only the application context is kept because the singleton outlives any screen; the
        // context passed to later getInstance calls is ignored.
        this.mContext = context.getApplicationContext();
        mRemoteService = HttpUtlis.getService();
    }

    public static RecordRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (RecordRepository.class) {
                if (mInstance == null) {
                    mInstance = new RecordRepository(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void recordM(final IBaseHttpResultCallBack<GetRecords> callBack, Long userId, String loginToken, int page, int size) {

        // The request is subscribed on the IO scheduler and observed on the main thread. onNext
        // logs and forwards the body to onSuccess, and onError logs and forwards the throwable;
        // onSubscribe and onComplete do nothing.
        mRemoteService.getRecords(userId, loginToken, page, size)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetRecords>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetRecords records) {
                        Log.i("获取记录  M","成功");
                        callBack.onSuccess(records);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("获取记录  M","失败");
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
