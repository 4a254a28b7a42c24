package com.evvelia.kww.data.source.entity;

/**
 * The plain reply of requests that only succeed or fail; data is a count or id where the
 * request gives one.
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
