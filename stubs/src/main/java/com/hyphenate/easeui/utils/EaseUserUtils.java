/*
 * Stand-in for EaseUI's EaseUserUtils (com.hyphenate.easeui.utils): looks a user up through the app's
 * profile provider (EaseUI.setUserProfileProvider).
 */
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {
    /** Null when the app has set no provider or the provider knows no such user. */
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider == null ? null : provider.getUser(username);
    }
}
