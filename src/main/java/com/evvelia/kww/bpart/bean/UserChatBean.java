package com.evvelia.kww.bpart.bean;

/**
 * Reply to saving a chat contact; only its message is shown.
 */
public class UserChatBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
