/*
 * Passes user-list, user-detail, footprint, chat and follow requests from a view to the model
 * given at construction, and routes each reply back to whichever view is attached. Each request
 * method builds an anonymous IBaseHttpResultCallBack that forwards success to a reply-specific
 * view method and any error to fail with the throwable's message. The model never changes, while
 * the view is set by attachView and cleared by detachView, so a view should be attached before
 * replies are expected. Four of the list requests report through the same getUserListSuccess, so
 * the view must know which list it asked for.
 */
package com.evvelia.kww.bpart.fragment.data.user;

import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.bpart.bean.AttentionBean;
import com.evvelia.kww.bpart.bean.BrowseFootBean;
import com.evvelia.kww.bpart.bean.FindAllListDataBean;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.UserDetailInfoBean;
import com.evvelia.kww.bpart.bean.WxBrowseFootBean;

public class UserPresenter implements UserContract.IUserPresenter {

    /**
     * Set once by the constructor and used by every request method.
     */
    private UserContract.IUserModel mModel;
    /**
     * Null until attachView and again after detachView. The callbacks below drop any reply that
     * arrives while no view is attached.
     */
    private UserContract.IUserView mView;

    /**
     * The model is stored without a null check, so a null model only fails when the first request
     * runs.
     */
    public UserPresenter(UserContract.IUserModel model) {
        this.mModel = model;
    }

    @Override
    public void getFavouriteCarUserListPresenter(String token, int cP, int pS) {
        // The callback reads mView when the reply arrives, not when the request is made, so a view
        // attached after the call still receives the result.
        mModel.getFavouriteCarUserListModel(new IBaseHttpResultCallBack<FindSaleUserBean>() {
            @Override
            public void onSuccess(FindSaleUserBean data) {
                if (mView != null) mView.getUserListSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                // getMessage() can return null for an exception built without a message, and that
                // null is handed to the view unchanged.
                if (mView != null) mView.fail(e.getMessage());
            }
        }, token, cP, pS);
    }

    @Override
    public void getWishUserListPresenter(String token, int cP, int pS) {
        mModel.getWishUserListModel(new IBaseHttpResultCallBack<FindSaleUserBean>() {
            @Override
            public void onSuccess(FindSaleUserBean data) {
                if (mView != null) mView.getUserListSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.fail(e.getMessage());
            }
        }, token, cP, pS);
    }

    @Override
    public void getUserDetailPresenter(String token, int flag, String userId, int page, int size) {
        // The flag, userId, page and size arguments are forwarded in the same order the view
        // passed them.
        mModel.getUserDetailModel(new IBaseHttpResultCallBack<UserDetailInfoBean>() {
            @Override
            public void onSuccess(UserDetailInfoBean data) {
                if (mView != null) mView.getUserDetailSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.fail(e.getMessage());
            }
        }, token, flag, userId, page, size);
    }

    @Override
    public void getAllDataPresenter(String token, int flag, String userId, int page, int size) {
        mModel.getAllDataModel(new IBaseHttpResultCallBack<FindAllListDataBean>() {
            @Override
            public void onSuccess(FindAllListDataBean data) {
                if (mView != null) mView.getAllDataSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.fail(e.getMessage());
            }
        }, token, flag, userId, page, size);
    }

    @Override
    public void findUserFootMarkPresenter(String token, String id, int currentPage, int pageSize) {
        mModel.findUserFootMarkModel(new IBaseHttpResultCallBack<BrowseFootBean>() {
            @Override
            public void onSuccess(BrowseFootBean data) {
                if (mView != null) mView.findUserFootMarkSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.fail(e.getMessage());
            }
        }, token, id, currentPage, pageSize);
    }

    @Override
    public void findWxUserFootMarkPresenter(String token, String id, int currentPage, int pageSize) {
        mModel.findWxUserFootMarkModel(new IBaseHttpResultCallBack<WxBrowseFootBean>() {
            @Override
            public void onSuccess(WxBrowseFootBean data) {
                if (mView != null) mView.findWxUserFootMarkSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.fail(e.getMessage());
            }
        }, token, id, currentPage, pageSize);
    }

    @Override
    public void findMyUserChatPresenter(String userId, int currentPage, int pageSize) {
        // Unlike the other list requests this one sends no token, only the userId and paging
        // values.
        mModel.findMyUserChatModel(new IBaseHttpResultCallBack<FindSaleUserBean>() {
            @Override
            public void onSuccess(FindSaleUserBean data) {
                if (mView != null) mView.getUserListSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.fail(e.getMessage());
            }
        }, userId, currentPage, pageSize);
    }

    @Override
    public void findSaleUserPresenter(String token, int currentPage, int pageSize) {
        mModel.findSaleUserModel(new IBaseHttpResultCallBack<FindSaleUserBean>() {
            @Override
            public void onSuccess(FindSaleUserBean data) {
                if (mView != null) mView.getUserListSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.fail(e.getMessage());
            }
        }, token, currentPage, pageSize);
    }

    @Override
    public void followUserPresenter(String token, String accountId, int type) {
        // The follow request goes to saveSaleFollowUserModel, and type is passed through
        // unchanged.
        mModel.saveSaleFollowUserModel(new IBaseHttpResultCallBack<AttentionBean>() {
            @Override
            public void onSuccess(AttentionBean data) {
                if (mView != null) mView.followUserSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) mView.fail(e.getMessage());
            }
        }, token, accountId, type);
    }


    @Override
    public void attachView(UserContract.IUserView v) {
        // A null view is rejected, so detachView is the only way mView becomes null.
        if (v == null) {
            throw new NullPointerException(" ATTACH VIEW。。 ");
        }
        // Replaces any view already attached; the previous one stops receiving replies from then
        // on.
        mView = v;
    }

    @Override
    public void detachView() {
        // Any reply still pending after this point is dropped by its callback.
        mView = null;
    }
}
