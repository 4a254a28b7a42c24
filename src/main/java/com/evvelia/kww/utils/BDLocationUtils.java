/*
 * Wraps one location client set up for a single high-accuracy fix that includes address and place
 * description. The singleton builds the client with the application Context on first access.
 * Callers register a listener, start locating, and later unregister and stop. Only the most
 * recently registered listener is remembered, so unregistering removes just that one from the
 * client.
 */
package com.evvelia.kww.utils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evvelia.kww.other.MyApplication;

public class BDLocationUtils {
    private LocationClient mLocationClient;
    private LocationClientOption mOption;
    private BDAbstractLocationListener mLocationListener;

    /**
     * Private so the holder class below is the only creator.
     */
    private BDLocationUtils() {
        mLocationClient = new LocationClient(MyApplication.getContext());
        mLocationClient.setLocOption(getLocationOption());
    }

    private LocationClientOption getLocationOption() {
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
            mOption.setCoorType("bd09ll");//设置返回定位结果是百度经纬度
            // A span of 0 asks for one location per start instead of periodic updates.
            mOption.setScanSpan(0);//设置发起定位请求的间隔时间为0ms会定位一次
            mOption.setIsNeedAddress(true);//设置定位结果包含地址信息
            mOption.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果
            mOption.setNeedDeviceDirect(false);//设置是否需要设备方向结果
            mOption.setLocationNotify(false);//设置是否当gps有效时按照1秒1次频率输出gps结果
            mOption.setIgnoreKillProcess(true);//设置stop的时候是否不杀死定位进程
            mOption.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果
            mOption.setIsNeedLocationPoiList(false);//设置是否需要POI结果
            mOption.SetIgnoreCacheException(false);
            mOption.setIsNeedAltitude(true);//设置是否需要高度信息
        }
        return mOption;
    }

    /**
     * The holder idiom delays construction until the first call and relies on class initialisation
     * to create exactly one instance across threads.
     */
    public static BDLocationUtils getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final BDLocationUtils instance = new BDLocationUtils();
    }

    public void startLocate() {
        if (mLocationClient != null) {
            mLocationClient.start();
        }
    }

    /**
     * Null listeners are ignored; registering a new one replaces the remembered listener without
     * removing the earlier one from the client.
     */
    public void registerLocationLis(BDAbstractLocationListener locationListener) {
        if (mLocationClient != null && locationListener != null) {
            mLocationListener = locationListener;
            mLocationClient.registerLocationListener(locationListener);
        }
    }

    public void unregisterLocationLis() {
        if (mLocationListener != null) {
            if (mLocationClient != null) {
                mLocationClient.unRegisterLocationListener(mLocationListener);
            }
            mLocationListener = null;
        }
    }

    /**
     * Stops only a started client, so a second call does nothing.
     */
    public void stopLocate() {
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }


}
