/*
 * Fetches a page of a comment's child replies and posts a new comment or reply through the remote
 * service. Each call builds one RxJava chain. The subscription runs on the io scheduler and the
 * result is handed to the main thread, where the caller's callback gets onSuccess for the emitted
 * value or onError for a failure. getInstance creates the object once and reuses it, so the
 * service taken at construction serves every later call.
 */
package com.evvelia.kww.fragment.home.information.commentdetail;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.remote.retrofit.InformationService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.home.information.bean.CommentDetailBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton that loads a comment's replies and sends a reply; callbacks are delivered
 * on the main thread.
 */
public class CommentDetailRepository implements CommentDetailContract.ICommentDetailModel {

    /**
     * Obtained once in the constructor; both request methods go through this one service object.
     */
    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile CommentDetailRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static CommentDetailRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CommentDetailRepository.class) {
                // Rechecked under the lock because another thread may have created the instance
                // between the outer check and entering the block.
                if (mInstance == null) {
                    mInstance = new CommentDetailRepository(context);
                }
            }
        }
        return mInstance;
    }

    private CommentDetailRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = InformationService.getService();
    }

    @Override
    public void getCommentDetailModel(final IBaseHttpResultCallBack<CommentDetailBean> onHttpResultCallBack, String commentById, int page, int pageSize) {
        // subscribeOn moves the request work to the io scheduler and observeOn moves the callbacks
        // below onto the Android main thread, so onSuccess and onError may update views directly.
        mRemoteService.findChildCommentsById(commentById, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommentDetailBean value) {
                        // The bean's code is not inspected here, so a response the server marks as
                        // failed still arrives through onSuccess and the caller must check
                        // getCode.
                        onHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any upstream failure ends the chain here, so onSuccess does not follow
                        // for the same request.
                        onHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addCommentModel(final IBaseHttpResultCallBack<BaseBean> onHttpResultCallBack, String loginId, String newsId, String toUid, String parentId, String revertId, String content) {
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
                        // Delivered as is; the BaseBean's status is left for the caller to read.
                        onHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
