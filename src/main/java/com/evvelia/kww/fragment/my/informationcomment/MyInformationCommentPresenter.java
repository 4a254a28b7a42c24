/*
 * Connects the comment screen to its model. Each request method hands the model a new anonymous
 * callback followed by its own arguments in the same order, and the callback forwards the reply to
 * whichever view mView holds at that moment. attachView must be called before replies can reach a
 * view.
 */
package com.evvelia.kww.fragment.my.informationcomment;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.InformationCommentBean;

/**
 * Passes requests to the model and routes each callback to the attached view. Every error ends in
 * view.fail with the throwable's message while a view is attached.
 */
public class MyInformationCommentPresenter implements
        IMyInformationCommentContract.IMyInformationCommentPresenter{

    /**
     * Fixed at construction; every request goes to this model.
     */
    private IMyInformationCommentContract.IMyInformationCommentModel mModel;
    /**
     * Null before attachView and after detachView. Every callback reads it when the reply arrives,
     * not when the request was made, so replies that arrive late after detach are dropped.
     */
    private IMyInformationCommentContract.IMyInformationCommentView mView;

    public MyInformationCommentPresenter(IMyInformationCommentContract.IMyInformationCommentModel model) {
        this.mModel = model;
    }

    @Override
    public void attachView(IMyInformationCommentContract.IMyInformationCommentView baseView) {
        if (baseView == null) {
            // Null is refused here, so a null mView can only mean the view was detached.
            throw new NullPointerException("view ==null");
        }
        this.mView = baseView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void getMyInformationCommentPresenter(String userId, int type, int page, int size) {
        // userId, type, page and size pass through unchanged; the fragment sends type 1 and size
        // 10.
        mModel.getMyInformationCommentModel(new IBaseHttpResultCallBack<InformationCommentBean>() {
            @Override
            public void onSuccess(InformationCommentBean bean) {
                if (mView != null) mView.getMyInformationCommentSuccess(bean);
            }
            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.fail(e.getMessage());
            }
        }, userId, type, page, size);
    }

    @Override
    public void addCommentPresenter(String userId, String newsId, String toUid, String parentId, String revertId, String content) {
        // The six values are forwarded unchanged, and success goes to addCommentSuccess.
        mModel.addCommentModel(new IBaseHttpResultCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (mView != null) mView.addCommentSuccess(bean);
            }
            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.fail(e.getMessage());
            }
        }, userId, newsId, toUid, parentId, revertId, content);
    }

    @Override
    public void deleteComment(String id) {
        // Success goes to deleteCommentSuccess, which in the fragment reloads page 1 when the code
        // is 0.
        mModel.deleteCommentModel(new IBaseHttpResultCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (mView != null) mView.deleteCommentSuccess(bean);
            }
            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.fail(e.getMessage());
            }
        }, id);
    }
}
