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
 * Process-wide singleton that lists and saves reviews of a salesperson; callbacks are delivered on the
 * main thread.
 */
public class CommentSaleRespository implements CommentSaleContract.ICommentSaleModel {

    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile CommentSaleRespository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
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

    private CommentSaleRespository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = HttpUtlis.getService();
    }

    @Override
    public void getCommentListBySaleModel(final IBaseHttpResultCallBack<ShopComment> iBaseHttpResultCallBack, String saleId, int page, int size) {
        mRemoteService.getCommentListBySale(saleId, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopComment>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopComment value) {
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

    @Override
    public void saveSaleCommentModel(final IBaseHttpResultCallBack<BaseBean> iBaseHttpResultCallBack, String token, String saleId, String content, int score) {
        // Passed on by position: login token, salesperson id, text, stars.
        mRemoteService.saveSaleComment(token, saleId, content, score)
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
