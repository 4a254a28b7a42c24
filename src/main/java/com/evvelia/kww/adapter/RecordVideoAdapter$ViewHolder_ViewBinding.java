/*
 * Binds the video row holder to its six views by id at construction, and clears those fields on
 * unbind, which may run only once.
 */
package com.evvelia.kww.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;

public class RecordVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordVideoAdapter.ViewHolder target;

  @UiThread
  public RecordVideoAdapter$ViewHolder_ViewBinding(RecordVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw when the holder is created,
    // with the quoted field name in the message. The inflated row must therefore contain all six
    // ids with these types.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", EaseImageView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.rlIv = Utils.findRequiredViewAsType(source, R.id.rl_iv, "field 'rlIv'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    target.itemOnePicView = Utils.findRequiredViewAsType(source, R.id.item_one_pic_view, "field 'itemOnePicView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first turns any repeated unbind into the IllegalStateException
    // above, and the holder fields are released after that.
    this.target = null;

    target.ivCar = null;
    target.tvVideoTime = null;
    target.rlIv = null;
    target.tvTitle = null;
    target.tvPlayNum = null;
    target.itemOnePicView = null;
  }
}
