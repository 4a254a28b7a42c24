/*
 * Forwards the view's list and save requests to the model. The model reports through anonymous
 * callbacks, which read mView when they fire and pass the result to whatever view is attached
 * then. Results that arrive with no view attached, or after detachView, are dropped. Errors reach
 * the view only as the throwable's message.
 */
package com.evvelia.kww.chat.activity.commentsale;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.ShopComment;

public class CommentSalePresenter implements CommentSaleContract.ICommentSalePresenter {
    private CommentSaleContract.ICommentSaleModel mModel;

    private CommentSaleContract.ICommentSaleView mView;

    public CommentSalePresenter(CommentSaleContract.ICommentSaleModel mModel){
        this.mModel = mModel;
    }
    @Override
    public void saveSaleCommentPresenter(String token, String saleId, String content, int score) {
        mModel.saveSaleCommentModel(new IBaseHttpResultCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (mView != null) mView.saveSaleCommentSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                // getMessage may return null, and that null is passed to fail unchanged.
                if (mView != null) mView.fail(e.getMessage());
            }
        }, token, saleId, content, score);
    }

    @Override
    public void getCommentListBySalePresenter(String saleId, int page, int size) {
        mModel.getCommentListBySaleModel(new IBaseHttpResultCallBack<ShopComment>() {
            @Override
            public void onSuccess(ShopComment shopComment) {
                if (mView != null) mView.getCommentListBySaleSuccess(shopComment);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.fail(e.getMessage());
            }
        }, saleId, page, size);
    }

    @Override
    public void attachView(CommentSaleContract.ICommentSaleView iView) {
        // A null view is rejected at once, so a missing view fails at attach time rather than as
        // results that are silently lost later.
        if (iView == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = iView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
