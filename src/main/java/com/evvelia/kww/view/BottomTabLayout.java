/*
 * Keeps one RadioButton checked among buttons found at any depth below this layout. After
 * inflation every RadioButton in the tree gets the same change listener; when one becomes checked,
 * the listener unchecks the previously recorded id, records the new id and reports to the outer
 * listener. check(id) goes through the same path.
 */
package com.evvelia.kww.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 首页底部Tab栏：像RadioGroup一样让其中的RadioButton单选，但RadioButton可以放在任意层级的子布局里
 * （用于给Tab叠加图标、角标）。
 */
public class BottomTabLayout extends LinearLayout {
    /**
     * Id of the checked tab, or NO_ID; each RadioButton needs a distinct id, since one without an
     * id is recorded as NO_ID and the next selection leaves it checked.
     */
    private int mCheckedId = View.NO_ID;
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecked events, including the one raised when the old tab is cleared below, are
            // ignored; the flag also blocks re-entry while the old tab changes.
            if (!isChecked || mProtectFromCheckedChange) {
                return;
            }
            // 取消上一个选中的Tab
            mProtectFromCheckedChange = true;
            if (mCheckedId != View.NO_ID && mCheckedId != buttonView.getId()) {
                View old = findViewById(mCheckedId);
                if (old instanceof RadioButton) {
                    ((RadioButton) old).setChecked(false);
                }
            }
            mProtectFromCheckedChange = false;
            mCheckedId = buttonView.getId();
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(BottomTabLayout.this, (RadioButton) buttonView);
            }
        }
    };

    public BottomTabLayout(Context context) {
        super(context);
    }

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindRadioButtons(this);
    }

    /**
     * Recurses into nested ViewGroups; buttons added after inflation are not bound. If several
     * start checked, the last one found is recorded.
     */
    private void bindRadioButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                button.setOnCheckedChangeListener(mChildOnCheckedChangeListener);
                if (button.isChecked()) {
                    mCheckedId = button.getId();
                }
            } else if (child instanceof ViewGroup) {
                bindRadioButtons((ViewGroup) child);
            }
        }
    }

    /**
     * 选中id对应的Tab；已选中时不再回调
     */
    public void check(int id) {
        // findViewById searches the whole subtree, so nested tabs are found; an id that is not a
        // RadioButton is ignored.
        View view = findViewById(id);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(true);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(BottomTabLayout group, RadioButton button);
    }
}
