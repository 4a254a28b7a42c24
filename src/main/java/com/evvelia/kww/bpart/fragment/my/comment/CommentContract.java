/*
 * Groups the comment-list interfaces. The presenter takes a token, a page and a size, and the
 * model reports through an IBaseHttpResultCallBack. The view receives either a ShopComment or an
 * error string.
 */
package com.evvelia.kww.bpart.fragment.my.comment;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.ShopComment;

public class CommentContract {
    interface ICommentView extends BaseView<CommentContract.ICommentPresenter> {
        void getCommentListSuccess(ShopComment shopComment);
        void fail(String errorInfo);
    }

    interface ICommentModel {
        void getCommentListModel(IBaseHttpResultCallBack<ShopComment> callBack, String token,int page,int size);
    }

    interface ICommentPresenter extends BasePresenter<CommentContract.ICommentView> {
        void getCommentListPresenter(String token,int page,int size);
    }
}
