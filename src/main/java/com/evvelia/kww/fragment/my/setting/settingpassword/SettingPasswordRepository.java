/*
 * Performs the password screen's two network calls through the shared Retrofit service and reports
 * each result to a callback on the Android main thread. One instance is created lazily with
 * double-checked locking and holds the application context. The code request turns any response
 * whose code is not 0 into an error, so its callback sees success only for code 0. The password
 * request passes every response to onSuccess and leaves the code check to the caller.
 */
package com.evvelia.kww.fragment.my.setting.settingpassword;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.data.source.entity.SettingPassword;
import com.evvelia.kww.data.source.remote.retrofit.DataService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.exception.ExceptionManager;
import com.evvelia.kww.utils.MyLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class SettingPasswordRepository implements SettingPasswordContract.ISettingPasswordMode {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private volatile static SettingPasswordRepository mInstance;
    private WARetrofitService mRemoteService;
    private Context mContext;

    private SettingPasswordRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = DataService.getService();

    }

    /**
     * The context argument matters only on the first call; later calls return the existing
     * instance.
     */
    public static SettingPasswordRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (SettingPasswordRepository.class) {
                if (mInstance == null) {
                    mInstance = new SettingPasswordRepository(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 修改密码获取验证码
     *
     * @param callBack
     * @param phone
     */
    @Override
    public void SettingPasswordSendMsgM(final IBaseHttpResultCallBack<SendMsg> callBack, String phone) {
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // callbacks may update views.
        mRemoteService.sendMsg(phone)
                .flatMap(new Function<SendMsg, ObservableSource<SendMsg>>() {
                    @Override
                    public ObservableSource<SendMsg> apply(SendMsg msg) throws Exception {
                        // Code 0 passes through unchanged; for example code 1 with a message
                        // becomes an error built by ExceptionManager and reaches onError.
                        if (msg != null && msg.getCode() == 0) {
                            MyLog.d("tag", msg.toString());
                            return Observable.just(msg);
                        } else {
                            int code = msg.getCode();
                            String message = msg.getMsg();
                            return Observable.error(ExceptionManager.buildServerErrorMessage(code, message));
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
                    public void onNext(SendMsg msg) {
                        callBack.onSuccess(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Receives both transport failures and the server errors built in flatMap.
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 修改密码
     *
     * @param callBack
     * @param phone
     * @param code
     * @param token
     */
    @Override
    public void SettingPasswordM(final IBaseHttpResultCallBack<SettingPassword> callBack, String phone, String code, String password, String token) {
        // Unlike the code request, this chain has no flatMap, so non-zero codes reach onSuccess
        // and SettingPasswordActivity checks the code itself.
        mRemoteService.settingPassword(phone, code, password, token)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SettingPassword>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SettingPassword password) {
                        callBack.onSuccess(password);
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
