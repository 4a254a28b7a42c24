/*
 * Shows owner reviews for one car model: a score header, a ranking sub-list and a paged review
 * list. onCreate builds the presenter over the shared repository, wires both RecyclerViews and,
 * when online, sends the first request. Every later request comes from pull-to-refresh, load-more,
 * the reload button or a vehicle chosen in AllVehicleActivity. Each request sends modelId,
 * vehicleId, page and size, and the answer returns through getKouBeiListSuccess or fail, which
 * read isRefresh to choose between replacing and appending rows. The adapters hold the same lists
 * this class changes, so each change is followed by notifyDataSetChanged.
 */
package com.evvelia.kww.fragment.koubei.koubeilist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.util.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.KouBeiListEntity;
import com.evvelia.kww.fragment.koubei.adapter.KouBeiListAdapter;
import com.evvelia.kww.fragment.koubei.adapter.KouBeiSortAdapter;
import com.evvelia.kww.fragment.koubei.detail.KouBeiDetailsActivity;
import com.evvelia.kww.fragment.koubei.publish.PublishKouBeiActivity;
import com.evvelia.kww.fragment.vehicle.AllVehicleActivity;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.LinearDividerDecoration;

import java.util.ArrayList;

/**
 * Acts as the presenter's view, the click target for review rows and the listener for both refresh
 * gestures of refreshLayout.
 */
