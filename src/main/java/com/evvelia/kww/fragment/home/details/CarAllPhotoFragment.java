/*
 * Shows a grid of one car's photos, either the exterior or the interior list chosen by the "type"
 * argument, with the shop name and a color label above it. onCreateView reads the fragment
 * arguments into fields and builds the grid. Color ids and names arrive later through EventBus
 * events, received only between onCreateView and onDestroyView. onResume shows the color label for
 * the current type, and tapping a photo opens CarAppearanceTrimActivity with the tap position, the
 * ids, the type and any non-empty color ids.
 */
package com.evvelia.kww.fragment.home.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarAllPhotoFragment extends BaseFragment {

    @BindView(R.id.fragment_car_all_photo_layout_car_name)
    TextView tvCarName;
    @BindView(R.id.fragment_car_all_photo_layout_car_outcolor_iv)
    ImageView ivCarOutcolor;
    @BindView(R.id.fragment_car_all_photo_layout_car_outcolor_tv)
    TextView tvCarOutcolor;
    @BindView(R.id.fragment_car_all_photo_layout_car_photo_gv)
    GridView gvCarImage;
    @BindView(R.id.fragment_car_all_photo_layout_car_outcolor_layout)
    RelativeLayout colorLayout;
    @BindView(R.id.network_error_page_layout)
    RelativeLayout networtErrorLayout;
    @BindView(R.id.network_error_page_reload_btn)
    Button reloadBtn;

    Unbinder unbinder;
    private CarPhotoAdapter photoAdapter;
    /**
     * Starts empty but is replaced by the argument list, which is null when the key is absent;
     * initViews checks for that.
     */
    private List<String> photoList = new ArrayList<>();
    private String shopName;
    private String carId;
    private String vehicleId;
    private String outColorId;
    private String outColor;
    private String inColorId;
    private String inColor;
    /**
     * 0 for the exterior list, 1 for the interior list; it is also passed on to the viewer so it
     * can offset the page.
     */
    private int type;

    /**
     * 外观
     */

    private static final int OUT_COLOR = 0;
    /**
     * 内饰
     */

    private static final int IN_COLOR = 1;

    /**
     * Only stores the values. The label changes on the next onResume, and the ids are read when a
     * photo is tapped. Events are delivered only while the fragment is registered, from
     * onCreateView until onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUI(RefreshCarColorEntity entity){
        outColorId = entity.getOutColorId();
        inColorId = entity.getInColorId();
        outColor = entity.getOutColor();
        inColor = entity.getInColor();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_all_photo_layout, container, false);
        // EventBus throws if the same subscriber registers twice. The guard also matters because
        // register happens once per view creation and unregister in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Unboxes the argument, so "type" must be present. A type other than 0 or 1 leaves
        // photoList as the empty starting list.
        type = (Integer) bundle.get("type");
        if (type == OUT_COLOR) {
            photoList = bundle.getStringArrayList("outImgs");
        } else if (type == IN_COLOR) {
            photoList = bundle.getStringArrayList("inImgs");
        }

        carId = bundle.getString("carId");
        vehicleId = bundle.getString("vehicleId");
        shopName = bundle.getString("shopName");
        initViews();
        return view;
    }

    private void initViews() {
        tvCarName.setText(shopName);
        // With no photos the grid gets no adapter, so it shows nothing and its click listener
        // never fires.
        if (photoList != null && photoList.size() > 0) {
            photoAdapter = new CarPhotoAdapter(getContext(), photoList);
            gvCarImage.setAdapter(photoAdapter);
        }
        gvCarImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(getActivity(),CarAppearanceTrimActivity.class);
                // The position is the index within the chosen list only. For the interior list the
                // viewer adds the exterior count, so position 2 with 5 exterior photos opens page
                // 7.
                intent.putExtra("id",position);
                intent.putExtra("shopName",shopName);
                intent.putExtra("carId",carId);
                intent.putExtra("vehicleId",vehicleId);
                intent.putExtra("type",type);
                // Empty ids are left out, so the viewer sees null for both and fetches images by
                // car id instead of by vehicle id and color.
                if (!TextUtils.isEmpty(outColorId) ){
                    intent.putExtra("outColorId",outColorId);
                }
                if (!TextUtils.isEmpty(inColorId) ){
                    intent.putExtra("inColorId",inColorId);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only OUT_COLOR means exterior; any other type shows the interior color. Both use the same label
        // view.
        if (type == OUT_COLOR){
            // A null or empty color name hides the whole label row instead of showing a blank
            // label.
            if (!TextUtils.isEmpty(outColor)){
                colorLayout.setVisibility(View.VISIBLE);
                tvCarOutcolor.setText(outColor);
            }else {
                colorLayout.setVisibility(View.GONE);
            }
        }else {
            if (!TextUtils.isEmpty(inColor)){
                colorLayout.setVisibility(View.VISIBLE);
                tvCarOutcolor.setText(inColor);
            }else {
                colorLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and a second unbind would throw. Unregistering here
        // pairs with the register in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
