/*
 * Shows the chat conversation list with conversations flagged toTop moved to the front, and opens
 * the chat page when one is tapped. After the base view is built, onViewCreated pushes the title
 * bar down by the status bar height, inserts a system-notice entry just below it and registers for
 * EventBus events. onDestroyView unregisters, so the registration follows the view's lifetime. A
 * ReshEvent makes the list reload, which runs loadConversationList again and reapplies the
 * ordering.
 */
package com.evvelia.kww.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.evvelia.kww.chat.activity.ChatActivity;
import com.evvelia.kww.chat.activity.MessageNoticeActivity;
import com.evvelia.kww.data.source.event.ReshEvent;
import com.evvelia.kww.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表（商家端“消息”页，也在ConversationListActivity里）：置顶的会话排在前面，点击进入聊天页面
 */
public class ConversationListFragment extends EaseConversationListFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 页面在状态栏下面，标题栏留出状态栏的高度
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + Utils.getStatusBarHeight(getContext()),
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        // Registered here and unregistered in onDestroyView, so each new view of the fragment
        // registers once and the pair stays balanced.
        EventBus.getDefault().register(this);
        // 标题栏下面是系统通知的入口
        TextView notice = new TextView(getContext());
        notice.setText("系统通知");
        notice.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingBottom(), titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MessageNoticeActivity.class));
            }
        });
        ((ViewGroup) view).addView(notice, ((ViewGroup) view).indexOfChild(titleBar) + 1);
        setConversationListItemClickListener(new EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                // The conversation id serves as the chat user name. When no user info is found,
                // only userId and addMessage are passed, with no nickname or avatar.
                String username = conversation.conversationId();
                EaseUser user = EaseUserUtils.getUserInfo(username);
                // 进入聊天页面
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("userId", username);
                if (user != null) {
                    intent.putExtra("userName", user.getNickname());
                    intent.putExtra("to_username", user.getNickname());
                    intent.putExtra("to_headportrait", user.getAvatar());
                }
                intent.putExtra("addMessage", false);
                startActivity(intent);
            }
        });
    }

    /**
     * 聊天设置里置顶的会话（扩展字段为toTop）排在最前
     */
    @Override
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = super.loadConversationList();
        List<EMConversation> topList = new ArrayList<>();
        for (EMConversation conversation : list) {
            if ("toTop".equals(conversation.getExtField())) {
                topList.add(conversation);
            }
        }
        // Pinned conversations keep their relative order, and so do the rest: for example a,
        // b(toTop), c, d(toTop) becomes b, d, a, c.
        list.removeAll(topList);
        list.addAll(0, topList);
        return list;
    }

    /**
     * 聊天设置里改了置顶
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(ReshEvent event) {
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
