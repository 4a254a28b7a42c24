/*
 * Requests location, storage and camera runtime permissions through PermissionsDispatcher. Each
 * public entry point calls the library's dispatcher, which runs the matching @NeedsPermission
 * method when the permission is granted, or the rationale, denial or never-ask handler otherwise.
 * onRequestPermissionsResult must pass results back to the dispatcher. A successful storage or
 * camera request is reported once to the listener that the entry point stored. The inner
 * MyLocationListener takes Baidu location fixes, saves their coordinates, stops locating once a
 * city is known and hands the city to handlerLocation, which keeps the stored city in shared
 * preferences and announces it to other screens as a LocationCity event.
 */
package com.evvelia.kww.base;

import android.Manifest;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.evvelia.kww.callback.OnCameraPermissionListener;
import com.evvelia.kww.callback.OnStoragePermissionListener;
import com.evvelia.kww.event.LocationCity;
import com.evvelia.kww.utils.BDLocationUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.view.Dialog.StyledDialog;
import com.evvelia.kww.view.Dialog.interfaces.MyDialogListener;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 基于dispather权限工具封装,适配android6.0以上权限管理和回调
 */
@RuntimePermissions
public class PermissionsCheckerActivity extends AppCompatActivity {


    /**
     * Asks for coarse and fine location. If the user has refused once before,
     * onShowRationableLocation shows its dialog first, and a denial or a never-ask choice ends in
     * a toast.
     */
    public void checkLocation() {
        PermissionsCheckerActivityPermissionsDispatcher.showLocationWithCheck(PermissionsCheckerActivity.this);
    }

    /**
     * Held until the permission is granted, then called once and cleared, so a later grant does
     * not fire it again. After a denial it stays set until the next call replaces it.
     */
    private OnStoragePermissionListener onStoragePermissionListener;

    public void startSTORAGEWithCheck(OnStoragePermissionListener onStoragePermissionListener) {
        this.onStoragePermissionListener = onStoragePermissionListener;
        PermissionsCheckerActivityPermissionsDispatcher.showSTORAGEWithCheck(PermissionsCheckerActivity.this);
    }
    //相机权限回调
    private OnCameraPermissionListener onCameraPermissionListener;
    /**
     * Follows the same one-shot pattern as storage: startCamera calls this listener and then
     * clears it.
     */
    public void startCameraWithCheck(OnCameraPermissionListener onCameraPermissionListener) {
        this.onCameraPermissionListener = onCameraPermissionListener;
        PermissionsCheckerActivityPermissionsDispatcher.startCameraWithCheck(this);
    }

    /**
     * 处理定位结果
     * 1：如果当前的定位城市和存储的城市不同就显示切换城市的对话框
     * 2：如果存储的城市为空，就保存定位结果并发送城市信息
     */
    private void handlerLocation(final String city, final String latitude, final String longitude) {
        // Besides the cases in the comment above, a stored city equal to the located one changes
        // nothing. If there is a stored city A and the located city is B, the dialog opens and
        // storage stays as it is until the user agrees.
        String locationCity = SharePreferenceUtils.getFromGlobaSP(this, "locationCity");
        String locationLatitude = SharePreferenceUtils.getFromGlobaSP(this, "latitude");
        SharePreferenceUtils.getFromGlobaSP(this, "longitude");
        //如果经纬度为空
        if (TextUtils.isEmpty(locationLatitude)) {
            SharePreferenceUtils.saveToGlobalSp(PermissionsCheckerActivity.this, "latitude", latitude + "");
            SharePreferenceUtils.saveToGlobalSp(PermissionsCheckerActivity.this, "longitude", longitude + "");
        }


        if (locationCity.isEmpty() || locationCity.equals(city)) {
            if (locationCity.isEmpty()) {
                SharePreferenceUtils.saveToGlobalSp(PermissionsCheckerActivity.this, "locationCity", city);
                SharePreferenceUtils.saveToGlobalSp(PermissionsCheckerActivity.this, "latitude", latitude + "");
                SharePreferenceUtils.saveToGlobalSp(PermissionsCheckerActivity.this, "longitude", longitude + "");
                //发送城市信息，用于显示
                EventBus.getDefault().post(new LocationCity(city));
            }
        } else {
            //这是提示用户切换城市
            showDialogChangeLocation(city, latitude, longitude);
        }
    }

    /**
     * Cancel, the first button, changes nothing. Switch, the second, overwrites city and
     * coordinates and clears "area", so BaseFragment.getCurrLocationCity falls back to the new
     * city, and then posts LocationCity with an empty second argument.
     */
    private void showDialogChangeLocation(final String city, final String latitude, final String longitude) {
        StyledDialog.buildIosAlert("", "当前定位城市是" + city + ",是否切换到定位城市", new MyDialogListener() {
            @Override
            public void onFirst() {
            }
            @Override
            public void onSecond() {
                SharePreferenceUtils.saveToGlobalSp(PermissionsCheckerActivity.this, "locationCity", city);
                SharePreferenceUtils.saveToGlobalSp(PermissionsCheckerActivity.this, "latitude", latitude + "");
                SharePreferenceUtils.saveToGlobalSp(PermissionsCheckerActivity.this, "longitude", longitude + "");
                SharePreferenceUtils.saveToGlobalSp(PermissionsCheckerActivity.this, "area", "");
                //发送城市信息，用于显示
                EventBus.getDefault().post(new LocationCity(city,""));
            }
        }).setBtnText("取消", "切换").show();
    }

