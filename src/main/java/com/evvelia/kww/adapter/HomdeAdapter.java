/*
 * Shows the home feed in a RecyclerView as three fixed header rows at positions 0 to 2, followed
 * by one car listing row for each entry in productList. getItemViewType maps each position to a
 * type, and onCreateViewHolder wraps the header views supplied through the setters or inflates
 * item_car_list for listings. onBindViewHolder fills only listing rows, reading each one at
 * productList index position minus 3. Login state, city and user status are read from shared
 * preferences, both at bind time and again when a listing or its price button is tapped.
 * setProductList appends later pages to the list it first adopted.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.EaseImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.HomeEntity;
import com.evvelia.kww.data.source.entity.Recommend;
import com.evvelia.kww.data.source.entity.StrictEntity;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.order.inputinfo.NewInputSelfInfoActivity;
import com.evvelia.kww.utils.AppUtils;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class HomdeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * getItemViewType assigns these types by position: 0 gets TYPE_0, 1 gets TYPE_3, 2 gets TYPE_4
     * and every later position gets TYPE_6.
     */
    public final int TYPE_0 = 0;
    public final int TYPE_3 = 3;
    public final int TYPE_4 = 4;
    public final int TYPE_6 = 6;
    private Context context;
    private HomeEntity.DataBean dataBean;
    private HomeRecommendAdapter recommendAdapter;
    private CrazeItemAdapter crazeItemAdapter;
    /**
     * Listing data behind rows 3 and up. Row position p shows element p - 3.
     */
    private List<Recommend.DataBean.ProductListBean> productList;

    private List<StrictEntity.DataBean.ProductListBean> strictList;
    private MyViewPagerAdapter mAdapter;
    private ArrayList<String> title;
    private TabLayout.Tab tabAt;
    private int tabPosition;
    /**
     * Header row views built outside this adapter. onCreateViewHolder wraps mBannerView,
     * mStrictCar and mHotView directly as row views instead of inflating a layout.
     */
    private View mProductTrendsView,mBrandView, mConditionView, mBannerView, mHotView, mStrictCar;
    /**
     * Both values are overwritten on every bind from shared preferences. The click handlers read
     * their own fresh copies instead.
     */
    private String userid;
    private String loginToken;

    /**
     * strictList stays null with this constructor until setStrictList is called.
     */
    public HomdeAdapter(Context context, HomeEntity.DataBean dataBean, List<Recommend.DataBean.ProductListBean> productList) {
        this.context = context;
        this.dataBean = dataBean;
        this.productList = productList;
    }

    public HomdeAdapter(Context context, HomeEntity.DataBean dataBean, List<Recommend.DataBean.ProductListBean> productList, List<StrictEntity.DataBean.ProductListBean> strictList) {
        this.context = context;
        this.dataBean = dataBean;
        this.productList = productList;
        this.strictList = strictList;
    }

    public void setDataBean(HomeEntity.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    /**
     * The first call adopts the given list object itself, and every later call appends into that
     * same object. This lets paged results grow one feed: after 10 items plus a page of 10 there
     * are 20 listings and getItemCount returns 23. The caller still has to notify the adapter of
     * the change.
     */
    public void setProductList(List<Recommend.DataBean.ProductListBean> productList) {

        if (this.productList == null) {
            this.productList = productList;
        } else {
            this.productList.addAll(productList);
        }

    }

    public void setStrictList(List<StrictEntity.DataBean.ProductListBean> strictList) {
        this.strictList = strictList;
    }


    @Override
    public int getItemCount() {
        // The three header rows plus one row per listing, so 5 listings give 8 rows at positions 0
        // to 7. productList must be set before the RecyclerView asks for a count.
        return 3 + productList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;
        // A header type is served from its supplied view only once that view has been set. Before
        // that, the header position falls through to an inflated listing layout, which
        // onBindViewHolder leaves unbound because the position's type is not TYPE_6.
        if (mBannerView != null && viewType == TYPE_0) {
            holder = new ZeoViewHolder(mBannerView);
        } else if (mStrictCar != null && viewType == TYPE_3) {
            holder = new ThreeViewHolder(mStrictCar);
        } else if (mHotView != null && viewType == TYPE_4) {
            holder = new FourViewHolder(mHotView);
        } else {
            // attachToRoot is false so that RecyclerView itself adds the row to the parent, while
            // the parent's layout params still apply.
            View view = LayoutInflater.from(context).inflate(R.layout.item_car_list, parent, false);

            holder = new SixViewHolder(view);
        }

        return holder;


    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        loginToken = SharePreferenceUtils.getFromGlobaSP(context, "loginToken");
        userid = SharePreferenceUtils.getFromGlobaSP(context, "userid");

        // Header rows get no binding here. Their content belongs to whoever built the header
        // views.
        if (getItemViewType(position) == TYPE_6) {

            // Position 3 maps to index 0, since the first three positions are headers.
            final Recommend.DataBean.ProductListBean productListBean = productList.get(position - 3);

            SixViewHolder holder1 = (SixViewHolder) holder;

            // Loads through the application context, so the request is not tied to an Activity
            // lifecycle. The image URL is first passed through CommonUtils.imgUrl2imgSuffix, and
            // the car mipmap shows until the load completes.
            Glide.with(context.getApplicationContext()).load(CommonUtils.imgUrl2imgSuffix(productListBean.getMianImg())).apply(new RequestOptions().placeholder(R.mipmap.car)).into(holder1.recommendImage);
            holder1.recommendTitle.setText(productListBean.getTitle() + " " + productListBean.getVehicleName());
            holder1.recomMoney.setText(productListBean.getPriceVo());
            holder1.recomNew.setText("新车");
            // shopType 0 and 1 have their own labels. Any other value, unexpected ones included,
            // gets the third label.
            if (productListBean.getShopType() == 0) {
                holder1.recomShop.setText("4S店");
            } else if (productListBean.getShopType() == 1) {
                holder1.recomShop.setText("综合店");
            } else {
                holder1.recomShop.setText("平行进口店");
            }
            // Concatenation turns the year into text before it reaches setText.
            holder1.recomYear.setText(productListBean.getYear() + "");
            String currentCity = SharePreferenceUtils.getFromGlobaSP(context, "currentCity");
            String locationCity = SharePreferenceUtils.getFromGlobaSP(context, "locationCity");
            // When the chosen city equals the located city, only the distance is shown, for
            // example "12" fills the single slot. Otherwise the second format names the located
            // city and then the distance.
            if (currentCity.equals(locationCity)){
                holder1.recomDistance.setText(String.format("距您%1$s公里",productListBean.getDistance()));
            }else {
                holder1.recomDistance.setText(String.format("距%1$s中心%2$s公里",locationCity,productListBean.getDistance()));
            }

            holder1.recomAvailableDays.setText("上架" + productListBean.getDays() + "天");


            // isConfig 0 shows both the MSRP and config labels, and any other value hides both.
            // Setting visibility in both branches resets recycled rows.
            if (productListBean.getIsConfig() == 0) {
                holder1.recomMsrp.setVisibility(View.VISIBLE);
                holder1.addConfig.setVisibility(View.VISIBLE);
            } else {
                holder1.addConfig.setVisibility(View.GONE);
                holder1.recomMsrp.setVisibility(View.GONE);
            }

            // isremote 1, 2 and 3 each map to a sales-scope label. 0 or any other value falls to
            // the last label.
            if (productListBean.getIsremote() == 1) {
                holder1.recomNumberDays.setText("可售多地");
            } else if (productListBean.getIsremote() == 2) {
                holder1.recomNumberDays.setText("可售本省");
            } else if (productListBean.getIsremote() == 3) {
                holder1.recomNumberDays.setText("可售本市");
            } else {
                holder1.recomNumberDays.setText("可售全国");
            }

            holder1.recommend_color_facade.setText("外-" + productListBean.getOutcolor());
            holder1.recommend_color_trim.setText("内-" + productListBean.getIncolor());

            holder1.recommend_shop_name.setText(productListBean.getShopName());
            // The arrow prefix is added only when a spread price exists. Otherwise the text is
            // cleared explicitly so a recycled row drops the previous item's value.
            if (!TextUtils.isEmpty(productListBean.getSpreadPrice())) {
                holder1.spreadPrice.setText("↓ " + productListBean.getSpreadPrice());
            } else {
                holder1.spreadPrice.setText("");
            }
            // The shop's star level drives the rating bar directly.
            holder1.recommend_shop_ratingbar.setRating(productListBean.getStarLevel());

            // Each swatch needs three colour strings that Color.parseColor accepts, and it throws
            // on a malformed one. The catch then skips every remaining step, so a bad interior
            // colour also leaves the exterior swatch unset. Both swatches are cleared first so a
            // recycled row does not keep the previous item's colours.
            holder1.viewInColor.setBackgroundDrawable(null);
            holder1.viewOutColor.setBackgroundDrawable(null);
            try {
                String incolor1 = productListBean.getIncolor1();
                String incolor2 = productListBean.getIncolor2();
                String incolor3 = productListBean.getIncolor3();

                int[] colors = {Color.parseColor(incolor1), Color.parseColor(incolor2), Color.parseColor(incolor3)};

                GradientDrawable gradientDrawable =
                        new GradientDrawable(
                                GradientDrawable.Orientation.TOP_BOTTOM,
                                colors);
                gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);

                holder1.viewInColor.setBackgroundDrawable(gradientDrawable);

                String outcolor1 = productListBean.getOutcolor1();
                String outcolor2 = productListBean.getOutcolor2();
                String outcolor3 = productListBean.getOutcolor3();

                int[] outcolor = {Color.parseColor(outcolor1), Color.parseColor(outcolor2), Color.parseColor(outcolor3)};

                GradientDrawable gradientDrawable2 =
                        new GradientDrawable(
                                GradientDrawable.Orientation.TOP_BOTTOM,
                                outcolor);
                gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                holder1.viewOutColor.setBackgroundDrawable(gradientDrawable2);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Credentials are read at tap time, not from the bind-time fields. A view record is
            // saved through AppUtils only when both the token and the user id are non-empty, and
            // the detail screen opens with carId either way.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                                String id = productListBean.getId();
                            String login = SharePreferenceUtils.getFromGlobaSP(context, "loginToken");
                            String userid = SharePreferenceUtils.getFromGlobaSP(context, "userid");
                            if (!login.isEmpty() && !userid.isEmpty()) {
                                AppUtils.getSaveRecords(userid, productListBean.getId(), login);
                            }
                            Intent intent = new Intent(context, NewVersionCarDetailActivity.class);
                            intent.putExtra("carId", id);
                            context.startActivity(intent);

                }
            });
            // The input form opens, with type 2 and this product's id, only for a non-empty login
            // token and userStatus 0. Any other state starts the one-key login flow instead.
            holder1.btnGetMinPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String loginToken = SharePreferenceUtils.getFromGlobaSP(context, "loginToken");
                    int userStatus = PreferencesUtils.getInt(context, "userStatus");
                    if (!TextUtils.isEmpty(loginToken) && userStatus == 0) {
                        Intent intent1 = new Intent(context, NewInputSelfInfoActivity.class);
                        intent1.putExtra("type", 2);
                        intent1.putExtra("productId", productListBean.getId());
                        context.startActivity(intent1);
                    } else {
                        OneKeyLoginUtils.oneKeyLogin(context, false, 0);
                    }
                }
            });


        }

    }


    /**
     * These setters only store the header views. The banner, strict-car and hot views must be set
     * before the RecyclerView first creates holders for positions 0 to 2.
     */
    public void setTrendsView(View mProductTrendsView) {
        this.mProductTrendsView = mProductTrendsView;
    }
    public void setBrandView(View mBrandView) {
        this.mBrandView = mBrandView;
    }

    public void setConditionView(View mConditionView) {
        this.mConditionView = mConditionView;
    }

    public void setBannerView(View mBannerView) {
        this.mBannerView = mBannerView;
    }

    public void setHotView(View mHotView) {
        this.mHotView = mHotView;
    }

    public void setStrictCar(View mStrictCar) {
        this.mStrictCar = mStrictCar;
    }

    /**
     * The mapping is fixed by position and does not depend on the data, so headers occupy
     * positions 0 to 2 even when productList is empty.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_0;  // banner
        } else if (position == 1) {
            return TYPE_3;
        } else if (position == 2) {
            return TYPE_4;  // 热门车
        } else {
            return TYPE_6;  // 车源列表
        }

    }


    /**
     * Header holders hold no fields, because their row view comes fully built from outside.
     */
    private class ZeoViewHolder extends RecyclerView.ViewHolder {

        public ZeoViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class OneViewHolder extends RecyclerView.ViewHolder {

        public OneViewHolder(View itemView) {
            super(itemView);

        }
    }

    private class TwoViewHolder extends RecyclerView.ViewHolder {
        public TwoViewHolder(View itemView) {
            super(itemView);

        }
    }

    private class ThreeViewHolder extends RecyclerView.ViewHolder {
        public ThreeViewHolder(View itemView) {
            super(itemView);

        }
    }

    private class FourViewHolder extends RecyclerView.ViewHolder {
        public FourViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class FiveViewHolder extends RecyclerView.ViewHolder {
        public FiveViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Looks up every listing sub-view once per inflated row, so that each re-bind of a recycled
     * row only sets values and skips the findViewById calls.
     */
    private class SixViewHolder extends RecyclerView.ViewHolder {

        private EaseImageView recommendImage;
        private TextView recommendTitle;
        private TextView recomMoney;
        private TextView recomMsrp;
        private TextView recomNew;
        private TextView recomShop;
        private TextView recomYear;
        private TextView recomDistance;
        private TextView recomAvailableDays;
        private TextView recomNumberDays;
        private TextView addConfig;
        private TextView recommend_color_facade;
        private TextView recommend_color_trim;
        private TextView recommend_shop_name;
        private SimpleRatingBar recommend_shop_ratingbar;
        private View viewOutColor;
        private View viewInColor;
        private TextView btnGetMinPrice;
        private TextView spreadPrice; // 降价额度
        public SixViewHolder(@NonNull View itemView) {
            super(itemView);
            recommendImage = (EaseImageView) itemView.findViewById(R.id.find_car_adapter_item_img);
            recommendTitle = (TextView) itemView.findViewById(R.id.find_car_adapter_item_title);
            recomMoney = (TextView) itemView.findViewById(R.id.find_car_adapter_item_price);

            recomMsrp = (TextView) itemView.findViewById(R.id.find_car_adapter_item_msrp);
            addConfig = (TextView) itemView.findViewById(R.id.add_config);
            recomNew = (TextView) itemView.findViewById(R.id.find_car_adapter_item_car_type);
            recomYear = (TextView) itemView.findViewById(R.id.find_car_adapter_item_years);
            recomShop = (TextView) itemView.findViewById(R.id.find_car_adapter_item_shop_type);
            recomAvailableDays = (TextView) itemView.findViewById(R.id.find_car_adapter_item_date);
            recomNumberDays = (TextView) itemView.findViewById(R.id.find_car_adapter_item_scope);

            recomDistance = (TextView) itemView.findViewById(R.id.find_car_adapter_item_distance);

            viewOutColor = itemView.findViewById(R.id.view_out_color);
            viewInColor = itemView.findViewById(R.id.view_in_color);

            recommend_color_facade = (TextView) itemView.findViewById(R.id.find_car_adapter_item_color_facade);
            recommend_color_trim = (TextView) itemView.findViewById(R.id.find_car_adapter_item_color_trim);

            recommend_shop_name = (TextView) itemView.findViewById(R.id.find_car_adapter_item_shop_name);

            recommend_shop_ratingbar = (SimpleRatingBar) itemView.findViewById(R.id.find_car_adapter_item_shop_ratingbar);
            btnGetMinPrice = (TextView) itemView.findViewById(R.id.btn_get_min_price);
            spreadPrice = (TextView) itemView.findViewById(R.id.spread_price);


        }
    }
}
