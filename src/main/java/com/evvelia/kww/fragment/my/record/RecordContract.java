/*
 * Groups the three interfaces of the browsing-records screen. The model fetches one page for a
 * user id and token and reports through IBaseHttpResultCallBack. The presenter starts that fetch,
 * and the view receives either the GetRecords result or an error message.
 */
package com.evvelia.kww.fragment.my.record;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.GetRecords;

public interface RecordContract {
    /* 定义Model层为需要处理的业务逻辑 */
    interface IRecordMode {
        void recordM(IBaseHttpResultCallBack<GetRecords> callBack, Long useri, String loginToken, int page, int size);

    }

    /* 定义View视图为对用户的交互 */
    interface IRecordView extends BaseView<IRecordPresenter> {

        void recordSuccess(GetRecords records);

        void recordFail(String message);
    }

    interface IRecordPresenter extends BasePresenter<IRecordView> {

        void recordP(Long useri, String loginToken, int page, int size);

    }

}
