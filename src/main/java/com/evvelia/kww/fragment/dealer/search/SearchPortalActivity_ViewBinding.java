/*
 * Binds the search screen's views from a layout into fields of SearchPortalActivity and connects
 * four of them to its onclick method. The constructor looks up each view by id, casts it to the
 * field's type and stores it. unbind later clears those fields and removes the click listeners.
 * This object keeps its own references to the four clickable views because unbind needs them after
 * the activity's fields have been cleared. Binding runs on the UI thread, and each binding can be
 * unbound only once.
 */
package com.evvelia.kww.fragment.dealer.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvelia.kww.R;
import com.evvelia.kww.view.FlowViewGroup;

public class SearchPortalActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, which uses a null here to detect a second call.
   */
  private SearchPortalActivity target;

  private View viewBack;

  private View viewClear;

  private View viewSort;

  private View viewClearContent;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * layout.
   */
  @UiThread
  public SearchPortalActivity_ViewBinding(SearchPortalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPortalActivity_ViewBinding(final SearchPortalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the description text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onclick'");
    // castView throws if the found view is not an ImageView, so the layout and the field type must
    // agree.
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // step, so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each bound click passes the clicked view, so a single onclick method serves the back,
        // clear, sort and clear-content views and must tell them apart by that view.
        target.onclick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for fields that get no click
    // listener.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", TextView.class);
    target.mSearchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'mSearchButton'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clearSearchHistory' and method 'onclick'");
    target.clearSearchHistory = Utils.castView(view, R.id.clear, "field 'clearSearchHistory'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.ll_hot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'll_hot'", LinearLayout.class);
    target.flow_view_group = Utils.findRequiredViewAsType(source, R.id.flow_view_group, "field 'flow_view_group'", FlowViewGroup.class);
    target.flow_view_group_brand = Utils.findRequiredViewAsType(source, R.id.flow_view_group_brand, "field 'flow_view_group_brand'", FlowViewGroup.class);
    target.mXrvIdea = Utils.findRequiredViewAsType(source, R.id.xrv_idea, "field 'mXrvIdea'", XRecyclerView.class);
    target.mXrvSearch_shop = Utils.findRequiredViewAsType(source, R.id.xrv_idea_shop, "field 'mXrvSearch_shop'", RecyclerView.class);
    target.mXrvProduct = Utils.findRequiredViewAsType(source, R.id.xrv_product, "field 'mXrvProduct'", RecyclerView.class);
    target.rvInformation = Utils.findRequiredViewAsType(source, R.id.rv_information, "field 'rvInformation'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sort, "field 'tvValue' and method 'onclick'");
    target.tvValue = Utils.castView(view, R.id.btn_sort, "field 'tvValue'", TextView.class);
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_content, "field 'ivClearContent' and method 'onclick'");
    target.ivClearContent = Utils.castView(view, R.id.iv_clear_content, "field 'ivClearContent'", ImageView.class);
    viewClearContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPortalActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null drops the activity's references to the bound views.
    target.mBack = null;
    target.mSearch = null;
    target.mSearchButton = null;
    target.clearSearchHistory = null;
    target.ll_history = null;
    target.ll_hot = null;
    target.flow_view_group = null;
    target.flow_view_group_brand = null;
    target.mXrvIdea = null;
    target.mXrvSearch_shop = null;
    target.mXrvProduct = null;
    target.rvInformation = null;
    target.refreshLayout = null;
    target.tipsView = null;
    target.tvValue = null;
    target.ivClearContent = null;

    // Listeners are removed through the saved view fields, because the matching activity fields
    // were already set to null above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSort.setOnClickListener(null);
    viewSort = null;
    viewClearContent.setOnClickListener(null);
    viewClearContent = null;
  }
}
