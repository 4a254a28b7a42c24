/*
 * Wires the holder's one TextView field to the view with id layout_ranking_param_item_name when
 * constructed. It throws if that view is absent or is not a TextView, and it clears the field
 * again on unbind.
 */
package com.evvelia.kww.fragment.home.craze;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class RankingParamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankingParamAdapter.ViewHolder target;

  @UiThread
  public RankingParamAdapter$ViewHolder_ViewBinding(RankingParamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvParamName = Utils.findRequiredViewAsType(source, R.id.layout_ranking_param_item_name, "field 'tvParamName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingParamAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvParamName = null;
  }
}
