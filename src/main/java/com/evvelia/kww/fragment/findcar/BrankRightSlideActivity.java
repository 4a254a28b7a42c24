/*
 * Lets the user pick a car brand and then one of its series from two lists inside a drawer, and
 * hands the choice back to the calling screen as an activity result. The brand list is built from
 * a JSON copy of the brand catalogue kept in global shared preferences, or fetched over the
 * network when no copy exists; in both cases a successful fetch rewrites the stored copy. Picking
 * a brand, or arriving with a brand name in the intent, fills the series list from that brand's
 * nested sub-brands and then requests per-series counts, which are merged in by id before the
 * right-hand drawer is opened. The brand and series lists are field-owned and shared by reference
 * with their adapters and item decorations, so they are cleared and refilled in place rather than
 * reassigned.
 */
package com.evvelia.kww.fragment.findcar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.BranAdapter;
import com.evvelia.kww.adapter.CarModelTypeAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.BrandVehicleCarEntity;
import com.evvelia.kww.data.source.entity.GetBrand;
import com.evvelia.kww.data.source.entity.ModelListEntity;
import com.evvelia.kww.data.source.remote.retrofit.DataServiceBrand;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.CarModelItemDecoration;
import com.evvelia.kww.view.TitleItemDecoration;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements two overloads of onItemClick: the brand adapter's (position plus brand) and the
 * series adapter's (model id plus series name).
 */
