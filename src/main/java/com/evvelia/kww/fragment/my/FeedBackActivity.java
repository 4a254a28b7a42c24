/*
 * Screen that collects a feedback text and sends it, together with the stored login token, through
 * a presenter. onCreate inflates the layout, binds the views, reads the token and builds the
 * presenter over the repository, attaching itself as the view. A commit click passes the trimmed
 * text, if it is not empty, to the presenter, which later calls back commitFeedBackSuccess or
 * fail. A server code of 0 closes the screen, and any other code shows the server's message.
 */
package com.evvelia.kww.fragment.my;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

public class FeedBackActivity extends BaseActivity implements IFeedBackContract.IFeedBackView {


    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.et_feed_back)
    EditText etFeedBack;
    private String loginId;
    private FeedBackPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_feed_back);
        ButterKnife.bind(this);
        mainTitle.setText("意见反馈");
        // The token is read once here, so a token that changes while this screen is open is not
        // picked up.
        loginId = SharePreferenceUtils.getFromGlobalSp(this, "loginToken", "");
        mPresenter = new FeedBackPresenter(FeedBackRepository.getInstance(this));
        // attachView throws on null, and it must run before any commit click, because the
        // presenter's callbacks go to the attached view.
        mPresenter.attachView(this);
        setPresenter(mPresenter);

    }

    @OnClick({R.id.ll_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_commit:
                // Trimming makes whitespace-only input count as empty, so "   " becomes "" and
                // shows the prompt toast instead of sending a request.
                String trim = etFeedBack.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    mPresenter.commitFeedBackPresenter(loginId, trim);

                } else {
                    ToastUtils.show("请输入您要反馈的问题");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(IFeedBackContract.IFeedBackPresenter presenter) {

    }

    @Override
    public void commitFeedBackSuccess(BaseBean bean) {

        // Only code 0 counts as success, and other codes keep the screen open so the text can be
        // sent again.
        if (bean.getCode() == 0) {
            ToastUtils.show("提交成功");
            finish();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void fail(String message) {
        // The passed message is not used, so every request error shows the same fixed connectivity
        // text.
        ToastUtils.show("似乎已断开与互联网的连接。");
    }

    @Override
    public Context getContextObject() {
        return null;
    }
}
