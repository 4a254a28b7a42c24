/*
 * Collects a buyer's name, sex, phone with SMS code, city, planned buying time and request
 * options, then submits them as one order for a single car or for a comma-separated set of cars.
 * onCreate reads the intent extras and the stored login token, fills the car card when a
 * MyProductEntity is passed, and starts a city-id lookup from the stored location city. Clicks go
 * through onViewClicked, which validates input and calls the presenter; answers come back through
 * getCodeSuccess, findCityIdSuccess, saveOrderSuccess and fail. placeId, sex, cycleType and
 * loginId are shared state that dialogs, lookups and onResume update before the submit reads them.
 */
package com.evvelia.kww.fragment.order.inputinfo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.MyProductEntity;
import com.evvelia.kww.data.source.entity.SendMsg;
import com.evvelia.kww.data.source.event.CloseActivity;
import com.evvelia.kww.fragment.findcar.wishlist.CityActivity;
import com.evvelia.kww.fragment.order.CommitSuccessActivity;
import com.evvelia.kww.fragment.order.MinPriceListActivity;
import com.evvelia.kww.fragment.order.bean.SaveOrderBean;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.DimenUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 获取底价：姓名、性别、手机号和验证码、所在城市、购车时间和购车意向，提交给车源所在的经销商
 */
public class NewInputSelfInfoActivity extends BaseActivity implements InputSelfInfoContract.IInPutSelfInfoView {

