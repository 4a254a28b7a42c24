/*
 * Opens the Umeng share board for one web link built from title, description, thumbnail and URL,
 * then shares to whichever platform the user taps. umShareToAll offers QQ, WeChat and WeChat
 * Moments; umShareToWechat offers only the two WeChat targets and names WeChat in its
 * not-installed message. Both methods put a fresh result listener into the one static field, and
 * the tap callback reads that field only when it runs, so the most recent call's listener reports
 * each later share result.
 */
package com.evvelia.kww.utils;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareUtils {

    /**
     * Shared by both methods and replaced on each call; the board's tap callbacks read it at tap
     * time, not when the board is built.
     */
    private static UMShareListener umShareListener;

    /**
     * 友盟分享
     */
    public static void umShareToAll(String title, String des, String thumb, String webUrl, final Activity activity) {
        final UMWeb web = new UMWeb(webUrl);
        // Only when both texts are null does the user get the nothing-to-share toast, and no board
        // opens; a single null text is replaced by an empty string below.
        if (title == null && des == null) {
            ToastUtils.show("暂无可分享的内容");
            return;
        }

        if (title == null) {
            title = "";
        }
        web.setTitle(title);//标题

        if (thumb != null) {
            // A fixed style query is appended to the thumbnail URL before it is loaded as the
            // link's image; a null thumb leaves the link without a thumbnail.
            thumb = thumb + "?x-oss-process=style/yaoyao_thumb";
            UMImage image = new UMImage(activity, thumb);//缩略图
            web.setThumb(image);


        }
        if (des == null) {
            des = "";
        }
        web.setDescription(des);//描述

        // The board only lists the targets; the tap callback starts a second ShareAction for the
        // chosen platform with the same link, and that action does the sending.
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (share_media == SHARE_MEDIA.QQ) {
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                                    .setCallback(umShareListener).share();
                        } else if (share_media == SHARE_MEDIA.WEIXIN) {
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                                    .setCallback(umShareListener).share();
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                                    .setCallback(umShareListener).share();
                        }
                    }
                }).open();
        // Assigned after open() returns; since the tap callback reads umShareListener when it
        // runs, it uses this object, or a newer one if either method is called again.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                System.out.println();
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.show("成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.e("message", throwable.getMessage());
                // An error whose message contains "2008" shows the app-not-installed toast; any
                // other error shows the generic failure toast.
                if (throwable.getMessage().contains("2008")) {
                    ToastUtils.show("分享失败，没有安装此应用");
                } else {
                    ToastUtils.show("分享失败");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.show("取消分享");
            }
        };
    }
    /**
     * 友盟分享
     */
    public static void umShareToWechat(String title, String des, String thumb, String webUrl, final Activity activity) {
        // Same flow as umShareToAll limited to WeChat and Moments; it also overwrites the shared
        // listener field, so a board still open from the other method would report through this
        // listener.
        final UMWeb web = new UMWeb(webUrl);
        if (title == null && des == null) {
            ToastUtils.show("暂无可分享的内容");
            return;
        }

        if (title == null) {
            title = "";
        }
        web.setTitle(title);//标题

        if (thumb != null) {
            thumb = thumb + "?x-oss-process=style/yaoyao_thumb";
            UMImage image = new UMImage(activity, thumb);//缩略图
            web.setThumb(image);


        }
        if (des == null) {
            des = "";
        }
        web.setDescription(des);//描述

        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                                    .setCallback(umShareListener).share();
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                                    .setCallback(umShareListener).share();
                        }
                    }
                }).open();
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                System.out.println();
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.show("成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.e("message", throwable.getMessage());
                // Same "2008" check as umShareToAll, but the not-installed toast names WeChat.
                if (throwable.getMessage().contains("2008")) {
                    ToastUtils.show("分享失败，没有安装微信");
                } else {
                    ToastUtils.show("分享失败");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.show("取消分享");
            }
        };
    }
}
