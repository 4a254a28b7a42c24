/*
 * Stand-in for EaseUI's text chat row (com.hyphenate.easeui.widget.chatrow): the text in a bubble,
 * built in code; a failed send shows the failure mark.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;

public class EaseChatRowText extends EaseChatRow {
    private TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        contentView = new TextView(context);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        contentView.setPadding(padding, padding, padding, padding);
        contentView.setTextColor(Color.BLACK);
        contentView.setBackgroundColor(message.direct() == EMMessage.Direct.SEND ? Color.rgb(0xA0, 0xE7, 0x5A) : Color.WHITE);
        addView(contentView);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        contentView.setText(message.getBody());
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        statusView.setVisibility(msg.status() == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
    }
}
