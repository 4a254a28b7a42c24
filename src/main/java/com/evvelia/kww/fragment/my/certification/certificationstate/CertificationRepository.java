/*
 * Sends and checks the salesperson's SMS code and reads or changes the account's certification
 * state, each method wrapping one WARetrofitService call taken from DataService. Every call hands
 * its single result or failure to the caller's IBaseHttpResultCallBack and returns nothing, so
 * callers must act inside the callback. Only the code-sending call screens the response code. The
 * other three pass any parsed body to onSuccess and leave the code for the caller to check. No
 * state changes between calls, so the methods can be called in any order.
 */
package com.evvelia.kww.fragment.my.certification.certificationstate;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.data.source.entity.UserStateBean;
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
 * Process-wide singleton behind the salesperson certification screens; callbacks are delivered on
 * the main thread.
 */
public class CertificationRepository implements CertificationContract.ICertificationModel {

    /**
     * Set once in the constructor and shared by all four calls.
     */
    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile CertificationRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static CertificationRepository getInstance(Context context) {
        // The unlocked check lets every call after the first return without taking the class lock.
        // The second check inside the lock stops two threads that both saw null from building two
        // instances.
        if (mInstance == null) {
            synchronized (CertificationRepository.class) {
                if (mInstance == null) {
                    mInstance = new CertificationRepository(context);
                }
            }
        }
        return mInstance;
    }

    private CertificationRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = DataService.getService();
    }

    @Override
    public void getCodeModel(final IBaseHttpResultCallBack<SendMsg> callBack, String mobile) {
        // Nothing is sent until subscribe runs. subscribeOn then puts the request and the code
        // check below on an io thread, and observeOn moves only the callbacks, so callBack never
        // runs on the io thread.
        mRemoteService.sendMsg(mobile)
                .flatMap(new Function<SendMsg, ObservableSource<SendMsg>>() {
                    @Override
                    public ObservableSource<SendMsg> apply(SendMsg entity) throws Exception {
                        // Only code 0 passes through; any other code reaches onError with the
                        // server's code and message.
                        if (entity != null && entity.getCode() == 0) {
                            return Observable.just(entity);
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(entity.getCode(), entity.getMsg()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendMsg>() {
                    // The Disposable is not kept, so nothing here cancels the request, and the
                    // callback runs whenever the response arrives.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendMsg value) {
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    // Completion adds no callback, because success is reported only from onNext. A
                    // stream that completes without an item calls neither callback.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void checkPhoneCode(final IBaseHttpResultCallBack<BaseBean> callBack, String mobile, String smsCode) {
        // There is no code check here, so a BaseBean with any server code reaches onSuccess, and
        // the caller reads that code to tell acceptance from refusal.
        mRemoteService.checkSaleManPhoneNum(mobile, smsCode)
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
    public void changeUserStateModel(final IBaseHttpResultCallBack<UserStateBean> callBack, String token) {
        // The token is passed as given. As in checkPhoneCode, the body goes to onSuccess whatever
        // its code.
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
    public void authStateModel(final IBaseHttpResultCallBack<AuthStateBean> callBack, String token) {
        // Same flow as changeUserStateModel. SettingRepository makes the same findAuthState call
        // through its own singleton.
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
