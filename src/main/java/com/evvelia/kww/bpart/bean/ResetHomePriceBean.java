package com.evvelia.kww.bpart.bean;

/**
 * 重置首页价格
 */
public class ResetHomePriceBean {
}
