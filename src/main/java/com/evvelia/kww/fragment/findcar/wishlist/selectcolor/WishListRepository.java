/*
 * Lazily created singleton that saves a wish list through the Retrofit service returned by
 * HttpUtlis. saveWishList runs the request on the IO scheduler, delivers the result on the Android
 * main thread and passes it to the caller's callback.
 */
package com.evvelia.kww.fragment.findcar.wishlist.selectcolor;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SaveWishListBean;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WishListRepository implements WishListContract.IWishListMode {
    /**
     * volatile together with the synchronized second null check in getInstance means only one
     * instance is created, even when several threads call it at the same time.
     */
    private static volatile WishListRepository mInstance;
    private WARetrofitService mRemoteService;
    private Context mContext;

    private WishListRepository(Context context){
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to an activity.
        mContext = context.getApplicationContext();
        mRemoteService = HttpUtlis.getService();
    }

    /**
     * The context is used only by the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static WishListRepository getInstance(Context context){
        if (mInstance == null) {
            synchronized (WishListRepository.class){
                if (mInstance == null) {
                    mInstance = new WishListRepository(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void saveWishList(final IBaseHttpResultCallBack<SaveWishListBean> callBack, String loginId, String brandId, String modelId, String vehicleId, String placeId, String name, String colorId, String price, String mobile) {
        // subscribeOn(Schedulers.io()) runs the network call off the main thread, and
        // observeOn(mainThread) delivers onNext and onError on the main thread, so callback code
        // may update views directly.
        mRemoteService.saveWishList(loginId, brandId, modelId, vehicleId, placeId, name, colorId, price, mobile)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SaveWishListBean>() {
                            // onSubscribe and onComplete do nothing, so the caller learns the
                            // outcome only through onNext, which maps to onSuccess, or onError.
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable ex) {
                                callBack.onError(ex);
                            }

                            @Override
                            public void onNext(SaveWishListBean saveWishListBean) {
                                callBack.onSuccess(saveWishListBean);
                            }
                        });

    }
}
