/*
 * Lets the user pick a city, a district of that city or a search radius, and reports the choice
 * through global shared preferences, EventBus events and, for city and district picks, an activity
 * result before finishing. On create it reads the stored city and radius, then, when online, asks
 * the presenter for the indexed city list, the radius options and the districts of the stored
 * city. The presenter answers through the view callbacks, which fill the lists read by the index
 * adapter, the header adapter and the radius popup. The header row shows the located city, hot
 * cities and districts, and can start a Baidu location client whose listener pushes each located
 * city back into the header. The intent extras "tag" and "flag" decide whether the radius popup
 * opens by itself and whether leaving the screen exits the whole app.
 */
package com.evvelia.kww.fragment.dealer.location;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.CityEntity;
import com.evvelia.kww.data.source.entity.CityListEntity;
import com.evvelia.kww.data.source.entity.CityLocationEntity;
import com.evvelia.kww.data.source.entity.RadiusBean;
import com.evvelia.kww.data.source.event.AllCityListEntity;
import com.evvelia.kww.data.source.event.UpdateRadius;
import com.evvelia.kww.event.LocationCity;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.other.MyApplication;
import com.evvelia.kww.utils.BDLocationUtils;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.EventBus;

public class LocationCityActivity extends BaseActivity implements LocationCityContract.ILocationCityView {
    /**
     * Adapter for the single header row above the letter index; the location listener also hands
     * it each located city.
     */
    private BannerHeaderAdapter mBannerHeaderAdapter;
    /**
     * Stored city read once in onCreate; the location listener compares every fix against this
     * value, not against anything saved later.
     */
    private String locationCity;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    /**
     * Districts of the stored city from the last successful district reply; copied into areasList
     * each time the header binds.
     */
    private ArrayList<CityEntity.DataBean> areas = new ArrayList<>();
    private CYBChangeCityGridViewAdapter cybChangeCityGridViewAdapter;

