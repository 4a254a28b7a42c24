/*
 * Shows a car's exterior and interior photos as two tabs. When online, onCreate shows a loading
 * page and fetches image lists by carId. setData refills the static outImgs and inImgs lists, and
 * onComplete builds the tabs through initView. Each fragment receives its list and the ids. The
 * same-colour button opens ChooseColorMatchActivity. The colour ids it returns trigger a fetch by
 * vehicleId, which refills the lists and builds the tabs again. Both requests add their
 * subscriptions to disposables, which onDestroy clears.
 */
package com.evvelia.kww.fragment.home.details;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.fragment.home.strict.StrictCarTabFragmentAdapter;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 外观内饰图片
 */

public class AppearanceTrimImageActivity extends BaseActivity {
    public static ArrayList<String> bmp;
    /**
     * Static lists are shared across instances. setData clears them on every successful response
     * before refilling them.
     */
    public static ArrayList<String> outImgs = new ArrayList<>();
    public static ArrayList<String> inImgs = new ArrayList<>();
    /**
     * Static, so every new instance overwrites it from its intent. It is passed to both fragments.
     */
    public static String shopName;
    private ArrayList<Fragment> fragments;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.title_line)
    View mainView;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.sure)
    TextView tvSameColor;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networkErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadNetworkBtn;
    private ArrayList<String> title;
    private CarAllPhotoFragment appearanceFragment;
    private CarAllPhotoFragment trimFragment;
    /**
     * Only ever 0 in this class, so each call to initView opens the exterior tab.
     */
    private int tabPositions = 0;
    private String inColor;
    private String outColor;
    private String carId;
    private String vehicleId;
    private String inColorId;
    private String outColorId;
    /**
     * Holds the subscriptions from both requests so that onDestroy can cancel any still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_my_comment);
        ButterKnife.bind(this);
        // A missing extra leaves the field null, and null is then passed to the request and to the
        // fragments.
        shopName = getIntent().getStringExtra("shopName");
        vehicleId = getIntent().getStringExtra("vehicleId");
        carId = getIntent().getStringExtra("carId");
        mainView.setBackgroundColor(getResources().getColor(R.color.colorTextBra));
        mainTitle.setText("全部图片");
        // When offline, no request is made, no loading page is shown, and the tabs are not built
        // until a reload succeeds.
        if (NetUtil.isNetConnected(this)) {
            networkErrorLayout.setVisibility(View.GONE);
            // The loading page is removed again in onError or in onComplete, whichever ends the
            // request.
            showLoadingPage(1);
            getCarImgByCarId();
        } else {
            networkErrorLayout.setVisibility(View.VISIBLE);
            Toast.makeText(this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
        }
        // Repeats the same online check and the same request as onCreate. It can run again after
        // an earlier failure.
        reloadNetworkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetConnected(AppearanceTrimImageActivity.this)) {
                    networkErrorLayout.setVisibility(View.GONE);
                    showLoadingPage(1);
                    getCarImgByCarId();
                } else {
                    networkErrorLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(AppearanceTrimImageActivity.this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so no pending callback touches this activity's views
        // after it is destroyed.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * 初始化fragment
     */
    private void initView() {
        // Runs after every completed request. Each run creates new fragments and a new adapter
        // that replace the previous ones.
        tvSameColor.setVisibility(View.VISIBLE);
        tvSameColor.setText("同款配色");
        tvSameColor.setTextColor(getResources().getColor(R.color.color_38));
        fragments = new ArrayList<>();
        title = new ArrayList<>();
        title.add("外观");
        title.add("内饰");
        appearanceFragment = new CarAllPhotoFragment();
        Bundle b = new Bundle();
        // Type 0 receives the list under "outImgs" and type 1 under "inImgs". Each fragment gets
        // only its own list.
        b.putInt("type", 0);
        b.putStringArrayList("outImgs", outImgs);
        b.putString("carId", carId);
        b.putString("vehicleId", vehicleId);
        b.putString("shopName", shopName);
        appearanceFragment.setArguments(b);
        fragments.add(appearanceFragment);
        trimFragment = new CarAllPhotoFragment();
        Bundle b1 = new Bundle();
        b1.putInt("type", 1);
        b1.putStringArrayList("inImgs", inImgs);
        b1.putString("carId", carId);
        b1.putString("vehicleId", vehicleId);
        b1.putString("shopName", shopName);
        trimFragment.setArguments(b1);
        fragments.add(trimFragment);
        StrictCarTabFragmentAdapter fragmentAdapter = new StrictCarTabFragmentAdapter(getSupportFragmentManager(), title, fragments, this);
        tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        tab.setTabTextColors(getResources().getColor(R.color.tab), getResources().getColor(R.color.tab));
        // Clearing first stops the listeners from piling up when initView runs again.
        // setupWithViewPager then adds its own listener.
        tab.clearOnTabSelectedListeners();
        viewPage.setAdapter(fragmentAdapter);
        tab.setupWithViewPager(viewPage);
        // setupWithViewPager recreates the tabs from the adapter, so the custom views must be
        // attached afterwards. getTabAt can return null.
        for (int i = 0; i < tab.getTabCount(); i++) {
            TabLayout.Tab tab1 = tab.getTabAt(i);
            if (tab1 != null) {
                tab1.setCustomView(getTabView(i));
            }
        }
        viewPage.setCurrentItem(tabPositions);
        // With two titles this is 1, so the page that is not shown stays alive and is not
        // recreated on each swipe.
        viewPage.setOffscreenPageLimit(title.size() - 1);
        // All three callbacks apply the same size, colour and typeface, so selected and unselected
        // tabs look alike. Selecting a tab also moves the pager.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab1) {
                viewPage.setCurrentItem(tab1.getPosition());
                View v = tab1.getCustomView();
                if (v != null && v instanceof TextView) {
                    TextView tv = (TextView) v;
                    tv.setTextSize(14);
                    tv.setTextColor(ContextCompat.getColor(AppearanceTrimImageActivity.this, R.color.tab));
                    tv.setTypeface(Typeface.DEFAULT);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab1) {
                View v = tab1.getCustomView();
                if (v != null && v instanceof TextView) {
                    TextView tv = (TextView) v;
                    tv.setTextSize(14);
                    tv.setTextColor(ContextCompat.getColor(AppearanceTrimImageActivity.this, R.color.tab));
                    tv.setTypeface(Typeface.DEFAULT);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab1) {
                View v = tab1.getCustomView();
                if (v != null && v instanceof TextView) {
                    TextView tv = (TextView) v;
                    tv.setTextSize(14);
                    tv.setTextColor(ContextCompat.getColor(AppearanceTrimImageActivity.this, R.color.tab));
                    tv.setTypeface(Typeface.DEFAULT);
                }
            }
        });
    }

    private View getTabView(int position) {
        // The view is inflated with no parent, so the tab decides its final layout parameters.
        View v = LayoutInflater.from(this).inflate(R.layout.layout_activity_home_craze_tab, null);
        TextView tv = v.findViewById(R.id.tab_item_textview);
        tv.setText(title.get(position));
        tv.setTypeface(Typeface.DEFAULT);
        return v;
    }

    @OnClick({R.id.ll_back, R.id.sure})
    public void onViewClicked(View view) {
        // Both bound controls lead here. The back control finishes the activity. "sure" asks for a
        // colour choice under request code 1001, which onActivityResult matches.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.sure:
                Intent intent = new Intent(this, ChooseColorMatchActivity.class);
                intent.putExtra("vehicleId", vehicleId);
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return with an intent triggers a fetch. Missing extras
        // arrive as null ids.
        if (requestCode == 1001 && data != null) {
            outColor = data.getStringExtra("outColor");
            inColor = data.getStringExtra("inColor");
            outColorId = data.getStringExtra("outColorId");
            inColorId = data.getStringExtra("inColorId");
            getCarImgByVehicleId();
        }
    }

    /**
     * 获取图片列表
     */
    private void getCarImgByCarId() {
        HttpUtlis.getService()
                .findCarImgById(carId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarDetailImgEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        System.out.println("开始请求");
                    }

                    @Override
                    public void onNext(CarDetailImgEntity carDetailImgEntity) {
                        // A code of 0 means success. Any other code shows the server message and
                        // leaves the lists as they were, and onComplete still rebuilds the tabs
                        // from them.
                        if (carDetailImgEntity.getCode() == 0) {
                            setData(carDetailImgEntity);
                        } else {
                            ToastUtils.show(carDetailImgEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError and onComplete never both run, so after a failure the tabs are
                        // not built and only the error layout remains.
                        removeLoadingPage();
                        networkErrorLayout.setVisibility(View.VISIBLE);
                        System.out.println("失败");
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows onNext, so the lists are already filled when initView
                        // hands them to the fragments.
                        removeLoadingPage();
                        System.out.println("请求结束");
                        initView();
                    }
                });
    }

    /**
     * 获取图片列表
     */
    private void getCarImgByVehicleId() {
        // Uses the colour ids from the chooser. Either id may be null if the chooser left it out.
        HttpUtlis.getService()
                .findCarImgByVehicleId(vehicleId, outColorId, inColorId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarDetailImgEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        System.out.println("开始请求");
                    }

                    @Override
                    public void onNext(CarDetailImgEntity carDetailImgEntity) {
                        if (carDetailImgEntity.getCode() == 0) {
                            setData(carDetailImgEntity);
                        } else {
                            ToastUtils.show(carDetailImgEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the first fetch, a failure here leaves the error layout hidden,
                        // and the tabs already built stay on screen.
                        removeLoadingPage();
                        System.out.println("失败");
                    }

                    @Override
                    public void onComplete() {
                        removeLoadingPage();
                        System.out.println("请求结束");
                        // Rebuilds both tabs from the refilled lists. For example, three exterior
                        // URLs and a null interior list give one tab with three images and one
                        // empty tab.
                        initView();
                    }
                });
    }

    /**
     * A null or empty list in the response leaves that list empty.
     */
    private void setData(CarDetailImgEntity carDetailImgEntity) {
        // Both lists are emptied before the checks, so a response with no data removes the
        // previous car's images instead of keeping them.
        outImgs.clear();
        inImgs.clear();
        if (carDetailImgEntity.getData() != null) {
            if (carDetailImgEntity.getData().getOutImgs() != null && carDetailImgEntity.getData().getOutImgs().size() > 0) {
                outImgs.clear();
                outImgs.addAll(carDetailImgEntity.getData().getOutImgs());
            }
            if (carDetailImgEntity.getData().getInImgs() != null && carDetailImgEntity.getData().getInImgs().size() > 0) {
                inImgs.clear();
                inImgs.addAll(carDetailImgEntity.getData().getInImgs());
            }
        }
    }
}
