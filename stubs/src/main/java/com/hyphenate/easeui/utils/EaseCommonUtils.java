/*
 * Stand-in for EaseUI's EaseCommonUtils (com.hyphenate.easeui.utils).
 */
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMConversation;

public class EaseCommonUtils {
    /** Chat type 1 is a single chat, the only kind the chat stand-in keeps. */
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        return EMConversation.EMConversationType.Chat;
    }
}
