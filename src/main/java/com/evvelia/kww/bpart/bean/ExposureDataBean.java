package com.evvelia.kww.bpart.bean;

/**
 * Reply of the log service to an uploaded batch of tracking events. 0 means stored.
 */
public class ExposureDataBean {

    private int code;

    public int getCode() {
        return code;
    }
}
