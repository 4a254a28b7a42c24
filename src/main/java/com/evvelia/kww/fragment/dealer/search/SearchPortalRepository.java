/*
 * Runs the car, brand-suggestion, keyword, dealer and whole searches through the remote service
 * obtained from HttpUtlis. Each method builds a request from the caller's arguments and subscribes
 * to it on an IO thread. onNext and onError are delivered on the Android main thread, where the
 * result is logged and handed to the callback. A single instance is created on first use and
 * shared through getInstance, and its service is fetched once in the constructor. No request state
 * is shared between calls, so several searches can be in flight at once.
 */
package com.evvelia.kww.fragment.dealer.search;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.bpart.bean.KeywordConnectBean;
import com.evvelia.kww.bpart.bean.WholeSearchBean;
import com.evvelia.kww.data.source.entity.AlwaysGetList;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.Seek;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 搜索 M
 */

public class SearchPortalRepository implements SearchPortalContract.ISearchPortalMode{
    /**
     * volatile lets the double-checked locking in getInstance hand a fully constructed instance to
     * other threads.
     */
    private static volatile SearchPortalRepository mInstance = null;
    private Context mContext;
    private WARetrofitService mRemoteService;

    private SearchPortalRepository(Context context) {
        // Only the application context is kept, so the singleton holds no Activity.
        mContext = context.getApplicationContext();
        mRemoteService= HttpUtlis.getService();
    }

    /**
     * The first caller's context creates the instance; arguments to later calls are ignored.
     */
    public static SearchPortalRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (SearchPortalRepository.class) {
                if (mInstance == null) {
                    mInstance = new SearchPortalRepository(context);
                }
            }
        }
        return mInstance;
    }


    @Override
    public void searchPortalM(final IBaseHttpResultCallBack<FindCarEntity> callBack, String regionName, String areaName, String keyword, int sort, String latitude, String longitude, String brand, String model, List<String> vehicles, List<String> carTypes, List<String> colors, String minPrice, String maxPrice, int shopType, String isDynamic, int page, int size) {
        // Arguments go to homeSeek in declared order. subscribeOn runs the call on an IO thread
        // and observeOn moves results to the main thread, so callbacks may touch views.
        mRemoteService.homeSeek(regionName, areaName, keyword, sort, latitude, longitude, brand,
            model, vehicles, carTypes, colors, minPrice, maxPrice, shopType, isDynamic, page, size)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<FindCarEntity>() {
                @Override public void onSubscribe(Disposable d) {

                }

                // Each emitted response is logged with toString() and then forwarded; RxJava 2
                // never emits null here, so the toString call has a value.
                @Override public void onNext(FindCarEntity findCarEntity) {
                    MyLog.i("寻车成功  M", findCarEntity.toString()+"成功！");
                    callBack.onSuccess(findCarEntity);
                }

                // e.getMessage() may be null; concatenation logs it as "null", and the Throwable
                // is still passed on to the caller.
                @Override public void onError(Throwable e) {
                    MyLog.i("寻车失败 M", e.getMessage()+"失败！");
                    callBack.onError(e);
                }

                // Nothing is done on completion, because the result has already been delivered in
                // onNext.
                @Override public void onComplete() {

                }
            });
    }

    @Override
    public void ideaBrandModelM(final IBaseHttpResultCallBack<AlwaysGetList> callBack, String keyword) {
        // keyword is sent to alwaysGetList as given. The callback then runs on the main thread.
        mRemoteService.alwaysGetList(keyword)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<AlwaysGetList>() {
                @Override public void onSubscribe(Disposable d) {

                }

                @Override public void onNext(AlwaysGetList response) {

                    // The whole response is logged before the callback runs, so a failing toString
                    // would stop delivery.
                    MyLog.i("联想品牌车系 成功 M", response.toString()+"成功！");
                    callBack.onSuccess(response);
                }

                @Override public void onError(Throwable e) {
                    MyLog.i("联想品牌车系 错误  M", e.getMessage()+"错误！");
                    callBack.onError(e);
                }

                @Override public void onComplete() {

                }
            });
    }

    /**
     * Keyword suggestions come from keywordConnectList; apart from the endpoint and the response
     * type, this follows the same steps as ideaBrandModelM.
     */
    @Override
    public void connectSearchBrandM(final IBaseHttpResultCallBack<KeywordConnectBean> callBack, String keyWord) {

        mRemoteService.keywordConnectList(keyWord)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<KeywordConnectBean>() {
                @Override public void onSubscribe(Disposable d) {

                }

                @Override public void onNext(KeywordConnectBean keywordConnectBean) {
                    // Uses the same log tag as ideaBrandModelM, so log lines from the two differ
                    // only in the response text.
                    MyLog.i("联想品牌车系 成功 M", keywordConnectBean.toString()+"成功！");
                    callBack.onSuccess(keywordConnectBean);
                }

                @Override public void onError(Throwable e) {
                    MyLog.i("联想品牌车系 错误  M", e.getMessage()+"错误！");
                    callBack.onError(e);
                }

                @Override public void onComplete() {

                }
            });
    }

    @Override
    public void dealerM(final IBaseHttpResultCallBack<Seek> callBack, String regionName, String areaName, int shopType, String searchKeyWord, int sortType, String brand, String latitude, String longitude, int page, int pageSize) {
        // Dealer search goes to seekS. Parameter order here must match that call, since shopType,
        // sortType, page and pageSize are all ints and a swap would still compile.
        mRemoteService.seekS(regionName, areaName, shopType, searchKeyWord, sortType, brand, latitude, longitude, page, pageSize)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Seek>() {
                @Override public void onSubscribe(Disposable d) {

                }

                // The Seek response is logged and then passed to the callback on the main thread.
                @Override public void onNext(Seek seek) {
                    MyLog.i("经销商 成功 M", seek.toString()+"成功！");
                    callBack.onSuccess(seek);
                }

                // Passes the failure to the callback without retrying; whether and when to retry
                // is left to the caller.
                @Override public void onError(Throwable e) {
                    MyLog.i("经销商 错误  M", e.getMessage()+"错误！");
                    callBack.onError(e);
                }

                @Override public void onComplete() {

                }
            });
    }

    @Override
    public void wholeSearchM(final IBaseHttpResultCallBack<WholeSearchBean> callBack, String regionName, String keyword, String latitude, String longitude, int page, int size) {
        // Whole search goes to getWholeSearch, and paging is controlled by page and size.
        mRemoteService.getWholeSearch(regionName, keyword, latitude, longitude, page, size)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<WholeSearchBean>() {
                @Override public void onSubscribe(Disposable d) {

                }

                // Logged under its own tag, then forwarded to the callback on the main thread.
                @Override public void onNext(WholeSearchBean wholeSearchBean) {
                    MyLog.i("全局搜索 成功 M", wholeSearchBean.toString()+"成功！");
                    callBack.onSuccess(wholeSearchBean);
                }

                // As in the other methods, the message may log as "null" while the original
                // Throwable still reaches the caller.
                @Override public void onError(Throwable e) {
                    MyLog.i("全局搜索 错误  M", e.getMessage()+"错误！");
                    callBack.onError(e);
                }

                @Override public void onComplete() {

                }
            });
    }
}
