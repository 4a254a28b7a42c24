/*
 * Binds the views of a car-parameter item row's holder by id, and releases them again. The
 * constructor looks up each required view in the row's root view and assigns it to the matching
 * holder field, so the holder is usable once construction returns. unbind then nulls the same
 * fields and drops the holder reference. It may run only once per binding.
 */
package com.evvelia.kww.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;
import com.evvelia.kww.view.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so the binding can be undone through the handle that
 * ButterKnife.bind returns.
 */
public class ChildConditionParamAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private ChildConditionParamAdapter.ItemViewHolder target;

  @UiThread
  public ChildConditionParamAdapter$ItemViewHolder_ViewBinding(
      ChildConditionParamAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id or the view is of another type,
    // and the quoted field name goes into that error message. The swatch is looked up as a
    // CircleImageView and the car picture as an EaseImageView, to match the holder's field types.
    target.carTypeLayout = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_parameter_item_cartype_layout, "field 'carTypeLayout'", RelativeLayout.class);
    target.carConfigLayout = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_parameter_item_car_config_layout, "field 'carConfigLayout'", RelativeLayout.class);
    target.carOutColorLayout = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_parameter_item_car_outcolor_layout, "field 'carOutColorLayout'", RelativeLayout.class);
    target.tvCarTypeName = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_parameter_item_car_type_name, "field 'tvCarTypeName'", TextView.class);
    target.carImgLayout = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_parameter_item_carimg_layout, "field 'carImgLayout'", RelativeLayout.class);
    target.carImgIv = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_parameter_item_car_img, "field 'carImgIv'", EaseImageView.class);
    target.tvCarConfig = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_parameter_item_car_config_tv, "field 'tvCarConfig'", TextView.class);
    target.tvCarOutColor = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_parameter_item_car_outcolor_tv, "field 'tvCarOutColor'", TextView.class);
    target.carOutColorStateLayout = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_parameter_item_car_color_state_layout, "field 'carOutColorStateLayout'", RelativeLayout.class);
    target.tvCarOutColor1 = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_parameter_item_car_outcolor_tv1, "field 'tvCarOutColor1'", TextView.class);
    target.ivCarOutColor = Utils.findRequiredViewAsType(source, R.id.layout_child_condition_parameter_item_car_outcolor_iv, "field 'ivCarOutColor'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildConditionParamAdapter.ItemViewHolder target = this.target;
    // A second call throws instead of doing nothing, because target is cleared just below, before
    // the fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets go of the row's views, so the holder no longer keeps the view tree
    // reachable through them.
    target.carTypeLayout = null;
    target.carConfigLayout = null;
    target.carOutColorLayout = null;
    target.tvCarTypeName = null;
    target.carImgLayout = null;
    target.carImgIv = null;
    target.tvCarConfig = null;
    target.tvCarOutColor = null;
    target.carOutColorStateLayout = null;
    target.tvCarOutColor1 = null;
    target.ivCarOutColor = null;
  }
}
