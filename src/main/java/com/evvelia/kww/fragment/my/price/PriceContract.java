/*
 * Groups the three roles of the price screen: the view shows lists and messages, the presenter
 * turns its calls into model requests, and the model performs them and answers through
 * IBaseHttpResultCallBack.
 */
package com.evvelia.kww.fragment.my.price;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.DeletePrice;
import com.evvelia.kww.data.source.entity.Price;

import java.util.List;

public interface PriceContract {
    interface IPriceView extends BaseView<IPricePresenter> {
        /**
         * 最新分享价格
         */
        void PriceSuccess(Price price);

        void PriceFail(String message);

        /**
         * 删除一条最新分享价格
         */
        void deletePriceSuccess(DeletePrice price);
    }

    interface IPricePresenter extends BasePresenter<IPriceView> {
        /**
         * pageIndex is 1-based as the activity uses it, and datanum is the number of rows per
         * page.
         */
        void PriceP(String loginToken, int pageIndex, int datanum);

        /**
         * 删除一条最新分享价格
         */
        void deletePriceP(List<Long> ids);
    }

    /**
     * Failures of both requests reach the caller through the callback's onError.
     */
    interface IPriceMode {

        /**
         * 最新分享价格
         */
        void PriceM(IBaseHttpResultCallBack<Price> callBack, String loginToken, int pageIndex, int datanum);

        /**
         * 删除一条最新分享价格
         */
        void deletePriceM(IBaseHttpResultCallBack<DeletePrice> callBack, List<Long> ids);
    }
}
