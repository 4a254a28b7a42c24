/*
 * Connects the history-price screen to a model supplied through the constructor. Each request
 * method hands the model an anonymous callback plus its own arguments unchanged, and that callback
 * passes the returned entity or the error's message to the matching view method. The callbacks
 * read mView when they fire, not when the request starts, so a view attached after the request was
 * sent still receives the result.
 */
package com.evvelia.kww.fragment.finalprice;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.FinalPriceEntity;

/**
 * Forwards view requests to the model and relays each result to the attached view. Results that
 * arrive while no view is attached are dropped.
 */
public class HistoryPricePresenter implements HistoryPriceContract.IHistoryPricePresenter {

    private HistoryPriceContract.IHistoryPriceModel mModel;
    private HistoryPriceContract.IHistoryPriceView mView;

    public HistoryPricePresenter(HistoryPriceContract.IHistoryPriceModel mode) {
        this.mModel = mode;
    }


    @Override
    public void attachView(HistoryPriceContract.IHistoryPriceView view) {
        // Null is refused here, so detachView is the only way mView becomes null once a view has
        // been set.
        if (view == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void getHistoryPriceList(String vehicleId, String placeId, long vehiclePrice, int pageNo, int pageSize) {
        mModel.getHistoryPrice(new IBaseHttpResultCallBack<FinalPriceEntity>() {
            @Override
            public void onSuccess(FinalPriceEntity entity) {
                if (mView == null) return;
                mView.getHistoryPriceSuccess(entity);
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) return;
                // Only the message text reaches the view, and it may be null for exceptions
                // created without one.
                mView.getHistoryPriceFail(e.getMessage());
            }
        }, vehicleId, placeId, vehiclePrice, pageNo, pageSize);
    }

    @Override
    public void publishFinalPrice(String loginId, String placeId, String finalPrice, String vehicleId, String billImgsUrl, String buyCarTime) {
        mModel.publishFinalPrice(new IBaseHttpResultCallBack<FinalPriceEntity>() {
            @Override
            public void onSuccess(FinalPriceEntity entity) {
                if (mView == null) return;
                mView.publishFinalPriceSuccess(entity);
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) return;
                mView.publishFinalPriceFail(e.getMessage());
            }
        }, loginId, placeId, finalPrice, vehicleId, billImgsUrl, buyCarTime);
    }
}
