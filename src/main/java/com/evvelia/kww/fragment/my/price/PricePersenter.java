/*
 * Passes list and delete requests from the view to the model and hands each answer back to the
 * view. attachView must run before PriceP or deletePriceP, because the callbacks call mView. The
 * activity attaches itself right after it creates the presenter.
 */
package com.evvelia.kww.fragment.my.price;

import android.util.Log;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.DeletePrice;
import com.evvelia.kww.data.source.entity.Price;

import java.util.List;

public class PricePersenter implements PriceContract.IPricePresenter {
    private PriceContract.IPriceMode mode;
    private PriceContract.IPriceView mView;

    public PricePersenter(PriceContract.IPriceMode mode) {
        this.mode = mode;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void attachView(PriceContract.IPriceView mView) {
        // A null view is refused at once rather than failing later inside a callback.
        if (mView == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = mView;
    }

    /**
     * 最新分享价格
     */
    @Override
    public void PriceP(final String loginToken, int pageIndex, int datanum) {
        mode.PriceM(new IBaseHttpResultCallBack<Price>() {
            @Override
            public void onSuccess(Price price) {
                Log.i("心享价 P", "成功");
                mView.PriceSuccess(price);
            }

            @Override
            public void onError(Throwable e) {
                Log.i("心享价 P", "失败");
                // Only the exception's message is passed on, and it may be null.
                mView.PriceFail(e.getMessage());
            }
        }, loginToken, pageIndex, datanum);
    }

    /**
     * 删除一条最新分享价格
     */
    @Override
    public void deletePriceP(List<Long> ids) {
        mode.deletePriceM(new IBaseHttpResultCallBack<DeletePrice>() {
            @Override
            public void onSuccess(DeletePrice price) {
                Log.i("删除心享价 P", "成功");
                mView.deletePriceSuccess(price);
            }

            @Override
            public void onError(Throwable e) {
                Log.i("删除心享价 P", "失败");
                // A failed delete goes through the same PriceFail path as a failed list request,
                // so the view cannot tell the two apart.
                mView.PriceFail(e.getMessage());

            }
        }, ids);
    }
}
