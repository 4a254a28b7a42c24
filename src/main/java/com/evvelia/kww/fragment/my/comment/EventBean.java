package com.evvelia.kww.fragment.my.comment;

/**
 * A message posted on the EventBus; msg says what happened.
 */
public class EventBean {

    private String msg;

    public EventBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
