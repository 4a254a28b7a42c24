// Stand-in for Banner 1.x (com.youth.banner), which no registry serves: told which image of the banner was
// tapped (0-based, in the order given to setImages).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
