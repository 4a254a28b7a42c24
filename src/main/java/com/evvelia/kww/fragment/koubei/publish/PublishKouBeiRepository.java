/*
 * Sends the publish request through the shared Retrofit service and turns the RxJava result into
 * IBaseHttpResultCallBack calls. One instance serves the whole process: it is built on the first
 * getInstance call and keeps only the application context.
 */
package com.evvelia.kww.fragment.koubei.publish;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.PublishKouBeiEntity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PublishKouBeiRepository implements PublishKouBeiContract.IPublishKouBeiModel{


    /**
     * volatile lets the double-checked lookup in getInstance see a fully built instance created on
     * another thread.
     */
    private volatile static PublishKouBeiRepository mInstance = null;
    private WARetrofitService mRemoteService;
    private Context mContext;

    private PublishKouBeiRepository(Context context) {
        // Keeping the application context stops the singleton from holding an activity; later
        // getInstance calls ignore their context argument.
        mContext = context.getApplicationContext();
        mRemoteService = HttpUtlis.getService();
    }

    public static PublishKouBeiRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (PublishKouBeiRepository.class) {
                if (mInstance == null) {
                    mInstance = new PublishKouBeiRepository(context);
                }
            }
        }

        return mInstance;
    }

    @Override
    public void getPublishKouBeiModel(final IBaseHttpResultCallBack<PublishKouBeiEntity> callBack, RequestBody params) {
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // callbacks may touch views directly. The Disposable from onSubscribe is not kept, so this
        // class cannot cancel the call once it has started.
        mRemoteService.publishKouBei(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublishKouBeiEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PublishKouBeiEntity entity) {
                        callBack.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callBack.onError(throwable);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
