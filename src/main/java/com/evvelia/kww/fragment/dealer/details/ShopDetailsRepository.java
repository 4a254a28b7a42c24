/*
 * Loads shop-related data from the remote service: shop info, a page of comments, two car listings
 * and two model lists. A single process-wide instance wraps the service obtained once at
 * construction. Each method builds an RxJava request on that service, runs it on the IO scheduler,
 * switches to the Android main thread, and hands the outcome to the caller's
 * IBaseHttpResultCallBack as onSuccess or onError. The methods share no mutable state beyond the
 * service reference, so no call order is required between them.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.CommentShop;
import com.evvelia.kww.data.source.entity.SellCar;
import com.evvelia.kww.data.source.entity.ShopComment;
import com.evvelia.kww.data.source.entity.ShopModelListBean;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements the model side of ShopDetailsContract; callers reach it only through getInstance,
 * because the constructor is private.
 */
public class ShopDetailsRepository implements ShopDetailsContract.IShopDetailsMode {
    /**
     * Holds the application context derived from whichever context reaches the constructor, so the
     * singleton does not keep an Activity alive.
     */
    private Context mContext;


    /**
     * Service fetched once in the constructor and reused by every request method below.
     */
    private WARetrofitService mRemoteService;

    /**
     * volatile so a thread that takes the unlocked path in getInstance sees a fully constructed
     * instance rather than a partly published one.
     */
    private static volatile ShopDetailsRepository mInstance = null;

    /**
     * Runs only inside the synchronized block of getInstance, so at most one instance is ever
     * built; a null context fails here on getApplicationContext.
     */
    private ShopDetailsRepository(Context context) {
        mContext = context.getApplicationContext();
        mRemoteService = HttpUtlis.getService();
    }


    /**
     * Double-checked lazy creation: the outer check keeps later calls lock-free, and the inner
     * check stops two threads that both saw null from building two instances. The context is used
     * only on the very first call; later calls ignore it and return the same object.
     */
    public static ShopDetailsRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ShopDetailsRepository.class) {
                if (mInstance == null) {
                    mInstance = new ShopDetailsRepository(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Requests shop info for id with the token. subscribeOn(io) moves the network call off the
     * caller's thread and observeOn(mainThread) makes onSuccess and onError run on the UI thread,
     * so the callback may update views directly. If the stream completes without emitting, the
     * callback is never invoked, since onComplete is empty.
     */
    @Override
    public void shopDetailsM(final IBaseHttpResultCallBack<CommentShop> callBack, Long id, String token) {
        mRemoteService.findShopInfo(id, token).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentShop>() {
                    // The Disposable is not stored, so nothing in this class cancels the request
                    // once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommentShop commentShop) {
                        // RxJava 2 never delivers null to onNext, so toString on the response is
                        // called on a real object before the callback runs.
                        MyLog.i("详情 成功 M",commentShop.toString()+"成功！");
                        callBack.onSuccess(commentShop);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage may return null; string concatenation then logs the text null
                        // instead of throwing, so the callback still receives the error.
                        MyLog.i("详情 错误  M",e.getMessage()+"错误！");
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches one page of comments for shop id; pageNum and pageSize are passed through unchecked,
     * so any range rule is left to the server.
     */
    @Override
    public void shopComentM(final IBaseHttpResultCallBack<ShopComment> callBack, int pageNum, int pageSize, Long id) {
        mRemoteService.getShopInfocomment(pageNum, pageSize,id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopComment>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopComment shopComment) {
                        MyLog.i("评价 成功 M",shopComment.toString()+"成功！");
                        callBack.onSuccess(shopComment);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyLog.i("评价 错误  M",e.getMessage()+"错误！");
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 在售车辆
     */
    @Override
    public void sellCarM(final IBaseHttpResultCallBack<SellCar> callBack, String shopId, String brandId,
                         String modelId, String vehicleId, int page, int size,String sortStr,String asc) {
        // All eight filter, paging and sorting arguments go to the service unchanged, including
        // null strings; results and errors follow the same thread switch and callback path as
        // shopDetailsM.
        mRemoteService.getSellCar(shopId,brandId,modelId,vehicleId,page,size,sortStr,asc)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SellCar>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SellCar sellCar) {
                        MyLog.i("在售车辆 成功 M",sellCar.toString()+"成功！");
                        callBack.onSuccess(sellCar);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyLog.i("在售车辆 错误  M",e.getMessage()+"错误！");
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void saleCarM(final IBaseHttpResultCallBack<SellCar> callBack, String shopId, String brandId,
                         String modelId, int page, int size) {
        // Same flow as sellCarM with fewer filters; its result is also parsed as SellCar, so one
        // callback type serves both listings.
        mRemoteService.getSaleCarList(shopId,brandId,modelId,page,size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SellCar>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SellCar sellCar) {
                        MyLog.i("特价车辆 成功 M",sellCar.toString()+"成功！");
                        callBack.onSuccess(sellCar);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyLog.i("特价车辆 错误  M",e.getMessage()+"错误！");
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getShopModelListM(final IBaseHttpResultCallBack<ShopModelListBean> callBack, String shoId, int type) {
        // Unlike the listing methods above, the model list requests log nothing; the type value is
        // forwarded untouched with the shop id.
        mRemoteService.findModelListByShop(shoId,type)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopModelListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopModelListBean shopModelListBean) {
                        callBack.onSuccess(shopModelListBean);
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

    @Override
    public void getShopModelSaleCarListM(final IBaseHttpResultCallBack<ShopModelListBean> callBack, String shoId) {
        // Keyed only by the shop id and sharing the ShopModelListBean result type with
        // getShopModelListM, so the same callback can handle either list.
        mRemoteService.findModelSaleCarListByShop(shoId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopModelListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopModelListBean shopModelListBean) {
                        callBack.onSuccess(shopModelListBean);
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
