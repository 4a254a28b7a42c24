/*
 * Connects the fragment's view fields to views in the inflated layout and clears them again;
 * ButterKnife.bind in the fragment returns an instance of this class as its Unbinder.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;

public class ShopCommentFragment_ViewBinding implements Unbinder {
  private ShopCommentFragment target;

  @UiThread
  public ShopCommentFragment_ViewBinding(ShopCommentFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws at bind time instead
    // of leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_comment_list, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'nodataLayout'", RelativeLayout.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.fragment_shop_comment_layout_count, "field 'tvCommentCount'", TextView.class);
    target.tvFillComment = Utils.findRequiredViewAsType(source, R.id.btn_add_comment, "field 'tvFillComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommentFragment target = this.target;
    // A second unbind throws, so unbind must run once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the fragment detect a destroyed view by checking
    // refreshLayout == null.
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.nodataLayout = null;
    target.tvCommentCount = null;
    target.tvFillComment = null;
  }
}
