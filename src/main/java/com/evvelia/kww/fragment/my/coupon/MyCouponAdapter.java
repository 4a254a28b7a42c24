/*
 * RecyclerView adapter that draws each coupon as a card from a list it shares with the caller
 * rather than copies. The coupon state picks the look: 0 shows an enabled action button, 1 a
 * disabled one on a gray background, and 2 hides the button and uses the invalid card background.
 * Tapping the action button reports the position and coupon id to the registered listener.
 */
package com.evvelia.kww.fragment.my.coupon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelia.kww.R;
import com.evvelia.kww.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的卡劵适配器
 */

public class MyCouponAdapter extends RecyclerView.Adapter<MyCouponAdapter.ViewHolder> {
  private Context mContext;
  /**
   * The initial empty list is replaced by the constructor argument, so the caller's later changes
   * show after a notify.
   */
  private List<ShopCouponBean.DataBean> couponList = new ArrayList<>();
  private onItemClickListener onItemClickListener;

  public MyCouponAdapter(Context context, List<ShopCouponBean.DataBean> shopCouponList) {
    this.mContext = context;
    this.couponList = shopCouponList;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View root = LayoutInflater.from(mContext).inflate(R.layout.layou_shop_coupon_item, parent, false);
    return new ViewHolder(root);
  }

  @Override
  public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
    holder.tvCouponName.setText(couponList.get(position).getCouponName());
    holder.tvCouponDetails.setText(couponList.get(position).getDetails());
    holder.tvShopName.setText(couponList.get(position).getShopName());
    // The expiry timestamp is formatted by CommonUtils.stampToSpeDate and shown after a fixed
    // prefix label.
    holder.tvCouponExpireTime.setText("有效期至  " + CommonUtils.stampToSpeDate(couponList.get(position).getExpireTime()));
    // A state outside 0 to 2 changes none of these views, so a recycled holder keeps what its
    // previous item set.
    if (couponList.get(position).getState() == 0) {
      holder.tvReceiveStatus.setText("立即使用");
      holder.tvReceiveStatus.setVisibility(View.VISIBLE);
      holder.tvReceiveStatus.setBackgroundResource(R.drawable.shape_blue_90_bg);
      holder.conponLayout.setBackgroundResource(R.mipmap.bg_4s_card);
      holder.tvReceiveStatus.setEnabled(true);
    } else if (couponList.get(position).getState() == 1) {
      holder.tvReceiveStatus.setText("已使用");
      holder.tvReceiveStatus.setVisibility(View.VISIBLE);
      holder.tvReceiveStatus.setBackgroundResource(R.drawable.shape_gray_bg_radis_50);
      holder.conponLayout.setBackgroundResource(R.mipmap.bg_4s_card);
      holder.tvReceiveStatus.setEnabled(false);
    } else if (couponList.get(position).getState() == 2) {
      holder.tvReceiveStatus.setVisibility(View.GONE);
      holder.conponLayout.setBackgroundResource(R.mipmap.bg_card_bag_invalid);
    }
    // onItemClickListener must be set before any tap; the position reported is the one captured
    // when this holder was bound.
    holder.tvReceiveStatus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onItemClickListener.onItemClick(position, couponList.get(position).getCouponId());
      }
    });
  }

  @Override
  public int getItemCount() {
    return couponList.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layout_shop_coupon_item_name)
    TextView tvCouponName;
    @BindView(R.id.layout_shop_coupon_item_details)
    TextView tvCouponDetails;
    @BindView(R.id.layout_shop_coupon_item_expiretime)
    TextView tvCouponExpireTime;
    @BindView(R.id.layout_shop_coupon_item_receive_status)
    TextView tvReceiveStatus;
    @BindView(R.id.layout_shop_coupon_item_shopname)
    TextView tvShopName;
    @BindView(R.id.layout_shop_coupon_item_layout)
    RelativeLayout conponLayout;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Set once by the fragment right after it creates the adapter.
   */
  public void setOnItemClickListener(onItemClickListener listener) {
    this.onItemClickListener = listener;
  }

  /**
   * Receives the bound position and the coupon's id when its action button is tapped.
   */
  public interface onItemClickListener {
    void onItemClick(int position, String id);
  }
}
