/*
 * Groups the shop-search screen's interfaces. The model fetches shops by keyword through a
 * callback, the presenter passes that result on, and the view shows either the result or an error
 * message.
 */
package com.evvelia.kww.fragment.my.certification.selectshop;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.SearchShopBean;

public interface SelectWorkShopContract {
    //view
    interface ISelectWorkShopView extends BaseView<ISelectWorkShopPresenter> {
        void getShopSuccess(SearchShopBean searchShopBean);

        void getShopFail(String message);
    }

    //model
    interface ISelectWorkShopModel {
        /**
         * The callback receives either the SearchShopBean or the Throwable for the request.
         */
        void getShopListModel(IBaseHttpResultCallBack<SearchShopBean> Callback, String keyWord);
    }

    //presenter
    interface ISelectWorkShopPresenter extends BasePresenter<ISelectWorkShopView> {
        void getShopListPresenter(String keyWorld);
    }
}
