/*
 * Fills a RecyclerView of new-car cards from a list of product beans, one inflated row per
 * product. The list passed in is kept and changed in place by refresh and loadMore, and each
 * change redraws every row. On each bind, flags on the bean choose which badges and overlays show,
 * and the saved login token decides the collect icon and the shop-name text. Taps are passed to
 * the registered listener, which must be set before any tap. The collect tap first checks the
 * token and starts a login if there is none. The private updateLike and updateFavoriteCars methods
 * call the remote service, flip the bean's collected flag, cache the returned favourite ids and
 * post a refresh event.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.evvelia.kww.R;
import com.evvelia.kww.bpart.bean.FavoriteCarListBean;
import com.evvelia.kww.bpart.bean.RefreshUiEntity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.DensityUtil;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewFindCarAdapter extends RecyclerView.Adapter<NewFindCarAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's own list object, not a copy, so the caller sees every clear and append made
     * here.
     */
    private List<FindCarEntity.DataBean.ProductListBean> productList;
    private onItemClickListener onItemClickListener;
    /**
     * Written by the collect-button handler at tap time and read later by updateLike and
     * updateFavoriteCars.
     */
    private String loginToken;

    public NewFindCarAdapter(Context mContext, List<FindCarEntity.DataBean.ProductListBean> productList) {
        this.mContext = mContext;
        this.productList = productList;
    }

    /**
     * Replaces all content. Because clear runs first, the argument must be a different list object
     * from the one held here, or nothing is left to add.
     */
    public void refresh(List<FindCarEntity.DataBean.ProductListBean> productListBeans) {
        productList.clear();
        productList.addAll(productListBeans);
        notifyDataSetChanged();
    }

    /**
     * Appends the next page, then redraws every row instead of only the new range.
     */
    public void loadMore(List<FindCarEntity.DataBean.ProductListBean> productListBeans) {
        productList.addAll(productListBeans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_new_find_car_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // A flag of 1 hides the video icon and any other value shows it. Both branches set
        // visibility, so a recycled holder never keeps the previous row's state.
        if (productList.get(position).getIsHaveVideo() == 1) {//是否有视频
            holder.ivHasVideo.setVisibility(View.GONE);
        } else {
            holder.ivHasVideo.setVisibility(View.VISIBLE);
        }
        // A flag of 1 hides the special-car tag; any other value shows it.
        if (productList.get(position).getIsSpecial() == 1) {//车辆特殊标识
            holder.isSpecialCar.setVisibility(View.GONE);
        } else {
            holder.isSpecialCar.setVisibility(View.VISIBLE);
        }
        if (productList.get(position).getIsHaveCoupon() == 1) {//是否有优惠券
            holder.tvCoupon.setVisibility(View.VISIBLE);
        } else {
            holder.tvCoupon.setVisibility(View.GONE);
        }
        // Only shop type 2 shows the shop-type tag.
        if (productList.get(position).getShopType() == 2) {
            holder.tvShopType.setVisibility(View.VISIBLE);
        } else {
            holder.tvShopType.setVisibility(View.GONE);
        }
        // The token is read from shared preferences on every bind, so logging in or out shows up
        // the next time rows are redrawn.
        if (!TextUtils.isEmpty(SharePreferenceUtils.getFromGlobaSP(mContext, "loginToken"))) {//已登录
            if (productList.get(position).getIsHaveCollection() == 1) {//是否收藏
                holder.ivCollectCar.setImageResource(R.mipmap.new_car_fragment_collection_selected_icon);
            } else {
                holder.ivCollectCar.setImageResource(R.mipmap.new_car_fragment_collection_normal_icon);
            }
            holder.tvShopName.setText(productList.get(position).getShopName());
            holder.tvShopName.setTextColor(mContext.getResources().getColor(R.color.color_717788));
        } else {//未登录
            holder.ivCollectCar.setImageResource(R.mipmap.new_car_fragment_collection_normal_icon);
            holder.tvShopName.setText("查看所在经销商？立即登录>");
            holder.tvShopName.setTextColor(mContext.getResources().getColor(R.color.color_car_feedback));
        }

        // Loads a thumbnail by adding a style suffix to the main image URL. The same car drawable
        // appears while it loads and if the load fails.
        Glide.with(mContext).load(CommonUtils.imgUrlAddSuffix(productList.get(position).getMianImg(), "?x-oss-process=style/yaoyao_thumb"))
                .apply(new RequestOptions().placeholder(R.mipmap.car).error(R.mipmap.car))
                .into(holder.ivCar);
//特殊车辆，下架后，遮罩
        if (productList.get(position).getSpecialState() == 0) {
            // A special state of 0 hides both sold-out layers; any other value shows them over the
            // picture.
            holder.ivCarSaleOut.setVisibility(View.GONE);
            holder.ivCarSaleOutBg.setVisibility(View.GONE);
        } else {
            // The height is 3/4 of the screen width less 16dp, using integer
            // division. For example, width 1080 px at density 3 gives (1080 - 48) * 3 / 4 = 774
            // px.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ((DensityUtil.getWidth(mContext) - CommonUtil.dip2px(mContext, 16f)) * 3) / 4);
            // A new LayoutParams is made on each bind, so the backdrop's height always matches the
            // current screen width.
            holder.ivCarSaleOutBg.setLayoutParams(layoutParams);
            holder.ivCarSaleOut.setVisibility(View.VISIBLE);
            holder.ivCarSaleOutBg.setVisibility(View.VISIBLE);
        }
        // The price and spread strings are shown exactly as the server sends them.
        holder.tvCarPrice.setText(productList.get(position).getPriceVo());
        if (!TextUtils.isEmpty(productList.get(position).getSpreadPrice())) {
            holder.tvReducePrice.setVisibility(View.VISIBLE);
            holder.tvReducePrice.setText(productList.get(position).getSpreadPrice());
        } else {
            holder.tvReducePrice.setVisibility(View.GONE);
            // Clearing the text as well as hiding the view keeps an old spread value out of a
            // recycled row.
            holder.tvReducePrice.setText("");
        }
        // Title and vehicle name joined by one space; a null part shows up as the text null.
        holder.tvBrandModelVehicle.setText(productList.get(position).getTitle() + " " + productList.get(position).getVehicleName());
        if (productList.get(position).getIsConfig() == 0) {//是否高配版,0表示是高配版，其它非高配
            holder.tvGaopei.setText("高配版");
            holder.tvGaopei.setVisibility(View.VISIBLE);
        } else {
            holder.tvGaopei.setVisibility(View.GONE);
        }
        // Every row gets the same fixed new-car label.
        holder.tvCarType.setText("新车");
        // Empty or null configuration shows a fallback text saying the car has no extra options.
        if (!TextUtils.isEmpty(productList.get(position).getConfiguration())) {
            holder.tvCarConfig.setText("加配情况：" + productList.get(position).getConfiguration());
        } else {
            holder.tvCarConfig.setText("加配情况：此车无额外配置");
        }
        String incolor1 = productList.get(position).getIncolor1();
        String incolor2 = productList.get(position).getIncolor2();
        String incolor3 = productList.get(position).getIncolor3();
        // Color.parseColor throws IllegalArgumentException on a null or badly formed string, so
        // each of the three interior values must be a color such as #RRGGBB.
        int[] colors = {
                Color.parseColor(incolor1),
                Color.parseColor(incolor2),
                Color.parseColor(incolor3)
        };
        // The three colors run from top to bottom in order 1, 2, 3, making a striped swatch.
        GradientDrawable innerGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        innerGradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        holder.viewInnerColor.setBackgroundDrawable(innerGradientDrawable);
        holder.tvCarInnerColor.setText("内-" + productList.get(position).getIncolor());

        String outcolor1 = productList.get(position).getOutcolor1();
        String outcolor2 = productList.get(position).getOutcolor2();
        String outcolor3 = productList.get(position).getOutcolor3();
        // The same parsing rule applies to the three exterior color strings.
        int[] colors2 = {
                Color.parseColor(outcolor1),
                Color.parseColor(outcolor2),
                Color.parseColor(outcolor3)
        };
        GradientDrawable outGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors2);
        innerGradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        holder.tvCarOutColor.setText("外-" + productList.get(position).getOutcolor());
        holder.viewOutColor.setBackgroundDrawable(outGradientDrawable);
        //item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position and list entry are captured at bind time. The onItemClickListener
                // field has no null check, so a tap before setOnItemClickListener throws
                // NullPointerException.
                onItemClickListener.onItemClick(position, productList.get(position).getId(), 1, view);
            }
        });
        //联系客服
        holder.contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the product id in the shopId argument.
                onItemClickListener.onContactServiceClick(position, productList.get(position).getId());
            }
        });
        holder.tvShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the shop name sends only the product id.
                onItemClickListener.onItemValueText(productList.get(position).getId());
            }
        });
        holder.ivCollectCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is re-read when the user taps rather than at bind time, and it is kept
                // in the field for the favourite calls.
                loginToken = SharePreferenceUtils.getFromGlobaSP(mContext, "loginToken");
                if (TextUtils.isEmpty(loginToken)) {
                    // With no token the user is sent to one-key login and the listener is not told
                    // about the tap.
                    OneKeyLoginUtils.oneKeyLogin(mContext, false,0);
                } else {
                    // Type 2 tells the listener that the collect button was tapped.
                    onItemClickListener.onItemClick(position, productList.get(position).getId(), 2, v);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Must be called before rows can be tapped, since every handler calls the listener directly.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * The type argument of onItemClick is 1 for a tap on the whole row and 2 for the collect
     * button.
     */
    public interface onItemClickListener {
        void onContactShoppingClick(String phone, String shopId);

        void onContactServiceClick(int position, String shopId);

        void onItemClick(int position, String id, int type, View v);//1 item点击事件，2 收藏按钮点击

        void addCompareClick(int position, String id, View v);

        void onItemValueText(String shopId);

    }

    /**
     * Fields are package-visible so the binding class can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car)
        ImageView ivCar;//车

        @BindView(R.id.iv_car_sale_out)
        ImageView ivCarSaleOut;//已下架
        @BindView(R.id.iv_car_sale_out_bg)
        ImageView ivCarSaleOutBg;//已下架背景
        @BindView(R.id.iv_has_video)
        ImageView ivHasVideo;//车视频
        @BindView(R.id.tv_car_price)
        TextView tvCarPrice;//车价格
        @BindView(R.id.tv_reduce_price)
        TextView tvReducePrice;//降价
        @BindView(R.id.tv_brand_model_vehicle)
        TextView tvBrandModelVehicle;//品牌型号
        @BindView(R.id.tv_gaopei)
        TextView tvGaopei;//高配
        @BindView(R.id.tv_car_type)
        TextView tvCarType;//车型标签
        @BindView(R.id.view_out_color)
        View viewOutColor;//外颜色view
        @BindView(R.id.tv_car_out_color)
        TextView tvCarOutColor;//外颜色
        @BindView(R.id.view_inner_color)
        View viewInnerColor;//内颜色
        @BindView(R.id.tv_car_inner_color)
        TextView tvCarInnerColor;//内颜色
        @BindView(R.id.flag)
        TextView tvCarConfig;//加配标签
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;//经销商名称
        @BindView(R.id.tv_shop_type)
        TextView tvShopType;//经销商类型
        @BindView(R.id.iv_isspecial_car)
        TextView isSpecialCar;//特殊车标签
        @BindView(R.id.tv_car_coupon)
        TextView tvCoupon;//优惠券
        @BindView(R.id.iv_car_collect)
        ImageView ivCollectCar;//是否收藏
        @BindView(R.id.layout_contact_customer)
        RelativeLayout contactLayout;//联系客服


        ViewHolder(View view) {
            super(view);
            // Fails at once if the row layout lacks any bound id or has one of the wrong view
            // type.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sends a favourite update for carId using the stored authToken, cid and userid, the device
     * IMEI and the loginToken field. Until the collect handler has stored a token, that field is
     * null. A new Retrofit client is built on each call; the request runs on the io scheduler and
     * results come back on the main thread.
     */
    private void updateLike(final int position, String carId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://car.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(WARetrofitService.class)
                .updateFavorite(SharePreferenceUtils.getFromGlobalSp(mContext, "authToken", ""),
                        SharePreferenceUtils.getFromGlobalSp(mContext, "cid", ""),
                        SharePreferenceUtils.getFromGlobalSp(mContext, "userid", ""),
                        EquipmentUtil.getIMEI(),
                        loginToken,
                        carId
                )
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Only code 0 counts as success; any other code shows the server's message
                        // and leaves the flag unchanged.
                        if (bean.getCode() == 0) {//0 成功
                            updateFavoriteCars(loginToken);
                            // Flips the collected flag, for example 1 to 0, so the redraw switches
                            // the row to the unselected icon.
                            if (productList.get(position).getIsHaveCollection() == 1) {
                                productList.get(position).setIsHaveCollection(0);
                            } else {
                                productList.get(position).setIsHaveCollection(1);
                            }

                            // The redraw below calls onBindViewHolder, which reads the flag just
                            // changed and sets the icon.
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    // A network or parsing failure only prints a blank line; the row and the flag
                    // stay as they were.
                    @Override
                    public void onError(Throwable e) {
                        System.out.println();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                    }
                });
    }

    /**
     * Fetches the user's favourite car ids, stores them in shared preferences and posts a
     * RefreshUiEntity(1) on the default EventBus so other subscribers can redraw.
     */
    private void updateFavoriteCars(String loginToken) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://car.example")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(WARetrofitService.class)
                .findMyFavoriteCarIds(loginToken)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FavoriteCarListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        System.out.println();
                    }

                    @Override
                    public void onNext(FavoriteCarListBean bean) {
                        if (bean.getCode() == 0) {//0 成功
                            // The value stored is whatever the bean's toString returns, so
                            // anything reading favoriteCarList depends on that format.
                            SharePreferenceUtils.saveToGlobalSp(mContext, "favoriteCarList", bean.toString());
                            EventBus.getDefault().post(new RefreshUiEntity(1));
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println();
                    }
                });
    }
}
