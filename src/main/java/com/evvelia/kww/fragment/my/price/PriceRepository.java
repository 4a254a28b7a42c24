/*
 * Performs the price list and delete requests through the shared Retrofit service and reports each
 * outcome to a callback. One instance is kept per process. Each request runs on the RxJava io
 * scheduler, and its result or error is delivered on the Android main thread, so callbacks may
 * touch views. Each emitted item goes to onSuccess and each error to onError; completion and the
 * subscription handle are not used.
 */
package com.evvelia.kww.fragment.my.price;

import android.content.Context;
import android.util.Log;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.DeletePrice;
import com.evvelia.kww.data.source.entity.Price;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PriceRepository implements PriceContract.IPriceMode {
    /**
     * volatile makes the fully built instance visible to other threads in the double-checked lock
     * below.
     */
    private static volatile PriceRepository mInstance = null;
    private Context mContext;
    private WARetrofitService mRemoteService;

    private PriceRepository(Context pContext) {
        // Only the application context is kept, so the singleton does not hold on to the activity
        // that first asked for it.
        mContext = pContext.getApplicationContext();
        mRemoteService = HttpUtlis.getService();
    }

    /**
     * The first call creates the instance from its context; later calls return that instance and
     * ignore their argument. The second null check inside the lock stops two threads from each
     * creating one.
     */
    public static PriceRepository getInstance(Context pContext) {
        if (mInstance == null) {
            synchronized (PriceRepository.class) {
                if (mInstance == null) {
                    mInstance = new PriceRepository(pContext);
                }
            }

        }

        return mInstance;
    }

    @Override

    public void PriceM(final IBaseHttpResultCallBack<Price> callBack, String loginToken, int pageIndex, int datanum) {
        // unsubscribeOn moves disposal onto the io scheduler too, and observeOn moves onNext and
        // onError to the main thread.
        mRemoteService.price(loginToken, pageIndex, datanum)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Price>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Price price) {
                        Log.i("心享价  M", "成功");

                        // Every emitted Price goes to the callback as it arrives.
                        callBack.onSuccess(price);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("心享价  M", "失败");

                        // The callback runs before the log line. The message is logged after the
                        // view has already been told.
                        callBack.onError(e);
                        // String.valueOf turns a null message into the text "null" for logging.
                        Log.i("心享价 错误 ", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
}

    @Override
    public void deletePriceM(final IBaseHttpResultCallBack<DeletePrice> callBack, List<Long> ids) {
        // The delete call uses another overload of the service's price method, one that takes the
        // ids.
        mRemoteService.price(ids)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeletePrice>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DeletePrice price) {
                        Log.i("删除心享价  M", "成功");

                        callBack.onSuccess(price);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("删除心享价  M", "失败");

                        // Unlike the list request, this path does not log the error message
                        // itself.
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
