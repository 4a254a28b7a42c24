/*
 * Fetches WeChat payment data through the Retrofit service from HttpUtlis and reports the single
 * result to a callback on the main thread. getInstance creates one shared instance on first use,
 * and that instance keeps only the application context.
 */
package com.evvelia.kww.fragment.home.pay;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.WeChatPayEntity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PayRepository implements PayContract.IPayModel {

    private Context mContext;
    private WARetrofitService mRemoteService;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PayRepository mInstance;

    private PayRepository(Context context) {
        // The application context outlives any activity, so the shared instance holds no screen;
        // any context passed to later getInstance calls is ignored.
        this.mContext = context.getApplicationContext();
        mRemoteService = HttpUtlis.getService();
    }

    public static PayRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (PayRepository.class) {
                if (mInstance == null) {
                    mInstance = new PayRepository(context);
                }
            }

        }
        return mInstance;
    }

    @Override
    public void getWXPayInfoModel(final IBaseHttpResultCallBack<WeChatPayEntity> callBack, int type, String orderNo, String price, String ip) {

        // The request runs on an io thread, while onNext and onError run on the main thread, where
        // the presenter touches views. The Disposable is not kept, so nothing here cancels the
        // request, and the presenter's mView check is what drops late replies.
        mRemoteService.getWXPayInfo(type, orderNo, price, ip)
                .subscribeOn(Schedulers.io())//子线程中加载网络
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeChatPayEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WeChatPayEntity entity) {
                        callBack.onSuccess(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);


                    }

                    // No action is needed here because the callback already received the value in
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                });

    }

}
