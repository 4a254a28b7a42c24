/*
 * Sends a user's feedback to the server and hands the outcome to a caller-supplied callback.
 * Callers get the one shared instance from getInstance, whose first call keeps the application
 * context and takes the Retrofit service from HttpUtlis; commitFeedBackModel then starts the
 * request on the io scheduler and relays its reply or error to the callback.
 */
package com.evvelia.kww.fragment.my;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton that sends the user's feedback; callbacks are delivered on the main
 * thread.
 */
public class FeedBackRepository implements IFeedBackContract.IFeedBackModel {

    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile FeedBackRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static FeedBackRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (FeedBackRepository.class) {
                // Checked again under the lock because another thread may have built the instance
                // between the first check and taking the lock; without it two instances could be
                // created.
                if (mInstance == null) {
                    mInstance = new FeedBackRepository(context);
                }
            }
        }
        return mInstance;
    }

    private FeedBackRepository(Context context) {
        // The application context, not the caller's, is kept, so the process-long instance holds
        // on to no screen.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = HttpUtlis.getService();
    }

    /**
     * A reply reaches onSuccess and a failed request reaches onError; observeOn puts both on the
     * main thread, so the callback may touch views.
     */
    @Override
    public void commitFeedBackModel(final IBaseHttpResultCallBack<BaseBean> iBaseHttpResultCallBack, String loginId, String commitcontent) {
        // The screen hands in the login id and the text.
        mRemoteService.commitFeedBack(loginId, commitcontent)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        iBaseHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iBaseHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
