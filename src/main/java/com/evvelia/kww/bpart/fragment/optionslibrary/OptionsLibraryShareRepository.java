/*
 * Reports a product share to the server through the Retrofit service from DataService. getInstance
 * lazily creates one shared repository. saveShareNumModel runs the request on the io scheduler and
 * passes its BaseBean result, or its error, to the caller's callback on the main thread.
 */
package com.evvelia.kww.bpart.fragment.optionslibrary;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.remote.retrofit.DataService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton that records a salesperson's share; callbacks are delivered on the main
 * thread.
 */
public class OptionsLibraryShareRepository implements OptionsLibraryContract.IOptionsLibraryShareModel {

    private WARetrofitService mRemoteService;
    private Context mContext;
    /**
     * volatile ensures that a thread seeing a non-null instance also sees the fields its
     * constructor set.
     */
    private static volatile OptionsLibraryShareRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static OptionsLibraryShareRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (OptionsLibraryShareRepository.class) {
                if (mInstance == null) {
                    mInstance = new OptionsLibraryShareRepository(context);
                }
            }
        }
        return mInstance;
    }

    private OptionsLibraryShareRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        // The service is fetched once here and reused for every later call on this instance.
        this.mRemoteService = DataService.getService();
    }

    @Override
    public void saveShareNumModel(final IBaseHttpResultCallBack<BaseBean> iHttpResultCallBack, String productId, String token, String price) {
        // productId, token and price are forwarded in that order. All three are Strings, so
        // swapping two would compile but send the wrong data. price is passed as text and is not
        // parsed or checked here.
        mRemoteService.saveSaleShare(productId, token, price)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        // The body is handed over without inspection, so any status it carries is
                        // for the callback to read.
                        iHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors and HTTP error replies go to onError rather than
                        // onSuccess.
                        iHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
