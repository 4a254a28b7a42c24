/*
 * Interfaces for the chat-partner list. The presenter finds partners by user id with paging, and
 * saves or removes a chat given a token and a sale id. The model answers each of these three
 * requests through its own typed callback. The view has one success method per request and a
 * shared failed method for errors.
 */
package com.evvelia.kww.bpart.fragment.news;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.UserChatBean;
import com.evvelia.kww.data.source.entity.BaseBean;

public class NewsContract {

    public interface INewsView extends BaseView<NewsContract.INewsPresenter> {
        void findMyUserChatSuccess(FindSaleUserBean findSaleUserBean);
        void saveUserChatSuccess(UserChatBean userChatBean);
        void removeUserChatSuccess(BaseBean bean);
        void failed(String errorInfo);
    }

    public interface INewsPresenter extends BasePresenter<NewsContract.INewsView> {
        void findMyUserChatPresenter(String userId,int page,int size);
        void saveUserChatPresenter(String token,String saleId);
        void removeUserChatPresenter(String token,String saleId);
    }

    public interface INewsModel{
        /**
         * page and size are passed unchanged to the request. The contract does not fix whether
         * paging starts at 0 or 1.
         */
        void findMyUserChatModel(IBaseHttpResultCallBack<FindSaleUserBean> callBack, String userId,int page,int size);
        void saveUserChatModel(IBaseHttpResultCallBack<UserChatBean> callBack,String token,String saleId);
        /**
         * The removal reply is a plain BaseBean whose code the view checks.
         */
        void removeUserChatModel(IBaseHttpResultCallBack<BaseBean> callBack,String token,String saleId);
    }
}
