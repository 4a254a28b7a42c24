/*
 * Shows favourited news items in a RecyclerView as one-picture or three-picture rows, chosen for
 * each item by its thumType, and each row can slide open a delete button. Binding fills a row from
 * the shared data list and attaches click handlers. A row tap either closes an open slide menu or
 * reports the item to onItemClickListener, and the delete button asks the server to unfavourite
 * the item. mMenu tracks the single open slide row across callbacks from LeftSlideView. A
 * successful unfavourite only posts a RefreshUiEntity event; the list is not changed here.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;
import com.evvelia.kww.bpart.bean.RefreshUiEntity;
import com.evvelia.kww.data.source.entity.CollectInformationBean;
import com.evvelia.kww.data.source.remote.retrofit.InformationService;
import com.evvelia.kww.data.source.remote.retrofit.WARetrofitService;
import com.evvelia.kww.fragment.home.information.bean.CollectBean;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.LeftSlideView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 资讯收藏列表
 */
public class CollectInformationInPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LeftSlideView.IonSlidingButtonListener {
    /**
     * View type codes of the one-picture and three-picture rows.
     */
    private static final int TYPE_ONE_PIC = 1;
    private static final int TYPE_THREE_PIC = 2;
    /**
     * The row whose slide menu is open, or null when none is; onMenuIsOpen sets it and closeMenu
     * clears it.
     */
    private LeftSlideView mMenu = null;
    /**
     * Row taps call this without a null check, so it has to be set through setOnItemClickListener
     * before rows can be tapped.
     */
    private onItemClickListener onItemClickListener;
    private Context mContext;
    private WARetrofitService mRemoteService;
    /**
     * Kept by reference from the constructor, so later changes the caller makes to this list show
     * up here once the adapter is notified.
     */
    private List<CollectInformationBean.DataBean.FavoNewsListBean> data;

