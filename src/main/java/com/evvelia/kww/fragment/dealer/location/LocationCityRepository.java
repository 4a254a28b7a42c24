/*
 * Fetches the city list, the full city list, a named city's data and the radius list through the
 * Retrofit service from HttpUtlis, one request per call. Each method builds the same RxJava chain:
 * the request is subscribed and unsubscribed on the io scheduler, observed on the Android main
 * thread, and each emitted value or the error is handed to the caller's callback. onComplete does
 * nothing, so a callback hears only onSuccess or onError.
 */
package com.evvelia.kww.fragment.dealer.location;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.CityEntity;
import com.evvelia.kww.data.source.entity.CityListEntity;
import com.evvelia.kww.data.source.entity.RadiusBean;
import com.evvelia.kww.data.source.event.AllCityListEntity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton that loads the city lists, a city's areas and the search radii; callbacks
 * are delivered on the main thread.
 */
public class LocationCityRepository implements LocationCityContract.ILocationCityModel {

    /**
     * Read once in the constructor and shared by all four requests.
     */
    private WARetrofitService mRemoteService;
    private Context mContext;
    /**
     * volatile so a thread that skips the lock still sees a fully built instance.
     */
    private static volatile LocationCityRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static LocationCityRepository getInstance(Context context) {
        // The first check avoids taking the lock once the instance exists.
        if (mInstance == null) {
            synchronized (LocationCityRepository.class) {
                // The second check, under the lock, stops two threads that both saw null from
                // building two instances.
                if (mInstance == null) {
                    mInstance = new LocationCityRepository(context);
                }
            }
        }
        return mInstance;
    }

    private LocationCityRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        // Read once here; every later request reuses this reference.
        this.mRemoteService = HttpUtlis.getService();
    }

    @Override
    public void getCityListModel(final IBaseHttpResultCallBack<CityListEntity> callBack) {
        // Runs the request on the io scheduler; observeOn then moves the callbacks to the main
        // thread, so callers may touch views in onSuccess and onError.
        mRemoteService.getCityList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CityListEntity value) {
                        // onSuccess runs once per emitted value, on the main thread.
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request or its parsing arrives here and is passed on
                        // unchanged; RxJava calls no onNext after it.
                        callBack.onError(e);
                    }

                    // Nothing to do here, since the value was already delivered in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void locationCityListModel(final IBaseHttpResultCallBack<AllCityListEntity> callBack) {
        // Same chain as getCityListModel, for the full city list from findAllCity.
        mRemoteService.findAllCity()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllCityListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AllCityListEntity value) {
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
    public void locationCityModel(final IBaseHttpResultCallBack<CityEntity> callBack, String cityName) {
        // cityName goes to the service as given; no trimming or null check happens here.
        mRemoteService.city(cityName)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CityEntity value) {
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
    public void getRadiusModel(final IBaseHttpResultCallBack<RadiusBean> callBack) {
        // Same chain again, for the radius list.
        mRemoteService.getRadius()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RadiusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RadiusBean value) {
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
