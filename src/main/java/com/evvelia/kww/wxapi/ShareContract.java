/*
 * Groups the view, presenter and model interfaces for saving a share. The presenter passes the
 * product id, token and price to the model, which answers through an IBaseHttpResultCallBack. The
 * presenter turns that answer into a success or failure call on the view.
 */
package com.evvelia.kww.wxapi;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.data.source.entity.BaseBean;

/**
 * 分享报价的MVP契约：分享成功后把车源、token和报价保存到服务器
 */
public interface ShareContract {
    interface IShareView extends BaseView<ISharePresenter> {
        void saveShareSuccess(BaseBean bean);

        void saveShareFail(String msg);

        void authStateSuccess(AuthStateBean bean);
    }

    interface ISharePresenter extends BasePresenter<IShareView> {
        void saveShareNumPresenter(String productId, String token, String price);
    }

    interface IShareModel {
        void saveShareNumModel(IBaseHttpResultCallBack<BaseBean> callBack, String productId, String token, String price);
    }
}
