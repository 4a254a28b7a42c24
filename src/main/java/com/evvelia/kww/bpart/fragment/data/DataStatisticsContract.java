/*
 * Defines the three roles of the data statistics screen. The view asks the presenter for data with
 * a login token and an order type, and the presenter passes an IBaseHttpResultCallBack to the
 * model. Results come back to the view through getDataSuccess or getDataFail, and a user search
 * with label, start page and page size follows the same route.
 */
package com.evvelia.kww.bpart.fragment.data;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.HomeDataBean;

public interface DataStatisticsContract {
    interface IDataStatisticsView extends BaseView<IDataStatisticsPresenter> {
        void getDataSuccess(HomeDataBean bean);
        void getDataFail(String msg);
        void searchWxUserSuccess(FindSaleUserBean bean);
    }

    interface IDataStatisticsPresenter extends BasePresenter<IDataStatisticsView> {
        void getDataPresenter(String token, int orderType);
        void searchWxUserPresenter(String token, String custLabel, int startPageNum, int pageSize);
    }

    interface IDataStatisticsMode {
        void getDataModel(IBaseHttpResultCallBack<HomeDataBean> callBack,
                          String token, int orderType);
        void searchWxUserModel(IBaseHttpResultCallBack<FindSaleUserBean> callBack,
                               String token, String custLabel, int startPageNum, int pageSize);
    }
}
