package com.evvelia.kww.data.source.entity;

/**
 * Reply to publishing a comment on a shop; its message is shown.
 */
public class SaveComment {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
