/*
 * Shows the seller's profile and handles its buttons. On each resume it reads the login token and
 * shop id from global preferences and builds a MyPresenter bound to this view. When a token exists
 * and the stored userStatus is 1, it asks for sale info. The presenter answers through the IMyView
 * callbacks, which fill the profile or show the server message. Taps go to onViewClicked, which
 * opens other screens, shares the shop page, or asks to switch the account state. A successful
 * switch stores the new status, opens MainActivity, and logs the chat client out and back in as
 * the new account.
 */
package com.evvelia.kww.bpart.fragment.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.bpart.bean.FindSaleInfo;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.fragment.my.comment.CommentActivity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.UserStateBean;
import com.evvelia.kww.data.source.event.ShareBean;
import com.evvelia.kww.fragment.my.personalinformation.PersonalInformationActivity;
import com.evvelia.kww.other.MainActivity;
import com.evvelia.kww.other.YaoyaoHelper;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.PreferencesUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class BMyFragment extends BaseFragment implements MyContract.IMyView {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment host adds the returned view to container
        // itself.
        View layout = inflater.inflate(R.layout.layout_b_my_fragment, container, false);
        // The Unbinder is kept for onDestroyView; every @BindView field below is null before this
        // call and again after unbind.
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    /**
     * Runs from onResume, so it runs on every return to this screen. It re-reads token and shopId,
     * and replaces presenter with a new instance attached to this view. Values changed elsewhere,
     * such as shopId cleared by an account switch, are picked up on the next resume.
     */
    private void initView() {
        token = SharePreferenceUtils.getFromGlobaSP(getContext(), "loginToken");
        shopId = SharePreferenceUtils.getFromGlobaSP(getContext(), "shopId");
        presenter = new MyPresenter(MyRepository.getInstance(getContext()));
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    public void setPresenter(MyContract.IMyPresenter presenter) {

    }

    /**
     * Set in initView on each resume; onViewClicked and the share listener call whichever instance
     * was created last.
     */
    private MyPresenter presenter;
    /**
     * Login token from global preferences; an empty value skips both the sale-info request and the
     * account switch.
     */
    private String token;
    /**
     * Shop id from global preferences; it goes into the share link, the sticky ShareBean and the
     * share-count request.
     */
    private String shopId;
    Unbinder unbinder;

    @Override
    public void onResume() {
        super.onResume();
        initView();

        // Sale info is requested only when the token is non-empty and the stored userStatus is 1.
        // A missing userStatus entry reads as 0, so no request is made.
        if (!TextUtils.isEmpty(token) && PreferencesUtils.getInt(getActivity(), "userStatus", 0) == 1) {
            presenter.findSaleInfoPresenter(token);
        }
    }

    /**
     * Profile views written by findSaleInfoSuccess once the sale info arrives.
     */
    @BindView(R.id.eiv_user_avatar)
    EaseImageView eivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.srb_star)
    SimpleRatingBar srbStar;
    @BindView(R.id.tv_service_num)
    TextView tvServiceNum;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners set by ButterKnife.bind; a second call throws
        // IllegalStateException from the binding's unbind.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_setting, R.id.iv_share, R.id.iv_edit_info, R.id.btn_look_comment, R.id.btn_attention_user, R.id.btn_platform_select_car, R.id.btn_platform_dealer, R.id.btn_switch_user})
    public void onViewClicked(View view) {
        // Drops the tap when CommonUtils.isClickable() reports false, before any screen opens or
        // request is sent.
        if (!CommonUtils.isClickable()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_setting:
                //设置
                intent = new Intent(getContext(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_share:
                //分享
                String userId = SharePreferenceUtils.getFromGlobaSP(getContext(), "saleId");
                UMWeb web = new UMWeb("http://share.example/provider/html/salesShare.html?productId=" + shopId + "&saleId=" + userId);
                String userName = SharePreferenceUtils.getFromGlobaSP(getContext(), "userName");
                String userImg = SharePreferenceUtils.getFromGlobaSP(getContext(), "userImg");
                web.setTitle(userName + "的云门店");//标题
                web.setThumb(new UMImage(getContext(), userImg)); //缩略图
                web.setDescription("幺幺现车，全国20万台4s店真实车源免费看! 心仪车辆通过独有的心享价功能与全国4s店进行匹配，实现更快购买！线上逛4s店就是这么简单！！");//描述

                // Posted as sticky, so a subscriber that registers after this post still receives
                // the latest ShareBean with this shop id.
                EventBus.getDefault().postSticky(new ShareBean(shopId));
                // The board lists WEIXIN and WEIXIN_CIRCLE; tapping one starts a second
                // ShareAction for that platform with the web page. umShareListener is read at tap
                // time, after onViewClicked has returned and the assignment below has run.
                new ShareAction(getActivity())
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                if (share_media == SHARE_MEDIA.QQ) {
                                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                                            .setCallback(umShareListener).share();

                                } else if (share_media == SHARE_MEDIA.WEIXIN) {
                                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                                            .setCallback(umShareListener).share();
                                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                                            .setCallback(umShareListener).share();
                                } else if (share_media == SHARE_MEDIA.SINA) {
                                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).withMedia(web)
                                            .setCallback(umShareListener).share();
                                }
                            }
                        }).open();
                break;
            case R.id.iv_edit_info:
                //个人中心
                intent = new Intent(getContext(), PersonalInformationActivity.class);
                // PersonalInformationActivity reads the flag extra; this screen sends 1.
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
            case R.id.btn_look_comment:
                //评论
                intent = new Intent(getContext(), CommentActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_attention_user:
                //我的关注
                intent = new Intent(getContext(), FollwoUserActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_platform_select_car:
                //平台选车
                intent = new Intent(getContext(), PlatformSelectCarActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_platform_dealer:
                //平台经销商
                intent = new Intent(getContext(), PlatformDealerActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_switch_user:
                //切换到买家
                if (!TextUtils.isEmpty(token) && CommonUtils.isClickable()) {
                    showLoadingPage(1);
                    presenter.changeUserStatePresenter(token);
                }
                break;
        }

        // Replaced on every tap, whichever button was pressed. onStart reports the share through
        // saveShareNumPresenter with shopId and token; the other callbacks only show a toast.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                presenter.saveShareNumPresenter(shopId, token, null);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.show("成功了");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtils.show("失败" + throwable.getMessage());

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.show("取消了");

            }
        };
    }

    private UMShareListener umShareListener;

    @Override
    public void findSaleInfoSuccess(FindSaleInfo bean) {
        if (bean.getCode() == 0) {
            Glide.with(getContext()).load(bean.getData().getUser().getUserImg()).into(eivUserAvatar);
            tvUserName.setText(bean.getData().getSale().getName());
            tvPhone.setText(String.valueOf(bean.getData().getUser().getMobile()));
            if (bean.getData().getShop() != null) {
                tvCompany.setText(bean.getData().getShop().getName());
                tvCompanyName.setText(bean.getData().getShop().getAddress());
            }
            srbStar.setRating(bean.getData().getSale().getScore());
            tvServiceNum.setText(String.valueOf(bean.getData().getServiceNum()));
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void changeUserStateSuccess(final UserStateBean bean) {
        // Removed first so the loading page clears on every outcome, including code 0 with null
        // data, which returns with nothing else changed.
        removeLoadingPage();
        if (bean.getCode() == 0) {
            if (bean.getData() == null) {
                return;
            }
            // Stored for onResume, which requests sale info only when this value is 1.
            PreferencesUtils.putInt(getActivity(), "userStatus", bean.getData().getUserStatus());
            final String account;
            // Status 0 logs into chat with the numeric id as text and clears the stored shopId;
            // any other status uses easemobId. Example: status 0 with id 1024 gives account
            // "1024".
            if (bean.getData().getUserStatus() == 0) {
                account = String.valueOf(bean.getData().getId());
                SharePreferenceUtils.saveToGlobalSp(getContext(), "shopId", "");
            } else {
                account = bean.getData().getEasemobId();
            }
            // MainActivity starts before the chat logout and login finish, so their callbacks run
            // after navigation and report failures only by toast.
            jumpToBuyerClient();
            //退出登陆
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    //重新登陆
                    EMClient.getInstance().login(account, account, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            //1、给环信设置当前用户的用户名和头像
                            YaoyaoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(bean.getData().getUsername());
                            YaoyaoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(bean.getData().getUserImg());
                            //2、加载本地和服务器群组
                            EMClient.getInstance().groupManager().loadAllGroups();
                            //3、加载本地所有会话到内存
                            EMClient.getInstance().chatManager().loadAllConversations();
                        }

                        @Override
                        public void onError(int i, String s) {
                            ToastUtils.show(s);
                        }

                        @Override
                        public void onProgress(int i, String s) {
                        }
                    });
                }

                @Override
                public void onError(int i, String s) {
                    ToastUtils.show(s);
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    private void jumpToBuyerClient() {
        // Started with no extras or flags; nothing here finishes the current activity, so it stays
        // beneath MainActivity.
        Intent intent = new Intent(getContext(), MainActivity.class);

        startActivity(intent);
    }

    @Override
    public void failed(String string) {
        // Error path for presenter requests: removes the loading page shown for the switch and
        // shows the message.
        removeLoadingPage();
        ToastUtils.show(string);
    }

    @Override
    public Context getContextObject() {
        // Hands the host activity to the presenter side as its Context; getActivity returns null
        // while the fragment is detached.
        return getActivity();
    }

    @Override
    public void followUserListSuccess(FindSaleUserBean bean) {

    }

    @Override
    public void saveShareSuccess(BaseBean bean) {

    }
}
