/*
 * Defines the view, presenter and model roles for listing and deleting the user's comments. The
 * presenter takes a login token, type, page and count to request a page, or an id to delete. The
 * model runs each request and answers through an IBaseHttpResultCallBack typed to CommentEntity or
 * DeleteComment. The view receives either result or a failure message.
 */
package com.evvelia.kww.fragment.my.comment;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.CommentEntity;
import com.evvelia.kww.data.source.entity.DeleteComment;

public interface CommentContract {
    interface ICommentView extends BaseView<ICommentPresenter> {
        void commentSuccess(CommentEntity commentEntity);
        void deleteCommentSuccess(DeleteComment deleteComment);

        void commentFail(String s);



    }

    interface ICommentPresenter extends BasePresenter<ICommentView> {
        void commentP(String loginToken, int type, int page, int count);

        void deleteCommentP(Long id);
    }

    interface ICommentModel {
        void commentM(IBaseHttpResultCallBack<CommentEntity> commentEntityIBaseHttpResultCallBack, String loginToken, int type, int page, int count);

        void deleteCommentM(IBaseHttpResultCallBack<DeleteComment> deleteCommentIBaseHttpResultCallBack, Long id);
    }
}
