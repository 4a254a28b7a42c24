/*
 * Looks up the views of a NewInputSelfInfoActivity layout by resource id, stores each one in the
 * matching field of the activity, and wires eight clickable views to the activity's single
 * onViewClicked handler through Butter Knife debouncing listeners. The constructors do every
 * lookup at once, so the layout must already be inflated when they run. unbind reverses the work
 * by nulling each field it set and detaching each listener. The private view fields exist so that
 * unbind can still reach the clicked views after the activity's fields are cleared. One instance
 * binds one activity, and unbind may run only a single time.
 */
package com.evvelia.kww.fragment.order.inputinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;

/**
 * Implements Butter Knife's Unbinder, so the owner can keep the returned object and call unbind
 * when its views go away.
 */
public class NewInputSelfInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and nulled by unbind; a null value here marks the
   * bindings as already cleared.
   */
  private NewInputSelfInfoActivity target;

  /**
   * This field and the seven view fields below each keep one view that got a click listener, so
   * that unbind can detach it later. The back and city-selection views have no field on the
   * activity, so these are the only references to them.
   */
  private View view2131820612;

  private View view2131820763;

  private View view2131820766;

  private View view2131820784;

  private View view2131820787;

  private View view2131820789;

  private View view2131820780;

  private View view2131820831;

  @UiThread
  public NewInputSelfInfoActivity_ViewBinding(NewInputSelfInfoActivity target) {
    // Binds against the window's decor view, so lookups search the whole activity content. Calling
    // this before setContentView leaves the required ids absent, and the lookups then fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInputSelfInfoActivity_ViewBinding(final NewInputSelfInfoActivity target, View source) {
    this.target = target;

    // Holder for views that need both a typed field and a listener; it is reassigned before each
    // such use.
    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    // The sure view is fetched untyped first, so the same instance can be cast into btnSure and
    // also kept in its own field for the listener.
    view = Utils.findRequiredView(source, R.id.sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.sure, "field 'btnSure'", TextView.class);
    view2131820612 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a quick double tap calls onViewClicked once. All eight listeners forward
    // the clicked view to the same method, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sex, "field 'ivSex' and method 'onViewClicked'");
    target.ivSex = Utils.castView(view, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    view2131820763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    view2131820766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBrandSeries = Utils.findRequiredViewAsType(source, R.id.tv_brand_series, "field 'tvBrandSeries'", TextView.class);
    target.findCarAdapterItemImg = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_img, "field 'findCarAdapterItemImg'", ImageView.class);
    target.findCarAdapterItemDistance = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_distance, "field 'findCarAdapterItemDistance'", TextView.class);
    target.findCarAdapterItemTitle = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_title, "field 'findCarAdapterItemTitle'", TextView.class);
    target.findCarAdapterItemPrice = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_price, "field 'findCarAdapterItemPrice'", TextView.class);
    target.spreadPrice = Utils.findRequiredViewAsType(source, R.id.spread_price, "field 'spreadPrice'", TextView.class);
    target.findCarAdapterItemMsrp = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_msrp, "field 'findCarAdapterItemMsrp'", TextView.class);
    // viewOutColor is a plain View, so no cast or type check is made; the same holds for
    // viewInColor below.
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
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
    // SimpleRatingBar comes from an external rating-bar library, and its type check works the same
    // way as for platform widgets.
    target.findCarAdapterItemShopRatingbar = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_shop_ratingbar, "field 'findCarAdapterItemShopRatingbar'", SimpleRatingBar.class);
    target.findCarAdapterItemShopName = Utils.findRequiredViewAsType(source, R.id.find_car_adapter_item_shop_name, "field 'findCarAdapterItemShopName'", TextView.class);
    target.btnAddCompare = Utils.findRequiredViewAsType(source, R.id.btn_add_compare, "field 'btnAddCompare'", TextView.class);
    target.btnGetMinPrice = Utils.findRequiredViewAsType(source, R.id.btn_get_min_price, "field 'btnGetMinPrice'", TextView.class);
    target.rlBottomView = Utils.findRequiredViewAsType(source, R.id.rl_bottom_view, "field 'rlBottomView'", RelativeLayout.class);
    target.colletcItem = Utils.findRequiredViewAsType(source, R.id.colletc_item, "field 'colletcItem'", RelativeLayout.class);
    // These four fields are bound as CheckBox, so the layout must use CheckBox or a subclass for
    // these ids, or the cast check throws.
    target.rbMinPrice = Utils.findRequiredViewAsType(source, R.id.rb_min_price, "field 'rbMinPrice'", CheckBox.class);
    target.rbLookCar = Utils.findRequiredViewAsType(source, R.id.rb_look_car, "field 'rbLookCar'", CheckBox.class);
    target.rbDriveCar = Utils.findRequiredViewAsType(source, R.id.rb_drive_car, "field 'rbDriveCar'", CheckBox.class);
    target.rbOthers = Utils.findRequiredViewAsType(source, R.id.rb_others, "field 'rbOthers'", CheckBox.class);
    target.ivMinPrice = Utils.findRequiredViewAsType(source, R.id.iv_min_price, "field 'ivMinPrice'", ImageView.class);
    target.ivLookCar = Utils.findRequiredViewAsType(source, R.id.iv_look_car, "field 'ivLookCar'", ImageView.class);
    target.ivDriveCar = Utils.findRequiredViewAsType(source, R.id.iv_drive_car, "field 'ivDriveCar'", ImageView.class);
    target.ivOthers = Utils.findRequiredViewAsType(source, R.id.iv_others, "field 'ivOthers'", ImageView.class);
    target.iv4s = Utils.findRequiredViewAsType(source, R.id.iv_4s, "field 'iv4s'", ImageView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    // oneKeySend requires a Switch at this id.
    target.oneKeySend = Utils.findRequiredViewAsType(source, R.id.one_key_send, "field 'oneKeySend'", Switch.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_name_vague, "field 'tvShopNameVague' and method 'onViewClicked'");
    target.tvShopNameVague = Utils.castView(view, R.id.tv_shop_name_vague, "field 'tvShopNameVague'", TextView.class);
    view2131820780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopNameEnd = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_end, "field 'tvShopNameEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress' and method 'onViewClicked'");
    target.tvShopAddress = Utils.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    view2131820784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plan-buy-time view is both a typed field and a click target, like sure, iv_sex, btn_code
    // and the two shop views above it.
    view = Utils.findRequiredView(source, R.id.tv_plan_buy_time, "field 'tvPlanBuyTime' and method 'onViewClicked'");
    target.tvPlanBuyTime = Utils.castView(view, R.id.tv_plan_buy_time, "field 'tvPlanBuyTime'", TextView.class);
    view2131820787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'llCarInfo'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // The back container gets a listener but no activity field; its description names only the
    // method, and view2131820789 is the only reference the binding keeps to it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131820789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The city selector is bound the same way as the back container, with a listener and no
    // activity field.
    view = Utils.findRequiredView(source, R.id.rl_select_city, "method 'onViewClicked'");
    view2131820831 = view;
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
    NewInputSelfInfoActivity target = this.target;
    // target is copied into a local and nulled before any clearing. A second unbind call therefore
    // hits this check and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity object lives
    // on. Any later use of these fields throws a NullPointerException rather than touching views
    // that are gone.
    target.mainTitle = null;
    target.btnSure = null;
    target.etName = null;
    target.ivSex = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnCode = null;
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
    target.llView = null;
    target.imageView9 = null;
    target.findCarAdapterItemShopRatingbar = null;
    target.findCarAdapterItemShopName = null;
    target.btnAddCompare = null;
    target.btnGetMinPrice = null;
    target.rlBottomView = null;
    target.colletcItem = null;
    target.rbMinPrice = null;
    target.rbLookCar = null;
    target.rbDriveCar = null;
    target.rbOthers = null;
    target.ivMinPrice = null;
    target.ivLookCar = null;
    target.ivDriveCar = null;
    target.ivOthers = null;
    target.iv4s = null;
    target.tvOnline = null;
    target.oneKeySend = null;
    target.tvShopName = null;
    target.tvShopNameVague = null;
    target.tvShopNameEnd = null;
    target.tvShopAddress = null;
    target.tvPlanBuyTime = null;
    target.llCarInfo = null;
    target.tvCity = null;

    // Listeners are removed through the stored view fields, because two of these views have no
    // activity field and the rest were just nulled above. Detaching the listeners stops the views
    // from keeping them alive, and each listener holds a reference to target.
    view2131820612.setOnClickListener(null);
    view2131820612 = null;
    view2131820763.setOnClickListener(null);
    view2131820763 = null;
    view2131820766.setOnClickListener(null);
    view2131820766 = null;
    view2131820780.setOnClickListener(null);
    view2131820780 = null;
    view2131820784.setOnClickListener(null);
    view2131820784 = null;
    view2131820787.setOnClickListener(null);
    view2131820787 = null;
    view2131820789.setOnClickListener(null);
    view2131820789 = null;
    // After this line the binding holds no views, and it cannot be reused because target stays
    // null.
    view2131820831.setOnClickListener(null);
    view2131820831 = null;
  }
}
