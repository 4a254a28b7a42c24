/*
 * Fragment that shows the stored comparison list from global shared preferences under
 * "compareCarList". It lets the user delete cars, add more up to six through the header, and
 * compare at least two checked cars once logged in. Views are bound in onCreateView, filled by
 * initView, and unbound in onDestroyView. onResume reloads the list and registers for
 * RefreshCheckListBean, which deletes post so that every registered list rebuilds. onPause, each
 * delete and onDestroyView save mDatas back through the bean's toString.
 */
package com.evvelia.kww.fragment.compare;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.SlideAdapter;
import com.evvelia.kww.base.BaseFragment;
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

public class CompareListFragment extends BaseFragment implements SlideAdapter.IonSlidingViewClickListener {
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
    private List<CompareCarListBean.DataBean> mDatas = new ArrayList<>();
    private List<String> checkList = new ArrayList<>();
    private String loginToken;
    private CompareCarListBean compareCarListBean;
    /**
     * Returned by ButterKnife.bind. onDestroyView uses it to clear the view fields.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_compare_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs right after binding because it needs the bound views. The status-bar margin is
        // applied later, in onViewCreated.
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the root a top margin equal to the status-bar height, which keeps the content
        // below the status bar.
        int statusBarHeight = Utils.getStatusBarHeight(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        parentView.setLayoutParams(layoutParams);
    }

    private void initView() {
        // Hides the back row, and onViewClicked has no case for it either.
        llBack.setVisibility(View.GONE);
        mainTitle.setText("对比列表");

        mDatas.clear();
        String compareCarListStr = SharePreferenceUtils.getFromGlobalSp(getContext(), "compareCarList", "");
        if (!TextUtils.isEmpty(compareCarListStr)) {
            // Gson's list becomes mDatas itself, and the list cleared above is dropped.
            mDatas = new Gson().fromJson(compareCarListStr, CompareCarListBean.class).getData();
            MyLog.e("list", "local----"+compareCarListStr);
        }

        // Receives the current mDatas reference, so it must be created after parsing.
        mAdapter = new SlideAdapter(getContext(), mDatas);
        carList.setLayoutManager(new LinearLayoutManager(getContext()));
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
        // The check is needed because onResume runs on every return, and EventBus rejects a
        // duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loginToken = SharePreferenceUtils.getFromGlobaSP(getContext(), "loginToken");
        String compareCarListStr = SharePreferenceUtils.getFromGlobalSp(getContext(), "compareCarList", "");
        if (!TextUtils.isEmpty(compareCarListStr)) {
            // This is the only place the bean is set. While it is null, the pause, delete and
            // destroy paths save nothing.
            compareCarListBean = new Gson().fromJson(compareCarListStr, CompareCarListBean.class);
            // Refills the list in place, so it stays the object that initView handed to the
            // adapter.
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
        View header = LayoutInflater.from(getContext()).inflate(R.layout.header, view, false);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enforces a six-car limit. With 5 cars brand selection opens with flag 1; with 6
                // cars only a toast appears.
                if (mDatas.size() < 6) {
                    startActivity(new Intent(getContext(), BrandActivity.class).putExtra("flag", 1));
                } else {
                    ToastUtils.show("最多添加6辆车");
                }
            }
        });
        mAdapter.setHeaderView(header);
    }

    @OnClick({R.id.ll_back, R.id.btn_start_compare})
    public void onViewClicked(View view) {
        // Handles only the start button, so a click on the back row does nothing.
        switch (view.getId()) {
            case R.id.btn_start_compare:
                // Without a token, opens one-key login instead of comparing.
                if (TextUtils.isEmpty(loginToken)) {
                    OneKeyLoginUtils.oneKeyLogin(getContext(), false, 0);
                } else {
                    checkList.clear();
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).isChecked()) {
                            checkList.add(mDatas.get(i).getId());
                        }
                    }
                    // Requires at least two checked cars; otherwise only a toast is shown.
                    if (checkList.size() < 2) {
                        ToastUtils.show("至少选择两辆车");
                    } else {
                        // Sends the ids with the brackets removed, so checked ids "12" and "34"
                        // become "12, 34".
                        startActivity(new Intent(getContext(), CompareResultActivity.class)
                                .putExtra("ids", checkList.toString().replace("[", "").replace("]", "")));
                    }
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves on every pause. The stored text must stay parseable by the Gson reads in initView
        // and onResume.
        if (compareCarListBean != null) {
            compareCarListBean.setData(mDatas);
            SharePreferenceUtils.saveToGlobalSp(getContext(), "compareCarList", compareCarListBean.toString());
        }
    }

    @Override
    public void onItemClick(View view, int position, String carId) {
        startActivity(new Intent(getContext(), NewVersionCarDetailActivity.class)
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
            SharePreferenceUtils.saveToGlobalSp(getContext(), "compareCarList", compareCarListBean.toString());
            // Every subscriber registered now, this fragment included, rebuilds from the storage
            // just written.
            EventBus.getDefault().postSticky(new RefreshCheckListBean());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views before the final save, which is safe to do first because the save uses
        // only mDatas and the context.
        unbinder.unbind();
        // Unregisters when the view goes away, matching the registration made in onResume.
        EventBus.getDefault().unregister(this);
        if (compareCarListBean != null) {
            compareCarListBean.setData(mDatas);
            SharePreferenceUtils.saveToGlobalSp(getContext(), "compareCarList", compareCarListBean.toString());
        }
    }


}
