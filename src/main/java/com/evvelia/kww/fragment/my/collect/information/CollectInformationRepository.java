/*
 * Process-wide model that fetches the user's favorite news from the remote service and hands each
 * result to a callback supplied by the caller. One lazily created instance holds the application
 * context and the service, which the constructor obtains once. Each call subscribes a fresh
 * observer: the request runs on the io scheduler and results arrive on the Android main thread, so
 * callbacks may touch views.
 */
package com.evvelia.kww.fragment.my.collect.information;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.CollectInformationBean;
import com.evvelia.kww.data.source.remote.retrofit.InformationService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CollectInformationRepository implements CollectInformationContract.ICollectInformationModel {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed object to
     * other threads.
     */
    private  volatile static CollectInformationRepository mInstance=null;

    private Context mContext;

    private WARetrofitService mRemoteService;

    private CollectInformationRepository(Context mContext) {
        // Keeping the application context rather than the one passed in keeps an Activity out of
        // this long-lived singleton.
        this.mContext = mContext.getApplicationContext();

        mRemoteService= InformationService.getService();
    }


    public static CollectInformationRepository getInstance(Context mContext) {

        if (mInstance==null){

            synchronized (CollectInformationRepository.class){

                // This second check runs inside the lock, so when two threads both saw null in the
                // outer check, only one instance is created.
                if (mInstance==null){
                    mInstance=new CollectInformationRepository(mContext);
                }

            }
        }

        return mInstance;
    }


    @Override
    public void getCollectInformationModel(IBaseHttpResultCallBack<CollectInformationBean> collectInformationCallBack, String loginToken, int type, int page, int count) {


        // onSubscribe keeps no Disposable, so a request in flight runs to completion. Callers
        // guard against a view that is gone themselves, as the presenter does with mView.
        mRemoteService.findMyFavoriteNews(loginToken,type,page,count).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectInformationBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CollectInformationBean informationBean) {

                        collectInformationCallBack.onSuccess(informationBean);
                    }

                    @Override
                    public void onError(Throwable e) {


                        collectInformationCallBack.onError(e);

                    }

                    @Override
                    public void onComplete() {

                    }
                });



    }
}
