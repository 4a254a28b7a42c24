/*
 * Runs a car-search screen. Filter state is held in fields: brand, model, min and max price
 * strings, list-valued options, a sort code and a page number. That state goes out through
 * FindCarPresenter.findCar, and the answer comes back in findCarSuccess or findCarFail, which fill
 * productList with direct matches or fill recommendCarList and a dealer row when resultType is 1.
 * conditionList mirrors the filter fields as removable tags in the TagContainerLayout. Every path
 * that changes a filter (EventBus events, activity results, the sort and price popups, tag
 * deletion) updates fields and tags together, then calls refreshFirstPage before getFindCatData so
 * the next answer replaces the lists instead of appending. Favorites and the comparison list live
 * in global shared preferences and are rewritten from network answers or taps.
 */
package com.evvelia.kww.fragment.findcar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.util.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.CarPriceConditionAdapter;
import com.evvelia.kww.adapter.NewFindCarAdapter;
import com.evvelia.kww.adapter.RecommendBrandAdapter;
import com.evvelia.kww.adapter.SearchRecommendCarAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.bpart.bean.FavoriteCarListBean;
import com.evvelia.kww.bpart.bean.MessageUnreadNumEntity;
import com.evvelia.kww.bpart.bean.RefreshUiEntity;
import com.evvelia.kww.bpart.bean.ResetHomePriceBean;
import com.evvelia.kww.bpart.bean.SelectActionBean;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.CarConditionParamEntity;
import com.evvelia.kww.data.source.entity.CarNumEntity;
import com.evvelia.kww.data.source.entity.Condition;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.Generalize;
import com.evvelia.kww.data.source.entity.GetBrand;
import com.evvelia.kww.data.source.entity.MyProductEntity;
import com.evvelia.kww.data.source.entity.SeekSeriesModel;
import com.evvelia.kww.data.source.entity.SeekSeriesModelTypeColor;
import com.evvelia.kww.data.source.entity.VehicleListEntity;
import com.evvelia.kww.data.source.event.RefreshCheckListBean;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.event.ConditionEvent;
import com.evvelia.kww.event.LocationCity;
import com.evvelia.kww.fragment.compare.CompareListActivity;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.fragment.dealer.location.LocationCityActivity;
import com.evvelia.kww.fragment.dealer.search.WholeSearchActivity;
import com.evvelia.kww.fragment.findcar.onmap.SearchByMapActivity;
import com.evvelia.kww.fragment.findcar.wishlist.WishListActivity;
import com.evvelia.kww.fragment.home.compare.bean.CompareCarListBean;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.home.details.leaveword.LeaveMessageActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.AnimationUtil;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.SpViewShowCountUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.utils.Utils;
import com.evvelia.kww.utils.ViewCompleteShowCountUtils;
import com.evvelia.kww.utils.ViewShowCountUtils;
import com.evvelia.kww.view.LinearDividerDecoration;
import com.evvelia.kww.view.LuxuryPriceSeekBar;
import com.evvelia.kww.view.MySlideSeekBar;
import com.evvelia.kww.view.TagContainerLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as the presenter's view and as the listener for the result adapter, the recommendation
 * adapter, the price chip adapter, the tag row and the scroll-count helper, so all their callbacks
 * land on the same fields. The list adapters are built once around productList and
 * recommendCarList, which is why those two lists are only ever cleared and refilled, never
 * reassigned.
 */
public class FindCarNewFragment extends BaseFragment implements FindCarContract.IFindCarView, View.OnClickListener, NewFindCarAdapter.onItemClickListener, SearchRecommendCarAdapter.onItemClickListener, CarPriceConditionAdapter.OnPriceCheckedListener, TagContainerLayout.OnConditionClickListener, ViewShowCountUtils.onRecycleViewScrollListener {

