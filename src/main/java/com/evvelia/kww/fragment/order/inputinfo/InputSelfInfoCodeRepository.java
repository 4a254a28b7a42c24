/*
 * Lazily creates one shared instance that requests an SMS code for a phone number through the
 * sendMsg call of DataService's Retrofit service. The request runs on the IO scheduler, and its
 * single result or error is delivered to the caller's callback on the Android main thread.
 */
package com.evvelia.kww.fragment.order.inputinfo;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.data.source.remote.retrofit.DataService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InputSelfInfoCodeRepository implements InputSelfInfoContract.IInPutSelfInfoCodeModel {

    /**
     * volatile makes a fully built instance visible to threads that skip the synchronized block in
     * getInstance.
     */
    private static volatile InputSelfInfoCodeRepository mInstance = null;

    private static Context mContext;

    private  WARetrofitService mRemoteService;

    private InputSelfInfoCodeRepository(Context context){
        // The application context is stored, so the shared instance does not keep the calling
        // activity alive.
        mContext = context.getApplicationContext();
        mRemoteService = DataService.getService();
    }

    /**
     * Double-checked locking: only the first caller's context is used, and later contexts are
     * ignored.
     */
    public static InputSelfInfoCodeRepository getInstance(Context context){
        if (mInstance == null){
            synchronized (InputSelfInfoCodeRepository.class){
                if (mInstance == null){
                    mInstance = new InputSelfInfoCodeRepository(context);
                }
            }
        }
        return mInstance;
    }


    @Override
    public void getCodeModel(final IBaseHttpResultCallBack<SendMsg> callBack, String phone) {

        // Work runs on the IO scheduler and results are observed on the main thread, so the
        // callbacks can update widgets directly.
        mRemoteService.sendMsg(phone).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SendMsg>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SendMsg sendMsg) {

                // Each emitted SendMsg is passed on; server-side failure codes arrive here as
                // successes and are checked by the view.
                callBack.onSuccess(sendMsg);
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
