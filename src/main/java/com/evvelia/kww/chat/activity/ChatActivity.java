/*
 * Chat screen that wraps an EaseChatFragment for one partner, identified by the userId extra.
 * onCreate updates the cached profile of that partner and registers for EventBus events. It then
 * builds the fragment from the intent extras, adds extend-menu items, and may queue an unsent car
 * card before attaching the fragment. The fragment calls back into this activity to stamp names
 * and avatars on outgoing messages, to open chat settings and to choose a row presenter for car
 * cards. Later EventBus events drive the rest: RefreshBean sends the queued card, a
 * ProductListBean sends a new card, and ClearChatHistory empties the conversation. The static
 * activityInstance and the EventBus registration last from onCreate to onDestroy.
 */
package com.evvelia.kww.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.bean.ClearChatHistory;
import com.hyphenate.easeui.bean.EaseProduct;
import com.hyphenate.easeui.bean.EaseSaleCarListBean;
import com.hyphenate.easeui.bean.RefreshBean;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowProductFlag;
import com.hyphenate.easeui.widget.presenter.EaseChatProductPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.fragment.data.user.ChatUserInfoActivity;
import com.evvelia.kww.callback.OnStoragePermissionListener;
import com.evvelia.kww.data.source.event.UpdateUnReadNum;
import com.evvelia.kww.other.YaoyaoHelper;
import com.evvelia.kww.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天页面
 * extras: userId 对方的环信id；to_username、to_headportrait 对方的昵称、头像（没有昵称时用userName）；
 * addMessage为true时把productBean（车源）做成一张带“发送”按钮的卡片，点发送后发给对方
 */
public class ChatActivity extends BaseActivity implements EaseChatFragment.EaseChatFragmentHelper {

    /**
     * Request code for the image picker; onActivityResult checks it before reading the picked
     * path.
     */
    private static final int REQUEST_CODE_SELECT_IMAGE = 1;

    /**
     * Static handle to the live instance. It is set in onCreate and cleared in onDestroy.
     */
    public static ChatActivity activityInstance;
    /**
     * The partner's chat id, taken from the userId extra. It is the recipient of every car card
     * and the conversation cleared on ClearChatHistory.
     */
    public String toChatUsername;
    /**
     * Falls back to the userName extra when to_username is empty, and stays null if neither extra
     * is present.
     */
    private String toNickName;
    private String toHeadPortrait;
    private EaseChatFragment chatFragment;
    /**
     * 还没发出去的车源卡片
     */
    private EMMessage productMessage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityInstance = this;
        toChatUsername = getIntent().getStringExtra("userId");
        toNickName = getIntent().getStringExtra("to_username");
        if (TextUtils.isEmpty(toNickName)) {
            toNickName = getIntent().getStringExtra("userName");
        }
        toHeadPortrait = getIntent().getStringExtra("to_headportrait");
        // 标题和会话列表显示的对方昵称、头像
        EaseUser user = EaseUserUtils.getUserInfo(toChatUsername);
        if (user != null) {
            if (!TextUtils.isEmpty(toNickName)) {
                user.setNickname(toNickName);
            }
            if (!TextUtils.isEmpty(toHeadPortrait)) {
                user.setAvatar(toHeadPortrait);
            }
        }
        // Registered before the fragment is built and unregistered in onDestroy. While registered,
        // the three onChangeEvent methods receive their events on the main thread.
        EventBus.getDefault().register(this);

