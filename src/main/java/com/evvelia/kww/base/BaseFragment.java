/*
 * Fragment base that forwards loading-page, fragment-switching and closing requests to its host
 * when the host is a BaseActivity, and quietly does nothing otherwise. On attach it repeats the
 * host's app-status check. getCurrLocationCity reads the city that the location flow stored in
 * shared preferences.
 */
package com.evvelia.kww.base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.other.AppStatusManager;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.view.LoadingPage;

public class BaseFragment extends RxFragment{

    private BaseActivity mBaseActivity;

    /**
     * A non-empty "area" takes priority over "locationCity". Switching city in
     * PermissionsCheckerActivity clears "area", so from then on the located city is returned. The
     * result is "" when both are empty.
     */
    public String getCurrLocationCity() {
        String locationCity = SharePreferenceUtils.getFromGlobaSP(getActivity(), "locationCity");
        String area = SharePreferenceUtils.getFromGlobaSP(getActivity(), "area");
        if(!TextUtils.isEmpty(area)){
            return area;
        }else {
            if(!locationCity.isEmpty())
            return locationCity;
            else
                return "";
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This stays null for any other host, which turns every forwarding method into a no-op.
        if (activity instanceof BaseActivity)
            mBaseActivity = (BaseActivity) activity;
        // Runs after the host is stored, because the relaunch intent needs the host as its
        // Context.
        checkAppStatus();
    }

    protected void showLoadingPage(int loadingState) {
        if (mBaseActivity != null) {
            mBaseActivity.showLoadingPage(loadingState);
        }
    }

    protected void showLoadingPage(int viewId, int loadingState) {
        if (mBaseActivity != null)
            mBaseActivity.showLoadingPage(viewId, loadingState);
    }

    protected void showLoadingPage(ViewGroup group, int loadingState) {
        if (mBaseActivity != null) {
            mBaseActivity.showLoadingPage(group, loadingState);
        }
    }

    protected void onError() {
        if (mBaseActivity != null) {
            mBaseActivity.onError();
        }
    }

    protected void onError(LoadingPage.OnReloadCallBack onReloadCallBack, String msg) {
        if (mBaseActivity != null) {
            mBaseActivity.onError(onReloadCallBack, msg);
        }
    }

    protected void removeLoadingPage() {
        if (mBaseActivity != null) {
            mBaseActivity.removeLoadingPage();
        }
    }

    /**
     * Only BaseFragment subclasses are accepted, unlike the activity's own addFragment.
     */
    protected void addFragment(Class<? extends BaseFragment> fragmentClass, int contentId) {
        if (mBaseActivity != null) {
            mBaseActivity.addFragment(fragmentClass,contentId);
        }
    }

    protected void closeActivity() {
        if (mBaseActivity != null) {
            mBaseActivity.finish();
        }
    }

    /**
     * 检测App的状态,如果不是正常状态，则重新启动App
     */
    private void checkAppStatus() {
        int appStatus = AppStatusManager.getInstance().getAppStatus();
        if (appStatus == 0 && mBaseActivity != null) {
            Intent intent = new Intent(mBaseActivity, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
