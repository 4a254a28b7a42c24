/*
 * Declares three roles. The view receives a WishiListBrandBean or an error message, the presenter
 * starts the request, and the model fetches the data and reports it through an
 * IBaseHttpResultCallBack.
 */
package com.evvelia.kww.fragment.findcar.wishlist;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.data.source.entity.WishiListBrandBean;

public interface WishBrandContract {
    interface IWishBrandPresenter extends BasePresenter<IWishBrandView>{
        void getBrandPresenter();
    }

    interface IWishBrandView extends BaseView<IWishBrandPresenter>{
        void getBrandSuccess(WishiListBrandBean bean);
        void getBrandFaield(String message);
    }

    interface IWishBrandModel{
        void getBrandModel(IBaseHttpResultCallBack<WishiListBrandBean> callBack);
    }
}
