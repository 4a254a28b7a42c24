/*
 * Loads review details from the remote service as a single shared instance. getInstance creates it
 * once with double-checked locking, keeping the application context and the Retrofit service.
 * getKouBeiDetailModel runs the request on an IO thread and delivers the entity or the error to
 * the callback on the main thread.
 */
package com.evvelia.kww.fragment.koubei.detail;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.KouBeiDetailEntity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 口碑详情 仓库
 */
public class KouBeiDetailRepository implements KouBeiDetailContract.IKouBeiDetailModel {

    /**
     * volatile makes the double-checked locking in getInstance see a fully built instance from any
     * thread.
     */
    private static volatile KouBeiDetailRepository mInstance;
    private Context mContext;
    private WARetrofitService mRemoteService;

    private KouBeiDetailRepository(Context context) {
        // The application context is stored, so the shared instance does not keep the calling
        // activity alive.
        mContext = context.getApplicationContext();
        mRemoteService = HttpUtlis.getService();
    }

    /**
     * Only the first caller's context is used; the context passed by any later call is ignored.
     */
    public static KouBeiDetailRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (KouBeiDetailRepository.class) {
                if (mInstance == null) {
                    mInstance = new KouBeiDetailRepository(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void getKouBeiDetailModel(final IBaseHttpResultCallBack<KouBeiDetailEntity> callBack, String id) {
        // The request is subscribed on the IO scheduler and observed on the main thread, so the
        // callback can update views directly. The Disposable is not stored, so nothing here
        // cancels a running request.
        mRemoteService.getKouBeiDetail(id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<KouBeiDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(KouBeiDetailEntity kouBeiDetailEntity) {
                        callBack.onSuccess(kouBeiDetailEntity);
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