    public CollectInformationInPicAdapter(Context context, List<CollectInformationBean.DataBean.FavoNewsListBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // thumType 1 maps to the one-picture row and 2 to the three-picture row; any other value,
        // say 0 or 3, falls back to the one-picture row.
        if (data.get(position).getThumType() == 1) {
            return TYPE_ONE_PIC;
        } else if (data.get(position).getThumType() == 2) {
            return TYPE_THREE_PIC;
        }
        return TYPE_ONE_PIC;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = null;
        switch (viewType) {
            case TYPE_ONE_PIC:
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_collection_information_item_one_pic, viewGroup, false);
                return new OnePicViewHolder(view);
            case TYPE_THREE_PIC:
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_collection_information_item_three_pic, viewGroup, false);
                return new ThreePicViewHolder(view);
        }
        // getItemViewType yields only the two codes above, so null is returned only for a view
        // type this adapter never produces.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from data at this position, which matches the holder created for
        // it as long as the item's thumType has not changed in between.
        switch (getItemViewType(position)) {
            case TYPE_ONE_PIC:
                OnePicViewHolder holder1 = (OnePicViewHolder) holder;
                //查看资讯
                holder1.itemOnePicView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While any slide menu is open, a tap only closes it; a further tap then
                        // reports the view type, the position captured at bind time and the item
                        // id.
                        if (menuIsOpen()) {
                            closeMenu();
                        } else {
                            onItemClickListener.onItemClick(TYPE_ONE_PIC, position, data.get(position).getId());
                        }
                    }
                });
                holder1.tvContent.setText(data.get(position).getTitle());
                holder1.tvLookNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_717788));
                // Appends the fixed suffix to the count, so a browse count of 12 shows as 12人浏览.
                holder1.tvLookNum.setText(data.get(position).getBrowseCount() + "人浏览");
                holder1.tvSource.setText(data.get(position).getContentProvider());
                // Only the first image is shown, and the placeholder is loaded when the list is null
                // or empty.
                if (data.get(position).getImgList() != null && data.get(position).getImgList().size() > 0) {
                    // Loading through the application context ties the request to the application,
                    // not the activity; the car placeholder shows until the first image arrives.
                    Glide.with(mContext.getApplicationContext()).load(data.get(position).getImgList().get(0)).apply(new RequestOptions().placeholder(R.mipmap.car)).into(holder1.ivCar);
                } else {
                    Glide.with(mContext.getApplicationContext()).load(R.mipmap.car).into(holder1.ivCar);
                }
                holder1.deleteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The unfavourite request is sent whether or not a menu was open, and this
                        // adapter never removes the row from data itself.
                        if (menuIsOpen()) {
                            closeMenu();
                        }
                        updateMyFavoriteNewsModel(data.get(position).getId());
                    }
                });
                break;
            case TYPE_THREE_PIC:
                ThreePicViewHolder holder2 = (ThreePicViewHolder) holder;
                holder2.parentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuIsOpen()) {
                            closeMenu();
                        } else {
                            onItemClickListener.onItemClick(TYPE_THREE_PIC, position, data.get(position).getId());
                        }
                    }
                });
                holder2.tvContent.setText(data.get(position).getTitle());
                // With a browse count of 12 and 3 comments this reads 12人浏览 / 3评论; %d needs both
                // counts to be integer values.
                holder2.tvLookCommentNum.setText(String.format("%1$d人浏览 / %2$d评论", data.get(position).getBrowseCount(), data.get(position).getCommentCount()));
                holder2.tvSource.setText(data.get(position).getContentProvider());
                // Unlike the one-picture row, these three loads read indices 0 to 2 directly, so a
                // three-picture item needs a non-null imgList with at least three entries.
                Glide.with(mContext.getApplicationContext()).load(data.get(position).getImgList().get(0)).apply(new RequestOptions().placeholder(R.mipmap.car)).into(holder2.ivCar1);
                Glide.with(mContext.getApplicationContext()).load(data.get(position).getImgList().get(1)).apply(new RequestOptions().placeholder(R.mipmap.car)).into(holder2.ivCar2);
                Glide.with(mContext.getApplicationContext()).load(data.get(position).getImgList().get(2)).apply(new RequestOptions().placeholder(R.mipmap.car)).into(holder2.ivCar3);
                holder2.deleteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuIsOpen()) {
                            closeMenu();
                        }
                        updateMyFavoriteNewsModel(data.get(position).getId());
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onMenuIsOpen(View view) {
        // LeftSlideView reports the view it opened; the cast requires that view to be a
        // LeftSlideView.
        mMenu = (LeftSlideView) view;
    }

    @Override
    public void onDownOrMove(LeftSlideView slideView) {
        // A touch in a different row closes the open menu, so at most one row stays open; touching
        // the open row itself leaves it alone.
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
        // Needs mMenu to be set; every caller in this adapter checks menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * 菜单是否是打开状态
     */
    public Boolean menuIsOpen() {
        // Returns a boxed Boolean that is true exactly when mMenu is non-null.
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void setOnItemClickListener(CollectInformationInPicAdapter.onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface onItemClickListener {
        /**
         * viewType is TYPE_ONE_PIC or TYPE_THREE_PIC, position is the adapter position captured at
         * bind time, and id is the item's id.
         */
        void onItemClick(int viewType, int position, String id);
    }

    static class OnePicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car)
        EaseImageView ivCar;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.tv_look_num)
        TextView tvLookNum;
        @BindView(R.id.item_one_pic_view)
        RelativeLayout itemOnePicView;
        @BindView(R.id.layout_collection_information_item_delete_layout)
        RelativeLayout deleteLayout;

        OnePicViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so every listed id must exist in the
            // one-picture row layout.
            ButterKnife.bind(this, itemView);
        }
    }

    static class ThreePicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_car_1)
        EaseImageView ivCar1;
        @BindView(R.id.iv_car_2)
        EaseImageView ivCar2;
        @BindView(R.id.iv_car_3)
        EaseImageView ivCar3;
        @BindView(R.id.tv_look_comment_num)
        TextView tvLookCommentNum;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.parent_view)
        RelativeLayout parentView;
        @BindView(R.id.layout_collection_information_item_threepic_delete_layout)
        RelativeLayout deleteLayout;

        ThreePicViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields; the three-picture layout must contain all eight ids.
            ButterKnife.bind(this, itemView);
        }

    }

    //资讯取消收藏
    public void updateMyFavoriteNewsModel(String id) {
        // The token is read from the global shared preferences under loginToken, falling back to
        // an empty string when none is stored.
        String token = SharePreferenceUtils.getFromGlobalSp(mContext, "loginToken", "");
        mRemoteService = InformationService.getService();
        // The request runs on the io scheduler and results come back on the main thread, so the
        // toasts and the EventBus post below run on the UI thread.
        mRemoteService.updateMyFavoriteNews(id, token).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CollectBean data) {
                        // Code 0 counts as success and posts RefreshUiEntity(2); any other code
                        // shows the server's message instead.
                        if (data.getCode() == 0) {
                            EventBus.getDefault().post(new RefreshUiEntity(2));
                        } else {
                            ToastUtils.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing failure shows a fixed failure toast and leaves
                        // the list unchanged.
                        ToastUtils.show("取消收藏失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
