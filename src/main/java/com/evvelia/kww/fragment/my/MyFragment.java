package com.evvelia.kww.fragment.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.chat.activity.ConversationListActivity;
import com.evvelia.kww.data.source.entity.UserInfoBean;
import com.evvelia.kww.data.source.entity.WeChatPayEntity;
import com.evvelia.kww.data.source.event.UpdateUnReadNum;
import com.evvelia.kww.fragment.home.pay.PayContract;
import com.evvelia.kww.fragment.home.pay.PayPresenter;
import com.evvelia.kww.fragment.home.pay.PayRepository;
import com.evvelia.kww.fragment.home.pay.UserInfoRepository;
import com.evvelia.kww.fragment.my.collect.NewCollectActivity;
import com.evvelia.kww.fragment.my.comment.CommentActivity;
import com.evvelia.kww.fragment.my.coupon.MyCardActivity;
import com.evvelia.kww.fragment.my.dealerenter.DealerEnterActivity;
import com.evvelia.kww.fragment.my.driverpraise.MyDriverPraiseActivity;
import com.evvelia.kww.fragment.my.historyprice.MyHistoryPriceActivity;
import com.evvelia.kww.fragment.my.informationcomment.MyInformationCommentActivity;
import com.evvelia.kww.fragment.my.personalinformation.PersonalInformationActivity;
import com.evvelia.kww.fragment.my.record.NewRecordActivity;
import com.evvelia.kww.fragment.my.setting.SettingActivity;
import com.evvelia.kww.fragment.my.wishlist.MyWishListActivity;
import com.evvelia.kww.fragment.order.MinPriceListActivity;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.MyStatuBarUtils;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.OneKeyLoginUtils;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "my" page shows either a logged-out header or the user's name, avatar and per-category
 * counts, and sends taps to the personal screens. It implements the pay view so the pay presenter
 * can report user info back here.
 */
public class MyFragment extends BaseFragment implements PayContract.IPayView {

