/*
 * Serves a vehicle browser with four calls: two load the series of a brand and two load the trims
 * of a series, each in a plain form and a WithNum form. All four follow one path: the service call
 * runs on the io scheduler, the result is switched to the main thread, and the value or error goes
 * to the caller's callback. The single instance takes its service from HttpUtlis.getService() once
 * and holds no other state.
 */
package com.evvelia.kww.fragment.vehicle;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.ModelListEntity;
import com.evvelia.kww.data.source.entity.VehicleListEntity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton that loads a brand's series and a series' trims, with or without the car
 * counts of a region; callbacks are delivered on the main thread.
 */
public class AllVehicleRepository implements AllVehicleContract.IAllVehicleModel {

    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile AllVehicleRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static AllVehicleRepository getInstance(Context context) {
        // The constructor dereferences the context, so the first call must pass a non-null one.
        if (mInstance == null) {
            synchronized (AllVehicleRepository.class) {
                if (mInstance == null) {
                    mInstance = new AllVehicleRepository(context);
                }
            }
        }
        return mInstance;
    }

    private AllVehicleRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = HttpUtlis.getService();
    }

    /**
     * The plain form takes type before cityId, while the WithNum forms below take cityId before
     * type.
     */
    @Override
    public void getModelListModel(final IBaseHttpResultCallBack<ModelListEntity> callBack, String brand, int type, String cityId) {
        // Arguments go out in the order received, and brand, type and cityId are not checked, so
        // an empty brand is still sent.
        mRemoteService.findModelList(brand, type, cityId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ModelListEntity>() {
                    // The Disposable is dropped, so a request can't be cancelled through this
                    // class once it starts.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ModelListEntity value) {
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    // Completion alone triggers no callback, so a stream that ends with no value
                    // leaves the caller without an answer.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Swapping cityId and type at a call site fails to compile, since one is a String and the
     * other an int, but swapping brand and cityId would compile.
     */
    @Override
    public void getModelListModelWithNum(final IBaseHttpResultCallBack<ModelListEntity> callBack, String brand, String cityId, int type) {
        // The screens hand in the region name as cityId.
        mRemoteService.findModelListWithNum(brand, cityId, type)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ModelListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ModelListEntity value) {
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
     * Returns a VehicleListEntity rather than a ModelListEntity, so a trim callback can't be
     * handed to a series method.
     */
    @Override
    public void getAllVehicleModel(final IBaseHttpResultCallBack<VehicleListEntity> callBack, String brand, String model, int type, String cityId) {
        // brand and model are both strings, so swapping them at a call site would compile and send
        // each in the other's place.
        mRemoteService.findAllVehicleList(brand, model, type, cityId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VehicleListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VehicleListEntity value) {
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
     * Same order change as the series pair: here cityId comes before type.
     */
    @Override
    public void getAllVehicleModelWithNum(final IBaseHttpResultCallBack<VehicleListEntity> callBack, String brand, String model, String cityId, int type) {
        // The screens hand in the region name as cityId.
        mRemoteService.findAllVehicleListWithNum(brand, model, cityId, type)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VehicleListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VehicleListEntity value) {
                        // The whole VehicleListEntity reaches onSuccess, and any code inside it is
                        // left for the caller to check.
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
