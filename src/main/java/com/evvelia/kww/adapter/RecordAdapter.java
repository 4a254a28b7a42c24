/*
 * Shows a list of car records as RecyclerView rows, each with title, price, year, shop data, inner
 * and outer colour swatches and sale status, and wires three click actions on each row. A click on
 * the row opens the car detail screen, the lowest-price button opens a message form for a
 * logged-in customer, and the compare button adds the car to a compare list before opening the
 * compare screen. The compare list is stored in shared preferences under "compareCarList", read
 * back with Gson, and a sticky RefreshCheckListBean is posted on EventBus after each change. All
 * three actions first reject cars whose state is not 0 and show a delisted toast. The adapter
 * holds the caller's list by reference, so refresh and loadMore change that list before redrawing.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hyphenate.easeui.widget.EaseImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.GetRecords;
import com.evvelia.kww.data.source.entity.MyProductEntity;
import com.evvelia.kww.data.source.event.RefreshCheckListBean;
import com.evvelia.kww.fragment.compare.CompareListActivity;
import com.evvelia.kww.fragment.home.compare.bean.CompareCarListBean;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.home.details.leaveword.LeaveMessageActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.DensityUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every row uses the same item layout, so the adapter has one view type and does not override
 * getItemViewType.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
    /**
     * The caller's list itself, not a copy, so refresh and loadMore also change the list the
     * caller passed in.
     */
    private List<GetRecords.DataBean.ResultBean> list;
    /**
     * Used to inflate rows, load images, read preferences and start activities, so it must be able
     * to start activities.
     */
    private Context mContext;
    /**
     * Set through setOnLongClickLisenter; its type is CollectAdapter's listener interface, not the
     * interface nested in this class.
     */
    private CollectAdapter.onLongClickLisenter onLongClickLisenter;

    public RecordAdapter(List<GetRecords.DataBean.ResultBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // lets RecyclerView attach it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_list, parent, false);
        return new RecordAdapter.ViewHolder(view);
    }

    /**
     * Binds every field of the row from the record at this position, then sets the three click
     * listeners, which capture this position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecordAdapter.ViewHolder holder, int position) {
        holder.recoed_title.setText(list.get(position).getTitle());
        holder.recoed_price.setText(list.get(position).getParameters().getPriceVo());
        // An isConfig of 0 shows both the config tag and the MSRP label; any other value hides
        // both, and GONE also frees their space.
        if(list.get(position).getIsConfig() == 0){
            holder.addConfig.setVisibility(View.VISIBLE);
            holder.recoed_msrp.setVisibility(View.VISIBLE);
        }else{
            holder.addConfig.setVisibility(View.GONE);
            holder.recoed_msrp.setVisibility(View.GONE);
        }

        holder.recoed_year.setText(list.get(position).getParameters().getYearsName());
        // The bottom view is hidden on every bind, so no row shows it.
        holder.rlBottomView.setVisibility(View.GONE);

        //比对列表中是否已经选择过该车辆
        if(MainActivity.checkIds.contains(String.valueOf(list.get(position).getId()))){
            Drawable drawable = ContextCompat.getDrawable(mContext,R.mipmap.add_success);
            // setCompoundDrawables draws a drawable at its own bounds, so they must be set first;
            // here both icons are 16dp squares with 2dp of padding before the text.
            drawable.setBounds(0, 0, DensityUtil.dp2px(mContext,16), DensityUtil.dp2px(mContext,16));
            //设置drawableLeft
            holder.btnAddCompare.setCompoundDrawables(drawable,null, null, null);
            holder.btnAddCompare.setCompoundDrawablePadding(DensityUtil.dp2px(mContext,2));
            holder.btnAddCompare.setTextColor(ContextCompat.getColor(mContext,R.color.color_c));
            holder.btnAddCompare.setText("已加入");
            // A car whose id is already in MainActivity.checkIds gets a grey, disabled "已加入"
            // (added) button, so it cannot be added twice from this row.
            holder.btnAddCompare.setEnabled(false);
        }else{
            Drawable drawable= ContextCompat.getDrawable(mContext,R.mipmap.add_icon);
            drawable.setBounds(0, 0, DensityUtil.dp2px(mContext,16), DensityUtil.dp2px(mContext,16));
            //设置drawableLeft
            holder.btnAddCompare.setCompoundDrawables(drawable,null, null, null);
            holder.btnAddCompare.setCompoundDrawablePadding(DensityUtil.dp2px(mContext,2));
            holder.btnAddCompare.setTextColor(ContextCompat.getColor(mContext,R.color.text_color));
            holder.btnAddCompare.setText("对比");
            holder.btnAddCompare.setEnabled(true);
        }

        // Shop type 0 maps to "4S店", 1 to "综合店" (general dealer), and any other value, negative
        // ones included, falls through to "平行进口店" (parallel-import dealer).
        if(list.get(position).getShopType() == 0){
            holder.recoed_shop_type.setText("4S店");
        }else if(list.get(position).getShopType() == 1){
            holder.recoed_shop_type.setText("综合店");
        }else{
            holder.recoed_shop_type.setText("平行进口店");
        }

        // Glide is given the application context, so the request follows the app's lifecycle
        // rather than the screen's; the car placeholder shows until the image loads.
        Glide.with(mContext.getApplicationContext())
                .load(CommonUtils.imgUrl2imgSuffix(list.get(position).getParameters().getMainImgName()))
                .apply(new RequestOptions().placeholder(R.mipmap.car))
                .into(holder.find_car_adapter_item_img);

        // Isremote 1, 2 and 3 narrow the sale area to several regions, the province or the city; 0
        // or any other value shows "可售全国" (sold nationwide).
        if (list.get(position).getParameters().getIsremote() == 1) {
            holder.recoed_number.setText("可售多地");
        } else if (list.get(position).getParameters().getIsremote() == 2) {
            holder.recoed_number.setText("可售本省");
        } else if (list.get(position).getParameters().getIsremote() == 3) {
            holder.recoed_number.setText("可售本市");
        } else {
            holder.recoed_number.setText("可售全国");
        }
        // State 0 means listed: the row shows "上架N天", for example "上架12天" when getDays returns 12,
        // with normal title and price colours; any other state shows "已下架" (delisted) and greys
        // both texts.
        if (list.get(position).getState() == 0) {
            holder.recoed_days.setText("上架" + list.get(position).getParameters().getDays() + "天");

            holder.recoed_title.setTextColor(ContextCompat.getColor(mContext,R.color.color_38));
            holder.recoed_price.setTextColor(ContextCompat.getColor(mContext,R.color.color_price));
        } else {
            holder.recoed_days.setText("已下架");

            holder.recoed_title.setTextColor(ContextCompat.getColor(mContext,R.color.color_c));
            holder.recoed_price.setTextColor(ContextCompat.getColor(mContext,R.color.color_c));
        }
        // The outer and inner colour names are shown after "外--" and "内--" labels, for example
        // "外--" followed by the outer colour name.
        holder.recoed_color_facade.setText("外" + "--" + list.get(position).getParameters().getOutcolorName() + "");
        holder.recoed_color_trim.setText("内" + "--" + list.get(position).getParameters().getIncolorName() + "");
        holder.recoed_shop_name.setText(list.get(position).getShop().getName());
        holder.recoed_shop_ratingbar.setRating(list.get(position).getShop().getStarLevel());

        //设置渐变色
        String incolor1 = list.get(position).getParameters().getIncolor1();
        String incolor2 = list.get(position).getParameters().getIncolor2();
        String incolor3 = list.get(position).getParameters().getIncolor3();
        // Each of the three colour strings must be text that Color.parseColor accepts, such as
        // "#RRGGBB"; otherwise it throws IllegalArgumentException and the bind fails.
        int[] colors1 = new int[]{
                Color.parseColor(incolor1),
                Color.parseColor(incolor2),
                Color.parseColor(incolor3)
        };
        // The first colour is at the top of the swatch and the third at the bottom, so the three
        // shades form a vertical band.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors1);
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        holder.viewInColor.setBackgroundDrawable(drawable);
        String outcolor1 = list.get(position).getParameters().getOutcolor1();
        String outcolor2 = list.get(position).getParameters().getOutcolor2();
        String outcolor3 = list.get(position).getParameters().getOutcolor3();
        int[] colors2 = new int[]{
                Color.parseColor(outcolor1),
                Color.parseColor(outcolor2),
                Color.parseColor(outcolor3)
        };
        // The outer swatch is built the same way from the three outer colours and set on
        // viewOutColor.
        GradientDrawable drawable1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors2);
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        holder.viewOutColor.setBackgroundDrawable(drawable1);

        // The row click opens the detail screen only when all checks pass; each failed check
        // returns early.
        holder.record_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtils.isClickable()) {
                    return;
                }
                // A listed car opens only if a "locationCity" value is stored; with none the click
                // does nothing and shows no message, while a delisted car shows a toast.
                if(list.get(position).getState() == 0){
                    if(!TextUtils.isEmpty(SharePreferenceUtils.getFromGlobaSP(mContext,"locationCity"))){

                    }else {
                        return;
                    }
                }else{
                    ToastUtils.show("该车辆已下架");
                    return;
                }
                Intent intent1 = new Intent(mContext, NewVersionCarDetailActivity.class);
                // The id is sent as a String under "carId", so the detail screen must read it as a
                // String extra.
                intent1.putExtra("carId", String.valueOf(list.get(position).getId()));
                mContext.startActivity(intent1);
            }
        });
        //询底价
        holder.btnGetMinPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtils.isClickable()) {
                    return;
                }
                // The lowest-price request is refused for any car not in state 0, before any login
                // check.
                if(list.get(position).getState() != 0){
                    ToastUtils.show("该车辆已下架");
                    return;
                }
                // A non-empty "loginToken" counts as logged in; "userStatus" then picks the role,
                // and only status 0, a customer, gets a form.
                String token = SharePreferenceUtils.getFromGlobaSP(mContext, "loginToken");
                int userstatus = PreferencesUtils.getInt(mContext, "userStatus");
                //已登录时
                if (!TextUtils.isEmpty(token)) {
                    //客户登录
                    if (userstatus == 0) {
                        // Type 2 and the product and shop ids tell LeaveMessageActivity which
                        // product the message is about.
                        Intent intent = new Intent(mContext, LeaveMessageActivity.class);
                        intent.putExtra("type",2);
                        intent.putExtra("productId",String.valueOf(list.get(position).getId()));
                        intent.putExtra("shopId",list.get(position).getShopId());
                        // The entity copies the product and shop fields shown in this row, so the
                        // form can show the car without loading it again.
                        MyProductEntity productEntity = new MyProductEntity();
                        productEntity.setProductImg(list.get(position).getParameters().getMainImgName());
                        // The product name is the title followed by the vehicle name, joined with
                        // no space between them.
                        productEntity.setProductName(list.get(position).getTitle()+list.get(position).getVehicleName());
                        productEntity.setProductOutColor(list.get(position).getParameters().getOutcolorName());
                        productEntity.setProductOutColor1(list.get(position).getParameters().getOutcolor1());
                        productEntity.setProductOutColor2(list.get(position).getParameters().getOutcolor2());
                        productEntity.setProductOutColor3(list.get(position).getParameters().getOutcolor3());
                        productEntity.setProductInColor(list.get(position).getParameters().getIncolorName());
                        productEntity.setProductInColor1(list.get(position).getParameters().getIncolor1());
                        productEntity.setProductInColor2(list.get(position).getParameters().getIncolor2());
                        productEntity.setProductInColor3(list.get(position).getParameters().getIncolor3());
                        productEntity.setProductPrice(list.get(position).getParameters().getPriceVo());
                        productEntity.setShopImg(list.get(position).getShop().getDetailsImg());
                        productEntity.setShopName(list.get(position).getShop().getName());
                        productEntity.setShopAddress(list.get(position).getShop().getAddress());
                        productEntity.setIsConfig(list.get(position).getIsConfig());
                        productEntity.setSpreadPrice(list.get(position).getSpreadPrice());
                        intent.putExtra("productBean",productEntity);
                        // A logged-in user whose status is not 0 gets no response from this
                        // button.
                        mContext.startActivity(intent);
                    }

                } else {
                    // With no token the one-key login flow starts, and the form is not opened
                    // after it.
                    OneKeyLoginUtils.oneKeyLogin(mContext, false, 0);
                }
            }
        });
        //添加到比对列表
        holder.btnAddCompare.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {

                if (!CommonUtils.isClickable()) {
                    return;
                }
                // As for the other buttons, a delisted car shows a toast and is not added to the
                // compare list.
                if(list.get(position).getState() != 0){
                    ToastUtils.show("该车辆已下架");
                    return;
                }
                String id = String.valueOf(list.get(position).getId());
                // addCompare may refuse the car, for example as a duplicate or because the list is
                // full, but the compare screen below still opens either way.
                addCompare(position,id);

                Intent intent = new Intent(mContext, CompareListActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    //加入对比列表
    private void addCompare(int position,String id){
        // Adds the record at position to the stored compare list unless its id is already there or
        // the list holds six cars, then saves it, posts the event and redraws.
        List<String> ids = new ArrayList<>();
        // An empty default sends a first use down the else branch, which starts a new list.
        String cars = SharePreferenceUtils.getFromGlobalSp(mContext, "compareCarList", "");
        if (!TextUtils.isEmpty(cars)) {
            CompareCarListBean compareCarListBean = new Gson().fromJson(cars, CompareCarListBean.class);
            // Stored JSON whose data is null is treated as an empty list, so the loop and the add
            // below always have a list to work with.
            List<CompareCarListBean.DataBean> str = compareCarListBean.getData() == null ? new ArrayList<CompareCarListBean.DataBean>() : compareCarListBean.getData();
            // The stored ids are gathered into a list so the new id can be checked with contains.
            for (int i = 0; i < str.size(); i++) {
                ids.add(str.get(i).getId());
            }
            if (ids.contains(id)) {
                ToastUtils.show("该车已在比对列表");
            } else {
                // The cap is six cars: with six stored entries the toast shows and nothing
                // changes, while with five the car is added as the sixth.
                if (str.size() >= 6) {
                    ToastUtils.show("最多添加6辆车");
                } else {
                    CompareCarListBean.DataBean dataBean = new CompareCarListBean.DataBean();
                    dataBean.setId(id);
                    dataBean.setName(list.get(position).getTitle() + list.get(position).getVehicleName());
                    dataBean.setPrice(String.valueOf(list.get(position).getParameters().getPriceVo()));
                    dataBean.setUrl(list.get(position).getParameters().getMainImgName());
                    dataBean.setIncolor(list.get(position).getParameters().getIncolorName());
                    dataBean.setIncolor1(list.get(position).getParameters().getIncolor1());
                    dataBean.setIncolor2(list.get(position).getParameters().getIncolor2());
                    dataBean.setIncolor3(list.get(position).getParameters().getIncolor3());
                    dataBean.setOutcolor(list.get(position).getParameters().getOutcolorName());
                    dataBean.setOutcolor1(list.get(position).getParameters().getOutcolor1());
                    dataBean.setOutcolor2(list.get(position).getParameters().getOutcolor2());
                    dataBean.setOutcolor3(list.get(position).getParameters().getOutcolor3());
                    dataBean.setIsConfig(list.get(position).getIsConfig());
                    // Each new entry is stored as checked.
                    dataBean.setChecked(true);
                    str.add(dataBean);
                    compareCarListBean.setData(str);
                    // The bean's toString() text is saved under the same key that is read at the
                    // top of this method.
                    SharePreferenceUtils.saveToGlobalSp(mContext, "compareCarList", compareCarListBean.toString());
                    // The event is posted as sticky, so a subscriber that registers after this
                    // post still receives it.
                    EventBus.getDefault().postSticky(new RefreshCheckListBean());
                    // Redraws every row so the compare buttons are bound again.
                    notifyDataSetChanged();
                }
            }
        } else {
            // With nothing stored yet, a list holding only this car is built and saved the same
            // way as in the branch above.
            CompareCarListBean compareCarListBean = new CompareCarListBean();
            List<CompareCarListBean.DataBean> str = new ArrayList<>();
            CompareCarListBean.DataBean dataBean = new CompareCarListBean.DataBean();
            dataBean.setId(id);
            dataBean.setName(list.get(position).getTitle() + list.get(position).getVehicleName());
            dataBean.setPrice(String.valueOf(list.get(position).getParameters().getPriceVo()));
            dataBean.setUrl(list.get(position).getParameters().getMainImgName());
            dataBean.setIncolor(list.get(position).getParameters().getIncolorName());
            dataBean.setIncolor1(list.get(position).getParameters().getIncolor1());
            dataBean.setIncolor2(list.get(position).getParameters().getIncolor2());
            dataBean.setIncolor3(list.get(position).getParameters().getIncolor3());
            dataBean.setOutcolor(list.get(position).getParameters().getOutcolorName());
            dataBean.setOutcolor1(list.get(position).getParameters().getOutcolor1());
            dataBean.setOutcolor2(list.get(position).getParameters().getOutcolor2());
            dataBean.setOutcolor3(list.get(position).getParameters().getOutcolor3());
            dataBean.setIsConfig(list.get(position).getIsConfig());
            dataBean.setChecked(true);
            str.add(dataBean);
            compareCarListBean.setData(str);
            SharePreferenceUtils.saveToGlobalSp(mContext, "compareCarList", compareCarListBean.toString());
            EventBus.getDefault().postSticky(new RefreshCheckListBean());
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        // The row count is the size of the shared list, so outside changes to it must be followed
        // by a notify call.
        return list.size();
    }

    /**
     * Replaces the contents of the held list with the new items; the argument must be a different
     * list, because the held one is cleared before the copy.
     */
    public void refresh(List<GetRecords.DataBean.ResultBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends the next page to the end of the held list, then redraws all rows rather than only
     * the new range.
     */
    public void loadMore(List<GetRecords.DataBean.ResultBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Stores the listener in the field; nothing in this class calls it.
     */
    public void setOnLongClickLisenter(CollectAdapter.onLongClickLisenter onLongClickLisenter) {
        this.onLongClickLisenter = onLongClickLisenter;
    }

    /**
     * Formats a time in milliseconds since the epoch with the given SimpleDateFormat pattern in
     * the default locale and time zone, for example "yyyy-MM-dd" turns zero into "1970-01-01" in
     * UTC.
     */
    public String transferLongToDate(String dateFormat, Long millSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }

    /**
     * A callback with the position of a long-pressed row.
     */
    public interface onLongClickLisenter {
        void onLongClickLisenter(int position);
    }

    /**
     * Looks up every view of a row once, when the row is created, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout record_item;
        private EaseImageView find_car_adapter_item_img;
        private TextView recoed_title;
        private TextView recoed_price;
        private TextView recoed_msrp;
        private TextView addConfig;
        private TextView recoed_year;
        private TextView recoed_shop_type;
        private TextView recoed_days;
        private TextView recoed_number;
        private TextView recoed_distance;
        private View viewOutColor;
        private View viewInColor;
        private TextView recoed_color_facade;
        private TextView recoed_color_trim;
        private TextView recoed_shop_name;
        private SimpleRatingBar recoed_shop_ratingbar;
        private TextView btnGetMinPrice;
        private RelativeLayout rlBottomView;
        private TextView btnAddCompare;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row container is found by the colletc_item id and is the view that gets the
            // detail click.
            record_item = (RelativeLayout) itemView.findViewById(R.id.colletc_item);
            find_car_adapter_item_img = (EaseImageView) itemView.findViewById(R.id.find_car_adapter_item_img);
            recoed_title = (TextView) itemView.findViewById(R.id.find_car_adapter_item_title);
            recoed_price = (TextView) itemView.findViewById(R.id.find_car_adapter_item_price);
            recoed_msrp = (TextView) itemView.findViewById(R.id.find_car_adapter_item_msrp);
            addConfig = (TextView) itemView.findViewById(R.id.add_config);
            recoed_year = (TextView) itemView.findViewById(R.id.find_car_adapter_item_years);
            recoed_shop_type = (TextView) itemView.findViewById(R.id.find_car_adapter_item_shop_type);
            recoed_days = (TextView) itemView.findViewById(R.id.find_car_adapter_item_date);
            recoed_number = (TextView) itemView.findViewById(R.id.find_car_adapter_item_scope);
            recoed_distance = (TextView) itemView.findViewById(R.id.find_car_adapter_item_distance);
            viewOutColor =itemView.findViewById(R.id.view_out_color);

            viewInColor =itemView.findViewById(R.id.view_in_color);
            recoed_color_facade = (TextView) itemView.findViewById(R.id.find_car_adapter_item_color_facade);
            recoed_color_trim = (TextView) itemView.findViewById(R.id.find_car_adapter_item_color_trim);
            recoed_shop_name = (TextView) itemView.findViewById(R.id.find_car_adapter_item_shop_name);
            recoed_shop_ratingbar = (SimpleRatingBar) itemView.findViewById(R.id.find_car_adapter_item_shop_ratingbar);
            // The last three lookups rely on the generic findViewById, which needs no cast.
            btnGetMinPrice = itemView.findViewById(R.id.btn_get_min_price);
            rlBottomView = itemView.findViewById(R.id.rl_bottom_view);
            btnAddCompare = itemView.findViewById(R.id.btn_add_compare);
        }
    }
}
