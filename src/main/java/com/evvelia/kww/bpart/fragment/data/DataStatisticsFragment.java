/*
 * Shows shop and car counters for one of three periods and opens user lists. onCreateView inflates
 * the layout and binds views. initView then creates the presenter, loads period 0 when a token
 * exists and adds three tabs. Selecting a tab or pulling to refresh asks the presenter again, with
 * the tab index as the order type. Responses come back in getDataSuccess or getDataFail, which
 * fill the views using the current tabPosition and both end the refresh animation. The token is
 * read from shared preferences in initView and again in onResume.
 */
package com.evvelia.kww.bpart.fragment.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.HomeDataBean;
import com.evvelia.kww.bpart.fragment.data.user.AppFriendActivity;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DataStatisticsFragment extends BaseFragment implements DataStatisticsContract.IDataStatisticsView{

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tlayout)
    TabLayout tabLayout;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.tv_forward_num)
    TextView tvForwardNum;
    @BindView(R.id.tv_shop_page_views)
    TextView tvShopPageViews;
    @BindView(R.id.tv_yesterday_shop_page_views)
    TextView tvYesterdayShopPageViews;
    @BindView(R.id.tv_shop_attention_num)
    TextView tvShopAttentionNum;
    @BindView(R.id.tv_yesterday_shop_attention_num)
    TextView tvYesterdayShopAttentionNum;
    @BindView(R.id.tv_shop_forward_num)
    TextView tvShopForwardNum;
    @BindView(R.id.tv_yesterday_shop_forward_num)
    TextView tvYesterdayShopForwardNum;
    @BindView(R.id.tv_car_page_views_num)
    TextView tvCarPageViewsNum;
    @BindView(R.id.tv_yesterday_car_page_views_num)
    TextView tvYesterdayCarPageViewsNum;
    @BindView(R.id.tv_car_attention_num)
    TextView tvCarAttentionNum;
    @BindView(R.id.tv_yesterday_car_attention_num)
    TextView tvYesterdayCarAttentionNum;
    @BindView(R.id.tv_car_forward_num)
    TextView tvCarForwardNum;
    @BindView(R.id.tv_yesterday_car_forward_num)
    TextView tvYesterdayCarForwardNum;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Released in onDestroyView; bound views must not be touched after that.
     */
    Unbinder unbinder;
    private DataStatisticsPresenter mPresenter;
    /**
     * Login token sent with every data request; re-read in onResume so a token saved while the
     * fragment was paused is used by later tab or refresh requests.
     */
    private String token;
    /**
     * Index of the selected tab, 0 to 2. It is both the order type sent and the key getDataSuccess
     * uses to pick the period label, so the label follows whichever tab is selected when the
     * response arrives.
     */
    private int tabPosition = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.layout_data_statistics, container, false);
        // Binding must come before initView, which uses the bound views.
        unbinder = ButterKnife.bind(this, inflate);
        initView();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Each case sends the tab index as the order type, so a pull on the month tab
                // (index 2) requests orderType 2. Unlike the first load, this runs whether or not
                // token is empty.
                switch (tabPosition) {
                    case 0:
                        mPresenter.getDataPresenter(token, 0);
                        break;
                    case 1:
                        mPresenter.getDataPresenter(token, 1);
                        break;
                    case 2:
                        mPresenter.getDataPresenter(token, 2);
                        break;
                }
            }
        });
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a token that changed while the fragment was not in front; this does not trigger
        // a reload.
        token = SharePreferenceUtils.getFromGlobaSP(getContext(), "loginToken");
    }

    private void initView() {
        llBack.setVisibility(View.GONE);
        mainTitle.setText("数据");
        // The presenter wraps the repository singleton and is attached to this fragment as its
        // view.
        mPresenter = new DataStatisticsPresenter(DataStatisticsRepository.getInstance(getContext()));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        token = SharePreferenceUtils.getFromGlobaSP(getContext(), "loginToken");
        tabPosition = 0;
        // The first load asks for period 0 and runs only when a token is stored. With no token,
        // the screen keeps its layout values until a tab is selected or the user pulls to refresh.
        if (!TextUtils.isEmpty(token)){
            mPresenter.getDataPresenter(token, 0);
        }

        // Tab order fixes the order type: today is 0, this week 1, this month 2, matching the
        // labels used in getDataSuccess.
        List<String> titles = new ArrayList<>();
        titles.add("今日");
        titles.add("本周");
        titles.add("本月");
        for (int i = 0; i < titles.size(); i++) {
            // Adding the first tab to an empty TabLayout selects it, but the listener is only
            // added below, so no request fires for it; that is why the initial load above is made
            // directly.
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored before the request so the response is labelled for this tab.
                tabPosition = tab.getPosition();
                switch (tabPosition) {
                    case 0:
                        mPresenter.getDataPresenter(token, 0);
                        break;
                    case 1:
                        mPresenter.getDataPresenter(token, 1);
                        break;
                    case 2:
                        mPresenter.getDataPresenter(token, 2);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void setPresenter(DataStatisticsContract.IDataStatisticsPresenter presenter) {

    }

    /**
     * Formats the date_num string resource with the period label and the count as its two
     * arguments, in that order.
     */
    private String setDataText(String beforeText, int count) {
        return String.format(getString(R.string.date_num), beforeText, count);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_wechat_friend, R.id.btn_app_user, R.id.btn_cloud_shop_customer,
            R.id.btn_collection_car_user, R.id.btn_wish_list_user})
    public void onViewClicked(View view) {
        // Each list button opens AppFriendActivity with a type extra: cloud shop customers 0, App
        // users 1, car collection users 2, wish list users 3. The WeChat friend button opens
        // WeChatFriendActivity with no extra.
        switch (view.getId()) {
            case R.id.btn_wechat_friend:
                startActivity(new Intent(getContext(), WeChatFriendActivity.class));
                break;
            case R.id.btn_app_user://App用户
                Intent intent = new Intent(getContext(), AppFriendActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.btn_cloud_shop_customer:
                Intent intent1 = new Intent(getContext(), AppFriendActivity.class);
                intent1.putExtra("type", 0);
                startActivity(intent1);
                break;
            case R.id.btn_collection_car_user:
                Intent intent2 = new Intent(getContext(), AppFriendActivity.class);
                intent2.putExtra("type", 2);
                startActivity(intent2);
                break;
            case R.id.btn_wish_list_user:
                Intent intent3 = new Intent(getContext(), AppFriendActivity.class);
                intent3.putExtra("type", 3);
                startActivity(intent3);
                break;
        }
    }

    @Override
    public void getDataSuccess(HomeDataBean homeDataBean) {
        // A code of 0 means success; anything else shows the bean's msg and leaves the views
        // unchanged.
        if (homeDataBean.getCode() == 0) {
            shopName.setText(homeDataBean.getData().getShopName());
            // The own count does not depend on the period, so it is set outside the switch.
            tvForwardNum.setText(String.valueOf(homeDataBean.getData().getOwnNumber()) + "次");
            // The three cases set the same twelve views from the same counters and differ only in
            // the label passed to setDataText: 昨日 for tab 0, 上周 for tab 1, 上月 for tab 2. With
            // tabPosition 0 and beforeCarFavorNum 3, the car attention comparison view gets
            // date_num formatted with 昨日 and 3.
            switch (tabPosition) {
                case 0:
                    tvShopPageViews.setText(String.valueOf(homeDataBean.getData().getProductNum().getShopBrowseNum()));
                    tvYesterdayShopPageViews.setText(setDataText("昨日", homeDataBean.getData().getProductNum().getBeforeShopBrowseNum()));
                    tvShopAttentionNum.setText(String.valueOf(homeDataBean.getData().getProductNum().getShopFavorNum()));
                    tvYesterdayShopAttentionNum.setText(setDataText("昨日", homeDataBean.getData().getProductNum().getBeforeShopFavorNum()));
                    tvShopForwardNum.setText(String.valueOf(homeDataBean.getData().getProductNum().getShopShareNum()));
                    tvYesterdayShopForwardNum.setText(setDataText("昨日", homeDataBean.getData().getProductNum().getBeforeShopShareNum()));
                    tvCarPageViewsNum.setText(String.valueOf(homeDataBean.getData().getProductNum().getCarBrowseNum()));
                    tvYesterdayCarPageViewsNum.setText(setDataText("昨日", homeDataBean.getData().getProductNum().getBeforeCarBrowseNum()));
                    tvCarAttentionNum.setText(String.valueOf(homeDataBean.getData().getProductNum().getCarFavorNum()));
                    tvYesterdayCarAttentionNum.setText(setDataText("昨日", homeDataBean.getData().getProductNum().getBeforeCarFavorNum()));
                    tvCarForwardNum.setText(String.valueOf(homeDataBean.getData().getProductNum().getCarShareNum()));
                    tvYesterdayCarForwardNum.setText(setDataText("昨日", homeDataBean.getData().getProductNum().getBeforeCarShareNum()));
                    break;
                case 1:
                    tvShopPageViews.setText(String.valueOf(homeDataBean.getData().getProductNum().getShopBrowseNum()));
                    tvYesterdayShopPageViews.setText(setDataText("上周", homeDataBean.getData().getProductNum().getBeforeShopBrowseNum()));
                    tvShopAttentionNum.setText(String.valueOf(homeDataBean.getData().getProductNum().getShopFavorNum()));
                    tvYesterdayShopAttentionNum.setText(setDataText("上周", homeDataBean.getData().getProductNum().getBeforeShopFavorNum()));
                    tvShopForwardNum.setText(String.valueOf(homeDataBean.getData().getProductNum().getShopShareNum()));
                    tvYesterdayShopForwardNum.setText(setDataText("上周", homeDataBean.getData().getProductNum().getBeforeShopShareNum()));
                    tvCarPageViewsNum.setText(String.valueOf(homeDataBean.getData().getProductNum().getCarBrowseNum()));
                    tvYesterdayCarPageViewsNum.setText(setDataText("上周", homeDataBean.getData().getProductNum().getBeforeCarBrowseNum()));
                    tvCarAttentionNum.setText(String.valueOf(homeDataBean.getData().getProductNum().getCarFavorNum()));
                    tvYesterdayCarAttentionNum.setText(setDataText("上周", homeDataBean.getData().getProductNum().getBeforeCarFavorNum()));
                    tvCarForwardNum.setText(String.valueOf(homeDataBean.getData().getProductNum().getCarShareNum()));
                    tvYesterdayCarForwardNum.setText(setDataText("上周", homeDataBean.getData().getProductNum().getBeforeCarShareNum()));
                    break;
                case 2:
                    tvShopPageViews.setText(String.valueOf(homeDataBean.getData().getProductNum().getShopBrowseNum()));
                    tvYesterdayShopPageViews.setText(setDataText("上月", homeDataBean.getData().getProductNum().getBeforeShopBrowseNum()));
                    tvShopAttentionNum.setText(String.valueOf(homeDataBean.getData().getProductNum().getShopFavorNum()));
                    tvYesterdayShopAttentionNum.setText(setDataText("上月", homeDataBean.getData().getProductNum().getBeforeShopFavorNum()));
                    tvShopForwardNum.setText(String.valueOf(homeDataBean.getData().getProductNum().getShopShareNum()));
                    tvYesterdayShopForwardNum.setText(setDataText("上月", homeDataBean.getData().getProductNum().getBeforeShopShareNum()));
                    tvCarPageViewsNum.setText(String.valueOf(homeDataBean.getData().getProductNum().getCarBrowseNum()));
                    tvYesterdayCarPageViewsNum.setText(setDataText("上月", homeDataBean.getData().getProductNum().getBeforeCarBrowseNum()));
                    tvCarAttentionNum.setText(String.valueOf(homeDataBean.getData().getProductNum().getCarFavorNum()));
                    tvYesterdayCarAttentionNum.setText(setDataText("上月", homeDataBean.getData().getProductNum().getBeforeCarFavorNum()));
                    tvCarForwardNum.setText(String.valueOf(homeDataBean.getData().getProductNum().getCarShareNum()));
                    tvYesterdayCarForwardNum.setText(setDataText("上月", homeDataBean.getData().getProductNum().getBeforeCarShareNum()));
                    break;
            }
        } else {
            ToastUtils.show(homeDataBean.getMsg());
        }
        // Runs after either branch, so the pull-to-refresh indicator stops whether the code was 0
        // or not.
        refreshLayout.finishRefresh();
    }

    @Override
    public void getDataFail(String msg) {
        // A failed request also ends the refresh before the message is shown.
        refreshLayout.finishRefresh();
        ToastUtils.show(msg);
    }

    @Override
    public void searchWxUserSuccess(FindSaleUserBean bean) {

    }
}