    /**
     * Request code that matches the city picker's reply in onActivityResult.
     */
    private static final int REQUEST_CITY = 101;
    /**
     * Labels for the buying-time dialog; the picked index plus one becomes cycleType, so
     * reordering this array changes the values sent.
     */
    private static final String[] BUY_TIMES = new String[]{"一周内", "一个月内", "三个月内", "半年内", "半年以上"};

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.sure)
    TextView btnSure;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.tv_brand_series)
    TextView tvBrandSeries;
    @BindView(R.id.find_car_adapter_item_img)
    ImageView findCarAdapterItemImg;
    @BindView(R.id.find_car_adapter_item_distance)
    TextView findCarAdapterItemDistance;
    @BindView(R.id.find_car_adapter_item_title)
    TextView findCarAdapterItemTitle;
    @BindView(R.id.find_car_adapter_item_price)
    TextView findCarAdapterItemPrice;
    @BindView(R.id.spread_price)
    TextView spreadPrice;
    @BindView(R.id.find_car_adapter_item_msrp)
    TextView findCarAdapterItemMsrp;
    @BindView(R.id.view_out_color)
    View viewOutColor;
    @BindView(R.id.fl_out_color)
    FrameLayout flOutColor;
    @BindView(R.id.find_car_adapter_item_color_facade)
    TextView findCarAdapterItemColorFacade;
    @BindView(R.id.view_in_color)
    View viewInColor;
    @BindView(R.id.fl_in_color)
    FrameLayout flInColor;
    @BindView(R.id.find_car_adapter_item_color_trim)
    TextView findCarAdapterItemColorTrim;
    @BindView(R.id.add_config)
    TextView addConfig;
    @BindView(R.id.find_car_adapter_item_car_type)
    TextView findCarAdapterItemCarType;
    @BindView(R.id.find_car_adapter_item_years)
    TextView findCarAdapterItemYears;
    @BindView(R.id.find_car_adapter_item_shop_type)
    TextView findCarAdapterItemShopType;
    @BindView(R.id.find_car_adapter_item_scope)
    TextView findCarAdapterItemScope;
    @BindView(R.id.find_car_adapter_item_date)
    TextView findCarAdapterItemDate;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.imageView9)
    ImageView imageView9;
    @BindView(R.id.find_car_adapter_item_shop_ratingbar)
    SimpleRatingBar findCarAdapterItemShopRatingbar;
    @BindView(R.id.find_car_adapter_item_shop_name)
    TextView findCarAdapterItemShopName;
    @BindView(R.id.btn_add_compare)
    TextView btnAddCompare;
    @BindView(R.id.btn_get_min_price)
    TextView btnGetMinPrice;
    @BindView(R.id.rl_bottom_view)
    RelativeLayout rlBottomView;
    @BindView(R.id.colletc_item)
    RelativeLayout colletcItem;
    @BindView(R.id.rb_min_price)
    CheckBox rbMinPrice;
    @BindView(R.id.rb_look_car)
    CheckBox rbLookCar;
    @BindView(R.id.rb_drive_car)
    CheckBox rbDriveCar;
    @BindView(R.id.rb_others)
    CheckBox rbOthers;
    @BindView(R.id.iv_min_price)
    ImageView ivMinPrice;
    @BindView(R.id.iv_look_car)
    ImageView ivLookCar;
    @BindView(R.id.iv_drive_car)
    ImageView ivDriveCar;
    @BindView(R.id.iv_others)
    ImageView ivOthers;
    @BindView(R.id.iv_4s)
    ImageView iv4s;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.one_key_send)
    Switch oneKeySend;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_name_vague)
    TextView tvShopNameVague;
    @BindView(R.id.tv_shop_name_end)
    TextView tvShopNameEnd;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_plan_buy_time)
    TextView tvPlanBuyTime;
    @BindView(R.id.ll_car_info)
    LinearLayout llCarInfo;
    @BindView(R.id.tv_city)
    TextView tvCity;

    /**
     * Built in onCreate from three repository singletons; its results come back through the view
     * methods below.
     */
    private InputSelfInfoPresenter mPresenter;
    /**
     * Locks the code button for 60 seconds after a code is sent, and is cancelled in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * 0 单车询价（saveOrder），1 一键选车的多辆车询价（saveOrders）
     */
    private int flag;
    /**
     * Taken from the intent's "type" extra, 2 when absent, and passed on unchanged as the order
     * type.
     */
    private int orderType;
    /**
     * Holds one product id when flag is 0; for flag 1 the code splits it on commas to count the
     * cars.
     */
    private String productId;
    /**
     * Null when no car was passed, and in that case the car card is hidden.
     */
    private MyProductEntity productBean;
    /**
     * Holds the stored login token, where an empty string means logged out; onResume reads it
     * again so a login done from this screen takes effect.
     */
    private String loginId;
    /**
     * Set both by the location lookup in findCityIdSuccess and by the city picker, so whichever
     * answer arrives last decides it; stays null if neither succeeds.
     */
    private String placeId;
    private int sex = 0;          //0 男, 1 女
    private int cycleType = 0;    //购车时间，BUY_TIMES 的序号加1，0 未选
    /**
     * Holds the trimmed phone text from the last code request or submit attempt.
     */
    private String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_input_self_info);
        ButterKnife.bind(this);
        mPresenter = new InputSelfInfoPresenter(InputSelfInfoCodeRepository.getInstance(this), InputSelfInfoRepository.getInstance(this), InputSelfInfoGetCityIdRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);

        orderType = getIntent().getIntExtra("type", 2);
        productId = getIntent().getStringExtra("productId");
        flag = getIntent().getIntExtra("flag", 0);
        productBean = (MyProductEntity) getIntent().getSerializableExtra("productBean");
        loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");

        mainTitle.setText("获取底价");
        btnSure.setVisibility(View.VISIBLE);
        btnSure.setText("提交");
        btnSure.setTextColor(ContextCompat.getColor(this, R.color.order_blue));
        etPhone.setText(SharePreferenceUtils.getFromGlobalSp(this, "phone", ""));
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        rlBottomView.setVisibility(View.GONE);

        // The stored location city fills the city line and, when not empty, starts the id lookup;
        // an empty value leaves placeId null until the user picks a city.
        String locationCity = SharePreferenceUtils.getFromGlobalSp(this, "locationCity", "");
        tvCity.setText(locationCity);
        if (!TextUtils.isEmpty(locationCity)) {
            mPresenter.findCityIdByName(locationCity);
        }
        // With a car object the card is filled; without one the card is hidden and only the
        // multi-car case shows a count.
        if (productBean != null) {
            setDataCar();
        } else {
            llCarInfo.setVisibility(View.GONE);
            if (flag == 1 && !TextUtils.isEmpty(productId)) {
                // String.split drops trailing empty parts, so "a,b,c" gives 3 cars and "a,b,"
                // gives 2.
                tvBrandSeries.setText("已选择" + productId.split(",").length + "辆车");
            }
        }
    }

    // 设置车源信息
    private void setDataCar() {
        // Both images load through the application context and show the car placeholder while
        // loading.
        Glide.with(getApplicationContext())
                .load(productBean.getProductImg())
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(findCarAdapterItemImg);
        tvBrandSeries.setText(productBean.getProductName());
        findCarAdapterItemTitle.setText(productBean.getProductName());
        findCarAdapterItemColorFacade.setText(productBean.getProductOutColor());
        findCarAdapterItemColorTrim.setText(productBean.getProductInColor());
        findCarAdapterItemPrice.setText(productBean.getProductPrice());
        // TextUtils.isEmpty covers both null and "", so for example "3000" shows as "↓ 3000" and a
        // missing value clears the text.
        if (!TextUtils.isEmpty(productBean.getSpreadPrice())) {//降多少
            spreadPrice.setText("↓ " + productBean.getSpreadPrice());
        } else {
            spreadPrice.setText("");
        }
        if (productBean.getIsConfig() == 0) {//厂商指导价 0显示 1不显示
            findCarAdapterItemMsrp.setVisibility(View.VISIBLE);
        } else {
            findCarAdapterItemMsrp.setVisibility(View.GONE);
        }
        // Each swatch blends three color strings; a bad value in any of them leaves that swatch
        // transparent.
        setColor(viewInColor, productBean.getProductInColor1(), productBean.getProductInColor2(), productBean.getProductInColor3());
        setColor(viewOutColor, productBean.getProductOutColor1(), productBean.getProductOutColor2(), productBean.getProductOutColor3());
        Glide.with(getApplicationContext())
                .load(productBean.getShopImg())
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(iv4s);
        // When logged out, the dealer name is hidden and the two texts become login prompts, which
        // onViewClicked handles under tv_shop_name_vague and tv_shop_address. onResume runs this
        // method again with a fresh loginId, so the real name and address replace the prompts
        // after a login.
        if (TextUtils.isEmpty(loginId)) {// 未登录
            tvShopName.setText("");
            tvShopNameVague.setText("查看所在经销商？");
            tvShopNameEnd.setText("");
            tvShopAddress.setText("立即登录>");
            tvShopAddress.setTextColor(getResources().getColor(R.color.color_car_feedback));
        } else {
            tvShopName.setText(productBean.getShopName());
            tvShopNameVague.setText("");
            tvShopNameEnd.setText("");
            tvShopAddress.setText(productBean.getShopAddress());
            tvShopAddress.setTextColor(getResources().getColor(R.color.text_color));
        }
    }

    /**
     * 颜色1在上，颜色3在下的渐变色块
     */
    private void setColor(View view, String color1, String color2, String color3) {
        try {
            // Color.parseColor throws a RuntimeException for a null, empty or unknown string, so
            // one bad value makes the whole swatch transparent; for example "#FF0000", "#00FF00",
            // "" gives no gradient.
            int[] colors = new int[]{Color.parseColor(color1), Color.parseColor(color2), Color.parseColor(color3)};
            view.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors));
        } catch (RuntimeException e) {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void onViewClicked(View view) {
        // Every case is skipped while CommonUtils.isClickable() reports false.
        if (!CommonUtils.isClickable()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_sex:
                showSexDialog();
                break;
            case R.id.btn_code:
                phone = etPhone.getText().toString().trim();
                // Accepts any 11-character text starting with "1": "12345678901" passes, while a
                // 10-character "1234567890" fails.
                if (phone.length() != 11 || !phone.startsWith("1")) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                // The countdown starts only when getCodeSuccess reports success, not at this
                // point.
                mPresenter.registerGetCodePresenter(phone);
                break;
            case R.id.rl_select_city:
                startActivityForResult(new Intent(this, CityActivity.class), REQUEST_CITY);
                break;
            case R.id.tv_plan_buy_time:
                new AlertDialog.Builder(this).setItems(BUY_TIMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is 0-based, so picking "一个月内" (index 1) stores 2 and 0 still means
                        // nothing was chosen.
                        cycleType = which + 1;
                        tvPlanBuyTime.setText(BUY_TIMES[which]);
                    }
                }).show();
                break;
            case R.id.tv_shop_address://未登录登录
            case R.id.tv_shop_name_vague:
                // Reads the stored token again instead of using loginId; when logged in, these
                // texts show dealer data and the click does nothing.
                if (TextUtils.isEmpty(SharePreferenceUtils.getFromGlobalSp(this, "loginToken", ""))) {
                    OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                }
                break;
            case R.id.sure:// 提交
                String name = etName.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                // Checks run in the order name, phone, code, and the first one that fails shows
                // its toast and stops the submit.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                if (phone.length() != 11 || !phone.startsWith("1")) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                // 参数依次为接口的 loginid、placeId、name、sex、mobile、type、productId(s)、smsCode、
                // priceType、seeType、driveType、otherType、isRelated、cycleType
                int priceType = rbMinPrice.isChecked() ? 1 : 0;
                int seeType = rbLookCar.isChecked() ? 1 : 0;
                int driveType = rbDriveCar.isChecked() ? 1 : 0;
                int otherType = rbOthers.isChecked() ? 1 : 0;
                int isRelated = oneKeySend.isChecked() ? 1 : 0;
                // Each checkbox and the one-key switch map to 1 when on and 0 when off. flag
                // chooses the single-car or the multi-car call, and both receive the same fourteen
                // arguments, placeId included even while it is still null.
                if (flag == 0) {
                    mPresenter.saveOrder(loginId, placeId, name, sex, phone, orderType, productId, code, priceType, seeType, driveType, otherType, isRelated, cycleType);
                } else {
                    mPresenter.saveOrders(loginId, placeId, name, sex, phone, orderType, productId, code, priceType, seeType, driveType, otherType, isRelated, cycleType);
                }
                break;
        }
    }

    /**
     * Shows a bottom sheet with man, woman and cancel, its window set to full screen width and
     * content height at the bottom; cancel or a touch outside keeps the current sex.
     */
    private void showSexDialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialogStyle);
        View dialogView = View.inflate(this, R.layout.sex_bottom_dialog, null);
        Button btnMan = (Button) dialogView.findViewById(R.id.btn_man);
        Button btnWoman = (Button) dialogView.findViewById(R.id.btn_woman);
        Button cancel = (Button) dialogView.findViewById(R.id.cancel_bt);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = DimenUtil.getScreenWidth();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);
        btnMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates both the value sent on submit and the icon, then closes the sheet.
                sex = 0;
                ivSex.setBackgroundResource(R.mipmap.icon_man);
                dialog.dismiss();
            }
        });
        btnWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 1;
                ivSex.setBackgroundResource(R.mipmap.icon_women);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply from the city picker counts; a cancelled pick or a missing or
        // empty city keeps the current city and placeId.
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK && data != null) {
            String city = data.getStringExtra("city");
            if (!TextUtils.isEmpty(city)) {
                tvCity.setText(city);
                // Read only when a city name came back, so a reply with a name but no cityId sets
                // placeId to null.
                placeId = data.getStringExtra("cityId");
            }
        }
    }

    @Override
    public void setPresenter(InputSelfInfoContract.IInPutSelfInfoPresenter presenter) {

    }

    @Override
    public void getCodeSuccess(SendMsg sendMsg) {
        // Only code 0 shows the message and locks the button; any other code gives no feedback
        // here.
        if (sendMsg.getCode() == 0) {
            ToastUtils.show(sendMsg.getMsg());
            myCountDownTimer.start();
        }
    }

    /**
     * 与旧版填写页相同：按服务端返回的订单类型跳转
     */
    @Override
    public void saveOrderSuccess(SaveOrderBean saveOrderBean) {
        // A non-zero code shows the server message and keeps the screen open for another try.
        if (saveOrderBean.getCode() != 0) {
            ToastUtils.show(saveOrderBean.getMsg());
            return;
        }
        // Order types 0 and 1 open the success screen with the new order id; 2 depends on flag and
        // login state; any other value leaves the screen as it is.
        switch (saveOrderBean.getData().getOrderType()) {
            case 0:
            case 1:
                startActivity(new Intent(this, CommitSuccessActivity.class).putExtra("orderId", saveOrderBean.getData().getId()));
                finish();
                break;
            case 2:
                if (flag == 0) {
                    if (!TextUtils.isEmpty(loginId)) {
                        startActivity(new Intent(this, MinPriceListActivity.class));
                    } else {
                        ToastUtils.showLong("提交成功，请登录后去底价单列表查看");
                    }
                } else {
                    // Posted as a sticky event, so a subscriber that registers later still
                    // receives CloseActivity; when logged out, the multi-car path falls back to
                    // MainActivity.
                    EventBus.getDefault().postSticky(new CloseActivity());
                    if (!TextUtils.isEmpty(loginId)) {
                        startActivity(new Intent(this, MinPriceListActivity.class));
                    } else {
                        startActivity(new Intent(this, MainActivity.class));
                        ToastUtils.showLong("提交成功，请登录后去底价单列表查看");
                    }
                }
                // Both type-2 paths close this screen, even when only a toast was shown.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void findCityIdSuccess(BaseBean baseBean) {
        // A non-zero code leaves placeId as it was; on success String.valueOf turns the data into
        // text, so 110 becomes "110".
        if (baseBean.getCode() == 0) {
            placeId = String.valueOf(baseBean.getData());
        }
    }

    @Override
    public void fail(String error) {
        // Presenter failures appear as a toast and the form keeps its input.
        ToastUtils.show(error);
    }

    @Override
    public Context getContextObject() {
        // Hands out the application context, not this activity.
        return getApplicationContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the token again each time the screen comes back, for example after the one-key
        // login opened from the shop texts, and redraws the car card with it.
        loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        if (productBean != null) {
            setDataCar();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish don't touch views after the screen is gone.
        myCountDownTimer.cancel();
    }

    /**
     * Counts down in whole seconds and keeps btnCode unclickable until it finishes.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled on every tick, not only once; with 59 500 ms left, integer division makes
            // the label read "59s 后可重发".
            btnCode.setClickable(false);
            btnCode.setText((millisUntilFinished / 1000) + "s 后可重发");
        }

        @Override
        public void onFinish() {
            // Restores the label and lets the user request a new code.
            btnCode.setText("获取验证码");
            btnCode.setClickable(true);
        }
    }
}
