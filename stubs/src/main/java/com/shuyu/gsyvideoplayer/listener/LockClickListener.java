// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: hears the full-window
// player's lock button (lock true: the controls are locked away).
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
