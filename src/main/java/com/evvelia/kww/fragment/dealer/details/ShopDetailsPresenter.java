/*
 * Relays shop detail requests from the view to the model and routes each reply back to the view.
 * Each method builds an anonymous IBaseHttpResultCallBack that calls the matching view success
 * method; every error, whichever request it came from, goes to shopDetailsFail with the
 * exception's message. attachView has to run before any reply arrives, because the callbacks read
 * mView when they fire.
 */
package com.evvelia.kww.fragment.dealer.details;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.CommentShop;
import com.evvelia.kww.data.source.entity.SellCar;
import com.evvelia.kww.data.source.entity.ShopComment;
import com.evvelia.kww.data.source.entity.ShopModelListBean;
import com.evvelia.kww.utils.MyLog;

public class ShopDetailsPresenter implements ShopDetailsContract.IShopDetailsPresenter {
    private ShopDetailsContract.IShopDetailsView mView;
    private ShopDetailsContract.IShopDetailsMode mMode;

    /**
     * The model is fixed at construction; the view is supplied later through attachView.
     */
    public ShopDetailsPresenter(ShopDetailsContract.IShopDetailsMode mMode) {
        this.mMode = mMode;
    }


    @Override
    public void attachView(ShopDetailsContract.IShopDetailsView mView) {
        // A null view is rejected at once instead of failing later inside a callback.
        if (mView == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = mView;
    }

    @Override
    public void detachView() {

    }


    @Override
    public void shopDetails(Long shopId, String token) {
        mMode.shopDetailsM(new IBaseHttpResultCallBack<CommentShop>() {
            @Override
            public void onSuccess(CommentShop commentShop) {
                // toString is called on the result before it is forwarded, so a null result throws
                // here and never reaches the view.
                MyLog.i("详情 成功 P", commentShop.toString() + "成功！");
                mView.shopDetailsSuccess(commentShop);
            }

            @Override
            public void onError(Throwable e) {
                MyLog.i("详情 失败 P", e + "失败！");
                // e.getMessage() can be null for an exception created without a message, so the
                // view must accept null.
                mView.shopDetailsFail(e.getMessage());
            }
        }, shopId, token);
    }

    @Override
    public void shopComentP(int page, int count, Long shopId) {
        mMode.shopComentM(new IBaseHttpResultCallBack<ShopComment>() {
            @Override
            public void onSuccess(ShopComment shopComent) {
                MyLog.i("评价 成功 P", shopComent.toString() + "成功！");
                mView.shopComentSuccess(shopComent);
            }

            @Override
            public void onError(Throwable e) {
                MyLog.i("评论 失败 P", e + "失败！");
                mView.shopDetailsFail(e.getMessage());
            }
        }, page, count, shopId);
    }

    @Override
    public void sellCarP(String shopId, String brandId, String modelId, String vehicleId, int page, int size, String sortStr, String asc) {
        // Passes all eight filter, paging and sort arguments to the model unchanged and in the
        // same order.
        mMode.sellCarM(new IBaseHttpResultCallBack<SellCar>() {
            @Override
            public void onSuccess(SellCar sellCar) {
                MyLog.i("在售 成功 P", sellCar.toString() + "成功！");
                mView.sellCarSuccess(sellCar);
            }

            @Override
            public void onError(Throwable e) {
                MyLog.i("在售 失败 P", e + "失败！");
                mView.shopDetailsFail(e.getMessage());
            }
        }, shopId, brandId, modelId, vehicleId, page, size, sortStr, asc);
    }

    @Override
    public void saleCarM(String shopId, String brandId, String modelId, int page, int size) {
        // Uses the shorter request without vehicle and sort arguments but reports through the same
        // sellCarSuccess as sellCarP, so the view cannot tell the two replies apart.
        mMode.saleCarM(new IBaseHttpResultCallBack<SellCar>() {
            @Override
            public void onSuccess(SellCar sellCar) {
                MyLog.i("在售 成功 P", sellCar.toString() + "成功！");
                mView.sellCarSuccess(sellCar);
            }

            @Override
            public void onError(Throwable e) {
                MyLog.i("在售 失败 P", e + "失败！");
                mView.shopDetailsFail(e.getMessage());
            }
        }, shopId, brandId, modelId, page, size);
    }

    @Override
    public void getShopModelListPresenter(String shopId, int type) {
        // type is passed through unchanged, and success goes to getShopModelListSuccess without
        // logging.
        mMode.getShopModelListM(new IBaseHttpResultCallBack<ShopModelListBean>() {
            @Override
            public void onSuccess(ShopModelListBean shopModelListBean) {
                mView.getShopModelListSuccess(shopModelListBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.shopDetailsFail(e.getMessage());
            }
        }, shopId, type);
    }

    @Override
    public void getShopModelSaleCarListPresenter(String shopId) {
        // Shares getShopModelListSuccess with getShopModelListPresenter, so a view that calls both
        // must keep track of which request it last issued.
        mMode.getShopModelSaleCarListM(new IBaseHttpResultCallBack<ShopModelListBean>() {
            @Override
            public void onSuccess(ShopModelListBean shopModelListBean) {

                mView.getShopModelListSuccess(shopModelListBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.shopDetailsFail(e.getMessage());
            }
        }, shopId);

    }

}
