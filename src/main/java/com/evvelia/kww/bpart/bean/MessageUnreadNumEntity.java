package com.evvelia.kww.bpart.bean;

/**
 * Number of notices the user has not read yet.
 */
public class MessageUnreadNumEntity {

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
