/*
 * Connects the pay view to its two models. Each request method gives the model an anonymous
 * callback that forwards a success to the matching view method and forwards an error's message to
 * failed. The caller attaches and detaches the view, and only replies that arrive while a view is
 * attached reach it.
 */
package com.evvelia.kww.fragment.home.pay;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.UserInfoBean;
import com.evvelia.kww.data.source.entity.WeChatPayEntity;

public class PayPresenter implements PayContract.IPayPresenter {
    private PayContract.IPayView mView;

    private PayContract.IPayModel mMode;
    private PayContract.IUserInfoModel mUserInfoMode;


    /**
     * The presenter keeps no per-request state, so overlapping calls each report on their own, in
     * the order their replies arrive.
     */
    public PayPresenter(PayContract.IPayModel mMode, PayContract.IUserInfoModel userInfoMode) {
        this.mMode = mMode;
        this.mUserInfoMode = userInfoMode;
    }

    @Override
    public void getWXPayInfoPresenter(int type, String orderNo, String price, String ip) {
        // The callbacks read mView when the result arrives, not when the request starts.
        // A result that arrives while no view is attached is dropped.
        mMode.getWXPayInfoModel(new IBaseHttpResultCallBack<WeChatPayEntity>() {
            @Override
            public void onSuccess(WeChatPayEntity entity) {
                if (mView != null) mView.getPayInfoSuccess(entity);
            }

            @Override
            public void onError(Throwable ex) {
                // Throwable.getMessage can return null, so failed may receive null.
                if (mView != null) mView.failed(ex.getMessage());
            }
        },type, orderNo, price, ip);

    }

    @Override
    public void getUserInfoPresenter(String sessionUserId) {
        // Follows the same pattern as the pay request, using the user-info model and
        // getUserInfoSuccess.
        mUserInfoMode.getUserInfoModel(new IBaseHttpResultCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfo) {
                if (mView != null) mView.getUserInfoSuccess(userInfo);
            }

            @Override
            public void onError(Throwable ex) {
                if (mView != null) mView.failed(ex.getMessage());
            }
        },sessionUserId);
    }

    @Override
    public void attachView(PayContract.IPayView mView) {
        // A null view is rejected here; detachView clears mView, which the callbacks check.
        if (mView == null)
            throw new NullPointerException(" ATTACH VIEW。。 ");
        this.mView = mView;
    }

    @Override
    public void detachView() {
        // Requests already in flight still complete; only their delivery to the view stops.
        mView = null;
    }


}
