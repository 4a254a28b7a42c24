/*
 * Shows a paged, pull-to-refresh list of favourite items for the user whose id arrives in the
 * "userId" intent extra, loaded through UserPresenter. onCreate asks for page 1. onRefresh resets
 * page to 1 and onLoadMore advances it, and each sets isRefresh so getAllDataSuccess knows whether
 * to replace collectLists or append to it. getAllDataSuccess and fail both stop the refresh and
 * load-more animations. After a failed load-more they step page back, so the next attempt asks for
 * the same page again.
 */
package com.evvelia.kww.bpart.fragment.data.user.usercollect;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.adapter.UserCollectionAdapter;
import com.evvelia.kww.bpart.bean.AttentionBean;
import com.evvelia.kww.bpart.bean.BrowseFootBean;
import com.evvelia.kww.bpart.bean.FindAllListDataBean;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.UserDetailInfoBean;
import com.evvelia.kww.bpart.bean.WxBrowseFootBean;
import com.evvelia.kww.bpart.fragment.data.user.UserContract;
import com.evvelia.kww.bpart.fragment.data.user.UserPresenter;
import com.evvelia.kww.bpart.fragment.data.user.UserRepository;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.SpaceItemDecoration;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;

public class UserCollectionActivity extends BaseActivity implements UserContract.IUserView, UserCollectionAdapter.onItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.main_collect_list)
    RecyclerView mainCollectList;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private UserPresenter mPresenter;
    private UserCollectionAdapter adapter;

    /**
     * One-based page index sent with every request; it starts at 1 so the first load fetches the
     * first page.
     */
    private int page = 1;
    private int size = 10;

    private String token;
    private String userId;

    /**
     * List handed to UserCollectionAdapter in onCreate; getAllDataSuccess changes it in place with
     * clear and addAll, then calls notifyDataSetChanged.
     */
    private ArrayList<FindAllListDataBean.DataBean.FavouriteListBean> collectLists = new ArrayList<>();

    /**
     * Starts true, so the response to the request made in onCreate replaces the list; onLoadMore
     * sets it false and onRefresh sets it back to true.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_collection);
        ButterKnife.bind(this);

        mainTitle.setText("收藏车辆");
        mPresenter = new UserPresenter(UserRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);


        // The token and userId are read before the first request because getAllDataPresenter takes
        // both; a missing extra passes userId through as null.
        token = SharePreferenceUtils.getFromGlobaSP(this,"loginToken");
        userId = getIntent().getStringExtra("userId");

        // The second argument is 0 here, while the wish list screen passes 1 to the same presenter
        // call.
        mPresenter.getAllDataPresenter(token,0,userId,page,size);

        adapter = new UserCollectionAdapter(this,collectLists);

        mainCollectList.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        mainCollectList.setLayoutManager(layoutManager);

        mainCollectList.addItemDecoration(new SpaceItemDecoration(10));

        adapter.setOnItemClickListener(this);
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
        // A code of 0 counts as success; any other code shows the response message instead of
        // touching the list.
        if (findAllListDataBean.getCode() == 0){
            // On refresh the list is cleared first, so a null or empty payload leaves an empty
            // list rather than old rows.
            if (isRefresh){
                collectLists.clear();
                if (findAllListDataBean.getData() != null && findAllListDataBean.getData().getFavouriteList() != null && findAllListDataBean.getData().getFavouriteList().size() > 0){
                    collectLists.addAll(findAllListDataBean.getData().getFavouriteList());
                }
            }else {
                if (findAllListDataBean.getData() != null && findAllListDataBean.getData().getFavouriteList() != null && findAllListDataBean.getData().getFavouriteList().size() > 0){
                    collectLists.addAll(findAllListDataBean.getData().getFavouriteList());
                }else {
                    // An empty or missing page during load-more is taken as the end of the data,
                    // and the load-more footer is switched to its no-more-data state.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }else {
            // This undoes the increment from onLoadMore so a retry asks for the same page; for
            // example, a failed request for page 3 leaves page at 2, and the next load-more asks
            // for 3 again; page never drops below 1 here.
            if (!isRefresh && page > 1){
                page -= 1;
            }
            ToastUtils.show(findAllListDataBean.getMsg());
        }
        // The adapter is notified and both animations are finished in every branch, because the
        // caller does not say which gesture started the request.
        adapter.notifyDataSetChanged();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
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
        // A transport failure gets the same page rollback as an error code in getAllDataSuccess.
        if (!isRefresh && page > 1){
            page -= 1;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        ToastUtils.show(msg);
    }

    @Override
    public Context getContextObject() {
        return getApplicationContext();
    }

    @Override
    public void onItemClick(int pos, FindAllListDataBean.DataBean.FavouriteListBean favouriteListBean) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; getAllDataSuccess or fail rolls it back if the
        // request does not succeed.
        isRefresh = false;
        page += 1;
        mPresenter.getAllDataPresenter(token, 0, userId, page, size);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // Paging is reset so the response replaces the whole list instead of being appended.
        page = 1;
        mPresenter.getAllDataPresenter(token, 0, userId, page, size);
    }
}
