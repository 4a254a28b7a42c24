/*
 * Launch screen that decides which screen the app opens next. On first open it shows an agreement
 * dialog, and accepting it runs initView: this starts a service-info request, checks three runtime
 * permissions and then calls init. init branches on the stored userStatus. Status 0 navigates
 * after a one-second timer; status 1 asks the presenter for the auth state, and authStateSuccess
 * picks the destination after another second. Separately, onCreate fetches the city list into
 * shared static tables, and that reply triggers the start-event upload; it also re-sends exposure
 * batches left in preferences. The type and id query values of a VIEW intent are forwarded to
 * MainActivity or the ad page.
 */
package com.evvelia.kww.fragment.login.welcomepage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.evvelia.kww.R;
import com.evvelia.kww.bpart.bean.BuryingPointBean;
import com.evvelia.kww.bpart.bean.ExposureDataBean;
import com.evvelia.kww.data.source.entity.AuthStateBean;
import com.evvelia.kww.data.source.entity.CityListEntity;
import com.evvelia.kww.data.source.entity.ServiceBean;
import com.evvelia.kww.data.source.entity.UserStateBean;
import com.evvelia.kww.data.source.event.AllCityListEntity;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.data.source.remote.retrofit.LogUpdateService;
import com.evvelia.kww.fragment.my.certification.CertificationPhoneActivity;
import com.evvelia.kww.fragment.my.certification.CertificationStatusActivity;
import com.evvelia.kww.fragment.my.setting.SettingContract;
import com.evvelia.kww.fragment.my.setting.SettingPresenter;
import com.evvelia.kww.fragment.my.setting.SettingRepository;
import com.evvelia.kww.other.AppConstact;
import com.evvelia.kww.other.AppStatusManager;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.other.YaoyaoHelper;
import com.evvelia.kww.utils.AppUtils;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.MyLog;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.AbstractCommonDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the settings view only to receive service-info and auth-state replies from
 * SettingPresenter; setPresenter and changeUserStateSuccess are empty.
 */
