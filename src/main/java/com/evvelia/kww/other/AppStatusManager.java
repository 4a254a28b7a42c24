/*
 * Lazily created singleton holding one int status flag, read and written through plain getters and
 * setters.
 */
package com.evvelia.kww.other;

/**
 * 记录App的运行状态。进程被系统回收后静态值回到0，BaseActivity/BaseFragment据此重启到启动页；
 * SplashActivity启动时置为1（正常状态）。
 */
public class AppStatusManager {
    private static AppStatusManager mInstance;
    /**
     * Starts at 0 in every new process; only setAppStatus changes it.
     */
    private int appStatus = 0;

    private AppStatusManager() {
    }

    public static synchronized AppStatusManager getInstance() {
        if (mInstance == null) {
            mInstance = new AppStatusManager();
        }
        return mInstance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
