/*
 * Shows a list of StrictEntity product entries as car cards in a RecyclerView, one row per list
 * element. onBindViewHolder reads each product's parameters to load its image and fill title,
 * price, shop type, year, MSRP, day count and sales scope. Optional fields are hidden with
 * INVISIBLE when their value is null. A row tap passes the position and product id to the
 * onLongClickLisenter callback, which must be registered first. refresh and loadMore change the
 * list the adapter was built with in place, then rebind everything.
 */
package com.evvelia.kww.adapter;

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
import com.evvelia.kww.data.source.entity.StrictEntity;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

public class StrictCarAdapter extends RecyclerView.Adapter<StrictCarAdapter.ViewHolder> {

    /**
     * The constructor keeps the caller's list object itself, so refresh and loadMore alter that
     * same list.
     */
    private List<StrictEntity.DataBean.ProductListBean> list;
    private Context mContext;

    /**
     * Row-tap callback, called in onClick without a null check.
     */
    private onLongClickLisenter onLongClickLisenter;
    public StrictCarAdapter(List<StrictEntity.DataBean.ProductListBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_activity_home_strict_car_fragment_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Reads list.get(position) and its getParameters() repeatedly, so both must be non-null for
     * every row. While the image loads, the car placeholder is shown.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        //  车辆图片
        Glide.with(mContext.getApplicationContext()).load(CommonUtils.imgUrl2imgSuffix(list.get(position).getParameters().getMainImgName()))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.car))
                .into(holder.strict_car_img);
        //  车辆标题
        if (list.get(position).getTitle() != null) {
            // The title and vehicle name are joined with one space. When the title is null, the
            // text is cleared.
            holder.strict_car_title.setText(list.get(position).getTitle() + " " + list.get(position).getVehicleName());
        } else {
            // Sets an empty string rather than skipping the call, so a recycled row does not keep
            // the previous product's title.
            holder.strict_car_title.setText("");
        }

        // 车辆价格
        if (list.get(position).getParameters().getPriceVo() != null) {
            holder.strict_car_price.setText(list.get(position).getParameters().getPriceVo());
        }
        //店铺类型（4S店，综合店，平行进口店)
        if (list.get(position).getParameters().getShopType() == 0) {
            // Shop types 0 and 1 have their own labels. Every other value, such as 2 or a negative
            // number, is shown as 平行进口店.
            holder.strict_car_shop_type.setText("4S店");
        } else if (list.get(position).getParameters().getShopType() == 1) {
            holder.strict_car_shop_type.setText("综合店");
        }else {
            holder.strict_car_shop_type.setText("平行进口店");
        }

        if (list.get(position).getParameters().getYearsName() != null) {
            holder.strict_car_years.setVisibility(View.VISIBLE);
            holder.strict_car_years.setText(list.get(position).getParameters().getYearsName());
        }else {
            // INVISIBLE rather than GONE keeps the year label's space, so the row layout does not
            // shift when the year is absent.
            holder.strict_car_years.setVisibility(View.INVISIBLE);
        }

        if(list.get(position).getParameters().getMsrpVo() != null){
            holder.strict_car_msrp.setVisibility(View.VISIBLE);
            // The cast requires getMsrpVo to hold a String. Any other non-null type throws
            // ClassCastException here.
            String msrpVo = (String) list.get(position).getParameters().getMsrpVo();
            holder.strict_car_msrp.setText(msrpVo);
        }else {
            holder.strict_car_msrp.setVisibility(View.INVISIBLE);
        }



        if (list.get(position).getParameters().getDays() != null) {
            holder.strict_car_date.setVisibility(View.VISIBLE);

            // Days becomes text through String.valueOf, so a value of 7 displays as 7 with no
            // unit.
            holder.strict_car_date.setText(String.valueOf(list.get(position).getParameters().getDays()));
        }else {
            holder.strict_car_date.setVisibility(View.INVISIBLE);
        }

        // The cast below requires a Number. A non-null value of another type throws
        // ClassCastException.
        if (list.get(position).getParameters().getIsremote() != null) {
            holder.strict_car_scope.setVisibility(View.VISIBLE);
            // getIsremote holds a number. Values 1 to 4 map to a sales scope, and any other
            // value clears the text.
            int scope = ((Number) list.get(position).getParameters().getIsremote()).intValue();
            // Example: a Double 2.0 gives intValue 2 and the label 可售本省. A value of 2.7 would also
            // truncate to 2.
            if (scope == 1) {
                holder.strict_car_scope.setText("可售多地");
            } else if (scope == 2) {
                holder.strict_car_scope.setText("可售本省");
            } else if (scope == 3) {
                holder.strict_car_scope.setText("可售本市");
            } else if (scope == 4) {
                holder.strict_car_scope.setText("可售全国");
            } else {
                holder.strict_car_scope.setText("");
            }
        } else {
            holder.strict_car_scope.setVisibility(View.INVISIBLE);
        }
        // position is captured at bind time. The id is turned into a String by concatenating it
        // with an empty string before it reaches the callback.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLongClickLisenter.onLongClickLisenter(position, "" + list.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears first, then copies every element of the argument in. An empty argument leaves the
     * list empty, and notifyDataSetChanged rebinds every row.
     */
    public void refresh(List<StrictEntity.DataBean.ProductListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Appends to the end without removing duplicates, then redraws the whole list rather than only
     * the new range.
     */
    public void loadMore(List<StrictEntity.DataBean.ProductListBean> list) {
        this.list .addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView strict_car_img;
        private TextView strict_car_title;
        private TextView strict_car_price;
        private TextView strict_car_msrp;
        private TextView strict_car_car_type;
        private TextView strict_car_years;
        private TextView strict_car_shop_type;
        private TextView strict_car_date;
        private TextView strict_car_scope;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Views are found once per holder. An id missing from the inflated layout leaves its
            // field null.
            strict_car_img = itemView.findViewById(R.id.find_car_adapter_have_item_img);
            strict_car_title = itemView.findViewById(R.id.find_car_adapter_have_item_title);
            strict_car_price = itemView.findViewById(R.id.find_car_adapter_have_item_price);
            strict_car_msrp = itemView.findViewById(R.id.recommend_adapter_item_msrp);
            strict_car_car_type = itemView.findViewById(R.id.find_car_adapter_have_item_car_type);
            strict_car_years = itemView.findViewById(R.id.find_car_adapter_have_item_years);
            strict_car_shop_type = itemView.findViewById(R.id.find_car_adapter_item_shop_type);
            strict_car_date = itemView.findViewById(R.id.find_car_adapter_have_item_date);
            strict_car_scope = itemView.findViewById(R.id.strict_car_scope);
        }
    }

    public void setOnLongClickLisenter(StrictCarAdapter.onLongClickLisenter onLongClickLisenter) {
        this.onLongClickLisenter = onLongClickLisenter;
    }

    public interface onLongClickLisenter {
        void onLongClickLisenter(int position, String productId);
    }
}
