package com.evvelia.kww.bpart.bean;

import java.util.List;

/**
 * The words most searched for, offered under the search box.
 */
public class HotSearchBean {

    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
