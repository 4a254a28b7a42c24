/*
 * Sends a shop comment with its text, attached file list and four rating levels to the remote
 * service, then passes the parsed result to a callback supplied by the caller. A single instance
 * is created on first use and holds the service obtained from HttpUtlis. The request runs on an IO
 * thread, and its result or error is delivered on the Android main thread, where it is logged and
 * forwarded.
 */
package com.evvelia.kww.fragment.dealer.publishcomment;

import android.content.Context;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SaveComment;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PublishCommentRepository implements PublishCommentContract.IPublishCommentMode{
    /**
     * volatile lets the double-checked locking in getInstance hand a fully constructed instance to
     * other threads.
     */
    private static volatile PublishCommentRepository mInstance = null;
    private Context mContext;
    private WARetrofitService mRemoteService;


    private PublishCommentRepository(Context context) {
        // Only the application context is kept, so this long-lived singleton does not retain an
        // Activity.
        mContext = context.getApplicationContext();
        mRemoteService= HttpUtlis.getService();


    }

    /**
     * Only the call that creates the instance uses its context; later calls ignore their argument.
     */
    public static PublishCommentRepository getInstance(Context context) {
        if (mInstance == null) {
            synchronized (PublishCommentRepository.class) {
                if (mInstance == null) {
                    mInstance = new PublishCommentRepository(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public void saveCommentM(final IBaseHttpResultCallBack<SaveComment> callBack,String loginToken, Long shopId, String content, List<String> files, int infoRealityLevel, int repairQualityLevel, int allFacilityLevel, int professAbilityLevel) {
        // subscribeOn runs the request on an IO thread and observeOn moves onNext and onError to
        // the main thread, so callBack may update views directly.
        mRemoteService.saveComment(loginToken, shopId, content, files, infoRealityLevel, repairQualityLevel, allFacilityLevel, professAbilityLevel)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<SaveComment>() {
                @Override public void onSubscribe(Disposable d) {

                }

                @Override public void onNext(SaveComment saveComment) {
                    MyLog.i("评论 成功 M", saveComment.toString()+"成功！");
                    callBack.onSuccess(saveComment);
                }

                @Override public void onError(Throwable e) {
                    // e.getMessage() can be null; string concatenation logs it as "null", and the
                    // Throwable itself is passed to the caller unchanged.
                    MyLog.i("评论 错误  M", e.getMessage()+"错误！");
                    callBack.onError(e);
                }

                @Override public void onComplete() {

                }
            });


    }
}
