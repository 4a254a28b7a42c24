/*
 * Reads the service info, and reads or changes the account's certification state by token, each
 * through one WARetrofitService call from DataService. The last two call the same service methods
 * as CertificationRepository's methods of the same names. Every call runs on the io scheduler,
 * hands one response to onSuccess or a failure to onError, and checks no response code.
 */
package com.evvelia.kww.fragment.my.setting;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.data.source.entity.ServiceBean;
import com.evvelia.kww.data.source.entity.UserStateBean;
import com.evvelia.kww.data.source.remote.retrofit.DataService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton behind the settings and splash screens; callbacks are delivered on the
 * main thread.
 */
public class SettingRepository implements SettingContract.ISettingModel {

    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile SettingRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static SettingRepository getInstance(Context context) {
        // The unlocked check skips the lock after the first build. The locked check stops two
        // racing callers from making two instances.
        if (mInstance == null) {
            synchronized (SettingRepository.class) {
                if (mInstance == null) {
                    mInstance = new SettingRepository(context);
                }
            }
        }
        return mInstance;
    }

    private SettingRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        // The service is fetched once here and reused for all three calls.
        this.mRemoteService = DataService.getService();
    }

    @Override
    public void getServiceInfoModel(final IBaseHttpResultCallBack<ServiceBean> callBack) {
        // Takes no arguments, so the request carries no token. The ServiceBean goes to onSuccess
        // whatever its code.
        mRemoteService.findServiceInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServiceBean>() {
                    // The Disposable is dropped, so the call cannot be cancelled, and the callback
                    // may fire after the screen closes.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ServiceBean value) {
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    // Completion is ignored, so success reaches the caller only through onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void authStateModel(final IBaseHttpResultCallBack<AuthStateBean> callBack, String token) {
        // The token goes out unchanged. Nothing here checks it for null or empty, so a missing
        // token is left for the server to answer.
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

    @Override
    public void changeUserStateModel(final IBaseHttpResultCallBack<UserStateBean> callBack, String token) {
        // Same flow as authStateModel. The caller reads the UserStateBean's code to see whether
        // the change took effect.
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
}
