/*
 * Shows the vehicle models of one car series as a single-choice list, then either hands the chosen
 * model back to earlier screens or opens a car list for it. onCreate reads the brand and series
 * from the Intent and asks FindCarPresenter for that series' models by seriesName.
 * seekSeriesModelSuccess then fills dsource, the list the adapter draws. The int extra flag
 * decides what a row tap does: with 0 the row is only marked and the sure button posts it, with 1
 * the tap posts at once, and with 2 or 3 it starts CarListActivity. A choice travels as a
 * WishListBrandBean over EventBus, and this activity also subscribes to that event to close
 * itself.
 */
package com.evvelia.kww.fragment.home.onekey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.adapter.WishListVehicleAdapter;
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
import com.evvelia.kww.fragment.carlist.CarListActivity;
import com.evvelia.kww.fragment.findcar.FindCarBrandRepository;
import com.evvelia.kww.fragment.findcar.FindCarContract;
import com.evvelia.kww.fragment.findcar.FindCarPresenter;
import com.evvelia.kww.fragment.findcar.FindCarRepository;
import com.evvelia.kww.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneKeyVehicleActivity extends BaseActivity implements FindCarContract.IFindCarView {

    private FindCarPresenter findCarPresenter;

    /**
     * Given to the adapter in initView and refilled in place by seekSeriesModelSuccess; row taps
     * index into it by list position, so the list rows and these entries line up only while they
     * change together.
     */
    private List<SeekSeriesModel.DataBean> dsource = new ArrayList<>();
    private WishListVehicleAdapter adapter;

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.vehicle_list)
    ListView vehicleList;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.tips_view)
    TextView tipsView;
    /**
     * INVALID_POSITION means no row is checked, and the confirm button will not post while it stays so.
     */
    private int checkedItemPosition = AdapterView.INVALID_POSITION;
    // 0: pick and confirm, 1: pick and return at once, 2/3: open the car list
    private int flag;
    /**
     * brandId, brandName, seriesId and seriesName come from the Intent unchanged and are copied
     * into every WishListBrandBean; brandName and seriesName also go to CarListActivity.
     */
    private String brandId;
    private String brandName;
    private String seriesId;
    private String seriesName;
    /**
     * vehicleId and vehicleName hold the last tapped row and stay null until a tap in mode 0 or 1;
     * with flag 1 the first row is the placeholder built in seekSeriesModelSuccess, which gets a
     * name but no id.
     */
    private String vehicleId;
    private String vehicleName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle);
        ButterKnife.bind(this);
        // Registered before any request is made and unregistered in onDestroy; while registered,
        // onChangeEvent finishes this activity for each WishListBrandBean posted.
        EventBus.getDefault().register(this);
        mainTitle.setText("车款选择");
        // The presenter is built from the repository singletons and given this activity as its
        // view before the first request.
        findCarPresenter = new FindCarPresenter(
                FindCarRepository.getInstance(this),
                FindCarBrandRepository.getInstance(this),
                FindCarRepository.getInstance(this));
        findCarPresenter.attachView(this);
        setPresenter(findCarPresenter);

        flag = getIntent().getIntExtra("flag", 0);
        brandId = getIntent().getStringExtra("brandId");
        brandName = getIntent().getStringExtra("brandName");
        seriesId = getIntent().getStringExtra("seriesId");
        seriesName = getIntent().getStringExtra("seriesName");

        // Only mode 0 needs the sure button, because in the other modes a tap acts by itself.
        if (flag == 0) {
            sure.setVisibility(View.VISIBLE);
        } else {
            sure.setVisibility(View.GONE);
        }

        // Looks the models up by seriesName, not seriesId; the reply lands in
        // seekSeriesModelSuccess, which uses adapter, so it relies on arriving after initView
        // below has run.
        findCarPresenter.seekSeriesModelP(seriesName);

        initView();
    }

    private void initView() {
        adapter = new WishListVehicleAdapter(this, dsource,vehicleList);
        vehicleList.setAdapter(adapter);
        // Single-choice mode makes the ListView keep track of the checked row, which onItemClick
        // reads back and the adapter can redraw after notifyDataSetChanged.
        vehicleList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        vehicleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (flag == 0) {
                    // In single-choice mode the ListView marks the tapped row before this listener
                    // runs, so the value read here equals position; tapping the third row stores
                    // 2.
                    checkedItemPosition = vehicleList.getCheckedItemPosition();
                    vehicleId = dsource.get(position).getId();
                    vehicleName = dsource.get(position).getName();
                    adapter.notifyDataSetChanged();
                } else if (flag == 1) {
                    checkedItemPosition = vehicleList.getCheckedItemPosition();
                    vehicleId = dsource.get(position).getId();
                    vehicleName = dsource.get(position).getName();
                    adapter.notifyDataSetChanged();
                    // The same bean also reaches this activity's own onChangeEvent, which calls
                    // finish as well.
                    EventBus.getDefault().post(new WishListBrandBean(brandId, brandName, seriesId, seriesName, vehicleId, vehicleName));
                    finish();
                } else if (flag == 2 || flag == 3) {
                    // Nothing is checked or posted in these modes; this list stays open beneath
                    // CarListActivity.
                    startActivity(new Intent(OneKeyVehicleActivity.this, CarListActivity.class)
                            .putExtra("brand", brandName)
                            .putExtra("model", seriesName)
                            .putExtra("vehicleName", dsource.get(position).getName())
                            .putExtra("flag", flag));
                }
            }
        });
    }

    /**
     * Any WishListBrandBean, whether this screen posted it or another did, closes the screen;
     * because the subscription is sticky, a bean left earlier by postSticky is delivered during
     * register in onCreate and closes it too.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeEvent(WishListBrandBean brandBean) {
        finish();
    }

    @OnClick({R.id.ll_back, R.id.sure})
    public void onViewClicked(View view) {
        // Returns without acting when CommonUtils.isClickable() reports false.
        if (!CommonUtils.isClickable()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.sure:
                // Reached only in mode 0, since the button is hidden otherwise; until a row has
                // been tapped, a toast asks the user to pick a model.
                if (checkedItemPosition == AdapterView.INVALID_POSITION) {
                    Toast.makeText(this, "请选择车款", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (flag == 0) {
                    EventBus.getDefault().post(new WishListBrandBean(brandId, brandName, seriesId, seriesName, vehicleId, vehicleName));
                } else {
                    EventBus.getDefault().post(new WishListBrandBean(brandId, brandName, seriesId, seriesName, vehicleId, vehicleName));
                }
                finish();
                break;
        }
    }

    @Override
    public void brandSuccess(GetBrand getBrand) {

    }

    @Override
    public void seekSeriesModelSuccess(SeekSeriesModel seekSeriesModel) {
        // A null response leaves the screen as it is; a null or empty data list hides the list and
        // shows tipsView instead.
        if (seekSeriesModel != null) {
            if (seekSeriesModel.getData() != null) {
                List<SeekSeriesModel.DataBean> data = seekSeriesModel.getData();
                if (flag == 1) {
                    // With flag 1 a row named 所有车款 with no id is put first, so in that mode the
                    // list is never empty and tipsView appears only when getData is null.
                    SeekSeriesModel.DataBean dataBean = new SeekSeriesModel.DataBean();
                    dataBean.setName("所有车款");
                    // This inserts into the list the response returned, before its entries are
                    // copied into dsource.
                    data.add(0, dataBean);
                }
                dsource.clear();
                dsource.addAll(data);
                adapter.notifyDataSetChanged();
                if (dsource.size() == 0) {
                    vehicleList.setVisibility(View.GONE);
                    tipsView.setVisibility(View.VISIBLE);
                }
            } else {
                vehicleList.setVisibility(View.GONE);
                tipsView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void seekSeriesModelTypeColorSuccess(SeekSeriesModelTypeColor seekSeriesModelTypeColor) {

    }

    @Override
    public void generalizeSuccess(Generalize generalize) {

    }

    @Override
    public void getVehicleListSuccess(VehicleListEntity vehicleListEntity) {

    }

    @Override
    public void getConditionParametersSuccess(CarConditionParamEntity carConditionParamEntity) {

    }

    @Override
    public void getSelectedConditionCarNumsSuccess(CarNumEntity carNumEntity) {

    }

    @Override
    public void findCarSuccess(FindCarEntity findCarEntity) {

    }

    @Override
    public void findCarFail(String error) {

    }

    @Override
    public void setPresenter(FindCarContract.IFindCarPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep the finished activity as a subscriber and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
