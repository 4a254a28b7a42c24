/*
 * Wraps four Retrofit calls for the salesperson's own page: their profile, recording a share,
 * switching the account state, and the paged list of users they follow. Each method builds its
 * Observable from mRemoteService, runs it on the IO scheduler and moves to the main thread. It
 * then passes the result to finish.onSuccess or any error to finish.onError. The only fields are
 * the service and the context, both set once in the private constructor. Callers must obtain the
 * instance through getInstance, and the calls do not depend on one another's order.
 */
package com.evvelia.kww.bpart.fragment.my;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.bpart.bean.FindSaleInfo;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.UserStateBean;
import com.evvelia.kww.data.source.remote.retrofit.DataService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton behind the salesperson's own page and followed users; callbacks are
 * delivered on the main thread.
 */
public class MyRepository implements MyContract.IMyModel {

    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile MyRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static MyRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (MyRepository.class) {
                if (mInstance == null) {
                    mInstance = new MyRepository(context);
                }
            }
        }
        return mInstance;
    }

    private MyRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        // Every method below calls through this one service object.
        this.mRemoteService = DataService.getService();
    }

    /**
     * finish receives the FindSaleInfo as it was parsed; its code is not read here.
     */
    @Override
    public void findSaleInfoModel(final IBaseHttpResultCallBack<FindSaleInfo> finish, String token) {
        mRemoteService.findSaleInfo(token)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindSaleInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FindSaleInfo value) {
                        finish.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Argument order matters here: productId comes first and token second, unlike the other
     * methods in this class where token leads, and all three reach saveSaleShare in that order.
     */
    @Override
    public void saveShareNumModel(final IBaseHttpResultCallBack<BaseBean> finish, String productId, String token, String price) {
        // The page hands in the shop id, the login token and no quote.
        mRemoteService.saveSaleShare(productId, token, price)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        // The BaseBean reply goes straight to finish, so whether the share was
                        // recorded has to be read from it by the caller.
                        finish.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request end the stream here, so finish gets no onSuccess
                        // afterwards.
                        finish.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only the token is sent, and changeUserState is given no target state, so the UserStateBean
     * in the reply is what tells the caller the resulting state.
     */
    @Override
    public void changeUserStateModel(final IBaseHttpResultCallBack<UserStateBean> finish, String token) {
        mRemoteService.changeUserState(token)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserStateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserStateBean value) {
                        finish.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish.onError(e);
                    }

                    // Nothing to do once the result has been delivered.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * page and size go to findSaleFollowUser unchanged; the reply is the same FindSaleUserBean
     * used by the other paged user lists.
     */
    @Override
    public void findSaleFollowUserListModel(final IBaseHttpResultCallBack<FindSaleUserBean> finish, String token, int page, int size) {
        mRemoteService.findSaleFollowUser(token, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindSaleUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FindSaleUserBean value) {
                        finish.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
