/*
 * Fetches one page of a news channel's videos and hands it to a callback the caller supplies. The
 * single shared instance takes its service from InformationService once, at construction, and
 * reuses it for every request. Each request is an Rx chain that runs on the io scheduler and is
 * observed on the Android main thread. A plain Observer then sends onNext to the callback's
 * onSuccess and onError to its onError, and does nothing for onSubscribe and onComplete.
 */
package com.evvelia.kww.fragment.home.information.videolist;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.remote.retrofit.InformationService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.home.information.bean.VideoListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Process-wide singleton that pages through the videos of a news channel; callbacks are delivered
 * on the main thread.
 */
public class InformationVideoListRepository implements InformationVideoListContract.IInformationVideoModel {

    /**
     * Taken from InformationService rather than HttpUtlis, so this repository reaches the video
     * endpoint through that service's setup.
     */
    private WARetrofitService mRemoteService;
    private Context mContext;
    private static volatile InformationVideoListRepository mInstance = null;

    /**
     * Double-checked locking over the volatile field; only the first caller's context is used.
     */
    public static InformationVideoListRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (InformationVideoListRepository.class) {
                if (mInstance == null) {
                    // The constructor runs at most once per process, so a Context passed on any
                    // later call is ignored.
                    mInstance = new InformationVideoListRepository(context);
                }
            }
        }
        return mInstance;
    }

    private InformationVideoListRepository(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.mContext = context.getApplicationContext();
        this.mRemoteService = InformationService.getService();
    }

    @Override
    public void getInformationVideoModel(final IBaseHttpResultCallBack<VideoListBean> callBack, String channelId, int pageNo, int pageSize) {
        // channelId, pageNo and pageSize pass to the service unchanged. Nothing checks their range
        // here, so a page of 0 or a negative size reaches the server as given.
        mRemoteService.findNewsVideo(channelId, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VideoListBean value) {
                        // Runs on the main thread because of the observeOn above, so the callback
                        // may update views directly.
                        callBack.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the chain is passed on as the raw Throwable, and no retry
                        // is made.
                        callBack.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
