/*
 * Shows a letter-indexed list of cities and returns the chosen one to the calling activity as its
 * result. onCreate wires a LocationCityPresenter, then either asks it for the city list or shows
 * the network error page; the reload button repeats that same check. The list arrives through
 * getCityList, where handleWord flattens the 26 lettered groups into the list field that initView
 * handed to the ContactAdapter, and notifyDataSetChanged redraws it. Tapping a city row or the
 * all-cities row sets RESULT_OK with city and cityId extras and finishes the screen.
 */
package com.evvelia.kww.fragment.findcar.wishlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.CityEntity;
import com.evvelia.kww.data.source.entity.CityListEntity;
import com.evvelia.kww.data.source.entity.CityLocationEntity;
import com.evvelia.kww.data.source.entity.RadiusBean;
import com.evvelia.kww.data.source.event.AllCityListEntity;
import com.evvelia.kww.fragment.dealer.location.ContactAdapter;
import com.evvelia.kww.fragment.dealer.location.LocationCityContract;
import com.evvelia.kww.fragment.dealer.location.LocationCityPresenter;
import com.evvelia.kww.fragment.dealer.location.LocationCityRepository;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Acts as the view side of LocationCityContract; of its callbacks, only getCityList and
 * locationCityListFail change what is shown, and locationCityListSuccess only logs.
 */
