/*
 * Lists favourited videos in a RecyclerView with a single row layout. Each row shows a cover
 * image, duration, title and play count, plus a slide-out delete button. A row tap closes an open
 * slide menu or else opens VideoDetailActivity for that item. Delete sends an unfavourite request,
 * and its success is announced with RefreshUiEntity(3). mMenu holds the one open slide row:
 * onMenuIsOpen sets it and closeMenu clears it.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.evvelia.kww.fragment.home.information.detail.VideoDetailActivity;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.LeftSlideView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频收藏列表
 */
public class CollectVideoAdapter extends RecyclerView.Adapter<CollectVideoAdapter.ViewHolder> implements LeftSlideView.IonSlidingButtonListener {
    /**
     * The row whose slide menu is open, or null when none is.
     */
    private LeftSlideView mMenu = null;
    private Context mContext;
    /**
     * Kept by reference from the constructor, not copied.
     */
    private ArrayList<CollectInformationBean.DataBean.FavoNewsListBean> mList;
    private WARetrofitService mRemoteService;

    public CollectVideoAdapter(Context context, ArrayList<CollectInformationBean.DataBean.FavoNewsListBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_collection_video_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Only the first image is used as the cover.
        if (mList.get(position).getImgList() != null && mList.get(position).getImgList().size() > 0)
            Glide.with(mContext.getApplicationContext()).load(mList.get(position).getImgList().get(0)).apply(new RequestOptions().placeholder(R.mipmap.car)).into(holder.ivCar);
        else {
            // Clearing cancels any earlier Glide load into this recycled view, so that load cannot
            // later replace the placeholder set on the next line.
            Glide.with(mContext.getApplicationContext()).clear(holder.ivCar);
            holder.ivCar.setImageResource(R.mipmap.car);
        }
        holder.tvVideoTime.setText(mList.get(position).getVideosTime());
        holder.tvTitle.setText(mList.get(position).getTitle());
        // A play count of 30 shows as 30播放.
        holder.tvPlayNum.setText(mList.get(position).getVideoPlayNum() + "播放");
        //查看视频
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a menu is open the tap only closes it; otherwise the item id, turned into
                // a string, is passed as the newsId extra.
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    mContext.startActivity(new Intent(mContext, VideoDetailActivity.class).putExtra("newsId", String.valueOf(mList.get(position).getId())));
                }
            }
        });
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuIsOpen()) {
                    closeMenu();
                }
                // The unfavourite request is sent whether or not a menu was open, and the row is
                // not removed from mList here.
                updateMyFavoriteNewsModel(mList.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onMenuIsOpen(View view) {
        // The cast requires the reporting view to be a LeftSlideView.
        mMenu = (LeftSlideView) view;
    }

    @Override
    public void onDownOrMove(LeftSlideView slideView) {
        // Closes the open menu when a touch starts or moves in another row, which keeps at most
        // one row open.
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
        // Requires mMenu to be set; callers in this adapter check menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * 菜单是否是打开状态
     */
    public Boolean menuIsOpen() {
        // True exactly when a slide row has been recorded and not yet closed.
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car)
        EaseImageView ivCar;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.rl_iv)
        FrameLayout rlIv;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_play_num)
        TextView tvPlayNum;
        @BindView(R.id.item_one_pic_view)
        RelativeLayout itemOnePicView;
        @BindView(R.id.layout_collection_video_item_delete_layout)
        RelativeLayout deleteLayout;

        ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields, so the video row layout must contain each listed id.
            ButterKnife.bind(this, itemView);
        }
    }

    //资讯取消收藏
    public void updateMyFavoriteNewsModel(String id) {
        // The token is read from global shared preferences under loginToken, with an empty string
        // if none is stored.
        String token = SharePreferenceUtils.getFromGlobalSp(mContext, "loginToken", "");
        mRemoteService = InformationService.getService();
        // Work runs on the io scheduler and results are delivered on the main thread, so the
        // toasts and the event post happen on the UI thread.
        mRemoteService.updateMyFavoriteNews(id, token).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CollectBean data) {
                        if (data.getCode() == 0) {
                            // Success posts RefreshUiEntity(3), unlike the 2 that the picture
                            // adapter posts for news items.
                            EventBus.getDefault().post(new RefreshUiEntity(3));
                        } else {
                            ToastUtils.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing failure shows a fixed failure toast and leaves
                        // mList unchanged.
                        ToastUtils.show("取消收藏失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
