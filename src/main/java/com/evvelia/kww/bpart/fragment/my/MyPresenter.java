/*
 * Sits between IMyView and IMyModel. Each of the four request methods builds an anonymous callback
 * and hands it to the model with its arguments unchanged. On success the callback passes the bean
 * to the view method named for that request; on error it passes error.getMessage() to failed. The
 * only mutable state is mView, which attachView sets and detachView clears. Every callback reads
 * mView when the result arrives, not when the request starts.
 */
package com.evvelia.kww.bpart.fragment.my;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.bpart.bean.FindSaleInfo;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.UserStateBean;

/**
 *
 * 功能描述：主页的中转类
 *
 */

public class MyPresenter implements MyContract.IMyPresenter {
    /**
     * This is null until attachView and again after detachView. Callbacks skip the view when it
     * is null, so a response that arrives after detachView is dropped.
     */
    private MyContract.IMyView mView;
    private MyContract.IMyModel mModel;

    public MyPresenter(MyContract.IMyModel model) {
        // The model is fixed at construction and never replaced, so a null model fails with
        // NullPointerException on the first request.
        this.mModel = model;
    }

    @Override
    public void findSaleInfoPresenter(String token) {
        mModel.findSaleInfoModel(new IBaseHttpResultCallBack<FindSaleInfo>() {
            @Override
            public void onSuccess(FindSaleInfo bean) {
                if (mView != null) mView.findSaleInfoSuccess(bean);
            }

            @Override
            public void onError(Throwable error) {
                // getMessage() may be null, and that null reaches failed as is.
                if (mView != null) mView.failed(error.getMessage());
            }
        },token);
    }

    @Override
    public void saveShareNumPresenter(String productId, String token, String price) {
        mModel.saveShareNumModel(new IBaseHttpResultCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (mView != null) mView.saveShareSuccess(bean);
            }

            @Override
            public void onError(Throwable error) {
                if (mView != null) mView.failed(error.getMessage());
            }
        },productId,token,price);
    }

    @Override
    public void changeUserStatePresenter(String token) {
        mModel.changeUserStateModel(new IBaseHttpResultCallBack<UserStateBean>(){

            @Override
            public void onSuccess(UserStateBean bean) {
                if (mView != null) mView.changeUserStateSuccess(bean);
            }

            @Override
            public void onError(Throwable error) {
            if (mView != null) mView.failed(error.getMessage());
            }
        },token);
    }
    @Override
    public void followUserListPresenter(String token, int page, int size) {
        // page and size are forwarded unchanged; the presenter keeps no paging state, so the
        // caller chooses the page.
        mModel.findSaleFollowUserListModel(new IBaseHttpResultCallBack<FindSaleUserBean>(){

            @Override
            public void onSuccess(FindSaleUserBean bean) {
                if (mView != null) mView.followUserListSuccess(bean);
            }

            @Override
            public void onError(Throwable error) {
                if (mView != null) mView.failed(error.getMessage());
            }
        },token,page,size);
    }

    @Override
    public void attachView(MyContract.IMyView view) {
        // Rejecting null here means mView is null only before attachView or after detachView.
        if (view == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Only the reference is cleared and no call is made on the model, so nothing here cancels
        // a pending request.
        this.mView = null;
    }
}
