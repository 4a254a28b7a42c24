/*
 * Shows a list of GetBrand sort beans in a RecyclerView: each row has a name, a count text, an
 * image loaded with Glide and up to two colored labels. The caller can replace the list with
 * setmContactNames and hide the count column with updateNum, but only updateNum refreshes the rows
 * itself. A tap passes through CommonUtils.isClickable and then goes to the single
 * OnItemClickListener, which must be set before any row can be tapped.
 */
package com.evvelia.kww.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.GetBrand;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

public class BranAdapter extends RecyclerView.Adapter<BranAdapter.ViewHolder> {
    /**
     * Read directly by every bind and by getItemCount, and never copied.
     */
    private List<GetBrand.DataBean.SortBean> mContactNames;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Starts at 0, so count texts show until updateNum(1) is called.
     */
    private int hideNum;

    /**
     * Swaps the reference without notifying the adapter, so the visible rows stay as they were
     * until something such as updateNum notifies it.
     */
    public void setmContactNames(List<GetBrand.DataBean.SortBean> mContactNames) {
        this.mContactNames = mContactNames;
    }

    public BranAdapter(Context context, List<GetBrand.DataBean.SortBean> mContactNames) {
        mContext = context;
        this.mContactNames = mContactNames;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Only the value 1 hides the count text, and any other value shows it; notifying rebinds the
     * visible rows so the change takes effect at once.
     */
    public void updateNum(int num) {
        hideNum = num;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching it, so the row's layout attributes are
        // resolved with the RecyclerView's layout params.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.layout_activity_dealer_item_contact, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        viewHolder.mTextView.setText(mContactNames.get(position).getName());
        viewHolder.carNum.setText(mContactNames.get(position).getNum());
        if (hideNum == 1) {
            viewHolder.carNum.setVisibility(View.GONE);
        } else {
            viewHolder.carNum.setVisibility(View.VISIBLE);
        }
        // Whether a row is selected comes from the bean itself; both colors are set so a recycled
        // row doesn't keep the previous one.
        if (mContactNames.get(position).isSelected()) {
            viewHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.order_blue));
        } else {
            viewHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }
        // Same label rule as the vehicle list: at most two labels, with colors built by putting
        // the back and name codes into the R.string.color format and parsing the result.
        if (mContactNames.get(position).getLabelList() != null && mContactNames.get(position).getLabelList().size() > 0) {
            viewHolder.tvFirst.setVisibility(View.VISIBLE);
            // The cast needs a GradientDrawable background, and parseColor throws if the formatted
            // string is not a valid color.
            GradientDrawable drawable = (GradientDrawable) viewHolder.tvFirst.getBackground();
            // 指定颜色
            drawable.setColor(
                    Color.parseColor(
                            String.format(
                                    mContext.getResources().getString(R.string.color),
                                    mContactNames.get(position).getLabelList().get(0).getBackCode())));
            viewHolder.tvFirst.setText(mContactNames.get(position).getLabelList().get(0).getName());
            viewHolder.tvFirst.setTextColor(Color.parseColor(String.format(
                    mContext.getResources().getString(R.string.color),
                    mContactNames.get(position).getLabelList().get(0).getNameCode())));
            // With a single label the second view is hidden, so a recycled row doesn't keep an old
            // one.
            if (mContactNames.get(position).getLabelList().size() > 1) {
                viewHolder.tvSecond.setVisibility(View.VISIBLE);
                GradientDrawable drawable1 = (GradientDrawable) viewHolder.tvSecond.getBackground();
                // 指定颜色
                drawable1.setColor(
                        Color.parseColor(
                                String.format(
                                        mContext.getResources().getString(R.string.color),
                                        mContactNames.get(position).getLabelList().get(1).getBackCode())));

                viewHolder.tvSecond.setText(mContactNames.get(position).getLabelList().get(1).getName());
                viewHolder.tvSecond.setTextColor(Color.parseColor(String.format(
                        mContext.getResources().getString(R.string.color),
                        mContactNames.get(position).getLabelList().get(1).getNameCode())));
            } else {
                viewHolder.tvSecond.setVisibility(View.GONE);
            }
        } else {
            // Both label views are hidden when there are no labels, so stale labels from a reused
            // row disappear.
            viewHolder.tvFirst.setVisibility(View.GONE);
            viewHolder.tvSecond.setVisibility(View.GONE);
        }
        // Loaded with the application context, so the request follows the application's lifetime
        // rather than the screen's; the car mipmap shows until the image loads.
        Glide.with(mContext.getApplicationContext())
                .load(mContactNames.get(position).getImgBrand())
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(viewHolder.image);
        // A new listener is attached on every bind and captures the position from that bind, which
        // is why position is final and the lint warning is suppressed.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isClickable returns false the tap is dropped and the listener is not
                // called.
                if (!CommonUtils.isClickable()) {
                    return;
                }
                // Throws if no listener has been set; the bean passed is read from the current
                // list at the captured position.
                onItemClickListener.onItemClick(position, mContactNames.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the current list, and a null list throws here.
        return mContactNames.size();
    }
    /**
     * Looks up the row's views once per created holder, so each bind only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView mTextView;
        TextView carNum;
        ImageView image;
        TextView tvFirst;
        TextView tvSecond;
        ConstraintLayout brandLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.contact_name);
            carNum = itemView.findViewById(R.id.brand_car_num);
            image = itemView.findViewById(R.id.image);
            tvFirst = itemView.findViewById(R.id.tv_first_label);
            tvSecond = itemView.findViewById(R.id.tv_second_label);
            brandLayout = itemView.findViewById(R.id.brand_layout);
        }
    }


    // 条目点击回调接口
    public interface OnItemClickListener{
        /**
         * Receives the tapped position and the bean at that position.
         */
        void onItemClick(int position, GetBrand.DataBean.SortBean data);
    }
    /**
     * Null until setOnItemClickListener is called.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(BranAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
