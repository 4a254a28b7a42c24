/*
 * Performs the two phone-binding HTTP requests through the Retrofit service from DataService and
 * delivers each result to the presenter's callback on the Android main thread. A lazily created,
 * process-wide singleton keeps only the application context, so an activity passed to getInstance
 * is not retained. The send-code request turns any reply whose code is not 0 into an error built
 * by ExceptionManager. The binding request passes every reply through unchanged, leaving the code
 * check to the view. Both requests subscribe on the io scheduler.
 */
package com.evvelia.kww.fragment.login.wxBindingPhone;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.data.source.entity.WXLogin;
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

public class BindingPhoneRepository implements BindingPhoneContract.IBindingPhoneMode {

    private Context mContext;
    /**
     * volatile makes the fully constructed instance visible to other threads in the double-checked
     * locking of getInstance.
     */
    private static volatile BindingPhoneRepository mInstance;
    private WARetrofitService mRemoteService;

    private BindingPhoneRepository(Context context) {
        mContext = context.getApplicationContext();
        mRemoteService = DataService.getService();
    }

    /**
     * The context matters only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static BindingPhoneRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (BindingPhoneRepository.class) {
                if (mInstance == null) {
                    mInstance = new BindingPhoneRepository(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void bindingPhoneSendMsgM(IBaseHttpResultCallBack<SendMsg> sendMsgCallBack,String normPhone) {
        // Work runs on Schedulers.io and results are observed on the main thread, so the callbacks
        // can update views directly.
        mRemoteService.sendMsg(normPhone)
                .flatMap(new Function<SendMsg, ObservableSource<SendMsg>>() {
                    @Override
                    public ObservableSource<SendMsg> apply(SendMsg entity) throws Exception {
                        // Code 0 is emitted to onNext and reaches sendMsgSuccess. Any other code
                        // becomes onError carrying the server code and message, which the
                        // presenter routes to bindingPhoneFail.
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
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendMsg sendMsg) {
                        sendMsgCallBack.onSuccess(sendMsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        sendMsgCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void bindingPhoneM(IBaseHttpResultCallBack<WXLogin> loginCallBack,String mPhone,String code,String openid,String deviceToken) {
        // No code filtering here: a reply with a non-zero code still reaches onSuccess, and only
        // failures of the request itself go to onError.
        mRemoteService.WXLogin(mPhone,code,openid,deviceToken)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WXLogin>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WXLogin wxLogin) {
                        loginCallBack.onSuccess(wxLogin);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loginCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
