/*
 * Fetches one page of reviews for the given token through the Retrofit service from DataService.
 * getInstance creates one shared repository on first use. getCommentListModel runs the request on
 * the io scheduler and relays its result or error to the caller's callback on the main thread.
 */
package com.evvelia.kww.bpart.fragment.my.comment;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.ShopComment;
import com.evvelia.kww.data.source.remote.retrofit.DataService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton that lists the reviews of the signed-in salesperson; callbacks are
 * delivered on the main thread.
 */
public class CommentRepository implements CommentContract.ICommentModel {

    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile CommentRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static CommentRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CommentRepository.class) {
                if (mInstance == null) {
                    mInstance = new CommentRepository(context);
                }
            }
        }
        return mInstance;
    }

    private CommentRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = DataService.getService();
    }

    @Override
    public void getCommentListModel(final IBaseHttpResultCallBack<ShopComment> callBack, String token, int page, int size) {
        // subscribeOn moves the HTTP call onto the io pool, observeOn brings the result to the
        // main thread so callbacks can touch views, and unsubscribeOn keeps disposal off the main
        // thread. page and size reach the service unchanged.
        mRemoteService.findMyComment(token, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopComment>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopComment value) {
                        callBack.onSuccess(value);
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
