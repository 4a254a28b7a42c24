/*
 * Groups the presenter, model and view interfaces for the ranked-list screen. CrazeFragment
 * implements the view side and calls craze on a CrazePresenter. Results come back through
 * crazeSuccess or crazeFail, and saveRecords has its own success callback.
 */
package com.evvelia.kww.fragment.home.craze;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.CrazeEntity;
import com.evvelia.kww.data.source.entity.SaveRecords;

public interface CrazeContract {
    /**
     * 用于定义presenter方法，P层实现
     */
    interface ICrazePresenter extends BasePresenter<ICrazeView> {
        /** 获取热门榜单列表 */
        public void craze(int vehicleType,int pageNum,int pageSize);

        public void saveRecords(String userId, String productId, String token);
    }

    /**
     * M层，提供实现
     */
    interface ICrazeMode {
        /**
         * Model methods take the result callback first, followed by the same arguments as the
         * matching presenter call.
         */
        public void crazeM(IBaseHttpResultCallBack<CrazeEntity> callBack, int vehicleType,int pageNum,int pageSize);

        public void saveRecordsM(IBaseHttpResultCallBack<SaveRecords> callBack, String userId, String productId, String token);
    }

    /**
     * V层，提供给Activity或Fragment实现,完成ui展示功能
     */
    interface ICrazeView extends BaseView<ICrazePresenter> {

        public void crazeSuccess(CrazeEntity mCrazeEntity);

        public void crazeFail(String errorMsg);

        public void saveRecordsSuccess(SaveRecords saveRecords);
    }
}
