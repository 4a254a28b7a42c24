/*
 * A header adapter for an indexable list that passes its tag, index and data on to
 * IndexableHeaderAdapter. It reports view type 0, creates no content holder and binds nothing, so
 * header rows get no content views from this class.
 */
package com.evvelia.kww.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class CityIndexHeaderAdapter extends IndexableHeaderAdapter {
    public CityIndexHeaderAdapter(String tag, String index, List datas) {
        super(tag, index, datas);
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object o) {

    }


}
