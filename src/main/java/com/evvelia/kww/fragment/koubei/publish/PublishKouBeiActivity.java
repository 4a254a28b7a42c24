/*
 * Collects the four inputs for a new review: a vehicle picked on a separate brand screen, a typed
 * price, a purchase month from a year-month picker, and a city returned by a city screen. It then
 * forwards them as extras to KouBeiContentActivity. The vehicle arrives as a sticky EventBus
 * event, so the activity registers in onCreate and unregisters in onDestroy. The city arrives
 * through onActivityResult with request code 101, and a CloseBean event on the bus finishes this
 * screen.
 */
package com.evvelia.kww.fragment.koubei.publish;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.WishListBrandBean;
import com.evvelia.kww.data.source.event.CloseBean;
import com.evvelia.kww.fragment.findcar.wishlist.CityActivity;
import com.evvelia.kww.fragment.findcar.wishlist.WishBrandActivity;
import com.evvelia.kww.fragment.koubei.koubeicontent.KouBeiContentActivity;
import com.evvelia.kww.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishKouBeiActivity extends BaseActivity {


    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.tv_car_vehicle)
    TextView tvCarVehicle;
    @BindView(R.id.et_car_price)
    EditText etCarPrice;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.tv_buy_city)
    TextView tvBuyCity;

    /**
     * Set only by onChangeEvent; while it is empty, the next-step click stops at the vehicle
     * prompt.
     */
    private String vehicleId;
    private String brandId;
    private String modelId;
    /**
     * Read from the price box only when the next-step button is clicked, not while the user types.
     */
    private String strPrice;
    /**
     * Holds the picker result in getTime's year-month form and stays null until a month is chosen.
     */
    private String strBuyTime;
    /**
     * Holds the city text returned by the city screen rather than a separate identifier.
     */
    private String placeId;

    /**
     * Picker bounds and initial position; selectedDate is not updated after a pick, so the picker
     * reopens on the current month each time.
     */
    private Calendar selectedDate, startDate, endDate;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_koubei);
        ButterKnife.bind(this);
        mainTitle.setText("发布口碑");
        sure.setVisibility(View.VISIBLE);
        sure.setText("下一步");

        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //时间选择器 ，赋值操作
        selectedDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        // endDate is "now", so future months cannot be picked.
        startDate.set(1970, Calendar.FEBRUARY, 1);
        // Taken when the screen is created, so the latest selectable month is the one current at
        // that moment.
        endDate = Calendar.getInstance();
    }

    @OnClick({R.id.ll_back, R.id.tv_car_vehicle, R.id.tv_buy_time, R.id.tv_buy_city, R.id.sure})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_car_vehicle:
                intent = new Intent(this, WishBrandActivity.class);
                startActivity(intent);
                break;
            //时间选择
            case R.id.tv_buy_time:
                // Any view in this window supplies the window token the input manager needs, which
                // is why the city label serves here and before validation.
                hideKeyBoard(tvBuyCity);
                TimePickerView.Builder builder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View dateView) {
                        tvBuyTime.setText(getTime(date));
                        strBuyTime=getTime(date);

                    }
                });

                // Only the year and month columns are shown; the picker opens on selectedDate, and
                // setRangDate limits choices to startDate through endDate.
                TimePickerView pvTime = builder
                        //年月
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setContentSize(18)
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .isCenterLabel(false)
                        .build();
                pvTime.show();
                break;
            //城市选择
            case R.id.tv_buy_city:
                Intent intentCity = new Intent(this, CityActivity.class);
                // Request code 101 must match the check in onActivityResult, or the returned city
                // is ignored.
                startActivityForResult(intentCity, 101);
                break;
            case R.id.sure:
                // Checks run in the order vehicle, price, month, city, and the first empty one
                // shows its toast and returns without navigating. Only emptiness is tested, so any
                // non-empty price text passes.
                strPrice=etCarPrice.getText().toString();
                hideKeyBoard(tvBuyCity);
                if (TextUtils.isEmpty(vehicleId)){
                    ToastUtils.show("请选择车款");
                    return;
                }
                if (TextUtils.isEmpty(strPrice)){
                    ToastUtils.show("请输入价格");
                    return;
                }
                if (TextUtils.isEmpty(strBuyTime)){
                    ToastUtils.show("请选择时间");
                    return;
                }
                if (TextUtils.isEmpty(placeId)){
                    ToastUtils.show("请选择城市");
                    return;
                }
                // modelId carries the series id taken from the vehicle event, and placeId carries
                // the city name.
                Intent intentKouBei=new Intent(this,KouBeiContentActivity.class)
                        .putExtra("modelId",modelId)
                        .putExtra("vehicleId",vehicleId)
                        .putExtra("placeId",placeId)
                        .putExtra("strBuyTime",strBuyTime)
                        .putExtra("price",strPrice);
                startActivity(intentKouBei);
                break;
        }
    }

    private void hideKeyBoard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The ternary guards against a null service, and isActive without a view reports whether
        // the input method is active at all.
        if (null != inputMethodManager ? inputMethodManager.isActive() : false) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);//强制隐藏键盘
        }
    }










    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus drops its reference to this activity
        // when the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled city screen or null data leaves the previous city label and placeId
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                if (data != null) {
                    String city = data.getStringExtra("city");
                    tvBuyCity.setText(city);
                    placeId = city;
                }
            }
        }
    }


    //时间选择器赋值操作
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter is built on each call; the pattern gives a four-digit year, a hyphen and
        // a two-digit month, and drops the day and time of the picked date.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }


    //设置接收
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeEvent(WishListBrandBean bean) {
        // Sticky delivery hands over the last WishListBrandBean posted before registration as soon
        // as onCreate registers. Any later post replaces all three ids and the label, and MAIN
        // runs this on the UI thread so the TextView can be updated.
        String brandName = bean.getBrandName();
        String seriesName = bean.getSeriesName();
        String vehicleName = bean.getVehicleName();
        brandId = bean.getBrandId();
        modelId = bean.getSeriesId();
        vehicleId = bean.getVehicleId();
        tvCarVehicle.setText(brandName + " " + seriesName + " " + vehicleName);
    }


    /**
     * Any CloseBean posted on the default bus finishes this screen, whatever the bean contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(CloseBean bean){
        finish();
    }

}
