/*
 * Passes a paged, ordered request to the model and sends the reply or error message back to the
 * attached view. The view is attached after construction, and both callbacks skip it once
 * detachView has run.
 */
package com.evvelia.kww.fragment.my.collect;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.Collect;

/**
 * 收藏/取消收藏
 */

public class CollectPersenter implements CollectContract.ICollectPresenter {
    private CollectContract.ICollectView mView;
    private CollectContract.ICollectMode mMode;

    public CollectPersenter(CollectContract.ICollectMode mMode) {
        this.mMode = mMode;
    }

    @Override
    public void collectP(String loginToken, int page, int size, String orderBy, String direction) {
        // Both callbacks skip the view if it was detached before the response arrived.
        mMode.collectM(new IBaseHttpResultCallBack<Collect>() {
            @Override
            public void onSuccess(Collect collect) {
                if (mView != null) {
                    mView.collectSuccess(collect);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.collectFail(e.getMessage());
                }
            }
        }, loginToken, page, size, orderBy, direction);
    }

    @Override
    public void attachView(CollectContract.ICollectView mView) {
        // A null view is rejected at attach time, so the callbacks' null check only ever sees a
        // detached view.
        if (mView == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = mView;
    }

    @Override
    public void detachView() {
        // After this, replies still arriving from the model are dropped by the callbacks.
        if (mView != null) {
            mView = null;
        }
    }
}
