// Stand-in for the Baidu map SDK's Circle overlay (com.baidu.mapapi.map); the app only names it as a field type.
package com.baidu.mapapi.map;

public class Circle {
}
