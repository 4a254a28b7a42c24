/*
 * Defines the all-config screen's contract. The presenter takes a vehicle id, the model answers
 * through an IBaseHttpResultCallBack<ConfigBean>, and the view receives either the ConfigBean or
 * an error text.
 */
package com.evvelia.kww.fragment.home.details;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.ConfigBean;

public interface AllConfigContract {

    interface IConfigInfoPresenter extends BasePresenter<IConfigInfoView> {

        void getAllConfigInfo(String vehicleId);
    }

    interface IConfigInfoView extends BaseView<IConfigInfoPresenter> {

        void getConfigInfoSuccess(ConfigBean configBean);

        void getConfigInfoFail(String err);
    }

    interface IAllConfigModel {
        /**
         * The callback comes first and the vehicle id second, which is the reverse of the order
         * the presenter receives them.
         */
        void allConfigInfo(IBaseHttpResultCallBack<ConfigBean> baseHttpResultCallBack, String vehicleId);
    }
}
