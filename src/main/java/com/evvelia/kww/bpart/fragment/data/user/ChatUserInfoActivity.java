/*
 * Shows one user's profile header and a paged list of their browse records, both fetched by
 * findUserFootMarkPresenter with the "userId" extra. onCreate sets up the list and requests page 1
 * behind a loading page. onRefresh and onLoadMore ask for page 1 or the next page, with isRefresh
 * telling the response handler whether to replace or append. findUserFootMarkSuccess fills the
 * header from the user part of each successful response and updates the rows and the count label,
 * while fail and a non-zero code roll back a failed load-more page. The call button opens a dialog
 * with the phone number shown in the header.
 */
package com.evvelia.kww.bpart.fragment.data.user;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.EaseImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.adapter.CarListAdapter;
import com.evvelia.kww.bpart.bean.AttentionBean;
import com.evvelia.kww.bpart.bean.BrowseFootBean;
import com.evvelia.kww.bpart.bean.FindAllListDataBean;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.UserDetailInfoBean;
import com.evvelia.kww.bpart.bean.WxBrowseFootBean;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.SpaceItemDecoration;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.MyRecyclerView;

import java.util.ArrayList;

public class ChatUserInfoActivity extends BaseActivity implements OnRefreshLoadMoreListener, UserContract.IUserView {
	
	@BindView(R.id.main_title)
	TextView mainTitle;
	@BindView(R.id.iv_user_avatar)
	EaseImageView ivUserAvatar;
	@BindView(R.id.tv_user_phone)
	TextView tvUserPhone;
	@BindView(R.id.tv_user_name)
	TextView tvUserName;
	@BindView(R.id.tv_user_register_time)
	TextView tvUserRegisterTime;
	@BindView(R.id.tv_browse_num)
	TextView tvBrowseNum;
	@BindView(R.id.rv_browse)
	MyRecyclerView rvBrowse;
	@BindView(R.id.refresh_layout)
	SmartRefreshLayout refreshLayout;
	private int page = 1, size = 10;
	private String token;
	private String userId;
	private CarListAdapter carListAdapter;
	/**
	 * Shared with the adapter; every change is followed by notifyDataSetChanged.
	 */
	private ArrayList<BrowseFootBean.DataBean.BrowseListBean> list = new ArrayList<>();
	private UserPresenter mPresenter;
	private boolean isRefresh = true;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_user_info);
		ButterKnife.bind(this);
		mainTitle.setText("用户信息");
		
		token = SharePreferenceUtils.getFromGlobaSP(ChatUserInfoActivity.this, "loginToken");
		userId = getIntent().getStringExtra("userId");
		refreshLayout.setOnRefreshLoadMoreListener(this);
		// 浏览足迹列表
		carListAdapter = new CarListAdapter(this, list, true);
		rvBrowse.setAdapter(carListAdapter);
		// Vertical scrolling is switched off in the list's own layout manager.
		LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		rvBrowse.setLayoutManager(layoutManager);
		rvBrowse.addItemDecoration(new SpaceItemDecoration(20));
		mPresenter = new UserPresenter(UserRepository.getInstance(this));
		mPresenter.attachView(this);
		setPresenter(mPresenter);
		mPresenter.findUserFootMarkPresenter(token, userId, page, size);
		// The loading page is removed in both findUserFootMarkSuccess and fail, whichever comes
		// back.
		showLoadingPage(1);
		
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
	
	}
	
	@Override
	public void getAllDataSuccess(FindAllListDataBean bean) {
	
	}
	
	@Override
	public void fail(String message) {
		removeLoadingPage();
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
		// Undoes the increment from onLoadMore so the next load retries that page, for example
		// page 2 back to 1.
		if (!isRefresh && page > 1) {
			page--;
		}
		ToastUtils.show(message);
	}
	
	@Override
	public void findUserFootMarkSuccess(BrowseFootBean bean) {
		removeLoadingPage();
		if (bean.getCode() == 0 && bean.getData() != null) {
			// The header is rewritten from every successful response that carries a user,
			// load-more pages included.
			if (bean.getData().getUser() != null) {
				Glide.with(getApplicationContext())
						.load(bean.getData().getUser().getUserImg())
						.apply(new RequestOptions().placeholder(R.mipmap.car))
						.into(ivUserAvatar);
				tvUserPhone.setText(bean.getData().getUser().getMobile());
				// The creation time stamp is shown as a year-month-day date.
				tvUserRegisterTime.setText(CommonUtils.stampToFormatDate(bean.getData().getUser().getCreateTime(), "yyyy-MM-dd"));
				tvUserName.setText(bean.getData().getUser().getUsername());
			}
			if (isRefresh) {
				// A refreshed response always empties the rows first, so a first page with no
				// records leaves the list empty and the count at 0.
				list.clear();
				if (bean.getData() != null && bean.getData().getBrowseList() != null && bean.getData().getBrowseList().size() > 0) {
					// The count shows the server's total, not the number of rows loaded. With 25
					// records in all and size 10, page 1 shows 25 while ten rows are listed.
					tvBrowseNum.setText(String.format("浏览足迹(%1$s)", String.valueOf(bean.getData().getTotalElements())));
					list.addAll(bean.getData().getBrowseList());
				} else {
					tvBrowseNum.setText(String.format("浏览足迹(%1$s)", "0"));
				}
			} else {
				if (bean.getData() != null && bean.getData().getBrowseList() != null && bean.getData().getBrowseList().size() > 0) {
					tvBrowseNum.setText(String.format("浏览足迹(%1$s)", String.valueOf(bean.getData().getTotalElements())));
					list.addAll(bean.getData().getBrowseList());
				} else {
					// An empty later page marks the end of the data.
					refreshLayout.finishLoadMoreWithNoMoreData();
				}
			}
			carListAdapter.notifyDataSetChanged();
		} else {
			// A response without code 0 or without data rolls back a load-more page the same way
			// fail does.
			if (!isRefresh && page > 1) {
				page--;
			}
			ToastUtils.show(bean.getMsg());
		}
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
	}
	
	@Override
	public void findWxUserFootMarkSuccess(WxBrowseFootBean bean) {
	
	}
	
	@Override
	public Context getContextObject() {
		return null;
	}
	
	@OnClick({
			R.id.ll_back,
			R.id.btn_call
	})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_back:
				finish();
				break;
			case R.id.btn_call:
				// The dialog receives whatever phone text the header currently shows.
				CommonUtils.showNormalDialog(this, "", "呼叫", "取消", tvUserPhone.getText().toString());
				break;
		}
	}
	
	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		isRefresh = false;
		page++;
		mPresenter.findUserFootMarkPresenter(token, userId, page, size);
	}
	
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		isRefresh = true;
		page = 1;
		// Unlike onCreate's first request, the rows are kept until the response arrives and then
		// replaced.
		mPresenter.findUserFootMarkPresenter(token, userId, page, size);
	}
}
