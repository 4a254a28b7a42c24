/*
 * Forwards comment-list and delete requests from a view to the model and sends each asynchronous
 * answer back to that view. The model is fixed at construction. attachView sets the view and
 * detachView clears it, so attachView must come before any request whose answer is expected.
 */
package com.evvelia.kww.fragment.my.comment;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.CommentEntity;
import com.evvelia.kww.data.source.entity.DeleteComment;

public class CommentPersenter implements CommentContract.ICommentPresenter {
    private CommentContract.ICommentModel mMode;
    private CommentContract.ICommentView mView;

    public CommentPersenter(CommentContract.ICommentModel mMode) {
        this.mMode = mMode;
    }

    @Override
    public void attachView(CommentContract.ICommentView iCommentView) {
        // A null view is rejected here because the callbacks below call mView without checking it.
        if (iCommentView == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = iCommentView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void commentP(String loginToken,int type,int page,int count) {
        mMode.commentM(new IBaseHttpResultCallBack<CommentEntity>() {
            @Override
            public void onSuccess(CommentEntity commentEntity) {
                mView.commentSuccess(commentEntity);
            }

            @Override
            public void onError(Throwable e) {
                mView.commentFail(e.getMessage());
            }
        },loginToken,type,page,count);
    }

    @Override
    public void deleteCommentP(Long id) {
        mMode.deleteCommentM(new IBaseHttpResultCallBack<DeleteComment>() {
            @Override
            public void onSuccess(DeleteComment deleteComment) {
                mView.deleteCommentSuccess(deleteComment);
            }

            @Override
            public void onError(Throwable e) {
                // A failed delete is reported through commentFail too, so the view handles listing
                // and deleting failures on one path.
                mView.commentFail(e.getMessage());
            }
        },id);
    }
}
