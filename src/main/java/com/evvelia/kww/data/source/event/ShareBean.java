package com.evvelia.kww.data.source.event;

/**
 * Posted (sticky) before the share board opens, with the id of the car or shop being shared.
 */
public class ShareBean {

    private String id;

    public ShareBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
