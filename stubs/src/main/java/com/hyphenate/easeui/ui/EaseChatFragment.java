/*
 * Stand-in for EaseUI's EaseChatFragment (com.hyphenate.easeui.ui): the chat screen with one user (id in
 * the argument "userId"), built in code: a title bar (返回, the user's nickname from EaseUserUtils, 设置),
 * the conversation's messages, the extend-menu buttons the host registered, and a text input with 发送.
 * Messages shown are marked read. The host customises it through EaseChatFragmentHelper: attributes put
 * on each message sent, the 设置 action and its own rows (presenters) for some messages. Local messages
 * are shown after the stored ones without being sent; a message that fails to send stays shown as one.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowImage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {
    public interface EaseChatFragmentHelper {
        /** Called on each message just before it is sent. */
        void onSetMessageAttributes(EMMessage message);

        /** The title bar's 设置 was tapped. */
        void onEnterToChatDetails();

        /** The presenter of a message's row, or null for the default text or image row. */
        EaseChatRowPresenter onCreateCustomChatRow(EMMessage message);
    }

    protected String toChatUsername;
    protected EMConversation conversation;
    private EaseChatFragmentHelper chatFragmentHelper;
    private final List<String> extendMenuNames = new ArrayList<>();
    private final List<View.OnClickListener> extendMenuListeners = new ArrayList<>();
    private final List<EMMessage> localMessages = new ArrayList<>();
    private final List<EMMessage> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ListView listView;
    private MessageAdapter messageAdapter;

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    /** Adds a button above the input; register before the fragment is shown. */
    public void registerExtendMenuItem(String name, View.OnClickListener listener) {
        extendMenuNames.add(name);
        extendMenuListeners.add(listener);
    }

    public void addLocalMessage(EMMessage message) {
        localMessages.add(message);
        refresh();
    }

    public void removeLocalMessage(EMMessage message) {
        localMessages.remove(message);
        refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        toChatUsername = getArguments().getString("userId");
        // Always opens a single chat, creating it if needed, whatever else the arguments hold;
        // EaseUI's chat fragment also reads a chat type from its arguments and opens group and
        // chat-room conversations as well.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EMConversation.EMConversationType.Chat, true);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = titleButton(context, "返回", padding);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        titleBar.addView(back);
        TextView title = new TextView(context);
        EaseUser user = EaseUserUtils.getUserInfo(toChatUsername);
        title.setText(user != null && !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : toChatUsername);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView setting = titleButton(context, "设置", padding);
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onEnterToChatDetails();
                }
            }
        });
        titleBar.addView(setting);
        root.addView(titleBar);

        listView = new ListView(context);
        listView.setDivider(null);
        messageAdapter = new MessageAdapter();
        listView.setAdapter(messageAdapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout extendMenu = new LinearLayout(context);
        for (int i = 0; i < extendMenuNames.size(); i++) {
            Button item = new Button(context);
            item.setText(extendMenuNames.get(i));
            item.setOnClickListener(extendMenuListeners.get(i));
            extendMenu.addView(item);
        }
        root.addView(extendMenu);

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setBackgroundColor(Color.WHITE);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        final EditText input = new EditText(context);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = input.getText().toString();
                if (!TextUtils.isEmpty(content.trim())) {
                    input.setText("");
                    sendTextMessage(content);
                }
            }
        });
        inputBar.addView(send);
        root.addView(inputBar);
        return root;
    }

    private TextView titleButton(Context context, String text, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(Color.rgb(0x33, 0x66, 0xCC));
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    public void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, toChatUsername));
    }

    public void sendMessage(final EMMessage message) {
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                refresh();
            }

            @Override
            public void onError(int code, String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        addLocalMessage(message);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /** Reloads the messages (on the main thread) and marks them read. */
    public void refresh() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
            return;
        }
        if (messageAdapter == null) {
            return;
        }
        messages.clear();
        messages.addAll(conversation.getAllMessages());
        messages.addAll(localMessages);
        conversation.markAllMessagesAsRead();
        messageAdapter.notifyDataSetChanged();
        listView.setSelection(messages.size() - 1);
    }

    private static class DefaultPresenter extends EaseChatRowPresenter {
        @Override
        protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
            if (message.getType() == EMMessage.Type.IMAGE) {
                return new EaseChatRowImage(cxt, message, position, adapter);
            }
            return new EaseChatRowText(cxt, message, position, adapter);
        }
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = messages.get(position);
            EaseChatRowPresenter presenter = chatFragmentHelper == null ? null : chatFragmentHelper.onCreateCustomChatRow(message);
            if (presenter == null) {
                presenter = new DefaultPresenter();
            }
            return presenter.createChatRow(getActivity(), message, position, this);
        }
    }
}
