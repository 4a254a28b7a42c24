/*
 * Shows shop search results in a RecyclerView, one inflated row per ShopSearchBean. Binding fills
 * in the name, address and distance, picks a first, second or third brand-rank badge, and loads
 * the brand image with Glide. Tapping a row opens the shop details when a login token is stored
 * and starts one-key login when none is. The list is held by reference, so changes the caller
 * makes show up after a notify call. A private helper can also show a confirm dialog that opens
 * the phone dialer.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.bpart.bean.WholeSearchBean;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;

import java.util.List;

/**
 * @desc 搜索详情适配器 -- 商家适配器
 */
public class SearchShopAdapter extends RecyclerView.Adapter<SearchShopAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; getItemCount and every bind read it directly.
     */
    private List<WholeSearchBean.DataBean.ShopSearchBean> shopList;

    public SearchShopAdapter(Context context, List<WholeSearchBean.DataBean.ShopSearchBean> shopList) {
        this.context = context;
        this.shopList = shopList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params and leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_shop_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tvShopName.setText(shopList.get(position).getName());
        holder.tvAddress.setText(shopList.get(position).getAddress());
        // The raw distance gets a prefix and a km suffix, so a distance of 2.5 shows as 距离2.5km.
        holder.tvDistance.setText("距离" + shopList.get(position).getDistance() + "km");

        // Ranks 1 to 3 each get their own badge background; any other value, such as 0 or 4, hides
        // the badge.
        if (shopList.get(position).getSameBrandRanking() == 1) {
            holder.brandRankLayout.setVisibility(View.VISIBLE);
            holder.brandRankLayout.setBackgroundResource(R.mipmap.dealer_brand_rank_first_icon);
        } else if (shopList.get(position).getSameBrandRanking() == 2) {
            holder.brandRankLayout.setVisibility(View.VISIBLE);
            holder.brandRankLayout.setBackgroundResource(R.mipmap.dealer_brand_rank_second_icon);
        } else if (shopList.get(position).getSameBrandRanking() == 3) {
            holder.brandRankLayout.setVisibility(View.VISIBLE);
            holder.brandRankLayout.setBackgroundResource(R.mipmap.dealer_brand_rank_third_icon);
        } else {
            // Hiding is needed because holders are reused, and a row that showed a badge would
            // otherwise keep it for an unranked shop.
            holder.brandRankLayout.setVisibility(View.GONE);
        }

        // The application context ties the image request to the app's lifetime rather than to the
        // hosting screen; the placeholder shows until the brand image arrives.
        Glide.with(context.getApplicationContext())
                .load(CommonUtils.imgUrl2imgSuffix(shopList.get(position).getBrandImg()))
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(holder.ivBrandRank);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A missing token reads as the empty default, so a user who never logged in and
                // one whose token was blanked both take the login branch.
                String token = SharePreferenceUtils.getFromGlobalSp(context, "loginToken", "");
                if (!TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(context, ShopInfoActivity.class);
                    // The shop is chosen by the position captured when this row was bound.
                    intent.putExtra("shopId", shopList.get(position).getId());
                    context.startActivity(intent);
                } else {
                    OneKeyLoginUtils.oneKeyLogin(context, false, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return shopList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_search_shop_item_name)
        TextView tvShopName;

        @BindView(R.id.layout_search_shop_item_address)
        TextView tvAddress;

        @BindView(R.id.layout_search_shop_item_distance)
        TextView tvDistance;

        @BindView(R.id.layout_search_shop_item_phone_call)
        TextView tvPhoneCall;

        @BindView(R.id.item_brand_rank_img)
        ImageView ivBrandRank;

        @BindView(R.id.item_brand_rank_layout)
        RelativeLayout brandRankLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows the phone number in a yes/no dialog. Yes opens the dialer with the number filled in
     * through ACTION_DIAL, which does not place the call itself, and no only dismisses the dialog.
     */
    private void showNormalDialog(final String phone) {

        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(context);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("客服电话:" + phone);
        normalDialog.setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        context.startActivity(intent);
                    }
                });
        normalDialog.setNegativeButton("否",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();


    }
}
