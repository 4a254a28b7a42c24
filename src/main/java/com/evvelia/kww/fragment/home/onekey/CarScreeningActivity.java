/*
 * Lets the user narrow a car search by brand, series, trim, colour, whether extra accessories are
 * acceptable and whether a remote deal is acceptable. The chosen values are then passed as extras
 * to OneKeyCarListActivity. Tapping the brand text starts BrandActivity, and its result is
 * forwarded to CarSeriesActivity. The final pick arrives through the sticky event handler
 * onChangeEvent, which stores the names and asks FindCarPresenter for that trim's colours. Their
 * reply in seekSeriesModelTypeColorSuccess fills the colour grid and reveals the form. The
 * selection lives in fields that the listeners and event handlers overwrite and the commit click
 * reads.
 */
package com.evvelia.kww.fragment.home.onekey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.adapter.GrideViewColorAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.CarConditionParamEntity;
import com.evvelia.kww.data.source.entity.CarNumEntity;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.Generalize;
import com.evvelia.kww.data.source.entity.GetBrand;
import com.evvelia.kww.data.source.entity.SeekSeriesModel;
import com.evvelia.kww.data.source.entity.SeekSeriesModelTypeColor;
import com.evvelia.kww.data.source.entity.VehicleListEntity;
import com.evvelia.kww.data.source.entity.WishListBrandBean;
import com.evvelia.kww.data.source.event.CloseActivity;
import com.evvelia.kww.fragment.findcar.FindCarBrandRepository;
import com.evvelia.kww.fragment.findcar.FindCarContract;
import com.evvelia.kww.fragment.findcar.FindCarPresenter;
import com.evvelia.kww.fragment.findcar.FindCarRepository;
import com.evvelia.kww.fragment.findcar.carseries.CarSeriesActivity;
import com.evvelia.kww.fragment.findcar.wishlist.BrandActivity;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarScreeningActivity extends BaseActivity implements FindCarContract.IFindCarView {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.gridViewColor)
    MyGridView gridViewColor;
    @BindView(R.id.rg_plus)
    RadioGroup rgPlus;
    @BindView(R.id.rg_buy_car)
    RadioGroup rgBuyCar;
    @BindView(R.id.rb_agree_plus)
    RadioButton rbAgreePlus;
    @BindView(R.id.rb_no_care)
    RadioButton rbNoCare;
    @BindView(R.id.rb_not_agree_plus)
    RadioButton rbNotAgreePlus;
    @BindView(R.id.rb_agree_dif_buy)
    RadioButton rbAgreeDifBuy;
    @BindView(R.id.rb_not_agree_dif_buy)
    RadioButton rbNotAgreeDifBuy;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_commit)
    TextView btnCommit;


    private GrideViewColorAdapter adapter;
    /**
     * The same list instance is given to the adapter in onCreate. It is therefore refilled in
     * place with clear and addAll and never reassigned.
     */
    private List<SeekSeriesModelTypeColor.DataBean.ColorListBean> colorList = new ArrayList<>();
    private FindCarPresenter mPresenter;
    private int selectorPosition;
    private String brandName;//品牌
    private String seriesName;//车系名
    private String vehicleName;//车型名
    /**
     * Null until colours load or a colour is tapped. On load it defaults to the first colour, so a
     * commit without a tap still sends a colour.
     */
    private String colorName;//颜色值
    /**
     * Starts at 2, the same value the rb_no_care choice sets. rb_agree_plus sets 0 and
     * rb_not_agree_plus sets 1.
     */
    private int isConfig = 2;//是否同意加装配置
    /**
     * Starts at 0, the same value rb_agree_dif_buy sets. rb_not_agree_dif_buy sets 1.
     */
    private int isRemote = 0;//是否不同异地交易

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_screening);
        // Registration serves both onClose and the sticky onChangeEvent. onDestroy unregisters to
        // match.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mainTitle.setText("车辆筛选");
        adapter = new GrideViewColorAdapter(this, colorList);
        gridViewColor.setAdapter(adapter);
        mPresenter = new FindCarPresenter(FindCarRepository.getInstance(this), FindCarBrandRepository.getInstance(this), FindCarRepository.getInstance(this));
        // Attaching this view lets the presenter's replies reach the callbacks below, above all
        // seekSeriesModelTypeColorSuccess.
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        initListener();
    }

    private void initListener() {
        //选颜色
        gridViewColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the name from the tapped position in colorList, so the grid and the list
                // must stay in the same order.
                colorName = colorList.get(position).getName();
                adapter.changeState(position);
                selectorPosition = position;
            }
        });
        //选是否同意加装配置
        rgPlus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets isConfig and paints the checked button blue and the other two
                // gray. An id not listed here changes nothing.
                switch (checkedId) {
                    case R.id.rb_agree_plus:
                        isConfig = 0;
                        rbAgreePlus.setBackgroundResource(R.drawable.shape_comment_blue_bg);
                        rbNotAgreePlus.setBackgroundResource(R.drawable.shape_comment_gray_bg);
                        rbNoCare.setBackgroundResource(R.drawable.shape_comment_gray_bg);
                        break;
                    case R.id.rb_no_care:
                        isConfig = 2;
                        rbAgreePlus.setBackgroundResource(R.drawable.shape_comment_gray_bg);
                        rbNotAgreePlus.setBackgroundResource(R.drawable.shape_comment_gray_bg);
                        rbNoCare.setBackgroundResource(R.drawable.shape_comment_blue_bg);
                        break;
                    case R.id.rb_not_agree_plus:
                        isConfig = 1;
                        rbAgreePlus.setBackgroundResource(R.drawable.shape_comment_gray_bg);
                        rbNotAgreePlus.setBackgroundResource(R.drawable.shape_comment_blue_bg);
                        rbNoCare.setBackgroundResource(R.drawable.shape_comment_gray_bg);
                        break;
                }
            }
        });
        //选是不是异地交易
        rgBuyCar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same pattern as rgPlus, with two buttons: agree gives 0 and not agree gives 1.
                switch (checkedId) {
                    case R.id.rb_agree_dif_buy:
                        isRemote = 0;
                        rbAgreeDifBuy.setBackgroundResource(R.drawable.shape_comment_blue_bg);
                        rbNotAgreeDifBuy.setBackgroundResource(R.drawable.shape_comment_gray_bg);
                        break;
                    case R.id.rb_not_agree_dif_buy:
                        isRemote = 1;
                        rbAgreeDifBuy.setBackgroundResource(R.drawable.shape_comment_gray_bg);
                        rbNotAgreeDifBuy.setBackgroundResource(R.drawable.shape_comment_blue_bg);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_brand, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Any click for which CommonUtils.isClickable returns false is dropped, including the back
        // button.
        if (!CommonUtils.isClickable()) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_brand:
                intent.setClass(this, BrandActivity.class);
                intent.putExtra("type", 1);
                // Request code 1 with type 1. onActivityResult does not check either code.
                startActivityForResult(intent, 1);
                break;
            // Sends the fields exactly as they stand. brandName, seriesName and vehicleName stay
            // null until a WishListBrandBean arrives, and this class only makes btnCommit visible
            // once colours have loaded.
            case R.id.btn_commit:
                intent.setClass(this, OneKeyCarListActivity.class);
                intent.putExtra("brandName", brandName);
                // The series name travels under the key modelName, which is the key
                // OneKeyCarListActivity reads it from.
                intent.putExtra("modelName", seriesName);
                intent.putExtra("vehicleName", vehicleName);
                intent.putExtra("color", colorName);
                intent.putExtra("isConfig", isConfig);
                intent.putExtra("isRemote", isRemote);
                startActivity(intent);
                break;
        }
    }

    /**
     * The picked brand goes on to its series; a series pick there opens the trims, whose pick comes back
     * as a WishListBrandBean.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning intent that carries data opens CarSeriesActivity, whatever the request or
        // result code. An absent brandName or brandId extra is passed on as null.
        if (data != null) {
            startActivity(new Intent(this, CarSeriesActivity.class).putExtra("carType", data.getStringExtra("brandName"))
                    .putExtra("brandId", data.getStringExtra("brandId")).putExtra("flag", 1));
        }
    }

    /**
     * Any posted CloseActivity event finishes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClose(CloseActivity activity) {
        finish();
    }

    @Override
    public void findCarSuccess(FindCarEntity findCarEntity) {

    }

    @Override
    public void brandSuccess(GetBrand getBrand) {

    }

    @Override
    public void findCarFail(String msg) {

    }

    @Override
    public void generalizeSuccess(Generalize findCarGeneralize) {

    }

    @Override
    public void seekSeriesModelTypeColorSuccess(SeekSeriesModelTypeColor bean) {
        // Only code 0 is handled. Any other code leaves the grid, colorName and visibility
        // unchanged.
        if (bean.getCode() == 0) {
            // With code 0 but no colours, the old colorList entries stay and the form is not
            // revealed. The adapter is still notified below.
            if (bean.getData() != null && bean.getData().getColorList() != null && bean.getData().getColorList().size() > 0) {
                colorList.clear();
                colorList.addAll(bean.getData().getColorList());
                if (colorList.size() > 0) {
                    colorName = colorList.get(0).getName();
                    llContent.setVisibility(View.VISIBLE);
                    btnCommit.setVisibility(View.VISIBLE);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void seekSeriesModelSuccess(SeekSeriesModel seekSeriesModel) {

    }

    @Override
    public void setPresenter(FindCarContract.IFindCarPresenter iFindCarPresenter) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void getConditionParametersSuccess(CarConditionParamEntity carConditionParamEntity) {

    }

    @Override
    public void getSelectedConditionCarNumsSuccess(CarNumEntity carNumEntity) {

    }

    @Override
    public void getVehicleListSuccess(VehicleListEntity vehicleListEntity) {

    }

    /**
     * Being sticky, the latest WishListBrandBean posted before register is delivered during
     * registration as well as later posts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeEvent(WishListBrandBean bean) {
        brandName = bean.getBrandName();
        seriesName = bean.getSeriesName();
        vehicleName = bean.getVehicleName();
        // Brand B, series S and trim V show as "B S V". A null name prints as the word null.
        tvBrand.setText(String.format("%1$s %2$s %3$s", brandName, seriesName, vehicleName));

        ArrayList<String> list = new ArrayList<>();
        // The "所有车款" choice becomes an empty trim name, both in the request and in vehicleName for
        // commit. tvBrand still shows the label because it was set first.
        if ("所有车款".equals(vehicleName)) {
            vehicleName = "";
        }
        list.add(vehicleName);
        // pcityName stays null when no locationCity is stored.
        String locationCity = SharePreferenceUtils.getFromGlobaSP(this, "locationCity");
        String pcityName = null;
        if (locationCity != null) {
            pcityName = SplashActivity.pCityListMap.get(locationCity);
        }
        // The brand and series come from the bean itself, and the trim list always holds exactly
        // one name, possibly empty.
        mPresenter.seekSeriesModelTypeColorP(bean.getBrandName(), bean.getSeriesName(), list, "", pcityName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
