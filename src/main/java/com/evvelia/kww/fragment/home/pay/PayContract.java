/*
 * Declares the pay screen's layers. IPayView receives a WeChatPayEntity, a UserInfoBean or a
 * failure message, and IPayPresenter starts the two requests. IPayModel and IUserInfoModel perform
 * those requests and answer through an IBaseHttpResultCallBack, and the payment parameters pass
 * through every layer unchanged, with price kept as a String.
 */
package com.evvelia.kww.fragment.home.pay;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.UserInfoBean;
import com.evvelia.kww.data.source.entity.WeChatPayEntity;

public interface PayContract {
    interface IPayView extends BaseView<IPayPresenter> {
        void getPayInfoSuccess(WeChatPayEntity entity);

        void failed(String message);

        void getUserInfoSuccess(UserInfoBean userInfo);
    }

    interface IPayPresenter extends BasePresenter<IPayView> {

        void getWXPayInfoPresenter(int type, String orderNo, String price, String ip);

        void getUserInfoPresenter(String sessionUserId);
    }

    interface IPayModel {

        void getWXPayInfoModel(IBaseHttpResultCallBack<WeChatPayEntity> callBack,int type, String orderNo, String price, String ip);
    }

    interface IUserInfoModel {

        void getUserInfoModel(IBaseHttpResultCallBack<UserInfoBean> callBack, String sessionUserId);
    }
}
