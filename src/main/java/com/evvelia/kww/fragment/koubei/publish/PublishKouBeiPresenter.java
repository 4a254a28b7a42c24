/*
 * Forwards a publish request to the model supplied at construction and relays the model's success
 * or error to whichever view is attached when the result arrives.
 */
package com.evvelia.kww.fragment.koubei.publish;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.PublishKouBeiEntity;

import okhttp3.RequestBody;

public class PublishKouBeiPresenter implements PublishKouBeiContract.IPublistKouBeiPresenter {

    private PublishKouBeiContract.IPublishKouBeiModel mModel;

    private PublishKouBeiContract.IPublishKouBeiView mView;

    public PublishKouBeiPresenter(PublishKouBeiContract.IPublishKouBeiModel model) {
        mModel = model;
    }

    @Override
    public void attachView(PublishKouBeiContract.IPublishKouBeiView view) {
        // A null view is rejected immediately instead of failing later inside a callback.
        if (view == null) {
            throw  new NullPointerException(" ATTACH VIEW。。 ");
        } else {
            mView = view;
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }


    @Override
    public void publishKouBeiPresenter(RequestBody params) {
        mModel.getPublishKouBeiModel(new IBaseHttpResultCallBack<PublishKouBeiEntity>() {
            @Override
            public void onSuccess(PublishKouBeiEntity responseBody) {
                // The response may arrive after detachView, so each callback drops its result when
                // no view is attached. Errors reach the view only as the throwable's message.
                if (mView != null) {
                    mView.publishKouBeiSuccess(responseBody);
                }
            }
            @Override
            public void onError(Throwable throwable) {
                if (mView != null) {
                    mView.fail(throwable.getMessage());
                }
            }
        },params);
    }

}
