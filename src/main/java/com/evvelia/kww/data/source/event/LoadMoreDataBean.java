package com.evvelia.kww.data.source.event;

/**
 * Asks the list of the tab at position to load its next page.
 */
public class LoadMoreDataBean {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
