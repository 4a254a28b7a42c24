/*
 * Stand-in for EaseUI's EaseConversationListFragment (com.hyphenate.easeui.ui): the logged-in user's
 * conversations, built in code under a title bar (消息): each with the user's avatar and nickname (from
 * EaseUserUtils, else the id), the last message, its time and the unread count; newest first. It reloads
 * on resume, when shown again and on refresh(). A tap goes to the host's item click listener.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EaseConversationListFragment extends Fragment {
    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    protected TextView titleBar;
    protected final List<EMConversation> conversationList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EaseConversationListItemClickListener listItemClickListener;
    private ConversationAdapter adapter;
    private TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleBar = new TextView(context);
        titleBar.setText("消息");
        titleBar.setTextSize(18);
        titleBar.setTextColor(Color.BLACK);
        titleBar.setGravity(Gravity.CENTER);
        titleBar.setPadding(padding, padding, padding, padding);
        root.addView(titleBar);

        FrameLayout content = new FrameLayout(context);
        ListView listView = new ListView(context);
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItemClickListener != null) {
                    listItemClickListener.onListItemClicked(conversationList.get(position));
                }
            }
        });
        content.addView(listView);
        emptyView = new TextView(context);
        emptyView.setText("暂无消息");
        emptyView.setTextColor(Color.GRAY);
        emptyView.setGravity(Gravity.CENTER);
        content.addView(emptyView);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }

    /** Reloads the list; callable from any thread. */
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
        if (adapter == null) {
            return;
        }
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(conversationList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The conversations to show, newest last message first. */
    protected List<EMConversation> loadConversationList() {
        // Keeps every conversation, even one holding no messages; such a conversation gets time 0
        // below and sorts last. EaseUI's list skips conversations that have no messages.
        List<EMConversation> list = new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values());
        final Map<EMConversation, Long> times = new HashMap<>();
        for (EMConversation conversation : list) {
            EMMessage last = conversation.getLastMessage();
            times.put(conversation, last == null ? 0L : last.getMsgTime());
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                return times.get(b).compareTo(times.get(a));
            }
        });
        return list;
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversationList.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversationList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Builds a fresh row each time and ignores convertView, where EaseUI's conversation
         * adapter reuses the recycled row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            EMConversation conversation = conversationList.get(position);
            EaseUser user = EaseUserUtils.getUserInfo(conversation.conversationId());
            EMMessage last = conversation.getLastMessage();

            LinearLayout item = new LinearLayout(context);
            item.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) (12 * density);
            item.setPadding(padding, padding, padding, padding);
            EaseImageView avatar = new EaseImageView(context);
            avatar.setBackgroundColor(Color.LTGRAY);
            int size = (int) (48 * density);
            item.addView(avatar, new LinearLayout.LayoutParams(size, size));
            if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
                Glide.with(context.getApplicationContext()).load(user.getAvatar()).into(avatar);
            }

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, padding, 0);
            TextView name = new TextView(context);
            name.setTextColor(Color.BLACK);
            name.setTextSize(16);
            name.setText(user != null && !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : conversation.conversationId());
            texts.addView(name);
            TextView message = new TextView(context);
            message.setTextColor(Color.GRAY);
            message.setSingleLine(true);
            message.setEllipsize(TextUtils.TruncateAt.END);
            if (last != null) {
                message.setText(last.getType() == EMMessage.Type.IMAGE ? "[图片]" : last.getBody());
            }
            texts.addView(message);
            item.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            LinearLayout right = new LinearLayout(context);
            right.setOrientation(LinearLayout.VERTICAL);
            right.setGravity(Gravity.END);
            TextView time = new TextView(context);
            time.setTextColor(Color.GRAY);
            time.setTextSize(12);
            if (last != null) {
                time.setText(DateFormat.format("MM-dd HH:mm", last.getMsgTime()));
            }
            right.addView(time);
            TextView unread = new TextView(context);
            int unreadCount = conversation.getUnreadMsgCount();
            unread.setText(String.valueOf(unreadCount));
            unread.setTextColor(Color.WHITE);
            unread.setTextSize(12);
            unread.setBackgroundColor(Color.RED);
            unread.setPadding(padding / 2, 0, padding / 2, 0);
            unread.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
            right.addView(unread);
            item.addView(right);
            return item;
        }
    }
}
