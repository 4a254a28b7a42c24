/*
 * Shows one user's profile, starting from a user bean passed in the intent, and a paged list of
 * that user's browse footprints. Depending on the "type" extra it either fills the header from
 * that bean alone or asks the presenter for details, which later show a favourite-car or wish
 * block. The activity is the presenter's view: each request goes out through mPresenter and comes
 * back in one of the success callbacks or in fail(). Pull-to-refresh and load-more share page,
 * isRefresh and isLoadingMore with the footprint callbacks. A "flag" extra of 1 switches both the
 * footprint request and the adapter to the WeChat variant.
 */
package com.evvelia.kww.bpart.fragment.data.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.widget.EaseImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.bpart.adapter.CarListAdapter;
import com.evvelia.kww.bpart.adapter.WxFootMarkListCarListAdapter;
import com.evvelia.kww.bpart.bean.AttentionBean;
import com.evvelia.kww.bpart.bean.BrowseFootBean;
import com.evvelia.kww.bpart.bean.FindAllListDataBean;
import com.evvelia.kww.bpart.bean.FindSaleUserBean;
import com.evvelia.kww.bpart.bean.UserDetailInfoBean;
import com.evvelia.kww.bpart.bean.WxBrowseFootBean;
import com.evvelia.kww.bpart.fragment.data.user.usercollect.UserCollectionActivity;
import com.evvelia.kww.bpart.fragment.data.user.usercollect.UserWishListActivity;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.SpaceItemDecoration;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;

