/*
 * Base activity that, on creation, styles the status bar, relaunches SplashActivity when
 * AppStatusManager reports status 0, registers itself with MyApplication and notifies the push
 * agent. Subclasses and BaseFragment then share its helpers: tag-based fragment switching inside
 * one container, a single LoadingPage overlay that can be shown, put into an error state and
 * removed, and a geocoder lookup from a place name to a GeoPoint. The status bar style is chosen
 * through the overridable translucentStatusBar and setStatusBarColor hooks.
 */
package com.evvelia.kww.base;

import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.mapapi.model.inner.GeoPoint;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.login.welcomepage.SplashActivity;
import com.evvelia.kww.other.AppStatusManager;
import com.evvelia.kww.other.MyApplication;
import com.evvelia.kww.utils.MyStatuBarUtils;
import com.evvelia.kww.view.LoadingPage;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Activity基类，便于未来对项目进行统一化管理
 */
public class BaseActivity extends PermissionsCheckerActivity {

    private FragmentManager mFragmentManager;
    /**
     * There is at most one loading page per activity. BaseFragment reaches it through its
     * forwarding methods, and removeLoadingPage sets it back to null so that the next show
     * inflates a new one.
     */
    protected LoadingPage mLoadingPage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBarTint();
        checkAppStatus();        //检查App的状态
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        // This is assigned last, so subclasses may call addFragment only after super.onCreate has
        // returned.
        mFragmentManager = getSupportFragmentManager();
    }

    /**
     * 检测App的状态,如果不是正常状态，则重新启动App
     */
    private void checkAppStatus() {
        int appStatus = AppStatusManager.getInstance().getAppStatus();
        // A status of 0 relaunches SplashActivity. NEW_TASK together with CLEAR_TASK drops every
        // activity in the current task, this one included, so the app starts over from the splash
        // screen.
        if (appStatus == 0) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Shows the fragment of the given class in layoutId and hides all others, keeping at most one
     * instance per class because the class name is used as the tag. A hidden, added fragment is
     * shown again, and one that is found but not added is added again. A missing one is created
     * through its no-arg constructor, while an already visible one leaves the transaction empty.
     */
    public void addFragment(Class<? extends Fragment> fragmentClass, int layoutId) {

        FragmentTransaction ft = mFragmentManager.beginTransaction();
        String tag = fragmentClass.getName();
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            if (fragment.isAdded()) {
                if (fragment.isHidden()) {
                    ft.show(fragment);
                    hideOther(ft, fragment);
                }
            } else {
                ft.add(layoutId, fragment);
                hideOther(ft, fragment);
            }
        } else {
            try {
                fragment = fragmentClass.newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            }
            // If newInstance failed, fragment stays null and nothing is added, yet the empty
            // transaction below is still committed.
            if (fragment != null) {
                ft.add(layoutId, fragment, tag);
                hideOther(ft, fragment);
            }
        }
        // Allowing state loss lets the switch run even after the activity has saved its state, but
        // then the change does not survive a state restore.
        ft.commitAllowingStateLoss();
    }

    //隐藏其他的Fragment
    private void hideOther(FragmentTransaction ft, Fragment fragment) {
        // This walks every fragment the manager holds, not only those in layoutId, so fragments in
        // other containers are hidden too.
        List<Fragment> fragments = mFragmentManager.getFragments();
        for (Fragment frag : fragments) {
            if (frag != fragment) {
                ft.hide(frag);
            }
        }
    }

    protected void showLoadingPage(int loadingLayout) {
        showLoadingPage(android.R.id.content, loadingLayout);
    }

    protected void showLoadingPage(int viewId, int loadingLayout) {
        // If the id is missing or names a plain View, nothing is shown.
        View view = findViewById(viewId);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            showLoadingPage(group, loadingLayout);
        }
    }

    /**
     * An existing page is restarted with loadingLayout. Otherwise layout_loading_page is inflated
     * unattached and then appended as the group's last child, and loadingLayout is not used on
     * that first call.
     */
    protected void showLoadingPage(ViewGroup group, int loadingLayout) {
        if (mLoadingPage != null)
            mLoadingPage.startLoading(loadingLayout);
        else {
            mLoadingPage = (LoadingPage) LayoutInflater.from(this).inflate(R.layout.layout_loading_page, group, false);
            group.addView(mLoadingPage);
        }
    }

    protected void onError() {
        if (mLoadingPage != null)
            mLoadingPage.onError();
    }

    protected void onError(String msg) {
        if (mLoadingPage != null)
            mLoadingPage.onError(msg);
    }

    protected void onError(LoadingPage.OnReloadCallBack onReloadCallBack, String msg) {
        if (mLoadingPage != null)
            mLoadingPage.onError(onReloadCallBack, msg);
    }

    protected void removeLoadingPage() {
        if (mLoadingPage != null) {
            ViewGroup group = (ViewGroup) mLoadingPage.getParent();
            group.removeView(mLoadingPage);
            mLoadingPage = null;
        }
    }
    @Override
    public void onResume() {
        super.onResume();//统计时长
        // Paired with the call in onPause, so that analytics can time each visible session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    //根据地名获取坐标
    public GeoPoint getGeoPointBystr(String locationDescribe) {
        GeoPoint location = null;
        if (locationDescribe != null) {
            Geocoder gc = new Geocoder(this, Locale.CHINA);
            List<Address> locationList = null;
            try {
                locationList = gc.getFromLocationName(locationDescribe, 1);
                if (!locationList.isEmpty()) {
                    Address address = locationList.get(0);
                    double lat = address.getLatitude() * 1E6; // 纬度换算
                    double lon = address.getLongitude() * 1E6; // 经度换算
                    System.out.println("经度：" + lat);
                    System.out.println("纬度：" + lon);
                    location = new GeoPoint((int) lat, (int) lon);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return location;
    }

    /**
     * 设置状态栏背景状态
     */
    protected int setStatusBarColor() {
        return getColorPrimary();
    }

    /**
     * In translucent mode, which is the default, Lollipop and later lay content out under a
     * transparent status bar, while KitKat only gets the translucent flag, and the early return
     * skips the coloured path. Otherwise, on Lollipop and later, the bar is filled with
     * setStatusBarColor().
     */
    protected void initSystemBarTint() {

        Window window = BaseActivity.this.getWindow();
        if (translucentStatusBar()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                // The result of the one-argument StatusBarLightMode call is passed as the second
                // argument of the two-argument call.
                MyStatuBarUtils.StatusBarLightMode(BaseActivity.this,MyStatuBarUtils.StatusBarLightMode(BaseActivity.this));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(setStatusBarColor());
        }
    }

    /**
     * The TypedValue is never filled from the theme, so the value returned is the data field of a
     * fresh TypedValue.
     */
    public int getColorPrimary() {
        TypedValue typedValue = new TypedValue();
        return typedValue.data;
    }

    public int getDarkColorPrimary() {
        TypedValue typedValue = new TypedValue();
        return typedValue.data;
    }



    /**
     * Subclasses return false to get a coloured status bar that content does not overlap.
     */
    protected boolean translucentStatusBar() {
        return true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
