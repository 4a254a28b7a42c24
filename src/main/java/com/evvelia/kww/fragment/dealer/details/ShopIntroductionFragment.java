/*
 * Shows a shop's description, passed in as the "shopRemark" argument, both in a TextView and as
 * the single row of a list. onCreateView binds the views, reads the argument and sets the text,
 * then initView puts the remark into desList and attaches IntroductionAdapter, which renders one
 * text row per list entry. An empty or missing remark leaves the list with no rows.
 */
package com.evvelia.kww.fragment.dealer.details;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvelia.kww.R;
import com.evvelia.kww.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopIntroductionFragment extends BaseFragment {
    @BindView(R.id.fragment_shop_introduction_detail_layout_des)
    TextView tvDes;
    @BindView(R.id.rv_car_detail_des_list)
    RecyclerView desRv;

    private Unbinder unbinder;
    private String shopRemark;

    private List<String> desList = new ArrayList<>();
    private IntroductionAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_introduction_detail_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Needs arguments to be set; a missing key gives null, which setText shows as empty text.
        shopRemark = (String) getArguments().get("shopRemark");
        tvDes.setText(shopRemark);
        initView();
        return view;
    }

    private void initView() {
        // Clearing first keeps the list at one entry even when initView runs again for a recreated
        // view, since desList belongs to the fragment and outlives the view.
        if (!TextUtils.isEmpty(shopRemark)) {
            if (desList != null) {
                desList.clear();
            }
            desList.add(shopRemark);
        }
        desRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter holds the same list object, so it shows whatever desList contains.
        adapter = new IntroductionAdapter(getContext(), desList);
        desRv.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded and nulled so a second onDestroyView does not call unbind again, which would
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Inflates layout_shop_detail_des_item for each string in the list and puts the string into
     * that row's text view.
     */
    class IntroductionAdapter extends RecyclerView.Adapter<IntroductionAdapter.ViewHolder> {
        private Context context;
        private List<String> desList;

        public IntroductionAdapter(Context context, List<String> desList) {
            this.context = context;
            this.desList = desList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_shop_detail_des_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.desTv.setText(desList.get(position));
        }

        @Override
        public int getItemCount() {
            return desList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView desTv;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                desTv = itemView.findViewById(R.id.layout_shop_detail_des_item_content);
            }
        }
    }
}
