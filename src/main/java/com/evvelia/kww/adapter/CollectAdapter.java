/*
 * Binds a list of favourited car products into swipeable rows that show price, colours, shop and
 * sale state, and routes each row's actions to the detail, lowest-price enquiry, comparison and
 * un-favourite flows. Each click handler reads the product at its bound position from the shared
 * list. Comparison membership is checked against MainActivity.checkIds, while the comparison list
 * itself is kept as JSON in global preferences under compareCarList and capped at six entries.
 * Removing a favourite posts to the server, then refetches the favourite ids, stores them and
 * posts a RefreshUiEntity event. One open slide menu is tracked through mMenu, and a row tap with
 * a menu open only closes it.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hyphenate.easeui.widget.EaseImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.bpart.bean.FavoriteCarListBean;
import com.evvelia.kww.bpart.bean.RefreshUiEntity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.Collect;
import com.evvelia.kww.data.source.entity.MyProductEntity;
import com.evvelia.kww.data.source.event.RefreshCheckListBean;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.compare.CompareListActivity;
import com.evvelia.kww.fragment.home.compare.bean.CompareCarListBean;
import com.evvelia.kww.fragment.home.details.NewVersionCarDetailActivity;
import com.evvelia.kww.fragment.home.details.leaveword.LeaveMessageActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.DensityUtil;
import com.evvelia.kww.utils.EquipmentUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.SystemFacade;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.LeftSlideView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements LeftSlideView's sliding callbacks so the adapter itself records which row's menu is
 * open; refresh, loadMore and removeItem all change the list object handed to the constructor.
 */
