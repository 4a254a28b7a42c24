/*
 * Declares the three roles behind a paged channel video list. The model fetches one page for a
 * channel and answers through a callback, the presenter forwards view requests to the model, and
 * the view receives either the list or a failure message.
 */
package com.evvelia.kww.fragment.home.information.videolist;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.fragment.home.information.bean.VideoListBean;

public interface InformationVideoListContract {
    interface IInformationVideoModel {
        /**
         * Reports its result only through callBack, so callers must not expect a return value.
         */
        void getInformationVideoModel(IBaseHttpResultCallBack<VideoListBean> callBack, String channelId, int pageNo, int pageSize);
    }

    interface IInformationVideoPresenter extends BasePresenter<IInformationVideoView> {
        void getInformationVideoListPresenter(String channelId, int pageNo, int pageSize);
    }

    interface IInformationVideoView extends BaseView<IInformationVideoPresenter> {
        void getInformationVideoListSuccess(VideoListBean list);

        void fail(String msg);
    }
}
