package com.evvelia.kww.data.source.event;

/**
 * The height measured for the tab at currentPosition, kept by the news lists.
 */
public class SaveHeight {

    private int currentPosition;
    private int height;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
