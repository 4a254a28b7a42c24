/*
 * Feeds a ViewPager with one ImageView per page, loading each ProductTrendsListBean's main image
 * through Glide. getCount reports Integer.MAX_VALUE so the pager can keep swiping. instantiateItem
 * wraps each page index onto the list with a modulo, so the images repeat in order.
 */
package com.evvelia.kww.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.HomeEntity;
import com.evvelia.kww.utils.CommonUtils;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<HomeEntity.DataBean.ProductTrendsListBean> mImageArr;

    public MyViewPagerAdapter(Context context, List<HomeEntity.DataBean.ProductTrendsListBean> imageArr) {
        mContext = context;
        mImageArr = imageArr;
    }

    /**
     * 得到图片总数目设置为Integer.MAX_VALUE，这样可以让图片首尾循环展示
     */
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * 判断当前界面显示的是否是我们需要的
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    //初始化每个图片，这里其实就相当于 baseAdapter中的bindview
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView view = new ImageView(mContext);
        // Maps any page index into the list: with 3 items, page 7 gives 7 % 3 = 1. The list must
        // be non-empty, since a size of zero makes the modulo throw ArithmeticException.
        int realPosition = position % mImageArr.size();
        // Folds a negative remainder back into range, for example -1 with size 3 becomes 2.
        if (realPosition < 0) {
            realPosition = realPosition + mImageArr.size();
        }
        Glide.with(mContext.getApplicationContext()).load(CommonUtils.imgUrl2imgSuffix(mImageArr.get(realPosition).getParameters().getMainImgName())).apply(new RequestOptions().placeholder(R.mipmap.car)).into(view);
        container.addView(view);
        // The ImageView itself is the page key. That is why isViewFromObject can compare by
        // identity and destroyItem can cast the key back to a View.
        return view;
    }

    //销毁这个图片
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}
