package com.evvelia.kww.data.source.event;

/**
 * Tells the conversation list to reload, after a chat was put on top or taken off.
 */
public class ReshEvent {

    private boolean refresh;

    public ReshEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
