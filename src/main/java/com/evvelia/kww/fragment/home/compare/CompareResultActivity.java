/*
 * Loads the chosen cars' comparison and shows it as a table. onCreate reads the ids extra and the
 * stored login token once, attaches this view to a presenter built on the repository singleton,
 * and calls getData, which the reload button also calls. getData sends the request only while the
 * device is online, and compareCarSuccess and compareCarFailed, the view's contract callbacks,
 * both remove the loading page. A successful result is wrapped in the inner CompareTableAdapter
 * and handed to VHTableView, which asks it for titles and cells by row and column.
 */
package com.evvelia.kww.fragment.home.compare;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.fragment.home.compare.bean.CarListBean;
import com.evvelia.kww.fragment.home.compare.vhtableview.VHBaseAdapter;
import com.evvelia.kww.fragment.home.compare.vhtableview.VHTableView;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 对比结果：每辆车一列，每项参数一行
 */
public class CompareResultActivity extends BaseActivity implements CompareResultContract.ICompareResultView {

    /**
     * Gets a new adapter on every successful result; a failed or rejected result leaves the
     * previous table in place.
     */
    @BindView(R.id.vht_table)
    VHTableView vht_table;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networkErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadNetworkBtn;

    private CompareResultPresenter mPresenter;
    private String ids;
    private String loginToken;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare_result);
        // Must follow setContentView, because ButterKnife looks the bound views up in the layout
        // that was just set.
        ButterKnife.bind(this);
        mainTitle.setText("车型对比");
        // "ids" 为逗号分隔的车源id
        ids = getIntent().getStringExtra("ids");
        // Falls back to an empty string when no token is stored; getData does not check it, so the
        // request is still sent with the empty value.
        loginToken = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        mPresenter = new CompareResultPresenter(CompareResultRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        reloadNetworkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        getData();
    }

    private void getData() {
        // When offline, no request is made and no loading page is shown; a toast and the error
        // page appear instead.
        if (NetUtil.isNetConnected(this)) {
            networkErrorLayout.setVisibility(View.GONE);
            // Shown before the request and removed in whichever result callback runs.
            showLoadingPage(1);
            mPresenter.compareCarPresenter(loginToken, ids);
        } else {
            ToastUtils.show("似乎已断开与互联网的连接。");
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void compareCarSuccess(CarListBean carListBean) {
        removeLoadingPage();
        // A code of 0 with a non-null list is the only case that builds a table; any other
        // response shows the server's message as a toast.
        if (carListBean.getCode() == 0 && carListBean.getData() != null) {
            vht_table.setAdapter(new CompareTableAdapter(carListBean.getData()));
        } else {
            ToastUtils.show(carListBean.getMsg());
        }
    }

    @Override
    public void compareCarFailed(String errorMsg) {
        // errorMsg is not shown; the error page with its reload button is the only feedback.
        removeLoadingPage();
        networkErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(CompareResultContract.ICompareResultPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return getApplicationContext();
    }

    /**
     * 第0列是参数名，第1列起每列一辆车；参数名取第一辆车的参数列表
     */
    private class CompareTableAdapter implements VHBaseAdapter {

        private List<CarListBean.DataBean> cars;
        /**
         * Row labels come from the first car only, so the row count is that car's parameter count.
         */
        private List<CarListBean.DataBean.ParamListBean> rows = new ArrayList<>();

        CompareTableAdapter(List<CarListBean.DataBean> cars) {
            this.cars = cars;
            // An empty car list, or a first car with no parameter list, leaves zero rows, so the
            // table shows only its title row.
            if (!cars.isEmpty() && cars.get(0).getParamList() != null) {
                rows.addAll(cars.get(0).getParamList());
            }
        }

        private TextView cellText(View convertView, String text, boolean title) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(CompareResultActivity.this);
            tv.setPadding(12, 16, 12, 16);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(ContextCompat.getColor(CompareResultActivity.this, title ? R.color.text_color : R.color.text_noraml_color));
            tv.setText(text);
            return tv;
        }

        @Override
        public void OnClickContentRowItem(int row, View view) {
        }

        @Override
        public int getContentColumn() {
            // One extra column holds the parameter names, so three cars give four columns.
            return cars.size() + 1;
        }

        @Override
        public int getContentRows() {
            return rows.size();
        }

        @Override
        public View getFooterView(ListView lvTableRowTitle) {
            return null;
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public View getTableCellView(int row, int column, View convertView, ViewGroup parents) {
            // Values are matched to row names by position, not by name. If the first car has 10
            // parameters and the second only 8, rows 8 and 9 in the second car's column show "-".
            // Parameters that a later car has beyond the first car's count are never shown.
            List<CarListBean.DataBean.ParamListBean> params = cars.get(column - 1).getParamList();
            String value = params != null && row < params.size() ? params.get(row).getValue() : "-";
            return cellText(convertView, value, false);
        }

        @Override
        public View getTableRowTitlrView(int row, View conterView) {
            return cellText(conterView, rows.get(row).getName(), true);
        }

        @Override
        public View getTitleView(int column, ViewGroup parents) {
            if (column == 0) {
                return cellText(null, "参数", true);
            }
            CarListBean.DataBean car = cars.get(column - 1);
            return cellText(null, car.getTitle() + "\n" + car.getPriceVo(), true);
        }
    }
}
