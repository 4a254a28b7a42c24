/*
 * Shows recommended car listings in a RecyclerView, one item_car_list row per
 * FindCarEntity.DataBean.ProductListBean. refresh and loadMore change the list the adapter was
 * built with and redraw everything. onBindViewHolder fills each row from the item, the static
 * MainActivity.checkIds compare set and the city and login values in shared preferences. Taps on
 * the row, the price button, the compare button and the dealer prompt all go to the single
 * listener set by setOnItemClickListener, which must be set before rows can be tapped.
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
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.DensityUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;

import java.util.List;

public class SearchRecommendCarAdapter extends RecyclerView.Adapter<SearchRecommendCarAdapter.ViewHolder> {

    private Context mContext;
    private List<FindCarEntity.DataBean.ProductListBean> productList;
    private onItemClickListener onItemClickListener;
    private boolean showAddCompareBtn;

    /**
     * productList is kept by reference, so refresh and loadMore mutate the caller's list, and that
     * list must allow clear and addAll.
     */
    public SearchRecommendCarAdapter(Context mContext, List<FindCarEntity.DataBean.ProductListBean> productList) {
        this.mContext = mContext;
        this.productList = productList;
    }

    public SearchRecommendCarAdapter(boolean showAddCompareBtn, Context mContext, List<FindCarEntity.DataBean.ProductListBean> productList) {
        this.showAddCompareBtn = showAddCompareBtn;
        this.mContext = mContext;
        this.productList = productList;
    }

    /**
     * Replaces the contents in place. For example, a list of 10 items refreshed with 4 ends with
     * those 4, and the whole list is then rebound.
     */
    public void refresh(List<FindCarEntity.DataBean.ProductListBean> list) {
        productList.clear();
        productList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends to the end, so a list of 10 items loaded with 5 more ends with 15, and every row is
     * rebound, not just the new ones.
     */
    public void loadMore(List<FindCarEntity.DataBean.ProductListBean> list) {
        productList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchRecommendCarAdapter.ViewHolder holder, final int i) {
        // A value of 1 hides the video icon, and any other value shows it.
        if (productList.get(i).getIsHaveVideo() == 1) {
            holder.find_car_adapter_item_has_video.setVisibility(View.GONE);
        } else {
            holder.find_car_adapter_item_has_video.setVisibility(View.VISIBLE);
        }

        // Glide is given the application context. The URL goes through
        // CommonUtils.imgUrl2imgSuffix first, and R.mipmap.car shows until the image loads.
        Glide.with(mContext.getApplicationContext())
                .load(CommonUtils.imgUrl2imgSuffix(productList.get(i).getMianImg()))
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(holder.find_car_adapter_item_img);

        holder.find_car_adapter_item_title.setText(productList.get(i).getTitle() + " " + productList.get(i).getVehicleName());
        // Concatenating with an empty string passes a CharSequence, because setText(int) would
        // treat the year as a string resource id.
        holder.find_car_adapter_item_years.setText("" + productList.get(i).getYear());
        holder.find_car_adapter_item_price.setText(productList.get(i).getPriceVo());

        holder.rlBottomView.setVisibility(View.VISIBLE);
        // An item whose id is already in MainActivity.checkIds shows a disabled "added" button.
        // Any other item shows an enabled compare button. Both branches set every attribute, so a
        // recycled holder keeps no state from its last item.
        if (MainActivity.checkIds.contains(productList.get(i).getId())) {
            Drawable success = ContextCompat.getDrawable(mContext, R.mipmap.add_success);
            // setCompoundDrawables draws by the drawable's own bounds, so without setBounds the
            // 16dp icon would not appear.
            success.setBounds(0, 0, DensityUtil.dp2px(mContext, 16.0F), DensityUtil.dp2px(mContext, 16.0F));
            holder.btnAddCompare.setCompoundDrawables(success, null, null, null);
            holder.btnAddCompare.setCompoundDrawablePadding(DensityUtil.dp2px(mContext, 2.0F));
            holder.btnAddCompare.setTextColor(ContextCompat.getColor(mContext, R.color.color_c));
            holder.btnAddCompare.setText("已加入");
            holder.btnAddCompare.setEnabled(false);
        } else {
            Drawable add = ContextCompat.getDrawable(mContext, R.mipmap.add_icon);
            add.setBounds(0, 0, DensityUtil.dp2px(mContext, 16.0F), DensityUtil.dp2px(mContext, 16.0F));
            holder.btnAddCompare.setCompoundDrawables(add, null, null, null);
            holder.btnAddCompare.setCompoundDrawablePadding(DensityUtil.dp2px(mContext, 2.0F));
            holder.btnAddCompare.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
            holder.btnAddCompare.setText("对比");
            holder.btnAddCompare.setEnabled(true);
        }

        // Only isConfig 0 shows the MSRP text and the add-config view. Every other value hides
        // both.
        if (productList.get(i).getIsConfig() == 0) {
            holder.find_car_adapter_item_msrp.setVisibility(View.VISIBLE);
            holder.addConfig.setVisibility(View.VISIBLE);
        } else {
            holder.find_car_adapter_item_msrp.setVisibility(View.GONE);
            holder.addConfig.setVisibility(View.GONE);
        }
        // Shop type 0 and 1 get their own labels, and every other value, negative ones included,
        // falls to the third label.
        if (productList.get(i).getShopType() == 0) {
            holder.find_car_adapter_item_shop_type.setText("4S店");
        } else if (productList.get(i).getShopType() == 1) {
            holder.find_car_adapter_item_shop_type.setText("综合店");
        } else {
            holder.find_car_adapter_item_shop_type.setText("平行进口店");
        }
        holder.find_car_adapter_item_date.setText(String.format("上架%1$s天", productList.get(i).getDays()));

        // When the saved current city equals the located city, the text reads as a distance from
        // the user. Otherwise it reads as a distance from the centre of locationCity, with both
        // values put into the format string.
        String currentCity = SharePreferenceUtils.getFromGlobaSP(mContext, "currentCity");//当前城市
        String locationCity = SharePreferenceUtils.getFromGlobaSP(mContext, "locationCity");//定位城市
        if (currentCity.equals(locationCity)) {
            holder.find_car_adapter_item_distance.setText(String.format("距您%1$s公里", productList.get(i).getDistance()));
        } else {
            holder.find_car_adapter_item_distance.setText(String.format("距%1$s中心%2$s公里", locationCity, productList.get(i).getDistance()));
        }

        // The car-type label is set to the same fixed text for every item.
        holder.find_car_adapter_item_car_type.setText("新车");
        // Codes 1 to 4 map to sale scope. Any other code clears the text.
        int code = productList.get(i).getIsremote();
        if (code == 1) {
            holder.find_car_adapter_item_scope.setText("多地可售");
        } else if (code == 2) {
            holder.find_car_adapter_item_scope.setText("本省可售");
        } else if (code == 3) {
            holder.find_car_adapter_item_scope.setText("本市可售");
        } else if (code == 4) {
            holder.find_car_adapter_item_scope.setText("全国可售");
        } else {
            holder.find_car_adapter_item_scope.setText("");
        }

        // An empty or null spread price clears the text, so a recycled row does not keep the
        // previous item's value.
        if (!TextUtils.isEmpty(productList.get(i).getSpreadPrice())) {
            holder.spreadPrice.setText("↓ " + productList.get(i).getSpreadPrice());
        } else {
            holder.spreadPrice.setText("");
        }

        holder.find_car_adapter_item_color_facade.setText("外-" + productList.get(i).getOutcolor());
        holder.find_car_adapter_item_color_trim.setText("内-" + productList.get(i).getIncolor());

        // With no login token the shop name is blanked and the dealer prompt is shown. Its click
        // handler below then reports the item id through onItemVagueText. With a token the real
        // shop name is shown and the prompt is emptied.
        String loginToken = SharePreferenceUtils.getFromGlobalSp(mContext, "loginToken", "");
        if (TextUtils.isEmpty(loginToken)) {
            holder.find_car_adapter_item_shop_name.setText("");
            holder.find_car_adapter_item_shop_name_vague.setText("查看所在经销商？立即登录>");
            holder.find_car_adapter_item_shop_name_end.setText("");
        } else {
            holder.find_car_adapter_item_shop_name.setText(productList.get(i).getShopName());
            holder.find_car_adapter_item_shop_name_vague.setText("");
            holder.find_car_adapter_item_shop_name_end.setText("");
        }
        // getStarLevel supplies the dealer rating shown on the SimpleRatingBar.
        holder.find_car_adapter_item_shop_ratingbar.setRating(productList.get(i).getStarLevel());

        String c1 = productList.get(i).getIncolor1();
        String c2 = productList.get(i).getIncolor2();
        String c3 = productList.get(i).getIncolor3();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so all
        // three interior colour strings must be valid colours, such as "#RRGGBB".
        int[] colors = {Color.parseColor(c1), Color.parseColor(c2), Color.parseColor(c3)};
        // TOP_BOTTOM draws c1 at the top, through c2, to c3 at the bottom.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        holder.viewInColor.setBackgroundDrawable(gradientDrawable);

        String c4 = productList.get(i).getOutcolor1();
        String c5 = productList.get(i).getOutcolor2();
        String c6 = productList.get(i).getOutcolor3();
        // The exterior strip follows the same rule as the interior strip: each of c4, c5 and c6
        // must parse as a colour, and c4 sits at the top.
        int[] outColors = {Color.parseColor(c4), Color.parseColor(c5), Color.parseColor(c6)};
        GradientDrawable gradientDrawable1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, outColors);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        holder.viewOutColor.setBackgroundDrawable(gradientDrawable1);

        // A row tap returns early while CommonUtils.isClickable() is false. Otherwise it reports
        // the bound position and the item id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtils.isClickable()) {
                    return;
                }
                onItemClickListener.onItemClickRecommend(i, productList.get(i).getId());
            }
        });

        // The price button reports the same position and id as a row tap, with no isClickable
        // check.
        holder.btnGetMinPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onContactServiceClickRecommend(i, productList.get(i).getId());
            }
        });

        // 添加对比
        holder.btnAddCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped view is passed along so the handler can act on the compare button
                // itself.
                onItemClickListener.addCompareClickRecommend(i, String.valueOf(productList.get(i).getId()), view);
            }
        });

        holder.find_car_adapter_item_shop_name_vague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemVagueText(String.valueOf(productList.get(i).getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Each holder looks up its views once by id, so onBindViewHolder only sets their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private EaseImageView find_car_adapter_item_img;
        private ImageView find_car_adapter_item_has_video;
        private TextView find_car_adapter_item_title;
        private TextView find_car_adapter_item_price;
        private TextView find_car_adapter_item_msrp;
        private TextView find_car_adapter_item_car_type;
        private TextView find_car_adapter_item_years;
        private TextView find_car_adapter_item_shop_type;
        private TextView find_car_adapter_item_date;
        private TextView find_car_adapter_item_scope;
        private TextView find_car_adapter_item_distance;
        private TextView addConfig;
        private View viewOutColor;
        private View viewInColor;
        private TextView find_car_adapter_item_color_facade;
        private TextView find_car_adapter_item_color_trim;
        private TextView find_car_adapter_item_shop_name;
        private TextView find_car_adapter_item_shop_name_vague;
        private TextView find_car_adapter_item_shop_name_end;
        private SimpleRatingBar find_car_adapter_item_shop_ratingbar;
        private TextView btnGetMinPrice;
        private TextView spreadPrice;
        private TextView btnAddCompare;
        private RelativeLayout rlBottomView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            find_car_adapter_item_img = itemView.findViewById(R.id.find_car_adapter_item_img);
            find_car_adapter_item_has_video = itemView.findViewById(R.id.find_car_adapter_item_has_video_iv);
            find_car_adapter_item_title = itemView.findViewById(R.id.find_car_adapter_item_title);
            find_car_adapter_item_price = itemView.findViewById(R.id.find_car_adapter_item_price);
            find_car_adapter_item_msrp = itemView.findViewById(R.id.find_car_adapter_item_msrp);
            find_car_adapter_item_car_type = itemView.findViewById(R.id.find_car_adapter_item_car_type);
            find_car_adapter_item_years = itemView.findViewById(R.id.find_car_adapter_item_years);
            find_car_adapter_item_shop_type = itemView.findViewById(R.id.find_car_adapter_item_shop_type);
            find_car_adapter_item_date = itemView.findViewById(R.id.find_car_adapter_item_date);
            find_car_adapter_item_scope = itemView.findViewById(R.id.find_car_adapter_item_scope);
            find_car_adapter_item_distance = itemView.findViewById(R.id.find_car_adapter_item_distance);
            addConfig = itemView.findViewById(R.id.add_config);
            viewOutColor = itemView.findViewById(R.id.view_out_color);
            viewInColor = itemView.findViewById(R.id.view_in_color);
            find_car_adapter_item_color_facade = itemView.findViewById(R.id.find_car_adapter_item_color_facade);
            find_car_adapter_item_color_trim = itemView.findViewById(R.id.find_car_adapter_item_color_trim);
            find_car_adapter_item_shop_name = itemView.findViewById(R.id.find_car_adapter_item_shop_name);
            find_car_adapter_item_shop_name_vague = itemView.findViewById(R.id.find_car_adapter_item_shop_name_vague);
            find_car_adapter_item_shop_name_end = itemView.findViewById(R.id.find_car_adapter_item_shop_name_end);
            find_car_adapter_item_shop_ratingbar = itemView.findViewById(R.id.find_car_adapter_item_shop_ratingbar);
            btnGetMinPrice = itemView.findViewById(R.id.btn_get_min_price);
            spreadPrice = itemView.findViewById(R.id.spread_price);
            btnAddCompare = itemView.findViewById(R.id.btn_add_compare);
            rlBottomView = itemView.findViewById(R.id.rl_bottom_view);
        }
    }

    /**
     * A single implementation receives all four kinds of tap. Every method except onItemVagueText
     * also gets the bound position.
     */
    public interface onItemClickListener {
        void onItemClickRecommend(int position, String vehicleId);

        void onContactServiceClickRecommend(int position, String vehicleId);

        void addCompareClickRecommend(int position, String vehicleId, View view);

        void onItemVagueText(String vehicleId);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
