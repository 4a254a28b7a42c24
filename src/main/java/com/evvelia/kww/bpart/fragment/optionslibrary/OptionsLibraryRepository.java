/*
 * Serves the salesperson's car library: the brands of a shop, a filtered and paged list of cars on
 * sale, the paged quotes for one car and the details of one car. getInstance lazily creates one
 * shared instance, which calls the Retrofit service from DataService. Every model method follows
 * the same path: it subscribes to one service call on the io scheduler, switches to the main
 * thread, and hands the result to onSuccess or the failure to onError. No state is kept between
 * calls. Several requests can be in flight at once, and each callback receives only its own
 * result.
 */
package com.evvelia.kww.bpart.fragment.optionslibrary;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.bpart.bean.BrandBean;
import com.evvelia.kww.bpart.bean.FindCarInfoBean;
import com.evvelia.kww.bpart.bean.FindQuoteBean;
import com.evvelia.kww.data.source.remote.retrofit.DataService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.hyphenate.easeui.bean.EaseSaleCarListBean;

import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton behind the salesperson's car library and car page; callbacks are delivered
 * on the main thread.
 */
public class OptionsLibraryRepository implements OptionsLibraryContract.IOptionsLibraryModel {

    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile OptionsLibraryRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static OptionsLibraryRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (OptionsLibraryRepository.class) {
                if (mInstance == null) {
                    mInstance = new OptionsLibraryRepository(context);
                }
            }
        }
        return mInstance;
    }

    private OptionsLibraryRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = DataService.getService();
    }

    @Override
    public void getBrandModel(final IBaseHttpResultCallBack<BrandBean> iHttpResultCallBack, String shopId) {
        // shopId is the only input for the brand list and is passed on exactly as given.
        mRemoteService.getBrandData(shopId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BrandBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BrandBean value) {
                        iHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSaleCarListModel(final IBaseHttpResultCallBack<EaseSaleCarListBean> iHttpResultCallBack, String brand, String model, ArrayList<String> vehicles, ArrayList<String> colors, String shopId, int page, int size) {
        // The filters go to getSaleCarList in this order: brand, model, the vehicle and colour
        // lists, shopId, then page and size. Swapping brand and model, or the two lists, would
        // still compile but would send the wrong filter.
        mRemoteService.getSaleCarList(brand, model, vehicles, colors, shopId, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EaseSaleCarListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EaseSaleCarListBean value) {
                        // EaseSaleCarListBean is the same type whose ProductListBean entries
                        // ChatActivity turns into car cards.
                        iHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback receives the raw Throwable, for example an HttpException
                        // for a non-2xx reply to this body-typed call.
                        iHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void findQuoteModel(final IBaseHttpResultCallBack<FindQuoteBean> iHttpResultCallBack, String carId, int page, int size) {
        // Quotes are paged per carId. page and size are not adjusted here, so the caller must use
        // the numbering the server expects.
        mRemoteService.findQuoteList(carId, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindQuoteBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FindQuoteBean value) {
                        iHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void findCarInfoModel(final IBaseHttpResultCallBack<FindCarInfoBean> iHttpResultCallBack, String carId) {
        // Unlike the list calls, this one has no paging: a single carId yields one
        // FindCarInfoBean.
        mRemoteService.findCarInfo(carId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindCarInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FindCarInfoBean value) {
                        iHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
