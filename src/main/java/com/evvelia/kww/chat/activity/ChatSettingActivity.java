/*
 * Chat settings screen for a conversation with a salesperson. It loads that person's profile
 * through ChatPresenter and fills in avatar, name, address, role and star rating. It also offers
 * pinning, clearing history, rating the salesperson and opening their comment list. Pinning is
 * stored in the conversation's extension field and announced with a ReshEvent. Clearing is only
 * requested, by posting a ClearChatHistory event for a subscriber to handle. The profile bean,
 * shop id and sale id are set only after a successful response.
 */
package com.evvelia.kww.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.bean.ClearChatHistory;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.easeui.widget.EaseImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.chat.activity.commentsale.CommentSaleManActivity;
import com.evvelia.kww.data.source.entity.FromEaseIdFindSaleInfoBean;
import com.evvelia.kww.data.source.event.ReshEvent;
import com.evvelia.kww.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ChatSettingActivity extends BaseActivity implements ChatContract.IChatView{

    @BindView(R.id.main_title) TextView mainTitle;//标题
    @BindView(R.id.duty) TextView duty;//职务
    @BindView(R.id.avatar) EaseImageView  avatar;//头像
    @BindView(R.id.ratingbar) SimpleRatingBar ratingbar;//评分
    @BindView(R.id.address) TextView address;//地址
    @BindView(R.id.name) TextView name;//名字
    @BindView(R.id.btn_set_chat_on_top) TextView tvIsTop;//置顶

    private ChatPresenter mPresenter;
    private FromEaseIdFindSaleInfoBean bean;
    private String isTop;
    private EMConversation conversation;
    private String shopId;
    private String saleId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_setting);
        ButterKnife.bind(this);
        // The repository singleton is passed in as the model, and the view is attached before
        // initView issues the request, so results have a target.
        mPresenter = new ChatPresenter(ChatRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        initView();

    }

    private void initView(){
        mainTitle.setText("聊天设置");
        ratingbar.setRating(4);
        String userName = getIntent().getStringExtra("userName");

        // The userName extra is both the conversation id and the id sent to look up the
        // salesperson; the true argument creates the conversation if it does not exist yet.
        conversation = EMClient.getInstance().chatManager().getConversation(userName, EaseCommonUtils.getConversationType(1), true);
        // Only the exact value "toTop" counts as pinned; null or any other value shows the pin
        // option.
        if("toTop".equals(conversation.getExtField())){
            tvIsTop.setText("取消置顶");
        }else {
            tvIsTop.setText("聊天置顶");
        }
        mPresenter.findSaleInfoPresenter(userName);
    }

    @OnClick({R.id.comment_salesman, R.id.btn_go_shop, R.id.clear_chat_record, R.id.ll_back, R.id.btn_set_chat_on_top})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.comment_salesman:
                intent.setClass(this,CommentSaleManActivity.class);
                // bean stays null until findSaleInfoSuccess has stored a successful response, so
                // opening this screen earlier passes a null extra; the same holds for saleId
                // below.
                intent.putExtra("bean",bean);
                startActivity(intent);
                break;
            case R.id.btn_go_shop:
                intent.setClass(this,SaleCommentListActivity.class);
                intent.putExtra("saleId",saleId);
                startActivity(intent);
                break;
            case R.id.clear_chat_record://清空所有聊天记录
                new EaseAlertDialog(ChatSettingActivity.this, null, getResources().getString(R.string.Whether_to_empty_all_chats), null, new EaseAlertDialog.AlertDialogUser() {
                    @Override
                    public void onResult(boolean confirmed, Bundle bundle) {
                        if (confirmed) {
                            // History is not cleared here; the event asks whichever subscriber
                            // handles ClearChatHistory to do it, and it is posted only after the
                            // user confirms.
                            EventBus.getDefault().post(new ClearChatHistory());
                        }
                    }
                }, true).show();

                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_set_chat_on_top://置顶聊天，未使用环信置换功能
                // Toggles between "toTop" and "false". For example, an unpinned conversation with
                // a null field becomes "toTop", and the posted ReshEvent lets subscribers refresh.
                isTop = conversation.getExtField();
                if("toTop".equals(isTop)){
                    conversation.setExtField("false");
                    tvIsTop.setText("置顶聊天");
                }else {
                    conversation.setExtField("toTop");
                    tvIsTop.setText("取消置顶");
                }
                EventBus.getDefault().post(new ReshEvent(true));
                break;
        }
    }

    @Override
    public void findSaleInfoSuccess(FromEaseIdFindSaleInfoBean  bean) {
        // Code 0 marks success; any other code shows the server's message and leaves the fields,
        // ids and default rating of 4 unchanged.
        if(bean.getCode()==0){
            this.bean = bean;
            Glide.with(this.getApplicationContext()).load(bean.getData().getUser().getUserImg()).into(avatar);
            name.setText(bean.getData().getUser().getUsername());
            address.setText(bean.getData().getShop().getAddress());
            // Type 0 is shown as manager and type 1 as salesperson; any other type leaves the duty
            // text as the layout set it.
            if(bean.getData().getShopSale().getType()==0){
                duty.setText("4S店管理人员");
            }else if(bean.getData().getShopSale().getType()==1){
                duty.setText("4S店销售");
            }
            ratingbar.setRating(bean.getData().getShop().getStarLevel());
            shopId = String.valueOf(bean.getData().getShop().getId());
            saleId = String.valueOf(bean.getData().getShopSale().getId());
        }else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void fail(String errorMes) {
        ToastUtils.show(errorMes);
    }

    @Override
    public void setPresenter(ChatContract.IChatPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }

}
