package com.evvelia.kww.data.source.entity;

/**
 * The plain reply of requests that only succeed or fail; data is the id the request hands back,
 * where it gives one.
 */
public class BaseBean {

    private int code;
    private String msg;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
