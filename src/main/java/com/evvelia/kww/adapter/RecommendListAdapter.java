/*
 * Binds car listings to rows of the item_car_list layout in a RecyclerView. Each row reads its own
 * product entry and also some global state. The static MainActivity.checkIds collection decides
 * the state of the compare button. Shared preferences supply the city names for the distance label
 * and the login token that decides whether the shop name is shown. refresh and loadMore change the
 * list the adapter holds and then rebind every row. Taps go to one listener, which must be
 * registered through setOnItemClickListener before the user can tap a row.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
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
import com.evvelia.kww.data.source.entity.Recommend;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.DensityUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;

import java.util.List;

/**
 * Every branch in onBindViewHolder sets both states of a view. A recycled row therefore never
 * keeps text or visibility left over from the product it showed before.
 */
public class RecommendListAdapter extends RecyclerView.Adapter<RecommendListAdapter.ViewHolder> {

    /**
     * Used to inflate rows, to start Glide loads, to load drawables and colours, to convert dp to
     * pixels and to read shared preferences.
     */
    private Context mContext;
    /**
     * Held by reference, not copied. refresh and loadMore call clear and addAll on it, so the
     * caller's list changes as well, and the list must support those operations.
     */
    private List<Recommend.DataBean.ProductListBean> productList;
    /**
     * Both flags default to false when a constructor leaves them out. Together they decide whether
     * the bottom bar (rlBottomView) is visible.
     */
    private boolean showGetMinPrice, showAddCompareBtn;

    public RecommendListAdapter(Context mContext, List<Recommend.DataBean.ProductListBean> productList, boolean showGetMinPrice) {
        this.mContext = mContext;
        this.productList = productList;
        this.showGetMinPrice = showGetMinPrice;
    }

    public RecommendListAdapter(Context mContext, List<Recommend.DataBean.ProductListBean> productList, boolean showGetMinPrice, boolean showAddCompareBtn) {
        this.mContext = mContext;
        this.productList = productList;
        this.showGetMinPrice = showGetMinPrice;
        this.showAddCompareBtn = showAddCompareBtn;
    }

    /**
     * With both flags left false, the bottom bar, the compare button and the min-price button are
     * all hidden.
     */
    public RecommendListAdapter(Context mContext, List<Recommend.DataBean.ProductListBean> productList) {
        this.mContext = mContext;
        this.productList = productList;
    }

