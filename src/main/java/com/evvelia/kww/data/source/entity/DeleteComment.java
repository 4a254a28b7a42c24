package com.evvelia.kww.data.source.entity;

/**
 * Reply to deleting one of the user's comments. 0 means deleted.
 */
public class DeleteComment {

    private int code;

    public int getCode() {
        return code;
    }
}
