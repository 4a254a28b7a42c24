/*
 * Tracks which RecyclerView items appear on screen and batches them as tracking events for upload.
 * recordViewShowCount attaches a scroll listener that runs getVisibleViews whenever scrolling
 * stops, and once on the first scroll callback. getVisibleViews tags each laid-out child with its
 * statusList entry and, through setCallbackForLogicVisibleView, puts items more than half visible
 * into the shared AppConstact.hashMap by id. After each scan, the pending count and the time since
 * startAppTime decide whether initUpdateData sends the batch or only saves it as JSON. The static
 * isUploading flag and key snapshots let a response remove exactly the entries that were sent.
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
import com.evvelia.kww.bpart.bean.BuryingPointBean;
import com.evvelia.kww.bpart.bean.ExposureDataBean;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.Seek;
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
 * 统计View出现的次数
 */
public class ViewShowCountUtils {

    /**
     * Per instance, and cleared after the first onScrolled, so a scan outside the idle state
     * happens only once. RecyclerView also calls onScrolled with zero deltas after a layout that
     * changes the visible range, so items on screen before any scroll are counted.
     */
    private boolean isFirstVisible = true;

    /**
     * Shared by all instances and true from the start of a send until onNext, onError or
     * onComplete. While it is true, a type 0 call to initUpdateData returns without sending or
     * saving.
     */
    private static boolean isUploading = false;
    /**
     * Keys of AppConstact.hashMap and shopHashMap captured when a send starts. A response with
     * code 0 or 500 removes only these keys, so entries added under new keys during the request
     * stay for the next batch.
     */
    private static List<Object> sentKeys;
    private static List<Object> sentShopKeys;
    /**
     * Static, so each constructor call replaces it for every instance. getScreenWidth and
     * getScreenHeight read it, so they need a constructor to have run first.
     */
    private static Context context;
    /**
     * Item data indexed by adapter position: the child at position i is tagged with
     * statusList.get(i), so the list must line up with the adapter.
     */
    List<FindCarEntity.DataBean.ProductListBean> statusList;

    public ViewShowCountUtils(Context context) {
        this.context = context;
    }

    /**
     * Must be set before a scan finds a more than half visible item. Otherwise the call in
     * setCallbackForLogicVisibleView throws, and the catch in getVisibleViews ends that scan.
     */
    private onRecycleViewScrollListener onItemClickListener;

