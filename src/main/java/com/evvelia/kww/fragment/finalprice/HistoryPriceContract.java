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
         * @param cityId 城市id
         * @param vehicleId 车型id
         * @param time 时间
         * @param pageNo pageNo
         * @param pageSize pageSize
         */
        void getHistoryPriceList(String cityId, String vehicleId, long time, int pageNo, int pageSize);
        /**
         * Prices and the order number are passed on as strings and are not parsed at this layer.
         */
        void publishFinalPrice(String cityId, String vehicleId, String finalPrice, String minPrice,
                               String maxPrice, String orderNumber);

    }

    /**
     * The model reports each request's outcome through the given callback, not through a return
     * value.
     */
    interface IHistoryPriceModel {
        void getHistoryPrice(IBaseHttpResultCallBack<FinalPriceEntity> callBack, String cityId, String vehicleId, long time, int pageNo, int pageSize);

        void publishFinalPrice(IBaseHttpResultCallBack<FinalPriceEntity> callBack, String cityId, String vehicleId, String finalPrice, String minPrice,
                               String maxPrice, String orderNumber);
    }

}
