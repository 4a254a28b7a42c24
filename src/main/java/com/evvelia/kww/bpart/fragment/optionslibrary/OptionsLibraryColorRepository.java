/*
 * Fetches colour options for a brand, model and vehicle selection through the Retrofit service
 * from DataServiceBrand, using one process-wide instance. getInstance creates that instance on
 * first use with the application context. getCarColorModel runs the request on the io scheduler
 * and hands the result or the error to the caller's callback on the Android main thread.
 */
package com.evvelia.kww.bpart.fragment.optionslibrary;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SeekSeriesModelTypeColor;
import com.evvelia.kww.data.source.remote.retrofit.DataServiceBrand;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OptionsLibraryColorRepository implements OptionsLibraryContract.IOptionsLibraryColorModel {
    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile OptionsLibraryColorRepository mInstance;
    private WARetrofitService mRemoteService;
    private Context mContext;

    private OptionsLibraryColorRepository(Context context) {
        // Keeps the application context, so the static instance holds no activity. Contexts passed
        // to later getInstance calls are ignored.
        mContext = context.getApplicationContext();
        mRemoteService = DataServiceBrand.getService();
    }

    public static OptionsLibraryColorRepository getInstance(Context context) {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from building two instances.
        if(mInstance == null) {
            synchronized(OptionsLibraryColorRepository.class) {
                if(mInstance == null) {
                    mInstance = new OptionsLibraryColorRepository(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void getCarColorModel(final IBaseHttpResultCallBack<SeekSeriesModelTypeColor> callBack, String brand,
                                 String model, List<String> vehicles,String keyword, String placeId) {
        // Subscribes and unsubscribes on the io scheduler while results are observed on the main
        // thread, so callBack may update views directly.
        mRemoteService.seekSeriesModelTypeColor(brand,model,vehicles,keyword,placeId)
                      .subscribeOn(Schedulers.io())
                      .unsubscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new Observer<SeekSeriesModelTypeColor>() {
                          @Override
                          public void onSubscribe(Disposable d) {

                          }

                          @Override
                          public void onNext(SeekSeriesModelTypeColor bean) {
                                // The response goes to onSuccess; any failure in the chain goes to
                                // onError instead.
                                callBack.onSuccess(bean);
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
