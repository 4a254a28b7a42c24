package com.evvelia.kww.data.source.entity;

/**
 * Reply to setting a password.
 */
public class SettingPassword {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
