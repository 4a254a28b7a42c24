/*
 * Sends one certification request through the shared Retrofit service and hands the outcome to the
 * caller's callback on the Android main thread. getInstance lazily builds the single instance with
 * double-checked locking. commitInfoModel builds an RxJava chain that runs the request on the io
 * scheduler and switches to the main thread before calling back, so the callback may update views.
 */
package com.evvelia.kww.fragment.my.certification.commitinfo;

import android.content.Context;
import android.support.annotation.NonNull;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.remote.retrofit.DataService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Singleton model that sends the certification data (token, shop id, two photo URLs, mobile and
 * sales name) to the remote service in one request.
 */
public class CommitInfoRepository implements CommitInfoContract.ICommitInfoModel{
    /**
     * volatile makes a thread that passes the unlocked null check see a fully built instance, not
     * a partly constructed one.
     */
    private static volatile CommitInfoRepository mInstance;
    private WARetrofitService mRemoteService;
    private static Context mContext;

    private CommitInfoRepository(@NonNull Context context) {
        // Only the application context is kept, so the static field does not hold on to a
        // short-lived Activity context passed in.
        mContext=context.getApplicationContext();
        mRemoteService= DataService.getService();
    }

    /**
     * 获取持有该Reposity的实例
     */
    public static CommitInfoRepository getInstance(@NonNull Context context){
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building an instance. After the
        // first call, the context argument is not used.
        if(mInstance==null){
            synchronized (CommitInfoRepository.class){
                if(mInstance==null){
                    mInstance=new CommitInfoRepository(context);
                }
            }
        }

        return mInstance;
    }

    @Override
    public void commitInfoModel(final IBaseHttpResultCallBack<BaseBean> Callback, String token, String shopId,
                                String handHeldUrl, String workCardUrl, String mobile, String saleName) {
        // Nothing is sent until subscribe runs. Each emitted BaseBean goes to onSuccess and an
        // error goes to onError, while completion adds no further call.
        mRemoteService.saveAuth(token, shopId, handHeldUrl, workCardUrl, mobile, saleName)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseBean baseBean) {
                            Callback.onSuccess(baseBean);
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
