/*
 * Lists cars for sale as RecyclerView rows, each filled from one ProductListBean in the held list.
 * onBindViewHolder writes the image, title, year, price, optional MSRP, shop type, listing age,
 * distance, sale scope, colour names, shop name and rating. It also paints two three-stop vertical
 * gradients from the item's colour strings. refresh replaces the list contents and loadMore
 * appends to them; both change the list given to the constructor in place and redraw every row
 * with notifyDataSetChanged. View lookups happen once per holder, in the ViewHolder constructor.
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
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.HomeSeekEntity;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

/**
 * @describe  车辆展示的条目适配器
 */

public class CarSeekAdapter extends RecyclerView.Adapter<CarSeekAdapter.ViewHolder> {
    private List<HomeSeekEntity.DataBean.ProductListBean> productList;
    private Context mContext;

    public CarSeekAdapter(List<HomeSeekEntity.DataBean.ProductListBean> productList, Context mContext) {
        this.productList = productList;
        this.mContext= mContext;
    }

    @Override
    @NonNull
    public CarSeekAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_fragment_find_car_adapter_have_item, parent, false);
        return new CarSeekAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull CarSeekAdapter.ViewHolder holder, final int position) {
        // The image loads through the application context, so the Glide request follows the app's
        // lifecycle and not an activity's. CommonUtils.imgUrl2imgSuffix rewrites the URL first,
        // and R.mipmap.car shows until the image arrives.
        Glide.with(mContext.getApplicationContext()).load(CommonUtils.imgUrl2imgSuffix(productList.get(position).getMianImg()))
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(holder.find_car_adapter_item_img);

        // The title and the vehicle name are joined with no separator between them.
        holder.find_car_adapter_item_title.setText(productList.get(position).getTitle()+productList.get(position).getVehicleName());
        // Prefixing an empty string turns the year into text. If the year were an int, setText
        // would otherwise read it as a string resource id.
        holder.find_car_adapter_item_years.setText(""+productList.get(position).getYear());
        holder.find_car_adapter_item_price.setText(productList.get(position).getPriceVo());
        // The MSRP view is shown only when a value exists and is hidden otherwise, because rows
        // are recycled. For example, a value of "25.8" is shown as "MSRP:25.8".
        if (productList.get(position).getMsrpVo()!=null){
            holder.find_car_adapter_item_msrp.setVisibility(View.VISIBLE);
            holder.find_car_adapter_item_msrp.setText("MSRP:"+productList.get(position).getMsrpVo());
        }else {
            holder.find_car_adapter_item_msrp.setVisibility(View.GONE);
        }
        // Shop type 0 labels the row a 4S store and 1 a general store. Every other value,
        // including negatives, falls through to parallel-import store.
        if(productList.get(position).getShopType()==0){
            holder.find_car_adapter_item_shop_type.setText("4S店");
        }else if(productList.get(position).getShopType()==1){
            holder.find_car_adapter_item_shop_type.setText("综合店");
        }else {
            holder.find_car_adapter_item_shop_type.setText("平行进口店");
        }
        // For example, 3 days and a distance of 12.5 produce "上架3天" and "距您12.5公里", meaning listed
        // for 3 days and 12.5 km from you.
        holder.find_car_adapter_item_date.setText("上架"+productList.get(position).getDays()+"天");
        holder.find_car_adapter_item_distance.setText("距您"+productList.get(position).getDistance()+"公里");
        // Every row gets the same new-car tag, whatever the item's data says.
        holder.find_car_adapter_item_car_type.setText("新车");
        // Values 1 to 4 each set a scope text. Any other value clears it.
        int isremote = productList.get(position).getIsremote();
        if(isremote==1){
            holder.find_car_adapter_item_scope.setText("可售多地");
        }else if(isremote==2) {
            holder.find_car_adapter_item_scope.setText("可售本省");
        }else if(isremote==3) {
            holder.find_car_adapter_item_scope.setText("可售本市");
        }else if(isremote==4) {
            holder.find_car_adapter_item_scope.setText("可售全国");
        }else {
            // The text must be cleared because the holder may still show the scope of the item it
            // was last bound to.
            holder.find_car_adapter_item_scope.setText("");
        }
        //外观颜色

        holder.find_car_adapter_item_color_facade.setText(productList.get(position).getOutcolor() );
        //内饰颜色
        holder.find_car_adapter_item_color_trim.setText(productList.get(position).getIncolor());
        holder.find_car_adapter_item_shop_name.setText(productList.get(position).getShopName());
        //店铺星级
        holder.find_car_adapter_item_shop_ratingbar.setRating(productList.get(position).getStarLevel());
        //3色内饰
        String color11 = productList.get(position).getIncolor1();
        String color12 = productList.get(position).getIncolor2();
        String color13 = productList.get(position).getIncolor3();

        // Each of the three interior colour strings must be accepted by Color.parseColor. It
        // throws IllegalArgumentException on a format it does not know, so one bad value in the
        // data stops this row from binding.
        int color1[] = {Color.parseColor(color11), Color.parseColor(color12), Color.parseColor(color13)};
        // A new drawable is built on each bind, with the three colours spread evenly from top to
        // bottom. A radius of 50 pixels rounds the corners, which gives a pill or circle when the
        // view is at most 100 pixels across.
        GradientDrawable gradientDrawableoffHor = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, color1);
        gradientDrawableoffHor.setCornerRadius(50);
        // view10 receives the interior gradient, and view7 below receives the exterior one.
        holder.view10.setBackgroundDrawable(gradientDrawableoffHor);
        //3色外观
        String outcolor21 = productList.get(position).getOutcolor1();
        String outcolor22 = productList.get(position).getOutcolor2();
        String outcolor23 = productList.get(position).getOutcolor3();
        // The exterior colours are parsed and turned into a gradient the same way as the interior
        // ones above.
        int color2[] = {Color.parseColor(outcolor21), Color.parseColor(outcolor22), Color.parseColor(outcolor23)};
        GradientDrawable gradientDrawableon = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, color2);
        gradientDrawableon.setCornerRadius(50);
        holder.view7.setBackgroundDrawable(gradientDrawableon);

    }

    /**
     * Clears and refills the existing list object instead of replacing the reference, so any other
     * holder of that list sees the new items as well.
     */
    public void refresh(List<HomeSeekEntity.DataBean.ProductListBean> productList){
        this.productList.clear();
        this.productList.addAll(productList);
        notifyDataSetChanged();
    }

    /**
     * Adds the next page after the current items. notifyDataSetChanged rebinds every row, not only
     * the new ones.
     */
    public void loadMore(List<HomeSeekEntity.DataBean.ProductListBean> productList){
        this.productList.addAll(productList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }


    /**
     * The views are looked up once per holder and reused for every item the holder is later bound
     * to.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private  ImageView find_car_adapter_item_img;
        private  TextView find_car_adapter_item_title;
        private  TextView find_car_adapter_item_price;
        private  TextView find_car_adapter_item_msrp;
        private  TextView find_car_adapter_item_car_type;
        private  TextView find_car_adapter_item_years;
        private  TextView find_car_adapter_item_shop_type;
        private  TextView find_car_adapter_item_date;
        private  TextView find_car_adapter_item_scope;
        private  TextView find_car_adapter_item_distance;
        private  View view7;
        private  View view10;
        private  TextView find_car_adapter_item_color_facade;
        private  TextView find_car_adapter_item_color_trim;
        private  TextView find_car_adapter_item_shop_name;
        private SimpleRatingBar find_car_adapter_item_shop_ratingbar;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            find_car_adapter_item_img = (ImageView) itemView.findViewById(R.id.find_car_adapter_item_img);
            find_car_adapter_item_title =(TextView) itemView.findViewById(R.id.find_car_adapter_item_title);
            find_car_adapter_item_price =(TextView) itemView.findViewById(R.id.find_car_adapter_item_price);
            find_car_adapter_item_msrp =(TextView) itemView.findViewById(R.id.find_car_adapter_item_msrp);
            find_car_adapter_item_car_type =(TextView) itemView.findViewById(R.id.find_car_adapter_item_car_type);
            find_car_adapter_item_years =(TextView) itemView.findViewById(R.id.find_car_adapter_item_years);
            find_car_adapter_item_shop_type =(TextView) itemView.findViewById(R.id.find_car_adapter_item_shop_type);
            find_car_adapter_item_date =(TextView) itemView.findViewById(R.id.find_car_adapter_item_date);
            find_car_adapter_item_scope =(TextView) itemView.findViewById(R.id.find_car_adapter_item_scope);
            find_car_adapter_item_distance =(TextView) itemView.findViewById(R.id.find_car_adapter_item_distance);
            view7 =  itemView.findViewById(R.id.view7);
            view10 =  itemView.findViewById(R.id.view10);
            find_car_adapter_item_color_facade =(TextView) itemView.findViewById(R.id.find_car_adapter_item_color_facade);
            find_car_adapter_item_color_trim =(TextView) itemView.findViewById(R.id.find_car_adapter_item_color_trim);
            find_car_adapter_item_shop_name =(TextView) itemView.findViewById(R.id.find_car_adapter_item_shop_name);
            find_car_adapter_item_shop_ratingbar = (SimpleRatingBar) itemView.findViewById(R.id.find_car_adapter_item_shop_ratingbar);
        }
    }
}
