/*
 * Wraps four remote calls of the quick-login flow (sending an SMS code, password login, SMS-code
 * login and an auth-state lookup) as RxJava chains that run the request on the IO scheduler and
 * report to an IBaseHttpResultCallBack. Each method takes the same path: the service returns an
 * Observable, the chain is subscribed at once, onNext hands the body to onSuccess and onError
 * hands the throwable to onError. Only registerM inspects the response body before passing it on.
 * The one piece of shared state is the service instance obtained in the constructor.
 */
package com.evvelia.kww.fragment.login.shortcutLogin;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.data.source.entity.CelerityLogin;
import com.evvelia.kww.data.source.entity.LoginEntity;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.data.source.remote.retrofit.DataService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.exception.ExceptionManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton behind the SMS quick-login screen; callbacks are delivered on the main
 * thread.
 */
public class ShortcutLoginRepository implements ShortcutLoginContract.IRegisterMode {

    /**
     * Obtained once from DataService in the constructor and reused by every request method.
     */
    private WARetrofitService mRemoteService;
    private Context mContext;
    /**
     * volatile makes the write in getInstance visible to other threads, so no thread sees a
     * half-built instance.
     */
    private static volatile ShortcutLoginRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static ShortcutLoginRepository getInstance(Context context) {
        // The unlocked check lets every call after the first skip synchronization.
        if (mInstance == null) {
            synchronized (ShortcutLoginRepository.class) {
                // The second check, under the lock, stops two threads that both passed the first
                // check from each building an instance.
                if (mInstance == null) {
                    mInstance = new ShortcutLoginRepository(context);
                }
            }
        }
        return mInstance;
    }

    private ShortcutLoginRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = DataService.getService();
    }

    @Override
    public void registerM(final IBaseHttpResultCallBack<SendMsg> callback, String type) {
        // The type string is the only argument given to sendMsg.
        mRemoteService.sendMsg(type)
                .flatMap(new Function<SendMsg, ObservableSource<SendMsg>>() {
                    @Override
                    public ObservableSource<SendMsg> apply(SendMsg entity) throws Exception {
                        // Only code 0 passes through; any other code reaches onError with the
                        // server's code and message.
                        if (entity != null && entity.getCode() == 0) {
                            return Observable.just(entity);
                        } else {
                            // Turning a reply with a non-zero code into Observable.error sends it
                            // down the same onError path as a network failure, so the callback
                            // handles both the same way.
                            return Observable.error(ExceptionManager.buildServerErrorMessage(entity.getCode(), entity.getMsg()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendMsg>() {
                    // The Disposable is not kept, so nothing in this class can cancel the request
                    // once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendMsg value) {
                        callback.onSuccess(value);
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

    /**
     * Unlike registerM there is no code check here: a reply carrying a server error code still
     * arrives through onSuccess, and the callback has to read its code.
     */
    @Override
    public void loginM(final IBaseHttpResultCallBack<LoginEntity> callback, String phone, String token, String password, String deviceToken) {
        // Passed on by position: phone, token, password, device token.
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
                        callback.onSuccess(value);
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

    /**
     * As in loginM, a server-side error code comes through onSuccess and not onError.
     */
    @Override
    public void shortcutLoginrM(final IBaseHttpResultCallBack<CelerityLogin> callback, String phone, String code, String token, String deviceToken) {
        // Passed on by position: phone, SMS code, token, device token.
        mRemoteService.celerityLogin(phone, code, token, deviceToken)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CelerityLogin>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CelerityLogin value) {
                        callback.onSuccess(value);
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

    /**
     * Looks up the auth state by token alone; results are handled exactly as in loginM.
     */
    @Override
    public void authStateModel(final IBaseHttpResultCallBack<AuthStateBean> callback, String token) {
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
                        callback.onSuccess(value);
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
