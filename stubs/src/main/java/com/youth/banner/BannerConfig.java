// Stand-in for Banner 1.x (com.youth.banner), which no registry serves: the style and indicator-gravity values
// the app passes to Banner (Banner.setIndicatorGravity also takes 5 for left and 6 for centre).
package com.youth.banner;

public class BannerConfig {
    /** Banner style without an indicator; any other style shows one dot per image. */
    public static final int NOT_INDICATOR = 0;
    /** Indicator gravity: the dots sit at the right of the banner's foot. */
    public static final int RIGHT = 7;
}
