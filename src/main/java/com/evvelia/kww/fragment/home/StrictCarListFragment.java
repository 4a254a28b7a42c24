/*
 * Shows a horizontal list of products fetched through homePresenter.strictCar. onCreate builds the
 * presenter and attaches this fragment as its view before any view exists. onCreateView inflates
 * and binds the RecyclerView. onActivityCreated then sets up the adapter and sends the request for
 * page 1 with 10 items. The response arrives in strictCarSuccess, which refills selectionData, the
 * list shared with the adapter. The other view callbacks do nothing.
 */
package com.evvelia.kww.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.HomeSrictAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.data.source.entity.HomeEntity;
import com.evvelia.kww.data.source.entity.JudgeLogin;
import com.evvelia.kww.data.source.entity.Recommend;
import com.evvelia.kww.data.source.entity.StrictEntity;
import com.evvelia.kww.utils.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class StrictCarListFragment extends BaseFragment  implements HomeContract.IHomeView {
    @BindView(R.id.home_strictly_recyclerView)
    RecyclerView home_strictly_recyclerView;

    private HomeSrictAdapter homeSrictAdapter;
    private List<StrictEntity.DataBean.ProductListBean> selectionData = new ArrayList<>();
    private Unbinder mUnbinder;
    private HomePresenter homePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In onCreate the fragment is already attached, so getContextObject returns a usable
        // context for the repository.
        homePresenter = new HomePresenter(HomeRepository.getInstance(getContextObject()));
        // 将View和Model绑定在一起
        homePresenter.attachView(this);
        setPresenter(homePresenter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.strict_car_recycler_item, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Nested scrolling is disabled so that the parent scroll container handles the scrolling.
        home_strictly_recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_strictly_recyclerView.setLayoutManager(linearLayoutManager);
        // selectionData is handed to the adapter and then only cleared and refilled, so the
        // adapter keeps the same list.
        homeSrictAdapter = new HomeSrictAdapter(R.layout.layout_activity_home_strict_item_adapter_item,selectionData);
        home_strictly_recyclerView.setAdapter(homeSrictAdapter);
        // The car type is the strict-car tab last opened (StrictCarActivity stores it under "strict").
        homePresenter.strictCar(SharePreferenceUtils.getintFromGlobaSP(getContext(), "strict"), 1, 10);
        // The item click listener is registered but does nothing.
        homeSrictAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void setPresenter(HomeContract.IHomePresenter presenter) {

    }
    @Override
    public Context getContextObject() {
        return getContext();
    }

    @Override
    public void strictCarSuccess(StrictEntity strictEntity) {
        // The list is replaced only when the response has items. An empty or null product list
        // keeps what is already shown.
        List<StrictEntity.DataBean.ProductListBean> productList = strictEntity.getData().getProductList();
        if (productList != null && productList.size() > 0) {
           selectionData.clear();
            selectionData.addAll(productList);
            homeSrictAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void recommendSuccess(Recommend recommend) {

    }

    @Override
    public void homeFail(String msg) {

    }

    @Override
    public void homeSuccess(HomeEntity homeEntity) {

    }

    @Override
    public void loginStatusSuccess(JudgeLogin judgeLogin) {

    }

    @Override
    public void loginStatusFail(String e) {

    }
}
