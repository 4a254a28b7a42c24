/*
 * Lazily creates one shared instance that submits order details through HttpUtlis's Retrofit
 * service. saveOrderModel calls saveOrderInfo and saveOrdersModel calls saveOrdersInfo, with the
 * same fourteen arguments. Each request runs on the IO scheduler, and its single result or error
 * goes to the caller's callback on the Android main thread.
 */
package com.evvelia.kww.fragment.order.inputinfo;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.order.bean.SaveOrderBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InputSelfInfoRepository implements InputSelfInfoContract.IInPutSelfInfoModel{

    /**
     * volatile makes a fully built instance visible to threads that skip the synchronized block in
     * getInstance.
     */
    private static volatile InputSelfInfoRepository mInstance = null;

    private static Context mContext;

    private  WARetrofitService mRemoteService;

    private InputSelfInfoRepository(Context context){
        mContext = context.getApplicationContext();
        // This repository gets its service from HttpUtlis, while the code repository uses
        // DataService.
        mRemoteService = HttpUtlis.getService();
    }

    /**
     * Double-checked locking: only the first caller's context is used, and later contexts are
     * ignored.
     */
    public static InputSelfInfoRepository getInstance(Context context){

        if (mInstance == null){
            synchronized (InputSelfInfoRepository.class){
                if (mInstance == null){
                    mInstance = new InputSelfInfoRepository(context);
                }
            }
        }
        return mInstance;

    }


    @Override
    public void saveOrderModel(final IBaseHttpResultCallBack<SaveOrderBean> callBack, String  loginId, String placeId, String ordererName, Object ordersSex, String ordersMobile, int orderType, String productId, String verifyCode, int priceType, int seeType, int driveType, int otherType, int isRelated, Object cycleType) {

        // The arguments go to saveOrderInfo in the same order they were received, so the
        // interface, presenter and service must agree on parameter order.
        mRemoteService.saveOrderInfo(loginId,placeId,ordererName,ordersSex,ordersMobile,orderType,productId,verifyCode,priceType,seeType,driveType,otherType,isRelated,cycleType).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SaveOrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SaveOrderBean saveOrderBean) {

                // The bean is forwarded even when its code is non-zero; the view decides between
                // navigating and showing the message.
                callBack.onSuccess(saveOrderBean);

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
    public void saveOrdersModel(final IBaseHttpResultCallBack<SaveOrderBean> callBack, String loginId, String placeId, String ordererName, Object ordersSex, String ordersMobile, int orderType, String productId, String verifyCode, int priceType, int seeType, int driveType, int otherType, int isRelated, Object cycleType) {

        // Same as saveOrderModel except that it calls saveOrdersInfo.
        mRemoteService.saveOrdersInfo(loginId,placeId,ordererName,ordersSex,ordersMobile,orderType,productId,verifyCode,priceType,seeType,driveType,otherType,isRelated,cycleType).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SaveOrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SaveOrderBean saveOrderBean) {

                callBack.onSuccess(saveOrderBean);

            }

            @Override
            public void onError(Throwable e) {

                // Network and parsing errors arrive here and are passed on unchanged for the
                // presenter to turn into a message.
                callBack.onError(e);

            }

            @Override
            public void onComplete() {

            }
        });

    }



}
