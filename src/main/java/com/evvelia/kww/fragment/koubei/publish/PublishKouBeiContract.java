/*
 * Declares the three roles of the review-publishing flow: the presenter takes a request body and
 * asks the model to send it. The model reports through an IBaseHttpResultCallBack, and the view
 * receives either the parsed entity or a failure message.
 */
package com.evvelia.kww.fragment.koubei.publish;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.PublishKouBeiEntity;

import okhttp3.RequestBody;

public interface PublishKouBeiContract {

    interface IPublistKouBeiPresenter extends BasePresenter<PublishKouBeiContract.IPublishKouBeiView>{
        void publishKouBeiPresenter(RequestBody params);
    }

    interface IPublishKouBeiView extends BaseView<PublishKouBeiContract.IPublistKouBeiPresenter>{
        void fail(String message);

        void publishKouBeiSuccess(PublishKouBeiEntity entity);
    }

    interface IPublishKouBeiModel{
        void getPublishKouBeiModel (IBaseHttpResultCallBack<PublishKouBeiEntity> callBack,RequestBody params);
    }

}
