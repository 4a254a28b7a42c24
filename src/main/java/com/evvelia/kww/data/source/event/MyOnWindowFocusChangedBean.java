/*
 * Wraps a single boolean focusable, set by the only constructor and changeable afterwards through
 * setFocusable.
 */
package com.evvelia.kww.data.source.event;

public class MyOnWindowFocusChangedBean {

    private boolean focusable;

    public MyOnWindowFocusChangedBean(boolean focusable) {
        this.focusable = focusable;
    }

    public boolean isFocusable() {
        return focusable;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }
}
