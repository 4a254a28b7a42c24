/*
 * Defines the three roles of the browse-record screen. The view receives a result bean or a
 * failure message, the presenter starts a request, and the model runs it and reports back through
 * an IBaseHttpResultCallBack.
 */
package com.evvelia.kww.fragment.my.record.information;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.RecordInformationBean;

public interface IRecordInformationContract {

    interface IRecordInformationModel{

        /**
         * type, page and size pass through unchanged from the presenter to the request.
         */
        void getRecordInformationModel(IBaseHttpResultCallBack<RecordInformationBean> iBaseHttpResultCallBack,
                                       String loginToken, int type, int page, int size);
    }

     interface IRecordInformationView extends BaseView<IRecordInformationPresenter>{

        void getRecordInformationSuccess(RecordInformationBean bean);
        void fail(String s);
    }

    interface IRecordInformationPresenter extends BasePresenter<IRecordInformationView>{

        void getRecordInformationPresenter(String loginToken, int type, int page, int size);

    }

}
