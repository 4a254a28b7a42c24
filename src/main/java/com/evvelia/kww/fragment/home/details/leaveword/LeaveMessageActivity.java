/*
 * Collects a name, one contact value and free-text details, plus any checked message categories,
 * and sends them through LeaveMessagePresenter. Whether a productBean extra was passed picks the
 * mode: a product consultation that shows a car card with colour gradients and hides shop details
 * until the user logs in, or a service booking that shows the passed shop name, address and
 * banner. A city-id lookup runs in the background from the stored city name and fills placeId,
 * which is sent with the form. The presenter delivers categories to findLeaveMessageTypeSuccess,
 * which turns each into a checkbox that keeps typeIds up to date. The text of tvSelectType is the
 * state shared by the radio listener and submit: it decides validation and which argument slot the
 * contact value fills.
 */
package com.evvelia.kww.fragment.home.details.leaveword;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.LeaveMessageTypeBean;
import com.evvelia.kww.data.source.entity.MyProductEntity;
import com.evvelia.kww.data.source.remote.retrofit.DataServiceBrand;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.utils.Utils;
import com.evvelia.kww.view.FlowViewGroup;
import com.evvelia.kww.view.SolveEditTextScrollClash;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class LeaveMessageActivity extends BaseActivity implements LeaveMessageContract.ILeaveMessageView {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.ll_car_info)
    LinearLayout carInfoLayout;
    @BindView(R.id.delect_input_name)
    ImageView deleteName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.select_contact_type_layout)
    LinearLayout typeLayout;
    @BindView(R.id.tv)
    TextView tvTip;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.contact_type_group)
    RadioGroup typeGroup;
    @BindView(R.id.contact_type_by_phone)
    RadioButton phoneRadio;
    @BindView(R.id.contact_type_by_email)
    RadioButton emailRadio;
    @BindView(R.id.contact_type_by_wxchat)
    RadioButton wxchatRadio;
    @BindView(R.id.et_details)
    EditText etDetails;
    @BindView(R.id.tv2)
    TextView tvSelectType;
    @BindView(R.id.find_car_adapter_item_img)
    ImageView findCarAdapterItemImg;
    @BindView(R.id.find_car_adapter_item_title)
    TextView findCarAdapterItemTitle;
    @BindView(R.id.find_car_adapter_item_date)
    TextView findCarAdapterItemDate;
    @BindView(R.id.find_car_adapter_item_distance)
    TextView findCarAdapterItemDistance;
    @BindView(R.id.find_car_adapter_item_shop_type)
    TextView findCarAdapterItemShopType;
    @BindView(R.id.find_car_adapter_item_shop_name)
    TextView findCarAdapterItemShopName;
    @BindView(R.id.find_car_adapter_item_color_facade)
    TextView findCarAdapterItemColorFacade;
    @BindView(R.id.find_car_adapter_item_color_trim)
    TextView findCarAdapterItemColorTrim;
    @BindView(R.id.find_car_adapter_item_price)
    TextView findCarAdapterItemPrice;
    @BindView(R.id.find_car_adapter_item_msrp)
    TextView findCarAdapterItemMsrp;
    @BindView(R.id.find_car_adapter_item_years)
    TextView findCarAdapterItemYears;
    @BindView(R.id.find_car_adapter_item_car_type)
    TextView findCarAdapterItemCarType;
    @BindView(R.id.find_car_adapter_item_scope)
    TextView findCarAdapterItemScope;
    @BindView(R.id.add_config)
    TextView addConfig;
    @BindView(R.id.tv_brand_series)
    TextView tvBrandSeries;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_name_vague)
    TextView tvShopNameVague;
    @BindView(R.id.tv_shop_name_end)
    TextView tvShopNameEnd;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.view_in_color)
    View viewInColor;
    @BindView(R.id.view_out_color)
    View viewOutColor;
    @BindView(R.id.spread_price)
    TextView spreadPrice;
    @BindView(R.id.iv_4s)
    ImageView iv4s;
    @BindView(R.id.fl_out_color)
    FrameLayout flOutColor;
    @BindView(R.id.fl_in_color)
    FrameLayout flInColor;
    @BindView(R.id.fv_leave_message_type)
    FlowViewGroup fvLeaveMessageType;

    private String mName;
    private String mPhone;
    private String mDetails;
    /**
     * Taken from the "isOrderService" extra, defaulting to 0, and passed to
     * findLeaveMessageTypePresenter as the key for which category list to load.
     */
    private int type;
    private LeaveMessagePresenter mPresenter;
    private String shopId;
    private String productId;
    /**
     * Stays null until getCityIdByName gets a response with code 0, so a submit made before that,
     * or after a failed lookup, sends whatever value it holds at that moment.
     */
    private String placeId;
    private String loginId;
    private String locationCity;
    private boolean isPush;
    /**
     * Holds the ids of the checked category checkboxes in the order they were checked, and is sent
     * as-is on submit.
     */
    private ArrayList<String> typeIds = new ArrayList<>();
    private String shopName;
    private String shopAddress;
    private String bannerImg;
    private MyProductEntity productBean;

    /**
     * Reads all extras and the stored login token. The token is read again on resume and on
     * submit, so loginId follows a login made from this screen.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_message);
        ButterKnife.bind(this);
        sure.setVisibility(View.VISIBLE);
        sure.setTextColor(ContextCompat.getColor(this, R.color.order_blue));
        sure.setText("提交");
        shopId = getIntent().getStringExtra("shopId");
        productId = getIntent().getStringExtra("productId");
        shopName = getIntent().getStringExtra("shopName");
        shopAddress = getIntent().getStringExtra("shopAddress");
        bannerImg = getIntent().getStringExtra("bannerImg");
        type = getIntent().getIntExtra("isOrderService", 0);
        productBean = (MyProductEntity) getIntent().getSerializableExtra("productBean");
        // An empty token means not logged in; setDataCar and the click handlers test the same
        // preference the same way.
        loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        locationCity = SharePreferenceUtils.getFromGlobalSp(this, "locationCity", "");
        // Asynchronous: placeId is filled later on the main thread, and nothing in onCreate waits
        // for it.
        getCityIdByName(locationCity);
        etDetails.setOnTouchListener(new SolveEditTextScrollClash(etDetails));
        typeIds = new ArrayList<>();
        // A non-null productBean selects consultation mode. Otherwise the car card is hidden and
        // the shop block shows the passed strings, which can be null if the extras were absent.
        if (productBean != null) {
            mainTitle.setText("咨询销售");
            tvTip.setText("我想知道");
            setDataCar();
        } else {
            carInfoLayout.setVisibility(View.GONE);
            mainTitle.setText("预约服务");
            tvTip.setText("我想预约");
            tvShopName.setText(shopName);
            tvShopNameVague.setText("");
            tvShopNameEnd.setText("");
            tvShopAddress.setText(shopAddress);
            tvShopAddress.setTextColor(getResources().getColor(R.color.text_color));
            Glide.with(getApplicationContext())
                    .load(bannerImg)
                    .apply(new RequestOptions().placeholder(R.mipmap.car))
                    .into(iv4s);
        }
        // attachView runs before the category request so the presenter already has this view to
        // report back to.
        mPresenter = new LeaveMessagePresenter(LeaveMessageRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        mPresenter.findLeaveMessageTypePresenter(type);
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the token here lets a login finished in the one-key login flow take effect
        // when this screen returns to the foreground.
        loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        if (productBean != null) {
            // Rebinding the card redraws the shop block, which switches from the login prompt to
            // the real shop name and address once a token is stored.
            setDataCar();
        }
    }

    private void setListener() {
        // Wires three behaviours: switching the contact type, showing the clear button for the
        // name field, and clearing the name.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isPush = false;
                // Each case highlights its radio, resets the other two, writes the label into
                // tvSelectType, and reconfigures etPhone. These label strings must match the ones
                // compared in onViewClicked, or submit will neither validate nor send.
                switch (checkedId) {
                    case R.id.contact_type_by_phone:
                        tvSelectType.setText("电话");
                        phoneRadio.setBackgroundResource(R.drawable.shape_select_car_blueline_graybg);
                        emailRadio.setBackgroundResource(R.drawable.shape_gray_6_bg);
                        wxchatRadio.setBackgroundResource(R.drawable.shape_gray_6_bg);
                        phoneRadio.setTextColor(getResources().getColor(R.color.order_blue));
                        emailRadio.setTextColor(getResources().getColor(R.color.text_color));
                        wxchatRadio.setTextColor(getResources().getColor(R.color.text_color));
                        etPhone.setHint("请输入电话");
                        // Clearing the field stops a value typed for one contact type from being
                        // carried over and validated as another.
                        etPhone.setText("");
                        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                        // setFilters replaces every existing filter. The 11-character cap matches
                        // the exact-length check made for phone numbers on submit.
                        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                        break;
                    case R.id.contact_type_by_email:
                        tvSelectType.setText("邮箱");
                        phoneRadio.setBackgroundResource(R.drawable.shape_gray_6_bg);
                        emailRadio.setBackgroundResource(R.drawable.shape_select_car_blueline_graybg);
                        wxchatRadio.setBackgroundResource(R.drawable.shape_gray_6_bg);
                        phoneRadio.setTextColor(getResources().getColor(R.color.text_color));
                        emailRadio.setTextColor(getResources().getColor(R.color.order_blue));
                        wxchatRadio.setTextColor(getResources().getColor(R.color.text_color));
                        etPhone.setHint("请输入邮箱");
                        etPhone.setText("");
                        etPhone.setInputType(InputType.TYPE_CLASS_TEXT);
                        // For both text types the cap is 30 characters; only the first of them
                        // gets a format check on submit.
                        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                        break;
                    case R.id.contact_type_by_wxchat:
                        tvSelectType.setText("微信号");
                        phoneRadio.setBackgroundResource(R.drawable.shape_gray_6_bg);
                        emailRadio.setBackgroundResource(R.drawable.shape_gray_6_bg);
                        wxchatRadio.setBackgroundResource(R.drawable.shape_select_car_blueline_graybg);
                        phoneRadio.setTextColor(getResources().getColor(R.color.text_color));
                        emailRadio.setTextColor(getResources().getColor(R.color.text_color));
                        wxchatRadio.setTextColor(getResources().getColor(R.color.order_blue));
                        etPhone.setHint("请输入微信号");
                        etPhone.setText("");
                        etPhone.setInputType(InputType.TYPE_CLASS_TEXT);
                        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                        break;
                }

            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the name field holds at least one
                // character.
                if (TextUtils.isEmpty(s.toString())) {
                    deleteName.setVisibility(View.GONE);
                } else {
                    deleteName.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        deleteName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged above, which hides the clear button
                // again.
                etName.setText("");
            }
        });
    }

    // 设置车类型页面数据
    private void setDataCar() {

        // Fills the car card from productBean and sets the shop block by login state. It runs from
        // onCreate and again on every resume, so every view it touches is overwritten each time.
        Glide.with(getApplicationContext())
                .load(productBean.getProductImg())
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(findCarAdapterItemImg);
        findCarAdapterItemTitle.setText(productBean.getProductName());
        findCarAdapterItemColorFacade.setText(productBean.getProductOutColor());
        findCarAdapterItemColorTrim.setText(productBean.getProductInColor());
        findCarAdapterItemPrice.setText(productBean.getProductPrice());
        if (!TextUtils.isEmpty(productBean.getSpreadPrice())) {//降多少
            // An empty or null spread price clears the label, so a stale value never remains after
            // a rebind.
            spreadPrice.setText("↓ " + productBean.getSpreadPrice());
        } else {
            spreadPrice.setText("");
        }
        if (productBean.getIsConfig() == 0) {//厂商指导价 0显示 1不显示
            findCarAdapterItemMsrp.setVisibility(View.VISIBLE);
        } else {
            findCarAdapterItemMsrp.setVisibility(View.GONE);
        }
        String productInColor1 = productBean.getProductInColor1();
        String productInColor2 = productBean.getProductInColor2();
        String productInColor3 = productBean.getProductInColor3();
        // Color.parseColor throws IllegalArgumentException on an empty or unrecognised string, so
        // the first interior colour must be a valid colour. The second and third fall back to it
        // when empty.
        int inColor1 = Color.parseColor(productInColor1);
        // Example: "#FF0000", "", "#0000FF" gives red, red, blue, so the top third is solid red
        // and it then fades to blue at the bottom.
        int[] inColorStatus = new int[]{inColor1, parseColorOr(productInColor2, inColor1), parseColorOr(productInColor3, inColor1)};//颜色填充数组
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, inColorStatus);//颜色渐变效果
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        viewInColor.setBackgroundDrawable(gradientDrawable);// 给控件添加背景
        String productOutColor1 = productBean.getProductOutColor1();
        String productOutColor2 = productBean.getProductOutColor2();
        String productOutColor3 = productBean.getProductOutColor3();
        int outColor1 = Color.parseColor(productOutColor1);
        // Same rule as the interior colours: the first exterior colour is required and the other
        // two default to it when empty.
        int[] outColorStatus = new int[]{outColor1, parseColorOr(productOutColor2, outColor1), parseColorOr(productOutColor3, outColor1)};//颜色填充数组
        GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, outColorStatus);//颜色渐变效果
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        viewOutColor.setBackgroundDrawable(gradientDrawable2);// 给控件添加背景
        Glide.with(getApplicationContext())
                .load(productBean.getShopImg())
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(iv4s);
        // Reads the preference directly rather than the loginId field, so the check always
        // reflects the current stored token.
        if (TextUtils.isEmpty(SharePreferenceUtils.getFromGlobalSp(this, "loginToken", ""))) {// 未登录
            tvShopName.setText("");
            // The logged-out prompt spans tvShopNameVague and tvShopAddress. Both are click
            // targets in onViewClicked that open login.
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
     * Returns the fallback for null or empty input. Example: ("", 0xFFFF0000) returns red
     * unchanged, and "#00FF00" parses to green. Any other malformed string still throws.
     */
    private int parseColorOr(String color, int fallback) {
        return TextUtils.isEmpty(color) ? fallback : Color.parseColor(color);
    }

    private void getCityIdByName(String cityName) {
        // The request runs on the io scheduler and delivers its result on the main thread, so
        // placeId is only written on the UI thread.
        DataServiceBrand.getService()
                .findCityIdByName(cityName)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Only a response with code 0 updates placeId. Other codes and errors
                        // leave it as it was.
                        if (bean.getCode() == 0) {
                            placeId = String.valueOf(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @OnClick({R.id.ll_back, R.id.sure, R.id.tv_shop_address, R.id.tv_shop_name_vague})
    public void onViewClicked(View view) {
        // Returns early when isClickable reports false, so the handler ignores some taps.
        if (!CommonUtils.isClickable()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.sure:// 提交
                // Checks run in this order: name present, contact present, then a format check for
                // the chosen type. The first one that fails shows a toast and stops the submit.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.show("请输入联系方式");
                    return;
                }
                if (tvSelectType.getText().toString().trim().equals("电话")) {
                    // A phone number passes only if it has exactly 11 characters and starts with
                    // "1". For example, "13800000000" passes, while "23800000000" or a 10-digit
                    // number is rejected.
                    if (etPhone.getText().toString().trim().length() != 11 || !etPhone.getText().toString().trim().startsWith("1")) {
                        ToastUtils.show("请输入正确的电话号码");
                        return;
                    }
                } else if (tvSelectType.getText().toString().trim().equals("邮箱")) {
                    // Email format is checked by Utils.isEmail. The third contact type gets no
                    // format check beyond being non-empty.
                    if (!Utils.isEmail(etPhone.getText().toString().trim())){
                        ToastUtils.show("请输入正确的邮箱地址");
                        return;
                    }
                }
                // The token is fetched again so a login made since onCreate or onResume is sent
                // with this message.
                loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
                mName = etName.getText().toString().trim();
                mPhone = etPhone.getText().toString().trim();
                mDetails = etDetails.getText().toString().trim();
                // The contact value fills exactly one of three slots (phone, email, or the third
                // type), and the other two are null. If tvSelectType holds none of the three
                // labels, nothing is sent.
                if (tvSelectType.getText().toString().trim().equals("电话")) {
                    mPresenter.addLeaveMessagePresenter(loginId, placeId, shopId, productId, mName, mPhone, null, null, typeIds, mDetails);
                } else if (tvSelectType.getText().toString().trim().equals("邮箱")) {
                    mPresenter.addLeaveMessagePresenter(loginId, placeId, shopId, productId, mName, null, mPhone, null, typeIds, mDetails);
                } else if (tvSelectType.getText().toString().trim().equals("微信号")) {
                    mPresenter.addLeaveMessagePresenter(loginId, placeId, shopId, productId, mName, null, null, mPhone, typeIds, mDetails);
                }
                break;
            case R.id.tv_shop_address://未登录登录
                // Login is offered only while no token is stored. After a successful login,
                // onResume redraws the shop block.
                if (TextUtils.isEmpty(SharePreferenceUtils.getFromGlobalSp(this, "loginToken", ""))) {
                    OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                }
                break;
            case R.id.tv_shop_name_vague:// 未登录登录
                // Same as the address case, because the logged-out prompt is split across both
                // views.
                if (TextUtils.isEmpty(SharePreferenceUtils.getFromGlobalSp(this, "loginToken", ""))) {
                    OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                }
                break;
        }
    }

    @Override
    public void setPresenter(LeaveMessageContract.ILeaveMessagePresenter presenter) {

    }

    @Override
    public void findLeaveMessageTypeSuccess(LeaveMessageTypeBean bean) {
        // A non-zero code or null data adds no checkboxes, and the user can still submit with an
        // empty typeIds list.
        if (bean.getCode() == 0 && bean.getData() != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                // Passing the flow group as parent with attach set to false applies its layout
                // params, and addView below then attaches the checkbox exactly once.
                final CheckBox checkBox = (CheckBox) LayoutInflater.from(this).inflate(R.layout.layout_checkbox, fvLeaveMessageType, false);
                checkBox.setText(bean.getData().get(i).getName());
                // The tag stores the index into bean.getData(), so the listener can find its
                // category without capturing the loop counter, which is not effectively final.
                checkBox.setTag(i);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Checking appends the id, so typeIds keeps the order in which boxes
                            // were checked.
                            typeIds.add(bean.getData().get((int) checkBox.getTag()).getId());
                        } else {
                            // Unchecking calls remove(Object), which drops the first equal id,
                            // namely the one added when this box was checked.
                            typeIds.remove(bean.getData().get((int) checkBox.getTag()).getId());
                        }
                    }
                });
                fvLeaveMessageType.addView(checkBox);
            }
        }
    }

    @Override
    public void addLeaveMessageSuccess(BaseBean baseBean) {
        // Code 0 confirms with a toast and closes the screen. Any other code shows the server's
        // message and leaves the form filled for another try.
        if (baseBean.getCode() == 0) {
            ToastUtils.show("已提交");
            finish();
        } else {
            ToastUtils.show(baseBean.getMsg());
        }
    }


    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void fail(String message) {
        // A toast appears only when NetUtil reports no connection. Failures while connected give
        // the user no feedback, and the message argument is not shown.
        if (!NetUtil.isNetConnected(this)) {
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }
}
