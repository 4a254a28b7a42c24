/*
 * Maps the logout reply to a status code and a message, and nothing more.
 */
package com.evvelia.kww.data.source.entity;

/**
 * Reply to logging out.
 */
public class Logout {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
