/*
 * Stand-in for the Hyphenate chat SDK's EMChatManager (com.hyphenate.chat): sends messages into the
 * on-device message store and reads the logged-in user's conversations from it. A message sent is
 * delivered at once to the receiver's message box, so its callback reports success and the message
 * listeners hear onMessageDelivered. There is no peer device, so nothing is ever received while the
 * receiver is not the one logged in here.
 */
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMMessageStore store;
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMMessageStore store) {
        this.store = store;
    }

    /** The conversations live in the store and are read from it when asked for: nothing to load. */
    public void loadAllConversations() {
    }

    /**
     * When nobody is logged in the conversation is an empty one that takes no messages. Null only when
     * createIfNotExists is false and there is no such conversation.
     */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String owner = owner();
        if (id == null || (!createIfNotExists && !store.hasConversation(owner, id))) {
            return null;
        }
        return new EMConversation(store, owner, id);
    }

    /** The logged-in user's conversations that hold messages, by peer id. */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> conversations = new LinkedHashMap<>();
        String owner = owner();
        for (String peer : store.peers(owner)) {
            conversations.put(peer, new EMConversation(store, owner, peer));
        }
        return conversations;
    }

    public int getUnreadMessageCount() {
        return store.unreadCount(owner(), null);
    }

    public void sendMessage(EMMessage message) {
        String from = EMClient.getInstance().getCurrentUser();
        if (from == null || TextUtils.isEmpty(message.to)) {
            message.status = EMMessage.Status.FAIL;
            if (message.callback != null) {
                message.callback.onError(from == null ? EMError.USER_NOT_LOGIN : EMError.INVALID_USER_NAME,
                        from == null ? "not logged in" : "no receiver");
            }
            return;
        }
        message.from = from;
        store.save(message);
        message.status = EMMessage.Status.SUCCESS;
        if (message.callback != null) {
            message.callback.onSuccess();
        }
        List<EMMessage> delivered = Collections.singletonList(message);
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageDelivered(delivered);
        }
    }

    /** Tells the sender that the message was read: both copies of it become acked. */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        if (EMClient.getInstance().getCurrentUser() == null) {
            throw new HyphenateException("not logged in");
        }
        store.setAcked(messageId);
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    private String owner() {
        String current = EMClient.getInstance().getCurrentUser();
        return current == null ? "" : current;
    }
}
