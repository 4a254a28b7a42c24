/*
 * Feeds a RecyclerView with car rows from a list of CompareCarListBean.DataBean, optionally
 * preceded by one header view at position 0, and coordinates a slide-open menu on each row. When a
 * header is set, every adapter position is one higher than its data index; getItemCount,
 * getItemViewType and getRealPosition all account for this. onBindViewHolder fills each row from
 * its bean and attaches tap listeners that consult the single open-menu reference mMenu.
 * LeftSlideView reports opening and touches through onMenuIsOpen and onDownOrMove, and results
 * reach the screen through IonSlidingViewClickListener or through beans changed in place.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.fragment.home.compare.bean.CompareCarListBean;
import com.evvelia.kww.utils.SystemFacade;
import com.evvelia.kww.view.LeftSlideView;

import java.util.List;

/**
 * <p>侧滑删除的Adapter</p>
 */
public class SlideAdapter extends RecyclerView.Adapter<SlideAdapter.MyViewHolder>
        implements LeftSlideView.IonSlidingButtonListener {


    private Context mContext;



    /**
     * The row whose slide menu is currently open, or null. It is the only record of an open menu,
     * so at most one is tracked at a time.
     */
    private LeftSlideView mMenu = null;
    /**
     * Receives row taps and delete taps. The listeners call it without a null check, so
     * setDeleteBtnClickListener must run before any row can be tapped.
     */
    private IonSlidingViewClickListener deleteBtnClickListener;
    /**
     * Held by reference, not copied: removeData and the check toggle change the caller's list and
     * its beans directly.
     */
    private List<CompareCarListBean.DataBean> mDatas;

    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_NORMAL = 1;
    private View mHeaderView;

    public SlideAdapter(Context context, List<CompareCarListBean.DataBean> mDatas) {
        this.mDatas = mDatas;
        this.mContext = context;
    }


    /**
     * Reports an insertion at 0 because the header pushes every data row down by one position.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Only position 0 is a header, and only while a header exists. With a header, position 0 gives
     * TYPE_HEADER and position 1 gives TYPE_NORMAL.
     */
    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) return TYPE_NORMAL;
        if (position == 0) return TYPE_HEADER;
        return TYPE_NORMAL;
    }

    /**
     * Converts a holder's layout position to an index into mDatas. With a header, layout position
     * 3 maps to data index 2; without one it stays 3.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // Five beans give five rows, or six when a header is set.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The header holder has no bound fields, so nothing below may run for position 0.
        if (getItemViewType(position) == TYPE_HEADER) return;

        // pos is fixed when the row is bound, and every listener below uses it. A listener
        // therefore acts on the bean the row showed at that bind.
        final int pos = getRealPosition(holder);

        holder.findCarAdapterItemTitle.setText(mDatas.get(pos).getName());
        holder.findCarAdapterItemPrice.setText(mDatas.get(pos).getPrice());
        // Loading through the application context ties the Glide request to the application
        // lifecycle rather than to one screen.
        Glide.with(mContext.getApplicationContext()).load(mDatas.get(pos).getUrl()).into(holder.findCarAdapterItemImg);
        holder.findCarAdapterItemColorFacade.setText("外-" + mDatas.get(pos).getOutcolor());
        holder.findCarAdapterItemColorTrim.setText("内-" + mDatas.get(pos).getIncolor());
        String incolor1 = mDatas.get(pos).getIncolor1();
        String incolor2 = mDatas.get(pos).getIncolor2();
        String incolor3 = mDatas.get(pos).getIncolor3();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. Each of
        // the three inner color values must therefore be a valid color string such as #RRGGBB.
        int[] colorsIn = {Color.parseColor(incolor1), Color.parseColor(incolor2),Color.parseColor(incolor3)};//分别为开始颜色，中间夜色，结束颜色
        // The three colors are spread evenly from top to bottom. For #FF0000, #00FF00 and #0000FF
        // the swatch is red at the top, green in the middle and blue at the bottom.
        GradientDrawable shapeDrawableIn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsIn);
        // 设置颜色渐变的方向，可根据实际需求设置
        shapeDrawableIn.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        holder.viewInColor.setBackgroundDrawable(shapeDrawableIn);
        String outcolor1 = mDatas.get(pos).getOutcolor1();
        String outcolor2 = mDatas.get(pos).getOutcolor2();
        String outcolor3 = mDatas.get(pos).getOutcolor3();
        int[] colorsOut = {Color.parseColor(outcolor1), Color.parseColor(outcolor2),Color.parseColor(outcolor3)};//分别为开始颜色，中间夜色，结束颜色
        GradientDrawable shapeDrawableOut = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsOut);
        shapeDrawableIn.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        holder.viewOutColor.setBackgroundDrawable(shapeDrawableOut);
        // isConfig 0 shows the MSRP text. Any other value removes it with GONE, so it takes no
        // space in the row.
        if (mDatas.get(pos).getIsConfig() == 0) {
            holder.findCarAdapterItemMsrp.setVisibility(View.VISIBLE);
        } else {
            //不显示
            holder.findCarAdapterItemMsrp.setVisibility(View.GONE);
        }

        if(mDatas.get(pos).isChecked()){
            //已选中
            holder.ivCheck.setBackgroundResource(R.mipmap.select_icon);
        }else {
            //未选中
            holder.ivCheck.setBackgroundResource(R.mipmap.unselect_icon);
        }

        //调整item的大小，使其宽度等于屏幕宽度
        holder.layoutContent.getLayoutParams().width = SystemFacade.getScreenWidth(mContext);
        //设置内容布局的点击事件
        holder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While any row's menu is open, a tap only closes it. The item callback runs only
                // when no menu is open.
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    final int n = holder.getLayoutPosition();
                    // The callback gets the data index pos, not the adapter position, plus the
                    // bean's id.
                    deleteBtnClickListener.onItemClick(v, pos,mDatas.get(pos).getId());

                }
            }
        });
        //设置选择按钮的点击事件，控制选择
        holder.llCheckView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    final int n = holder.getLayoutPosition();
                    // Flips the bean's flag in place. notifyDataSetChanged then rebinds every row,
                    // so this row's icon follows the new state.
                    mDatas.get(pos).setChecked(!mDatas.get(pos).isChecked());
                    notifyDataSetChanged();
                }


            }
        });
        //设置删除按钮的点击事件
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = holder.getLayoutPosition();

                // Unlike the other two taps, delete does not stop after closing the menu: it
                // closes any open menu and then reports the delete.
                if (menuIsOpen()) {
                    closeMenu();
                }
                // pos is a data index, which matches removeData, since removeData indexes mDatas
                // without the header offset.
                deleteBtnClickListener.onDeleteBtnCilck(v, pos);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new MyViewHolder(mHeaderView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_slide_item, parent, false);
        return new MyViewHolder(view);
    }


    /**
     * position is an index into mDatas. An out-of-range value makes List.remove throw
     * IndexOutOfBoundsException. The whole list is redrawn afterwards.
     */
    public  void removeData(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    //创建ViewHolder
    class MyViewHolder extends RecyclerView.ViewHolder {
        //Item主要区域
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.ll_check_view)
        LinearLayout llCheckView;
        @BindView(R.id.find_car_adapter_item_img)
        ImageView findCarAdapterItemImg;
        @BindView(R.id.find_car_adapter_item_distance)
        TextView findCarAdapterItemDistance;
        @BindView(R.id.find_car_adapter_item_title)
        TextView findCarAdapterItemTitle;
        @BindView(R.id.find_car_adapter_item_price)
        TextView findCarAdapterItemPrice;
        //官方指导价
        @BindView(R.id.spread_price)
        TextView spreadPrice;
        @BindView(R.id.find_car_adapter_item_msrp)
        TextView findCarAdapterItemMsrp;
        //外饰
        @BindView(R.id.view_out_color)
        View viewOutColor;
        @BindView(R.id.fl_out_color)
        FrameLayout flOutColor;
        @BindView(R.id.find_car_adapter_item_color_facade)
        TextView findCarAdapterItemColorFacade;
        //内饰
        @BindView(R.id.view_in_color)
        View viewInColor;
        @BindView(R.id.fl_in_color)
        FrameLayout flInColor;
        @BindView(R.id.find_car_adapter_item_color_trim)
        TextView findCarAdapterItemColorTrim;
        //可添加配置
        @BindView(R.id.add_config)
        TextView addConfig;
        @BindView(R.id.find_car_adapter_item_car_type)
        TextView findCarAdapterItemCarType;
        @BindView(R.id.find_car_adapter_item_years)
        TextView findCarAdapterItemYears;
        @BindView(R.id.find_car_adapter_item_shop_type)
        TextView findCarAdapterItemShopType;
        @BindView(R.id.find_car_adapter_item_scope)
        TextView findCarAdapterItemScope;
        @BindView(R.id.find_car_adapter_item_date)
        TextView findCarAdapterItemDate;
        @BindView(R.id.ll_view)
        LinearLayout llView;
        @BindView(R.id.imageView9)
        ImageView imageView9;
        @BindView(R.id.find_car_adapter_item_shop_ratingbar)
        SimpleRatingBar findCarAdapterItemShopRatingbar;
        @BindView(R.id.find_car_adapter_item_shop_name)
        TextView findCarAdapterItemShopName;
        @BindView(R.id.btn_add_compare)
        TextView btnAddCompare;
        @BindView(R.id.btn_get_min_price)
        TextView btnGetMinPrice;
        @BindView(R.id.colletc_item)
        RelativeLayout colletcItem;
        @BindView(R.id.layout_content)
        RelativeLayout layoutContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The header view is not passed to ButterKnife, which would require every annotated id
            // to exist in it. Its holder's fields therefore stay null.
            if(itemView == mHeaderView){
                return;
            }
            ButterKnife.bind(this, itemView);

        }
    }


    @Override
    public void onMenuIsOpen(View view) {
        // view must be a LeftSlideView, or the cast throws ClassCastException.
        mMenu = (LeftSlideView) view;
    }

    @Override
    public void onDownOrMove(LeftSlideView slideView) {
        // A touch on a different row closes the open menu. Touches on the row whose menu is open
        // leave it alone.
        if (menuIsOpen()) {
            if (mMenu != slideView) {
                closeMenu();
            }
        }
    }


    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Requires an open menu, because mMenu is dereferenced without a check. Every caller in
        // this class tests menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Returns a Boolean that is never null. An open menu simply means mMenu is not null.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    /**
     * 注册按钮点击事件回调(在这里是注册为Item的内容布局的点击监听、删除按钮的点击事件)
     */
    public void setDeleteBtnClickListener(IonSlidingViewClickListener deleteBtnClickListener) {
        this.deleteBtnClickListener = deleteBtnClickListener;
    }

    public interface IonSlidingViewClickListener {
        void onDeleteBtnCilck(View view, int position);

        void onItemClick(View view, int position,String id);
    }
}
