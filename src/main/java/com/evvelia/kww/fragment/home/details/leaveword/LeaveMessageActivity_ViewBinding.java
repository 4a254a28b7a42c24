/*
 * Wires a LeaveMessageActivity's fields to the views found by id in its layout, and sends clicks
 * on four of those views to its onViewClicked method. The constructors look up each view once,
 * cast it to the field's type and store it on the activity. unbind later nulls those same fields
 * and removes the click listeners. The four clickable views are kept in fields of this object
 * because unbind needs them after the activity's references are gone, and one of them, the back
 * layout, has no activity field at all. Construct on the UI thread, and call unbind at most once.
 */
package com.evvelia.kww.fragment.home.details.leaveword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelia.kww.R;
import com.evvelia.kww.view.FlowViewGroup;

public class LeaveMessageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how it detects a
   * second call.
   */
  private LeaveMessageActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners. llBackView is the only
   * reference to the back layout, since the activity has no field for it.
   */
  private View sureView;
  private View tvShopNameVagueView;
  private View tvShopAddressView;
  private View llBackView;

  @UiThread
  public LeaveMessageActivity_ViewBinding(LeaveMessageActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across all of
    // the activity's content. This call must come after the content view is set, or the required
    // lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveMessageActivity_ViewBinding(final LeaveMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws IllegalStateException, naming the field, if the id is
    // absent under source, and the AsType variants also fail if the found view is not of the given
    // class. So a layout change that drops or retypes one of these ids fails here rather than
    // later with a null.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    // For views that also take a click, the lookup and the cast are split so the same uncast View
    // can be kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    // The debouncing wrapper drops a further click that arrives before the previous one has been
    // handled, so a quick double tap on the confirm view does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view or its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tvTip'", TextView.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tvSelectType'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.deleteName = Utils.findRequiredViewAsType(source, R.id.delect_input_name, "field 'deleteName'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.select_contact_type_layout, "field 'typeLayout'", LinearLayout.class);
    target.typeGroup = Utils.findRequiredViewAsType(source, R.id.contact_type_group, "field 'typeGroup'", RadioGroup.class);
    target.phoneRadio = Utils.findRequiredViewAsType(source, R.id.contact_type_by_phone, "field 'phoneRadio'", RadioButton.class);
    target.emailRadio = Utils.findRequiredViewAsType(source, R.id.contact_type_by_email, "field 'emailRadio'", RadioButton.class);
    target.wxchatRadio = Utils.findRequiredViewAsType(source, R.id.contact_type_by_wxchat, "field 'wxchatRadio'", RadioButton.class);
    target.fvLeaveMessageType = Utils.findRequiredViewAsType(source, R.id.fv_leave_message_type, "field 'fvLeaveMessageType'", FlowViewGroup.class);
    target.etDetails = Utils.findRequiredViewAsType(source, R.id.et_details, "field 'etDetails'", EditText.class);
    target.tvBrandSeries = Utils.findRequiredViewAsType(source, R.id.tv_brand_series, "field 'tvBrandSeries'", TextView.class);
    target.findCarAdapterItemImg = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_img, "field 'findCarAdapterItemImg'", ImageView.class);
    target.findCarAdapterItemDistance = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_distance, "field 'findCarAdapterItemDistance'", TextView.class);
    target.findCarAdapterItemTitle = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_title, "field 'findCarAdapterItemTitle'", TextView.class);
    target.findCarAdapterItemPrice = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_price, "field 'findCarAdapterItemPrice'", TextView.class);
    target.spreadPrice = Utils.findRequiredViewAsType(source, R.id.spread_price, "field 'spreadPrice'", TextView.class);
    target.findCarAdapterItemMsrp = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_msrp, "field 'findCarAdapterItemMsrp'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted; the same
    // holds for viewInColor below.
    target.viewOutColor = Utils.findRequiredView(source, R.id.view_out_color, "field 'viewOutColor'");
    target.flOutColor = Utils.findRequiredViewAsType(source, R.id.fl_out_color, "field 'flOutColor'", FrameLayout.class);
    target.findCarAdapterItemColorFacade = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_color_facade, "field 'findCarAdapterItemColorFacade'", TextView.class);
    target.viewInColor = Utils.findRequiredView(source, R.id.view_in_color, "field 'viewInColor'");
    target.flInColor = Utils.findRequiredViewAsType(source, R.id.fl_in_color, "field 'flInColor'", FrameLayout.class);
    target.findCarAdapterItemColorTrim = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_color_trim, "field 'findCarAdapterItemColorTrim'", TextView.class);
    target.addConfig = Utils.findRequiredViewAsType(source, R.id.add_config, "field 'addConfig'", TextView.class);
    target.findCarAdapterItemCarType = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_car_type, "field 'findCarAdapterItemCarType'", TextView.class);
    target.findCarAdapterItemYears = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_years, "field 'findCarAdapterItemYears'", TextView.class);
    target.findCarAdapterItemShopType = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_shop_type, "field 'findCarAdapterItemShopType'", TextView.class);
    target.findCarAdapterItemScope = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_scope, "field 'findCarAdapterItemScope'", TextView.class);
    target.findCarAdapterItemDate = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_date, "field 'findCarAdapterItemDate'", TextView.class);
    target.findCarAdapterItemShopName = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_shop_name, "field 'findCarAdapterItemShopName'", TextView.class);
    target.iv4s = Utils.findRequiredViewAsType(source, R.id.iv_4s, "field 'iv4s'", ImageView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_name_vague, "field 'tvShopNameVague' and method 'onViewClicked'");
    target.tvShopNameVague = Utils.castView(view, R.id.tv_shop_name_vague, "field 'tvShopNameVague'", TextView.class);
    tvShopNameVagueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopNameEnd = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_end, "field 'tvShopNameEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress' and method 'onViewClicked'");
    target.tvShopAddress = Utils.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    tvShopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'carInfoLayout'", LinearLayout.class);
    // The description names only the method, because the back layout is bound to no activity field
    // and is reachable only through llBackView.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the bindings below can still be
    // cleared while a repeat call sees null and throws.
    LeaveMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity drop its references to the view tree, and any
    // activity code that reads these fields after unbind gets null.
    target.mainTitle = null;
    target.sure = null;
    target.tvTip = null;
    target.tvSelectType = null;
    target.etName = null;
    target.deleteName = null;
    target.etPhone = null;
    target.typeLayout = null;
    target.typeGroup = null;
    target.phoneRadio = null;
    target.emailRadio = null;
    target.wxchatRadio = null;
    target.fvLeaveMessageType = null;
    target.etDetails = null;
    target.tvBrandSeries = null;
    target.findCarAdapterItemImg = null;
    target.findCarAdapterItemDistance = null;
    target.findCarAdapterItemTitle = null;
    target.findCarAdapterItemPrice = null;
    target.spreadPrice = null;
    target.findCarAdapterItemMsrp = null;
    target.viewOutColor = null;
    target.flOutColor = null;
    target.findCarAdapterItemColorFacade = null;
    target.viewInColor = null;
    target.flInColor = null;
    target.findCarAdapterItemColorTrim = null;
    target.addConfig = null;
    target.findCarAdapterItemCarType = null;
    target.findCarAdapterItemYears = null;
    target.findCarAdapterItemShopType = null;
    target.findCarAdapterItemScope = null;
    target.findCarAdapterItemDate = null;
    target.findCarAdapterItemShopName = null;
    target.iv4s = null;
    target.tvOnline = null;
    target.tvShopName = null;
    target.tvShopNameVague = null;
    target.tvShopNameEnd = null;
    target.tvShopAddress = null;
    target.carInfoLayout = null;

    // Listeners are removed through the views kept here, since the activity fields were just
    // nulled. This also stops the anonymous listeners, which hold the activity, from keeping it
    // reachable through the views.
    sureView.setOnClickListener(null);
    sureView = null;
    tvShopNameVagueView.setOnClickListener(null);
    tvShopNameVagueView = null;
    tvShopAddressView.setOnClickListener(null);
    tvShopAddressView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
