/*
 * Routes three permission-guarded actions of PermissionsCheckerActivity: location, storage and
 * camera. Each ...WithCheck call runs its action at once when every permission of its set is held.
 * When the system says an explanation is due, it hands the activity a Request; otherwise it asks
 * the system directly. The answer returns through onRequestPermissionsResult, which needs the same
 * request code to pick the action, the never-ask handler or the denied handler.
 */
package com.evvelia.kww.base;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.content.pm.PackageManager;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

/**
 * PermissionsCheckerActivity的权限分发（按其@NeedsPermission等注解）：已授权直接执行；
 * 用户拒绝过一次先显示说明；否则向系统申请，结果回到onRequestPermissionsResult。
 */
final class PermissionsCheckerActivityPermissionsDispatcher {
    /**
     * The request codes must stay distinct, since onRequestPermissionsResult and Request.cancel
     * route on the code alone.
     */
    private static final int REQUEST_SHOWLOCATION = 0;
    /**
     * Both location permissions form one set, and the location action runs only when both are
     * granted.
     */
    private static final String[] PERMISSION_SHOWLOCATION = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private static final int REQUEST_SHOWSTORAGE = 1;
    private static final String[] PERMISSION_SHOWSTORAGE = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final int REQUEST_STARTCAMERA = 2;
    private static final String[] PERMISSION_STARTCAMERA = new String[]{Manifest.permission.CAMERA};

    private PermissionsCheckerActivityPermissionsDispatcher() {
    }

    static void showLocationWithCheck(PermissionsCheckerActivity target) {
        if (hasSelfPermissions(target, PERMISSION_SHOWLOCATION)) {
            target.showLocation();
        } else if (shouldShowRationale(target, PERMISSION_SHOWLOCATION)) {
            // The activity shows its explanation; proceed on this Request asks the system, cancel
            // reports a denial, and nothing further happens until one of them is called.
            target.onShowRationableLocation(new Request(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
        }
    }

    static void showSTORAGEWithCheck(PermissionsCheckerActivity target) {
        if (hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
            target.showSTORAGE();
        } else if (shouldShowRationale(target, PERMISSION_SHOWSTORAGE)) {
            target.onShowRationableSTORAGE(new Request(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);
        }
    }

    static void startCameraWithCheck(PermissionsCheckerActivity target) {
        if (hasSelfPermissions(target, PERMISSION_STARTCAMERA)) {
            target.startCamera();
        } else if (shouldShowRationale(target, PERMISSION_STARTCAMERA)) {
            target.onCameraRationale(new Request(target, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
        }
    }

    /**
     * Results are matched by request code, not by permission names. On refusal, a rationale that
     * is no longer due means the user chose not to be asked again, which leads to the never-ask
     * handler; a rationale still due is a plain denial.
     */
    static void onRequestPermissionsResult(PermissionsCheckerActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWLOCATION:
                if (verifyPermissions(grantResults)) {
                    target.showLocation();
                } else if (!shouldShowRationale(target, PERMISSION_SHOWLOCATION)) {
                    target.showNeverAskForLocation();
                } else {
                    target.showDeniedForLocation();
                }
                break;
            case REQUEST_SHOWSTORAGE:
                if (verifyPermissions(grantResults)) {
                    target.showSTORAGE();
                } else if (!shouldShowRationale(target, PERMISSION_SHOWSTORAGE)) {
                    target.showNeverAskForSTORAGE();
                } else {
                    target.showDeniedForSTORAGE();
                }
                break;
            case REQUEST_STARTCAMERA:
                if (verifyPermissions(grantResults)) {
                    target.startCamera();
                } else if (!shouldShowRationale(target, PERMISSION_STARTCAMERA)) {
                    target.onCameraNever();
                } else {
                    target.onCameraDenied();
                }
                break;
            default:
                break;
        }
    }

    private static boolean hasSelfPermissions(PermissionsCheckerActivity target, String[] permissions) {
        for (String permission : permissions) {
            // One missing permission fails the whole set: coarse location granted and fine
            // location denied returns false and leads to a rationale or a request.
            if (ContextCompat.checkSelfPermission(target, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static boolean shouldShowRationale(PermissionsCheckerActivity target, String[] permissions) {
        for (String permission : permissions) {
            // The opposite rule: one permission that wants a rationale is enough for the whole
            // set.
            if (ActivityCompat.shouldShowRequestPermissionRationale(target, permission)) {
                return true;
            }
        }
        return false;
    }

    private static boolean verifyPermissions(int[] grantResults) {
        // An empty result array, which Android delivers when the request is interrupted, counts as
        // a refusal.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 说明框里"同意"时重新申请，"禁止"时按拒绝处理
     */
    private static final class Request implements PermissionRequest {
        /**
         * Weak, so a rationale dialog holding this Request does not keep a finished activity
         * alive; both callbacks do nothing once the activity is gone.
         */
        private final WeakReference<PermissionsCheckerActivity> weakTarget;
        private final String[] permissions;
        private final int requestCode;

        Request(PermissionsCheckerActivity target, String[] permissions, int requestCode) {
            this.weakTarget = new WeakReference<>(target);
            this.permissions = permissions;
            this.requestCode = requestCode;
        }

        @Override
        public void proceed() {
            PermissionsCheckerActivity target = weakTarget.get();
            if (target != null) {
                // Asks again with the same code, so the answer routes back to the same case in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(target, permissions, requestCode);
            }
        }

        @Override
        public void cancel() {
            PermissionsCheckerActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Declining the explanation leads to the denied handler and never to the never-ask
            // one, since the system was not asked.
            switch (requestCode) {
                case REQUEST_SHOWLOCATION:
                    target.showDeniedForLocation();
                    break;
                case REQUEST_SHOWSTORAGE:
                    target.showDeniedForSTORAGE();
                    break;
                case REQUEST_STARTCAMERA:
                    target.onCameraDenied();
                    break;
                default:
                    break;
            }
        }
    }
}
