package com.evvelia.kww.data.source.entity;

/**
 * Reply to resetting the password; 0 means done, otherwise msg says why not.
 */
public class ResetPassword {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
