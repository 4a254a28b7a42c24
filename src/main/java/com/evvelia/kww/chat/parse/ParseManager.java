/*
 * Keeps nicknames and avatar paths for chat user ids in a private SharedPreferences file and hands
 * them out as EaseUser objects. The save methods write under the id of the user currently logged
 * in to the chat client. The read methods rebuild a user from the same keys and skip ids that have
 * nothing stored. onInit must run before any call that reaches the preferences or files, since
 * appContext stays null until then.
 */
package com.evvelia.kww.chat.parse;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户资料（环信id对应的昵称、头像）。没有资料服务器，资料保存在本机：
 * 在这台手机上登录过的账号设置的昵称、上传的头像
 */
public class ParseManager {
    private static final String PROFILES = "parse_user_profiles";
    /**
     * Keys are the user id followed by a suffix, so user u1 is stored under u1_nick and u1_avatar.
     */
    private static final String NICK = "_nick";
    private static final String AVATAR = "_avatar";

    private static ParseManager instance = new ParseManager();
    private Context appContext;

    private ParseManager() {
    }

    public static ParseManager getInstance() {
        return instance;
    }

    public void onInit(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * 保存当前用户的昵称，没有登录时返回false
     */
    public boolean updateParseNickName(final String nickname) {
        String username = EMClient.getInstance().getCurrentUser();
        if (username == null) {
            return false;
        }
        // apply writes in the background, so the method can return true before the value is on
        // disk.
        getProfiles().edit().putString(username + NICK, nickname).apply();
        return true;
    }

    /**
     * 保存当前用户的头像图片，返回它的地址；没有登录或写文件失败时返回null
     */
    public String uploadParseAvatar(byte[] data) {
        String username = EMClient.getInstance().getCurrentUser();
        if (username == null) {
            return null;
        }
        // One file per user, overwritten on each upload; the bytes are written as given, whatever
        // their format.
        File file = new File(appContext.getFilesDir(), "avatar_" + username + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The returned address is the absolute file path, and getUser later returns that same path
        // as the avatar.
        String avatarUrl = file.getAbsolutePath();
        getProfiles().edit().putString(username + AVATAR, avatarUrl).apply();
        return avatarUrl;
    }

    /**
     * 返回有资料的那些用户
     */
    public void getContactInfos(List<String> usernames, EMValueCallBack<List<EaseUser>> callback) {
        // Runs on the caller's thread and calls onSuccess before returning. The result keeps the
        // input order and can be shorter, even empty, when ids have no profile.
        List<EaseUser> users = new ArrayList<>();
        for (String username : usernames) {
            EaseUser user = getUser(username);
            if (user != null) {
                users.add(user);
            }
        }
        callback.onSuccess(users);
    }

    public void asyncGetCurrentUserInfo(EMValueCallBack<EaseUser> callback) {
        asyncGetUserInfo(EMClient.getInstance().getCurrentUser(), callback);
    }

    public void asyncGetUserInfo(final String username, EMValueCallBack<EaseUser> callback) {
        EaseUser user = getUser(username);
        // A null id, as when nobody is logged in, also ends here with USER_NOT_FOUND.
        if (user == null) {
            callback.onError(EMError.USER_NOT_FOUND, "no profile of " + username);
        } else {
            callback.onSuccess(user);
        }
    }

    /**
     * 没有保存过昵称和头像时返回null
     */
    private EaseUser getUser(String username) {
        if (username == null) {
            return null;
        }
        String nick = getProfiles().getString(username + NICK, null);
        String avatar = getProfiles().getString(username + AVATAR, null);
        if (TextUtils.isEmpty(nick) && TextUtils.isEmpty(avatar)) {
            return null;
        }
        EaseUser user = new EaseUser(username);
        user.setNickname(nick);
        user.setAvatar(avatar);
        return user;
    }

    private SharedPreferences getProfiles() {
        return appContext.getSharedPreferences(PROFILES, Context.MODE_PRIVATE);
    }
}
