/*
 * Connects the fields of BrankRightSlideActivity to the views of its layout and disconnects them
 * again. The one-argument constructor searches the activity window's decor view, so it needs the
 * content view to be set already; the two-argument form searches any given root. Each field is
 * assigned through a required lookup, so a missing id or a view of the wrong class stops binding
 * with an exception. unbind nulls the same fields.
 */
package com.evvelia.kww.fragment.findcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class BrankRightSlideActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind clears it, so a second unbind throws
   * IllegalStateException instead of nulling the fields twice.
   */
  private BrankRightSlideActivity target;

  @UiThread
  public BrankRightSlideActivity_ViewBinding(BrankRightSlideActivity target) {
    // The decor view is the top of the window's view tree, so ids anywhere in the activity's
    // layout are found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrankRightSlideActivity_ViewBinding(BrankRightSlideActivity target, View source) {
    this.target = target;

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    // The drawer, both recycler views and both select-all rows are looked up under the same root,
    // so the layout must hold every one of these ids at once.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.activity_brank_drawerlayout, "field 'drawerLayout'", DrawerLayout.class);
    target.homeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'homeTv'", TextView.class);
    target.selectedBrandNameTv = Utils.findRequiredViewAsType(source, R.id.activity_brand_right_slide_selected_brandname, "field 'selectedBrandNameTv'", TextView.class);
    target.selectedBrandIv = Utils.findRequiredViewAsType(source, R.id.activity_brand_right_slide_selected_brandimg, "field 'selectedBrandIv'", ImageView.class);
    target.selectedAllBrandIv = Utils.findRequiredViewAsType(source, R.id.activity_brank_right_slide_select_allbrand, "field 'selectedAllBrandIv'", ImageView.class);
    target.selectedAllModelIv = Utils.findRequiredViewAsType(source, R.id.activity_brank_right_slide_select_allmodel, "field 'selectedAllModelIv'", ImageView.class);
    target.brankRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_brand_right_slide_brandrv, "field 'brankRecyclerView'", RecyclerView.class);
    target.vehicleRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_brand_right_slide_vehiclerv, "field 'vehicleRecyclerView'", RecyclerView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'backLayout'", LinearLayout.class);
    target.selectAllBrandLayout = Utils.findRequiredViewAsType(source, R.id.activity_brand_right_slide_page_select_allbrand_layout, "field 'selectAllBrandLayout'", RelativeLayout.class);
    target.selectAllModelLayout = Utils.findRequiredViewAsType(source, R.id.activity_brand_right_slide_page_select_allmodel_layout, "field 'selectAllModelLayout'", RelativeLayout.class);
    // The network error page and its reload button are bound together with the normal content, so
    // both ids must be in the layout as well.
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrankRightSlideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned above is nulled so the activity no longer holds its views after
    // unbinding; a field added to the constructor needs a matching line here.
    target.mainTitle = null;
    target.drawerLayout = null;
    target.homeTv = null;
    target.selectedBrandNameTv = null;
    target.selectedBrandIv = null;
    target.selectedAllBrandIv = null;
    target.selectedAllModelIv = null;
    target.brankRecyclerView = null;
    target.vehicleRecyclerView = null;
    target.backLayout = null;
    target.selectAllBrandLayout = null;
    target.selectAllModelLayout = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
  }
}
