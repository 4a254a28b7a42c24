/*
 * Shows car offers in a RecyclerView, one row per ProductListBean, and lets the user open or tick
 * each row. onBindViewHolder copies the bean's fields into the row's views. It maps coded numbers
 * to labels and turns three inner and three outer colour strings into vertical gradients. A tap on
 * the tick icon goes to the listener's onItemSelect, and changeState is the adapter's way to flip
 * a row's tick. A tap on the row body goes to onItemClick with the position and the bean's id.
 */
package com.evvelia.kww.fragment.home.onekey;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.OneKeyCarListBean;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;

import java.util.ArrayList;

public class OneKeyCarListAdapter extends RecyclerView.Adapter<OneKeyCarListAdapter.ViewHolder> {
    private ArrayList<OneKeyCarListBean.DataBean.ProductListBean> carList;
    private Context mContext;
    private onItemClickListener onItemClickListener;

    public OneKeyCarListAdapter(Context context, ArrayList<OneKeyCarListBean.DataBean.ProductListBean> list) {
        this.mContext = context;
        // The list is kept by reference, not copied, so rows added to the caller's list show up
        // once the adapter is notified; it must not be null, as getItemCount reads its size.
        this.carList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving the RecyclerView to attach it.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_one_key_car_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The placeholder shows until the image loads; since Glide is keyed on the ImageView, a
        // recycled row's earlier request is replaced by this one.
        Glide.with(mContext).load(CommonUtils.imgUrl2imgSuffix(carList.get(position).getMianImg()))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.car))
                .into(holder.findCarAdapterItemImg);
        holder.findCarAdapterItemTitle.setText(carList.get(position).getTitle() + " " + carList.get(position).getVehicleName());
        // Appending "" makes a String, so setText's text overload is used; a bare int would be
        // read as a string resource id.
        holder.findCarAdapterItemYears.setText(carList.get(position).getYear() + "");
        holder.findCarAdapterItemPrice.setText(carList.get(position).getPriceVo());

        // Every branch here sets both views, because rows are recycled and a view hidden for one
        // car would stay hidden for the next.
        if (carList.get(position).getIsConfig() == 0) {
            holder.findCarAdapterItemMsrp.setVisibility(View.VISIBLE);
            holder.addConfig.setVisibility(View.VISIBLE);
        } else {
            holder.findCarAdapterItemMsrp.setVisibility(View.GONE);
            holder.addConfig.setVisibility(View.GONE);
        }
        // Shop type 0 and 1 pick the first two labels; any other value, negative ones included,
        // falls to the third.
        if (carList.get(position).getShopType() == 0) {
            holder.findCarAdapterItemShopType.setText("4S店");
        } else if (carList.get(position).getShopType() == 1) {
            holder.findCarAdapterItemShopType.setText("综合店");
        } else {
            holder.findCarAdapterItemShopType.setText("平行进口店");
        }
        // %1$s takes the first argument as text, so getDays() of 5 gives 上架5天.
        holder.findCarAdapterItemDate.setText(String.format("上架%1$s天", carList.get(position).getDays()));
        SharePreferenceUtils.getFromGlobaSP(mContext, "currentCity");
        SharePreferenceUtils.getFromGlobaSP(mContext, "locationCity");
        // TextUtils.isEmpty is true for null and "", so a missing spread shows nothing rather than
        // a lone arrow; the else also clears text left by a recycled row.
        if (!TextUtils.isEmpty(carList.get(position).getSpreadPrice())) {
            holder.spreadPrice.setText("↓ " + carList.get(position).getSpreadPrice());
        } else {
            holder.spreadPrice.setText("");
        }
        holder.findCarAdapterItemCarType.setText("新车");

        // Only values 1 to 4 set the scope text; any other value clears it.
        int isremote = carList.get(position).getIsremote();
        if (isremote == 1) {
            holder.findCarAdapterItemScope.setText("可售多地");
        } else if (isremote == 2) {
            holder.findCarAdapterItemScope.setText("可售本省");
        } else if (isremote == 3) {
            holder.findCarAdapterItemScope.setText("可售本市");
        } else if (isremote == 4) {
            holder.findCarAdapterItemScope.setText("可售全国");
        } else {
            holder.findCarAdapterItemScope.setText("");
        }

        holder.findCarAdapterItemColorFacade.setText("外-" + carList.get(position).getOutcolor());
        holder.findCarAdapterItemColorTrim.setText("内-" + carList.get(position).getIncolor());
        holder.findCarAdapterItemShopName.setText(carList.get(position).getShopName());

        holder.findCarAdapterItemShopRatingbar.setRating(Float.valueOf(carList.get(position).getStarLevel()));
        // ************显示内饰颜色
        String incolor1 = carList.get(position).getIncolor1();
        String incolor2 = carList.get(position).getIncolor2();
        String incolor3 = carList.get(position).getIncolor3();

        // Each of the three values is read as a colour string such as "#RRGGBB"; a null, empty or
        // unreadable value draws as transparent instead.
        int[] colors = new int[]{parseColor(incolor1),
                parseColor(incolor2),
                parseColor(incolor3)};
        // The three colours are spread evenly from top to bottom, the second at the middle; an
        // unreadable colour becomes a transparent stop, not a gap.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        holder.viewInColor.setBackgroundDrawable(gradientDrawable);

        // ************显示外观颜色
        String outcolor1 = carList.get(position).getOutcolor1();
        String outcolor2 = carList.get(position).getOutcolor2();
        String outcolor3 = carList.get(position).getOutcolor3();

        int[] colors1 = new int[]{parseColor(outcolor1),
                parseColor(outcolor2),
                parseColor(outcolor3)};
        GradientDrawable gradientDrawable1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors1);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        holder.viewOutColor.setBackgroundDrawable(gradientDrawable1);

        // The tick icon comes from the bean's check flag on every bind, so changeState only has to
        // flip the flag and redraw.
        if (carList.get(position).isCheck()) {//选中状态
            holder.ivSelectStatus.setBackgroundResource(R.mipmap.select_icon);
        } else {//未选中状态
            holder.ivSelectStatus.setBackgroundResource(R.mipmap.unselect_icon);
        }

        // The listener field is read when the tap happens, not when the row binds, so
        // setOnItemClickListener must have run before any tap.
        holder.ivSelectStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemSelect(position);
            }
        });

        holder.colletcItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bean's id with the position so the receiver need not read the list
                // itself.
                onItemClickListener.onItemClick(position, carList.get(position).getId());
            }
        });
    }

    /**
     * Catching RuntimeException, not only IllegalArgumentException, also covers the exceptions
     * Color.parseColor raises for null or empty input.
     */
    private int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.TRANSPARENT;
        }
    }

    @Override
    public int getItemCount() {
        return carList.size();
    }

    /**
     * Flips the tick of one row and keeps OneKeyCarListActivity.checkList in step. A row going
     * from unticked to ticked adds its id, and one going back removes it. notifyDataSetChanged
     * then rebinds every visible row, which redraws the icons and renews the click listeners with
     * current positions.
     */
    public void changeState(int position) {
        boolean check = carList.get(position).isCheck();
        carList.get(position).setCheck(!check);
        if (!check) {
            OneKeyCarListActivity.checkList.add(carList.get(position).getId());
        } else {
            OneKeyCarListActivity.checkList.remove(carList.get(position).getId());
        }
        notifyDataSetChanged();
    }

    /**
     * Fields are package-private, not private, so the binding class in this package can assign
     * them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.find_car_adapter_item_img)
        ImageView findCarAdapterItemImg;
        @BindView(R.id.find_car_adapter_item_distance)
        TextView findCarAdapterItemDistance;
        @BindView(R.id.find_car_adapter_item_title)
        TextView findCarAdapterItemTitle;
        @BindView(R.id.find_car_adapter_item_price)
        TextView findCarAdapterItemPrice;
        @BindView(R.id.spread_price)
        TextView spreadPrice;
        @BindView(R.id.find_car_adapter_item_msrp)
        TextView findCarAdapterItemMsrp;
        @BindView(R.id.view_out_color)
        View viewOutColor;
        @BindView(R.id.fl_out_color)
        FrameLayout flOutColor;
        @BindView(R.id.find_car_adapter_item_color_facade)
        TextView findCarAdapterItemColorFacade;
        @BindView(R.id.view_in_color)
        View viewInColor;
        @BindView(R.id.fl_in_color)
        FrameLayout flInColor;
        @BindView(R.id.find_car_adapter_item_color_trim)
        TextView findCarAdapterItemColorTrim;
        @BindView(R.id.add_config)
        TextView addConfig;
        @BindView(R.id.find_car_adapter_item_car_type)
        TextView findCarAdapterItemCarType;
        @BindView(R.id.find_car_adapter_item_years)
        TextView findCarAdapterItemYears;
        @BindView(R.id.find_car_adapter_item_shop_type)
        TextView findCarAdapterItemShopType;
        @BindView(R.id.find_car_adapter_item_scope)
        TextView findCarAdapterItemScope;
        @BindView(R.id.find_car_adapter_item_date)
        TextView findCarAdapterItemDate;
        @BindView(R.id.ll_view)
        LinearLayout llView;
        @BindView(R.id.imageView9)
        ImageView imageView9;
        @BindView(R.id.find_car_adapter_item_shop_name)
        TextView findCarAdapterItemShopName;
        @BindView(R.id.find_car_adapter_item_shop_ratingbar)
        SimpleRatingBar findCarAdapterItemShopRatingbar;
        @BindView(R.id.iv_select_status)
        ImageView ivSelectStatus;
        @BindView(R.id.colletc_item)
        RelativeLayout colletcItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onItemSelect reports a tap on the tick icon and onItemClick a tap on the row body; both give
     * the adapter position captured at bind time.
     */
    public interface onItemClickListener {
        void onItemClick(int position, String id);

        void onItemSelect(int position);
    }
}
