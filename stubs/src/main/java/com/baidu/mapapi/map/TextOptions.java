// Stand-in for the Baidu map SDK's TextOptions (com.baidu.mapapi.map); the app only names it as a list's type.
package com.baidu.mapapi.map;

public class TextOptions {
}
