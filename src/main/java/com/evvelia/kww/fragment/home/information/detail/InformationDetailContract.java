/*
 * Declares the model, view and presenter roles for the news-detail screen. It covers eight
 * operations: loading the detail, the recommended list, comments, more videos, updating the
 * favorite, adding a comment, and reporting a browse or a video play. Each presenter method
 * mirrors one model method without the callback parameter. Each result reaches the view through
 * its own typed success method, while every failure goes to the single fail method.
 */
package com.evvelia.kww.fragment.home.information.detail;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.fragment.home.information.bean.CollectBean;
import com.evvelia.kww.fragment.home.information.bean.InformationCommentListBean;
import com.evvelia.kww.fragment.home.information.bean.InformationDetailBean;
import com.evvelia.kww.fragment.home.information.bean.RecommendListBean;
import com.evvelia.kww.fragment.home.information.bean.VideoListBean;

import okhttp3.RequestBody;

/**
 * 资讯-详情
 *
 */

public interface InformationDetailContract {

    interface IInformationDetailModel {
        /**
         * This is the only operation that takes a prebuilt OkHttp RequestBody instead of separate
         * fields, so the caller builds the request content.
         */
        void getInformationDetailModel(
                final IBaseHttpResultCallBack<InformationDetailBean> onHttpResultCallBack,
                RequestBody requestBody
        );
        /**
         * Takes newsId before placeId; getMoreVideoListModel takes them the other way round, so
         * callers must match each signature.
         */
        void getRecommendListModel(
                final IBaseHttpResultCallBack<RecommendListBean> onHttpResultCallBack,
                String newsId,
                String placeId,
                int page,
                int pageSize
        );
        /**
         * Paged like the other list calls: page and pageSize are passed through to the model as
         * given.
         */
        void getInformationCommentModel(
                final IBaseHttpResultCallBack<InformationCommentListBean> onHttpResultCallBack,
                String newsId,
                int page,
                int pageSize
        );
        void getMoreVideoListModel(
                final IBaseHttpResultCallBack<VideoListBean> onHttpResultCallBack,
                String placeId,
                String newsId,
                int page,
                int pageSize
        );
        /**
         * Takes newsId before loginId, while addCommentModel takes loginId first.
         */
        void updateMyFavoriteNewsModel(
                final IBaseHttpResultCallBack<CollectBean> onHttpResultCallBack,
                String newsId,
                String loginId
        );
        /**
         * Shares its parameter list and order with the comment-detail contract's addCommentModel.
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
        /**
         * This call and addNewsVideoPlayModel take only newsId and report a plain BaseBean.
         */
        void addNewsBrowseModel(
                final IBaseHttpResultCallBack<BaseBean> onHttpResultCallBack,
                String newsId
        );
        void addNewsVideoPlayModel(
                final IBaseHttpResultCallBack<BaseBean> onHttpResultCallBack,
                String newsId
        );
    }

    interface IInformationDetailView extends BaseView<IInformationDetailPresenter> {

        void getInformationDetailSuccess(InformationDetailBean result);
        void getRecommendListSuccess(RecommendListBean result);
        void getInformationCommentSuccess(InformationCommentListBean result);
        void getMoreVideoListSuccess(VideoListBean result);
        void updateMyFavoriteNewsSuccess(CollectBean result);
        void addCommentSuccess(BaseBean result);
        void addNewsBrowseSuccess(BaseBean result);
        /**
         * Has the same name as the presenter's addNewsVideoPlay but a different parameter type;
         * they live on separate interfaces, so they do not clash.
         */
        void addNewsVideoPlay(BaseBean result);
        /**
         * Shared by all eight operations, so the view cannot tell from this call which request
         * failed.
         */
        void fail(String errorInfo);
    }

    /**
     * attachView and detachView come from BasePresenter; the implementation overrides both.
     */
    interface IInformationDetailPresenter extends BasePresenter<IInformationDetailView> {

        void getInformationDetailPresenter(
                RequestBody requestBody
        );
        void getRecommendListPresenter(
                String newsId,
                String placeId,
                int page,
                int pageSize
        );
        void getInformationCommentPresenter(
                String newsId,
                int page,
                int pageSize
        );
        void getMoreVideoListPresenter(
                String placeId,
                String newsId,
                int page,
                int pageSize
        );
        void updateMyFavoriteNewsPresenter(
                String newsId,
                String loginId
        );
        void addCommentPresenter(
                String loginId,
                String newsId,
                String toUid,
                String parentId,
                String revertId,
                String content
        );
        void addNewsBrowsePresenter(
                String newsId
        );
        void addNewsVideoPlay(
                String newsId
        );

    }
}
