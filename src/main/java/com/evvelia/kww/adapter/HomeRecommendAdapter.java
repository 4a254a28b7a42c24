/*
 * Binds a list of recommended vehicle listings into item_car_list cards in a RecyclerView.
 * onCreateViewHolder inflates a card and ViewHolder looks up its child views once.
 * onBindViewHolder then fills those views from the list entry at that position: the image, the
 * title and prices, the shop type, the sale scope, the colour names and two three-stop gradient
 * swatches. Tapping a card sends the listing id, as a string, to the listener given through
 * setOnClickLisenter. The list is kept by reference, so the caller changes it and then notifies
 * the adapter.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.EaseImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.Recommend;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

public class HomeRecommendAdapter extends RecyclerView.Adapter<HomeRecommendAdapter.ViewHolder> {

    private ImageView imageView9;
    private TextView textView14;
    private TextView textView16;
    private View view7;
    private View view10;
    private ImageView recommendImage;
    private TextView recommendTitle;
    private TextView recomMoney;
    private TextView recomMsrp;
    private TextView recomNew;
    private TextView recomYear;
    private TextView recomShop;
    private TextView recomAvailableDays;
    private TextView recomNumberDays;
    private TextView recomDistance;
    private TextView recommend_color_facade;//外观色
    private TextView recommend_color_trim;//内饰色
    private TextView recommend_shop_name;//展厅名称
    private SimpleRatingBar recommend_shop_ratingbar;//展厅推荐星级评分
    private Context context;
    /**
     * The caller's list, kept by reference. getItemCount and every bind read it directly, so its
     * size and order define the rows.
     */
    private List<Recommend.DataBean.ProductListBean> productList;

    public HomeRecommendAdapter(Context context, List<Recommend.DataBean.ProductListBean> productList) {
        this.context = context;
        this.productList = productList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params.
        // RecyclerView then attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The image URL goes through CommonUtils.imgUrl2imgSuffix before loading. The application
        // context ties the Glide request to the application's lifecycle. R.mipmap.car is shown
        // until the image arrives.
        Glide.with(context.getApplicationContext()).load(CommonUtils.imgUrl2imgSuffix(productList.get(position).getMianImg())).apply(new RequestOptions().placeholder(R.mipmap.car)).into(holder.recommendImage);
        // Title and vehicle name are joined with no separator, unlike HomeSrictAdapter, which puts
        // a space between them.
        holder.recommendTitle.setText(productList.get(position).getTitle()+productList.get(position).getVehicleName());
        holder.recomMoney.setText(productList.get(position).getPriceVo());
        holder.recomNew.setText("新车");
        // shopType 0 shows the 4S-dealer label and 1 the multi-brand-store label. Any other value,
        // including unexpected ones, falls through to the parallel-import label.
        if (productList.get(position).getShopType() == 0) {
            holder.recomShop.setText("4S店");
        } else if (productList.get(position).getShopType() == 1){
            holder.recomShop.setText("综合店");
        }else {
            holder.recomShop.setText("平行进口店");
        }
        // Appending an empty string makes the value text. TextView.setText would otherwise treat
        // an int as a string resource id.
        holder.recomYear.setText(productList.get(position).getYear()+"");
        // For example, a distance of 12 gives "距您12公里".
        holder.recomDistance.setText("距您" + productList.get(position).getDistance() + "公里");
        holder.recomAvailableDays.setText("上架" + productList.get(position).getDays() + "天");
        // The visibility is set in both branches because a recycled card may have hidden the view
        // for an earlier item.
        if (productList.get(position).getMsrpVo() == null) {
            holder.recomMsrp.setVisibility(View.GONE);
        } else {
            holder.recomMsrp.setVisibility(View.VISIBLE);
        }
        // This runs in both cases. For a null MSRP the text becomes "MSRP:null", but the view is
        // already GONE.
        holder.recomMsrp.setText("MSRP:" + productList.get(position).getMsrpVo());
        // isremote 1, 2 and 3 pick the multi-region, same-province and same-city labels. Any other
        // value shows the nationwide label, so the view is never hidden here.
        if (productList.get(position).getIsremote() == 1) {
            holder.recomNumberDays.setText("可售多地");
        } else if (productList.get(position).getIsremote() == 2) {
            holder.recomNumberDays.setText("可售本省");
        } else if (productList.get(position).getIsremote() == 3) {
            holder.recomNumberDays.setText("可售本市");
        } else {
            holder.recomNumberDays.setText("可售全国");
        }

        holder.recommend_color_facade.setText(productList.get(position).getOutcolor());
        holder.recommend_color_trim.setText(productList.get(position).getIncolor());
        holder.recommend_shop_name.setText(productList.get(position).getShopName());
        // The star level is widened to float for the rating bar.
        holder.recommend_shop_ratingbar.setRating(productList.get(position).getStarLevel());


        /*内饰颜色渐变*/
        String incolor1 = productList.get(position).getIncolor1();
        String incolor2 = productList.get(position).getIncolor2();
        String incolor3 = productList.get(position).getIncolor3();

        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so all three
        // interior values must be valid colour strings such as "#RRGGBB". They become the top,
        // middle and bottom stops.
        int[] color = {Color.parseColor(incolor1), Color.parseColor(incolor2),
                Color.parseColor(incolor3)};//分别为开始颜色，中间颜色，结束颜色
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, color);//创建drawable
        // A new drawable is built on every bind, so recycled cards never share a gradient. The
        // radius of 50 is in pixels and rounds the swatch.
        gradientDrawable.setCornerRadius(50);
        // view10 shows the interior gradient and view7 the exterior one. The two must stay paired
        // with the matching text views in the layout.
        holder.view10.setBackgroundDrawable(gradientDrawable);

        /*外观颜色渐变*/
        String color1 = productList.get(position).getOutcolor1();
        String color2 = productList.get(position).getOutcolor2();
        String color3 = productList.get(position).getOutcolor3();
        // The same rules as the interior colours apply: three parseable colour strings, top to
        // bottom.
        int[] colors = {Color.parseColor(color1), Color.parseColor(color2),
                Color.parseColor(color3)};//分别为开始颜色，中间颜色，结束颜色
        GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);//创建drawable
        gradientDrawable2.setCornerRadius(50);
        holder.view7.setBackgroundDrawable(gradientDrawable2);


        // Each bind replaces the listener left by the item this holder showed before. The id is
        // read from the list at tap time, using the position captured here, and setOnClickLisenter
        // must have been called by then.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickLisenter.onClickLisenter(productList.get(position).getId() + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }


    /**
     * Holds the card's views so binding does not repeat findViewById. recommendImage must be an
     * ImageView subclass because Glide loads into it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private EaseImageView recommendImage;
        private TextView recommendTitle;
        private TextView recomMoney;
        private TextView recomMsrp;
        private TextView recomNew;
        private TextView recomYear;
        private TextView recomShop;
        private TextView recomAvailableDays;
        private TextView recomNumberDays;
        private TextView recomDistance;
        private View view7;
        private View view10;
        private SimpleRatingBar recommend_shop_ratingbar;//展厅推荐星级评分
        private TextView recommend_shop_name;//展厅名称
        private TextView recommend_color_facade;//外观色
        private TextView recommend_color_trim;//内饰色


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            recommendImage = itemView.findViewById(R.id.find_car_adapter_item_img);
            recommendTitle = itemView.findViewById(R.id.find_car_adapter_item_title);
            recomMoney = itemView.findViewById(R.id.find_car_adapter_item_price);
            recomMsrp = itemView.findViewById(R.id.find_car_adapter_item_msrp);
            recomNew = itemView.findViewById(R.id.find_car_adapter_item_car_type);
            recomYear = itemView.findViewById(R.id.find_car_adapter_item_years);
            recomShop = itemView.findViewById(R.id.find_car_adapter_item_shop_type);
            recomAvailableDays = itemView.findViewById(R.id.find_car_adapter_item_date);
            recomNumberDays = itemView.findViewById(R.id.find_car_adapter_item_scope);
            recomDistance = itemView.findViewById(R.id.find_car_adapter_item_distance);
            view7 = itemView.findViewById(R.id.view7);
            view10 = itemView.findViewById(R.id.view10);

            recommend_color_facade = itemView.findViewById(R.id.find_car_adapter_item_color_facade);
            recommend_color_trim = itemView.findViewById(R.id.find_car_adapter_item_color_trim);
            recommend_shop_name = itemView.findViewById(R.id.find_car_adapter_item_shop_name);
            recommend_shop_ratingbar = itemView.findViewById(R.id.find_car_adapter_item_shop_ratingbar);


        }
    }

    /**
     * Null until setOnClickLisenter is called; the card click handler calls it unconditionally.
     */
    private onClickLisenter onClickLisenter;

    /**
     * Receives the listing id as a decimal string, for example "42" for id 42.
     */
    public interface onClickLisenter {
        void onClickLisenter(String s);
    }

    public void setOnClickLisenter(HomeRecommendAdapter.onClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }
}
