/*
 * Stand-in for EaseUI's EaseDingMessageHelper (com.hyphenate.easeui.model): read receipts of group
 * ("ding") messages. The chat stand-in keeps single chats only, so no message is a ding message and
 * there are no group acks to keep or send.
 */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper instance = new EaseDingMessageHelper();

    public static EaseDingMessageHelper get() {
        return instance;
    }

    public boolean isDingMessage(EMMessage message) {
        return false;
    }

    /** The users who acked a ding message; null, as there are none. */
    public List<String> getAckUsers(EMMessage message) {
        return null;
    }

    public void sendAckMessage(EMMessage message) {
    }
}
