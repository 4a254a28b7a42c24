/*
 * Subclasses Glide's AppGlideModule without overrides, keeping every default setting.
 */
package com.evvelia.kww.utils;

import com.bumptech.glide.module.AppGlideModule;

public class WAGlideMode extends AppGlideModule {
}