    /**
     * Holds names only, refilled from the city list reply; each header bind wraps this same list
     * in a new grid adapter.
     */
    private ArrayList<String> hotCityList = new ArrayList<>(); //热门城市集合
    private PopupWindowRadiusAdapter popupWindowRadiusAdapter;
    private String[] citys = {"北京", "福州", "广州", "上海", "杭州", "南京", "深圳", "苏州", "天津", "武汉", "西安", "成都"};
    /**
     * Rebuilt from areas on every header bind; district clicks index into it, so it must stay in
     * step with the adapter built in the same bind.
     */
    private ArrayList<String> areasList;
    private ContactAdapter mAdapter;
    /**
     * Read under the same preference key as locationCity; it drives the district request and the
     * header text.
     */
    private String cityName = "";
    private CYBChangeCityGridViewAdapter areaCityGridViewAdapter;
    /**
     * Tracks whether the district grid is expanded; flipped by location_select clicks.
     */
    private boolean areaIsShowing;
    @BindView(R.id.title_view)
    RelativeLayout titleView;
    private PopupWindow mPopupWindow;
    @BindView(R.id.rl_radius)
    RelativeLayout rlRadius;
    /**
     * Polls until the window is attached, because the popup is anchored to titleView. Message 333
     * is first sent 500 ms after onCreate and then every 300 ms until the decor view has a window
     * token; only then, and only when tag is 2, the radius popup opens. Removing pending 333
     * messages first keeps just one poll queued.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 333) {
                if (LocationCityActivity.this.getWindow().getDecorView().getWindowToken() != null) {//判断视图树是否加载完成
                    LocationCityActivity.this.handler.removeMessages(333);
                    Log.e("初始化已经完成", "333");
                    if (tag == 2) {
                        showPopWindow(titleView);
                    }
                } else {
                    LocationCityActivity.this.handler.removeMessages(333);
                    LocationCityActivity.this.handler.sendEmptyMessageDelayed(333, 300);
                    Log.e("初始化未完成", "333");
                }

            }
        }
    };
    @BindView(R.id.tv_radius)
    TextView tvRadius;
    private boolean isFinish = false;
    /**
     * Radius text from global preferences; the value "100000" is shown as unlimited.
     */
    private String radius;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_activity_dealer__location);
        // mUnbinder must be set here because onDestroy unbinds it.
        mUnbinder = ButterKnife.bind(this);
        locationCityPresenter = new LocationCityPresenter(LocationCityRepository.getInstance(this), this);
        locationCityPresenter.attachView(this);
        setPresenter(locationCityPresenter);
        radius = SharePreferenceUtils.getFromGlobaSP(this, "radius");
        locationCity = SharePreferenceUtils.getFromGlobaSP(this, "locationCity");

        // Any non-zero tag hides the radius row and fills its text; tag 2 also makes the handler
        // poll open the radius popup.
        tag = getIntent().getIntExtra("tag", 0);


        handler.sendEmptyMessageDelayed(333, 500);
        if (tag != 0) {
            rlRadius.setVisibility(View.GONE);
            // A stored "100000" displays as "不限km范围内"; any other value, such as "5", displays as
            // "5km范围内".
            if (radius.equals("100000")) {
                tvRadius.setText(String.format("%1$skm范围内", "不限"));
            } else {
                tvRadius.setText(String.format("%1$skm范围内", radius));
            }
        }

        // flag 1 makes closing and the back key exit the app. flag -1 stops location fixes from
        // being saved or announced.
        flag = getIntent().getIntExtra("flag", 0);
        cityName = SharePreferenceUtils.getFromGlobaSP(this, "locationCity");

        // Both views are built before any request, since the callbacks notify mAdapter and
        // popupWindowRadiusAdapter.
        initView();

        initPopupWindow();


        // Three independent requests. locationCityListSuccess/Fail, getRadiusSuccess/Fail and
        // locationCitySuccess/Fail each call removeLoadingPage, so the loading page goes away with
        // the first of those replies.
        if (NetUtil.isNetConnected(this)) {
            networtErrorLayout.setVisibility(View.GONE);
            showLoadingPage(1);
            locationCityPresenter.locationCityList();
            locationCityPresenter.getRadius();
            locationCityPresenter.locationCityP(cityName);
        } else {
            // Offline: shows the error page, whose reload button retries the same three requests.
            Toast.makeText(this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
            networtErrorLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Builds the full-screen radius list popup. The adapter wraps radiusList itself, so
     * getRadiusSuccess can refill that list in place and notify. Picking a row closes the popup,
     * shows the row's code, stores its name under "radius", posts UpdateRadius with name and code,
     * then finishes.
     */
    private void initPopupWindow() {
        View customView = LayoutInflater.from(this).inflate(R.layout.popupwindow_radius_layout, null);
        ListView rvCategory = ((ListView) customView.findViewById(R.id.lv_radius));

        rvCategory.setDivider(null);
        rvCategory.setVerticalScrollBarEnabled(true);
        popupWindowRadiusAdapter = new PopupWindowRadiusAdapter(radiusList, this);
        rvCategory.setAdapter(popupWindowRadiusAdapter);
        rvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                isFinish = true;
                // The label shows the code while preferences keep the name; onCreate later formats
                // that stored name with "km范围内".
                tvRadius.setText(radiusList.get(position).getCode());


                SharePreferenceUtils.saveToGlobalSp(LocationCityActivity.this, "radius", radiusList.get(position).getName());
                EventBus.getDefault().post(new UpdateRadius(radiusList.get(position).getName(), radiusList.get(position).getCode()));
                popupWindowRadiusAdapter.notifyDataSetChanged();
                finish();
            }
        });
        // Match parent in both directions; showPopWindow trims the height on newer API levels so
        // the popup starts below its anchor.
        mPopupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        {
            // Touches outside do not dismiss it; being focusable lets the popup take key input
            // such as back.
            mPopupWindow.setOutsideTouchable(false);
            // Semi-transparent black dims the screen behind the list.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
            mPopupWindow.setFocusable(true);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        BDLocationUtils.getInstance().stopLocate();
        if (mLocClient != null) {
            mLocClient.stop();
            mLocClient = null;
        }

    }

    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    @BindView(R.id.location_close)
    ImageView locationClose;
    private int flag = 0;

    /**
     * Copy of the "tag" extra read in onCreate and checked by the handler poll.
     */
    private int tag = 0;

    /**
     * Wires the close and reload buttons, the letter-indexed city list and its header row.
     */
    private void initView() {

        //点击关闭
        locationClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // flag 1 exits the whole app; otherwise 北京市 is stored as the city before
                // finishing, and nothing is posted or returned.
                if (flag == 1) {
                    MyApplication.getInstance().exit();
                } else {
                    //当前城市为北京
                    isFinish = true;
                    SharePreferenceUtils.saveToGlobalSp(LocationCityActivity.this, "locationCity", "北京市");
                    finish();
                }
            }
        });

        //网络异常页面
        reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the onCreate requests, using the cityName read at create time.
                if (NetUtil.isNetConnected(LocationCityActivity.this)) {
                    networtErrorLayout.setVisibility(View.GONE);
                    showLoadingPage(1);
                    locationCityPresenter.locationCityList();
                    locationCityPresenter.getRadius();
                    locationCityPresenter.locationCityP(cityName);
                } else {
                    Toast.makeText(LocationCityActivity.this, "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                    networtErrorLayout.setVisibility(View.VISIBLE);
                }

            }
        });


        indexableLayout.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new ContactAdapter(this);
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();
        // list is still empty here; handleWord fills it when the city list reply arrives.
        mAdapter.setDatas(list);
        indexableLayout.setCompareMode(0);
        List<String> datas = new ArrayList<>();
        // One empty item so the header adapter yields exactly one row; the row's content comes
        // from activity fields, not from this item.
        datas.add("");
        // "↑" is the index-bar label for the header row.
        mBannerHeaderAdapter = new BannerHeaderAdapter("↑", null, datas);
        indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);

        //每项点击
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityLocationEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityLocationEntity entity) {
                // Only entries with a non-negative original position are handled.
                if (originalPosition >= 0) {
                    // The nick becomes the stored city and the area is cleared, since it belonged
                    // to the previous city. Result code 30 with extra "citys" carries the name
                    // back to the caller.
                    String currentCity = entity.getNick();
                    SharePreferenceUtils.saveToGlobalSp(LocationCityActivity.this, "locationCity", currentCity);
                    SharePreferenceUtils.saveToGlobalSp(LocationCityActivity.this, "area", "");
                    EventBus.getDefault().post(new LocationCity(currentCity, ""));
                    Intent intent = new Intent();
                    intent.putExtra("citys", currentCity);
                    setResult(30, intent);
                    finish();
                }
            }
        });

    }

    @Override
    public void getCityList(CityListEntity returnData) {
        if (networtErrorLayout != null) {
            networtErrorLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void locationCitySuccess(CityEntity cityEntity) {
        if (networtErrorLayout != null) {
            networtErrorLayout.setVisibility(View.GONE);
        }
        removeLoadingPage();
        if (cityEntity != null && cityEntity.getData() != null) {
            if (cityEntity.getCode() == 0) {
                if (areas.size() > 0) {
                    areas.clear();
                }
                if (cityEntity.getData() != null) {
                    areas.addAll(cityEntity.getData());

                }
            } else {
                ToastUtils.show(cityEntity.getMsg());
            }
        }
    }


    @Override
    public void locationCityFail(String msg) {
        removeLoadingPage();
        ToastUtils.show("似乎已断开与互联网的连接。");
    }

    @Override
    public void locationCityListFail(String msg) {
        System.out.println();
        if (networtErrorLayout != null) {
            networtErrorLayout.setVisibility(View.VISIBLE);
        }
        removeLoadingPage();
    }

    /**
     * Declared down here but initialized with the field, so the list exists before initPopupWindow
     * hands it to the adapter.
     */
    private List<RadiusBean.DataBean.RadiusListBean> radiusList = new ArrayList<>();

    @Override
    public void getRadiusSuccess(RadiusBean returnData) {
        removeLoadingPage();
        if (networtErrorLayout != null) {
            networtErrorLayout.setVisibility(View.GONE);
        }
        if (returnData.getCode() == 0 && returnData.getData() != null && returnData.getData().getRadiusList() != null) {
            radiusList.clear();
            radiusList.addAll(returnData.getData().getRadiusList());
            popupWindowRadiusAdapter.notifyDataSetChanged();


        }

    }

    @Override
    public void getRadiusFail(String msg) {
        removeLoadingPage();
        Log.e("radiusBean", "getRadiusFail: " + msg);
    }


    @Override
    public void setPresenter(LocationCityContract.ILocationCityPresenter presenter) {

    }


    @Override
    public Context getContextObject() {
        return getApplicationContext();
    }

    /**
     * Holds the header row views. Both grids are cast to QGridView from the layout, though the
     * hot-city field is typed as GridView.
     */
    private class VH extends RecyclerView.ViewHolder {
        private GridView head_home_change_city_gridview;
        private TextView location_address;
        private TextView location_select;
        private QGridView recyclerView2;
        private TextView city_curr;
        private TextView btnReGetPoint;

        public VH(View view) {
            super(view);
            head_home_change_city_gridview = (QGridView) view.findViewById(R.id.item_header_city_gridview);
            location_address = (TextView) view.findViewById(R.id.location_address);
            location_select = (TextView) view.findViewById(R.id.location_select);
            recyclerView2 = (QGridView) view.findViewById(R.id.recyclerView2);
            city_curr = (TextView) view.findViewById(R.id.city_curr);
            btnReGetPoint = (TextView) view.findViewById(R.id.btn_re_point);
        }
    }

    /**
     * Header adapter with a single row (see datas in initView); view type 1 keeps it apart from
     * the list rows.
     */
    class BannerHeaderAdapter extends IndexableHeaderAdapter {

        private static final int TYPE = 1;


        /**
         * City from the latest location fix; when non-empty it overrides the stored city text.
         */
        private String mCurrentCity;

        public BannerHeaderAdapter(String index, String indexName, List datas) {
            super(index, indexName, datas);
        }

        @Override
        public int getItemViewType() {
            return TYPE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            final View view = LayoutInflater.from(LocationCityActivity.this).inflate(R.layout.item_city_header, parent, false);
            return new VH(view);
        }

        /**
         * Called from the location listener; notifyDataSetChanged rebinds the header so the new
         * city shows.
         */
        public void setCurrentCity(String currCity) {
            this.mCurrentCity = currCity;
            notifyDataSetChanged();
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
            VH vh = (VH) holder;
            // With a stored city the text names it and location_address gets "<city>全城" but stays
            // hidden; without one a failure prompt is shown.
            if (!TextUtils.isEmpty(cityName)) {
                vh.city_curr.setText("当前定位城市：" + cityName);
                vh.location_address.setText(String.format("%1$s全城", cityName));
                vh.location_address.setVisibility(View.GONE);
            } else {
                vh.location_address.setVisibility(View.GONE);
                vh.city_curr.setText("定位失败，请选择城市");
            }

            //刷新城市地理位置信息
            if (!TextUtils.isEmpty(mCurrentCity)) {
                // mCurrentCity wins over cityName: a stored 北京市 and a fix of 上海市 display 上海市.
                vh.city_curr.setText("当前定位城市：" + mCurrentCity);
            }

            //重新定位
            vh.btnReGetPoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap stops any previous client and starts a new one in
                    // initLocationOption.
                    checkLocation();
                    initLocationOption();
                }
            });

            // A hot-city click does what a list click does: stores the city, clears the area,
            // posts LocationCity(city, "") and returns result 30.
            cybChangeCityGridViewAdapter = new CYBChangeCityGridViewAdapter(LocationCityActivity.this, hotCityList);
            vh.head_home_change_city_gridview.setAdapter(cybChangeCityGridViewAdapter);
            vh.head_home_change_city_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {//热门城市点击事件
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    String currentCity = hotCityList.get(position);
                    SharePreferenceUtils.saveToGlobalSp(LocationCityActivity.this, "locationCity", currentCity);
                    SharePreferenceUtils.saveToGlobalSp(LocationCityActivity.this, "area", "");
                    EventBus.getDefault().post(new LocationCity(currentCity, ""));
                    Intent intent = new Intent();
                    intent.putExtra("citys", currentCity);
                    setResult(30, intent);
                    finish();
                }
            });


            //初始化区域的集合
            areasList = new ArrayList<>();
            // Only district names are kept, in the order of areas.
            if (areas != null) {
                for (int i = 0; i < areas.size(); i++) {
                    areasList.add(areas.get(i).getName());
                }
            }


            areaCityGridViewAdapter = new CYBChangeCityGridViewAdapter(LocationCityActivity.this, areasList);
            vh.recyclerView2.setAdapter(areaCityGridViewAdapter);
            vh.recyclerView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {//区县点击事件
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // position indexes areasList from this same bind.
                    String currentArea = areasList.get(position);
                    SharePreferenceUtils.saveToGlobalSp(LocationCityActivity.this, "area", currentArea);
                    // The event pairs the picked area with cityName, the city stored when the
                    // screen opened, not a freshly located one. The result code here is RESULT_OK
                    // rather than 30.
                    EventBus.getDefault().post(new LocationCity(cityName, currentArea));

                    Intent intent = new Intent();
                    intent.putExtra("citys", currentArea);
                    setResult(RESULT_OK, intent);
                    finish();

                }
            });

            if (TextUtils.isEmpty(cityName)) {
                vh.location_select.setVisibility(View.GONE);
            } else {
                vh.location_select.setVisibility(View.GONE);
            }
            // Each click flips areaIsShowing and the district grid's visibility together.
            vh.location_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!areaIsShowing) {
                        vh.recyclerView2.setVisibility(View.VISIBLE);
                        areaIsShowing = true;
                    } else {
                        vh.recyclerView2.setVisibility(View.GONE);
                        areaIsShowing = false;
                    }

                }
            });
            // Tapping the city text also restarts location.
            vh.city_curr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    checkLocation();
                    initLocationOption();//点击定位城市,可以手动设置进行定位
                }
            });


        }
    }


    private Unbinder mUnbinder = null;

    private LocationClient mLocClient = null;


    @OnClick({R.id.network_error_page_layout})
    public void onViewClicked() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && flag == 1) {
            MyApplication.getInstance().exit();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            isFinish = true;
            finish();
        }
        return super.onKeyDown(keyCode, event);

    }

    public void showPopWindow(View view) {
        // Above API 24 the popup height is cut to the space under the anchor: a screen height of
        // 1920 and an anchor bottom of 200 give 1720. Older versions keep match parent.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            mPopupWindow.setHeight(h);
        }

        // Avoids showing the popup a second time while it is open.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(view);
        }

    }

    /**
     * Stops any previous client and replaces it, so fixes come from the newest client, each with a
     * fresh MyLocationListener. The options ask for bd09ll coordinates, address and POI data, with
     * GPS on and a 1000 ms interval, so the listener can fire repeatedly until onDestroy stops the
     * client.
     */
    private void initLocationOption() {
        //定位初始化
        if (mLocClient != null) {
            mLocClient.stop();
        }
        // Both names refer to one client; mLocClient is the one onDestroy stops.
        LocationClient locClient = mLocClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();

        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        locClient.registerLocationListener(myLocationListener);
        //设置定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型：百度经纬度坐标
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(1000);
        // Address data is requested because the listener reads the city name.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setNeedDeviceDirect(false);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        option.setOpenGps(true);
        option.setIsNeedAltitude(false);
        option.setOpenAutoNotifyMode();
        option.setOpenAutoNotifyMode(3000, 1, 1);
        locClient.setLocOption(option);
        locClient.start();
    }

    @Override
    public void locationCityListSuccess(AllCityListEntity returnData) {
        removeLoadingPage();

        if (returnData != null && returnData.getData() != null && returnData.getData().getIndexCity() != null) {
            // handleWord appends without clearing list, so a second successful reply adds the same
            // cities again.
            handleWord(returnData.getData().getIndexCity());
        }


        if (returnData != null && returnData.getData() != null && returnData.getData().getHotCity() != null && returnData.getData().getHotCity() != null) {
            // Replaced rather than appended, so repeat replies do not duplicate hot cities.
            hotCityList.clear();  //清空其他热门城市集合记录
            for (int i = 0; i < returnData.getData().getHotCity().size(); i++) {
                hotCityList.add(returnData.getData().getHotCity().get(i).getName());
            }
        }

        mAdapter.notifyDataSetChanged();

    }


