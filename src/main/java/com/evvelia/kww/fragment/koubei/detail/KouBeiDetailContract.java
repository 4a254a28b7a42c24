/*
 * Declares the three roles of the review detail screen. The presenter asks the model for an entity
 * by id, the model answers through a callback, and the presenter passes that on to the view as the
 * entity or an error message.
 */
package com.evvelia.kww.fragment.koubei.detail;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.KouBeiDetailEntity;

/**
 * 口碑详情 接口
 */
public interface KouBeiDetailContract {
    interface IKouBeiDetailModel {
        void getKouBeiDetailModel(IBaseHttpResultCallBack<KouBeiDetailEntity> callBack,String id);
    }

    interface IKouBeiDetailView extends BaseView<IKouBeiDetailPresenter> {
        void getKouBeiDetailSuccess(KouBeiDetailEntity kouBeiDetailEntity);
        void fail(String error);
    }

    interface IKouBeiDetailPresenter extends BasePresenter<IKouBeiDetailView> {
        void getKouBeiDetailPresenter(String id);
    }
}
