/*
 * Shows one of four paged user lists in a pull-to-refresh ListView, chosen by the integer "type"
 * extra, and opens a user's detail screen when a row is tapped. onResume and onRefresh reset to
 * page 1 with isRefresh set, and onLoadMore moves to the next page with isRefresh cleared. Each of
 * them sends the request that matches type through the presenter. Responses arrive in
 * getUserListSuccess, which replaces or appends rows in the list shared with the adapter according
 * to isRefresh, or in fail, which rolls the page back.
 */
package com.evvelia.kww.bpart.fragment.data.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.adapter.UserFriendAdapter;
import com.evvelia.kww.bpart.bean.AttentionBean;
import com.evvelia.kww.bpart.bean.BrowseFootBean;
import com.evvelia.kww.bpart.bean.FindAllListDataBean;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.UserDetailInfoBean;
import com.evvelia.kww.bpart.bean.WxBrowseFootBean;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class AppFriendActivity extends BaseActivity implements UserContract.IUserView, OnRefreshLoadMoreListener {
	
	@BindView(R.id.lv_app_friend)
	ListView lvAppFriend;
	@BindView(R.id.main_title)
	TextView mainTitle;
	@BindView(R.id.empty_view)
	TextView emptyView;
	@BindView(R.id.mRefreshLayout)
	SmartRefreshLayout smartRefreshLayout;
	
	/**
	 * Selects the list source: 0 to 3 each map to a request and a title. The default -1, or any
	 * other value, matches no case, so no title is set and nothing is requested.
	 */
	private int type;
	private UserFriendAdapter adapter;
	/**
	 * The same list object is given to the adapter, so every change here is followed by
	 * notifyDataSetChanged.
	 */
	private ArrayList<FindSaleUserBean.DataBean.UserListBean> list = new ArrayList<>();
	private UserPresenter mPresenter;
	/**
	 * page is 1-based and size is the number of rows asked for per request.
	 */
	private int page = 1, size = 10;
	private String token;
	/**
	 * True while the pending response should replace the rows, false while it should be appended
	 * to them.
	 */
	private boolean isRefresh = true;
	private String userId;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_friend);
		ButterKnife.bind(this);
		type = getIntent().getIntExtra("type", -1);
		token = SharePreferenceUtils.getFromGlobalSp(AppFriendActivity.this, "loginToken", "");
		userId = SharePreferenceUtils.getFromGlobaSP(AppFriendActivity.this, "userid");
		adapter = new UserFriendAdapter(this, list);
		lvAppFriend.setAdapter(adapter);
		lvAppFriend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				Intent intent = new Intent(AppFriendActivity.this, UserInfoActivity.class);
				intent.putExtra("type", type);
				// Passes the type along with the tapped row, cast to Serializable so it can travel
				// as an intent extra.
				intent.putExtra("userBean", (Serializable) list.get(i));
				startActivity(intent);
			}
		});
		smartRefreshLayout.setOnRefreshLoadMoreListener(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the first page is requested again each time the screen comes
		// back and replaces the rows. A new presenter is attached each time as well.
		isRefresh = true;
		page = 1;
		initData();
		adapter.notifyDataSetChanged();
	}
	
	private void initData() {
		mPresenter = new UserPresenter(UserRepository.getInstance(this));
		mPresenter.attachView(this);
		setPresenter(mPresenter);
		// Case 1 sends the stored user id where the other cases send the login token.
		switch (type) {
			case 0: {
				mainTitle.setText("云门店客户");
				mPresenter.findSaleUserPresenter(token, page, size);
				break;
			}
			case 1:
				mainTitle.setText("APP沟通用户");
				mPresenter.findMyUserChatPresenter(userId, page, size);
				break;
			case 2:
				mainTitle.setText("收藏车辆用户");
				mPresenter.getFavouriteCarUserListPresenter(token, page, size);
				break;
			case 3:
				mainTitle.setText("心愿单用户");
				mPresenter.getWishUserListPresenter(token, page, size);
				break;
		}
	}
	
	@OnClick(R.id.ll_back)
	public void onViewClicked() {
		finish();
	}
	
	@Override
	public void setPresenter(UserContract.IUserPresenter presenter) {
	
	}
	
	@Override
	public void getUserDetailSuccess(UserDetailInfoBean bean) {
	
	}
	
	@Override
	public void followUserSuccess(AttentionBean bean) {
	
	}
	
	@Override
	public void getUserListSuccess(FindSaleUserBean bean) {
		// Only a response with code 0 changes the rows; any other code just shows the server
		// message.
		if (bean.getCode() == 0) {
			if (isRefresh) {
				if (bean.getData() != null && bean.getData().getUserList() != null && bean.getData().getUserList().size() > 0) {
					list.clear();
					list.addAll(bean.getData().getUserList());
					lvAppFriend.setVisibility(View.VISIBLE);
					emptyView.setVisibility(View.GONE);
					smartRefreshLayout.setEnableLoadMore(true);
				} else {
					lvAppFriend.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
				}
			} else {
				if (bean.getData() != null && bean.getData().getUserList() != null && bean.getData().getUserList().size() > 0) {
					list.addAll(bean.getData().getUserList());
				} else {
					smartRefreshLayout.finishLoadMoreWithNoMoreData();
				}
			}
			adapter.notifyDataSetChanged();
		} else {
			ToastUtils.show(bean.getMsg());
		}
		// Both finish calls run on every response, so whichever gesture started the request has
		// its spinner stopped here.
		smartRefreshLayout.finishRefresh();
		smartRefreshLayout.finishLoadMore();
	}
	
	@Override
	public void getAllDataSuccess(FindAllListDataBean bean) {
	
	}
	
	@Override
	public void fail(String message) {
		// Undoes the increment made by onLoadMore so the next load asks for the same page again. A
		// failure while loading page 3 sets page back to 2, and the next onLoadMore requests 3
		// again; a failed refresh leaves page at 1.
		if (!isRefresh && page > 1) {
			page--;
		}
		ToastUtils.show(message);
		smartRefreshLayout.finishRefresh();
		smartRefreshLayout.finishLoadMore();
	}
	
	@Override
	public void findUserFootMarkSuccess(BrowseFootBean bean) {
	
	}
	
	@Override
	public void findWxUserFootMarkSuccess(WxBrowseFootBean bean) {
	
	}
	
	@Override
	public Context getContextObject() {
		return null;
	}
	
	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		isRefresh = false;
		page++;
		switch (type) {
			case 0: {
				mPresenter.findSaleUserPresenter(token, page, size);
				break;
			}
			case 1:
				mPresenter.findMyUserChatPresenter(userId, page, size);
				break;
			case 2:
				mPresenter.getFavouriteCarUserListPresenter(token, page, size);
				break;
			case 3:
				mPresenter.getWishUserListPresenter(token, page, size);
				break;
		}
	}
	
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		isRefresh = true;
		page = 1;
		// Rows are emptied before the request so the old content disappears while the first page
		// loads.
		list.clear();
		adapter.notifyDataSetChanged();
		switch (type) {
			case 0: {
				mPresenter.findSaleUserPresenter(token, page, size);
				break;
			}
			case 1:
				mPresenter.findMyUserChatPresenter(userId, page, size);
				break;
			case 2:
				mPresenter.getFavouriteCarUserListPresenter(token, page, size);
				break;
			case 3:
				mPresenter.getWishUserListPresenter(token, page, size);
				break;
		}
	}
}
