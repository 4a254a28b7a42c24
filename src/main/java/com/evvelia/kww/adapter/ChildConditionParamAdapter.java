/*
 * Feeds a RecyclerView of car search conditions from a list of parameter entries. Each entry's
 * showType picks a title row or a selectable item row. Binding then switches title rows among
 * brand, vehicle, price and generic layouts by groupName, and item rows among config chip, car
 * type image and color swatch by paramType. The price range lives in minPrice, maxPrice and
 * priceStr: setPrice, resetPrice and the seek bar listeners write these fields, and each rebind
 * reads them. Every click and finished slide goes to the listener from setOnClickLisenter, which
 * must be set before rows can be touched.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.CarConditionParamEntity;
import com.evvelia.kww.view.CircleImageView;
import com.evvelia.kww.view.LuxuryPriceSeekBar;
import com.evvelia.kww.view.MySlideSeekBar;

import java.util.List;

/**
 * 选车条件参数适配器(车款查询条件)
 */
public class ChildConditionParamAdapter extends RecyclerView.Adapter {
    /**
     * Used for resources and for Glide.
     */
    private Context context;
    /**
     * Entries in display order. getItemCount returns its size, so it must not be null. It is kept
     * by reference, so the host's later edits appear after a notify call.
     */
    private List<CarConditionParamEntity.DataBean.ParamsBean> childParamList;
    /**
     * View type codes that getItemViewType returns for showType 0 and 1.
     */
    public static final int TITLE_ITEM = 0;
    public static final int GALLERY_ITEM = 1;
    /**
     * The current price range, as integer strings in units of 万 (ten thousand). The default of 0
     * to 200 is what the normal style treats as no limit.
     */
    private String minPrice = "0";
    private String maxPrice = "200";
    /**
     * The label the host last passed in. It is shown on rebind when the stored range is not the
     * full one, and is null after resetPrice.
     */
    private String priceStr;
    /**
     * A one-shot flag. resetPrice sets it, and the first price row bound afterwards clears it and
     * moves its slider back to 0 to 200.
     */
    private boolean isReset = false;

    //当前滚动条样式，2:豪华车价格样式；其他:普通样式
    private int seekbarStyle;

    /**
     * Starts with the normal slider style (seekbarStyle defaults to 0) and the default range of 0
     * to 200.
     */
    public ChildConditionParamAdapter(Context context, List<CarConditionParamEntity.DataBean.ParamsBean> childParamList) {
        this.context = context;
        this.childParamList = childParamList;
    }

