/*
 * Shows a grid or list of car colors. Each row gets a swatch and a name, and a tapped row reports
 * its position and color entry to the listener given through setOnItemClickListener. refresh swaps
 * the content in place inside the list object passed to the constructor, then redraws every row.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.SeekSeriesModelTypeColor;

import java.util.List;

public class WishListColorAdapter extends RecyclerView.Adapter<WishListColorAdapter.ViewHolder> {
    private List<SeekSeriesModelTypeColor.DataBean.ColorListBean> colorListBeans ;
    private Context mContext;
    private boolean showCheckBox;//是否显示CheckBox

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }
    public WishListColorAdapter(Context mContext, List<SeekSeriesModelTypeColor.DataBean.ColorListBean> colorListBeans) {
        this.mContext = mContext;
        this.colorListBeans = colorListBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_wish_list_color_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Copies the position into a final local so the anonymous listener can capture it.
        final int p = position;

        final SeekSeriesModelTypeColor.DataBean.ColorListBean colorListBean = colorListBeans.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This calls the listener without a null check, so one has to be set before rows
                // are tapped.
                onItemClickListener.onClick(p,colorListBean);
            }
        });
        // The entry whose name is the literal "个性颜色" gets a fixed remote image. Every other entry
        // is drawn as a solid color built from its code.
        if (!colorListBeans.get(position).getName().equals("个性颜色")){
            holder.textView31.setText(colorListBeans.get(position).getName());
            Log.e("ssss",String.format(mContext.getResources().getString(R.string.color),(colorListBeans.get(position).getCode())));
            // The code is formatted into the R.string.color template and handed to
            // Color.parseColor. The result must be a form it accepts, such as #RRGGBB, or
            // parseColor throws IllegalArgumentException while binding.
            ColorDrawable drawable = new ColorDrawable(Color.parseColor(String.format(mContext.getResources().getString(R.string.color),(colorListBeans.get(position).getCode()))));
            holder.find_car_color_white.setImageDrawable(drawable);
        }else {
            holder.textView31.setText(colorListBeans.get(position).getName());
            // The fixed image has no placeholder, so the view can show a recycled row's swatch
            // until the load finishes.
            Glide.with(mContext.getApplicationContext())
                    .load("https://assets.example/8655b8414d46b430ed2b146fb533bec.png")
                    .into(holder.find_car_color_white);

        }

    }

    @Override
    public int getItemCount() {
        return colorListBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView find_car_color_white;
        private TextView textView31;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            find_car_color_white = itemView.findViewById(R.id.find_car_color_white);
            textView31 = itemView.findViewById(R.id.textView31);
        }
    }
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(WishListColorAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface onItemClickListener{
        void onClick(int p,SeekSeriesModelTypeColor.DataBean.ColorListBean colorListBean);
        boolean onLongClick(View v, int position);
    }

    /**
     * Clears and refills the same list object received in the constructor, so the caller's list
     * changes too. If that list can't be modified, this throws UnsupportedOperationException.
     * Passing the very list the adapter already holds empties it before addAll runs, which leaves
     * the adapter showing nothing.
     */
    public void refresh(List<SeekSeriesModelTypeColor.DataBean.ColorListBean> colorListBeans){
        this.colorListBeans.clear();
        this.colorListBeans.addAll(colorListBeans);
        notifyDataSetChanged();
    }
}
