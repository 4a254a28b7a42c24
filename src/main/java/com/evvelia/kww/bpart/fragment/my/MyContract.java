/*
 * Groups the three roles of the "my" screen. The presenter takes request arguments and passes them
 * to the model with an IBaseHttpResultCallBack. It turns each callback into either the matching
 * IMyView success call or failed.
 */
package com.evvelia.kww.bpart.fragment.my;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.bpart.bean.FindSaleInfo;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.UserStateBean;

/**
 * 功能描述：我的界面契约接口
 */

public class MyContract {

    interface IMyView extends BaseView<IMyPresenter> {

        void failed(String msg);

        void findSaleInfoSuccess(FindSaleInfo bean);

        void changeUserStateSuccess(UserStateBean bean);

        void followUserListSuccess(FindSaleUserBean bean);

        void saveShareSuccess(BaseBean bean);
    }

    /**
     * attachView and detachView, which MyPresenter overrides, come from BasePresenter.
     */
    interface IMyPresenter extends BasePresenter<IMyView> {
        void findSaleInfoPresenter(String token);

        void saveShareNumPresenter(String productId,String token, String price);

        void changeUserStatePresenter(String token);
        void followUserListPresenter(String token,int page, int size);

    }

    interface IMyModel {
        void findSaleInfoModel(IBaseHttpResultCallBack<FindSaleInfo> finish, String token);

        void saveShareNumModel(IBaseHttpResultCallBack<BaseBean> finish, String productId, String token, String price);

        void changeUserStateModel(IBaseHttpResultCallBack<UserStateBean> finish, String token);

        /**
         * Each model method takes the callback first, then the same arguments as its presenter
         * counterpart in the same order.
         */
        void findSaleFollowUserListModel(IBaseHttpResultCallBack<FindSaleUserBean> finish, String token, int page, int size);
    }

}
