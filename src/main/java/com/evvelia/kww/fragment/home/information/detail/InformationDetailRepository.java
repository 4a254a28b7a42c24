/*
 * Gathers the remote requests behind a news or video detail screen. These are: the item itself,
 * the recommended list, a comment page, more videos, the favorite update, posting a comment, and
 * the browse and video-play counters. Every method calls the matching service method, subscribes
 * on the io scheduler and observes on the main thread. It then forwards the emitted value to
 * onSuccess or the error to onError. The methods share only the service object taken at
 * construction and keep no state between calls, so they can be called in any order and each result
 * reaches its own callback.
 */
package com.evvelia.kww.fragment.home.information.detail;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.remote.retrofit.InformationService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.home.information.bean.CollectBean;
import com.evvelia.kww.fragment.home.information.bean.InformationCommentListBean;
import com.evvelia.kww.fragment.home.information.bean.InformationDetailBean;
import com.evvelia.kww.fragment.home.information.bean.RecommendListBean;
import com.evvelia.kww.fragment.home.information.bean.VideoListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * Process-wide singleton behind the article and video detail screens; callbacks are delivered on
 * the main thread.
 */
public class InformationDetailRepository implements InformationDetailContract.IInformationDetailModel {

    /**
     * Set once in the constructor and shared by all eight request methods.
     */
    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile InformationDetailRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static InformationDetailRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (InformationDetailRepository.class) {
                // Rechecked under the lock because another thread may have created the instance
                // between the outer check and entering the block.
                if (mInstance == null) {
                    mInstance = new InformationDetailRepository(context);
                }
            }
        }
        return mInstance;
    }

    private InformationDetailRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = InformationService.getService();
    }

    @Override
    public void getInformationDetailModel(final IBaseHttpResultCallBack<InformationDetailBean> onHttpResultCallBack, RequestBody requestBody) {
        // subscribeOn puts the request work on the io scheduler and observeOn moves the callbacks
        // below onto the Android main thread, so the callback may update views directly. The same
        // arrangement holds for every method in this class.
        mRemoteService.findNewsByIdBody(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InformationDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InformationDetailBean value) {
                        // The bean's status code is not inspected here, so a response the server
                        // marks as failed still arrives through onSuccess and the caller checks
                        // getCode.
                        onHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any upstream failure ends the chain here, so onSuccess is not called
                        // afterwards for this request.
                        onHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getRecommendListModel(final IBaseHttpResultCallBack<RecommendListBean> onHttpResultCallBack, String newsId, String placeId, int page, int pageSize) {
        // page and pageSize are forwarded unchanged; this class does not check that they are
        // positive.
        mRemoteService.findSimpleNewsById(newsId, placeId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecommendListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RecommendListBean value) {
                        onHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getInformationCommentModel(final IBaseHttpResultCallBack<InformationCommentListBean> onHttpResultCallBack, String newsId, int page, int pageSize) {
        mRemoteService.findCommentsByNewsId(newsId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InformationCommentListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InformationCommentListBean value) {
                        // The result carries totalElements next to the page's list, so the caller
                        // can compare the two to decide whether to request another page.
                        onHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMoreVideoListModel(final IBaseHttpResultCallBack<VideoListBean> onHttpResultCallBack, String placeId, String newsId, int page, int pageSize) {
        mRemoteService.findSimpleNewsVideoById(placeId, newsId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VideoListBean value) {
                        // The result is the top-level VideoListBean, not the nested
                        // InformationDetailBean.DataBean.VideoListBean that the detail request
                        // returns.
                        onHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateMyFavoriteNewsModel(final IBaseHttpResultCallBack<CollectBean> onHttpResultCallBack, String newsId, String loginId) {
        mRemoteService.updateMyFavoriteNews(newsId, loginId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CollectBean value) {
                        onHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addCommentModel(final IBaseHttpResultCallBack<BaseBean> onHttpResultCallBack, String loginId, String newsId, String toUid, String parentId, String revertId, String content) {
        mRemoteService.addInformationComment(loginId, newsId, toUid, parentId, revertId, content)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        onHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addNewsBrowseModel(final IBaseHttpResultCallBack<BaseBean> onHttpResultCallBack, String newsId) {
        mRemoteService.addNewsBrowse(newsId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        // Delivered like any other result; the caller decides whether to ignore
                        // it.
                        onHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addNewsVideoPlayModel(final IBaseHttpResultCallBack<BaseBean> onHttpResultCallBack, String newsId) {
        mRemoteService.addNewsVideoPlay(newsId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean value) {
                        onHttpResultCallBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed count reaches onError and is not retried here.
                        onHttpResultCallBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
