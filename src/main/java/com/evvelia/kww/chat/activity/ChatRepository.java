/*
 * Fetches a salesperson's shop info by chat id over the shared Retrofit service and reports it
 * through the caller's callback. A single instance is shared process-wide and is created lazily by
 * getInstance.
 */
package com.evvelia.kww.chat.activity;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.FromEaseIdFindSaleInfoBean;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @describe model 层的数据仓库
 */

public class ChatRepository implements ChatContract.IChatModel {

    private Context mContext;
    private static volatile ChatRepository mInstance = null;
    private WARetrofitService mRemoteService;


    private ChatRepository(Context context) {
        // Keeping only the application context lets the singleton outlive the activity that first
        // created it without holding on to that activity.
        mContext = context.getApplicationContext();
        mRemoteService = HttpUtlis.getService();
    }

    /**
     * Double-checked locking: the volatile field and the second null check inside the lock ensure
     * at most one instance is built when threads race. Later calls ignore their context argument.
     */
    public static ChatRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ChatRepository.class) {
                if (mInstance == null) {
                    mInstance = new ChatRepository(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void findSaleInfoModel(final IBaseHttpResultCallBack<FromEaseIdFindSaleInfoBean> callback, String easeId) {

        // The request runs on the io scheduler and delivers on the Android main thread, so the
        // callback may touch views directly.
        mRemoteService.findShopSale(easeId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FromEaseIdFindSaleInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FromEaseIdFindSaleInfoBean fromEaseIdFindSaleInfoBean) {
                        callback.onSuccess(fromEaseIdFindSaleInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
