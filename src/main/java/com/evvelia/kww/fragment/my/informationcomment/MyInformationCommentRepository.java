/*
 * Lists the user's news comments page by page, posts a new comment or reply, and deletes a comment
 * by id, each through one WARetrofitService call taken from InformationService. Every call runs on
 * the io scheduler and passes the single response to onSuccess or the failure to onError. None
 * checks the response code, so callers read it from the returned bean. Nothing is kept between
 * calls, so they can run in any order.
 */
package com.evvelia.kww.fragment.my.informationcomment;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.InformationCommentBean;
import com.evvelia.kww.data.source.remote.retrofit.InformationService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton behind the user's news comments and replies; callbacks are delivered on
 * the main thread.
 */
public class MyInformationCommentRepository implements IMyInformationCommentContract.IMyInformationCommentModel {

    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile MyInformationCommentRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static MyInformationCommentRepository getInstance(Context context) {
        // The unlocked check skips the lock after the first build. The locked check stops two
        // racing callers from making two instances.
        if (mInstance == null) {
            synchronized (MyInformationCommentRepository.class) {
                if (mInstance == null) {
                    mInstance = new MyInformationCommentRepository(context);
                }
            }
        }
        return mInstance;
    }

    private MyInformationCommentRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        // The service comes from InformationService, not the DataService used by the certification
        // and settings repositories.
        this.mRemoteService = InformationService.getService();
    }

    /**
     * page and size pass straight to the server. type is not checked here, so a value other than
     * the two listed goes out unchanged.
     */
    @Override
    public void getMyInformationCommentModel(final IBaseHttpResultCallBack<InformationCommentBean> callBack, String loginId, int type, int page, int size) {
        // The screens hand in the list type: 1 my comments, 0 replies to me.
        mRemoteService.findMyInformationComment(loginId, type, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InformationCommentBean>() {
                    // The Disposable is dropped, so the request cannot be cancelled, and its
                    // callback may run after the calling screen has closed.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InformationCommentBean value) {
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    // A stream that ends without an item calls neither callback, since completion
                    // is ignored.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * All six values are strings, and none is checked for null or empty here. The server's answer
     * arrives only as the BaseBean code in onSuccess.
     */
    @Override
    public void addCommentModel(final IBaseHttpResultCallBack<BaseBean> callBack, String loginId, String newsId, String toUid, String parentId, String revertId, String content) {
        // Passed on by position: login id, news id, addressee id, parent comment id, reply id, text.
        mRemoteService.addInformationComment(loginId, newsId, toUid, parentId, revertId, content)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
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

    @Override
    public void deleteCommentModel(final IBaseHttpResultCallBack<BaseBean> callBack, String cid) {
        // cid is the comment id as a string. Success or refusal shows only in the returned
        // BaseBean's code.
        mRemoteService.deleteComment(cid)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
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
