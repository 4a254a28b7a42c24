/*
 * Fetches one page of the user's reviews or deletes one review by id, each through a single
 * WARetrofitService call taken from HttpUtlis. Both calls run on the io scheduler and report the
 * single response or failure to the given callback. Neither checks the response code, so every
 * parsed body reaches onSuccess. No state is kept between calls.
 */
package com.evvelia.kww.fragment.my.comment;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.CommentEntity;
import com.evvelia.kww.data.source.entity.DeleteComment;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton that lists and deletes the user's shop and salesperson reviews; callbacks
 * are delivered on the main thread.
 */
public class CommentRepository implements CommentContract.ICommentModel {

    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile CommentRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static CommentRepository getInstance(Context context) {
        // The unlocked check skips the lock once the instance is built. The locked check keeps two
        // racing first callers from making two instances.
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
        // Takes its service from HttpUtlis, unlike the certification and settings repositories,
        // which use DataService.
        this.mRemoteService = HttpUtlis.getService();
    }

    @Override
    public void commentM(final IBaseHttpResultCallBack<CommentEntity> commentEntityIBaseHttpResultCallBack, String loginToken, int type, int page, int count) {
        // Token, type, page and count go out unchanged. No range check is done here, so a page or
        // count the server rejects comes back as a response body or an error.
        mRemoteService.comment(loginToken, type, page, count)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentEntity>() {
                    // The Disposable is dropped, so a list request cannot be cancelled from here,
                    // and its callback can arrive after the screen is gone.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommentEntity value) {
                        commentEntityIBaseHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        commentEntityIBaseHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void deleteCommentM(final IBaseHttpResultCallBack<DeleteComment> deleteCommentIBaseHttpResultCallBack, Long id) {
        // id is a boxed Long passed straight to the service. The DeleteComment body goes to
        // onSuccess whatever its code.
        mRemoteService.deleteComment(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteComment>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeleteComment value) {
                        deleteCommentIBaseHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        deleteCommentIBaseHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
