/*
 * Shows cars for sale or dealer shops as markers on a Baidu map, grouped by area when zoomed out
 * and by shop when zoomed in, and lets the user filter them by city and district, brand, price and
 * advanced criteria. Map callbacks recompute the visible latitude/longitude box in
 * getCurrentFourCornerLng, then findCarByMap or findShopByMap send that box with every filter to
 * the server, and setData redraws the markers. Tapping a shop marker in car mode opens a sliding
 * list filled page by page through getSaleCarList; in shop mode it fills an info card instead. The
 * shared fields type, isCar, areaName, regionName and the price strings feed every request, so
 * they must be set before a query is fired. Filter screens report back through onActivityResult,
 * while the price and area pickers are popup windows built once in initViews.
 */
package com.evvelia.kww.fragment.findcar.onmap;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.hyphenate.util.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.CarPriceConditionAdapter;
import com.evvelia.kww.adapter.MapCityPlaceAdapter;
import com.evvelia.kww.adapter.MapShopPhotoAdapter;
import com.evvelia.kww.adapter.ShopDetailsAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.bean.CityPlaceBean;
import com.evvelia.kww.bpart.bean.ProductAddressBean;
import com.evvelia.kww.data.source.entity.Condition;
import com.evvelia.kww.data.source.entity.MyProductEntity;
import com.evvelia.kww.data.source.entity.SellCar;
import com.evvelia.kww.data.source.event.RefreshCheckListBean;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.fragment.compare.CompareListActivity;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.findcar.BrankRightSlideActivity;
import com.evvelia.kww.fragment.findcar.CarSeniorFilterActivity;
import com.evvelia.kww.fragment.findcar.wishlist.BrandActivity;
import com.evvelia.kww.fragment.home.compare.bean.CompareCarListBean;
import com.evvelia.kww.fragment.home.details.leaveword.LeaveMessageActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.LinearDividerDecoration;
import com.evvelia.kww.view.LuxuryPriceSeekBar;
import com.evvelia.kww.view.MySlideSeekBar;
import com.evvelia.kww.view.scrolllayout.ScrollLayout;
import com.evvelia.kww.view.scrolllayout.content.ContentRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for its own adapters: price chips, city and district lists, shop photos and
 * the car list all call back into this activity, so every callback reads and writes the same
 * fields below.
 */
