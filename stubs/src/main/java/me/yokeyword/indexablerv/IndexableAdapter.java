// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which no registry serves: the app's adapter for
// the entries of an IndexableLayout, which groups them under letter titles. The subclass makes and binds the
// title and entry rows; a tap on an entry goes to the OnItemContentClickListener. Written from the app's calls.
package me.yokeyword.indexablerv;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {

    public interface OnItemContentClickListener<T> {
        /**
         * @param originalPosition the entry's index in the list given to setDatas
         * @param currentPosition  its row in the indexed list (titles and headers included)
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    private final DataSetObservable observable = new DataSetObservable();
    private List<T> datas = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** The list is kept as given: entries added to it later show after notifyDataSetChanged. */
    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    List<T> getItems() {
        return datas;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return contentClickListener;
    }

    void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
