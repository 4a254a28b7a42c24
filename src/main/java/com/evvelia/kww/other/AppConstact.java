/*
 * Process-wide static holders for tracking events waiting to be uploaded, keyed by string, plus
 * lists of ids already recorded. They are plain HashMap and ArrayList instances shared by every
 * caller without synchronization, and they live only as long as the process does.
 */
package com.evvelia.kww.other;

import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.Seek;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 曝光、浏览、广告点击埋点的内存缓存，由ExposureLogUtil等工具类批量上传后清空。
 */
public class AppConstact {
    /** 车源曝光、浏览时长、广告点击事件 */
    public static HashMap<String, FindCarEntity.DataBean.ProductListBean> hashMap = new HashMap<>();
    /** 4S店曝光事件 */
    public static HashMap<String, Seek.DataBean.ShopListBean> shopHashMap = new HashMap<>();
    /** 特价车源曝光事件 */
    public static HashMap<String, FindCarEntity.DataBean.ProductListBean> spCarExposureMap = new HashMap<>();
    /** 已记录过曝光的id */
    public static List<String> idList = new ArrayList<>();
    public static List<String> spIdList = new ArrayList<>();
}
