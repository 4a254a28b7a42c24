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

    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile FindCarRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static FindCarRepository getInstance(Context context) {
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
        this.mRemoteService = HttpUtlis.getService();
    }

    @Override
    public void findCarM(final IBaseHttpResultCallBack<FindCarEntity> finisher, String brandid, String seriesid, int pageindex, int pagesize, String name, String carss, String cardss, String carsss, String carssss, List<String> rawString, List<String> rawString2, List<String> rawString3, List<String> rawString4, String carsssss, String carssssss, String carsssssss, String carssssssss, int city, int typeid, int sequence, List<String> rawString5, List<String> rawString6, List<String> rawString7, List<String> rawString8, List<String> rawString9, List<String> rawString10, List<String> rawString11, String orderBy, String token, int spotcar, int recommendcar) {
        // Passed on by position: the screens hand in region, area, sort, radius, latitude, longitude,
        // keyword, brand, model, the filter lists, prices and flags in the order of the request fields.
        mRemoteService.findCar(brandid, seriesid, pageindex, pagesize, name, carss, cardss, carsss, carssss, rawString, rawString2, rawString3, rawString4,
                carsssss, carssssss, carsssssss, carssssssss, city, typeid, sequence, rawString5, rawString6, rawString7, rawString8, rawString9,
                rawString10, rawString11, orderBy, token, spotcar, recommendcar)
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
                        finisher.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void generalizeM(final IBaseHttpResultCallBack<Generalize> finisher, String serisid, String modelid, String typeid, String cid, String key, String val, int sort, int count) {
        // Passed on by position: region, area, keyword, brand, latitude, longitude, page, size.
        mRemoteService.generalize(serisid, modelid, typeid, cid, key, val, sort, count)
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
    public void seekSeriesModelTypeColorM(final IBaseHttpResultCallBack<SeekSeriesModelTypeColor> finisher, String brandModelName, String seriesName, List<String> selectedModelList, String modelName, String cityName) {
        // Passed on by position: brand, model, vehicles, keyword and the city id.
        mRemoteService.seekSeriesModelTypeColor(brandModelName, seriesName, selectedModelList, modelName, cityName)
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
    public void getSelectedConditionCarNums(final IBaseHttpResultCallBack<CarNumEntity> finisher, String seriesName, int carParam, String yearParam, String keyword, String maxPriceParam, String minPriceParam, List<String> bandParam, List<String> bodyTypeParam, List<String> typeParams, List<String> fuelParams, List<String> displaceParam, List<String> transmissionParam, List<String> doorParams, List<String> seatingParams, List<String> manufacturerParams, List<String> templarParams, List<String> supplyParams, String sort, String cityName, int pageSize, String token) {
        // Passed on by position: the filter screens hand in region, area type, brand, model, the two
        // prices, the eleven filter lists, the two displacements, light and shop type.
        mRemoteService.getSelectedConditionCarNums(seriesName, carParam, yearParam, keyword, maxPriceParam, minPriceParam, bandParam, bodyTypeParam,
                typeParams, fuelParams, displaceParam, transmissionParam, doorParams, seatingParams, manufacturerParams, templarParams,
                supplyParams, sort, cityName, pageSize, token)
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
