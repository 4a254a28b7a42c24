/*
 * Lets the user pick one vehicle model from a series passed in through the intent, then broadcasts
 * the combined brand, series and model choice. onCreate reads the brand and series ids and names
 * from intent extras and asks the presenter to load the models. The presenter answers through
 * seekSeriesModelSuccess, which refills dsource, the list the adapter shows. A row tap records the
 * chosen id and name, and the confirm button posts a WishListBrandBean over EventBus and closes
 * the screen. The activity listens to EventBus from onCreate until onDestroy.
 */
package com.evvelia.kww.fragment.findcar.wishlist;

import android.content.Context;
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
import com.evvelia.kww.fragment.findcar.FindCarContract;
import com.evvelia.kww.fragment.findcar.FindCarPresenter;
import com.evvelia.kww.fragment.findcar.FindCarRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicleActivity extends BaseActivity implements FindCarContract.IFindCarView{

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.vehicle_list)
    ListView vehicleList;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.sure)
    TextView sure;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<SeekSeriesModel.DataBean> dsource = new ArrayList<>();
    private FindCarPresenter findCarPresenter;
    private String seriesId;
    private String seriesName;
    private String brandId;
    private String brandName;
    /**
     * -1 means no row has been chosen yet, and the confirm handler checks for it.
     */
    private int checkedItemPosition = -1;
    private WishListVehicleAdapter adapter;
    /**
     * Set together with vehicleName from the tapped row, so both are meaningful only once
     * checkedItemPosition is not -1.
     */
    private String vehicleId;
    private String vehicleName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle);
        ButterKnife.bind(this);
        // Because onChangeEvent is sticky, a WishListBrandBean that was posted sticky earlier is
        // delivered as soon as this runs and finishes the activity.
        EventBus.getDefault().register(this);
        mainTitle.setText("车款选择");
        sure.setVisibility(View.VISIBLE);
        findCarPresenter = new FindCarPresenter(FindCarRepository.getInstance(this), VehicleRepository.getInstance(this),FindCarRepository.getInstance(this));
        findCarPresenter.attachView(this);
        setPresenter(findCarPresenter);

        brandId = getIntent().getStringExtra("brandId");
        brandName = getIntent().getStringExtra("brandName");
        seriesId = getIntent().getStringExtra("seriesId");
        seriesName = getIntent().getStringExtra("seriesName");
        findCarPresenter.seekSeriesModelP(seriesId);
        initView();

    }

    private void initView() {
        adapter = new WishListVehicleAdapter(this,dsource,vehicleList);
        vehicleList.setAdapter(adapter);
        // Single-choice mode makes the ListView track the checked row, which the click listener
        // reads back.
        vehicleList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        vehicleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The ListView updates its checked state for this click before the listener runs,
                // so this normally equals i. notifyDataSetChanged redraws the rows so the new
                // check state shows.
                checkedItemPosition = vehicleList.getCheckedItemPosition();
                vehicleId = dsource.get(i).getId();
                vehicleName = dsource.get(i).getName();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Runs on the UI thread. It also fires for the bean this activity posts from its own confirm
     * button, because that post reaches every registered subscriber.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeEvent(WishListBrandBean bean) {
        finish();
    }

    @OnClick({R.id.ll_back, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.sure:
                // For example, pressing confirm without tapping a row leaves the position at -1,
                // so only a toast appears and nothing is posted.
                if(checkedItemPosition == -1){
                    Toast.makeText(this, "请选择车款", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This is a plain post, not a sticky one. It runs on the UI thread, so main-thread
                // subscribers, including onChangeEvent here, are called before the next line.
                EventBus.getDefault().post(new WishListBrandBean(brandId, brandName, seriesId, seriesName, vehicleId,vehicleName));
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(FindCarContract.IFindCarPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void getVehicleListSuccess(VehicleListEntity entity) {

    }

    @Override
    public void seekSeriesModelSuccess(SeekSeriesModel model) {
        // Missing or empty data leaves the current rows untouched. A non-empty list replaces the
        // previous contents entirely.
        if(model != null && model.getData() != null) {
            List<SeekSeriesModel.DataBean> beanList = model.getData();
            if(beanList != null && beanList.size() > 0) {
                dsource.clear();
                dsource.addAll(beanList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void seekSeriesModelTypeColorSuccess(SeekSeriesModelTypeColor seekSeriesModelTypeColorResult) {

    }

    @Override
    public void brandSuccess(GetBrand brand) {

    }

    @Override
    public void findCarSuccess(FindCarEntity findCarEntity) {

    }

    @Override
    public void findCarFail(String carfail) {

    }

    @Override
    public void generalizeSuccess(Generalize generalize) {

    }

    @Override
    public void getSelectedConditionCarNumsSuccess(CarNumEntity carNumEntity) {

    }

    @Override
    public void getConditionParametersSuccess(CarConditionParamEntity paramEntity) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the default EventBus would keep a reference to the destroyed activity and
        // keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
