/*
 * Assigns CarAllPhotoFragment's view fields from its inflated layout, and clears them again. The
 * constructor finds each id under the given root view and casts it to the field's type. unbind
 * releases the target first and then nulls every field, so the binding can be cleared only once.
 */
package com.evvelia.kww.fragment.home.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class CarAllPhotoFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. A null value marks the binding as already
   * cleared.
   */
  private CarAllPhotoFragment target;

  @UiThread
  public CarAllPhotoFragment_ViewBinding(CarAllPhotoFragment target, View source) {
    this.target = target;

    // Throws when an id is not found or the view has another type, and uses the quoted field
    // description in the message.
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.fragment_car_all_photo_layout_car_name, "field 'tvCarName'", TextView.class);
    target.ivCarOutcolor = Utils.findRequiredViewAsType(source, R.id.fragment_car_all_photo_layout_car_outcolor_iv, "field 'ivCarOutcolor'", ImageView.class);
    target.tvCarOutcolor = Utils.findRequiredViewAsType(source, R.id.fragment_car_all_photo_layout_car_outcolor_tv, "field 'tvCarOutcolor'", TextView.class);
    target.gvCarImage = Utils.findRequiredViewAsType(source, R.id.fragment_car_all_photo_layout_car_photo_gv, "field 'gvCarImage'", GridView.class);
    target.colorLayout = Utils.findRequiredViewAsType(source, R.id.fragment_car_all_photo_layout_car_outcolor_layout, "field 'colorLayout'", RelativeLayout.class);
    target.networtErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_page_layout, "field 'networtErrorLayout'", RelativeLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.network_error_page_reload_btn, "field 'reloadBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAllPhotoFragment target = this.target;
    // A second unbind fails here. CarAllPhotoFragment calls it once per view, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarName = null;
    target.ivCarOutcolor = null;
    target.tvCarOutcolor = null;
    target.gvCarImage = null;
    target.colorLayout = null;
    target.networtErrorLayout = null;
    target.reloadBtn = null;
  }
}