public class UserInfoActivity extends BaseActivity implements UserContract.IUserView, OnRefreshLoadMoreListener {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.iv_avatar)
    EaseImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_wish_list_view)
    LinearLayout llWishListView;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_average_price)
    TextView tvAveragePrice;
    @BindView(R.id.tv_out_color)
    TextView tvOutColor;
    @BindView(R.id.tv_in_color)
    TextView tvInColor;
    @BindView(R.id.tv_hot_degree)
    TextView tvHotDegree;
    @BindView(R.id.ll_collect_car_view)
    LinearLayout llCollectCarView;
    @BindView(R.id.tv_browse_footprints)
    TextView tvBrowseFootprints;
    @BindView(R.id.lv_browse_footprints)
    RecyclerView lvBrowseFootprints;
    @BindView(R.id.btn_go_all_wish_list)
    TextView btnGoAllWishList;
    @BindView(R.id.btn_go_all_collect_car)
    TextView btnGoAllCollectCar;
    private CarListAdapter carListAdapter;
    private WxFootMarkListCarListAdapter wxFootMarkListCarListAdapter;
    @BindView(R.id.item_view)
    RelativeLayout itemView;
    @BindView(R.id.btn_attention)
    TextView btnAttention;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing lists for the two footprint adapters; the callbacks change them in place and then
     * notify the adapter, and only the list matching comeWechat is ever shown.
     */
    private ArrayList<BrowseFootBean.DataBean.BrowseListBean> list = new ArrayList<>();
    private ArrayList<WxBrowseFootBean.DataBean.ProductListBean> wxlist = new ArrayList<>();
    /**
     * One-based page number of the last footprint request; each request asks for up to size (10)
     * rows.
     */
    private int page = 1;
    private int size = 10;
    private UserPresenter mPresenter;
    private String token;
    private String userId;
    /**
     * Detail mode sent to getUserDetailPresenter: 0 when type is 2 and 1 when type is 3.
     */
    private int flag;
    /**
     * Taken from the intent, -1 when absent; 0 and 1 fill the header from userBean, 2 and 3 fetch
     * details, and any other value does neither.
     */
    private int type;
    private int comeWechat = 0;
    /**
     * isRefresh decides whether a footprint response replaces or appends; isLoadingMore tells
     * fail() whether the page counter must be rolled back.
     */
    private boolean isRefresh = true;
    private boolean isLoadingMore = false;
    private FindSaleUserBean.DataBean.UserListBean userBean;
    /**
     * 0 means the user is not followed; the button label and the request sent on click both follow
     * this value.
     */
    private int attentionStatus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        mainTitle.setText("用户信息");
        type = getIntent().getIntExtra("type", -1);
        comeWechat = getIntent().getIntExtra("flag", 0);
        token = SharePreferenceUtils.getFromGlobaSP(this, "loginToken");
        // The caller must pass a "userBean" extra, because the next two lines dereference it.
        userBean = (FindSaleUserBean.DataBean.UserListBean) getIntent().getSerializableExtra("userBean");
        userId = String.valueOf(userBean.getId());
        attentionStatus = userBean.getFlag();
        if (attentionStatus == 0) {
            btnAttention.setText("关注");
        } else
            btnAttention.setText("取消关注");
        // Creates the presenter and sends the first requests; the refresh listener and adapters
        // are set up right after.
        initData();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        carListAdapter = new CarListAdapter(this, list);
        wxFootMarkListCarListAdapter = new WxFootMarkListCarListAdapter(this, wxlist);
        // The adapter must match comeWechat, since only the callback for that source fills the
        // list this adapter shows.
        if (comeWechat == 1) {
            lvBrowseFootprints.setAdapter(wxFootMarkListCarListAdapter);
        } else {
            lvBrowseFootprints.setAdapter(carListAdapter);
        }
        // Turns off the RecyclerView's own vertical scrolling, so further pages arrive only
        // through refreshLayout's load-more callback.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        lvBrowseFootprints.setLayoutManager(mLayoutManager);
        lvBrowseFootprints.addItemDecoration(new SpaceItemDecoration(20));
    }

    /**
     * Attaches the presenter and fills or requests the header by type, then always requests
     * footprint page 1, by union id for WeChat users and by user id otherwise.
     */
    private void initData() {
        mPresenter = new UserPresenter(UserRepository.getInstance(this));
        mPresenter.attachView(this);
        setPresenter(mPresenter);
        // Type 0 from WeChat shows the WeChat head image and nickname, and otherwise it shows the
        // same fields as type 1.
        if (type == 0) {
            if (comeWechat == 1) {//如果来自微信 隐藏关注按钮
                btnAttention.setVisibility(View.GONE);
                Glide.with(getApplicationContext()).load(userBean.getHeadimgurl()).into(ivAvatar);
                tvName.setText(userBean.getNickName());
                tvAddress.setText(userBean.getMobile());
            } else {
                Glide.with(getApplicationContext()).load(userBean.getUserImg()).into(ivAvatar);
                tvName.setText(userBean.getUsername());
                tvAddress.setText(userBean.getMobile());
            }

        } else if (type == 1) {
            Glide.with(getApplicationContext()).load(userBean.getUserImg()).into(ivAvatar);
            tvName.setText(userBean.getUsername());
            tvAddress.setText(userBean.getMobile());
        } else if (type == 2) {
            // getUserDetailSuccess shows the favourite-car block only when type is 2 and the wish
            // block only when type is 3, so flag and type must stay paired this way.
            flag = 0;
            mPresenter.getUserDetailPresenter(token, flag, userId, page, size);
        } else if (type == 3) {
            flag = 1;
            mPresenter.getUserDetailPresenter(token, flag, userId, page, size);
        }
        if (comeWechat == 1) { //来自微信
            mPresenter.findWxUserFootMarkPresenter(token, userBean.getUnionId(), page, size);
        } else {
            mPresenter.findUserFootMarkPresenter(token, userId, page, size);
        }

    }

    @OnClick({R.id.ll_back, R.id.btn_attention, R.id.btn_go_all_collect_car, R.id.btn_go_all_wish_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_attention:
                // Sends 0 to follow and 1 to unfollow; attentionStatus and the label change only
                // when followUserSuccess receives the server's reply.
                if (attentionStatus == 0) {
                    mPresenter.followUserPresenter(token, userId, 0);//关注
                } else {
                    mPresenter.followUserPresenter(token, userId, 1);//取消关注
                }

                break;
            case R.id.btn_go_all_collect_car:
                // Both "see all" pages receive the user id as a string under the "userId" key.
                Intent intent = new Intent(this, UserCollectionActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            case R.id.btn_go_all_wish_list:
                Intent intentWish = new Intent(this, UserWishListActivity.class);
                intentWish.putExtra("userId", userId);
                startActivity(intentWish);
                break;
        }
    }

    @Override
    public void setPresenter(UserContract.IUserPresenter presenter) {

    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void getAllDataSuccess(FindAllListDataBean bean) {

    }

    /**
     * On code 0, replaces the header with the server's user info and shows at most one extra
     * block. Each block becomes visible only when its data is present and type matches. Example:
     * type 2 with favouriteCarNum 5 labels the button "查看更多(5)". Any other code only shows the
     * server message.
     */
    @Override
    public void getUserDetailSuccess(UserDetailInfoBean bean) {
        if (bean.getCode() == 0) {
            UserDetailInfoBean.DataBean.UserInfoBean userInfoBean = bean.getData().getUserInfo();
            tvName.setText(userInfoBean.getUsername());
            Glide.with(getApplicationContext()).load(userInfoBean.getUserImg()).into(ivAvatar);
            tvAddress.setText(userInfoBean.getMobile());
            if (bean.getData().getFavouriteCar() != null && type == 2) {
                llCollectCarView.setVisibility(View.VISIBLE);
                UserDetailInfoBean.DataBean.FavouriteCarBean favouriteCar = bean.getData().getFavouriteCar();
                btnGoAllCollectCar.setText(String.format("查看更多(%1$d)", bean.getData().getFavouriteCarNum()));
                Glide.with(getApplicationContext()).load(favouriteCar.getParameters().getMainImgName()).into(ivCar);
                tvCarName.setText(favouriteCar.getTitle());
                tvCarPrice.setText(String.valueOf(favouriteCar.getPrice()));
                tvOutColor.setText("外观-" + favouriteCar.getParameters().getOutcolorName());
                tvInColor.setText("内饰-" + favouriteCar.getParameters().getIncolorName());
                tvHotDegree.setText(String.valueOf("热度" + favouriteCar.getParameters().getHeatNumber()));
            }
            if (bean.getData().getUserWish() != null && type == 3) {
                llWishListView.setVisibility(View.VISIBLE);
                UserDetailInfoBean.DataBean.UserWishBean userWish = bean.getData().getUserWish();
                btnGoAllWishList.setText(String.format("查看更多(%1$d)", bean.getData().getUserWishNum()));
                tvBrand.setText(userWish.getParameters().getTitle());
                tvColor.setText(userWish.getParameters().getOutcolorName());
                tvCity.setText(userWish.getParameters().getAreaName());
                tvPhone.setText(userWish.getMobile());
            }

        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void getUserListSuccess(FindSaleUserBean bean) {

    }

    /**
     * State is set from the flag in the server's reply, not from the action requested, so the
     * label follows what the server reports; a code-0 reply without data changes nothing.
     */
    @Override
    public void followUserSuccess(AttentionBean bean) {
        if (bean.getCode() == 0) {
            if (bean.getData() != null) {
                if (bean.getData().getFlag() == 1) {
                    btnAttention.setText("取消关注");
                    ToastUtils.show("关注成功");
                    attentionStatus = 1;
                } else {
                    attentionStatus = 0;
                    btnAttention.setText("关注");
                    ToastUtils.show("取消成功");
                }
            }
        } else {
            ToastUtils.show(bean.getMsg());
        }

    }

    /**
     * Clears isLoadingMore first so that a later fail() does not roll back a page that already
     * succeeded. A refresh clears the list and sets the count label to totalElements, or to 0 when
     * empty. A load-more appends, and an empty page marks no more data while page stays advanced.
     * Example: with 23 footprints, page 1 gives 10 rows, page 2 gives 20, page 3 gives 23, and
     * page 4 comes back empty. A nonzero code only shows the message.
     */
    @Override
    public void findUserFootMarkSuccess(BrowseFootBean bean) {
        isLoadingMore = false;
        if (bean.getCode() == 0) {
            if (isRefresh == true) {
                list.clear();
                if (bean.getData() != null && bean.getData().getBrowseList() != null && bean.getData().getBrowseList().size() > 0) {
                    tvBrowseFootprints.setText(String.format("浏览足迹(%1$s)", String.valueOf(bean.getData().getTotalElements())));
                    list.addAll(bean.getData().getBrowseList());
                } else {
                    tvBrowseFootprints.setText(String.format("浏览足迹(%1$s)", "0"));
                }

            } else {
                if (bean.getData() != null && bean.getData().getBrowseList() != null && bean.getData().getBrowseList().size() > 0) {
                    tvBrowseFootprints.setText(String.format("浏览足迹(%1$s)", String.valueOf(bean.getData().getTotalElements())));
                    list.addAll(bean.getData().getBrowseList());
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            // Only carListAdapter is notified, because this callback fills list, which that
            // adapter shows.
            carListAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(bean.getMsg());
        }
        // Both finish calls run whichever gesture started the request, so the active indicator
        // always stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Same flow as findUserFootMarkSuccess, applied to the WeChat productList, wxlist and its
     * adapter.
     */
    @Override
    public void findWxUserFootMarkSuccess(WxBrowseFootBean bean) {
        isLoadingMore = false;
        if (bean.getCode() == 0) {
            if (isRefresh == true) {
                wxlist.clear();
                if (bean.getData() != null && bean.getData().getProductList() != null && bean.getData().getProductList().size() > 0) {
                    tvBrowseFootprints.setText(String.format("浏览足迹(%1$s)", String.valueOf(bean.getData().getTotalElements())));
                    wxlist.addAll(bean.getData().getProductList());
                } else {
                    tvBrowseFootprints.setText(String.format("浏览足迹(%1$s)", "0"));
                }

            } else {
                if (bean.getData() != null && bean.getData().getProductList() != null && bean.getData().getProductList().size() > 0) {
                    tvBrowseFootprints.setText(String.format("浏览足迹(%1$s)", String.valueOf(bean.getData().getTotalElements())));
                    wxlist.addAll(bean.getData().getProductList());
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            wxFootMarkListCarListAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(bean.getMsg());
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Steps page back only when a load-more was pending, so the next load-more asks for the same
     * page. Example: page 3 fails, page becomes 2, and the next load-more requests 3 again. A
     * failed refresh leaves page at 1.
     */
    @Override
    public void fail(String e) {
        if (isLoadingMore) {
            page--;
            isLoadingMore = false;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.show(e);
    }

    /**
     * Advances page before the request, and fail() undoes it. isRefresh is set to false so the
     * response is appended.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        isLoadingMore = true;
        page++;
        if (comeWechat == 1) { //来自微信
            mPresenter.findWxUserFootMarkPresenter(token, userBean.getUnionId(), page, size);
        } else {
            mPresenter.findUserFootMarkPresenter(token, userId, page, size);
        }
    }

    /**
     * Starts over from page 1 in replace mode; only the footprints are requested again, not the
     * user details.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        isLoadingMore = false;
        page = 1;
        if (comeWechat == 1) { //来自微信
            mPresenter.findWxUserFootMarkPresenter(token, userBean.getUnionId(), page, size);
        } else {
            mPresenter.findUserFootMarkPresenter(token, userId, page, size);
        }
    }
}
