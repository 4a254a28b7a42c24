package com.evvelia.kww.bpart.bean;

import com.google.gson.Gson;
import java.util.List;

/**
 * Ids of the cars the user has saved. The whole reply is kept in the preferences as JSON
 * (see toString) and read back with Gson to mark saved cars in lists.
 */
public class FavoriteCarListBean {

    private int code;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }

    /**
     * Gives the reply as JSON, so that the text kept in the preferences can be read back with Gson.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
