/*
 * Stand-in for EaseUI's EaseChatRowPresenter (com.hyphenate.easeui.widget.presenter): makes the row of a
 * message (onCreateChatRow), passes taps on it to onBubbleClick, and hands each received message shown
 * to handleReceiveMessage (e.g. to acknowledge reading it).
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public abstract class EaseChatRowPresenter {
    private Context context;

    public EaseChatRow createChatRow(Context cxt, final EMMessage message, int position, BaseAdapter adapter) {
        context = cxt;
        EaseChatRow chatRow = onCreateChatRow(cxt, message, position, adapter);
        chatRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBubbleClick(message);
            }
        });
        chatRow.setUpView();
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            handleReceiveMessage(message);
        }
        return chatRow;
    }

    protected abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);

    public void onBubbleClick(EMMessage message) {
    }

    protected void handleReceiveMessage(EMMessage message) {
    }

    /** The context the row was made in (the chat screen). */
    public Context getContext() {
        return context;
    }
}
