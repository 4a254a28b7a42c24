/*
 * Wraps nine Retrofit calls used by the salesperson's user screens: a user's profile, a follow
 * toggle, four paged user lists, a combined record list, and browsing records in app and WeChat
 * form. Every method repeats one pattern. It builds the Observable from mRemoteService, subscribes
 * on the IO scheduler and observes on the main thread. It then maps onNext to onSuccess and
 * onError to onError. No method caches results or reads the bean's code, so each call is a fresh
 * request and judging the reply is the caller's job. Four of the list methods return the same
 * FindSaleUserBean from different endpoints.
 */
package com.evvelia.kww.bpart.fragment.data.user;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.bpart.bean.AttentionBean;
import com.evvelia.kww.bpart.bean.BrowseFootBean;
import com.evvelia.kww.bpart.bean.FindAllListDataBean;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.UserDetailInfoBean;
import com.evvelia.kww.bpart.bean.WxBrowseFootBean;
import com.evvelia.kww.data.source.remote.retrofit.DataService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton behind the salesperson's user lists and user pages; callbacks are
 * delivered on the main thread.
 */
public class UserRepository implements UserContract.IUserModel {

    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile UserRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static UserRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (UserRepository.class) {
                if (mInstance == null) {
                    mInstance = new UserRepository(context);
                }
            }
        }
        return mInstance;
    }

    private UserRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        // Every request in this class goes through this one service object.
        this.mRemoteService = DataService.getService();
    }

    /**
     * flag, userId, page and size reach findUserInfo untouched. The reply is a single profile with
     * counts even though paging values are sent, and getAllDataModel takes the same argument list
     * for a different endpoint.
     */
    @Override
    public void getUserDetailModel(final IBaseHttpResultCallBack<UserDetailInfoBean> callBack, String token, int flag, String userId, int page, int size) {
        mRemoteService.findUserInfo(token, flag, userId, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserDetailInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserDetailInfoBean value) {
                        // The bean goes out as it was parsed, so a reply whose code reports a
                        // failure still lands in onSuccess, and callers must check getCode.
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors end here; after onError RxJava delivers
                        // nothing more, so onSuccess does not follow for the same request.
                        callBack.onError(e);
                    }

                    // Empty because the result has already gone out through onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This repository holds no follow state, so after the reply arrives the caller decides how to
     * show the new state.
     */
    @Override
    public void saveSaleFollowUserModel(final IBaseHttpResultCallBack<AttentionBean> callBack, String token, String saleUserId, int type) {
        // type 0 follows the user, 1 stops following.
        mRemoteService.saveSaleFollowUser(token, saleUserId, type)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AttentionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AttentionBean value) {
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

    /**
     * page and size go to findFavouriteCarUser unchanged. This method and three other list methods
     * share FindSaleUserBean, so one result type serves all four lists.
     */
    @Override
    public void getFavouriteCarUserListModel(final IBaseHttpResultCallBack<FindSaleUserBean> callBack, String token, int page, int size) {
        mRemoteService.findFavouriteCarUser(token, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindSaleUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FindSaleUserBean value) {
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

    /**
     * Same shape as the favourite-car list; only the endpoint, findSaleUser, differs.
     */
    @Override
    public void findSaleUserModel(final IBaseHttpResultCallBack<FindSaleUserBean> callBack, String token, int page, int size) {
        mRemoteService.findSaleUser(token, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindSaleUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FindSaleUserBean value) {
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

    /**
     * Takes the same arguments as getUserDetailModel but calls findUserFootMarkInfo and yields
     * FindAllListDataBean. Both methods accept flag and userId in the same order, so a call site
     * must pick the one whose reply type it expects.
     */
    @Override
    public void getAllDataModel(final IBaseHttpResultCallBack<FindAllListDataBean> callBack, String token, int flag, String userId, int page, int size) {
        mRemoteService.findUserFootMarkInfo(token, flag, userId, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindAllListDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FindAllListDataBean value) {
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

    /**
     * Unlike the other methods, this call sends no token: only userId, page and size go to
     * findMyUserChat.
     */
    @Override
    public void findMyUserChatModel(final IBaseHttpResultCallBack<FindSaleUserBean> callBack, String userId, int page, int size) {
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

    /**
     * The wish-user list comes from findWishUser, with token, page and size passed through
     * unchecked.
     */
    @Override
    public void getWishUserListModel(final IBaseHttpResultCallBack<FindSaleUserBean> callBack, String token, int page, int size) {
        mRemoteService.findWishUser(token, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindSaleUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FindSaleUserBean value) {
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

    /**
     * The same four arguments that findWxUserFootMarkModel takes go to findUserFootMark here. The
     * reply parses into BrowseFootBean rather than WxBrowseFootBean, so callers must pick the
     * method that matches the kind of id they hold.
     */
    @Override
    public void findUserFootMarkModel(final IBaseHttpResultCallBack<BrowseFootBean> callBack, String token, String saleUserId, int page, int size) {
        mRemoteService.findUserFootMark(token, saleUserId, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BrowseFootBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BrowseFootBean value) {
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

    /**
     * The reply parses into WxBrowseFootBean, whose totalElements and productList describe the
     * viewed cars.
     */
    @Override
    public void findWxUserFootMarkModel(final IBaseHttpResultCallBack<WxBrowseFootBean> callBack, String token, String saleUserId, int page, int size) {
        // The screen hands in the WeChat union id of the user.
        mRemoteService.findWxUserInfo(token, saleUserId, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WxBrowseFootBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WxBrowseFootBean value) {
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the request; nothing else is sent to the callback after this.
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
