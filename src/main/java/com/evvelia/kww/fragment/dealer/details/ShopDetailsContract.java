/*
 * Declares three layers for the shop details screen. The view receives results, the presenter
 * turns screen requests into model calls, and the model carries out each request and reports back
 * through an IBaseHttpResultCallBack. Each presenter method has a model counterpart that takes the
 * same arguments plus the callback. The view has one success method per result type and a single
 * failure method shared by all requests.
 */
package com.evvelia.kww.fragment.dealer.details;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.CommentShop;
import com.evvelia.kww.data.source.entity.SellCar;
import com.evvelia.kww.data.source.entity.ShopComment;
import com.evvelia.kww.data.source.entity.ShopModelListBean;

public interface ShopDetailsContract {

    /**
     * With only one failure callback, a view that issues several kinds of request cannot tell from
     * it which one failed.
     */
    interface IShopDetailsView extends BaseView<IShopDetailsPresenter> {
        void shopDetailsSuccess(CommentShop commentShop);
        void shopComentSuccess(ShopComment shopComent);
        void sellCarSuccess(SellCar sellCar);
        void getShopModelListSuccess(ShopModelListBean shopModelListBean);
        void shopDetailsFail(String failmsg);
    }


    interface IShopDetailsPresenter extends BasePresenter<IShopDetailsView> {
        void shopDetails(Long shopId, String token);
        void shopComentP(int page, int count, Long shopId);
        /**
         * sortStr and asc are passed as strings; saleCarM takes neither these nor a vehicle id.
         */
        void sellCarP(String shopId,String brandId,String modelId,String vehicleId, int page, int size, String sortStr,String asc);
        void saleCarM(String shopId,String brandId,String modelId,  int page, int size);
        void getShopModelListPresenter(String shopId, int type);
        void getShopModelSaleCarListPresenter(String shopId);
    }

    /**
     * Results come back only through the callback argument, so every method here returns void.
     */
    interface IShopDetailsMode {
        void shopDetailsM(IBaseHttpResultCallBack<CommentShop> callBack, Long shopId, String token);
        void shopComentM(IBaseHttpResultCallBack<ShopComment> callBack, int page, int count, Long shopId);
        void sellCarM(IBaseHttpResultCallBack<SellCar> callBack,String shopId,String brandId,String modelId,String vehicleId, int page, int size,String sortStr,String asc);
        void saleCarM(IBaseHttpResultCallBack<SellCar> callBack,String shopId,String brandId,String modelId, int page, int size);
        void getShopModelListM(IBaseHttpResultCallBack<ShopModelListBean> callBack, String shopId, int type);
        void getShopModelSaleCarListM(IBaseHttpResultCallBack<ShopModelListBean> callBack, String shopId);
    }

}
