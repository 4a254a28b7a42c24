/*
 * Groups the presenter, model and view interfaces of the feedback screen, so that the three parts
 * depend only on these contracts.
 */
package com.evvelia.kww.fragment.my;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.BaseBean;

public interface IFeedBackContract {
    /**
     * P接口定义
     */
    interface IFeedBackPresenter extends BasePresenter<IFeedBackView> {
        public void commitFeedBackPresenter(String loginId, String commitcontent);
    }

    /**
     * M接口定义
     */
    interface IFeedBackModel {//定义网络请求接口
        /**
         * Implementations report through the callback rather than a return value, and the
         * presenter turns onSuccess and onError into view calls.
         */
        public void commitFeedBackModel(IBaseHttpResultCallBack<BaseBean> iBaseHttpResultCallBack, String loginId, String commitcontent);

    }

    /***
     * V接口定义
     */

    interface IFeedBackView extends BaseView<IFeedBackPresenter> {
        void commitFeedBackSuccess(BaseBean bean);

        /**
         * Receives the error message of a failed request.
         */
        void fail(String message);

    }

}
