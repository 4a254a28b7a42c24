// Stand-in for the Baidu map SDK's Overlay (com.baidu.mapapi.map): what BaiduMap.addOverlay hands back. Markers are
// the only overlays the app adds.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
