/*
 * Fetches one page of browse records from the remote service and reports the parsed bean, or the
 * error, to a callback on the Android main thread. getInstance creates one process-wide instance
 * lazily, and each getRecordInformationModel call issues a separate request.
 */
package com.evvelia.kww.fragment.my.record.information;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.RecordInformationBean;
import com.evvelia.kww.data.source.remote.retrofit.InformationService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RecordInformationRepository implements IRecordInformationContract.IRecordInformationModel {

    /**
     * Volatile for the double-checked creation in getInstance, so a thread that sees it non-null
     * also sees its constructor's writes.
     */
    private static volatile RecordInformationRepository mInstance;
    private Context mContext;
    private WARetrofitService mRemoteService;

    private RecordInformationRepository(Context context) {
        // Keeps only the application context because the singleton lives as long as the process;
        // the arguments of later getInstance calls are ignored.
        this.mContext = context.getApplicationContext();
        mRemoteService = InformationService.getService();
    }

    public static RecordInformationRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (RecordInformationRepository.class) {
                if (mInstance == null) {
                    mInstance = new RecordInformationRepository(context);
                }
            }
        }
        return mInstance;
    }


    @Override
    public void getRecordInformationModel(final IBaseHttpResultCallBack<RecordInformationBean> iBaseHttpResultCallBack, String loginToken, int type, int page, int size) {

        // The request runs on the IO scheduler and is observed on the main thread, so callbacks
        // may touch views directly. onNext leads to onSuccess and onError to onError, while
        // onSubscribe and onComplete do nothing.
        mRemoteService.findMyBrowseNews(loginToken,type,page,size)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecordInformationBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RecordInformationBean bean) {
                        iBaseHttpResultCallBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iBaseHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
