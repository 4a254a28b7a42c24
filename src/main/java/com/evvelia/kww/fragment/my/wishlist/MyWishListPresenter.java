/*
 * Passes each request from the view to the model, along with a callback that sends success or
 * error back to the attached view. Results are sent to mView, so attachView must run before any
 * request.
 */
package com.evvelia.kww.fragment.my.wishlist;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.FindWishListBean;

public class MyWishListPresenter implements MyWishListContract.IMyWishListPresenter {


    private MyWishListContract.IMyWishListView mView;
    private MyWishListContract.IMyWishListMode mMode;

    public MyWishListPresenter(MyWishListContract.IMyWishListMode mode) {
        mMode = mode;
    }

    @Override
    public void getWishList(String loginToken, int page, int count) {
        mMode.getWishList(new IBaseHttpResultCallBack<FindWishListBean>() {
            @Override
            public void onSuccess(FindWishListBean findWishListBean) {
                mView.getWishListSuccess(findWishListBean);
            }

            @Override
            public void onError(Throwable e) {
                // Only the Throwable's message reaches the view, and that message can be null.
                mView.getWishListFail(e.getMessage());
            }
        },loginToken,page,count);
    }

    @Override
    public void deleteWish(long id) {
        mMode.deleteWish(new IBaseHttpResultCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mView.deleteWishSuccess(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                // As with loading, only the error message is passed on.
                mView.deleteWishFaile(e.getMessage());
            }
        },id);
    }

    @Override
    public void attachView(MyWishListContract.IMyWishListView view) {
        // A null view is rejected at once instead of failing later inside a callback.
        if (view == null) throw new NullPointerException(" ATTACH VIEW。。 ");
        this.mView = view;
    }

    @Override
    public void detachView() {

    }
}
