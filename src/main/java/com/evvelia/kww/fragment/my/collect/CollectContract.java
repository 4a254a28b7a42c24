/*
 * Defines the roles of the collect screen: a view that receives a Collect result or an error
 * message, a presenter that takes a page request, and a model that sends the request and reports
 * back through a callback.
 */
package com.evvelia.kww.fragment.my.collect;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.Collect;

public interface CollectContract {
    interface ICollectView extends BaseView<ICollectPresenter> {
        void collectSuccess(Collect collect);
        void collectFail(String msg);
    }

    interface ICollectPresenter extends BasePresenter<ICollectView> {
        void collectP(String loginToken, int page, int size, String orderBy, String direction);
    }

    interface ICollectMode {
        void collectM(IBaseHttpResultCallBack<Collect> callBack, String token, int page, int size, String orderBy, String direction);
    }
}
