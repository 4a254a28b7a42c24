/*
 * Binds the three views of a search-connection row to a SearchConnectionAdapter.ViewHolder and
 * releases them again. The constructor looks each view up by id in the row's root view. unbind()
 * clears those fields and can run only once per binding.
 */
package com.evvelia.kww.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class SearchConnectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchConnectionAdapter.ViewHolder target;

  @UiThread
  public SearchConnectionAdapter$ViewHolder_ViewBinding(SearchConnectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when the id is absent or the view has another type, and
    // names the field in the error, so a layout change shows up when the row is built rather than
    // at first use.
    target.tvConnectName = Utils.findRequiredViewAsType(source, R.id.layout_keywords_search_connect_item_name, "field 'tvConnectName'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.layout_keywords_search_connect_item_type_name, "field 'tvTypeName'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.layout_keywords_search_connect_item_iv, "field 'ivType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchConnectionAdapter.ViewHolder target = this.target;
    // A second unbind() throws because target has already been nulled, so each binding can be
    // released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConnectName = null;
    target.tvTypeName = null;
    target.ivType = null;
  }
}
