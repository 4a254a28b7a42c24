/*
 * Batches exposure, browse and ad-click events from two shared maps in AppConstact into one JSON
 * report, then either uploads it or stores it in global preferences. updateExposureCount chooses
 * between these by the number of queued events and the time since the stored "startAppTime".
 * initUpdateData builds the report from both maps. updateCarExposureData posts the report, and the
 * server's reply removes the sent events. This code removes entries from the maps only in that
 * reply handler, so events stay queued until the server answers.
 */
package com.evvelia.kww.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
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

public class ExposureLogUtil {
    public static void updateExposureCount(Context context){
        // Elapsed milliseconds since the stored start time. It stays 0 when no start time is
        // stored, which sends the call to the last branch. A non-numeric stored value makes
        // Long.parseLong throw.
        long startTime = 0;
        String startAppTime = SharePreferenceUtils.getFromGlobaSP(context, "startAppTime");
        if(!TextUtils.isEmpty(startAppTime)){
            startTime = System.currentTimeMillis()-Long.parseLong(startAppTime);
        }
        // Fifty or more queued events across both maps trigger an upload at once, whatever the
        // time; for example, 30 car entries plus 20 shop entries upload now.
        if(AppConstact.shopHashMap.size()+AppConstact.hashMap.size()>=50){
            initUpdateData(context,0);
        }else if(startTime/1000/60>5){
            if(AppConstact.shopHashMap.size()+AppConstact.hashMap.size()>0){
                initUpdateData(context,0);
            }
        }else{
            // Before the window ends, queued events are only serialized into preferences as a
            // pending report (type 1); they are not sent.
            if(AppConstact.shopHashMap.size()+AppConstact.hashMap.size()>0) {
                initUpdateData(context,1);
            }
        }
    }
    /**
     * Rebuilds the whole report on every call: the common device, user and location fields, then
     * one event for each entry in each map. Type 0 sends the JSON. Any other type saves it under
     * "exposure_data", overwriting the previous pending report.
     */
    public static void initUpdateData(Context context,int type) {
        BuryingPointBean buryingPointBean = new BuryingPointBean();
        buryingPointBean.setAp("app");

        BuryingPointBean.CommonValueBean commonValueBean = new BuryingPointBean.CommonValueBean();
        commonValueBean.setMid(EquipmentUtil.getIMEI());
        commonValueBean.setUid(SharePreferenceUtils.getFromGlobalSp(context,"userid",""));
        commonValueBean.setCid(SharePreferenceUtils.getFromGlobalSp(context,"cid",""));
        commonValueBean.setFlag("0");
        commonValueBean.setVc(AppUtils.getVersionCode()+"");
        commonValueBean.setVn(AppUtils.getVersionName());
        Locale locale;
        // API 24 and later take the first locale in the configured list; older releases read the
        // single locale field. A null locale leaves the language unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        if (locale != null) {
            commonValueBean.setL(locale.getLanguage());
        }
        commonValueBean.setOs(Build.VERSION.RELEASE + "");
        commonValueBean.setAr("CN");
        commonValueBean.setMd(Build.MODEL + "");
        commonValueBean.setBa(Build.BRAND + "");
        commonValueBean.setSv(Build.VERSION.SDK_INT + "");
        commonValueBean.setHw(getScreenWidth(context) + "*" + getScreenHeight(context));
        commonValueBean.setT(System.currentTimeMillis() + "");
        commonValueBean.setNw(NetUtil.getNetType(context) + "");
        commonValueBean.setLa(SharePreferenceUtils.getFromGlobalSp(context,"latitude",""));
        commonValueBean.setLn(SharePreferenceUtils.getFromGlobalSp(context,"longitude",""));
        // String concatenation turns a failed city lookup into the text "null" rather than leaving
        // ccid unset.
        if (SplashActivity.pCityListMap!=null) {
            String locationCity = SharePreferenceUtils.getFromGlobalSp(context,"locationCity","");
            commonValueBean.setCcid(SplashActivity.pCityListMap.get(locationCity) + "");
        }

