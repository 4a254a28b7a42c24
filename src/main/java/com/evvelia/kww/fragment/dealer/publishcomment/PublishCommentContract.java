/*
 * Declares the three roles of the comment screen. The view receives the save outcome, the
 * presenter takes the user's input, and the mode performs the save and reports back through a
 * callback.
 */
package com.evvelia.kww.fragment.dealer.publishcomment;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SaveComment;

import java.util.List;

public interface PublishCommentContract {
    interface IPublishCommentView extends BaseView<IPublishCommentPresenter> {
        void saveCommentSuccess(SaveComment saveComment);

        void saveCommentFail(String msg);
    }

    interface IPublishCommentMode {
        /**
         * Star values arrive as whole-number ratings; mPaths holds the uploaded pictures' server
         * filenames.
         */
        void saveCommentM(IBaseHttpResultCallBack<SaveComment> caseDetailsCallBack, String loginToken,
                          Long shopId, String commentText, List<String> mPaths, int itemStarOne,
                          int itemStarTwo, int itemStarThree, int itemStarFour);
    }

    interface IPublishCommentPresenter extends BasePresenter<IPublishCommentView> {

        void saveComment(String loginToken,Long shopId, String content,List<String> mPaths, int star1, int star2, int star3, int star4);

    }
}
