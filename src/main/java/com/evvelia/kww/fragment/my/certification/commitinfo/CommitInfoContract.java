/*
 * Defines the roles for submitting certification info. The presenter takes the token, shop id, two
 * photo URLs, mobile and sale name, and passes them to the model with a callback. The view
 * receives the BaseBean result or an error message.
 */
package com.evvelia.kww.fragment.my.certification.commitinfo;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;

/**
 *信息录入
 */

public interface CommitInfoContract {
    public interface ICommitInfoModel{
        /**
         * The callback comes first, followed by the six values in the same order the presenter
         * receives them.
         */
        void commitInfoModel(IBaseHttpResultCallBack<BaseBean> callback,String token,String shopId,String handHeldUrl,String workCardUrl,String mobile,String saleName);
    }

    public interface ICommitInfoView extends BaseView<ICommitInfoPresenter>{
        void commitInfoSuccess(BaseBean loginResult);

        void commitInfoFailed(String message);
    }

    public interface ICommitInfoPresenter extends BasePresenter<ICommitInfoView>{
        void commitInfoPresenter(String token,String shopId,String handHeldUrl,String workCardUrl,String mobile,String saleName);
    }
}
