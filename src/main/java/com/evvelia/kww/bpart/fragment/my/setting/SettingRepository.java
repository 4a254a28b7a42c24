/*
 * Implements the settings model as one instance per process, backed by the remote service from
 * DataService. getInstance creates that instance on first use with double-checked locking.
 * unBindServiceModel sends saleUnbind with the token on the io scheduler. It delivers the result
 * or the error to the caller's callback on the Android main thread.
 */
package com.evvelia.kww.bpart.fragment.my.setting;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.data.source.remote.retrofit.DataService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SettingRepository implements SettingContract.ISettingModel {

    private WARetrofitService mRemoteService;
    private Context mContext;

    /**
     * volatile makes sure that a thread seeing a non-null mInstance also sees a fully constructed
     * object. The double-checked locking relies on this.
     */
    private static volatile SettingRepository mInstance = null;


    /**
     * Only the context from the first call is used. Later calls return the existing instance
     * whatever context they pass.
     */
    public static SettingRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (SettingRepository.class) {
                if (mInstance == null) {
                    mInstance = new SettingRepository(context);
                }
            }
        }

        return mInstance;
    }

    private SettingRepository(Context context) {
        // The application context is stored so that the process-wide instance does not hold on to
        // the caller's activity.
        mContext = context.getApplicationContext();
        this.mRemoteService = DataService.getService();
    }

    @Override
    public void unBindServiceModel(final IBaseHttpResultCallBack<AuthStateBean> callBack, String token) {
        // Work runs on the io scheduler, and observeOn moves the callbacks to the main thread, so
        // views can be touched in them directly.
        mRemoteService.saleUnbind(token)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthStateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AuthStateBean bean) {
                        // Each emitted item is passed to onSuccess.
                        callBack.onSuccess(bean);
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
