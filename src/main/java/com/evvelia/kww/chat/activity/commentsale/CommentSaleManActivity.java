/*
 * Lets the user rate and comment on the salesperson described by the serialized "bean" extra.
 * onCreate wires up a presenter, reads the stored login token and fills the header from the bean,
 * which also supplies the sale id. A text watcher keeps the trimmed comment in content and toggles
 * the submit button. A submit click checks content and the star rating before the presenter saves,
 * and a successful save toasts the server message and closes the screen.
 */
package com.evvelia.kww.chat.activity.commentsale;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.widget.EaseImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.FromEaseIdFindSaleInfoBean;
import com.evvelia.kww.data.source.entity.ShopComment;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

public class CommentSaleManActivity extends BaseActivity implements TextWatcher, CommentSaleContract.ICommentSaleView {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.head)
    EaseImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.score)
    SimpleRatingBar score;
    @BindView(R.id.srb_info_true)
    SimpleRatingBar srbInfoTrue;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.btn_commit_comment)
    TextView btnCommitComment;
    private CommentSalePresenter mPresenter;
    private FromEaseIdFindSaleInfoBean bean;
    /**
     * content is set only by afterTextChanged, so it stays null until the user types, and the
     * submit check treats null the same as empty.
     */
    private String token, saleId, content;
    private int saleLevel;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_saleman);
        ButterKnife.bind(this);
        mPresenter = new CommentSalePresenter(CommentSaleRespository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        // The token is read once here, so a login change made while this screen is open is not
        // picked up.
        token = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
        mainTitle.setText("评价");
        bean = (FromEaseIdFindSaleInfoBean) getIntent().getSerializableExtra("bean");
        initView();
        initListener();
    }

    /**
     * bean and its data, user and shopSale must all be non-null, because each line below
     * dereferences them directly.
     */
    private void initView() {
        Glide.with(getApplicationContext()).load(bean.getData().getUser().getUserImg()).into(head);
        name.setText(bean.getData().getUser().getUsername());
        // score shows the salesperson's existing rating, while the user's own stars are read from
        // srbInfoTrue.
        score.setRating(bean.getData().getShopSale().getScore());
        // The numeric sale id becomes a String because the presenter and model take saleId as a
        // String.
        saleId = String.valueOf(bean.getData().getShopSale().getId());
    }

    private void initListener() {
        etCommentContent.addTextChangedListener(this);
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void setPresenter(CommentSaleContract.ICommentSalePresenter presenter) {

    }

    @Override
    public void getCommentListBySaleSuccess(ShopComment bean) {

    }

    @Override
    public void saveSaleCommentSuccess(BaseBean bean) {
        ToastUtils.show(bean.getMsg());
        finish();
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @OnClick({R.id.ll_back, R.id.btn_commit_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_commit_comment:
                // Whitespace-only input enables the button (see afterTextChanged) but trims to an
                // empty content, so it is stopped here with a prompt.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入评论内容");
                } else if ((int) srbInfoTrue.getRating() < 1) {
                    ToastUtils.show("请评价星级");
                } else {
                    mPresenter.saveSaleCommentPresenter(token, saleId, content, (int) srbInfoTrue.getRating());
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // content keeps the trimmed text used by the submit check.
        content = s.toString().trim();
        // The enable test uses the untrimmed length, so typing "  " enables the button even though
        // content is "".
        if (s.length() > 0) {
            btnCommitComment.setEnabled(true);
        } else {
            btnCommitComment.setEnabled(false);
        }
    }
}
