/*
 * Binds the six views of one car-ranking row to the fields of CarRankingAdapter.ViewHolder and
 * releases them again on unbind. The constructor fills every field from the row's view, and unbind
 * nulls the same six fields, so the two lists must stay in step when a view is added or removed.
 */
package com.evvelia.kww.fragment.home.craze;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelia.kww.R;

public class CarRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarRankingAdapter.ViewHolder target;

  @UiThread
  public CarRankingAdapter$ViewHolder_ViewBinding(CarRankingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not the requested
    // class. The quoted field name only feeds that error message.
    target.carNameTv = Utils.findRequiredViewAsType(source, R.id.layout_car_ranking_item_car_name, "field 'carNameTv'", TextView.class);
    target.carScoreTv = Utils.findRequiredViewAsType(source, R.id.layout_car_ranking_item_car_score, "field 'carScoreTv'", TextView.class);
    target.carRankTv = Utils.findRequiredViewAsType(source, R.id.layout_car_ranking_item_position, "field 'carRankTv'", TextView.class);
    target.carPriceTv = Utils.findRequiredViewAsType(source, R.id.layout_car_ranking_item_car_price, "field 'carPriceTv'", TextView.class);
    target.carTextTypeTv = Utils.findRequiredViewAsType(source, R.id.layout_car_ranking_item_text_type, "field 'carTextTypeTv'", TextView.class);
    target.carImgIv = Utils.findRequiredViewAsType(source, R.id.layout_car_ranking_item_car_img, "field 'carImgIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarRankingAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the line below drops the target after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carNameTv = null;
    target.carScoreTv = null;
    target.carRankTv = null;
    target.carPriceTv = null;
    target.carTextTypeTv = null;
    target.carImgIv = null;
  }
}
