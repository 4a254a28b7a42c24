/*
 * Runs a filtered, paged car search through the remote service and passes the result to a callback
 * on the Android main thread. One shared instance is created lazily by getInstance. It keeps the
 * application context and the service obtained once at construction. carListM forwards its filter
 * arguments to findCar and runs the request on the IO scheduler. Each emitted entity goes to
 * onSuccess and a failure goes to onError.
 */
package com.evvelia.kww.fragment.carlist;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CarListRepository implements CarListContract.ICarListMode {
    private Context mContext;
    private WARetrofitService mRemoteService;

    /**
     * Declared volatile so that a thread which sees a non-null reference in the unlocked first
     * check also sees a fully constructed repository.
     */
    private static volatile CarListRepository mInstance;


    private CarListRepository(Context context) {
        // Stores the application context instead of the caller's, so the long-lived singleton does
        // not hold on to an Activity.
        mContext = context.getApplicationContext();

        mRemoteService = HttpUtlis.getService();
    }

    /**
     * Uses double-checked locking, so the lock is taken only while no instance exists. Only the
     * first caller's context is used; context arguments from later calls are ignored.
     */
    public static CarListRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CarListRepository.class) {
                if (mInstance == null) {
                    mInstance = new CarListRepository(context);
                }
            }
        }
        return mInstance;
    }


    /**
     * Returns at once and delivers the result asynchronously. The callback runs on the main
     * thread, either once per emitted entity or once on error.
     */
    @Override
    public void carListM(final IBaseHttpResultCallBack<FindCarEntity> callBack, String regionName, String areaName, int sort, int radius, String latitude, String longitude, String keyword, String brand, String model, List<String> vehicles, List<String> carTypes, List<String> colors, String minPrice, String maxPrice, String shopType, String isDynamic, int areaType, int light, List<String> transmissionType, List<String> emissionStandard, List<String> fuelType, List<String> airIntakeForm, List<String> drivingMode, List<String> seatNum, List<String> cylinderNum, String minDisplacement, String maxDisplacement, int page, int size) {

        // the request always passes null and a fixed type of 2 for two of the service's parameters
        mRemoteService.findCar(regionName, areaName, sort, radius, latitude, longitude, keyword, brand, model, vehicles, carTypes, colors, null, minPrice, maxPrice, shopType, isDynamic, 2, areaType, light, transmissionType, emissionStandard, fuelType, airIntakeForm, drivingMode, seatNum, cylinderNum, minDisplacement, maxDisplacement, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindCarEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FindCarEntity car) {
                        MyLog.i("寻车成功  M", car.toString()+"成功！");
                        callBack.onSuccess(car);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyLog.i("寻车失败 M", e.getMessage()+"失败！");
                        // Passes the throwable on unchanged. If it has no message, string
                        // concatenation logs "null" before the suffix.
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
