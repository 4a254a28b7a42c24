package com.evvelia.kww.data.source.entity;

/**
 * Reply to deleting a reported price; its message is shown.
 */
public class DeletePrice {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
