/*
 * Sends the profile update request through the shared Retrofit service and reports each response
 * or error to a callback. One instance serves the whole app, created lazily with double-checked
 * locking on the volatile field. Only the application context is kept, so passing an activity does
 * not retain it. The request runs on the io scheduler, and results and errors are delivered on the
 * Android main thread.
 */
package com.evvelia.kww.fragment.my.personalinformation;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.UndateUser;
import com.evvelia.kww.data.source.remote.retrofit.DataService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PersonalInformationRepository implements PersonalInformationContract.IPersonalInformationMode {

	private Context mContext;
	private WARetrofitService mRemoteService;
	private static volatile PersonalInformationRepository mInstance;

	private PersonalInformationRepository(Context context) {
		mContext = context.getApplicationContext();
		mRemoteService = DataService.getService();
	}

	/**
	 * The context argument matters only on the first call; later calls return the existing
	 * instance whatever context they pass.
	 */
	public static PersonalInformationRepository getInstance(Context context) {
		if (mInstance == null) {
			synchronized (PersonalInformationRepository.class) {
				if (mInstance == null)
					mInstance = new PersonalInformationRepository(context);
			}
		}
		return mInstance;
	}


	@Override
	public void personalInformationM(final IBaseHttpResultCallBack<UndateUser> callBack, String userImg, String nickname, String signature, String login_token) {

		// The four strings go to the service unchanged, so empty nickname and signature values are
		// sent as they are.
		mRemoteService.personal(userImg, nickname, signature, login_token)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<UndateUser>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(UndateUser undateUser) {
						callBack.onSuccess(undateUser);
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
