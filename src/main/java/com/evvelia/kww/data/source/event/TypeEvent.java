/*
 * Holds two public String fields, type and carl, set by the constructor and writable directly.
 */
package com.evvelia.kww.data.source.event;

public class TypeEvent {

    public String type;
    public String carl;

    public TypeEvent(String type, String carl) {
        this.type = type;
        this.carl = carl;
    }
}
