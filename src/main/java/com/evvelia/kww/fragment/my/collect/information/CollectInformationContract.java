/*
 * Defines the three roles for loading the user's collected information list. The view receives a
 * CollectInformationBean or an error message, the presenter takes the request parameters, and the
 * model runs the request and answers through an IBaseHttpResultCallBack.
 */
package com.evvelia.kww.fragment.my.collect.information;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.CollectInformationBean;

public interface CollectInformationContract {


    public interface ICollectInformationView extends BaseView<ICollectInformationPresenter> {

        void getCollectInformationSuccess(CollectInformationBean collectInformationBean);

        void fail(String s);


    }

    public interface ICollectInformationPresenter extends BasePresenter<ICollectInformationView> {

        void getCollectInformationPresenter(String loginToken,int type,int page, int count);
    }

    public interface ICollectInformationModel {

        void getCollectInformationModel(IBaseHttpResultCallBack<CollectInformationBean> collectInformationCallBack, String loginToken,int type, int page, int count);

    }


}
