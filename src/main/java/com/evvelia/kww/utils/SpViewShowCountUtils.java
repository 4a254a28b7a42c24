/*
 * Tracks which RecyclerView items are more than half on screen and turns them into exposure events
 * for upload. recordViewShowCount stores the item list and attaches a scroll listener that runs
 * getVisibleViews when scrolling stops and once on the first scroll callback. That pass tags each
 * visible view with its list item, and setCallbackForLogicVisibleView adds qualifying items to the
 * static AppConstact.spCarExposureMap, keyed by id plus the item's current time and filtered
 * through AppConstact.spIdList. After each pass the pending map is either sent through
 * initUpdateData(0) and updateCarExposureData, or saved as JSON in preferences through
 * initUpdateData(1). The context and the isUploading flag are static, so all instances share them
 * and the latest constructor call sets the context.
 */
package com.evvelia.kww.utils;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.LocaleList;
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
import com.evvelia.kww.bpart.bean.BuryingPointBean;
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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 获取RecycleView中可视item的position
 */

public class SpViewShowCountUtils {


    private ViewShowCountUtils.onRecycleViewScrollListener onItemClickListener;
    /**
     * Makes the first onScrolled callback count the items already on screen without waiting for a
     * scroll to end; it is flipped to false after that one run.
     */
    private boolean isFirstVisible = true;
    /**
     * Static guard against a second upload while one is in flight; set in initUpdateData and
     * cleared in each terminal callback of the request.
     */
    private static boolean isUploading = false;
    /**
     * Static so the static screen-size helpers can reach it; they need a constructor call first,
     * or they dereference null.
     */
    private static Context context;
    /**
     * Indexed by adapter position in getVisibleViews, so it must line up one-to-one with the
     * adapter's items.
     */
    List<FindCarEntity.DataBean.ProductListBean> statusList;
    public SpViewShowCountUtils(Context contextNew) {
        context=contextNew;
    }

