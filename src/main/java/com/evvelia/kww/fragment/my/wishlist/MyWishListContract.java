/*
 * Declares the view, presenter and model roles for the wish list. Loading and deleting go from the
 * view to the presenter, then on to the model with a result callback. The outcome returns to the
 * view through its success or failure method.
 */
package com.evvelia.kww.fragment.my.wishlist;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.FindWishListBean;

public interface MyWishListContract {

    interface IMyWishListView extends BaseView<IMyWishListPresenter> {
        void getWishListSuccess(FindWishListBean findWishListBean);

        void getWishListFail(String msg);

        void deleteWishSuccess(BaseBean o);

        void deleteWishFaile(String msg);
    }

    interface IMyWishListPresenter extends BasePresenter<IMyWishListView> {
        void getWishList(String loginToken, int page, int count);

        void deleteWish(long id);
    }

    /**
     * Mirrors the presenter's two methods, taking the callback first, and reports results only
     * through that callback.
     */
    interface IMyWishListMode {
        void getWishList(IBaseHttpResultCallBack<FindWishListBean> callBack, String loginToken, int page, int count);

        void deleteWish(IBaseHttpResultCallBack<BaseBean> callBack, long id);
    }
}
