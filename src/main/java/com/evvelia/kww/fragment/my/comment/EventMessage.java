/*
 * Pairs an int code with an arbitrary payload object in public fields.
 */
package com.evvelia.kww.fragment.my.comment;

public class EventMessage {


    public  Object obj;
    public int i;

    public EventMessage(int i, Object obj) {
        this.i = i;
        this.obj = obj;
    }
}
