/*
 * Binds ModelListActivity's annotated fields to views found in a given root view and attaches
 * click listeners to the all_car and ll_back views that call the matching onViewClicked overloads.
 * The one-argument constructor uses the activity's window decor view as that root. unbind nulls
 * the fields, detaches both listeners and can be called only once.
 */
package com.evvelia.kww.fragment.findcar.carseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class ModelListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its being null marks the bindings as already released.
   */
  private ModelListActivity target;

  /**
   * Kept so unbind can remove the all_car listener after the activity field is nulled.
   */
  private View allCarView;

  private View backView;

  @UiThread
  public ModelListActivity_ViewBinding(ModelListActivity target) {
    // Looks views up from the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelListActivity_ViewBinding(final ModelListActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.elvModelList = Utils.findRequiredViewAsType(source, R.id.elv_model_list, "field 'elvModelList'", ExpandableListView.class);
    target.elvModelRecyclerView = Utils.findRequiredViewAsType(source, R.id.elv_model_type_list, "field 'elvModelRecyclerView'", RecyclerView.class);
    // Required lookups fail with the quoted field and method description when the id is absent or
    // has the wrong view type.
    view = Utils.findRequiredView(source, R.id.all_car, "field 'allCar' and method 'onViewClicked'");
    target.allCar = Utils.castView(view, R.id.all_car, "field 'allCar'", LinearLayout.class);
    allCarView = view;
    // DebouncingOnClickListener forwards to doClick, which passes the clicked view to
    // onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_layout, "field 'noDataLayout'", RelativeLayout.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    target.tipTypeTv = Utils.findRequiredViewAsType(source, R.id.layout_nodata_page_type_tv, "field 'tipTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The ll_back view calls the no-argument overload, so it never reaches the all_car switch.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelListActivity target = this.target;
    // A second unbind throws IllegalStateException because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.elvModelList = null;
    target.elvModelRecyclerView = null;
    target.allCar = null;
    target.noDataLayout = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
    target.tipTypeTv = null;

    // Listeners are removed so the views no longer call back into the released activity.
    allCarView.setOnClickListener(null);
    allCarView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
