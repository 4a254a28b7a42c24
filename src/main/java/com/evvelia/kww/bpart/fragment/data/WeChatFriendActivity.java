/*
 * A screen where the user types a friend's nickname and runs a search through
 * DataStatisticsPresenter. If the first page of results has any users, it opens WechatListActivity
 * with the keyword. onCreate binds the views, reads the stored login token and attaches itself to
 * a new presenter, all before any click can start a request. Results come back through
 * searchWxUserSuccess, or through getDataFail on error.
 */
package com.evvelia.kww.bpart.fragment.data;

import android.content.Context;
import android.content.Intent;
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
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.HomeDataBean;
import com.evvelia.kww.bpart.fragment.data.user.WechatListActivity;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

public class WeChatFriendActivity extends BaseActivity implements DataStatisticsContract.IDataStatisticsView {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.et_wechat_nick)
    EditText etWeChatNick;

    private DataStatisticsPresenter mPresenter;
    private String token;
    /**
     * Set on each search click and read again on success, so the next screen gets the keyword of
     * the latest search.
     */
    private String keyWord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_friend);
        ButterKnife.bind(this);
        mainTitle.setText("微信好友");
        // Read once at creation; a token stored later is not seen by this screen.
        token = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");

        mPresenter = new DataStatisticsPresenter(DataStatisticsRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
    }

    @OnClick({R.id.ll_back, R.id.btn_search_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_search_friend:
                // Trimming makes input of only spaces count as empty, so it is rejected with a
                // toast below.
                keyWord = etWeChatNick.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtils.show("请输入好友昵称");
                    return;
                }
                // Asks for page 1 with up to 20 entries; only whether this page holds any users
                // decides what happens next.
                mPresenter.searchWxUserPresenter(token, keyWord, 1, 20);
                break;
        }
    }

    @Override
    public void searchWxUserSuccess(FindSaleUserBean userBean) {
        // Code 0 counts as success and any other code shows the server's message. For example,
        // code 0 with an empty user list shows the no-results toast instead of opening the list.
        if (userBean.getCode() == 0) {
            if (userBean.getData() != null && userBean.getData().getUserList() != null && userBean.getData().getUserList().size() > 0) {
                Intent intent = new Intent(this, WechatListActivity.class);
                // Only the keyword is passed on, not the users found, so the next screen gets just
                // the search term.
                intent.putExtra("keyWord", keyWord);
                startActivity(intent);
            } else {
                ToastUtils.show("未搜索到任何好友");
            }
        } else {
            ToastUtils.show(userBean.getMsg());
        }
    }

    @Override
    public void setPresenter(DataStatisticsContract.IDataStatisticsPresenter presenter) {

    }

    @Override
    public void getDataFail(String msg) {
        // Also receives search errors, because the presenter routes both requests' failures here.
        ToastUtils.show(msg);
    }

    @Override
    public void getDataSuccess(HomeDataBean dataBean) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }
}
