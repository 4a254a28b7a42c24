/*
 * Performs the reset-password and send-code network calls through a Retrofit-backed service and
 * delivers their results to the callback on the Android main thread. Exactly one instance per
 * process is created lazily. Both calls do their work on the io scheduler and switch to the main
 * thread before invoking the callback. Only the send-code path checks the server's status code,
 * turning a nonzero code into an error.
 */
package com.evvelia.kww.fragment.login.resetPassword;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.ResetPassword;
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

public class ResetPasswordRepository implements ResetPasswordContract.IResetPasswordMode {

    private WARetrofitService mRemoteService;
    private Context mContext;
    /**
     * volatile makes the fully constructed object visible to threads that read it in the
     * unsynchronized first check of getInstance.
     */
    private static volatile ResetPasswordRepository mInstance = null;

    /**
     * Double-checked locking: the first check skips the lock once the instance exists, and the
     * second check inside the lock stops two threads that both saw null from each creating one.
     * The context passed on later calls is ignored.
     */
    public static ResetPasswordRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ResetPasswordRepository.class) {
                if (mInstance == null) {
                    mInstance = new ResetPasswordRepository(context);
                }
            }
        }
        return mInstance;
    }




    private ResetPasswordRepository(Context context) {
        // Only the application context is kept, so the singleton does not hold on to whichever
        // activity first called getInstance.
        this.mContext = context.getApplicationContext();
        mRemoteService = DataService.getService();
    }

    @Override
    public void resetPasswordrM(final IBaseHttpResultCallBack<ResetPassword> callBack, String phone, String code, String password) {
        // The request runs on an io thread and the callback runs on the main thread. The response
        // is handed to onSuccess as-is, with no check of any code inside it.
        mRemoteService.resetPassword(phone,code,password)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResetPassword>() {
                    // The Disposable is not stored, and completion needs no action. The caller
                    // hears only onNext and onError.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResetPassword value) {
                        // Called once for the single response this request emits.
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures arrive here and are passed on unchanged.
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void registerM(final IBaseHttpResultCallBack<SendMsg> callBack, String phone) {
        // The server reply goes through flatMap before any thread switch is applied downstream, so
        // a bad status becomes a normal Rx error.
        mRemoteService.sendMsg(phone)
                .flatMap(new Function<SendMsg, ObservableSource<SendMsg>>() {
                    @Override
                    public ObservableSource<SendMsg> apply(SendMsg consultationReport) throws Exception {
                        // A code of 0 means success and the reply is re-emitted unchanged. Any
                        // other code, for example 1, becomes Observable.error carrying an
                        // exception that ExceptionManager builds from that code and the server's
                        // message, and it ends up in callBack.onError.
                        if (consultationReport != null && consultationReport.getCode()==0) {
                            return Observable.just(consultationReport);
                        } else {
                            return Observable.error(ExceptionManager.buildServerErrorMessage(consultationReport.getCode(), consultationReport.getMsg()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendMsg>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendMsg data) {
                        // Reached only when the reply's code was 0, because other replies were
                        // turned into errors by flatMap.
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Receives both transport failures and the server-error exceptions created
                        // in flatMap.
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
