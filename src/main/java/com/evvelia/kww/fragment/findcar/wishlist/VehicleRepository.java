/*
 * Fetches brand lists and the models of a series through the Retrofit service and passes each
 * result to a callback supplied by the caller. A single lazily created instance holds the service
 * and the application context. Each request is subscribed on the io scheduler and observed on the
 * Android main thread, so callbacks run on the UI thread. onNext is forwarded to onSuccess and
 * onError to onError.
 */
package com.evvelia.kww.fragment.findcar.wishlist;

import android.content.Context;
import android.util.Log;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.CarConditionParamEntity;
import com.evvelia.kww.data.source.entity.GetBrand;
import com.evvelia.kww.data.source.entity.SeekSeriesModel;
import com.evvelia.kww.data.source.entity.VehicleListEntity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.findcar.FindCarContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VehicleRepository implements FindCarContract.IBrandMode{
    private WARetrofitService mRemoteService;
    private Context mContext;

    private VehicleRepository(Context context) {
        this.mContext = context.getApplicationContext();//避免上下文内存泄漏
        this.mRemoteService = HttpUtlis.getService();
    }

    /**
     * This is double-checked locking. The outer check skips the lock once the instance exists. The
     * inner check stops two threads that both saw null from building two instances. The volatile
     * field below makes the fully constructed object visible to other threads. Only the first
     * caller's context is used, and later ones are ignored.
     */
    public static VehicleRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (VehicleRepository.class) {
                if (mInstance == null) {
                    mInstance = new VehicleRepository(context);
                }
            }
        }
        return mInstance;
    }
    private static volatile VehicleRepository mInstance = null;
    @Override
    public void brandM(final IBaseHttpResultCallBack<GetBrand> recardListener) {
        // onSubscribe discards the Disposable, so nothing here cancels the request once it has
        // started. The callback fires whenever the response or error arrives.
        mRemoteService.getBrandList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetBrand>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetBrand result) {
                        recardListener.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        recardListener.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void seekSeriesModelM(final IBaseHttpResultCallBack<SeekSeriesModel> iBaseHttpResultCallBack, String id) {
        // id is passed unchanged to findVehicleList. On success the callback runs first and the
        // result's toString is logged afterwards.
        mRemoteService.findVehicleList(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SeekSeriesModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SeekSeriesModel s) {
                        iBaseHttpResultCallBack.onSuccess(s);
                        Log.i("车款 M 成功", s.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        iBaseHttpResultCallBack.onError(e);
                        // String.valueOf turns a missing message into the text "null", so the log
                        // call never receives a null message.
                        Log.i("车款 M 失败", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void brandWithNumM(IBaseHttpResultCallBack<GetBrand> iBaseHttpResultCallBack, String regionName) {

    }

    @Override
    public void getFindCarParameters(IBaseHttpResultCallBack<CarConditionParamEntity> iBaseHttpResultCallBack) {

    }

    @Override
    public void getVehicleListModel(IBaseHttpResultCallBack<VehicleListEntity> iBaseHttpResultCallBack, String brand, String model, int type, String placeId) {

    }

}
