/*
 * Full-screen image pager: it registers with EventBus to pick up a sticky list of image URLs,
 * falls back to a single data extra, then builds one PhotoView page per image and opens at the
 * requested index. The index label follows paging, and tapping any image closes the screen.
 */
package com.evvelia.kww.fragment.my.comment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 大图浏览：图片地址列表由调用方以粘性 EventMessage 发来，"id" 是点开的那一张
 */
public class ShowImageActivity extends BaseActivity {

    private ViewPager viewPager;
    private TextView tvIndex;
    private List<String> imgList = new ArrayList<>();
    private int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        viewPager = findViewById(R.id.viewpager);
        tvIndex = findViewById(R.id.tv_index);
        position = getIntent().getIntExtra("id", 0);
        // 粘性事件在注册时即送达 onImageList
        EventBus.getDefault().register(this);
        // Registration comes first so that a posted list has already filled imgList by this check.
        // The data extra is used only when no list arrived, and position then resets to 0 for the
        // single image.
        if (imgList.isEmpty()) {
            String data = getIntent().getStringExtra("data");
            if (!TextUtils.isEmpty(data)) {
                imgList.add(data);
                position = 0;
            }
        }
        initPager();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onImageList(EventMessage message) {
        // Removing the sticky event stops a later viewer from showing this same list.
        EventBus.getDefault().removeStickyEvent(message);
        // A non-List obj leaves imgList as it was. Each element becomes a string, so a null entry
        // becomes "null".
        if (message.obj instanceof List) {
            imgList.clear();
            for (Object o : (List) message.obj) {
                imgList.add(String.valueOf(o));
            }
        }
    }

    private void initPager() {
        if (imgList.isEmpty()) {
            return;
        }
        // An out-of-range index falls back to the first page. With 3 images and id 5, position
        // becomes 0 and the label reads 1/3.
        if (position < 0 || position >= imgList.size()) {
            position = 0;
        }
        List<View> listViews = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_pager_item, null);
            PhotoView photoView = (PhotoView) inflate.findViewById(R.id.view_image);
            Glide.with(getApplicationContext()).load(imgList.get(i)).apply(new RequestOptions().placeholder(R.mipmap.car))
                    .into(photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            photoView.enable();
            listViews.add(inflate);
        }
        viewPager.setAdapter(new MyPagerAdapter(listViews));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                tvIndex.setText((i + 1) + "/" + imgList.size());
            }
        });
        viewPager.setCurrentItem(position);
        // The page listener is not told when page 0 is already current, so the label is also set
        // here directly.
        tvIndex.setText((position + 1) + "/" + imgList.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a finished activity.
        EventBus.getDefault().unregister(this);
    }
}
