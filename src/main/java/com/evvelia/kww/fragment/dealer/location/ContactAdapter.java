/*
 * Feeds the indexed city list two kinds of rows: title rows built from the group layout and
 * content rows built from the text layout. Both kinds use one holder type that only finds the name
 * TextView, so binding just sets text: the index letter for a title and the city's nick for a
 * city.
 */
package com.evvelia.kww.fragment.dealer.location;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.CityLocationEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * Cities of the indexed city list: a letter title above each group and one row per city name.
 */
public class ContactAdapter extends IndexableAdapter<CityLocationEntity> {
    /**
     * Built once from the constructor's context and reused for every row of both kinds.
     */
    private LayoutInflater mInflater;

    public ContactAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_data_group, parent, false);
        // The group layout also has a look-all link, which these headers hide so only the letter
        // shows.
        view.findViewById(R.id.tv_look_all).setVisibility(View.GONE);
        return new TextVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new TextVH(mInflater.inflate(R.layout.item_data_text, parent, false));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TextVH) holder).tvName.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityLocationEntity entity) {
        ((TextVH) holder).tvName.setText(entity.getNick());
    }

    private class TextVH extends RecyclerView.ViewHolder {
        TextView tvName;

        public TextVH(View itemView) {
            super(itemView);
            // Found once per holder, so binding a row does no view lookup.
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
