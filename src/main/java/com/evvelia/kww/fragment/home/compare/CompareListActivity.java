/*
 * Shows the user's saved list of cars to compare, lets them add, delete and tick cars, and starts
 * a comparison of the ticked ones. The list is stored as JSON under the global preference key
 * compareCarList. onCreate and onResume read it into mDatas, the list handed to SlideAdapter, and
 * onPause, onDestroy and the delete callback write it back. The header row opens BrandActivity to
 * add a car, and the start button sends the ticked ids to CompareResultActivity. The bottom bar is
 * shown only while at least one car is listed.
 */
package com.evvelia.kww.fragment.home.compare;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.evvelia.kww.fragment.home.compare.bean.CompareCarListBean;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.SlideRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CompareListActivity extends BaseActivity implements SlideAdapter.IonSlidingViewClickListener {
    @BindView(R.id.car_list)
    SlideRecyclerView carList;
    private String json = "{data:[{id:'0', name:'新加的', isChecked:true}, {id:'1', name:'新加的', isChecked:true}]}";

    private SlideAdapter mAdapter;
    /**
     * After onCreate this list is only refilled in place with clear and addAll, never reassigned,
     * so the reference given to SlideAdapter stays the one that is saved back.
     */
    private List<CompareCarListBean.DataBean> mDatas = new ArrayList<>();
    /**
     * Set only in onResume when stored data exists. While it stays null, onPause, onDestroy and
     * deletes write nothing back to preferences.
     */
    private CompareCarListBean compareCarListBean;

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Ids of ticked cars, rebuilt from scratch on each start-compare tap.
     */
    private List<String> checkList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_compare_list);
        ButterKnife.bind(this);
        mainTitle.setText("对比列表");
        mDatas.clear();

        // An empty string is the default when nothing is stored, so the Gson parse runs only on
        // stored data.
        String localData = SharePreferenceUtils.getFromGlobalSp(this, "compareCarList", "");
        if (!TextUtils.isEmpty(localData)) {
            // The list is replaced before the adapter is created, so SlideAdapter receives the
            // parsed list. With no stored data it gets the empty list from the field initializer.
            mDatas = new Gson().fromJson(localData, CompareCarListBean.class).getData();
            MyLog.e("list","local----"+localData);
        }

        mAdapter = new SlideAdapter(this, mDatas);
        carList.setLayoutManager(new LinearLayoutManager(this));
        carList.setAdapter(mAdapter);
        carList.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setDeleteBtnClickListener(this);
        if (mDatas.size() > 0) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }

        // Must come after mAdapter is created, since setHeader hands the header view to mAdapter.
        setHeader(carList); //添加头布局

    }


    @Override
    public void onResume() {
        super.onResume();
        String localData = SharePreferenceUtils.getFromGlobalSp(this, "compareCarList", "");
        if (!TextUtils.isEmpty(localData)) {
            // The list is re-read on every resume, including the first one right after onCreate,
            // so it reflects what is stored under compareCarList at that moment.
            compareCarListBean = new Gson().fromJson(localData, CompareCarListBean.class);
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
     * 头部 添加按钮
     */
    private void setHeader(RecyclerView view) {
        View header = LayoutInflater.from(this).inflate(R.layout.header, view, false);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the list at six cars. With 5 listed, the tap opens BrandActivity with flag
                // 2; with 6, it only shows a toast.
                if(mDatas.size()<6){
                    startActivity(new Intent(CompareListActivity.this, BrandActivity.class).putExtra("flag", 2));
                }else{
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
                // Cleared first so repeated taps do not pile up ids from earlier taps.
                checkList.clear();
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).isChecked()) {
                        checkList.add(mDatas.get(i).getId());
                    }
                }
                // With fewer than two ticked cars, a toast is shown and nothing starts.
                if (checkList.size() < 2) {
                    ToastUtils.show("至少选择两辆车");
                    return;
                }
                // The ids extra is the list's toString form with the brackets removed. Ticked ids
                // 3 and 7 give "[3, 7]" and so "3, 7", keeping a space after each comma.
                startActivity(new Intent(this, CompareResultActivity.class).putExtra("ids",
                        checkList.toString().replace("[", "").replace("]", "")));
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes mDatas back through the bean loaded in onResume; nothing is saved if no data was
        // ever loaded.
        if (compareCarListBean != null) {
            compareCarListBean.setData(mDatas);
            SharePreferenceUtils.saveToGlobalSp(this, "compareCarList", compareCarListBean.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the onPause save, so the last state is stored again when the activity is
        // destroyed.
        if (compareCarListBean != null) {
            compareCarListBean.setData(mDatas);
            SharePreferenceUtils.saveToGlobalSp(this, "compareCarList", compareCarListBean.toString());
        }
    }

    @Override
    public void onItemClick(View view, int position, String data) {
        ToastUtils.show("click " + position);
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        // The adapter removes the row at position. The bottom bar and the stored list are updated
        // only when a bean was loaded.
        mAdapter.removeData(position);
        if (compareCarListBean != null) {
            compareCarListBean.setData(mDatas);
            if (mDatas.size() > 0) {
                llBottom.setVisibility(View.VISIBLE);
            } else {
                llBottom.setVisibility(View.GONE);
            }
            SharePreferenceUtils.saveToGlobalSp(this, "compareCarList", compareCarListBean.toString());
            // Sticky, so EventBus keeps the latest one and also delivers it to subscribers that
            // register later.
            EventBus.getDefault().postSticky(new RefreshCheckListBean());
        }
    }
}