    /**
     * Restores a range chosen elsewhere and redraws every row. min and max must parse as integers,
     * or binding the price row throws NumberFormatException. Example: ("20", "50", "20-50万", 0)
     * shows that label, because a min of 20 is not the unlimited case.
     */
    public void setPrice(String minPrice, String maxPrice, String priceStr, int seekbarStyle) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.priceStr = priceStr;
        this.seekbarStyle = seekbarStyle;
        notifyDataSetChanged();
    }

    /**
     * Switches between the normal and luxury sliders without changing the stored range.
     */
    public void setSeekbarStyle(int style) {
        this.seekbarStyle = style;
        notifyDataSetChanged();
    }

    /**
     * Returns to the full range for the given style, with no label. For style 2 that is 0 to 400;
     * for any other style it is 0 to 200.
     */
    public void resetPrice(int style) {
        this.seekbarStyle = style;
        this.minPrice = "0";
        if (this.seekbarStyle == 2) {
            maxPrice = "400";
        } else {
            this.maxPrice = "200";
        }
        this.priceStr = null;
        // Read once in onBindViewHolder, so only the next price row bind resets its slider.
        this.isReset = true;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any code other than TITLE_ITEM gets the item layout, including -1 from an unknown
        // showType.
        switch (viewType) {
            case TITLE_ITEM:
                View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_child_condition_param_title_item, parent, false);
                return new TitleViewHolder(titleView);
            case GALLERY_ITEM:
            default:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_child_condition_parameter_item, parent, false);
                return new ItemViewHolder(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return childParamList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only showType 0 and 1 are mapped. Any other value gives -1, which creates an item row
        // that onBindViewHolder then leaves untouched, so a recycled holder keeps its old content.
        switch (childParamList.get(position).getShowType()) {
            case 0:
                return TITLE_ITEM;
            case 1:
                return GALLERY_ITEM;
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Each branch sets every view it controls, because holders are recycled between rows of
        // different kinds.
        switch (getItemViewType(position)) {
            case TITLE_ITEM:
                final TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                // With a null group name the title layouts stay as the recycled holder had them.
                // Only the listeners below are attached.
                if (childParamList.get(position).getGroupName() != null) {
                    if (childParamList.get(position).getGroupName().equals("品牌车系")) {
                        if (childParamList.get(position).getParamName() != null) {
                            titleViewHolder.brandName.setText(childParamList.get(position).getParamName());
                        }
                        // Each group branch makes exactly one of the four title layouts visible
                        // and hides the other three.
                        titleViewHolder.brandLayout.setVisibility(View.VISIBLE);
                        titleViewHolder.vehicleLayout.setVisibility(View.GONE);
                        titleViewHolder.priceLayout.setVisibility(View.GONE);
                        titleViewHolder.normalLayout.setVisibility(View.GONE);
                    } else if (childParamList.get(position).getGroupName().equals("车款选择")) {
                        // The name is set to empty rather than skipped, so a recycled holder does
                        // not keep another row's vehicle name.
                        if (!TextUtils.isEmpty(childParamList.get(position).getParamName())) {
                            titleViewHolder.vehicleName.setText(childParamList.get(position).getParamName());
                        } else {
                            titleViewHolder.vehicleName.setText("");
                        }
                        titleViewHolder.brandLayout.setVisibility(View.GONE);
                        titleViewHolder.vehicleLayout.setVisibility(View.VISIBLE);
                        titleViewHolder.priceLayout.setVisibility(View.GONE);
                        titleViewHolder.normalLayout.setVisibility(View.GONE);
                    } else if (childParamList.get(position).getGroupName().equals("车辆价格")) {
                        titleViewHolder.brandLayout.setVisibility(View.GONE);
                        titleViewHolder.vehicleLayout.setVisibility(View.GONE);
                        titleViewHolder.priceLayout.setVisibility(View.VISIBLE);
                        titleViewHolder.normalLayout.setVisibility(View.GONE);

                        // Style 2 shows the luxury slider and any other style the normal one. Both
                        // sliders write the same price fields.
                        if (seekbarStyle == 2) {
                            titleViewHolder.priceSeekBar.setVisibility(View.GONE);
                            titleViewHolder.luxuryPriceSeekBar.setVisibility(View.VISIBLE);
                        } else {
                            titleViewHolder.priceSeekBar.setVisibility(View.VISIBLE);
                            titleViewHolder.luxuryPriceSeekBar.setVisibility(View.GONE);
                        }

                        // Picks the label from the stored range. The full range shows the no-limit
                        // text (价格不限). Anything else shows the host's priceStr, falling back to no
                        // limit when priceStr is empty.
                        if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
                            int min = Integer.parseInt(minPrice);
                            int max = Integer.parseInt(maxPrice);
                            if (seekbarStyle == 2) {
                                // Because of the clamp this test equals max >= 400, so min 150
                                // with max 500 counts as unlimited. resetPrice's 0 to 400 is not
                                // this case, but it still shows no limit because priceStr is null.
                                if (min == 150 && (max > 400 ? 400 : max) == 400) {
                                    titleViewHolder.priceName.setText("价格不限");
                                } else {
                                    titleViewHolder.priceName.setText(!TextUtils.isEmpty(priceStr) ? priceStr : "价格不限");
                                }
                            } else {
                                // The normal style is unlimited from 0 up to at least 200. For
                                // example, min 20 with max 50 falls through to priceStr.
                                if (min == 0 && (max > 200 ? 200 : max) == 200) {
                                    titleViewHolder.priceName.setText("价格不限");
                                } else {
                                    titleViewHolder.priceName.setText(!TextUtils.isEmpty(priceStr) ? priceStr : "价格不限");
                                }
                            }
                        } else {
                            titleViewHolder.priceName.setText(!TextUtils.isEmpty(priceStr) ? priceStr : "价格不限");
                        }

                        // Runs after the label logic, so a reset always ends with the visible
                        // slider set to 0 to 200 and the no-limit text, whatever was computed
                        // above.
                        if (isReset) {
                            isReset = false;
                            if (seekbarStyle == 2) {
                                titleViewHolder.luxuryPriceSeekBar.setRange(0, 200);
                            } else {
                                titleViewHolder.priceSeekBar.setRange(0, 200);
                            }
                            titleViewHolder.priceName.setText("价格不限");
                        }
                    } else {
                        // Any other group is a generic section header that shows the parameter
                        // name and whether it allows several choices.
                        titleViewHolder.brandLayout.setVisibility(View.GONE);
                        titleViewHolder.vehicleLayout.setVisibility(View.GONE);
                        titleViewHolder.priceLayout.setVisibility(View.GONE);
                        titleViewHolder.normalLayout.setVisibility(View.VISIBLE);
                        titleViewHolder.tvTitleName.setText(childParamList.get(position).getParamName());
                        // isMoreCheck 1 shows multiple choice (多选). Any other value shows single
                        // choice (单选).
                        if (childParamList.get(position).getIsMoreCheck() == 1) {
                            titleViewHolder.tvIsMoreCheck.setText("多选");
                        } else {
                            titleViewHolder.tvIsMoreCheck.setText("单选");
                        }
                    }
                }

                // Listeners are attached on every bind and replace those of the row this holder
                // showed before.
                titleViewHolder.brandName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickLisenter.onClickSelectedBrandCLisenter();
                    }
                });
                titleViewHolder.vehicleName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickLisenter.onClickSelectedVehicleCLisenter();
                    }
                });

                // Both callbacks turn the slider range into a label and write minPrice and
                // maxPrice. A max of 200 or more is stored as 200. Example: 30 and 250 give
                // "30万以上" with max "200".
                titleViewHolder.priceSeekBar.setOnRangeListener(new MySlideSeekBar.onRangeListener() {
                    @Override
                    public void onRange(float minValue, float maxValue) {
                        // %.0f rounds to a whole number, so the stored strings stay parseable by
                        // Integer.parseInt on rebind. For example, 49.6 becomes "50".
                        minPrice = String.format("%.0f", minValue);
                        // The four branches cover every minValue of 0 or more. A negative minValue
                        // matches none of them and leaves maxPrice and the label unchanged.
                        if (minValue == 0 && maxValue >= 200) {
                            titleViewHolder.priceName.setText("价格不限");
                            maxPrice = "200";
                        } else if (minValue == 0 && maxValue < 200) {
                            maxPrice = String.format("%.0f", maxValue);
                            titleViewHolder.priceName.setText(String.format("%1$.0f万以下", maxValue));
                        } else if (minValue > 0 && maxValue >= 200) {
                            titleViewHolder.priceName.setText(String.format("%1$.0f万以上", minValue));
                            maxPrice = "200";
                        } else if (minValue > 0 && maxValue < 200) {
                            titleViewHolder.priceName.setText(String.format("%1$.0f-%2$.0f万", minValue, maxValue));
                            maxPrice = String.format("%.0f", maxValue);
                        }
                    }

                    // Same mapping as onRange, and it also reports the result to the host once the
                    // drag ends.
                    @Override
                    public void onFinishRange(float minValue, float maxValue) {
                        minPrice = String.format("%.0f", minValue);
                        // This local variable shadows the field, so the field priceStr is not
                        // updated here. The label survives a rebind only if the host hands it back
                        // through setPrice.
                        String priceStr = String.format("%.0f", minValue);
                        if (minValue == 0 && maxValue >= 200) {
                            priceStr = "价格不限";
                            titleViewHolder.priceName.setText("价格不限");
                            maxPrice = "200";
                        } else if (minValue == 0 && maxValue < 200) {
                            maxPrice = String.format("%.0f", maxValue);
                            priceStr = String.format("%1$.0f万以下", maxValue);
                            titleViewHolder.priceName.setText(String.format("%1$.0f万以下", maxValue));
                        } else if (minValue > 0 && maxValue >= 200) {
                            priceStr = String.format("%1$.0f万以上", minValue);
                            titleViewHolder.priceName.setText(String.format("%1$.0f万以上", minValue));
                            maxPrice = "200";
                        } else if (minValue > 0 && maxValue < 200) {
                            priceStr = String.format("%1$.0f-%2$.0f万", minValue, maxValue);
                            titleViewHolder.priceName.setText(String.format("%1$.0f-%2$.0f万", minValue, maxValue));
                            maxPrice = String.format("%.0f", maxValue);
                        }
                        // Reports the stored min and max together with the label. For 0 and 250
                        // the call is ("0", "200", "价格不限").
                        onClickLisenter.onFinishRangeLisenter(minPrice, maxPrice, priceStr);
                    }
                });

                //豪华车价格
                titleViewHolder.luxuryPriceSeekBar.setOnRangeListener(new LuxuryPriceSeekBar.onRangeListener() {
                    // Same scheme as the normal slider, but with 400 as the ceiling that means no
                    // upper limit.
                    @Override
                    public void onRange(float minValue, float maxValue) {
                        minPrice = String.format("%.0f", minValue);
                        // Example: 0 and 120 give "120万以下" with max "120". 0 and 400 give the
                        // no-limit text with max "400".
                        if (minValue == 0 && maxValue >= 400) {
                            titleViewHolder.priceName.setText("价格不限");
                            maxPrice = "400";
                        } else if (minValue == 0 && maxValue < 400) {
                            maxPrice = String.format("%.0f", maxValue);
                            titleViewHolder.priceName.setText(String.format("%1$.0f万以下", maxValue));
                        } else if (minValue > 0 && maxValue >= 400) {
                            titleViewHolder.priceName.setText(String.format("%1$.0f万以上", minValue));
                            maxPrice = "400";
                        } else if (minValue > 0 && maxValue < 400) {
                            titleViewHolder.priceName.setText(String.format("%1$.0f-%2$.0f万", minValue, maxValue));
                            maxPrice = String.format("%.0f", maxValue);
                        }
                    }

                    @Override
                    public void onFinishRange(float minValue, float maxValue) {
                        minPrice = String.format("%.0f", minValue);
                        // A local label that shadows the field, as in the normal slider's
                        // onFinishRange, so the field keeps the host's value.
                        String priceStr = String.format("%.0f", minValue);
                        if (minValue == 0 && maxValue >= 400) {
                            priceStr = "价格不限";
                            titleViewHolder.priceName.setText("价格不限");
                            maxPrice = "400";
                        } else if (minValue == 0 && maxValue < 400) {
                            maxPrice = String.format("%.0f", maxValue);
                            priceStr = String.format("%1$.0f万以下", maxValue);
                            titleViewHolder.priceName.setText(String.format("%1$.0f万以下", maxValue));
                        } else if (minValue > 0 && maxValue >= 400) {
                            priceStr = String.format("%1$.0f万以上", minValue);
                            titleViewHolder.priceName.setText(String.format("%1$.0f万以上", minValue));
                            maxPrice = "400";
                        } else if (minValue > 0 && maxValue < 400) {
                            priceStr = String.format("%1$.0f-%2$.0f万", minValue, maxValue);
                            titleViewHolder.priceName.setText(String.format("%1$.0f-%2$.0f万", minValue, maxValue));
                            maxPrice = String.format("%.0f", maxValue);
                        }
                        onClickLisenter.onFinishRangeLisenter(minPrice, maxPrice, priceStr);
                    }
                });

                break;
            case GALLERY_ITEM:
                // paramType picks one of three item layouts. Any other value leaves the layouts as
                // the recycled holder had them, and only the click listeners below are attached.
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                // Types 0 and 3 share the text chip. Selected entries get order_blue text on
                // shape_blue_6_bg; others get black text on shape_select_carprice_graybg.
                if (childParamList.get(position).getParamType() == 0 || childParamList.get(position).getParamType() == 3) {
                    itemHolder.carConfigLayout.setVisibility(View.VISIBLE);
                    itemHolder.carTypeLayout.setVisibility(View.GONE);
                    itemHolder.carOutColorLayout.setVisibility(View.GONE);

                    itemHolder.tvCarConfig.setText(childParamList.get(position).getParamName());
                    if (childParamList.get(position).isSelected()) {
                        itemHolder.tvCarConfig.setTextColor(context.getResources().getColor(R.color.order_blue));
                        itemHolder.tvCarConfig.setBackgroundResource(R.drawable.shape_blue_6_bg);
                    } else {
                        itemHolder.tvCarConfig.setTextColor(context.getResources().getColor(R.color.black));
                        itemHolder.tvCarConfig.setBackgroundResource(R.drawable.shape_select_carprice_graybg);
                    }
                } else {
                    if (childParamList.get(position).getParamType() == 1) {
                        itemHolder.carConfigLayout.setVisibility(View.GONE);
                        itemHolder.carTypeLayout.setVisibility(View.VISIBLE);
                        itemHolder.carOutColorLayout.setVisibility(View.GONE);
                        // Type 1 loads paramValue as the car image through Glide with the
                        // application context, so the request follows the application's lifecycle
                        // rather than an activity's.
                        Glide.with(context.getApplicationContext()).load(childParamList.get(position).getParamValue())
                                .into(itemHolder.carImgIv);
                        itemHolder.tvCarTypeName.setText(childParamList.get(position).getParamName());
                        if (childParamList.get(position).isSelected()) {
                            itemHolder.tvCarTypeName.setTextColor(context.getResources().getColor(R.color.order_blue));
                            itemHolder.carImgLayout.setBackgroundResource(R.drawable.shape_blue_line_white_bg);
                        } else {
                            itemHolder.tvCarTypeName.setTextColor(context.getResources().getColor(R.color.black));
                            itemHolder.carImgLayout.setBackgroundResource(R.drawable.shape_white_bg_radius_5);
                        }

                    } else if (childParamList.get(position).getParamType() == 2) {
                        itemHolder.carConfigLayout.setVisibility(View.GONE);
                        itemHolder.carTypeLayout.setVisibility(View.GONE);
                        itemHolder.carOutColorLayout.setVisibility(View.VISIBLE);
                        // Type 2 needs a non-null paramName, since it is compared with equals here
                        // and twice below.
                        if (childParamList.get(position).isSelected()) {
                            // The custom color entry (个性颜色) has no swatch and uses its own text
                            // view, so only that view's text color is changed.
                            if (childParamList.get(position).getParamName().equals("个性颜色")) {
                                itemHolder.tvCarOutColor1.setTextColor(context.getResources().getColor(R.color.order_blue));
                            } else {
                                itemHolder.tvCarOutColor.setTextColor(context.getResources().getColor(R.color.order_blue));
                            }
                            itemHolder.carOutColorStateLayout.setBackgroundResource(R.drawable.shape_blue_6_bg);
                        } else {
                            if (childParamList.get(position).getParamName().equals("个性颜色")) {
                                itemHolder.tvCarOutColor1.setTextColor(context.getResources().getColor(R.color.black));
                            } else {
                                itemHolder.tvCarOutColor.setTextColor(context.getResources().getColor(R.color.black));
                            }
                            itemHolder.carOutColorStateLayout.setBackgroundResource(R.drawable.shape_select_carprice_graybg);
                        }

                        // Shows either the text-only custom entry or the swatch with its name,
                        // hiding the other views so a recycled holder shows just one form.
                        if (childParamList.get(position).getParamName().equals("个性颜色")) {
                            itemHolder.tvCarOutColor1.setVisibility(View.VISIBLE);
                            itemHolder.tvCarOutColor.setVisibility(View.GONE);
                            itemHolder.ivCarOutColor.setVisibility(View.GONE);
                            itemHolder.tvCarOutColor1.setText(childParamList.get(position).getParamName());
                        } else {
                            itemHolder.tvCarOutColor1.setVisibility(View.GONE);
                            itemHolder.ivCarOutColor.setVisibility(View.VISIBLE);
                            itemHolder.tvCarOutColor.setVisibility(View.VISIBLE);
                            itemHolder.tvCarOutColor.setText(childParamList.get(position).getParamName());

                            // paramValue is formatted through the R.string.color resource and
                            // parsed by Color.parseColor, which throws IllegalArgumentException if
                            // the result is not a valid color. A null value keeps the recycled
                            // holder's previous swatch.
                            if (childParamList.get(position).getParamValue() != null) {
                                itemHolder.ivCarOutColor.setBorderColor(Color.parseColor(String.format(context.getResources().getString(R.string.color), childParamList.get(position).getParamValue())));
                                ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(String.format(context.getResources().getString(R.string.color), childParamList.get(position).getParamValue())));
                                itemHolder.ivCarOutColor.setImageDrawable(colorDrawable);
                            }

                        }

                    }
                }

                // Each handler reports the position that was captured when this row was bound.
                itemHolder.tvCarConfig.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickLisenter.onClickChildCarConfigLisenter(position);
                    }
                });

                // The image area and the type name both report a car type click for the same
                // position.
                itemHolder.carImgLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickLisenter.onClickChildCarTypeLisenter(position);

                    }
                });

                itemHolder.tvCarTypeName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickLisenter.onClickChildCarTypeLisenter(position);
                    }
                });

                // Color taps come from the state layout around the swatch and text, not from the
                // swatch alone.
                itemHolder.carOutColorStateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickLisenter.onClickChildCarColorLisenter(position);
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Holder for item rows. ButterKnife fills its fields in the constructor, so they are set as
     * soon as the holder exists.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_child_condition_parameter_item_cartype_layout)
        RelativeLayout carTypeLayout;    //车型布局
        @BindView(R.id.layout_child_condition_parameter_item_car_config_layout)
        RelativeLayout carConfigLayout;  //车辆配置布局

        @BindView(R.id.layout_child_condition_parameter_item_car_outcolor_layout)
        RelativeLayout carOutColorLayout; //车辆颜色布局
        @BindView(R.id.layout_child_condition_parameter_item_car_type_name)
        TextView tvCarTypeName;           //车型名称

        @BindView(R.id.layout_child_condition_parameter_item_carimg_layout)
        RelativeLayout carImgLayout;      //车型图片布局
        @BindView(R.id.layout_child_condition_parameter_item_car_img)
        EaseImageView carImgIv;           //车型图片

        @BindView(R.id.layout_child_condition_parameter_item_car_config_tv)
        TextView tvCarConfig;             //车辆配置名称

        @BindView(R.id.layout_child_condition_parameter_item_car_outcolor_tv)
        TextView tvCarOutColor;         //外观颜色
        @BindView(R.id.layout_child_condition_parameter_item_car_color_state_layout)
        RelativeLayout carOutColorStateLayout; //车辆外观布局
        @BindView(R.id.layout_child_condition_parameter_item_car_outcolor_tv1)
        TextView tvCarOutColor1;        //外观颜色(个性颜色)
        @BindView(R.id.layout_child_condition_parameter_item_car_outcolor_iv)
        CircleImageView ivCarOutColor;         //颜色图标
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for title rows. All four layouts and both sliders are bound together, so one holder
     * can show any kind of title.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_child_condition_param_title_item_other_paramlayout)
        RelativeLayout normalLayout;
        @BindView(R.id.layout_child_condition_param_title_item_brandlayout)
        RelativeLayout brandLayout;           //品牌车系布局
        @BindView(R.id.layout_child_condition_param_title_item_vehiclelayout)
        RelativeLayout vehicleLayout;         //车款布局
        @BindView(R.id.layout_child_condition_param_title_item_pricelayout)
        LinearLayout priceLayout;             //车辆价格布局
        @BindView(R.id.layout_child_condition_param_title_item_brandname)
        TextView brandName;                  //品牌车系名称
        @BindView(R.id.layout_child_condition_param_title_item_vehiclename)
        TextView vehicleName;                //车款名称
        @BindView(R.id.layout_child_condition_param_title_item_price_tv)
        TextView priceName;                  //车辆价格
        @BindView(R.id.layout_child_condition_param_title_item_price_seekbar)
        MySlideSeekBar priceSeekBar;         //车辆价格滑块

        @BindView(R.id.layout_child_condition_param_title_item_luxury_price_seekbar)
        LuxuryPriceSeekBar luxuryPriceSeekBar;  //豪华车系价格滚动条

        @BindView(R.id.layout_child_condition_param_title_item_paramname)
        TextView tvTitleName;
        @BindView(R.id.layout_child_condition_param_title_item_ismorecheck)
        TextView tvIsMoreCheck;


        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Callbacks the host implements. The methods that take a position receive the adapter position
     * of the tapped item row.
     */
    public interface onClickLisenter {
        void onClickSelectedBrandCLisenter();   //点击品牌车系
        void onClickSelectedVehicleCLisenter(); //点击车款选择

        void onClickChildCarTypeLisenter(int position);   //点击车型选择

        void onClickChildCarConfigLisenter(int position); //点击车辆配置

        void onClickChildCarColorLisenter(int position);  //点击颜色选择

        void onFinishRangeLisenter(String min, String max, String priceName); //价格滑块滑动结束
    }

    /**
     * Every handler above calls this without a null check. A tap or finished slide before
     * setOnClickLisenter throws NullPointerException.
     */
    private onClickLisenter onClickLisenter;

    /**
     * Replaces any earlier listener. Rows already bound use the new one, because their handlers
     * read this field when they fire.
     */
    public void setOnClickLisenter(onClickLisenter onClickLisenter) {
        this.onClickLisenter = onClickLisenter;
    }
}
