package com.evvelia.kww.bpart.bean;

/**
 * Posted on the EventBus to make screens reload; type says what changed (1 saved cars,
 * 2 saved news, 3 saved videos). Some requests also answer with it, and then only code counts.
 */
public class RefreshUiEntity {

    private int code;
    private int type;

    public RefreshUiEntity() {
    }

    public RefreshUiEntity(int type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return type;
    }
}
