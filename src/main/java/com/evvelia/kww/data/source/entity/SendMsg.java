package com.evvelia.kww.data.source.entity;

/**
 * Reply to requesting a message code.
 */
public class SendMsg {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
