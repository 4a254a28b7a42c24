/*
 * Stand-in for the Hyphenate chat SDK's EMMessage (com.hyphenate.chat): a single-chat message of text
 * or a local image, with string attributes. Sent through EMChatManager.sendMessage, which stores it.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum Type {TXT, IMAGE}

    public enum Direct {SEND, RECEIVE}

    public enum Status {SUCCESS, FAIL, INPROGRESS, CREATE}

    /** Only single chats are kept here. */
    public enum ChatType {Chat}

    final String msgId;
    String from;
    final String to;
    final Type type;
    /** The text, or the local path of the image. */
    final String body;
    final Map<String, String> attributes;
    final long msgTime;
    Status status;
    final Direct direct;
    boolean acked;
    EMCallBack callback;

    EMMessage(String msgId, String from, String to, Type type, String body, Map<String, String> attributes,
              long msgTime, Status status, Direct direct, boolean acked) {
        this.msgId = msgId;
        this.from = from;
        this.to = to;
        this.type = type;
        this.body = body;
        this.attributes = attributes;
        this.msgTime = msgTime;
        this.status = status;
        this.direct = direct;
        this.acked = acked;
    }

    private static EMMessage createSendMessage(Type type, String body, String to) {
        return new EMMessage(UUID.randomUUID().toString(), null, to, type, body, new LinkedHashMap<String, String>(),
                System.currentTimeMillis(), Status.CREATE, Direct.SEND, false);
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return createSendMessage(Type.TXT, content, username);
    }

    public static EMMessage createImageSendMessage(String imagePath, String username) {
        return createSendMessage(Type.IMAGE, imagePath, username);
    }

    public String getMsgId() {
        return msgId;
    }

    /** The sender; set when the message is sent. */
    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public Type getType() {
        return type;
    }

    /** The text of a TXT message, the local path of an IMAGE message. */
    public String getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public ChatType getChatType() {
        return ChatType.Chat;
    }

    /** True once the receiver has acknowledged reading it (EMChatManager.ackMessageRead). */
    public boolean isAcked() {
        return acked;
    }

    /** A null value removes the attribute. */
    public void setAttribute(String key, String value) {
        if (value == null) {
            attributes.remove(key);
        } else {
            attributes.put(key, value);
        }
    }

    public String getStringAttribute(String key) throws HyphenateException {
        String value = attributes.get(key);
        if (value == null) {
            throw new HyphenateException("attribute " + key + " not found");
        }
        return value;
    }

    public String getStringAttribute(String key, String defaultValue) {
        String value = attributes.get(key);
        return value == null ? defaultValue : value;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }
}
