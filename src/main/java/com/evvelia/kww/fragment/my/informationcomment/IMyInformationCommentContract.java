/*
 * Declares three roles for the comment screen. The view receives results through success callbacks
 * or through fail with a message. The presenter takes plain request arguments, and the model takes
 * the same arguments plus an IBaseHttpResultCallBack for reporting the parsed bean. Each presenter
 * method has a matching model method, with its parameters in the same order after the leading
 * callback.
 */
package com.evvelia.kww.fragment.my.informationcomment;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.InformationCommentBean;

public interface IMyInformationCommentContract {
    interface IMyInformationCommentView extends BaseView<IMyInformationCommentPresenter> {
        public void getMyInformationCommentSuccess(InformationCommentBean dataBean);

        public void addCommentSuccess(BaseBean dataBean);

        public void deleteCommentSuccess(BaseBean dataBean);

        public void fail(String msg);
    }

    interface IMyInformationCommentPresenter extends BasePresenter<IMyInformationCommentView> {
        public void getMyInformationCommentPresenter(String loginId,int type,int page,int size);

        public void addCommentPresenter(String loginId,String newsId,String toUid,String parentId,String revertId, String content);

        public void deleteComment(String commentId);

    }

    interface IMyInformationCommentModel {
        /**
         * Results come back through the callback instead of a return value, typed as
         * InformationCommentBean for the list and BaseBean for add and delete.
         */
        public void getMyInformationCommentModel(
                IBaseHttpResultCallBack<InformationCommentBean> callBack,
                String loginId, int type,int page,int size);

        public void addCommentModel(
                IBaseHttpResultCallBack<BaseBean> callBack,
                String loginId,String newsId,String toUid,String parentId, String revertId, String content);

        public void deleteCommentModel(
                IBaseHttpResultCallBack<BaseBean> callBack,
                String cid);
    }
}