public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> implements LeftSlideView.IonSlidingButtonListener {

    /**
     * Used for inflation, resources, preferences and startActivity; Glide gets its application
     * context instead, so image loads are not bound to this context's lifecycle.
     */
    private Context mContext;

    /**
     * Every bind and click reads list.get(position), so changes to this list must be followed by a
     * notify call before rows are tapped again.
     */
    private List<Collect.DataBean.ProductListBean> list;
    private CollectAdapter.onLongClickLisenter onLongClickLisenter;

    /**
     * Keeps the given list by reference rather than copying it, so the caller and the adapter
     * share one list.
     */
    public CollectAdapter(List<Collect.DataBean.ProductListBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root's layout params be resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_my_collection_item, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Fills every widget from list.get(position) and installs fresh listeners that capture this
     * position. Both branches of each condition below set the same properties, because a recycled
     * holder keeps whatever the previous row left.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Title and vehicle name are joined with one space here, unlike the enquiry and comparison
        // names built later.
        holder.collect_title.setText(list.get(position).getTitle() + " " + list.get(position).getVehicleName());
        holder.collect_price.setText(list.get(position).getParameters().getPriceVo());
        // isConfig 0 shows the MSRP label and the add-config tag; any other value hides both.
        if (list.get(position).getIsConfig() == 0) {
            holder.collect_msrp.setVisibility(View.VISIBLE);
            holder.addConfig.setVisibility(View.VISIBLE);
        } else {
            holder.addConfig.setVisibility(View.GONE);
            holder.collect_msrp.setVisibility(View.GONE);
        }
        holder.collect_year.setText(list.get(position).getParameters().getYearsName());

        // Membership is tested on the string form of the product id, so checkIds must hold ids as
        // strings; a match shows the added icon and label and disables the button so it cannot be
        // pressed again.
        if (MainActivity.checkIds.contains(String.valueOf(list.get(position).getId()))) {
            //已添加
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.add_success);
            // setCompoundDrawables draws with the drawable's existing bounds, so a 16dp square is
            // set first; without bounds the icon would have zero size.
            drawable.setBounds(0, 0, DensityUtil.dp2px(mContext, 16), DensityUtil.dp2px(mContext, 16));
            holder.btnAddCompare.setCompoundDrawables(drawable, null, null, null);
            holder.btnAddCompare.setCompoundDrawablePadding(DensityUtil.dp2px(mContext, 2f));
            holder.btnAddCompare.setTextColor(ContextCompat.getColor(mContext, R.color.color_c));
            holder.btnAddCompare.setText("已加入");
            holder.btnAddCompare.setEnabled(false);
        } else {
            //未添加
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.add_icon);
            drawable.setBounds(0, 0, DensityUtil.dp2px(mContext, 16), DensityUtil.dp2px(mContext, 16));
            holder.btnAddCompare.setCompoundDrawables(drawable, null, null, null);
            holder.btnAddCompare.setCompoundDrawablePadding(DensityUtil.dp2px(mContext, 2f));
            holder.btnAddCompare.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
            holder.btnAddCompare.setText("对比");
            holder.btnAddCompare.setEnabled(true);
        }

        // isremote values 1, 2 and 3 map to three regional sale-scope labels; every other value,
        // including 0, falls to the last label.
        if (list.get(position).getParameters().getIsremote() == 1) {
            holder.collect_number.setText("可售多地");
        } else if (list.get(position).getParameters().getIsremote() == 2) {
            holder.collect_number.setText("可售本省");

        } else if (list.get(position).getParameters().getIsremote() == 3) {
            holder.collect_number.setText("可售本市");

        } else {
            holder.collect_number.setText("可售全国");
        }

        // State 0 means the listing is on sale: overlays are hidden and the date label shows the
        // listed-days count, for example days 12 gives a label containing 12. Any non-zero state
        // shows both overlays, the off-shelf text and greys title and price.
        if (list.get(position).getState() == 0) {
            holder.ivUnderShopBg.setVisibility(View.GONE);
            holder.ivUnderShop.setVisibility(View.GONE);
            holder.recomAvailableDays.setText("上架" + list.get(position).getParameters().getDays() + "天");

            holder.collect_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_38));
            holder.collect_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_price));
        } else {
            holder.ivUnderShopBg.setVisibility(View.VISIBLE);
            holder.ivUnderShop.setVisibility(View.VISIBLE);
            holder.recomAvailableDays.setText("已下架");
            holder.collect_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_c));
            holder.collect_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_c));

        }
        // The bottom bar is hidden for every row in this list.
        holder.rlBottomView.setVisibility(View.GONE);

        holder.collect_year.setText(list.get(position).getParameters().getYearsName());
        holder.collect_shop_type.setText("4S店");
        // The main image name is turned into a URL by CommonUtils.imgUrl2imgSuffix; the car
        // placeholder shows until the load finishes.
        Glide.with(mContext.getApplicationContext())
                .load(CommonUtils.imgUrl2imgSuffix(list.get(position).getParameters().getMainImgName()))
                .apply(new RequestOptions().placeholder(R.mipmap.car)).into(holder.collect_img);
        holder.collect_color_facade.setText("外-" + list.get(position).getParameters().getOutcolorName());
        holder.collect_color_trim.setText("内-" + list.get(position).getParameters().getIncolorName());
        holder.collect_shop_name.setText(list.get(position).getShop().getName());
        // The shop's star level drives the rating bar directly.
        holder.collect_shop_ratingbar.setRating(list.get(position).getShop().getStarLevel());
        String inColor1 = list.get(position).getParameters().getIncolor1();
        String inColor2 = list.get(position).getParameters().getIncolor2();
        String inColor3 = list.get(position).getParameters().getIncolor3();
        // Color.parseColor requires each of the three strings to be a valid colour such as
        // #RRGGBB; it throws on null or malformed input, which would abort this bind.
        int colorArr1[] = {
            Color.parseColor(inColor1),
            Color.parseColor(inColor2),
            Color.parseColor(inColor3),
        };
        // The three interior colours become a top-to-bottom gradient swatch with the first colour
        // at the top.
        GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorArr1);
        //从上到下渐变
        grad.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        holder.viewInColor.setBackgroundDrawable(grad);


        String outColor1 = list.get(position).getParameters().getOutcolor1();
        String outColor2 = list.get(position).getParameters().getOutcolor2();
        String outColor3 = list.get(position).getParameters().getOutcolor3();
        // Exterior colours follow the same rule: all three must parse, and the first is drawn at
        // the top of the swatch.
        int colorArr2[] = {
            Color.parseColor(outColor1),
            Color.parseColor(outColor2),
            Color.parseColor(outColor3),
        };
        GradientDrawable grad2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorArr2);
        //从上到下渐变
        grad2.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        holder.viewOutColor.setBackgroundDrawable(grad2);

        // Sets the row content's width to the screen width from SystemFacade on each bind, editing
        // the existing layout params in place.
        holder.colletc_item.getLayoutParams().width = SystemFacade.getScreenWidth(mContext);
        holder.colletc_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果菜单是开启的，则关闭菜单后，不进入菜单栏
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    // The same isClickable gate runs first in the price and compare handlers too,
                    // before any state check.
                    if (!CommonUtils.isClickable()) return;

                    // Off-shelf items show a toast instead of opening details; the price and
                    // compare buttons repeat this check.
                    if (list.get(position).getState()!=0){
                        ToastUtils.show("该车辆已下架");
                        return;
                    }
                    // No detail page opens until a location city has been saved in global
                    // preferences; without one the tap returns with no message.
                    String locationCity = SharePreferenceUtils.getFromGlobaSP(mContext, "locationCity");
                    if (TextUtils.isEmpty(locationCity)) {
                        return;
                    }
                    Intent intent1 = new Intent(mContext, NewVersionCarDetailActivity.class);
                    // The id is passed as a string, built by concatenating it with an empty
                    // string.
                    intent1.putExtra("carId", list.get(position).getId() + "");
                    mContext.startActivity(intent1);
                }
            }
        });

        //获取最低价
        holder.btnGetMinPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtils.isClickable()) return;

                if (list.get(position).getState()!=0){
                    ToastUtils.show("该车辆已下架");
                    return;
                }

                // A non-empty login token counts as logged in; without one the one-key login flow
                // starts instead. With a token, only userStatus 0 opens the enquiry page.
                String token = SharePreferenceUtils.getFromGlobaSP(mContext, "loginToken");
                int userStatus = PreferencesUtils.getInt(mContext, "userStatus");

                if (!TextUtils.isEmpty(token)) {
                    if (userStatus == 0) {
                        // Type 2 plus the product and shop ids tell LeaveMessageActivity what the
                        // enquiry is about; the product summary travels as the productBean extra,
                        // so MyProductEntity must be Serializable or Parcelable for putExtra to
                        // accept it.
                        Intent intent = new Intent(mContext, LeaveMessageActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("productId", list.get(position).getId() + "");
                        intent.putExtra("shopId", list.get(position).getShopId());
                        //实体类
                        MyProductEntity productEntity = new MyProductEntity();
                        productEntity.setProductImg(list.get(position).getParameters().getMainImgName());
                        // The name here joins title and vehicle name with no separator.
                        productEntity.setProductName(list.get(position).getTitle() + list.get(position).getVehicleName());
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
                        intent.putExtra("productBean", productEntity);
                        mContext.startActivity(intent);
                    }
                } else {
                    OneKeyLoginUtils.oneKeyLogin(mContext, false, 0);
                }

            }
        });
        //添加对比
        holder.btnAddCompare.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                if (!CommonUtils.isClickable()) return;

                if (list.get(position).getState()!=0){
                    ToastUtils.show("该车辆已下架");
                    return;
                }

                // addCompare may refuse the car when it is already present or the list holds six,
                // showing only a toast; the compare screen opens in every case after the state
                // check passes.
                addCompare(position, list.get(position).getId() + "");

                Intent intent = new Intent(mContext, CompareListActivity.class);
                mContext.startActivity(intent);
            }
        });

        //删除收藏
        holder.deleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes an open menu first, then sends the un-favourite request; the row stays in
                // list until removeItem or refresh is called, and this handler calls neither.
                if (menuIsOpen()) {
                    closeMenu();
                }
                updateLike(list.get(position).getId() + "");
            }
        });


    }

    //更新用户喜欢
    private void updateLike(String carId) {
        // Builds its own Retrofit client per call and sends updateFavorite with the auth token,
        // cid and userid from global preferences (empty strings when absent), the
        // EquipmentUtil.getIMEI value, the login token and carId, in the order WARetrofitService
        // declares.
        final String token = SharePreferenceUtils.getFromGlobaSP(mContext, "loginToken");

        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://car.api.example")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();
        Observable<BaseBean> observable = retrofit.create(WARetrofitService.class).updateFavorite(
            SharePreferenceUtils.getFromGlobalSp(mContext, "authToken", ""),
            SharePreferenceUtils.getFromGlobalSp(mContext, "cid", ""),
            SharePreferenceUtils.getFromGlobalSp(mContext, "userid", ""),
            EquipmentUtil.getIMEI(),
            token,
            carId);

        // The request and its disposal run on the io scheduler, and results arrive on the main
        // thread so the callbacks can show toasts and post events.
        observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    System.out.println();
                }

                @Override
                public void onNext(BaseBean baseBean) {
                    // Code 0 is success and triggers a fresh fetch of favourite ids. Any other
                    // code shows the server message. Network failures reach onError, which
                    // shows a failure toast.
                    if (baseBean.getCode() == 0) {
                        updateFavoriteCars(token);
                    } else {
                        ToastUtils.show(baseBean.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    System.out.println();
                    ToastUtils.show("删除失败");
                }

                @Override
                public void onComplete() {
                    System.out.println();
                }
            });
    }

    //更新喜欢的车
    private void updateFavoriteCars(String token) {
        // Refetches the user's favourite car ids with the same token the removal used. On code 0
        // the response's toString result is stored under favoriteCarList, so anything reading that
        // key depends on FavoriteCarListBean.toString's format, and RefreshUiEntity(1) is posted
        // on the default EventBus.
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://car.api.example")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();
        Observable<FavoriteCarListBean> observable = retrofit.create(WARetrofitService.class).findMyFavoriteCarIds(token);
        observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<FavoriteCarListBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    System.out.println();
                }

                @Override
                public void onNext(FavoriteCarListBean baseBean) {
                    if (baseBean.getCode() == 0) {
                        SharePreferenceUtils.saveToGlobalSp(mContext, "favoriteCarList", baseBean.toString());
                        EventBus.getDefault().post(new RefreshUiEntity(1));
                    } else {
                        ToastUtils.show(baseBean.getMsg());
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

    //添加对比
    private void addCompare(int position, String id) {
        // Appends the product at position to the comparison list kept under compareCarList. A
        // saved list is parsed with Gson and its ids collected; a duplicate id or six stored cars
        // ends with a toast and nothing is saved. Otherwise a DataBean marked checked is appended
        // and written back, a sticky RefreshCheckListBean is posted and all rows are rebound.
        List<String> listCars = new ArrayList<>();
        String compareCarList = SharePreferenceUtils.getFromGlobalSp(mContext, "compareCarList", "");
        if (!TextUtils.isEmpty(compareCarList)) {
            //不为空
            Gson gson = new Gson();
            // Round-tripping relies on CompareCarListBean.toString producing JSON that fromJson
            // can read back; a null data field is treated as an empty list.
            CompareCarListBean bean = gson.fromJson(compareCarList, CompareCarListBean.class);
            List<CompareCarListBean.DataBean> listData = null;
            if (bean.getData() == null) {
                listData = new ArrayList<CompareCarListBean.DataBean>();
            } else {
                listData = bean.getData();
            }
            for (int i = 0; i < listData.size(); i++) {
                listCars.add(listData.get(i).getId());
            }

            //判断这个车是否已存在于对比列表
            if (listCars.contains(id)) {
                ToastUtils.show("该车已在比对列表");
                return;
            }


            //判断是否大于等于6
            if (listData.size() >= 6) {
                ToastUtils.show("最多添加6辆车");
                return;
            } else {
                //添加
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

                listData.add(dataBean);
                bean.setData(listData);
                SharePreferenceUtils.saveToGlobalSp(mContext, "compareCarList", bean.toString());
                // Posted sticky so a subscriber that registers after this call, such as one on a
                // screen opened next, still receives the latest event.
                EventBus.getDefault().postSticky(new RefreshCheckListBean());
                notifyDataSetChanged();
            }
        } else {
            // With no saved list, a fresh bean holding just this car is written; a single entry
            // needs no duplicate or cap check.
            CompareCarListBean bean = new CompareCarListBean();
            List<CompareCarListBean.DataBean> listData = new ArrayList<>();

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

            listData.add(dataBean);
            bean.setData(listData);

            SharePreferenceUtils.saveToGlobalSp(mContext, "compareCarList", bean.toString());
            EventBus.getDefault().postSticky(new RefreshCheckListBean());
            notifyDataSetChanged();
        }
    }

    /**
     * Single-method callback taking a row position, registered through setOnLongClickLisenter.
     */
    public interface onLongClickLisenter {
        void onLongClickLisenter(int position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Removes by index from the shared list and redraws every row; the full notify matters because
     * each row's listeners captured their position at bind time and must be rebound with the
     * shifted positions.
     */
    public void removeItem(int i) {
        list.remove(i);
        notifyDataSetChanged();
    }


    /**
     * Looks up each row view once when the holder is created, so binds reuse the references; the
     * ids belong to layout_my_collection_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout colletc_item;
        private RelativeLayout deleteItem;
        private EaseImageView collect_img;
        private TextView collect_title;
        private TextView collect_price;
        private TextView collect_msrp;
        private TextView addConfig;
        private TextView collect_year;
        private TextView collect_shop_type;
        private TextView recomAvailableDays;
        private TextView collect_number;
        private TextView collect_distance;
        private View viewOutColor;
        private View viewInColor;
        private TextView collect_color_facade;
        private TextView collect_color_trim;
        private TextView collect_shop_name;
        private SimpleRatingBar collect_shop_ratingbar;
        private TextView btnGetMinPrice;
        private RelativeLayout rlBottomView;
        private TextView btnAddCompare;
        private ImageView ivUnderShopBg;
        private ImageView ivUnderShop;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            colletc_item = itemView.findViewById(R.id.colletc_item);

            deleteItem = itemView.findViewById(R.id.layout_my_collection_item_delete_layout);
            collect_img = itemView.findViewById(R.id.find_car_adapter_item_img);
            collect_title = itemView.findViewById(R.id.find_car_adapter_item_title);
            collect_price = itemView.findViewById(R.id.find_car_adapter_item_price);
            collect_msrp = itemView.findViewById(R.id.find_car_adapter_item_msrp);
            addConfig = itemView.findViewById(R.id.add_config);
            collect_year = itemView.findViewById(R.id.find_car_adapter_item_years);
            collect_shop_type = itemView.findViewById(R.id.find_car_adapter_item_shop_type);
            recomAvailableDays = itemView.findViewById(R.id.find_car_adapter_item_date);
            collect_number = itemView.findViewById(R.id.find_car_adapter_item_scope);
            collect_distance = itemView.findViewById(R.id.find_car_adapter_item_distance);
            viewOutColor = itemView.findViewById(R.id.view_out_color);
            viewInColor = itemView.findViewById(R.id.view_in_color);
            collect_color_facade = itemView.findViewById(R.id.find_car_adapter_item_color_facade);
            collect_color_trim = itemView.findViewById(R.id.find_car_adapter_item_color_trim);
            collect_shop_name = itemView.findViewById(R.id.find_car_adapter_item_shop_name);
            collect_shop_ratingbar = itemView.findViewById(R.id.find_car_adapter_item_shop_ratingbar);
            btnGetMinPrice = itemView.findViewById(R.id.btn_get_min_price);
            rlBottomView = itemView.findViewById(R.id.rl_bottom_view);
            btnAddCompare = itemView.findViewById(R.id.btn_add_compare);
            ivUnderShopBg = itemView.findViewById(R.id.under_sale_iv);
            ivUnderShop = itemView.findViewById(R.id.iv_car_sale_out);
        }
    }

    /**
     * Clears and refills the same list object instead of replacing it, so the caller's reference
     * stays in step; passing the adapter's own list here would empty it before addAll runs.
     */
    public void refresh(List<Collect.DataBean.ProductListBean> productList) {
        this.list.clear();
        list.addAll(productList);
        notifyDataSetChanged();
    }

    /**
     * Appends the next page and rebinds all rows rather than notifying only the inserted range.
     */
    public void loadMore(List<Collect.DataBean.ProductListBean> productList) {
        list.addAll(productList);
        notifyDataSetChanged();
    }

    //用于记录用户滑动的view
    private LeftSlideView mMenu = null;


    /**
     * LeftSlideView reports the row whose menu just opened; it replaces any earlier reference in
     * mMenu, the only state menuIsOpen and closeMenu consult.
     */
    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (LeftSlideView) view;
    }

    @Override
    public void onDownOrMove(LeftSlideView leftSlideView) {
        if (menuIsOpen()) {
            if (mMenu != leftSlideView) {
                closeMenu();
            }
        }
    }

    /**
     * Requires mMenu to be non-null, which callers ensure by checking menuIsOpen first; clearing
     * the reference keeps menuIsOpen false until the next onMenuIsOpen.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Returns a boxed Boolean and reports only whether a menu reference is held, not the slide
     * view's current offset.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void setOnLongClickLisenter(CollectAdapter.onLongClickLisenter onLongClickLisenter) {
        this.onLongClickLisenter = onLongClickLisenter;
    }

    private CollectAdapter.IonSlidingViewClickListener deleteBtnClickListener;

    public void setDeleteBtnClickListener(CollectAdapter.IonSlidingViewClickListener deleteBtnClickListener) {
        this.deleteBtnClickListener = deleteBtnClickListener;
    }

    /**
     * Callback contract for item taps with a url string and for delete-button taps, both by row
     * position; an implementation is stored through setDeleteBtnClickListener.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position, String url);
        void onDeleteBtnCilck(View view, int position);
    }
}
