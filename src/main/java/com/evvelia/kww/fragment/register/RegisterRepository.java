/*
 * Backs registration with three remote calls: sending an SMS code to a phone, registering with
 * phone, password, code and device token, and logging in with the new account's token. Each call
 * runs on the io scheduler and hands its result or error to the caller's IBaseHttpResultCallBack.
 * The single instance takes its service from DataService.getService() once and keeps no state
 * between calls, so this class does not enforce the order of the three steps.
 */
package com.evvelia.kww.fragment.register;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.LoginEntity;
import com.evvelia.kww.data.source.entity.RegisterEntity;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.data.source.remote.retrofit.DataService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton behind the register screen; callbacks are delivered on the main thread.
 */
public class RegisterRepository implements RegisterContract.IRegisterMode {

    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile RegisterRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static RegisterRepository getInstance(Context context) {
        // The constructor dereferences the context, so the first call must not pass null.
        if (mInstance == null) {
            synchronized (RegisterRepository.class) {
                if (mInstance == null) {
                    mInstance = new RegisterRepository(context);
                }
            }
        }
        return mInstance;
    }

    private RegisterRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = DataService.getService();
    }

    @Override
    public void registerSendMsgM(final IBaseHttpResultCallBack<SendMsg> callBack, String phone) {
        // Only sends the request; no resend limit or countdown is kept here.
        mRemoteService.sendMsg(phone)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendMsg>() {
                    // The Disposable is not stored, so none of these requests can be cancelled
                    // from this class.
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

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void registerM(final IBaseHttpResultCallBack<RegisterEntity> callBack, String phone, String password, String smsCode, String deviceToken) {
        // Passed on by position: the screen hands in phone, password, SMS code and device token,
        // the order of the register fields.
        mRemoteService.register(phone, password, smsCode, deviceToken)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RegisterEntity value) {
                        // The RegisterEntity is passed on whole, including any code inside it;
                        // only errors raised by the stream go to onError.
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
     * Swapping token and password at this call would still compile, since both are strings, and
     * would send each value in the other's field.
     */
    @Override
    public void autoLogin(final IBaseHttpResultCallBack<LoginEntity> callBack, String phone, String password, String token, String deviceToken) {
        // The screen hands in phone, password, the token of the new account and the device token;
        // the login fields take the token before the password.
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
                        // The LoginEntity reaches onSuccess unchanged, as in the calls above.
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    // No callback fires on completion alone, so a stream that ends empty leaves
                    // the caller with no answer.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
