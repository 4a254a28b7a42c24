package com.evvelia.kww.data.source.entity;

/**
 * Reply to a quick login with a message code: the account, as after a login with password.
 */
public class CelerityLogin {

    private int code;
    private String msg;
    private LoginEntity.DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public LoginEntity.DataBean getData() {
        return data;
    }
}