        chatFragment = new EaseChatFragment();
        // The fragment gets the whole extras bundle, so it sees the same userId and product extras
        // that this activity reads.
        chatFragment.setArguments(getIntent().getExtras());
        chatFragment.setChatFragmentHelper(this);
        //发图片
        chatFragment.registerExtendMenuItem(getString(R.string.chat_menu_image), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts only after storage permission is granted. Its result returns
                // through onActivityResult with REQUEST_CODE_SELECT_IMAGE.
                startSTORAGEWithCheck(new OnStoragePermissionListener() {
                    @Override
                    public void onSuccess() {
                        startActivityForResult(new Intent(ChatActivity.this, ImageGridActivity.class), REQUEST_CODE_SELECT_IMAGE);
                    }
                });
            }
        });
        //销售从车源库里选车发给客户
        if (PreferencesUtils.getInt(this, "userStatus") == 1) {
            // These two items are added only when userStatus is 1. SettingActivity sets it to 0
            // after unbinding, so chats opened after that show only the image item.
            chatFragment.registerExtendMenuItem(getString(R.string.chat_menu_car), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Started without a request code, so nothing comes back from it through
                    // onActivityResult.
                    startActivity(new Intent(ChatActivity.this, SelectCarActivity.class));
                }
            });
            //销售看客户的资料和浏览足迹
            chatFragment.registerExtendMenuItem(getString(R.string.chat_menu_user), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ChatActivity.this, ChatUserInfoActivity.class).putExtra("userId", toChatUsername));
                }
            });
        }
        // getSerializableExtra returns null when productBean is absent. Either that or a false
        // addMessage skips the card.
        EaseProduct productBean = (EaseProduct) getIntent().getSerializableExtra("productBean");
        if (getIntent().getBooleanExtra("addMessage", false) && productBean != null) {
            // The product is turned into JSON with Gson and carried in the Info attribute. The
            // message is only added locally and is held in productMessage until the send event
            // arrives.
            productMessage = createProductMessage(new Gson().toJson(productBean));
            chatFragment.addLocalMessage(productMessage);
        }
        // The fragment is attached only after its menu items and the local card have been
        // registered on it.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, chatFragment).commit();
    }

    /**
     * 标题栏是聊天页面自己画的，不放到状态栏下面
     */
    @Override
    protected boolean translucentStatusBar() {
        return false;
    }

    /**
     * 车源卡片：车源的json放在消息的Info属性里
     */
    private EMMessage createProductMessage(String info) {
        // The visible text is a fixed string resource, and the card content lives in the Info
        // attribute. onCreateCustomChatRow tests that attribute when choosing the product
        // presenter.
        EMMessage message = EMMessage.createTxtSendMessage(getString(R.string.chat_product_message), toChatUsername);
        message.setAttribute("Info", info);
        return message;
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    /**
     * 每条消息带上双方的昵称和头像，会话列表和对方据此显示
     */
    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // The current user's profile is read when the message is stamped, so a changed nickname or
        // avatar appears from the next message on.
        EaseUser me = YaoyaoHelper.getInstance().getUserProfileManager().getCurrentUserInfo();
        message.setAttribute("userName", me.getNickname());
        message.setAttribute("userAvatar", me.getAvatar());
        message.setAttribute("to_username", toNickName);
        message.setAttribute("to_headportrait", toHeadPortrait);
    }

    @Override
    public void onEnterToChatDetails() {
        // Chat settings receive the partner id under the extra name userName, not userId.
        Intent intent = new Intent(this, ChatSettingActivity.class);
        intent.putExtra("userName", toChatUsername);
        startActivity(intent);
    }

    @Override
    public EaseChatRowPresenter onCreateCustomChatRow(EMMessage message) {
        // This is an identity check, so only the exact pending card object gets the row with the
        // send flag. Any other message, including the card once sent, falls through to the Info
        // test below.
        if (message == productMessage) {
            return new EaseChatRowPresenter() {
                @Override
                protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
                    return new EaseChatRowProductFlag(cxt, message, position, adapter);
                }
            };
        }
        // Any message carrying an Info attribute, sent or received, is drawn as a product card.
        // Returning null leaves the row to the fragment's default handling.
        if (message.getStringAttribute("Info", null) != null) {
            return new EaseChatProductPresenter();
        }
        return null;
    }

    /**
     * 车源卡片上点了发送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(RefreshBean bean) {
        // Nulling productMessage before sending makes a second RefreshBean do nothing. It also
        // means the sent card no longer matches the identity check, so it is drawn with the normal
        // product presenter.
        if (productMessage != null) {
            EMMessage message = productMessage;
            productMessage = null;
            chatFragment.removeLocalMessage(message);
            chatFragment.sendMessage(message);
        }
    }

    /**
     * 在SelectCarActivity里选中的车源
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(EaseSaleCarListBean.DataBean.ProductListBean bean) {
        // Builds the Info JSON as id and title at the top level, with mainImgName and priceVo
        // nested under parameters. Unlike the card from the intent, this one is sent at once
        // without a pending step, so it never gets the send-flag row.
        JsonObject parameters = new JsonObject();
        parameters.addProperty("mainImgName", bean.getMianImg());
        parameters.addProperty("priceVo", bean.getPriceVo());
        JsonObject info = new JsonObject();
        info.addProperty("id", bean.getId());
        info.addProperty("title", bean.getTitle());
        info.add("parameters", parameters);
        chatFragment.sendMessage(createProductMessage(info.toString()));
    }

    /**
     * 聊天设置里清空了聊天记录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(ClearChatHistory event) {
        // Clears the stored messages of the conversation with toChatUsername; refresh then makes
        // the fragment redraw its now empty list.
        EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(1), true).clearAllMessages();
        chatFragment.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a missing intent are ignored, and an empty path
        // is skipped too.
        if (requestCode == REQUEST_CODE_SELECT_IMAGE && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path)) {
                chatFragment.sendImageMessage(path);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityInstance = null;
        // Unregisters before the unread-count event is posted below, so that event goes only to
        // other screens.
        EventBus.getDefault().unregister(this);
        // 看过的消息已读，刷新各页面的未读数
        EventBus.getDefault().post(new UpdateUnReadNum());
    }
}
