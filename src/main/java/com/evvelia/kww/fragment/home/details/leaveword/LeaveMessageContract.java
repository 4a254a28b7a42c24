package com.evvelia.kww.fragment.home.details.leaveword;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.LeaveMessageTypeBean;

import java.util.ArrayList;

/**
 * Connects the leave-message screen, its presenter and its data source. Results travel from model
 * to presenter through IBaseHttpResultCallBack.
 */
public interface LeaveMessageContract {
    interface ILeaveMessageView extends BaseView<ILeaveMessagePresenter> {
        void findLeaveMessageTypeSuccess(LeaveMessageTypeBean bean);
        void addLeaveMessageSuccess(BaseBean bean);
        /**
         * This is called when either request fails. err may be null when the error has no message.
         */
        void fail(String err);
    }

    interface ILeaveMessagePresenter extends BasePresenter<ILeaveMessageView> {
        void findLeaveMessageTypePresenter(int shopId);

        void addLeaveMessagePresenter(String token, String name, String phone, String email, String wxchatid, String  dealerId, String shopName, String address, ArrayList<String> exhibitionAreas, String description);
    }

    interface ILeaveMessageModel {
        void findLeaveMessageTypeModel(IBaseHttpResultCallBack<LeaveMessageTypeBean> callback, int shopId);

        void addLeaveMessageModel(IBaseHttpResultCallBack<BaseBean> callback, String token, String name, String phone, String email, String wxchatid, String  dealerId, String shopName, String address, ArrayList<String> exhibitionAreas, String description);
    }
}
