/*
 * Stand-in for the Hyphenate chat SDK's EMContactManager (com.hyphenate.chat). The app's chats need no
 * contact list (a chat is opened with a user id), so this stand-in keeps none and no contact event
 * ever happens.
 */
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;

public class EMContactManager {
    public void setContactListener(EMContactListener listener) {
    }
}
