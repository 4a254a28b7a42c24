package com.evvelia.kww.data.source.entity;

/**
 * Reply to changing the user's name, picture or signature.
 */
public class UndateUser {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
