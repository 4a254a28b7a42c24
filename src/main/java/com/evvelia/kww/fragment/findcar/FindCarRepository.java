/*
 * Each of its four methods passes its arguments unchanged to one endpoint of the HttpUtlis
 * Retrofit service and runs the request on the io scheduler. It then hands the single response to
 * the finisher's onSuccess or the failure to onError. findCarM and generalizeM are paged by page
 * and size. getSelectedConditionCarNums sends filter fields without paging.
 * seekSeriesModelTypeColorM sends a brand, model, trim list, keyword and place id. No per-request
 * state is kept, so overlapping calls each get only their own callback.
 */
package com.evvelia.kww.fragment.findcar;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.CarNumEntity;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.Generalize;
import com.evvelia.kww.data.source.entity.SeekSeriesModelTypeColor;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton that searches cars for sale and counts the matches of a filter; callbacks
 * are delivered on the main thread.
 */
public class FindCarRepository implements FindCarContract.IFindCarMode, FindCarContract.IParametersMode {

    /**
     * Service from HttpUtlis, a different factory from the one FindCarBrandRepository uses.
     */
    private WARetrofitService mRemoteService;
    private Context mContext;
    /**
     * volatile so a thread that reads it as non-null also sees the fully constructed instance.
     */
    private static volatile FindCarRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static FindCarRepository getInstance(Context context) {
        // Unsynchronised fast path once the instance exists; the second check inside the lock
        // stops two threads that both saw null from building two instances.
        if (mInstance == null) {
            synchronized (FindCarRepository.class) {
                if (mInstance == null) {
                    mInstance = new FindCarRepository(context);
                }
            }
        }
        return mInstance;
    }

    private FindCarRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        // The service is fetched once and shared by every call on this instance.
        this.mRemoteService = HttpUtlis.getService();
    }

    @Override
    public void findCarM(final IBaseHttpResultCallBack<FindCarEntity> finisher, String regionName, String areaName, int sort, int radius, String latitude, String longitude, String keyword, String brand, String model, List<String> vehicles, List<String> carTypes, List<String> colors, List<String> configs, String minPrice, String maxPrice, String shopType, String isDynamic, int isConfig, int areaType, int light, List<String> transmissionType, List<String> emissionStandard, List<String> fuelType, List<String> airIntakeForm, List<String> drivingMode, List<String> seatNum, List<String> cylinderNum, String minDisplacement, String maxDisplacement, int page, int size) {
        // The thirty-one arguments after the finisher go to findCar in the same order. Many share
        // the type String or List<String>, so a reordering here or in the service would swap
        // filters without a compile error.
        mRemoteService.findCar(regionName, areaName, sort, radius, latitude, longitude, keyword, brand, model, vehicles, carTypes, colors, configs,
                minPrice, maxPrice, shopType, isDynamic, isConfig, areaType, light, transmissionType, emissionStandard, fuelType, airIntakeForm, drivingMode,
                seatNum, cylinderNum, minDisplacement, maxDisplacement, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindCarEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FindCarEntity value) {
                        finisher.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and conversion failures reach the caller here instead of
                        // onSuccess.
                        finisher.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void generalizeM(final IBaseHttpResultCallBack<Generalize> finisher, String regionName, String areaName, String keyword, String brand, String latitude, String longitude, int page, int size) {
        // Paged like findCarM, but with only region, area, keyword, brand and coordinates, passed
        // in that order.
        mRemoteService.generalize(regionName, areaName, keyword, brand, latitude, longitude, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Generalize>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Generalize value) {
                        finisher.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        finisher.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void seekSeriesModelTypeColorM(final IBaseHttpResultCallBack<SeekSeriesModelTypeColor> finisher, String brand, String model, List<String> vehicles, String keyword, String placeId) {
        // The trim list goes through as given; none of the arguments are checked or defaulted
        // here.
        mRemoteService.seekSeriesModelTypeColor(brand, model, vehicles, keyword, placeId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SeekSeriesModelTypeColor>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SeekSeriesModelTypeColor value) {
                        finisher.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        finisher.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSelectedConditionCarNums(final IBaseHttpResultCallBack<CarNumEntity> finisher, String regionName, int areaType, String brand, String model, String minPrice, String maxPrice, List<String> vehicles, List<String> carTypes, List<String> colors, List<String> configs, List<String> transmissionType, List<String> emissionStandard, List<String> fuelType, List<String> airIntakeForm, List<String> drivingMode, List<String> seatNum, List<String> cylinderNum, String minDisplacement, String maxDisplacement, int light, String shopType) {
        // Takes the filter fields of findCarM in a different order. It leaves out areaName, sort,
        // radius, coordinates, keyword, isDynamic, isConfig and paging, so those have no effect on
        // the count.
        mRemoteService.getSelectedConditionCarNums(regionName, areaType, brand, model, minPrice, maxPrice, vehicles, carTypes,
                colors, configs, transmissionType, emissionStandard, fuelType, airIntakeForm, drivingMode, seatNum,
                cylinderNum, minDisplacement, maxDisplacement, light, shopType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarNumEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CarNumEntity value) {
                        finisher.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        finisher.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
