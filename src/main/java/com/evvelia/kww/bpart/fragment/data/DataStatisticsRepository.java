/*
 * Serves two requests for the salesperson screens: the period statistics and a paged user search.
 * Each goes through the Retrofit service and turns an RxJava Observable into calls on the caller's
 * IBaseHttpResultCallBack. The constructor is private, so getInstance is the only way in. Both
 * methods follow one chain: build the request, run it on the IO scheduler, switch to the main
 * thread, then forward the result or the error. Beyond the two fields set in the constructor the
 * repository keeps no state between calls.
 */
package com.evvelia.kww.bpart.fragment.data;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.HomeDataBean;
import com.evvelia.kww.data.source.remote.retrofit.DataService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton behind the salesperson's data page and user search; callbacks are
 * delivered on the main thread.
 */
public class DataStatisticsRepository implements DataStatisticsContract.IDataStatisticsMode {

    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile DataStatisticsRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static DataStatisticsRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DataStatisticsRepository.class) {
                if (mInstance == null) {
                    mInstance = new DataStatisticsRepository(context);
                }
            }
        }
        return mInstance;
    }

    private DataStatisticsRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        // Both requests go through this service object, fetched once for the life of the
        // singleton.
        this.mRemoteService = DataService.getService();
    }

    /**
     * token and orderType go to getData without checks. The bean handed to onSuccess is whatever
     * was parsed, with its code unread, so callers must check getCode themselves.
     */
    @Override
    public void getDataModel(final IBaseHttpResultCallBack<HomeDataBean> callBack, String token, int orderType) {
        // orderType is the period tab: 0, 1 or 2.
        mRemoteService.getData(token, orderType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomeDataBean value) {
                        // The bean is forwarded without inspection, so a reply whose code reports
                        // a failure still counts as a success here.
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing failures end up here; RxJava ends the stream after
                        // onError, so onSuccess is not called afterwards for the same request.
                        callBack.onError(e);
                    }

                    // Nothing to do, because the result has already been handed over in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void searchWxUserModel(final IBaseHttpResultCallBack<FindSaleUserBean> callBack, String token, String custLabel, int startPageNum, int pageSize) {
        // custLabel, startPageNum and pageSize go to searchWxUser unchanged; whether paging starts
        // at 0 or 1 is decided by the server, not here.
        mRemoteService.searchWxUser(token, custLabel, startPageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindSaleUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FindSaleUserBean value) {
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
