/*
 * Renders a numbered ranking of shops. Each row has a rank badge, a name, either the main brand or
 * the address, a banner image and an ispay marker. Login state comes from the global shared
 * preference loginToken. It is read at bind time to choose between brand and address, and read
 * again on each tap to decide between opening ShopInfoActivity for that shop and starting one-key
 * login. The list is held by reference and indexed by adapter position throughout.
 */
package com.evvelia.kww.fragment.home.craze;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.dealer.details.ShopInfoActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;

import java.util.List;

public class ShopRankingAdapter extends RecyclerView.Adapter<ShopRankingAdapter.ViewHolder>{


    private Context mContext;
    private List<RankingEntity.DataBean.RankingListBean> paramsList;

    public ShopRankingAdapter(Context context, List<RankingEntity.DataBean.RankingListBean> paramList) {
        super();
        mContext=context;
        paramsList = paramList;
    }


    @NonNull
    @Override
    public ShopRankingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_shop_ranking_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShopRankingAdapter.ViewHolder holder, final int position) {
        // With no stored token the brand line shows and the address is hidden; any non-empty token
        // does the reverse.
        if (TextUtils.isEmpty(SharePreferenceUtils.getFromGlobaSP(mContext, "loginToken"))) {
            holder.tvBrand.setVisibility(View.VISIBLE);
            holder.tvShopAddress.setVisibility(View.GONE);
        } else {
            holder.tvBrand.setVisibility(View.GONE);
            holder.tvShopAddress.setVisibility(View.VISIBLE);
        }
        holder.tvBrand.setText("主营品牌："+paramsList.get(position).getBrandName());
        holder.tvShopName.setText(paramsList.get(position).getName());
        holder.tvShopAddress.setText(paramsList.get(position).getAddress());
        // Glide is given the application context, so the load follows the application's lifecycle
        // rather than the hosting screen's. The car mipmap shows while the image loads.
        Glide.with(mContext.getApplicationContext())
                .load(CommonUtils.imgUrl2imgSuffix(paramsList.get(position).getBannerImg()))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.car))
                .into(holder.shopImgIv);
        // Rows 0 to 2 get the first, second or third badge with empty text, which clears any
        // number left by a recycled holder. Later rows get the generic badge with the 1-based
        // rank, so position 3 shows 4 and position 9 shows 10.
        if (position == 0) {
            holder.carRankTv.setBackgroundResource(R.mipmap.ranking_first_icon);
            holder.carRankTv.setText("");
        } else if (position == 1) {
            holder.carRankTv.setBackgroundResource(R.mipmap.ranking_second_icon);
            holder.carRankTv.setText("");
        } else if (position == 2) {
            holder.carRankTv.setBackgroundResource(R.mipmap.ranking_third_icon);
            holder.carRankTv.setText("");
        } else {
            holder.carRankTv.setBackgroundResource(R.mipmap.ranking_other_icon);
            holder.carRankTv.setText((position+1)+"");
        }
        // The ispay marker appears only for values 1 and 2; 0 or any other value hides it.
        if (paramsList.get(position).getIspay() == 1 || paramsList.get(position).getIspay() == 2) {
            holder.tvIspay.setVisibility(View.VISIBLE);
        } else {
            holder.tvIspay.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token is checked again at tap time, so a login made after the row was bound
                // opens the shop directly.
                if (!TextUtils.isEmpty(SharePreferenceUtils.getFromGlobalSp(mContext, "loginToken", ""))) {
                    Intent intent = new Intent(mContext, ShopInfoActivity.class);
                    // ShopInfoActivity receives the shop's id under the shopId extra, using the
                    // position captured at bind.
                    intent.putExtra("shopId", paramsList.get(position).getId());
                    mContext.startActivity(intent);
                } else {
                    OneKeyLoginUtils.oneKeyLogin(mContext, false, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return paramsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_position_iv)
        TextView carRankTv;
        @BindView(R.id.item_shop_name)
        TextView tvShopName;
        @BindView(R.id.item_shop_address)
        TextView tvShopAddress;
        @BindView(R.id.item_ispay)
        TextView tvIspay;
        @BindView(R.id.item_shop_ranking_brand_tv)
        TextView tvBrand;
        @BindView(R.id.item_img_car)
        EaseImageView shopImgIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
