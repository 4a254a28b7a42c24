package com.evvelia.kww.fragment.finalprice;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.FinalPriceEntity;

/**
 * Ties the history price screen, its presenter and its model together. Each request has a matching
 * success and fail method on the view.
 */
public interface HistoryPriceContract {

    interface IHistoryPriceView extends BaseView<IHistoryPricePresenter> {
        void getHistoryPriceSuccess(FinalPriceEntity entity);
        void getHistoryPriceFail(String msg);
        void publishFinalPriceSuccess(FinalPriceEntity entity);
        void publishFinalPriceFail(String msg);
    }

    /**
     * Presenter requests mirror the model methods but take no callback; their results reach the
     * view instead.
     */
    interface IHistoryPricePresenter extends BasePresenter<IHistoryPriceView> {
        /**
         * 拿到历史成交价列表集合
         * @param vehicleId 车型id
         * @param placeId 城市id
         * @param vehiclePrice 车价
         * @param pageNo pageNo
         * @param pageSize pageSize
         */
        void getHistoryPriceList(String vehicleId, String placeId, long vehiclePrice, int pageNo, int pageSize);
        /**
         * The price and the purchase time are passed on as strings and are not parsed at this
         * layer.
         */
        void publishFinalPrice(String loginId, String placeId, String finalPrice, String vehicleId,
                               String billImgsUrl, String buyCarTime);

    }

    /**
     * The model reports each request's outcome through the given callback, not through a return
     * value.
     */
    interface IHistoryPriceModel {
        void getHistoryPrice(IBaseHttpResultCallBack<FinalPriceEntity> callBack, String vehicleId, String placeId, long vehiclePrice, int pageNo, int pageSize);

        void publishFinalPrice(IBaseHttpResultCallBack<FinalPriceEntity> callBack, String loginId, String placeId, String finalPrice, String vehicleId,
                               String billImgsUrl, String buyCarTime);
    }

}
