/*
 * Presenter for feedback. It forwards a commit to the model with a callback that routes the result
 * to the attached view: success arrives as the parsed bean, and errors arrive as the exception
 * message. The view set by attachView is read only when the callback fires, so it must be attached
 * by then.
 */
package com.evvelia.kww.fragment.my;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;

public class FeedBackPresenter implements IFeedBackContract.IFeedBackPresenter {
    private IFeedBackContract.IFeedBackView mView;
    private IFeedBackContract.IFeedBackModel mModel;

    public FeedBackPresenter(IFeedBackContract.IFeedBackModel mModel) {
        this.mModel = mModel;
    }

    @Override
    public void commitFeedBackPresenter(String loginId, String commitcontent) {
        // The callback is passed first and the login id and content after it, in the order the
        // model interface declares.
        mModel.commitFeedBackModel(new IBaseHttpResultCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mView.commitFeedBackSuccess(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                mView.fail(e.getMessage());

            }
        }, loginId, commitcontent);
    }

    @Override
    public void attachView(IFeedBackContract.IFeedBackView view) {
        // Null is rejected at once, so a bad attach fails during setup rather than inside a later
        // callback.
        if (view == null) {
            throw new NullPointerException("view ==null");
        } else {
            mView = view;
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
