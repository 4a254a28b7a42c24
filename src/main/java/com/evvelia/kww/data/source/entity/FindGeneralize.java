package com.evvelia.kww.data.source.entity;

/**
 * The address of the page where a dealer applies to join; data is the URL.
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
