/*
 * Collects one wish-list entry (brand, series and vehicle, colour, city, phone and optional name)
 * and sends it through WishListPresenter.saveWishList. The brand choice comes back as a
 * WishListBrandBean on the EventBus, because WishBrandActivity is started without a request code.
 * Colour and city come back through onActivityResult, keyed by the COLOR_CODE and ADDRESS_CODE
 * request codes. The add button checks brand, city and phone in that order, then rereads the login
 * token and either saves or starts one-key login. saveWishListSuccess closes the screen only when
 * the response code is 0.
 */
package com.evvelia.kww.fragment.findcar.wishlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.SaveWishListBean;
import com.evvelia.kww.data.source.entity.WishListBrandBean;
import com.evvelia.kww.fragment.findcar.wishlist.selectcolor.ColorActivity;
import com.evvelia.kww.fragment.findcar.wishlist.selectcolor.WishListContract;
import com.evvelia.kww.fragment.findcar.wishlist.selectcolor.WishListPresenter;
import com.evvelia.kww.fragment.findcar.wishlist.selectcolor.WishListRepository;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WishListActivity extends BaseActivity implements WishListContract.IWishList {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_color)
    TextView tvColor;
    /**
     * Starts as the phone stored in shared preferences to prefill the field, and is replaced by
     * the trimmed field text at submit time.
     */
    private String phone;
    private String strName;
    private WishListPresenter wishListPresenter;
    private String token;
    /**
     * These stay null until a picker returns. Only brandId and cityId are checked before saving,
     * so seriesId, vehicleId and colorId can be sent as null.
     */
    private String brandId,seriesId,vehicleId,colorId,cityId;//品牌Id,车系Id,车型id,颜色id,城市id

    /**
     * Request codes must differ from each other so onActivityResult can tell a colour result from
     * a city result. The brand picker uses no code.
     */
    private static final int ADDRESS_CODE = 10010;
    private static final int BRAND_CODE = 10011;
    private static final int COLOR_CODE = 10012;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wish_list);
        // Binding must run before the bound views are used below and before registering, since
        // onChangeEvent writes to tvBrand.
        ButterKnife.bind(this);
        // Without this registration onChangeEvent never receives the brand choice. It is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mainTitle.setText("添加心愿单");
        wishListPresenter = new WishListPresenter(WishListRepository.getInstance(this));
        wishListPresenter.attachView(this);
        setPresenter(wishListPresenter);

        phone = SharePreferenceUtils.getFromGlobaSP(this, "phone");
        token = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");

        // With a stored phone such as an 11-digit number, setSelection(11) puts the cursor after
        // the last digit.
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            etPhone.setSelection(phone.length());
        }
    }

    /**
     * MAIN mode delivers the event on the UI thread, so tvBrand can be updated whatever thread
     * posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(WishListBrandBean wishListBrandBean){
        brandId = wishListBrandBean.getBrandId();
        seriesId = wishListBrandBean.getSeriesId();
        vehicleId = wishListBrandBean.getVehicleId();
        // With names A, B and C the label reads "A B C". A null name is printed by String.format
        // as the text "null".
        tvBrand.setText(String.format("%1$s %2$s %3$s",wishListBrandBean.getBrandName(),wishListBrandBean.getSeriesName(),wishListBrandBean.getVehicleName()));
    }

    @OnClick({R.id.ll_back, R.id.tv_brand, R.id.tv_color, R.id.tv_city, R.id.btn_add_wish_list})
    public void onViewClicked(View view) {
        // One Intent serves every branch; each branch only sets the target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_brand:
                //品牌
                intent.setClass(this, WishBrandActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_color:
                //车色
                intent.setClass(this, ColorActivity.class);
                startActivityForResult(intent,COLOR_CODE);
                break;
            case R.id.tv_city:
                //城市
                intent.setClass(this, CityActivity.class);
                startActivityForResult(intent,ADDRESS_CODE);
                break;
            case R.id.btn_add_wish_list:
                //添加心愿单
                if (TextUtils.isEmpty(brandId)) {
                    Toast.makeText(this, "请选择品牌", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(cityId)) {
                    Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reread here instead of using the onCreate value, so a login made while this
                // screen was open is picked up.
                token = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
                if (!token.isEmpty()) {
                    phone = etPhone.getText().toString().trim();
                    strName = etName.getText().toString().trim();
                    // The phone comes from the edited field, not from preferences, so the user can
                    // submit a different number than the stored one.
                    wishListPresenter.saveWishList(token, brandId,seriesId,vehicleId,cityId,strName,colorId,"",phone);
                } else {
                    // With no token the entry is not saved. The user must tap the add button again
                    // after logging in.
                    OneKeyLoginUtils.oneKeyLogin(this, false, 0);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled or failed picker leaves the earlier colour or city selection unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (null!=data){
            String dataStr;
            switch (requestCode) {
                case COLOR_CODE:
                    //所选颜色
                    dataStr = data.getStringExtra("color");
                    // The id is stored for the request, while the display text goes to the label.
                    colorId = data.getStringExtra("colorId");
                    tvColor.setText(dataStr);
                    break;
                case ADDRESS_CODE:
                    //选择城市
                    dataStr = data.getStringExtra("city");
                    cityId = data.getStringExtra("cityId");
                    tvCity.setText(dataStr);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void saveWishListSuccess(SaveWishListBean saveWishListBean) {
        // A code of 0 shows the server message and closes the screen. Any other code shows the
        // message and keeps the form open for another try.
        if (saveWishListBean.getCode() == 0) {
            Toast.makeText(WishListActivity.this, saveWishListBean.getMsg(), Toast.LENGTH_SHORT).show();
            finish();
        } else
            Toast.makeText(this, saveWishListBean.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void saveWishListFail(String errorMessage) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(WishListContract.IWishListPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }
}
