/*
 * Binds a list of cars for sale into rows of the item_car_list layout for a RecyclerView. The
 * isShowCompare flag picks between two shapes of the same item: in compare mode the row reads flat
 * fields on each item and shows the bottom bar, otherwise it reads the nested getParameters() and
 * getShop() objects and hides the bar. The compare button's state comes from the shared
 * MainActivity.checkIds set, and button taps go to an onClickLisenter registered through
 * setOnClickLisenter. Tapping a row opens one of two detail screens, chosen by a stored user
 * status. refresh and loadMore change the same list the constructor received and then rebind every
 * row.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.EaseImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.bpart.fragment.optionslibrary.SaleCarDetailActivity;
import com.evvelia.kww.data.source.entity.SellCar;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.DensityUtil;
import com.evvelia.kww.utils.PreferencesUtils;

import java.util.List;

public class ShopDetailsAdapter extends RecyclerView.Adapter<ShopDetailsAdapter.ViewHolder> {

    /**
     * Used to inflate rows, resolve drawables and colors, build Glide requests and start the
     * detail activities.
     */
    private Context mContext;

    /**
     * The constructor stores this reference without copying it, so refresh and loadMore change the
     * caller's list as well.
     */
    private List<SellCar.DataBean.ProductListBean> productList;

    /**
     * Stays null until setOnClickLisenter is called; the compare and min-price handlers
     * dereference it directly.
     */
    private onClickLisenter onClickLisenter;

    /**
     * Chooses the data shape read in onBindViewHolder and whether the bottom bar is shown; the
     * two-argument constructor leaves it false.
     */
    private boolean isShowCompare;

    /**
     * With this constructor isShowCompare keeps its default of false, so rows read the nested
     * parameters and shop objects.
     */
    public ShopDetailsAdapter(List<SellCar.DataBean.ProductListBean> productList, Context mContext) {
        this.productList = productList;
        this.mContext = mContext;
    }

    public ShopDetailsAdapter(List<SellCar.DataBean.ProductListBean> productList, Context mContext, boolean isShowCompare) {
        this.productList = productList;
        this.mContext = mContext;
        this.isShowCompare = isShowCompare;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_car_list, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int i) {

        if (isShowCompare) {
            holder.rlBottomView.setVisibility(View.VISIBLE);
        } else {
            holder.rlBottomView.setVisibility(View.GONE);
        }

        holder.collect_title.setText(productList.get(i).getTitle()+" "+productList.get(i).getVehicleName());

        // checkIds holds ids as strings, so the numeric id is converted before the lookup; a car
        // already in the set gets a disabled "已加入" button, and any other car gets an enabled "对比"
        // button.
        if (MainActivity.checkIds.contains(String.valueOf(productList.get(i).getId()))) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.add_success);
            // setCompoundDrawables draws with the bounds already on the drawable, so the 16dp
            // square bounds must be set first or the icon would not size correctly.
            drawable.setBounds(0, 0, DensityUtil.dp2px(mContext, 16), DensityUtil.dp2px(mContext, 16));
            holder.btnAddCompare.setCompoundDrawables(drawable, null, null, null);
            holder.btnAddCompare.setCompoundDrawablePadding(DensityUtil.dp2px(mContext, 2));
            holder.btnAddCompare.setTextColor(ContextCompat.getColor(mContext, R.color.color_c));
            holder.btnAddCompare.setText("已加入");
            holder.btnAddCompare.setEnabled(false);
        } else {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.add_icon);
            drawable.setBounds(0, 0, DensityUtil.dp2px(mContext, 16), DensityUtil.dp2px(mContext, 16));
            holder.btnAddCompare.setCompoundDrawables(drawable, null, null, null);
            holder.btnAddCompare.setCompoundDrawablePadding(DensityUtil.dp2px(mContext, 2));
            holder.btnAddCompare.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
            holder.btnAddCompare.setText("对比");
            holder.btnAddCompare.setEnabled(true);
        }

        // The msrp label is shown only when getIsConfig() is 0; any other value hides it.
        if (productList.get(i).getIsConfig() == 0) {
            holder.collect_msrp.setVisibility(View.VISIBLE);
        } else {
            holder.collect_msrp.setVisibility(View.GONE);
        }

        // Compare mode reads the flat fields (getPriceVo, getYear, getMianImg, …) straight off the
        // item.
        if (isShowCompare) {
            holder.collect_price.setText(productList.get(i).getPriceVo());
            holder.collect_year.setText(productList.get(i).getYear());
            holder.collect_days.setText("上架"+productList.get(i).getDays()+"天");
            Glide.with(mContext.getApplicationContext())
                    .load(CommonUtils.imgUrl2imgSuffix(productList.get(i).getMianImg()))
                    .apply(new RequestOptions().placeholder(R.mipmap.car))
                    .into(holder.collect_img);

            // Clearing to "" when there is no spread price matters because the TextView may still
            // hold a recycled row's "↓ …" text.
            if (!TextUtils.isEmpty(productList.get(i).getSpreadPrice())) {
                holder.spreadPrice.setText("↓ " + productList.get(i).getSpreadPrice());
            } else {
                holder.spreadPrice.setText("");
            }
            holder.collect_color_facade.setText(productList.get(i).getOutcolor());
            holder.collect_color_trim.setText(productList.get(i).getIncolor());

            holder.collect_shop_name.setText(productList.get(i).getShopName());

            // Float.valueOf turns the flat star level into the float that setRating takes.
            holder.collect_shop_ratingbar.setRating(Float.valueOf(productList.get(i).getStarLevel()));

            // The gradient needs all three stops, so if any one is empty the background is
            // cleared. A non-empty value that Color.parseColor cannot read (it accepts forms like
            // "#RRGGBB") throws IllegalArgumentException.
            if (TextUtils.isEmpty(productList.get(i).getIncolor1()) || TextUtils.isEmpty(productList.get(i).getIncolor2()) || TextUtils.isEmpty(productList.get(i).getIncolor3())) {
                holder.viewInColor.setBackgroundDrawable(null);
            } else {
                int[] colors = {Color.parseColor(productList.get(i).getIncolor1()), Color.parseColor(productList.get(i).getIncolor2()), Color.parseColor(productList.get(i).getIncolor3())};
                // TOP_BOTTOM puts incolor1 at the top, incolor2 in the middle and incolor3 at the
                // bottom.
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                holder.viewInColor.setBackgroundDrawable(gd);
            }

            if (TextUtils.isEmpty(productList.get(i).getOutcolor1()) || TextUtils.isEmpty(productList.get(i).getOutcolor2()) || TextUtils.isEmpty(productList.get(i).getOutcolor3())) {
                holder.viewOutColor.setBackgroundDrawable(null);
            } else {
                // Same rule as the interior swatch: all three exterior colors must be non-empty,
                // or the background is cleared.
                int[] colors = {Color.parseColor(productList.get(i).getOutcolor1()), Color.parseColor(productList.get(i).getOutcolor2()), Color.parseColor(productList.get(i).getOutcolor3())};
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                holder.viewOutColor.setBackgroundDrawable(gd);
            }
        } else {
            // The nested shape reads the same fields from getParameters(), using the *Name
            // variants for year, image, and exterior and interior color names.
            holder.collect_price.setText(productList.get(i).getParameters().getPriceVo());
            holder.collect_year.setText(productList.get(i).getParameters().getYearsName());
            holder.collect_days.setText("上架"+productList.get(i).getParameters().getDays()+"天");
            Glide.with(mContext.getApplicationContext())
                    .load(CommonUtils.imgUrl2imgSuffix(productList.get(i).getParameters().getMainImgName()))
                    .apply(new RequestOptions().placeholder(R.mipmap.car))
                    .into(holder.collect_img);

            if (!TextUtils.isEmpty(productList.get(i).getParameters().getSpreadPrice())) {
                holder.spreadPrice.setText("↓ " + productList.get(i).getParameters().getSpreadPrice());
            } else {
                holder.spreadPrice.setText("");
            }
            holder.collect_color_facade.setText(productList.get(i).getParameters().getOutcolorName());
            holder.collect_color_trim.setText(productList.get(i).getParameters().getIncolorName());

            // Shop name and rating come from the separate getShop() object instead of flat fields.
            holder.collect_shop_name.setText(productList.get(i).getShop().getName());

            // In the nested shape the shop's star level is already a float.
            holder.collect_shop_ratingbar.setRating(productList.get(i).getShop().getStarLevel());

            // Same three-stop rule as in compare mode, applied to the nested interior colors; one
            // empty value clears the swatch.
            if (TextUtils.isEmpty(productList.get(i).getParameters().getIncolor1()) || TextUtils.isEmpty(productList.get(i).getParameters().getIncolor2()) || TextUtils.isEmpty(productList.get(i).getParameters().getIncolor3())) {
                holder.viewInColor.setBackgroundDrawable(null);
            } else {
                int[] colors = {Color.parseColor(productList.get(i).getParameters().getIncolor1()), Color.parseColor(productList.get(i).getParameters().getIncolor2()), Color.parseColor(productList.get(i).getParameters().getIncolor3())};
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                holder.viewInColor.setBackgroundDrawable(gd);
            }

            // Nested exterior colors follow the same all-three-or-nothing rule.
            if (TextUtils.isEmpty(productList.get(i).getParameters().getOutcolor1()) || TextUtils.isEmpty(productList.get(i).getParameters().getOutcolor2()) || TextUtils.isEmpty(productList.get(i).getParameters().getOutcolor3())) {
                holder.viewOutColor.setBackgroundDrawable(null);
            } else {
                int[] colors = {Color.parseColor(productList.get(i).getParameters().getOutcolor1()), Color.parseColor(productList.get(i).getParameters().getOutcolor2()), Color.parseColor(productList.get(i).getParameters().getOutcolor3())};
                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                holder.viewOutColor.setBackgroundDrawable(gd);
            }
        }

        // A special state of 0 hides both overlay images; any other value, whatever it is, shows
        // both.
        if (productList.get(i).getSpecialState() == 0) {
            holder.ivUnderShopBg.setVisibility(View.GONE);
            holder.ivUnderShop.setVisibility(View.GONE);
        } else {
            holder.ivUnderShopBg.setVisibility(View.VISIBLE);
            holder.ivUnderShop.setVisibility(View.VISIBLE);
        }
        // Every row gets the same shop type text, whatever the item holds.
        holder.collect_shop_type.setText("4S店");

        // Values 1, 2 and 3 map to the three restricted sale-area labels; any other value,
        // including 0, falls through to the nationwide label.
        if (productList.get(i).getIsremote() == 1) {
            holder.collect_number.setText("可售多地");
        } else if (productList.get(i).getIsremote() == 2) {
            holder.collect_number.setText("可售本省");
        } else if (productList.get(i).getIsremote() == 3) {
            holder.collect_number.setText("可售本市");
        } else {
            holder.collect_number.setText("可售全国");
        }

        // userStatus is read when the row is tapped, not when it is bound, so a change to it takes
        // effect without a rebind. A value of 0, or no stored value, opens
        // NewVersionCarDetailActivity; any other value opens SaleCarDetailActivity. Both get the
        // id as a string extra under "carId".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferencesUtils.getInt(mContext, "userStatus", 0) == 0) {
                    Intent intent = new Intent(mContext, NewVersionCarDetailActivity.class);
                    intent.putExtra("carId", productList.get(i).getId() + "");
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, SaleCarDetailActivity.class);
                    intent.putExtra("carId", productList.get(i).getId() + "");
                    mContext.startActivity(intent);
                }
            }
        });

        holder.btnGetMinPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the min-price tap passes through CommonUtils.isClickable(); the compare tap
                // below calls its listener every time.
                if (!CommonUtils.isClickable()) {
                    return;
                }
                // The id goes out as a string, e.g. id 1024 becomes "1024", together with the
                // bind-time position.
                onClickLisenter.getMinPrice(i, String.valueOf(productList.get(i).getId()));
            }
        });

        holder.btnAddCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view is passed along so the listener can change the button itself,
                // for example after adding the car to checkIds.
                onClickLisenter.addCompareClick(i, String.valueOf(productList.get(i).getId()), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count always matches the shared list, so every change to that list must be followed
        // by a notify call, as refresh and loadMore do.
        return productList.size();
    }

    /**
     * Replaces the contents in place: the old items are cleared, the new ones appended, and every
     * visible row rebound.
     */
    public void refresh(List<SellCar.DataBean.ProductListBean> list) {
        productList.clear();
        productList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items; notifyDataSetChanged rebinds every row, not only the new
     * range.
     */
    public void loadMore(List<SellCar.DataBean.ProductListBean> list) {
        productList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holds the row's child views so onBindViewHolder does not search the layout on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private EaseImageView collect_img;

        private TextView tvBrandSeries;

        private TextView collect_title;

        private TextView collect_price;

        private TextView collect_msrp;

        private TextView collect_year;

        private TextView spreadPrice;

        private TextView collect_shop_type;

        private TextView collect_days;

        private TextView collect_number;

        private TextView collect_distance;

        private View viewInColor;

        private View viewOutColor;

        private TextView collect_color_facade;

        private TextView collect_color_trim;

        private TextView collect_shop_name;

        private SimpleRatingBar collect_shop_ratingbar;

        private RelativeLayout rlBottomView;

        private TextView btnAddCompare;

        private TextView btnGetMinPrice;

        private ImageView ivUnderShopBg;

        private ImageView ivUnderShop;

        /**
         * Looks each child up once when the holder is created; the casts must match the widget
         * types declared in item_car_list.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            collect_img = (EaseImageView) itemView.findViewById(R.id.find_car_adapter_item_img);
            tvBrandSeries = (TextView) itemView.findViewById(R.id.tv_brand_series);
            collect_title = (TextView) itemView.findViewById(R.id.find_car_adapter_item_title);
            collect_price = (TextView) itemView.findViewById(R.id.find_car_adapter_item_price);
            collect_msrp = (TextView) itemView.findViewById(R.id.find_car_adapter_item_msrp);
            collect_year = (TextView) itemView.findViewById(R.id.find_car_adapter_item_years);
            spreadPrice = (TextView) itemView.findViewById(R.id.spread_price);
            collect_shop_type = (TextView) itemView.findViewById(R.id.find_car_adapter_item_shop_type);
            collect_days = (TextView) itemView.findViewById(R.id.find_car_adapter_item_date);
            collect_number = (TextView) itemView.findViewById(R.id.find_car_adapter_item_scope);
            collect_distance = (TextView) itemView.findViewById(R.id.find_car_adapter_item_distance);
            // The color swatches are plain Views because only their background is set, to a
            // gradient or to null.
            viewOutColor = itemView.findViewById(R.id.view_out_color);
            viewInColor = itemView.findViewById(R.id.view_in_color);
            collect_color_facade = (TextView) itemView.findViewById(R.id.find_car_adapter_item_color_facade);
            collect_color_trim = (TextView) itemView.findViewById(R.id.find_car_adapter_item_color_trim);
            collect_shop_name = (TextView) itemView.findViewById(R.id.find_car_adapter_item_shop_name);

            collect_shop_ratingbar = (SimpleRatingBar) itemView.findViewById(R.id.find_car_adapter_item_shop_ratingbar);

            rlBottomView = (RelativeLayout) itemView.findViewById(R.id.rl_bottom_view);
            btnAddCompare = (TextView) itemView.findViewById(R.id.btn_add_compare);
            btnGetMinPrice = (TextView) itemView.findViewById(R.id.btn_get_min_price);

            ivUnderShopBg = (ImageView) itemView.findViewById(R.id.under_sale_iv);
            ivUnderShop = (ImageView) itemView.findViewById(R.id.iv_car_sale_out);

        }
    }

    /**
     * Must be called before a compare or min-price button can be tapped, since those handlers call
     * this listener without a null check.
     */
    public void setOnClickLisenter(ShopDetailsAdapter.onClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }

    /**
     * Callbacks for the two row buttons; the row tap itself is handled inside the adapter.
     */
    public interface onClickLisenter {

        /**
         * Receives the position, the car id as a string, and the tapped compare button.
         */
        void addCompareClick(int pos, String carId, View v);

        /**
         * Receives the position and the car id as a string, and only after the isClickable() check
         * passes.
         */
        void getMinPrice(int pos, String carId);
    }
}
