/*
 * Shows the user's cards and coupons in a paged, pull-to-refresh list that can be narrowed to one
 * shop picked from a drop-down popup. onCreateView binds the views, reads the "type" argument and
 * the stored login token, fetches the shop list once and wires the listeners, while onResume
 * resets to page 1 and loads the coupons. Every coupon fetch goes through getCouponList, which
 * sends type, token, page, size and shopId. setData then either replaces or appends to couponList
 * depending on isRefresh. couponList is the same instance the adapter reads, so it is only changed
 * in place and then the adapter is notified; all request subscriptions sit in compositeDisposable
 * until onDestroyView.
 */
package com.evvelia.kww.fragment.my.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.bpart.bean.ShopConditionBean;
import com.evvelia.kww.data.source.remote.retrofit.HttpUtlis;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.SharePreferenceUtils;
import com.evvelia.kww.utils.ToastUtils;
import com.evvelia.kww.view.LinearDividerDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡包页面
 */

public class MyCardFragment extends BaseFragment implements MyCouponAdapter.onItemClickListener {
  /**
   * Handle returned by ButterKnife.bind, released in onDestroyView.
   */
  Unbinder unbinder;
  @BindView(R.id.main_collect_list)
  RecyclerView mRecyclerView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.layout_nodata_page_layout)
  RelativeLayout noDataLayout;
  @BindView(R.id.network_error_page_layout)
  RelativeLayout networtErrorLayout;
  @BindView(R.id.network_error_page_reload_btn)
  Button reloadBtn;
  @BindView(R.id.layout_nodata_page_type_tv)
  TextView tipTypeTv;
  @BindView(R.id.my_card_list_shop_name_layout)
  RelativeLayout shopNameLayout;
  @BindView(R.id.my_card_list_shop_name_tv)
  TextView tvShopNameTip;
  private MyCouponAdapter myCouponAdapter;
  /**
   * One-based page number; reset to 1 on refresh, filter change and resume, increased on load-more
   * and decreased again when that load fails.
   */
  private int page = 1;
  private int size = 10;
  /**
   * Handed to the adapter and never reassigned, so clear/addAll here become visible after
   * notifyDataSetChanged.
   */
  private List<ShopCouponBean.DataBean> couponList = new ArrayList<>();
  /**
   * Filled once by getCouponShopList with an extra "all shops" entry at index 0 whose id is an
   * empty string.
   */
  private List<ShopConditionBean.DataBean> shopConditionList = new ArrayList<>();
  /**
   * True when the next response replaces the list, false when it is appended (load-more); also
   * decides whether a failed request rolls page back.
   */
  private boolean isRefresh = true;
  private String loginToken;
  /**
   * Null until a shop is picked in the popup; sent with every coupon request.
   */
  private String shopId;//优惠劵指定店铺id
  /**
   * Stays null when the shop list request fails or returns no shops, and then tapping the shop tip
   * does nothing.
   */
  private PopupWindow shopNamePopupWindow;
  /**
   * Taken from the "type" argument and passed unchanged to the coupon request.
   */
  private int type;
  /**
   * Holds the subscriptions of both requests so onDestroyView can cancel them together.
   */
  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.activity_my_card_list_layout, container, false);
    unbinder = ButterKnife.bind(this, view);
    // The cast unboxes, so the arguments must hold an int under "type".
    type = (int) getArguments().get("type");
    loginToken = SharePreferenceUtils.getFromGlobaSP(getContext(), "loginToken");
    // Only the shop filter is loaded here; the coupon list itself is first loaded from onResume.
    getCouponShopList();
    initView();
    return view;
  }

  private void initView() {
    tipTypeTv.setText("暂无卡券");
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    mRecyclerView.setLayoutManager(manager);
    // Adds an 8dp vertical gap between cards, converted to pixels.
    mRecyclerView.addItemDecoration(new LinearDividerDecoration(LinearLayoutManager.VERTICAL, CommonUtil.dip2px(getContext(), 8)));
    myCouponAdapter = new MyCouponAdapter(getContext(), couponList);
    mRecyclerView.setAdapter(myCouponAdapter);
    myCouponAdapter.notifyDataSetChanged();
    myCouponAdapter.setOnItemClickListener(this);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts from page 1 and replaces the list.
        isRefresh = true;
        page = 1;
        if (NetUtil.isNetConnected(getContext())) {
          getCouponList();
        } else {
          // Offline, no request runs, so the error page is shown and the refresh animation
          // finished here.
          noDataLayout.setVisibility(View.GONE);
          networtErrorLayout.setVisibility(View.VISIBLE);
          ToastUtils.show("似乎已断开与互联网的连接。");
          refreshLayout.finishRefresh();
        }
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more moves page forward before the request; on failure getCouponList rolls it back,
        // e.g. page 2 shown, pull up makes 3, an error brings it back to 2 so the next pull asks
        // for 3 again.
        isRefresh = false;
        page++;
        getCouponList();
      }
    });
    reloadBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        initData();
      }
    });
    tvShopNameTip.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Switches the arrow to the "down" icon while the popup is open; the dismiss listener
        // restores the normal icon. setBounds is needed because setCompoundDrawables draws using
        // the drawable's own bounds.
        Drawable drawable = getResources().getDrawable(R.mipmap.coupon_shop_condition_down_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvShopNameTip.setCompoundDrawables(null, null, drawable, null);
        // The popup only exists once the shop list has loaded.
        if (shopNamePopupWindow != null && !shopNamePopupWindow.isShowing()) {
          shopNamePopupWindow.showAsDropDown(shopNameLayout, 0, 0);
        }
      }
    });
  }

  /**
   * Builds the shop filter popup over shopConditionList; picking a row sets the filter text and
   * shopId, reloads from page 1 and closes the popup.
   */
  private void initShopPopupwindow() {
    LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View layout = layoutInflater.inflate(R.layout.layout_coupon_shop_list_popupwindow, null);
    ListView lv = (ListView) layout.findViewById(R.id.layout_coupon_shop_lv);
    CouponShopConditionAdapter adapter = new CouponShopConditionAdapter(getContext(), shopConditionList);
    lv.setAdapter(adapter);
    shopNamePopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
    // The background drawable together with focusable and outside-touchable lets a touch outside
    // the popup dismiss it.
    shopNamePopupWindow.setBackgroundDrawable(new BitmapDrawable());
    shopNamePopupWindow.setFocusable(true);
    shopNamePopupWindow.setOutsideTouchable(true);
    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        tvShopNameTip.setText(shopConditionList.get(i).getName());
        // The "all shops" row yields an empty id, so the request is then sent with an empty shopId
        // rather than null.
        shopId = shopConditionList.get(i).getId();
        isRefresh = true;
        page = 1;
        getCouponList();
        shopNamePopupWindow.dismiss();
      }
    });
    shopNamePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        Drawable drawable = getResources().getDrawable(R.mipmap.coupon_shop_condition_normal_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvShopNameTip.setCompoundDrawables(null, null, drawable, null);
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each time the fragment resumes, the list is reloaded from page 1.
    isRefresh = true;
    page = 1;
    initData();
  }

  /**
   * Online, the list is emptied and the adapter notified before the loading page shows, so stale
   * rows are not left behind, and both status pages are hidden before the request; offline, the
   * loading page is removed and the error page shown instead.
   */
  private void initData() {
    if (NetUtil.isNetConnected(getContext())) {
      if (couponList != null) {
        couponList.clear();
        if (myCouponAdapter != null) {
          myCouponAdapter.notifyDataSetChanged();
        }
      }
      showLoadingPage(1);
      noDataLayout.setVisibility(View.GONE);
      networtErrorLayout.setVisibility(View.GONE);
      getCouponList();
    } else {
      removeLoadingPage();
      noDataLayout.setVisibility(View.GONE);
      networtErrorLayout.setVisibility(View.VISIBLE);
      ToastUtils.show("似乎已断开与互联网的连接。");
    }
  }

  /**
   * Runs the request on the io scheduler and delivers results on the main thread; a code of 0 goes
   * to setData, any other code or an error shows the error page, stops both refresh and load-more
   * animations, and rolls page back for a load-more.
   */
  private void getCouponList() {
    HttpUtlis.getService().findMyCouponList(type, loginToken, page, size,shopId)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ShopCouponBean>() {
          @Override
          public void onSubscribe(Disposable d) {
            // Registered so onDestroyView can cancel a request still in flight.
            compositeDisposable.add(d);
          }

          @Override
          public void onNext(ShopCouponBean shopCouponBean) {
            if (shopCouponBean.getCode() == 0) {
              setData(shopCouponBean);
            } else {
              if (!isRefresh) {
                page--;
              }
              noDataLayout.setVisibility(View.GONE);
              networtErrorLayout.setVisibility(View.VISIBLE);
              refreshLayout.finishRefresh();
              refreshLayout.finishLoadMore();
              ToastUtils.show(shopCouponBean.getMsg());
            }
          }

          @Override
          public void onError(Throwable e) {
            // The offline toast appears only when the network is down; the error page is shown for
            // every error.
            if (!NetUtil.isNetConnected(getContext())) {
              ToastUtils.show("似乎已断开与互联网的连接。");
            }
            if (!isRefresh) {
              page--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            noDataLayout.setVisibility(View.GONE);
            networtErrorLayout.setVisibility(View.VISIBLE);
            removeLoadingPage();
          }

          @Override
          public void onComplete() {
            // Removes the loading page after a non-zero code as well, since that path does not
            // remove it itself.
            removeLoadingPage();
          }
        });
  }

  /**
   * 获取卡劵经销商
   */

  private void getCouponShopList() {
    // Errors are ignored here, which leaves the popup uncreated and the filter unusable.
    HttpUtlis.getService().findMyCouponShopList(loginToken)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ShopConditionBean>() {
          @Override
          public void onSubscribe(Disposable d) {
            compositeDisposable.add(d);
          }

          @Override
          public void onNext(ShopConditionBean bean) {
            if (bean.getCode() == 0) {
              // An empty shop list adds no "all shops" entry and builds no popup.
              if (bean.getData() != null && bean.getData().size() > 0) {
                //数据源第一条添加“全部经销商”
                ShopConditionBean.DataBean allShopBean = new ShopConditionBean.DataBean();
                allShopBean.setId("");
                allShopBean.setName("全部经销商");
                shopConditionList.add(allShopBean);
                shopConditionList.addAll(bean.getData());
                initShopPopupwindow();
              }
            }
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * In refresh mode the page replaces the list, and an empty page shows the no-data layout; in
   * load-more mode it is appended, and an empty page shows no-data only if the list is still
   * empty, e.g. 10 items then an empty page 2 keeps the 10 and hides no-data. Null data shows
   * no-data without touching the list. Both animations are always finished.
   */
  private void setData(ShopCouponBean bean) {
    networtErrorLayout.setVisibility(View.GONE);
    if (bean.getData() != null) {
      if (isRefresh) {
        if (bean.getData().getCouponList() != null && bean.getData().getCouponList().size() > 0) {
          noDataLayout.setVisibility(View.GONE);
          if (couponList != null) {
            couponList.clear();
            couponList.addAll(bean.getData().getCouponList());
          }
        } else {
          if (couponList != null) {
            couponList.clear();
          }
          noDataLayout.setVisibility(View.VISIBLE);
        }
      } else {
        if (bean.getData().getCouponList() != null && bean.getData().getCouponList().size() > 0) {
          couponList.addAll(bean.getData().getCouponList());
        } else {
          if (couponList == null || couponList.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
          }
        }
      }
      if (myCouponAdapter != null) {
        myCouponAdapter.notifyDataSetChanged();
      }
    } else {
      noDataLayout.setVisibility(View.VISIBLE);
    }
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cancels pending requests before the views are unbound so no callback touches a cleared view.
    compositeDisposable.clear();
    unbinder.unbind();
  }

  /**
   * Opens the coupon detail screen with the tapped coupon's id; position is not used.
   */
  @Override
  public void onItemClick(int position, String couponId) {
    Intent intent = new Intent(getContext(), ShopCouponInfoActivity.class);
    intent.putExtra("couponId", couponId);
    startActivity(intent);
  }
}
