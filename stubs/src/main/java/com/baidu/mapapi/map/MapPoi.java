// Stand-in for the Baidu map SDK's MapPoi (com.baidu.mapapi.map): a point of interest of the base map, handed to
// OnMapClickListener.onMapPoiClick. This stand-in draws no base map, so it has none to hand.
package com.baidu.mapapi.map;

public class MapPoi {
}
