/*
 * Shows the list of users that the logged-in user follows. onCreate binds the views, connects a
 * MyPresenter to the MyRepository model, reads the login token from global shared preferences and
 * requests the first page. The presenter later calls followUserListSuccess, which appends the
 * returned users to the list behind the ListView and refreshes it. Tapping a row opens
 * UserInfoActivity for that user, and the back control finishes the activity.
 */
package com.evvelia.kww.bpart.fragment.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.adapter.UserFriendAdapter;
import com.evvelia.kww.bpart.bean.FindSaleInfo;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.fragment.data.user.UserInfoActivity;
import com.evvelia.kww.data.source.entity.BaseBean;
import com.evvelia.kww.data.source.entity.UserStateBean;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 * 功能描述：关注用户列表
 */

public class FollwoUserActivity extends BaseActivity implements MyContract.IMyView {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.lv_follow_user)
    ListView lvFollowUser;
    private UserFriendAdapter adapter;
    private MyPresenter mPresenter;//管理类
    private String token;
    /**
     * Paging starts at page 1 with 10 rows per request, and the shown code requests only this
     * first page.
     */
    private int page = 1;
    private int size = 10;
    /**
     * The same list is passed to the adapter and indexed by the click handler, so a row's position
     * is its index in this list.
     */
    private ArrayList<FindSaleUserBean.DataBean.UserListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_user);
        ButterKnife.bind(this);
        mainTitle.setText("关注用户");
        // The repository acts as the model. attachView must run before the first request, because
        // the presenter's callbacks skip the view while none is attached.
        mPresenter = new MyPresenter(MyRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        token = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
        mPresenter.followUserListPresenter(token, page, size);

        adapter = new UserFriendAdapter(this, list);
        lvFollowUser.setAdapter(adapter);
        lvFollowUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FollwoUserActivity.this, UserInfoActivity.class);
                intent.putExtra("type", 1);
                // Passing the bean as Serializable selects that putExtra overload, and the cast
                // throws ClassCastException on tap if the element type is not Serializable.
                intent.putExtra("userBean", (Serializable) list.get(position));
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void failed(String msg) {
        // Shows whatever the presenter passes, which is the error's getMessage() and so may be
        // null.
        ToastUtils.show(msg);
    }

    @Override
    public void followUserListSuccess(FindSaleUserBean bean) {
        // A code of 0 counts as success; any other code shows the server's msg as a toast and
        // leaves the list untouched.
        if (bean.getCode() == 0) {
            // Missing data or a null user list adds nothing, but the adapter is still notified.
            if(bean.getData() != null && bean.getData().getUserList() != null){
            list.addAll(bean.getData().getUserList());}
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void findSaleInfoSuccess(FindSaleInfo bean) {

    }

    @Override
    public void changeUserStateSuccess(UserStateBean bean) {

    }

    @Override
    public void saveShareSuccess(BaseBean bean) {

    }

    @Override
    public void setPresenter(MyContract.IMyPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }
}
