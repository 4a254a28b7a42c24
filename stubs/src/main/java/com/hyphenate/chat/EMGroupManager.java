/*
 * Stand-in for the Hyphenate chat SDK's EMGroupManager (com.hyphenate.chat). The app creates and joins
 * no groups, so there are none to load.
 */
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
