/*
 * Relays the leave-message screen's two requests, loading message types and adding a message, to
 * the model, and passes each result or error back to the attached view. The model is given at
 * construction, while the view is attached and detached afterwards, so every callback checks the
 * view first. A response that arrives after detachView is dropped.
 */
package com.evvelia.kww.fragment.home.details.leaveword;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.LeaveMessageTypeBean;

import java.util.ArrayList;

public class LeaveMessagePresenter implements LeaveMessageContract.ILeaveMessagePresenter {

    private LeaveMessageContract.ILeaveMessageModel mModel;
    private LeaveMessageContract.ILeaveMessageView mView;

    public LeaveMessagePresenter(LeaveMessageContract.ILeaveMessageModel model) {
        this.mModel = model;
    }


    @Override
    public void findLeaveMessageTypePresenter(int type) {
        mModel.findLeaveMessageTypeModel(new IBaseHttpResultCallBack<LeaveMessageTypeBean>() {

            @Override
            public void onSuccess(LeaveMessageTypeBean bean) {
                // Callbacks can fire after detachView, so a missing view means the result is
                // discarded instead of causing a NullPointerException.
                if (mView != null) {
                    mView.findLeaveMessageTypeSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Only the message text reaches the view, and it is null when the throwable
                    // carries no message.
                    mView.fail(e.getMessage());
                }
            }
        }, type);
    }

    @Override
    public void addLeaveMessagePresenter(String loginId, String placeId, String shopId, String productId, String name, String  mobile, String email, String wechat, ArrayList<String> typeIds, String details) {
        mModel.addLeaveMessageModel(new IBaseHttpResultCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (mView != null) {
                    mView.addLeaveMessageSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.fail(e.getMessage());
                }
            }
        },loginId,  placeId,shopId,  productId,  name,   mobile,  email, wechat,  typeIds, details);
    }

    @Override
    public void attachView(LeaveMessageContract.ILeaveMessageView view) {
        // Rejects null so that a null view is never stored here; clearing the view goes through
        // detachView instead.
        if (view == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        this.mView = view;
    }


    @Override
    public void detachView() {
        this.mView = null;
    }

}