        buryingPointBean.setCm(commonValueBean);
        List<BuryingPointBean.EventBean> eventBeans = new ArrayList<>();
        // Maps the entity's numeric codes to event names. eventType 0 is an exposure: a car list
        // when shopType is 0, otherwise the shop list. eventType 1 is a browse record with its
        // length, and eventType 2 is an ad click. Codes outside the listed values leave en or
        // view_type unset, but the event is still added with its id and ett.
        for (FindCarEntity.DataBean.ProductListBean entity:AppConstact.hashMap.values()){
            BuryingPointBean.EventBean eventBean = new BuryingPointBean.EventBean();
            if(entity.getEventType()==0){
                if(entity.getShopType()==0) {
                    eventBean.setEn("car_exposure");
                    if(entity.getShowType()==0) {
                        eventBean.setView_type("carList");
                    }else if(entity.getShowType()==1){
                        eventBean.setView_type("homeCarList");
                    }else if(entity.getShowType()==2){
                        eventBean.setView_type("carDetailList");
                    }else if(entity.getShowType()==3){
                        eventBean.setView_type("infoDetailCarList");
                    }
                }else{
                    eventBean.setEn("4S_exposure");
                    eventBean.setView_type("shopList");
                }
            }else if(entity.getEventType()==1){
                eventBean.setEn("browse_record");
                eventBean.setBrowse_length(entity.getBrowseLength()+"");
                if(entity.getExposureType()==1){
                    eventBean.setView_type("carDetailView");
                }else if(entity.getExposureType()==2){
                    eventBean.setView_type("4sDetailView");
                }else if(entity.getExposureType()==3){
                    eventBean.setView_type("adDetailView");
                }else if(entity.getExposureType()==4){
                    eventBean.setView_type("infoDetailView");
                }else if(entity.getExposureType()==5){
                    eventBean.setView_type("videoDetailView");
                }
            }else if(entity.getEventType()==2){
                eventBean.setEn("ad_click");
                eventBean.setPurpose(entity.getPurpose());
                if(entity.getPurpose_id()!=null){
                    eventBean.setPurpose_id(entity.getPurpose_id());
                }
                if(entity.getExposureType()==1){
                    eventBean.setView_type("start_ad");
                }else if(entity.getExposureType()==2){
                    eventBean.setView_type("dialog_ad");
                }else if(entity.getExposureType()==3){
                    eventBean.setView_type("banner_ad");
                }else if(entity.getExposureType()==4){
                    eventBean.setView_type("news_ad");
                }else if(entity.getExposureType()==5){
                    eventBean.setView_type("login_ad");
                }
            }
            eventBean.setData_id(entity.getId());
            eventBean.setEtt(entity.getEtt());
            eventBeans.add(eventBean);
        }
        // Entries of the shop map are always reported as shop-list 4S exposures, without any type
        // checks.
        for (Seek.DataBean.ShopListBean shopListBean:AppConstact.shopHashMap.values()) {
            BuryingPointBean.EventBean eventBean = new BuryingPointBean.EventBean();
            eventBean.setEn("4S_exposure");
            eventBean.setData_id(shopListBean.getId());
            eventBean.setView_type("shopList");
            eventBean.setEtt(shopListBean.getEtt());
            eventBeans.add(eventBean);
        }
        buryingPointBean.setEt(eventBeans);

        String json = new Gson().toJson(buryingPointBean);
        // Nothing is cleared here. The sent events leave the maps only in the upload callback.
        if(type==0) {
            updateCarExposureData(context, json);
        }else{
            SharePreferenceUtils.saveToGlobalSp(context,"exposure_data",json);
        }
        // This runs right after the upload is subscribed, so it logs the JSON before any server
        // reply arrives.
        Log.i("qcl0402", json + "");
    }

    /**
     * Reads the default display's metrics through WindowManager. The result fills hw as
     * width*height, for example "1080*1920".
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static void updateCarExposureData(final Context context, String exposure_data) {
        // Snapshots the values being reported before the request starts, so events added to the
        // maps while the request is in flight are not removed by the reply. removeAll on a values
        // view deletes every entry whose value equals one in the snapshot.
        final List<Object> sentCars = new ArrayList<Object>(AppConstact.hashMap.values());
        final List<Object> sentShops = new ArrayList<Object>(AppConstact.shopHashMap.values());
        // Wraps the report string as the request body with an application/json media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),exposure_data);
        // Network work runs on the RxJava io scheduler and the callbacks on the Android main
        // thread, so the preference writes and map removals happen on the main thread.
        LogUpdateService.getService()
                .updateLog(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExposureDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ExposureDataBean exposureDataBean) {
                        // Every response, whatever its code, clears the stored report and restarts
                        // the five-minute window. The sent events are removed from the maps only
                        // for codes 0 and 500, so other codes keep the events for the next upload.
                        SharePreferenceUtils.saveToGlobalSp(context,"exposure_data","");
                        SharePreferenceUtils.saveToGlobalSp(context,"startAppTime",System.currentTimeMillis()+"");
                        if(exposureDataBean.getCode()==0){
                            AppConstact.hashMap.values().removeAll(sentCars);
                            AppConstact.shopHashMap.values().removeAll(sentShops);
                        }else if(exposureDataBean.getCode()==500){
                            AppConstact.hashMap.values().removeAll(sentCars);
                            AppConstact.shopHashMap.values().removeAll(sentShops);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only logs. The maps, the pending report and
                        // startAppTime stay as they were, so the next call past the time window
                        // sends the same events again along with any new ones.
                        Log.i("",e.getMessage()+"");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
