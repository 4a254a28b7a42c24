/*
 * Defines the model, view and presenter roles for fetching a salesperson's info by chat user id:
 * the presenter asks the model, and the view receives either the result bean or an error message.
 */
package com.evvelia.kww.chat.activity;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.FromEaseIdFindSaleInfoBean;

/**
 * @describe 接口契约类
 */

public class ChatContract {
    public interface IChatModel {
        void findSaleInfoModel(IBaseHttpResultCallBack<FromEaseIdFindSaleInfoBean> callback, String easeId);
    }

    public interface IChatView extends BaseView<IChatPresenter>{
        void findSaleInfoSuccess(FromEaseIdFindSaleInfoBean bean);

        void fail(String errorMes);
    }

    public interface IChatPresenter extends BasePresenter<IChatView>{
        void findSaleInfoPresenter(String easeId);
    }
}
