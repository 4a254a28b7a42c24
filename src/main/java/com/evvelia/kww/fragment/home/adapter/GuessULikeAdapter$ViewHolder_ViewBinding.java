/*
 * Binds the view fields of a GuessULikeAdapter.ViewHolder to children of its item view, and later
 * releases them. The constructor looks up each child by resource id in the source view and stores
 * it, cast to the declared type, in the matching holder field. unbind nulls those same fields and
 * drops the holder. The target field doubles as the bound flag, so a binding can be released only
 * once and a second unbind call throws.
 */
package com.evvelia.kww.fragment.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.evvelia.kww.R;

public class GuessULikeAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private GuessULikeAdapter.ViewHolder target;

    @UiThread
    public GuessULikeAdapter$ViewHolder_ViewBinding(GuessULikeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType throws if the id is not found under
        // source or the view is not of the given class, and the quoted field name goes into that
        // error message.
        target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", EaseImageView.class);
        target.ivAdCar = Utils.findRequiredViewAsType(source, R.id.iv_ad_car, "field 'ivAdCar'", EaseImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTextAdContent = Utils.findRequiredViewAsType(source, R.id.tv_text_ad_content, "field 'tvTextAdContent'", TextView.class);
        target.tvAdContent = Utils.findRequiredViewAsType(source, R.id.tv_ad_content, "field 'tvAdContent'", TextView.class);
        target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.tvAdTip = Utils.findRequiredViewAsType(source, R.id.tv_ad_tip, "field 'tvAdTip'", TextView.class);
        // The ids cross over against the names: tvTextAdTip reads tv_text_ad_secondtype_tip while
        // tvBigPicAdTip reads tv_ad_secondtype_tip, matching the @BindView annotations on the
        // holder.
        target.tvTextAdTip = Utils.findRequiredViewAsType(source, R.id.tv_text_ad_secondtype_tip, "field 'tvTextAdTip'", TextView.class);
        target.tvBigPicAdTip = Utils.findRequiredViewAsType(source, R.id.tv_ad_secondtype_tip, "field 'tvBigPicAdTip'", TextView.class);
        target.itemOnePicView = Utils.findRequiredViewAsType(source, R.id.item_one_pic_view, "field 'itemOnePicView'", RelativeLayout.class);
        target.itemTextAdView = Utils.findRequiredViewAsType(source, R.id.item_text_ad_item, "field 'itemTextAdView'", RelativeLayout.class);
        target.itemBigPicAdView = Utils.findRequiredViewAsType(source, R.id.item_big_pic_ad_item, "field 'itemBigPicAdView'", RelativeLayout.class);
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.information_item_one_pic_label_layout, "field 'labelLayout'", LinearLayout.class);
        target.firstLabel = Utils.findRequiredViewAsType(source, R.id.information_item_one_pic_first_label, "field 'firstLabel'", TextView.class);
        target.secondLabel = Utils.findRequiredViewAsType(source, R.id.information_item_one_pic_second_label, "field 'secondLabel'", TextView.class);
        target.thirdLabel = Utils.findRequiredViewAsType(source, R.id.information_item_one_pic_third_label, "field 'thirdLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessULikeAdapter.ViewHolder target = this.target;
        // The guard runs before anything is cleared, so a second call fails at once instead of
        // quietly nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marked released before the fields are cleared, so the holder counts as unbound from this
        // point on.
        this.target = null;

        target.ivCar = null;
        target.ivAdCar = null;
        target.tvContent = null;
        target.tvTextAdContent = null;
        target.tvAdContent = null;
        target.tvLookNum = null;
        target.tvSource = null;
        target.tvAdTip = null;
        target.tvTextAdTip = null;
        target.tvBigPicAdTip = null;
        target.itemOnePicView = null;
        target.itemTextAdView = null;
        target.itemBigPicAdView = null;
        target.labelLayout = null;
        target.firstLabel = null;
        target.secondLabel = null;
        target.thirdLabel = null;
    }
}
