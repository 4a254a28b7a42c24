/*
 * Declares the three roles of the one-key car list screen. The view takes a parsed result or an
 * error message, the model runs the query and answers through a callback, and the presenter sits
 * between them.
 */
package com.evvelia.kww.fragment.home.onekey;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.OneKeyCarListBean;

public interface OneKeyCarListContract {
    interface IOneKeyCarListView extends BaseView<IOneKeyCarListPresenter> {
        void getCarListSuccess(OneKeyCarListBean carListBean);

        void getCarListFailed(String error);
    }

    interface IOneKeyCarListModel {
        void getCarListModel(IBaseHttpResultCallBack<OneKeyCarListBean> iBaseHttpResultCallBack, String brand,
                             String model, String vehicle, String color,
                             int isConfig, int isRemote, String placeName, String regionName,
                             String areaName, String latitude, String longitude, int page, int size);
    }

    /**
     * Takes the model's thirteen query arguments without the callback, which the presenter builds
     * itself to reach the attached view.
     */
    interface IOneKeyCarListPresenter extends BasePresenter<IOneKeyCarListView> {
        void getCarListPresenter(String brand, String model, String vehicle, String color,
                                 int isConfig, int isRemote, String placeName, String regionName,
                                 String areaName, String latitude, String longitude, int page, int size);
    }
}
