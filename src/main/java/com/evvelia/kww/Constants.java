/*
 * Holds one shared string constant used as a preferences key name.
 */
package com.evvelia.kww;

public class Constants {

    /**
     * Preferences 是否更新
     */
    public static final String PREFERENCES_IS_UPDATE = "preferences_is_update_";

}
