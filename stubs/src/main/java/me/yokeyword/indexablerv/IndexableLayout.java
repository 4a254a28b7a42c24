// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which no registry serves. A RecyclerView that
// lists the sections added with addHeaderAdapter, then the IndexableAdapter's entries grouped under the first
// letter of their text (Chinese through its pinyin, by the platform's ICU transliterator), A to Z then #, with an
// index bar at the side that jumps to a section and (setOverlayStyle_Center) shows its mark in the middle while
// touched. Written from the app's calls.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class IndexableLayout extends FrameLayout {

    /** Compare mode 0: entries keep the app's order inside their letter; any other mode sorts them by full pinyin. */
    private static final int MODE_FAST = 0;
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;
    private static Object transliterator;

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final TextView overlay;
    private boolean centerOverlay;
    private int compareMode = MODE_FAST;
    private IndexableAdapter<?> adapter;
    private final List<IndexableHeaderAdapter<?>> headers = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private final RealAdapter realAdapter = new RealAdapter();

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    /** One row of the list: a title, an entry of the IndexableAdapter, or an item of a header section. */
    private static class Row {
        int type;
        String mark;
        String title;
        String pinyin;
        Object data;
        int originalPosition = -1;
        IndexableHeaderAdapter<?> header;
    }

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams((int) (24 * density), LayoutParams.MATCH_PARENT, Gravity.END));
        overlay = new TextView(context);
        overlay.setGravity(Gravity.CENTER);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        overlay.setBackgroundColor(Color.argb(0xAA, 0x33, 0x33, 0x33));
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams((int) (72 * density), (int) (72 * density), Gravity.CENTER));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        recyclerView.setAdapter(realAdapter);
        rebuild();
    }

    public void addHeaderAdapter(IndexableHeaderAdapter<?> header) {
        headers.add(header);
        header.registerDataSetObserver(observer);
        rebuild();
    }

    public void setCompareMode(int mode) {
        compareMode = mode;
        rebuild();
    }

    /** The mark of the section touched in the index bar shows in the middle of the layout. */
    public void setOverlayStyle_Center() {
        centerOverlay = true;
    }

    private void rebuild() {
        rows.clear();
        for (IndexableHeaderAdapter<?> header : headers) {
            if (header.indexTitle != null) {
                Row title = new Row();
                title.type = TYPE_TITLE;
                title.mark = header.index;
                title.title = header.indexTitle;
                rows.add(title);
            }
            if (header.datas != null) {
                for (Object item : header.datas) {
                    Row row = new Row();
                    row.type = header.getItemViewType();
                    row.mark = header.index;
                    row.data = item;
                    row.header = header;
                    rows.add(row);
                }
            }
        }
        if (adapter != null && adapter.getItems() != null) {
            List<? extends IndexableEntity> items = adapter.getItems();
            List<Row> entries = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                Row row = new Row();
                row.type = TYPE_CONTENT;
                row.data = items.get(i);
                row.originalPosition = i;
                row.pinyin = pinyin(items.get(i).getFieldIndexBy());
                row.mark = letterOf(row.pinyin);
                entries.add(row);
            }
            Collections.sort(entries, new Comparator<Row>() {
                @Override
                public int compare(Row a, Row b) {
                    int byMark = markOrder(a.mark) - markOrder(b.mark);
                    if (byMark != 0 || compareMode == MODE_FAST) {
                        return byMark;
                    }
                    return a.pinyin.compareTo(b.pinyin);
                }
            });
            String current = null;
            for (Row row : entries) {
                if (!row.mark.equals(current)) {
                    current = row.mark;
                    Row title = new Row();
                    title.type = TYPE_TITLE;
                    title.mark = current;
                    title.title = current;
                    rows.add(title);
                }
                rows.add(row);
            }
        }
        List<String> marks = new ArrayList<>();
        for (Row row : rows) {
            if (row.mark != null && !marks.contains(row.mark)) {
                marks.add(row.mark);
            }
        }
        indexBar.setMarks(marks);
        realAdapter.notifyDataSetChanged();
    }

    private static int markOrder(String mark) {
        return "#".equals(mark) ? 26 : mark.charAt(0) - 'A';
    }

    private static String letterOf(String pinyin) {
        char c = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /** The text in Latin letters, upper case: Chinese characters become their pinyin (on platforms with ICU transliteration). */
    private static String pinyin(String text) {
        if (text == null) {
            return "";
        }
        String latin = text;
        // Below API 29 the text is only trimmed and upper-cased, with no transliteration, so
        // entries written in Chinese characters fall under the # section in this stub, unlike the
        // library, which sorts them under the first letter of their pinyin on every platform it
        // runs on.
        if (Build.VERSION.SDK_INT >= 29) {
            if (transliterator == null) {
                transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            latin = ((android.icu.text.Transliterator) transliterator).transliterate(text);
        }
        return latin.trim().toUpperCase(Locale.ROOT);
    }

    private void jumpTo(String mark) {
        for (int i = 0; i < rows.size(); i++) {
            if (mark.equals(rows.get(i).mark)) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                break;
            }
        }
        if (centerOverlay) {
            overlay.setText(mark);
            overlay.setVisibility(VISIBLE);
        }
    }

    private class RealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                return adapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter<?> header : headers) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("No adapter for view type " + viewType);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.type == TYPE_CONTENT) {
                ((IndexableAdapter) adapter).onBindContentViewHolder(holder, (IndexableEntity) row.data);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexableAdapter.OnItemContentClickListener listener = adapter.getOnItemContentClickListener();
                        int current = holder.getAdapterPosition();
                        if (listener != null && current != RecyclerView.NO_POSITION) {
                            listener.onItemClick(v, rows.get(current).originalPosition, current, rows.get(current).data);
                        }
                    }
                });
            } else {
                ((IndexableHeaderAdapter) row.header).onBindContentViewHolder(holder, row.data);
            }
        }
    }

    /** The column of section marks; touching or sliding over one jumps to its section. */
    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private List<String> marks = new ArrayList<>();

        IndexBar(Context context) {
            super(context);
            paint.setColor(Color.rgb(0x40, 0x76, 0xFF));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        }

        void setMarks(List<String> marks) {
            this.marks = marks;
            invalidate();
        }

        private float slot() {
            return marks.isEmpty() ? 0 : Math.min((float) getHeight() / marks.size(), paint.getTextSize() * 1.6f);
        }

        private float top() {
            return (getHeight() - slot() * marks.size()) / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float slot = slot(), top = top();
            for (int i = 0; i < marks.size(); i++) {
                canvas.drawText(marks.get(i), getWidth() / 2f, top + slot * i + (slot + paint.getTextSize()) / 2 - paint.descent(), paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (marks.isEmpty()) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    int i = (int) ((event.getY() - top()) / slot());
                    jumpTo(marks.get(Math.max(0, Math.min(marks.size() - 1, i))));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    overlay.setVisibility(GONE);
                    return true;
                default:
                    return true;
            }
        }
    }
}
