/*
 * Shows the users matching a keyword passed in the launching intent and opens a detail screen for
 * the tapped entry. onCreate binds the views, creates a DataStatisticsPresenter with this activity
 * as its view, and sends one search request. searchWxUserSuccess appends the returned users to the
 * list the adapter is built on and refreshes it. Refresh and load-more are switched off, so that
 * single request is the only load.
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
import com.evvelia.kww.bpart.adapter.WechatListAdapter;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.HomeDataBean;
import com.evvelia.kww.bpart.fragment.data.DataStatisticsContract;
import com.evvelia.kww.bpart.fragment.data.DataStatisticsPresenter;
import com.evvelia.kww.bpart.fragment.data.DataStatisticsRepository;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class WechatListActivity extends BaseActivity implements DataStatisticsContract.IDataStatisticsView, OnRefreshLoadMoreListener {


    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.lv_app_friend)
    ListView lvAppFriend;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private String token;
    private DataStatisticsPresenter mPresenter;
    private WechatListAdapter adapter;
    /**
     * The adapter is constructed over this same list object, so appending here and notifying the
     * adapter is how rows appear, and click positions index straight into it.
     */
    private ArrayList<FindSaleUserBean.DataBean.UserListBean> list = new ArrayList<>();
    private int page = 1;
    private int size = 10;
    private String keyWord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_friend);
        ButterKnife.bind(this);

        // The listener is registered even though both gestures are disabled below, and its two
        // callbacks are empty.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        //不允许加载更多
        smartRefreshLayout.setEnableLoadMore(false);
        //不允许刷新
        smartRefreshLayout.setEnableRefresh(false);

        // The presenter is attached before the search starts because its reply is delivered only
        // to an attached view.
        mPresenter = new DataStatisticsPresenter(DataStatisticsRepository.getInstance(this));
        mPresenter.attachView(this);
        // This calls the empty override at the bottom of the class, so nothing is stored by it.
        setPresenter(mPresenter);

        // Falls back to an empty string when no login token is saved, and that value is still
        // sent.
        token = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        // Null if the launching intent carries no keyWord extra; it is passed to the search as it
        // is.
        keyWord = getIntent().getStringExtra("keyWord");
        mainTitle.setText("微信好友");
        // Asks for page 1 with a page size of 100 as literals, not from the page and size fields.
        mPresenter.searchWxUserPresenter(token, keyWord, 1, 100);
        adapter = new WechatListAdapter(this, list);
        lvAppFriend.setAdapter(adapter);
        lvAppFriend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(WechatListActivity.this, UserInfoActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("flag", 1);
                // The tapped row is sent as the userBean extra, with type 0 and flag 1 alongside
                // it.
                intent.putExtra("userBean", (Serializable) list.get(i));
                startActivity(intent);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
    }

    @Override
    public void searchWxUserSuccess(FindSaleUserBean data) {
        // A code of 0 is treated as success; any other code shows the server's message as a toast
        // and leaves the list untouched.
        if (data.getCode() == 0) {
            if (data.getData() != null && data.getData().getUserList() != null) {
                // A missing or empty user list changes nothing, so the list and empty view keep
                // the visibility the layout gives them.
                if (data.getData().getUserList().size() > 0) {
                    lvAppFriend.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    // Adds to the existing rows rather than replacing them, which fills the list
                    // once given the single request.
                    list.addAll(data.getData().getUserList());
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            ToastUtils.show(data.getMsg());
        }
    }

    @Override
    public void getDataSuccess(HomeDataBean data) {

    }

    @Override
    public void getDataFail(String err) {

    }


    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void setPresenter(DataStatisticsContract.IDataStatisticsPresenter presenter) {

    }
}