public class SearchByMapActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback, CarPriceConditionAdapter.OnPriceCheckedListener,
        MapCityPlaceAdapter.OnItemClickListener, MapShopPhotoAdapter.OnItemClickLisenter, ShopDetailsAdapter.onClickLisenter {
    @BindView(R.id.back_layout)
    RelativeLayout backLayout;
    @BindView(R.id.activity_search_by_map_layout_title_car_tv)
    TextView tvCarTitle;
    @BindView(R.id.activity_search_by_map_layout_title_car_view)
    View tvCarView;
    @BindView(R.id.activity_search_by_map_layout_title_shop_tv)
    TextView tvShopTitle;
    @BindView(R.id.activity_search_by_map_layout_title_shop_view)
    View tvShopView;
    @BindView(R.id.activity_search_by_map_layout_title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.activity_search_by_map_layout_title_shop_name_tv)
    TextView tvTitleShop;
    @BindView(R.id.activity_search_by_map_layout_title_group)
    RadioGroup groupTitle;
    @BindView(R.id.activity_search_by_map_layout_normal_title)
    LinearLayout normalTitleLayout;
    @BindView(R.id.find_car_condition_title_layout)
    LinearLayout conditionLayout;
    @BindView(R.id.activity_search_by_map_layout_search_car_by_area)
    TextView tvAreaCon;
    @BindView(R.id.activity_search_by_map_layout_search_car_by_area_layout)
    RelativeLayout areaLayout;
    @BindView(R.id.activity_search_by_map_layout_search_car_by_brand_model)
    TextView tvBrandModelCon;
    @BindView(R.id.activity_search_by_map_layout_search_car_by_brand_model_layout)
    RelativeLayout brandLayout;
    @BindView(R.id.activity_search_by_map_layout_search_car_by_price)
    TextView tvPriceCon;
    @BindView(R.id.activity_search_by_map_layout_search_car_by_price_layout)
    RelativeLayout priceLayout;
    @BindView(R.id.activity_search_by_map_layout_search_car_senior_condition)
    TextView tvSeniorCon;
    @BindView(R.id.activity_search_by_map_layout_search_car_senior_condition_layout)
    RelativeLayout seniorLayout;

    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_search_by_map_layout_shopinfo_layout)
    LinearLayout shopInfoLayout;
    @BindView(R.id.activity_search_by_map_layout_car_shop_name)
    TextView tvCarShopName;
    @BindView(R.id.activity_search_by_map_layout_car_shop_address)
    TextView tvCarShopAddress;
    @BindView(R.id.activity_search_by_map_layout_car_shop_salecar_num)
    TextView tvCarShopCarNum;
    @BindView(R.id.activity_search_by_map_layout_car_shop_phone_call)
    TextView tvCarCallShop;
    @BindView(R.id.activity_search_by_map_layout_car_shop_ispay)
    ImageView isCarPayIv;
    @BindView(R.id.activity_search_by_map_layout_shop_img)
    RecyclerView rvShopPhoto;
    @BindView(R.id.activity_search_by_map_layout_shop_name)
    TextView tvShopName;
    @BindView(R.id.activity_search_by_map_layout_shop_ispay)
    ImageView isPayIv;
    @BindView(R.id.activity_search_by_map_layout_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.activity_search_by_map_layout_shop_carnum)
    TextView tvShopCarNum;
    @BindView(R.id.activity_search_by_map_layout_shop_phone_call)
    TextView tvCallShop;
    @BindView(R.id.activity_search_by_map_layout_shop_enter)
    TextView tvEnterShop;
    @BindView(R.id.activity_search_by_map_car_scroll_iv)
    ImageView scrollIv;
    @BindView(R.id.car_list_view)
    ContentRecyclerView carRecyclerView;
    @BindView(R.id.scroll_down_layout)
    ScrollLayout mScrollLayout;

    /**
     * Vehicle class of the current filter: 2 selects the luxury price chips and seek bar, any
     * other value the standard ones. It changes only through the advanced filter result in
     * onActivityResult (and the reset in clearSearchCondition).
     */
    private int light = 0;
    private String lightStr;
    /**
     * priceStr is the label shown on the price tab; minPrice and maxPrice are the whole-number
     * bounds sent to the server, with 9999 written whenever a label or seek bar position has no
     * upper bound, as initPrice and the seek bar listeners do.
     */
    private String priceStr = "价格不限", minPrice, maxPrice;
    private String displacement, minDisplacement, maxDisplacement;
    /**
     * Advanced filter selections returned by CarSeniorFilterActivity. They stay null until that
     * screen first returns and are passed as they are to the car and sale-list requests.
     */
    private List<String> vehicles, carTypes, colors, configs, transmissionType, emissionStandard, fuelType, airIntakeForm, drivingMode, seatNum, cylinderNum;
    private BaiduMap mBaiduMap;
    private MapStatus mMapStatus;
    private BitmapDescriptor circleMap = BitmapDescriptorFactory.fromResource(R.mipmap.find_car_color_blue);
    /**
     * Visible map box as strings for the requests. They stay null until getCurrentFourCornerLng
     * first succeeds, and the map-loaded and map-status paths check maxLatitude before querying.
     */
    private String maxLatitude, maxLongitude, minLatitude, minLongitude;
    private double maxLatitudeDou, maxLongitudeDou, minLatitudeDou, minLongitudeDou;
    private Circle mCircle;
    private List<TextOptions> cityOptions = new ArrayList<>();
    private List<TextOptions> numOptions = new ArrayList<>();
    /**
     * true while the car tab is active, false on the shop tab; it picks between findCarByMap and
     * findShopByMap, the marker-tap behaviour and the marker count suffix.
     */
    private boolean isCar = true;
    private String brandId, modelId, vehicleId;
    private int type;//0区域  1门店
    /**
     * Highlighted copy of the tapped shop marker, drawn over it with the selected style; null
     * whenever nothing is highlighted, and removed by map taps, map movement, back and closing the
     * list.
     */
    private Marker coverClickMarker = null;
    private MapShopPhotoAdapter photoAdapter;

    private List<Condition> carPriceList = new ArrayList<>();
    private CarPriceConditionAdapter carPriceAdapter;
    /**
     * Chip labels for the price popup. initPrice maps each label to its numeric bounds by exact
     * text, so any new label needs a matching branch there.
     */
    private String[] priceValue = {"价格不限", "20万以下", "20-40万", "40-60万", "60-80万", "80-100万", "100-200万", "200万以上"};
    private String[] luxuryPriceValue = {"价格不限", "150-200万", "200-250万", "250-300万", "300-350万", "350-400万", "400-500万", "500万以上"};
    private TextView tvPrice;
    private MySlideSeekBar rangeSeekBar;
    private LuxuryPriceSeekBar luxuryRangeSeekBar;
    private Button find_car_price_ok, find_car_price_reset;
    /**
     * isSelectPrice marks a price filter as active for the tab styling; isSeekbarMoved records
     * that the last price change came from a seek bar rather than from a chip.
     */
    private boolean isSelectPrice = false, isSeekbarMoved = false;
    private PopupWindow pricePopupWindow;

    private String shopId, shopName, phoneNumber, regionName, areaName, shopBrand, brand, model, latitude, longitude;
    private PopupWindow cityPopupWindow;
    private MapCityPlaceAdapter cityAdapter, placeAdapter;
    private List<CityPlaceBean.DataBean> cityList = new ArrayList<>(), placeList = new ArrayList<>();
    private List<String> shopPhotoList = new ArrayList<>();
    private ShopDetailsAdapter mShopDetailsAdapter;

    /**
     * Rows of the sliding car list. getMinPrice and addCompare index into it with the adapter
     * position they receive.
     */
    private List<SellCar.DataBean.ProductListBean> productList = new ArrayList<>();
    /**
     * isRefresh true means the next sale-car response replaces productList, false means it is
     * appended as the next page. isShowCarList is true while the scroll listener reports progress
     * 0, and then back closes the list instead of the screen.
     */
    private boolean isRefresh = true, isShowCarList;
    /**
     * page is 1-based; it is reset to 1 whenever a new shop is tapped or the list is closed, and
     * stepped by load-more.
     */
    private int page = 1, size = 10;
    /**
     * Index in cityList of the city last tapped, read when a district is picked afterwards to
     * commit regionName.
     */
    private int cityPosition;
    /**
     * Name of the last tapped shop in car mode, shown in the title while the list is at progress
     * 0.
     */
    private String selectedShop;
    /**
     * Zoom at the end of the previous map movement; at area level a movement with the same zoom
     * keeps the previous box.
     */
    private float lastZoom;
    /**
     * Index of the selected price chip, or -1 when no chip was confirmed or a seek bar was moved
     * last.
     */
    private int conPricePosition = -1;
    private int enterType = 0;//0非 1是

    /**
     * isLightChange tells the next price-tab tap to rebuild the chips for a new vehicle class;
     * isCityChange forces the box to be recomputed at area level after a different city is tapped,
     * even without a zoom change.
     */
    private boolean isLightChange = false, isCityChange = false;
    /**
     * Collects every request subscription so onDestroy can dispose them together.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Runs on the main thread whenever a RefreshCheckListBean is posted while registered,
     * re-binding the car rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshCheckListBean bean) {
        if (mShopDetailsAdapter != null) {
            mShopDetailsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_by_map_layout);
        ButterKnife.bind(this);
        // Region and coordinates come from the globally stored location and go with every query;
        // regionName also picks the initially selected city in setCityPlace.
        regionName = SharePreferenceUtils.getFromGlobaSP(this, "locationCity");
        latitude = SharePreferenceUtils.getFromGlobaSP(this, "latitude");
        longitude = SharePreferenceUtils.getFromGlobaSP(this, "longitude");
        enterType = getIntent().getIntExtra("enterType", 0);
        // Fills carPriceList before initViews so initPriceView builds its adapter over a filled
        // list. The seek bars are still null at this point, so the null guards inside skip their
        // visibility.
        setCarPriceData();
        initViews();
    }

    /**
     * Appends one chip per label for the current light value without clearing first, so a caller
     * must empty carPriceList beforehand, as the price-tab click does when isLightChange is set;
     * otherwise the chips would be added twice.
     */
    public void setCarPriceData() {
        if (light == 2) {//豪华车type为2
            if (rangeSeekBar != null && luxuryRangeSeekBar != null) {
                rangeSeekBar.setVisibility(View.GONE);
                luxuryRangeSeekBar.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < luxuryPriceValue.length; i++) {
                Condition condition = new Condition();
                condition.setText(luxuryPriceValue[i]);
                carPriceList.add(condition);
            }
        } else {//type为0和1
            if (rangeSeekBar != null && luxuryRangeSeekBar != null) {
                rangeSeekBar.setVisibility(View.VISIBLE);
                luxuryRangeSeekBar.setVisibility(View.GONE);
            }
            for (int i = 0; i < priceValue.length; i++) {
                Condition condition = new Condition();
                condition.setText(priceValue[i]);
                carPriceList.add(condition);
            }
        }
        if (carPriceAdapter != null) {
            carPriceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wires the car list, both popups, the photo strip and all map listeners. It relies on the
     * views bound by ButterKnife in onCreate and on carPriceList already being filled.
     */
    private void initViews() {
        carRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        carRecyclerView.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, 2));
        // productList is handed to the adapter here; setSaleCarList later refills it and notifies
        // the adapter.
        mShopDetailsAdapter = new ShopDetailsAdapter(productList, this, true);
        carRecyclerView.setAdapter(mShopDetailsAdapter);
        mShopDetailsAdapter.notifyDataSetChanged();
        mShopDetailsAdapter.setOnClickLisenter(this);
        mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);


        // enterType 1 opens the screen on the shop tab: price and advanced filters are hidden, the
        // shop title is highlighted and isCar becomes false, matching what a tap on the shop title
        // does.
        if (enterType == 1) {
            tvBrandModelCon.setText("品牌");
            tvCarTitle.setTextColor(getResources().getColor(R.color.black));
            tvShopTitle.setTextColor(getResources().getColor(R.color.order_blue));
            if (isCar) {
                Drawable drawable = getResources().getDrawable(R.mipmap.find_car_condition_normal_status);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAreaCon.setCompoundDrawables(null, null, drawable, null);
                tvBrandModelCon.setCompoundDrawables(null, null, drawable, null);
                tvAreaCon.setTextColor(getResources().getColor(R.color.black));
                tvBrandModelCon.setTextColor(getResources().getColor(R.color.black));
            }

            priceLayout.setVisibility(View.GONE);
            seniorLayout.setVisibility(View.GONE);
            tvCarView.setVisibility(View.GONE);
            tvShopView.setVisibility(View.VISIBLE);
            isCar = false;
        }
        // Both popups are built once; later filter changes update their views and lists instead of
        // rebuilding them.
        initCityPlaceView();
        initPriceView();
        photoAdapter = new MapShopPhotoAdapter(this, shopPhotoList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvShopPhoto.setLayoutManager(layoutManager);
        rvShopPhoto.setAdapter(photoAdapter);
        rvShopPhoto.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.HORIZONTAL, 10));
        photoAdapter.notifyDataSetChanged();
        photoAdapter.setOnItemClickLisenter(this);

        mMapView.removeViewAt(1);
        mMapView.removeViewAt(2);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        if (mBaiduMap != null) {
            mBaiduMap.setOnMapLoadedCallback(this);

            // With rotation and tilt gestures off, the top-left and bottom-right screen corners
            // bound the view as a plain latitude/longitude box, which getCurrentFourCornerLng
            // depends on.
            UiSettings mUiSettings = mBaiduMap.getUiSettings();
            if (mUiSettings != null) {
                //禁用俯视和旋转手势
                mUiSettings.setOverlookingGesturesEnabled(false);
                mUiSettings.setRotateGesturesEnabled(false);
            }
        }
        // Loads cities and districts for the area popup; on success setCityPlace also centres the
        // map on the stored city.
        getCityPlace();
        // Marker taps depend on the level: at shop level (type 1) they highlight the shop and show
        // its cars or its card; at area level they zoom onto the area so the status listener
        // switches to shop level and reloads.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //地图标覆盖物
                if (type == 1) {
                    String name = "", count = "";
                    if (!TextUtils.isEmpty(marker.getTitle())) {
                        // setData builds every title as name,count, so element 0 is the shop name
                        // and element 1 its count, used to draw the highlighted icon. An empty
                        // title leaves both empty.
                        name = marker.getTitle().split(",")[0];
                        count = marker.getTitle().split(",")[1];
                    }
                    final LatLng coverLatLng = marker.getPosition();
                    // Same title and position as the tapped marker, but drawn with status 1, the
                    // selected style of getShopCarView.
                    final MarkerOptions coverMarker = new MarkerOptions().title(marker.getTitle()).position(coverLatLng).alpha(1f)
                            .icon(getBitmapDescriptor(name, count, 1)).draggable(false);
                    //是否选中，影响BitmapDescriptor
                    if (coverClickMarker == null) {
                        // The first tap adds the highlight; later, the old highlight is replaced
                        // only when a marker with a different title is tapped, so tapping the same
                        // shop twice keeps a single highlight.
                        coverClickMarker = (Marker) mBaiduMap.addOverlay(coverMarker);
                    } else if (!TextUtils.isEmpty(coverClickMarker.getTitle()) && !TextUtils.isEmpty(marker.getTitle()) && !coverClickMarker.getTitle().equals(marker.getTitle())) {
                        coverClickMarker.remove();
                        coverClickMarker = (Marker) mBaiduMap.addOverlay(coverMarker);
                    }

                    // setData stores the whole result item under shopInfo, so the list header or
                    // card is filled without another request.
                    ProductAddressBean.DataBean.AddressInfoBean shopBean = null;
                    if (marker.getExtraInfo() != null) {
                        shopBean = (ProductAddressBean.DataBean.AddressInfoBean) marker.getExtraInfo().getSerializable("shopInfo");
                    }
                    if (isCar) {
                        if (shopInfoLayout != null) {
                            shopInfoLayout.setVisibility(View.GONE);
                        }
                        // Car mode opens the sliding list and resets paging before loading, so
                        // page 1 of this shop replaces the previous shop's rows.
                        mScrollLayout.setVisibility(View.VISIBLE);
                        mScrollLayout.setToOpen();
                        isRefresh = true;
                        page = 1;
                        normalTitleLayout.setVisibility(View.GONE);
                        if (shopBean != null) {
                            getSaleCarList(shopBean.getName());
                            if (marker.getExtraInfo() != null) {
                                // Ispay values 1 and 2 both show the badge; any other value, empty
                                // included, hides it.
                                if (!TextUtils.isEmpty(shopBean.getIspay()) && (shopBean.getIspay().equals("1") || shopBean.getIspay().equals("2"))) {
                                    isCarPayIv.setVisibility(View.VISIBLE);
                                } else {
                                    isCarPayIv.setVisibility(View.GONE);
                                }
                                selectedShop = shopBean.getName();
                                tvCarShopName.setText(shopBean.getName());
                                tvCarShopAddress.setText(shopBean.getAddress());
                                // A count missing from the response is shown as 0.
                                if (shopBean.getCount() != null) {
                                    tvCarShopCarNum.setText("匹配在售汽车：" + shopBean.getCount() + "辆");
                                } else {
                                    tvCarShopCarNum.setText("匹配在售汽车：0辆");
                                }
                                // phoneNumber, shopId and shopName are read later by the call
                                // dialog, the shop detail links and load-more, so they always
                                // follow the last tapped shop.
                                phoneNumber = shopBean.getCustomService();
                                shopId = shopBean.getId();
                                shopName = shopBean.getName();
                            }
                        }
                    } else {
                        // Shop mode shows the info card with photos, badge, address and product
                        // count instead of the list.
                        if (marker != null && marker.getExtraInfo() != null) {
                            if (shopInfoLayout != null) {
                                shopInfoLayout.setVisibility(View.VISIBLE);
                            }
                            if (shopBean != null) {
                                // The photo strip is replaced only when the tapped shop has at
                                // least one photo.
                                if (shopBean.getImgList() != null && shopBean.getImgList().size() > 0 && shopPhotoList != null) {
                                    shopPhotoList.clear();
                                    shopPhotoList.addAll(shopBean.getImgList());
                                    photoAdapter.notifyDataSetChanged();
                                }
                                if (!TextUtils.isEmpty(shopBean.getIspay()) && (shopBean.getIspay().equals("1") || shopBean.getIspay().equals("2"))) {
                                    isPayIv.setVisibility(View.VISIBLE);
                                } else {
                                    isPayIv.setVisibility(View.GONE);
                                }
                                tvShopName.setText(shopBean.getName());
                                tvShopAddress.setText(shopBean.getAddress());
                                // productsNum is shown with the unit suffix; in shop mode the card
                                // uses it rather than count.
                                tvShopCarNum.setText(shopBean.getProductsNum() + "台");
                                phoneNumber = shopBean.getCustomService();
                                shopId = shopBean.getId();
                                shopName = shopBean.getName();
                            }
                        }
                    }

                    return true;
                } else {
                    if (shopInfoLayout != null) {
                        shopInfoLayout.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(marker.getTitle())) {
                        // Area name is the part of the title before the comma and narrows the
                        // shop-level request that follows the zoom.
                        areaName = marker.getTitle().split(",")[0];
                    }

                    // Zoom 13.5 is above the 13 threshold in onMapStatusChange, so this animation
                    // switches type to 1 and clears the area markers, and onMapStatusChangeFinish
                    // then recomputes the box and loads shops for that area.
                    mMapStatus = new MapStatus.Builder().target(marker.getPosition()).zoom(13.5f).build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
                    return false;
                }
            }
        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map drops the highlight and closes what the last marker opened:
                // the car list in car mode, the card in shop mode. Paging is reset so the next
                // shop starts on page 1.
                if (coverClickMarker != null) {
                    coverClickMarker.remove();
                    coverClickMarker = null;
                }
                if (isCar) {
                    isRefresh = true;
                    page = 1;
                    normalTitleLayout.setVisibility(View.VISIBLE);
                    mScrollLayout.setVisibility(View.GONE);
                } else {
                    if (shopInfoLayout != null) {
                        shopInfoLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {

                return false;
            }
        });

        // Map movement drives the load cycle: start hides the highlight and the card, change
        // switches between area and shop level at zoom 13, finish recomputes the box and reloads.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {
                //隐藏掉覆盖物

                if (coverClickMarker != null) {
                    coverClickMarker.remove();
                    coverClickMarker = null;
                }
                if (shopInfoLayout != null) {
                    shopInfoLayout.setVisibility(View.GONE);
                }
            }


            @Override
            public void onMapStatusChange(MapStatus status) {
                // The overlays are cleared once, only when type actually flips. Example: zooming
                // from 12 to 14 sets type 1; zooming back to 12 sets type 0 and empties areaName,
                // so the next area-level request goes without a district.
                if (status.zoom > 13) {
                    if (type == 0) {
                        type = 1;
                        if (mBaiduMap != null) {
                            mBaiduMap.clear();
                        }
                    }
                } else {
                    // Switching back to area level also needs the zoom to differ from the last
                    // finished movement.
                    if (lastZoom != status.zoom) {
                        if (type == 1) {
                            type = 0;
                            areaName = "";
                            if (mBaiduMap != null) {
                                mBaiduMap.clear();
                            }
                        }
                    }
                }
            }


            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                // At shop level the box is recomputed after every movement; at area level only
                // after a city change or a zoom change, so a pure pan there reuses the previous
                // box.
                if (status.zoom > 13) {
                    getCurrentFourCornerLng();
                } else {
                    if (isCityChange) {
                        getCurrentFourCornerLng();
                    } else {
                        if (lastZoom != status.zoom) {
                            getCurrentFourCornerLng();
                        }
                    }
                }
                // Saved after the comparisons above, so the next movement compares against this
                // one.
                lastZoom = status.zoom;
                // No request is sent until a box exists; the active tab decides which request
                // runs.
                if (!TextUtils.isEmpty(maxLatitude)) {
                    if (isCar) {
                        findCarByMap();
                    } else {
                        findShopByMap();
                    }
                }
            }

            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

        });

        // Only load-more is enabled: each pull fetches the next page for the last tapped shop, and
        // getSaleCarList's error handler steps page back if it fails.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRefresh = false;
                page++;
                getSaleCarList(shopName);
            }
        });
    }

    /**
     * Converts the top-left and bottom-right pixels of the display into map coordinates: the
     * top-left gives max latitude and min longitude, the bottom-right min latitude and max
     * longitude. When the map or its projection is null the previous box is kept.
     */
    public void getCurrentFourCornerLng() {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        Point pt = new Point();

        //左上角屏幕坐标
        pt.x = 0;
        pt.y = 0;

        // 屏幕坐标转换成经纬度坐标
        if (mBaiduMap != null && mBaiduMap.getProjection() != null) {
            // Example: a top-left point at latitude 31.25, longitude 121.40 sets maxLatitudeDou to
            // 31.25 and minLongitudeDou to 121.4.
            LatLng xyInMap1 = mBaiduMap.getProjection().fromScreenLocation(pt);
            maxLatitudeDou = xyInMap1.latitude;
            minLongitudeDou = xyInMap1.longitude;
            System.out.println("左上角经纬度 x:" + xyInMap1.latitude + " y:" + xyInMap1.longitude);
            //右下角屏幕坐标
            pt.x = dm.widthPixels;
            pt.y = dm.heightPixels;

            // 屏幕坐标转换成经纬度坐标
            LatLng xyInMap2 = mBaiduMap.getProjection().fromScreenLocation(pt);
            minLatitudeDou = xyInMap2.latitude;
            maxLongitudeDou = xyInMap2.longitude;
            System.out.println("右下角经纬度 x:" + xyInMap2.latitude + " y:" + xyInMap2.longitude);

            // The requests take the box as strings; each uses Java's default double-to-string
            // form, so 121.4 becomes "121.4".
            maxLatitude = maxLatitudeDou + "";
            minLongitude = minLongitudeDou + "";
            minLatitude = minLatitudeDou + "";
            maxLongitude = maxLongitudeDou + "";
        }
    }


    @Override
    public void onDestroy() {
        // Disposes in-flight requests before the rest of teardown so none of their callbacks touch
        // views afterwards, then forwards destruction to the MapView and stops EventBus delivery.
        mDisposables.dispose();
        super.onDestroy();
        mMapView.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView must get the pause and resume calls of its host activity.
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Registration is checked because onResume runs on every return to the screen; it lasts
        // until onDestroy, so events also arrive while paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({R.id.back_layout, R.id.activity_search_by_map_layout_title_car_tv, R.id.activity_search_by_map_layout_title_shop_tv, R.id.activity_search_by_map_layout_shop_phone_call,
            R.id.activity_search_by_map_layout_car_shop_phone_call, R.id.activity_search_by_map_layout_shop_enter, R.id.activity_search_by_map_layout_shop_name,
            R.id.activity_search_by_map_layout_shop_address, R.id.activity_search_by_map_layout_shop_enter_detail, R.id.activity_search_by_map_layout_car_shop_enter_detail,
            R.id.activity_search_by_map_layout_car_shop_name, R.id.activity_search_by_map_layout_car_shop_address, R.id.activity_search_by_map_layout_search_car_by_area_layout,
            R.id.activity_search_by_map_layout_search_car_by_brand_model_layout, R.id.activity_search_by_map_layout_search_car_by_price_layout,
            R.id.activity_search_by_map_layout_search_car_senior_condition_layout})
    public void onViewClicked(final View view) {
        // Taps rejected by CommonUtils.isClickable are dropped before any branch runs.
        if (!CommonUtils.isClickable()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_layout:
                // While the list is at progress 0 the back button closes it and restores the map
                // title, filters and tab group, resetting paging and dropping the highlight;
                // otherwise it leaves the screen.
                if (isShowCarList) {
                    isRefresh = true;
                    page = 1;
                    if (coverClickMarker != null) {
                        coverClickMarker.remove();
                        coverClickMarker = null;
                    }
                    isShowCarList = false;
                    normalTitleLayout.setVisibility(View.VISIBLE);
                    mScrollLayout.setVisibility(View.GONE);
                    conditionLayout.setVisibility(View.VISIBLE);
                    scrollIv.setVisibility(View.VISIBLE);
                    tvTitleShop.setVisibility(View.GONE);
                    groupTitle.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            case R.id.activity_search_by_map_layout_car_shop_address:
                // Every shop name, address and enter link opens ShopInfoActivity for shopId from
                // the last tapped marker; shopId is null until a marker has been tapped.
                startActivity(new Intent(this, ShopInfoActivity.class).putExtra("shopId", shopId));
                break;
            case R.id.activity_search_by_map_layout_car_shop_enter_detail:
                startActivity(new Intent(this, ShopInfoActivity.class).putExtra("shopId", shopId));
                break;
            case R.id.activity_search_by_map_layout_car_shop_name:
                startActivity(new Intent(this, ShopInfoActivity.class).putExtra("shopId", shopId));
                break;
            case R.id.activity_search_by_map_layout_car_shop_phone_call:
                // Both call buttons show the same confirm dialog for the last tapped shop's
                // phoneNumber.
                showNormalDialog();
                break;
            case R.id.activity_search_by_map_layout_shop_address:
                startActivity(new Intent(this, ShopInfoActivity.class).putExtra("shopId", shopId));
                break;
            case R.id.activity_search_by_map_layout_shop_enter_detail:
                startActivity(new Intent(this, ShopInfoActivity.class).putExtra("shopId", shopId));
                break;
            case R.id.activity_search_by_map_layout_shop_name:
                startActivity(new Intent(this, ShopInfoActivity.class).putExtra("shopId", shopId));
                break;
            case R.id.activity_search_by_map_layout_shop_enter:
                startActivity(new Intent(this, ShopInfoActivity.class).putExtra("shopId", shopId));
                break;
            case R.id.activity_search_by_map_layout_shop_phone_call:
                showNormalDialog();
                break;

            // Switches to car mode: price and advanced filters reappear, the brand tab is restyled
            // for cars, old overlays go and cars are queried with the current box.
            case R.id.activity_search_by_map_layout_title_car_tv:
                tvCarTitle.setTextColor(getResources().getColor(R.color.order_blue));
                tvShopTitle.setTextColor(getResources().getColor(R.color.black));
                priceLayout.setVisibility(View.VISIBLE);
                seniorLayout.setVisibility(View.VISIBLE);
                tvCarView.setVisibility(View.VISIBLE);
                tvShopView.setVisibility(View.GONE);
                // The shop card only belongs to shop mode, so it is hidden when leaving it.
                if (!isCar) {
                    shopInfoLayout.setVisibility(View.GONE);
                }
                isCar = true;
                checkHasBrand(1);
                if (mBaiduMap != null) {
                    mBaiduMap.clear();
                }
                findCarByMap();
                break;
            // Switches to shop mode: price and advanced filters are hidden, the brand tab shows
            // the shop brand, and shops are queried with the current box.
            case R.id.activity_search_by_map_layout_title_shop_tv:
                tvCarTitle.setTextColor(getResources().getColor(R.color.black));
                tvShopTitle.setTextColor(getResources().getColor(R.color.order_blue));
                priceLayout.setVisibility(View.GONE);
                seniorLayout.setVisibility(View.GONE);
                tvCarView.setVisibility(View.GONE);
                tvShopView.setVisibility(View.VISIBLE);
                isCar = false;
                checkHasBrand(1);
                if (mBaiduMap != null) {
                    mBaiduMap.clear();
                }
                findShopByMap();
                break;

            case R.id.activity_search_by_map_layout_search_car_by_area_layout:
                // The area tab is highlighted while its popup is open; the popup's dismiss
                // listener sets the final text and style.
                tvAreaCon.setTextColor(getResources().getColor(R.color.order_blue));
                Drawable drawable = getResources().getDrawable(R.mipmap.find_car_condition_selected_status);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAreaCon.setCompoundDrawables(null, null, drawable, null);
                if (cityPopupWindow != null && !cityPopupWindow.isShowing()) {
                    cityPopupWindow.showAsDropDown(conditionLayout, 0, 0);
                }
                break;

            case R.id.activity_search_by_map_layout_search_car_by_brand_model_layout:
                // Car mode opens the brand and series picker with the current brand and location
                // (request 101); shop mode opens a brand-only picker (request 1001).
                if (isCar) {
                    Intent intent = new Intent(this, BrankRightSlideActivity.class);
                    intent.putExtra("brandName", brand);
                    intent.putExtra("regionName", regionName);
                    intent.putExtra("areaName", areaName);
                    startActivityForResult(intent, 101);
                } else {
                    startActivityForResult(new Intent(this, BrandActivity.class).putExtra("type", 1).putExtra("hideNum", 1), 1001);
                }
                break;

            case R.id.activity_search_by_map_layout_search_car_by_price_layout:
                // When the advanced filter changed the vehicle class, the chip list is emptied and
                // rebuilt for the new class before the popup opens.
                if (isLightChange) {
                    isLightChange = false;
                    if (carPriceList != null) {
                        carPriceList.clear();
                    }
                    setCarPriceData();
                }
                tvPriceCon.setTextColor(getResources().getColor(R.color.order_blue));
                Drawable priceDrawable = getResources().getDrawable(R.mipmap.find_car_condition_selected_status);
                priceDrawable.setBounds(0, 0, priceDrawable.getMinimumWidth(), priceDrawable.getMinimumHeight());
                tvPriceCon.setCompoundDrawables(null, null, priceDrawable, null);
                if (pricePopupWindow != null && !pricePopupWindow.isShowing()) {
                    pricePopupWindow.showAsDropDown(conditionLayout, 0, 0);
                }
                break;

            case R.id.activity_search_by_map_layout_search_car_senior_condition_layout:
                // Passes the whole current car filter so the advanced screen opens pre-filled; the
                // list casts hold for lists that came from getStringArrayListExtra, and null lists
                // pass through as null.
                Intent intentCondition = new Intent(this, CarSeniorFilterActivity.class);
                intentCondition.putExtra("brandName", brand);
                intentCondition.putExtra("modelName", model);
                intentCondition.putExtra("min", minPrice);
                intentCondition.putExtra("max", maxPrice);
                intentCondition.putExtra("priceStr", priceStr);
                intentCondition.putExtra("minDisplacement", minDisplacement);
                intentCondition.putExtra("maxDisplacement", maxDisplacement);
                intentCondition.putExtra("displacement", displacement);
                intentCondition.putExtra("light", light);
                intentCondition.putExtra("lightStr", lightStr);

                intentCondition.putStringArrayListExtra("vehicles", (ArrayList<String>) vehicles);
                intentCondition.putStringArrayListExtra("carTypes", (ArrayList<String>) carTypes);
                intentCondition.putStringArrayListExtra("configs", (ArrayList<String>) configs);
                intentCondition.putStringArrayListExtra("colors", (ArrayList<String>) colors);
                intentCondition.putStringArrayListExtra("transmissionType", (ArrayList<String>) transmissionType);
                intentCondition.putStringArrayListExtra("emissionStandard", (ArrayList<String>) emissionStandard);
                intentCondition.putStringArrayListExtra("fuelType", (ArrayList<String>) fuelType);
                intentCondition.putStringArrayListExtra("airIntakeForm", (ArrayList<String>) airIntakeForm);
                intentCondition.putStringArrayListExtra("drivingMode", (ArrayList<String>) drivingMode);
                intentCondition.putStringArrayListExtra("seatNum", (ArrayList<String>) seatNum);
                intentCondition.putStringArrayListExtra("cylinderNum", (ArrayList<String>) cylinderNum);
                startActivityForResult(intentCondition, 103);
                break;


        }
    }


    /**
     * Resets every car filter and the price popup to no limit, and sets isLightChange so the next
     * price-tab tap rebuilds the chips.
     */
    private void clearSearchCondition() {
        areaName = "";
        brand = "";
        model = "";
        clearList(vehicles);
        clearList(carTypes);
        clearList(colors);
        priceStr = "";
        minPrice = "";
        maxPrice = "";
        clearList(configs);
        isLightChange = true;
        light = 0;
        lightStr = "";
        clearList(transmissionType);
        clearList(emissionStandard);
        clearList(fuelType);
        clearList(airIntakeForm);
        clearList(drivingMode);
        minDisplacement = "";
        maxDisplacement = "";
        clearList(seatNum);
        clearList(cylinderNum);

        tvPrice.setText("价格不限");
        if (light == 2) {
            luxuryRangeSeekBar.setRange(0, 200);
        } else {
            rangeSeekBar.setRange(0, 200);
        }
        if (carPriceList != null && carPriceList.size() > 0) {
            for (int i = 0; i < carPriceList.size(); i++) {
                carPriceList.get(i).setSelected(false);
            }
            carPriceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Null-tolerant clear, since the filter lists stay null until the advanced filter first
     * returns.
     */
    public void clearList(List<String> list) {
        if (list != null) {
            list.clear();
        }
    }


    /**
     * Confirm dialog before dialing; phoneNumber is read when the dialog is built and again when
     * the positive button is pressed.
     */
    private void showNormalDialog() {
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(SearchByMapActivity.this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("客服电话:" + phoneNumber);
        normalDialog.setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                        startActivity(intent);
                    }
                });
        normalDialog.setNegativeButton("否",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data changes nothing, whatever the request code.
        if (data == null) {
            return;
        }
        // New brand and series for cars: checkHasBrand(1) restyles the tab and, with a brand set,
        // clears vehicles; old overlays go and cars are queried again.
        if (requestCode == 101) {
            brand = data.getStringExtra("brandName");
            model = data.getStringExtra("typeName");
            brandId = data.getStringExtra("brandId");
            modelId = data.getStringExtra("modelId");
            checkHasBrand(1);
            if (mBaiduMap != null) {
                mBaiduMap.clear();
            }
            findCarByMap();
        } else if (requestCode == 1001) {
            shopBrand = data.getStringExtra("brandName");
            checkHasBrand(1);
            if (mBaiduMap != null) {
                mBaiduMap.clear();
            }
            findShopByMap();

        } else if (requestCode == 103) {
            // Replaces every car filter with the advanced screen's result, brand and model
            // included, so this screen and that one stay in step.
            brandId = data.getStringExtra("brandId");
            modelId = data.getStringExtra("modelId");
            vehicleId = data.getStringExtra("vehicleId");
            brand = data.getStringExtra("brandName");
            model = data.getStringExtra("modelName");
            minPrice = data.getStringExtra("min");
            maxPrice = data.getStringExtra("max");
            priceStr = data.getStringExtra("priceStr");
            minDisplacement = data.getStringExtra("minDisplacement");
            maxDisplacement = data.getStringExtra("maxDisplacement");
            displacement = data.getStringExtra("displacement");
            vehicles = data.getStringArrayListExtra("vehicles");
            carTypes = data.getStringArrayListExtra("carTypes");
            colors = data.getStringArrayListExtra("colors");
            configs = data.getStringArrayListExtra("configs");
            transmissionType = data.getStringArrayListExtra("transmissionType");
            emissionStandard = data.getStringArrayListExtra("emissionStandard");
            fuelType = data.getStringArrayListExtra("fuelType");
            airIntakeForm = data.getStringArrayListExtra("airIntakeForm");
            drivingMode = data.getStringArrayListExtra("drivingMode");
            seatNum = data.getStringArrayListExtra("seatNum");
            cylinderNum = data.getStringArrayListExtra("cylinderNum");
            lightStr = data.getStringExtra("lightStr");
            int dataLight = data.getIntExtra("light", 0);
            // isLightChange is raised only when the vehicle class really changed; the chips are
            // then rebuilt on the next price-tab tap.
            if (light == dataLight) {
                isLightChange = false;
            } else {
                isLightChange = true;
            }
            light = dataLight;
            if (mBaiduMap != null) {
                mBaiduMap.clear();
            }
            // A range of 0 to 200 or 0 to 9999 counts as no price filter. Example: min 0, max 9999
            // gives false; min 20, max 40 gives true. When either bound is empty, isSelectPrice
            // keeps its previous value.
            if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
                if (minPrice.equals("0") && (maxPrice.equals("200") || maxPrice.equals("9999"))) {
                    isSelectPrice = false;
                } else {
                    isSelectPrice = true;
                }
            }
            // The advanced tab is highlighted when any filter is active: a price range, a brand, a
            // vehicle class label or any non-empty list.
            if (isSelectPrice || !TextUtils.isEmpty(brand) || !TextUtils.isEmpty(lightStr) || hasSelectParams(vehicles) || hasSelectParams(carTypes)
                    || hasSelectParams(colors) || hasSelectParams(configs) || hasSelectParams(transmissionType) || hasSelectParams(emissionStandard) || hasSelectParams(fuelType)
                    || hasSelectParams(airIntakeForm) || hasSelectParams(drivingMode) || hasSelectParams(seatNum) || hasSelectParams(cylinderNum)) {
                tvSeniorCon.setText("高级筛选");
                tvSeniorCon.setTextColor(getResources().getColor(R.color.order_blue));
                Drawable drawable = getResources().getDrawable(R.mipmap.map_icon_list_selected);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSeniorCon.setCompoundDrawables(null, null, drawable, null);
            } else {
                tvSeniorCon.setText("高级筛选");
                tvSeniorCon.setTextColor(getResources().getColor(R.color.black));
                Drawable drawable = getResources().getDrawable(R.mipmap.find_car_condition_normal_status);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSeniorCon.setCompoundDrawables(null, null, drawable, null);
            }
            // type 2 makes both price views show priceStr from the result, and checkHasBrand(2)
            // restyles the brand tab without clearing vehicles.
            checkSelectPrice(2);
            checkHasBrand(2);
            findCarByMap();
        }
    }

    /**
     * true only for a non-null, non-empty list.
     */
    public boolean hasSelectParams(List<String> list) {
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Restyles the brand tab for the current mode. In car mode, type 1 (brand picker, tab
     * switches) also clears vehicles when a brand is set, while type 2 (advanced result) keeps
     * them; in shop mode vehicles are cleared whenever shopBrand is set.
     */
    private void checkHasBrand(int type) {
        if (isCar) {
            if (!TextUtils.isEmpty(brand)) {
                if (type == 1 && vehicles != null) {
                    vehicles.clear();
                }
                if (!TextUtils.isEmpty(model)) {
                    // Brand and series are joined without a separator on the tab.
                    tvBrandModelCon.setText(brand + model);
                } else {
                    tvBrandModelCon.setText(brand);
                }
                tvBrandModelCon.setTextColor(getResources().getColor(R.color.order_blue));
                Drawable drawable = getResources().getDrawable(R.mipmap.map_icon_list_selected);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvBrandModelCon.setCompoundDrawables(null, null, drawable, null);
            } else {
                tvBrandModelCon.setText("品牌车系");
                tvBrandModelCon.setTextColor(getResources().getColor(R.color.black));
                Drawable drawable = getResources().getDrawable(R.mipmap.find_car_condition_normal_status);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvBrandModelCon.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            if (!TextUtils.isEmpty(shopBrand)) {
                if (vehicles != null) {
                    vehicles.clear();
                }
                tvBrandModelCon.setText(shopBrand);
                tvBrandModelCon.setTextColor(getResources().getColor(R.color.order_blue));
                Drawable drawable = getResources().getDrawable(R.mipmap.map_icon_list_selected);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvBrandModelCon.setCompoundDrawables(null, null, drawable, null);
            } else {
                tvBrandModelCon.setText("品牌");
                tvBrandModelCon.setTextColor(getResources().getColor(R.color.black));
                Drawable drawable = getResources().getDrawable(R.mipmap.find_car_condition_normal_status);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvBrandModelCon.setCompoundDrawables(null, null, drawable, null);
            }
        }

    }

    /**
     * Brings the price popup label, chips and tab in line with the current price state. type 1
     * comes from the popup being dismissed and trusts the chip at conPricePosition; type 2 comes
     * from the advanced filter result and trusts priceStr.
     */
    private void checkSelectPrice(int type) {
        if (isSelectPrice) {
            if (carPriceList != null && carPriceList.size() > 0) {
                // With a recorded chip, str is its text. type 1 shows it and reloads its bounds;
                // type 2 shows priceStr and unselects every chip when it differs, e.g. chip 20-40万
                // with priceStr 30-50万 leaves no chip selected and bounds unchanged by initPrice.
                if (conPricePosition != -1) {
                    String str = null;
                    for (int i = 0; i < carPriceList.size(); i++) {
                        if (conPricePosition == i) {
                            str = carPriceList.get(conPricePosition).getText();
                            carPriceList.get(i).setSelected(true);
                        } else {
                            carPriceList.get(i).setSelected(false);
                        }
                    }
                    if (type == 1) {
                        tvPrice.setText(str);
                        initPrice(str);
                    } else {
                        tvPrice.setText(priceStr);
                        initPrice(priceStr);
                        if ((!TextUtils.isEmpty(str) && !TextUtils.isEmpty(priceStr) && !priceStr.equals(str))) {
                            for (int i = 0; i < carPriceList.size(); i++) {
                                carPriceList.get(i).setSelected(false);
                            }
                        }
                    }

                } else {
                    // No recorded chip: every chip is unselected and the popup label takes
                    // priceStr.
                    for (int i = 0; i < carPriceList.size(); i++) {
                        carPriceList.get(i).setSelected(false);
                    }
                    tvPrice.setText(priceStr);
                }


                carPriceAdapter.notifyDataSetChanged();
            }
            if (type == 1) {
                // type 1 copies the popup label into priceStr and the tab; type 2 writes priceStr
                // to both.
                priceStr = tvPrice.getText().toString().trim();
                tvPriceCon.setText(tvPrice.getText().toString().trim());
            } else {
                tvPrice.setText(priceStr);
                tvPriceCon.setText(priceStr);
            }

            tvPriceCon.setTextColor(getResources().getColor(R.color.order_blue));
            Drawable drawable = getResources().getDrawable(R.mipmap.map_icon_list_selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPriceCon.setCompoundDrawables(null, null, drawable, null);
        } else {
            // No price filter: the popup shows the unlimited label, the tab its default text,
            // priceStr is emptied and every chip unselected; minPrice and maxPrice are left as
            // they are.
            tvPrice.setText("价格不限");
            priceStr = "";
            tvPriceCon.setText("价格");
            if (carPriceList != null && carPriceList.size() > 0) {
                for (int i = 0; i < carPriceList.size(); i++) {
                    carPriceList.get(i).setSelected(false);
                }
                carPriceAdapter.notifyDataSetChanged();
            }
            tvPriceCon.setTextColor(getResources().getColor(R.color.black));
            Drawable drawable = getResources().getDrawable(R.mipmap.find_car_condition_normal_status);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPriceCon.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Builds the area popup with a city list and a district list sharing one listener; the
     * adapters are built with 1 and 2, and onItemClick treats type 1 as a city tap and any other
     * as a district tap.
     */
    private void initCityPlaceView() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popupwindow_map_city_place_layout, null);
        ListView cityLv = (ListView) contentView.findViewById(R.id.popupwindow_map_city_place_layout_citylv);
        ListView placeLv = (ListView) contentView.findViewById(R.id.popupwindow_map_city_place_layout_placelv);
        RelativeLayout layout = (RelativeLayout) contentView.findViewById(R.id.popupwindow_map_city_place_layout_shadow_layout);
        cityAdapter = new MapCityPlaceAdapter(this, cityList, 1);
        cityLv.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(this);
        placeAdapter = new MapCityPlaceAdapter(this, placeList, 2);
        placeLv.setAdapter(placeAdapter);
        placeAdapter.setOnItemClickListener(this);
        // A background drawable plus focus and outside-touch settings let a tap outside close the
        // popup; the shaded area inside the layout closes it as well.
        cityPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        cityPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        cityPopupWindow.setFocusable(true);
        cityPopupWindow.setOutsideTouchable(true);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityPopupWindow.dismiss();
            }
        });
        cityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On dismiss the tab shows the chosen district; with none it reverts to its
                // default text and reselects the stored region, so reopening shows that city's
                // districts. If regionName matches no city, position stays 0 and the first city's
                // districts are shown.
                if (!TextUtils.isEmpty(areaName)) {
                    tvAreaCon.setText(areaName);
                    tvAreaCon.setTextColor(getResources().getColor(R.color.order_blue));
                    Drawable drawable = getResources().getDrawable(R.mipmap.map_icon_list_selected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvAreaCon.setCompoundDrawables(null, null, drawable, null);
                } else {
                    tvAreaCon.setText("区域");
                    if (cityList != null && cityList.size() > 0) {
                        int position = 0;
                        if (!TextUtils.isEmpty(regionName)) {
                            for (int i = 0; i < cityList.size(); i++) {
                                if (regionName.equals(cityList.get(i).getName())) {
                                    cityList.get(i).setSelected(true);
                                    position = i;
                                } else {
                                    cityList.get(i).setSelected(false);
                                }
                            }
                        }
                        cityAdapter.notifyDataSetChanged();
                        if (cityList.get(position).getPlaceList() != null && placeList != null) {
                            placeList.clear();
                            placeList.addAll(cityList.get(position).getPlaceList());
                        }
                        placeAdapter.notifyDataSetChanged();
                    }
                    tvAreaCon.setTextColor(getResources().getColor(R.color.black));
                    Drawable drawable = getResources().getDrawable(R.mipmap.find_car_condition_normal_status);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvAreaCon.setCompoundDrawables(null, null, drawable, null);
                }
            }
        });
    }


    /**
     * Builds the price popup: chips in a four-column grid, the standard and luxury seek bars, a
     * label and the confirm button. Chip taps return through onPriceCheckClick and seek bar moves
     * through the listeners below.
     */
    private void initPriceView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mLayoutInflater
                .inflate(R.layout.layout_fragment_find_car_price, null);
        rangeSeekBar = (MySlideSeekBar) contentView.findViewById(R.id.doubleslide_withoutrule);
        luxuryRangeSeekBar = (LuxuryPriceSeekBar) contentView.findViewById(R.id.luxury_doubleslide_withoutrule);
        tvPrice = (TextView) contentView.findViewById(R.id.tv_price);

        find_car_price_ok = (Button) contentView.findViewById(R.id.find_car_price_ok);

        find_car_price_reset = (Button) contentView.findViewById(R.id.reset_price_condition_btn);
        RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.find_car_price_selector_recyclerView);
        rv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        rv.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 10), Color.parseColor("#FFFFFF")));
        // Restores a recorded chip selection; on the first build conPricePosition is -1, so
        // nothing is preselected.
        if (carPriceList != null && carPriceList.size() > 0) {
            if (conPricePosition != -1) {
                String str = null;
                for (int i = 0; i < carPriceList.size(); i++) {
                    if (i == conPricePosition) {
                        str = carPriceList.get(i).getText();
                        carPriceList.get(i).setSelected(true);

                    } else {
                        carPriceList.get(i).setSelected(false);
                    }
                }
                tvPrice.setText(str);
                initPrice(str);
            }
        }
        carPriceAdapter = new CarPriceConditionAdapter(this, carPriceList);
        carPriceAdapter.setOnItemClickListener(this);
        rv.setAdapter(carPriceAdapter);

        find_car_price_ok.setText("查看");
        carPriceAdapter.notifyDataSetChanged();
        // Created non-focusable and then made focusable, so like the area popup it takes focus and
        // closes on outside taps.
        pricePopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        pricePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        pricePopupWindow.setFocusable(true);
        pricePopupWindow.setOutsideTouchable(true);
        pricePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, by the confirm button or by an outside tap, runs
                // checkSelectPrice(1) so the tab reflects the popup.
                checkSelectPrice(1);
            }
        });
        rangeSeekBar.setOnRangeListener(new MySlideSeekBar.onRangeListener() {

            // Moving the slider overrides any chip: the chips are cleared and conPricePosition
            // becomes -1. The local maxPrice is the rounded whole number used in the checks below.
            // It hides the field of the same name, so the value sent to the server is written
            // through SearchByMapActivity.this.maxPrice.
            @Override
            public void onRange(float min, float max) {


                isSeekbarMoved = false;
                int maxPrice = new BigDecimal(max).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                conPricePosition = -1;
                if (carPriceList != null && carPriceList.size() > 0) {
                    for (int i = 0; i < carPriceList.size(); i++) {
                        carPriceList.get(i).setSelected(false);
                    }
                    carPriceAdapter.notifyDataSetChanged();
                }
                minPrice = String.format("%.0f", min);
                // Example: min 30, max 80.4 gives label 30-80万 and maxPrice "80"; min 50, max 200
                // gives 50万以上 and "9999"; min 0, max 199.6 rounds to 200 and shows the unlimited
                // label.
                if (min == 0 && maxPrice >= 200) {
                    tvPrice.setText(String.format("价格不限"));
                    SearchByMapActivity.this.maxPrice = "9999";
                } else if (min == 0 && maxPrice < 200) {
                    SearchByMapActivity.this.maxPrice = String.format("%.0f", max);
                    if (SearchByMapActivity.this.maxPrice.equals(200)) {
                        isSeekbarMoved = false;
                    } else {
                        isSeekbarMoved = true;
                    }
                    tvPrice.setText(String.format("%1$.0f万以下", max));
                } else if (min > 0 && maxPrice >= 200) {
                    isSeekbarMoved = true;
                    tvPrice.setText(String.format("%1$.0f万以上", min));
                    SearchByMapActivity.this.maxPrice = "9999";
                } else if (min > 0 && maxPrice < 200) {
                    isSeekbarMoved = true;
                    tvPrice.setText(String.format("%1$.0f-%2$.0f万", min, max));
                    SearchByMapActivity.this.maxPrice = String.format("%.0f", max);
                }
            }

            @Override
            public void onFinishRange(float min, float max) {

            }
        });

        // Same handling as the standard bar, with the same 200 cut-off and 9999 upper value, so
        // luxury ranges are labelled and sent by the same rules.
        luxuryRangeSeekBar.setOnRangeListener(new LuxuryPriceSeekBar.onRangeListener() {
            @Override
            public void onRange(float min, float max) {

                isSeekbarMoved = false;
                int maxPrice = new BigDecimal(max).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                conPricePosition = -1;
                if (carPriceList != null && carPriceList.size() > 0) {
                    for (int i = 0; i < carPriceList.size(); i++) {
                        carPriceList.get(i).setSelected(false);
                    }
                    carPriceAdapter.notifyDataSetChanged();
                }
                minPrice = String.format("%.0f", min);
                if (min == 0 && maxPrice >= 200) {
                    tvPrice.setText(String.format("价格不限"));
                    SearchByMapActivity.this.maxPrice = "9999";
                } else if (min == 0 && maxPrice < 200) {
                    SearchByMapActivity.this.maxPrice = String.format("%.0f", max);
                    if (SearchByMapActivity.this.maxPrice.equals(200)) {
                        isSeekbarMoved = false;
                    } else {
                        isSeekbarMoved = true;
                    }
                    tvPrice.setText(String.format("%1$.0f万以下", max));
                } else if (min > 0 && maxPrice >= 200) {
                    isSeekbarMoved = true;
                    tvPrice.setText(String.format("%1$.0f万以上", min));
                    SearchByMapActivity.this.maxPrice = "9999";
                } else if (min > 0 && maxPrice < 200) {
                    isSeekbarMoved = true;
                    tvPrice.setText(String.format("%1$.0f-%2$.0f万", min, max));
                    SearchByMapActivity.this.maxPrice = String.format("%.0f", max);
                }
            }

            @Override
            public void onFinishRange(float min, float max) {

            }
        });

        find_car_price_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 查看
                if (isSeekbarMoved) {
                    isSelectPrice = true;
                } else {
                    isSelectPrice = false;
                    if (carPriceList != null && carPriceList.size() > 0) {
                        for (int i = 0; i < carPriceList.size(); i++) {
                            if (carPriceList.get(i).isSelected()) {
                                conPricePosition = i;
                                isSelectPrice = true;
                            }
                        }
                    }
                }
                // The query runs before dismissal; the dismiss listener then restyles the price
                // tab.
                findCarByMap();
                pricePopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onMapLoaded() {
        // First point at which the projection can be read: the box is computed and the first query
        // for the active tab runs.
        getCurrentFourCornerLng();
        if (!TextUtils.isEmpty(maxLatitude)) {
            if (isCar) {
                findCarByMap();
            } else {
                findShopByMap();
            }
        }
    }

    /**
     * Sends every car filter plus the visible box. type tells the server whether to group by area
     * (0) or list shops (1). A response code of 0 redraws the map; any other code shows the
     * server's message. Network errors show a toast.
     */
    private void findCarByMap() {
        // type tells the server whether to return areas or shops; the observer runs on the main
        // thread, so onNext can redraw overlays directly.
        HttpUtlis.getService().getCarByMap(regionName, areaName, type, latitude, longitude, brand, model, vehicles, carTypes, colors, minPrice, maxPrice,
                configs, light, transmissionType, emissionStandard, fuelType, airIntakeForm, drivingMode, minDisplacement, maxDisplacement, seatNum,
                cylinderNum, maxLatitude, minLatitude, maxLongitude, minLongitude)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductAddressBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(ProductAddressBean productAddressBean) {
                        if (productAddressBean.getCode() == 0) {
                            setData(productAddressBean);
                        } else {
                            ToastUtils.show(productAddressBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println();
                        ToastUtils.show("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                    }
                });
    }

    /**
     * Shop-tab counterpart of findCarByMap: only region, area, level, location, shop brand and the
     * box are sent, and a code-0 response goes through the same setData.
     */
    private void findShopByMap() {
        HttpUtlis.getService().getShopByMap(regionName, areaName, type, latitude, longitude, shopBrand, maxLatitude,
                minLatitude, maxLongitude, minLongitude)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductAddressBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(ProductAddressBean productAddressBean) {
                        if (productAddressBean.getCode() == 0) {
                            setData(productAddressBean);
                        } else {
                            ToastUtils.show(productAddressBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println();
                        ToastUtils.show("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                    }
                });
    }


    /**
     * Loads the city and district lists once. A failure shows nothing and leaves both lists empty.
     */
    private void getCityPlace() {
        HttpUtlis.getService().getMapCityPlace().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityPlaceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(CityPlaceBean cityPlaceBean) {
                        if (cityPlaceBean.getCode() == 0) {
                            setCityPlace(cityPlaceBean);
                        } else {
                            ToastUtils.show(cityPlaceBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                    }
                });
    }

    /**
     * Loads one page of cars for the named shop with the current filters and box. page and
     * isRefresh must be set before calling: page 1 with isRefresh true replaces the list, later
     * pages append.
     */
    private void getSaleCarList(String shopName) {
        HttpUtlis.getService().getShopCarList(regionName, areaName, type, shopName, latitude, longitude,
                brand, model,
                vehicles,
                carTypes,
                colors,
                minPrice,
                maxPrice,
                configs,
                light,
                transmissionType,
                emissionStandard,
                fuelType,
                airIntakeForm,
                drivingMode,
                minDisplacement,
                maxDisplacement,
                seatNum,
                cylinderNum,
                maxLatitude,
                minLatitude,
                maxLongitude,
                minLongitude,
                page,
                size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SellCar>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(SellCar sellCarBean) {
                        if (sellCarBean.getCode() == 0) {
                            setSaleCarList(sellCarBean);
                        } else {
                            ToastUtils.show(sellCarBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println();
                        // A failed load-more undoes the page++ from onLoadMore. Example: page 3
                        // fails, page drops back to 2, and the next pull asks for 3 again.
                        if (!isRefresh && page > 1) {
                            page--;
                        }
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                    }
                });
    }


    /**
     * An empty refresh leaves the old rows in place and an empty page appends nothing; both
     * spinners stop either way. getData() is expected to be non-null for a code-0 response.
     */
    private void setSaleCarList(SellCar sellCarBean) {
        if (isRefresh) {
            if (sellCarBean.getData().getProductList() != null && sellCarBean.getData().getProductList().size() > 0) {
                productList.clear();
                productList.addAll(sellCarBean.getData().getProductList());
                mShopDetailsAdapter.notifyDataSetChanged();
            }
        } else {
            if (sellCarBean.getData().getProductList() != null && sellCarBean.getData().getProductList().size() > 0) {
                mShopDetailsAdapter.loadMore(sellCarBean.getData().getProductList());
            }
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Builds cityList from the response. When regionName is known, every city gets a leading 不限
     * district carrying the city's own coordinates, and the city equal to regionName is selected
     * and shown at zoom 12, below the 13 threshold, so the map starts at area level.
     */
    private void setCityPlace(CityPlaceBean cityPlaceBean) {
        int position = 0;
        if (cityPlaceBean.getData() != null && cityPlaceBean.getData().size() > 0) {
            if (cityList != null) {
                cityList.clear();
                if (!TextUtils.isEmpty(regionName)) {
                    for (int i = 0; i < cityPlaceBean.getData().size(); i++) {
                        //不限
                        CityPlaceBean.DataBean dataBean = new CityPlaceBean.DataBean();
                        dataBean.setName("不限");
                        dataBean.setLatitude(cityPlaceBean.getData().get(i).getLatitude());
                        dataBean.setLongitude(cityPlaceBean.getData().get(i).getLongitude());
                        cityPlaceBean.getData().get(i).getPlaceList().add(0, dataBean);

                        if (regionName.equals(cityPlaceBean.getData().get(i).getName())) {
                            position = i;
                            cityPlaceBean.getData().get(i).setSelected(true);
                            if (cityPlaceBean.getData().get(i).getLatitude() != null && cityPlaceBean.getData().get(i).getLongitude() != null) {
                                double doubleLatitude = Double.parseDouble(cityPlaceBean.getData().get(i).getLatitude());

                                double doubleLongitude = Double.parseDouble(cityPlaceBean.getData().get(i).getLongitude());
                                LatLng latLng = new LatLng(doubleLatitude, doubleLongitude);
                                mMapStatus = new MapStatus.Builder().target(latLng).zoom(12f)
                                        .build();
                                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
                            }
                        }
                    }
                }
                cityList.addAll(cityPlaceBean.getData());
            }

            // The selected city's districts, or the first city's when none matched, fill the
            // district list.
            if (cityPlaceBean.getData().get(position).getPlaceList() != null && cityPlaceBean.getData().get(position).getPlaceList().size() > 0
                    && placeList != null) {
                placeList.clear();
                placeList.addAll(cityPlaceBean.getData().get(position).getPlaceList());
            }
            if (cityAdapter != null) {
                cityAdapter.notifyDataSetChanged();
            }
            if (placeAdapter != null) {
                placeAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Replaces all overlays with one marker per result. Each marker carries its result item under
     * shopInfo and the title name,count that onMarkerClick splits back; a missing coordinate
     * becomes 0.
     */
    private void setData(ProductAddressBean productAddressBean) {
        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }
        if (productAddressBean.getData() != null) {

            if (productAddressBean.getData().getResult() != null && productAddressBean.getData().getResult().size() > 0) {
                for (int i = 0; i < productAddressBean.getData().getResult().size(); i++) {

                    double lat = 0, la = 0;
                    if (!TextUtils.isEmpty(productAddressBean.getData().getResult().get(i).getLatitude())) {
                        lat = Double.parseDouble(productAddressBean.getData().getResult().get(i).getLatitude());
                    }
                    if (!TextUtils.isEmpty(productAddressBean.getData().getResult().get(i).getLongitude())) {
                        la = Double.parseDouble(productAddressBean.getData().getResult().get(i).getLongitude());
                    }
                    LatLng latLng = new LatLng(lat, la);

                    String name = productAddressBean.getData().getResult().get(i).getName();
                    String numCar = "";
                    // Area level shows count in both tabs; shop level shows count for cars and
                    // productsNum for shops.
                    if (type == 0) {//type == 0
                        numCar = productAddressBean.getData().getResult().get(i).getCount();
                    } else {//type==1
                        if (isCar) {
                            numCar = productAddressBean.getData().getResult().get(i).getCount();
                        } else {
                            numCar = productAddressBean.getData().getResult().get(i).getProductsNum();
                        }
                    }
                    BitmapDescriptor bitmapDescriptor = getBitmapDescriptor(name, numCar, 0);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shopInfo", (Serializable) productAddressBean.getData().getResult().get(i));
                    OverlayOptions markerOptions = new MarkerOptions().extraInfo(bundle).title(name + "," + numCar)
                            .position(latLng).alpha(1f)
                            .icon(bitmapDescriptor)
                            .draggable(false);

                    mBaiduMap.addOverlay(markerOptions);

                }
            } else {
                // An empty result leaves the map without markers and tells the user to move or
                // zoom out.
                if (isCar) {
                    ToastUtils.show("当前可视范围无新车，请移动或缩小地图");
                } else {
                    ToastUtils.show("当前可视范围无经销商，请移动或缩小地图");
                }
            }
        }

    }

    /**
     * type decides the marker look: shop level uses getShopCarView, where status 1 gives the
     * selected style, and area level uses getView, which ignores status.
     */
    public BitmapDescriptor getBitmapDescriptor(String name, String num, int status) {
        //判断样式
        BitmapDescriptor bd;
        if (type == 1) {
            bd = BitmapDescriptorFactory.fromView(getShopCarView(name, num, status));
        } else {
            bd = BitmapDescriptorFactory.fromView(getView(name, num));
        }
        return bd;
    }

    /**
     * The count suffix is 辆 (vehicles) on the car tab and 家 (shops) on the shop tab.
     */
    private View getView(String name, String num) {
        View view = LayoutInflater.from(this).inflate(R.layout.marker_item, null);

        TextView tvCityName = (TextView) view.findViewById(R.id.marker_item_city_name);
        TextView tvCarNum = (TextView) view.findViewById(R.id.marker_item_car_num);
        tvCityName.setText(name);
        if (isCar) {
            tvCarNum.setText(num + "辆");
        } else {
            tvCarNum.setText(num + "家");

        }
        return view;
    }

    /**
     * Whatever the tab, the name and count are shown, the shop-name view is hidden and the count
     * ends in 辆. status 1 picks the selected background with blue text, any other value the normal
     * background with white text.
     */
    private View getShopCarView(String name, String num, int status) {
        View view = LayoutInflater.from(this).inflate(R.layout.car_shop_marker_item, null);
        LinearLayout mapLayout = (LinearLayout) view.findViewById(R.id.car_shop_marker_item_layout);
        TextView tvCityName = (TextView) view.findViewById(R.id.car_shop_marker_item_cityname);
        TextView tvShopName = (TextView) view.findViewById(R.id.car_shop_marker_item_shopname);
        TextView tvCarNum = (TextView) view.findViewById(R.id.car_shop_marker_item_carnum);
        if (isCar) {
            tvCityName.setVisibility(View.VISIBLE);
            tvCarNum.setVisibility(View.VISIBLE);
            tvShopName.setVisibility(View.GONE);
            tvCityName.setText(name);
        } else {
            tvCityName.setVisibility(View.VISIBLE);
            tvCarNum.setVisibility(View.VISIBLE);
            tvShopName.setVisibility(View.GONE);
            tvCityName.setText(name);
        }
        tvCarNum.setText(num + "辆");
        if (status == 1) {
            mapLayout.setBackgroundResource(R.mipmap.btn_map_business_selected);
            if (isCar) {
                tvCityName.setTextColor(getResources().getColor(R.color.order_blue));
                tvCarNum.setTextColor(getResources().getColor(R.color.order_blue));
            } else {
                tvCityName.setTextColor(getResources().getColor(R.color.order_blue));
                tvCarNum.setTextColor(getResources().getColor(R.color.order_blue));
            }
        } else {
            mapLayout.setBackgroundResource(R.mipmap.btn_map_business_normal);
            if (isCar) {
                tvCityName.setTextColor(getResources().getColor(R.color.white));
                tvCarNum.setTextColor(getResources().getColor(R.color.white));
            } else {
                tvCityName.setTextColor(getResources().getColor(R.color.white));
                tvCarNum.setTextColor(getResources().getColor(R.color.white));
            }
        }
        return view;
    }


    /**
     * Tapping the selected chip clears it and sets 0 to 9999 with the unlimited label; tapping
     * another selects only that chip and loads its bounds through initPrice. conPricePosition is
     * left to the confirm button.
     */
    @Override
    public void onPriceCheckClick(int position, String itemText) {
        if (carPriceList != null && carPriceList.size() > 0) {

            isSeekbarMoved = false;
            if (carPriceList.get(position).isSelected()) {
                minPrice = "0";
                maxPrice = "9999";
                carPriceList.get(position).setSelected(false);
                tvPrice.setText("价格不限");
            } else {
                tvPrice.setText(itemText);
                for (int i = 0; i < carPriceList.size(); i++) {
                    if (i == position) {
                        carPriceList.get(position).setSelected(true);
                    } else {
                        carPriceList.get(i).setSelected(false);
                    }
                }
                initPrice(itemText);
            }

            carPriceAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Maps a chip label to its bounds in 万 as the labels show, with 9999 where there is no upper
     * bound. Example: 20-40万 gives 20 and 40; 500万以上 gives 500 and 9999. A label matching no
     * branch, like the seek bar's 30-80万, leaves both as they were; str must not be null.
     */
    public void initPrice(String str) {
        if (str.equals("价格不限")) {
            minPrice = "0";
            maxPrice = "9999";
        } else if (str.equals("20万以下")) {
            minPrice = "0";
            maxPrice = "20";
        } else if (str.equals("20-40万")) {
            minPrice = "20";
            maxPrice = "40";
        } else if (str.equals("40-60万")) {
            minPrice = "40";
            maxPrice = "60";
        } else if (str.equals("60-80万")) {
            minPrice = "60";
            maxPrice = "80";
        } else if (str.equals("80-100万")) {
            minPrice = "80";
            maxPrice = "100";
        } else if (str.equals("100-200万")) {
            minPrice = "100";
            maxPrice = "200";
        } else if (str.equals("200万以上")) {
            minPrice = "200";
            maxPrice = "9999";
        } else if (str.equals("150-200万")) {
            minPrice = "150";
            maxPrice = "200";
        } else if (str.equals("200-250万")) {
            minPrice = "200";
            maxPrice = "250";
        } else if (str.equals("250-300万")) {
            minPrice = "250";
            maxPrice = "300";
        } else if (str.equals("300-350万")) {
            minPrice = "300";
            maxPrice = "350";
        } else if (str.equals("350-400万")) {
            minPrice = "350";
            maxPrice = "400";
        } else if (str.equals("400-500万")) {
            minPrice = "400";
            maxPrice = "500";
        } else if (str.equals("500万以上")) {
            minPrice = "500";
            maxPrice = "9999";
        }
    }


    @Override
    public void onItemClick(int position, int type) {
        // City taps only fill the district list and mark whether the city differs from regionName;
        // the map moves only when a district is tapped.
        if (type == 1) {
            cityPosition = position;
            if (cityList != null && cityList.size() > 0) {
                if (placeList != null) {
                    placeList.clear();
                }
                if (cityList.get(position).getName() != null && regionName.equals(cityList.get(position).getName())) {
                    isCityChange = false;
                } else {
                    isCityChange = true;
                }
                for (int i = 0; i < cityList.size(); i++) {
                    if (i == position) {
                        if (cityList.get(i).getPlaceList() != null && cityList.get(i).getPlaceList().size() > 0) {
                            placeList.addAll(cityList.get(i).getPlaceList());
                        }
                        cityList.get(i).setSelected(true);
                    } else {
                        cityList.get(i).setSelected(false);
                    }
                }
                if (cityAdapter != null) {
                    cityAdapter.notifyDataSetChanged();
                }
                if (placeAdapter != null) {
                    placeAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // A district tap commits the city at cityPosition as regionName.
            regionName = cityList.get(cityPosition).getName();
            if (cityList != null && cityList.size() > 0) {
                // District selection is cleared in every city, so afterwards only the tapped
                // district is marked.
                for (int j = 0; j < cityList.size(); j++) {
                    if (cityList.get(j).getPlaceList() != null && cityList.get(j).getPlaceList().size() > 0) {
                        for (int i = 0; i < cityList.get(j).getPlaceList().size(); i++) {
                            cityList.get(j).getPlaceList().get(i).setSelected(false);
                        }
                    }
                }
                if (cityAdapter != null) {
                    cityAdapter.notifyDataSetChanged();
                }
            }
            if (placeList != null && placeList.size() > 0) {
                LatLng latLng = null;
                double lat = 0, longi = 0;
                for (int i = 0; i < placeList.size(); i++) {
                    if (i == position) {
                        if (!TextUtils.isEmpty(placeList.get(i).getLatitude())) {
                            lat = Double.parseDouble(placeList.get(i).getLatitude());
                        }

                        if (!TextUtils.isEmpty(placeList.get(i).getLongitude())) {
                            longi = Double.parseDouble(placeList.get(i).getLongitude());
                        }
                        // Index 0 is the 不限 entry added by setCityPlace, so it clears areaName and
                        // targets the city's own coordinates.
                        if (i == 0) {
                            areaName = "";
                        } else {
                            areaName = placeList.get(i).getName();
                        }
                        placeList.get(i).setSelected(true);
                    } else {
                        placeList.get(i).setSelected(false);
                    }
                }
                if (placeAdapter != null) {
                    placeAdapter.notifyDataSetChanged();
                }
                cityPopupWindow.dismiss();
                latLng = new LatLng(lat, longi);
                // The whole city opens at zoom 12 (area level), a district at 13.5 (shop level),
                // so the status listener picks the marker level and reloads.
                float zoom = TextUtils.isEmpty(areaName) ? 12f : 13.5f;
                mMapStatus = new MapStatus.Builder()
                        .target(latLng)
                        .zoom(zoom)
                        .build();
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
            }
        }
    }

    @Override
    public void onItemClickLisenter() {
        // A tap on any shop photo opens the details of the last tapped shop.
        startActivity(new Intent(this, ShopInfoActivity.class).putExtra("shopId", shopId));
    }

    @Override
    public void addCompareClick(int position, String productId, View view) {
        // The comparison screen opens and the sticky event is posted even when addCompare refused
        // the car with a toast.
        addCompare(position, productId, view);
        EventBus.getDefault().postSticky(new RefreshCheckListBean());
        startActivity(new Intent(this, CompareListActivity.class));
    }

    @Override
    public void getMinPrice(int position, String productId) {
        // Only a stored userStatus of 0 opens the message screen, passing a snapshot of the car at
        // position; any other status does nothing here.
        if (PreferencesUtils.getInt(this, "userStatus") == 0) {
            Intent intent = new Intent(this, LeaveMessageActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("productId", productId);
            intent.putExtra("shopId", productList.get(position).getShopId());
            MyProductEntity productBean = new MyProductEntity();
            productBean.setProductImg(productList.get(position).getMianImg());
            productBean.setProductName(productList.get(position).getTitle() + productList.get(position).getVehicleName());
            productBean.setProductOutColor(productList.get(position).getOutcolor());
            productBean.setProductOutColor1(productList.get(position).getOutcolor1());
            productBean.setProductOutColor2(productList.get(position).getOutcolor2());
            productBean.setProductOutColor3(productList.get(position).getOutcolor3());
            productBean.setProductInColor(productList.get(position).getIncolor());
            productBean.setProductInColor1(productList.get(position).getIncolor1());
            productBean.setProductInColor2(productList.get(position).getIncolor2());
            productBean.setProductInColor3(productList.get(position).getIncolor3());
            productBean.setProductPrice(productList.get(position).getPriceVo());
            productBean.setShopImg(productList.get(position).getShopImg());
            productBean.setShopName(productList.get(position).getShopName());
            productBean.setShopAddress(productList.get(position).getShopAddress());
            productBean.setIsConfig(productList.get(position).getIsConfig());
            productBean.setSpreadPrice(productList.get(position).getSpreadPrice());
            intent.putExtra("productBean", productBean);
            startActivity(intent);
        }
    }

    /**
     * Reads the saved comparison list from global preferences and parses it with Gson. A car
     * already present, or a list already holding 6, is refused with a toast; otherwise the car is
     * appended with checked set and written back via compareCarListBean.toString().
     */
    public void addCompare(int position, String productId, View view) {
        List<String> list = new ArrayList<>();
        String compareCar = SharePreferenceUtils.getFromGlobalSp(this, "compareCarList", "");
        if (!TextUtils.isEmpty(compareCar)) {
            CompareCarListBean compareCarListBean = new Gson().fromJson(compareCar, CompareCarListBean.class);
            List<CompareCarListBean.DataBean> oldList = compareCarListBean.getData() == null ? new ArrayList<CompareCarListBean.DataBean>() : compareCarListBean.getData();
            for (int i = 0; i < oldList.size(); i++) {
                list.add(oldList.get(i).getId());
            }

            if (list.contains(productId)) {
                ToastUtils.show("该车已在比对列表");
                return;
            }
            if (oldList.size() >= 6) {
                ToastUtils.show("最多添加6辆车");
                return;
            }

            CompareCarListBean.DataBean dataBean = new CompareCarListBean.DataBean();
            dataBean.setId(productId);
            dataBean.setName(productList.get(position).getTitle() + productList.get(position).getVehicleName());
            dataBean.setPrice(String.valueOf(productList.get(position).getPriceVo()));
            dataBean.setUrl(productList.get(position).getMianImg());
            dataBean.setIncolor(productList.get(position).getIncolor());
            dataBean.setIncolor1(productList.get(position).getIncolor1());
            dataBean.setIncolor2(productList.get(position).getIncolor2());
            dataBean.setIncolor3(productList.get(position).getIncolor3());
            dataBean.setOutcolor(productList.get(position).getOutcolor());
            dataBean.setOutcolor1(productList.get(position).getOutcolor1());
            dataBean.setOutcolor2(productList.get(position).getOutcolor2());
            dataBean.setOutcolor3(productList.get(position).getOutcolor3());
            dataBean.setIsConfig(productList.get(position).getIsConfig());
            dataBean.setChecked(true);
            oldList.add(dataBean);
            compareCarListBean.setData(oldList);
            SharePreferenceUtils.saveToGlobalSp(this, "compareCarList", compareCarListBean.toString());

        } else {
            // Nothing stored yet: a new one-item list is written under the same key.
            CompareCarListBean compareCarListBean = new CompareCarListBean();
            List<CompareCarListBean.DataBean> oldList = new ArrayList<>();
            CompareCarListBean.DataBean dataBean = new CompareCarListBean.DataBean();
            dataBean.setId(productId);
            dataBean.setName(productList.get(position).getTitle() + productList.get(position).getVehicleName());
            dataBean.setPrice(String.valueOf(productList.get(position).getPriceVo()));
            dataBean.setUrl(productList.get(position).getMianImg());
            dataBean.setIncolor(productList.get(position).getIncolor());
            dataBean.setIncolor1(productList.get(position).getIncolor1());
            dataBean.setIncolor2(productList.get(position).getIncolor2());
            dataBean.setIncolor3(productList.get(position).getIncolor3());
            dataBean.setOutcolor(productList.get(position).getOutcolor());
            dataBean.setOutcolor1(productList.get(position).getOutcolor1());
            dataBean.setOutcolor2(productList.get(position).getOutcolor2());
            dataBean.setOutcolor3(productList.get(position).getOutcolor3());
            dataBean.setIsConfig(productList.get(position).getIsConfig());
            dataBean.setChecked(true);
            oldList.add(dataBean);
            compareCarListBean.setData(oldList);
            SharePreferenceUtils.saveToGlobalSp(this, "compareCarList", compareCarListBean.toString());
        }
    }

    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {
        @Override
        public void onScrollProgressChanged(float percent) {
            // At progress 0 the title shows the selected shop, the filters and tab group hide, and
            // isShowCarList becomes true so back closes the list; above 0 the map title and
            // filters return.
            if (percent >= 0) {
                int bg = (int) (255 * percent);
                if (bg > 255) {
                    bg = 255;
                } else if (bg < 0) {
                    bg = 0;
                }
                if (percent <= 0) {
                    isShowCarList = true;
                    normalTitleLayout.setVisibility(View.VISIBLE);
                    conditionLayout.setVisibility(View.GONE);
                    scrollIv.setVisibility(View.GONE);
                    tvTitleShop.setVisibility(View.VISIBLE);
                    groupTitle.setVisibility(View.GONE);
                    tvTitleShop.setText(selectedShop);
                } else {
                    isShowCarList = false;
                    normalTitleLayout.setVisibility(View.GONE);
                    conditionLayout.setVisibility(View.VISIBLE);
                    scrollIv.setVisibility(View.VISIBLE);
                    tvTitleShop.setVisibility(View.GONE);
                    groupTitle.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {
            // EXIT hides the list, drops the highlight and resets paging, as a tap on the empty
            // map does.
            if (currentStatus.equals(ScrollLayout.Status.EXIT)) {
                normalTitleLayout.setVisibility(View.VISIBLE);
                mScrollLayout.setVisibility(View.GONE);
                if (coverClickMarker != null) {
                    coverClickMarker.remove();
                    coverClickMarker = null;
                }
                isRefresh = true;
                page = 1;
            }
        }

        @Override
        public void onChildScroll(int top) {
        }
    };

}
