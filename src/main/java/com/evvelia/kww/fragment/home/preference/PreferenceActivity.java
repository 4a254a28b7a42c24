/*
 * Shows a paged car list in an XRecyclerView. Pages are fetched through PreferencePresenter, and
 * results come back through the IPreferenceView callbacks. onCreate reads the stored user id and
 * login token, connects the presenter to a PreferenceRepository, asks for page 0 with 10 items and
 * then sets up the list. Pull-to-refresh resets to page 0 and replaces the adapter's contents;
 * load-more asks for the next page after a one-second delay and appends it. The isRefresh flag is
 * set before each request and tells preferenceSuccess and preferenceFail which indicator to close
 * and whether to append or replace.
 */
package com.evvelia.kww.fragment.home.preference;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.PreferenceAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.PreferenceEntity;
import com.evvelia.kww.data.source.entity.SaveRecords;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.utils.SharePreferenceUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能描述：优选车活动页面
 */

public class PreferenceActivity extends BaseActivity implements PreferenceContract.IPreferenceView {


    /**
     * Filled in by ButterKnife.bind in onCreate; it is null until then, so initView must not run
     * earlier.
     */
    @BindView(R.id.home_preference_return)
    ImageView homePreferenceReturn;
    @BindView(R.id.home_preference_toolbar)
    Toolbar homePreferenceToolbar;
    @BindView(R.id.preference_recyclerView)
    XRecyclerView mRecyclerView;
    private String useriId;
    private String loginToken;
    private LinearLayoutManager linearLayoutManager;
    private PreferenceAdapter mPreferenceAdapter;
    private List<PreferenceEntity.DataBean.ProductListBean> productList;
    /**
     * Zero-based page index sent with every request. onLoadMore increments it, onRefresh resets it
     * to 0, and preferenceFail decrements it after a failed load-more.
     */
    private int page = 0;
    /**
     * Page size sent with every request; onRefresh sets it back to 10.
     */
    private int count = 10;
    private PreferencePresenter mPresenter;
    /**
     * onLoadMore sets this to true and onRefresh sets it to false. Its initial false makes the
     * first request from onCreate be handled like a refresh.
     */
    private boolean isRefresh;//区分上拉加载还是下拉刷新


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_home_preference);
        useriId = SharePreferenceUtils.getFromGlobaSP(PreferenceActivity.this, "userid");
        loginToken = SharePreferenceUtils.getFromGlobaSP(PreferenceActivity.this, "loginToken");
        // Must run before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        // The repository is the presenter's mode. attachView has to come before preference,
        // because the presenter's callbacks call the attached view.
        mPresenter = new PreferencePresenter(PreferenceRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        // First request: page 0 and 10 items, with isRefresh still false, so a non-null list
        // installs the adapter.
        mPresenter.preference(page, count);
        initView();
    }

    private void initView() {
        homePreferenceReturn.setOnClickListener(view -> {
            finish();
        });
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Marks the pending request as a page-0 reload, so its result replaces the list
                // instead of appending.
                isRefresh = false;
                // Load-more is switched off while the list is fetched again from page 0, and on
                // again when that page arrives.
                mRecyclerView.setLoadingMoreEnabled(false);
                page = 0;
                count = 10;
                mPresenter.preference(page, count);

            }

            @Override
            public void onLoadMore() {
                // The increment and the request run one second later on the Timer's thread. For
                // example, after the first page has loaded, page goes from 0 to 1 and page 1 is
                // requested with count 10.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        page = page + 1;
                        mPresenter.preference(page, count);

                    }
                }, 1000);
            }
        });
    }

    @Override
    public void preferenceSuccess(PreferenceEntity preferenceEntity) {
        // A result with no data or no product list changes nothing on screen and leaves the
        // indicators running.
        if (preferenceEntity != null) {
            PreferenceEntity.DataBean data = preferenceEntity.getData();
            if (preferenceEntity.getData() != null) {
                productList = preferenceEntity.getData().getProductList();
                if (productList != null) {

                    if (mPreferenceAdapter != null) {
                        // isRefresh true means the reply answers a load-more: an empty page
                        // triggers a toast, and a non-empty one is appended. False means a
                        // refresh, and the reply replaces the list.
                        if (isRefresh) {
                            // An empty page turns load-more off and turns it back on after 500 ms.
                            // page keeps its incremented value, so if page 3 came back empty, the
                            // next pull asks for page 4.
                            if (productList.size() < 1) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        mRecyclerView.setLoadingMoreEnabled(true);
                                    }
                                }, 500);

                                Toast.makeText(PreferenceActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                            } else {
                                mPreferenceAdapter.loadMore(productList);
                            }
                            // Closes the load-more footer whether or not the page had items.
                            mRecyclerView.loadMoreComplete();
                        } else {
                            // Replaces the contents and turns load-more back on after onRefresh
                            // switched it off.
                            mPreferenceAdapter.refresh(productList);
                            mRecyclerView.refreshComplete();
                            mRecyclerView.setLoadingMoreEnabled(true);
                        }
                    } else {
                        // The first non-null list installs the adapter and becomes its initial
                        // contents. It may come from a pull-to-refresh after the first request failed.
                        mPreferenceAdapter = new PreferenceAdapter(productList, this);
                        mRecyclerView.setAdapter(mPreferenceAdapter);
                        mRecyclerView.refreshComplete();
                        mRecyclerView.setLoadingMoreEnabled(true);
                    }

                    // Set again on every non-null list. The tapped car's id is passed as a string
                    // extra "carId", and this activity finishes once the detail screen has been
                    // started.
                    mPreferenceAdapter.setOnClickLisenter((position, carId) -> {
                        Intent intent = new Intent(PreferenceActivity.this, NewVersionCarDetailActivity.class);
                        intent.putExtra("carId", carId + "");
                        startActivity(intent);
                        this.finish();
                    });
                }
            }
        } else {
            Toast.makeText(this, preferenceEntity.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Errors leave the list as it is, end the indicator the request started and show the message.
     * A failed load-more gives its page back, so the next pull asks for it again; after a failed
     * refresh load-more stays off until a refresh brings page 0.
     */
    @Override
    public void preferenceFail(String msg) {
        if (isRefresh) {
            page = page - 1;
            mRecyclerView.loadMoreComplete();
        } else {
            mRecyclerView.refreshComplete();
        }
        Toast.makeText(PreferenceActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void saveRecordsSuccess(SaveRecords object) {

    }

    /**
     * Left empty; the presenter is held in mPresenter, which onCreate assigns directly.
     */
    @Override
    public void setPresenter(PreferenceContract.IPreferencePresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        // Returns the application context rather than the activity itself.
        return getApplicationContext();
    }
}
