/*
 * Fetches a paged news list from the remote service and hands the parsed result to a
 * caller-supplied callback. A single shared instance is created lazily with double-checked
 * locking, and its constructor takes the service object from InformationService.
 * getInformationModel runs the request on the io scheduler and delivers the result or the error on
 * the Android main thread, so the callback may update views directly.
 */
package com.evvelia.kww.fragment.home.information;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.remote.retrofit.InformationService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.home.information.bean.InformationListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InformationRepository implements InformationContract.IInformationModel {

    /**
     * Marked volatile so that a thread which sees a non-null instance also sees its fully
     * constructed fields, which double-checked locking in getInstance relies on.
     */
    private static volatile InformationRepository mInstance;

    private Context mContext;

    private WARetrofitService mRemoteService;

    private InformationRepository(Context context) {
        mRemoteService = InformationService.getService();
    }

    /**
     * The outer null check skips the lock once the instance exists; the inner check stops two
     * threads that both passed the outer check from each building an instance. Only the context
     * given on the first call reaches the constructor.
     */
    public static InformationRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (InformationRepository.class) {
                if (mInstance == null) {
                    mInstance = new InformationRepository(context);
                }
            }
        }

        return mInstance;
    }

    /**
     * 资讯-列表
     *
     * @param callBack
     * @param cityId
     * @param id
     */
    @Override
    public void getInformationModel(final IBaseHttpResultCallBack<InformationListBean> callBack, String cityId, String id,int page, int pageSize) {
        // Each emitted bean goes to onSuccess and any error to onError; onSubscribe and onComplete
        // do nothing, so the callback gets no separate completion signal.
        mRemoteService.findNewsList(cityId, id,page,pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InformationListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(InformationListBean informationListBean) {
                        callBack.onSuccess(informationListBean);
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
