/*
 * Passes comment-list requests to the model and relays each reply to the attached view. onSuccess
 * goes to getCommentListSuccess, and onError goes to fail with the exception's message. detachView
 * nulls mView, so a reply that arrives later is dropped.
 */
package com.evvelia.kww.bpart.fragment.my.comment;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.ShopComment;

public class CommentPresenter implements CommentContract.ICommentPresenter {
    private CommentContract.ICommentView mView;
    private CommentContract.ICommentModel mModel;

    public CommentPresenter(CommentContract.ICommentModel mModel) {
        this.mModel = mModel;
    }

    @Override
    public void getCommentListPresenter(String token,int page,int size) {
        mModel.getCommentListModel(new IBaseHttpResultCallBack<ShopComment>() {
            @Override
            public void onSuccess(ShopComment bean) {
                if (mView != null) {
                    // The ShopComment is forwarded unchecked. The view itself checks its code.
                    mView.getCommentListSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // The view receives getMessage as it is, which can be null for a Throwable
                    // without a message.
                    mView.fail(e.getMessage());
                }
            }
        }, token,page,size);
    }

    @Override
    public void attachView(CommentContract.ICommentView view) {
        if (view == null) {
            // A null view throws here, and mView keeps its previous value.
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
