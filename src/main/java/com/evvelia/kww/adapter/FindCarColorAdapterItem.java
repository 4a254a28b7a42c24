/*
 * Binds a list of colour entries to RecyclerView rows, each showing a swatch, the colour name and
 * a check box. Selection is not kept in the adapter. Each row is checked when its name is in the
 * static FindCarFragment.checkColorList, and tapping the row adds or removes that name there and
 * flips the box in place. Swatches are drawn as a solid ColorDrawable built from the entry's code,
 * except for the entry with the fixed name literal, which loads a remote image through Glide
 * instead. refresh replaces the list's contents in place and redraws every row.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.SeekSeriesModelTypeColor;
import com.evvelia.kww.fragment.findcar.FindCarFragment;

import java.util.List;

public class FindCarColorAdapterItem extends RecyclerView.Adapter<FindCarColorAdapterItem.ViewHolder> {
    /**
     * The constructor keeps this reference as given, so refresh clears and refills the caller's
     * own list.
     */
    private List<SeekSeriesModelTypeColor.DataBean.ColorListBean> colorListBeans;
    private Context mContext;

    private onItemClickListener onItemClickListener;
    private boolean showCheckBox;
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public FindCarColorAdapterItem(Context mContext, List<SeekSeriesModelTypeColor.DataBean.ColorListBean> colorListBeans){
        this.mContext=mContext;
        this.colorListBeans=colorListBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.layout_find_car_color,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        final SeekSeriesModelTypeColor.DataBean.ColorListBean colorListBean = colorListBeans.get(position);
        viewHolder.find_car_color_white_selsct.setTag(new Integer(position));
        // Binding re-reads the check state from the shared collection, so a recycled row never
        // keeps the tick of the row it showed before.
        if (FindCarFragment.checkColorList.contains(colorListBean.getName())){
            viewHolder.find_car_color_white_selsct.setChecked(true);
        }else {
            viewHolder.find_car_color_white_selsct.setChecked(false);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle is keyed by name, so two entries with the same name share one
                // selection. The box is set directly, without a notify call, so only this row is
                // redrawn.
                if (FindCarFragment.checkColorList.contains(colorListBean.getName())){
                    FindCarFragment.checkColorList.remove(colorListBean.getName());
                    viewHolder.find_car_color_white_selsct.setChecked(false);
                }else {
                    FindCarFragment.checkColorList.add(colorListBean.getName());
                    viewHolder.find_car_color_white_selsct.setChecked(true);
                }
            }
        });

        // Only the entry whose name equals this literal gets an image. Every other entry gets a
        // colour swatch built from its code.
        if(!colorListBeans.get(position).getName().equals("个性颜色")) {
            viewHolder.textView31.setText(colorListBeans.get(position).getName());
            // Clears any Glide request left on a recycled ImageView, so an image still loading for
            // the fixed-name entry cannot land on this swatch later.
            Glide.with(mContext.getApplicationContext()).clear(viewHolder.find_car_color_white);
            Log.e("ssss", String.format(mContext.getResources().getString(R.string.color), colorListBeans.get(position).getCode()));
            if (!TextUtils.isEmpty(colorListBeans.get(position).getCode())) {
                // The code is formatted into the R.string.color pattern and parsed by
                // Color.parseColor, which throws IllegalArgumentException if the result is not a
                // colour string it accepts.
                ColorDrawable drawable = new ColorDrawable(Color.parseColor(String.format(mContext.getResources().getString(R.string.color), colorListBeans.get(position).getCode())));
                viewHolder.find_car_color_white.setImageDrawable(drawable);
            } else {
                // A null or empty code clears the image, so a reused row does not keep the
                // previous entry's swatch.
                viewHolder.find_car_color_white.setImageDrawable(null);
            }
        }else {
            viewHolder.textView31.setText(colorListBeans.get(position).getName());
            Glide.with(mContext.getApplicationContext()).load("https://assets.example/8655b8414d46b430ed2b146fb533bec.png")
                    .into(viewHolder.find_car_color_white);
        }
    }



    @Override
    public int getItemCount() {
        return colorListBeans.size();
    }



    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }



    public class ViewHolder  extends RecyclerView.ViewHolder{
        private ImageView find_car_color_white;
        private TextView textView31;
        private CheckBox find_car_color_white_selsct;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            find_car_color_white=itemView.findViewById(R.id.find_car_color_white);
            textView31=itemView.findViewById(R.id.textView31);
            find_car_color_white_selsct=itemView.findViewById(R.id.find_car_color_white_selsct);
        }
    }

    /**
     * Passing the same list object the adapter already holds would empty it at clear() before
     * addAll copies anything, so callers pass a separate list.
     */
    public void refresh(List<SeekSeriesModelTypeColor.DataBean.ColorListBean> list){
        colorListBeans.clear();
        colorListBeans.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Callback shape for position-based clicks. The toggling in onBindViewHolder does not call it.
     */
    public interface onItemClickListener {

        void onClick(int position, String data);

        boolean onLongClick(View view, int position);
    }
}
