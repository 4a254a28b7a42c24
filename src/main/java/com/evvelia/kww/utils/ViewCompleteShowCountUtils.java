/*
 * Records which RecyclerView items were fully shown and batches them as exposure events for
 * upload. recordViewShowCount attaches a scroll listener. On the first scroll callback and
 * whenever scrolling stops, getVisibleViews finds the visible position range, tags each item view
 * with its statusList entry, and setCallbackForLogicVisibleView queues fully shown items in
 * AppConstact.hashMap. After each pass, the queue size and the time since "startAppTime" decide
 * whether initUpdateData sends the JSON payload or stores it in shared preferences. A static
 * isUploading flag and key snapshots let the response handler remove just the entries that were
 * sent.
 */
package com.evvelia.kww.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.evvelia.kww.bpart.bean.ExposureDataBean;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.remote.retrofit.LogUpdateService;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.other.AppConstact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * RecyclerView单个条目可见性工具抽离
 */
public class ViewCompleteShowCountUtils {
    /**
     * Static, so it is shared by every instance and by the static screen-size methods; each
     * constructor call overwrites it with the newest context.
     */
    private static Context context;
    /**
     * Stamped onto each exposed item as its show type; initUpdateData turns show types 0 to 3 into
     * list view names.
     */
    private  int type;

