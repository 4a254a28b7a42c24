/*
 * Declares the view, presenter and model roles for the car-comparison result screen. The presenter
 * takes a login id and a string of car ids, and the model reports through an
 * IBaseHttpResultCallBack of CarListBean. The view receives either the resulting CarListBean or an
 * error message.
 */
package com.evvelia.kww.fragment.home.compare;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.fragment.home.compare.bean.CarListBean;

public interface CompareResultContract {

    interface ICompareResultView extends BaseView<ICompareResultPresenter> {

        void compareCarSuccess(CarListBean carListBean);

        void compareCarFailed(String errorMsg);
    }

    interface ICompareResultPresenter extends BasePresenter<ICompareResultView> {
        void compareCarPresenter(String loginId, String ids);
    }

    interface ICompareResultModel {
        void compareCarModel(IBaseHttpResultCallBack<CarListBean> callBack, String loginId, String ids);
    }

}