public class SplashActivity extends Activity implements SettingContract.ISettingView {
    /**
     * Agreement text passed to the first-open dialog in onCreate.
     */
    private String  tipsContent="请你务必审慎阅读、充分理解\"用户协议及隐私政策\"各条款,包括但不限于为了向你提供即时通讯、内容分享等服务,我们需要收集你的设备信息等个人信息。你可以在\"设置\"中查看、变更、删除个人信息并管理你的授权。\n" +
            "你可阅读《用户协议及隐私政策》了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务";
    private SettingPresenter presenter;
    /**
     * Coarse location, fine location and phone state. initView checks all three indices, and
     * onActivityResult checks only index 2.
     */
    private String[] permissions=new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE};
    /**
     * Most recent navigation timer. init and authStateSuccess each replace it, and onDestroy
     * cancels it.
     */
    private Timer timer;
    /**
     * Auth-state code from the server, -1 until authStateSuccess sets it; forwarded as the status
     * extra.
     */
    private int status=-1;
    /**
     * True while the auth-state request that init sends is unanswered, so fail can tell its error
     * from the service-info request's.
     */
    private boolean authStatePending;
    /**
     * Minimum run time in milliseconds of the worker thread started in onStart.
     */
    private long sleepTime=2000;//启动屏等待时间 2秒
    /**
     * The go-to-settings prompt, held so onActivityResult can dismiss it once the permission is
     * granted.
     */
    private AlertDialog dialog;
    /**
     * Query values from a VIEW launch intent; both stay null for any other launch and are then
     * forwarded as null extras.
     */
    private String type;
    private String newsId;
    /**
     * First-open agreement dialog built in onCreate.
     */
    private AbstractCommonDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        int appStatus =1;
        AppStatusManager.getInstance().setAppStatus(appStatus);
        //首次进入，清除数据
        boolean clearOldLocation = PreferencesUtils.getBoolean(this, "clearOldLocation", true);
        // Overwritten on every launch with the current epoch milliseconds as text.
        SharePreferenceUtils.saveToGlobalSp(this, "startAppTime", System.currentTimeMillis()+"");
        //开屏页点击顺序Num
        PreferencesUtils.putInt(this,"clickTabNum",1);
        // clearOldLocation defaults to true, so only the first launch after the preferences are
        // empty blanks locationCity; the flag is then stored false.
        if (clearOldLocation){
            SharePreferenceUtils.saveToGlobalSp(this, "locationCity", "");
            PreferencesUtils.putBoolean(this, "clearOldLocation", false);
        }

        // isFirstOpen stays true until the agreement is accepted, so declining closes the app and
        // shows the dialog again on the next launch.
        boolean isFirstOpen = PreferencesUtils.getBoolean(this, "isFirstOpen", true);
        if (isFirstOpen){
            // On first open initView runs only from sureClick, so no presenter, permission request
            // or navigation happens until the user agrees.
            mDialog=new AbstractCommonDialog(this) {
                @Override
                public void sureClick() {
                    // The flag is written before initView, so the dialog is skipped on later
                    // launches even if the app closes during the steps that follow.
                    PreferencesUtils.putBoolean(SplashActivity.this,"isFirstOpen",false);
                    SplashActivity.this.initView();
                }

                @Override
                public void cancelClick() {
                    SplashActivity.this.finish();
                }
            };

            mDialog.setText("服务协议和隐私政策",tipsContent,"同意","暂不使用");
            mDialog.showDialog();
        }else {
            initView();
        }




        // This parsing runs after initView, but the navigation tasks read type and newsId when
        // they run, at least 1000 ms after being scheduled, not when they are scheduled.
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
        MyLog.e("webInfo","========SplashActivity=============  uri   ===== "+data);
        if (Intent.ACTION_VIEW.equals(action)) {
            if (data != null) {
                 type = data.getQueryParameter("type");
                 newsId = data.getQueryParameter("id");
            }
        }
        // Runs on every launch, even while the agreement dialog is open. Its reply fills the
        // static city tables and, through handleWord, triggers the start-event upload.
        getCityList();

        //曝光数据自动更新
        String SP_CAR_EXPOSURE_DATA = SharePreferenceUtils.getFromGlobaSP(this,"exposure_data");
        String SP_SHOP_EXPOSURE_DATA = SharePreferenceUtils.getFromGlobaSP(this,"sp_exposure_data");
        // Each non-empty saved batch is re-sent. The stored text is blanked only when the server
        // answers, so a batch whose send fails is retried on the next launch.
        if (!TextUtils.isEmpty(SP_CAR_EXPOSURE_DATA)){
            updateCarExposureData(SP_CAR_EXPOSURE_DATA,1);
        }
        if (!TextUtils.isEmpty(SP_SHOP_EXPOSURE_DATA)){
            updateCarExposureData(SP_SHOP_EXPOSURE_DATA,2);
        }

    }
    /**
     * Public, static and shared across the app: city name to id. handleWord rebuilds it on each
     * usable city-list reply, and setStartAppData reads it for ccid.
     */
    public static Map<String, String> pCityListMap=new HashMap<>();
    /**
     * City names in group order A to Z. A name found in two groups appears twice here, but the map
     * keeps only the last id stored for it.
     */
    public static List<String> pCityList=new ArrayList<String>();
    /**
     * Builds the "start" analytics event from app, device, user and location values and posts it
     * as JSON through updateStartAppLog. It is reached only from handleWord, so the event is sent
     * only after a city-list reply that carries data.
     */
    private void setStartAppData() {
        BuryingPointBean.CommonValueBean valueBean = new BuryingPointBean.CommonValueBean();
        valueBean.setMid(EquipmentUtil.getIMEI());//客户端唯一身份识别码
        valueBean.setUid(SharePreferenceUtils.getFromGlobalSp(this, "userid",""));//用户id
        valueBean.setCid(SharePreferenceUtils.getFromGlobalSp(this, "cid",""));//渠道id
        valueBean.setFlag("0");
        valueBean.setVc(AppUtils.getVersionCode() + "");
        valueBean.setVn(AppUtils.getVersionName());
        Locale locale;
        // From API 24 the configuration holds a locale list whose first entry is the primary
        // locale; older versions expose the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = getResources().getConfiguration().locale;
        }
        if (locale!=null){
            valueBean.setL(locale.getLanguage());//语言
        }
        valueBean.setOs(Build.VERSION.RELEASE+"");//Android 系统版本号
        valueBean.setAr("CN");//地区
        valueBean.setMd(Build.MODEL+"");//手机型号
        valueBean.setBa(Build.BRAND+"");//手机厂商
        valueBean.setSv(Build.VERSION.SDK_INT+"");//SDK版本
        valueBean.setHw(getScreenWidth()+"*"+getScreenHeight());//屏幕宽度*屏幕高度
        valueBean.setT(System.currentTimeMillis() + "");//时间戳
        valueBean.setNw(NetUtil.getNetType(this) + "");//上网方式
        valueBean.setLa(SharePreferenceUtils.getFromGlobalSp(this, "latitude", ""));//纬度
        valueBean.setLn(SharePreferenceUtils.getFromGlobalSp(this, "longitude", ""));//经度
        // ccid is the id the map holds for the saved locationCity. An unknown or empty saved city
        // gives null, and the concatenation turns that into the text "null".
        if (pCityListMap!=null){
            String curCity = SharePreferenceUtils.getFromGlobalSp(this, "locationCity", "");
             String cid = pCityListMap.get(curCity);
            valueBean.setCcid(cid+"");//城市id
        }
        valueBean.setEn("start");//事件名
        valueBean.setEntry("2");
        Gson gson = new Gson();
        String json = gson.toJson(valueBean);
        updateStartAppLog(json);
    }

    /**
     * Both size getters read the default display's metrics in pixels; setStartAppData joins them
     * as width*height, for example "1080*1920".
     */
    private int getScreenWidth(){
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
    private int getScreenHeight(){
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
    /**
     * 城市列表
     */
    private void getCityList() {
        // The request runs on the IO scheduler and the reply is delivered on the main thread, so
        // handleWord changes the static tables on the UI thread. Errors are ignored: the tables
        // keep their old contents and no start event is sent.
        HttpUtlis.getService()
                .findAllCity()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllCityListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AllCityListEntity cityListEntity) {
                        // Every level of the reply must be non-null before handleWord runs; a
                        // reply without the grouped city data is dropped silently.
                        if (cityListEntity != null && cityListEntity.getData() != null && cityListEntity.getData().getIndexCity() != null) {
                            AllCityListEntity.DataBean.IndexCityBean cityEntities = cityListEntity.getData().getIndexCity();
                            handleWord(cityEntities);

                        }


                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Flattens the 26 letter groups, in order A to Z and skipping null groups, into pCityList and
     * pCityListMap. It then sends the start event, now that ccid can be resolved.
     */
    private void handleWord(AllCityListEntity.DataBean.IndexCityBean cityEntities) {
        // Both tables are cleared first, so each reply replaces their contents rather than adding
        // to them.
        pCityList.clear();
        pCityListMap.clear();

        if (cityEntities.getA() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getA()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getB() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getB()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getC() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getC()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getD() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getD()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getE() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getE()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getF() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getF()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getG() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getG()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getH() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getH()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getI() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getI()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getJ() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getJ()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getK() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getK()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getL() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getL()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getM() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getM()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getN() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getN()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getO() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getO()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getP() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getP()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getQ() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getQ()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getR() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getR()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getS() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getS()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getT() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getT()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getU() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getU()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getV() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getV()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getW() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getW()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getX() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getX()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getY() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getY()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        if (cityEntities.getZ() != null) {
            for (CityListEntity.CityEntity cityEntity : cityEntities.getZ()) {
                pCityList.add(cityEntity.getName());
                pCityListMap.put(cityEntity.getName(),cityEntity.getId());
            }
        }
        // Called only after the tables are filled, so setStartAppData can map the saved city to
        // its id.
        setStartAppData();
        Log.e("cityList",pCityList.toString());
    }
    /**
     * Creates the presenter and starts the service-info request, then gates init on the
     * permissions. On API 23 and above, all three must already be granted; otherwise a request is
     * made and init waits for onRequestPermissionsResult. Below API 23, init runs at once.
     */
    private void initView() {
        //初始化
        YaoyaoHelper.getInstance().initHandler(getMainLooper());

        // The presenter must exist before init, because case 1 of init calls authStatePresenter on
        // it.
        presenter = new SettingPresenter(SettingRepository.getInstance(this));
        presenter.attachView(this);
        setPresenter(presenter);
        // Its reply arrives in getServiceInfoSuccess or fail and does not decide navigation.
        presenter.getServiceInfoPresenter();
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            int storagePermission=ContextCompat.checkSelfPermission(this,permissions[0]);
            int locationPermission=ContextCompat.checkSelfPermission(this,permissions[1]);
            int phonePermission=ContextCompat.checkSelfPermission(this,permissions[2]);
            // A single missing permission is enough to request the whole array.
            if (storagePermission== PackageManager.PERMISSION_GRANTED&&locationPermission== PackageManager.PERMISSION_GRANTED&&phonePermission== PackageManager.PERMISSION_GRANTED){
                init();

            }else {
                startRequestPermission();
            }
        }else {
        init();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // For a chat user who has logged in before, loads conversations and groups on a worker
        // thread, then pads that thread to at least sleepTime. For example, a 500 ms load sleeps
        // for 1500 ms and a 2500 ms load does not sleep. The sleep blocks only this thread, not
        // the UI or the navigation timers.
        new Thread(new Runnable() {
            public void run() {
                    if (EMClient.getInstance().isLoggedInBefore()) {
                        long start = System.currentTimeMillis();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        EMClient.getInstance().groupManager().loadAllGroups();
                        MyLog.e("message","获取 回话列表成功");
                        long costTime = System.currentTimeMillis() - start;
                        //wait for at least 2s
                        if (sleepTime - costTime > 0) {
                            try {
                                Thread.sleep(sleepTime - costTime);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                }
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling drops a navigation task that has not started, so it cannot open a screen
        // after the splash is destroyed; a task already running still finishes.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Picks the next step from the stored userStatus, which defaults to 0. Status 0 navigates on a
     * timer with no server call. Status 1 with a saved loginToken asks the server for the auth
     * state and leaves navigation to authStateSuccess. Status 1 with an empty token, or any other
     * value, schedules nothing, so the splash stays on screen.
     */
    private void init() {
        final int userStatus= PreferencesUtils.getInt(this,"userStatus",0);
        MyLog.e("userStatus",userStatus+"");
        final String loginToken=SharePreferenceUtils.getFromGlobalSp(this,"loginToken","");
        //首次进入，清除数据
        boolean clearData = PreferencesUtils.getBoolean(this, "clearData", true);
        // clearData defaults to true, so user info is wiped once, on the first init while the
        // preferences are empty, and the flag is then stored false.
        if (clearData){
            SharePreferenceUtils.clearUserInfo(this);
            PreferencesUtils.putBoolean(this, "clearData", false);
        }
        switch (userStatus){
            case 0:
                timer = new Timer();
                // Fires once after 1000 ms on the Timer thread. The first-run flag sends the user
                // to WelActivity. Otherwise an empty start_page_ad_id opens MainActivity with the
                // deep-link extras, and any other value opens the ad page, which hands them on.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        boolean isFirst = PreferencesUtils.getBoolean(SplashActivity.this, "isFirst", true);
                        String adId = SharePreferenceUtils.getFromGlobalSp(SplashActivity.this, "start_page_ad_id", "");
                        if (isFirst){
                            Intent intent=new Intent(SplashActivity.this,WelActivity.class);
                            // On this path status holds -1 unless an auth reply has already set
                            // it.
                            intent.putExtra("status",status);
                            startActivity(intent);
                        }else{
                            if (TextUtils.isEmpty(adId)){
                                Intent intent=new Intent(SplashActivity.this,MainActivity.class);
                                intent.putExtra("type",type);
                                intent.putExtra("id",newsId);
                                startActivity(intent);
                            }else {
                                Intent intent=new Intent(SplashActivity.this,StartPageAdActivity.class);
                                intent.putExtra("type",type);
                                intent.putExtra("id",newsId);
                                startActivity(intent);
                            }
                        }
                        finish();
                    }
                },1000);
                break;
            case 1:
                //校验用户认证状态
                if (!TextUtils.isEmpty(loginToken)){
                    // Set before the request so that fail() for it closes the splash;
                    // authStateSuccess clears it.
                    authStatePending = true;
                    presenter.authStatePresenter(loginToken);
                }
                break;
        }

    }

    //权限提示
    private void showDialogTipUserRequestPermission() {
        // Non-cancelable prompt whose buttons either repeat the permission request or close the
        // splash; back and outside taps cannot dismiss it.
        new AlertDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage("app中需要开启存储，定位，拍照，录音权限，否则将影响您的使用")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startRequestPermission();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).setCancelable(false).show();
    }
    /**
     * Request code 321 is the one onRequestPermissionsResult matches.
     */
    private void startRequestPermission() {
        ActivityCompat.requestPermissions(this, permissions, 321);
    }

    /**
     * For code 321 on API 23 and above, init runs without reading grantResults, so navigation goes
     * on whether the user allowed or denied the permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode==321){
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                init();

            }
        }
    }
    /**
     * Non-cancelable. The positive button opens the app settings page; the negative button closes
     * the splash.
     */
    private void showDialogTipUserGoToAppSettting() {
        dialog = new AlertDialog.Builder(this)
                .setTitle("存储权限不可用")
                .setMessage("请在-应用设置-权限-中，允许使用存储权限来保存用户数据")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // 跳转到应用设置界面
                        goToAppSetting();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setCancelable(false).show();
    }
    /**
     * Opens the system app-details page for this package through a package URI; request code 123
     * routes the return to onActivityResult.
     */
    private void goToAppSetting() {
        Intent intent = new Intent();

        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);

        startActivityForResult(intent, 123);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On return only permissions[2] is checked again. While it is still denied the settings
        // prompt reappears, so the user loops until it is granted or cancel is pressed.
        if (requestCode == 123) {
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                int storagePermission=ContextCompat.checkSelfPermission(this,permissions[2]);
                if (storagePermission!=PackageManager.PERMISSION_GRANTED){
                    showDialogTipUserGoToAppSettting();
                }else {
                    // A prompt still showing is closed before init moves on.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();

                    }
                    init();
                }
            }
        }
    }

    /**
     * Empty, because the presenter is already held in the field that initView sets.
     */
    @Override
    public void setPresenter(SettingContract.ISettingPresenter presenter) {


    }

    @Override
    public void fail(String message) {
        // An error while the auth check is unanswered ends it as a -1 code does: the message is
        // shown and the splash closes. Other errors leave navigation to the other paths.
        if (authStatePending) {
            ToastUtils.show(message);
            finish();
        }
    }

    @Override
    public void getServiceInfoSuccess(ServiceBean serviceBean) {
        // Only a code 0 reply stores the service contact's name, head photo URL and IM id in
        // global preferences; any other code keeps the earlier values.
        if (serviceBean.getCode()==0){
            SharePreferenceUtils.saveToGlobalSp(this,"serviceName",serviceBean.getData().getName());
            SharePreferenceUtils.saveToGlobalSp(this,"serviceHeadUrl",serviceBean.getData().getHeadPhoto());
            SharePreferenceUtils.saveToGlobalSp(this,"serviceIMId",serviceBean.getData().getEasemobId());
        }
    }

    /**
     * Saves the reply code in status. After 1000 ms on a Timer thread it picks the screen:
     * WelActivity while isFirst is set, otherwise by code. Code 142 opens phone certification.
     * Code 0 saves shop and sale data, starts the chat login and opens MainActivity with the
     * deep-link extras. Code -1 only shows the message. Any other code opens the certification
     * status page with the code and message. The splash finishes in every case.
     */
    @Override
    public void authStateSuccess(final AuthStateBean authStateBean) {
        authStatePending = false;
        status=authStateBean.getCode();
        // Replacing the field lets onDestroy cancel this task if the splash closes within the
        // second.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //根据认证状态跳转
                boolean isFirst = PreferencesUtils.getBoolean(SplashActivity.this, "isFirst", true);
                if (isFirst){
                    Intent intent=new Intent(SplashActivity.this,WelActivity.class);
                    intent.putExtra("status",status);
                    startActivity(intent);
                }else{
                    if (status==142){
                        Intent intent=new Intent(SplashActivity.this,CertificationPhoneActivity.class);
                        startActivity(intent);
                    }else if (status==0){
                        SharePreferenceUtils.saveToGlobalSp(SplashActivity.this,"shopId", String.valueOf(authStateBean.getData().getShopId()));
                        SharePreferenceUtils.saveToGlobalSp(SplashActivity.this,"saleName", String.valueOf(authStateBean.getData().getName()));
                        SharePreferenceUtils.saveToGlobalSp(SplashActivity.this,"saleId", String.valueOf(authStateBean.getData().getSaleId()));

                        // The IM id is passed as both user name and password. The callbacks are
                        // empty and MainActivity starts right after, without waiting for the login
                        // to finish.
                        EMClient.getInstance().login(String.valueOf(authStateBean.getData().getEasemobId()), String.valueOf(authStateBean.getData().getEasemobId()), new EMCallBack() {//回调
                            @Override
                            public void onSuccess() {
                            }
                            @Override
                            public void onProgress(int progress, String status) {
                            }
                            @Override
                            public void onError(int code, String message) {

                            }
                        });
                        Intent intent=new Intent(SplashActivity.this,MainActivity.class);
                        intent.putExtra("type",type);
                        intent.putExtra("id",newsId);
                        startActivity(intent);
                    }else if (status==-1){
                        ToastUtils.show(authStateBean.getMsg());
                    }else {
                        // For example, code 3 opens the status page with status 3 and the server's
                        // message.
                        Intent intent=new Intent(SplashActivity.this,CertificationStatusActivity.class);
                        intent.putExtra("status",status);
                        intent.putExtra("msg",authStateBean.getMsg());
                        startActivity(intent);
                    }
                }
                finish();

            }
        },1000);

    }

    @Override
    public void changeUserStateSuccess(UserStateBean userStateBean) {

    }

    @Override
    public Context getContextObject() {
        // Returns null, so any caller asking this view for a Context receives none.
        return null;
    }

    /**
     * 上传启动App埋点
     */
    private void updateStartAppLog(String logString) {
        // Posts the start event as a JSON body; a failed upload is only logged and is not retried.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), logString);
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
                    public void onNext(ExposureDataBean bean) {
                        int code=bean.getCode();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("",e.getMessage()+"");
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    //曝光数据上传接口 fromType--1 车型--2 门店
    private void updateCarExposureData(String exposureData,final int fromType) {
        // Keys are captured before sending, so a reply removes only the entries present at send
        // time. For example, keys {a,b} at send and {a,b,c} at reply leave {c} for the next batch.
        final List<Object> sentKeys = new ArrayList<Object>(AppConstact.hashMap.keySet());
        final List<Object> sentShopKeys = new ArrayList<Object>(AppConstact.shopHashMap.keySet());
        // The saved batch text is posted unchanged as the JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), exposureData);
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
                        if (fromType==1){
                            // The saved car batch is blanked on any server reply, whatever its
                            // code; only onError keeps it for the next launch.
                            SharePreferenceUtils.saveToGlobalSp(SplashActivity.this,"exposure_data","");
                            // Codes 0 and 500 both remove the entries the maps held when the
                            // request was sent. Any other code keeps them.
                            if (exposureDataBean.getCode()==0){
                                AppConstact.hashMap.keySet().removeAll(sentKeys);
                                AppConstact.shopHashMap.keySet().removeAll(sentShopKeys);
                            }else if (exposureDataBean.getCode()==500){
                                AppConstact.hashMap.keySet().removeAll(sentKeys);
                                AppConstact.shopHashMap.keySet().removeAll(sentShopKeys);
                            }
                        }else {
                            // Shop batches use their own key and are blanked the same way; both
                            // branches prune both maps.
                            SharePreferenceUtils.saveToGlobalSp(SplashActivity.this,"sp_exposure_data","");
                            if (exposureDataBean.getCode()==0){
                                AppConstact.hashMap.keySet().removeAll(sentKeys);
                                AppConstact.shopHashMap.keySet().removeAll(sentShopKeys);
                            }else if (exposureDataBean.getCode()==500){
                                AppConstact.hashMap.keySet().removeAll(sentKeys);
                                AppConstact.shopHashMap.keySet().removeAll(sentShopKeys);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error clears nothing, so the next onCreate sends the
                        // saved batch again.
                        Log.i("ErrorMsg",e.getMessage()+"");
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }


}