public class BrankRightSlideActivity extends BaseActivity implements BranAdapter.OnItemClickListener, CarModelTypeAdapter.OnItemClickListener {
    @BindView(R.id.activity_brand_right_slide_brandrv)
    RecyclerView brankRecyclerView;
    @BindView(R.id.activity_brand_right_slide_selected_brandimg)
    ImageView selectedBrandIv;
    @BindView(R.id.activity_brand_right_slide_selected_brandname)
    TextView selectedBrandNameTv;
    @BindView(R.id.activity_brank_drawerlayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_back)
    LinearLayout backLayout;
    @BindView(R.id.home_tv)
    TextView homeTv;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.activity_brand_right_slide_page_select_allbrand_layout)
    RelativeLayout selectAllBrandLayout;
    @BindView(R.id.activity_brand_right_slide_page_select_allmodel_layout)
    RelativeLayout selectAllModelLayout;

    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;

    @BindView(R.id.activity_brank_right_slide_select_allbrand)
    ImageView selectedAllBrandIv;
    @BindView(R.id.activity_brank_right_slide_select_allmodel)
    ImageView selectedAllModelIv;

    @BindView(R.id.activity_brand_right_slide_vehiclerv)
    RecyclerView vehicleRecyclerView;

    private String brandName;
    private String brandId;
    private BranAdapter mBranAdapter;
    /**
     * Flattened brand list in letter-group order A to Z; the same instance is handed to
     * BranAdapter and TitleItemDecoration, so it must be refilled with clear and addAll and never
     * replaced.
     */
    private List<GetBrand.DataBean.SortBean> dataBrand = new ArrayList<>();
    private TitleItemDecoration mDecoration;
    private WARetrofitService mRemoteService;
    private WARetrofitService mRemoteService1;
    private CarModelTypeAdapter vehicleAdapter;
    /**
     * Series of the brand currently shown, shared with CarModelTypeAdapter and
     * CarModelItemDecoration in the same way as dataBrand; its items carry the counts written by
     * setCarNum.
     */
    private ArrayList<ModelListEntity.DataBean.ModelListBean> vehicleList = new ArrayList<ModelListEntity.DataBean.ModelListBean>();

    private CarModelItemDecoration vehicleItemDecoration;

    /**
     * This initializer is replaced in onCreate by the "regionName" extra, which is null when the
     * caller does not supply one; the value is sent with every count request.
     */
    private String regionName = "北京市";
    private String areaName;
    private String modelId;
    /**
     * Not reassigned anywhere in this class, so each count request sends 0.
     */
    private int areaType = 0;
    /**
     * Read from the "intentType" extra. A value of 1 makes every exit return RESULT_OK with the
     * keys "carType" and "series"; any other value returns result code 10001 with "brandName" and
     * related keys.
     */
    private int intentType = 0;
    /**
     * Cached catalogue JSON as read once in onCreate. It is not updated after a fetch, so an empty
     * value keeps meaning "the screen opened without a cache" for the whole life of the activity,
     * and getBrandVehicles relies on that.
     */
    private String brandModelList;


    /**
     * Both lists get their adapters and decorations before any data arrives, so the setData
     * overloads only need to fill the shared lists and notify.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brank_right_slide_page);
        // Binding has to happen before any of the annotated views are touched below, including in
        // setListener.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            brandName = getIntent().getStringExtra("brandName");
        }
        regionName = getIntent().getStringExtra("regionName");
        areaName = getIntent().getStringExtra("areaName");
        // A missing extra yields 0, which selects the 10001 result path.
        intentType = getIntent().getIntExtra("intentType", 0);
        mainTitle.setText("品牌车系");
        // The listener's callbacks are all empty, and the transparent scrim keeps the content
        // behind the open drawer undimmed.
        drawerLayout.addDrawerListener(drawerListener);
        drawerLayout.setScrimColor(Color.TRANSPARENT);


        brankRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBranAdapter = new BranAdapter(this, dataBrand);
        mDecoration = new TitleItemDecoration(this, dataBrand);
        brankRecyclerView.addItemDecoration(mDecoration);
        brankRecyclerView.setAdapter(mBranAdapter);
        mBranAdapter.setOnItemClickListener(this);

        vehicleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        vehicleAdapter = new CarModelTypeAdapter(this,vehicleList);
        // The series adapter is put in type 1 here, and setCarNum sets type 1 again before
        // redrawing with counts.
        vehicleAdapter.setType(1);
        vehicleItemDecoration = new CarModelItemDecoration(this, vehicleList);
        vehicleRecyclerView.addItemDecoration(vehicleItemDecoration);
        vehicleRecyclerView.setAdapter(vehicleAdapter);
        vehicleAdapter.setOnItemClickListener(this);

        // Attaches handlers to views bound above, so it must stay after ButterKnife.bind.
        setListener();

        //获取品牌车系
        brandModelList = SharePreferenceUtils.getFromGlobalSp(BrankRightSlideActivity.this, "brandModelList", "");
        // Without a cached catalogue the screen depends on the network: offline shows the error
        // page with its reload button, online shows the loading page and fetches. With a cache,
        // the stored bean is rendered at once and setData(DataBean) starts a refresh fetch.
        if (TextUtils.isEmpty(brandModelList)) {
            if (!NetUtil.isNetConnected(BrankRightSlideActivity.this)) {
                ToastUtils.show("似乎已断开与互联网的连接。");
                networtErrorLayout.setVisibility(View.VISIBLE);
            }else{
                networtErrorLayout.setVisibility(View.GONE);
                showLoadingPage(1);
                getBrandVehicles();
            }
        } else {
            // Gson parses straight into GetBrand.DataBean, matching what saveData writes: the
            // inner data object, not the whole response.
            GetBrand.DataBean model = new Gson().fromJson(brandModelList, GetBrand.DataBean.class);
            setData(model);
        }
    }

    /**
     * Every callback is a no-op; the listener is registered but does no work.
     */
    DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerOpened(View drawerView) {
        }

        @Override
        public void onDrawerClosed(View drawerView) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    };

    private void setListener() {
        // Reload repeats the onCreate no-cache path, so a retry while still offline only re-shows
        // the error page and a toast.
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtil.isNetConnected(BrankRightSlideActivity.this)) {
                    ToastUtils.show("似乎已断开与互联网的连接。");
                    networtErrorLayout.setVisibility(View.VISIBLE);
                }else{
                    networtErrorLayout.setVisibility(View.GONE);
                    showLoadingPage(1);
                    getBrandVehicles();
                }
            }
        });
        // Finishing without setResult returns RESULT_CANCELED and no data to the caller.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // "All brands" exit: returns empty strings for both brand and series under whichever keys
        // intentType selects.
        selectAllBrandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回上一页
                Intent intent = new Intent();
                if (intentType == 1) {
                    intent.putExtra("carType", "");
                    intent.putExtra("series", "");
                    setResult(RESULT_OK, intent);
                }else {
                    intent.putExtra("brandName", "");
                    setResult(10001, intent);
                }
                finish();
            }
        });

        // "All series" exit: returns the current brandName with an empty series; if no brand was
        // chosen, brandName is whatever the intent supplied, possibly null.
        selectAllModelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回上一页
                Intent intent = new Intent();
                if (intentType == 1) {
                    intent.putExtra("carType", brandName);
                    intent.putExtra("series", "");
                    setResult(RESULT_OK, intent);
                }else {
                    intent.putExtra("brandName", brandName);
                    setResult(10001, intent);
                }
                finish();
            }
        });
    }

    /**
     * 获取首页品牌车系
     */
    private void getBrandVehicles() {
        // The request runs on the io scheduler and its results are delivered on the main thread,
        // so the callbacks below can touch views directly.
        mRemoteService = DataServiceBrand.getService();
        Observable observable = mRemoteService.getBrandVehiclesData()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Observer<GetBrand>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(GetBrand model) {
                // Code 0 is success. The response is always stored, but it is rendered only when
                // the screen started without a cache; in the cached case the stored copy is
                // already on screen and the new data only shows the next time the screen opens.
                if (model.getCode() == 0) {
                    //存储品牌车系
                    saveData(model);
                    if (TextUtils.isEmpty(brandModelList)) {
                        setData(model);
                    }
                } else {
                    // On a non-zero code the error page is shown only if nothing is displayed (no
                    // cache), and the server message is toasted in both cases.
                    if (TextUtils.isEmpty(brandModelList)) {
                        networtErrorLayout.setVisibility(View.VISIBLE);
                    }
                    ToastUtils.show(model.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request with a cached list leaves that list visible and adds nothing
                // else to the screen.
                if (TextUtils.isEmpty(brandModelList)) {
                    networtErrorLayout.setVisibility(View.VISIBLE);
                }
                removeLoadingPage();
            }

            @Override
            public void onComplete() {
                // The error page is hidden only when the brand list actually holds entries; with
                // an empty catalogue its visibility is left as it was.
                if (!dataBrand.isEmpty()) {
                    networtErrorLayout.setVisibility(View.GONE);
                }
                removeLoadingPage();
            }
        });

    }

    /**
     * 存储车系类型
     *
     * @param model 要存储的车系
     */
    private void saveData(GetBrand model) {
        // Copies the 26 letter groups A to Z one by one into a fresh DataBean, skipping null
        // groups, then serializes that bean with Gson. A null response or null data writes
        // nothing, so an earlier stored copy survives. For example, if only groups A and B are
        // non-null, the stored JSON holds just those two, and setData(DataBean) later skips the
        // rest as null.
        if (model != null && model.getData() != null) {
            //将获取的样式entity进行复制，然后再存储
            GetBrand.DataBean data = new GetBrand.DataBean();
            if (model.getData().getA() != null) {
                data.setA(model.getData().getA());
            }
            if (model.getData().getB() != null) {
                data.setB(model.getData().getB());
            }
            if (model.getData().getC() != null) {
                data.setC(model.getData().getC());
            }
            if (model.getData().getD() != null) {
                data.setD(model.getData().getD());
            }
            if (model.getData().getE() != null) {
                data.setE(model.getData().getE());
            }
            if (model.getData().getF() != null) {
                data.setF(model.getData().getF());
            }
            if (model.getData().getG() != null) {
                data.setG(model.getData().getG());
            }
            if (model.getData().getH() != null) {
                data.setH(model.getData().getH());
            }
            if (model.getData().getI() != null) {
                data.setI(model.getData().getI());
            }
            if (model.getData().getJ() != null) {
                data.setJ(model.getData().getJ());
            }
            if (model.getData().getK() != null) {
                data.setK(model.getData().getK());
            }
            if (model.getData().getL() != null) {
                data.setL(model.getData().getL());
            }
            if (model.getData().getM() != null) {
                data.setM(model.getData().getM());
            }
            if (model.getData().getN() != null) {
                data.setN(model.getData().getN());
            }
            if (model.getData().getO() != null) {
                data.setO(model.getData().getO());
            }
            if (model.getData().getP() != null) {
                data.setP(model.getData().getP());
            }
            if (model.getData().getQ() != null) {
                data.setQ(model.getData().getQ());
            }
            if (model.getData().getR() != null) {
                data.setR(model.getData().getR());
            }
            if (model.getData().getS() != null) {
                data.setS(model.getData().getS());
            }
            if (model.getData().getT() != null) {
                data.setT(model.getData().getT());
            }
            if (model.getData().getU() != null) {
                data.setU(model.getData().getU());
            }
            if (model.getData().getV() != null) {
                data.setV(model.getData().getV());
            }
            if (model.getData().getW() != null) {
                data.setW(model.getData().getW());
            }
            if (model.getData().getX() != null) {
                data.setX(model.getData().getX());
            }
            if (model.getData().getY() != null) {
                data.setY(model.getData().getY());
            }
            if (model.getData().getZ() != null) {
                data.setZ(model.getData().getZ());
            }
            if (data != null) {
                // Same key that onCreate reads back, so the next launch of this screen renders
                // from this copy.
                SharePreferenceUtils.saveToGlobalSp(BrankRightSlideActivity.this, "brandModelList", new Gson().toJson(data));
            }
        }
    }

    /**
     * 获取品牌某车系
     */
    private void getSelectedVehicleCars() {
        // Sends the current brandName, regionName, areaType and areaName. The response is matched
        // against vehicleList by id, so vehicleList must already hold the brand's series; both
        // callers fill it before calling.
        mRemoteService1 = DataServiceBrand.getService();
        Observable observable = mRemoteService1.getSelectedBrandCarData(brandName, regionName, areaType, areaName)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Observer<BrandVehicleCarEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BrandVehicleCarEntity model) {
                // A non-zero code toasts the server message and leaves the drawer closed.
                if (model.getCode() == 0) {
                    setCarNum(model);
                } else {
                    ToastUtils.show(model.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a transport failure the drawer is still opened if the device is offline,
                // showing the series list without fresh counts; failures while online leave it
                // closed.
                removeLoadingPage();
                if (!NetUtil.isNetConnected(BrankRightSlideActivity.this)) {
                    if (drawerLayout != null) {
                        drawerLayout.openDrawer(Gravity.RIGHT);
                    }
                }
            }

            @Override
            public void onComplete() {
                removeLoadingPage();
            }
        });
    }

    /**
     * Compares every series in vehicleList with every returned entry and copies num when the ids
     * are equal, skipping entries with a null id. Series without a match keep whatever num they
     * already had. For example, vehicleList ids "10" and "11" with a response holding id "11" and
     * num 5 set the second item's num to 5 and leave "10" unchanged. The cost is the list size
     * times the response size.
     */
    private void setCarNum(BrandVehicleCarEntity data) {
        if (vehicleList != null && vehicleList.size() > 0 && data.getData() != null && data.getData().size() > 0) {
            for (int i = 0; i < vehicleList.size(); i++) {
                for (int j = 0; j < data.getData().size(); j++) {
                    if (vehicleList.get(i).getId() != null && data.getData().get(j).getId() != null) {
                        if (vehicleList.get(i).getId().equals(data.getData().get(j).getId())) {
                            vehicleList.get(i).setNum(data.getData().get(j).getNum());
                        }
                    }
                }
            }
            vehicleAdapter.setType(1);
            vehicleAdapter.notifyDataSetChanged();
        }
        // The drawer opens even when either list is empty, so the series panel appears after any
        // successful response.
        if (drawerLayout != null) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * 将获取的品牌车系处理，并渲染界面
     *
     * @param model 要处理的数据
     */
    private void setData(GetBrand model) {
        // Concatenates letter groups A through Z in that fixed order into the shared brand list. A
        // null data object leaves the list empty.
        dataBrand.clear();
        if (model.getData() != null && model.getData().getA() != null) {
            dataBrand.addAll(model.getData().getA());
        }
        if (model.getData() != null && model.getData().getB() != null) {
            dataBrand.addAll(model.getData().getB());
        }
        if (model.getData() != null && model.getData().getC() != null) {
            dataBrand.addAll(model.getData().getC());
        }
        if (model.getData() != null && model.getData().getD() != null) {
            dataBrand.addAll(model.getData().getD());
        }
        if (model.getData() != null && model.getData().getE() != null) {
            dataBrand.addAll(model.getData().getE());
        }
        if (model.getData() != null && model.getData().getF() != null) {
            dataBrand.addAll(model.getData().getF());
        }
        if (model.getData() != null && model.getData().getG() != null) {
            dataBrand.addAll(model.getData().getG());
        }
        if (model.getData() != null && model.getData().getH() != null) {
            dataBrand.addAll(model.getData().getH());
        }
        if (model.getData() != null && model.getData().getI() != null) {
            dataBrand.addAll(model.getData().getI());
        }
        if (model.getData() != null && model.getData().getJ() != null) {
            dataBrand.addAll(model.getData().getJ());
        }
        if (model.getData() != null && model.getData().getK() != null) {
            dataBrand.addAll(model.getData().getK());
        }
        if (model.getData() != null && model.getData().getL() != null) {
            dataBrand.addAll(model.getData().getL());
        }
        if (model.getData() != null && model.getData().getM() != null) {
            dataBrand.addAll(model.getData().getM());
        }
        if (model.getData() != null && model.getData().getN() != null) {
            dataBrand.addAll(model.getData().getN());
        }
        if (model.getData() != null && model.getData().getO() != null) {
            dataBrand.addAll(model.getData().getO());
        }
        if (model.getData() != null && model.getData().getP() != null) {
            dataBrand.addAll(model.getData().getP());
        }
        if (model.getData() != null && model.getData().getQ() != null) {
            dataBrand.addAll(model.getData().getQ());
        }
        if (model.getData() != null && model.getData().getR() != null) {
            dataBrand.addAll(model.getData().getR());
        }
        if (model.getData() != null && model.getData().getS() != null) {
            dataBrand.addAll(model.getData().getS());
        }
        if (model.getData() != null && model.getData().getT() != null) {
            dataBrand.addAll(model.getData().getT());
        }
        if (model.getData() != null && model.getData().getU() != null) {
            dataBrand.addAll(model.getData().getU());
        }
        if (model.getData() != null && model.getData().getV() != null) {
            dataBrand.addAll(model.getData().getV());
        }
        if (model.getData() != null && model.getData().getW() != null) {
            dataBrand.addAll(model.getData().getW());
        }
        if (model.getData() != null && model.getData().getX() != null) {
            dataBrand.addAll(model.getData().getX());
        }
        if (model.getData() != null && model.getData().getY() != null) {
            dataBrand.addAll(model.getData().getY());
        }
        if (model.getData() != null && model.getData().getZ() != null) {
            dataBrand.addAll(model.getData().getZ());
        }

        // When a brand name is known, every brand with exactly that name is marked selected and
        // passed to showModel. Each showModel call clears and refills vehicleList and sends a
        // count request, so with duplicate names the last match's series remain. With no match the
        // series list is untouched, but the header still shows the name.
        if (!TextUtils.isEmpty(brandName)) {
            for (int i = 0; i < dataBrand.size(); i++) {
                if (dataBrand.get(i).getName()!= null && dataBrand.get(i).getName().equals(brandName)) {
                    dataBrand.get(i).setSelected(true);
                    showModel(dataBrand.get(i));
                }
            }
            selectedBrandNameTv.setText(brandName);
        }

        // A single notify after the list and selection flags are final redraws the brand list
        // once.
        mBranAdapter.notifyDataSetChanged();
    }

    /**
     * 将获取的品牌车系处理，并渲染界面
     *
     * @param model 要处理的数据
     */
    private void setData(GetBrand.DataBean model) {
        // Same flattening as the GetBrand overload, but for the cached bean, which saveData stored
        // without the response wrapper. A null bean leaves the list cleared.
        dataBrand.clear();
        if (model != null) {
            if (model.getA() != null) {
                dataBrand.addAll(model.getA());
            }
            if (model.getB() != null) {
                dataBrand.addAll(model.getB());
            }
            if (model.getC() != null) {
                dataBrand.addAll(model.getC());
            }
            if (model.getD() != null) {
                dataBrand.addAll(model.getD());
            }
            if (model.getE() != null) {
                dataBrand.addAll(model.getE());
            }
            if (model.getF() != null) {
                dataBrand.addAll(model.getF());
            }
            if (model.getG() != null) {
                dataBrand.addAll(model.getG());
            }
            if (model.getH() != null) {
                dataBrand.addAll(model.getH());
            }
            if (model.getI() != null) {
                dataBrand.addAll(model.getI());
            }
            if (model.getJ() != null) {
                dataBrand.addAll(model.getJ());
            }
            if (model.getK() != null) {
                dataBrand.addAll(model.getK());
            }
            if (model.getL() != null) {
                dataBrand.addAll(model.getL());
            }
            if (model.getM() != null) {
                dataBrand.addAll(model.getM());
            }
            if (model.getN() != null) {
                dataBrand.addAll(model.getN());
            }
            if (model.getO() != null) {
                dataBrand.addAll(model.getO());
            }
            if (model.getP() != null) {
                dataBrand.addAll(model.getP());
            }
            if (model.getQ() != null) {
                dataBrand.addAll(model.getQ());
            }
            if (model.getR() != null) {
                dataBrand.addAll(model.getR());
            }
            if (model.getS() != null) {
                dataBrand.addAll(model.getS());
            }
            if (model.getT() != null) {
                dataBrand.addAll(model.getT());
            }
            if (model.getU() != null) {
                dataBrand.addAll(model.getU());
            }
            if (model.getV() != null) {
                dataBrand.addAll(model.getV());
            }
            if (model.getW() != null) {
                dataBrand.addAll(model.getW());
            }
            if (model.getX() != null) {
                dataBrand.addAll(model.getX());
            }
            if (model.getY() != null) {
                dataBrand.addAll(model.getY());
            }
            if (model.getZ() != null) {
                dataBrand.addAll(model.getZ());
            }
        }

        if (!TextUtils.isEmpty(brandName)) {
            for (int i = 0; i < dataBrand.size(); i++) {
                if (dataBrand.get(i).getName() != null && dataBrand.get(i).getName().equals(brandName)) {
                    dataBrand.get(i).setSelected(true);
                    showModel(dataBrand.get(i));
                }
            }
            selectedBrandNameTv.setText(brandName);
        }

        mBranAdapter.notifyDataSetChanged();

        // The cached render is followed by a network fetch; because brandModelList is non-empty on
        // this path, that fetch only refreshes the stored copy and leaves the displayed list
        // alone.
        getBrandVehicles();
    }


    @Override
    public void onItemClick(int position, GetBrand.DataBean.SortBean brand) {
        if (vehicleList != null) {
            vehicleList.clear();
        }

        brandName = brand.getName();
        brandId = brand.getId();
        selectedBrandNameTv.setText(brandName);

        if (dataBrand!=null && dataBrand.size()>0) {

            for (int i=0; i<dataBrand.size(); i++) {
                // Clearing every other flag keeps at most one brand selected, including one
                // preselected in setData.
                if (i == position) {
                    dataBrand.get(i).setSelected(true);
                }else{
                    dataBrand.get(i).setSelected(false);
                }
            }
            mBranAdapter.notifyDataSetChanged();
        }


        // Loading through the application context ties the image request to the app rather than to
        // this activity; the car image stands in until the logo loads.
        Glide.with(getApplicationContext()).load(brand.getImgBrand()).apply(new RequestOptions().placeholder(R.mipmap.car)).into(selectedBrandIv);

        // Each model is stamped with its sub-brand's name before being added, so entries from
        // different sub-brands stay labelled after flattening. For example, sub-brands "North"
        // with two models and "South" with one yield three series entries: the first two named
        // North, the last South.
        if (brand.getSmallBrandList() != null && brand.getSmallBrandList().size() > 0) {
            for (int i = 0; i < brand.getSmallBrandList().size(); i++) {
                if (brand.getSmallBrandList().get(i).getModelList() != null && brand.getSmallBrandList().get(i).getModelList().size() > 0) {
                    for (int j = 0; j < brand.getSmallBrandList().get(i).getModelList().size(); j++) {
                        brand.getSmallBrandList().get(i).getModelList().get(j).setBrandName(brand.getSmallBrandList().get(i).getSmallBrandName());
                    }
                }
                if (brand.getSmallBrandList().get(i).getModelList() != null) {
                    vehicleList.addAll(brand.getSmallBrandList().get(i).getModelList());
                }
            }
            vehicleAdapter.notifyDataSetChanged();
        }

        // Counts are requested even when vehicleList ends up empty; setCarNum then skips merging
        // and only opens the drawer.
        getSelectedVehicleCars();
    }

    @Override
    public void onItemClick(String modelId, String seriesName) {
        //返回上一页
        Intent intent = new Intent();
        if (intentType == 1) {
            intent.putExtra("carType", brandName);
            intent.putExtra("series", seriesName);
            setResult(RESULT_OK, intent);
        }else {
            intent.putExtra("brandName", brandName);
            intent.putExtra("typeName", seriesName);
            intent.putExtra("brandId", brandId);
            intent.putExtra("modelId", modelId);
            setResult(10001, intent);
        }
        finish();
    }
    /**
     * Used by setData for a brand preselected by name. It rebuilds the series list and requests
     * counts the same way a brand click does, but it leaves brandId and the selection flags alone
     * and always notifies the series adapter.
     */
    public void showModel(GetBrand.DataBean.SortBean brand) {
        if (vehicleList != null) {
            vehicleList.clear();
        }

        brandName = brand.getName();
        selectedBrandNameTv.setText(brandName);

        Glide.with(getApplicationContext()).load(brand.getImgBrand()).apply(new RequestOptions().placeholder(R.mipmap.car)).into(selectedBrandIv);

        if (brand.getSmallBrandList() != null && brand.getSmallBrandList().size() > 0) {
            for (int i = 0; i < brand.getSmallBrandList().size(); i++) {
                if (brand.getSmallBrandList().get(i).getModelList() != null && brand.getSmallBrandList().get(i).getModelList().size() > 0) {
                    for (int j = 0; j < brand.getSmallBrandList().get(i).getModelList().size(); j++) {
                        brand.getSmallBrandList().get(i).getModelList().get(j).setBrandName(brand.getSmallBrandList().get(i).getSmallBrandName());
                    }
                }
                if (brand.getSmallBrandList().get(i).getModelList() != null) {
                    vehicleList.addAll(brand.getSmallBrandList().get(i).getModelList());
                }
            }
        }
        vehicleAdapter.notifyDataSetChanged();

        getSelectedVehicleCars();
    }
}
