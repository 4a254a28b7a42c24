/*
 * Runs news searches through the service from InformationService: searchInformation sends one
 * content string, searchInformationNews a keyword with page and page size. Both build the same
 * RxJava chain, subscribing on the io scheduler and observing on the Android main thread, and hand
 * each emitted value or the error to the caller's callback; completion is ignored.
 */
package com.evvelia.kww.fragment.dealer.search;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.IdeaInformationListBean;
import com.evvelia.kww.data.source.remote.retrofit.InformationService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.home.information.bean.InformationListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton that searches news for the search screens; callbacks are delivered on the
 * main thread.
 */
public class SearchInformationRepository implements SearchPortalContract.ISearchInformationModel {

    /**
     * Taken from InformationService once and used by both searches.
     */
    private WARetrofitService mRemoteService;
    private Context mContext;
    /**
     * volatile makes the instance built by one thread visible to others that skip the lock.
     */
    private static volatile SearchInformationRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static SearchInformationRepository getInstance(Context context) {
        // Unlocked check for the common case where the instance already exists.
        if (mInstance == null) {
            synchronized (SearchInformationRepository.class) {
                // Checked again under the lock so concurrent first calls build only one instance.
                if (mInstance == null) {
                    mInstance = new SearchInformationRepository(context);
                }
            }
        }
        return mInstance;
    }

    private SearchInformationRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = InformationService.getService();
    }

    @Override
    public void searchInformation(final IBaseHttpResultCallBack<IdeaInformationListBean> callBack, String content) {
        // content goes to the service unchanged; an empty or null string is not caught here.
        mRemoteService.searchInformation(content)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IdeaInformationListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IdeaInformationListBean value) {
                        // Delivered on the main thread because of observeOn, so the callback may
                        // update views directly.
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request or from parsing come here and are passed on as
                        // they are.
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * No paging state is kept here; the caller tracks which page to ask for next.
     */
    @Override
    public void searchInformationNews(final IBaseHttpResultCallBack<InformationListBean> callBack, String keyword, int page, int size) {
        // Passed on by position: keyword, page, page size.
        mRemoteService.searchInformationNews(keyword, page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InformationListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InformationListBean value) {
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e);
                    }

                    // Nothing to do once the value has been delivered.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
