// Generated code from Butter Knife. Do not modify!
package com.evvelia.kww.fragment.dealer.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evvelia.kww.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Binds the city picker's list, title bar, radius row, error page, reload button and close icon
 * onto the activity's fields, and sends taps on the error page to onViewClicked; unbind undoes
 * both.
 */
public class LocationCityActivity_ViewBinding implements Unbinder {
  private LocationCityActivity target;

  /**
   * Keeps the error-page view so unbind can remove its click listener.
   */
  private View view2131298532;

  @UiThread
  public LocationCityActivity_ViewBinding(LocationCityActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationCityActivity_ViewBinding(final LocationCityActivity target, View source) {
    this.target = target;

    View view;
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    target.rlRadius = Utils.findRequiredViewAsType(source, R.id.rl_radius, "field 'rlRadius'", RelativeLayout.class);
    target.tvRadius = Utils.findRequiredViewAsType(source, R.id.tv_radius, "field 'tvRadius'", TextView.class);
    // The error page is both a field and a click target, so it is looked up once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.network_error_page_layout, "field 'networtErrorLayout' and method 'onViewClicked'");
    target.networtErrorLayout = Utils.castView(view, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    view2131298532 = view;
    // Each tap on the error page calls onViewClicked on the activity; the target parameter is
    // final so this listener can reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
    target.locationClose = Utils.findRequiredViewAsType(source, R.id.location_close, "field 'locationClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationCityActivity target = this.target;
    // Unbinding twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexableLayout = null;
    target.titleView = null;
    target.rlRadius = null;
    target.tvRadius = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
    target.locationClose = null;

    // Clearing the listener stops the error page from keeping the activity reachable through it.
    view2131298532.setOnClickListener(null);
    view2131298532 = null;
  }
}
