/*
 * Wraps two calls of the Retrofit service in the same way. Each call runs on the io scheduler and
 * hands its result to the main thread. onNext is forwarded to the callback's onSuccess and onError
 * to its onError, while onSubscribe and onComplete do nothing. saveRecordsM reads the auth token,
 * cid and user id from the global preferences on every call and adds the device IMEI before the
 * caller's arguments.
 */
package com.evvelia.kww.fragment.home.craze;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.CrazeEntity;
import com.evvelia.kww.data.source.entity.SaveRecords;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton behind the hot-model tabs; callbacks are delivered on the main thread.
 */
public class CrazeRepository implements CrazeContract.ICrazeMode {

    private WARetrofitService mRemoteService;
    private Context mContext;
    /**
     * volatile makes the instance written inside the lock visible, fully built, to threads doing
     * the unlocked first check.
     */
    private static volatile CrazeRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static CrazeRepository getInstance(Context context) {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two racing callers from each building an instance.
        if (mInstance == null) {
            synchronized (CrazeRepository.class) {
                if (mInstance == null) {
                    mInstance = new CrazeRepository(context);
                }
            }
        }
        return mInstance;
    }

    private CrazeRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        // The service is fetched once and shared by both calls.
        this.mRemoteService = HttpUtlis.getService();
    }

    @Override
    public void crazeM(final IBaseHttpResultCallBack<CrazeEntity> callBack, int vehicleType, int pageNum, int pageSize) {
        mRemoteService.craze(vehicleType, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CrazeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CrazeEntity value) {
                        callBack.onSuccess(value);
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

    /**
     * Preferences are read at call time, so a token stored after the singleton was built is still
     * used; missing keys are sent as empty strings.
     */
    @Override
    public void saveRecordsM(final IBaseHttpResultCallBack<SaveRecords> callBack, String userId, String productId, String token) {
        // Passed on by position after the stored token, cid, user id and device id, as
        // AppUtils.getSaveRecords does.
        mRemoteService.saveRecords(SharePreferenceUtils.getFromGlobalSp(mContext, "authToken", ""),
                SharePreferenceUtils.getFromGlobalSp(mContext, "cid", ""),
                SharePreferenceUtils.getFromGlobalSp(mContext, "userid", ""),
                EquipmentUtil.getIMEI(),
                userId, productId, token)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveRecords>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SaveRecords value) {
                        callBack.onSuccess(value);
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
