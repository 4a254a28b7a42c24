/*
 * Carries a single int refreshType, set through a constructor or the setter; the no-argument
 * constructor leaves it 0.
 */
package com.evvelia.kww.bpart.bean;

public class HomeRefreshBean {
    private int refreshType;

    public HomeRefreshBean(){}

    public HomeRefreshBean(int refreshType) {
        this.refreshType = refreshType;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }
}
