/*
 * Shows a paged, pull-to-refresh wish list for the user whose id arrives in the "userId" intent
 * extra, loaded through UserPresenter. Each request first checks connectivity with NetUtil. When
 * the device is offline and nothing is listed, a tip view takes the list's place.
 * getAllDataSuccess passes each page to UserWishListAdapter's refresh or loadMore, depending on
 * isRefresh, and shows an empty-list tip when page 1 returns no list. onLoadMore advances page;
 * fail, or an offline load-more, steps it back so the same page is requested again.
 */
package com.evvelia.kww.bpart.fragment.data.user.usercollect;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.adapter.UserWishListAdapter;
import com.evvelia.kww.bpart.bean.AttentionBean;
import com.evvelia.kww.bpart.bean.BrowseFootBean;
import com.evvelia.kww.bpart.bean.FindAllListDataBean;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.UserDetailInfoBean;
import com.evvelia.kww.bpart.bean.WxBrowseFootBean;
import com.evvelia.kww.bpart.fragment.data.user.UserContract;
import com.evvelia.kww.bpart.fragment.data.user.UserPresenter;
import com.evvelia.kww.bpart.fragment.data.user.UserRepository;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;

public class UserWishListActivity extends BaseActivity implements UserContract.IUserView, OnRefreshLoadMoreListener,UserWishListAdapter.onItemClickListener {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rc_wish_list)
    RecyclerView rcWishList;
    /**
     * One-based page index; onRefresh resets it to 1 and onLoadMore increments it.
     */
    private int page = 1;
    private int pageSize = 10;
    @BindView(R.id.tips)
    TextView tipsView;
    /**
     * Passed to UserWishListAdapter; in this class it is only read, through size checks that
     * decide whether the offline tip replaces the list.
     */
    private ArrayList<FindAllListDataBean.DataBean.WishListBean> wishList = new ArrayList<>();
    private UserPresenter mPresenter;
    private String userId;
    private UserWishListAdapter userWishListAdapter;
    private String token;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Defaults to false, so the response to the request made in onCreate goes through the loadMore
     * branch of getAllDataSuccess.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wish_list);
        ButterKnife.bind(this);
        mainTitle.setText("心愿单");
        mPresenter = new UserPresenter(UserRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);

        // The adapter is attached before the first request, so a response always has an adapter to
        // fill.
        userWishListAdapter = new UserWishListAdapter(wishList, this);
        rcWishList.setAdapter(userWishListAdapter);
        userWishListAdapter.setOnItemClickListener(this);
        rcWishList.setLayoutManager(new LinearLayoutManager(this));

        token = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
        userId = getIntent().getStringExtra("userId");
        // When offline, the tip replaces the list only if wishList is empty, and a toast is shown
        // either way.
        if (NetUtil.isNetConnected(this)){
            // The second argument is 1 here, while the favourites screen passes 0 to the same
            // presenter call.
            mPresenter.getAllDataPresenter(token, 1, userId, page, pageSize);
        }else {
            if (wishList.size() == 0) {
                tipsView.setText("网络不可用");
                tipsView.setVisibility(View.VISIBLE);
                rcWishList.setVisibility(View.GONE);
            }
            ToastUtils.show("网络异常，请检查手机网络！");
        }


        // The refresh and load-more listener is attached after the initial request has been
        // decided.
        refreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setPresenter(UserContract.IUserPresenter presenter) {

    }

    @Override
    public void getUserListSuccess(FindSaleUserBean findSaleUserBean) {

    }

    @Override
    public void getUserDetailSuccess(UserDetailInfoBean userDetailInfoBean) {

    }

    @Override
    public void getAllDataSuccess(FindAllListDataBean findAllListDataBean) {
        // A code of 0 counts as success; any other code only shows the response message.
        if (findAllListDataBean.getCode() == 0) {
            // A null data object changes no views and shows no message; only the animations are
            // stopped below.
            if (findAllListDataBean.getData() != null) {
                // A non-null list counts as data even when it is empty, so it hides the tip and
                // reaches the adapter.
                if (findAllListDataBean.getData().getWishList() != null) {
                    tipsView.setVisibility(View.GONE);
                    rcWishList.setVisibility(View.VISIBLE);
                    if (isRefresh) {
                        userWishListAdapter.refresh(findAllListDataBean.getData().getWishList());
                    } else {
                        userWishListAdapter.loadMore(findAllListDataBean.getData().getWishList());
                    }
                } else if (page == 1) {
                    tipsView.setText("空空如也");
                    tipsView.setVisibility(View.VISIBLE);
                    rcWishList.setVisibility(View.GONE);
                } else {
                    ToastUtils.show("没有更多数据");
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            ToastUtils.show(findAllListDataBean.getMsg());
        }
        // Both animations are finished in every branch, because the response does not say which
        // gesture requested it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void findUserFootMarkSuccess(BrowseFootBean browseFootBean) {

    }

    @Override
    public void findWxUserFootMarkSuccess(WxBrowseFootBean wxBrowseFootBean) {

    }

    @Override
    public void followUserSuccess(AttentionBean attentionBean) {

    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
        // Undoes the increment from onLoadMore; for example, a failed request for page 2 leaves
        // page at 1, and the next load-more asks for 2 again.
        if (!isRefresh && page > 1) {
            page -= 1;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void onClick(int pos, FindAllListDataBean.DataBean.WishListBean wishListBean) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page is advanced before the connectivity check, so the offline branch below has to
        // undo it.
        page += 1;
        if (NetUtil.isNetConnected(this)){
            mPresenter.getAllDataPresenter(token, 1, userId, page, pageSize);
        }else {
            if (wishList.size() == 0) {
                tipsView.setText("网络不可用");
                tipsView.setVisibility(View.VISIBLE);
                rcWishList.setVisibility(View.GONE);
            }
            ToastUtils.show("网络异常，请检查手机网络！");
            // No request was sent, so the page is rolled back here and the animation is finished
            // directly, since no callback will arrive.
            page -= 1;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // Paging is reset so the adapter's refresh replaces the rows.
        page = 1;
        if (NetUtil.isNetConnected(this)){
            mPresenter.getAllDataPresenter(token, 1, userId, page, pageSize);
        }else {
            if (wishList.size() == 0) {
                tipsView.setText("网络不可用");
                tipsView.setVisibility(View.VISIBLE);
                rcWishList.setVisibility(View.GONE);
            }
            ToastUtils.show("网络异常，请检查手机网络！");
            // Offline, no request is made, so the refresh animation is ended here instead of in a
            // callback.
            refreshLayout.finishRefresh();
        }
    }
}
