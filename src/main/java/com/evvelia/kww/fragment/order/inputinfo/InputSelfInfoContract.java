/*
 * Defines the model-view-presenter roles for the self-info order screen. The view calls presenter
 * methods; the presenter calls a model with an IBaseHttpResultCallBack; the model reports back;
 * and the presenter forwards the outcome to one of the view's methods. The code request, the order
 * saving and the city lookup each have their own model interface.
 */
package com.evvelia.kww.fragment.order.inputinfo;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.fragment.order.bean.SaveOrderBean;

public interface InputSelfInfoContract {

    /**
     * These callbacks are called with the raw server beans, so the view checks the codes inside
     * them.
     */
    interface IInPutSelfInfoView extends BaseView<IInPutSelfInfoPresenter>{

        void getCodeSuccess(SendMsg sendMsg);

        void saveOrderSuccess(SaveOrderBean saveOrderBean);

        void findCityIdSuccess(BaseBean baseBean);

        /**
         * Receives a throwable's message, which may be null, for any failed request.
         */
        void fail(String error);
    }

    interface IInPutSelfInfoPresenter extends BasePresenter<IInPutSelfInfoView>{

        /**
         * Requests a verification code for the given phone and answers through getCodeSuccess or
         * fail.
         */
        void registerGetCodePresenter(String phone);

        /**
         * saveOrder and saveOrders take identical parameters and differ only in the endpoint
         * behind them. ordersSex is passed as an int, 0 or 1, and cycleType may be null.
         */
        void saveOrder(String loginId, String placeId, String ordererName, Object ordersSex, String ordersMobile, int orderType,String productId,String verifyCode, int priceType, int seeType, int driveType, int otherType, int isRelated, Object cycleType);

        void saveOrders(String loginId, String placeId, String ordererName, Object ordersSex, String ordersMobile, int orderType,String productId,String verifyCode, int priceType, int seeType, int driveType, int otherType, int isRelated, Object cycleType);

        /**
         * Looks up a city by name and answers through findCityIdSuccess or fail.
         */
        void findCityIdByName(String cityName);


    }

    interface IInPutSelfInfoCodeModel{

        void getCodeModel(final IBaseHttpResultCallBack<SendMsg> callBack, String phone);
    }

    /**
     * Both methods take the same fourteen order fields after the callback and differ only in the
     * remote call they use.
     */
    interface IInPutSelfInfoModel{

        void saveOrderModel(final IBaseHttpResultCallBack<SaveOrderBean> callBack, String loginId, String placeId, String ordererName, Object ordersSex, String ordersMobile, int orderType,String productId,String verifyCode, int priceType, int seeType, int driveType, int otherType, int isRelated, Object cycleType);

        void saveOrdersModel(final IBaseHttpResultCallBack<SaveOrderBean> callBack, String loginId, String placeId, String ordererName, Object ordersSex, String ordersMobile, int orderType,String productId,String verifyCode, int priceType, int seeType, int driveType, int otherType, int isRelated, Object cycleType);
    }

    /**
     * Resolves a city name through the callback given.
     */
    interface IInPutSelfGetCityIdModel{

        void getCityId(final IBaseHttpResultCallBack<BaseBean> callBack, String cityName);
    }






}
