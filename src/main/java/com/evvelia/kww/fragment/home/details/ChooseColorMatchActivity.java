/*
 * Lets the user pick one exterior and one interior colour for the vehicle id passed in the
 * launching Intent, then hands the choice back to the caller. initView checks connectivity and
 * calls getCarColorDetail. setData flattens the response into colorList, and the adapter and the
 * item decoration read that same list instance, so the screen updates by changing the list and
 * calling notifyDataSetChanged. ColorMatchAdapter forwards header taps to onItemClick and swatch
 * taps to onChildItemClick, which keep at most one expanded group and one selected swatch per
 * colour type. On confirm the list is scanned for selections; on success a sticky
 * RefreshCarColorEntity is posted and an OK result carrying the same values is set before
 * finishing.
 */
package com.evvelia.kww.fragment.home.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.CarColorItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseColorMatchActivity extends BaseActivity implements ColorMatchAdapter.OnItemClickListener {
    @BindView(R.id.activity_choose_color_match_layout_rv)
    RecyclerView colorRecyclerView;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networkErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadNetworkBtn;
    /**
     * Shared by reference with colorAdapter and colorItemDecoration; setData clears and refills it
     * in place instead of reassigning it, so both keep seeing the current data.
     */
    private List<MatchingColorEntity.DataBean.BigColorBean> colorList = new ArrayList<>();
    private ColorMatchAdapter colorAdapter;
    private CarColorItemDecoration colorItemDecoration;
    /**
     * Kept so onDestroy can dispose the colour request if it is still running.
     */
    private Disposable colorDisposable;
    // 车型id
    private String vehicleId;
    /**
     * Scratch flags rebuilt from colorList on every confirm tap: hasX means a group of that type
     * with at least one swatch exists, and isSelectedX means one of those swatches is selected.
     */
    private boolean hasOutColor = false;
    private boolean hasInColor = false;
    private boolean isSelectedOut = false;
    private boolean isSelectedIn = false;

    // 确定后选中的外观颜色和id
    private String outColorId, outColor;

    /**
     * Interior name and id found on confirm; they stay empty strings when no selected interior
     * swatch exists.
     */
    private String inColor, inColorId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_color_match_layout);
        // 获得车型id
        vehicleId = getIntent().getStringExtra("vehicleId");
        // Must run before initView, which uses the bound views; binding also wires the back,
        // confirm and reload clicks to onViewClicked.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The adapter and the decoration are built on the still-empty colorList, and rows appear only
     * once setData fills it. When offline, the error page with its reload button is shown and no
     * request is made.
     */
    private void initView() {
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        colorAdapter = new ColorMatchAdapter(this, colorList);
        colorItemDecoration = new CarColorItemDecoration(this, colorList);
        colorRecyclerView.addItemDecoration(colorItemDecoration);
        colorRecyclerView.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
        if (NetUtil.isNetConnected(this)) {
            networkErrorLayout.setVisibility(View.GONE);
            showLoadingPage(1);
            getCarColorDetail();
        } else {
            networkErrorLayout.setVisibility(View.VISIBLE);
            Toast.makeText(this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.back, R.id.confirm, R.id.network_error_page_reload_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                // Every result and flag is reset first, so values from an earlier confirm tap
                // cannot carry into this one.
                outColor = "";
                inColor = "";
                inColorId = "";
                outColorId = "";
                isSelectedOut = false;
                isSelectedIn = false;
                hasOutColor = false;
                hasInColor = false;
                // Every swatch of every group is visited. onChildItemClick keeps at most one
                // selected swatch per type, so the selected one found sets the id and name. For
                // example, if swatch 2 of the second exterior group is selected, outColorId
                // becomes that swatch's id. Groups whose type name matches neither label are
                // skipped.
                for (int i = 0; i < colorList.size(); i++) {
                    if (colorList.get(i).getSmallColorList() != null && colorList.get(i).getSmallColorList().size() > 0) {
                        for (MatchingColorEntity.DataBean.BigColorBean.SmallColorBean smallColorBean : colorList.get(i).getSmallColorList()) {
                            if (colorList.get(i).getTypeName().equals("外观颜色")) {
                                hasOutColor = true;
                                // 说明有选中的外观颜色
                                if (smallColorBean.isSelected()) {
                                    isSelectedOut = true;
                                    outColorId = smallColorBean.getId();
                                    outColor = smallColorBean.getName();
                                }
                            } else if (colorList.get(i).getTypeName().equals("内饰颜色")) {
                                hasInColor = true;
                                if (smallColorBean.isSelected()) {
                                    isSelectedIn = true;
                                    inColorId = smallColorBean.getId();
                                    inColor = smallColorBean.getName();
                                }
                            }
                        }
                    }
                }
                // 既有外观又有内饰颜色
                if (hasOutColor && hasInColor) {
                    if (isSelectedOut && isSelectedIn) {
                        // A sticky post reaches a subscriber that registers later; the same values
                        // also go back through setResult.
                        EventBus.getDefault().postSticky(new RefreshCarColorEntity(outColorId, outColor, inColorId, inColor));
                        Intent intent = new Intent();
                        intent.putExtra("outColorId", outColorId);
                        intent.putExtra("inColorId", inColorId);
                        intent.putExtra("outColor", outColor);
                        intent.putExtra("inColor", inColor);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (isSelectedOut) {
                        ToastUtils.show("请选择内饰颜色后再确定");
                    } else if (isSelectedIn) {
                        ToastUtils.show("请选择外观颜色后再确定");
                    } else {
                        ToastUtils.show("请选择外观和内饰颜色后再确定");
                    }

                } else if (hasOutColor) {   // 只有外观颜色
                    if (isSelectedOut) {
                        EventBus.getDefault().postSticky(new RefreshCarColorEntity(outColorId, outColor, null, null));
                        Intent intent = new Intent();
                        intent.putExtra("outColorId", outColorId);
                        intent.putExtra("outColor", outColor);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils.show("请选择外观颜色后再确定");
                    }
                } else if (hasInColor) {    // 只有内饰颜色
                    if (isSelectedIn) {
                        EventBus.getDefault().postSticky(new RefreshCarColorEntity(null, null, inColorId, inColor));
                        Intent intent = new Intent();
                        intent.putExtra("inColorId", inColorId);
                        intent.putExtra("inColor", inColor);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils.show("请选择内饰颜色后再确定");
                    }
                } else {    // 都没有
                    ToastUtils.show("暂无外观内饰颜色");
                }
                break;
            // Repeats the connectivity check and request from initView.
            case R.id.network_error_page_reload_btn:
                if (NetUtil.isNetConnected(this)) {
                    networkErrorLayout.setVisibility(View.GONE);
                    showLoadingPage(1);
                    getCarColorDetail();
                } else {
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The request runs on the io scheduler and results arrive on the main thread, so setData and
     * the adapter refresh run on the UI thread. A code of 0 counts as success; any other code
     * shows the server's message. Both onError and onComplete remove the loading page, and onError
     * tells the user nothing else.
     */
    private void getCarColorDetail() {
        showLoadingPage(1);
        HttpUtlis.getService()
                .findColorByVehicleId(vehicleId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MatchingColorEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so onDestroy can cancel delivery.
                        colorDisposable = d;
                        System.out.println("开始请求");
                    }

                    @Override
                    public void onNext(MatchingColorEntity matchingColorBean) {
                        if (matchingColorBean.getCode() == 0) {
                            setData(matchingColorBean);
                        } else {
                            ToastUtils.show(matchingColorBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("失败");
                        removeLoadingPage();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("请求结束");
                        removeLoadingPage();
                    }
                });
    }

    /**
     * Each DataBean is one colour type holding BigColorBean groups. Each group is stamped with its
     * parent's type name, which the selection and confirm logic use to tell exterior from
     * interior, and is then appended. Example: data of exterior with two groups followed by
     * interior with one gives three entries in that order. Null or empty data leaves the old
     * contents in place, but the adapter is still notified.
     */
    private void setData(MatchingColorEntity matchingColorBean) {
        if (matchingColorBean.getData() != null && matchingColorBean.getData().size() > 0) {
            colorList.clear();
            for (MatchingColorEntity.DataBean matchingColorData : matchingColorBean.getData()) {
                if (matchingColorData.getColorList() != null && matchingColorData.getColorList().size() > 0) {
                    for (int i = 0; i < matchingColorData.getColorList().size(); i++) {
                        matchingColorData.getColorList().get(i).setTypeName(matchingColorData.getTypeName());
                    }
                    colorList.addAll(matchingColorData.getColorList());
                }
            }
        }
        colorAdapter.notifyDataSetChanged();
    }

    /**
     * Works as an accordion per type. The tapped header toggles its showSmall flag, other groups
     * of the same type collapse, and groups of the other type are left alone. Example: exterior
     * groups 0 and 1 plus interior group 2, with 1 open; tapping 0 opens 0, closes 1 and leaves 2
     * as it was. Tapping 0 again closes it.
     */
    @Override
    public void onItemClick(int position) {
        if (colorList != null && colorList.size() > 0) {
            for (int i = 0; i < colorList.size(); i++) {
                // 只处理与点击项同类型(外观或内饰)的一级颜色
                if (colorList.get(position).getTypeName().equals(colorList.get(i).getTypeName())) {
                    // 点击的项切换展开状态
                    if (i == position) {
                        if (colorList.get(position).isShowSmall()) {
                            colorList.get(i).setShowSmall(false);
                        } else {
                            colorList.get(i).setShowSmall(true);
                        }
                    } else {
                        // 同类型的其他项收起，保证同一时刻只展开一个
                        colorList.get(i).setShowSmall(false);
                    }
                }
            }
            colorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * bigPosition indexes colorList and smallPosition indexes that group's swatch list. The tapped
     * swatch toggles, and every other swatch in any group of the same type is cleared, so at most
     * one is selected per type across all groups, which confirm relies on. Tapping a selected
     * swatch again leaves none selected.
     */
    @Override
    public void onChildItemClick(int smallPosition, int bigPosition) {
        for (int i = 0; i < colorList.size(); i++) {
            // 只处理与点击项同类型(外观或内饰)的一级颜色
            if (colorList.get(bigPosition).getTypeName().equals(colorList.get(i).getTypeName()) && colorList.get(i).getSmallColorList() != null) {
                for (int j = 0; j < colorList.get(i).getSmallColorList().size(); j++) {
                    // 点击的小颜色切换选中状态，同类型下的其他小颜色取消选中
                    if (smallPosition == j && bigPosition == i) {
                        if (colorList.get(bigPosition).getSmallColorList().get(smallPosition).isSelected()) {
                            colorList.get(bigPosition).getSmallColorList().get(smallPosition).setSelected(false);
                        } else {
                            colorList.get(bigPosition).getSmallColorList().get(smallPosition).setSelected(true);
                        }
                    } else {
                        colorList.get(i).getSmallColorList().get(j).setSelected(false);
                    }
                }
            }
        }
        colorAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late response from updating a finished activity.
        if (colorDisposable != null) {
            colorDisposable.dispose();
        }
        super.onDestroy();
    }
}