/**
 * Flattens letter groups A to Z into list in letter order, skipping null groups; each city becomes
 * a CityLocationEntity with its name in both constructor arguments. For example, A with 2 cities,
 * B null and C with 1 city yield 3 entries: A's two, then C's one.
 */
private void handleWord(AllCityListEntity.DataBean.IndexCityBean indexCity) {
    if (indexCity.getA() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getA()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getB() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getB()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getC() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getC()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getD() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getD()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getE() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getE()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getF() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getF()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getG() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getG()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getH() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getH()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getI() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getI()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getJ() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getJ()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getK() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getK()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getL() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getL()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getM() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getM()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getN() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getN()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getO() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getO()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getP() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getP()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getQ() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getQ()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getR() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getR()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getS() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getS()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getT() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getT()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getU() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getU()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getV() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getV()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getW() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getW()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getX() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getX()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    if (indexCity.getY() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getY()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
    // Z is the last group read; only groups A to Z are used.
    if (indexCity.getZ() != null) {
        for (CityListEntity.CityEntity cityItem : indexCity.getZ()) {
            CityLocationEntity cityConstants = new CityLocationEntity(cityItem.getName(), cityItem.getName());
            list.add(cityConstants);
        }
    }
}


    /**
     * Created in onCreate; every request and retry goes through it.
     */
    private LocationCityPresenter locationCityPresenter;
    /**
     * Rows for the index list, filled only by handleWord.
     */
    private List<CityLocationEntity> list = new ArrayList<>();


    /**
     * Receives fixes from the client started by initLocationOption.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //获取纬度信息
            double latitude = location.getLatitude();
            //获取经度信息
            double longitude = location.getLongitude();
            //获取定位精度
            location.getRadius();
            //获取经纬度坐标类型
            location.getCoorType();
            //获取定位类型、定位错误返回码
            location.getLocType();
            //获取城市信息
            String city = location.getCity();

            // The header updates before the flag check, so even with flag -1 the fix still shows
            // on screen.
            mBannerHeaderAdapter.setCurrentCity(city);

            if (flag == -1) {
                return;
            }
            // No stored city at create: a fix found in SplashActivity.pCityList is saved with its
            // coordinates and announced; a city outside that list is ignored.
            if (TextUtils.isEmpty(locationCity)) {
                if (SplashActivity.pCityList.contains(city)) {
                    SharePreferenceUtils.saveToGlobalSp(LocationCityActivity.this, "locationCity", city);
                    SharePreferenceUtils.saveToGlobalSp(LocationCityActivity.this, "latitude", latitude + "");
                    SharePreferenceUtils.saveToGlobalSp(LocationCityActivity.this, "longitude", longitude + "");
                    EventBus.getDefault().post(new LocationCity(city));
                }

            } else {
                // With a stored city, a different listed city is only announced, not saved: a
                // stored 北京市 and a fix of 上海市 post LocationCity(上海市) while preferences keep 北京市.
                // Since locationCity is never updated, each repeated fix posts again.
                if (SplashActivity.pCityList.contains(city) && !locationCity.equals(city)) {
                    EventBus.getDefault().post(new LocationCity(city));
                }
            }

        }

    }
}
