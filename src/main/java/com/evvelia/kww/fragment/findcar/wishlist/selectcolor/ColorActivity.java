/*
 * Lets the user pick an exterior color from a five-column grid and returns it to the activity that
 * started this one. onCreate builds a FindCarPresenter and asks it for series, model and color
 * data, passing empty strings and the static vehicles list. seekSeriesModelTypeColorSuccess copies
 * the exterior colors into the adapter's list. A tap puts the color name and id into the intent
 * and finishes with RESULT_OK. Of the IFindCarView callbacks, only the color callback does any
 * work.
 */
package com.evvelia.kww.fragment.findcar.wishlist.selectcolor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvelia.kww.R;
import com.evvelia.kww.adapter.WishListColorAdapter;
import com.evvelia.kww.base.BaseActivity;
import com.evvelia.kww.data.source.entity.CarConditionParamEntity;
import com.evvelia.kww.data.source.entity.CarNumEntity;
import com.evvelia.kww.data.source.entity.FindCarEntity;
import com.evvelia.kww.data.source.entity.Generalize;
import com.evvelia.kww.data.source.entity.GetBrand;
import com.evvelia.kww.data.source.entity.SeekSeriesModel;
import com.evvelia.kww.data.source.entity.SeekSeriesModelTypeColor;
import com.evvelia.kww.data.source.entity.VehicleListEntity;
import com.evvelia.kww.fragment.findcar.FindCarBrandRepository;
import com.evvelia.kww.fragment.findcar.FindCarContract;
import com.evvelia.kww.fragment.findcar.FindCarPresenter;
import com.evvelia.kww.fragment.findcar.FindCarRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：选择颜色
 */
public class ColorActivity extends BaseActivity implements FindCarContract.IFindCarView {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.color_gridView)
    RecyclerView colorGridView;
    private WishListColorAdapter mFindCarColorAdapterItem;
    private FindCarPresenter findCarPresenter;
    /**
     * Same list instance the adapter was built with, so clearing and refilling it and then calling
     * notifyDataSetChanged updates the grid.
     */
    private List<SeekSeriesModelTypeColor.DataBean.ColorListBean> colorList = new ArrayList<>();
    /**
     * Static, so its contents are shared by every ColorActivity and by any caller that fills it;
     * it is passed as-is to the color request in onCreate.
     */
    public static List<String> vehicles = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color);
        ButterKnife.bind(this);
        mainTitle.setText("外观颜色");
        findCarPresenter = new FindCarPresenter(FindCarRepository.getInstance(this),
                FindCarBrandRepository.getInstance(this), FindCarRepository.getInstance(this));
        findCarPresenter.attachView(this);
        setPresenter(findCarPresenter);
        findCarPresenter.seekSeriesModelTypeColorP("", "", vehicles, "", null);

        // Five columns with vertical scrolling: for example, twelve colors take three rows of 5, 5
        // and 2.
        colorGridView.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        mFindCarColorAdapterItem = new WishListColorAdapter(this, colorList);
        colorGridView.setAdapter(mFindCarColorAdapterItem);
        mFindCarColorAdapterItem.setOnItemClickListener(new WishListColorAdapter.onItemClickListener() {
            @Override
            public void onClick(int position, SeekSeriesModelTypeColor.DataBean.ColorListBean name) {
                // The intent this activity was started with is reused as the result, so its
                // original extras go back together with "color" and "colorId".
                Intent intent = getIntent();
                intent.putExtra("color", name.getName());
                // The id is converted with String.valueOf so the caller reads both extras as
                // strings.
                intent.putExtra("colorId", String.valueOf(name.getId()));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onLongClick(View view, int position) {
                return false;
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public Context getContextObject() {
        return null;
    }

    @Override
    public void setPresenter(FindCarContract.IFindCarPresenter pesenter) {

    }

    @Override
    public void findCarSuccess(FindCarEntity findCarEntity) {

    }

    @Override
    public void findCarFail(String msg) {

    }

    @Override
    public void seekSeriesModelSuccess(SeekSeriesModel seekSeriesModel) {

    }

    @Override
    public void seekSeriesModelTypeColorSuccess(SeekSeriesModelTypeColor seekSeriesModelTypeColor) {
        // The list is replaced only when the response, its data and a non-empty exterior color
        // list are all present; otherwise the colors already shown stay as they are.
        if (seekSeriesModelTypeColor != null && seekSeriesModelTypeColor.getData() != null) {
            SeekSeriesModelTypeColor.DataBean data = seekSeriesModelTypeColor.getData();
            if (data.getOutcolorList() != null && data.getOutcolorList().size() > 0) {
                List<SeekSeriesModelTypeColor.DataBean.ColorListBean> outcolorList = data.getOutcolorList();
                colorList.clear();
                colorList.addAll(outcolorList);
                mFindCarColorAdapterItem.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getConditionParametersSuccess(CarConditionParamEntity carConditionParamEntity) {

    }

    @Override
    public void getSelectedConditionCarNumsSuccess(CarNumEntity carNumEntity) {

    }

    @Override
    public void generalizeSuccess(Generalize generalize) {

    }

    @Override
    public void getVehicleListSuccess(VehicleListEntity vehicleListEntity) {

    }

    @Override
    public void brandSuccess(GetBrand getBrand) {

    }
}
