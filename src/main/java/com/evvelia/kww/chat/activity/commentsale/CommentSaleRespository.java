/*
 * Fetches one page of comments on a salesman and posts a new comment with a score, both through
 * the shared remote service. Each request runs on the io scheduler and delivers its result on the
 * Android main thread. There the observer passes each emitted item to the caller's onSuccess and
 * any error to its onError. One instance serves the whole process; the first getInstance call
 * creates it, and it keeps the application context rather than the caller's.
 */
package com.evvelia.kww.chat.activity.commentsale;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.ShopComment;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @describe model 层的数据仓库：销售的评论列表、评价销售
 */

public class CommentSaleRespository implements CommentSaleContract.ICommentSaleModel {

    private Context mContext;
    /**
     * volatile, so the double-checked locking in getInstance never hands another thread a
     * reference to a half-built object.
     */
    private static volatile CommentSaleRespository mInstance = null;
    private WARetrofitService mRemoteService;


    private CommentSaleRespository(Context context) {
        mContext = context.getApplicationContext();
        mRemoteService = HttpUtlis.getService();
    }

    /**
     * Only the first call uses its context; later calls return the existing instance and ignore
     * the one passed in, so a different context then has no effect.
     */
    public static CommentSaleRespository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CommentSaleRespository.class) {
                if (mInstance == null) {
                    mInstance = new CommentSaleRespository(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void getCommentListBySaleModel(final IBaseHttpResultCallBack<ShopComment> callback, String saleId, int page, int size) {

        mRemoteService.getCommentListBySale(saleId, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopComment>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopComment shopComment) {
                        callback.onSuccess(shopComment);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    // Nothing happens on completion, because the result has already reached the
                    // callback in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void saveSaleCommentModel(final IBaseHttpResultCallBack<BaseBean> callback, String token, String saleId, String content, int score) {

        // token, saleId, content and score go to the service as given; score is an int with no
        // range check here.
        mRemoteService.saveSaleComment(token, saleId, content, score)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        callback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
