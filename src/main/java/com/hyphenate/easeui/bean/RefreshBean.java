package com.hyphenate.easeui.bean;

/**
 * Posted when the send button of a car card in the chat is tapped, with the row's position.
 */
public class RefreshBean {

    private int position;

    public RefreshBean(int position) {
        this.position = position;
    }
}
