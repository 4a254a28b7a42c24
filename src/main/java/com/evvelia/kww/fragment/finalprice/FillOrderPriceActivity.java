/*
 * Lets the user post the price paid for a car. The vehicle id and name come from the intent, the
 * price is typed in and the purchase date is picked in a date dialog. On commit both inputs are
 * checked for emptiness, the login token and the place id of the stored location city are looked
 * up, a loading page is shown and the presenter publishes the price. The result comes back through
 * publishFinalPriceSuccess or publishFinalPriceFail, which remove the loading page and show the
 * message; the screen closes only when the returned code is 0.
 */
package com.evvelia.kww.fragment.finalprice;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.FinalPriceEntity;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 晒成交价：填写车款的裸车成交价和购车时间
 */
public class FillOrderPriceActivity extends BaseActivity implements View.OnClickListener, HistoryPriceContract.IHistoryPriceView {

    private EditText etFinalPrice;
    private TextView tvBuyTime;
    private HistoryPricePresenter mPresenter;
    /**
     * From the intent's vehicleId extra; sent unchanged with the price.
     */
    private String vehicleId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_order_price);
        vehicleId = getIntent().getStringExtra("vehicleId");
        String carTypeName = getIntent().getStringExtra("carTypeName");
        mPresenter = new HistoryPricePresenter(HistoryPriceRepository.getInstance(this));
        // Attached before any click can reach publishFinalPrice, so the result callbacks have a
        // view to call.
        mPresenter.attachView(this);
        setPresenter(mPresenter);

        ((TextView) findViewById(R.id.main_title)).setText("晒成交价");
        ((TextView) findViewById(R.id.tv_selected_vehicle_name)).setText(carTypeName);
        etFinalPrice = findViewById(R.id.et_final_price);
        tvBuyTime = findViewById(R.id.tv_buy_time);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.ll_buy_time).setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click that CommonUtils.isClickable turns down is dropped, the back button included.
        if (!CommonUtils.isClickable()) return;
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_buy_time:  //购车时间
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at 0, so month + 1 is shown; month 0 and day 5
                        // print as -01-05 after the year.
                        tvBuyTime.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Caps the picker at today, so a future purchase date cannot be chosen.
                dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                dialog.show();
                break;
            case R.id.btn_commit:
                // Trimmed, so a price made only of spaces counts as empty.
                String finalPrice = etFinalPrice.getText().toString().trim();
                String buyTime = tvBuyTime.getText().toString().trim();
                if (TextUtils.isEmpty(finalPrice)) {
                    ToastUtils.show("请输入成交价");
                    return;
                }
                if (TextUtils.isEmpty(buyTime)) {
                    ToastUtils.show("请选择购车时间");
                    return;
                }
                // Falls back to an empty string when no login token is stored.
                String loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
                // Maps the stored location city name to its place id through SplashActivity's city
                // map.
                String placeId = SplashActivity.pCityListMap.get(SharePreferenceUtils.getFromGlobaSP(this, "locationCity"));
                // Shown before the request; both result callbacks remove it.
                showLoadingPage(1);
                // 参数依次为接口的 loginid、placeId、finalPrice、vehicleId、billImgsUrl、buyCarTime
                mPresenter.publishFinalPrice(loginId, placeId, finalPrice, vehicleId, "", buyTime);
                break;
        }
    }

    @Override
    public void publishFinalPriceSuccess(FinalPriceEntity entity) {
        removeLoadingPage();
        ToastUtils.show(entity.getMsg());
        // The message is shown in every case, but only code 0 closes the screen; any other code
        // keeps the input for another try.
        if (entity.getCode() == 0) {
            finish();
        }
    }

    @Override
    public void publishFinalPriceFail(String msg) {
        removeLoadingPage();
        ToastUtils.show(msg);
    }

    @Override
    public void getHistoryPriceSuccess(FinalPriceEntity entity) {

    }

    @Override
    public void getHistoryPriceFail(String msg) {

    }

    @Override
    public void setPresenter(HistoryPriceContract.IHistoryPricePresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return getApplicationContext();
    }
}
