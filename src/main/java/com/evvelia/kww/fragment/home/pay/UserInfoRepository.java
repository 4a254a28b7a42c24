/*
 * Loads a user's info by session user id through the Retrofit service from DataService, not
 * HttpUtlis, and passes the single result to a callback on the main thread. getInstance builds one
 * shared instance on first use, and that instance keeps only the application context.
 */
package com.evvelia.kww.fragment.home.pay;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.UserInfoBean;
import com.evvelia.kww.data.source.remote.retrofit.DataService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserInfoRepository implements PayContract.IUserInfoModel {


    private Context mContext;
    private WARetrofitService mRemoteService;
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile UserInfoRepository mInstance;

    private UserInfoRepository(Context context) {
        // Keeping the application context means the singleton never holds an activity; a context
        // given to later getInstance calls has no effect.
        this.mContext = context.getApplicationContext();
        mRemoteService = DataService.getService();
    }

    public static UserInfoRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (UserInfoRepository.class) {
                if (mInstance == null) {
                    mInstance = new UserInfoRepository(context);
                }
            }

        }
        return mInstance;
    }

    @Override
    public void getUserInfoModel(final IBaseHttpResultCallBack<UserInfoBean> callBack, String sessionUserId) {
        // The lookup runs on an io thread, and its outcome is delivered on the main thread for the
        // presenter's view calls. The subscription is never stored, so it cannot be cancelled from
        // here, and the presenter decides whether a late reply is shown.
        mRemoteService.findUserInfo(sessionUserId)
                .subscribeOn(Schedulers.io())//子线程中加载网络
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserInfoBean userInfo) {
                        callBack.onSuccess(userInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);


                    }

                    // Nothing happens on completion, because onNext has already handed the user
                    // info to the callback.
                    @Override
                    public void onComplete() {

                    }
                });

    }
}
