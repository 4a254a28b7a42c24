/*
 * Fetches one page of a shop's comments from the remote service with RxJava and hands the result
 * to a callback on the Android main thread. A single process-wide instance is created lazily
 * through getInstance. It holds the application context and the service returned by
 * HttpUtlis.getService().
 */
package com.evvelia.kww.fragment.dealer.shopevaluate;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.ShopComment;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopCommentRepository implements ShopCommentContract.IShopDetailsMode {
    private Context mContext;
    private WARetrofitService mRemoteService;
    /**
     * volatile makes the double-checked creation in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile ShopCommentRepository mInstance = null;

    private ShopCommentRepository(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived instance does
        // not hold an activity.
        mContext = context.getApplicationContext();
        mRemoteService = HttpUtlis.getService();
    }

    /**
     * Later calls ignore their context argument and return the instance built by the first call.
     */
    public static ShopCommentRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ShopCommentRepository.class) {
                if (mInstance == null) {
                    mInstance = new ShopCommentRepository(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void shopComentM(final  IBaseHttpResultCallBack<ShopComment> callBack,int page,int pageSiz, Long shopId) {
        // The request is subscribed on the io scheduler and observed on the main thread, so the
        // callback's methods run on the UI thread and may touch views. onSubscribe discards the
        // Disposable, so callers have no handle to cancel the request.
        mRemoteService.getShopInfocomment(page,pageSiz,shopId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopComment>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopComment shopDetailsBean) {
                        MyLog.i("评价 成功 M", shopDetailsBean.toString() + "成功！");
                        callBack.onSuccess(shopDetailsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyLog.i("评价 错误  M", e.getMessage() + "错误！");
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