public class CityActivity extends BaseActivity implements LocationCityContract.ILocationCityView {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.activity_all_city_layout)
    RelativeLayout allCityLayout;
    /**
     * Error page overlay: it is shown when the device is offline at start or on reload, on a
     * non-zero response code, and on locationCityListFail. It is hidden when a request is sent or
     * a zero code comes back.
     */
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    private LocationCityPresenter locationCityPresenter;
    private ContactAdapter mAdapter;
    /**
     * Backing list given to mAdapter in initView and appended to by handleWord; after filling, the
     * adapter is refreshed with notifyDataSetChanged rather than handed a new list.
     */
    private List<CityLocationEntity> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        mainTitle.setText("城市");
        // The presenter gets both the repository singleton and this view, and attachView runs
        // before the first getCityList request below.
        locationCityPresenter = new LocationCityPresenter(LocationCityRepository.getInstance(this), this);
        locationCityPresenter.attachView(this);
        setPresenter(locationCityPresenter);
        // initView must come before the first getCityList request because the response handler
        // calls mAdapter.notifyDataSetChanged.
        initView();
        // Each branch ends in one outcome. Online, it hides the error page, shows the loading page
        // and fetches. Offline, it shows the disconnection toast and the error page without
        // fetching, and the reload button is left to retry.
        if (NetUtil.isNetConnected(this)){
            networtErrorLayout.setVisibility(View.GONE);
            showLoadingPage(1);
            locationCityPresenter.getCityList();
        } else {
            ToastUtils.show("似乎已断开与互联网的连接。");
            networtErrorLayout.setVisibility(View.VISIBLE);
        }

        // Repeats the exact online/offline check from onCreate so a retry follows the same path; a
        // step added there should be mirrored here.
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetConnected(CityActivity.this)) {
                    networtErrorLayout.setVisibility(View.GONE);
                    showLoadingPage(1);
                    locationCityPresenter.getCityList();
                } else {
                    ToastUtils.show("似乎已断开与互联网的连接。");
                    networtErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // The all-cities row returns RESULT_OK with empty strings for both city and cityId, so
        // callers receive the same extra keys as for a normal pick.
        allCityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("city", "");
                intent.putExtra("cityId", "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Sets up the indexed list once: the adapter is bound to the still-empty list field, and the
     * item listener turns a tap into the activity result.
     */
    private void initView() {
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContactAdapter(this);
        indexableLayout.setAdapter(mAdapter);
        // init data
        indexableLayout.setOverlayStyle_Center();
        mAdapter.setDatas(list);
        // set Event
        indexableLayout.setCompareMode(0);
        // Only taps with a non-negative originalPosition produce a result; any other tap is
        // ignored and the screen stays open. The entity's nick is returned as city and its mobile
        // value as cityId, the same keys the all-cities row uses.
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityLocationEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityLocationEntity entity) {
                if (originalPosition >= 0) {
                    String city = entity.getNick();
                    Intent intent = new Intent();
                    intent.putExtra("city", city);
                    intent.putExtra("cityId", entity.getMobile());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Handles the list response, removing the loading page first in both branches. Code 0 hides
     * the error page and, when data is present, fills list before notifying the adapter; null data
     * still notifies, with the list unchanged. Any other code shows the error page and leaves the
     * list untouched.
     */
    @Override
    public void getCityList(CityListEntity cityListEntity) {
        removeLoadingPage();
        if (cityListEntity.getCode() == 0) {
            networtErrorLayout.setVisibility(View.GONE);
            if (cityListEntity.getData() != null) {
                handleWord(cityListEntity.getData());
            }
            mAdapter.notifyDataSetChanged();
        } else {
            networtErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getRadiusSuccess(RadiusBean radiusBean) {

    }

    @Override
    public void getRadiusFail(String error) {

    }

    @Override
    public void locationCityListSuccess(AllCityListEntity allCityListEntity) {
        // Only logs the response; the rows shown on this screen come from getCityList.
        Log.e("c", "locationCityListSuccess: " + allCityListEntity.toString());
    }

    /**
     * Failure path for the list request: it removes the loading page and shows the error page
     * every time. The offline toast appears only when the device has no connection, so a failure
     * while connected shows the page without a toast.
     */
    @Override
    public void locationCityListFail(String error) {
        removeLoadingPage();
        networtErrorLayout.setVisibility(View.VISIBLE);
        if (!NetUtil.isNetConnected(this)){
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }

    @Override
    public void locationCitySuccess(CityEntity cityEntity) {

    }

    @Override
    public void locationCityFail(String error) {

    }

    @Override
    public void setPresenter(LocationCityContract.ILocationCityPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }

    /**
     * Bound to the back view; it finishes without calling setResult, so the caller receives
     * RESULT_CANCELED and no extras.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Appends the cities of groups A through Z to list in that order, wrapping each as a
     * CityLocationEntity built from its name and id. A null group is skipped: with A holding 2
     * cities, B null and C holding 1, three entries are added, A's first. Entries are appended, so
     * anything already in list stays ahead of them.
     */
    private void handleWord(CityListEntity.DataBean data) {

        if (data.getA() != null) {
            for (CityListEntity.CityEntity entity : data.getA()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getB() != null) {
            for (CityListEntity.CityEntity entity : data.getB()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getC() != null) {
            for (CityListEntity.CityEntity entity : data.getC()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getD() != null) {
            for (CityListEntity.CityEntity entity : data.getD()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getE() != null) {
            for (CityListEntity.CityEntity entity : data.getE()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getF() != null) {
            for (CityListEntity.CityEntity entity : data.getF()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getG() != null) {
            for (CityListEntity.CityEntity entity : data.getG()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getH() != null) {
            for (CityListEntity.CityEntity entity : data.getH()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getI() != null) {
            for (CityListEntity.CityEntity entity : data.getI()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getJ() != null) {
            for (CityListEntity.CityEntity entity : data.getJ()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getK() != null) {
            for (CityListEntity.CityEntity entity : data.getK()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getL() != null) {
            for (CityListEntity.CityEntity entity : data.getL()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getM() != null) {
            for (CityListEntity.CityEntity entity : data.getM()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getN() != null) {
            for (CityListEntity.CityEntity entity : data.getN()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getO() != null) {
            for (CityListEntity.CityEntity entity : data.getO()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getP() != null) {
            for (CityListEntity.CityEntity entity : data.getP()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getQ() != null) {
            for (CityListEntity.CityEntity entity : data.getQ()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getR() != null) {
            for (CityListEntity.CityEntity entity : data.getR()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getS() != null) {
            for (CityListEntity.CityEntity entity : data.getS()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getT() != null) {
            for (CityListEntity.CityEntity entity : data.getT()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getU() != null) {
            for (CityListEntity.CityEntity entity : data.getU()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getV() != null) {
            for (CityListEntity.CityEntity entity : data.getV()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getW() != null) {
            for (CityListEntity.CityEntity entity : data.getW()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getX() != null) {
            for (CityListEntity.CityEntity entity : data.getX()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        if (data.getY() != null) {
            for (CityListEntity.CityEntity entity : data.getY()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
        // Z closes the sequence, so its cities end up last in list before getCityList notifies the
        // adapter.
        if (data.getZ() != null) {
            for (CityListEntity.CityEntity entity : data.getZ()) {
                CityLocationEntity cityLocationEntity = new CityLocationEntity(entity.getName(), entity.getId());
                list.add(cityLocationEntity);
            }
        }
    }
}
