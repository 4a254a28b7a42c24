/*
 * Passes a save request from the view to the mode and routes the outcome back. The result callback
 * checks mView each time, so results that arrive after detachView are dropped instead of reaching
 * a destroyed screen.
 */
package com.evvelia.kww.fragment.dealer.publishcomment;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SaveComment;
import com.evvelia.kww.utils.MyLog;

import java.util.List;

public class PublishCommentPresenter implements PublishCommentContract.IPublishCommentPresenter {
            private PublishCommentContract.IPublishCommentMode mMode;
        private PublishCommentContract.IPublishCommentView mView;

        public PublishCommentPresenter(PublishCommentContract.IPublishCommentMode mMode) {
                        this.mMode = mMode;
                    }


        @Override
    public void attachView(PublishCommentContract.IPublishCommentView iView) {
                // Results of saveComment are delivered only while a view is attached.
                // A null view is rejected here.
                if (iView == null)
                    throw new NullPointerException(" ATTACH VIEW。。 ");
                this.mView = iView;
            }


        @Override
    public void detachView() {
                // From here on, pending saveComment results are only logged.
                this.mView = null;
            }

        @Override
        public void saveComment(String loginToken,Long shopId, String content, List<String> mPaths, int star1, int star2, int star3, int star4) {
        // The anonymous callback reads mView when the result arrives, not when the request starts,
        // so an attach or detach in between takes effect.
        mMode.saveCommentM(new IBaseHttpResultCallBack<SaveComment>() {
            @Override
            public void onSuccess(SaveComment saveComment) {
                MyLog.i("评论成功 成功 P", saveComment.toString() + "成功！");
                if (mView != null)
                    mView.saveCommentSuccess(saveComment);
            }

            @Override
            public void onError(Throwable ex) {
                MyLog.i("评论成功 失败 P", ex + "失败！");
                // Only the exception's message is handed on, and that message may be null.
                if (mView != null)
                    mView.saveCommentFail(ex.getMessage());
            }
        }, loginToken,shopId, content,mPaths,star1,star2,star3,star4);
}
}
