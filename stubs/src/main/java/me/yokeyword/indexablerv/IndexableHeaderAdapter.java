// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which no registry serves: a section the app adds
// above the letter groups of an IndexableLayout, listed in the index bar under its own index mark, with a title
// row when it has a title and one row per item of its list, made and bound by the subclass.
package me.yokeyword.indexablerv;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class IndexableHeaderAdapter<T> {

    private final DataSetObservable observable = new DataSetObservable();
    final String index;
    final String indexTitle;
    final List<T> datas;

    /**
     * @param index      the mark shown for this section in the index bar
     * @param indexTitle the text of the section's title row, or null for none
     * @param datas      one row per item
     */
    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas;
    }

    /** The RecyclerView view type of this section's rows. */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }
}
