// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which no registry serves: an entry of an
// IndexableAdapter, indexed by the first letter (of the pinyin, for Chinese) of the text it returns.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();
}
