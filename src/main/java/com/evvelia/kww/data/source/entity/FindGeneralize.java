package com.evvelia.kww.data.source.entity;

/**
 * Reply to a dealer's request to join; data is the page to open next.
 */
public class FindGeneralize {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