    public void setOnItemClickListener(onRecycleViewScrollListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each call adds one more scroll listener and replaces statusList, which every listener added
     * so far reads. Nothing is attached when the list is null or not VISIBLE at call time.
     */
    public void recordViewShowCount(RecyclerView recyclerView, List<FindCarEntity.DataBean.ProductListBean> statusList) {
        this.statusList=statusList;
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滚动的状态
                        // 当屏幕停止滚动时为0；当屏幕滚动且用户使用的触碰或手指还在屏幕上时为1；由于用户的操作，屏幕产生惯性滑动时为2
                        getVisibleViews(recyclerView);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (isFirstVisible) {
                        getVisibleViews(recyclerView);
                        isFirstVisible = false;
                    }
                }
            });
        }
    }

    /**
     * 拿到屏幕上完全显示出现的View
     *
     * @param recyclerView
     */
    private void getVisibleViews(RecyclerView recyclerView) {

        // Returns early for lists that are hidden, either themselves or through an ancestor, or
        // that have no part inside the window. The Rect only serves the call.
        if (recyclerView == null || recyclerView.getVisibility() != View.VISIBLE || !recyclerView.isShown() || !recyclerView.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Any exception, such as a position outside statusList, ends the scan and skips the upload
        // check below. Positions without a laid-out view are skipped.
        try {
            int firstVisibleItem = 0, lastVisibleItem = 0;
            int[] ints = new int[2];
            int orientation = -1;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager, so grid managers are handled here
            // too. Any other manager leaves ints as {0, 0} and orientation at -1, so only position
            // 0 is examined and no item passes the half-visible test.
            if (layoutManager instanceof LinearLayoutManager) {
                ints = findRangeLinear((LinearLayoutManager) layoutManager);
                orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            } else if (layoutManager instanceof GridLayoutManager) {
                ints = findRangeGrid((GridLayoutManager) layoutManager);
                orientation = ((GridLayoutManager) layoutManager).getOrientation();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                ints = findRangeStaggeredGrid((StaggeredGridLayoutManager) layoutManager);
                orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            }
            if (ints == null || ints.length < 2) {
                return;
            }
            firstVisibleItem = ints[0];
            lastVisibleItem = ints[1];
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                View childView = layoutManager.findViewByPosition(i);
                if (childView == null) continue;
                // The tag carries the item to setCallbackForLogicVisibleView, which reads it back,
                // stamps its exposure time and stores it.
                childView.setTag(statusList.get(i));
                setCallbackForLogicVisibleView(childView, i, orientation);

            }
            //按时长提交日志：超过5分钟上传，否则先存到本地
            String time = SharePreferenceUtils.getFromGlobaSP(context,"startAppTime");
            long timeDuration=0;
            if(!TextUtils.isEmpty(time)){
                timeDuration=System.currentTimeMillis() - Long.parseLong(time);
            }

            int totalDatas=AppConstact.shopHashMap.size()+ AppConstact.hashMap.size();
            // When 50 or more car and shop entries are pending, they are sent however little time
            // has passed.
            if(totalDatas>=50){
                //埋点数量达到50;
                initUpdateData(0);
            }else {
                // Counts whole minutes after integer division: 5 minutes 59 seconds gives 5 and
                // keeps saving locally, while 6 minutes sends. An empty batch is neither sent nor
                // saved.
                if((timeDuration/1000/60)>5){
                    //大于提交时长5分钟了;
                    if((AppConstact.shopHashMap.size()+ AppConstact.hashMap.size())>0){
                        initUpdateData(0);
                    }
                }else {
                    //小于提交时长5分钟了;
                    if((AppConstact.shopHashMap.size()+ AppConstact.hashMap.size())>0){
                        initUpdateData(1);
                    }
                }
            }

            Log.i("qcl0402", "屏幕内可见条目的起始位置：" + ints[0] + "---" + ints[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one JSON report from device, app, locale, network, location and screen fields plus
     * one event per pending entry. Type 0 sends it unless a send is already running, in which case
     * nothing is stored. Any other type overwrites the exposure_data preference with the JSON and
     * leaves the maps unchanged.
     */
    public void initUpdateData(int type){
        BuryingPointBean buryingPointBean= new BuryingPointBean();
        buryingPointBean.setAp("app");
        BuryingPointBean.CommonValueBean commonValueBean=new BuryingPointBean.CommonValueBean();
        commonValueBean.setMid(DeviceIdUtil.getDeviceId(context));
        commonValueBean.setUid(SharePreferenceUtils.getFromGlobalSp(context, "userid",""));
        commonValueBean.setCid(SharePreferenceUtils.getFromGlobalSp(context,"cid",""));
        commonValueBean.setFlag("0");
        commonValueBean.setVc(AppUtils.getVersionCode()+"");
        commonValueBean.setVn(AppUtils.getVersionName());
        Locale locale;
        // From Android N on, the primary locale is the first entry of the locale list. Earlier
        // versions expose a single locale field.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        if (locale != null) {
            commonValueBean.setL(locale.getLanguage());
        }
        commonValueBean.setOs(android.os.Build.VERSION.RELEASE+"");
        commonValueBean.setAr("CN");
        commonValueBean.setMd(Build.MODEL+"");
        commonValueBean.setBa(Build.BRAND+"");
        commonValueBean.setSv(Build.VERSION.SDK_INT+"");
        // Screen size as width*height in pixels, for example 1080*1920.
        commonValueBean.setHw(getScreenWidth()+"*"+getScreenHeight());
        commonValueBean.setT(System.currentTimeMillis()+"");

        //设置网络环境
        commonValueBean.setNw(NetUtil.getNetType(context)+"");

        commonValueBean.setLa(SharePreferenceUtils.getFromGlobalSp(context, "latitude",""));
        commonValueBean.setLn(SharePreferenceUtils.getFromGlobalSp(context, "longitude",""));
        //设置城市编码
        if(SplashActivity.pCityListMap!=null){
            String locationCity= SharePreferenceUtils.getFromGlobalSp(context, "locationCity","");
            commonValueBean.setCcid(SplashActivity.pCityListMap.get(locationCity)+"");
        }
        buryingPointBean.setCm(commonValueBean);

        List<BuryingPointBean.EventBean> eventBeanList=new ArrayList<>();
        // Every value in hashMap must be a ProductListBean, or the cast throws ClassCastException.
        Iterator iter = AppConstact.hashMap.values().iterator();
        while (iter.hasNext()) {
            FindCarEntity.DataBean.ProductListBean value = (FindCarEntity.DataBean.ProductListBean) iter.next();
            BuryingPointBean.EventBean eventBean=new BuryingPointBean.EventBean();
            // eventType picks the event name: 0 is an exposure, named car or 4S by shopType, 1 is
            // a browse record carrying its length, and 2 is an ad click. Any other value, or a
            // showType or exposureType outside the listed codes, leaves the name or view_type
            // unset, while the id and time are still sent.
            if(value.getEventType()==0){
                //曝光类型
                if(value.getShopType()==0){
                    eventBean.setEn("car_exposure");
                    if(value.getShowType()==0){
                        eventBean.setView_type("carList");
                    }else if(value.getShowType()==1){
                        eventBean.setView_type("homeCarList");
                    }else if(value.getShowType()==2){
                        eventBean.setView_type("carDetailList");
                    }else if(value.getShowType()==3){
                        eventBean.setView_type("infoDetailCarList");
                    }
                }else {
                    eventBean.setEn("4S_exposure");
                    eventBean.setView_type("shopList");
                }
            }else if(value.getEventType()==1){
                //浏览加长类型
                eventBean.setEn("browse_record");
                eventBean.setBrowse_length(value.getBrowseLength()+"");
                if(value.getExposureType()==1){
                    eventBean.setView_type("carDetailView");
                }else if(value.getExposureType()==2){
                    eventBean.setView_type("4sDetailView");
                }else if(value.getExposureType()==3){
                    eventBean.setView_type("adDetailView");
                }else if(value.getExposureType()==4){
                    eventBean.setView_type("infoDetailView");
                }else if(value.getExposureType()==5){
                    eventBean.setView_type("videoDetailView");
                }
            }else if(value.getEventType()==2){
                //广告点击类型
                eventBean.setEn("ad_click");
                eventBean.setPurpose(value.getPurpose());
                if(value.getPurpose_id()!=null){
                    eventBean.setPurpose_id(value.getPurpose_id());
                }
                if(value.getExposureType()==1){
                    eventBean.setView_type("start_ad");
                }else if(value.getExposureType()==2){
                    eventBean.setView_type("dialog_ad");
                }else if(value.getExposureType()==3){
                    eventBean.setView_type("banner_ad");
                }else if(value.getExposureType()==4){
                    eventBean.setView_type("news_ad");
                }else if(value.getExposureType()==5){
                    eventBean.setView_type("login_ad");
                }
            }
            eventBean.setData_id(value.getId());
            eventBean.setEtt(value.getEtt());
            eventBeanList.add(eventBean);
        }
        // Shop entries always become 4S exposures on the shopList view, and every value must be a
        // ShopListBean.
        Iterator iter2 = AppConstact.shopHashMap.values().iterator();
        while (iter2.hasNext()) {
            Seek.DataBean.ShopListBean value2 = (Seek.DataBean.ShopListBean) iter2.next();
            BuryingPointBean.EventBean eventBean=new BuryingPointBean.EventBean();
            eventBean.setEn("4S_exposure");
            eventBean.setData_id(value2.getId());
            eventBean.setView_type("shopList");
            eventBean.setEtt(value2.getEtt());
            eventBeanList.add(eventBean);
        }
        buryingPointBean.setEt(eventBeanList);
        String requestData=new Gson().toJson(buryingPointBean);
        // Keys are copied before the request goes out, so the response can remove just these
        // entries. The maps stay filled until then.
        if(type==0){
            if (isUploading) return;
            isUploading = true;
            sentKeys = new ArrayList<Object>(AppConstact.hashMap.keySet());
            sentShopKeys = new ArrayList<Object>(AppConstact.shopHashMap.keySet());
            updateCarExposureData(requestData);
        }else {
            // Only the latest batch survives, since each save replaces the previous JSON. The maps
            // still hold the entries, so later batches include them again.
            SharePreferenceUtils.saveToGlobalSp(context,"exposure_data",requestData);
        }
        Log.i("qcl0402",requestData+"");
    }

    /**
     * Reads the default display metrics through the static context, so a constructor must have
     * run. getScreenHeight below works the same way.
     */
    public static int getScreenWidth(){
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
       return metrics.widthPixels;
    }

    public static int getScreenHeight(){
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 为逻辑可见条目设置回调监听
     *
     * @param childView
     * @param position
     * @param orientation
     */
    private void setCallbackForLogicVisibleView(View childView, int position, int orientation) {

        if (childView == null || childView.getVisibility() != View.VISIBLE || !childView.isShown() || !childView.getGlobalVisibleRect(new Rect())) {
            return;
        }

        Rect rect = new Rect();
        boolean visible = childView.getGlobalVisibleRect(rect);
        // More than half of the measured size must be visible along the scroll axis. For a 200 px
        // tall item in a vertical list, 101 visible pixels count and 100 do not. An orientation
        // that is neither vertical nor horizontal never passes.
        boolean partVisibleInVerticalList = orientation == LinearLayoutManager.VERTICAL && rect.height() > childView.getMeasuredHeight() / 2;

        boolean partVisibleInHorizontalList = orientation == LinearLayoutManager.HORIZONTAL && rect.width() > childView.getMeasuredWidth() / 2;

        boolean partVisible = partVisibleInVerticalList || partVisibleInHorizontalList;
        if (visible && partVisible) {
            if (position >= 3) {
                onItemClickListener.isViewVisibility(1);
            } else {
                onItemClickListener.isViewVisibility(0);
            }

            // The time is stamped before the id checks, so items with an empty id or an id already
            // recorded still get a new ett.
            FindCarEntity.DataBean.ProductListBean productListBean = (FindCarEntity.DataBean.ProductListBean) childView.getTag();
            productListBean.setEtt(System.currentTimeMillis() + "");
            String id = productListBean.getId();
            if (TextUtils.isEmpty(id)) {
                return;
            } else {
                // An id already in idList is not put into hashMap again here, even after an upload
                // has removed it from the maps, unless it is removed from idList elsewhere.
                if (AppConstact.idList != null && AppConstact.idList.size() > 0) {
                    //已记录过的id不再重复存入
                    boolean isContainOldId = false;
                    // Compares with equals, so ids match by text. The whole list is walked even
                    // after a match.
                    for (int i = 0; i < AppConstact.idList.size(); i++) {
                        if (AppConstact.idList.get(i).equals(id)) {
                            isContainOldId = true;
                        }
                    }
                    if (!isContainOldId) {
                        AppConstact.hashMap.put(id, productListBean);
                    }
                } else {
                    AppConstact.hashMap.put(id, productListBean);
                }
                // The id is appended on every qualifying scan, repeats included, so idList gains
                // one entry per sighting.
                AppConstact.idList.add(id);


            }

        }
    }

    /**
     * Posts the JSON as application/json through LogUpdateService. The request runs on the io
     * scheduler and the callbacks on the main thread, so the flag and map changes happen there.
     */
    private void updateCarExposureData(String requestData){
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestData);
        LogUpdateService.getService().updateLog(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExposureDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ExposureDataBean exposureDataBean) {
                        // Any response clears the saved snapshot and restarts the five-minute
                        // timer, but the sent entries are removed only for codes 0 and 500. Other
                        // codes keep the entries for the next upload. onError keeps the entries and
                        // does not reset the timer.
                        isUploading = false;
                        SharePreferenceUtils.saveToGlobalSp(context,"exposure_data","");
                        SharePreferenceUtils.saveToGlobalSp(context,"startAppTime",System.currentTimeMillis()+"");
                        // Only codes 0 and 500 remove the sent keys. An entry put again under a
                        // sent key after the snapshot is removed along with it.
                        if(exposureDataBean.getCode()==0){
                            AppConstact.hashMap.keySet().removeAll(sentKeys);
                            AppConstact.shopHashMap.keySet().removeAll(sentShopKeys);
                        }else if(exposureDataBean.getCode()==500){
                            //服务端异常时同样移除已上传的数据
                            AppConstact.hashMap.keySet().removeAll(sentKeys);
                            AppConstact.shopHashMap.keySet().removeAll(sentShopKeys);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isUploading = false;
                        Log.i("",e.getMessage()+"");

                    }

                    @Override
                    public void onComplete() {
                        isUploading = false;
                    }
                });
    }

    /**
     * 统计view显示次数
     *
     * @param childView
     */
    private void recordViewCount(View childView) {
        if (childView == null || childView.getVisibility() != View.VISIBLE || !childView.isShown() || !childView.getGlobalVisibleRect(new Rect())) {
            return;
        }
        int childViewTop = childView.getTop();
        int childViewHeight = childView.getHeight() / 2;
        int height = getScreenHeight((android.app.Activity) childView.getContext());
        int stateHeight = getStatusBarHeight(childView.getContext());
        // Records the tagged item under its vehicle name unless more than half its height lies
        // above the parent's top. With a 300 px item, a top of -151 skips it and -150 records it.
        if (childViewTop < 0 && Math.abs(childViewTop) > childViewHeight) {
            return;
        } else {
            FindCarEntity.DataBean.ProductListBean productListBean = (FindCarEntity.DataBean.ProductListBean) childView.getTag();
            String id = productListBean.getVehicleName();
            if (TextUtils.isEmpty(id)) {
                return;
            }
            AppConstact.hashMap.put(id, productListBean);
            Log.i("qcl0402", id + "----" + "出现次数：" + AppConstact.hashMap.get(id) + "----" + childView.getBottom());
        }
    }

    /**
     * Scroll offset, assuming every item has the first child's height: the visible positions up to
     * and including the first, times that height, minus that child's decorated bottom. With first
     * position 2, 100 px items and a bottom at 40, this gives 300 - 40 = 260.
     */
    private int getddDistance(RecyclerView recyclerView) {
        LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View childAt = recyclerView.getChildAt(0);
        //获取可视的第一个view
        int firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
        //item的总数
        int toItemCount = linearManager.getItemCount();
        int toHeight1 = recyclerView.getHeight();
        return ((firstVisibleItemPosition + 1) * childAt.getHeight()) - linearManager.getDecoratedBottom(childAt);
    }

    /**
     * Remaining scroll distance, again treating every item as tall as the first visible child:
     * items after the first visible one, times that height, minus the list height. With 20 items,
     * first visible 4, 100 px items and an 800 px list: 15 * 100 - 800 = 700. Needs a
     * LinearLayoutManager and at least one child.
     */
    public static int getDistance(RecyclerView recyclerView) {
        LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View childAt = recyclerView.getChildAt(0);
        //获取可视的第一个view
        int firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
        //item的总数
        int toItemCount = linearManager.getItemCount();
        int toHeight = recyclerView.getHeight(); //listview的总高度
        int itemHeight = childAt.getHeight(); //可视的第一个view的高度
        int decoratedBottom = linearManager.getDecoratedBottom(childAt);//底部的位置，该距离在上划后值会变大
        return (toItemCount - firstVisibleItemPosition - 1) * itemHeight - toHeight;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. Gives 0 when no such
        // resource exists.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private int[] findRangeLinear(LinearLayoutManager layoutManager) {
        int topPosition = layoutManager.findFirstVisibleItemPosition();
        int endPosition = layoutManager.findLastVisibleItemPosition();
        return new int[]{topPosition, endPosition};
    }

    private int[] findRangeGrid(GridLayoutManager layoutManager) {
        int topPosition = layoutManager.findFirstVisibleItemPosition();
        int endPosition = layoutManager.findLastVisibleItemPosition();
        return new int[]{topPosition, endPosition};
    }

    /**
     * Each span reports its own first and last visible position, so arrays sized to the span count
     * are filled, then reduced by findRange.
     */
    private int[] findRangeStaggeredGrid(StaggeredGridLayoutManager layoutManager) {
        int spanCount = layoutManager.getSpanCount();
        int[] newPositions = new int[spanCount];
        int[] newPositions2 = new int[spanCount];
        layoutManager.findFirstVisibleItemPositions(newPositions);
        layoutManager.findLastVisibleItemPositions(newPositions2);
        return findRange(newPositions, newPositions2);
    }

    /**
     * Takes the smallest first and the largest last position across spans. Spans with firsts {3,
     * 4} and lasts {7, 8} give {3, 8}.
     */
    private int[] findRange(int[] firstPositions, int[] endPositions) {
        int minFirstVisibleItemPosition = firstPositions[0];
        for (int i = 1; i < firstPositions.length; i++) {
            if (minFirstVisibleItemPosition > firstPositions[i]) {
                minFirstVisibleItemPosition = firstPositions[i];
            }
        }

        int maxLastVisibleItemPosition = endPositions[0];
        for (int i = 1; i < endPositions.length; i++) {
            if (maxLastVisibleItemPosition < endPositions[i]) {
                maxLastVisibleItemPosition = endPositions[i];
            }
        }
        return new int[]{minFirstVisibleItemPosition, maxLastVisibleItemPosition};
    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Context mContext) {
        // Unlike getScreenHeight(), uses the context passed in rather than the static one.
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();

    }

    /**
     *     回调接口
     */
    public interface onRecycleViewScrollListener {
        /**
         * Receives 0 when a more than half visible item is among positions 0 to 2, and 1 when it
         * is at position 3 or later. It is called once per such item in each scan, so one scan can
         * deliver both values.
         */
        void isViewVisibility(int type);
    }
}
