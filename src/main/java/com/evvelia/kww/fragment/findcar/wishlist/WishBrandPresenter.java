/*
 * Joins a model fixed at construction to a view that attachView sets and detachView clears.
 * getBrandPresenter starts one model request. The result or error message goes to whichever view
 * is attached when the callback fires, not the one attached at request time.
 */
package com.evvelia.kww.fragment.findcar.wishlist;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.WishiListBrandBean;

public class WishBrandPresenter implements WishBrandContract.IWishBrandPresenter {
    private WishBrandContract.IWishBrandView mView;
    private WishBrandContract.IWishBrandModel mModel;

    public WishBrandPresenter(WishBrandContract.IWishBrandModel model){
        mModel=model;
    }
    @Override
    public void getBrandPresenter() {
        mModel.getBrandModel(new IBaseHttpResultCallBack<WishiListBrandBean>() {
            @Override
            public void onSuccess(WishiListBrandBean bean) {
                // The view may already be detached when the result arrives, because detachView does
                // not cancel the request.
                if (mView != null) {
                    mView.getBrandSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.getBrandFaield(e.getMessage());
                }
            }
        });
    }

    @Override
    public void attachView(WishBrandContract.IWishBrandView view) {
        // Rejecting null means mView can be null only before the first attach or after detachView.
        if (view==null){
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }else {
            mView=view;
        }
    }

    @Override
    public void detachView() {
        mView=null;
    }
}
