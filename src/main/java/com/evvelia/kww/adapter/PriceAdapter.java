/*
 * Shows a list of offer entries as rows with a title, offer amount, model year and image, and
 * reports a long press on a row with its position and offer id. It edits the list passed to its
 * constructor in place through refresh and loadMore, then rebinds all rows. The long-press
 * callback is supplied through onItemClickLisenter and is called directly by each row's handler,
 * so it must be set before any row is long-pressed.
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
import com.evvelia.kww.data.source.entity.Price;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.ViewHolder> {

    private List<Price.DataBean.DatasBean> list;
    private Context mContext;
    private onItemClickLisenter itemClickLisenter;

    public PriceAdapter(Context mContext, List<Price.DataBean.DatasBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_activity_my_price_adapter_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        // The offer id is read once per bind into a final local, so the anonymous long-press
        // handler can capture it along with the position.
        final long priceid = list.get(i).getTbMakeOffer().getId();

        viewHolder.price_title.setText(list.get(i).getTbMakeOffer().getParameters().getTitle());
        // Appending an empty string turns the offer value into text, so a numeric value is shown
        // as digits rather than passed to setText as a resource id.
        viewHolder.price_msrp.setText(list.get(i).getTbMakeOffer().getOffers() + "");
        viewHolder.price_year.setText(list.get(i).getTbMakeOffer().getParameters().getYearsName());
        // The image request is tied to the given context rather than the application context, so
        // Glide scopes it to that context. The car mipmap shows while the image loads.
        Glide.with(mContext).load(CommonUtils.imgUrl2imgSuffix(list.get(i).getTbMakeOffer().getParameters().getMainImgName())).apply(new RequestOptions().placeholder(R.mipmap.car)).into(viewHolder.price_img);

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                itemClickLisenter.onItemClickLisenter(i,priceid);
                // Returning true consumes the long press, so no ordinary click is delivered for
                // the same touch.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView price_img;
        private TextView price_title;
        private TextView price_price;
        private TextView price_msrp;
        private TextView price_year;
        private TextView price_type;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            price_img = itemView.findViewById(R.id.find_car_adapter_item_img);
            price_title = itemView.findViewById(R.id.find_car_adapter_item_title);
            price_price = itemView.findViewById(R.id.find_car_adapter_item_price);
            price_msrp = itemView.findViewById(R.id.price);
            price_year = itemView.findViewById(R.id.find_car_adapter_item_years);
            price_type = itemView.findViewById(R.id.price_type);
        }
    }

    /**
     * 更新数据
     */
    public void refresh(List<Price.DataBean.DatasBean> newList) {
        // Clearing and refilling keeps the list object shared with the caller, and the full rebind
        // redraws every row with the new data.
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * 加载数据
     */
    public void loadMore(List<Price.DataBean.DatasBean> moreList) {
        // New entries are appended after the current ones, e.g. 20 rows plus 10 more gives 30.
        list.addAll(moreList);
        notifyDataSetChanged();
    }


    public void onItemClickLisenter(PriceAdapter.onItemClickLisenter onItemClickLisenter){
        this.itemClickLisenter = onItemClickLisenter;
    }

    public interface onItemClickLisenter{
        void onItemClickLisenter(int position,long priceId);
    }
}
