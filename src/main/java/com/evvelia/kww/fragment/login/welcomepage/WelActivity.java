/*
 * Shows a three-image guide in a ViewPager. Leaving it, through the jump button or by tapping the
 * last page's image, stores isFirst as false. It then routes by the status extra: -1, the default
 * when the extra is absent, goes to MainActivity; 142 goes to CertificationPhoneActivity; any
 * other value goes to CertificationStatusActivity with the status forwarded. Both exits finish
 * this activity afterwards.
 */
package com.evvelia.kww.fragment.login.welcomepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.fragment.my.certification.CertificationPhoneActivity;
import com.evvelia.kww.fragment.my.certification.CertificationStatusActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.utils.PreferencesUtils;

import java.util.ArrayList;

/**
 * 导航页
 *
 */
public class WelActivity extends Activity {
    private final static String LOG = "WelActivity";
    private ViewPager mViewPager = null;
    private ViewPagerAdapter mAdapter = null;
    private ArrayList<ImageView> imageViews = null;
    /**
     * Order of these resources is the page order; the last entry is the page whose image becomes
     * clickable.
     */
    private static int[] imgs = {R.mipmap.welcome_one, R.mipmap.welcome_two, R.mipmap.welcome_three};
    private TextView btnJump;
    private int status;
    /**
     * Reassigned on each pass of the page-building loop, so afterwards it holds the last page's
     * ImageView, which onPageSelected relies on.
     */
    private ImageView iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wel);
        // -1 when the extra is missing, which selects MainActivity.
        status = getIntent().getIntExtra("status", -1);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        btnJump = (TextView) this.findViewById(R.id.btn_jump);
        btnJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the guide as seen before navigating.
                PreferencesUtils.putBoolean(WelActivity.this, "isFirst", false);
                if (status == -1) {
                    Intent intent = new Intent(WelActivity.this, MainActivity.class);
                    startActivity(intent);
                } else if (status == 142) {
                    Intent intent = new Intent(WelActivity.this, CertificationPhoneActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(WelActivity.this, CertificationStatusActivity.class);
                    intent.putExtra("status", status);
                    startActivity(intent);
                }
                WelActivity.this.finish();
            }
        });
        // One LayoutParams instance is shared by all three pages.
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        imageViews = new ArrayList<ImageView>();
        for (int i = 0; i < imgs.length; i++) {
            iv = new ImageView(WelActivity.this);
            iv.setLayoutParams(params);
            iv.setImageResource(imgs[i]);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(iv);
        }
        mAdapter = new ViewPagerAdapter(imageViews);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three images the last index is 2; each time that page is selected a new
                // listener replaces the previous one on iv.
                if (position == imgs.length - 1) {
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Repeats the jump button's routing exactly; a change to one path
                            // needs the same change in the other.
                            PreferencesUtils.putBoolean(WelActivity.this, "isFirst", false);
                            if (status == -1) {
                                Intent intent = new Intent(WelActivity.this, MainActivity.class);
                                startActivity(intent);
                            } else if (status == 142) {
                                Intent intent = new Intent(WelActivity.this, CertificationPhoneActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(WelActivity.this, CertificationStatusActivity.class);
                                intent.putExtra("status", status);
                                startActivity(intent);
                            }
                            WelActivity.this.finish();
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