public class KouBeiListActivity extends BaseActivity implements KouBeiListContract.IKouBeiListView,
        KouBeiListAdapter.OnItemClickListener, OnRefreshLoadMoreListener {


    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_model_score)
    TextView tvModelScore;
    @BindView(R.id.tv_model_name)
    TextView tvModelName;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.rv_hot_model_koubei_sort)
    RecyclerView rvHotModelKoubeiSort;
    @BindView(R.id.rv_koubei_list)
    RecyclerView rvKoubeiList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tips_view)
    TextView tipsView;
    /**
     * Bound to the btn_all_vehicle view, so the same view is the vehicle-picker button and the
     * label that shows the chosen vehicle name.
     */
    @BindView(R.id.btn_all_vehicle)
    TextView tvVehicleName;
    /**
     * Stays null until a vehicle comes back from the picker, and is sent as it is with every
     * request.
     */
    private String vehicleId;
    /**
     * Shown on failure, on a nonzero response code or when offline; hidden again before each
     * retry.
     */
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;

    /**
     * 判断刷新或者加载
     * true 刷新
     * false 加载
     */
    private boolean isRefresh = true;

    private KouBeiSortAdapter mSortAdapter;
    private KouBeiListAdapter mListAdapter;
    private KouBeiListPresenter mPresenter;
    /**
     * 请求页码
     */
    private int page = 1;

    /**
     * 请求数量
     */
    private int size = 10;
    /**
     * Shared with mSortAdapter; rebuilt from every successful response that carries a score block.
     */
    private ArrayList<KouBeiListEntity.DataBean.KoubeiScoreBean.TopScoreListBean> mTopScoreList = new ArrayList<>();
    /**
     * Shared with mListAdapter; replaced on refresh and appended to on load-more.
     */
    private ArrayList<KouBeiListEntity.DataBean.KoubeilistBean> mKouBeiList = new ArrayList<>();
    /**
     * Filled from the score block of a response; the vehicle picker opens only once both names are
     * non-empty.
     */
    private String brandName;
    private String modelName;
    /**
     * Re-read from global preferences on each write-review tap; an empty value means no login
     * token is stored.
     */
    private String loginId;
    //传递过来的车型id
    private String modelId = "eba29da6-02f3-41e6-83fb-2692bbab353f";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_koubei_list);
        ButterKnife.bind(this);
        mainTitle.setText("车主口碑");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The repository is one instance for the whole process; attachView must run before any
        // request so that callbacks reach this activity.
        mPresenter = new KouBeiListPresenter(KouBeiListRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and the value is sent as it is
        // with every request.
        modelId = intent.getStringExtra("modelId");
        // Each adapter is given the field list itself, so clearing or adding to that list and then
        // calling notifyDataSetChanged is how its rows change.
        mSortAdapter = new KouBeiSortAdapter(this, mTopScoreList);
        rvHotModelKoubeiSort.setAdapter(mSortAdapter);
        rvHotModelKoubeiSort.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new KouBeiListAdapter(this, mKouBeiList);
        rvKoubeiList.setAdapter(mListAdapter);
        rvKoubeiList.setLayoutManager(new LinearLayoutManager(this));
        rvKoubeiList.addItemDecoration(new LinearDividerDecoration
                (LinearLayoutManager.VERTICAL,
                        DensityUtil.dip2px(this, 1)));
        rvKoubeiList.setNestedScrollingEnabled(false);
        mListAdapter.setOnKouBeiItemClickListener(this);
        // When offline at start no request is sent; only the toast and the error page appear, and
        // the reload button can try again.
        if (NetUtil.isNetConnected(this)) {
            networtErrorLayout.setVisibility(View.GONE);
            // The loading page is taken down again in both getKouBeiListSuccess and fail.
            showLoadingPage(1);
            mPresenter.getKouBeiListPresenter(modelId, vehicleId, page, size);
        } else {
            ToastUtils.show("似乎已断开与互联网的连接。");
            networtErrorLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void setPresenter(KouBeiListContract.IKouBeiListPresenter presenter) {

    }

    @Override
    public void getKouBeiListSuccess(KouBeiListEntity data) {
        removeLoadingPage();
        // Code 0 is the only value treated as success; any other code stops both refresh
        // indicators and shows the error page.
        if (data.getCode() == 0) {
            networtErrorLayout.setVisibility(View.GONE);
            if (data.getData() != null) {
                if (data.getData().getKoubeiScore() != null) {
                    if (data.getData().getKoubeiScore().getScoreVo() != null) {
                        // Appends the score unit to the value, so a score of 4.5 shows as "4.5分".
                        tvModelScore.setText(data.getData().getKoubeiScore().getScoreVo() + "分");
                    }
                    tvModelName.setText(data.getData().getKoubeiScore().getBrandName() + " " + data.getData().getKoubeiScore().getModelName());
                    // Glide gets the application context, so this check is what keeps a load from
                    // starting into an activity that is closing.
                    if(!isFinishing()){
                        Glide.with(getApplicationContext()).load(data.getData().getKoubeiScore().getModelImgUrl()).into(ivCar);
                    }
                    // The ranking is rebuilt on every response with score data, load-more
                    // responses included.
                    mTopScoreList.clear();
                    mTopScoreList.addAll(data.getData().getKoubeiScore().getTopScoreList());
                    mSortAdapter.notifyDataSetChanged();
                    brandName = data.getData().getKoubeiScore().getBrandName();
                    modelName = data.getData().getKoubeiScore().getModelName();
                }
            }
            // Refresh mode replaces the rows; load-more mode appends.
            if (isRefresh) {
                if (data.getData() != null && data.getData().getKoubeilist() != null) {
                    if (data.getData().getKoubeilist().size() > 0) {
                        mKouBeiList.clear();
                        mKouBeiList.addAll(data.getData().getKoubeilist());
                        mListAdapter.notifyDataSetChanged();
                        tipsView.setVisibility(View.GONE);
                        rvKoubeiList.setVisibility(View.VISIBLE);
                    } else {
                        tipsView.setVisibility(View.VISIBLE);
                        rvKoubeiList.setVisibility(View.GONE);
                    }
                } else {
                    tipsView.setVisibility(View.VISIBLE);
                    rvKoubeiList.setVisibility(View.GONE);
                }
            } else {
                // Adds the page's rows after the existing ones; an empty page adds nothing and
                // leaves the list as it was.
                if (data.getData() != null && data.getData().getKoubeilist() != null) {
                    mKouBeiList.addAll(data.getData().getKoubeilist());
                    mListAdapter.notifyDataSetChanged();
                }
            }
            // The same callback serves refresh and load-more, so both indicators are finished.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            networtErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fail(String errorMsg) {
        removeLoadingPage();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        networtErrorLayout.setVisibility(View.VISIBLE);
        // The toast appears only when offline; other errors show just the error page, and errorMsg
        // is never displayed.
        if (!NetUtil.isNetConnected(this))
            ToastUtils.show("似乎已断开与互联网的连接。");
    }


    /**
     * One handler for four views, dispatched on the view id.
     */
    @OnClick({R.id.ll_back, R.id.btn_all_vehicle, R.id.btn_write_koubei,R.id.network_error_page_reload_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_all_vehicle: //选择车型
                if (!TextUtils.isEmpty(brandName) && !TextUtils.isEmpty(modelName))
                    startActivityForResult(new Intent(this, AllVehicleActivity.class).putExtra("brandName", brandName).putExtra("modelName", modelName), 1002);
                break;
            case R.id.btn_write_koubei:  //写口碑
                loginId = SharePreferenceUtils.getFromGlobalSp(KouBeiListActivity.this, "loginToken", "");
                // With a stored token the publish screen opens; otherwise the one-key login flow
                // starts instead.
                if (!TextUtils.isEmpty(loginId))
                    startActivity(new Intent(KouBeiListActivity.this, PublishKouBeiActivity.class));
                else
                    OneKeyLoginUtils.oneKeyLogin(KouBeiListActivity.this, false,0);
                break;
            case R.id.network_error_page_reload_btn:
                //重新加载网络
                if (NetUtil.isNetConnected(this)) {
                    networtErrorLayout.setVisibility(View.GONE);
                    showLoadingPage(1);
                    // Retries with the current page and isRefresh. After a failed load-more, page
                    // has already moved on, so that page is requested again in append mode.
                    mPresenter.getKouBeiListPresenter(modelId, vehicleId, page, size);
                } else {
                    ToastUtils.show("似乎已断开与互联网的连接。");
                    networtErrorLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onKouBeiItemClick(String koubeiId, int status) {
        // status is not used; only the review id goes to the details screen.
        startActivity(new Intent(this, KouBeiDetailsActivity.class).putExtra("id", koubeiId));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the vehicle filter and the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    vehicleId = data.getStringExtra("vehicleId");
                    String vehicleName = data.getStringExtra("vehicleName");
                    // A null or empty name falls back to the all-versions label.
                    if (!TextUtils.isEmpty(vehicleName))
                        tvVehicleName.setText(vehicleName);
                    else
                        tvVehicleName.setText("全部车款");
                    // A new vehicle restarts paging at page 1 in replace mode; no loading page is
                    // shown for this request.
                    page = 1;
                    isRefresh = true;
                    mPresenter.getKouBeiListPresenter(modelId, vehicleId, page, size);
                    break;
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Example: after the first page, page goes from 1 to 2 and the answer is appended; a
        // second load-more asks for page 3.
        isRefresh = false;
        page = page + 1;
        mPresenter.getKouBeiListPresenter(modelId, vehicleId, page, size);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resets to page 1 in replace mode, so the next success clears mKouBeiList before filling
        // it.
        isRefresh = true;
        page = 1;
        mPresenter.getKouBeiListPresenter(modelId, vehicleId, page, size);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
