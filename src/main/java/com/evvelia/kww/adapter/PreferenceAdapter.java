/*
 * Binds a list of product entries to rows showing an image, title, price, optional shop type,
 * model year, MSRP, listing age and sale scope, and reports row taps through a callback. The
 * adapter edits the list given to its constructor in place through removeItem, refresh and
 * loadMore. Each of these ends with notifyDataSetChanged, so every visible row is rebound. The row
 * tap handler calls the callback directly, so setOnClickLisenter must run before rows are tapped.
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
import com.evvelia.kww.data.source.entity.PreferenceEntity;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

public class PreferenceAdapter extends RecyclerView.Adapter<PreferenceAdapter.ViewHolder> {
    /**
     * This is the caller's own list object, so changes made here are visible through the caller's
     * reference.
     */
    private List<PreferenceEntity.DataBean.ProductListBean> list;
    private Context mContext;
    private  onClickLisenter onClickLisenter;
    public PreferenceAdapter(List<PreferenceEntity.DataBean.ProductListBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_activity_home_preference_adapter_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // The application context ties the image request to the app rather than to a screen, and
        // the car mipmap shows until the image loads.
        Glide.with(mContext.getApplicationContext())
                .load(CommonUtils.imgUrl2imgSuffix(list.get(i).getParameters().getMainImgName()))
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(viewHolder.preference_img);
        // Title and vehicle name are joined with no separator, e.g. A and B give AB. With no title
        // the text is cleared, so a recycled row drops its old title.
        if (list.get(i).getTitle() != null) {
            viewHolder.preference_title.setText(list.get(i).getTitle() + list.get(i).getVehicleName());
        } else {
            viewHolder.preference_title.setText("");
        }
        if (list.get(i).getParameters().getPriceVo() != null) {
            viewHolder.preference_price.setText(list.get(i).getParameters().getPriceVo());
        }
        // A null shop type hides the shop label. Otherwise 0 and 1 pick their own labels, and any
        // other number gets the third label.
        if (list.get(i).getParameters().getShopType() != null) {
            viewHolder.preference_shop_type.setVisibility(View.VISIBLE);
            // intValue truncates, so a parsed 1.0 counts as 1.
            int shopType = ((Number) list.get(i).getParameters().getShopType()).intValue();
            if (shopType == 0) {
                viewHolder.preference_shop_type.setText("4S店");
            } else if (shopType == 1) {
                viewHolder.preference_shop_type.setText("综合店");
            } else {
                viewHolder.preference_shop_type.setText("平行进口店");
            }
        } else {
            viewHolder.preference_shop_type.setVisibility(View.GONE);
        }
        // The year label is shown with its text when present and set to GONE when null, so the row
        // closes the gap.
        if (list.get(i).getParameters().getYearsName() != null) {
            viewHolder.preference_years.setVisibility(View.VISIBLE);
            viewHolder.preference_years.setText(list.get(i).getParameters().getYearsName());

        } else {
            viewHolder.preference_years.setVisibility(View.GONE);
        }
        // MSRP follows the same show-or-GONE rule. The value is prefixed directly, e.g. 300000
        // shows as MSRP300000.
        if (list.get(i).getParameters().getMsrpVo() != null) {
            String msrpVo = list.get(i).getParameters().getMsrpVo();

            viewHolder.preference_msrp.setVisibility(View.VISIBLE);
            viewHolder.preference_msrp.setText("MSRP" + msrpVo);

        } else {

            viewHolder.preference_msrp.setVisibility(View.GONE);
        }
        // The listing age is set on every bind, with the days count placed between a fixed prefix
        // and suffix.
        viewHolder.preference_date.setText("上架" + list.get(i).getParameters().getDays() + "天");
        // Isremote is null-checked before unboxing. Values 1 to 4 set a label, and any other value
        // clears the text. A null value hides the scope view.
        if (list.get(i).getParameters().getIsremote() != null) {
            // Visibility is switched on the scope view, while the label text goes to the car type
            // view.
            viewHolder.preference_scope.setVisibility(View.VISIBLE);
            int type = ((Number) list.get(i).getParameters().getIsremote()).intValue();

            if (type == 1) {
                viewHolder.preference_car_type.setText("可售多地");
            } else if (type == 2) {
                viewHolder.preference_car_type.setText("可售本省");
            } else if (type == 3) {
                viewHolder.preference_car_type.setText("可售本市");
            } else if (type == 4) {
                viewHolder.preference_car_type.setText("可售全国");

            } else {
                viewHolder.preference_car_type.setText("");
            }
        } else {
            // INVISIBLE, not GONE, keeps the scope view's space, so rows with and without a scope
            // keep the same layout.
            viewHolder.preference_scope.setVisibility(View.INVISIBLE);
        }
        // The handler captures the bind-time position i and that row's id. Every list change here
        // rebinds all rows, so these captured values stay in step with the list.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceAdapter.this.onClickLisenter.onClickLisenter(i,list.get(i).getId());
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView preference_img;
        private TextView preference_title;
        private TextView preference_price;
        private TextView preference_msrp;
        private TextView preference_car_type;
        private TextView preference_years;
        private TextView preference_shop_type;
        private TextView preference_date;
        private TextView preference_scope;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            preference_img = itemView.findViewById(R.id.find_car_adapter_have_item_img);
            preference_title = itemView.findViewById(R.id.find_car_adapter_have_item_title);
            preference_price = itemView.findViewById(R.id.find_car_adapter_have_item_price);
            preference_msrp = itemView.findViewById(R.id.preference_msrp);
            preference_car_type = itemView.findViewById(R.id.find_car_adapter_have_item_car_type);
            preference_years = itemView.findViewById(R.id.find_car_adapter_have_item_years);
            preference_shop_type = itemView.findViewById(R.id.preference_shop_type);
            preference_date = itemView.findViewById(R.id.find_car_adapter_have_item_date);
            preference_scope = itemView.findViewById(R.id.preference_scope);
        }
    }

    /**
     * 删除数据
     *
     * @param position
     */
    public void removeItem(int position) {
        // position must lie in 0..size-1 or List.remove throws. The full rebind then refreshes the
        // positions captured by the click handlers.
        list.remove(position);
        notifyDataSetChanged();

    }

    /**
     * 更新数据
     */
    public void refresh(List<PreferenceEntity.DataBean.ProductListBean> newList) {
        // This replaces the contents rather than the list object, so the adapter and the caller
        // keep sharing one list.
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */

    public void loadMore(List<PreferenceEntity.DataBean.ProductListBean> moreList) {
        // New entries are appended after the current ones, e.g. 10 rows plus 10 more gives 20, and
        // every row is then rebound.
        list.addAll(moreList);
        notifyDataSetChanged();
    }

    public interface onClickLisenter{
        /**
         * Receives the adapter position and the product id of the tapped row.
         */
        void onClickLisenter(int position,String preferenceID);
    }

    /**
     * 添加监听
     */
    public void setOnClickLisenter(PreferenceAdapter.onClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }
}
