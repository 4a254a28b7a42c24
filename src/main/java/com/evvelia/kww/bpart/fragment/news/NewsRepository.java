/*
 * Backs the chat list by listing one user's chat partners a page at a time, recording a new chat
 * partner and removing one. The shared instance is created on the first getInstance call. It takes
 * its Retrofit service from HttpUtlis, whereas the other repositories here use DataService. Each
 * model method subscribes to one service call on the io scheduler and relays its single result, or
 * its error, to the caller's callback on the main thread. The three methods share nothing but that
 * service, so they can be called in any order.
 */
package com.evvelia.kww.bpart.fragment.news;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.UserChatBean;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton for the chat list: lists, records and removes chat partners; callbacks are
 * delivered on the main thread.
 */
public class NewsRepository implements NewsContract.INewsModel {

    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile NewsRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static NewsRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (NewsRepository.class) {
                if (mInstance == null) {
                    mInstance = new NewsRepository(context);
                }
            }
        }
        return mInstance;
    }

    private NewsRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = HttpUtlis.getService();
    }

    @Override
    public void findMyUserChatModel(final IBaseHttpResultCallBack<FindSaleUserBean> callBack, String userId, int page, int size) {
        // The list is keyed by userId rather than a token, and page and size go to the service
        // unchanged. The io/main scheduler pair keeps the call off the main thread and delivers
        // the result onto it.
        mRemoteService.findMyUserChat(userId, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindSaleUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FindSaleUserBean value) {
                        // The parsed body is passed on without being examined, so any status it
                        // carries is left to the callback to read.
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures, and HTTP error replies for these body-typed calls,
                        // are relayed here unchanged.
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void saveUserChatModel(final IBaseHttpResultCallBack<UserChatBean> callBack, String token, String saleId) {
        // Passed on by position: the chat partner's IM id, then the user's own id.
        mRemoteService.saveUserChat(token, saleId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserChatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserChatBean value) {
                        // The UserChatBean goes straight to the callback and is not kept by the
                        // repository.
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
    public void removeUserChatModel(final IBaseHttpResultCallBack<BaseBean> callBack, String token, String saleId) {
        // Takes the same token and saleId pair as saveUserChatModel and forwards it in the same
        // order.
        mRemoteService.removeUserChat(token, saleId)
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
                        // A failed removal reaches the caller only through onError; no local state
                        // needs undoing.
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
