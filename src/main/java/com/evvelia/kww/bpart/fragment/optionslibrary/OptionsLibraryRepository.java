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
    public void getBrandModel(final IBaseHttpResultCallBack<BrandBean> iHttpResultCallBack, String saleId) {
        // The screen hands in the shop id.
        mRemoteService.getBrandData(saleId)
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
    public void getSaleCarListModel(final IBaseHttpResultCallBack<EaseSaleCarListBean> iHttpResultCallBack, String token, String saleId, ArrayList<String> cite, ArrayList<String> seriesId, String price, int heatType, int queryType) {
        // Passed on by position: brand, model, trims, colours, shop id, page, page size.
        mRemoteService.getSaleCarList(token, saleId, cite, seriesId, price, heatType, queryType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EaseSaleCarListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EaseSaleCarListBean value) {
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
    public void findQuoteModel(final IBaseHttpResultCallBack<FindQuoteBean> iHttpResultCallBack, String productId, int state, int page) {
        // Passed on by position: car id, page, page size.
        mRemoteService.findQuoteList(productId, state, page)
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
