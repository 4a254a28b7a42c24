/*
 * Tracks which shop rows of a RecyclerView are fully on screen and records them as exposure events
 * in the shared AppConstact.shopHashMap. It batches them with the car, browse and ad records in
 * AppConstact.hashMap into one JSON payload. recordViewShowCount stores the list and attaches a
 * scroll listener. Each idle scroll, and the first scroll callback, runs getVisibleViews: it finds
 * the adapter range, tags each row with its list item and lets setCallbackForLogicVisibleView
 * record fully shown rows. It then sends the payload or stores it in preferences, depending on
 * batch size and the time since "startAppTime". The static context, isUploading flag and key
 * snapshots are shared by every instance.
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
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ViewShowShopCountUtils {

    /**
     * Static and overwritten by each constructor call, so the last instance built decides the
     * Context that getScreenWidth, getScreenHeight() and initUpdateData use; those static helpers
     * need an instance to have been built first.
     */
    private static Context context;
    /**
     * Adapter position i is read as statusList.get(i), so this list must be in the same order as
     * the adapter's rows.
     */
    List<Seek.DataBean.ShopListBean> statusList;
    public ViewShowShopCountUtils(Context context){
        ViewShowShopCountUtils.context = context;
    }
    /**
     * Per instance, so each instance runs one scan on its first onScrolled callback, before any
     * idle state is reached.
     */
    private boolean isFirstVisible = true ;

    /**
     * Shared by all instances; set just before a send and cleared in onNext, onError and
     * onComplete, so only one upload runs at a time.
     */
    private static boolean isUploading = false;
    /**
     * Keys as they were when the request was sent; the reply removes only these, so records added
     * while the request runs stay for the next batch.
     */
    private static List<Object> sentKeys;
    private static List<Object> sentShopKeys;

    /**
     * The list is stored even when the view is null or hidden. Each call adds one more listener
     * without removing earlier ones, so a RecyclerView passed twice is scanned once per listener.
     */
    public void recordViewShowCount(RecyclerView recyclerView,List<Seek.DataBean.ShopListBean> list) {
        this.statusList = list;
        if (recyclerView == null || recyclerView.getVisibility() != View.VISIBLE) {
            return ;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Scanning waits until scrolling stops, so rows that only pass by during a fling
                // are not counted.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getVisibleViews(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isFirstVisible) {
                    getVisibleViews(recyclerView);
                    isFirstVisible = false ;
                }
            }
        });
    }
    /**
     * Returns at once when the RecyclerView or an ancestor is hidden, or when none of it is on
     * screen.
     */
    private void getVisibleViews(RecyclerView recyclerView) {
        if ((recyclerView == null || recyclerView.getVisibility() != View.VISIBLE) || !recyclerView.isShown()
                || !recyclerView.getGlobalVisibleRect(new Rect())) return;
        try {
            int[] range = new int[2];
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // For any other layout manager, orientation stays -1 and range stays {0, 0}, so
            // position 0 is looked at but fails both orientation tests later and is never
            // recorded.
            int orientation = -1 ;
            if (layoutManager instanceof LinearLayoutManager) {
                range = findRangeLinear((LinearLayoutManager) layoutManager);
                orientation = ((LinearLayoutManager) layoutManager).getOrientation() ;
            } else if (layoutManager instanceof GridLayoutManager) {
                range = findRangeGrid((GridLayoutManager) layoutManager);
                orientation = ((GridLayoutManager) layoutManager).getOrientation() ;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                range = findRangeStaggeredGrid((StaggeredGridLayoutManager) layoutManager);
                orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation() ;
            }
            // An empty list makes the range {-1, -1}; the loop then runs once with i = -1, which
            // the i < 0 check skips.
            if (range == null || range.length < 2) return;
            for (int i = range[0]; i <= range[1]; i++) {
                View view = layoutManager.findViewByPosition(i);
                // Skips positions with no laid-out view and positions past the data, such as extra
                // rows beyond statusList.size().
                if (view == null || i < 0 || statusList == null || i >= statusList.size()) continue;
                // The tag carries the list item so setCallbackForLogicVisibleView can read its id
                // and stamp its time.
                view.setTag(statusList.get(i));
                setCallbackForLogicVisibleView(view, i, orientation);
            }

            //时间的算法
            String startAppTime = SharePreferenceUtils.getFromGlobaSP(context,"startAppTime");
            // Stays 0 when "startAppTime" was never saved, so the five-minute branch cannot be
            // taken and the payload is only stored.
            long betweenTime=0;
            if (!TextUtils.isEmpty(startAppTime)){
                long currentTimeMillis = System.currentTimeMillis();
                betweenTime= currentTimeMillis -Long.parseLong(startAppTime);
            }
            // Example: 30 car records plus 20 shop records make 50, so the payload is sent. With
            // 10 records and a start time 6 minutes ago, 360000 ms / 1000 / 60 = 6 > 5, so it is
            // sent too. With 10 records and 3 minutes, it is only stored under "exposure_data".
            // Integer division means 5 min 59 s counts as 5 and does not send.
            if (AppConstact.shopHashMap.size() + AppConstact.hashMap.size() >=50){
                initUpdateData(0);
            }else if((betweenTime/1000)/60>5){
                if (AppConstact.shopHashMap.size() + AppConstact.hashMap.size() > 0){
                    initUpdateData(0);
                }
            }else {
                if (AppConstact.shopHashMap.size() + AppConstact.hashMap.size() > 0){
                    initUpdateData(1);
                }
            }
            Log.i("qcl0402", "当前网络模式："+ NetUtil.getNetType(context)+"----曝光量："+String.valueOf(AppConstact.shopHashMap.size() + AppConstact.hashMap.size()));

        } catch (Exception e) {
            // A failure, such as a NumberFormatException from a malformed "startAppTime", ends
            // this scan; records already put into the maps stay there.
            e.printStackTrace();
        }
    }
    /**
     * type 0 sends the payload; any other value stores it under "exposure_data". Neither path
     * clears the maps; only a server reply removes the sent entries.
     */
    public void initUpdateData(int type) {
        // Builds one BuryingPointBean from device and user fields (cm) and one event per entry of
        // both maps (et); Gson then turns it into the JSON body.
        BuryingPointBean dataParameter = new BuryingPointBean();
        dataParameter.setAp("app");
        BuryingPointBean.CommonValueBean commonValueBean = new BuryingPointBean.CommonValueBean();

        commonValueBean.setMid(DeviceIdUtil.getDeviceId(context));
        commonValueBean.setUid(SharePreferenceUtils.getFromGlobalSp(context, "userid", ""));
        commonValueBean.setCid(SharePreferenceUtils.getFromGlobalSp(context, "cid", ""));
        commonValueBean.setFlag("0");//是否登录 0未登录 1已登录 默认：未登录
        commonValueBean.setVc(AppUtils.getVersionCode() + "");
        commonValueBean.setVn(AppUtils.getVersionName());

        Locale locale;
        // Configuration.getLocales exists from API 24; older releases read the single locale
        // field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        if (locale != null) {
            commonValueBean.setL(locale.getLanguage());//用户使用的语言
        }
        commonValueBean.setOs(Build.VERSION.RELEASE + "");//操作系统
        commonValueBean.setAr("CN");
        commonValueBean.setMd(Build.MODEL + "");//手机型号
        commonValueBean.setBa(Build.BRAND + "");//手机品牌
        commonValueBean.setSv(Build.VERSION.SDK_INT + "");//sdk版本
        commonValueBean.setHw(getScreenWidth() + "*" + getScreenHeight());//手机屏幕尺寸
        commonValueBean.setT(System.currentTimeMillis() + "");
        commonValueBean.setNw(NetUtil.getNetType(context) + "");
        commonValueBean.setLa(SharePreferenceUtils.getFromGlobalSp(context, "latitude", ""));
        commonValueBean.setLn(SharePreferenceUtils.getFromGlobalSp(context, "longitude", ""));

        // A city missing from pCityListMap becomes the text "null", because the lookup result is
        // joined with an empty string.
        if (SplashActivity.pCityListMap != null) {
            String locationCity = SharePreferenceUtils.getFromGlobalSp(context, "locationCity", "");
            commonValueBean.setCcid(SplashActivity.pCityListMap.get(locationCity) + "");
        }
        dataParameter.setCm(commonValueBean);

        List<BuryingPointBean.EventBean> eventBeans = new ArrayList<>();
        // eventType 0 is an exposure, 1 a detail-page browse and 2 an ad click. A showType or
        // exposureType outside the listed values leaves view_type unset, and any other eventType
        // sets only data_id and ett.
        for (FindCarEntity.DataBean.ProductListBean bean : AppConstact.hashMap.values()) {
            BuryingPointBean.EventBean eventBean = new BuryingPointBean.EventBean();
            if (bean.getEventType() == 0) {
                if (bean.getShopType() == 0) {
                    eventBean.setEn("car_exposure");//车辆曝光
                    if (bean.getShowType() == 0) {
                        eventBean.setView_type("carList");//列表页
                    } else if (bean.getShowType() == 1) {
                        eventBean.setView_type("homeCarList");//全国推荐车辆
                    } else if (bean.getShowType() == 2) {
                        eventBean.setView_type("carDetailList");//类似车辆推荐
                    } else if (bean.getShowType() == 3) {
                        eventBean.setView_type("infoDetailCarList");//资讯详情页车辆列表
                    }
                } else {
                    eventBean.setEn("4S_exposure");//4s点曝光
                    eventBean.setView_type("shopList");//4s店推荐列表页
                }
            } else if (bean.getEventType() == 1) {
                eventBean.setEn("browse_record");//车辆详情浏览
                eventBean.setBrowse_length(bean.getBrowseLength() + "");//浏览时长
                if (bean.getExposureType() == 1) {
                    eventBean.setView_type("carDetailView");//车辆详情页
                } else if (bean.getExposureType() == 2) {
                    eventBean.setView_type("4sDetailView");//4s点详情页
                } else if (bean.getExposureType() == 3) {
                    eventBean.setView_type("adDetailView");//广告详情页
                } else if (bean.getExposureType() == 4) {
                    eventBean.setView_type("infoDetailView");//资讯详情页
                } else if (bean.getExposureType() == 5) {
                    eventBean.setView_type("videoDetailView");//视频详情页
                }
            } else if (bean.getEventType() == 2) {
                eventBean.setEn("ad_click");//广告点击
                eventBean.setPurpose(bean.getPurpose());//广告目的
                if (bean.getPurpose_id() != null) {
                    eventBean.setPurpose_id(bean.getPurpose_id());
                }
                if (bean.getExposureType() == 1) {
                    eventBean.setView_type("start_ad");//开屏广告
                } else if (bean.getExposureType() == 2) {
                    eventBean.setView_type("dialog_ad");//弹出广告
                } else if (bean.getExposureType() == 3) {
                    eventBean.setView_type("banner_ad");//Banner广告
                } else if (bean.getExposureType() == 4) {
                    eventBean.setView_type("news_ad");//消息广告
                } else if (bean.getExposureType() == 5) {
                    eventBean.setView_type("login_ad");//登录页广告
                }
            }
            eventBean.setData_id(bean.getId());
            eventBean.setEtt(bean.getEtt());//时间戳
            eventBeans.add(eventBean);
        }
        // Shop records from setCallbackForLogicVisibleView always become 4S_exposure events in the
        // shopList view.
        for (Seek.DataBean.ShopListBean shopBean : AppConstact.shopHashMap.values()) {
            BuryingPointBean.EventBean eventBean = new BuryingPointBean.EventBean();
            eventBean.setEn("4S_exposure");//4s点曝光
            eventBean.setData_id(shopBean.getId());
            eventBean.setView_type("shopList");//4s店推荐列表页
            eventBean.setEtt(shopBean.getEtt());//时间戳
            eventBeans.add(eventBean);
        }
        dataParameter.setEt(eventBeans);
        Gson gson = new Gson();
        String json = gson.toJson(dataParameter);
        if (type == 0) {
            // While a send is running, a type-0 call returns without sending or storing; the
            // entries stay in the maps and go out in a later batch.
            if (isUploading) return;
            isUploading = true;
            sentKeys = new ArrayList<Object>(AppConstact.hashMap.keySet());
            sentShopKeys = new ArrayList<Object>(AppConstact.shopHashMap.keySet());
            updateCarExposureData(json);
        }else {
            // Each stored payload replaces the last one, and since the maps are not cleared it
            // holds every entry recorded so far.
            SharePreferenceUtils.saveToGlobalSp(context, "exposure_data",json);
        }
    }
    /**
     * 获取屏幕的宽度px
     */
    public static int getScreenWidth() {
        // Reads the static context, so it throws a NullPointerException if no instance has been
        // built yet.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕的高度px
     */
    public static int getScreenHeight() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
    /**
     * Only a fully shown row counts: a row 300 px tall with 120 px clipped has a visible rect of
     * 180, not 300, so it is skipped.
     */
    private void setCallbackForLogicVisibleView(final View view,final int position,final int orientation) {
        // The same checks as getVisibleViews, now for the single row.
        if ((view == null || view.getVisibility() != View.VISIBLE) || !view.isShown()
                || !view.getGlobalVisibleRect(new Rect())) return;

        Rect rect = new Rect();
        boolean localVisibleRect = view.getGlobalVisibleRect(rect);
        boolean isFatherVisible = false , isHitVisibleHeight = false ,isHitVisibleWidth = false ;
        // Only the scrolling axis is checked: a row in a vertical list that is clipped sideways
        // still counts. LinearLayoutManager.VERTICAL is 1 and HORIZONTAL is 0; the other managers
        // use the same values.
        if (orientation == LinearLayoutManager.VERTICAL && rect.height() == view.getMeasuredHeight()) {
            isHitVisibleHeight = true ;
        }
        if (orientation == LinearLayoutManager.HORIZONTAL && rect.width() == view.getMeasuredWidth()) {
            isHitVisibleWidth = true ;
        }
        isFatherVisible = isHitVisibleHeight || isHitVisibleWidth ;

        if (localVisibleRect && isFatherVisible) {
            // The cast relies on getVisibleViews having set a ShopListBean tag on this row just
            // before.
            Seek.DataBean.ShopListBean tag = (Seek.DataBean.ShopListBean) view.getTag();
            // The stamp is written to the list item itself, which is the object the map holds, so
            // a stored entry carries the time it was last fully seen.
            tag.setEtt(System.currentTimeMillis()+"");

            String id = tag.getId();
            if (TextUtils.isEmpty(id)) return;
            // An id already in idList is not put again. An id that was sent and removed from the
            // map is therefore not recorded again while it stays in idList.
            if (AppConstact.idList != null && AppConstact.idList.size()>0){
                boolean isHave=false;
                for (int i = 0; i < AppConstact.idList.size(); i++) {
                    if (AppConstact.idList.get(i).equals(id)){
                        isHave=true;
                    }
                }
                if (!isHave){
                    AppConstact.shopHashMap.put(id, tag);
                }
            }else {
                AppConstact.shopHashMap.put(id, tag);
            }
            // Added on every full sighting, duplicates included, so idList grows each time a row
            // is seen.
            AppConstact.idList.add(id);
            Log.i("qcl0402", id+"----车辆id："+id+"----曝光4S店数量："+String.valueOf(AppConstact.shopHashMap.size()));
        }
    }

    private void updateCarExposureData(String json) {
        // The JSON goes as the raw request body with type application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // The request runs on an IO thread and the reply comes back on the main thread, where the
        // scroll callbacks also change the maps.
        LogUpdateService.getService().updateLog(body)
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .unsubscribeOn(Schedulers.io())//在IO线程取消网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程 处理请求结果
                .subscribe(new Observer<ExposureDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ExposureDataBean bean) {
                        // Done for any reply, so the five-minute window restarts even when the
                        // maps are kept. Sent entries are removed only for code 0 or 500. On error
                        // nothing is cleared, and the entries are sent again later.
                        isUploading = false;
                        SharePreferenceUtils.saveToGlobalSp(context, "exposure_data","");
                        SharePreferenceUtils.saveToGlobalSp(context,"startAppTime",System.currentTimeMillis()+"");

                        if (bean.getCode()==0){
                            // Removing from keySet removes those map entries; keys added after the
                            // snapshot are kept.
                            AppConstact.hashMap.keySet().removeAll(sentKeys);
                            AppConstact.shopHashMap.keySet().removeAll(sentShopKeys);
                        }else if (bean.getCode()==500){
                            AppConstact.hashMap.keySet().removeAll(sentKeys);
                            AppConstact.shopHashMap.keySet().removeAll(sentShopKeys);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // "startAppTime" is left unchanged, so if more than five minutes had
                        // passed, the next scan with any records tries to send again at once.
                        isUploading = false;
                        Log.i("", "");
                    }

                    @Override
                    public void onComplete() {
                        // Also cleared here, though onNext has already done it after a normal
                        // reply.
                        isUploading = false;
                    }
                });
    }

    private void recordViewCount(View view) {
        if ((view == null || view.getVisibility() != View.VISIBLE) || !view.isShown()
                || !view.getGlobalVisibleRect(new Rect())) return;

        // A row scrolled up by more than half its height is skipped: with height 200, a top of
        // -120 gives 120 > 100 and is skipped, while -80 is kept.
        int viewTop = view.getTop();
        int halfViewH = view.getHeight() / 2;
        // The view's context is cast to Activity, and the call goes to the
        // getScreenHeight(Context) overload.
        int screenH = getScreenHeight((Activity)view.getContext());
        int statusBarH = getStatusBarHeight(view.getContext());
        if (viewTop < 0 && Math.abs(viewTop) > halfViewH) {
            return;
        }
        Seek.DataBean.ShopListBean tag = (Seek.DataBean.ShopListBean) view.getTag();
        String id = tag.getId();
        if (TextUtils.isEmpty(id)) return;
        // Unlike setCallbackForLogicVisibleView, this puts the entry with no idList check.
        AppConstact.shopHashMap.put(id, tag);
        Log.i("qcl0402",id+"----出现次数："+ String.valueOf(AppConstact.shopHashMap.get(id))+"----"+view.getBottom());
    }
    private int[] findRangeLinear(LinearLayoutManager llm) {
        // These counts include partly shown rows; the full-visibility test happens later, per row.
        int first = llm.findFirstVisibleItemPosition();
        int last = llm.findLastVisibleItemPosition();
        return new int[]{first, last};
    }

    private int getddDistance(RecyclerView mRecyclerView) {
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();//这里用线性显示 类似于listview
        // Throws if the list has no child. Every row is taken to be as tall as this first one.
        View c = mRecyclerView.getChildAt(0);//这是滑动的第一个可见的itemview
        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        int itemCount = mLayoutManager.getItemCount();
        int recyclerViewHeight = mRecyclerView.getHeight();
        int itemHeight = c.getHeight();

        int firstItemBottom = mLayoutManager.getDecoratedBottom(c);
        // The height scrolled past above the viewport: with first position 3, rows 100 px tall and
        // a decorated bottom of 40, the result is 4 * 100 - 40 = 360.
        int missHeight = (firstVisibleItemPosition + 1) * itemHeight - firstItemBottom;  //计算差值公式
        return missHeight ;

    }
    //计算距离的方法
    public static int getDistance(RecyclerView recyclerView) {


        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();//这里用线性显示 类似于listview
        // Uses the same equal-height rule as getddDistance and also needs at least one child.
        View c = recyclerView.getChildAt(0);//这是滑动的第一个可见的itemview
        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        int itemCount = mLayoutManager.getItemCount();
        int recyclerViewHeight = recyclerView.getHeight();
        int itemHeight = c.getHeight();
        int firstItemBottom = mLayoutManager.getDecoratedBottom(c);
        // The height still below the viewport: with 20 items, first position 3, rows 100 px and a
        // view 800 px tall, the result is (20 - 3 - 1) * 100 - 800 = 800.
        int missHeight = (itemCount - firstVisibleItemPosition - 1) * itemHeight - recyclerViewHeight;  //计算差值公式
        return missHeight ;

    }


    private int[] findRangeGrid(GridLayoutManager glm) {
        int first = glm.findFirstVisibleItemPosition();
        int last = glm.findLastVisibleItemPosition();
        return new int[]{first, last};
    }

    private int[] findRangeStaggeredGrid(StaggeredGridLayoutManager sglm) {
        // Each span reports its own first and last visible position, so the arrays are sized by
        // span count.
        int[] firstIds = new int[sglm.getSpanCount()], lastIds = new int[sglm.getSpanCount()];
        sglm.findFirstVisibleItemPositions(firstIds);
        sglm.findLastVisibleItemPositions(lastIds);
        return findRange(firstIds, lastIds);
    }

    /**
     * Merges the spans into the smallest first and the largest last. Example: firsts {4, 2} and
     * lasts {9, 11} give {2, 11}.
     */
    private int[] findRange(int[] firstIds, int[] lastIds) {
        int first = firstIds[0];
        int last = lastIds[0];
        for (int i = 1; i < firstIds.length; i++) {
            if (first > firstIds[i]) {
                first = firstIds[i];
            }
        }
        for (int i = 1; i < lastIds.length; i++) {
            if (last < lastIds[i]) {
                last = lastIds[i];
            }
        }
        return new int[]{first, last};
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension; returns 0 if that resource is not
        // found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getScreenHeight(Context context) {
        // Uses the given context, not the static field that the no-argument getScreenHeight reads.
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }
}
