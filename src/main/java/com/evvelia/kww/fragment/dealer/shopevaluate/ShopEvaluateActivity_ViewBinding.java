// Generated code from Butter Knife. Do not modify!
package com.evvelia.kww.fragment.dealer.shopevaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evvelia.kww.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the shop review screen's toolbar, back icon, list, empty and error pages, refresh layout
 * and reload button to the activity's fields. No click listeners are set here, so the activity has
 * to attach any handlers itself.
 */
public class ShopEvaluateActivity_ViewBinding implements Unbinder {
  private ShopEvaluateActivity target;

  @UiThread
  public ShopEvaluateActivity_ViewBinding(ShopEvaluateActivity target) {
    // Looks views up under the window's decor view, which needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEvaluateActivity_ViewBinding(ShopEvaluateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in its message.
    target.shopCommentToolbar = Utils.findRequiredViewAsType(source, R.id.shop_comment_toolbar, "field 'shopCommentToolbar'", Toolbar.class);
    target.shopCommentReturn = Utils.findRequiredViewAsType(source, R.id.shop_comment_return, "field 'shopCommentReturn'", ImageView.class);
    // The field name and the id differ here: mRecyclerView is the view with id shop_comment_list.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_comment_list, "field 'mRecyclerView'", RecyclerView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'nodataLayout'", RelativeLayout.class);
    target.networkErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networkErrorLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.reloadNetworkBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadNetworkBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEvaluateActivity target = this.target;
    // Only one unbind per binding, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on.
    target.shopCommentToolbar = null;
    target.shopCommentReturn = null;
    target.mRecyclerView = null;
    target.nodataLayout = null;
    target.networkErrorLayout = null;
    target.refreshLayout = null;
    target.reloadNetworkBtn = null;
  }
}
