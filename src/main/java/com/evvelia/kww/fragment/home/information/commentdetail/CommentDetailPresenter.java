/*
 * Connects the comment-detail view to its model. Each presenter method calls the matching model
 * method with an anonymous callback that routes success to the view's matching success method and
 * errors to fail. The model is fixed at construction, while the view is set by attachView and
 * cleared by detachView. Requests made while no view is attached still go to the model, but their
 * results are dropped.
 */
package com.evvelia.kww.fragment.home.information.commentdetail;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.fragment.home.information.bean.CommentDetailBean;

public class CommentDetailPresenter implements CommentDetailContract.ICommentDetailPresenter {

    /**
     * Not final: attachView and detachView write it, and the callbacks read it on whatever thread
     * the model delivers on.
     */
    private CommentDetailContract.ICommentDetailView mView;

    private final CommentDetailContract.ICommentDetailModel mMode;

    public CommentDetailPresenter(
            CommentDetailContract.ICommentDetailModel mMode
    ) {
        this.mMode = mMode;
    }

    @Override
    public void attachView(CommentDetailContract.ICommentDetailView view) {
        // Rejecting null here means mView is null only before attach or after detachView.
        if (view == null) {
            throw new NullPointerException( " ATTACH VIEW。。 ");
        }

        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void getCommentDetailPresenter(String commentById, int page, int pageSize) {
        // The callbacks read mView when the response arrives and skip it if the view has been
        // detached by then.
        mMode.getCommentDetailModel(new IBaseHttpResultCallBack<CommentDetailBean>() {
            @Override
            public void onSuccess(CommentDetailBean result) {
                if (mView != null) mView.getCommentDetailSuccess(result);
            }

            @Override
            public void onError(Throwable errorInfo) {
                // getMessage can return null, so fail may receive null.
                if (mView != null) mView.fail(errorInfo.getMessage());
            }
        },commentById,page,pageSize);
    }

    @Override
    public void addCommentPresenter(String loginId, String newsId, String toUid, String parentId, String revertId, String content) {
        // Follows the same pattern as the detail request, and failures go to the same fail method.
        mMode.addCommentModel(new IBaseHttpResultCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (mView != null) mView.addCommentSuccess(result);
            }

            @Override
            public void onError(Throwable errorInfo) {
                if (mView != null) mView.fail(errorInfo.getMessage());
            }
        },loginId,newsId,toUid,parentId,revertId,content);
    }
}
