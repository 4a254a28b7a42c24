/*
 * Shows one owner review loaded by id. onCreate reads the id from the launching intent, wires a
 * presenter to the shared repository, shows a loading page and starts the request. The result
 * arrives on the main thread through getKouBeiDetailSuccess or fail, and both remove the loading
 * page. On code 0 it fills the author header, price, ratings and the tagged text sections, and
 * appends the image entries to imgList, which the list adapter displays. Tapping an image posts
 * the whole list as a sticky event and opens ShowImageActivity at that position.
 */
package com.evvelia.kww.fragment.koubei.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.widget.EaseImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.ImageAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.KouBeiDetailEntity;
import com.evvelia.kww.fragment.my.comment.EventMessage;
import com.evvelia.kww.fragment.my.comment.ShowImageActivity;
import com.evvelia.kww.utils.CommonUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class KouBeiDetailsActivity extends BaseActivity implements KouBeiDetailContract.IKouBeiDetailView {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.iv_head)
    EaseImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_buy_time_city)
    TextView tvBuyTimeCity;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_oil)
    TextView tvOil;
    @BindView(R.id.tv_buy_city)
    TextView tvBuyCity;
    @BindView(R.id.tv_brand_series_v_name)
    TextView tvBrandSeriesVName;
    @BindView(R.id.srb_comfort)
    SimpleRatingBar srbComfort;
    @BindView(R.id.srb_design_feels)
    SimpleRatingBar srbDesignFeels;
    @BindView(R.id.srb_performance)
    SimpleRatingBar srbPerformance;
    @BindView(R.id.srb_practical)
    SimpleRatingBar srbPractical;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.tv_choose_cause)
    TextView tvChooseCause;
    @BindView(R.id.tv_mostSatisfatory)
    TextView tvMostSatisfatory;
    @BindView(R.id.tv_mostDissatisfied)
    TextView tvMostDissatisfied;
    @BindView(R.id.tv_combined)
    TextView tvCombined;
    @BindView(R.id.tv_comfort)
    TextView tvComfort;
    @BindView(R.id.tv_space)
    TextView tvSpace;
    @BindView(R.id.tv_control)
    TextView tvControl;
    @BindView(R.id.tv_outer)
    TextView tvOuter;
    @BindView(R.id.tv_inner)
    TextView tvInner;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.lv_img)
    ListView lvImage;


    private KouBeiDetailPresenter mPresenter;
    private String id;
    private ImageAdapter imageAdapter;
    /**
     * One list instance is shared by the ImageAdapter and by the event posted on an image tap, so
     * it is filled in place and never replaced.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_koubei_details);
        ButterKnife.bind(this);
        mainTitle.setText("车主口碑");

        // The review id comes from the intent extra "id" and is passed to the request unchanged,
        // null included.
        id = getIntent().getStringExtra("id");
        mPresenter = new KouBeiDetailPresenter(KouBeiDetailRepository.getInstance(this));
        // The view is attached before the request starts, because the presenter's callbacks call
        // it when the result arrives.
        mPresenter.attachView(this);
        setPresenter(mPresenter);

        // The loading page is removed in both getKouBeiDetailSuccess and fail, so it goes away
        // whatever the outcome of the request.
        showLoadingPage(1);
        mPresenter.getKouBeiDetailPresenter(id);

        // The result is delivered through the main-thread scheduler, so it comes after onCreate
        // returns and imageAdapter is set by then, even though the request started first.
        imageAdapter = new ImageAdapter(this, imgList);
        lvImage.setAdapter(imageAdapter);
        lvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A sticky post lets ShowImageActivity, which starts after this call, still
                // receive the image list.
                EventBus.getDefault().postSticky(new EventMessage(1, imgList));
                Intent intent = new Intent(KouBeiDetailsActivity.this, ShowImageActivity.class);
                // The tapped position goes under the extra "id". The lambda's own long parameter
                // named id hides the field here and is not used.
                intent.putExtra("id", position);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Left empty because the presenter is already held in mPresenter and wired in onCreate.
     */
    @Override
    public void setPresenter(KouBeiDetailContract.IKouBeiDetailPresenter presenter) {

    }

    @Override
    public void getKouBeiDetailSuccess(KouBeiDetailEntity kouBeiDetailEntity) {
        removeLoadingPage();
        // Only code 0 fills the screen. Any other code just removes the loading page and leaves
        // the views as the layout sets them.
        if (kouBeiDetailEntity.getCode() == 0) {
            Glide.with(getApplicationContext()).load(kouBeiDetailEntity.getData().getUser().getUserImg()).into(ivHead);
            tvName.setText(kouBeiDetailEntity.getData().getUser().getUsername());
            // Characters in the date pattern that are not Latin letters pass through as literal
            // text. The formatted date is followed by three spaces, the purchase place label and
            // the place id.
            tvBuyTimeCity.setText(CommonUtils.stampToFormatDate(kouBeiDetailEntity.getData().getBuyCarTime(), "购于yyyy年MM月dd日") + "   购车地 " + kouBeiDetailEntity.getData().getPlaceId());
            if (!TextUtils.isEmpty(kouBeiDetailEntity.getData().getFinalPrice())) {
                // The price string is parsed as a whole number and divided by 10000; for example
                // "125000" gives 12.5, shown as "12.50万". A non-numeric string makes parseLong
                // throw, and an empty one leaves the price view unchanged.
                tvCarPrice.setText(String.format("%.2f万",Long.parseLong(kouBeiDetailEntity.getData().getFinalPrice())/10000f));
            }
            tvOil.setText(kouBeiDetailEntity.getData().getCombinedPre());
            tvBuyCity.setText(kouBeiDetailEntity.getData().getPlaceId());
            tvBrandSeriesVName.setText(kouBeiDetailEntity.getData().getTitle());
            // The four rating bars take the entity's values directly, with no scaling.
            srbComfort.setRating(kouBeiDetailEntity.getData().getComfortable());
            srbDesignFeels.setRating(kouBeiDetailEntity.getData().getDesign());
            srbPerformance.setRating(kouBeiDetailEntity.getData().getPerformance());
            srbPractical.setRating(kouBeiDetailEntity.getData().getPracticability());
            tvPublishTime.setText(CommonUtils.stampToFormatDate(kouBeiDetailEntity.getData().getCreateTime(), "发表于yyyy年MM月dd日"));

            //选车理由
            if (!TextUtils.isEmpty(kouBeiDetailEntity.getData().getChooseCause())) {
                // Each tag is prefixed with # and followed by one space. The colour span covers
                // only the tag: "#选车理由" is five characters, so the span runs from 0 to 5 and the
                // space is not coloured.
                SpannableStringBuilder style = new SpannableStringBuilder("#选车理由 " + kouBeiDetailEntity.getData().getChooseCause());
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.order_blue)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvChooseCause.setText(style);
                // A section becomes visible only when its text is non-empty. Otherwise its
                // visibility is left as the layout sets it.
                tvChooseCause.setVisibility(View.VISIBLE);
            }
            //最满意的地方
            if (!TextUtils.isEmpty(kouBeiDetailEntity.getData().getMostSatisfatory())) {
                SpannableStringBuilder style = new SpannableStringBuilder("#最满意 " + kouBeiDetailEntity.getData().getMostSatisfatory());
                // "#最满意" is four characters, so this span ends at 4.
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.order_blue)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMostSatisfatory.setText(style);
                tvMostSatisfatory.setVisibility(View.VISIBLE);
            }
            //最不满意的地方
            if (!TextUtils.isEmpty(kouBeiDetailEntity.getData().getMostDissatisfied())) {
                SpannableStringBuilder style = new SpannableStringBuilder("#最不满意 " + kouBeiDetailEntity.getData().getMostDissatisfied());
                // "#最不满意" is five characters, hence the end index 5.
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.order_blue)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMostDissatisfied.setText(style);
                tvMostDissatisfied.setVisibility(View.VISIBLE);
            }
            //油耗
            if (!TextUtils.isEmpty(kouBeiDetailEntity.getData().getCombined())) {
                SpannableStringBuilder style = new SpannableStringBuilder("#油耗 " + kouBeiDetailEntity.getData().getCombined());
                // Two-character tags such as "#油耗" are three characters with the #, so this
                // section and every later one end their span at 3.
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.order_blue)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvCombined.setText(style);
                tvCombined.setVisibility(View.VISIBLE);
            }
            //舒适
            if (!TextUtils.isEmpty(kouBeiDetailEntity.getData().getComfort())) {
                SpannableStringBuilder style = new SpannableStringBuilder("#舒适 " + kouBeiDetailEntity.getData().getComfort());
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.order_blue)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvComfort.setText(style);
                tvComfort.setVisibility(View.VISIBLE);
            }
            //空间
            if (!TextUtils.isEmpty(kouBeiDetailEntity.getData().getSpace())) {
                SpannableStringBuilder style = new SpannableStringBuilder("#空间 " + kouBeiDetailEntity.getData().getSpace());
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.order_blue)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSpace.setText(style);
                tvSpace.setVisibility(View.VISIBLE);
            }
            //控制
            if (!TextUtils.isEmpty(kouBeiDetailEntity.getData().getControl())) {
                SpannableStringBuilder style = new SpannableStringBuilder("#控制 " + kouBeiDetailEntity.getData().getControl());
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.order_blue)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvControl.setText(style);
                tvControl.setVisibility(View.VISIBLE);
            }
            //外观
            if (!TextUtils.isEmpty(kouBeiDetailEntity.getData().getOuter())) {
                SpannableStringBuilder style = new SpannableStringBuilder("#外观 " + kouBeiDetailEntity.getData().getOuter());
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.order_blue)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvOuter.setText(style);
                tvOuter.setVisibility(View.VISIBLE);
            }
            //内饰
            if (!TextUtils.isEmpty(kouBeiDetailEntity.getData().getInner())) {
                SpannableStringBuilder style = new SpannableStringBuilder("#内饰 " + kouBeiDetailEntity.getData().getInner());
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.order_blue)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvInner.setText(style);
                tvInner.setVisibility(View.VISIBLE);
            }
            //动力
            if (!TextUtils.isEmpty(kouBeiDetailEntity.getData().getPower())) {
                SpannableStringBuilder style = new SpannableStringBuilder("#动力 " + kouBeiDetailEntity.getData().getPower());
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.order_blue)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPower.setText(style);
                tvPower.setVisibility(View.VISIBLE);
            }
            if (kouBeiDetailEntity.getData().getListImgs() != null) {
                // addAll appends without clearing, so entries from an earlier result stay in the
                // list. notifyDataSetChanged is needed for the ListView to show the added items.
                imgList.addAll(kouBeiDetailEntity.getData().getListImgs());
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void fail(String error) {
        // The error text is not shown; this only removes the loading page, and the views keep
        // their layout state.
        removeLoadingPage();
    }

    @Override
    public Context getContextObject() {
        // Returns null rather than this activity.
        return null;
    }
}
