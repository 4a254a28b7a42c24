package com.evvelia.kww.fragment.home;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.HomeEntity;
import com.evvelia.kww.data.source.entity.JudgeLogin;
import com.evvelia.kww.data.source.entity.Recommend;
import com.evvelia.kww.data.source.entity.StrictEntity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton behind the home lists; callbacks are delivered on the main thread.
 */
public class HomeRepository implements HomeContract.IHomeMode {

    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile HomeRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static HomeRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (HomeRepository.class) {
                if (mInstance == null) {
                    mInstance = new HomeRepository(context);
                }
            }
        }
        return mInstance;
    }

    private HomeRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = HttpUtlis.getService();
    }

    @Override
    public void homeM(final IBaseHttpResultCallBack<HomeEntity> callBack, String cityId) {
        mRemoteService.getHomeData(cityId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomeEntity value) {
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

    @Override
    public void recommendM(final IBaseHttpResultCallBack<Recommend> callBack, String regionName, String areaName, String latitude, String longitude, int page, int pageSize) {
        mRemoteService.recommend(regionName, areaName, latitude, longitude, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Recommend>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Recommend value) {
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

    @Override
    public void strictCarM(final IBaseHttpResultCallBack<StrictEntity> callBack, int carType, int page, int listNumberOnce) {
        mRemoteService.stricrt(carType, page, listNumberOnce)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StrictEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(StrictEntity value) {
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

    @Override
    public void checkLoginStatusM(final IBaseHttpResultCallBack<JudgeLogin> callBack, String sign) {
        mRemoteService.judgeLogin(sign)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JudgeLogin>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JudgeLogin value) {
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
