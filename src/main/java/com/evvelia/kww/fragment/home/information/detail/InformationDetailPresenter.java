/*
 * Connects the news-detail view to its model for eight operations. Each public request method
 * calls the matching model method and passes through its arguments along with an anonymous
 * callback. The callback sends success to the view's typed method and sends errors to the shared
 * fail method with the exception message. The model is fixed in the constructor, while the view
 * comes and goes through attachView and detachView. A request started while no view is attached
 * still reaches the model, but its outcome is dropped.
 */
package com.evvelia.kww.fragment.home.information.detail;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.fragment.home.information.bean.CollectBean;
import com.evvelia.kww.fragment.home.information.bean.InformationCommentListBean;
import com.evvelia.kww.fragment.home.information.bean.InformationDetailBean;
import com.evvelia.kww.fragment.home.information.bean.RecommendListBean;
import com.evvelia.kww.fragment.home.information.bean.VideoListBean;

import okhttp3.RequestBody;

public class InformationDetailPresenter implements InformationDetailContract.IInformationDetailPresenter {

    /**
     * Written only by attachView and detachView; every callback reads it at delivery time rather
     * than capturing it when the request starts.
     */
    private InformationDetailContract.IInformationDetailView mView;

    /**
     * Final and set once, so every request in this presenter goes through the same model.
     */
    private final InformationDetailContract.IInformationDetailModel mMode;

    /**
     * Stores only the model; a view must be attached separately before any result can be shown.
     */
    public InformationDetailPresenter(
            InformationDetailContract.IInformationDetailModel mMode
    ) {
        this.mMode = mMode;
    }

    @Override
    public void getInformationDetailPresenter(RequestBody requestBody) {
        // The callbacks read mView when the response arrives and skip it if the view has been
        // detached.
        mMode.getInformationDetailModel(new IBaseHttpResultCallBack<InformationDetailBean>() {
            @Override
            public void onSuccess(InformationDetailBean result) {
                if (mView != null) mView.getInformationDetailSuccess(result);
            }

            @Override
            public void onError(Throwable errorInfo) {
                if (mView != null) mView.fail(errorInfo.getMessage());
            }
        },requestBody);
    }

    @Override
    public void getRecommendListPresenter(String newsId, String placeId, int page, int pageSize) {
        // Passes newsId and then placeId, matching the order declared by getRecommendListModel.
        mMode.getRecommendListModel(new IBaseHttpResultCallBack<RecommendListBean>() {
            @Override
            public void onSuccess(RecommendListBean result) {
                if (mView != null) mView.getRecommendListSuccess(result);
            }

            @Override
            public void onError(Throwable errorInfo) {
                if (mView != null) mView.fail(errorInfo.getMessage());
            }
        },newsId,placeId,page,pageSize);
    }

    @Override
    public void getInformationCommentPresenter(String newsId, int page, int pageSize) {
        // Forwards the paging values unchanged; the view gets the whole page bean and must merge
        // pages itself.
        mMode.getInformationCommentModel(new IBaseHttpResultCallBack<InformationCommentListBean>() {
            @Override
            public void onSuccess(InformationCommentListBean result) {
                if (mView != null) mView.getInformationCommentSuccess(result);
            }

            @Override
            public void onError(Throwable errorInfo) {
                if (mView != null) mView.fail(errorInfo.getMessage());
            }
        }, newsId,page,pageSize);
    }

    @Override
    public void getMoreVideoListPresenter(String placeId, String newsId, int page, int pageSize) {
        // Passes placeId before newsId, which is the reverse of the recommend call; swapping them
        // would send each id in the other's place.
        mMode.getMoreVideoListModel(new IBaseHttpResultCallBack<VideoListBean>() {
            @Override
            public void onSuccess(VideoListBean result) {
                if (mView != null) mView.getMoreVideoListSuccess(result);
            }

            @Override
            public void onError(Throwable errorInfo) {
                if (mView != null) mView.fail(errorInfo.getMessage());
            }
        }, placeId,newsId,page,pageSize);
    }

    @Override
    public void updateMyFavoriteNewsPresenter(String newsId, String loginId) {
        // Passes newsId and then loginId; a success delivers the CollectBean returned by the model
        // to the view.
        mMode.updateMyFavoriteNewsModel(new IBaseHttpResultCallBack<CollectBean>() {
            @Override
            public void onSuccess(CollectBean result) {
                if (mView != null) mView.updateMyFavoriteNewsSuccess(result);
            }

            @Override
            public void onError(Throwable errorInfo) {
                if (mView != null) mView.fail(errorInfo.getMessage());
            }
        }, newsId,loginId);
    }

    @Override
    public void addCommentPresenter(String loginId, String newsId, String toUid, String parentId, String revertId, String content) {
        // Passes the six strings through in the same order as the comment-detail presenter.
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

    @Override
    public void addNewsBrowsePresenter(String newsId) {
        // A failed browse report goes to the same fail method as a failed detail load, so the view
        // sees the same kind of call for both.
        mMode.addNewsBrowseModel(new IBaseHttpResultCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (mView != null) mView.addNewsBrowseSuccess(result);
            }

            @Override
            public void onError(Throwable errorInfo) {
                if (mView != null) mView.fail(errorInfo.getMessage());
            }
        },newsId);
    }

    @Override
    public void addNewsVideoPlay(String newsId) {
        // Success goes to the view method that shares this method's name, not to one with a
        // Success suffix.
        mMode.addNewsVideoPlayModel(new IBaseHttpResultCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (mView != null) mView.addNewsVideoPlay(result);
            }

            @Override
            public void onError(Throwable errorInfo) {
                // getMessage can return null, so fail may receive null here as in every other
                // callback.
                if (mView != null) mView.fail(errorInfo.getMessage());
            }
        },newsId);
    }

    /**
     * Placed after the request methods, but calls still require attach first for results to be
     * shown.
     */
    @Override
    public void attachView(InformationDetailContract.IInformationDetailView view) {
        // Null is rejected here; detachView clears mView, which the callbacks check.
        if (view == null) {
            throw new NullPointerException( " ATTACH VIEW。。 ");
        }

        this.mView = view;
    }

    @Override
    public void detachView() {
        // Does not cancel requests that are still pending; they finish in the model, and their
        // callbacks find mView null and do nothing.
        this.mView = null;
    }
}
