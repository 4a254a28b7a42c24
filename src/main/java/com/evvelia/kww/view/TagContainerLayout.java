/*
 * Shows a list of Condition objects as inflated item views laid out in wrapping rows, with an
 * extra reset item appended at the end. setTags copies the conditions, and onSetTag clears the
 * children and inflates one item per condition through onAddTag. onAddTag keeps mChildViews, the
 * ViewGroup's children, each view's integer tag and selectMap aligned by index. onMeasure counts
 * rows and records the tallest child in mChildHeight, which onLayout then uses as the row step
 * when placing children from the left, from the right or centred. Item taps reach
 * OnConditionClickListener with the tapped view's current index.
 */
package com.evvelia.kww.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvelia.kww.R;
import com.evvelia.kww.data.source.entity.Condition;
import com.evvelia.kww.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagContainerLayout extends ViewGroup {

    /**
     * Default gap in dp between items and between rows when the attributes are absent; init
     * converts it to px.
     */
    private static final float DEFAULT_INTERVAL = 5f;
    TagListener tagListener;
    private float mBorderWidth = 0.5f;
    private float mBorderRadius = 10f;
    private int mBorderColor = Color.parseColor("#22FF0000");
    private int mBackgroundColor = Color.parseColor("#11FF0000");
    private int mGravity = Gravity.LEFT;
    /**
     * When positive, replaces the computed row count while measuring; 0 means rows are counted
     * from the child widths.
     */
    private int mMaxLines = 0;
    private int mVerticalInterval;
    private int mHorizontalInterval;
    /**
     * Tallest measured child, written by getChildLines during onMeasure and read by onLayout as
     * the height of every row, so layout depends on a measure pass having run first.
     */
    private int mChildHeight;
    private RectF mRectF;
    private Paint mPaint;
    /**
     * Holds x at 2*i and y at 2*i+1 for child i, rebuilt on each layout pass.
     */
    private int[] mViewPos;
    private List<Condition> mTags = new ArrayList<>();
    private List<int[]> mColorArrayList;
    private boolean mEnableCross = false;
    /**
     * Selection flag per child index; onAddTag creates entries as false, and only setSelect,
     * unSelect and selectAll change them.
     */
    private Map<Integer, Boolean> selectMap = new HashMap<>();
    /**
     * Mirrors the ViewGroup's children in the same order; each add or remove changes both at the
     * same index.
     */
    private List<View> mChildViews;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * 设置监听器
     */
    public void setOnTagListener(TagListener tagListener) {
        this.tagListener = tagListener;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by their index in the AndroidTagView styleable. getDimension returns
        // values already in px, and the dp defaults are converted with dp2px, so all four
        // dimensions end up in px.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AndroidTagView, defStyleAttr, 0);
        mVerticalInterval = (int) typedArray.getDimension(7, Utils.dp2px(context, DEFAULT_INTERVAL));
        mHorizontalInterval = (int) typedArray.getDimension(6, Utils.dp2px(context, DEFAULT_INTERVAL));
        mBorderWidth = typedArray.getDimension(3, Utils.dp2px(context, mBorderWidth));
        mBorderRadius = typedArray.getDimension(2, Utils.dp2px(context, mBorderRadius));
        mBorderColor = typedArray.getColor(1, mBorderColor);
        mBackgroundColor = typedArray.getColor(0, mBackgroundColor);
        mGravity = typedArray.getInt(4, mGravity);
        mMaxLines = typedArray.getInt(5, mMaxLines);
        typedArray.recycle();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectF = new RectF();
        mChildViews = new ArrayList<>();
        // ViewGroups skip onDraw by default; clearing this flag lets onDraw run.
        setWillNotDraw(false);
        isInEditMode();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so that getMeasuredWidth holds this view's width when
        // getChildLines reads it, and measureChildren gives each child the measured size used for
        // row counting.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        int childLine = childCount == 0 ? 0 : getChildLines(childCount);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // No children measures 0x0. AT_MOST and UNSPECIFIED use
        // rows*(childHeight+gap)+gap+padding, so 2 rows of 60 px children with a 15 px gap and no
        // padding give 75*2+15=165. EXACTLY keeps the parent's height.
        if (childCount == 0) {
            setMeasuredDimension(0, 0);
        } else if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            Log.d("setMeasuredDimension", "mVerticalInterval=" + mVerticalInterval);
            setMeasuredDimension(width, (mChildHeight + mVerticalInterval) * childLine + mVerticalInterval + getPaddingTop() + getPaddingBottom());
        } else {
            Log.d("setMeasuredDimension", "mVerticalInterval:" + mVerticalInterval);
            setMeasuredDimension(width, height);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // mRectF is kept equal to the full view bounds after each size change.
        mRectF.set(0, 0, w, h);
        //空间大小改变
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count <= 0) {
            return;
        }
        // maxWidth is the usable row width between the paddings; rightWidth is the running right
        // edge for RIGHT gravity and moves leftwards as items are placed.
        int maxWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int rightWidth = getMeasuredWidth() - getPaddingRight();
        int accHeight = getPaddingTop();
        int accWidth = getPaddingLeft();
        int curWidth = 0;
        mViewPos = new int[count * 2];
        int lastPos = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            curWidth = child.getMeasuredWidth();
            // RIGHT gravity fills each row from the right edge leftwards; a child that would cross
            // the left padding starts a new row back at the right edge.
            if (mGravity == Gravity.RIGHT) {
                //判断是否换行
                if (rightWidth - curWidth < getPaddingLeft()) {
                    rightWidth = getMeasuredWidth() - getPaddingRight();
                    accHeight += mChildHeight + mVerticalInterval;
                }
                mViewPos[2 * i] = rightWidth - curWidth;
                mViewPos[2 * i + 1] = accHeight;
                //从右边算起，减掉一个控件宽度，加上一个中间隔开的距离
                rightWidth = rightWidth - (curWidth + mHorizontalInterval);
            } else if (mGravity == Gravity.CENTER) {
                //判断是否换行
                if (accWidth + curWidth - getPaddingLeft() > maxWidth) {
                    //从下一行开始
                    //先将上一行按中间开始调整，
                    int margin = getMeasuredWidth() - mViewPos[2 * (i - 1)] - getChildAt((i - 1)).getMeasuredWidth() - getPaddingRight();
                    // margin is the space left to the right of the finished row's last child, and
                    // adding half of it to every child from lastPos centres that row. For example,
                    // width 320, right padding 10 and a last child at x=200 that is 60 wide give
                    // margin 50, so each child moves 25 px right.
                    for (int j = lastPos; j < i; j++) {
                        mViewPos[2 * j] = mViewPos[2 * j] + (margin / 2);
                    }
                    accWidth = getPaddingLeft();
                    accHeight += mChildHeight + mVerticalInterval;
                    // lastPos marks the first child of the new row, so the next centring pass
                    // shifts only that row.
                    lastPos = i;
                }
                mViewPos[2 * i] = accWidth;
                mViewPos[2 * i + 1] = accHeight;
                accWidth = accWidth + (curWidth + mHorizontalInterval);
                //如果是最后一项
                if (i == count - 1) {
                    // The last child closes the final row, which never reaches the wrap test, so
                    // that row is centred here the same way.
                    int margin = getMeasuredWidth() - mViewPos[2 * i] - child.getMeasuredWidth() - getPaddingRight();
                    for (int j = lastPos; j < (i + 1); j++) {
                        mViewPos[2 * j] = mViewPos[2 * j] + (margin / 2);
                    }
                }
            } else {
                //判断是否换行
                if (accWidth + curWidth - getPaddingLeft() > maxWidth) {
                    //从下一行开始
                    accWidth = getPaddingLeft();
                    // For example, with padding 10, maxWidth 300, gap 10 and children 140 wide,
                    // the second child tests 160+140-10=290 and fits at x=160, while the third
                    // tests 310+140-10=440>300 and wraps to x=10 on the next row, one row height
                    // plus gap lower.
                    accHeight += mChildHeight + mVerticalInterval;
                }
                mViewPos[2 * i] = accWidth;
                mViewPos[2 * i + 1] = accHeight;
                accWidth = accWidth + (curWidth + mHorizontalInterval);
            }
        }
        // Children are placed only after all positions are known, because CENTER gravity shifts
        // earlier entries after they were first written.
        for (int i = 0; i < mViewPos.length / 2; i++) {
            View childAt = getChildAt(i);
            //每个子控件整体下移10dp
            childAt.layout(mViewPos[2 * i], mViewPos[2 * i + 1] + (int) Utils.dp2px(getContext(), 10),
                    mViewPos[2 * i] + childAt.getMeasuredWidth(),
                    mViewPos[2 * i + 1] + mChildHeight + (int) Utils.dp2px(getContext(), 10));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    //遍历自控件，计算子控件的总行数
    private int getChildLines(int childCount) {
        // Counts rows with the same wrap rule as onLayout's left-aligned branch, adding each
        // child's width plus one gap.
        int childLine = 1;
        int maxWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int totalChildWidth = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth() + mHorizontalInterval;
            int childHeight = child.getMeasuredHeight();
            if (i == 0) {
                // The first child resets mChildHeight, so a taller child from an earlier tag set
                // does not carry over.
                mChildHeight = childHeight;
            } else {
                mChildHeight = Math.max(mChildHeight, childHeight);
            }
            totalChildWidth += childWidth;
            // Subtracting one gap ignores the trailing gap of the row's last child. With maxWidth
            // 300, gap 10 and children 100 wide, the totals run 110, 220, 330, and 330-10=320>300
            // starts row 2 with a total of 110.
            if (totalChildWidth - mHorizontalInterval > maxWidth) {
                totalChildWidth = childWidth;
                childLine++;
            }
        }
        // A positive mMaxLines is returned whether more or fewer rows are needed, so the measured
        // height follows it exactly.
        return mMaxLines > 0 ? mMaxLines : childLine;
    }

    private void onSetTag() {
        // A null list, as left by the two-argument setTags given null, stops here before any
        // children are removed.
        if (mTags == null) {
            throw new RuntimeException("NullPointer exception!");
        }
        // Items are rebuilt from scratch, and onAddTag resets the selection of every rebuilt index
        // to false.
        removeAllTags();
        if (mTags.size() == 0) {
            return;
        }
        // A final condition is appended to mTags, the view's own copy, as the last item and
        // renders the reset entry. An empty list builds no views, not even the reset entry.
        Condition condition = new Condition();
        condition.setFinal(true);
        mTags.add(condition);
        for (int i = 0; i < mTags.size(); i++) {
            // Passing the current mChildViews size as the position appends each item in list
            // order, so indices match mTags.
            onAddTag(mTags.get(i), mChildViews.size());
        }
        postInvalidate();
    }

    /**
     * Receives reset, select-model and delete taps; it must be set before items can be tapped,
     * since the handlers call it directly.
     */
    private OnConditionClickListener onItemClickListener;

    private void onAddTag(final Condition condition, final int position) {
        // A position equal to the current size is allowed and appends.
        if (position < 0 || position > mChildViews.size()) {
            return;
        }
        // Inflating with a null parent means the item root gets default layout params when addView
        // attaches it.
        View view = View.inflate(getContext(), R.layout.layout_findcar_condition_item, null);
        LinearLayout conditionLayout = ((LinearLayout) view.findViewById(R.id.layout_findcar_condition_item_conditionlayout));
        TextView name = (TextView) view.findViewById(R.id.layout_findcar_condition_item_name);
        TextView reset = (TextView) view.findViewById(R.id.layout_findcar_condition_item_reset);
        TextView selectModel = (TextView) view.findViewById(R.id.layout_findcar_condition_item_select_model);
        ImageView deleteIv = (ImageView) view.findViewById(R.id.layout_findcar_condition_item_deleteiv);

        // Exactly one part is shown: the reset text for the appended final entry, the select-model
        // text for a no-model condition, otherwise the condition body, whose tap reports a delete.
        if (condition.isFinal()) {
            conditionLayout.setVisibility(GONE);
            selectModel.setVisibility(GONE);
            reset.setVisibility(VISIBLE);
        } else {
            if (condition.isNoModel()) {
                conditionLayout.setVisibility(GONE);
                reset.setVisibility(GONE);
                selectModel.setVisibility(VISIBLE);
            } else {
                conditionLayout.setVisibility(VISIBLE);
                reset.setVisibility(GONE);
                selectModel.setVisibility(GONE);
            }
        }
        name.setText(condition.getText());
        reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemResetClick();
            }
        });
        selectModel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callbacks report the view's tag, which inserts and removals keep renumbered
                // to its current index.
                onItemClickListener.onItemSelectModelClick((int) view.getTag());
            }
        });
        view.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Log.d("tagView", "onLongClick");
                return false;
            }
        });
        // The delete icon reflects mEnableCross at inflation time; showCross updates items that
        // already exist.
        if (mEnableCross) {
            deleteIv.setVisibility(VISIBLE);
        }
        // Tapping the condition body reports a delete for the item's current index.
        conditionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemDeleteClick((int) view.getTag());
            }
        });

        // Because the list has just grown, the loop below renumbers every tag from the insertion
        // point to the end and sets their selection to false. Inserting at 2 of 5 items therefore
        // gives the old items 2 to 4 the tags 3 to 5.
        mChildViews.add(position, view);
        if (position < mChildViews.size()) {  //表示在中间插入
            for (int i = position; i < mChildViews.size(); i++) {
                mChildViews.get(i).setTag(i);
                selectMap.put(i, false);
            }
        } else {
            view.setTag(position);
        }

        // Adding at the same index keeps the ViewGroup's child order equal to mChildViews.
        addView(view, position);
    }

    /**
     * 将指定位置的item标记为选中
     */
    public void setSelect(int i) {
        if (mChildViews == null) {
            return;
        }
        // i must be a valid child index, and the item root must be a LinearLayout whose first
        // child is a TextView. Only selectMap changes; the item view itself is left as it is.
        LinearLayout view = (LinearLayout) mChildViews.get(i);
        if (view == null) {
            return;
        }
        TextView child = (TextView) view.getChildAt(0);
        if (child == null) {
            return;
        }
        selectMap.put(i, true);
    }

    public void unSelect(int i) {
        if (mChildViews == null) {
            return;
        }
        LinearLayout view = (LinearLayout) mChildViews.get(i);
        if (view == null) {
            return;
        }
        TextView child = (TextView) view.getChildAt(0);
        if (child == null) {
            return;
        }
        selectMap.put(i, false);

    }

    public boolean isSelcet(int i) {
        // Only indices already present in selectMap may be queried; a missing key unboxes null and
        // throws NullPointerException.
        return selectMap.get(i);
    }

    public void selectAll(boolean isCheck) {
        // Sets the flag for every child index whose view and first child are non-null.
        for (int i = 0; i < mChildViews.size(); i++) {
            LinearLayout view = (LinearLayout) mChildViews.get(i);
            if (view == null) {
                continue;
            }
            TextView child = (TextView) view.getChildAt(0);
            if (child == null) {
                continue;
            }
            selectMap.put(i, isCheck);
        }
    }


    /**
     * 回调接口
     */
    public interface TagListener {
        void onTagClick(int position);

        void removeTag(int position);
    }

    private void onRemoveTag(int position) {
        // Removes the item from mChildViews and from the ViewGroup at the same index, then
        // renumbers the following tags so click callbacks keep reporting current positions.
        if (position < 0 || position >= mChildViews.size()) {
            return;
        }
        mChildViews.remove(position);
        removeViewAt(position);
        for (int interval = position; interval < mChildViews.size(); interval++) {
            mChildViews.get(interval).setTag(interval);
        }
    }

    public void showCross() {
        // Each item root is cast to LinearLayout, and its second child is taken as the delete
        // icon.
        for (View button : mChildViews) {
            LinearLayout linearLayout = (LinearLayout) button;
            ImageView deleteIv = (ImageView) linearLayout.getChildAt(1);
            if (deleteIv == null) {
                continue;
            }
            if (mEnableCross) {
                deleteIv.setVisibility(View.VISIBLE);
            } else {
                deleteIv.setVisibility(View.GONE);
            }
        }
    }

    public void setTags(List<Condition> tags) {
        // Empties mTags in place and copies the given elements into it, so the reset entry
        // appended by onSetTag does not reach the caller's list here either.
        if (mTags != null) {
            mTags.clear();
        }
        mTags.addAll(tags);
        onSetTag();
    }

    public void setTags(List<Condition> tags, List<int[]> colorArrayList) {
        // Holds a copy, so the reset entry onSetTag appends never goes into the caller's list.
        mTags = tags == null ? null : new ArrayList<>(tags);
        mColorArrayList = colorArrayList;
        onSetTag();
    }

    public void addTag(Condition condition) {
        // Does nothing until items exist; otherwise it inserts before the last child, which after
        // onSetTag is the reset entry, keeping reset last.
        if (mChildViews == null || mChildViews.size() <= 0) {
            return;
        }
        addTag(mChildViews.size() - 1, condition);
    }

    public void addTag(int position, Condition condition) {
        onAddTag(condition, position);
        postInvalidate();
    }

    public void removeTag(int position) {
        onRemoveTag(position);
        postInvalidate();
    }

    /**
     * Removes the item views and the mirror list, but leaves mTags as it is.
     */
    public void removeAllTags() {
        mChildViews.clear();
        removeAllViews();
        postInvalidate();
    }

    public int getVerticalInterval() {
        return mVerticalInterval;
    }

    public void setVerticalInterval(float verticalInterval) {
        // Takes dp and stores px, so getVerticalInterval returns px rather than the value passed
        // in; the same holds for the horizontal interval.
        this.mVerticalInterval = (int) Utils.dp2px(getContext(), verticalInterval);
        postInvalidate();
    }

    public int getHorizontalInterval() {
        return mHorizontalInterval;
    }

    public void setHorizontalInterval(float horizontalInterval) {
        this.mHorizontalInterval = (int) Utils.dp2px(getContext(), horizontalInterval);
        postInvalidate();
    }

    public float getBorderWidth() {
        return mBorderWidth;
    }

    public void setBorderWidth(float borderWidth) {
        // Stored as given, with no dp conversion, unlike the defaults in init.
        this.mBorderWidth = borderWidth;
    }

    public float getBorderRadius() {
        return mBorderRadius;
    }

    public void setBorderRadius(float borderRadius) {
        this.mBorderRadius = borderRadius;
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public void setBorderColor(int borderColor) {
        this.mBorderColor = borderColor;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
    }

    public int getGravity() {
        return mGravity;
    }

    public void setGravity(int gravity) {
        // onLayout recognises Gravity.RIGHT and Gravity.CENTER; any other value lays items out
        // from the left. The change takes effect at the next layout pass.
        this.mGravity = gravity;
    }

    public int getMaxLines() {
        return mMaxLines;
    }

    public void setMaxLines(int maxLines) {
        // Read only by getChildLines while measuring.
        this.mMaxLines = maxLines;
        postInvalidate();
    }

    public boolean isEnableCross() {
        return mEnableCross;
    }

    public void setEnableCross(boolean enableCross) {
        // showCross applies the new flag to items that already exist.
        this.mEnableCross = enableCross;
        showCross();
    }

    public void setOnItemClickListener(OnConditionClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Positions are the items' view tags, that is, their current child indices; the reset callback
     * carries no position.
     */
    public interface OnConditionClickListener {
        void onItemDeleteClick(int position);

        void onItemResetClick();

        void onItemSelectModelClick(int position);
    }
}
