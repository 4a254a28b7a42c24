/*
 * Holds one lazily created instance that calls saveSaleShare on the remote service. It relays each
 * emitted BaseBean to onSuccess and any error to onError.
 */
package com.evvelia.kww.wxapi;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.remote.retrofit.DataService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 单例：通过DataService保存销售分享的报价（saveSaleShare）
 */
public class ShareRespository implements ShareContract.IShareModel {
    private WARetrofitService mRemoteService;
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ShareRespository mInstance;

    /**
     * The context argument is not read, and only the first getInstance call creates the instance.
     */
    private ShareRespository(Context context) {
        this.mRemoteService = DataService.getService();
    }

    public static ShareRespository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ShareRespository.class) {
                if (mInstance == null) {
                    mInstance = new ShareRespository(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void saveShareNumModel(final IBaseHttpResultCallBack<BaseBean> callBack, String productId, String token, String price) {
        // Subscribes and unsubscribes on the IO scheduler and delivers results on the main thread,
        // so callbacks may touch views directly. onSubscribe and onComplete do nothing.
        mRemoteService.saveSaleShare(productId, token, price)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        callBack.onSuccess(baseBean);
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
