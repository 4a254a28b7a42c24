/*
 * Fetches shops that match a keyword from the shared Retrofit service and delivers the answer to a
 * callback on the Android main thread. getInstance lazily builds the single instance with
 * double-checked locking. getShopListModel runs the request on the io scheduler and observes it on
 * the main thread, so the presenter and view can act on the answer directly.
 */
package com.evvelia.kww.fragment.my.certification.selectshop;

import android.content.Context;
import android.support.annotation.NonNull;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SearchShopBean;
import com.evvelia.kww.data.source.remote.retrofit.DataService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SelectWorkShopRepository implements SelectWorkShopContract.ISelectWorkShopModel {

    /**
     * volatile makes a thread that passes the unlocked null check see a fully built instance.
     */
    private static volatile SelectWorkShopRepository mInstance;
    private WARetrofitService mRemoteService;
    private static Context mContext;

    private SelectWorkShopRepository(@NonNull Context context) {
        // The application context is stored, not the Activity passed in, so the static field
        // outlives no screen.
        mContext=context.getApplicationContext();
        mRemoteService= DataService.getService();
    }

    /**
     * 获取持有该Reposity的实例
     */
    public static SelectWorkShopRepository getInstance(@NonNull Context context){
        // The outer check avoids locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating one. Later calls ignore their context.
        if(mInstance==null){
            synchronized (SelectWorkShopRepository.class){
                if(mInstance==null){
                    mInstance=new SelectWorkShopRepository(context);
                }
            }
        }

        return mInstance;
    }

    @Override
    public void getShopListModel(final IBaseHttpResultCallBack<SearchShopBean> Callback,
                                 String keyWord) {
        // The request starts only at subscribe. Each SearchShopBean goes to onSuccess and any
        // error goes to onError; completion triggers nothing further.
        mRemoteService.searchShop( keyWord)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchShopBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchShopBean searchShopBean) {
                        Callback.onSuccess(searchShopBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Callback.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
