package com.evvelia.kww.bpart.bean;

/**
 * Reply to recording that a user opened a chat with a salesman; only its message is read.
 */
public class UserChatBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
