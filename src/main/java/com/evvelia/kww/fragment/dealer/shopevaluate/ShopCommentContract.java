/*
 * Declares the three roles for loading one page of a shop's comments. The view receives a
 * ShopComment or an error text, the presenter takes page number, page size and shop id, and the
 * model delivers its result through a callback.
 */
package com.evvelia.kww.fragment.dealer.shopevaluate;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.ShopComment;

public interface ShopCommentContract {
    interface IShopDetailsView extends BaseView<IShopDetailsPresenter> {
        void shopComentSuccess(ShopComment shopComentSuccess);

        void shopDetailsFail(String error);
    }

    interface IShopDetailsPresenter extends BasePresenter<IShopDetailsView> {

        void shopComentP(int pageNumber, int pageSize, Long shopId);

    }

    interface IShopDetailsMode {
        void shopComentM(IBaseHttpResultCallBack<ShopComment> callBack,int pageNumber,int pageSiz, Long shopId);

    }
}
