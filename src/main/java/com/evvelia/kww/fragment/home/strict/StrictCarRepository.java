/*
 * Serves the selected-car tabs with two remote calls: one fetches a page of cars of a given type
 * and one sends a save-records request for a car. One service from HttpUtlis and the application
 * context are shared by all calls, and the context is read only when a save request is built. Each
 * request subscribes on the io scheduler and is observed on the Android main thread. The anonymous
 * Observer forwards a value to the callback's onSuccess and a failure to its onError.
 */
package com.evvelia.kww.fragment.home.strict;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SaveRecords;
import com.evvelia.kww.data.source.entity.StrictEntity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton behind the selected-car tabs; callbacks are delivered on the main thread.
 */
public class StrictCarRepository implements StrictCarContract.IStrictCarMode {

    private WARetrofitService mRemoteService;
    /**
     * Application context whose only use is reading stored login values in saveRecordsM.
     */
    private Context mContext;
    private static volatile StrictCarRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static StrictCarRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (StrictCarRepository.class) {
                if (mInstance == null) {
                    // A single instance serves every tab, and the Context from later calls is not
                    // used.
                    mInstance = new StrictCarRepository(context);
                }
            }
        }
        return mInstance;
    }

    private StrictCarRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = HttpUtlis.getService();
    }

    @Override
    public void strictCarM(final IBaseHttpResultCallBack<StrictEntity> mIBaseHttpResultCallBack, int carType, int page, int count) {
        // carType, page and count are sent as they are. Each tab is expected to pass its own type,
        // and nothing here checks the values.
        mRemoteService.stricrt(carType, page, count)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StrictEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(StrictEntity value) {
                        // Runs on the main thread, so a tab can bind the list right away.
                        mIBaseHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw Throwable is handed on unchanged, and no retry is attempted.
                        mIBaseHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void saveRecordsM(final IBaseHttpResultCallBack<SaveRecords> mIBaseHttpResultCallBack, String userid, String loginToken, String carId) {
        // The stored authToken, cid and userid are read from global preferences on each call, so
        // this singleton always sends the latest saved login. They are followed by the IMEI from
        // EquipmentUtil. The caller's values then go in the order userid, carId, loginToken.
        mRemoteService.saveRecords(SharePreferenceUtils.getFromGlobalSp(mContext, "authToken", ""),
                SharePreferenceUtils.getFromGlobalSp(mContext, "cid", ""),
                SharePreferenceUtils.getFromGlobalSp(mContext, "userid", ""),
                EquipmentUtil.getIMEI(),
                userid, carId, loginToken)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveRecords>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SaveRecords value) {
                        // The reply is forwarded as received, and any result code inside it is
                        // left for the caller to check.
                        mIBaseHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go to the callback as they are, with no retry.
                        mIBaseHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
