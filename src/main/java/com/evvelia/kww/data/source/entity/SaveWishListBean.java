package com.evvelia.kww.data.source.entity;

/**
 * Reply to saving a wish.
 */
public class SaveWishListBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
