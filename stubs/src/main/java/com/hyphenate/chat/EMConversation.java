/*
 * Stand-in for the Hyphenate chat SDK's EMConversation (com.hyphenate.chat): the logged-in user's
 * conversation with one peer, read from and written to the message store.
 */
package com.hyphenate.chat;

import java.util.List;

public class EMConversation {
    /** Only single chats are kept here. */
    public enum EMConversationType {Chat}

    private final EMMessageStore store;
    private final String owner;
    private final String peer;

    EMConversation(EMMessageStore store, String owner, String peer) {
        this.store = store;
        this.owner = owner;
        this.peer = peer;
    }

    /** The peer's user id. */
    public String conversationId() {
        return peer;
    }

    /** Oldest first. */
    public List<EMMessage> getAllMessages() {
        return store.messages(owner, peer);
    }

    /** Null when the conversation has no message. */
    public EMMessage getLastMessage() {
        return store.lastMessage(owner, peer);
    }

    public int getUnreadMsgCount() {
        return store.unreadCount(owner, peer);
    }

    public void markAllMessagesAsRead() {
        store.markRead(owner, peer);
    }

    public void clearAllMessages() {
        store.clear(owner, peer);
    }

    /** The app's own field of the conversation, "" when never set. */
    public String getExtField() {
        return store.ext(owner, peer);
    }

    public void setExtField(String ext) {
        store.setExt(owner, peer, ext);
    }
}
