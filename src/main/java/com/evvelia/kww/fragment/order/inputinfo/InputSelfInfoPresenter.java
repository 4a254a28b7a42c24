/*
 * Passes requests from the self-info screen to three models and sends each callback's result to
 * the attached view. attachView must be called before results come back, and detachView clears the
 * view. Each public method wraps the view method in an anonymous callback, so the model never
 * refers to the view.
 */
package com.evvelia.kww.fragment.order.inputinfo;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.fragment.order.bean.SaveOrderBean;

public class InputSelfInfoPresenter implements InputSelfInfoContract.IInPutSelfInfoPresenter {

    /**
     * Set by attachView and cleared by detachView; it is read when a result arrives, not when the
     * request is made.
     */
    private InputSelfInfoContract.IInPutSelfInfoView mView;

    private InputSelfInfoContract.IInPutSelfInfoCodeModel mCodeModel;

    private InputSelfInfoContract.IInPutSelfInfoModel mModel;

    private InputSelfInfoContract.IInPutSelfGetCityIdModel mGetCityIdModel;

    /**
     * The models are supplied by the caller, which lets the activity pass its singleton
     * repositories.
     */
    public InputSelfInfoPresenter(InputSelfInfoContract.IInPutSelfInfoCodeModel codeModel,
                            InputSelfInfoContract.IInPutSelfInfoModel model, InputSelfInfoContract.IInPutSelfGetCityIdModel cityIdModel) {

        this.mCodeModel = codeModel;

        this.mModel = model;

        this.mGetCityIdModel = cityIdModel;

    }

    /**
     * Builds a callback that sends a SendMsg to getCodeSuccess and an error's message to fail.
     */
    @Override
    public void registerGetCodePresenter(String phone) {

        mCodeModel.getCodeModel(new IBaseHttpResultCallBack<SendMsg>() {
            @Override
            public void onSuccess(SendMsg bean) {

                // With the null check, a result that arrives after detachView is dropped instead
                // of throwing.
                if (mView != null) mView.getCodeSuccess(bean);

            }

            @Override
            public void onError(Throwable throwable) {

                 if (mView != null) mView.fail(throwable.getMessage());

            }
        }, phone);

    }


    /**
     * Passes all fourteen fields to saveOrderModel in declaration order; any reordering must match
     * the model and service signatures.
     */
    @Override
    public void saveOrder(String loginId, String placeId, String ordererName, Object ordersSex, String ordersMobile, int orderType, String productId, String verifyCode, int priceType, int seeType, int driveType, int otherType, int isRelated, Object cycleType) {

        mModel.saveOrderModel(new IBaseHttpResultCallBack<SaveOrderBean>() {
            @Override
            public void onSuccess(SaveOrderBean bean) {

                if (mView != null) mView.saveOrderSuccess(bean);

            }

            @Override
            public void onError(Throwable e) {

                 if (mView != null) mView.fail(e.getMessage());

            }
        }, loginId, placeId, ordererName, ordersSex, ordersMobile, orderType, productId, verifyCode, priceType, seeType, driveType, otherType, isRelated, cycleType);

    }

    @Override
    public void saveOrders(String loginId, String placeId, String ordererName, Object ordersSex, String ordersMobile, int orderType, String productId, String verifyCode, int priceType, int seeType, int driveType, int otherType, int isRelated, Object cycleType) {

        // Same callback shape as saveOrder but routed to saveOrdersModel.
        mModel.saveOrdersModel(new IBaseHttpResultCallBack<SaveOrderBean>() {
            @Override
            public void onSuccess(SaveOrderBean bean) {

                mView.saveOrderSuccess(bean);

            }

            @Override
            public void onError(Throwable e) {

                 mView.fail(e.getMessage());

            }
        }, loginId, placeId, ordererName, ordersSex, ordersMobile, orderType, productId, verifyCode, priceType, seeType, driveType, otherType, isRelated, cycleType);

    }

    @Override
    public void findCityIdByName(String cityName) {

        // The result is forwarded unchanged to findCityIdSuccess.
        mGetCityIdModel.getCityId(new IBaseHttpResultCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {

                mView.findCityIdSuccess(bean);

            }

            @Override
            public void onError(Throwable e) {

                mView.fail(e.getMessage());

            }
        }, cityName);


    }

    @Override
    public void attachView(InputSelfInfoContract.IInPutSelfInfoView view) {

        // Passing a null view is rejected at once rather than failing later inside a callback.
        if (view == null){
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = view;

    }

    @Override
    public void detachView() {

        // Not every callback above checks mView for null, so for those a view must be attached
        // when results arrive.
        this.mView = null;

    }

}
