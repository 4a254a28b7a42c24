/*
 * Shows every configuration parameter of one car as a single vertical list grouped by section,
 * with a horizontal strip of section titles kept in step with it. onCreate wires both lists and
 * asks the presenter for the config of the carId passed in the intent; the presenter answers
 * through getConfigInfoSuccess or getConfigInfoFail. A successful load flattens the parameters of
 * all groups into allConfigList, tags each with its group name, and fills configTitleList with the
 * group beans. Tapping a title jumps the list to that group's first row, and when the list stops
 * scrolling, the group of the first visible row becomes the selected title.
 */
package com.evvelia.kww.fragment.home.details;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.util.DensityUtil;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.CarConfigAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.ConfigBean;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.utils.CenterLayoutManager;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.LinearDividerDecoration;
import com.evvelia.kww.view.MyListView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AllConfigActivity extends BaseActivity implements ConfigTitleAdapter.onItemClickListener,
        AllConfigContract.IConfigInfoView {

    @BindView(R.id.activity_all_config_title_rv)
    RecyclerView configTitleRecyclerView;
    @BindView(R.id.tv_group1)
    TextView tvGroup1;
    @BindView(R.id.lv_car_config)
    MyListView lvCarConfig;
    @BindView(R.id.tv_group2)
    TextView tvGroup2;
    @BindView(R.id.lv_all_config)
    MyListView lvAllConfig;

    private CarConfigAdapter allConfigAdapter;
    private LinearLayoutManager itemLayoutManager;
    @BindView(R.id.activity_all_config_recyclerview)
    RecyclerView configRecyclerView;
    private ConfigTitleItemDecoration titleItemDecoration;
    private CenterLayoutManager linearLayoutManager;
    /**
     * Overwritten in onCreate by the carId intent extra, which is null when the caller did not
     * supply one.
     */
    private String carId = "";
    /**
     * Flattened parameters of all groups, in group order. The config adapter and the title
     * decoration are given this same list, so it is filled in place and followed by
     * notifyDataSetChanged.
     */
    private List<ConfigBean.DataBean.ParamListBean> allConfigList = new ArrayList<>();
    /**
     * Group beans behind the title strip. Their selected flags are set so that one group is
     * marked, then titleAdapter is notified.
     */
    private List<ConfigBean.DataBean> configTitleList = new ArrayList<>();
    private ConfigTitleAdapter titleAdapter;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.title_line)
    View lineView;
    private AllConfigContract.IConfigInfoPresenter allConfigPresenter;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networkErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadNetworkBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_config);
        ButterKnife.bind(this);
        // setPresenter stores the same instance again, and attachView registers this activity as
        // the view for the load callbacks.
        allConfigPresenter = new AllConfigPresenter(AllConfigInfoRepository.getInstance(this));
        setPresenter(allConfigPresenter);
        allConfigPresenter.attachView(this);
        mainTitle.setText("全部参数");
        lineView.setVisibility(View.GONE);
        carId = getIntent().getStringExtra("carId");
        linearLayoutManager = new CenterLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        configTitleRecyclerView.setLayoutManager(linearLayoutManager);
        titleAdapter = new ConfigTitleAdapter(this, configTitleList);
        configTitleRecyclerView.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(this);

        itemLayoutManager = new LinearLayoutManager(this);
        configRecyclerView.setLayoutManager(itemLayoutManager);
        allConfigAdapter = new CarConfigAdapter(allConfigList, this);
        // Rows get a 1dp divider plus the title decoration, which is given the same allConfigList
        // as the adapter.
        configRecyclerView.addItemDecoration(new LinearDividerDecoration(1,
                DensityUtil.dip2px(this, 1)));
        titleItemDecoration = new ConfigTitleItemDecoration(this, allConfigList);
        configRecyclerView.addItemDecoration(titleItemDecoration);
        configRecyclerView.setAdapter(allConfigAdapter);
        configRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Sync runs only once scrolling settles, not on every scroll frame, and reads the
                // group of the first visible row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = 0;
                    //第一个可见条目所在的分组即为当前选中的分类
                    for (int i = 0; i < configTitleList.size(); i++) {
                        // Picks the first title whose group name equals that row's. If none
                        // matches, position stays 0 and the first title is selected.
                        if (allConfigList.get(layoutManager.findFirstVisibleItemPosition()).getGroupName()
                                .equals(configTitleList.get(i).getGroupName())) {
                            position = i;
                            break;
                        }
                    }
                    // Exactly one title ends up selected. The strip is then redrawn and asked to
                    // smooth-scroll to that index.
                    for (int i = 0; i < configTitleList.size(); i++) {
                        if (i == position) {
                            configTitleList.get(i).setSelected(true);
                        } else {
                            configTitleList.get(i).setSelected(false);
                        }
                    }
                    titleAdapter.notifyDataSetChanged();
                    linearLayoutManager.smoothScrollToPosition(configTitleRecyclerView,
                            new RecyclerView.State(), position);

                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        // When offline, no request is sent: a toast and the error page appear instead. The reload
        // button below repeats this same check before retrying.
        if (NetUtil.isNetConnected(this)) {
            networkErrorLayout.setVisibility(View.GONE);
            showLoadingPage(1);
            allConfigPresenter.getAllConfigInfo(carId);
        } else {
            ToastUtils.show("似乎已断开与互联网的连接。");
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
        reloadNetworkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetUtil.isNetConnected(AllConfigActivity.this)) {
                    networkErrorLayout.setVisibility(View.GONE);
                    showLoadingPage(1);
                    allConfigPresenter.getAllConfigInfo(carId);
                } else {
                    ToastUtils.show("似乎已断开与互联网的连接。");
                    networkErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Does nothing when data is null or empty. Otherwise it rebuilds the title list, appends every
     * group's parameters to allConfigList and refreshes both adapters.
     */
    private void initTabSort(ConfigBean configBean) {
        if (configBean.getData() != null && configBean.getData().size() > 0) {
            if (configTitleList != null) {
                configTitleList.clear();
            }
            for (int index = 0; index < configBean.getData().size(); index++) {
                // Only the first group is explicitly marked selected on load.
                if (index == 0) {
                    configBean.getData().get(index).setSelected(true);
                }
                configTitleList.add(configBean.getData().get(index));

                // Each parameter is tagged with its group name because scroll sync and title taps
                // match rows to titles by string equality of these names. Two groups with the same
                // name would both resolve to the first one.
                if (configBean.getData().get(index).getParamList() != null &&
                        configBean.getData().get(index).getParamList().size() > 0) {
                    for (int i = 0; i < configBean.getData().get(index).getParamList().size(); i++) {
                        configBean.getData().get(index).getParamList().get(i).setGroupName(configBean.
                                getData().get(index).getGroupName());
                    }
                }
                // A group with a null paramList still gets a title but adds no rows. Tapping that
                // title finds no match and scrolls the list to row 0.
                if (configBean.getData().get(index).getParamList() != null) {
                    allConfigList.addAll(configBean.getData().get(index).getParamList());
                }
            }
            titleAdapter.notifyDataSetChanged();
            allConfigAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the config with a Retrofit client built here, not through the presenter. The request
     * runs on the io scheduler and results arrive on the main thread, so the callbacks can touch
     * views. A code of 0 fills the lists; any other code shows the error page and the server
     * message.
     */
    private void getData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(WARetrofitService.class)
                .getConfigInfo(carId)
                .subscribeOn(Schedulers.io()) // io线程做了耗时请求任务
                .unsubscribeOn(Schedulers.io()) // 取消发射，也要放在子线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConfigBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ConfigBean configBean) {
                        if (configBean.getCode() == 0) {
                            initTabSort(configBean);
                        } else {
                            networkErrorLayout.setVisibility(View.VISIBLE);
                            ToastUtils.show(configBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error page is shown for every failure, and the disconnection toast
                        // is added only when the device is offline.
                        removeLoadingPage();
                        if (!NetUtil.isNetConnected(AllConfigActivity.this)) {
                            ToastUtils.show("似乎已断开与互联网的连接。");
                        }
                        networkErrorLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        removeLoadingPage();
                        networkErrorLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The tv_cancel_attention view closes this screen.
     */
    @OnClick({R.id.tv_cancel_attention})
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onTitleClick(View view, int pos) {
        if (configTitleList != null && configTitleList.size() > 0) {
            int tabPosition = configTitleList.size();
            // With more than two titles, tapped titles from index 2 to size minus 3 are centered,
            // the first two scroll the strip to its start, and the last two scroll it to its end.
            // For six titles, 2 and 3 are centered, 0 and 1 go to 0, and 4 and 5 go to 5. Two or
            // fewer titles never scroll the strip.
            if (tabPosition > 2) { //只有大于两个以上的Item才能滚动.不然全部显示了
                if (pos > 1 && pos < tabPosition - 2) {
                    moveToCenter(view);
                } else {
                    if (pos >= 0 && pos < 2) {
                        configTitleRecyclerView.smoothScrollToPosition(0);
                    } else {
                        configTitleRecyclerView.smoothScrollToPosition(tabPosition - 1);
                    }
                }
            }
            for (int i = 0; i < configTitleList.size(); i++) {
                if (i == pos) {
                    configTitleList.get(i).setSelected(true);
                } else {
                    configTitleList.get(i).setSelected(false);
                }
            }
            int position = 0;
            // The list jumps to the first row of the tapped group, aligned to the top by offset 0;
            // when no row matches, row 0 is used.
            for (int i = 0; i < allConfigList.size(); i++) {
                if (configTitleList.get(pos).getGroupName().equals(allConfigList.get(i).getGroupName())) {
                    position = i;
                    break;
                }
            }
            itemLayoutManager.scrollToPositionWithOffset(position, 0);
            titleAdapter.notifyDataSetChanged();

        }
    }

    //将点中的元素移到中间
    private void moveToCenter(View view) {
        //令选中的item居中
        int[] location = new int[2];
        // Scrolls the strip by the distance between the view's center and the screen's center. On
        // a 1080px screen, a 200px view whose left edge is at 700 gives 700 - 540 + 100 = 260,
        // moving its center from 800 to 540. A view left of center gives a negative value and
        // scrolls the other way. Because screen width is used, centering is exact only when the
        // strip spans the full width.
        view.getLocationOnScreen(location);
        int x = location[0];
        int itemWidth = view.getWidth();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int xInScreen = x - width / 2 + itemWidth / 2; //view的左侧的x坐标减去屏幕中点坐标 + view宽度的一半 , 这个结果有可能为负数
        configTitleRecyclerView.smoothScrollBy(xInScreen, 0);
    }

    @Override
    public void getConfigInfoSuccess(ConfigBean configBean) {
        // Presenter path: the loading page is removed first. Then code 0 hides the error page and
        // fills the lists, while any other code shows the error page with the server message.
        removeLoadingPage();
        if (configBean.getCode() == 0) {
            networkErrorLayout.setVisibility(View.GONE);
            initTabSort(configBean);
        } else {
            networkErrorLayout.setVisibility(View.VISIBLE);
            ToastUtils.show(configBean.getMsg());
        }
    }

    @Override
    public void getConfigInfoFail(String msg) {
        // The msg argument is not used. The toast appears only when the device is offline, and the
        // error page is shown either way.
        removeLoadingPage();
        if (!NetUtil.isNetConnected(this)) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
        networkErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(AllConfigContract.IConfigInfoPresenter presenter) {
        allConfigPresenter = presenter;
    }

    @Override
    public Context getContextObject() {
        // Hands the presenter the application context rather than this activity.
        return getApplicationContext();
    }
}
