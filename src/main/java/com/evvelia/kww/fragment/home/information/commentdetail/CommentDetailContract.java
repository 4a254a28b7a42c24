/*
 * Declares the model, view and presenter roles for the comment-detail screen. The presenter
 * receives a view through BasePresenter, forwards each request to the model along with a callback,
 * and reports the result or failure back to the view. The two operations are loading details by
 * commentById page by page, and posting a comment.
 */
package com.evvelia.kww.fragment.home.information.commentdetail;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.fragment.home.information.bean.CommentDetailBean;

/**
 * 资讯-详情
 *
 */

public interface CommentDetailContract {

    interface ICommentDetailModel {
        /**
         * The result arrives later through the callback as a CommentDetailBean rather than as a
         * return value.
         */
        void getCommentDetailModel(
                final IBaseHttpResultCallBack<CommentDetailBean> onHttpResultCallBack,
                String commentById,
                int page,
                int pageSize
        );
        /**
         * Takes the same six strings, in the same order, as addCommentPresenter, which passes them
         * through unchanged.
         */
        void addCommentModel(
                final IBaseHttpResultCallBack<BaseBean> onHttpResultCallBack,
                String loginId,
                String newsId,
                String toUid,
                String parentId,
                String revertId,
                String content
        );
    }

    interface ICommentDetailView extends BaseView<ICommentDetailPresenter> {

        void getCommentDetailSuccess(CommentDetailBean result);
        void addCommentSuccess(BaseBean result);
        /**
         * Shared by both operations, so this call alone does not tell the view which request
         * failed; the presenter fills it from Throwable.getMessage, which can be null.
         */
        void fail(String errorInfo);
    }

    interface ICommentDetailPresenter extends BasePresenter<ICommentDetailView> {
        void getCommentDetailPresenter(
                String commentById,
                int page,
                int pageSize
        );
        void addCommentPresenter(
                String loginId,
                String newsId,
                String toUid,
                String parentId,
                String revertId,
                String content
        );
    }
}
