/*
 * Defines three layers for the user screens: a view that receives results, a presenter the screens
 * call with paging arguments, and a model that performs each request. The model reports through an
 * IBaseHttpResultCallBack typed to the result bean. Each presenter request has a model counterpart
 * with the same arguments plus a callback; following a user maps to saveSaleFollowUserModel. The
 * sale, chat, favourite-car and wish lists all produce FindSaleUserBean, so a view receives all
 * four through getUserListSuccess and has to track which one it asked for.
 */
package com.evvelia.kww.bpart.fragment.data.user;

import com.evvelia.kww.base.BasePresenter;
import com.evvelia.kww.base.BaseView;
import com.evvelia.kww.base.IBaseHttpResultCallBack;
import com.evvelia.kww.bpart.bean.AttentionBean;
import com.evvelia.kww.bpart.bean.BrowseFootBean;
import com.evvelia.kww.bpart.bean.FindAllListDataBean;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.UserDetailInfoBean;
import com.evvelia.kww.bpart.bean.WxBrowseFootBean;

public interface UserContract {
	
	/**
	 * A view implements every callback, even ones its screen never triggers, and errors from any
	 * request come through fail.
	 */
	interface IUserView extends BaseView<IUserPresenter> {
		// 获取用户信息
		void getUserDetailSuccess(UserDetailInfoBean bean);
		
		// 关注用户
		void followUserSuccess(AttentionBean bean);
		
		// 用户列表
		void getUserListSuccess(FindSaleUserBean bean);
		
		// 全部数据
		void getAllDataSuccess(FindAllListDataBean bean);
		
		/**
		 * Receives only a message, so the view cannot tell which request failed and must rely on
		 * its own state, such as its page and isRefresh.
		 */
		void fail(String message);
		
		// 浏览足迹列表
		void findUserFootMarkSuccess(BrowseFootBean bean);
		
		// 微信浏览足迹
		void findWxUserFootMarkSuccess(WxBrowseFootBean bean);
	}
	
	/**
	 * Screens in this package call the paged requests with page starting at 1 and size 10.
	 */
	interface IUserPresenter extends BasePresenter<IUserView> {
		// 获取用户信息
		void getUserDetailPresenter(String token, int flag, String userId, int page, int size);
		
		// 关注用户
		void followUserPresenter(String token, String saleUserId, int type);
		
		// 收藏车辆客户
		void getFavouriteCarUserListPresenter(String token, int page, int size);
		
		// 云门店用户
		void findSaleUserPresenter(String token, int page, int size);
		
		// 全部数据
		void getAllDataPresenter(String token, int flag, String userId, int page, int size);
		
		// app 沟通用户
		void findMyUserChatPresenter(String userId, int page, int size);
		
		// 心愿单所有用户
		void getWishUserListPresenter(String token, int page, int size);
		
		// 浏览足迹列表
		void findUserFootMarkPresenter(String token, String userId, int page, int size);
		
		// 微信浏览足迹
		void findWxUserFootMarkPresenter(String token, String userId, int page, int size);
	}
	
	/**
	 * The browse-record requests name the user parameter saleUserId here, where the presenter
	 * calls it userId.
	 */
	interface IUserModel {
		// 获取用户信息
		void getUserDetailModel(IBaseHttpResultCallBack<UserDetailInfoBean> callBack, String token, int flag, String userId, int page, int size);
		
		// 关注用户
		void saveSaleFollowUserModel(IBaseHttpResultCallBack<AttentionBean> callBack, String token, String saleUserId, int type);
		
		// 收藏车辆客户
		void getFavouriteCarUserListModel(IBaseHttpResultCallBack<FindSaleUserBean> callBack, String token, int page, int size);
		
		// 云门店用户
		void findSaleUserModel(IBaseHttpResultCallBack<FindSaleUserBean> callBack, String token, int page, int size);
		
		// 全部数据
		void getAllDataModel(IBaseHttpResultCallBack<FindAllListDataBean> callBack, String token, int flag, String userId, int page, int size);
		
		// app 沟通用户
		void findMyUserChatModel(IBaseHttpResultCallBack<FindSaleUserBean> callBack, String userId, int page, int size);
		
		// 心愿单所有用户
		void getWishUserListModel(IBaseHttpResultCallBack<FindSaleUserBean> callBack, String token, int page, int size);
		
		// 浏览足迹列表
		void findUserFootMarkModel(IBaseHttpResultCallBack<BrowseFootBean> callBack, String token, String saleUserId, int page, int size);
		
		// 微信浏览足迹
		void findWxUserFootMarkModel(IBaseHttpResultCallBack<WxBrowseFootBean> callBack, String token, String saleUserId, int page, int size);
	}
	
}
