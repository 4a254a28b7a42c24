/*
 * Connects the news screen's view to its model for three chat operations: saving a chat with
 * another user, fetching a page of the user's chats, and removing a chat. Each public call hands
 * the model a callback that forwards success to the matching view method and any error message to
 * failed. The view is held only between attachView and detachView. Every callback checks it for
 * null, so results that arrive while no view is attached are dropped.
 */
package com.evvelia.kww.bpart.fragment.news;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.UserChatBean;
import com.evvelia.kww.data.source.entity.BaseBean;

public class NewsPresenter implements NewsContract.INewsPresenter {
    private NewsContract.INewsModel mModel;
    private NewsContract.INewsView mView;
    /**
     * The model is fixed at construction; the view must be supplied separately through attachView
     * before any result can reach the screen.
     */
    public NewsPresenter(NewsContract.INewsModel model){
        this.mModel=model;
    }

    @Override
    public void saveUserChatPresenter(String myUserId, String userId) {
        mModel.saveUserChatModel(new IBaseHttpResultCallBack<UserChatBean>() {
            @Override
            public void onSuccess(UserChatBean data) {
                if (mView != null) mView.saveUserChatSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.failed(e.getMessage());
            }
        },myUserId,userId);
    }

    @Override
    public void findMyUserChatPresenter(String myUserId, int page, int size) {
        // Page and size pass straight through to the model; this class keeps no paging state of
        // its own.
        mModel.findMyUserChatModel(new IBaseHttpResultCallBack<FindSaleUserBean>() {
            @Override
            public void onSuccess(FindSaleUserBean data) {
                if (mView != null) mView.findMyUserChatSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.failed(e.getMessage());
            }
        },myUserId,page,size);
    }

    @Override
    public void removeUserChatPresenter(String myUserId, String otherUserId) {
        mModel.removeUserChatModel(new IBaseHttpResultCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (mView != null) mView.removeUserChatSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.failed(e.getMessage());
            }
        },myUserId,otherUserId);
    }

    @Override
    public void attachView(NewsContract.INewsView view) {
        // A null view is rejected with an exception rather than stored, so detachView is the only
        // way to clear the view.
        if (view!=null){
            this.mView=view;
        }else {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }

    }

    @Override
    public void detachView() {
        this.mView=null;
    }
}
