/*
 * Declares the three roles of the leave-message screen. The view receives the loaded type list,
 * the result of adding a message, or an error text. The presenter takes the screen's requests, and
 * the model carries them out and reports back through an IBaseHttpResultCallBack, so calls run
 * view to presenter to model and results return the same way.
 */
package com.evvelia.kww.fragment.home.details.leaveword;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.LeaveMessageTypeBean;

import java.util.ArrayList;

public interface LeaveMessageContract {
    interface ILeaveMessageView extends BaseView<ILeaveMessagePresenter> {
        void findLeaveMessageTypeSuccess(LeaveMessageTypeBean bean);
        void addLeaveMessageSuccess(BaseBean bean);
        void fail(String err);
    }

    interface ILeaveMessagePresenter extends BasePresenter<ILeaveMessageView> {
        void findLeaveMessageTypePresenter(int type);

        /**
         * Each contact channel is a separate string and the chosen message type ids come as a
         * list; the model method takes the same arguments after its callback.
         */
        void addLeaveMessagePresenter(String loginId, String placeId, String shopId, String productId, String name, String  mobile, String email, String wechat, ArrayList<String> typeIds, String details);
    }

    interface ILeaveMessageModel {
        void findLeaveMessageTypeModel(IBaseHttpResultCallBack<LeaveMessageTypeBean> callback, int type);

        void addLeaveMessageModel(IBaseHttpResultCallBack<BaseBean> callback, String loginId, String placeId, String shopId, String productId, String name, String  mobile, String email, String wechat, ArrayList<String> typeIds, String details);
    }
}
