/*
 * Shows a list of car brands so the user can pick one, then either hands the choice back to the
 * calling screen or opens a model list for it. onCreate reads the launch extras and registers on
 * the default EventBus. It then builds a FindCarPresenter and calls initView, which wires the list
 * and starts the first load. For type 2 the brands come from the intent's RankingParamsEntity
 * through setBrandParams. Every other type calls the presenter's brandWithNumP, which answers
 * through brandSuccess (which then calls setData) or through findCarFail. Both fill methods
 * rewrite the one shared dataBrand list in place and then refresh the adapter, and a posted
 * WishListBrandBean closes the screen.
 */
package com.evvelia.kww.fragment.findcar.wishlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.adapter.BranAdapter;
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
import com.evvelia.kww.fragment.findcar.FindCarBrandRepository;
import com.evvelia.kww.fragment.findcar.FindCarContract;
import com.evvelia.kww.fragment.findcar.FindCarPresenter;
import com.evvelia.kww.fragment.findcar.FindCarRepository;
import com.evvelia.kww.fragment.findcar.carseries.ModelListActivity;
import com.evvelia.kww.fragment.home.craze.RankingParamsEntity;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.TitleItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrandActivity extends BaseActivity implements FindCarContract.IFindCarView {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rc_brand)
    RecyclerView rcBrand;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    /**
     * The only list this screen fills. It is never reassigned, only cleared and refilled, so the
     * object handed to BranAdapter and TitleItemDecoration in initView is the same one that
     * setData and setBrandParams update.
     */
    private List<GetBrand.DataBean.SortBean> dataBrand = new ArrayList<>();
    private BranAdapter mBranAdapter;
    @BindView(R.id.layout_nodata_page_type_tv)
    TextView tipTypeTv;
    private FindCarPresenter findCarPresenter;
    /**
     * Launch mode from the "type" extra, 0 if absent. Types 1 and 2 show the all-brands row and
     * return the pick as an activity result, and type 2 also reads its brands from paramsEntity
     * instead of the network. Any other value opens ModelListActivity.
     */
    private int type;
    /**
     * Set only when type is 2. It stays null if that extra is missing, and then the empty page is
     * shown instead of a list.
     */
    private RankingParamsEntity paramsEntity;
    /**
     * Passed to the adapter through updateNum before the adapter is attached, default 0.
     */
    private int hideNum;
    @BindView(R.id.activity_brand_allbrand_layout)
    RelativeLayout brandLayout;
    @BindView(R.id.home_tv)
    TextView tvAllBrand;
    private TitleItemDecoration mDecoration;
    /**
     * flag, columnPosition and locationCity are not used here beyond being forwarded unchanged to
     * ModelListActivity.
     */
    private int flag;
    private int columnPosition;
    private String locationCity;
    /**
     * Read from the global shared preferences under the "locationCity" key and sent to
     * brandWithNumP. It is separate from the locationCity intent extra.
     */
    private String regionName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
        flag = getIntent().getIntExtra("flag", 0);
        type = getIntent().getIntExtra("type", 0);
        hideNum = getIntent().getIntExtra("hideNum", 0);
        columnPosition = getIntent().getIntExtra("columnPosition", 0);
        locationCity = getIntent().getStringExtra("locationCity");
        // The serializable params are read only in type 2, so in other modes paramsEntity stays
        // null.
        if (type == 2) {
            paramsEntity = (RankingParamsEntity) getIntent().getSerializableExtra("paramsEntity");
        }
        EventBus.getDefault().register(this);
        // Binding must follow setContentView and come before initView, which writes to the bound
        // views right away.
        ButterKnife.bind(this);
        regionName = SharePreferenceUtils.getFromGlobaSP(this, "locationCity");
        findCarPresenter = new FindCarPresenter(FindCarRepository.getInstance(this), FindCarBrandRepository.getInstance(this), FindCarRepository.getInstance(this));
        // Attaching this activity is what lets the presenter deliver brandSuccess and findCarFail
        // back here.
        findCarPresenter.attachView(this);
        setPresenter(findCarPresenter);
        initView();
    }

    /**
     * Any WishListBrandBean posted to the default bus closes this screen on the main thread; the
     * event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(WishListBrandBean bean) {
        finish();
    }

    private void initView() {
        mainTitle.setText("品牌");
        tipTypeTv.setText("暂无品牌");
        // The row that clears the brand filter only makes sense when a result is returned, so it
        // shows for types 1 and 2 only.
        if (type == 1 || type == 2) {
            brandLayout.setVisibility(View.VISIBLE);
        } else {
            brandLayout.setVisibility(View.GONE);
        }
        rcBrand.setLayoutManager(new LinearLayoutManager(this));
        mBranAdapter = new BranAdapter(this, dataBrand);
        mBranAdapter.updateNum(hideNum);
        mDecoration = new TitleItemDecoration(this, dataBrand);
        rcBrand.addItemDecoration(mDecoration);
        rcBrand.setAdapter(mBranAdapter);

        //设置点击不限品牌
        brandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the launching intent, so the caller gets its own extras back plus brandId
                // and brandName set to empty strings, which stands for no brand chosen.
                Intent intent = getIntent();
                intent.putExtra("brandId", "");
                intent.putExtra("brandName", "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mBranAdapter.setOnItemClickListener(new BranAdapter.OnItemClickListener() {// 条目点击事件
            @Override
            public void onItemClick(int position, GetBrand.DataBean.SortBean bean) {
                // In result modes the tapped brand's id and name go back on the launching intent
                // with RESULT_OK.
                if (type == 1 || type == 2) {
                    Intent intent = getIntent();
                    intent.putExtra("brandId", bean.getId());
                    intent.putExtra("brandName", bean.getName());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Browse mode opens the model list for the brand's name, then finishes so that
                    // going back skips this list.
                    Intent intent = new Intent(BrandActivity.this, ModelListActivity.class);
                    intent.putExtra("brand", bean.getName());
                    intent.putExtra("flag", flag);
                    intent.putExtra("columnPosition", columnPosition);
                    intent.putExtra("locationCity", locationCity);
                    startActivity(intent);
                    finish();
                }
            }
        });
        // Retry loads like the first load: type 2 uses the intent's brands, other types ask the
        // presenter by regionName. The error page is
        // hidden first so that a success or failure callback decides what shows next.
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetConnected(BrandActivity.this)) { //网络正常
                    networtErrorLayout.setVisibility(View.GONE);
                    if (type == 2) {
                        if (paramsEntity != null) {
                            noDataLayout.setVisibility(View.GONE);
                            setBrandParams(paramsEntity);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        findCarPresenter.brandWithNumP(regionName);
                    }
                } else { //网络有问题
                    ToastUtils.show("似乎已断开与互联网的连接。");
                    networtErrorLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                }
            }
        });

        // The first load follows the same branches as the reload button. When offline, the error
        // page and toast show and the empty page is hidden so only one state view is visible.
        if (NetUtil.isNetConnected(BrandActivity.this)) { //网络正常
            networtErrorLayout.setVisibility(View.GONE);
            if (type == 2) {
                // Type 2 with no params shows the empty page and makes no request.
                if (paramsEntity != null) {
                    noDataLayout.setVisibility(View.GONE);
                    setBrandParams(paramsEntity);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            } else {
                findCarPresenter.brandWithNumP(regionName);
            }
        } else { //网络有问题
            networtErrorLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            ToastUtils.show("似乎已断开与互联网的连接。");
        }
    }

    /**
     * Bound to the back control through the debounced listener set up in
     * BrandActivity_ViewBinding.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Chooses between three states. Code 0 with data fills the list, code 0 with null data shows
     * the empty page, and any other code shows the error page. For example, code 0 with data whose
     * groups are all null still reaches setData, which then shows the empty page.
     */
    @Override
    public void brandSuccess(GetBrand getBrand) {
        if (getBrand.getCode() == 0) {
            if (getBrand.getData() != null) {//有数据
                // The empty page is hidden before filling, because setData shows it again if no
                // letter group adds any brand.
                noDataLayout.setVisibility(View.GONE);
                setData(getBrand);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                networtErrorLayout.setVisibility(View.GONE);
            }
        } else {// 返回数据异常
            networtErrorLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置品牌筛选网络数据
     * @param getBrand 品牌entity 数据
     */
    private void setData(GetBrand getBrand) {
        // Clearing first keeps a reload from adding a second copy of every brand. Groups are
        // appended in order from A to Z and null groups are skipped. If A holds 2 brands, B is
        // null and C holds 3, the list ends up with 5 rows, A's first.
        dataBrand.clear();
        if (getBrand.getData() != null && getBrand.getData().getA() != null) {
            dataBrand.addAll(getBrand.getData().getA());
        }
        if (getBrand.getData() != null && getBrand.getData().getB() != null) {
            dataBrand.addAll(getBrand.getData().getB());
        }
        if (getBrand.getData() != null && getBrand.getData().getC() != null) {
            dataBrand.addAll(getBrand.getData().getC());
        }
        if (getBrand.getData() != null && getBrand.getData().getD() != null) {
            dataBrand.addAll(getBrand.getData().getD());
        }
        if (getBrand.getData() != null && getBrand.getData().getE() != null) {
            dataBrand.addAll(getBrand.getData().getE());
        }
        if (getBrand.getData() != null && getBrand.getData().getF() != null) {
            dataBrand.addAll(getBrand.getData().getF());
        }
        if (getBrand.getData() != null && getBrand.getData().getG() != null) {
            dataBrand.addAll(getBrand.getData().getG());
        }
        if (getBrand.getData() != null && getBrand.getData().getH() != null) {
            dataBrand.addAll(getBrand.getData().getH());
        }
        if (getBrand.getData() != null && getBrand.getData().getI() != null) {
            dataBrand.addAll(getBrand.getData().getI());
        }
        if (getBrand.getData() != null && getBrand.getData().getJ() != null) {
            dataBrand.addAll(getBrand.getData().getJ());
        }
        if (getBrand.getData() != null && getBrand.getData().getK() != null) {
            dataBrand.addAll(getBrand.getData().getK());
        }
        if (getBrand.getData() != null && getBrand.getData().getL() != null) {
            dataBrand.addAll(getBrand.getData().getL());
        }
        if (getBrand.getData() != null && getBrand.getData().getM() != null) {
            dataBrand.addAll(getBrand.getData().getM());
        }
        if (getBrand.getData() != null && getBrand.getData().getN() != null) {
            dataBrand.addAll(getBrand.getData().getN());
        }
        if (getBrand.getData() != null && getBrand.getData().getO() != null) {
            dataBrand.addAll(getBrand.getData().getO());
        }
        if (getBrand.getData() != null && getBrand.getData().getP() != null) {
            dataBrand.addAll(getBrand.getData().getP());
        }
        if (getBrand.getData() != null && getBrand.getData().getQ() != null) {
            dataBrand.addAll(getBrand.getData().getQ());
        }
        if (getBrand.getData() != null && getBrand.getData().getR() != null) {
            dataBrand.addAll(getBrand.getData().getR());
        }
        if (getBrand.getData() != null && getBrand.getData().getS() != null) {
            dataBrand.addAll(getBrand.getData().getS());
        }
        if (getBrand.getData() != null && getBrand.getData().getT() != null) {
            dataBrand.addAll(getBrand.getData().getT());
        }
        if (getBrand.getData() != null && getBrand.getData().getU() != null) {
            dataBrand.addAll(getBrand.getData().getU());
        }
        if (getBrand.getData() != null && getBrand.getData().getV() != null) {
            dataBrand.addAll(getBrand.getData().getV());
        }
        if (getBrand.getData() != null && getBrand.getData().getW() != null) {
            dataBrand.addAll(getBrand.getData().getW());
        }
        if (getBrand.getData() != null && getBrand.getData().getX() != null) {
            dataBrand.addAll(getBrand.getData().getX());
        }
        if (getBrand.getData() != null && getBrand.getData().getY() != null) {
            dataBrand.addAll(getBrand.getData().getY());
        }
        if (getBrand.getData() != null && getBrand.getData().getZ() != null) {
            dataBrand.addAll(getBrand.getData().getZ());
        }
        // Only a non-empty result refreshes the adapter; an empty one shows the empty page
        // instead.
        if (dataBrand != null && dataBrand.size() > 0) {
            mBranAdapter.notifyDataSetChanged();
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 品牌筛选参数数据
     * @param paramsEntity 品牌筛选参数entity
     */
    private void setBrandParams(RankingParamsEntity paramsEntity) {
        // Same A-to-Z merge as setData, but taken from the params' brand list.
        // paramsEntity.getData() must be non-null, since only getBrandList and its letter groups
        // are checked.
        dataBrand.clear();
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getA() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getA());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getB() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getB());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getC() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getC());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getD() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getD());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getE() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getE());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getF() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getF());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getG() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getG());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getH() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getH());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getI() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getI());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getJ() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getJ());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getK() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getK());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getL() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getL());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getM() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getM());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getN() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getN());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getO() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getO());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getP() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getP());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getQ() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getQ());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getR() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getR());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getS() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getS());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getT() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getT());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getU() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getU());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getV() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getV());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getW() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getW());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getX() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getX());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getY() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getY());
        }
        if (paramsEntity.getData().getBrandList()!=null && paramsEntity.getData().getBrandList().getZ() != null) {
            dataBrand.addAll(paramsEntity.getData().getBrandList().getZ());
        }
        // An empty merge shows the empty page rather than refreshing the adapter.
        if (dataBrand != null && dataBrand.size() > 0) {
            mBranAdapter.notifyDataSetChanged();
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The presenter's message is not shown. The same offline toast and error page appear as when
     * no network is found, so the reload button can retry.
     */
    @Override
    public void findCarFail(String msg) {
        ToastUtils.show("似乎已断开与互联网的连接。");
        networtErrorLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void setPresenter(FindCarContract.IFindCarPresenter presenter) {

    }

    /**
     * Unregistering pairs with the register call in onCreate, so the bus no longer delivers
     * WishListBrandBean to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The remaining IFindCarView callbacks have empty bodies, because this screen reacts only to
     * brandSuccess and findCarFail.
     */
    @Override
    public void findCarSuccess(FindCarEntity findCarEntity) {

    }

    @Override
    public void getConditionParametersSuccess(CarConditionParamEntity carConditionParamEntity) {

    }

    @Override
    public void getVehicleListSuccess(VehicleListEntity vehicleListEntity) {

    }

    @Override
    public void getSelectedConditionCarNumsSuccess(CarNumEntity carNumEntity) {

    }

    @Override
    public void seekSeriesModelSuccess(SeekSeriesModel seekSeriesModel) {

    }

    @Override
    public void generalizeSuccess(Generalize generalize) {

    }

    /**
     * Empty for the same reason: this screen never requests series colours.
     */
    @Override
    public void seekSeriesModelTypeColorSuccess(SeekSeriesModelTypeColor seekSeriesModelTypeColor) {

    }
}
