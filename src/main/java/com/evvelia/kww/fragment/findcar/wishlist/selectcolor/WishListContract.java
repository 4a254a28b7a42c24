/*
 * Defines the view, presenter and model roles for saving a wish list. The presenter takes the nine
 * wish list fields from the view, and the model takes the same fields plus a callback, which
 * reports either a SaveWishListBean or a failure message to the view.
 */
package com.evvelia.kww.fragment.findcar.wishlist.selectcolor;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SaveWishListBean;

public interface WishListContract {
    interface IWishList extends BaseView<IWishListPresenter> {
        void saveWishListSuccess(SaveWishListBean bean);
        void saveWishListFail(String msg);
    }

    interface IWishListPresenter extends BasePresenter<IWishList> {
        void saveWishList(String loginId, String brandId, String modelId, String vehicleId, String placeId, String name, String colorId, String price, String mobile);
    }

    interface IWishListMode {
        /**
         * The callback comes first and receives either the decoded SaveWishListBean or the
         * Throwable from the request.
         */
        void saveWishList(IBaseHttpResultCallBack<SaveWishListBean> callBack,String loginId, String brandId, String modelId, String vehicleId, String placeId, String name, String colorId, String price, String mobile);
    }
}
