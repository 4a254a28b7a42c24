/*
 * Binds the one-picture row holder to its views. The constructor looks up five views by id in the
 * inflated row and stores each in the holder's matching field, and unbind clears them again. A
 * binding keeps its holder until unbind, which can run only once.
 */
package com.evvelia.kww.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;

public class RecordInformationInPicAdapter$OnePicViewHolder_ViewBinding implements Unbinder {
  private RecordInformationInPicAdapter.OnePicViewHolder target;

  @UiThread
  public RecordInformationInPicAdapter$OnePicViewHolder_ViewBinding(
      RecordInformationInPicAdapter.OnePicViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", EaseImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
    target.itemOnePicView = Utils.findRequiredViewAsType(source, R.id.item_one_pic_view, "field 'itemOnePicView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordInformationInPicAdapter.OnePicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes a second unbind call fail the null
    // check above and throw.
    this.target = null;

    target.ivCar = null;
    target.tvContent = null;
    target.tvSource = null;
    target.tvLookNum = null;
    target.itemOnePicView = null;
  }
}