    public ViewCompleteShowCountUtils(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Indexed by adapter position in getVisibleViews, so it must hold the same items in the same
     * order as the adapter; each recordViewShowCount call replaces it.
     */
    List<FindCarEntity.DataBean.ProductListBean> statusList;

    /**
     * The listener is added only if the list is non-null and VISIBLE at call time. Each call adds
     * one more listener without removing earlier ones.
     */
    public void recordViewShowCount(RecyclerView recyclerView, List<FindCarEntity.DataBean.ProductListBean> StatusList) {
        this.statusList = StatusList;
        boolean hasVisible = recyclerView != null
                && recyclerView.getVisibility() == View.VISIBLE;

        if (hasVisible) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView view, int newState) {
                    // Exposure is checked once per scroll gesture, when it settles, rather than on
                    // every scrolled frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        getVisibleViews(view);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // RecyclerView also sends onScrolled with dx and dy of 0 after a layout
                    // changes the visible range, so this records the items shown at start without
                    // waiting for a user scroll. The flag is per instance, so this happens once.
                    if (isFirstVisible) {
                        getVisibleViews(recyclerView);
                        isFirstVisible = false;
                    }

                }
            });
        }
    }

    //recyclerView最后一栏距离顶部
    private int getddDistance(RecyclerView recyclerView) {
        // Needs a LinearLayoutManager (the cast throws otherwise) and at least one attached child,
        // and treats every item as the same height as the first child.
        LinearLayoutManager mLayoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        View firstVisibleItem = recyclerView.getChildAt(0);
        int firstRecyclerViewVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
        int recyclerViewItemSum = mLayoutManager.getItemCount();
        //recyclerView 的高度
        int recyclerViewHeight = recyclerView.getHeight();
        //单个item的高度
        int firstItemHeight = firstVisibleItem.getHeight();
        //第一个可见item的底部位置
        int firstVisibleItemDecoratedBottom = mLayoutManager.getDecoratedBottom(firstVisibleItem);
        // With first visible position 3, item height 200 and a decorated bottom of 150, this gives
        // 4 * 200 - 150 = 650 pixels scrolled past.
        return (firstRecyclerViewVisibleItem + 1) * firstItemHeight
                - firstVisibleItemDecoratedBottom;


    }

    /**
     * Estimates how far the list can still scroll, assuming every item is as tall as the first
     * attached child; it has the same layout manager and child preconditions as getddDistance.
     */
    public static int getDistance(RecyclerView recyclerView) {
        LinearLayoutManager mLayoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        View firstVisibleItem = recyclerView.getChildAt(0);
        int firstRecyclerViewVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
        int recyclerViewItemSum = mLayoutManager.getItemCount();
        //recyclerView 的高度
        int recyclerViewHeight = recyclerView.getHeight();
        //单个item的高度
        int firstItemHeight = firstVisibleItem.getHeight();
        //第一个可见item的底部位置
        int firstVisibleItemDecoratedBottom = mLayoutManager.getDecoratedBottom(firstVisibleItem);
        //recyclerView还未划过去的item的高度之和
        int recyclerViewNotVisibleItemHeight = (recyclerViewItemSum - firstRecyclerViewVisibleItem - 1) * firstItemHeight;

        //recyclerView距离recyclerView最后一栏还差的距离
        int moveDistance = recyclerViewNotVisibleItemHeight - recyclerViewHeight;

        // With 20 items, first visible 5, item height 200 and list height 1000: (20 - 5 - 1) * 200
        // - 1000 = 1800. It goes negative when the remaining items are shorter than the list.
        return moveDistance;
    }
    //获取手机屏幕的宽度
    public static int getScreenWidth() {
        // Reads the static context, so a constructor must have run first.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    //获取手机屏幕的高度
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }


    /**
     * Takes the context explicitly instead of the static field and uses the older
     * Display.getHeight.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * Per instance; cleared after the first onScrolled pass.
     */
    private boolean isFirstVisible = true;

    /**
     * Static, so at most one upload from this class is in flight app-wide. It is set just before
     * sending and cleared in each terminal callback.
     */
    private static boolean isUploading = false;
    /**
     * Snapshots of the map keys taken at send time; entries queued while the request is out are
     * not in them and survive the removal in onNext.
     */
    private static List<Object> sentKeys;
    private static List<Object> sentShopKeys;

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when no such platform dimension exists, and then the method
        // returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns {first, last} visible adapter positions; LinearLayoutManager reports -1 for both
     * when nothing is laid out.
     */
    private int[] findRangeLinear(LinearLayoutManager layoutManager) {
        int[] range = new int[2];
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        range[0] = firstVisibleItem;
        range[1] = lastVisibleItem;
        return range;
    }

    private int[] findRangeGrid(GridLayoutManager layoutManager) {
        GridLayoutManager layout = layoutManager;
        int[] range = new int[2];
        int firstVisibleItem = layout.findFirstVisibleItemPosition();
        int lastVisibleItem = layout.findLastVisibleItemPosition();
        range[0] = firstVisibleItem;
        range[1] = lastVisibleItem;
        return range;
    }

    private int[] findRangeStaggeredGrid(StaggeredGridLayoutManager layoutManager) {
        // One slot per span, filled by the layout manager with that span's first or last visible
        // position.
        int[] firstVisiblePositions = new int[layoutManager.getSpanCount()];
        int[] lastVisiblePositions = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(firstVisiblePositions);
        layoutManager.findLastVisibleItemPositions(lastVisiblePositions);
        return findRange(firstVisiblePositions, lastVisiblePositions);
    }

    /**
     * Merges per-span positions into the smallest first and largest last. For firsts {4, 3} and
     * lasts {9, 10} the result is {3, 10}. Both arrays must be non-empty.
     */
    private int[] findRange(int[] firstVisiblePositions, int[] lastVisiblePositions) {
        int[] range = new int[2];
        int minFirstVisiblePosition = firstVisiblePositions[0];
        int maxLastVisiblePosition = lastVisiblePositions[0];

        for (int i = 1; i < firstVisiblePositions.length; i++) {
            if (minFirstVisiblePosition > firstVisiblePositions[i]) {
                minFirstVisiblePosition = firstVisiblePositions[i];
            }
        }

        for (int i = 1; i < lastVisiblePositions.length; i++) {
            if (maxLastVisiblePosition < lastVisiblePositions[i]) {
                maxLastVisiblePosition = lastVisiblePositions[i];
            }
        }

        range[0] = minFirstVisiblePosition;
        range[1] = maxLastVisiblePosition;
        return range;
    }

    private void getVisibleViews(RecyclerView recyclerView) {
        // The list must be VISIBLE, attached with all ancestors visible (isShown), and have some
        // area on screen.
        boolean hasVisible = recyclerView != null
                && recyclerView.getVisibility() == View.VISIBLE
                && recyclerView.isShown()
                && recyclerView.getGlobalVisibleRect(new Rect());
        if (!hasVisible) return;
        try {
            int[] range = new int[2];
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Stays -1 for other layout managers. Then range stays {0, 0}, only position 0 is
            // checked, and no orientation matches, so nothing is queued.
            int visibleRecycleViewOrientation = -1;
            if (layoutManager instanceof LinearLayoutManager) {
                range = findRangeLinear((LinearLayoutManager) layoutManager);
                LinearLayoutManager instanceLayoutManager = (LinearLayoutManager) layoutManager;
                visibleRecycleViewOrientation = instanceLayoutManager.getOrientation();
            } else if (layoutManager instanceof GridLayoutManager) {
                range = findRangeGrid((GridLayoutManager) layoutManager);
                GridLayoutManager instanceLayoutManager = (GridLayoutManager) layoutManager;
                visibleRecycleViewOrientation = instanceLayoutManager.getOrientation();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                range = findRangeStaggeredGrid((StaggeredGridLayoutManager) layoutManager);
                StaggeredGridLayoutManager instanceLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                visibleRecycleViewOrientation = instanceLayoutManager.getOrientation();
            }
            if (range == null || range.length < 2) return;
            Log.i("qcl0402", "屏幕内可见条目的起始位置：" + range[0] + "---" + range[1]);
            // The range is inclusive. Positions with no laid-out view are skipped.
            for (int position = range[0]; position <= range[1]; position++) {
                View view = layoutManager.findViewByPosition(position);
                if (view == null) continue;

                // The tag carries the data item to setCallbackForLogicVisibleView, which reads it
                // back with getTag.
                view.setTag(statusList.get(position));
                setCallbackForLogicVisibleView(view, position, visibleRecycleViewOrientation);
            }
            // Stored as milliseconds since the epoch and reset to now each time an upload response
            // arrives.
            String filed = SharePreferenceUtils.getFromGlobaSP(context, "startAppTime");
            long betweenTime = 0;
            if (!TextUtils.isEmpty(filed)) {
//                     计算时间差
                long totalTime =System.currentTimeMillis() ;
                // Long.parseLong throws on non-numeric text; the catch below then ends the pass,
                // and queued events stay in the maps.
                betweenTime =totalTime -Long.parseLong(filed);
            }
            // 50 or more queued events upload at once. Otherwise an upload needs more than five
            // whole minutes since "startAppTime": 301000 ms gives 301000 / 1000 / 60 = 5, which is
            // not > 5, so at least 360000 ms is needed. Otherwise the payload is only saved
            // locally. With no stored time, betweenTime is 0 and the data is saved locally.
            if (AppConstact.shopHashMap.size() + AppConstact.hashMap.size() >= 50) {
                initUpdateData(0);
            } else if (betweenTime / 1000 / 60 > 5) {
                //时间大于五分钟直接上传
                if (AppConstact.shopHashMap.size() + AppConstact.hashMap.size() > 0) {
                    initUpdateData(0);
                }
            } else {
                //存在本地
                if (AppConstact.shopHashMap.size() + AppConstact.hashMap.size() > 0) {
                    initUpdateData(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one payload from every entry in both maps. Type 0 sends it; any other value stores
     * the JSON under "exposure_data", replacing the previous copy. The parameter hides the type
     * field.
     */
    public void initUpdateData(int type) {
        com.evvelia.kww.bpart.bean.BuryingPointBean buryingPointBean = new com.evvelia.kww.bpart.bean.BuryingPointBean();
        buryingPointBean.setAp("app");
        com.evvelia.kww.bpart.bean.BuryingPointBean.CommonValueBean commonValueBean = new com.evvelia.kww.bpart.bean.BuryingPointBean.CommonValueBean();
        commonValueBean.setMid(DeviceIdUtil.getDeviceId(((context))));
        commonValueBean.setUid(SharePreferenceUtils.getFromGlobalSp(context, "userid", ""));
        commonValueBean.setCid(SharePreferenceUtils.getFromGlobalSp(context, "cid", ""));
        commonValueBean.setFlag("0");
        commonValueBean.setVc(AppUtils.getVersionCode() + "");
        commonValueBean.setVn(AppUtils.getVersionName());
        Locale sysLocale = null;
        // From API 24 the primary locale comes from getLocales; older versions read the locale
        // field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            sysLocale = context.getResources().getConfiguration().locale;
        }
        if (sysLocale != null) {
            commonValueBean.setL(sysLocale.getLanguage());
        }
        commonValueBean.setOs(Build.VERSION.RELEASE + "");
        commonValueBean.setAr("CN");
        commonValueBean.setMd(Build.MODEL + "");
        commonValueBean.setBa(Build.BRAND + "");
        commonValueBean.setSv(Build.VERSION.SDK_INT + "");
        // Formatted as width*height in pixels, read through the static context.
        commonValueBean.setHw(getScreenWidth() + "*" + getScreenHeight() + "");
        commonValueBean.setT(System.currentTimeMillis() + "");
        commonValueBean.setNw(NetUtil.getNetType(context) + "");
        commonValueBean.setLa(SharePreferenceUtils.getFromGlobalSp(context, "latitude", ""));
        commonValueBean.setLn(SharePreferenceUtils.getFromGlobalSp(context, "longitude", ""));
        // When the map is null, the city id is left unset.
        if (SplashActivity.pCityListMap != null) {
            String locationCity = SharePreferenceUtils.getFromGlobalSp(context, "locationCity", "");
            commonValueBean.setCcid(SplashActivity.pCityListMap.get(locationCity) + "");
        }
        buryingPointBean.setCm(commonValueBean);
        List<com.evvelia.kww.bpart.bean.BuryingPointBean.EventBean> list = new ArrayList<>();
        // Each queued product becomes one event. The event name and view type depend on eventType,
        // then on shopType and showType or on exposureType. For example, eventType 0, shopType 0
        // and showType 1 give car_exposure with homeCarList. Values outside the listed cases leave
        // view_type unset.
        for (FindCarEntity.DataBean.ProductListBean productListBean : AppConstact.hashMap.values()
                ) {
            com.evvelia.kww.bpart.bean.BuryingPointBean.EventBean eventBean = new com.evvelia.kww.bpart.bean.BuryingPointBean.EventBean();
            if (productListBean.getEventType() == 0) {//曝光数据
                if (productListBean.getShopType() == 0) {
                    eventBean.setEn("car_exposure");
                    if (productListBean.getShowType() == 0) {
                        eventBean.setView_type("carList");

                    } else if (productListBean.getShowType() == 1) {
                        eventBean.setView_type("homeCarList");
                    } else if (productListBean.getShowType() == 2) {
                        eventBean.setView_type("carDetailList");
                    } else if (productListBean.getShowType() == 3) {
                        eventBean.setView_type("infoDetailCarList");
                    }
                } else {
                    eventBean.setEn("4S_exposure");
                    eventBean.setView_type("shopList");
                }
            } else if (productListBean.getEventType() == 1) {//浏览记录
                eventBean.setEn("browse_record");
                eventBean.setBrowse_length(productListBean.getBrowseLength() + "");
                if (productListBean.getExposureType() == 1) {
                    eventBean.setView_type("carDetailView");
                } else if (productListBean.getExposureType() == 2) {
                    eventBean.setView_type("4sDetailView");
                } else if (productListBean.getExposureType() == 3) {
                    eventBean.setView_type("adDetailView");
                } else if (productListBean.getExposureType() == 4) {
                    eventBean.setView_type("infoDetailView");
                } else if (productListBean.getExposureType() == 5) {
                    eventBean.setView_type("videoDetailView");
                }
            } else if (productListBean.getEventType() == 2) {//广告点击
                eventBean.setEn("ad_click");
                eventBean.setPurpose(productListBean.getPurpose());
                // The purpose id is copied only when present; purpose is copied as is.
                if (productListBean.getPurpose_id()!= null) {
                    eventBean.setPurpose_id(productListBean.getPurpose_id());
                }
                if (productListBean.getExposureType() == 1) {
                    eventBean.setView_type("start_ad");
                } else if (productListBean.getExposureType() == 2) {
                    eventBean.setView_type("dialog_ad");
                } else if (productListBean.getExposureType() == 3) {
                    eventBean.setView_type("banner_ad");
                } else if (productListBean.getExposureType() == 4) {
                    eventBean.setView_type("news_ad");
                } else if (productListBean.getExposureType() == 5) {
                    eventBean.setView_type("login_ad");
                }
            }
            // Every product event carries its id and ett, whichever branch ran.
            eventBean.setData_id(productListBean.getId());
            eventBean.setEtt(productListBean.getEtt());
            list.add(eventBean);
        }
        // Shop entries always become 4S_exposure events with view type shopList.
        for (com.evvelia.kww.data.source.entity.Seek.DataBean.ShopListBean shopListBean : AppConstact.shopHashMap.values()
                ) {

            com.evvelia.kww.bpart.bean.BuryingPointBean.EventBean eventBean = new com.evvelia.kww.bpart.bean.BuryingPointBean.EventBean();
            eventBean.setEn("4S_exposure");
            eventBean.setData_id(shopListBean.getId());
            eventBean.setView_type("shopList");
            eventBean.setEtt(shopListBean.getEtt());
            list.add(eventBean);
        }

        buryingPointBean.setEt(list);
        String jsonStr = new Gson().toJson(buryingPointBean);
        if (type == 0) {
            // While another upload is in flight, this payload is dropped but the entries stay in
            // the maps, so a later pass sends them again.
            if (isUploading) return;
            isUploading = true;
            // Snapshots are taken before sending, so entries queued during the request are not
            // removed when it answers.
            sentKeys = new ArrayList<Object>(AppConstact.hashMap.keySet());
            sentShopKeys = new ArrayList<Object>(AppConstact.shopHashMap.keySet());
            updateCarExposureData(jsonStr);
        } else {
            // Only one stored payload is kept; each save overwrites the last.
            SharePreferenceUtils.saveToGlobalSp(context, "exposure_data", jsonStr);
        }

    }

    /**
     * An item counts as exposed only when its whole size along the scroll axis is on screen. In a
     * vertical list, an item measured at 300 pixels with 250 visible is not queued.
     */
    private void setCallbackForLogicVisibleView(View logicVisibleView, int index, int visibleRecycleViewOrientation) {
        boolean hasVisible = logicVisibleView != null
                && logicVisibleView.getVisibility() == View.VISIBLE
                && logicVisibleView.isShown()
                && logicVisibleView.getGlobalVisibleRect(new Rect());
        if (!hasVisible) return;

        Rect currentRect = new Rect();
        // A second call is needed to fill a Rect with the on-screen bounds; the check above only
        // tests for any visibility.
        boolean currentRectResult = logicVisibleView.getGlobalVisibleRect(currentRect);
        // 条目沿滚动方向完整显示才算曝光
        boolean visible = false;
        if (visibleRecycleViewOrientation == RecyclerView.VERTICAL) {
            visible = currentRectResult && (currentRect.height() == logicVisibleView.getMeasuredHeight());
        } else if (visibleRecycleViewOrientation == RecyclerView.HORIZONTAL) {
            visible = currentRectResult && (currentRect.width() == logicVisibleView.getMeasuredWidth());
        }
        if (visible) {
            // This is the same object held in statusList, and possibly already in hashMap. A
            // repeat sighting therefore also updates the ett and showType of the queued entry.
            FindCarEntity.DataBean.ProductListBean productListBean = (FindCarEntity.DataBean.ProductListBean) logicVisibleView.getTag();
            productListBean.setEtt(System.currentTimeMillis() + "");
            productListBean.setShowType(type);

            String key = productListBean.getId();
            // Items with an empty id are neither queued nor added to idList.
            if (TextUtils.isEmpty(key)) return;
            // An id already in idList is not queued again. The upload callback removes sent entries
            // from the two maps only, not from idList, so a sent id stays excluded. hashMap is
            // keyed by id, so repeats within one batch collapse.
            if (AppConstact.idList != null && AppConstact.idList.size() > 0) {
                boolean isHave = false;
                for (int i = 0; i < AppConstact.idList.size(); i++) {
                    if (AppConstact.idList.get(i).equals(key)) {
                        isHave = true;
                    }
                }
                if (!isHave) {

                    AppConstact.hashMap.put(key, productListBean);

                }


            } else {
                AppConstact.hashMap.put(key, productListBean);

            }
            // Runs on every sighting, even when the id is already present, so idList collects
            // duplicates.
            AppConstact.idList.add(key);

        }

    }

    private void updateCarExposureData(String content) {
        // The payload is sent as a JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);
        // The request runs on the io scheduler and the result comes back on the main thread, where
        // the maps and flags are changed.
        LogUpdateService.getService()
                .updateLog(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExposureDataBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ExposureDataBean model) {
                        // Any response clears the stored snapshot and restarts the five-minute
                        // timer. Events in the sent payload are dropped only for codes 0 and 500;
                        // other codes keep them for the next flush.
                        isUploading = false;
                        SharePreferenceUtils.saveToGlobalSp(context, "exposure_data", "");
                        SharePreferenceUtils.saveToGlobalSp(context, "startAppTime", System.currentTimeMillis() + "");
                        if (model.getCode() == 0) {
                            AppConstact.hashMap.keySet().removeAll(sentKeys);
                            AppConstact.shopHashMap.keySet().removeAll(sentShopKeys);

                        } else if (model.getCode() == 500) {
                            AppConstact.hashMap.keySet().removeAll(sentKeys);
                            AppConstact.shopHashMap.keySet().removeAll(sentShopKeys);
                        }
                    }

                    // On error the events, the snapshot and the timer all stay as they were.
                    @Override
                    public void onError(Throwable e) {
                        isUploading = false;
                    }

                    @Override
                    public void onComplete() {
                        // Also cleared on completion, since the flag is cleared on every terminal
                        // path.
                        isUploading = false;
                    }
                });

    }

    /**
     * Queues the tagged item unless more than half of it has scrolled above the parent's top. With
     * height 400 and top -250, 250 > 200, so it is skipped. The view's context must be an Activity
     * for the cast.
     */
    private void recordViewCount(View view) {
        boolean hasVisible = view != null
                && view.getVisibility() == View.VISIBLE
                && view.isShown()
                && view.getGlobalVisibleRect(new Rect());
        if (!hasVisible) return;
        int top = view.getTop();
        int totalNum = view.getHeight() / 2;
        int screenHeight = getScreenHeight((Activity) view.getContext());
        int statusBarHeight = getStatusBarHeight(view.getContext());

        if (top < 0 && Math.abs(top) > totalNum) {
            return;
        }


        //此条目的DataBean
        FindCarEntity.DataBean.ProductListBean productListBean = (FindCarEntity.DataBean.ProductListBean) view.getTag();
        // Keyed by vehicle name rather than id, in the same map that id-keyed entries use, and
        // without the idList check.
        String key = productListBean.getVehicleName();
        if (TextUtils.isEmpty(key)) return;


        AppConstact.hashMap.put(key, productListBean);


        // Logs the bean through its toString together with the view's bottom edge.
        Log.i("qcl0402", key + "----出现次数：" + AppConstact.hashMap.get(key) + "----" + view.getBottom());
    }


}
