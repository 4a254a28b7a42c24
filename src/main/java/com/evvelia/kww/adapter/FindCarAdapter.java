/*
 * Backs a RecyclerView list of car listings. Each row is inflated from item_car_list and filled
 * from one FindCarEntity.DataBean.ProductListBean: image, title, price, shop type, listing days,
 * distance, sale scope, interior and exterior color gradients and shop rating. Three flags control
 * how much of each row shows. showGetMinPrice and showAddCompareBtn come from the constructors and
 * decide the bottom-bar buttons, while showShopName is changed at run time through updateAdapter.
 * Compare state is read from MainActivity.checkIds and login state from the saved loginToken. Taps
 * on the row, the min-price button, the compare button and the login prompt all go to one
 * onItemClickListener, which must be set before any tap.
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

public class FindCarAdapter extends RecyclerView.Adapter<FindCarAdapter.ViewHolder> {

    private Context mContext;
    private List<FindCarEntity.DataBean.ProductListBean> productList;
    /**
     * When true, the bottom bar and the min-price button show on every row.
     */
    private boolean showGetMinPrice;
    /**
     * When true, the compare button shows; the bottom bar also stays visible for it even when
     * showGetMinPrice is false.
     */
    private boolean showAddCompareBtn;
    /**
     * A value of 0, the default, shows the three shop-name views; any other value hides them.
     */
    private int showShopName;

    /**
     * The compare button stays hidden because showAddCompareBtn keeps its default of false.
     */
    public FindCarAdapter(Context mContext, List<FindCarEntity.DataBean.ProductListBean> productList, boolean isShow) {
        this.mContext = mContext;
        this.productList = productList;
        this.showGetMinPrice = isShow;
    }

    public FindCarAdapter(Context mContext, List<FindCarEntity.DataBean.ProductListBean> productList, boolean isShow, boolean showAddCompare) {
        this.mContext = mContext;
        this.productList = productList;
        this.showGetMinPrice = isShow;
        this.showAddCompareBtn = showAddCompare;
    }

    /**
     * Both button flags stay false, so onBindViewHolder hides the whole bottom bar.
     */
    public FindCarAdapter(Context mContext, List<FindCarEntity.DataBean.ProductListBean> productList) {
        this.mContext = mContext;
        this.productList = productList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView adds the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 刷新
     */
    public void refresh(List<FindCarEntity.DataBean.ProductListBean> list){
        // Clears and refills the held list in place, then redraws every row. The list passed to
        // the constructor must therefore be non-null.
        this.productList.clear();
        this.productList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     */
    public void loadMore(List<FindCarEntity.DataBean.ProductListBean> list){
        // Appends a page to the held list and redraws all rows, not only the new ones.
        this.productList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Changes shop-name visibility for all rows at once. notifyDataSetChanged rebinds every
     * visible row so the new value takes effect.
     */
    public void updateAdapter(int showShopName) {

        this.showShopName = showShopName;

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // A value of 1 hides the video marker; any other value, including 0, shows it.
        if (productList.get(position).getIsHaveVideo() == 1){
            holder.find_car_adapter_item_has_video.setVisibility(View.GONE);
        } else {
            holder.find_car_adapter_item_has_video.setVisibility(View.VISIBLE);
        }

        Glide.with(mContext.getApplicationContext())
                .load(CommonUtils.imgUrl2imgSuffix(productList.get(position).getMianImg()))
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(holder.find_car_adapter_item_img);

        holder.find_car_adapter_item_title.setText(productList.get(position).getTitle() + " "+ productList.get(position).getVehicleName());

        // Prefixing an empty string turns the int into a String. TextView.setText(int) would treat
        // the number as a string resource id.
        holder.find_car_adapter_item_years.setText(""+productList.get(position).getYear());

        holder.find_car_adapter_item_price.setText(productList.get(position).getPriceVo());

        // The rlBottomView visibility set here is overwritten by the showGetMinPrice block further
        // down, so only btnAddCompare's visibility from this block lasts.
        if (showAddCompareBtn) {
            holder.rlBottomView.setVisibility(View.VISIBLE);
            holder.btnAddCompare.setVisibility(View.VISIBLE);
        } else {
            holder.rlBottomView.setVisibility(View.GONE);
            holder.btnAddCompare.setVisibility(View.GONE);
        }

        // Products whose id is in MainActivity.checkIds get the added icon and text and a disabled
        // button, so they cannot be added again from this row; all others get an enabled compare
        // button. Both branches set icon, color, text and enabled state because recycled holders
        // keep the previous row's values.
        if (MainActivity.checkIds.contains(productList.get(position).getId())) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.add_success);
            // setCompoundDrawables draws with the drawable's own bounds, so a 16dp square is set
            // first. With its default empty bounds the icon would not show.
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

        // An IsConfig value of 0 shows both the guide-price and config views; any other value
        // hides both.
        if(productList.get(position).getIsConfig() == 0){
            holder.find_car_adapter_item_msrp.setVisibility(View.VISIBLE);
            holder.addConfig.setVisibility(View.VISIBLE);
        }else{
            holder.find_car_adapter_item_msrp.setVisibility(View.GONE);
            holder.addConfig.setVisibility(View.GONE);
        }


        // Shop types 0 and 1 get their own labels; every other value falls through to the last
        // label.
        if(productList.get(position).getShopType() == 0){
            holder.find_car_adapter_item_shop_type.setText("4S店");
        }else if(productList.get(position).getShopType() == 1){
            holder.find_car_adapter_item_shop_type.setText("综合店");
        }else{
            holder.find_car_adapter_item_shop_type.setText("平行进口店");
        }


        // Formats the listing age; for example, days 5 gives 上架5天.
        holder.find_car_adapter_item_date.setText(String.format("上架%1$s天", productList.get(position).getDays()));

        // Same city rule as the dealer list. Equal saved current and location cities give a
        // distance from the user; otherwise the distance is from the location city's center, built
        // from locationCity and the distance value.
        String currentCity = SharePreferenceUtils.getFromGlobaSP(mContext, "currentCity");
        String locationCity = SharePreferenceUtils.getFromGlobaSP(mContext, "locationCity");
        if(currentCity.equals(locationCity)){
            holder.find_car_adapter_item_distance.setText(String.format("距您%1$s公里",productList.get(position).getDistance()));
        }else{
            holder.find_car_adapter_item_distance.setText(String.format("距%1$s中心%2$s公里",locationCity,
                    productList.get(position).getDistance()));
        }

        holder.find_car_adapter_item_car_type.setText("新车");

        // Values 1 to 4 map to four sale-scope labels. Anything else clears the text so a recycled
        // row shows no stale scope.
        int isremote = productList.get(position).getIsremote();
        if(isremote == 1){
            holder.find_car_adapter_item_scope.setText("可售多地");
        }else if(isremote == 2){
            holder.find_car_adapter_item_scope.setText("可售本省");
        }else if(isremote == 3){
            holder.find_car_adapter_item_scope.setText("可售本市");
        }else if(isremote == 4){
            holder.find_car_adapter_item_scope.setText("可售全国");
        }else{
            holder.find_car_adapter_item_scope.setText("");
        }

        // TextUtils.isEmpty treats null and empty alike, so either clears the text; a value such
        // as 1.2 becomes ↓ 1.2.
        if (!TextUtils.isEmpty(productList.get(position).getSpreadPrice())) {
            holder.spreadPrice.setText("↓ " + productList.get(position).getSpreadPrice());
        } else {
            holder.spreadPrice.setText("");
        }

        // This block runs after the compare block. When showGetMinPrice is false, the bottom bar
        // stays visible only if the compare button is shown.
        if (showGetMinPrice) {
            holder.rlBottomView.setVisibility(View.VISIBLE);
            holder.btnGetMinPrice.setVisibility(View.VISIBLE);
        } else {
            holder.rlBottomView.setVisibility(showAddCompareBtn ? View.VISIBLE : View.GONE);
            holder.btnGetMinPrice.setVisibility(View.GONE);
        }

        holder.find_car_adapter_item_color_facade.setText("外-" + productList.get(position).getOutcolor());
        holder.find_car_adapter_item_color_trim.setText("内-" + productList.get(position).getIncolor());
        // This text is overwritten below when showShopName is 0; for any other value the view is
        // hidden.
        holder.find_car_adapter_item_shop_name.setText(productList.get(position).getShopName());

        // loginToken defaults to empty when none is saved, and empty counts as logged out. In that
        // case the shop name is blanked and the prompt text is shown; tapping the prompt calls
        // onItemVagueText. When a token exists, only the shop name text is filled.
        String uid = SharePreferenceUtils.getFromGlobalSp(mContext, "loginToken", "");
        if (showShopName == 0) {
            holder.find_car_adapter_item_shop_name.setVisibility(View.VISIBLE);
            holder.find_car_adapter_item_shop_name_vague.setVisibility(View.VISIBLE);
            holder.find_car_adapter_item_shop_name_end.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(uid)) {
                holder.find_car_adapter_item_shop_name.setText("");
                holder.find_car_adapter_item_shop_name_vague.setText("查看所在经销商？立即登录>");
                holder.find_car_adapter_item_shop_name_end.setText("");
            } else {
                holder.find_car_adapter_item_shop_name.setText(productList.get(position).getShopName());
                holder.find_car_adapter_item_shop_name_vague.setText("");
                holder.find_car_adapter_item_shop_name_end.setText("");
            }
        } else {
            holder.find_car_adapter_item_shop_name.setVisibility(View.GONE);
            holder.find_car_adapter_item_shop_name_vague.setVisibility(View.GONE);
            holder.find_car_adapter_item_shop_name_end.setVisibility(View.GONE);
        }

        holder.find_car_adapter_item_shop_ratingbar.setRating(productList.get(position).getStarLevel());

        String incolor1 = productList.get(position).getIncolor1();
        String incolor2 = productList.get(position).getIncolor2();
        String incolor3 = productList.get(position).getIncolor3();
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for a
        // string it cannot parse, so all three interior color fields must hold valid colors. The
        // three colors become a top-to-bottom gradient behind the interior swatch.
        int[] inColors = new int[]{Color.parseColor(incolor1),Color.parseColor(incolor2),
                Color.parseColor(incolor3)};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable
                .Orientation.TOP_BOTTOM, inColors);
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        holder.viewInColor.setBackgroundDrawable(drawable);

        String outcolor1 = productList.get(position).getOutcolor1();
        String outcolor2 = productList.get(position).getOutcolor2();
        String outcolor3 = productList.get(position).getOutcolor3();
        // The exterior swatch gets its own three-color top-to-bottom gradient from the outcolor
        // fields, parsed the same way.
        int[] outColors = new int[]{Color.parseColor(outcolor1),Color.parseColor(outcolor2),
                Color.parseColor(outcolor3)};
        GradientDrawable outDrawable = new GradientDrawable(GradientDrawable
                .Orientation.TOP_BOTTOM, outColors);
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        holder.viewOutColor.setBackgroundDrawable(outDrawable);

        // Listeners are replaced on every bind. Row and min-price taps are dropped when
        // CommonUtils.isClickable returns false. The product id is read from productList at tap
        // time, using the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isClickable()) {
                    return;
                }
                onItemClickListener.onClick(position, productList.get(position).getId());
            }
        });

        holder.btnGetMinPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isClickable()) {
                    return;
                }
                onItemClickListener.getMinPrice(position, productList.get(position).getId());
            }
        });

        holder.btnAddCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not gated by CommonUtils.isClickable. The tapped view is passed along with the
                // position and product id.
                onItemClickListener.addCompareClick(position, productList.get(position).getId(), v);
            }
        });

        holder.find_car_adapter_item_shop_name_vague.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the product id is passed for a tap on the login prompt.
                onItemClickListener.onItemVagueText(productList.get(position).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the held list; the constructor's list must be non-null.
        return productList.size();
    }

    /**
     * Finds every row view once, at inflation; onBindViewHolder only sets values on these cached
     * references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private EaseImageView find_car_adapter_item_img;//车源图片
        private ImageView find_car_adapter_item_has_video;
        private TextView find_car_adapter_item_title;//车源标题
        private TextView find_car_adapter_item_price;//车源价格
        private TextView find_car_adapter_item_msrp;//指导价/裸车
        private TextView find_car_adapter_item_car_type;//车源类型
        private TextView find_car_adapter_item_years;//车源年份
        private TextView find_car_adapter_item_shop_type;
        private TextView find_car_adapter_item_date;//上架时间
        private TextView find_car_adapter_item_scope;//销售范围
        private TextView find_car_adapter_item_distance;//距离
        private TextView addConfig;
        private View viewOutColor;
        private View viewInColor;
        private TextView find_car_adapter_item_color_facade;  //外色
        private TextView find_car_adapter_item_color_trim;  //内色
        private TextView find_car_adapter_item_shop_name;  //经销商
        /**
         * Holds the login prompt text when logged out; a tap on it goes to
         * onItemClickListener.onItemVagueText.
         */
        private TextView find_car_adapter_item_shop_name_vague;
        private TextView find_car_adapter_item_shop_name_end;
        private SimpleRatingBar find_car_adapter_item_shop_ratingbar;//经销商星级
        private TextView btnGetMinPrice;
        private TextView spreadPrice;
        private TextView btnAddCompare;
        /**
         * Container for the min-price and compare buttons; its visibility depends on both button
         * flags.
         */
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
            find_car_adapter_item_shop_ratingbar = (SimpleRatingBar) itemView.findViewById(R.id.find_car_adapter_item_shop_ratingbar);
            btnGetMinPrice = itemView.findViewById(R.id.btn_get_min_price);
            spreadPrice = itemView.findViewById(R.id.spread_price);
            btnAddCompare = itemView.findViewById(R.id.btn_add_compare);
            rlBottomView = itemView.findViewById(R.id.rl_bottom_view);
        }
    }

    private onItemClickListener onItemClickListener;
    /**
     * One callback serves all four tap targets of a row. Set it through setOnItemClickListener
     * before any row can be tapped, since each handler calls it directly.
     */
    public interface onItemClickListener{
        void onClick(int position, String productId);
        void getMinPrice(int position, String productId);
        void addCompareClick(int position, String productId, View v);
        void onItemVagueText(String productId);
    }
    public void setOnItemClickListener(onItemClickListener listener){
        this.onItemClickListener = listener;
    }
}
