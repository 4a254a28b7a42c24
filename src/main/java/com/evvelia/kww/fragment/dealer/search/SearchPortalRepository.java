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
     * The single shared instance. It is volatile so that a thread seeing it non-null also sees its
     * fields set.
     */
    private static volatile SearchPortalRepository mInstance = null;
    private Context mContext;
    private WARetrofitService mRemoteService;

    private SearchPortalRepository(Context context) {
        // Keeps only the application context, so the singleton never keeps an Activity alive.
        mContext = context.getApplicationContext();
        mRemoteService= HttpUtlis.getService();
    }

    /**
     * Double-checked locking; the first caller's context wins and later contexts are ignored.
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
    public void searchPortalM(final IBaseHttpResultCallBack<FindCarEntity> callBack, String brand, String series, String model, int sort, String region, String city, String year, String type, List<String> desc, List<String> carNum, List<String> emissionNum, String minPrice, String maxPrice, int page, String keyword, int pageSize, int status) {
        // Car search. The arguments go to homeSeek in the order received. The request runs on an
        // IO thread, and results and errors reach the callback on the main thread.
        mRemoteService.homeSeek(brand, series, model, sort, region, city, year,
            type, desc, carNum, emissionNum, minPrice, maxPrice, page, keyword, pageSize, status)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<FindCarEntity>() {
                // Nothing is done on subscribe; the request starts as soon as subscribe is called.
                @Override public void onSubscribe(Disposable d) {

                }

                @Override public void onNext(FindCarEntity findCarEntity) {
                    MyLog.i("寻车成功  M", findCarEntity.toString()+"成功！");
                    callBack.onSuccess(findCarEntity);
                }

                // getMessage can be null, in which case the log reads "null失败！" and the callback
                // still receives the Throwable.
                @Override public void onError(Throwable e) {
                    MyLog.i("寻车失败 M", e.getMessage()+"失败！");
                    callBack.onError(e);
                }

                // Completion follows onNext and carries no data, so the callback is not told about
                // it.
                @Override public void onComplete() {

                }
            });
    }

    @Override
    public void ideaBrandModelM(final IBaseHttpResultCallBack<AlwaysGetList> callBack, String brandId) {
        // brandId is sent to alwaysGetList as given. The callback then runs on the main thread.
        mRemoteService.alwaysGetList(brandId)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<AlwaysGetList>() {
                @Override public void onSubscribe(Disposable d) {

                }

                @Override public void onNext(AlwaysGetList response) {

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

    @Override
    public void connectSearchBrandM(final IBaseHttpResultCallBack<KeywordConnectBean> callBack, String keyWord) {

        // Keyword suggestions for brands and series. The keyword is sent as given, and one
        // response reaches callBack.onSuccess on the main thread.
        mRemoteService.keywordConnectList(keyWord)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<KeywordConnectBean>() {
                @Override public void onSubscribe(Disposable d) {

                }

                @Override public void onNext(KeywordConnectBean keywordConnectBean) {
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
    public void dealerM(final IBaseHttpResultCallBack<Seek> callBack, String brandId, String model, int sortType, String city, int currPage, String cityId, String keyword, String key, int pageSize, int status) {
        // Dealer search goes to seekS. Parameter order here must match that call, since sortType,
        // currPage, pageSize and status are all ints and a swap would still compile.
        mRemoteService.seekS(brandId, model, sortType, city, currPage, cityId, keyword, key, pageSize, status)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Seek>() {
                @Override public void onSubscribe(Disposable d) {

                }

                @Override public void onNext(Seek seek) {
                    MyLog.i("经销商 成功 M", seek.toString()+"成功！");
                    callBack.onSuccess(seek);
                }

                @Override public void onError(Throwable e) {
                    MyLog.i("经销商 错误  M", e.getMessage()+"错误！");
                    callBack.onError(e);
                }

                @Override public void onComplete() {

                }
            });
    }

    @Override
    public void wholeSearchM(final IBaseHttpResultCallBack<WholeSearchBean> callBack, String brandId, String model, String city, String cityId, int currPage, int pageSize) {
        // Whole search goes to getWholeSearch, and paging is controlled by currPage and pageSize.
        mRemoteService.getWholeSearch(brandId, model, city, cityId, currPage, pageSize)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<WholeSearchBean>() {
                @Override public void onSubscribe(Disposable d) {

                }

                @Override public void onNext(WholeSearchBean wholeSearchBean) {
                    MyLog.i("全局搜索 成功 M", wholeSearchBean.toString()+"成功！");
                    callBack.onSuccess(wholeSearchBean);
                }

                @Override public void onError(Throwable e) {
                    MyLog.i("全局搜索 错误  M", e.getMessage()+"错误！");
                    callBack.onError(e);
                }

                @Override public void onComplete() {

                }
            });
    }
}