    @BindView(R.id.tv_find_num)
    TextView tvFindNum;
    @BindView(R.id.rc_recommend_brand)
    RecyclerView brandDealerRv;
    @BindView(R.id.ll_recommend_brand)
    LinearLayout brandDealerLayout;
    @BindView(R.id.find_car_seek)
    TextView findCarSeek;
    @BindView(R.id.iv_unread)
    EaseImageView ivUnread;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_go_setting_view)
    LinearLayout llGoSettingView;
    @BindView(R.id.tv_change_city_load_more_car)
    TextView tvLoadMoreCar;
    @BindView(R.id.find_car_address)
    TextView findCarAddress;
    @BindView(R.id.ll_v)
    LinearLayout llV;
    @BindView(R.id.back_to_top_layout)
    RelativeLayout backTopLayout;
    @BindView(R.id.fragment_new_find_car_select_layout)
    LinearLayout selectVehicleLayout;
    @BindView(R.id.fragment_new_find_car_select_vehicle_tv)
    TextView selectVehicleTv;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_dream)
    TextView btnDream;
    @BindView(R.id.img_dingwei)
    ImageView img_dingwei;
    @BindView(R.id.new_find_car_sort_condition_tv)
    TextView sortConditionCk;
    @BindView(R.id.new_find_car_senior_condition_tv)
    TextView seniorConditionCk;
    @BindView(R.id.btn_message)
    RelativeLayout messageLayout;
    @BindView(R.id.fragment_new_find_car_selected_brandmodel_num)
    TextView selectedCarNumTv;
    @BindView(R.id.find_car_condition_title_layout)
    LinearLayout conditionTitleLayout;
    @BindView(R.id.new_find_car_brandmodel_condition_tv)
    TextView brandConditionCk;
    @BindView(R.id.new_find_car_price_condition_tv)
    TextView priceConditionCk;
    @BindView(R.id.find_car_condition_taglayout)
    TagContainerLayout tagContainerLayout;
    @BindView(R.id.nsv)
    NestedScrollView scrollView;
    @BindView(R.id.head_search_rr)
    LinearLayout layout;
    @BindView(R.id.textView12)
    TextView tvChangeCity;
    @BindView(R.id.tv_add_dream_car)
    TextView tvDreamCar;
    @BindView(R.id.rl_dream_btn_bottom)
    RelativeLayout rlDreamBtnBottom;
    @BindView(R.id.fragment_new_find_car_search_recommend_cars_rv)
    RecyclerView recommendCarsRv;
    @BindView(R.id.fragment_new_find_car_search_cars_rv)
    RecyclerView searchCarsRv;
    @BindView(R.id.fragment_new_find_car_search_nocar_layout)
    LinearLayout searchNoCarLayout;

    private RecommendBrandAdapter mRecommendBrandAdapter;
    /**
     * Price chips for the popup grid, one Condition per label from priceValue or luxuryPriceValue.
     * setCarPriceData only appends, so the list must be cleared before a rebuild, as the price
     * header click does when isLightChange is set. The selected flag marks the chip matching the
     * current price.
     */
    private List<Condition> carPriceList = new ArrayList<>();
    /**
     * Tags shown in tagContainerLayout, keyed by Condition type: 1 brand, 2 model, 3 vehicle, 4
     * price, 5 car type, 7 keyword, 9 area, 11 displacement, 20 light, 21 shop type, and -1 for
     * the other list filters. The tag row is handed this list again after every change.
     */
    private List<Condition> conditionList = new ArrayList<>();
    /**
     * Standard chip labels. initPrice turns each into the min and max strings, for example
     * "20-40万" into "20" and "40".
     */
    private String[] priceValue = new String[]{"价格不限", "20万以下", "20-40万", "40-60万", "60-80万", "80-100万", "100-200万", "200万以上"};
    /**
     * Chip labels used instead of priceValue when light is 2. initPrice maps these too, for
     * example "500万以上" to "500" and "9999".
     */
    private String[] luxuryPriceValue = new String[]{"价格不限", "150-200万", "200-250万", "250-300万", "300-350万", "350-400万", "400-500万", "500万以上"};
    /**
     * Area mode sent with each request: 0 by default and after resets, 1 after a ConditionEvent of
     * type 9, or whatever the senior filter screen returns.
     */
    private int areaType = 0;
    /**
     * Light level: 2 when its label is "超豪华", 1 for another non-empty label, 0 after a reset. A
     * value of 2 switches the price popup to luxuryPriceValue and the luxury seek bar.
     */
    private int light = 0;
    /**
     * Displacement bounds and display text. All three are cleared together when the displacement
     * tag (type 11) is deleted, and the text alone decides whether that tag exists.
     */
    private String minDisplacement = "";
    private String maxDisplacement = "";
    private String displacement = "";
    /**
     * List filters sent as request parameters. Results from the senior filter screen and
     * SelectActionBean events replace these references, and a missing extra yields null, so the
     * code that reads them checks for null first.
     */
    private List<String> vehicles = new ArrayList<>();
    private List<String> carTypes = new ArrayList<>();
    private List<String> colors = new ArrayList<>();
    private List<String> configs = new ArrayList<>();
    private List<String> transmissionType = new ArrayList<>();
    private List<String> emissionStandard = new ArrayList<>();
    private List<String> fuelType = new ArrayList<>();
    private List<String> airIntakeForm = new ArrayList<>();
    private List<String> drivingMode = new ArrayList<>();
    private List<String> seatNum = new ArrayList<>();
    private List<String> cylinderNum = new ArrayList<>();
    private int flag = 0;
    /**
     * True when the next findCarSuccess should replace both lists and scroll to the top. It is
     * false only while a load-more request for page + 1 is pending.
     */
    private boolean isRefresh = true;
    /**
     * Set by the price OK button and cleared by any slider or chip change. When the price popup
     * closes while this is false, its dismiss listener rolls min, max and the chips back to the
     * current price tag.
     */
    private boolean isConfirmPrice = false;
    /**
     * Marks that light changed since the chips were built. The next price header tap then clears
     * carPriceList and calls setCarPriceData to load the other label set.
     */
    private boolean isLightChange = false;
    /**
     * When true at onCreateView, the first car load is skipped even when a city and network are
     * available.
     */
    public static boolean init;
    private String latitude = "";
    private String longitude = "";
    /**
     * Price bounds as strings in the units of the chip labels. "0" with "9999" means no price
     * limit, and a max of "9999" alone means an open upper end.
     */
    private String min = "0";
    private String max = "9999";
    private String brandName;
    private String modelName;
    private String priceStr;
    /**
     * Page number to request next. refreshFirstPage sets it to 1 and load-more adds one. count is
     * the page size sent with each request, and findCarSuccess uses the same figure of 10 when
     * deciding on the bottom dream button.
     */
    private int page = 1;
    private int count = 10;
    /**
     * Search radius sent with every findCar call. onCreateView also stores "50" under "radius" in
     * global preferences to match.
     */
    private int radius = 50;
    private int isConfig = 2;
    /**
     * Sort code chosen in the sort popup: 0, 1, 2, 3, 4 or 7 depending on the row. With 0, loaded
     * items also get the current time stamped on them.
     */
    private int sort = 0;
    /**
     * Free-text keyword from a ConditionEvent of type 7. It is cleared by resetValue, by a brand
     * picker result and by deleting the keyword tag.
     */
    private String keyword = "";
    private String isDynamics = null;
    /**
     * Login token, reread from preferences right before each login-gated action, so the value held
     * here can be stale between calls.
     */
    private String token;
    /**
     * Data part of the most recent successful response.
     */
    private FindCarEntity.DataBean data;
    /**
     * Direct search results backing mFindCarAdapter and the view-count helpers. Positions passed
     * to the search-list callbacks index this list.
     */
    private List<FindCarEntity.DataBean.ProductListBean> productList = new ArrayList<>();
    /**
     * Recommended cars backing mRecommendCarAdapter. The recommendation callbacks index this list.
     */
    private List<FindCarEntity.DataBean.ProductListBean> recommendCarList = new ArrayList<>();
    /**
     * Dealers from a resultType 1 response, refilled in place before a new RecommendBrandAdapter
     * is built around it.
     */
    private List<FindCarEntity.DataBean.ShopListBean> shopListResult = new ArrayList<>();
    private String shopType;
    private String shopTypeStr;
    private String currentCity;
    private String lastCheckTime;
    /**
     * Presenter created in onCreateView. Every car and count request goes through it.
     */
    private FindCarPresenter findCarPresenter;
    private WARetrofitService mRemoteService;
    private NewFindCarAdapter mFindCarAdapter;
    private SearchRecommendCarAdapter mRecommendCarAdapter;
    private CarPriceConditionAdapter carPriceAdapter;
    Unbinder unbinder;
    /**
     * isCheckSort and isCheckPrice record whether each popup is open. They stop a second header
     * tap from reopening it and tell the dismiss listener to restore the header style.
     */
    private boolean isCheckSort = false;
    private boolean isCheckPrice = false;
    /**
     * City used for every request. Empty means no location, which hides the results and shows the
     * go-to-settings view. getCarNums and getFindCatData write "北京市" into it when it is empty.
     */
    private String locationCity;
    private String area;
    private String areaStr;
    private String lightStr;
    /**
     * Created in initPriceView. setCarPriceData can run before that, so it checks both bars for
     * null.
     */
    private MySlideSeekBar rangeSeekBar;
    private LuxuryPriceSeekBar luxuryRangeSeekBar;
    private TextView find_car_capacity_tv, find_car_newest_tv, find_car_price_rise_tv, find_car_price_drop_tv,
            find_car_price_distance_tv, find_car_price_year_rise_tv, find_car_price_year_drop_tv, find_car_price_discount_range_tv;
    private ImageView find_car_capacity_img, find_car_newest_img, find_car_price_rise_img, find_car_price_drop_img, find_car_price_distance_img,
            find_car_price_year_rise_img, find_car_price_year_drop_img, find_car_price_discount_range_img;
    private ConstraintLayout find_car_capacity, find_car_newest, find_car_price_rise, find_car_price_drop, find_car_price_distance,
            find_car_price_year_rise, find_car_price_year_drop, find_car_price_discount_range;
    private Button find_car_price_ok;
    private Button find_car_price_reset;
    private PopupWindow sortPopupWindow;
    private PopupWindow pricePopupWindow;
    /**
     * Price label inside the popup. Its text is copied into priceStr when OK is tapped.
     */
    private TextView tvPrice;
    private View pricelView;

    /**
     * Overlay layer of the latest favorite animation, replaced on each setAnim call.
     */
    private ViewGroup anim_mask_layout;

    /**
     * Redraws both car lists when a RefreshCheckListBean is posted, as addCompareClick and
     * addCompareClickRecommend do. The adapters are null-checked in case the event arrives before
     * onCreateView has built them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshCheckListBean checkEntity) {
        if (mFindCarAdapter != null) {
            mFindCarAdapter.notifyDataSetChanged();
        }
        if (mRecommendCarAdapter != null) {
            mRecommendCarAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Recomputes favorite flags when a RefreshUiEntity of type 1 arrives, which updateFavoriteCars
     * posts after saving the fetched ids. Each loaded item is first reset to 0, then set to 1 if
     * its id is in the saved list, so items removed from favorites lose their mark. With saved ids
     * [a, c] and items a and b, a ends at 1 and b at 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshUiEntity entity) {
        if (entity.getType() == 1) {
            String json = SharePreferenceUtils.getFromGlobalSp(getContext(), "favoriteCarList", "");
            // The saved list may be absent or empty, so the parsed bean and its data are checked
            // before matching.
            FavoriteCarListBean favoriteCarListBean = new Gson().fromJson(json, FavoriteCarListBean.class);
            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    productList.get(i).setIsHaveCollection(0);
                    if (favoriteCarListBean != null && favoriteCarListBean.getData() != null && favoriteCarListBean.getData().size() > 0) {
                        for (int j = 0; j < favoriteCarListBean.getData().size(); j++) {
                            if (favoriteCarListBean.getData().get(j).equals(productList.get(i).getId())) {
                                productList.get(i).setIsHaveCollection(1);
                            }
                        }
                    }
                    // Under sort 0 each item also gets the current time, matching what
                    // findCarSuccess does on load.
                    if (sort == 0) {
                        productList.get(i).setCurrentTime(System.currentTimeMillis());
                    }
                }
            }
            if (mFindCarAdapter != null) {
                mFindCarAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 粘性事件选择车数据
     *
     * @param entity
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshParamsList(SelectActionBean entity) {
        // Copies brand, model, price, displacement, area, light and every list filter from the
        // sticky event, taking the lists by reference. dealwithAllParams then rebuilds the tags
        // from these fields and reloads page 1. Because the subscription is sticky, the last event
        // is delivered again when this fragment registers anew in onResume.
        brandName = entity.getBrandName();
        modelName = entity.getTypeName();
        min = entity.getMin();
        max = entity.getMax();
        priceStr = entity.getPriceStr();
        minDisplacement = entity.getMinDisplacement();
        maxDisplacement = entity.getMaxDisplacement();
        displacement = entity.getDisplacement();
        areaStr = entity.getArea();
        areaType = entity.getAreaType();
        light = entity.getLight();
        lightStr = entity.getLightStr();
        vehicles = entity.getVehicles();
        carTypes = entity.getCarTypes();
        colors = entity.getColors();
        configs = entity.getConfigs();
        transmissionType = entity.getTransmissionType();
        emissionStandard = entity.getEmissionStandard();
        fuelType = entity.getFuelType();
        airIntakeForm = entity.getAirIntakeForm();
        drivingMode = entity.getDrivingMode();
        seatNum = entity.getSeatNum();
        cylinderNum = entity.getCylinderNum();
        dealwithAllParams();
    }

    /**
     * 选择城市更改
     *
     * @param messageEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewSuccess(LocationCity messageEvent) {
        // The city label first shows the event's area, or its city when the area is empty. The
        // location fields are then reread from global preferences, and a stored locationCity
        // replaces that label. The page is reset before the reload so the answer replaces the
        // lists.
        if (findCarAddress != null) {
            if (!TextUtils.isEmpty(messageEvent.area)) {
                findCarAddress.setText(messageEvent.area);
            } else {
                findCarAddress.setText(messageEvent.city);
            }
            locationCity = SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity");
            area = SharePreferenceUtils.getFromGlobaSP(getActivity(), "area");
            latitude = SharePreferenceUtils.getFromGlobaSP(getContext(), "latitude");
            longitude = SharePreferenceUtils.getFromGlobaSP(getContext(), "longitude");
            refreshFirstPage();
            // No stored city: results are hidden and the go-to-settings view is shown instead of
            // loading.
            if (!TextUtils.isEmpty(locationCity)) {
                llContent.setVisibility(View.VISIBLE);
                findCarAddress.setText(locationCity);
                llGoSettingView.setVisibility(View.GONE);
                showLoadingPage(1);
                getFindCatData();
            } else {
                llContent.setVisibility(View.GONE);
                findCarAddress.setText("定位失败");
                llGoSettingView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 监听
     *
     * @param messageEvent 参数
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeEvent(ConditionEvent messageEvent) {
        // Old results are cleared and redrawn before the switch so nothing stale shows while the
        // new search loads. Each case except the keyword case starts with resetValue, so such an
        // event replaces the whole filter set rather than adding to it.
        backTopLayout.setVisibility(View.GONE);
        productList.clear();
        recommendCarList.clear();
        mRecommendCarAdapter.notifyDataSetChanged();
        mFindCarAdapter.notifyDataSetChanged();
        // Any exception from the switch or the reload is printed and swallowed, leaving the
        // cleared lists on screen.
        try {
            switch (messageEvent.getType()) {
                //搜索品牌车系
                case 1:
                    // Brand and model search. With both values, a brand tag and a model tag are
                    // added and the vehicle prompt is shown. With the brand only, the model tag is
                    // an empty placeholder marked noModel. With neither, no tags remain.
                    resetValue();
                    brandName = messageEvent.getBrand();
                    modelName = messageEvent.getModel();
                    conditionList.clear();
                    selectVehicleLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(brandName) && !TextUtils.isEmpty(modelName)) {
                        selectVehicleLayout.setVisibility(View.VISIBLE);
                        Condition brandCondition = new Condition();
                        brandCondition.setText(brandName);
                        brandCondition.setType(1);
                        conditionList.add(brandCondition);
                        Condition modelCondition = new Condition();
                        modelCondition.setText(modelName);
                        modelCondition.setType(2);
                        conditionList.add(modelCondition);
                    } else if (!TextUtils.isEmpty(brandName)) {
                        selectVehicleLayout.setVisibility(View.GONE);
                        Condition brandCondition = new Condition();
                        brandCondition.setText(brandName);
                        brandCondition.setType(1);
                        conditionList.add(brandCondition);
                        Condition modelCondition = new Condition();
                        modelCondition.setNoModel(true);
                        modelCondition.setType(2);
                        conditionList.add(modelCondition);
                    } else {
                        selectVehicleLayout.setVisibility(View.GONE);
                    }
                    tagContainerLayout.setTags(conditionList);
                    break;
                //重置条件
                case 2:
                    // Reset event: every filter returns to its default and all tags are removed.
                    resetValue();
                    conditionList.clear();
                    tagContainerLayout.setTags(conditionList);
                    break;
                //选择价格
                case 4:
                    // The chips are deselected before resetValue. The event's label is written to
                    // tvPrice after it, because resetValue sets that label to the no-limit text.
                    if (carPriceList != null && carPriceList.size() > 0) {
                        for (int i = 0; i < carPriceList.size(); i++) {
                            carPriceList.get(i).setSelected(false);
                        }
                        carPriceAdapter.notifyDataSetChanged();
                    }
                    resetValue();
                    conditionList.clear();
                    // The bounds come straight from the event as strings, and the event's text
                    // becomes the only remaining tag.
                    min = messageEvent.getMinPrice();
                    max = messageEvent.getMaxPrice();
                    tvPrice.setText(messageEvent.getText());
                    Condition priceCondition = new Condition();
                    priceCondition.setType(4);
                    priceCondition.setText(messageEvent.getText());
                    conditionList.add(priceCondition);
                    tagContainerLayout.setTags(conditionList);
                    break;
                //选择车型
                case 5:
                    // Car type event: after the reset, the event's text becomes the only car type,
                    // and a new list is made if carTypes is null.
                    resetValue();
                    conditionList.clear();
                    if (carTypes != null) {
                        carTypes.add(messageEvent.getText());
                    } else {
                        carTypes = new ArrayList<>();
                        carTypes.add(messageEvent.getText());
                    }
                    Condition carTypeConditon = new Condition();
                    carTypeConditon.setType(5);
                    carTypeConditon.setText(messageEvent.getText());
                    conditionList.add(carTypeConditon);
                    tagContainerLayout.setTags(conditionList);
                    break;
                //搜索关键字
                case 7:
                    // Keyword event: only brand, model and vehicles are dropped, together with
                    // their tags of types 1, 2 and 3, and other filters stay. An existing keyword
                    // tag gets the new text in place, otherwise one is added, so there is never
                    // more than one keyword tag.
                    brandName = "";
                    modelName = "";
                    clearList(vehicles);
                    selectVehicleLayout.setVisibility(View.GONE);
                    keyword = messageEvent.getText();
                    boolean isKeyword = false;
                    if (conditionList != null && conditionList.size() > 0) {
                        List<Condition> newConditionList = new ArrayList<>();
                        for (Condition condition : conditionList) {
                            if (condition.getType() == 1 || condition.getType() == 2 || condition.getType() == 3) {
                                newConditionList.add(condition);
                            } else if (condition.getType() == 7) {
                                isKeyword = true;
                                condition.setText(keyword);
                            }
                        }
                        conditionList.removeAll(newConditionList);
                    }
                    if (!isKeyword) {
                        Condition conditon = new Condition();
                        conditon.setType(7);
                        conditon.setText(messageEvent.getText());
                        conditionList.add(conditon);
                    }
                    tagContainerLayout.setTags(conditionList);
                    break;
                case 9:
                    // Area event: areaType becomes 1 with the fixed area text "全国购", while the tag
                    // shows the event's own text.
                    resetValue();
                    conditionList.clear();
                    areaStr = "全国购";
                    areaType = 1;
                    Condition conditon = new Condition();
                    conditon.setType(9);
                    conditon.setText(messageEvent.getText());
                    conditionList.add(conditon);
                    tagContainerLayout.setTags(conditionList);
                    break;
                case 20:
                    // Light event: a non-empty text sets lightStr and light (2 for "超豪华", 1
                    // otherwise) and updates isLightChange for the price popup. An empty text
                    // leaves light at 0 from the reset.
                    resetValue();
                    conditionList.clear();
                    if (!TextUtils.isEmpty(messageEvent.getText())) {
                        if (lightStr.equals(messageEvent.getText())) {
                            isLightChange = false;
                        } else {
                            isLightChange = true;
                        }
                        lightStr = messageEvent.getText();
                        if (messageEvent.getText().equals("超豪华")) {
                            light = 2;
                        } else {
                            light = 1;
                        }
                    }
                    Condition conditonL = new Condition();
                    conditonL.setType(20);
                    conditonL.setText(messageEvent.getText());
                    conditionList.add(conditonL);
                    tagContainerLayout.setTags(conditionList);
                    break;
            }
            // Reload only with a known city. Otherwise the go-to-settings view replaces the
            // content.
            if (!TextUtils.isEmpty(locationCity)) {
                llContent.setVisibility(View.VISIBLE);
                findCarAddress.setText(locationCity);
                llGoSettingView.setVisibility(View.GONE);
                showLoadingPage(1);
                refreshFirstPage();
                getFindCatData();
            } else {
                llContent.setVisibility(View.GONE);
                findCarAddress.setText("定位失败");
                llGoSettingView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the screen in a fixed order: bind views, create the presenter, read location and
     * token from global preferences, attach adapters to productList and recommendCarList, then
     * build the price chips and popups. setCarPriceData runs before initPriceView, so on this
     * first call the seek bars are still null and only carPriceList is filled. initPriceView then
     * wraps that list in carPriceAdapter.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_new_find_car_home_page, container, false);
        unbinder = ButterKnife.bind(this, root);
        // The presenter gets FindCarRepository for its first and third arguments and
        // FindCarBrandRepository for the second.
        findCarPresenter = new FindCarPresenter(FindCarRepository.getInstance(getContext()), FindCarBrandRepository.getInstance(getContext()), FindCarRepository.getInstance(getContext()));
        findCarPresenter.attachView(this);
        setPresenter(findCarPresenter);
        locationCity = SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity");
        area = SharePreferenceUtils.getFromGlobaSP(getActivity(), "area");
        token = SharePreferenceUtils.getFromGlobaSP(getActivity(), "loginToken");
        latitude = SharePreferenceUtils.getFromGlobaSP(getContext(), "latitude");
        longitude = SharePreferenceUtils.getFromGlobaSP(getContext(), "longitude");
        SharePreferenceUtils.saveToGlobalSp(getActivity(), "radius", "50");
        // Both adapters wrap the field lists directly, so findCarSuccess must change those lists
        // in place for the adapters to see new data.
        searchCarsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mFindCarAdapter = new NewFindCarAdapter(getContext(), productList);
        searchCarsRv.setAdapter(mFindCarAdapter);
        searchCarsRv.setHasFixedSize(true);
        mFindCarAdapter.setOnItemClickListener(this);
        recommendCarsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecommendCarAdapter = new SearchRecommendCarAdapter(getContext(), recommendCarList);
        // Recommendation rows are separated by a 10 dp divider.
        recommendCarsRv.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getContext(), 10)));
        recommendCarsRv.setAdapter(mRecommendCarAdapter);
        mRecommendCarAdapter.setOnItemClickListener(this);

        // The dealer row scrolls horizontally.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        brandDealerRv.setLayoutManager(layoutManager2);

        btnDream.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps rejected by CommonUtils.isClickable are ignored.
                if (!CommonUtils.isClickable()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), WishListActivity.class);
                startActivity(intent);
            }
        });
        //设置车价格
        setCarPriceData();
        // 设置监听
        setListener();
        //初始化头部排序SortView
        initCapacityView();
        //初始化价格选择View
        initPriceView();
        // The view-count helpers are attached after the adapters and receive the same list
        // objects.
        initShowCarListCount();
        // Without network, only the error page shows. With network but no city, the go-to-settings
        // view shows. Otherwise the first page loads, unless the static init flag is set.
        if (NetUtil.isNetConnected(getContext())) {
            networtErrorLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(locationCity)) {
                llContent.setVisibility(View.VISIBLE);
                llGoSettingView.setVisibility(View.GONE);
                findCarAddress.setText(locationCity);
                if (!init) {
                    showLoadingPage(1);
                    getFindCatData();
                }
            } else {
                llContent.setVisibility(View.GONE);
                findCarAddress.setText("定位失败");
                llGoSettingView.setVisibility(View.VISIBLE);
            }
        } else {
            removeLoadingPage();
            networtErrorLayout.setVisibility(View.VISIBLE);
        }
        return root;
    }

    /**
     * Attaches three view-count helpers: two watch searchCarsRv over productList, and one watches
     * recommendCarsRv over recommendCarList. The first helper's listener is this fragment, whose
     * isViewVisibility toggles the back-to-top button.
     */
    private void initShowCarListCount() {
        ViewShowCountUtils countUtils = new ViewShowCountUtils(getContext());
        countUtils.recordViewShowCount(searchCarsRv, productList);
        countUtils.setOnItemClickListener(this);

        ViewCompleteShowCountUtils countUtils1 = new ViewCompleteShowCountUtils(getContext(), 0);
        countUtils1.recordViewShowCount(recommendCarsRv, recommendCarList);

        SpViewShowCountUtils spViewShowCountUtils = new SpViewShowCountUtils(getContext());
        spViewShowCountUtils.recordViewShowCount(searchCarsRv, productList);
    }

    /**
     * Marks the next response as a replacement and restarts paging at page 1. Callers run it
     * before getFindCatData.
     */
    public void refreshFirstPage() {
        isRefresh = true;
        page = 1;
    }

    /**
     * 设置车价格
     */
    public void setCarPriceData() {
        // Appends one chip per label, choosing the luxury labels when light is 2, and switches
        // which seek bar is visible when both exist. It never clears carPriceList, so two calls
        // without a clear in between leave every chip listed twice.
        if (light == 2) {
            if (rangeSeekBar != null && luxuryRangeSeekBar != null) {
                rangeSeekBar.setVisibility(View.GONE);
                luxuryRangeSeekBar.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < luxuryPriceValue.length; i++) {
                Condition condition = new Condition();
                condition.setText(luxuryPriceValue[i]);
                carPriceList.add(condition);
            }
        } else {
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
     * 设置监听
     */
    @SuppressLint("NewApi")
    private void setListener() {
        // Routes header, button and tag-row taps to this fragment's handlers and installs the
        // pull-to-refresh and load-more handlers.
        tagContainerLayout.setOnItemClickListener(this);
        img_dingwei.setOnClickListener(this);
        findCarAddress.setOnClickListener(this);
        tvLoadMoreCar.setOnClickListener(this);
        selectVehicleLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);

        findCarSeek.setOnClickListener(this);
        tvChangeCity.setOnClickListener(this);
        backTopLayout.setOnClickListener(this);
        reloadBtn.setOnClickListener(this);
        tvDreamCar.setOnClickListener(this);
        brandConditionCk.setOnClickListener(this);
        seniorConditionCk.setOnClickListener(this);
        sortConditionCk.setOnClickListener(this);
        priceConditionCk.setOnClickListener(this);


        // Pull-to-refresh restarts at page 1 when online with a city. Without a city it closes the
        // spinner after 100 ms. Offline it shows the error page, closes both spinners and hides
        // the content if nothing is loaded.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (NetUtil.isNetConnected(getContext())) {
                    networtErrorLayout.setVisibility(View.GONE);
                    isRefresh = true;
                    page = 1;
                    if (!TextUtils.isEmpty(locationCity)) {
                        llContent.setVisibility(View.VISIBLE);
                        llGoSettingView.setVisibility(View.GONE);
                        findCarAddress.setText(locationCity);
                        getFindCatData();
                    } else {
                        llContent.setVisibility(View.GONE);
                        llGoSettingView.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh(100);
                    }
                } else {
                    networtErrorLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(getContext(), "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (productList.size() == 0) {
                        llContent.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Load-more asks for page + 1 with isRefresh false, so findCarSuccess appends. Without a
        // city or network it only closes the spinners, and page is not advanced in those branches.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (NetUtil.isNetConnected(getContext())) {
                    networtErrorLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(locationCity)) {
                        llContent.setVisibility(View.VISIBLE);
                        llGoSettingView.setVisibility(View.GONE);
                        findCarAddress.setText(locationCity);
                        isRefresh = false;
                        page = page + 1;
                        getFindCatData();
                    } else {
                        llContent.setVisibility(View.GONE);
                        llGoSettingView.setVisibility(View.VISIBLE);
                        refreshLayout.finishLoadMore(100);
                    }
                } else {
                    networtErrorLayout.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    Toast.makeText(getContext(), "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * 智能排序
     */
    public void initCapacityView() {
        // Inflates the sort popup and wires its rows to onClick, where a row sets the sort code
        // and reloads page 1.
        View contentView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_fragment_find_car_capacity, null);
        find_car_capacity_tv = (TextView) contentView.findViewById(R.id.find_car_capacity_tv);
        find_car_capacity_img = (ImageView) contentView.findViewById(R.id.find_car_capacity_img);
        find_car_capacity = (ConstraintLayout) contentView.findViewById(R.id.find_car_capacity);
        find_car_capacity.setOnClickListener(this);
        find_car_newest_tv = (TextView) contentView.findViewById(R.id.find_car_newest_tv);
        find_car_newest_img = (ImageView) contentView.findViewById(R.id.find_car_newest_img);
        find_car_newest = (ConstraintLayout) contentView.findViewById(R.id.find_car_newest);
        find_car_newest.setOnClickListener(this);
        find_car_price_rise_tv = (TextView) contentView.findViewById(R.id.find_car_price_rise_tv);
        find_car_price_rise_img = (ImageView) contentView.findViewById(R.id.find_car_price_rise_img);
        find_car_price_rise = (ConstraintLayout) contentView.findViewById(R.id.find_car_price_rise);
        find_car_price_rise.setOnClickListener(this);
        find_car_price_drop_tv = (TextView) contentView.findViewById(R.id.find_car_price_drop_tv);
        find_car_price_drop_img = (ImageView) contentView.findViewById(R.id.find_car_price_drop_img);
        find_car_price_drop = (ConstraintLayout) contentView.findViewById(R.id.find_car_price_drop);
        find_car_price_drop.setOnClickListener(this);
        find_car_price_distance_tv = (TextView) contentView.findViewById(R.id.find_car_price_distance_tv);
        find_car_price_distance_img = (ImageView) contentView.findViewById(R.id.find_car_price_distance_img);
        find_car_price_distance = (ConstraintLayout) contentView.findViewById(R.id.find_car_price_distance);
        find_car_price_distance.setOnClickListener(this);
        find_car_price_year_rise_tv = (TextView) contentView.findViewById(R.id.find_car_price_year_rise_tv);
        find_car_price_year_rise_img = (ImageView) contentView.findViewById(R.id.find_car_price_year_rise_img);
        find_car_price_year_rise = (ConstraintLayout) contentView.findViewById(R.id.find_car_price_year_rise);
        find_car_price_year_rise.setOnClickListener(this);
        find_car_price_year_drop_tv = (TextView) contentView.findViewById(R.id.find_car_price_year_drop_tv);
        find_car_price_year_drop_img = (ImageView) contentView.findViewById(R.id.find_car_price_year_drop_img);
        find_car_price_year_drop = (ConstraintLayout) contentView.findViewById(R.id.find_car_price_year_drop);
        find_car_price_year_drop.setOnClickListener(this);
        find_car_price_discount_range_tv = (TextView) contentView.findViewById(R.id.find_car_price_discount_range_tv);
        find_car_price_discount_range_img = (ImageView) contentView.findViewById(R.id.find_car_price_discount_range_img);
        // The discount row's container id is find_car_discount_range, which is the id that onClick
        // matches.
        find_car_price_discount_range = (ConstraintLayout) contentView.findViewById(R.id.find_car_discount_range);
        find_car_price_discount_range.setOnClickListener(this);

        // A background drawable together with outside-touchable and focusable lets a tap outside
        // the popup, or the back key, close it.
        sortPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        sortPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        sortPopupWindow.setFocusable(true);
        sortPopupWindow.setOutsideTouchable(true);
        // On any dismissal, the header returns to black with the normal arrow, and isCheckSort is
        // cleared so the header can open the popup again.
        sortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isCheckSort) {
                    isCheckSort = false;
                    sortConditionCk.setTextColor(getContext().getResources().getColor(R.color.black));
                    Drawable nav_up = getResources().getDrawable(R.mipmap.find_car_condition_normal_status);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    sortConditionCk.setCompoundDrawables(null, null, nav_up, null);
                }
            }
        });
    }

    /**
     * 价格选择
     */
    private void initPriceView() {
        // Inflates the price popup. It holds two range seek bars (standard and luxury), a label, a
        // four-column chip grid over carPriceList, an OK button and a reset button.
        View contentView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_fragment_find_car_price, null);
        rangeSeekBar = (MySlideSeekBar) contentView.findViewById(R.id.doubleslide_withoutrule);
        luxuryRangeSeekBar = (LuxuryPriceSeekBar) contentView.findViewById(R.id.luxury_doubleslide_withoutrule);
        tvPrice = (TextView) contentView.findViewById(R.id.tv_price);
        find_car_price_ok = (Button) contentView.findViewById(R.id.find_car_price_ok);
        find_car_price_reset = (Button) contentView.findViewById(R.id.reset_price_condition_btn);
        RecyclerView priceRv = (RecyclerView) contentView.findViewById(R.id.find_car_price_selector_recyclerView);
        // Chips flow in four columns with white 10 dp dividers.
        priceRv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        priceRv.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getContext(), 10), Color.parseColor("#FFFFFF")));
        carPriceAdapter = new CarPriceConditionAdapter(getContext(), carPriceList);
        carPriceAdapter.setOnItemClickListener(this);
        priceRv.setAdapter(carPriceAdapter);
        carPriceAdapter.notifyDataSetChanged();

        pricePopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        pricePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        pricePopupWindow.setFocusable(true);
        pricePopupWindow.setOutsideTouchable(true);
        // When the popup closes, the header style resets. If OK was not the last action, the price
        // state is rolled back to the current price tag. For example, with tag "20-40万", dragging
        // to 0–60 and tapping outside restores min "20", max "40", the label and the "20-40万"
        // chip.
        pricePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isCheckPrice) {
                    isCheckPrice = false;
                    priceConditionCk.setTextColor(getContext().getResources().getColor(R.color.black));
                    Drawable nav_up = getResources().getDrawable(R.mipmap.find_car_condition_normal_status);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    priceConditionCk.setCompoundDrawables(null, null, nav_up, null);
                    if (!isConfirmPrice) {
                        if (conditionList != null && conditionList.size() > 0) {
                            String text = "";
                            for (Condition condition : conditionList) {
                                if (condition.getType() == 4) {
                                    text = condition.getText();
                                }
                            }
                            if (!TextUtils.isEmpty(text)) {
                                initPrice(text);
                                tvPrice.setText(text);
                                for (int i = 0; i < carPriceList.size(); i++) {
                                    if (carPriceList.get(i).getText().equals(text)) {
                                        carPriceList.get(i).setSelected(true);
                                    } else {
                                        carPriceList.get(i).setSelected(false);
                                    }
                                }
                                carPriceAdapter.notifyDataSetChanged();
                            } else {
                                // With no price tag, the rollback goes to no limit: the visible
                                // slider returns to 0–200 and no chip is selected.
                                min = "0";
                                max = "9999";
                                if (light == 2) {
                                    luxuryRangeSeekBar.setRange(0, 200);
                                } else {
                                    rangeSeekBar.setRange(0, 200);
                                }
                                tvPrice.setText("价格不限");
                                for (int i = 0; i < carPriceList.size(); i++) {
                                    carPriceList.get(i).setSelected(false);
                                }
                                carPriceAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // With no tags at all, the same rollback to no limit applies.
                            min = "0";
                            max = "9999";
                            if (light == 2) {
                                luxuryRangeSeekBar.setRange(0, 200);
                            } else {
                                rangeSeekBar.setRange(0, 200);
                            }
                            tvPrice.setText("价格不限");
                            for (int i = 0; i < carPriceList.size(); i++) {
                                carPriceList.get(i).setSelected(false);
                            }
                            carPriceAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        // Dragging the standard slider clears any chip and rebuilds min, max and the label. max is
        // rounded half-up to decide the open top: min 0 with max 199.6 gives maxs 200, so the
        // label reads no limit and max becomes "9999". min 30 with max 120.4 gives "30-120万" and
        // max "120".
        rangeSeekBar.setOnRangeListener(new MySlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float min, float max) {
                isConfirmPrice = false;
                int maxs = new BigDecimal(max).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                if (carPriceList != null && carPriceList.size() > 0) {
                    for (int i = 0; i < carPriceList.size(); i++) {
                        carPriceList.get(i).setSelected(false);
                    }
                    carPriceAdapter.notifyDataSetChanged();
                }

                // min is stored first, so each branch below only decides max and the label. "%.0f"
                // rounds the float to a whole number.
                FindCarNewFragment.this.min = String.format("%.0f", min);

                // min 0 means no lower bound. With the top at 200 or more, the label is the
                // no-limit text. Otherwise it is "N万以下" with N the rounded max, for example 80
                // gives "80万以下".
                if (min == 0 && maxs >= 200) {
                    tvPrice.setText(String.format("价格不限"));
                    FindCarNewFragment.this.max = "9999";
                } else if (min == 0 && maxs < 200) {
                    FindCarNewFragment.this.max = String.format("%.0f", max);
                    tvPrice.setText(String.format("%1$.0f万以下", max));
                } else if (min > 0 && maxs >= 200) {
                    tvPrice.setText(String.format("%1$.0f万以上", min));
                    FindCarNewFragment.this.max = "9999";
                } else if (min > 0 && maxs < 200) {
                    tvPrice.setText(String.format("%1$.0f-%2$.0f万", min, max));
                    FindCarNewFragment.this.max = String.format("%.0f", max);
                }
            }

            // When the drag ends, the matching car count is fetched and shown on the OK button.
            @Override
            public void onFinishRange(float min, float max) {
                getCarNums();
            }
        });

        // The luxury slider follows the same rules as the standard one, including the 200
        // threshold for an open top.
        luxuryRangeSeekBar.setOnRangeListener(new LuxuryPriceSeekBar.onRangeListener() {
            @Override
            public void onRange(float min, float max) {
                int maxs = new BigDecimal(max).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                isConfirmPrice = false;
                if (carPriceList != null && carPriceList.size() > 0) {
                    for (int i = 0; i < carPriceList.size(); i++) {
                        carPriceList.get(i).setSelected(false);
                    }
                    carPriceAdapter.notifyDataSetChanged();
                }
                FindCarNewFragment.this.min = String.format("%.0f", min);

                if (min == 0 && maxs >= 200) {
                    tvPrice.setText(String.format("价格不限"));
                    FindCarNewFragment.this.max = "9999";
                } else if (min == 0 && maxs < 200) {
                    FindCarNewFragment.this.max = String.format("%.0f", max);
                    tvPrice.setText(String.format("%1$.0f万以下", max));
                } else if (min > 0 && maxs >= 200) {
                    tvPrice.setText(String.format("%1$.0f万以上", min));
                    FindCarNewFragment.this.max = "9999";
                } else if (min > 0 && maxs < 200) {
                    tvPrice.setText(String.format("%1$.0f-%2$.0f万", min, max));
                    FindCarNewFragment.this.max = String.format("%.0f", max);
                }
            }

            @Override
            public void onFinishRange(float min, float max) {
                getCarNums();
            }
        });
        // OK commits the popup. isConfirmPrice is set before dismiss, so the dismiss listener
        // keeps the new price instead of rolling it back. A selected chip's label wins over the
        // slider values, and the loop keeps the last selected index.
        find_car_price_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isConfirmPrice = true;
                boolean isPrice = false;
                int index = -1;
                for (int i = 0; i < carPriceList.size(); i++) {
                    if (carPriceList.get(i).isSelected()) {
                        index = i;
                    }
                }
                // Every existing price tag gets the new text.
                for (Condition condition : conditionList) {
                    if (condition.getType() == 4) {
                        if (index != -1) {
                            condition.setText(carPriceList.get(index).getText());
                        } else {
                            // The label for a slider range is built from the stored strings. A min
                            // of "0" reads as "below max", or no limit with the slider's open top
                            // "9999"; a max of "9999" (or the senior filter's open top "200") as
                            // "above min"; and anything else as "min-max".
                            if (min.equals("0")) {
                                condition.setText(max.equals("9999") ? "价格不限" : max + "万以下");
                            } else if (max.equals("200") || max.equals("9999")) {
                                condition.setText(min + "万以上");
                            } else {
                                condition.setText(min + "-" + max + "万");
                            }
                        }
                        isPrice = true;
                    }
                }
                // With no price tag yet, one is added using the same chip-or-slider rule.
                if (!isPrice) {
                    Condition conditon = new Condition();
                    conditon.setType(4);
                    if (index != -1) {
                        conditon.setText(carPriceList.get(index).getText());
                    } else {
                        if (min.equals("0")) {
                            conditon.setText(max.equals("9999") ? "价格不限" : max + "万以下");
                        } else if (max.equals("200") || max.equals("9999")) {
                            conditon.setText(min + "万以上");
                        } else {
                            conditon.setText(min + "-" + max + "万");
                        }
                    }
                    conditionList.add(conditon);
                }
                // priceStr takes the label as shown. This is the value sent to the senior filter
                // screen and used by dealwithAllParams for the price tag.
                priceStr = tvPrice.getText().toString().trim();
                tagContainerLayout.setTags(conditionList);
                // The popup closes and page 1 reloads with the new price.
                pricePopupWindow.dismiss();
                showLoadingPage(1);
                refreshFirstPage();
                getFindCatData();
            }
        });

        // Reset returns the price to no limit, clears the chips, removes every price tag and
        // refreshes the count on OK. It leaves the popup open and the car list unchanged until a
        // later reload.
        find_car_price_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                min = "0";
                max = "9999";
                priceStr = "";
                tvPrice.setText(String.format("价格不限"));
                if (light == 2) {
                    luxuryRangeSeekBar.setRange(0, 200);
                } else {
                    rangeSeekBar.setRange(0, 200);
                }
                for (int i = 0; i < carPriceList.size(); i++) {
                    carPriceList.get(i).setSelected(false);
                }
                carPriceAdapter.notifyDataSetChanged();
                if (conditionList != null && conditionList.size() > 0) {
                    List<Condition> priceList = new ArrayList<>();
                    for (Condition condition : conditionList) {
                        if (condition.getType() == 4) {
                            priceList.add(condition);
                        }
                    }
                    conditionList.removeAll(priceList);
                    tagContainerLayout.setTags(conditionList);
                }
                getCarNums();
            }
        });
    }

    /**
     * Asks the presenter for the number of cars matching the current filters. The answer arrives
     * in getSelectedConditionCarNumsSuccess and becomes the OK button text. An empty city is
     * replaced by "北京市" in the field itself, so later checks see a city.
     */
    private void getCarNums() {
        if (TextUtils.isEmpty(locationCity)) {
            locationCity = "北京市";
        }
        findCarPresenter.getSelectedConditionCarNums(locationCity, areaType, brandName, modelName, min, max, vehicles, carTypes, colors, configs,
                transmissionType, emissionStandard, fuelType, airIntakeForm, drivingMode, seatNum, cylinderNum, minDisplacement, maxDisplacement, light, shopType);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pushes the header layout down by the status bar height. The new params are FrameLayout
        // params, so the header's parent must be a FrameLayout.
        int statusBarHeight = Utils.getStatusBarHeight(getContextObject());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        layout.setLayoutParams(layoutParams);

    }

    /**
     * 获取全部车数据
     */
    private void getFindCatData() {
        // Sends the current filters as a findCar request and logs the search to analytics. The
        // result arrives in findCarSuccess or findCarFail, and the caller must already have set
        // isRefresh and page.
        currentCity = SharePreferenceUtils.getFromGlobaSP(getContext(), "currentCity");
        if (TextUtils.isEmpty(locationCity)) {
            locationCity = "北京市";
        }
        // Coordinates are sent only when the browsed city equals the currentCity stored in
        // preferences. For any other city, latitude and longitude go out as empty strings.
        if (!currentCity.equals(locationCity)) {
            findCarPresenter.findCar(locationCity, area, sort, radius, "", "", keyword, brandName, modelName, vehicles, carTypes, colors, configs, min, max, shopType, isDynamics, isConfig, areaType, light
                    , transmissionType, emissionStandard, fuelType, airIntakeForm, drivingMode, seatNum, cylinderNum, minDisplacement, maxDisplacement, page, count
            );
        } else {
            findCarPresenter.findCar(locationCity, area, sort, radius, latitude, longitude, keyword, brandName, modelName, vehicles, carTypes, colors, configs, min, max, shopType, isDynamics, isConfig, areaType, light
                    , transmissionType, emissionStandard, fuelType, airIntakeForm, drivingMode, seatNum, cylinderNum, minDisplacement, maxDisplacement, page, count
            );
        }
        // Builds the analytics map for the "car_search" event. Brand and model are joined by "_"
        // (brand A with an empty model gives "A_"), list filters appear as their toString text
        // such as "[x, y]", and price appears as "min-max", which is "0-9999" when no price is
        // set.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(brandName)) {
            map.put("brand_model", brandName + "_" + modelName);
        } else {
            map.put("brand_model", "");
        }
        if (carTypes != null) {
            map.put("cartype", carTypes.toString());
        } else {
            map.put("cartype", "");
        }
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            map.put("price_between", min + "-" + max);
        } else {
            map.put("price_between", "");
        }

        if (colors != null) {
            map.put("color", colors.toString());
        } else {
            map.put("color", "");
        }
        if (configs != null) {
            map.put("config_between", configs.toString());
        } else {
            map.put("config_between", "");
        }
        MobclickAgent.onEventObject(getActivity(), "car_search", map);

    }

    @Override
    public Context getContextObject() {
        // Returns the application context rather than the activity.
        return getContext().getApplicationContext();
    }

    @Override
    public void onResume() {
        // Registers for events on resume if not already registered, and onDestroyView unregisters.
        // Registering also delivers the latest sticky ConditionEvent and SelectActionBean, so
        // after the view is recreated their handlers run again with the last posted values.
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 获取未读消息
     */
    private void getMessageUnreadNumber() {

        // Fetches the unread message count for lastCheckTime on an IO thread and, on the main
        // thread, shows the red dot when the count is non-zero. A non-zero code hides the dot and
        // shows the server message, and any error just hides it.
        mRemoteService = HttpUtlis.getService();
        Observable<MessageUnreadNumEntity> observable = mRemoteService.getUnreadMessage(lastCheckTime);
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageUnreadNumEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MessageUnreadNumEntity entity) {
                        if (entity.getCode() == 0) {
                            if (entity.getData() != 0) {
                                ivUnread.setVisibility(View.VISIBLE);
                            } else {
                                ivUnread.setVisibility(View.GONE);
                            }
                        } else {
                            ivUnread.setVisibility(View.GONE);
                            ToastUtils.show(entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ivUnread.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from EventBus before unbinding the views, so no event handler runs after the
        // bound views are released.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Dispatches every click wired to this fragment, by view id.
        switch (v.getId()) {
            // The address, the load-more-in-other-city text and the locate icon share one branch
            // by falling through. The city picker's result returns with request code 1.
            case R.id.find_car_address:
            case R.id.tv_change_city_load_more_car:
                //定位
            case R.id.img_dingwei:
                if (!CommonUtils.isClickable()) {
                    return;
                }
                Intent intent2 = new Intent(getContext(), LocationCityActivity.class);
                intent2.putExtra("tag", 1);
                startActivityForResult(intent2, 1);
                break;
            // The change-city text opens the same city picker with request code 1.
            case R.id.textView12:
                if (!CommonUtils.isClickable()) {
                    return;
                }
                Intent intent3 = new Intent(getContext(), LocationCityActivity.class);
                intent3.putExtra("tag", 1);
                startActivityForResult(intent3, 1);
                break;
            //智能排序
            case R.id.find_car_capacity:
                // Each sort row shows its own check mark and hides the other seven, sets its sort
                // code (0 for this row), closes the popup and reloads page 1. The rows below
                // follow the same pattern with codes 1, 2, 3, 4 and 7.
                sortConditionCk.setText("智能排序");
                find_car_capacity_tv.setText("智能排序");
                find_car_capacity_img.setVisibility(View.VISIBLE);
                find_car_newest_img.setVisibility(View.GONE);
                find_car_price_rise_img.setVisibility(View.GONE);
                find_car_price_drop_img.setVisibility(View.GONE);
                find_car_price_distance_img.setVisibility(View.GONE);
                find_car_price_year_rise_img.setVisibility(View.GONE);
                find_car_price_year_drop_img.setVisibility(View.GONE);
                find_car_price_discount_range_img.setVisibility(View.GONE);
                sort = 0;
                sortPopupWindow.dismiss();
                showLoadingPage(1);
                refreshFirstPage();
                getFindCatData();
                break;
            //最新上架
            case R.id.find_car_newest:
                sortConditionCk.setText("最新上架");
                find_car_newest_tv.setText("最新上架");
                find_car_capacity_img.setVisibility(View.GONE);
                find_car_newest_img.setVisibility(View.VISIBLE);
                find_car_price_rise_img.setVisibility(View.GONE);
                find_car_price_drop_img.setVisibility(View.GONE);
                find_car_price_distance_img.setVisibility(View.GONE);
                find_car_price_year_rise_img.setVisibility(View.GONE);
                find_car_price_year_drop_img.setVisibility(View.GONE);
                find_car_price_discount_range_img.setVisibility(View.GONE);
                sort = 1;
                sortPopupWindow.dismiss();
                showLoadingPage(1);
                refreshFirstPage();
                getFindCatData();
                break;
            //价格最低
            case R.id.find_car_price_rise:
                sortConditionCk.setText("价格最低");
                find_car_price_rise_tv.setText("价格最低");
                find_car_capacity_img.setVisibility(View.GONE);
                find_car_newest_img.setVisibility(View.GONE);
                find_car_price_rise_img.setVisibility(View.VISIBLE);
                find_car_price_drop_img.setVisibility(View.GONE);
                find_car_price_distance_img.setVisibility(View.GONE);
                find_car_price_year_rise_img.setVisibility(View.GONE);
                find_car_price_year_drop_img.setVisibility(View.GONE);
                find_car_price_discount_range_img.setVisibility(View.GONE);
                sort = 2;
                sortPopupWindow.dismiss();
                showLoadingPage(1);
                refreshFirstPage();
                getFindCatData();
                break;
            //价格最高
            case R.id.find_car_price_drop:
                sortConditionCk.setText("价格最高");
                find_car_price_drop_tv.setText("价格最高");
                find_car_capacity_img.setVisibility(View.GONE);
                find_car_newest_img.setVisibility(View.GONE);
                find_car_price_rise_img.setVisibility(View.GONE);
                find_car_price_drop_img.setVisibility(View.VISIBLE);
                find_car_price_distance_img.setVisibility(View.GONE);
                find_car_price_year_rise_img.setVisibility(View.GONE);
                find_car_price_year_drop_img.setVisibility(View.GONE);
                find_car_price_discount_range_img.setVisibility(View.GONE);
                sort = 3;
                sortPopupWindow.dismiss();
                showLoadingPage(1);
                refreshFirstPage();
                getFindCatData();
                break;
            //距离优先
            case R.id.find_car_price_distance:
                sortConditionCk.setText("距离优先");
                find_car_price_distance_tv.setText("距离优先");
                find_car_capacity_img.setVisibility(View.GONE);
                find_car_newest_img.setVisibility(View.GONE);
                find_car_price_rise_img.setVisibility(View.GONE);
                find_car_price_drop_img.setVisibility(View.GONE);
                find_car_price_distance_img.setVisibility(View.VISIBLE);
                find_car_price_year_rise_img.setVisibility(View.GONE);
                find_car_price_year_drop_img.setVisibility(View.GONE);
                find_car_price_discount_range_img.setVisibility(View.GONE);
                sort = 4;
                sortPopupWindow.dismiss();
                showLoadingPage(1);
                refreshFirstPage();
                getFindCatData();
                break;
            //优惠幅度
            case R.id.find_car_discount_range:
                sortConditionCk.setText("优惠幅度");
                find_car_price_discount_range_tv.setText("优惠幅度");
                find_car_capacity_img.setVisibility(View.GONE);
                find_car_newest_img.setVisibility(View.GONE);
                find_car_price_rise_img.setVisibility(View.GONE);
                find_car_price_drop_img.setVisibility(View.GONE);
                find_car_price_distance_img.setVisibility(View.GONE);
                find_car_price_year_rise_img.setVisibility(View.GONE);
                find_car_price_year_drop_img.setVisibility(View.GONE);
                find_car_price_discount_range_img.setVisibility(View.VISIBLE);
                sort = 7;
                sortPopupWindow.dismiss();
                showLoadingPage(1);
                refreshFirstPage();
                getFindCatData();
                break;
            case R.id.fragment_new_find_car_select_layout:
                // Opens vehicle selection for the current brand and model. The chosen vehicle
                // returns with request code 102.
                Intent intent = new Intent(getContext(), VehicleSelectionActivity.class);
                intent.putExtra("brand", brandName);
                intent.putExtra("model", modelName);
                intent.putExtra("areaType", 0);
                startActivityForResult(intent, 102);
                break;
            //搜索
            case R.id.find_car_seek:
                if (!CommonUtils.isClickable()) {
                    return;
                }
                // Opens the global search with the current address label, using request code 1002.
                Intent intent11 = new Intent(getContext(), WholeSearchActivity.class);
                intent11.putExtra("address", findCarAddress.getText().toString());
                startActivityForResult(intent11, 1002);
                break;
            //重新加载
            case R.id.network_error_page_reload_btn:
                // Reload from the error page retries the current filters when online with a known
                // city. Without a city it shows the settings view, and offline it keeps the error
                // page and shows a toast.
                if (NetUtil.isNetConnected(getContext())) {
                    networtErrorLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(locationCity)) {
                        llContent.setVisibility(View.VISIBLE);
                        llGoSettingView.setVisibility(View.GONE);
                        findCarAddress.setText(locationCity);
                        showLoadingPage(1);
                        getFindCatData();
                    } else {
                        llContent.setVisibility(View.GONE);
                        findCarAddress.setText("定位失败");
                        llGoSettingView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(getContext(), "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                    networtErrorLayout.setVisibility(View.VISIBLE);
                }

                break;
            //回到顶部
            case R.id.back_to_top_layout:
                backTopLayout.setVisibility(View.GONE);
                scrollView.scrollTo(0, 0);
                break;
            case R.id.tv_add_dream_car:
                startActivity(new Intent(getActivity(), WishListActivity.class));
                break;
            //品牌车系筛选
            case R.id.new_find_car_brandmodel_condition_tv:
                // The city is reread from preferences before the brand picker opens. The picker
                // returns with request code 101.
                locationCity = SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity");
                Intent intent4 = new Intent(getContext(), BrankRightSlideActivity.class);
                intent4.putExtra("brandName", brandName);
                intent4.putExtra("regionName", locationCity);
                startActivityForResult(intent4, 101);
                break;
            //价格筛选
            case R.id.new_find_car_price_condition_tv:
                // Opens the price popup unless it is already open. If light changed since the
                // chips were built, the chips are first rebuilt from the other label set. The
                // count on OK is then refreshed, and the header turns blue with the selected
                // arrow.
                if (!isCheckPrice) {
                    if (isLightChange) {
                        isLightChange = false;
                        if (carPriceList != null) {
                            carPriceList.clear();
                        }
                        setCarPriceData();
                    }
                    getCarNums();
                    isCheckPrice = true;
                    priceConditionCk.setTextColor(getContext().getResources().getColor(R.color.order_blue));
                    Drawable drawable = getResources().getDrawable(R.mipmap.find_car_condition_selected_status);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    priceConditionCk.setCompoundDrawables(null, null, drawable, null);
                    if (pricePopupWindow != null && !pricePopupWindow.isShowing()) {
                        pricePopupWindow.showAsDropDown(conditionTitleLayout, 0, 0);
                    }
                }
                break;
            // 综合排序
            case R.id.new_find_car_sort_condition_tv:
                // Opens the sort popup under the condition title row unless it is already open.
                if (!isCheckSort) {
                    isCheckSort = true;
                    sortConditionCk.setTextColor(getContext().getResources().getColor(R.color.order_blue));
                    Drawable drawable = getResources().getDrawable(R.mipmap.find_car_condition_selected_status);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    sortConditionCk.setCompoundDrawables(null, null, drawable, null);
                    if (sortPopupWindow != null && !sortPopupWindow.isShowing()) {
                        sortPopupWindow.showAsDropDown(conditionTitleLayout, 0, 0);
                    }
                }
                break;
            case R.id.new_find_car_senior_condition_tv:
                // Passes every current filter to the senior filter screen, which returns them all
                // with request code 103. The list casts require each list to be an ArrayList or
                // null.
                Intent intent1 = new Intent(getContext(), CarSeniorFilterActivity.class);
                intent1.putExtra("brandName", brandName);
                intent1.putExtra("modelName", modelName);
                intent1.putExtra("min", min);
                intent1.putExtra("max", max);
                intent1.putExtra("priceStr", priceStr);
                intent1.putExtra("areaStr", areaStr);
                intent1.putExtra("areaType", areaType);
                intent1.putExtra("displacement", displacement);
                intent1.putExtra("minDisplacement", minDisplacement);
                intent1.putExtra("maxDisplacement", maxDisplacement);
                intent1.putExtra("light", light);
                intent1.putExtra("lightStr", lightStr);
                intent1.putExtra("shopType", shopType);
                intent1.putExtra("shopTypeStr", shopTypeStr);
                intent1.putStringArrayListExtra("vehicles", (ArrayList<String>) vehicles);
                intent1.putStringArrayListExtra("carTypes", (ArrayList<String>) carTypes);
                intent1.putStringArrayListExtra("configs", (ArrayList<String>) configs);
                intent1.putStringArrayListExtra("colors", (ArrayList<String>) colors);
                intent1.putStringArrayListExtra("transmissionType", (ArrayList<String>) transmissionType);
                intent1.putStringArrayListExtra("emissionStandard", (ArrayList<String>) emissionStandard);
                intent1.putStringArrayListExtra("fuelType", (ArrayList<String>) fuelType);
                intent1.putStringArrayListExtra("airIntakeForm", (ArrayList<String>) airIntakeForm);
                intent1.putStringArrayListExtra("drivingMode", (ArrayList<String>) drivingMode);
                intent1.putStringArrayListExtra("seatNum", (ArrayList<String>) seatNum);
                intent1.putStringArrayListExtra("cylinderNum", (ArrayList<String>) cylinderNum);
                startActivityForResult(intent1, 103);
                break;
            case R.id.btn_message:
                // Opens the map search with enterType 0.
                Intent intent12 = new Intent(getActivity(), SearchByMapActivity.class);
                intent12.putExtra("enterType", 0);
                startActivity(intent12);
            default:
                break;
        }
    }

    /**
     * Applies results from the screens opened above: 1 for the city picker, 101 for the brand and
     * model picker, 102 for vehicle selection and 103 for the senior filter. The 101, 102 and 103
     * branches update fields and tags, then reload page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result without an Intent is ignored, except the city screen closed without a
        // choice, which returns none.
        if (data == null && requestCode != 1) {
            return;
        }
        //定位取消修改城市
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 1) {
            // Cancelled city picker with no city yet: "北京市" is saved as the city and a
            // LocationCity event is posted, which onReviewSuccess here also receives. Page 1 then
            // loads.
            if (TextUtils.isEmpty(locationCity)) {
                SharePreferenceUtils.saveToGlobalSp(getContext(), "locationCity", "北京市");
                findCarAddress.setText("北京市");
                EventBus.getDefault().post(new LocationCity("北京市"));
                refreshFirstPage();
                showLoadingPage(1);
                getFindCatData();
            }
        } else if (requestCode == 101) {
            // Brand and model picker result. The keyword is cleared and every keyword tag removed
            // whenever this result arrives.
            brandName = data.getStringExtra("brandName");
            modelName = data.getStringExtra("typeName");
            keyword = "";
            List<Condition> listKeyword = new ArrayList<>();
            for (Condition condition : conditionList) {
                if (condition.getType() == 7) {
                    listKeyword.add(condition);
                }
            }
            conditionList.removeAll(listKeyword);
            // With a model, existing brand and model tags are updated in place or added, vehicle
            // tags are removed and the vehicle prompt is shown.
            if (!TextUtils.isEmpty(modelName)) {
                selectVehicleLayout.setVisibility(View.VISIBLE);
                List<Condition> conditionVehicles = new ArrayList<>();
                boolean isBrand = false;
                boolean isModel = false;
                for (Condition condition : conditionList) {
                    if (condition.getType() == 1) {
                        condition.setText(brandName);
                        isBrand = true;
                    } else if (condition.getType() == 2) {
                        condition.setText(modelName);
                        condition.setNoModel(false);
                        isModel = true;
                    } else if (condition.getType() == 3) {
                        conditionVehicles.add(condition);
                    }
                }
                conditionList.removeAll(conditionVehicles);
                if (!isBrand) {
                    Condition brandCondon = new Condition();
                    brandCondon.setText(brandName);
                    brandCondon.setType(1);
                    conditionList.add(brandCondon);
                }
                if (!isModel) {
                    Condition modelCondon = new Condition();
                    modelCondon.setText(modelName);
                    modelCondon.setType(2);
                    conditionList.add(modelCondon);
                }
            } else if (!TextUtils.isEmpty(brandName)) {
                // Brand without a model: the model tag turns into a noModel placeholder. If no
                // brand tag existed, a brand tag and a placeholder are both added.
                selectVehicleLayout.setVisibility(View.GONE);
                List<Condition> conditionVehicles = new ArrayList<>();
                boolean isBrand = false;
                for (Condition condition : conditionList) {
                    if (condition.getType() == 1) {
                        condition.setText(brandName);
                        isBrand = true;
                    } else if (condition.getType() == 2) {
                        condition.setText("");
                        condition.setNoModel(true);
                    } else if (condition.getType() == 3) {
                        conditionVehicles.add(condition);
                    }
                }
                conditionList.removeAll(conditionVehicles);
                if (!isBrand) {
                    Condition brandCondon = new Condition();
                    brandCondon.setText(brandName);
                    brandCondon.setType(1);
                    conditionList.add(brandCondon);
                    Condition modelCondon = new Condition();
                    modelCondon.setText("");
                    modelCondon.setType(2);
                    modelCondon.setNoModel(true);
                    conditionList.add(modelCondon);
                }
            } else {
                // No brand: brand, model and vehicle tags are all removed.
                selectVehicleLayout.setVisibility(View.GONE);
                List<Condition> conditions = new ArrayList<>();
                for (Condition condition : conditionList) {
                    if (condition.getType() == 1) {
                        conditions.add(condition);
                    } else if (condition.getType() == 2) {
                        conditions.add(condition);
                    } else if (condition.getType() == 3) {
                        conditions.add(condition);
                    }
                }
                conditionList.removeAll(conditions);
            }
            // Vehicles are cleared in every branch, matching the removal of vehicle tags above.
            clearList(vehicles);
            refreshFirstPage();
            showLoadingPage(1);
            getFindCatData();
            tagContainerLayout.setTags(conditionList);
        } else if (requestCode == 102) {
            // Vehicle result. A non-empty name is appended to vehicles with a type-3 tag, and the
            // prompt is hidden. An empty name clears vehicles, removes every vehicle tag and shows
            // the prompt again.
            String vehicleName = data.getStringExtra("vehicleName");
            if (!TextUtils.isEmpty(vehicleName)) {
                if (vehicles != null) {
                    vehicles.add(vehicleName);
                } else {
                    vehicles = new ArrayList<>();
                    vehicles.add(vehicleName);
                }
                selectVehicleLayout.setVisibility(View.GONE);
                Condition vehicleNameCondition = new Condition();
                vehicleNameCondition.setText(vehicleName);
                vehicleNameCondition.setType(3);
                conditionList.add(vehicleNameCondition);
            } else {
                clearList(vehicles);
                selectVehicleLayout.setVisibility(View.VISIBLE);
                List<Condition> modelList = new ArrayList<>();
                for (Condition condition : conditionList) {
                    if (condition.getType() == 3) {
                        modelList.add(condition);
                    }
                }
                conditionList.removeAll(modelList);
            }
            refreshFirstPage();
            showLoadingPage(1);
            getFindCatData();
            tagContainerLayout.setTags(conditionList);
        } else if (requestCode == 103) {
            // Senior filter result: every filter field is replaced by the returned value, and the
            // lists become the returned ArrayLists, or null when an extra is missing.
            brandName = data.getStringExtra("brandName");
            modelName = data.getStringExtra("modelName");
            min = data.getStringExtra("min");
            max = data.getStringExtra("max");
            priceStr = data.getStringExtra("priceStr");
            minDisplacement = data.getStringExtra("minDisplacement");
            maxDisplacement = data.getStringExtra("maxDisplacement");
            displacement = data.getStringExtra("displacement");
            areaStr = data.getStringExtra("areaStr");
            areaType = data.getIntExtra("areaType", 0);
            lightStr = data.getStringExtra("lightStr");
            shopType = data.getStringExtra("shopType");
            shopTypeStr = data.getStringExtra("shopTypeStr");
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
            // light is compared before being overwritten, so isLightChange records whether the
            // chip set must be rebuilt on the next price tap.
            int lights = data.getIntExtra("light", 0);
            if (light == lights) {
                isLightChange = false;
            } else {
                isLightChange = true;
            }
            light = lights;
            dealwithAllParams();
        }
    }

    /**
     * Rebuilds conditionList from the filter fields after a bulk change, then reloads page 1.
     * Brand, model and vehicle tags are handled first, then the price tag, then updateConditionStr
     * handles the rest. Existing tags are updated in place where possible, so their positions in
     * the row stay the same.
     */
    public void dealwithAllParams() {
        if (!TextUtils.isEmpty(modelName)) {
            List<Condition> conditionVehicles = new ArrayList<>();
            boolean isBrand = false;
            boolean isModel = false;
            boolean isVehicle = false;
            for (Condition condition : conditionList) {
                if (condition.getType() == 1) {
                    condition.setText(brandName);
                    isBrand = true;
                } else if (condition.getType() == 2) {
                    condition.setText(modelName);
                    condition.setNoModel(false);
                    isModel = true;
                } else if (condition.getType() == 3) {
                    // Only the first vehicle is shown: with vehicles [v1, v2], the single vehicle
                    // tag reads v1. A vehicle tag left with no vehicles is removed.
                    if (vehicles != null && vehicles.size() > 0) {
                        condition.setText(vehicles.get(0));
                    } else {
                        conditionVehicles.add(condition);
                    }
                    isVehicle = true;
                }
            }
            conditionList.removeAll(conditionVehicles);
            if (!isBrand) {
                Condition brandCondon = new Condition();
                brandCondon.setText(brandName);
                brandCondon.setType(1);
                conditionList.add(brandCondon);
            }
            if (!isModel) {
                Condition modelCondon = new Condition();
                modelCondon.setText(modelName);
                modelCondon.setType(2);
                conditionList.add(modelCondon);
            }
            if (!isVehicle) {
                if (vehicles != null && vehicles.size() > 0) {
                    Condition vehicleCondon = new Condition();
                    vehicleCondon.setText(vehicles.get(0));
                    vehicleCondon.setType(3);
                    conditionList.add(vehicleCondon);
                }
            }

            // The vehicle prompt shows only when a model is set and no vehicle is chosen.
            if (vehicles != null && vehicles.size() > 0) {
                selectVehicleLayout.setVisibility(View.GONE);
            } else {
                selectVehicleLayout.setVisibility(View.VISIBLE);
            }
        } else if (!TextUtils.isEmpty(brandName)) {
            // Brand only: the model tag turns into a noModel placeholder, and a missing brand tag
            // is added along with its placeholder.
            selectVehicleLayout.setVisibility(View.GONE);
            boolean isBrand = false;
            for (Condition condition : conditionList) {
                if (condition.getType() == 1) {
                    condition.setText(brandName);
                    isBrand = true;
                } else if (condition.getType() == 2) {
                    condition.setText("");
                    condition.setNoModel(true);
                }
            }
            if (!isBrand) {
                Condition brandCondon = new Condition();
                brandCondon.setText(brandName);
                brandCondon.setType(1);
                conditionList.add(brandCondon);
                Condition modelCondon = new Condition();
                modelCondon.setText("");
                modelCondon.setType(2);
                modelCondon.setNoModel(true);
                conditionList.add(modelCondon);
            }
        } else {
            selectVehicleLayout.setVisibility(View.GONE);
            List<Condition> conditions = new ArrayList<>();
            for (Condition condition : conditionList) {
                if (condition.getType() == 1) {
                    conditions.add(condition);
                } else if (condition.getType() == 2) {
                    conditions.add(condition);
                } else if (condition.getType() == 3) {
                    conditions.add(condition);
                }
            }
            conditionList.removeAll(conditions);
        }

        // A non-empty priceStr becomes the text of the price tag and selects the chip with the
        // same label. A slider label such as "30-120万" matches no chip, so no chip is selected.
        if (!TextUtils.isEmpty(priceStr)) {
            boolean isPrice = false;
            for (Condition condition : conditionList) {
                if (condition.getType() == 4) {
                    condition.setText(priceStr);
                    isPrice = true;
                }
            }
            if (!isPrice) {
                Condition priceCondition = new Condition();
                priceCondition.setType(4);
                priceCondition.setText(priceStr);
                conditionList.add(priceCondition);
            }
            if (carPriceList != null && carPriceList.size() > 0) {
                for (int i = 0; i < carPriceList.size(); i++) {
                    if (priceStr.equals(carPriceList.get(i).getText())) {
                        carPriceList.get(i).setSelected(true);
                    } else {
                        carPriceList.get(i).setSelected(false);
                    }
                }
                carPriceAdapter.notifyDataSetChanged();
            }
        } else {
            // Empty priceStr: the label returns to no limit, the chips are deselected and every
            // price tag is removed. min and max are left as they are.
            tvPrice.setText("价格不限");
            if (carPriceList != null && carPriceList.size() > 0) {
                for (int i = 0; i < carPriceList.size(); i++) {
                    carPriceList.get(i).setSelected(false);
                }
                carPriceAdapter.notifyDataSetChanged();
            }
            List<Condition> priceList = new ArrayList<>();
            for (Condition condition : conditionList) {
                if (condition.getType() == 4) {
                    priceList.add(condition);
                }
            }
            conditionList.removeAll(priceList);
        }

        // Tags for the remaining filters are rebuilt before the reload, and the new tag list is
        // handed to the row last.
        updateConditionStr();
        refreshFirstPage();
        showLoadingPage(1);
        refreshFirstPage();
        getFindCatData();
        tagContainerLayout.setTags(conditionList);
    }

    /**
     * Upserts a single-valued tag: every tag of the given type gets the text, and one is added if
     * none exists.
     */
    public void updateConditionStr(int type, String text) {
        boolean isEnd = false;
        for (Condition condition : conditionList) {
            if (condition.getType() == type) {
                isEnd = true;
                condition.setText(text);
            }
        }
        if (!isEnd) {
            Condition condition = new Condition();
            condition.setType(type);
            condition.setText(text);
            conditionList.add(condition);
        }
    }

    /**
     * Rebuilds tags for the remaining filters. Types -1 and 5 are removed first and re-added from
     * the lists, so they always match the lists exactly. Area (9), light (20), displacement (11)
     * and shop type (21) are upserted when their text is non-empty and removed otherwise. New tags
     * are appended in call order.
     */
    public void updateConditionStr() {
        List<Condition> conditions = new ArrayList<>();
        for (Condition condition : conditionList) {
            if (condition.getType() == -1) {
                conditions.add(condition);
            } else if (condition.getType() == 5) {
                conditions.add(condition);
            }
        }
        conditionList.removeAll(conditions);
        addConditionList(carTypes, 5);
        addConditionList(configs, -1);
        addConditionList(colors, -1);

        if (!TextUtils.isEmpty(areaStr)) {
            updateConditionStr(9, areaStr);
        } else {
            List<Condition> areaList = new ArrayList<>();
            for (Condition condition : conditionList) {
                if (condition.getType() == 9) {
                    areaList.add(condition);
                }
            }
            conditionList.removeAll(areaList);
        }

        if (!TextUtils.isEmpty(lightStr)) {
            updateConditionStr(20, lightStr);
        } else {
            List<Condition> lightList = new ArrayList<>();
            for (Condition condition : conditionList) {
                if (condition.getType() == 20) {
                    lightList.add(condition);
                }
            }
            conditionList.removeAll(lightList);
        }

        addConditionList(transmissionType, -1);
        addConditionList(emissionStandard, -1);
        addConditionList(fuelType, -1);
        addConditionList(airIntakeForm, -1);
        addConditionList(drivingMode, -1);

        if (!TextUtils.isEmpty(displacement)) {
            updateConditionStr(11, displacement);
        } else {
            List<Condition> displacementList = new ArrayList<>();
            for (Condition condition : conditionList) {
                if (condition.getType() == 11) {
                    displacementList.add(condition);
                }
            }
            conditionList.removeAll(displacementList);
        }

        if (!TextUtils.isEmpty(shopTypeStr)) {
            updateConditionStr(21, shopTypeStr);
        } else {
            List<Condition> shopTypeList = new ArrayList<>();
            for (Condition condition : conditionList) {
                if (condition.getType() == 21) {
                    shopTypeList.add(condition);
                }
            }
            conditionList.removeAll(shopTypeList);
        }
        addConditionList(seatNum, -1);
        addConditionList(cylinderNum, -1);
    }

    /**
     * Adds one tag per string in order, duplicates included. A null or empty list adds nothing.
     */
    public void addConditionList(List<String> list, int type) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Condition condition = new Condition();
                condition.setText(list.get(i));
                condition.setType(type);
                conditionList.add(condition);
            }
        }
    }

    /**
     * 首页车点击事件
     *
     * @param type 1-跳转详情 其他-点赞
     */
    @Override
    public void onItemClick(int position, String productId, int type, View view) {
        // Type 1 opens the detail screen with request code 1001. Any other type toggles the
        // favorite after rereading the login token, which updateLike sends.
        if (type == 1) {
            Intent intent = new Intent(getContext(), NewVersionCarDetailActivity.class);
            intent.putExtra("carId", productId);
            startActivityForResult(intent, 1001);
        } else {
            token = SharePreferenceUtils.getFromGlobaSP(getActivity(), "loginToken");
            updateLike(position, productId, view);
        }
    }

    @Override
    public void onContactShoppingClick(final String carId, final String contactPhone) {
        // Login is required: an empty token starts one-key login. Otherwise a non-empty phone
        // number is counted through savePhoneClickNun and shown in the call dialog.
        token = SharePreferenceUtils.getFromGlobaSP(getActivity(), "loginToken");
        if (token.isEmpty()) {
            OneKeyLoginUtils.oneKeyLogin(getActivity(), false, 0);
        } else {
            if (!TextUtils.isEmpty(contactPhone)) {
                savePhoneClickNun(carId);
                CommonUtils.showNormalDialog(getContext(), contactPhone);
            }
        }
    }

    /**
     * 拨打电话 存次数
     *
     * @param carId
     */
    private void savePhoneClickNun(String carId) {
        // Builds its own Retrofit client with an RxJava2 call adapter and a Gson converter. It
        // then reports the call with the stored auth token, cid, user id, device IMEI, login
        // token, car id and 1. The subscription runs on an IO thread, and the reply is only
        // printed.
        String token = SharePreferenceUtils.getFromGlobalSp(getContext(), "loginToken", "");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        WARetrofitService service = retrofit.create(WARetrofitService.class);
        Observable<BaseBean> observable = service.savePhoneCountNum(SharePreferenceUtils.getFromGlobalSp(getContext(), "authToken", ""), SharePreferenceUtils.getFromGlobalSp(getContext(), "cid", ""),
                SharePreferenceUtils.getFromGlobalSp(getContext(), "userid", ""), EquipmentUtil.getIMEI(), token, carId, 1);
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        System.out.println();
                    }

                    @Override
                    public void onNext(BaseBean entity) {
                        System.out.println("统计：" + entity.getMsg());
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

    /*
     * 点击对比
     * */
    @Override
    public void addCompareClick(int position, String productId, View view) {
        // Adds the tapped search result (list type 1) to the comparison list, posts a sticky
        // RefreshCheckListBean and opens the comparison screen. The screen opens even when
        // addCompare returned early for a duplicate or a full list.
        addCompare(position, productId, view, 1);
        EventBus.getDefault().postSticky(new RefreshCheckListBean());
        Intent intent1 = new Intent(getContext(), CompareListActivity.class);
        startActivity(intent1);
    }

    @Override
    public void onContactServiceClick(int position, String carId) {
        // The leave-message screen opens only when userStatus is 0. It carries a MyProductEntity
        // copied from the tapped result, and position must index productList.
        if (PreferencesUtils.getInt(getContext(), "userStatus") == 0) {
            Intent intent = new Intent(getContext(), LeaveMessageActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("productId", carId);
            intent.putExtra("shopId", productList.get(position).getShopId());
            MyLog.e("shopId", "-----------" + productList.get(position).getShopId());
            MyProductEntity productEntity = new MyProductEntity();
            productEntity.setProductImg(productList.get(position).getMianImg());
            productEntity.setProductName(productList.get(position).getTitle() + productList.get(position).getVehicleName());
            productEntity.setProductOutColor(productList.get(position).getOutcolor());
            productEntity.setProductOutColor1(productList.get(position).getOutcolor1());
            productEntity.setProductOutColor2(productList.get(position).getOutcolor2());
            productEntity.setProductOutColor3(productList.get(position).getOutcolor3());
            productEntity.setProductInColor(productList.get(position).getIncolor());
            productEntity.setProductInColor1(productList.get(position).getIncolor1());
            productEntity.setProductInColor2(productList.get(position).getIncolor2());
            productEntity.setProductInColor3(productList.get(position).getIncolor3());
            productEntity.setProductPrice(productList.get(position).getPriceVo());
            productEntity.setShopImg(productList.get(position).getShopImg());
            productEntity.setShopName(productList.get(position).getShopName());
            productEntity.setShopAddress(productList.get(position).getShopAddress());
            productEntity.setShopBeginName(productList.get(position).getShopBeginName());
            productEntity.setShopEndName(productList.get(position).getShopEndName());
            productEntity.setIsConfig(productList.get(position).getIsConfig());
            productEntity.setSpreadPrice(productList.get(position).getSpreadPrice());
            intent.putExtra("productBean", productEntity);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onItemValueText(String carId) {

        // Opens the detail screen only for a logged-in user, and otherwise starts one-key login.
        token = SharePreferenceUtils.getFromGlobalSp(getActivity(), "loginToken", "");
        if (!TextUtils.isEmpty(token)) {
            Intent intent = new Intent(getContext(), NewVersionCarDetailActivity.class);
            intent.putExtra("carId", carId);
            getContext().startActivity(intent);
        } else {
            OneKeyLoginUtils.oneKeyLogin(getActivity(), false, 0);
        }

    }

    /**
     * 获取车成功
     *
     * @param findCarEntity 车实体
     */
    @Override
    public void findCarSuccess(FindCarEntity findCarEntity) {
        // Applies a car response. The loading page is removed first, and a non-zero code clears
        // both lists and shows the error page. On code 0, a refresh replaces the lists according
        // to resultType, while a load-more appends. Both adapters are then notified and both
        // spinners closed.
        removeLoadingPage();
        if (findCarEntity.getCode() == 0) {
            if (findCarEntity != null) {
                if (networtErrorLayout != null) {
                    networtErrorLayout.setVisibility(View.GONE);
                }
                if (backTopLayout != null) {
                    backTopLayout.setVisibility(View.GONE);
                }
                if (findCarEntity.getData() != null) {
                    data = findCarEntity.getData();
                    // The found count shows "0" when the server sends none.
                    selectedCarNumTv.setText(data.getNumFound() != null ? data.getNumFound() : "0");
                    // Refresh: scrolls to the top and turns load-more back on, since an earlier
                    // empty page may have turned it off.
                    if (isRefresh) {
                        scrollView.scrollTo(0, 0);
                        refreshLayout.setEnableLoadMore(true);
                        // resultType 0: the no-car layout and the dealer row are hidden, and the
                        // products go to productList.
                        if (data.getResultType() == 0) {
                            searchNoCarLayout.setVisibility(View.GONE);
                            llV.setVisibility(View.GONE);
                            brandDealerLayout.setVisibility(View.GONE);
                            brandDealerRv.setVisibility(View.GONE);
                            List<FindCarEntity.DataBean.ProductListBean> list = data.getProductList();

                            // An empty page hides the content and the recommendation list.
                            if (list == null || list.size() == 0) {
                                recommendCarsRv.setVisibility(View.GONE);
                                llContent.setVisibility(View.GONE);
                            } else {
                                tvFindNum.setVisibility(View.GONE);
                                tvFindNum.setText("为你找到 " + data.getNumFound() + "台车");
                                AnimationUtil.with().topMoveToViewLocation(tvFindNum, 700);
                                llContent.setVisibility(View.VISIBLE);
                                recommendCarsRv.setVisibility(View.VISIBLE);
                                // Items whose id is among the favorite ids saved in preferences
                                // are marked 1. Other items keep the value the response gave.
                                String favoriteSp = SharePreferenceUtils.getFromGlobalSp(getContext(), "favoriteCarList", "");
                                FavoriteCarListBean favoriteCarListBean = new Gson().fromJson(favoriteSp, FavoriteCarListBean.class);
                                if (list != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        if (favoriteCarListBean != null && favoriteCarListBean.getData() != null && favoriteCarListBean.getData().size() > 0) {
                                            for (int j = 0; j < favoriteCarListBean.getData().size(); j++) {
                                                if (favoriteCarListBean.getData().get(j).equals(list.get(i).getId())) {
                                                    list.get(i).setIsHaveCollection(1);
                                                }
                                            }
                                        }
                                        if (sort == 0) {
                                            list.get(i).setCurrentTime(System.currentTimeMillis());
                                        }
                                    }
                                    // A page of 10 or more items, the page size, hides the bottom
                                    // dream button. A page of 7, for example, shows it.
                                    if (list.size() >= 10) {
                                        rlDreamBtnBottom.setVisibility(View.GONE);
                                    } else {
                                        rlDreamBtnBottom.setVisibility(View.VISIBLE);
                                    }
                                    // Both lists are cleared and productList is refilled in place,
                                    // keeping the adapters' list references valid.
                                    productList.clear();
                                    recommendCarList.clear();
                                    productList.addAll(list);
                                }
                            }
                        } else if (data.getResultType() == 1) {
                            // resultType 1: the no-car layout and the dealer row are shown, the
                            // response's products become recommendations and productList is
                            // emptied.
                            tvFindNum.setVisibility(View.GONE);
                            tvFindNum.setText("为你找到 0台车");
                            AnimationUtil.with().topMoveToViewLocation(tvFindNum, 700);
                            searchNoCarLayout.setVisibility(View.VISIBLE);
                            llV.setVisibility(View.VISIBLE);
                            List<FindCarEntity.DataBean.ProductListBean> list = data.getProductList();
                            // The dealer list is refilled in place from the response's list,
                            // which can be null. A new adapter is built around whatever it holds.
                            shopListResult.clear();
                            if (data.getShopList() != null) {
                                shopListResult.addAll(data.getShopList());
                            }
                            if (shopListResult != null && shopListResult.size() > 0) {
                                brandDealerLayout.setVisibility(View.VISIBLE);
                                brandDealerRv.setVisibility(View.VISIBLE);
                            }

                            // A new RecommendBrandAdapter is built on each such response. Tapping
                            // a dealer opens its shop page only after login.
                            mRecommendBrandAdapter = new RecommendBrandAdapter(shopListResult, getContext());
                            brandDealerRv.setAdapter(mRecommendBrandAdapter);
                            mRecommendBrandAdapter.notifyDataSetChanged();
                            mRecommendBrandAdapter.setOnItemClickLisenter(new RecommendBrandAdapter.onItemClickLisenter() {
                                @Override
                                public void onItemClickLisenter(int position, String shopId) {
                                    token = SharePreferenceUtils.getFromGlobalSp(getActivity(), "loginToken", "");
                                    if (!TextUtils.isEmpty(token)) {
                                        Intent intent = new Intent(getContext(), ShopInfoActivity.class);
                                        intent.putExtra("shopId", shopId);
                                        startActivity(intent);
                                    } else {
                                        OneKeyLoginUtils.oneKeyLogin(getActivity(), false, 0);
                                    }
                                }
                            });
                            if (list != null) {
                                recommendCarList.clear();
                                productList.clear();
                                recommendCarList.addAll(list);
                            }
                        }
                    } else {
                        // Load-more: an empty page turns load-more off and, under resultType 0,
                        // shows the dream button.
                        if (data.getProductList() == null || data.getProductList().size() == 0) {
                            refreshLayout.setEnableLoadMore(false);
                            if (data.getResultType() == 0) {
                                rlDreamBtnBottom.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Items append to productList while it has entries. Otherwise they
                            // append to recommendCarList and load-more turns off, so the
                            // recommendation list grows by at most one page before the next
                            // refresh.
                            if (productList != null && productList.size() > 0) {
                                productList.addAll(data.getProductList());
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                                recommendCarList.addAll(data.getProductList());
                            }
                            rlDreamBtnBottom.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            // Non-zero code: both lists are cleared and redrawn, the spinners closed and the error
            // page shown. The early return skips the final notify.
            productList.clear();
            recommendCarList.clear();
            mRecommendCarAdapter.notifyDataSetChanged();
            mFindCarAdapter.notifyDataSetChanged();
            removeLoadingPage();
            llContent.setVisibility(View.GONE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            networtErrorLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Redraws both lists and closes both spinners after any code-0 response.
        mFindCarAdapter.notifyDataSetChanged();
        mRecommendCarAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 获取车失败
     *
     * @param message 消息
     */
    @Override
    public void findCarFail(String message) {
        // The error page is shown over whatever results are already displayed. Its reload asks
        // again for the page that failed, so load-more stays off until a page arrives.
        removeLoadingPage();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(false);
        networtErrorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * This callback and the ones below for vehicle lists, series, series colors, brands and
     * generalize data are left empty on this screen, so those results are dropped.
     */
    @Override
    public void getConditionParametersSuccess(CarConditionParamEntity carConditionParamEntity) {

    }

    @Override
    public void getVehicleListSuccess(VehicleListEntity vehicleListEntity) {

    }

    @Override
    public void seekSeriesModelSuccess(SeekSeriesModel seekSeriesModel) {

    }

    @Override
    public void seekSeriesModelTypeColorSuccess(SeekSeriesModelTypeColor seekSeriesModelTypeColor) {

    }

    /**
     * 获取选择的全部车数量 成功
     *
     * @param entity 车数量
     */
    @Override
    public void getSelectedConditionCarNumsSuccess(CarNumEntity entity) {
        // Shows the count on the OK button; a count of 35, for example, gives "查看35辆车". A non-zero
        // code shows the server message instead.
        if (entity.getCode() == 0) {
            if (entity.getData() != null) {
                find_car_price_ok.setText("查看" + entity.getData().getNumFound() + "辆车");
            }
        } else {
            ToastUtils.show(entity.getMsg());
        }
    }

    @Override
    public void brandSuccess(GetBrand entity) {

    }

    @Override
    public void generalizeSuccess(Generalize entity) {

    }

    /**
     * Left empty. The presenter is kept in findCarPresenter, which is set in onCreateView.
     */
    @Override
    public void setPresenter(FindCarContract.IFindCarPresenter presenter) {

    }

    /**
     * cell推荐车款
     *
     * @param position  位置
     * @param productId 产品id
     */
    @Override
    public void onItemClickRecommend(int position, String productId) {
        // Opens the detail screen for a recommended car without a login check, unlike
        // onItemVagueText.
        Intent intent = new Intent(getContext(), NewVersionCarDetailActivity.class);
        intent.putExtra("carId", productId);
        getContext().startActivity(intent);
    }

    /**
     * 对比点击
     *
     * @param position  位置
     * @param productId 产品id
     */
    @Override
    public void addCompareClickRecommend(int position, String productId, View view) {
        // Same as addCompareClick, but takes the car from recommendCarList (list type 2).
        addCompare(position, productId, view, 2);
        EventBus.getDefault().postSticky(new RefreshCheckListBean());
        Intent intent1 = new Intent(getContext(), CompareListActivity.class);
        startActivity(intent1);
    }

    /**
     * 联系客服
     *
     * @param position  位置
     * @param productId 产品id
     */
    @Override
    public void onContactServiceClickRecommend(int position, String productId) {
        // Same copy as onContactServiceClick but from recommendCarList; the shop begin and end
        // names are not set here.
        if (PreferencesUtils.getInt(getContext(), "userStatus") == 0) {
            Intent intent = new Intent(getContext(), LeaveMessageActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("productId", productId);
            intent.putExtra("shopId", recommendCarList.get(position).getShopId());
            MyLog.e("shopId", "-----------" + recommendCarList.get(position).getShopId());
            MyProductEntity productEntity = new MyProductEntity();
            productEntity.setProductImg(recommendCarList.get(position).getMianImg());
            productEntity.setProductName(recommendCarList.get(position).getTitle() + recommendCarList.get(position).getVehicleName());
            productEntity.setProductOutColor(recommendCarList.get(position).getOutcolor());
            productEntity.setProductOutColor1(recommendCarList.get(position).getOutcolor1());
            productEntity.setProductOutColor2(recommendCarList.get(position).getOutcolor2());
            productEntity.setProductOutColor3(recommendCarList.get(position).getOutcolor3());
            productEntity.setProductInColor(recommendCarList.get(position).getIncolor());
            productEntity.setProductInColor1(recommendCarList.get(position).getIncolor1());
            productEntity.setProductInColor2(recommendCarList.get(position).getIncolor2());
            productEntity.setProductInColor3(recommendCarList.get(position).getIncolor3());
            productEntity.setProductPrice(recommendCarList.get(position).getPriceVo());
            productEntity.setShopImg(recommendCarList.get(position).getShopImg());
            productEntity.setShopName(recommendCarList.get(position).getShopName());
            productEntity.setShopAddress(recommendCarList.get(position).getShopAddress());
            productEntity.setIsConfig(recommendCarList.get(position).getIsConfig());
            productEntity.setSpreadPrice(recommendCarList.get(position).getSpreadPrice());
            intent.putExtra("productBean", productEntity);
            getContext().startActivity(intent);
        }
    }

    /**
     * 推荐车款卡片
     *
     * @param productId 产品id
     */
    @Override
    public void onItemVagueText(String productId) {
        // Opens the detail screen from a recommended car card, but only after login.
        token = SharePreferenceUtils.getFromGlobalSp(getActivity(), "loginToken", "");
        if (!TextUtils.isEmpty(token)) {
            Intent intent = new Intent(getContext(), NewVersionCarDetailActivity.class);
            intent.putExtra("carId", productId);
            getContext().startActivity(intent);
        } else {
            OneKeyLoginUtils.oneKeyLogin(getActivity(), false, 0);
        }
    }

    /**
     * 对比
     *
     * @param position  位置
     * @param productId 产品id
     * @param listType  列表类型 1-搜索列表 2-推荐车列表
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void addCompare(int position, String productId, View view, int listType) {
        // Adds a car to the comparison list saved under "compareCarList" in global preferences.
        // With a saved list, it refuses a car already present and caps the list at six: with five
        // saved, the car becomes the sixth; with six saved, a toast shows and nothing changes.
        // With nothing saved, a new list holding only this car is written.
        List<String> carIds = new ArrayList<>();
        String compareSp = SharePreferenceUtils.getFromGlobalSp(getContext(), "compareCarList", "");
        if (!TextUtils.isEmpty(compareSp)) {
            CompareCarListBean compareCarListBean = new Gson().fromJson(compareSp, CompareCarListBean.class);
            List<CompareCarListBean.DataBean> dataBeans;
            // A saved bean without data is treated as an empty list.
            if (compareCarListBean.getData() == null) {
                dataBeans = new ArrayList<>();
            } else {
                dataBeans = compareCarListBean.getData();
            }
            for (int i = 0; i < dataBeans.size(); i++) {
                carIds.add(dataBeans.get(i).getId());
            }
            if (carIds.contains(productId)) {
                ToastUtils.show("该车已在比对列表");
                return;
            }
            if (dataBeans.size() >= 6) {
                ToastUtils.show("最多添加6辆车");
                return;
            }

            CompareCarListBean.DataBean dataBean = new CompareCarListBean.DataBean();
            dataBean.setId(productId);
            // listType picks the source list: 1 means productList, anything else recommendCarList.
            // position must index that list.
            if (listType == 1) {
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
            } else {
                dataBean.setName(recommendCarList.get(position).getTitle() + recommendCarList.get(position).getVehicleName());
                dataBean.setPrice(String.valueOf(recommendCarList.get(position).getPriceVo()));
                dataBean.setUrl(recommendCarList.get(position).getMianImg());
                dataBean.setIncolor(recommendCarList.get(position).getIncolor());
                dataBean.setIncolor1(recommendCarList.get(position).getIncolor1());
                dataBean.setIncolor2(recommendCarList.get(position).getIncolor2());
                dataBean.setIncolor3(recommendCarList.get(position).getIncolor3());
                dataBean.setOutcolor(recommendCarList.get(position).getOutcolor());
                dataBean.setOutcolor1(recommendCarList.get(position).getOutcolor1());
                dataBean.setOutcolor2(recommendCarList.get(position).getOutcolor2());
                dataBean.setOutcolor3(recommendCarList.get(position).getOutcolor3());
                dataBean.setIsConfig(recommendCarList.get(position).getIsConfig());
            }
            // New entries start checked.
            dataBean.setChecked(true);
            dataBeans.add(dataBean);
            compareCarListBean.setData(dataBeans);
            // The bean is stored as its toString text, which this method parses with Gson on the
            // next call.
            SharePreferenceUtils.saveToGlobalSp(getContext(), "compareCarList", compareCarListBean.toString());
        } else {
            CompareCarListBean compareCarListBean = new CompareCarListBean();
            List<CompareCarListBean.DataBean> dataBeans = new ArrayList<>();
            CompareCarListBean.DataBean dataBean = new CompareCarListBean.DataBean();
            dataBean.setId(productId);
            if (listType == 1) {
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
            } else {
                dataBean.setName(recommendCarList.get(position).getTitle() + recommendCarList.get(position).getVehicleName());
                dataBean.setPrice(String.valueOf(recommendCarList.get(position).getPriceVo()));
                dataBean.setUrl(recommendCarList.get(position).getMianImg());
                dataBean.setIncolor(recommendCarList.get(position).getIncolor());
                dataBean.setIncolor1(recommendCarList.get(position).getIncolor1());
                dataBean.setIncolor2(recommendCarList.get(position).getIncolor2());
                dataBean.setIncolor3(recommendCarList.get(position).getIncolor3());
                dataBean.setOutcolor(recommendCarList.get(position).getOutcolor());
                dataBean.setOutcolor1(recommendCarList.get(position).getOutcolor1());
                dataBean.setOutcolor2(recommendCarList.get(position).getOutcolor2());
                dataBean.setOutcolor3(recommendCarList.get(position).getOutcolor3());
                dataBean.setIsConfig(recommendCarList.get(position).getIsConfig());
            }
            dataBean.setChecked(true);
            dataBeans.add(dataBean);
            compareCarListBean.setData(dataBeans);
            SharePreferenceUtils.saveToGlobalSp(getContext(), "compareCarList", compareCarListBean.toString());
        }
    }

    /**
     * 收藏动画
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void startAnim(View view) {
        // Plays the favorite animation: a new favorite icon starts at the tapped view's window
        // position and moves to MainActivity.redDot.
        int[] start_location = new int[2];
        view.getLocationInWindow(start_location);//获取点击view的坐标
        ImageView buyImg = new ImageView(getContext());
        buyImg.setImageResource(R.mipmap.new_car_fragment_collection_selected_icon);
        setAnim(buyImg, start_location, view);
    }

    // 计算起点到红点的位移并播放动画
    private void setAnim(final View v, int[] start_location, final View targetView) {
        // Each call adds a fresh overlay to the window's decor view and puts the icon in it.
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);//把动画图标添加到动画层
        final View view = addViewToAnimLayout(anim_mask_layout, v, start_location);

        int[] end_location = new int[2];//这是用来存储动画结束位置的X、Y坐标
        // The target is the static MainActivity.redDot, which must already be laid out for its
        // window position and width to be meaningful.
        MainActivity.redDot.getLocationInWindow(end_location);//红点的坐标

        //计算位移
        int width = MainActivity.redDot.getWidth();
        // Offsets from the start to the target. With the icon at (100, 800) and the dot at (900,
        // 1700) with width 40, the X move ends at 760 and the Y move at 900.
        int endX = end_location[0] - start_location[0];// 动画位移的X坐标
        int endY = end_location[1] - start_location[1];// 动画位移的y坐标

        //横向移动
        TranslateAnimation translateAnimationX = new TranslateAnimation(
                0, endX - width,
                0, 0);
        // X moves at constant speed while Y accelerates, which bends the icon's path into a curve.
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);//动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        //纵向移动
        TranslateAnimation translateAnimationY = new TranslateAnimation(
                0, 0,
                0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);

        ScaleAnimation animation = new ScaleAnimation(1, 1, 1, 1);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setRepeatCount(0);
        animation.setFillAfter(true);

        //旋转
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The icon spins through 360 degrees around its own center during the move.
        rotateAnimation.setInterpolator(new AccelerateInterpolator());
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setFillAfter(true);


        // Passing false gives each animation its own interpolator instead of a shared one. All
        // three run together for 1500 ms.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(rotateAnimation);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);

        set.setDuration(1500);//动画的执行时间

        // The icon is made visible when the set starts and removed from view when it ends.
        view.startAnimation(set);
        //动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                // 移动开始时，将自定义的View设置为VISIBLE
                v.setVisibility(View.VISIBLE);
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                // 移动结束后，将其setVisibility为GONE
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // The overlay is a transparent, full-size LinearLayout added to the activity's decor view,
        // so getContext must be an Activity.
        ViewGroup rootView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * 将view添加到动画层
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view,
                                     int[] location) {
        // Places the icon with margins relative to the overlay: the left margin is the start X
        // plus the icon's width, and the top margin is the start Y.
        int x = location[0] + view.getWidth();
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        lp.leftMargin = x;// 设置位置坐标
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    public void onPriceCheckClick(int position, String text) {
        // Handles a chip tap. Tapping the selected chip deselects it and returns to no limit.
        // Tapping another chip selects only that one and sets min and max through initPrice.
        // isConfirmPrice is cleared so closing without OK rolls back, and the count on OK is
        // refreshed.
        if (carPriceList != null && carPriceList.size() > 0) {
            isConfirmPrice = false;
            if (carPriceList.get(position).isSelected()) {
                min = "0";
                max = "9999";
                if (light == 2) {
                    luxuryRangeSeekBar.setRange(0, 200);
                } else {
                    rangeSeekBar.setRange(0, 200);
                }
                carPriceList.get(position).setSelected(false);
                tvPrice.setText("价格不限");
            } else {
                tvPrice.setText(text);
                for (int i = 0; i < carPriceList.size(); i++) {
                    if (i == position) {
                        carPriceList.get(position).setSelected(true);
                    } else {
                        carPriceList.get(i).setSelected(false);
                    }
                }
                initPrice(text);
            }
            carPriceAdapter.notifyDataSetChanged();
            getCarNums();
        }
    }

    /**
     * Maps a chip label to min and max, and an unknown label leaves both unchanged. For example,
     * "80-100万" gives "80" and "100", and "200万以上" gives "200" and "9999".
     */
    public void initPrice(String text) {
        if (text.equals("价格不限")) {
            min = "0";
            max = "9999";
        } else if (text.equals("20万以下")) {
            min = "0";
            max = "20";
        } else if (text.equals("20-40万")) {
            min = "20";
            max = "40";
        } else if (text.equals("40-60万")) {
            min = "40";
            max = "60";
        } else if (text.equals("60-80万")) {
            min = "60";
            max = "80";
        } else if (text.equals("80-100万")) {
            min = "80";
            max = "100";
        } else if (text.equals("100-200万")) {
            min = "100";
            max = "200";
        } else if (text.equals("200万以上")) {
            min = "200";
            max = "9999";
        } else if (text.equals("150-200万")) {
            min = "150";
            max = "200";
        } else if (text.equals("200-250万")) {
            min = "200";
            max = "250";
        } else if (text.equals("250-300万")) {
            min = "250";
            max = "300";
        } else if (text.equals("300-350万")) {
            min = "300";
            max = "350";
        } else if (text.equals("350-400万")) {
            min = "350";
            max = "400";
        } else if (text.equals("400-500万")) {
            min = "400";
            max = "500";
        } else if (text.equals("500万以上")) {
            min = "500";
            max = "9999";
        }
    }

    @Override
    public void onItemDeleteClick(int position) {
        // Removes the tapped tag and the filter behind it, then hands the tags to the row and
        // reloads page 1. The tag at position is read before any removal.
        if (conditionList.get(position).getType() == 1) {
            // Brand tag: brand, model and vehicles are cleared, and all tags of types 1, 2 and 3
            // are removed.
            brandName = "";
            modelName = "";
            clearList(vehicles);
            selectVehicleLayout.setVisibility(View.GONE);
            List<Condition> conditions = new ArrayList<>();
            for (Condition condition : conditionList) {
                if (condition.getType() == 1) {
                    conditions.add(condition);
                } else if (condition.getType() == 2) {
                    conditions.add(condition);
                } else if (condition.getType() == 3) {
                    conditions.add(condition);
                }
            }
            conditionList.removeAll(conditions);
        } else if (conditionList.get(position).getType() == 2) {
            // Model tag: the tag stays as a noModel placeholder while vehicles and vehicle tags
            // are cleared.
            modelName = "";
            clearList(vehicles);
            conditionList.get(position).setNoModel(true);
            selectVehicleLayout.setVisibility(View.GONE);
            List<Condition> vehicleList = new ArrayList<>();
            for (Condition condition : conditionList) {
                if (condition.getType() == 3) {
                    vehicleList.add(condition);
                }
            }
            conditionList.removeAll(vehicleList);
        } else if (conditionList.get(position).getType() == 3) {
            // Vehicle tag: all vehicles are cleared and the vehicle prompt is shown again.
            clearList(vehicles);
            conditionList.remove(position);
            selectVehicleLayout.setVisibility(View.VISIBLE);
        } else if (conditionList.get(position).getType() == 4) {
            // Price tag: a sticky ResetHomePriceBean is posted, the price returns to no limit and
            // all chips are deselected.
            EventBus.getDefault().postSticky(new ResetHomePriceBean());
            min = "0";
            max = "9999";
            priceStr = "";
            tvPrice.setText(String.format("价格不限"));
            if (light == 2) {
                luxuryRangeSeekBar.setRange(0, 200);
            } else {
                rangeSeekBar.setRange(0, 200);
            }
            conditionList.remove(position);
            if (carPriceList != null && carPriceList.size() > 0) {
                for (int i = 0; i < carPriceList.size(); i++) {
                    carPriceList.get(i).setSelected(false);
                }
                carPriceAdapter.notifyDataSetChanged();
            }
        } else if (conditionList.get(position).getType() == 5) {
            // Car type tag: every car type equal to the tag text is removed.
            if (carTypes != null && carTypes.size() > 0) {
                List<String> removeList = new ArrayList<>();
                for (String str : carTypes) {
                    if (str.equals(conditionList.get(position).getText())) {
                        removeList.add(str);
                    }
                }
                carTypes.removeAll(removeList);
            }
            conditionList.remove(position);
        } else if (conditionList.get(position).getType() == 7) {
            keyword = "";
            conditionList.remove(position);
            selectVehicleLayout.setVisibility(View.GONE);
        } else if (conditionList.get(position).getType() == 9) {
            areaStr = "";
            areaType = 0;
            conditionList.remove(position);
        } else if (conditionList.get(position).getType() == 11) {
            displacement = "";
            minDisplacement = "";
            maxDisplacement = "";
            conditionList.remove(position);
        } else if (conditionList.get(position).getType() == 20) {
            // Light tag: light returns to 0, and isLightChange makes the next price tap rebuild
            // the chips.
            isLightChange = true;
            light = 0;
            lightStr = "";
            conditionList.remove(position);
        } else if (conditionList.get(position).getType() == 21) {
            shopType = "";
            shopTypeStr = "";
            conditionList.remove(position);
        } else {
            // Any other tag (type -1): its text is removed from every list filter that holds it,
            // so equal text in two lists clears both.
            if (removeTagStrList(carTypes, conditionList.get(position).getText()) != null) {
                carTypes.removeAll(removeTagStrList(carTypes, conditionList.get(position).getText()));
            }
            if (removeTagStrList(configs, conditionList.get(position).getText()) != null) {
                configs.removeAll(removeTagStrList(configs, conditionList.get(position).getText()));
            }
            if (removeTagStrList(colors, conditionList.get(position).getText()) != null) {
                colors.removeAll(removeTagStrList(colors, conditionList.get(position).getText()));
            }
            if (removeTagStrList(transmissionType, conditionList.get(position).getText()) != null) {
                transmissionType.removeAll(removeTagStrList(transmissionType, conditionList.get(position).getText()));
            }
            if (removeTagStrList(emissionStandard, conditionList.get(position).getText()) != null) {
                emissionStandard.removeAll(removeTagStrList(emissionStandard, conditionList.get(position).getText()));
            }
            if (removeTagStrList(fuelType, conditionList.get(position).getText()) != null) {
                fuelType.removeAll(removeTagStrList(fuelType, conditionList.get(position).getText()));
            }
            if (removeTagStrList(airIntakeForm, conditionList.get(position).getText()) != null) {
                airIntakeForm.removeAll(removeTagStrList(airIntakeForm, conditionList.get(position).getText()));
            }
            if (removeTagStrList(drivingMode, conditionList.get(position).getText()) != null) {
                drivingMode.removeAll(removeTagStrList(drivingMode, conditionList.get(position).getText()));
            }
            if (removeTagStrList(seatNum, conditionList.get(position).getText()) != null) {
                seatNum.removeAll(removeTagStrList(seatNum, conditionList.get(position).getText()));
            }
            if (removeTagStrList(cylinderNum, conditionList.get(position).getText()) != null) {
                cylinderNum.removeAll(removeTagStrList(cylinderNum, conditionList.get(position).getText()));
            }
            conditionList.remove(position);
        }
        tagContainerLayout.setTags(conditionList);
        refreshFirstPage();
        showLoadingPage(1);
        getFindCatData();
    }

    /**
     * Returns the entries of list equal to str. It returns null when the list is null or empty,
     * when str is empty, or when nothing matches. For example, [a, b, a] with a gives [a, a].
     */
    public List<String> removeTagStrList(List<String> list, String str) {
        if (list != null && list.size() > 0) {
            List<String> strList = new ArrayList<>();
            for (String text : list) {
                if (!TextUtils.isEmpty(str)) {
                    if (text.equals(str)) {
                        strList.add(text);
                    }
                }
            }
            if (strList.size() > 0) {
                return strList;
            }
            return null;
        }
        return null;
    }

    @Override
    public void onItemResetClick() {
        // Reset-all tag: every filter returns to its default, a sticky ResetHomePriceBean is
        // posted, all tags are removed and page 1 reloads.
        resetValue();
        EventBus.getDefault().postSticky(new ResetHomePriceBean());
        conditionList.clear();
        tagContainerLayout.setTags(conditionList);
        showLoadingPage(1);
        refreshFirstPage();
        getFindCatData();
    }

    @Override
    public void onItemSelectModelClick(int position) {
        // The model placeholder opens the brand picker for the current brand, using request code
        // 101.
        Intent intent4 = new Intent(getContext(), BrankRightSlideActivity.class);
        intent4.putExtra("brandName", brandName);
        intent4.putExtra("regionName", locationCity);
        startActivityForResult(intent4, 101);
    }

    /**
     * Returns every filter to its default: texts empty, price "0" to "9999", light 0, area 0, and
     * lists emptied in place so that shared references also see them empty. It also resets the
     * price label and slider, hides the vehicle prompt and sets isLightChange so the chips are
     * rebuilt on the next price tap.
     */
    public void resetValue() {
        keyword = "";
        brandName = "";
        modelName = "";
        min = "0";
        max = "9999";
        priceStr = "";
        minDisplacement = "";
        maxDisplacement = "";
        displacement = "";
        light = 0;
        lightStr = "";
        shopType = "";
        shopTypeStr = "";
        isLightChange = true;
        areaStr = "";
        areaType = 0;
        clearList(vehicles);
        clearList(carTypes);
        clearList(colors);
        clearList(configs);
        clearList(transmissionType);
        clearList(emissionStandard);
        clearList(fuelType);
        clearList(airIntakeForm);
        clearList(drivingMode);
        clearList(seatNum);
        clearList(cylinderNum);
        tvPrice.setText(String.format("价格不限"));
        if (light == 2) {
            luxuryRangeSeekBar.setRange(0, 200);
        } else {
            rangeSeekBar.setRange(0, 200);
        }
        selectVehicleLayout.setVisibility(View.GONE);
    }

    /**
     * Clears a non-null list in place, or returns a new empty list for null. The field passed in
     * is never reassigned here, so only a stored return value replaces a null field.
     */
    public List<String> clearList(List<String> list) {
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    public void isViewVisibility(int type) {
        // Scroll helper callback: type 1 shows the back-to-top button, and any other value hides
        // it.
        if (type == 1) {
            backTopLayout.setVisibility(View.VISIBLE);
        } else {
            backTopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles a favorite on the server. On code 0 it refreshes the saved favorite ids and flips
     * the item's flag locally; adding also sets the "hsaNewCollectionCar" preference to "1" and
     * plays the animation from the tapped view. A non-zero code only shows the message. position
     * is read when the reply arrives, against productList as it is at that time.
     */
    private void updateLike(int position, String productId, final View view) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        WARetrofitService service = retrofit.create(WARetrofitService.class);
        Observable<BaseBean> observable = service.updateFavorite(SharePreferenceUtils.getFromGlobalSp(getContext(), "authToken", ""), SharePreferenceUtils.getFromGlobalSp(getContext(), "cid", ""),
                SharePreferenceUtils.getFromGlobalSp(getContext(), "userid", ""), EquipmentUtil.getIMEI(), token, productId);
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        System.out.println();
                    }

                    @Override
                    public void onNext(BaseBean entity) {

                        if (entity.getCode() == 0) {
                            updateFavoriteCars(token);
                            if (productList.get(position).getIsHaveCollection() == 1) {
                                productList.get(position).setIsHaveCollection(0);
                            } else {
                                SharePreferenceUtils.saveToGlobalSp(getContext(), "hsaNewCollectionCar", "1");
                                startAnim(view);
                                productList.get(position).setIsHaveCollection(1);
                            }
                            mFindCarAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(entity.getMsg());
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
     * Fetches the favorite car ids for the token, saves them under "favoriteCarList" and posts
     * RefreshUiEntity(1). The refreshList handler then recomputes every flag from these ids,
     * replacing the local toggle made in updateLike.
     */
    private void updateFavoriteCars(String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        WARetrofitService service = retrofit.create(WARetrofitService.class);
        Observable<FavoriteCarListBean> observable = service.findMyFavoriteCarIds(token);
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoriteCarListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                    }

                    @Override
                    public void onNext(FavoriteCarListBean entity) {
                        if (entity.getCode() == 0) {
                            SharePreferenceUtils.saveToGlobalSp(getContext(), "favoriteCarList", entity.toString());
                            EventBus.getDefault().post(new RefreshUiEntity(1));
                        } else {
                            ToastUtils.show(entity.getMsg());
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

}
