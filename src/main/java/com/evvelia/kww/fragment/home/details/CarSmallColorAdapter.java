/*
 * Lists the small colors of one big-color group as tappable chips. Each row shows the color name,
 * blue with a blue border when its bean is marked selected and black on gray otherwise. A tap
 * reports the row index and the group's parentPosition to the registered listener. The adapter
 * never changes isSelected, so the listener must update the beans and refresh the list for the
 * highlight to move.
 */
package com.evvelia.kww.fragment.home.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.view.CircleImageView;

import java.util.List;

public class CarSmallColorAdapter extends BaseAdapter {

    private Context context;
    /**
     * Fixed at construction; it identifies which group this adapter serves so a tap can be traced
     * back to it.
     */
    private int parentPosition;
    private List<MatchingColorEntity.DataBean.BigColorBean.SmallColorBean> smallColorList;
    private OnItemClickListener onItemClickListener;


    public CarSmallColorAdapter(Context context, List<MatchingColorEntity.DataBean.BigColorBean.SmallColorBean> smallColorList, int parentPosition) {
        this.context = context;
        this.smallColorList = smallColorList;
        this.parentPosition = parentPosition;
    }

    @Override
    public int getCount() {
        return smallColorList.size();
    }

    @Override
    public Object getItem(int i) {
        return smallColorList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_car_small_color_item, null);
            holder.tvColorName = (TextView)view.findViewById(R.id.layout_car_small_color_item_colorname);
            holder.colorLayout = (RelativeLayout)view.findViewById(R.id.layout_car_small_color_item_layout);
            holder.ivColor = (CircleImageView)view.findViewById(R.id.layout_car_small_color_item_iv);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvColorName.setText(smallColorList.get(i).getName());

        // Both branches set text color and background, so a recycled row that was selected does
        // not keep its highlight.
        if (smallColorList.get(i).isSelected()) {
            holder.tvColorName.setTextColor(context.getResources().getColor(R.color.order_blue));
            holder.colorLayout.setBackgroundResource(R.drawable.shape_blue_6_bg);
        } else {
            holder.tvColorName.setTextColor(context.getResources().getColor(R.color.black));
            holder.colorLayout.setBackgroundResource(R.drawable.shape_select_carprice_graybg);
        }

        // The listener is replaced on every bind because it captures i; setOnItemClickListener
        // must be called before any tap, since the handler calls it directly.
        holder.colorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(i,parentPosition);
            }
        });
        return view;
    }

    static class ViewHolder {
        TextView tvColorName;
        RelativeLayout colorLayout;
        CircleImageView ivColor;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position,int prntPosition);
    }
}
