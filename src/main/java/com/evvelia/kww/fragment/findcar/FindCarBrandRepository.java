/*
 * Each method starts one call on the DataServiceBrand Retrofit service and runs it on the io
 * scheduler. The single emitted value goes to the caller's onSuccess and any failure to onError.
 * No result is cached and no Disposable is kept, so every call reaches the network and is not
 * cancelled from here. All five methods share this pipeline and differ only in the endpoint and
 * the arguments they pass through.
 */
package com.evvelia.kww.fragment.findcar;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.CarConditionParamEntity;
import com.evvelia.kww.data.source.entity.GetBrand;
import com.evvelia.kww.data.source.entity.SeekSeriesModel;
import com.evvelia.kww.data.source.entity.VehicleListEntity;
import com.evvelia.kww.data.source.remote.retrofit.DataServiceBrand;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton for brands, series, trims and the filter parameters of the find-car
 * screens; callbacks are delivered on the main thread.
 */
public class FindCarBrandRepository implements FindCarContract.IBrandMode {

    /**
     * Service from DataServiceBrand, a different factory from the HttpUtlis one that
     * FindCarRepository uses.
     */
    private WARetrofitService mRemoteService;
    private Context mContext;
    /**
     * volatile so a thread that reads it as non-null also sees the fully constructed instance.
     */
    private static volatile FindCarBrandRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static FindCarBrandRepository getInstance(Context context) {
        // Unsynchronised fast path once the instance exists; the second check inside the lock
        // stops two threads that both saw null from building two instances.
        if (mInstance == null) {
            synchronized (FindCarBrandRepository.class) {
                if (mInstance == null) {
                    mInstance = new FindCarBrandRepository(context);
                }
            }
        }
        return mInstance;
    }

    private FindCarBrandRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        // The service is fetched once and shared by every call on this instance.
        this.mRemoteService = DataServiceBrand.getService();
    }

    @Override
    public void brandM(final IBaseHttpResultCallBack<GetBrand> finisher) {
        // subscribeOn(io) runs the request off the main thread, unsubscribeOn(io) keeps disposal
        // there too, and observeOn(mainThread) moves the callbacks so the finisher can touch
        // views.
        mRemoteService.getBrandList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetBrand>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetBrand value) {
                        // The response body is forwarded as is; the code and message inside it are
                        // left for the caller to check.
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
    public void brandWithNumM(final IBaseHttpResultCallBack<GetBrand> finisher, String regionName) {
        // Brands come with their car counts in that region.
        mRemoteService.getBrandWithCarNumList(regionName)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetBrand>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetBrand value) {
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
    public void seekSeriesModelM(final IBaseHttpResultCallBack<SeekSeriesModel> finisher, String seriesName) {
        // Same pipeline as brandM, keyed by the series name.
        mRemoteService.seekSeriesModel(seriesName)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SeekSeriesModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SeekSeriesModel value) {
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
    public void getVehicleListModel(final IBaseHttpResultCallBack<VehicleListEntity> finisher, String brand, String model, int type, String placeId) {
        // Arguments go through unchanged in the order brand, model, type, placeId.
        mRemoteService.findAllVehicleList(brand, model, type, placeId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VehicleListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VehicleListEntity value) {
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
    public void getFindCarParameters(final IBaseHttpResultCallBack<CarConditionParamEntity> finisher) {
        // Takes no arguments; the filter options come back in a CarConditionParamEntity.
        mRemoteService.getFindCarParameters()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarConditionParamEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CarConditionParamEntity value) {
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
