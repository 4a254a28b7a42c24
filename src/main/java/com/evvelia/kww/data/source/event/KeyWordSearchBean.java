package com.evvelia.kww.data.source.event;

/**
 * Tells the car search that a keyword search took place, with the keyword.
 */
public class KeyWordSearchBean {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