    @NonNull
    @Override
    public RecommendListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row gets its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_list, parent, false);
        return new RecommendListAdapter.ViewHolder(view);
    }

    /**
     * Replaces the contents in place rather than swapping the list reference. Any outside holder
     * of the same list sees the new items.
     */
    public void refresh(List<Recommend.DataBean.ProductListBean> list) {
        productList.clear();
        productList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items. notifyDataSetChanged rebinds every visible row, not just
     * the new range.
     */
    public void loadMore(List<Recommend.DataBean.ProductListBean> list) {
        productList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendListAdapter.ViewHolder holder, final int position) {
        if (productList.get(position).getIsHaveVideo() == 1) {
            holder.find_car_adapter_item_has_video.setVisibility(View.GONE);
        } else {
            holder.find_car_adapter_item_has_video.setVisibility(View.VISIBLE);
        }
        // The application context keeps the load from being bound to one activity's lifecycle. The
        // car placeholder shows while the image loads.
        Glide.with(mContext.getApplicationContext())
                .load(CommonUtils.imgUrl2imgSuffix(productList.get(position).getMianImg())).apply(new RequestOptions()
                .placeholder(R.mipmap.car)).into(holder.find_car_adapter_item_img);
        holder.find_car_adapter_item_title.setText(productList.get(position).getTitle() + " " + productList.get(position)
                .getVehicleName());
        // Concatenating with an empty string turns the year into text before it reaches setText.
        holder.find_car_adapter_item_years.setText(productList.get(position).getYear() + "");
        holder.find_car_adapter_item_price.setText(productList.get(position).getPriceVo());//价格
        if (showAddCompareBtn) {
            holder.rlBottomView.setVisibility(View.VISIBLE);
            holder.btnAddCompare.setVisibility(View.VISIBLE);
        } else {
            holder.rlBottomView.setVisibility(View.GONE);
            holder.btnAddCompare.setVisibility(View.GONE);
        }

        // checkIds is shared static state. An id already in it shows the "已加入" label with a
        // disabled button; any other id shows the enabled "对比" button. Ids added elsewhere appear
        // here only after the row is bound again.
        if (MainActivity.checkIds.contains(productList.get(position).getId())) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.add_success);
            // setCompoundDrawables draws using the drawable's own bounds, so the icon has to be
            // given a 16dp square here or it may not show at the right size.
            drawable.setBounds(0, 0, DensityUtil.dp2px(mContext, 16), DensityUtil.dp2px(mContext, 16));
            holder.btnAddCompare.setCompoundDrawables(drawable, null, null, null);
            holder.btnAddCompare.setCompoundDrawablePadding(DensityUtil.dp2px(mContext, 2));
            holder.btnAddCompare.setTextColor(ContextCompat.getColor(mContext,R.color.color_c));
            holder.btnAddCompare.setText("已加入");
            holder.btnAddCompare.setEnabled(false);
        } else {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.add_icon);
            drawable.setBounds(0, 0, DensityUtil.dp2px(mContext, 16), DensityUtil.dp2px(mContext, 16));
            holder.btnAddCompare.setCompoundDrawables(drawable, null, null, null);
            holder.btnAddCompare.setCompoundDrawablePadding(DensityUtil.dp2px(mContext, 2));
            holder.btnAddCompare.setTextColor(ContextCompat.getColor(mContext,R.color.text_color));
            holder.btnAddCompare.setText("对比");
            holder.btnAddCompare.setEnabled(true);
        }

        // An isConfig of 0 shows both the MSRP label and the add-config label. Any other value
        // hides both.
        if (productList.get(position).getIsConfig() == 0) {//有配置
            holder.find_car_adapter_item_msrp.setVisibility(View.VISIBLE);
            holder.addConfig.setVisibility(View.VISIBLE);
        } else {
            holder.find_car_adapter_item_msrp.setVisibility(View.GONE);
            holder.addConfig.setVisibility(View.GONE);//没有配置
        }
        // 0 maps to the 4S label and 1 to the general-store label. Every other value, including
        // negatives, falls through to the parallel-import label.
        if (productList.get(position).getShopType() == 0) {//店铺类型
            holder.find_car_adapter_item_shop_type.setText("4S店");
        } else if (productList.get(position).getShopType() == 1) {
            holder.find_car_adapter_item_shop_type.setText("综合店");
        } else {
            holder.find_car_adapter_item_shop_type.setText("平行进口店");
        }

        // For example, a days value of 5 gives "上架5天".
        holder.find_car_adapter_item_date.setText(String.format("上架%1$s天", productList.get(position).getDays()));
        String currentCity = SharePreferenceUtils.getFromGlobaSP(mContext, "currentCity");
        String locationCity = SharePreferenceUtils.getFromGlobaSP(mContext, "locationCity");

        // When the two cities match, a distance of 12 gives "距您12公里". Otherwise the label names
        // the location city, for example "距<locationCity>中心12公里".
        if (currentCity.equals(locationCity)) {
            holder.find_car_adapter_item_distance.setText(String.format("距您%1$s公里", productList.get(position).getDistance()));
        } else {
            holder.find_car_adapter_item_distance.setText(String.format("距%1$s中心%2$s公里", locationCity, productList.get(position).getDistance()));
        }

        holder.find_car_adapter_item_car_type.setText("新车");
        int isremote = productList.get(position).getIsremote();
        // Values outside 1 to 4 clear the scope label.
        if (isremote == 1) {//是否异地
            holder.find_car_adapter_item_scope.setText("多地可售");
        } else if (isremote == 2) {
            holder.find_car_adapter_item_scope.setText("本省可售");
        } else if (isremote == 3) {
            holder.find_car_adapter_item_scope.setText("本市可售");
        } else if (isremote == 4) {
            holder.find_car_adapter_item_scope.setText("全国可售");//范围
        } else {
            holder.find_car_adapter_item_scope.setText("");
        }

        // A spread value of "2万" shows as "↓ 2万". A null or empty value clears the label.
        if (!TextUtils.isEmpty(productList.get(position).getSpreadPrice())) {
            holder.spreadPrice.setText("↓ " + productList.get(position).getSpreadPrice());
        } else {
            holder.spreadPrice.setText("");
        }

        if (showGetMinPrice) {
            // This runs after the compare-button block. When showGetMinPrice is false, the bar
            // stays visible only if the compare button is shown.
            holder.rlBottomView.setVisibility(View.VISIBLE);
            holder.btnGetMinPrice.setVisibility(View.VISIBLE);

        } else {
            holder.rlBottomView.setVisibility(showAddCompareBtn ? View.VISIBLE : View.GONE);
            holder.btnGetMinPrice.setVisibility(View.GONE);
        }

        holder.find_car_adapter_item_color_facade.setText("外-" + productList.get(position).getOutcolor());//颜色
        holder.find_car_adapter_item_color_trim.setText("内-" + productList.get(position).getIncolor());

        // The token is read with "" as the default, so an empty result means no login. In that
        // case the shop name is blanked and the tappable login prompt is shown instead; otherwise
        // the real shop name appears and the prompt is cleared.
        if (TextUtils.isEmpty(SharePreferenceUtils.getFromGlobalSp(mContext, "loginToken", ""))) {
            holder.find_car_adapter_item_shop_name.setText("");
            holder.find_car_adapter_item_shop_name_vague.setText("查看所在经销商？立即登录>");
        } else {
            holder.find_car_adapter_item_shop_name.setText(productList.get(position).getShopName());//商店
            holder.find_car_adapter_item_shop_name_vague.setText("");
            holder.find_car_adapter_item_shop_name_end.setText("");
        }

        // The shop's star level drives the rating bar directly.
        holder.find_car_adapter_item_shop_ratingbar.setRating(productList.get(position).getStarLevel());
        String incolor1 = productList.get(position).getIncolor1();
        String incolor2 = productList.get(position).getIncolor2();
        String incolor3 = productList.get(position).getIncolor3();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // of the three fields must hold a valid colour string such as "#RRGGBB". The three values
        // become the start, middle and end of a top-to-bottom gradient.
        int[] inColors = {Color.parseColor(incolor1), Color.parseColor(incolor2), Color.parseColor(incolor3)};//分别为开始颜色，中间颜色，结束颜色
        // A new drawable is created on every bind, so rows never share one gradient instance.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, inColors);//创建drawable
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        holder.viewInColor.setBackgroundDrawable(drawable);

        String outcolor1 = productList.get(position).getOutcolor1();
        String outcolor2 = productList.get(position).getOutcolor2();
        String outcolor3 = productList.get(position).getOutcolor3();
        int[] outColors = {Color.parseColor(outcolor1), Color.parseColor(outcolor2), Color.parseColor(outcolor3)};//分别为开始颜色，中间颜色，结束颜色
        GradientDrawable drawableOut = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, outColors);//创建drawable
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        holder.viewOutColor.setBackgroundDrawable(drawableOut);

        // A new listener is attached on each bind and captures the position from that bind.
        // CommonUtils.isClickable decides whether a tap counts, which drops rapid repeat taps. The
        // listener field must be set before a tap arrives.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //忽略重复点击
                if (!CommonUtils.isClickable()) {
                    return;
                }
                onItemClickListener.onClick(position, productList.get(position).getId());
            }
        });

        // The prompt passes only the product id to onItemValueText. It is shown as text only when
        // the login token is empty.
        holder.find_car_adapter_item_shop_name_vague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemValueText(productList.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count always matches the current size of the shared list.
        return productList.size();
    }

    /**
     * Stays null until setOnItemClickListener is called, and both click handlers call it directly.
     */
    private RecommendListAdapter.onItemClickListener onItemClickListener;

    /**
     * onClick reports a row tap with its adapter position and product id. onItemValueText reports
     * a tap on the login prompt with the product id only.
     */
    public interface onItemClickListener{
        void onClick(int position, String id);
        void onItemValueText(String id);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    /**
     * Looks up every child view once per inflated row, so binding only updates values and never
     * searches the view tree.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private EaseImageView find_car_adapter_item_img;
        private ImageView find_car_adapter_item_has_video;
        private TextView find_car_adapter_item_title, find_car_adapter_item_price, find_car_adapter_item_msrp, find_car_adapter_item_car_type,
                find_car_adapter_item_years, find_car_adapter_item_shop_type, find_car_adapter_item_date,
                find_car_adapter_item_scope, find_car_adapter_item_distance, addConfig;
        private View viewOutColor, viewInColor;
        private TextView find_car_adapter_item_color_facade, find_car_adapter_item_color_trim, find_car_adapter_item_shop_name
                ,find_car_adapter_item_shop_name_vague,find_car_adapter_item_shop_name_end;
        private SimpleRatingBar find_car_adapter_item_shop_ratingbar;
        private TextView btnGetMinPrice, spreadPrice,btnAddCompare;
        private RelativeLayout rlBottomView;

        public ViewHolder(@NonNull View view) {
            super(view);
            find_car_adapter_item_img = (EaseImageView) view.findViewById(R.id.find_car_adapter_item_img);
            // The layout id ends in _iv while the field name does not. Renaming either one needs
            // care.
            find_car_adapter_item_has_video = (ImageView) view.findViewById(R.id.find_car_adapter_item_has_video_iv);
            find_car_adapter_item_title = (TextView) view.findViewById(R.id.find_car_adapter_item_title);
            find_car_adapter_item_price = (TextView) view.findViewById(R.id.find_car_adapter_item_price);
            find_car_adapter_item_msrp = (TextView) view.findViewById(R.id.find_car_adapter_item_msrp);
            find_car_adapter_item_car_type = (TextView) view.findViewById(R.id.find_car_adapter_item_car_type);
            find_car_adapter_item_years = (TextView) view.findViewById(R.id.find_car_adapter_item_years);//年份
            find_car_adapter_item_shop_type = (TextView) view.findViewById(R.id.find_car_adapter_item_shop_type);
            find_car_adapter_item_date = (TextView) view.findViewById(R.id.find_car_adapter_item_date);//上架天数
            find_car_adapter_item_scope = (TextView) view.findViewById(R.id.find_car_adapter_item_scope);
            find_car_adapter_item_distance = (TextView) view.findViewById(R.id.find_car_adapter_item_distance);
            addConfig = (TextView) view.findViewById(R.id.add_config);
            viewOutColor = view.findViewById(R.id.view_out_color);//外部颜色
            viewInColor = view.findViewById(R.id.view_in_color);
            find_car_adapter_item_color_facade = (TextView) view.findViewById(R.id.find_car_adapter_item_color_facade);
            find_car_adapter_item_color_trim = (TextView) view.findViewById(R.id.find_car_adapter_item_color_trim);

            find_car_adapter_item_shop_name = (TextView) view.findViewById(R.id.find_car_adapter_item_shop_name);
            find_car_adapter_item_shop_name_vague = (TextView) view.findViewById(R.id.find_car_adapter_item_shop_name_vague);//模糊名
            find_car_adapter_item_shop_name_end = (TextView)view.findViewById(R.id.find_car_adapter_item_shop_name_end);

            find_car_adapter_item_shop_ratingbar = (SimpleRatingBar) view.findViewById(R.id.find_car_adapter_item_shop_ratingbar);
            // These lookups rely on the generic findViewById, which infers the target type, so no
            // cast is needed.
            btnGetMinPrice = view.findViewById(R.id.btn_get_min_price);
            spreadPrice = view.findViewById(R.id.spread_price);
            btnAddCompare = view.findViewById(R.id.btn_add_compare);
            rlBottomView = view.findViewById(R.id.rl_bottom_view);
        }
    }
}
