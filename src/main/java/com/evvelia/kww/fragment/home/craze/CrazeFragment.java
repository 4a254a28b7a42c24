/*
 * Shows one category of the ranked list. onCreateView creates and attaches a CrazePresenter, binds
 * the views and reads titleType and count from the arguments the host tab screen set. It then
 * wires a CrazeAdapter over modelList. onResume requests the data, and crazeSuccess or crazeFail
 * switch between the list, the no-data page and the load-failed page. Picking an item returns its
 * brand and model to the hosting activity and finishes it.
 */
package com.evvelia.kww.fragment.home.craze;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evvelia.kww.R;
import com.evvelia.kww.adapter.CrazeAdapter;
import com.evvelia.kww.base.BaseFragment;
import com.evvelia.kww.data.source.entity.CrazeEntity;
import com.evvelia.kww.data.source.entity.SaveRecords;
import com.evvelia.kww.utils.CommonUtils;
import com.evvelia.kww.utils.NetUtil;
import com.evvelia.kww.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门榜单
 */

@SuppressLint("ValidFragment")
public class CrazeFragment extends BaseFragment implements CrazeContract.ICrazeView {
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout loadFailedLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadDataBtn;
    @BindView(R.id.layout_nodata_page_layout)
    RelativeLayout nodataLayout;

    private CrazePresenter crazePresenter;
    /**
     * Page number sent with each request; nothing in this class changes it from 1.
     */
    private int page = 1;
    /**
     * Backing list shared with CrazeAdapter; it is cleared and refilled in place, so the adapter
     * keeps the same list instance.
     */
    private List<CrazeEntity.DataBean.ModelListBean> modelList = new ArrayList<>();
    private CrazeAdapter mCrazeAdapter;
    private LinearLayoutManager linearLayoutManager;
    private int titleType;  //车辆类型
    private int count;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_activity_home_craze_fragment, container, false);
        crazePresenter = new CrazePresenter(CrazeRepository.getInstance(getContext()));
        crazePresenter.attachView(this);
        setPresenter(crazePresenter);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Both keys must be present in the arguments set by the host; their values go unchanged
        // into every craze request.
        titleType = (int) bundle.get("titleType");
        count = (int) bundle.get("count");
        initView();
        mCrazeAdapter = new CrazeAdapter(modelList, getContext());
        mRecyclerView.setAdapter(mCrazeAdapter);
        mCrazeAdapter.setOnClickLisenter(new CrazeAdapter.onClickLisenter() {
            @Override
            public void onClickLisenter(String brand, String model) {
                // Returns without doing anything when CommonUtils.isClickable() is false.
                if(!CommonUtils.isClickable()){
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("brand", brand);
                intent.putExtra("model", model);
                intent.putExtra("type", 1);
                // Result code 1, with type 1, carries the chosen brand and model back to whatever
                // started the hosting activity, which is then finished.
                getActivity().setResult(1, intent);
                getActivity().finish();
            }
        });

        // Retries the same request only when a connection is reported; otherwise the error page
        // stays visible and a toast explains why.
        reloadDataBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtil.isNetConnected(getContext())) {
                    loadFailedLayout.setVisibility(View.GONE);
                    crazePresenter.craze(titleType, page, count);
                } else {
                    loadFailedLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(getContextObject(), "似乎已断开与互联网的连接。", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the page reloads the list. When offline, only
        // the error page is shown and no request is made.
        if (NetUtil.isNetConnected(getContext())) {
            loadFailedLayout.setVisibility(View.GONE);
            crazePresenter.craze(titleType, page, count);
        } else {
            loadFailedLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Pull-to-refresh and load-more are both turned off, so the one page fetched in onResume
        // is all the list ever shows.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public Context getContextObject() {
        return getContext();
    }

    @Override
    public void setPresenter(CrazeContract.ICrazePresenter presenter) {

    }

    @Override
    public void crazeSuccess(CrazeEntity mCrazeEntity) {
        // Code 0 is the success path; any other code shows the error page and toasts the server
        // message.
        if (mCrazeEntity.getCode() == 0) {
            // View fields are null-checked because onDestroyView unbinds them, and a response can
            // arrive after that.
            if (loadFailedLayout != null) {
                loadFailedLayout.setVisibility(View.GONE);
            }
            modelList.clear();
            // A non-empty list shows the recycler and hides the no-data page. Null data, a null
            // list or an empty list does the reverse, leaving modelList empty.
            if (mCrazeEntity.getData() != null && mCrazeEntity.getData().getModelList() != null && mCrazeEntity.getData().getModelList().size() > 0) {
                if (mRecyclerView != null) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                if (nodataLayout != null) {
                    nodataLayout.setVisibility(View.GONE);
                }
                modelList.addAll(mCrazeEntity.getData().getModelList());
                mCrazeAdapter.notifyDataSetChanged();
            } else {
                if (nodataLayout != null) {
                    nodataLayout.setVisibility(View.VISIBLE);
                }
                if (mRecyclerView != null) {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        } else {
            if (loadFailedLayout != null) {
                loadFailedLayout.setVisibility(View.VISIBLE);
            }
            ToastUtils.show(mCrazeEntity.getMsg());
        }
    }

    @Override
    public void crazeFail(String errorMsg) {
        if (loadFailedLayout != null) {
            loadFailedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void saveRecordsSuccess(SaveRecords saveRecords){

    }
}
