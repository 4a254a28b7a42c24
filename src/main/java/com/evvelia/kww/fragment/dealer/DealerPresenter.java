/*
 * Connects the dealer view to the brand and dealer data sources. brandP and dealer each call the
 * matching source with a callback that logs the outcome and then passes the result, or the error
 * message, to the view. attachView must receive a non-null view before either request is made,
 * because the callbacks call mView directly. detachView does nothing, so the view stays attached.
 */
package com.evvelia.kww.fragment.dealer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.GetBrand;
import com.evvelia.kww.data.source.entity.Seek;

public class DealerPresenter implements DealerContract.IDealerPresenter {
    private DealerContract.IDealerView mView;
    private DealerContract.IDealerMode mMode;
    private DealerContract.IBrandMode iBrandMode;
    private Context context;
    public DealerPresenter( @NonNull DealerContract.IDealerMode mMode, @NonNull DealerContract.IBrandMode iBrandMode, @NonNull Context context) {
        this.mMode = mMode;
        this.iBrandMode = iBrandMode;
        this.context = context;
    }
    @Override
    public void attachView(DealerContract.IDealerView mView) {
        // Rejecting null here makes the failure appear at attach time rather than inside a later
        // network callback.
        if(mView == null) throw new NullPointerException(" ATTACH VIEW。。 ") ;
        this.mView = mView;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void brandP() {
        iBrandMode.brandM(new IBaseHttpResultCallBack<GetBrand>() {
            @Override
            public void onSuccess(@NonNull final GetBrand t) {
                Log.i("查询所有品牌 P","成功");
                mView.brandSuccess(t);
            }

            @Override
            public void onError(@NonNull Throwable exception) {
                Log.i("查询所有品牌 P","失败");

                // The view receives only the message text, which is null for exceptions created
                // without one.
                mView.brandFail(exception.getMessage());
            }
        });
    }

    @Override
    public void dealer(String regionName, String areaName, int shopType, String searchKeyWord, int sortType, String brand, String latitude, String longitude, int page, int pageSize) {
        // The arguments are passed to the source in the same order. With DealerRepository as the
        // source, both callbacks run on the main thread.
        mMode.dealerM(new IBaseHttpResultCallBack<Seek>() {
            @Override
            public void onSuccess(@NonNull Seek t) {
                Log.i("经销商 成功 P",t.toString()+"成功！");
                mView.dealerSuccess(t);
            }

            @Override
            public void onError(@NonNull Throwable exception) {
                Log.i("经销商 错误 P",exception.getMessage()+"错误！");
                mView.dealerFail(exception.getMessage());
            }
        }, regionName,  areaName,  shopType,
                 searchKeyWord,  sortType,  brand,  latitude,  longitude, page,  pageSize);
    }
}
