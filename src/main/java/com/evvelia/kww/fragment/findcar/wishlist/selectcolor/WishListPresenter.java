/*
 * Presenter that forwards a save-wish-list request to the model and relays the outcome to the
 * attached view. A success goes to saveWishListSuccess, and an error goes to saveWishListFail with
 * the exception's message. The view has to be attached before a result arrives, because both
 * callbacks use mView directly.
 */
package com.evvelia.kww.fragment.findcar.wishlist.selectcolor;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SaveWishListBean;

public class WishListPresenter implements WishListContract.IWishListPresenter {
    private WishListContract.IWishList mView;
    private WishListContract.IWishListMode mMode;

    public WishListPresenter(WishListContract.IWishListMode mMode) {
        this.mMode = mMode;
    }

    @Override
    public void saveWishList(String loginId, String brandId, String modelId, String vehicleId, String placeId, String name, String colorId, String price, String mobile) {
        mMode.saveWishList(new IBaseHttpResultCallBack<SaveWishListBean>() {
            @Override
            public void onSuccess(SaveWishListBean saveWishListBean) {
                mView.saveWishListSuccess(saveWishListBean);
            }

            @Override
            public void onError(Throwable ex) {
                // Only the exception's message is passed on, and a Throwable's getMessage() can
                // return null.
                mView.saveWishListFail(ex.getMessage());
            }
        }, loginId, brandId, modelId, vehicleId, placeId, name, colorId, price, mobile);
    }

    @Override
    public void attachView(WishListContract.IWishList view) {
        // Rejects a null view at attach time rather than failing later inside a result callback.
        if (view == null) throw new NullPointerException(" ATTACH VIEW。。 ");
        mView = view;
    }

    @Override
    public void detachView() {

    }
}
