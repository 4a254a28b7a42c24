/*
 * Lists the user's wished cars a page at a time and deletes one wish by id, passing each reply or
 * failure to an IBaseHttpResultCallBack. Callers take the single instance from getInstance. Both
 * request methods then run the same chain: the request runs on an IO thread, its value goes to the
 * callback's onSuccess and any error goes to onError. Nothing is shared between calls beyond the
 * service and context set once in the constructor.
 */
package com.evvelia.kww.fragment.my.wishlist;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.FindWishListBean;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton that lists and deletes the user's wished cars; callbacks are delivered on
 * the main thread.
 */
public class MyWishListRepository implements MyWishListContract.IMyWishListMode {

    private WARetrofitService mRemoteService;
    private Context mContext;
    /**
     * Volatile so that a thread seeing it non-null also sees every write the constructor made; the
     * unlocked first check depends on this.
     */
    private static volatile MyWishListRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static MyWishListRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (MyWishListRepository.class) {
                // Checked again under the lock because two threads can both pass the outer check;
                // the second one to enter finds the instance already set and creates no other.
                if (mInstance == null) {
                    mInstance = new MyWishListRepository(context);
                }
            }
        }
        return mInstance;
    }

    private MyWishListRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = HttpUtlis.getService();
    }

    @Override
    public void getWishList(final IBaseHttpResultCallBack<FindWishListBean> callBack, String loginToken, int page, int count) {
        // Token, page and count reach the service unchanged and unchecked. observeOn sits after
        // subscribeOn, so it moves only the observer below it onto the main thread.
        mRemoteService.getWishList(loginToken, page, count)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindWishListBean>() {
                    // The Disposable is not stored, so results flow only through onNext and
                    // onError.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FindWishListBean value) {
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    // A stream that completes without emitting a value reaches neither callback
                    // method.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void deleteWish(final IBaseHttpResultCallBack<BaseBean> callBack, long id) {
        // The id goes to the service as given; a BaseBean reply is handed on to onSuccess without
        // being inspected.
        mRemoteService.deleteWish(id)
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