    Unbinder unbinder;
    @BindView(R.id.constraintLayout)
    RelativeLayout settingBtn;
    @BindView(R.id.my_fragment_img_icon)
    ImageView myFragmentImgIcon;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.my_fragment_tv_name)
    TextView myFragmentTvName;
    @BindView(R.id.my_fragment_comment_item)
    RelativeLayout myFragmentCommentItem;
    @BindView(R.id.my_fragment_collect_item)
    RelativeLayout myFragmentCollectItem;
    @BindView(R.id.my_fragment_record_item)
    RelativeLayout myFragmentRecordItem;
    @BindView(R.id.ll_un_login)
    LinearLayout llUnLogin;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.iv_unread)
    EaseImageView ivUnread;
    @BindView(R.id.my_icon_setting)
    ImageView myIconSetting;
    /**
     * An empty token means logged out. It is re-read from global preferences on every onResume,
     * and every login-gated tap checks it.
     */
    private String loginToken;
    private String username;
    private String userImg;
    private PayPresenter mPresenter;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_wish_list_num)
    TextView tvWishListNum;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;

    @Override
    public Context getContextObject() {
        return null;
    }


    /**
     * Inflates and binds the layout, subscribes to EventBus, and attaches the pay presenter to
     * this view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_fragment_new_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // bound views exist. onChangeEvent writes to ivUnread and depends on that pairing.
        EventBus.getDefault().register(this);
        MyStatuBarUtils.setStatusBarColor(getActivity(), R.color.transparent);
        mPresenter = new PayPresenter(PayRepository.getInstance(getContext()), UserInfoRepository.getInstance(getContext()));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        return view;
    }


    @Override
    public void setPresenter(PayContract.IPayPresenter presenter) {

    }

    /**
     * When the fragment is shown again through show/hide, onResume is not called, so the
     * transparent status bar is reapplied here each time it becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            MyStatuBarUtils.setStatusBarColor(getActivity(), R.color.transparent);
        }

    }

    /**
     * Runs on the main thread because it changes a view. The event carries no data, so the unread
     * total is read again from the chat client, and the dot shows whenever it is above zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(UpdateUnReadNum num) {
        if (EMClient.getInstance().chatManager().getUnreadMessageCount() > 0) {
            ivUnread.setVisibility(View.VISIBLE);
        } else {
            ivUnread.setVisibility(View.GONE);
        }
    }

    /**
     * Login state is re-read on every resume, so a login or logout made on another screen shows
     * here on return. The unread dot is refreshed here as well.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (EMClient.getInstance().chatManager().getUnreadMessageCount() > 0) {
            ivUnread.setVisibility(View.VISIBLE);
        } else {
            ivUnread.setVisibility(View.GONE);
        }
        loginToken = SharePreferenceUtils.getFromGlobalSp(getActivity(), "loginToken", "");
        String userName = SharePreferenceUtils.getFromGlobaSP(getActivity(), "userName");
        String userImg = SharePreferenceUtils.getFromGlobaSP(getActivity(), "userImg");
        SharePreferenceUtils.getFromGlobaSP(getActivity(), "UpdataSignature");
        // Logged out: restore the default avatar and the bare labels, so counts from an earlier
        // session are not left on screen.
        if (TextUtils.isEmpty(loginToken)) {
            llUnLogin.setVisibility(View.VISIBLE);
            myFragmentTvName.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);
            myFragmentImgIcon.setImageResource(R.mipmap.my_fragment_user_photo_icon);
            tvCollectNum.setText("我的收藏");
            tvCommentNum.setText("我的评论");
            tvWishListNum.setText("心愿单");
            tvOrderNum.setText("我的订单");
        } else {
            llUnLogin.setVisibility(View.GONE);
            myFragmentTvName.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.VISIBLE);
            // The counts arrive later through getUserInfoSuccess. Until then the name and avatar
            // come from the values cached in preferences.
            mPresenter.getUserInfoPresenter(loginToken);
            myFragmentTvName.setText(userName);
            // The default user icon shows while the avatar loads, and the loaded image is cropped
            // to a circle.
            Glide.with(getContext()).load(CommonUtils.imgUrl2imgSuffix(userImg)).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.my_fragment_user_photo_icon)).into(myFragmentImgIcon);
        }
    }


    @OnClick({R.id.btn_login, R.id.iv_edit, R.id.my_fragment_comment_item, R.id.my_fragment_record_item,
            R.id.my_icon_setting, R.id.my_icon_message, R.id.rl_my_cooperate_layout, R.id.rl_feed_back, R.id.rl_min_price_list,
            R.id.ll_collect, R.id.ll_comment, R.id.ll_wish_list, R.id.ll_order, R.id.rl_my_price_layout, R.id.rl_my_praise_layout,
            R.id.my_fragment_card_item})
    public void click(View view) {
        // When CommonUtils.isClickable refuses the tap, nothing happens, not even the login
        // prompt.
        if (!CommonUtils.isClickable()) {
            return;
        }
        // Every entry except the login button and settings needs a token. Without one, the tap
        // starts one-key login instead of opening the screen.
        switch (view.getId()) {
            case R.id.btn_login://一键登录
                OneKeyLoginUtils.oneKeyLogin(getActivity(), false, 0);
                break;
            case R.id.my_fragment_card_item:
                if (!loginToken.isEmpty()) {
                    startActivity(new Intent(getActivity(), MyCardActivity.class));
                } else {
                    OneKeyLoginUtils.oneKeyLogin(getActivity(), false, 0);
                }
                break;
            case R.id.iv_edit:
                if (!loginToken.isEmpty()) {
                    startActivity(new Intent(getActivity(), PersonalInformationActivity.class));

                } else {
                    OneKeyLoginUtils.oneKeyLogin(getActivity(), false, 0);
                }
                break;
            case R.id.my_fragment_comment_item://我的评论
                if (!loginToken.isEmpty()) {
                    startActivity(new Intent(getActivity(), CommentActivity.class));
                } else {
                    OneKeyLoginUtils.oneKeyLogin(getActivity(), false, 0);
                }
                break;
            case R.id.ll_collect://我的收藏
                if (!loginToken.isEmpty()) {
                    startActivity(new Intent(getActivity(), NewCollectActivity.class));
                } else {
                    OneKeyLoginUtils.oneKeyLogin(getActivity(), false, 0);
                }
                break;
            case R.id.ll_comment:
                if (!loginToken.isEmpty()) {
                    startActivity(new Intent(getActivity(), MyInformationCommentActivity.class));
                } else {
                    OneKeyLoginUtils.oneKeyLogin(getActivity(), false, 0);
                }
                break;
            case R.id.my_fragment_record_item://浏览记录
                if (!loginToken.isEmpty()) {
                    startActivity(new Intent(getActivity(), NewRecordActivity.class));
                } else {
                    OneKeyLoginUtils.oneKeyLogin(getActivity(), false, 0);
                }
                break;
            case R.id.my_icon_setting://设置按钮
                // Settings opens without checking the login state.
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.my_icon_message:
                if (!TextUtils.isEmpty(loginToken)) {
                    startActivity(new Intent(getActivity(), ConversationListActivity.class));
                } else {
                    OneKeyLoginUtils.oneKeyLogin(getActivity(), false, 0);
                }
                break;
            case R.id.rl_my_cooperate_layout://招商合作
                if (!TextUtils.isEmpty(loginToken)) {
                    startActivity(new Intent(getContext(), DealerEnterActivity.class));
                } else {
                    OneKeyLoginUtils.oneKeyLogin(getActivity(), false, 0);
                }
                break;
            case R.id.rl_feed_back://意见反馈
                if (!TextUtils.isEmpty(loginToken)) {
                    startActivity(new Intent(getContext(), FeedBackActivity.class));
                } else {
                    OneKeyLoginUtils.oneKeyLogin(getActivity(), false, 0);
                }
                break;
            // Falls through, so the order entry opens the same lowest-price list as
            // rl_min_price_list.
            case R.id.ll_order:
            case R.id.rl_min_price_list://跳转最低价列表
                if (!TextUtils.isEmpty(loginToken)) {
                    startActivity(new Intent(getActivity(), MinPriceListActivity.class));
                } else {
                    OneKeyLoginUtils.oneKeyLogin(getActivity(), false, 0);
                }
                break;
            case R.id.rl_my_price_layout://历史成交价
                if (!TextUtils.isEmpty(loginToken)) {
                    startActivity(new Intent(getContext(), MyHistoryPriceActivity.class));
                } else {
                    OneKeyLoginUtils.oneKeyLogin(getActivity(), false, 0);
                }
                break;
            case R.id.rl_my_praise_layout://车主点评
                if (!TextUtils.isEmpty(loginToken)) {
                    startActivity(new Intent(getContext(), MyDriverPraiseActivity.class));
                } else {
                    OneKeyLoginUtils.oneKeyLogin(getActivity(), false, 0);
                }
                break;
            case R.id.ll_wish_list:
                if (!loginToken.isEmpty()) {
                    startActivity(new Intent(getActivity(), MyWishListActivity.class));
                } else {
                    OneKeyLoginUtils.oneKeyLogin(getActivity(), false, 0);
                }
                break;
        }
    }

    /**
     * 微信支付
     *
     * @param json（订单返回信息中提取）
     */
    private void wechatPay(String json) {
        // Parses the pay JSON and sends a WeChat pay request. Nothing is sent when parsing yields
        // null or the app id is empty.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getContext(), null);
        WeChatPayEntity entity = new Gson().fromJson(json, new TypeToken<WeChatPayEntity>() {
        }.getType());
        if (entity == null) return;

        String appId = entity.getData().getAppid();//微信开放平台的 appID
        if (!TextUtils.isEmpty(appId)) {
            // The app id is registered with the WeChat API before sendReq is called.
            iwxapi.registerApp(appId);
            PayReq req = new PayReq();

            req.appId = appId;
            req.partnerId = entity.getData().getPartnerid();                     //微信支付分配的商户号
            req.prepayId = entity.getData().getPrepayid();                       //微信返回的支付交易会话 ID
            req.packageValue = entity.getData().getPackageX();
            req.nonceStr = entity.getData().getNoncestr();                       //随机字符串
            req.timeStamp = entity.getData().getTimestamp();                     //时间戳
            req.sign = entity.getData().getSign();                               //支付签名
            //将请求发送到微信支付平台进行支付
            boolean result = iwxapi.sendReq(req);
            // The result only tells whether the request was handed to WeChat, not whether the
            // payment succeeded.
            Log.d("wechatPay", "payWechat: result:" + result);
        }

    }

    /**
     * Request 4 with result 4 updates the name and avatar and disables the name view. Result 6
     * from any request updates only the name and avatar. Both read the extras "userName" and
     * "userImg".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == 4) {
            String username = data.getStringExtra("userName");
            String userImg = data.getStringExtra("userImg");
            myFragmentTvName.setVisibility(View.VISIBLE);
            myFragmentTvName.setText(username);
            // The placeholder here is the car icon, not the default user icon used in onResume.
            Glide.with(getContext()).load(CommonUtils.imgUrl2imgSuffix(userImg)).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.car)).into(myFragmentImgIcon);
            myFragmentTvName.setEnabled(false);
        } else if (resultCode == 6) { //请求更换昵称信息
            String username = data.getStringExtra("userName");
            String userImg = data.getStringExtra("userImg");
            Log.i("uffff", userImg);
            myFragmentTvName.setVisibility(View.VISIBLE);
            myFragmentTvName.setText(username);
            Glide.with(getContext()).load(CommonUtils.imgUrl2imgSuffix(userImg)).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.car)).into(myFragmentImgIcon);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the binding and EventBus registration made in onCreateView. The next
        // onCreateView binds and registers again, so the two must stay paired.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds and sends the same request as wechatPay, but from an entity the presenter has already
     * parsed.
     */
    @Override
    public void getPayInfoSuccess(WeChatPayEntity entity) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getContext(), null);
        String appId = entity.getData().getAppid();//微信开放平台的 appID
        if (!TextUtils.isEmpty(appId)) {
            iwxapi.registerApp(appId);
            PayReq req = new PayReq();

            req.appId = appId;
            req.partnerId = entity.getData().getPartnerid();                     //微信支付分配的商户号
            req.prepayId = entity.getData().getPrepayid();                       //微信返回的支付交易会话 ID
            req.packageValue = entity.getData().getPackageX();
            req.nonceStr = entity.getData().getNoncestr();                       //随机字符串
            req.timeStamp = entity.getData().getTimestamp();                     //时间戳
            req.sign = entity.getData().getSign();                               //支付签名
            //将请求发送到微信支付平台进行支付
            boolean result = iwxapi.sendReq(req);
            Log.d("wechatPay", "payWechat: result:" + result);
        }

    }

    @Override
    public void getUserInfoSuccess(UserInfoBean bean) {
        // Only code 0 updates the labels. Any other code leaves the text set in onResume.
        if (bean.getCode() == 0) {
            // A zero count shows the bare label, and any other count is appended in brackets. For
            // example, favoriteNum 3 gives "我的收藏(3)" and favoriteNum 0 gives "我的收藏".
            tvCollectNum.setText("我的收藏" + (bean.getData().getFavoriteNum() == 0 ? "" : "(" + String.valueOf(bean.getData().getFavoriteNum()) + ")"));
            tvCommentNum.setText("我的评论" + (bean.getData().getCommentNum() == 0 ? "" : "(" + String.valueOf(bean.getData().getCommentNum()) + ")"));
            tvWishListNum.setText("心愿单" + (bean.getData().getWishNum() == 0 ? "" : "(" + String.valueOf(bean.getData().getWishNum()) + ")"));
            tvOrderNum.setText("我的订单" + (bean.getData().getOrderNum() == 0 ? "" : "(" + String.valueOf(bean.getData().getOrderNum()) + ")"));
        }
    }

    @Override
    public void failed(String msg) {
        if (!NetUtil.isNetConnected(getActivity())) {
            ToastUtils.show("似乎已断开与互联网的连接。");

        }
    }
}
