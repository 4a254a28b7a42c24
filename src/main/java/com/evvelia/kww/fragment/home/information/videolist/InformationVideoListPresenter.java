/*
 * Forwards a view's request for one page of channel videos to the model and relays the
 * asynchronous outcome back as either a list or a failure message.
 */
package com.evvelia.kww.fragment.home.information.videolist;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.fragment.home.information.bean.VideoListBean;

/**
 * The model is fixed at construction, while the view comes and goes through attachView and
 * detachView. attachView must run before a page is requested, or both callbacks drop the result.
 */
public class InformationVideoListPresenter implements InformationVideoListContract.IInformationVideoPresenter {

    private InformationVideoListContract.IInformationVideoModel mModel;
    private InformationVideoListContract.IInformationVideoView mView;

    public InformationVideoListPresenter(InformationVideoListContract.IInformationVideoModel model) {
        mModel = model;
    }

    @Override
    public void getInformationVideoListPresenter(String channelId, int pageNo, int pageSize) {
        // Both callbacks read mView when they fire, not when the request is made. A view detached
        // in the meantime gets nothing, and a view attached later receives the reply instead.
        mModel.getInformationVideoModel(new IBaseHttpResultCallBack<VideoListBean>() {
            @Override
            public void onSuccess(VideoListBean o) {
                if (mView != null) {
                    mView.getInformationVideoListSuccess(o);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Only the message text reaches the view, and Throwable.getMessage can be
                    // null, so fail may receive null.
                    mView.fail(e.getMessage());
                }
            }
        },channelId, pageNo, pageSize);
    }

    @Override
    public void attachView(InformationVideoListContract.IInformationVideoView iBaseView) {
        // Null is rejected here, so detachView is the only way to clear the view.
        if (iBaseView == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        mView = iBaseView;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
