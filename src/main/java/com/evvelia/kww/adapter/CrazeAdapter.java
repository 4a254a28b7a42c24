/*
 * Shows a ranked list of car models in a RecyclerView. Each row gets a rank badge for the first
 * ten positions, the model image loaded with Glide, the model and brand names, and a price range
 * built from the min and max price values. A tap on a row is throttled by CommonUtils.isClickable
 * and then passes the brand and model names to the listener set with setOnClickLisenter. The list
 * is held by reference, and nothing in this adapter changes it.
 */
package com.evvelia.kww.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.CrazeEntity;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

public class CrazeAdapter extends RecyclerView.Adapter<CrazeAdapter.ViewHolder> {

    /**
     * Kept by reference; getItemCount reads its size, so it must be non-null.
     */
    private List<CrazeEntity.DataBean.ModelListBean> list;
    private Context mContext;

    public CrazeAdapter(List<CrazeEntity.DataBean.ModelListBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView craze_fragment_item_one;
        private ImageView craze_fragment_item_car;
        private TextView craze_fragment_item_title;
        private TextView craze_item_brand;
        private TextView craze_item_price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            craze_fragment_item_one = itemView.findViewById(R.id.craze_fragment_item_one);
            craze_fragment_item_car = itemView.findViewById(R.id.craze_item_car);
            craze_fragment_item_title = itemView.findViewById(R.id.craze_item_title);
            craze_item_price = itemView.findViewById(R.id.craze_item_price);
            craze_item_brand = itemView.findViewById(R.id.craze_item_brand);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_activity_home_craze_fragment_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Captured as final so the click listener reports the names of the item bound here.
        final CrazeEntity.DataBean.ModelListBean bean = list.get(position);
        // Badge icons exist only for positions 0 to 9. Other positions have their badge cleared here.
        if (position == 0) {
            holder.craze_fragment_item_one.setImageResource(R.mipmap.icon_one);
        } else if (position == 1) {
            holder.craze_fragment_item_one.setImageResource(R.mipmap.icon_two);
        } else if (position == 2) {
            holder.craze_fragment_item_one.setImageResource(R.mipmap.icon_three);
        } else if (position == 3) {
            holder.craze_fragment_item_one.setImageResource(R.mipmap.icon_four);
        } else if (position == 4) {
            holder.craze_fragment_item_one.setImageResource(R.mipmap.icon_five);
        } else if (position == 5) {
            holder.craze_fragment_item_one.setImageResource(R.mipmap.icon_six);
        } else if (position == 6) {
            holder.craze_fragment_item_one.setImageResource(R.mipmap.icon_seven);
        } else if (position == 7) {
            holder.craze_fragment_item_one.setImageResource(R.mipmap.icon_eight);
        } else if (position == 8) {
            holder.craze_fragment_item_one.setImageResource(R.mipmap.icon_nine);
        } else if (position == 9) {
            holder.craze_fragment_item_one.setImageResource(R.mipmap.icon_ten);
        } else {
            holder.craze_fragment_item_one.setImageDrawable(null);
        }
        // The application context ties the load to the app rather than to an activity's lifecycle.
        // The car image shows until the model image arrives.
        Glide.with(mContext.getApplicationContext())
                .load(CommonUtils.imgUrl2imgSuffix(list.get(position).getImgModel()))
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(holder.craze_fragment_item_car);
        holder.craze_fragment_item_title.setText(list.get(position).getName());
        holder.craze_item_brand.setText(list.get(position).getBrandName());
        // Joins the two values with a hyphen, without units or formatting. For example, a min of
        // 10.5 and a max of 20 show as 10.5-20, and a null value prints as the text null.
        holder.craze_item_price.setText(list.get(position).getMinPriceVo() + "-" + list.get(position).getMaxPriceVo());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isClickable returns false, the tap is dropped before the listener is
                // reached, which filters out rapid repeat taps.
                if (!CommonUtils.isClickable()) {
                    return;
                }
                // The listener is called directly, so setOnClickLisenter must be called before
                // rows can be tapped.
                onClickLisenter.onClickLisenter(bean.getBrandName(), bean.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private onClickLisenter onClickLisenter;

    public void setOnClickLisenter(onClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }

    public interface onClickLisenter {
        void onClickLisenter(String brandName, String modelName);
    }
}
