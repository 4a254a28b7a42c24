/*
 * Renders a product card in a chat row and adds a send button that posts a RefreshBean carrying
 * the row position on the default EventBus. The card data comes from the message's "Info" JSON
 * attribute, parsed into an EaseProduct. The image, title, prices, two gradient swatches and the
 * color names are filled from its parameters. Received messages use the same layout as the plain
 * product row, while sent ones use a flag layout. Status updates only hide the progress and status
 * views, adding a read count for ding messages on success.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonParseException;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.bean.EaseProduct;
import com.hyphenate.easeui.bean.RefreshBean;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.utils.EaseGsonUtil;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EaseChatRowProductFlag extends EaseChatRow {
    private ImageView productImg;
    private TextView productName;
    private TextView productPrice;
    private TextView productSecondPrice;
    private TextView tvDistance;
    private View ivOutColor;
    private View ivInColor;
    private TextView tvOutColor;
    private TextView tvInColor;
    private TextView btnSendMsg;

    public EaseChatRowProductFlag(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Only the sent layout differs from the plain product row; received messages share its
        // received layout.
        inflater.inflate(
                message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_product : R.layout.ease_row_sent_product_flag,
                this);
    }

    @Override
    protected void onFindViewById() {
        // The click handler is attached once, while the views are looked up, and not again on each
        // setup.
        btnSendMsg = (TextView) findViewById(R.id.btn_send);
        productImg = (ImageView) findViewById(R.id.product_img);
        productName = (TextView) findViewById(R.id.product_name);
        productPrice = (TextView) findViewById(R.id.product_price);
        productSecondPrice = (TextView) findViewById(R.id.product_second_price);
        ivOutColor = findViewById(R.id.v_out_color);
        ivInColor = findViewById(R.id.v_in_color);
        tvOutColor = (TextView) findViewById(R.id.tv_out_color);
        tvInColor = (TextView) findViewById(R.id.tv_in_color);
        btnSendMsg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inherited position is read at click time, so the event carries the row's
                // position at that moment; what happens next depends on the RefreshBean
                // subscribers.
                EventBus.getDefault().post(new RefreshBean(position));
            }
        });
    }

    @Override
    protected void onSetUpView() {
        try {
            // A failure to read the attribute raises HyphenateException, and the catch below ends
            // setup with the views untouched.
            String stringAttribute = message.getStringAttribute("Info");
            // A null attribute string parses to null, and malformed JSON throws
            // JsonParseException; both leave the card unfilled.
            EaseProduct easeProduct = EaseGsonUtil.fromJson(stringAttribute, EaseProduct.class);
            if (easeProduct == null || easeProduct.getParameters() == null) {
                return;
            }
            // The image request uses the application context, so it is not bound to this view's
            // lifecycle.
            Glide.with(context.getApplicationContext()).load(easeProduct.getParameters().getMainImgName()).into(productImg);
            productName.setText(easeProduct.getTitle());
            productPrice.setText(easeProduct.getParameters().getPriceVo());
            // A null or empty list price is set as "" because TextUtils.isEmpty counts null as
            // empty.
            productSecondPrice.setText(TextUtils.isEmpty(easeProduct.getParameters().getMsrpVo()) ? "" : easeProduct.getParameters().getMsrpVo());

            String outcolor1 = easeProduct.getParameters().getOutcolor1();
            String outcolor2 = easeProduct.getParameters().getOutcolor2();
            String outcolor3 = easeProduct.getParameters().getOutcolor3();
            // The outer gradient is applied only when all three colors are non-empty; otherwise
            // the previous background stays.
            if (!TextUtils.isEmpty(outcolor1) && !TextUtils.isEmpty(outcolor2) && !TextUtils.isEmpty(outcolor3)) {
                // An unparseable color throws IllegalArgumentException, which skips everything
                // after it, including the inner swatch and the names.
                int[] outColors = {Color.parseColor(outcolor1), Color.parseColor(outcolor2), Color.parseColor(outcolor3)};
                // The three colors blend top to bottom, and the swatch gets a 50-pixel corner
                // radius.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, outColors);
                gradientDrawable.setCornerRadius(50);
                ivOutColor.setBackgroundDrawable(gradientDrawable);
            }
            String incolor1 = easeProduct.getParameters().getIncolor1();
            String incolor2 = easeProduct.getParameters().getIncolor2();
            String incolor3 = easeProduct.getParameters().getIncolor3();
            // The inner swatch needs all three of its colors too.
            if (!TextUtils.isEmpty(incolor1) && !TextUtils.isEmpty(incolor2) && !TextUtils.isEmpty(incolor3)) {
                int[] inColors = {Color.parseColor(incolor1), Color.parseColor(incolor2), Color.parseColor(incolor3)};
                GradientDrawable gradientDrawableIn = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, inColors);
                gradientDrawableIn.setCornerRadius(50);
                ivInColor.setBackgroundDrawable(gradientDrawableIn);
            }
            // These names are written only if every step above succeeded.
            tvOutColor.setText(easeProduct.getParameters().getOutcolorName());
            tvInColor.setText(easeProduct.getParameters().getIncolorName());
        } catch (HyphenateException e) {
            e.printStackTrace();
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // CREATE, SUCCESS, FAIL and INPROGRESS all hide the progress and status views; other
        // statuses leave the row as it is.
        switch (msg.status()) {
            case CREATE:
                onMessageCreate();
                break;
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
            default:
                break;
        }

    }

    private void onMessageCreate() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);

    }

    private void onMessageSuccess() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);

        // 群聊中处理ack
        if (EaseDingMessageHelper.get().isDingMessage(message)) {
            // The read count is shown only for ding messages and only when the layout has an acked
            // view.
            if (ackedView != null) {
                ackedView.setVisibility(View.VISIBLE);
                List<String> userIds = EaseDingMessageHelper.get().getAckUsers(message);
                // A null ack list is treated as zero readers.
                int count = (userIds == null ? 0 : userIds.size());
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
            }
        }
    }

    private void onMessageError() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);

    }

    private void onMessageInProgress() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);

    }
}
