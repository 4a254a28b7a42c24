/*
 * Stand-in for EaseUI's EaseChatRow (com.hyphenate.easeui.widget.chatrow): one message in the chat list.
 * A subclass inflates or builds its content (onInflateView), looks up its views (onFindViewById), fills
 * them (onSetUpView) and shows the send status (onViewUpdate). Below the content this row adds, in
 * code, a status line: a progress bar, a failure mark and a read-receipt text, hidden until used.
 * Sent messages lean right, received ones left.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {
    protected Context context;
    protected LayoutInflater inflater;
    protected EMMessage message;
    protected int position;
    protected BaseAdapter adapter;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    protected TextView ackedView;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        onInflateView();

        LinearLayout statusLine = new LinearLayout(context);
        statusLine.setGravity(Gravity.CENTER_VERTICAL);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.GONE);
        statusLine.addView(progressBar);
        statusView = new ImageView(context);
        statusView.setImageResource(android.R.drawable.stat_notify_error);
        statusView.setVisibility(View.GONE);
        statusLine.addView(statusView);
        ackedView = new TextView(context);
        ackedView.setTextColor(Color.GRAY);
        ackedView.setTextSize(12);
        ackedView.setVisibility(View.GONE);
        statusLine.addView(ackedView);
        addView(statusLine);

        onFindViewById();
    }

    /** Fills the row and shows the message's status. */
    public void setUpView() {
        onSetUpView();
        onViewUpdate(message);
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    protected abstract void onViewUpdate(EMMessage msg);
}
