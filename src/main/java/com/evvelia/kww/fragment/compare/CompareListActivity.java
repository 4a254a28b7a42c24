/*
 * Shows the stored list of cars picked for comparison and lets the user remove cars, add more up
 * to six, and compare the checked ones. The list lives in global shared preferences under
 * "compareCarList" and is parsed with Gson into CompareCarListBean. initView and onResume read it;
 * onPause, onDestroy and each delete write mDatas back through the bean's toString. A delete posts
 * RefreshCheckListBean, which makes every registered subscriber, this one included, rebuild from
 * storage. Starting a comparison needs a login token and at least two checked cars.
 */
package com.evvelia.kww.fragment.compare;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.SlideAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.event.RefreshCheckListBean;
import com.evvelia.kww.fragment.findcar.wishlist.BrandActivity;
import com.evvelia.kww.fragment.home.compare.CompareResultActivity;
import com.evvelia.kww.fragment.home.compare.bean.CompareCarListBean;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also receives item clicks and delete clicks from the SlideAdapter rows.
 */
public class CompareListActivity extends BaseActivity implements SlideAdapter.IonSlidingViewClickListener {
    @BindView(R.id.parentView)
    LinearLayout parentView;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.include_view)
    View includeView;
    @BindView(R.id.car_list)
    RecyclerView carList;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private String json = "{data:[{id:'0', name:'新加的', isChecked:true}, {id:'1', name:'新加的', isChecked:true}]}";
    private SlideAdapter mAdapter;
    /**
     * Holds the cars currently shown. initView may replace this reference with Gson's list, while
     * onResume refills it in place.
     */
    private List<CompareCarListBean.DataBean> mDatas = new ArrayList<>();
    private List<String> checkList = new ArrayList<>();
    /**
     * Re-read on every resume. When it is empty, the start button opens login instead of the
     * comparison.
     */
    private String loginToken;
    /**
     * Set only when onResume finds a non-empty stored list. Every save path is skipped while it is
     * null.
     */
    private CompareCarListBean compareCarListBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare_list);
        ButterKnife.bind(this);

        // Gives the root view a top margin equal to the status-bar height, which pushes the
        // content below the status bar.
        int statusBarHeight = Utils.getStatusBarHeight(CompareListActivity.this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        parentView.setLayoutParams(layoutParams);

        initView();
    }

    /**
     * Rebuilds the adapter, layout manager and header from storage, which is why the refresh event
     * calls it again.
     */
    private void initView() {
        mainTitle.setText("对比列表");

        mDatas.clear();
        String compareCarListStr = SharePreferenceUtils.getFromGlobalSp(CompareListActivity.this, "compareCarList", "");
        if (!TextUtils.isEmpty(compareCarListStr)) {
            // Gson's list becomes mDatas itself, and the list cleared above is dropped.
            mDatas = new Gson().fromJson(compareCarListStr, CompareCarListBean.class).getData();
            MyLog.e("list", "local----"+compareCarListStr);
        }

        // Receives the current mDatas reference, so it must be created after the stored list is
        // parsed.
        mAdapter = new SlideAdapter(this, mDatas);
        carList.setLayoutManager(new LinearLayoutManager(this));
        // 设置 Item 增加、移除动画
        carList.setAdapter(mAdapter);
        carList.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setDeleteBtnClickListener(this);
        // Shows the bottom bar with the start button only when at least one car is listed.
        if (mDatas.size() > 0) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        setHeader(carList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCheckList(RefreshCheckListBean refreshList) {
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check is needed because onResume runs on every return to the screen, and EventBus
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loginToken = SharePreferenceUtils.getFromGlobaSP(CompareListActivity.this, "loginToken");
        String compareCarListStr = SharePreferenceUtils.getFromGlobalSp(CompareListActivity.this, "compareCarList", "");
        if (!TextUtils.isEmpty(compareCarListStr)) {
            compareCarListBean = new Gson().fromJson(compareCarListStr, CompareCarListBean.class);
            // Refills the list in place instead of reassigning it, so it stays the same object
            // that initView handed to the adapter.
            mDatas.clear();
            mDatas.addAll(compareCarListBean.getData());
            if (mDatas.size() > 0) {
                llBottom.setVisibility(View.VISIBLE);
            } else {
                llBottom.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加 HeaderView
     *
     * @param view
     */
    private void setHeader(RecyclerView view) {
        View header = LayoutInflater.from(this).inflate(R.layout.header, view, false);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enforces a six-car limit. With 5 cars the check passes and brand selection opens
                // with flag 1; with 6 cars only a toast appears.
                if (mDatas.size() < 6) {
                    startActivity(new Intent(CompareListActivity.this, BrandActivity.class).putExtra("flag", 1));
                } else {
                    ToastUtils.show("最多添加6辆车");
                }
            }
        });
        mAdapter.setHeaderView(header);
    }

    @OnClick({R.id.ll_back, R.id.btn_start_compare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_start_compare:
                // A missing token sends the user to one-key login, and nothing is compared.
                if (TextUtils.isEmpty(loginToken)) {
                    OneKeyLoginUtils.oneKeyLogin(CompareListActivity.this, false, 0);
                } else {
                    checkList.clear();
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).isChecked()) {
                            checkList.add(mDatas.get(i).getId());
                        }
                    }
                    // If fewer than two cars are checked, only a toast is shown.
                    if (checkList.size() < 2) {
                        ToastUtils.show("至少选择两辆车");
                    } else {
                        // Sends the ids as the list's text form with the brackets removed, so
                        // checked ids "12" and "34" become "12, 34".
                        startActivity(new Intent(CompareListActivity.this, CompareResultActivity.class)
                                .putExtra("ids", checkList.toString().replace("[", "").replace("]", "")));
                    }
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves on every pause. The stored text is the bean's toString, which initView and
        // onResume parse back with Gson, so the two formats must match.
        if (compareCarListBean != null) {
            compareCarListBean.setData(mDatas);
            SharePreferenceUtils.saveToGlobalSp(CompareListActivity.this, "compareCarList", compareCarListBean.toString());
        }
    }

    @Override
    public void onItemClick(View view, int position, String carId) {
        startActivity(new Intent(CompareListActivity.this, NewVersionCarDetailActivity.class)
                .putExtra("carId", carId));
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        // Removes the row through the adapter before mDatas is counted and saved.
        mAdapter.removeData(position);
        if (compareCarListBean != null) {
            compareCarListBean.setData(mDatas);
            if (mDatas.size() > 0) {
                llBottom.setVisibility(View.VISIBLE);
            } else {
                llBottom.setVisibility(View.GONE);
            }
            SharePreferenceUtils.saveToGlobalSp(CompareListActivity.this, "compareCarList", compareCarListBean.toString());
            // Every subscriber registered now, this screen included, rebuilds from the storage
            // just written.
            EventBus.getDefault().postSticky(new RefreshCheckListBean());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters and then saves one last time. The save is skipped if no stored list was ever
        // loaded.
        EventBus.getDefault().unregister(this);
        if (compareCarListBean != null) {
            compareCarListBean.setData(mDatas);
            SharePreferenceUtils.saveToGlobalSp(CompareListActivity.this, "compareCarList", compareCarListBean.toString());
        }
    }
}
