/*
 * Declares the three roles of the review-list screen: a view that receives a parsed response or an
 * error message, a presenter that starts a request for a model, an optional vehicle, a page and a
 * size, and a model that carries it out and reports back through an IBaseHttpResultCallBack.
 */
package com.evvelia.kww.fragment.koubei.koubeilist;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.KouBeiListEntity;

public interface KouBeiListContract {
    interface IKouBeiListView extends BaseView<IKouBeiListPresenter> {

        void getKouBeiListSuccess(KouBeiListEntity data);

        void fail(String ErrorMsg);
    }

    interface IKouBeiListPresenter extends BasePresenter<IKouBeiListView> {
        void getKouBeiListPresenter(String modelId, String vehicleId, int page, int size);
    }

    interface IKouBeiListModel {

        void getKouBeiListModel(IBaseHttpResultCallBack<KouBeiListEntity> callback, String modelId, String vehicleId, int page, int size);
    }
}
