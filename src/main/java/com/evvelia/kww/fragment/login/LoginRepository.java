/*
 * Performs the password-login and auth-state requests for the login flow and returns each reply
 * through a callback. One shared instance keeps a service taken from DataService, which is a
 * different source from the HttpUtlis service the screen repositories use. Every request is
 * subscribed on the io scheduler and observed on the main thread, so callbacks can touch views. A
 * successful value goes to onSuccess and any failure to onError, while subscribe and complete
 * events are ignored.
 */
package com.evvelia.kww.fragment.login;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.data.source.entity.LoginEntity;
import com.evvelia.kww.data.source.remote.retrofit.DataService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton behind the password login screen; callbacks are delivered on the main
 * thread.
 */
public class LoginRepository implements LoginContract.ILoginMode {

    /**
     * Login endpoints are reached through this DataService instance for the life of the process.
     */
    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile LoginRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static LoginRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (LoginRepository.class) {
                if (mInstance == null) {
                    // Built once; the Context of later callers is not looked at.
                    mInstance = new LoginRepository(context);
                }
            }
        }
        return mInstance;
    }

    private LoginRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = DataService.getService();
    }

    @Override
    public void loginM(final IBaseHttpResultCallBack<LoginEntity> callBack, String phone, String token, String password, String deviceToken) {
        // phone, token, password and deviceToken pass to the service in that same order. Nothing
        // is validated here, so format checks belong to the caller.
        mRemoteService.login(phone, token, password, deviceToken)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginEntity value) {
                        // Delivered on the main thread, once for each emitted reply.
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is passed on unchanged, so the presenter turns it into a
                        // message.
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void authStateModel(final IBaseHttpResultCallBack<AuthStateBean> callBack, String token) {
        // Only the token is sent, and the reply's code tells the caller which certification step
        // applies.
        mRemoteService.findAuthState(token)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthStateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AuthStateBean value) {
                        // The bean is passed on as received, with its code left for the view to
                        // interpret.
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures reach the callback as the raw Throwable, without retry.
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
