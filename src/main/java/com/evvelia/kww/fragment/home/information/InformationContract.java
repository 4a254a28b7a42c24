/*
 * Declares the three roles of the paged news list: the model fetches one page for a city and id
 * and reports through a callback, the presenter forwards a view's request to it, and the view
 * receives either the parsed list or a failure message.
 */
package com.evvelia.kww.fragment.home.information;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.fragment.home.information.bean.InformationListBean;

public interface InformationContract {

    interface IInformationModel {
        void getInformationModel(IBaseHttpResultCallBack<InformationListBean> callback, String cityId, String id, int page, int size);
    }

    interface IInformationView extends BaseView<IInformationPresenter> {
        void getInformationListSuccess(InformationListBean bean);
        void fail(String message);
    }

    interface IInformationPresenter extends BasePresenter<IInformationView> {
        void getInformationListPresenter(String cityId, String id, int page, int size);
    }

}
