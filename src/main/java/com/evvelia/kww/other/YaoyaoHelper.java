/*
 * Wraps the chat SDK for the whole app: init sets the SDK up, installs getUserInfo as EaseUI's
 * source of names and avatars, and registers two global listeners. Both listeners hand their work
 * to a Handler on the main looper, so init must run before any SDK callback arrives. getUserInfo
 * answers the current user from UserProfileManager and caches every other user in contactList,
 * filling each entry once from the last message of that user's one-to-one conversation.
 */
package com.evvelia.kww.other;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.evvelia.kww.chat.parse.UserProfileManager;
import com.evvelia.kww.data.source.event.UpdateUnReadNum;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 环信/EaseUI的帮助类：初始化聊天SDK，给EaseUI提供用户昵称头像，
 * 监听账号在别处登录（回到MainActivity并带上conflict=true）和新消息（刷新未读数）
 */
public class YaoyaoHelper {

    /**
     * 联系人信息同步完成的回调
     */
    public interface DataSyncListener {
        void onSyncComplete(boolean success);
    }

    private static YaoyaoHelper instance;
    private Context appContext;
    /**
     * Bound to the main looper in init, so listener work posted through it runs on the UI thread
     * whichever thread the SDK calls back on.
     */
    private Handler handler;
    private UserProfileManager userProManager;
    /**
     * 聊过天的用户，昵称头像由打开聊天的页面设置，没有时取自最后一条消息
     */
    private Map<String, EaseUser> contactList = new HashMap<>();

    private YaoyaoHelper() {
    }

    public synchronized static YaoyaoHelper getInstance() {
        if (instance == null) {
            instance = new YaoyaoHelper();
        }
        return instance;
    }

    /**
     * 在Application启动时调用一次
     */
    public void init(Context context) {
        appContext = context.getApplicationContext();
        // The SDK is initialised before the profile manager and the listeners, and the handler is
        // created before setGlobalListeners because both listeners dereference it.
        EMClient.getInstance().init(appContext);
        initHandler(appContext.getMainLooper());
        getUserProfileManager().init(appContext);
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(username);
            }
        });
        setGlobalListeners();
    }

    public void initHandler(Looper looper) {
        handler = new Handler(looper);
    }

    private void setGlobalListeners() {
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int error) {
                //账号在其他设备登录
                if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(appContext, MainActivity.class);
                            // appContext is not an Activity, so NEW_TASK is needed to start from
                            // it; CLEAR_TOP finishes whatever sits above an existing MainActivity
                            // in that task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("conflict", true);
                            appContext.startActivity(intent);
                        }
                    });
                }
            }
        });
        // Posts one UpdateUnReadNum per received batch, however many messages it holds; the other
        // message callbacks do nothing.
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                //收到新消息，刷新未读数
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new UpdateUnReadNum());
                    }
                });
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
            }
        });
    }

    /**
     * 当前用户取自UserProfileManager；其他用户第一次取时，用最后一条消息里带的昵称头像
     * （对方发来的消息带userName/userAvatar，自己发出的带to_username/to_headportrait）
     */
    private synchronized EaseUser getUserInfo(String username) {
        // A null username skips this check and goes to the cache, where HashMap accepts null as a
        // key.
        if (username != null && username.equals(EMClient.getInstance().getCurrentUser())) {
            return getUserProfileManager().getCurrentUserInfo();
        }
        EaseUser user = contactList.get(username);
        // First lookup for this user. The entry is built and stored even when no conversation or
        // message exists, and getUserInfo never refreshes a stored entry, so later lookups return
        // it unchanged.
        if (user == null) {
            user = new EaseUser(username);
            // The false argument asks the SDK not to create a missing conversation, which is why
            // null is handled next.
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(username, EMConversation.EMConversationType.Chat, false);
            EMMessage lastMessage = conversation == null ? null : conversation.getLastMessage();
            if (lastMessage != null) {
                boolean received = lastMessage.direct() == EMMessage.Direct.RECEIVE;
                // A missing attribute falls back to the null default, so the nickname or avatar
                // may stay null.
                user.setNickname(lastMessage.getStringAttribute(received ? "userName" : "to_username", null));
                user.setAvatar(lastMessage.getStringAttribute(received ? "userAvatar" : "to_headportrait", null));
            }
            contactList.put(username, user);
        }
        return user;
    }

    /**
     * Created lazily on first use; init calls it, so the same instance then serves
     * getCurrentUserInfo.
     */
    public UserProfileManager getUserProfileManager() {
        if (userProManager == null) {
            userProManager = new UserProfileManager();
        }
        return userProManager;
    }

    /**
     * 是否登录过环信
     */
    public boolean isLoggedIn() {
        // Asks the SDK whether a login was made before, not whether it is connected now.
        return EMClient.getInstance().isLoggedInBefore();
    }
}