    //-----------------------权限监听------------------------------------------
    //定位注册权限申请
    //当用户刚拒绝一次权限时，会显示dialog提示
    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE})
    void onShowRationableLocation(final PermissionRequest request) {

        // The pending request waits until one of the two buttons resumes it or cancels it.
        new AlertDialog.Builder(this)
                .setMessage("请开启权限，APP用于获取用户位置，精准的计算用户与车辆的距离！")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();//继续执行请求
                    }
                })
                .setNegativeButton("禁止", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();//取消执行请求
                    }
                })
                .show();

    }

    //当用户拒绝权限时显示
    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE})
    void showDeniedForLocation() {
        Toast.makeText(this, "用户拒绝权限", Toast.LENGTH_SHORT).show();
    }

    //当用户选择了不再询问权限时显示
    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE})
    void showNeverAskForLocation() {
        Toast.makeText(this, "用户永久拒绝权限", Toast.LENGTH_SHORT).show();
    }

    //定位权限已授予
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void showLocation() {
    }

    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the dispatcher never learns the outcome, so neither the
        // @NeedsPermission methods nor the denial handlers run after the system dialog.
        PermissionsCheckerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showSTORAGE() {
        if (onStoragePermissionListener != null) {
            onStoragePermissionListener.onSuccess();
            onStoragePermissionListener = null;
        }
    }

    //当用户刚拒绝一次权限时，直接继续请求
    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE})
    void onShowRationableSTORAGE(final PermissionRequest request) {
        // Storage requests skip any explanation and ask the system again right away.
        request.proceed();
    }

    //当用户拒绝权限时显示
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE})
    void showDeniedForSTORAGE() {
        Toast.makeText(this, "用户拒绝权限", Toast.LENGTH_SHORT).show();
    }

    //当用户选择了不再询问权限时显示
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE})
    void showNeverAskForSTORAGE() {
        Toast.makeText(this, "用户永久拒绝权限", Toast.LENGTH_SHORT).show();
    }

    //相机回调
    @NeedsPermission(Manifest.permission.CAMERA)
    void startCamera() {

        if (onCameraPermissionListener != null) {
            onCameraPermissionListener.onSuccess();
            onCameraPermissionListener = null;
        }
    }

// 当用户拒绝权限时显示
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied() {
//用户不允许摄像头使用权限
        Toast.makeText(this, "不允许拍照", Toast.LENGTH_LONG).show();
    }

// 当用户选择了不再询问权限时显示
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onCameraNever() {
//用户选择不在询问后提示
        Toast.makeText(this, "永久拒绝权限", Toast.LENGTH_LONG).show();
    }

// 当用户刚拒绝一次权限时，会显示dialog提示
    @OnShowRationale(Manifest.permission.CAMERA)
    void onCameraRationale(PermissionRequest request) {
//提示用户开启权限，说明摄像头使用权限的用途
        showRationaleDialog(request);
    }

    private void showRationaleDialog(final PermissionRequest request) {
        // The dialog cannot be cancelled, so the pending camera request ends only through one of
        // its two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("同意使用", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.proceed();// 同意继续执行请求
            }
        })
                .setNegativeButton("拒绝使用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();// 禁止执行请求
                    }
                })
                .setCancelable(false)
                .setMessage("权限管理").show();
    }
    @NeedsPermission({Manifest.permission.CAMERA})
    void startScan() {
    }

    //定位回调
    //回调监听
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Saves the coordinates of each fix as text. Once a fix carries a city, locating stops and
         * this listener is unregistered, so only the first city is handled; that city is stored as
         * "currentCity" and passed to handlerLocation. A fix without a city posts a failure
         * LocationCity and leaves locating running, so a later fix can still succeed.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
//此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
                    //以下只列举部分获取经纬度相关（常用）的结果信息
                            //更多结果信息获取说明，请参照类参考中BDLocation类中的说明
            Log.e("sssss", "定位成功");
            String city = location.getCity();
            Log.e("sssss", "定位城市：" + city);
            String latitude = String.valueOf(location.getLatitude());
            String longitude = String.valueOf(location.getLongitude());
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                SharePreferenceUtils.saveToGlobalSp(PermissionsCheckerActivity.this, "latitude", latitude + "");
                SharePreferenceUtils.saveToGlobalSp(PermissionsCheckerActivity.this, "longitude", longitude + "");
            }
            if(!TextUtils.isEmpty(city)){
                //停止定位
                BDLocationUtils.getInstance().stopLocate();
                BDLocationUtils.getInstance().unregisterLocationLis();
                SharePreferenceUtils.saveToGlobalSp(PermissionsCheckerActivity.this, "currentCity", city);
                handlerLocation(city, latitude, longitude);
            }
            else
                EventBus.getDefault().post(new LocationCity("定位失败"));

        }
        /**
         * 回调定位诊断信息，开发者可以根据相关信息解决定位遇到的一些问题
         * 自动回调，相关诊断信息
         * @param locType 当前定位类型
         * @param diagnosticType 诊断类型
         * @param diagnosticMessage 具体的诊断信息释义
         */
        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            // Only logs the diagnostic text after the base handling, and nothing else reacts to
            // it.
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            Log.e("sssss", "onLocDiagnosticMessage" + diagnosticMessage);
        }
    }

}
