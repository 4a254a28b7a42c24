/*
 * Runs the dealer search against a remote service and reports the Seek result through a callback.
 * As in BrandRepository, one lazily created instance holds the application context and a service
 * from HttpUtlis. dealerM passes its region, shop type, keyword, sort, brand, location and paging
 * arguments to seekS. It runs the request on an IO thread and delivers the result or error on the
 * Android main thread.
 */
package com.evvelia.kww.fragment.dealer;

import android.content.Context;
import android.support.annotation.NonNull;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.Seek;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DealerRepository implements DealerContract.IDealerMode {
    private Context mContext;
    private WARetrofitService mRemoteService;
    /**
     * The field is volatile so that the double-checked locking in getInstance never hands out a
     * partly built instance.
     */
    private volatile static DealerRepository mInstance = null;

    private DealerRepository(@NonNull Context context){
        this.mContext = context.getApplicationContext();
        this.mRemoteService = HttpUtlis.getService();
    }
    /**
     * The first caller's context decides which application context is kept; later calls reuse the
     * existing instance.
     */
    public static DealerRepository getInstance(@NonNull Context context) {
        if (mInstance == null) {
            synchronized (DealerRepository.class) {
                if (mInstance == null) {
                    mInstance = new DealerRepository(context);
                }
            }
        }
        return mInstance;
    }
    @Override
    public void dealerM(@NonNull final IBaseHttpResultCallBack<Seek> callBack, String regionName, String areaName, int shopType, String searchKeyWord, int sortType, String brand, String latitude, String longitude, int page, int pageSize) {
        mRemoteService.seekS( regionName,  areaName,  shopType,
                 searchKeyWord,  sortType,  brand,  latitude,  longitude,  page,  pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Seek>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Seek getDealer) {
                        MyLog.i("经销商 成功 M",getDealer.toString()+"成功！");
                        callBack.onSuccess(getDealer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyLog.i("经销商 错误  M",e.getMessage()+"错误！");
                        // The whole Throwable is forwarded; DealerPresenter reduces it to its
                        // message before it reaches the view.
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