    public void setOnItemClickListener(ViewShowCountUtils.onRecycleViewScrollListener listener) {
        this.onItemClickListener = listener;
    }
    public void recordViewShowCount(RecyclerView recyclerView, List<FindCarEntity.DataBean.ProductListBean> statusListNew) {
        // The list is replaced before the visibility check, so it updates even when no listener is
        // attached. Each call that passes the check adds one more listener; earlier ones stay
        // attached, and all of them read the same statusList field.
        statusList=statusListNew;
        if (recyclerView == null || recyclerView.getVisibility() != View.VISIBLE) {
            return;
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滑动停止时统计可见条目
                    getVisibleViews(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isFirstVisible) {
                    getVisibleViews(recyclerView);
                    isFirstVisible = !isFirstVisible;
                }
            }
        });
    }

    private void getVisibleViews(RecyclerView recyclerView) {
        try {

            // Skips the pass when the list is hidden, detached or has no on-screen area, so
            // nothing is counted, sent or saved.
            if (recyclerView == null || recyclerView.getVisibility() != View.VISIBLE
                    || !recyclerView.isShown() || !recyclerView.getGlobalVisibleRect(new Rect())) {
                return;
            }
            int[] itemPositions = new int[2];
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // -1 matches neither LinearLayoutManager.VERTICAL nor HORIZONTAL, so with any other
            // layout manager the half-visible test rejects every view, and the default {0, 0}
            // range covers only position 0.
            int orientation = -1;
            if (layoutManager instanceof LinearLayoutManager) {
                itemPositions = findRangeLinear((LinearLayoutManager) layoutManager);
                orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            } else if (layoutManager instanceof GridLayoutManager) {
                itemPositions = findRangeGrid((GridLayoutManager) layoutManager);
                orientation = ((GridLayoutManager) layoutManager).getOrientation();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                itemPositions = findRangeStaggeredGrid((StaggeredGridLayoutManager) layoutManager);
                orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            }
            if (itemPositions == null || itemPositions.length < 2) {

                return;
            }
            // Positions run inclusive from first to last visible. A position of -1 on an empty
            // list, a null view or an index beyond statusList throws, and the catch below ends the
            // pass before the upload check.
            for (int i = itemPositions[0]; i <= itemPositions[1]; i++) {
                final View view = layoutManager.findViewByPosition(i);
                view.setTag(statusList.get(i));

                setCallbackForLogicVisibleView(view, i, orientation);
            }

            // startAppTime holds epoch milliseconds as a string; when it is empty, betweenTime
            // stays 0 and the time rule cannot fire.
            String startAppTimeNew = SharePreferenceUtils.getFromGlobaSP(context, "startAppTime");
            long betweenTime = 0;
            if (!TextUtils.isEmpty(startAppTimeNew)) {
                betweenTime = System.currentTimeMillis() - Long.parseLong(startAppTimeNew);
            }

            // Upload (type 0) when 50 or more entries are pending, or when more than five whole
            // minutes have passed since startAppTime; otherwise save the entries locally (type 1).
            // Example: 330000 ms gives 330000/1000/60 = 5, not above 5, so the data is saved;
            // 360000 ms gives 6, so it uploads. An empty map is neither sent nor saved.
            if (AppConstact.spCarExposureMap.size() >= 50) {
                initUpdateData(0);
            } else if (betweenTime / 1000 / 60 > 5) {
                if (AppConstact.spCarExposureMap.size() > 0) {
                    initUpdateData(0);
                }
            } else {
                if (AppConstact.spCarExposureMap.size() > 0) {
                    initUpdateData(1);
                }
            }
            Log.i("sp_exposure_data", "屏幕内可见条目的起始位置：" + itemPositions[0] + "---" + itemPositions[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //更新车源曝光
    public void initUpdateData(int updateType) {
        // Builds the payload from everything currently in the map, so each call reports every
        // pending entry, not only those found in the latest pass.
        BuryingPointBean bean = new BuryingPointBean();
        bean.setAp("app");
        BuryingPointBean.CommonValueBean cmBean = new BuryingPointBean.CommonValueBean();
        cmBean.setMid(DeviceIdUtil.getDeviceId(context));
        cmBean.setUid(SharePreferenceUtils.getFromGlobalSp(context, "userid", ""));
        cmBean.setCid(SharePreferenceUtils.getFromGlobalSp(context, "cid", ""));
        cmBean.setFlag("0");
        cmBean.setVc(AppUtils.getVersionCode() + "");
        cmBean.setVn(AppUtils.getVersionName());
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = context.getResources().getConfiguration().getLocales();
            locale = localeList.get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        // Any non-null locale yields the fixed value "zh_sp"; the locale's own language is not
        // read.
        if (locale != null) {
            cmBean.setL("zh_sp");
        }

        cmBean.setOs(Build.VERSION.RELEASE + "");
        cmBean.setAr("CN");
        cmBean.setMd(Build.MODEL + "");
        cmBean.setBa(Build.BRAND + "");
        cmBean.setSv(Build.VERSION.SDK_INT + "");
        cmBean.setHw(getScreenWidth() + "*" + getScreenHeight());
        cmBean.setT(System.currentTimeMillis() + "");
        cmBean.setNw(NetUtil.getNetType(context) + "");
        cmBean.setLa(SharePreferenceUtils.getFromGlobalSp(context, "latitude", ""));
        cmBean.setLn(SharePreferenceUtils.getFromGlobalSp(context, "longitude", ""));
        // Looks up the stored locationCity in the splash screen's city map; a city missing from
        // the map becomes the string "null" through concatenation.
        if (SplashActivity.pCityListMap != null) {
            String locationCity = SharePreferenceUtils.getFromGlobalSp(context, "locationCity", "");
            cmBean.setCcid(SplashActivity.pCityListMap.get(locationCity) + "");
        }
        bean.setCm(cmBean);

        List<BuryingPointBean.EventBean> eventList = new ArrayList<>();
        // Map values are the ProductListBean objects stored by setCallbackForLogicVisibleView, so
        // each event carries the ett last set on that item.
        Iterator iterator = AppConstact.spCarExposureMap.values().iterator();
        // 每个已曝光的车源生成一条事件
        while (iterator.hasNext()) {
            FindCarEntity.DataBean.ProductListBean caritem = (FindCarEntity.DataBean.ProductListBean) iterator.next();
            BuryingPointBean.EventBean eventBean = new BuryingPointBean.EventBean();
            eventBean.setEn("car_spExposure");
            eventBean.setData_id(caritem.getId());
            eventBean.setEtt(caritem.getEtt());
            eventList.add(eventBean);
        }
        bean.setEt(eventList);

        Gson gson = new Gson();
        String json = gson.toJson(bean);
        // Type 0 uploads unless a request is already running, in which case it returns at once and
        // skips the log line. Type 1 overwrites the stored JSON with this full snapshot rather
        // than appending to it, and the map itself is not cleared.
        if (updateType == 0) {
            if (isUploading) return;
            isUploading = true;
            updateCarExposureData(json);
        } else {
            SharePreferenceUtils.saveToGlobalSp(context, "sp_exposure_data", json);
        }
        Log.i("sp_exposure_data", json + "");
    }

    /**
     * 获取屏幕的宽(px)
     *
     * @return
     */
    public static int getScreenWidth() {

        // Reads the default display's metrics through the static context; getScreenHeight below
        // does the same for the height.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        return dm.widthPixels;
    }

    /**
     * 获取屏幕的高(px)
     *
     * @return
     */
    public static int getScreenHeight() {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        return dm.heightPixels;
    }

    /**
     * Decides whether one item counts as exposed and records it. The view must be shown and have
     * some on-screen area, and its visible rectangle must exceed half its measured size along the
     * list's orientation.
     */
    private void setCallbackForLogicVisibleView(View view, int position, int orientation) {
        if (view == null || view.getVisibility() != View.VISIBLE
                || !view.isShown()
                || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }

        Rect rect = new Rect();
        boolean isVisible = view.getGlobalVisibleRect(rect);

        boolean isMoreVisibilityInVertical = false;
        boolean isMoreVisibilityInHorizontal = false;
        // Integer halves: a 301 px tall item has half 150, so at least 151 px must be visible.
        // With orientation -1, neither test can pass.
        if (orientation == LinearLayoutManager.VERTICAL && rect.height() > (view.getMeasuredHeight() / 2)) {
            isMoreVisibilityInVertical = true;
        }
        if (orientation == LinearLayoutManager.HORIZONTAL && rect.width() > view.getMeasuredWidth() / 2) {
            isMoreVisibilityInHorizontal = true;
        }

        boolean isMoreVisibility = isMoreVisibilityInVertical || isMoreVisibilityInHorizontal;

        if (isVisible && isMoreVisibility) {
            FindCarEntity.DataBean.ProductListBean tag = (FindCarEntity.DataBean.ProductListBean) view.getTag();
            // ett is refreshed to now on every qualifying pass; the map holds this same object, so
            // a pending entry's event time moves forward too.
            tag.setEtt(System.currentTimeMillis() + "");
            String id = tag.getId();
            // The key is the id with currentTime appended when that is non-zero. Items whose
            // currentTime is 0 are never put in the map or in spIdList, whatever their id.
            if (tag.getCurrentTime() != 0) {
                id = id + tag.getCurrentTime() + "";
            }

            if (TextUtils.isEmpty(id)) {
                return;
            } else {
                boolean isExit = false;
                // spIdList is not cleared here, so an id seen once does not enter the map again
                // after an upload removes it.
                if (AppConstact.spIdList != null && AppConstact.spIdList.size() > 0) {
                    // Linear scan over every recorded key; it keeps going after the first match.
                    for (int i = 0; i < AppConstact.spIdList.size(); i++) {
                        if (AppConstact.spIdList.get(i).equals(id)) {
                            isExit = true;
                        }

                    }
                    if (isExit == false) {
                        if (tag.getCurrentTime() != 0) {
                            AppConstact.spCarExposureMap.put(id, tag);
                        }

                    }
                } else {
                    if (tag.getCurrentTime() != 0) {
                        AppConstact.spCarExposureMap.put(id, tag);
                    }

                }
            }


            if (tag.getCurrentTime() != 0) {
                // Added even when the key is already present, so spIdList can hold the same key
                // more than once.
                AppConstact.spIdList.add(id);
            }

        }
    }

    /**
     * 车源曝光信息上传
     */
    private void updateCarExposureData(final String json) {
        // Upload path. Any response clears the stored JSON and restarts the 5-minute window.
        // Entries sent in this request are dropped only on code 0 or 500. On error everything
        // stays for the next pass.
        final List<Object> sentKeys = new ArrayList<Object>(AppConstact.spCarExposureMap.keySet());
        // sentKeys is copied before the request, so entries added to the map while the request is
        // in flight are not removed when it returns.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // The request runs on an io thread and results arrive on the main thread, the same thread
        // whose scroll callbacks fill the map.
        LogUpdateService.getService().updateLog(requestBody).
                subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExposureDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(ExposureDataBean mBean) {
                        isUploading = false;
                        SharePreferenceUtils.saveToGlobalSp(context, "sp_exposure_data", "");//清空sp中存储的曝光数据
                        SharePreferenceUtils.saveToGlobalSp(context, "startAppTime", System.currentTimeMillis() + "");
                        if (mBean.getCode() == 0) {
                            AppConstact.spCarExposureMap.keySet().removeAll(sentKeys);
                        } else if (mBean.getCode() == 500) {
                            AppConstact.spCarExposureMap.keySet().removeAll(sentKeys);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isUploading = false;
                        Log.i("", e.getMessage() + "");
                    }

                    @Override
                    public void onComplete() {
                        isUploading = false;

                    }
                });
    }

    /**
     * 获取列表滑动到哪里位置
     *
     * @param mRecyclerView
     * @return
     */
    public static int getDistance(RecyclerView mRecyclerView) {//获取列表滑动到哪里位置
        // Estimates how far the list is from its end, assuming a LinearLayoutManager and that
        // every item is as tall as the first attached child, which must exist. Example: 20 items,
        // first visible 5, item height 100, list height 800 gives (20-5-1)*100-800 = 600.
        int offset = 0;
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        View view = mRecyclerView.getChildAt(0);
        //得到第一个可见Item的位置
        int position = layoutManager.findFirstVisibleItemPosition();
        //得到Item的总数
        int itemCount = layoutManager.getItemCount();
        int totalHeight = mRecyclerView.getHeight();
        //计算Item的高度
        int viewHeight = view.getHeight();
        layoutManager.getDecoratedBottom(view);
        offset = (itemCount - position - 1) * viewHeight - totalHeight;
        return offset;
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks up the platform's status_bar_height dimension; if the resource is missing, the id
        // is 0 and the height stays 0.
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(
                    resourceId);
        }
        return statusBarHeight;
    }

    private int[] findRangeLinear(LinearLayoutManager layoutManager) {
        return new int[]{layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition()};
    }

    private int[] findRangeGrid(GridLayoutManager layoutManager) {
        return new int[]{layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition()};
    }

    private int[] findRangeStaggeredGrid(StaggeredGridLayoutManager layoutManager) {
        // Each span reports its own first and last visible positions; findRange merges them into
        // one overall range.
        int[] firsts = new int[layoutManager.getSpanCount()];
        int[] lasts = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(firsts);
        layoutManager.findLastVisibleItemPositions(lasts);
        return findRange(firsts, lasts);
    }

    /**
     * Takes the smallest first position and the largest last position across spans. Example:
     * firsts [4, 3] and lasts [9, 10] give [3, 10].
     */
    private int[] findRange(int[] firsts, int[] lasts) {
        int start = firsts[0];
        for (int value : firsts) {
            if (start > value) {
                start = value;
            }
        }
        int end = lasts[0];
        for (int value : lasts) {
            if (end < value) {
                end = value;
            }
        }
        return new int[]{start, end};
    }

    public static int getScreenHeight(Context context) {
        // Unlike the no-argument version, uses the context passed in, so it works before any
        // instance has been constructed.
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }


    /**
     * Declares a per-position visibility callback; onItemClickListener above is typed with
     * ViewShowCountUtils's interface of the same name, not this one.
     */
    public interface onRecycleViewScrollListener {
        public void isViewVisibility(int position);
    }

}
