/*
 * Fills the four view fields of a ColorMatchAdapter row holder from its inflated item view, and
 * throws at once if any id is missing or has an unexpected type. ButterKnife.bind(this, itemView)
 * in the holder's constructor is what runs it. unbind nulls the fields again so the holder no
 * longer points at the views.
 */
package com.evvelia.kww.fragment.home.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class ColorMatchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColorMatchAdapter.ViewHolder target;

  @UiThread
  public ColorMatchAdapter$ViewHolder_ViewBinding(ColorMatchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvColorName = Utils.findRequiredViewAsType(source, R.id.layout_color_match_item_colorname, "field 'tvColorName'", TextView.class);
    target.ivShowSmallColor = Utils.findRequiredViewAsType(source, R.id.layout_color_match_item_isshow, "field 'ivShowSmallColor'", ImageView.class);
    target.showSmallColorLayout = Utils.findRequiredViewAsType(source, R.id.layout_color_match_item_show_small_color_layout, "field 'showSmallColorLayout'", RelativeLayout.class);
    target.gvSmallColor = Utils.findRequiredViewAsType(source, R.id.layout_color_match_item_small_color_gv, "field 'gvSmallColor'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorMatchAdapter.ViewHolder target = this.target;
    // Bindings can be cleared only once; a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColorName = null;
    target.ivShowSmallColor = null;
    target.showSmallColorLayout = null;
    target.gvSmallColor = null;
  }
}
