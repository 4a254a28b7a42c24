// Stand-in for the Baidu map SDK's UiSettings (com.baidu.mapapi.map). The stand-in MapView offers only tap and
// drag (pan), never rotation or overlook, so these switches change nothing.
package com.baidu.mapapi.map;

public class UiSettings {

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
